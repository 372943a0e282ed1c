/*
 * Turns numeric clue codes into an animal subject for a guessing game, built from Android string
 * resources. The constructor resolves each code to a resource key through Utility and stores the
 * text. It then fills the inherited image, clue list, description and answer by calling its own
 * getters. For that reason context and id must be set before any lookup. getIndizi turns the
 * stored text into dossier cards. getListaAnimali is the fixed catalogue of fifty animals.
 */
package com.talbeto.quizbot.model.droid;

import android.content.Context;

import com.talbeto.quizbot.R;

import java.util.ArrayList;

/**
 * One answer in the animal category, holding seven clue texts fetched once at construction.
 */
public class Animale extends Soggetto{
    /**
     * Used by every getter that reads resources, so it must be assigned before anything else in
     * the constructor.
     */
    Context context;

    /**
     * Resolved answer text; it holds the same string later stored in parola.
     */
    public String nome;
    public String classe;
    public String habitat;
    public String dieta;
    public String gestazione;
    public String vitamedia;
    public String lunghezza;
    public String massa;

    /**
     * Each indizioN is an index into the resource keys for clue N, not the clue text itself. For
     * example, indizio1 = 3 makes classe the value of key "dom_animale_indizio_1_val_3".
     */
    public Animale(int id, int indizio1, int indizio2, int indizio3, int indizio4, int indizio5, int indizio6, int indizio7, Context context) {
        // Set first because getParola and the clue lookups below all go through this context.
        this.context = context;

        this.id = id;
        // Depends on id being assigned on the previous line, since the answer key is
        // "dom_animale_risposta_" followed by id.
        this.nome = getParola();

        this.classe = Utility.getValoreDaChiaveRisorsaFile("dom_animale_indizio_1_val_" + String.valueOf(indizio1), this.context);
        this.habitat = Utility.getValoreDaChiaveRisorsaFile("dom_animale_indizio_2_val_" + String.valueOf(indizio2), this.context);
        this.dieta = Utility.getValoreDaChiaveRisorsaFile("dom_animale_indizio_3_val_" + String.valueOf(indizio3), this.context);
        this.gestazione = Utility.getValoreDaChiaveRisorsaFile("dom_animale_indizio_4_val_" + String.valueOf(indizio4), this.context);
        this.vitamedia = Utility.getValoreDaChiaveRisorsaFile("dom_animale_indizio_5_val_" + String.valueOf(indizio5), this.context);
        this.lunghezza = Utility.getValoreDaChiaveRisorsaFile("dom_animale_indizio_6_val_" + String.valueOf(indizio6), this.context);
        this.massa = Utility.getValoreDaChiaveRisorsaFile("dom_animale_indizio_7_val_" + String.valueOf(indizio7), this.context);

        // The order here matters only in that getIndizi reads the seven clue fields, so they are
        // filled above before it runs.
        this.immagine = getImmagine();
        this.listaIndizi = getIndizi();
        this.descrizione = getDescrizione();
        this.parola = getParola();
    }

    @Override
    public int setID() {
        return id;
    }

    @Override
    public String getParola() {
        // Each call does a fresh resource lookup; the constructor calls this twice, for nome and
        // for parola.
        String param = "dom_animale_risposta_";
        return Utility.getValoreDaChiaveRisorsaFile(param + String.valueOf(id), context);
    }

    @Override
    public tipoCategoria getTipoCategoria() {
        return tipoCategoria.animale;
    }

    @Override
    public String getDescrizione(){
        // Returns the same description text that getIndizi uses on its leading category card.
        return context.getString(R.string.categoria_animale_descrizione);
    }

