package com.talbeto.quizbot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbeto.quizbot.R;
import com.talbeto.quizbot.model.droid.CartaDossier;
import com.talbeto.quizbot.model.droid.Utility;

import java.util.ArrayList;

/**
 * A card of the dossier: its image (the drawable named by url_immagine), title and type.
 */
public class adapterSelezioneCarta extends ArrayAdapter<CartaDossier> {

    public adapterSelezioneCarta(Context context, int resource, ArrayList<CartaDossier> carte) {
        super(context, resource, carte);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View riga = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.riga_lista, parent, false);
        CartaDossier carta = getItem(position);
        ((ImageView) riga.findViewById(R.id.img)).setImageResource(Utility.getDrawableDaChiaveRisorsaFile(carta.url_immagine, getContext()));
        ((TextView) riga.findViewById(R.id.lblTitolo)).setText(carta.titolo);
        ((TextView) riga.findViewById(R.id.lblDescrizione)).setText(carta.tipo);
        return riga;
    }
}
