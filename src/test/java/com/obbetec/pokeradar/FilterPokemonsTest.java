/*
 * Follows the map's menu to the filter screen and back. The map starts with Bulbasaur, Charmander
 * and Squirtle nearby. Filtering with no switch on gives a toast and keeps the screen open. After
 * two switches are left on, the filter's result is handed to the map by hand, and only those two
 * markers remain. A second visit turns on the "all" switch, which finishes the screen by itself
 * and brings every marker back.
 */
package com.obbetec.pokeradar;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FilterPokemonsTest extends MapTestSupport {

    /**
     * Depth-first search for the first ListView in a view tree. It gives null when there is none.
     */
    private static ListView find(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // The instanceof test in the condition stops the loop at leaf views, which have no
        // children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = find(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** Opens the map's menu and picks an item; returns the screen it started. */
    private static ShadowActivity.IntentForResult pickMenuItem(MapsActivity map, int position) {
        map.findViewById(R.id.btn_menu).performClick();
        // The menu opens as a popup window. Robolectric keeps the latest one, and its content view
        // holds the list of items.
        ListView menu = find(shadowOf(map.getApplication()).getLatestPopupWindow().getContentView());
        // Position 0 is the filter and position 1 the calculator, as the assertions below show.
        // The clicked view may be null here.
        menu.performItemClick(null, position, position);
        // Robolectric only records the started intent and does not launch the screen, so callers
        // build the activity from it themselves.
        return shadowOf(map).getNextStartedActivityForResult();
    }

    private static void returnToMap(MapsActivity map, Activity filter) throws Exception {
        assertTrue(filter.isFinishing());
        // Robolectric finds the request code by matching this intent against the one the map
        // started, so it must name Filter_Pokemons.
        shadowOf(map).receiveResult(new Intent(map, Filter_Pokemons.class), shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // The map re-enables search_here once the reload triggered by the result has finished.
        waitFor(() -> map.findViewById(R.id.search_here).isEnabled());
    }

    @Test
    public void filterShowsOnlyThePickedSpeciesUntilAllIsChosen() throws Exception {
        // Ids 1, 4 and 7 are Bulbasaur, Charmander and Squirtle, at name positions 0, 3 and 6.
        MapsActivity map = startMap("1\t40.7825\t-73.9660\n4\t40.7826\t-73.9661\n7\t40.7827\t-73.9662\n");
        assertEquals(Arrays.asList("Bulbasaur", "Charmander", "Squirtle"), markerTitles(map));

        // Only checks that item 1 opens the calculator. That screen is not followed.
        assertEquals(Evolution_Calculator.class.getName(), pickMenuItem(map, 1).intent.getComponent().getClassName());
        ShadowActivity.IntentForResult opened = pickMenuItem(map, 0);
        assertEquals(MapsActivity.POKEMON_FILTER_CODE, opened.requestCode);
        Filter_Pokemons filter = Robolectric.buildActivity(Filter_Pokemons.class, opened.intent).setup().get();

        filter.findViewById(R.id.btn_filter).performClick();
        assertEquals(filter.getString(R.string.ERROR_SELECTED_POKEMONS_FILTERS), ShadowToast.getTextOfLatestToast());
        assertFalse(filter.isFinishing());

        // List rows follow name positions, so rows 0, 3 and 6 are ids 1, 4 and 7. Squirtle's
        // switch is turned on and off again, which leaves two species picked.
        RecyclerView list = filter.findViewById(R.id.list_pokemons);
        ((Switch) list.getChildAt(0).findViewById(R.id.swicth_enable)).setChecked(true);
        ((Switch) list.getChildAt(3).findViewById(R.id.swicth_enable)).setChecked(true);
        ((Switch) list.getChildAt(6).findViewById(R.id.swicth_enable)).setChecked(true);
        ((Switch) list.getChildAt(6).findViewById(R.id.swicth_enable)).setChecked(false);
        // With at least one species picked, this click finishes the screen instead of showing the
        // toast.
        filter.findViewById(R.id.btn_filter).performClick();
        returnToMap(map, filter);
        assertEquals(Arrays.asList("Bulbasaur", "Charmander"), markerTitles(map));

        filter = Robolectric.buildActivity(Filter_Pokemons.class, pickMenuItem(map, 0).intent).setup().get();
        ((Switch) filter.findViewById(R.id.swicht_all)).setChecked(true);
        // No btn_filter click came first: checking the all switch alone finished the screen, as
        // returnToMap's isFinishing check requires.
        returnToMap(map, filter);
        assertEquals(Arrays.asList("Bulbasaur", "Charmander", "Squirtle"), markerTitles(map));
    }
}