    @Override
    public ArrayList<CartaDossier> getIndizi() {
        ArrayList<CartaDossier> indizi = new ArrayList<>();

        // Category card: the category name, its label, and the description with an explanatory
        // suffix in parentheses. It uses the category image and an empty final argument.
        indizi.add(new CartaDossier(
                context.getString(R.string.categoria_animale),
                context.getString(R.string.categoria_etichetta),
                context.getString(R.string.categoria_animale_descrizione) + " (" + context.getString(R.string.categoria_spiegazione_parola) + ")",
                "carta_animale",
                ""));

        // Iterates the inherited combinazioneIndizi as it stands when this method runs; the
        // constructor calls it once, so the clue order is fixed then.
        for (int indizio : combinazioneIndizi) {
            String tipologiaIndizio = "";
            String etichettaIndizio = "";
            String testoIndizio = "";
            String immagineIndizio = "";

            // Every clue card passes this same string as its first argument, whichever case is
            // taken.
            String tipologia = context.getString(R.string.carta_tipologia_indizio);
            // A value outside 1 to 7 matches no case. It still adds a card, with tipologia set and
            // the other four strings left empty.
            switch (indizio)
            {
                case 1:
                    // Text is the uppercased label, a colon, then the resolved value. For code 1
                    // it reads like "LABEL: " followed by classe.
                    testoIndizio = (context.getString(R.string.dom_animale_eti_indizio_1)).toUpperCase() + ": " + classe;
                    tipologiaIndizio = context.getString(R.string.carta_tipologia_indizio);
                    etichettaIndizio = context.getString(R.string.dom_animale_eti_indizio_1);
                    immagineIndizio = "carta_consiglio";
                    break;
                case 2:
                    testoIndizio = (context.getString(R.string.dom_animale_eti_indizio_2)).toUpperCase() + ": " + habitat;
                    tipologiaIndizio = context.getString(R.string.carta_tipologia_indizio);
                    etichettaIndizio = context.getString(R.string.dom_animale_eti_indizio_2);
                    immagineIndizio = "carta_consiglio";
                    break;
                case 3:
                    testoIndizio = (context.getString(R.string.dom_animale_eti_indizio_3)).toUpperCase() + ": " + dieta;
                    tipologiaIndizio = context.getString(R.string.carta_tipologia_indizio);
                    etichettaIndizio = context.getString(R.string.dom_animale_eti_indizio_3);
                    immagineIndizio = "carta_consiglio";
                    break;
                case 4:
                    testoIndizio = (context.getString(R.string.dom_animale_eti_indizio_4)).toUpperCase() + ": " + gestazione;
                    tipologiaIndizio = context.getString(R.string.carta_tipologia_indizio);
                    etichettaIndizio = context.getString(R.string.dom_animale_eti_indizio_4);
                    immagineIndizio = "carta_consiglio";
                    break;
                case 5:
                    testoIndizio = (context.getString(R.string.dom_animale_eti_indizio_5)).toUpperCase() + ": " + vitamedia;
                    tipologiaIndizio = context.getString(R.string.carta_tipologia_indizio);
                    etichettaIndizio = context.getString(R.string.dom_animale_eti_indizio_5);
                    immagineIndizio = "carta_consiglio";
                    break;
                case 6:
                    testoIndizio = (context.getString(R.string.dom_animale_eti_indizio_6)).toUpperCase() + ": " + lunghezza;
                    tipologiaIndizio = context.getString(R.string.carta_tipologia_indizio);
                    etichettaIndizio = context.getString(R.string.dom_animale_eti_indizio_6);
                    immagineIndizio = "carta_consiglio";
                    break;
                case 7:
                    testoIndizio = (context.getString(R.string.dom_animale_eti_indizio_7)).toUpperCase() + ": " + massa;
                    tipologiaIndizio = context.getString(R.string.carta_tipologia_indizio);
                    etichettaIndizio = context.getString(R.string.dom_animale_eti_indizio_7);
                    immagineIndizio = "carta_consiglio";
                    break;
            }
            // Argument order differs from the category card above: the clue label goes last, and
            // the image goes fourth.
            indizi.add(new CartaDossier(tipologia, tipologiaIndizio, testoIndizio, immagineIndizio, etichettaIndizio));

        }

        return indizi;
    }

