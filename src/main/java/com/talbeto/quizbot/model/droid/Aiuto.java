/*
 * Describes one help by its type, with the XP price and display name the constructor picks for
 * that type. Names come from string resources through MainActivity.context, so that context must
 * be set before any help is built.
 */
package com.talbeto.quizbot.model.droid;

import com.talbeto.quizbot.MainActivity;
import com.talbeto.quizbot.R;

/**
 * A help offered during a game: its type, its XP cost (the video help is free) and the name its
 * row shows.
 */
public class Aiuto {

    public tipoAiuto tipo;
    public int prezzo;
    public String nome;

    public Aiuto(tipoAiuto tipo) {
        this.tipo = tipo;
        int idNome;
        switch (tipo) {
            // Prices: hide wrong letters 40, first or last slot 20, middle slot 30; any other type
            // falls to the default below.
            case nascondiLettereSbagliate:
                prezzo = 40;
                idNome = R.string.strumento_aiuto_nascondi_lettere;
                break;
            case scopriCasellaIniziale:
                prezzo = 20;
                idNome = R.string.strumento_aiuto_casella_iniziale;
                break;
            case scopriCasellaFinale:
                prezzo = 20;
                idNome = R.string.strumento_aiuto_casella_finale;
                break;
            case scopriCasellaCentrale:
                prezzo = 30;
                idNome = R.string.strumento_aiuto_casella_centrale;
                break;
            // Every type not listed, such as the video help, costs 0 and takes the video title.
            default:
                prezzo = 0;
                idNome = R.string.strumento_aiuto_videoxp_titolo;
                break;
        }
        this.nome = MainActivity.context.getString(idNome);
    }
}
