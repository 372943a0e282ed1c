package com.talbeto.quizbot;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * One leaderboard row of the remote table, mapped by Gson like TB_Bots.
 */
public class TB_HallOfFame {

    /**
     * Gson builds rows through this empty constructor.
     */
    public TB_HallOfFame() {
    }

    @SerializedName("id")
    public String Id;
    @SerializedName("score")
    public Integer Score;
    @SerializedName("paese")
    public String Paese;
    @SerializedName("utente")
    public String Utente;
    @SerializedName("id_dispositivo")
    public String Id_Dispositivo;
    @SerializedName("data")
    public Date Data;
    @SerializedName("app")
    public String App;
}
