/*
 * Shows a map, fetches nearby entries for the camera's centre and draws them as markers; it also
 * geocodes typed addresses and opens a filter screen whose result narrows which entries get
 * markers. Control starts in onCreate, which wires buttons, starts the splash animation and asks
 * for the map; onMapReady then restores the last saved centre and runs the first GetPokemons
 * fetch. location_latitude and location_longitude are shared by every path and hold the
 * coordinates the next GetPokemons sends, while array_filter_pokermons decides which ids
 * UpdateViewsPokemons draws. Each finished GetPokemons saves the camera centre to preferences, so
 * the next launch reopens there.
 */
package com.obbetec.pokeradar;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.obbetec.pokeradar.Utils.Prefs_generico;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MapsActivity extends AppCompatActivity
        implements OnMapReadyCallback {

    private GoogleMap mMap;
    private Button btn_search_location;
    private Button btn_menu;
    private Button search_here;
    private EditText text_box_search_location;
    /**
     * Coordinates kept as strings because GetPokemons passes them straight to Global.GetJson; they
     * are refreshed from the camera target, the geocode result or the saved preferences.
     */
    private String location_latitude;
    private String location_longitude;
    private String[] array_pokemon_name;
    /**
     * An empty list means no filter, so every entry gets a marker; otherwise only ids found in
     * this list are drawn.
     */
    private ArrayList<String> array_filter_pokermons = new ArrayList<>();
    private AdView adview;
    private CountDownTimer timer_show_add;
    /**
     * Request code that onActivityResult matches so that only the filter screen's result triggers
     * a refetch.
     */
    public static final int POKEMON_FILTER_CODE = 100;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        btn_search_location = findViewById(R.id.btn_search_location);
        btn_menu = findViewById(R.id.btn_menu);

        search_here = findViewById(R.id.search_here);
        text_box_search_location = findViewById(R.id.text_box_search_location);
        adview = findViewById(R.id.ad_view);


        // onMapReady runs later, so mMap stays null until then.
        mapFragment.getMapAsync(this);

        btn_search_location.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                GetLocationByAdress location_task = new GetLocationByAdress();
                location_task.execute();
            }
        });
        // Names are looked up by pokemonId minus one, so id 1 maps to index 0.
        array_pokemon_name = Global.return_array();


        search_here.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current camera centre replaces the stored coordinates, so the search covers
                // whatever area the user has panned to.
                location_latitude = String.valueOf(mMap.getCameraPosition().target.latitude);
                location_longitude = String.valueOf(mMap.getCameraPosition().target.longitude);
                GetPokemons task = new GetPokemons();
                task.execute();
            }
        });

        // Starts the splash animation before the ad timer, so the logo begins growing while the ad
        // waits to load.
        StopSlash();
        /*****config Ads******/
        timer_show_add = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                // Runs once after the 2000 ms countdown, so the ad request starts two seconds
                // after onCreate; onTick is left empty.
                AdRequest adRequest = new AdRequest.Builder().build();
                adview.loadAd(adRequest);
            }
        }.start();
        /*****config Ads******/

        font();
        InitListener();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onFinish from loading an ad into a view that is being
        // destroyed.
        timer_show_add.cancel();
        adview.destroy();
        super.onDestroy();
    }

    private void InitListener(){

        btn_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(MapsActivity.this, btn_menu);
                //Inflating the Popup using xml file
                popup.getMenuInflater().inflate(R.menu.menu, popup.getMenu());
                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item)
                    {
                        switch (item.getItemId()) {
                            case R.id.one:
                                Intent intent = new Intent(MapsActivity.this,Filter_Pokemons.class);
                                // Started for a result so the chosen filter comes back through
                                // onActivityResult with POKEMON_FILTER_CODE.
                                startActivityForResult(intent, POKEMON_FILTER_CODE);
                                break;
                            case R.id.two:
                                Intent intent_2 = new Intent(MapsActivity.this,Evolution_Calculator.class);
                                startActivity(intent_2);
                                break;
                            default:
                                break;
                        }
                        // Returning true marks every item as handled, including ids matched by no
                        // case.
                        return true;
                    }
                });
                popup.show();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == POKEMON_FILTER_CODE) {
            if(data != null) {
                Bundle extras = data.getExtras();
                if(extras != null) {
                    // An "all" key means clear the filter; the coordinates are then left as they
                    // were, so the refetch repeats the previous area.
                    if (!extras.containsKey("all")){
                        // Replaces the whole filter with the returned list and takes the camera
                        // centre as the new search point.
                        array_filter_pokermons = extras.getStringArrayList("pokemons");
                        location_latitude = String.valueOf(mMap.getCameraPosition().target.latitude);
                        location_longitude = String.valueOf(mMap.getCameraPosition().target.longitude);
                    } else {
                        array_filter_pokermons.clear();
                    }
                    GetPokemons task  = new GetPokemons();
                    task.execute();
                }
            }
        }
    }

    private void font() {
        // Loads an icon font so both buttons render glyphs from their text.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
        btn_search_location.setTypeface(font);
        btn_menu.setTypeface(font);
    }
    private void StopSlash() {

        final LinearLayout parent_splash = findViewById(R.id.parent_splash);

        int finish_value;

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Picks the logo's final size in pixels from the screen density; densities with no case,
        // such as higher ones, fall to the default 880.
        switch(metrics.densityDpi){
            case DisplayMetrics.DENSITY_XHIGH:
                finish_value = 880;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                finish_value = 400;
                break;
            case DisplayMetrics.DENSITY_LOW:
                finish_value = 200;
                break;
            case DisplayMetrics.DENSITY_DEFAULT:
                finish_value = 400;
                break;
            default:
                finish_value = 880;
                break;
        }

        // Grows the logo from 220 to the chosen size over 3000 ms; on a DENSITY_HIGH screen it
        // goes from 220 to 400 pixels.
        ValueAnimator animator = ValueAnimator.ofInt(220,finish_value);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Integer val = (Integer) valueAnimator.getAnimatedValue();
                // A fresh square LayoutParams is set on each frame, so width and height both equal
                // the animated value.
                findViewById(R.id.logo_app).setLayoutParams(new LinearLayout.LayoutParams(val, val));
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The splash only hides once the animation ends; INVISIBLE still takes layout
                // space where GONE would not.
                parent_splash.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(3000);
        animator.start();
    }

    private void UpdatePrefLocations(){
        // Saved as strings under LAST_LATITUDE and LAST_LONGITUDE, the same keys
        // InitLocationsVariables reads with its defaults.
        Prefs_generico.setPref(this,"LAST_LATITUDE",String.valueOf(mMap.getCameraPosition().target.latitude));
        Prefs_generico.setPref(this,"LAST_LONGITUDE",String.valueOf(mMap.getCameraPosition().target.longitude));
    }

    private void UpdateViewsPokemons(JSONArray arrayPokemons) {
        try {

            // Removes every earlier marker, so the map only shows the latest response.
            mMap.clear();
            for (int i = 0; i < arrayPokemons.length(); i++) {
                try {
                    JSONObject obj_pokemon = arrayPokemons.getJSONObject(i);
                    // The icon is found by resource name, so id 25 needs a drawable called
                    // "pokemon25".
                    String res_id_pokemon = "pokemon" + obj_pokemon.getString("pokemonId");
                    LatLng latLng = new LatLng(obj_pokemon.getDouble("latitude"), obj_pokemon.getDouble("longitude"));
                    // With a filter set, an entry is drawn only if its id string is in the list;
                    // ids are compared as strings, not numbers.
                    if (array_filter_pokermons.size() > 0) {
                        if (array_filter_pokermons.contains(obj_pokemon.getString("pokemonId"))) {
                            mMap.addMarker(new MarkerOptions()
                                    .position(latLng)
                                    .icon(BitmapDescriptorFactory.fromResource(Global.getResId(res_id_pokemon,this)))
                                    .title(array_pokemon_name[obj_pokemon.getInt("pokemonId") - 1]));
                        }
                    } else {
                        mMap.addMarker(new MarkerOptions()
                                .position(latLng)
                                .icon(BitmapDescriptorFactory.fromResource(Global.getResId(res_id_pokemon,this)))
                                .title(array_pokemon_name[obj_pokemon.getInt("pokemonId") - 1]));
                    }
                } catch (Exception e) {
                    // A malformed entry or an id outside the names array is skipped; the rest
                    // still get markers.
                    e.printStackTrace();
                }
            }

            // The listener is set again on each update; the newest one replaces the earlier one.
            mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the marker's position as "latitude,longitude", for example
                    // "40.5,-73.9".
                    ClipData clip = ClipData.newPlainText("Copied Text", (marker.getPosition().latitude + "," + marker.getPosition().longitude));
                    clipboard.setPrimaryClip(clip);

                    Toast.makeText(MapsActivity.this, getResources().getString(R.string.MESSAGE_COPIEDS), Toast.LENGTH_SHORT).show();
                    // Returning false keeps the map's default handling, so the camera still
                    // centres on the marker and its title shows.
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;
        InitLocationsVariables();
        // The stored strings are parsed back to doubles; the camera is moved without animation so
        // the first fetch starts at once.
        LatLng last_location = new LatLng(Double.valueOf(location_latitude), Double.valueOf(location_longitude));

        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(last_location, 16));
        // Reads the centre back from the camera so the fetch uses the same values the map now
        // shows.
        location_latitude = String.valueOf(mMap.getCameraPosition().target.latitude);
        location_longitude = String.valueOf(mMap.getCameraPosition().target.longitude);
        GetPokemons task = new GetPokemons();
        task.execute();

    }

    private void InitLocationsVariables(){

        // With no saved location, the fixed default coordinates are used the first time the app
        // runs.
        location_latitude = Prefs_generico.getPref(this,"LAST_LATITUDE","40.782233");
        location_longitude = Prefs_generico.getPref(this,"LAST_LONGITUDE","-73.966152");
    }

    private void showProgress(){
        // One overlay is shared by both tasks, so whichever finishes first hides it for both.
        findViewById(R.id.linear_layout_loading).setVisibility(View.VISIBLE);
        findViewById(R.id.avloadingIndicatorView).setVisibility(View.VISIBLE);
    }

    private void hideProgres(){
        findViewById(R.id.avloadingIndicatorView).setVisibility(View.GONE);
        findViewById(R.id.linear_layout_loading).setVisibility(View.GONE);
    }


    private class GetLocationByAdress extends AsyncTask<String, String, JSONObject> {

        String val;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The text is read here on the UI thread because doInBackground runs on a worker
            // thread and cannot touch views.
            val = text_box_search_location.getText().toString();
            showProgress();
            // Disabled while the lookup runs so a second tap cannot start another request; the
            // finally block turns it back on.
            btn_search_location.setEnabled(false);

        }

        @Override
        protected JSONObject doInBackground(String... params) {
            String params_location = "";
            // Empty input skips encoding and sends an empty address; encoding turns spaces into
            // "+", so "main st" becomes "main+st".
            if (val.length() > 0) {
                try {
                    params_location = URLEncoder.encode(val, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            String url = Global.GeocodeUrl() + "?address=" + params_location + "&sensor=false&key=YOUR_API_KEY";
            return Global.GetJson(url);
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            super.onPostExecute(json);
            try {
               // Only an "OK" status is used, and only the first result; other statuses show the
               // retry message.
               if(json.getString("status").equalsIgnoreCase("OK")){
                   JSONObject latlon = json.getJSONArray("results").getJSONObject(0).getJSONObject("geometry").getJSONObject("location");
                   LatLng lat_long = new LatLng(Double.valueOf(latlon.getString("lat")), Double.valueOf(latlon.getString("lng")));
                   location_latitude = String.valueOf(lat_long.latitude);
                   location_longitude = String.valueOf(lat_long.longitude);
                   // Moves the camera only; the user must press search_here to fetch entries for
                   // the new place.
                   mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(lat_long, 16));
               } else {
                   CustomToast.CreateErrorToast(MapsActivity.this,"no adresss result, try again with different address");
               }

            } catch (Exception ex) {
                // A null response or a missing field lands here and shows the server error
                // message.
                ex.printStackTrace();
                CustomToast.CreateErrorToast(MapsActivity.this, getResources().getString(R.string.SERVER_ERROR));
            } finally {
                btn_search_location.setEnabled(true);
                hideProgres();
            }

        }
    }


    private class GetPokemons extends AsyncTask<String, String, JSONObject> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Disabled so a second tap cannot start another fetch while this one runs.
            search_here.setEnabled(false);
            showProgress();

        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            return Global.GetJson(location_latitude, location_longitude);
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            super.onPostExecute(jsonObject);
            try {
                if (jsonObject != null) {
                    // An empty array leaves the old markers in place and only shows a short
                    // message.
                    if (jsonObject.getJSONArray("pokemon").length() > 0) {
                        UpdateViewsPokemons(jsonObject.getJSONArray("pokemon"));
                    } else {
                        CustomToast.CreateErrorToastShortTime(MapsActivity.this,"No Pokemons nearby");
                    }

                } else {
                    // A null response means the fetch gave nothing back; the markers shown before
                    // are kept.
                    CustomToast.CreateErrorToast(MapsActivity.this,"Server in maintenance,to improve the quality of the service we provide for you!. Try Later");
                }
            } catch (Exception e) {
                e.printStackTrace();

            } finally {
                search_here.setEnabled(true);
                // Runs whether or not the fetch worked, saving the camera centre rather than the
                // coordinates that were sent.
                UpdatePrefLocations();
                hideProgres();
            }

        }
    }
}
