/*
 * Screen that lists Pokémon in a RecyclerView so the user can choose which ones to filter on, then
 * returns the choice to the screen that opened it. Selections are read from the shared preference
 * ARRAY_POKEMONS_FILTERS, which onCreate resets to "false" before the list adapter is attached.
 * The filter button sends back the deduplicated names under "pokemons", and turning on the all
 * switch sends back "all" = "true". Both set POKEMON_FILTER_CODE as the result code and finish the
 * activity.
 */
package com.obbetec.pokeradar;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.obbetec.pokeradar.Adapters.List_Filter_Pokemons;
import com.obbetec.pokeradar.Utils.Prefs_generico;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public class Filter_Pokemons extends AppCompatActivity {

    /**
     * Passed to setResult as the result code, so the calling screen checks for this value.
     */
    public static final int POKEMON_FILTER_CODE = 100;
    private Button btn_filter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //seteamos el layout
        setContentView(R.layout.filter_pokemons);

        btn_filter = findViewById(R.id.btn_filter);
        RecyclerView rv = findViewById(R.id.list_pokemons);
        rv.setHasFixedSize(true);
        //seteamos el layout
        LinearLayoutManager lm = new LinearLayoutManager(this);
        rv.setLayoutManager(lm);

        // Resetting before the adapter is created makes "false" mean nothing has been chosen on
        // this visit, rather than picks left over from a previous one.
        Prefs_generico.setPref(Filter_Pokemons.this,"ARRAY_POKEMONS_FILTERS","false");
        List_Filter_Pokemons pokemons_adapter = new List_Filter_Pokemons();
        rv.setAdapter(pokemons_adapter);

        initListener();
        font();

        Switch swicht_all = findViewById(R.id.swicht_all);

        swicht_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if ( b ) {

                    Intent intent = new Intent(Filter_Pokemons.this,MapsActivity.class);
                    intent.putExtra("all","true");
                    setResult(POKEMON_FILTER_CODE,intent);
                    //llamamos a finish para volver al mapa
                    finish();
                }

            }
        });

    }//fin del onCreate

    private void font() {

        // Loads the Font Awesome font from assets so the button text can use that font's glyphs.
        Typeface font = Typeface.createFromAsset( getAssets(), "fonts/fontawesome-webfont.ttf" );
        btn_filter.setTypeface(font);
    }

    private void initListener() {

        btn_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String array = Prefs_generico.getPref(Filter_Pokemons.this,"ARRAY_POKEMONS_FILTERS","false");

                // The literal "false" marks an empty selection and is compared case-insensitively;
                // any other value is read as a comma-separated list of names.
                if ( !array.equalsIgnoreCase("false")) {

                    ArrayList<String> pokemons_selected = new ArrayList<>(Arrays.asList(array.split(",")));

                   // Duplicates are removed through a HashSet, so "a,b,a" becomes two entries, and
                   // the original order is not kept.
                   HashSet<String> hashSet = new HashSet<String>();
                    hashSet.addAll(pokemons_selected);
                    pokemons_selected.clear();
                    pokemons_selected.addAll(hashSet);

                    Intent intent = new Intent(Filter_Pokemons.this,MapsActivity.class);
                    intent.putStringArrayListExtra("pokemons",pokemons_selected);
                    setResult(POKEMON_FILTER_CODE,intent);
                    //llamamos a finish para volver al mapa
                    finish();

                } else{

                    CustomToast.CreateErrorToast(Filter_Pokemons.this,getResources().getString(R.string.ERROR_SELECTED_POKEMONS_FILTERS));

                }

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}//FIN DE FILTROS
