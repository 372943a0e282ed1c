/*
 * Shows each help as a text-only row with its name and its XP price, or the free label when the
 * price is 0.
 */
package com.talbeto.quizbot.adapter;

import android.content.Context;

import com.talbeto.quizbot.R;
import com.talbeto.quizbot.model.droid.Aiuto;

import java.util.ArrayList;

/**
 * A help of the help dialog: its name and its XP price.
 */
public class adapterSelezioneAiuto extends adapterRiga<Aiuto> {

    /**
     * The resource argument is ignored; the base class inflates its own row layout.
     */
    public adapterSelezioneAiuto(Context context, int resource, ArrayList<Aiuto> aiuti) {
        super(context, aiuti);
    }

    @Override
    protected int immagine(Aiuto aiuto) {
        return 0;
    }

    @Override
    protected String titolo(Aiuto aiuto) {
        return aiuto.nome;
    }

    @Override
    protected String descrizione(Aiuto aiuto) {
        // Example: a price of 40 shows "40 XP"; the video help, priced 0, shows the free string.
        return aiuto.prezzo > 0 ? aiuto.prezzo + " XP" : getContext().getString(R.string.aiuto_gratis);
    }
}
