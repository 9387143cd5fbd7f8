/*
 * Holds the species name table, turns names into drawable ids, checks the Android version and
 * makes the app's HTTP calls. Both server addresses come from system properties, with fixed
 * fallbacks. The properties are read on every call, so setting pokeradar.geocode.url or
 * pokeradar.pokemon.url at run time sends later requests elsewhere. GetJson(lat, lon) builds the
 * Pokémon query and hands it to GetJson(url), which fetches and parses the answer and returns null
 * on any failure.
 */
package com.obbetec.pokeradar;

import android.content.Context;
import android.os.Build;

import com.obbetec.pokeradar.Serializable.Pokemons;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Names of the species, drawable look-ups and the HTTP calls to the servers.
 */
public class Global {

    // Index = pokemonId - 1. The Nidoran names are those that Calculate_Evolution_Pokemon knows.
    private static final String[] POKEMON_NAMES = {
            "Bulbasaur", "Ivysaur", "Venusaur", "Charmander", "Charmeleon", "Charizard", "Squirtle",
            "Wartortle", "Blastoise", "Caterpie", "Metapod", "Butterfree", "Weedle", "Kakuna",
            "Beedrill", "Pidgey", "Pidgeotto", "Pidgeot", "Rattata", "Raticate", "Spearow", "Fearow",
            "Ekans", "Arbok", "Pikachu", "Raichu", "Sandshrew", "Sandslash", "Nidoran (hembra)",
            "Nidorina", "Nidoqueen", "Nidoran (macho)", "Nidorino", "Nidoking", "Clefairy", "Clefable",
            "Vulpix", "Ninetales", "Jigglypuff", "Wigglytuff", "Zubat", "Golbat", "Oddish", "Gloom",
            "Vileplume", "Paras", "Parasect", "Venonat", "Venomoth", "Diglett", "Dugtrio", "Meowth",
            "Persian", "Psyduck", "Golduck", "Mankey", "Primeape", "Growlithe", "Arcanine", "Poliwag",
            "Poliwhirl", "Poliwrath", "Abra", "Kadabra", "Alakazam", "Machop", "Machoke", "Machamp",
            "Bellsprout", "Weepinbell", "Victreebel", "Tentacool", "Tentacruel", "Geodude", "Graveler",
            "Golem", "Ponyta", "Rapidash", "Slowpoke", "Slowbro", "Magnemite", "Magneton", "Farfetch'd",
            "Doduo", "Dodrio", "Seel", "Dewgong", "Grimer", "Muk", "Shellder", "Cloyster", "Gastly",
            "Haunter", "Gengar", "Onix", "Drowzee", "Hypno", "Krabby", "Kingler", "Voltorb", "Electrode",
            "Exeggcute", "Exeggutor", "Cubone", "Marowak", "Hitmonlee", "Hitmonchan", "Lickitung",
            "Koffing", "Weezing", "Rhyhorn", "Rhydon", "Chansey", "Tangela", "Kangaskhan", "Horsea",
            "Seadra", "Goldeen", "Seaking", "Staryu", "Starmie", "Mr. Mime", "Scyther", "Jynx",
            "Electabuzz", "Magmar", "Pinsir", "Tauros", "Magikarp", "Gyarados", "Lapras", "Ditto",
            "Eevee", "Vaporeon", "Jolteon", "Flareon", "Porygon", "Omanyte", "Omastar", "Kabuto",
            "Kabutops", "Aerodactyl", "Snorlax", "Articuno", "Zapdos", "Moltres", "Dratini",
            "Dragonair", "Dragonite", "Mewtwo", "Mew"};

    public static String[] return_array() {
        // Returns a copy, so a caller that edits the array cannot change the names the other
        // methods read. Positions match GetPokemonName's.
        return POKEMON_NAMES.clone();
    }

    public static String GetPokemonName(int position) {
        // position is zero-based, pokemonId - 1: id 25 gives position 24, "Pikachu". A position
        // outside the table throws ArrayIndexOutOfBoundsException.
        return POKEMON_NAMES[position];
    }

    public static ArrayList<Pokemons> GetPokemonsList() {
        ArrayList<Pokemons> list = new ArrayList<>();
        for (String name : POKEMON_NAMES) {
            // Each call builds new Pokemons objects in table order, all with selected false, the
            // boolean default.
            list.add(new Pokemons(name));
        }
        return list;
    }

    public static int getResId(String name, Context context) {
        // Android's getIdentifier gives 0 when no drawable has that name. "pokemon25", for
        // example, gives R.drawable.pokemon25.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static boolean IsHightLolipopMr1() {
        // LOLLIPOP_MR1 is API 22, so this is true from API 23 up.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    /**
     * Setting: the geocoding server's address.
     */
    public static String GeocodeUrl() {
        // Read anew on each call, so a property set after start-up takes effect on the next
        // request.
        return System.getProperty("pokeradar.geocode.url", "https://maps.googleapis.com/maps/api/geocode/json");
    }

    /**
     * The Pokémon near a point, from the Pokémon server that the pokeradar.pokemon.url setting
     * names.
     */
    public static JSONObject GetJson(String lat, String lon) {
        // The coordinates are appended as given: lat "40.7825" and lon "-73.966" give
        // ...?latitude=40.7825&longitude=-73.966.
        return GetJson(System.getProperty("pokeradar.pokemon.url", "http://localhost:8080/pokemon")
                + "?latitude=" + lat + "&longitude=" + lon);
    }

    /**
     * GETs the url and parses the answer; null when the request or the parse fails.
     */
    public static JSONObject GetJson(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Together with the read timeout, an unreachable or silent server ends in the catch,
            // and so in null, after about 10 seconds instead of blocking.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // HttpURLConnection throws here for HTTP error statuses of 400 and up, so those also
            // end as null.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // read returns -1 at end of stream, which ends the loop. The body accumulates in
                // 4096-byte chunks.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                // The body is decoded as UTF-8 whatever header the server sends. A body that is
                // not a JSON object, such as a top-level array, throws JSONException and gives
                // null.
                return new JSONObject(body.toString("UTF-8"));
            } finally {
                // Runs after try-with-resources has closed the stream, on success and on failure.
                connection.disconnect();
            }
        } catch (Exception e) {
            // Every exception is caught here, so callers get null and must check for it.
            e.printStackTrace();
            return null;
        }
    }
}
