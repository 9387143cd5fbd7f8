/*
 * Estimates what a named creature turns into and the range of combat power it would have
 * afterwards. GetEvolucionPokemon is the public entry point. It gets the next form's name from
 * GetEvolucionResult, then multiplies the given power by a per-name low factor from
 * PcMinCalculator and a per-name high factor from PcMaxCalculator. The three lookups compare the
 * same names, in the same order, without regard to letter case. A name outside that list yields an
 * empty name and 0.0 for both bounds. Nothing is stored between calls, so the methods can be
 * called in any order.
 */
package com.obbetec.pokeradar.Utils;

public class Calculate_Evolution_Pokemon {


    /**
     * Returns the name of the next form followed by the power estimate as text: two elements when
     * the bounds match, three (name, minimum, maximum) when they differ. Both arguments are
     * dereferenced, so a null name or a null current_pc throws NullPointerException. For example,
     * Abra at 100 gives bounds near 136 and 195 and a three-element array. Kadabra, whose two
     * factors are both 1.40, gives a two-element array.
     */
    public static String[] GetEvolucionPokemon(String pokemon, Integer current_pc)
    {
        String [] text_evolution;

        // Yields an empty string when the name is not in the list; this call does not reject
        // unknown names.
        String evolution_result = GetEvolucionResult(pokemon);
        // current_pc is widened to double once per call, so the factor multiplication is done in
        // floating point and the bounds can have fractions, such as 10 × 1.57 for Bellsprout.
        Double pcmin_result = PcMinCalculator(pokemon, current_pc.doubleValue());
        // For each listed name, the maximum factor is never below the minimum factor. For a
        // non-negative current_pc, this bound is therefore at least as large as the one above.
        Double pc_max_result = PcMaxCalculator(pokemon,current_pc.doubleValue());


        // A single value is returned when the minimum and maximum estimates coincide
        if (Math.abs(pc_max_result - pcmin_result) < 0.00000001 )
        {
            // Only the maximum is put in the array, which is safe because the two bounds are
            // within the tolerance. An unknown name lands here too: both bounds are 0.0, so the
            // result is the empty name and "0.0". String.valueOf applies no rounding, so the text
            // keeps the full double form, for example a trailing ".0".
            text_evolution = new String [] {evolution_result,String.valueOf(pc_max_result)};
        }
        else
        {
            // Element order is name, minimum, maximum, so callers can tell the two shapes apart by
            // array length alone.
            text_evolution = new String []{evolution_result,String.valueOf(pcmin_result),String.valueOf(pc_max_result)};
        }

        return text_evolution;
    }

