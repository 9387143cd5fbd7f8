/*
 * Shows a spinner row for each string, with its label and an icon found by position. Both the
 * closed spinner view and the dropdown rows come from getCustomView, which inflates a new row on
 * every call. The icon name is "pokemon" plus position+1, so the array order must match the
 * numbering of the drawables.
 */
package com.obbetec.pokeradar.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbetec.pokeradar.Global;
import com.obbetec.pokeradar.R;

public class List_Spinner_With_Pokemons_Icons extends ArrayAdapter<String> {


    Context context;

    private String []  pokemons;

    public List_Spinner_With_Pokemons_Icons(Context context, int resource, String[] objects) {
        super(context, resource, objects);
        // Labels are read from this same array by position.
        pokemons = objects;
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }


    public View getCustomView(int position, View convertView, ViewGroup parent) {
        context = getContext();
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Position 0 gives "pokemon1", and position 24 gives "pokemon25".
        final String res_id_pokemon ="pokemon"+ String.valueOf(position + 1);
        // getIdentifier returns 0 when no drawable has this name.
        final int drawableResourceId = context.getResources().getIdentifier(res_id_pokemon, "drawable", context.getPackageName());


        // convertView is never reused, so each call builds a fresh row.
        View row = inflater.inflate(R.layout.template_for_pokemon_evolution_item, parent, false);
        TextView label = row.findViewById(R.id.pokemon_name);

        label.setText(pokemons[position]);


        ImageView pokemon_icon  = row.findViewById(R.id.ic_pokemon);
        if(Global.IsHightLolipopMr1()) {
            pokemon_icon.setImageDrawable(context.getResources().getDrawable(drawableResourceId, null));
        }else
        {
            pokemon_icon.setImageDrawable(context.getResources().getDrawable(drawableResourceId));

        }

        return row;
    }
}
