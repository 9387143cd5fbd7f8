/*
 * End-to-end tests of MapsActivity against the local server. They cover the first load around the
 * first-time location, search-here around the camera centre, address search, and tapping a marker
 * to copy its coordinates. Some tests stop the server partway through to check the failure toasts.
 * The last searched location is read back from the LAST_LATITUDE and LAST_LONGITUDE preferences.
 */
package com.obbetec.pokeradar;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.obbetec.pokeradar.Utils.Prefs_generico;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest extends MapTestSupport {

    /**
     * Exact text of the toast shown when the Pokémon request fails.
     */
    private static final String MAINTENANCE = "Server in maintenance,to improve the quality of the service we provide for you!. Try Later";

    /**
     * An array cell holds the map because the lambda can only capture effectively final locals.
     * getMapAsync posts to the main looper, which waitFor's idling then runs.
     */
    private static GoogleMap map(MapsActivity activity) throws Exception {
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(googleMap -> map[0] = googleMap);
        waitFor(() -> map[0] != null);
        return map[0];
    }

    private static void searchHere(MapsActivity activity) throws Exception {
        View searchHere = activity.findViewById(R.id.search_here);
        searchHere.performClick();
        // The button stays disabled while the request is running and is enabled again when it
        // ends. The wait relies on that.
        assertFalse(searchHere.isEnabled());
        waitFor(searchHere::isEnabled);
    }

    private static void searchAddress(MapsActivity activity, String address) throws Exception {
        ((EditText) activity.findViewById(R.id.text_box_search_location)).setText(address);
        View button = activity.findViewById(R.id.btn_search_location);
        button.performClick();
        // The search button is re-enabled once the geocoding request has been handled.
        waitFor(button::isEnabled);
    }

    @Test
    public void startShowsPokemonNearTheFirstLocationAndSavesIt() throws Exception {
        MapsActivity activity = startMap(SPAWNS);

        // Pikachu (25) and Mewtwo (150) lie within 1000 m of the first location. Eevee, near Times
        // Square, is about 3 km away, so it is left out.
        assertEquals(Arrays.asList("Mewtwo", "Pikachu"), markerTitles(activity));
        for (TextView marker : markers(activity)) {
            // Each marker's icon is the pokemon<id> drawable of its species.
            int icon = marker.getText().toString().equals("Pikachu") ? R.drawable.pokemon25 : R.drawable.pokemon150;
            assertEquals(icon, shadowOf(marker.getCompoundDrawables()[1]).getCreatedFromResId());
        }
        // The first location is saved as these six-decimal strings.
        assertEquals("40.782233", Prefs_generico.getPref(activity, "LAST_LATITUDE", ""));
        assertEquals("-73.966152", Prefs_generico.getPref(activity, "LAST_LONGITUDE", ""));

        // Three seconds of looper time let the splash hide and the ad load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.parent_splash).getVisibility());
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.ad_view)).getText().toString());
    }

    @Test
    public void searchHereReplacesTheMarkersAroundTheCameraCentre() throws Exception {
        MapsActivity activity = startMap(SPAWNS);
        GoogleMap map = map(activity);

        // Times Square puts only Eevee, about 50 m away, within the radius. Pikachu and Mewtwo are
        // about 3 km away.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(40.758, -73.9855), 16));
        searchHere(activity);
        assertEquals(Collections.singletonList("Eevee"), markerTitles(activity));
        // The saved latitude is the camera target written as a double, "40.758".
        assertEquals("40.758", Prefs_generico.getPref(activity, "LAST_LATITUDE", ""));

        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(10, 10), 16));
        searchHere(activity);
        // No spawn lies near 10, 10, so the server answers an empty list, and the map shows this
        // toast instead of markers.
        assertEquals("No Pokemons nearby", ShadowToast.getTextOfLatestToast());

        // With the server stopped, the request fails, which gives the maintenance toast rather
        // than the empty-list one.
        server.stop();
        searchHere(activity);
        assertEquals(MAINTENANCE, ShadowToast.getTextOfLatestToast());
        // The saved latitude is still the camera's, 10.0, after the failed request.
        assertEquals("10.0", Prefs_generico.getPref(activity, "LAST_LATITUDE", ""));
    }

    @Test
    public void addressSearchMovesTheCameraThere() throws Exception {
        MapsActivity activity = startMap(SPAWNS);

        searchAddress(activity, "Times Square, New York");
        LatLng target = map(activity).getCameraPosition().target;
        // Compared with zero tolerance: the place's coordinates reach the camera unchanged through
        // the JSON answer.
        assertEquals(40.758, target.latitude, 0);
        assertEquals(-73.9855, target.longitude, 0);
        searchHere(activity);
        assertEquals(Collections.singletonList("Eevee"), markerTitles(activity));

        // An empty address matches no place, which gives this no-result toast.
        searchAddress(activity, "");
        assertEquals("no adresss result, try again with different address", ShadowToast.getTextOfLatestToast());

        server.stop();
        searchAddress(activity, "Times Square, New York");
        // A geocoding request that cannot reach the server gives SERVER_ERROR, not the no-result
        // toast.
        assertEquals(activity.getString(R.string.SERVER_ERROR), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingAMarkerCopiesItsCoordinates() throws Exception {
        MapsActivity activity = startMap(SPAWNS);

        for (TextView marker : markers(activity)) {
            if (marker.getText().toString().equals("Pikachu")) {
                // Clicking the marker view runs the map's marker click listener for Pikachu's
                // marker.
                marker.performClick();
            }
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Latitude and longitude joined by a comma, as Java prints doubles: the spawn's -73.9660
        // comes out as -73.966.
        assertEquals("40.7825,-73.966", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.MESSAGE_COPIEDS), ShadowToast.getTextOfLatestToast());
    }
}