    /**
     * Maps a name to the name of its next form. Every comparison is evaluated, with no early
     * return, but the keys are distinct, so at most one assignment happens. Matching ignores case,
     * but spaces are not trimmed, so " Abra" matches nothing and yields the empty string. Several
     * results are themselves keys (Charmander to Charmeleon to Charizard), so feeding a result
     * back in steps one stage further.
     */
    private static String GetEvolucionResult (String pokemonName)
    {
        // Stays empty for any name not matched below, which is what GetEvolucionPokemon passes on
        // as the first array element.
        String pokemon = "";

        if ( pokemonName.equalsIgnoreCase("Abra")) pokemon = "Kadabra" ;
        if ( pokemonName.equalsIgnoreCase("Bellsprout")) pokemon = "Weepinbell" ;
        if ( pokemonName.equalsIgnoreCase("Bulbasaur")) pokemon = "Ivysaur" ;
        if ( pokemonName.equalsIgnoreCase("Caterpie")) pokemon = "Metapod" ;
        if ( pokemonName.equalsIgnoreCase("Charmander")) pokemon = "Charmeleon" ;
        // Charmeleon appears both as a result (of Charmander) and as a key, which is how chains of
        // three forms are expressed.
        if ( pokemonName.equalsIgnoreCase("Charmeleon")) pokemon = "Charizard" ;
        if ( pokemonName.equalsIgnoreCase("Clefairy")) pokemon = "Clefable" ;
        if ( pokemonName.equalsIgnoreCase("Cubone")) pokemon = "Marowak" ;
        if ( pokemonName.equalsIgnoreCase("Diglett")) pokemon = "Dugtrio" ;
        if ( pokemonName.equalsIgnoreCase("Doduo")) pokemon = "Dodrio" ;
        if ( pokemonName.equalsIgnoreCase("Dragonair")) pokemon = "Dragonite" ;
        if ( pokemonName.equalsIgnoreCase("Dratini")) pokemon = "Dragonair" ;
        if ( pokemonName.equalsIgnoreCase("Drowzee")) pokemon = "Hypno" ;
        // Eevee is the one key whose result names more than one form, as a single joined string
        // rather than separate array elements.
        if ( pokemonName.equalsIgnoreCase("Eevee")) pokemon = "Jolteon, Flareon o Vaporeon" ;
        if ( pokemonName.equalsIgnoreCase("Ekans")) pokemon = "Arbok" ;
        if ( pokemonName.equalsIgnoreCase("Exeggcute")) pokemon = "Exeggutor" ;
        if ( pokemonName.equalsIgnoreCase("Gastly")) pokemon = "Haunter" ;
        if ( pokemonName.equalsIgnoreCase("Geodude")) pokemon = "Graveler" ;
        if ( pokemonName.equalsIgnoreCase("Gloom")) pokemon = "Vileplume" ;
        if ( pokemonName.equalsIgnoreCase("Goldeen")) pokemon = "Seaking" ;
        if ( pokemonName.equalsIgnoreCase("Graveler")) pokemon = "Golem" ;
        if ( pokemonName.equalsIgnoreCase("Grimer")) pokemon = "Muk" ;
        if ( pokemonName.equalsIgnoreCase("Growlithe")) pokemon = "Arcanine" ;
        if ( pokemonName.equalsIgnoreCase("Haunter")) pokemon = "Gengar" ;
        if ( pokemonName.equalsIgnoreCase("Horsea")) pokemon = "Seadra" ;
        if ( pokemonName.equalsIgnoreCase("Ivysaur")) pokemon = "Venusaur" ;
        if ( pokemonName.equalsIgnoreCase("Jigglypuff")) pokemon = "Wigglytuff" ;
        if ( pokemonName.equalsIgnoreCase("Kabuto")) pokemon = "Kabutops" ;
        if ( pokemonName.equalsIgnoreCase("Kadabra")) pokemon = "Alakazam" ;
        if ( pokemonName.equalsIgnoreCase("Kakuna")) pokemon = "Beedrill" ;
        if ( pokemonName.equalsIgnoreCase("Krabby")) pokemon = "Kingler" ;
        if ( pokemonName.equalsIgnoreCase("Machoke")) pokemon = "Machamp" ;
        if ( pokemonName.equalsIgnoreCase("Machop")) pokemon = "Machoke" ;
        if ( pokemonName.equalsIgnoreCase("Magikarp")) pokemon = "Gyarados" ;
        if ( pokemonName.equalsIgnoreCase("Magnemite")) pokemon = "Magneton" ;
        if ( pokemonName.equalsIgnoreCase("Mankey")) pokemon = "Primeape" ;
        if ( pokemonName.equalsIgnoreCase("Meowth")) pokemon = "Persian" ;
        if ( pokemonName.equalsIgnoreCase("Metapod")) pokemon = "Butterfree" ;
        // Both Nidoran keys include the parenthesised suffix, so the plain name "Nidoran" matches
        // neither and returns the empty string.
        if ( pokemonName.equalsIgnoreCase("Nidoran (hembra)")) pokemon = "Nidorina" ;
        if ( pokemonName.equalsIgnoreCase("Nidoran (macho)")) pokemon = "Nidorino" ;
        if ( pokemonName.equalsIgnoreCase("Nidorina")) pokemon = "Nidoqueen" ;
        if ( pokemonName.equalsIgnoreCase("Nidorino")) pokemon = "Nidoking" ;
        if ( pokemonName.equalsIgnoreCase("Oddish")) pokemon = "Gloom" ;
        if ( pokemonName.equalsIgnoreCase("Omanyte")) pokemon = "Omastar" ;
        if ( pokemonName.equalsIgnoreCase("Paras")) pokemon = "Parasect" ;
        if ( pokemonName.equalsIgnoreCase("Pidgeotto")) pokemon = "Pidgeot" ;
        if ( pokemonName.equalsIgnoreCase("Pidgey")) pokemon = "Pidgeotto" ;
        if ( pokemonName.equalsIgnoreCase("Pikachu")) pokemon = "Raichu" ;
        if ( pokemonName.equalsIgnoreCase("Poliwag")) pokemon = "Poliwhirl" ;
        if ( pokemonName.equalsIgnoreCase("Poliwhirl")) pokemon = "Poliwrath" ;
        if ( pokemonName.equalsIgnoreCase("Ponyta")) pokemon = "Rapidash" ;
        if ( pokemonName.equalsIgnoreCase("Psyduck")) pokemon = "Golduck" ;
        if ( pokemonName.equalsIgnoreCase("Rattata")) pokemon = "Raticate" ;
        if ( pokemonName.equalsIgnoreCase("Rhyhorn")) pokemon = "Rhydon" ;
        if ( pokemonName.equalsIgnoreCase("Sandshrew")) pokemon = "Sandslash" ;
        if ( pokemonName.equalsIgnoreCase("Seel")) pokemon = "Dewgong" ;
        if ( pokemonName.equalsIgnoreCase("Shellder")) pokemon = "Cloyster" ;
        if ( pokemonName.equalsIgnoreCase("Slowpoke")) pokemon = "Slowbro" ;
        if ( pokemonName.equalsIgnoreCase("Spearow")) pokemon = "Fearow" ;
        if ( pokemonName.equalsIgnoreCase("Squirtle")) pokemon = "Wartortle" ;
        if ( pokemonName.equalsIgnoreCase("Staryu")) pokemon = "Starmie" ;
        if ( pokemonName.equalsIgnoreCase("Tentacool")) pokemon = "Tentacruel" ;
        if ( pokemonName.equalsIgnoreCase("Venonat")) pokemon = "Venomoth" ;
        if ( pokemonName.equalsIgnoreCase("Voltorb")) pokemon = "Electrode" ;
        if ( pokemonName.equalsIgnoreCase("Vulpix")) pokemon = "Ninetales" ;
        if ( pokemonName.equalsIgnoreCase("Wartortle")) pokemon = "Blastoise" ;
        if ( pokemonName.equalsIgnoreCase("Weedle")) pokemon = "Kakuna" ;
        if ( pokemonName.equalsIgnoreCase("Weepinbell")) pokemon = "Victreebel" ;
        if ( pokemonName.equalsIgnoreCase("Zubat")) pokemon = "Golbat" ;

        // Returns the empty string rather than null when nothing matched.
        return pokemon;
    }

