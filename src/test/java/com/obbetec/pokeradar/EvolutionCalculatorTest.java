/*
 * Drives the Evolution_Calculator screen under Robolectric. Each round picks a species in the
 * spinner by its position in Global's name list, types a CP, clicks calculate and runs the main
 * looper, then reads the result views. The test covers a range result, a single-value result, an
 * empty field submitted from the keyboard, and an oversized CP that shows the error but leaves the
 * earlier result. It ends with the two ad banners, which show text only after more time passes.
 */
package com.obbetec.pokeradar;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EvolutionCalculatorTest {

    private static void calculate(Evolution_Calculator screen, String species, String cp) {
        Spinner spinner = screen.findViewById(R.id.spinner_calculator);
        // Relies on the spinner listing species in Global's order: "Bellsprout" is position 68,
        // its id 69 minus 1.
        spinner.setSelection(Arrays.asList(Global.return_array()).indexOf(species));
        ((EditText) screen.findViewById(R.id.edit_text_number_select)).setText(cp);
        // Lets the selection and text changes be handled before the click reads them.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btn_calculate).performClick();
        // Runs all main-looper work scheduled within 700 ms of the click, so delayed updates such
        // as the panel's fade have finished before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    private static String text(Evolution_Calculator screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void calculatesTheNextEvolutionsCp() {
        Evolution_Calculator screen = Robolectric.buildActivity(Evolution_Calculator.class).setup().get();

        calculate(screen, "Nidoran (hembra)", "100");
        assertEquals("It evolves into Nidorina with", text(screen, R.id.pokemon_result_text));
        assertEquals("163.0 -- 248.0 (CP)", text(screen, R.id.pokemon_cp_result));
        // Full opacity shows the result panel has been revealed once the 700 ms have passed.
        assertEquals(1f, screen.findViewById(R.id.parent_linear).getAlpha(), 0);

        calculate(screen, "Bellsprout", "100");
        assertEquals("It evolves into Weepinbell with", text(screen, R.id.pokemon_result_text));
        assertEquals("157.0 CP", text(screen, R.id.pokemon_cp_result));

        EditText cp = screen.findViewById(R.id.edit_text_number_select);
        cp.setText("");
        // Pressing Done on an empty field puts the error on the field itself, not in a toast.
        cp.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(screen.getString(R.string.ERROR_SELECT_POKEMON), cp.getError().toString());

        // Clears the earlier error, so the next assertion proves a new one was set.
        cp.setError(null);
        // Eleven digits, more than an int holds. The screen reports the same error as for an empty
        // field and keeps the previous result text.
        calculate(screen, "Bellsprout", "99999999999");
        assertEquals(screen.getString(R.string.ERROR_SELECT_POKEMON), cp.getError().toString());
        assertEquals("157.0 CP", text(screen, R.id.pokemon_cp_result));

        // Two more seconds of looper time let the screen load its ads. Each banner then reads
        // "Ad".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Ad", text(screen, R.id.ad_view));
        assertEquals("Ad", text(screen, R.id.adview2));
    }
}
