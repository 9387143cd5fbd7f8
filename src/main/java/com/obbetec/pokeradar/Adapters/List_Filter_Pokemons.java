package com.obbetec.pokeradar.Adapters;

import android.content.Context;
import android.text.TextUtils;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.obbetec.pokeradar.Global;
import com.obbetec.pokeradar.R;
import com.obbetec.pokeradar.Serializable.Pokemons;
import com.obbetec.pokeradar.Utils.Prefs_generico;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists every pokemon from Global.GetPokemonsList() with an icon and a switch. Checking a switch
 * appends that row's number to the ARRAY_POKEMONS_FILTERS preference; unchecking removes it.
 */
public class List_Filter_Pokemons extends RecyclerView.Adapter<List_Filter_Pokemons.ViewHolder> {

    private ArrayList<Pokemons> pokemons_list;
    private ArrayList<Pokemons> pokemons = new ArrayList<>();

    private Context context;

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row

        public TextView pokemon_name;
        public ImageView ic_pokemon;
        public Switch swicth_enable;
        public LinearLayout linear_parent_all;
        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public ViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);

            pokemon_name = itemView.findViewById(R.id.pokemon_name);
            ic_pokemon = itemView.findViewById(R.id.ic_pokemon);
            swicth_enable = itemView.findViewById(R.id.swicth_enable);


        }
    }

    /**
     * The list comes from Global and replaces the empty list set on the field.
     */
    public List_Filter_Pokemons() {
        pokemons = Global.GetPokemonsList();
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {

            // Set item views based on your views and data model

            holder.pokemon_name.setText(pokemons.get(position).getName());
            // The view id carries the 1-based row number that the switch listener appends to the
            // preference, e.g. position 0 gives 1.
            holder.pokemon_name.setId(position + 1);

            // The icon is found by 1-based position, e.g. position 24 loads drawable "pokemon25",
            // so list order must match the drawable numbering.
            final String res_id_pokemon ="pokemon"+ String.valueOf(position + 1);
            final int drawableResourceId = context.getResources().getIdentifier(res_id_pokemon, "drawable", context.getPackageName());

            // Newer APIs take the theme-aware overload; older ones only have the single-argument
            // form.
            if(Global.IsHightLolipopMr1()) {
                holder.ic_pokemon.setImageDrawable(context.getResources().getDrawable(drawableResourceId, null));
            }else
            {
                holder.ic_pokemon.setImageDrawable(context.getResources().getDrawable(drawableResourceId));

            }

            // Clear the old listener first, or setChecked on a recycled holder fires the previous
            // row's listener and writes to the preference.
            holder.swicth_enable.setOnCheckedChangeListener(null);
            holder.swicth_enable.setChecked(pokemons.get(position).isSelected());

            // The tag lets the listener reach the item through the switch itself.
            holder.swicth_enable.setTag(pokemons.get(position));
            holder.swicth_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    Pokemons poke= (Pokemons) compoundButton.getTag();
                    poke.setSelected(compoundButton.isChecked());
                    pokemons.get(position).setSelected(compoundButton.isChecked());
                    if(isChecked)
                    {

                        // "false" means nothing is stored yet. Ids are comma-joined, e.g. "3",
                        // then "3,7".
                        String array = Prefs_generico.getPref(context,"ARRAY_POKEMONS_FILTERS","false");
                        if(array.equalsIgnoreCase("false")) {
                            array = String.valueOf(holder.pokemon_name.getId());
                        }else
                        {
                            array = array +","+String.valueOf(holder.pokemon_name.getId());
                        }
                        Prefs_generico.setPref(context,"ARRAY_POKEMONS_FILTERS",array);

                    }else
                    {
                        // Unchecking removes the id, e.g. "3,7" becomes "3"; none left stores "false".
                        ArrayList<String> ids = new ArrayList<>(Arrays.asList(Prefs_generico.getPref(context,"ARRAY_POKEMONS_FILTERS","false").split(",")));
                        ids.remove(String.valueOf(holder.pokemon_name.getId()));
                        Prefs_generico.setPref(context,"ARRAY_POKEMONS_FILTERS",ids.isEmpty() ? "false" : TextUtils.join(",",ids));
                    }



                }

            });
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }



    // Usually involves inflating a layout from XML and returning the holder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // onBindViewHolder uses this context, so it depends on a holder having been created first.
        context = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflate the custom layout
        View itemView = inflater.inflate(R.layout.template_for_pokemons_items, parent, false);

        // Return a new holder instance
        return new ViewHolder(itemView);
    }

    // Returns the total count of items in the list
    @Override
    public int getItemCount() {
        return pokemons.size();
    }



}
