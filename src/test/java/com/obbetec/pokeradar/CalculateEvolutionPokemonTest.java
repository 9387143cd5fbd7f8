/*
 * Checks three shapes of GetEvolucionPokemon's answer at CP 100: a name with a low-high range, a
 * name with one value, and an empty name with "0.0" for Mew. Lowercase "abra" still matches.
 */
package com.obbetec.pokeradar;

import com.obbetec.pokeradar.Utils.Calculate_Evolution_Pokemon;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;

public class CalculateEvolutionPokemonTest {

    @Test
    public void givesARangeASingleValueOrNothingForAnUnlistedName() {
        assertArrayEquals(new String[]{"Kadabra", "136.0", "195.0"}, Calculate_Evolution_Pokemon.GetEvolucionPokemon("abra", 100));
        assertArrayEquals(new String[]{"Weepinbell", "157.0"}, Calculate_Evolution_Pokemon.GetEvolucionPokemon("Bellsprout", 100));
        assertArrayEquals(new String[]{"", "0.0"}, Calculate_Evolution_Pokemon.GetEvolucionPokemon("Mew", 100));
    }
}
