package com.talbeto.quizbot.model.droid;

/**
 * Classe per la gestione delle carte della natura ed indizio nel dossier
 */


public class CartaDossier {

    /**
     * Always stored upper-case by the constructor.
     */
    public String titolo;
    public String tipo;
    public String id_indizio;
    public String descrizione;
    public String url_immagine;
    public String chiave;

    /**
     * Costruttore della classe in cui indico gli attributi
     *
     * @param titoloCarta              titolo della carta
     * @param tipo                        Tipologia di carta (Natura DomAnda, Indizio)
     * @param descrizione              testo della carta
     * @param url_immagine             url immagine associata alla carta
     * @param chiave                    chiave della carta
     */
    public CartaDossier(String titoloCarta, String tipo,
                        String descrizione, String url_immagine, String chiave) {

        this.tipo = tipo;
        this.chiave = chiave;
        // Upper-cased here so every card title looks the same; a null title throws.
        this.titolo = titoloCarta.toUpperCase();
        // The other fields are stored as given, and null is allowed.
        this.descrizione = descrizione;
        this.url_immagine = url_immagine;

    }
}
