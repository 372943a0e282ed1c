package com.talbeto.quizbot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talbeto.quizbot.R;
import com.talbeto.quizbot.model.droid.Aiuto;

import java.util.ArrayList;

/**
 * A help of the help dialog: its name and its XP price.
 */
public class adapterSelezioneAiuto extends ArrayAdapter<Aiuto> {

    public adapterSelezioneAiuto(Context context, int resource, ArrayList<Aiuto> aiuti) {
        super(context, resource, aiuti);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View riga = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.riga_lista, parent, false);
        Aiuto aiuto = getItem(position);
        ((TextView) riga.findViewById(R.id.lblTitolo)).setText(aiuto.nome);
        ((TextView) riga.findViewById(R.id.lblDescrizione)).setText(aiuto.prezzo > 0 ? aiuto.prezzo + " XP" : getContext().getString(R.string.aiuto_gratis));
        riga.findViewById(R.id.img).setVisibility(View.GONE);
        return riga;
    }
}
