package com.obbetec.pokeradar.Serializable;

import java.io.Serializable;

/**
 * One species in the filter list: its name and whether its switch is on.
 */
public class Pokemons implements Serializable {

    private String name;
    private boolean selected;

    public Pokemons(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
