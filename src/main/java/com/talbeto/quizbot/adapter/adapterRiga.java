/*
 * Base list adapter for rows of one shared layout. Subclasses supply only the image resource,
 * title and description for an item; getView inflates or reuses the row and fills its three views
 * from them.
 */
package com.talbeto.quizbot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbeto.quizbot.R;

import java.util.List;

/**
 * A list row of riga_lista: an image (none when immagine gives 0), a title and a description.
 */
public abstract class adapterRiga<T> extends ArrayAdapter<T> {

    public adapterRiga(Context context, List<T> elementi) {
        // Resource 0 is passed because getView inflates riga_lista itself and never uses the
        // ArrayAdapter resource.
        super(context, 0, elementi);
    }

    protected abstract int immagine(T elemento);

    protected abstract String titolo(T elemento);

    protected abstract String descrizione(T elemento);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is refilled rather than inflated again; all three views are set on every
        // call, so no value from a previous item remains.
        View riga = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.riga_lista, parent, false);
        T elemento = getItem(position);
        ImageView img = (ImageView) riga.findViewById(R.id.img);
        img.setImageResource(immagine(elemento));
        // Resource 0 means no image: the view is hidden and takes no space, and it is shown again
        // when a reused row gets a real image.
        img.setVisibility(immagine(elemento) == 0 ? View.GONE : View.VISIBLE);
        ((TextView) riga.findViewById(R.id.lblTitolo)).setText(titolo(elemento));
        ((TextView) riga.findViewById(R.id.lblDescrizione)).setText(descrizione(elemento));
        return riga;
    }
}
