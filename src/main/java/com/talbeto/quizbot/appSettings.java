/*
 * Keeps every setting in one private SharedPreferences file. Each getset method both writes and
 * reads: with scrivi true it stores valore synchronously and then returns the stored value; with
 * scrivi false valore is ignored and predefinito is returned for a missing key. The constants are
 * the defaults callers pass for boolean settings.
 */
package com.talbeto.quizbot;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings kept in the app's SharedPreferences. Each getset_* call stores value first when scrivi
 * is true, then returns the stored value, or the default when nothing is stored under the key.
 */
public class appSettings {

    /**
     * Defaults passed as predefinito to getset_boolean; they are only returned for keys never
     * written.
     */
    public static final Boolean stopRichiesteVoto_Default = false;
    public static final Boolean AccettazionePrivacy_Default = false;
    public static final Boolean rimuoviPubblicita_Default = false;
    public static final Boolean EffettiSonoriDefault = true;
    public static final Boolean MusicaDefault = true;
    public static final String Lista_PotenziamentiDefault = "";
    public static final Boolean Utente_Sincronizzazione_Default = false;
    public static final Boolean FreeXP_FaceBook_Default = false;
    public static final Boolean FreeXP_Twitter_Default = false;
    public static final Boolean FreeXP_Google_Default = false;
    public static final Boolean FreeXP_YouTube_Default = false;
    public static final Boolean FreeXP_DataBot_Default = false;
    public static final Boolean FreeXP_AstroBot_Default = false;
    public static final Boolean FreeXP_LoveBot_Default = false;
    public static final Boolean FreeXP_JokeBot_Default = false;
    public static final Boolean FreeXP_FitBot_Default = false;
    public static final Boolean FreeXP_FaceBot_Default = false;

    /**
     * Every call opens the same file by name, so all callers share one store.
     */
    private static SharedPreferences preferenze(Context context) {
        return context.getSharedPreferences("appSettings", Context.MODE_PRIVATE);
    }

    public static String getset_stringa(Context context, String chiave, String predefinito, boolean scrivi, String valore) {
        // commit writes before returning, so the read on the next line sees the new value.
        if (scrivi) preferenze(context).edit().putString(chiave, valore).commit();
        return preferenze(context).getString(chiave, predefinito);
    }

    public static int getset_integer(Context context, String chiave, int predefinito, boolean scrivi, int valore) {
        if (scrivi) preferenze(context).edit().putInt(chiave, valore).commit();
        return preferenze(context).getInt(chiave, predefinito);
    }

    /**
     * Both Boolean arguments are unboxed, so a null passed where it is used fails.
     */
    public static boolean getset_boolean(Context context, String chiave, Boolean predefinito, boolean scrivi, Boolean valore) {
        if (scrivi) preferenze(context).edit().putBoolean(chiave, valore).commit();
        return preferenze(context).getBoolean(chiave, predefinito);
    }
}
