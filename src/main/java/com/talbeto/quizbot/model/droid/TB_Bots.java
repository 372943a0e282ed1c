/*
 * Maps a bot record with Gson: each field is a String whose JSON key is the same as its field
 * name, including the numeric-looking xp counters.
 */
package com.talbeto.quizbot.model.droid;

import com.google.gson.annotations.SerializedName;

public class TB_Bots {

    /**
     * Empty no-argument constructor that Gson can use when it creates instances.
     */
    public TB_Bots()
    {

    }
    @SerializedName("id")
    public String id;
    @SerializedName("xp_attuale")
    public String xp_attuale;
    @SerializedName("xp_utilizzata")
    public String xp_utilizzata;
    @SerializedName("xp_comprata")
    public String xp_comprata;
    @SerializedName("potenziamenti")
    public String potenziamenti;
    @SerializedName("app")
    public String app;
    @SerializedName("password")
    public String password;
    @SerializedName("data_sincronizzazione")
    public String data_sincronizzazione;

}
