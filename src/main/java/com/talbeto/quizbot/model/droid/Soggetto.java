/*
 * Base for quiz subjects: its constructor calls the subclass hooks to fill the common fields, then
 * draws three distinct clue numbers that subclasses turn into cards. The hooks run before any
 * subclass constructor body, so they can only return constants or read inherited state.
 */
package com.talbeto.quizbot.model.droid;

import java.util.ArrayList;

// classe base estesa dalle singole categorie di soggetti

public abstract class Soggetto {

    // attributi comuni
    public int id;
    public String descrizione;
    public String immagine;
    public ArrayList<CartaDossier> listaIndizi;
    public String parola;
    public tipoCategoria tipo;
    public int numIndizi;
    public boolean usaLettereCulturaLocale;
    public ArrayList<Integer> combinazioneIndizi; // numero degli indizi usati per la generazione

    public Soggetto() {
        this.id = setID();
        this.usaLettereCulturaLocale = setUsaCulturaLocale();
        this.numIndizi = setNumIndizi();
        // Must follow setNumIndizi, because generaIndizio reads numIndizi.
        this.combinazioneIndizi = getCombinazioneIndizi();
        this.tipo = getTipoCategoria();
    }

    public abstract int setID();

    public abstract String getParola();

    public abstract tipoCategoria getTipoCategoria();

    public abstract String getDescrizione();

    public abstract String getImmagine();

    public abstract int setNumIndizi();

    public abstract ArrayList<CartaDossier> getIndizi();

    public abstract boolean setUsaCulturaLocale();

    public int generaIndizio() {
        // numero minimo: 1
        // numero massimo + 1
        return Utility.getNumero(1, this.numIndizi + 1);
    }

    public ArrayList<Integer> getCombinazioneIndizi() {
        ArrayList<Integer> combinazioneIndizi = new ArrayList<Integer>();

        // genero casualmente 3 indizi (duplicati esclusi)

        while (combinazioneIndizi.size() != 3) {
            int indizio = generaIndizio();
            if (!combinazioneIndizi.contains(indizio)) combinazioneIndizi.add(indizio);
        }

        return combinazioneIndizi;
    }

}
