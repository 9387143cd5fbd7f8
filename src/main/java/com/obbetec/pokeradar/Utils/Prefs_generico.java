package com.obbetec.pokeradar.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class Prefs_generico {

    final String TAG = "PrefsGenerico";

    public static SharedPreferences get(Context context) {
        // Every method here reads and writes this one file, and MODE_PRIVATE limits it to this
        // app.
        return context.getSharedPreferences("prefs_generico", Context.MODE_PRIVATE);
    }

    /**
     * Devuelve un entero asociado a una clave, con un valor por defecto.
     *
     * @param context Contexto de la app
     * @param pref    Clave
     * @param val     Valor para devolver si no es encontrado
     * @return Valor encontrado, o el por defecto
     */
    public static int getPref(Context context, String pref, int val) {
        SharedPreferences prefs = get(context);
        return prefs.getInt(pref, val);
    }

    /**
     * Elimina una preferencia usando la clave
     *
     * @param context Contexto de la app
     * @param pref    Clave de la preferencia a eliminar
     */
    public static void removePref(Context context, String pref) {
        SharedPreferences prefs = get(context);
        SharedPreferences.Editor editor = prefs.edit();
        // Removing a key that is not present still commits without error.
        editor.remove(pref).commit();
    }

    /**
     * Pone una preferencia con clave y valor entero
     *
     * @param context Contexto de la app
     * @param pref    Clave de la preferencia a insertar
     * @param val     Valor de la preferencia a insertar
     */
    public static void putPref(Context context, String pref, int val) {
        SharedPreferences prefs = get(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(pref, val);
        // commit() writes to disk synchronously, blocking the calling thread until done; its
        // boolean result is discarded.
        editor.commit();
    }

    /**
     * Devuelve una preferencia entera buscando su clave, con valor por defecto -1
     *
     * @param context Contexto de la app
     * @param pref    Clave de la preferencia a buscar
     * @return Valor de la preferencia entera, devuelve -1 si no se encuentra una preferencia con
     * dicha clave
     */
    public static int getPref(Context context, String pref) {
        // A stored -1 cannot be told apart from an absent key.
        return getPref(context, pref, -1);
    }

    /**
     * Pone una preferencia entera dada la clave y el valor
     *
     * @param context  Contexto de la app
     * @param pref     Clave de la preferencia
     * @param valueInt Valor de la preferencia
     */
    public static void setPref(Context context, String pref, int valueInt) {
        putPref(context, pref, valueInt);
    }

    public static String getPref(Context context, String pref, String val) {
        SharedPreferences prefs = get(context);
        // Int and String values share the same file, so reading a key stored as the other type
        // throws ClassCastException.
        return prefs.getString(pref, val);
    }

    public static void putPref(Context context, String pref, String val) {
        SharedPreferences prefs = get(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(pref, val);
        // This is synchronous like the int version, and its result is likewise ignored.
        editor.commit();
    }

    public static void setPref(Context context, String pref, String prefString) {
        putPref(context, pref, prefString);
    }
}
