/*
 * Shows leaderboard entries as text-only rows, the title built from position and player, the
 * description from country and score.
 */
package com.talbeto.quizbot;

import android.content.Context;

import com.talbeto.quizbot.adapter.adapterRiga;

import java.util.ArrayList;

/**
 * A leaderboard row: position and player, then country and score.
 */
public class adapterUtenteScore extends adapterRiga<utenteScore> {

    /**
     * The resource argument is ignored; rows always use the base class layout.
     */
    public adapterUtenteScore(Context context, int resource, ArrayList<utenteScore> elenco) {
        super(context, elenco);
    }

    @Override
    protected int immagine(utenteScore punteggio) {
        return 0;
    }

    @Override
    protected String titolo(utenteScore punteggio) {
        // Example: position 3 for a player named Ann gives "3. Ann".
        return punteggio.posizione + ". " + punteggio.utente;
    }

    @Override
    protected String descrizione(utenteScore punteggio) {
        return punteggio.paese + " - " + punteggio.score;
    }
}
