/*
 * Shows each dossier card as a row with the drawable found from its url_immagine key, its title
 * and its type.
 */
package com.talbeto.quizbot.adapter;

import android.content.Context;

import com.talbeto.quizbot.model.droid.CartaDossier;
import com.talbeto.quizbot.model.droid.Utility;

import java.util.ArrayList;

/**
 * A card of the dossier: its image (the drawable named by url_immagine), title and type.
 */
public class adapterSelezioneCarta extends adapterRiga<CartaDossier> {

    /**
     * The resource argument is ignored; rows always use the base class layout.
     */
    public adapterSelezioneCarta(Context context, int resource, ArrayList<CartaDossier> carte) {
        super(context, carte);
    }

    @Override
    protected int immagine(CartaDossier carta) {
        return Utility.getDrawableDaChiaveRisorsaFile(carta.url_immagine, getContext());
    }

    @Override
    protected String titolo(CartaDossier carta) {
        return carta.titolo;
    }

    @Override
    protected String descrizione(CartaDossier carta) {
        return carta.tipo;
    }
}
