package com.talbeto.quizbot;

/**
 * One entry of the leaderboard as PageClassifica lists it.
 */
public class utenteScore {
    public Integer score;
    public String id;
    public String paese;
    public String utente;
    public String id_dispositivo;
    /**
     * Unlike score, posizione is a primitive and starts at 0.
     */
    public int posizione;
}
