/*
 * Base class for the map tests. It writes the place and spawn tables to temporary tab-separated
 * files and starts StandInServer on them, which points the app's URL properties at that server. It
 * then launches MapsActivity and waits until its first load is done. The server is stopped after
 * each test. waitFor polls a condition while running the main looper. The marker helpers read the
 * views that make up R.id.map.
 */
package com.obbetec.pokeradar;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.robolectric.Robolectric;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in server on given data and MapsActivity against it. */
abstract class MapTestSupport {

    /**
     * One row per place, tab-separated: address, latitude, longitude. The geocoder matches the
     * address text exactly, ignoring case.
     */
    static final String PLACES = "Times Square, New York\t40.758\t-73.9855\n";
    // Near the first-time location: Pikachu and Mewtwo; near Times Square: Eevee.
    static final String SPAWNS = "25\t40.7825\t-73.9660\n150\t40.7830\t-73.9670\n133\t40.7582\t-73.9851\n";

    StandInServer server;

    MapsActivity startMap(String spawns) throws Exception {
        Path places = Files.createTempFile("places", ".tsv");
        Path spawnFile = Files.createTempFile("spawns", ".tsv");
        Files.write(places, PLACES.getBytes("UTF-8"));
        Files.write(spawnFile, spawns.getBytes("UTF-8"));
        // Must come before the activity, so the URL properties already point here when the
        // activity makes its first request.
        server = new StandInServer(places, spawnFile);
        MapsActivity activity = Robolectric.buildActivity(MapsActivity.class).setup().get();
        // search_here becomes enabled when the first Pokémon load has ended.
        waitFor(() -> activity.findViewById(R.id.search_here).isEnabled());
        return activity;
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 25 ms, about 10 seconds of real time. Each sleep lets work on
        // other threads progress, then idle runs whatever has reached the main looper.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A condition still false after the last round fails the test here.
        assertTrue(done.getAsBoolean());
    }

    /** The stand-in map's marker views. */
    static List<TextView> markers(MapsActivity activity) {
        ViewGroup map = activity.findViewById(R.id.map);
        List<TextView> markers = new ArrayList<>();
        for (int i = 0; i < map.getChildCount(); i++) {
            // Every child of the map view is cast to TextView, since each one is a marker view.
            markers.add((TextView) map.getChildAt(i));
        }
        return markers;
    }

    static List<String> markerTitles(MapsActivity activity) {
        List<String> titles = new ArrayList<>();
        for (TextView marker : markers(activity)) {
            titles.add(marker.getText().toString());
        }
        // Natural order, so comparisons do not depend on the order in which markers were added.
        titles.sort(null);
        return titles;
    }
}
