package com.talbeto.quizbot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A leaderboard row: position and player, then country and score.
 */
public class adapterUtenteScore extends ArrayAdapter<utenteScore> {

    public adapterUtenteScore(Context context, int resource, ArrayList<utenteScore> elenco) {
        super(context, resource, elenco);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View riga = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.riga_lista, parent, false);
        utenteScore punteggio = getItem(position);
        ((TextView) riga.findViewById(R.id.lblTitolo)).setText(punteggio.posizione + ". " + punteggio.utente);
        ((TextView) riga.findViewById(R.id.lblDescrizione)).setText(punteggio.paese + " - " + punteggio.score);
        riga.findViewById(R.id.img).setVisibility(View.GONE);
        return riga;
    }
}
