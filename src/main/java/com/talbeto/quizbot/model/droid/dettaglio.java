/*
 * Pairs a title with a description; the constructor's first argument becomes titolo.
 */
package com.talbeto.quizbot.model.droid;

public class dettaglio {

    public String titolo;
    public String descrizione;

    public dettaglio(String valore, String descrizione) {
        super();
        this.titolo = valore;
        this.descrizione = descrizione;
    }


}