    /**
     * Returns currentPc times the upper factor for the name, or 0.0 when the name is not listed.
     * It uses the same sequence of non-exclusive if statements as the other lookups, so the keys
     * must stay distinct; a duplicate key would let the later line overwrite the earlier one. For
     * many names the factor here equals the one in PcMinCalculator, and those names produce the
     * two-element result. Changing one table without the other can turn such a name into a range.
     */
    private static Double PcMaxCalculator (String pokemonName, Double currentPc)
    {
        // The 0.0 default covers unknown names. A current power of 0 also gives 0.0 for every
        // name, because every listed entry multiplies.
        Double power = 0.0;

        if ( pokemonName.equalsIgnoreCase("Abra")) power = (currentPc * 1.95)  ;
        if ( pokemonName.equalsIgnoreCase("Bellsprout")) power = ( currentPc * 1.57) ;
        if ( pokemonName.equalsIgnoreCase("Bulbasaur")) power = ( currentPc * 1.58) ;
        if ( pokemonName.equalsIgnoreCase("Caterpie")) power = ( currentPc * 1.05) ;
        if ( pokemonName.equalsIgnoreCase("Charmander")) power = ( currentPc * 1.65) ;
        if ( pokemonName.equalsIgnoreCase("Charmeleon")) power = ( currentPc * 1.79) ;
        if ( pokemonName.equalsIgnoreCase("Clefairy")) power = ( currentPc * 2.14) ;
        if ( pokemonName.equalsIgnoreCase("Cubone")) power = ( currentPc * 1.67) ;
        if ( pokemonName.equalsIgnoreCase("Diglett")) power = ( currentPc * 2.68) ;
        if ( pokemonName.equalsIgnoreCase("Doduo")) power = ( currentPc * 2.24) ;
        if ( pokemonName.equalsIgnoreCase("Dragonair")) power = ( currentPc * 2.05) ;
        if ( pokemonName.equalsIgnoreCase("Dratini")) power = ( currentPc * 2.94) ;
        if ( pokemonName.equalsIgnoreCase("Drowzee")) power = ( currentPc * 2.09) ;
        if ( pokemonName.equalsIgnoreCase("Eevee")) power = ( currentPc * 2.64) ;
        if ( pokemonName.equalsIgnoreCase("Ekans")) power = ( currentPc * 2.27) ;
        if ( pokemonName.equalsIgnoreCase("Exeggcute")) power = ( currentPc * 3.18) ;
        if ( pokemonName.equalsIgnoreCase("Gastly")) power = ( currentPc * 1.78) ;
        if ( pokemonName.equalsIgnoreCase("Geodude")) power = ( currentPc * 1.76) ;
        if ( pokemonName.equalsIgnoreCase("Gloom")) power = ( currentPc * 1.49) ;
        if ( pokemonName.equalsIgnoreCase("Goldeen")) power = ( currentPc * 2.20) ;
        if ( pokemonName.equalsIgnoreCase("Graveler")) power = ( currentPc * 1.72) ;
        if ( pokemonName.equalsIgnoreCase("Grimer")) power = ( currentPc * 2.44) ;
        if ( pokemonName.equalsIgnoreCase("Growlithe")) power = ( currentPc * 2.36) ;
        if ( pokemonName.equalsIgnoreCase("Haunter")) power = ( currentPc * 1.80) ;
        if ( pokemonName.equalsIgnoreCase("Horsea")) power = ( currentPc * 2.23) ;
        if ( pokemonName.equalsIgnoreCase("Ivysaur")) power = ( currentPc * 1.60) ;
        if ( pokemonName.equalsIgnoreCase("Jigglypuff")) power = ( currentPc * 1.85) ;
        if ( pokemonName.equalsIgnoreCase("Kabuto")) power = ( currentPc * 2.37) ;
        if ( pokemonName.equalsIgnoreCase("Kadabra")) power = ( currentPc * 1.40) ;
        if ( pokemonName.equalsIgnoreCase("Kakuna")) power = ( currentPc * 3.41) ;
        if ( pokemonName.equalsIgnoreCase("Krabby")) power = ( currentPc * 2.40) ;
        if ( pokemonName.equalsIgnoreCase("Machoke")) power = ( currentPc * 1.70) ;
        if ( pokemonName.equalsIgnoreCase("Machop")) power = ( currentPc * 1.65) ;
        // The largest factor in this table: Magikarp at 10 gives an upper bound of about 118,
        // against about 101 from the lower table.
        if ( pokemonName.equalsIgnoreCase("Magikarp")) power = ( currentPc * 11.80) ;
        if ( pokemonName.equalsIgnoreCase("Magnemite")) power = ( currentPc * 2.17) ;
        if ( pokemonName.equalsIgnoreCase("Mankey")) power = ( currentPc * 2.28) ;
        if ( pokemonName.equalsIgnoreCase("Meowth")) power = ( currentPc * 1.98) ;
        if ( pokemonName.equalsIgnoreCase("Metapod")) power = ( currentPc * 3.79) ;
        if ( pokemonName.equalsIgnoreCase("Nidoran (hembra)")) power = ( currentPc * 2.48) ;
        if ( pokemonName.equalsIgnoreCase("Nidoran (macho)")) power = ( currentPc * 1.70) ;
        if ( pokemonName.equalsIgnoreCase("Nidorina")) power = ( currentPc * 2.48) ;
        if ( pokemonName.equalsIgnoreCase("Nidorino")) power = ( currentPc * 1.83) ;
        if ( pokemonName.equalsIgnoreCase("Oddish")) power = ( currentPc * 1.50) ;
        if ( pokemonName.equalsIgnoreCase("Omanyte")) power = ( currentPc * 2.12) ;
        if ( pokemonName.equalsIgnoreCase("Paras")) power = ( currentPc * 2.02) ;
        if ( pokemonName.equalsIgnoreCase("Pidgeotto")) power = ( currentPc * 1.79) ;
        if ( pokemonName.equalsIgnoreCase("Pidgey")) power = ( currentPc * 1.92) ;
        if ( pokemonName.equalsIgnoreCase("Pikachu")) power = ( currentPc * 2.34) ;
        if ( pokemonName.equalsIgnoreCase("Poliwag")) power = ( currentPc * 1.73) ;
        if ( pokemonName.equalsIgnoreCase("Poliwhirl")) power = ( currentPc * 1.95) ;
        if ( pokemonName.equalsIgnoreCase("Ponyta")) power = ( currentPc * 1.50) ;
        if ( pokemonName.equalsIgnoreCase("Psyduck")) power = ( currentPc * 2.27) ;
        if ( pokemonName.equalsIgnoreCase("Rattata")) power = ( currentPc * 2.73) ;
        if ( pokemonName.equalsIgnoreCase("Rhyhorn")) power = ( currentPc * 1.91) ;
        if ( pokemonName.equalsIgnoreCase("Sandshrew")) power = ( currentPc * 2.45) ;
        if ( pokemonName.equalsIgnoreCase("Seel")) power = ( currentPc * 1.96) ;
        if ( pokemonName.equalsIgnoreCase("Shellder")) power = ( currentPc * 2.65) ;
        if ( pokemonName.equalsIgnoreCase("Slowpoke")) power = ( currentPc * 2.21) ;
        if ( pokemonName.equalsIgnoreCase("Spearow")) power = ( currentPc * 2.68) ;
        if ( pokemonName.equalsIgnoreCase("Squirtle")) power = ( currentPc * 2.10) ;
        if ( pokemonName.equalsIgnoreCase("Staryu")) power = ( currentPc * 2.41) ;
        if ( pokemonName.equalsIgnoreCase("Tentacool")) power = ( currentPc * 2.52) ;
        if ( pokemonName.equalsIgnoreCase("Venonat")) power = ( currentPc * 1.90) ;
        if ( pokemonName.equalsIgnoreCase("Voltorb")) power = ( currentPc * 2.02) ;
        if ( pokemonName.equalsIgnoreCase("Vulpix")) power = ( currentPc * 2.81) ;
        if ( pokemonName.equalsIgnoreCase("Wartortle")) power = ( currentPc * 1.40) ;
        if ( pokemonName.equalsIgnoreCase("Weedle")) power = ( currentPc * 1.09) ;
        if ( pokemonName.equalsIgnoreCase("Weepinbell")) power = ( currentPc * 1.59) ;
        if ( pokemonName.equalsIgnoreCase("Zubat")) power = ( currentPc * 3.67) ;
        // Never null, since the boxed value starts at 0.0. The subtraction in GetEvolucionPokemon
        // can unbox it without a check.
        return power;
    }