    /**
     * Builds a new list on each call, which means fifty constructions and all their resource
     * lookups. Each row is id followed by the seven clue codes in the constructor's order. Row 1,
     * for instance, gives id 1, classe from val_3 and habitat from val_5.
     */
    public static ArrayList<Animale> getListaAnimali(final Context context) {
        ArrayList<Animale> listaAnimali = new ArrayList<>();
        listaAnimali.add(new Animale(1,3,5,3,3,5,5,7,context));
        listaAnimali.add(new Animale(2,5,8,1,1,10,1,1,context));
        listaAnimali.add(new Animale(3,4,4,3,2,6,2,4,context));
        // Animals 4 and 5 share the same seven clue codes, so only their answers, looked up by id,
        // tell them apart.
        listaAnimali.add(new Animale(4,5,8,2,1,1,1,1,context));
        listaAnimali.add(new Animale(5,5,8,2,1,1,1,1,context));
        listaAnimali.add(new Animale(6,1,4,2,3,8,2,6,context));
        listaAnimali.add(new Animale(7,5,4,2,1,2,6,10,context));
        listaAnimali.add(new Animale(8,2,1,2,1,3,1,10,context));
        listaAnimali.add(new Animale(9,1,8,3,2,3,2,5,context));
        listaAnimali.add(new Animale(10,1,4,2,3,6,3,8,context));
        listaAnimali.add(new Animale(11,3,3,3,2,4,3,5,context));
        listaAnimali.add(new Animale(12,2,1,1,1,7,6,10,context));
        listaAnimali.add(new Animale(13,3,5,3,2,9,5,8,context));
        listaAnimali.add(new Animale(14,1,8,3,2,5,6,10,context));
        listaAnimali.add(new Animale(15,6,4,3,1,4,1,10,context));
        listaAnimali.add(new Animale(16,1,7,2,2,6,3,6,context));
        listaAnimali.add(new Animale(17,1,3,2,4,6,5,8,context));
        listaAnimali.add(new Animale(18,7,1,3,1,5,1,10,context));
        listaAnimali.add(new Animale(19,1,5,1,3,8,3,7,context));
        listaAnimali.add(new Animale(20,1,9,3,2,6,3,6,context));
        listaAnimali.add(new Animale(21,1,9,3,3,6,3,7,context));
        listaAnimali.add(new Animale(22,1,8,2,3,7,4,3,context));
        listaAnimali.add(new Animale(23,1,9,3,2,5,3,6,context));
        listaAnimali.add(new Animale(24,1,2,3,2,5,3,7,context));
        listaAnimali.add(new Animale(25,3,3,3,2,5,6,10,context));
        listaAnimali.add(new Animale(26,5,5,3,2,1,1,1,context));
        listaAnimali.add(new Animale(27,1,4,2,3,6,4,8,context));
        listaAnimali.add(new Animale(28,1,1,3,4,6,5,9,context));
        listaAnimali.add(new Animale(29,4,9,3,1,3,2,4,context));
        listaAnimali.add(new Animale(30,2,1,3,2,9,2,10,context));
        listaAnimali.add(new Animale(31,4,5,1,1,9,2,10,context));
        listaAnimali.add(new Animale(32,4,9,1,1,6,3,5,context));
        listaAnimali.add(new Animale(33,4,7,3,2,7,2,3,context));
        listaAnimali.add(new Animale(34,1,4,1,2,5,3,6,context));
        listaAnimali.add(new Animale(35,1,6,3,3,6,4,8,context));
        listaAnimali.add(new Animale(36,7,1,3,1,5,6,10,context));
        listaAnimali.add(new Animale(37,3,9,3,2,8,5,1,context));
        listaAnimali.add(new Animale(38,1,9,1,2,3,2,5,context));
        listaAnimali.add(new Animale(39,1,2,2,4,8,4,10,context));
        listaAnimali.add(new Animale(40,6,8,3,5,6,1,1,context));
        listaAnimali.add(new Animale(41,8,3,3,4,5,1,1,context));
        listaAnimali.add(new Animale(42,1,8,2,2,5,3,7,context));
        listaAnimali.add(new Animale(43,7,1,3,1,4,3,7,context));
        listaAnimali.add(new Animale(44,8,5,3,2,6,1,1,context));
        listaAnimali.add(new Animale(45,1,9,3,2,6,4,7,context));
        listaAnimali.add(new Animale(46,4,5,1,1,6,2,2,context));
        listaAnimali.add(new Animale(47,3,1,1,2,9,1,8,context));
        listaAnimali.add(new Animale(48,3,4,3,2,5,2,4,context));
        listaAnimali.add(new Animale(49,7,1,3,4,9,1,3,context));
        listaAnimali.add(new Animale(50,8,4,3,1,3,1,1,context));
        return listaAnimali;
    }

    @Override
    public String getImmagine() {
        return "carta_animale";
    }

    @Override
    public int setNumIndizi() {
        // Matches the seven clue fields and the seven switch cases in getIndizi.
        return 7;
    }

    @Override
    public boolean setUsaCulturaLocale() {
        return true;
    }

}
