/*
 * Screen where the user picks a Pokémon from an icon spinner, types a CP number and gets back the
 * evolved form with its CP or CP range. The spinner listener records the chosen index in
 * position_selected. The button, or the keyboard's Done key, checks that index and the typed text
 * and passes the name and number to Calculate_Evolution_Pokemon.GetEvolucionPokemon.
 * UpdatePokemonResultView then writes the result while fading the result panel in. Two banner ads
 * are requested after a short delay and released in onDestroy.
 */
package com.obbetec.pokeradar;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obbetec.pokeradar.Adapters.List_Spinner_With_Pokemons_Icons;
import com.obbetec.pokeradar.Utils.Calculate_Evolution_Pokemon;

public class Evolution_Calculator extends AppCompatActivity {

    //vistas
    private Spinner spinner_calculator;
    private Button btn_calculate;
    private AdView adview,adview2;
    private CountDownTimer ad_timer;
    private EditText edit_text_number_select;
    /**
     * Stays null until the spinner reports a selection, and the button treats null as nothing
     * chosen.
     */
    Integer position_selected = null;
    //fin de vistas


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //seteamos la vista
        setContentView(R.layout.evolution_calculator);

        spinner_calculator = findViewById(R.id.spinner_calculator);
        btn_calculate = findViewById(R.id.btn_calculate);
        adview = findViewById(R.id.ad_view);
        adview2 = findViewById(R.id.adview2);
        edit_text_number_select = findViewById(R.id.edit_text_number_select);


        // These items fill the spinner rows, and the selected row index is later passed to
        // Global.GetPokemonName to get the name for the calculation.
        String[] arrayItems = Global.return_array();

        spinner_calculator.setAdapter(new List_Spinner_With_Pokemons_Icons(this,R.layout.template_for_pokemon_evolution_item,arrayItems));

        InitListeners();
        InitAds();

    }//fin de onCreate

    private void InitAds()
    {
        // A 2000 ms countdown with 1000 ms ticks, where only onFinish does anything, so both ads
        // are requested two seconds after the screen is created.
        ad_timer = new CountDownTimer(2000, 1000) {

            public void onTick(long millisUntilFinished) {
                // not used
            }

            public void onFinish() {
                AdRequest ad_request=new AdRequest.Builder().build();
                AdRequest ad_request2=new AdRequest.Builder().build();
                adview.loadAd(ad_request);
                adview2.loadAd(ad_request2);
            }
        }.start();

    }

    private void InitListeners()
    {

        edit_text_number_select.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                switch (actionId)
                {
                    case EditorInfo.IME_ACTION_DONE:

                        // Done on the keyboard runs the same checks and calculation as tapping the
                        // button.
                        btn_calculate.performClick();
                        break;

                    default:
                        //NADA
                        break;
                }

                // Returning false leaves the event unconsumed, so the keyboard's default Done
                // handling still happens.
                return false;
            }
        });

        btn_calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Index 0 is shown after POKEMON_RESULT and index 1 is a CP value. Index 2, when
                // present, is the upper end of a CP range. Text that is not a whole number within
                // int range gets the same inline error as an empty field.
                String[] message;

                //verificamos que el hay algo seleccionado en el spinner
                if( position_selected != null){

                    //verificamos que el edittext_solo_numeros tenga algo
                    if( edit_text_number_select.getText().length() > 0 )
                    {
                        //si hay algo, capturamos el pokemon seleccionado y los cp que se ingresaron para actualizar la vista de la evolucion y lo cp.
                        try {
                            message = Calculate_Evolution_Pokemon.GetEvolucionPokemon(Global.GetPokemonName(position_selected), Integer.valueOf(edit_text_number_select.getText().toString()));
                        } catch (NumberFormatException e) {
                            edit_text_number_select.setError(getResources().getString(R.string.ERROR_SELECT_POKEMON));
                            // Returning here leaves any previous result on screen unchanged.
                            return;
                        }

                        UpdatePokemonResultView(message);

                    } else {

                        // setError shows an inline error on the field itself instead of a toast.
                        edit_text_number_select.setError(getResources().getString(R.string.ERROR_SELECT_POKEMON));

                    }

                } else{

                    //si no hay nada seleccionado, mostramos el toast de que no hay nada seleccionado.
                    CustomToast.CreateErrorToast(Evolution_Calculator.this,getResources().getString(R.string.ERROR_SELECTED_SPINNER));

                }

            }
        });

        spinner_calculator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Stores the row index, not a name, and the click handler converts it when the
                // button is pressed.
                position_selected = position;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }//fin de listeners

    @Override
    protected void onDestroy() {
        // The timer is cancelled first so that onFinish cannot call loadAd on ad views that have
        // just been destroyed.
        ad_timer.cancel();
        adview.destroy();
        adview2.destroy();
        super.onDestroy();
    }

    private void UpdatePokemonResultView(final String[] message )
    {

        // Animates a value from 0 to 1 that becomes the alpha of parent_linear, so the result
        // panel fades in from invisible.
        final ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);

        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                Float val = (Float) animation.getAnimatedValue();

                findViewById(R.id.parent_linear).setAlpha(val);
            }
        });

        anim.addListener(new Animator.AnimatorListener() {
            // The texts are filled when the animation starts, so they are already in place while
            // the panel is transparent and become visible as it fades in.
            @Override
            public void onAnimationStart(Animator animation) {

                ( (TextView) findViewById(R.id.pokemon_result_text)).setText(getResources().getString(R.string.POKEMON_RESULT)+" "+message[0]+" "+getResources().getString(R.string.WITH_POWER));

                 // Three entries mean a range, so {"Name","500","650"} shows "500 -- 650 (CP)",
                 // while {"Name","500"} shows "500 CP".
                 if ( message.length > 2 ) {

                     ( (TextView) findViewById(R.id.pokemon_cp_result)).setText(message[1]+" -- "+message[2]+" (CP)");

                 } else {

                     ( (TextView) findViewById(R.id.pokemon_cp_result)).setText(message[1]+" CP");

                 }
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Each calculation creates a new animator, so the panel fades in again over 600 ms every
        // time.
        anim.setDuration(600);

        anim.start();
    }
}
