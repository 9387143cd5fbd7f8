// Stand-in for Google Maps' GoogleMap (Google Play services, which this host lacks). It keeps the
// camera and shows each marker as a plain clickable view (icon and title), placed around the
// camera target with the Web Mercator projection.
package com.google.android.gms.maps;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final FrameLayout view;
    private final List<Marker> markers = new ArrayList<>();
    private final List<TextView> markerViews = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    private OnMarkerClickListener markerClickListener;

    GoogleMap(FrameLayout view) {
        this.view = view;
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                placeMarkers();
            }
        });
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        placeMarkers();
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker(options.getPosition());
        TextView markerView = new TextView(view.getContext());
        markerView.setText(options.getTitle());
        // An icon is required here. Without one, getIcon() is null and this line throws, whereas
        // Google Maps shows its default marker.
        markerView.setCompoundDrawablesWithIntrinsicBounds(0, options.getIcon().resId, 0, 0);
        markerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (markerClickListener != null) {
                    // The listener's return value is ignored here. In Google Maps, false (or no
                    // listener) lets the default run, which moves the camera to the marker and
                    // opens its info window.
                    markerClickListener.onMarkerClick(marker);
                }
            }
        });
        view.addView(markerView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        markers.add(marker);
        markerViews.add(markerView);
        placeMarkers();
        return marker;
    }

    public void clear() {
        for (TextView markerView : markerViews) {
            view.removeView(markerView);
        }
        markers.clear();
        markerViews.clear();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    private void placeMarkers() {
        double pixelsPerRadian = 256 * Math.pow(2, camera.zoom) / (2 * Math.PI)
                * view.getResources().getDisplayMetrics().density;
        for (int i = 0; i < markers.size(); i++) {
            LatLng position = markers.get(i).getPosition();
            TextView markerView = markerViews.get(i);
            double x = Math.toRadians(position.longitude - camera.target.longitude) * pixelsPerRadian;
            double y = (mercator(camera.target.latitude) - mercator(position.latitude)) * pixelsPerRadian;
            markerView.setTranslationX((float) (view.getWidth() / 2.0 + x - markerView.getWidth() / 2.0));
            markerView.setTranslationY((float) (view.getHeight() / 2.0 + y - markerView.getHeight() / 2.0));
        }
    }

    private static double mercator(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }
}