    /**
     * Lower-bound counterpart of PcMaxCalculator: currentPc times the low factor for the name, or
     * 0.0 for an unknown name. Its keys and their order match the other two lookups, so a name
     * added to one table needs matching lines in the other two. Otherwise the name resolves but
     * one bound silently becomes 0.0.
     */
    private static Double PcMinCalculator (String pokemonName, Double currentPc)
    {
        // As in PcMaxCalculator, 0.0 is the result for names that match none of the lines below.
        Double power = 0.0;

        if ( pokemonName.equalsIgnoreCase("Abra")) power = (currentPc * 1.36)  ;
        if ( pokemonName.equalsIgnoreCase("Bellsprout")) power = ( currentPc * 1.57) ;
        if ( pokemonName.equalsIgnoreCase("Bulbasaur")) power = ( currentPc * 1.58) ;
        if ( pokemonName.equalsIgnoreCase("Caterpie")) power = ( currentPc * 1.05) ;
        if ( pokemonName.equalsIgnoreCase("Charmander")) power = ( currentPc * 1.65) ;
        if ( pokemonName.equalsIgnoreCase("Charmeleon")) power = ( currentPc * 1.79) ;
        if ( pokemonName.equalsIgnoreCase("Clefairy")) power = ( currentPc * 2.03) ;
        if ( pokemonName.equalsIgnoreCase("Cubone")) power = ( currentPc * 1.67) ;
        if ( pokemonName.equalsIgnoreCase("Diglett")) power = ( currentPc * 2.68) ;
        if ( pokemonName.equalsIgnoreCase("Doduo")) power = ( currentPc * 2.19) ;
        if ( pokemonName.equalsIgnoreCase("Dragonair")) power = ( currentPc * 2.05) ;
        // Dratini has one of the wider spreads: 1.80 here against 2.94 in the upper table. At 100
        // the range runs from about 180 to about 294.
        if ( pokemonName.equalsIgnoreCase("Dratini")) power = ( currentPc * 1.80) ;
        if ( pokemonName.equalsIgnoreCase("Drowzee")) power = ( currentPc * 2.08) ;
        if ( pokemonName.equalsIgnoreCase("Eevee")) power = ( currentPc * 2.02) ;
        if ( pokemonName.equalsIgnoreCase("Ekans")) power = ( currentPc * 2.21) ;
        if ( pokemonName.equalsIgnoreCase("Exeggcute")) power = ( currentPc * 2.70) ;
        if ( pokemonName.equalsIgnoreCase("Gastly")) power = ( currentPc * 1.78) ;
        if ( pokemonName.equalsIgnoreCase("Geodude")) power = ( currentPc * 1.75) ;
        if ( pokemonName.equalsIgnoreCase("Gloom")) power = ( currentPc * 1.49) ;
        if ( pokemonName.equalsIgnoreCase("Goldeen")) power = ( currentPc * 2.15) ;
        if ( pokemonName.equalsIgnoreCase("Graveler")) power = ( currentPc * 1.64) ;
        if ( pokemonName.equalsIgnoreCase("Grimer")) power = ( currentPc * 2.44) ;
        if ( pokemonName.equalsIgnoreCase("Growlithe")) power = ( currentPc * 2.31) ;
        if ( pokemonName.equalsIgnoreCase("Haunter")) power = ( currentPc * 1.56) ;
        if ( pokemonName.equalsIgnoreCase("Horsea")) power = ( currentPc * 2.23) ;
        if ( pokemonName.equalsIgnoreCase("Ivysaur")) power = ( currentPc * 1.20) ;
        if ( pokemonName.equalsIgnoreCase("Jigglypuff")) power = ( currentPc * 1.85) ;
        if ( pokemonName.equalsIgnoreCase("Kabuto")) power = ( currentPc * 1.97) ;
        if ( pokemonName.equalsIgnoreCase("Kadabra")) power = ( currentPc * 1.40) ;
        if ( pokemonName.equalsIgnoreCase("Kakuna")) power = ( currentPc * 3.01) ;
        if ( pokemonName.equalsIgnoreCase("Krabby")) power = ( currentPc * 2.36) ;
        if ( pokemonName.equalsIgnoreCase("Machoke")) power = ( currentPc * 1.70) ;
        if ( pokemonName.equalsIgnoreCase("Machop")) power = ( currentPc * 1.64) ;
        if ( pokemonName.equalsIgnoreCase("Magikarp")) power = ( currentPc * 10.10) ;
        if ( pokemonName.equalsIgnoreCase("Magnemite")) power = ( currentPc * 2.16) ;
        if ( pokemonName.equalsIgnoreCase("Mankey")) power = ( currentPc * 2.17) ;
        if ( pokemonName.equalsIgnoreCase("Meowth")) power = ( currentPc * 1.98) ;
        if ( pokemonName.equalsIgnoreCase("Metapod")) power = ( currentPc * 3.55) ;
        if ( pokemonName.equalsIgnoreCase("Nidoran (hembra)")) power = ( currentPc * 1.63) ;
        if ( pokemonName.equalsIgnoreCase("Nidoran (macho)")) power = ( currentPc * 1.64) ;
        if ( pokemonName.equalsIgnoreCase("Nidorina")) power = ( currentPc * 1.83) ;
        // Nidorino uses 1.83 in both tables, so it always produces the two-element result, while
        // Nidorina (1.83 against 2.48) produces a range.
        if ( pokemonName.equalsIgnoreCase("Nidorino")) power = ( currentPc * 1.83) ;
        if ( pokemonName.equalsIgnoreCase("Oddish")) power = ( currentPc * 1.50) ;
        if ( pokemonName.equalsIgnoreCase("Omanyte")) power = ( currentPc * 2.12) ;
        if ( pokemonName.equalsIgnoreCase("Paras")) power = ( currentPc * 2.02) ;
        if ( pokemonName.equalsIgnoreCase("Pidgeotto")) power = ( currentPc * 1.79) ;
        if ( pokemonName.equalsIgnoreCase("Pidgey")) power = ( currentPc * 1.71) ;
        if ( pokemonName.equalsIgnoreCase("Pikachu")) power = ( currentPc * 2.34) ;
        if ( pokemonName.equalsIgnoreCase("Poliwag")) power = ( currentPc * 1.72) ;
        if ( pokemonName.equalsIgnoreCase("Poliwhirl")) power = ( currentPc * 1.95) ;
        if ( pokemonName.equalsIgnoreCase("Ponyta")) power = ( currentPc * 1.48) ;
        if ( pokemonName.equalsIgnoreCase("Psyduck")) power = ( currentPc * 2.27) ;
        if ( pokemonName.equalsIgnoreCase("Rattata")) power = ( currentPc * 2.55) ;
        if ( pokemonName.equalsIgnoreCase("Rhyhorn")) power = ( currentPc * 1.91) ;
        if ( pokemonName.equalsIgnoreCase("Sandshrew")) power = ( currentPc * 2.45) ;
        // Seel has the widest ratio between its factors: 1.04 here against 1.96 in the upper
        // table. At 50 the bounds are about 52 and 98.
        if ( pokemonName.equalsIgnoreCase("Seel")) power = ( currentPc * 1.04) ;
        if ( pokemonName.equalsIgnoreCase("Shellder")) power = ( currentPc * 2.65) ;
        if ( pokemonName.equalsIgnoreCase("Slowpoke")) power = ( currentPc * 2.21) ;
        if ( pokemonName.equalsIgnoreCase("Spearow")) power = ( currentPc * 2.66) ;
        if ( pokemonName.equalsIgnoreCase("Squirtle")) power = ( currentPc * 2.10) ;
        if ( pokemonName.equalsIgnoreCase("Staryu")) power = ( currentPc * 2.38) ;
        if ( pokemonName.equalsIgnoreCase("Tentacool")) power = ( currentPc * 2.52) ;
        if ( pokemonName.equalsIgnoreCase("Venonat")) power = ( currentPc * 1.86) ;
        if ( pokemonName.equalsIgnoreCase("Voltorb")) power = ( currentPc * 2.01) ;
        if ( pokemonName.equalsIgnoreCase("Vulpix")) power = ( currentPc * 2.74) ;
        if ( pokemonName.equalsIgnoreCase("Wartortle")) power = ( currentPc * 1.40) ;
        if ( pokemonName.equalsIgnoreCase("Weedle")) power = ( currentPc * 1.01) ;
        if ( pokemonName.equalsIgnoreCase("Weepinbell")) power = ( currentPc * 1.59) ;
        if ( pokemonName.equalsIgnoreCase("Zubat")) power = ( currentPc * 2.60) ;
        // Returned boxed and never null. GetEvolucionPokemon compares it with the upper bound
        // using a small tolerance rather than exact equality.
        return power;

    }

}
