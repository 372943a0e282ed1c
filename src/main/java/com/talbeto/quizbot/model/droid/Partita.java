/*
 * Sets up one quiz game: it pools every subject from ten categories, draws 18 distinct random
 * positions into that pool, and turns the first few of them into Dossier objects. For levels 1 to
 * 5, an unranked game gets five dossiers whose first constructor argument follows a fixed pattern
 * per level. A ranked game instead gets 8 to 15 dossiers, with the first argument drawn at random
 * within a range set by the level. The score starts at zero and the selected dossier at index 0;
 * the other int counters keep Java's default of zero.
 */
package com.talbeto.quizbot.model.droid;

import android.content.Context;

import java.util.ArrayList;
import java.util.Random;

public class Partita {
    public int punteggio;
    public int numTentativiRimasti;
    public int livelloDifficoltà;
    public ArrayList<Dossier> listaDossier;
    public Boolean partitaClassificata;
    public int numDossierIndovinati;
    public int numDossierSbagliati;
    public int numAiutiUsati;
    /**
     * Index into listaDossier of the current dossier; set to 0 at the end of construction.
     */
    public int dossierSelezionato;
    Random ran = new Random();
    Context context;
    /**
     * Full subject pool from generaSoggetti, in category order.
     */
    ArrayList<Soggetto> listaSoggetti;
    /**
     * Holds 18 distinct positions into listaSoggetti in draw order; dossier i uses entry i, which
     * caps a game at 18 dossiers.
     */
    ArrayList<Integer> listaIDSoggetti;

    /**
     * partitaClassificata is a Boolean that the negation below unboxes, so passing null throws
     * NullPointerException. Levels other than 1 to 5 match no case and leave listaDossier empty.
     */
    public Partita(int livelloDifficoltà, Boolean partitaClassificata,Context context) {
        this.context=context;
        listaDossier=new ArrayList<>();
        this.livelloDifficoltà=livelloDifficoltà;
        this.partitaClassificata=partitaClassificata;
        punteggio=0;
        // Must follow the context assignment, since the category factories build their subjects
        // through context.
        listaSoggetti= generaSoggetti();
        listaIDSoggetti = new ArrayList<>();
        // Rejection sampling: duplicates are discarded and the draw repeats, so the loop ends only
        // once 18 different values have come up; a range yielding fewer than 18 distinct values
        // would never finish.
        while (listaIDSoggetti.size()<18) {
            int numero = Utility.getNumero(0, listaSoggetti.size());
            if (!listaIDSoggetti.contains(numero)) {
                listaIDSoggetti.add(numero);
            }
        }
        if (!partitaClassificata) {
            // The first argument for each of the five dossiers per level: level 1 gives 1,1,1,2,2;
            // level 2 gives 1,2,2,2,3; level 3 gives 2,3,3,3,4; level 4 gives 3,4,4,4,5; level 5
            // gives 4,4,4,5,5.
            switch (livelloDifficoltà) {
                case 1: {
                    Dossier dossier1 = new Dossier(1, this.context,listaSoggetti.get(listaIDSoggetti.get(0)));
                    Dossier dossier2 = new Dossier(1, this.context,listaSoggetti.get(listaIDSoggetti.get(1)));
                    Dossier dossier3 = new Dossier(1, this.context,listaSoggetti.get(listaIDSoggetti.get(2)));
                    Dossier dossier4 = new Dossier(2, this.context,listaSoggetti.get(listaIDSoggetti.get(3)));
                    Dossier dossier5 = new Dossier(2, this.context,listaSoggetti.get(listaIDSoggetti.get(4)));
                    listaDossier.add(dossier1);
                    listaDossier.add(dossier2);
                    listaDossier.add(dossier3);
                    listaDossier.add(dossier4);
                    listaDossier.add(dossier5);
                    break;
                }
                case 2: {
                    Dossier dossier1 = new Dossier(1, this.context,listaSoggetti.get(listaIDSoggetti.get(0)));
                    Dossier dossier2 = new Dossier(2, this.context,listaSoggetti.get(listaIDSoggetti.get(1)));
                    Dossier dossier3 = new Dossier(2, this.context,listaSoggetti.get(listaIDSoggetti.get(2)));
                    Dossier dossier4 = new Dossier(2, this.context,listaSoggetti.get(listaIDSoggetti.get(3)));
                    Dossier dossier5 = new Dossier(3, this.context,listaSoggetti.get(listaIDSoggetti.get(4)));
                    listaDossier.add(dossier1);
                    listaDossier.add(dossier2);
                    listaDossier.add(dossier3);
                    listaDossier.add(dossier4);
                    listaDossier.add(dossier5);
                    break;
                }
                case 3: {
                    Dossier dossier1 = new Dossier(2, this.context,listaSoggetti.get(listaIDSoggetti.get(0)));
                    Dossier dossier2 = new Dossier(3, this.context,listaSoggetti.get(listaIDSoggetti.get(1)));
                    Dossier dossier3 = new Dossier(3, this.context,listaSoggetti.get(listaIDSoggetti.get(2)));
                    Dossier dossier4 = new Dossier(3, this.context,listaSoggetti.get(listaIDSoggetti.get(3)));
                    Dossier dossier5 = new Dossier(4, this.context,listaSoggetti.get(listaIDSoggetti.get(4)));
                    listaDossier.add(dossier1);
                    listaDossier.add(dossier2);
                    listaDossier.add(dossier3);
                    listaDossier.add(dossier4);
                    listaDossier.add(dossier5);
                    break;
                }
                case 4: {
                    Dossier dossier1 = new Dossier(3, this.context,listaSoggetti.get(listaIDSoggetti.get(0)));
                    Dossier dossier2 = new Dossier(4, this.context,listaSoggetti.get(listaIDSoggetti.get(1)));
                    Dossier dossier3 = new Dossier(4, this.context,listaSoggetti.get(listaIDSoggetti.get(2)));
                    Dossier dossier4 = new Dossier(4, this.context,listaSoggetti.get(listaIDSoggetti.get(3)));
                    Dossier dossier5 = new Dossier(5, this.context,listaSoggetti.get(listaIDSoggetti.get(4)));
                    listaDossier.add(dossier1);
                    listaDossier.add(dossier2);
                    listaDossier.add(dossier3);
                    listaDossier.add(dossier4);
                    listaDossier.add(dossier5);
                    break;
                }
                case 5: {
                    Dossier dossier1 = new Dossier(4, this.context,listaSoggetti.get(listaIDSoggetti.get(0)));
                    Dossier dossier2 = new Dossier(4, this.context,listaSoggetti.get(listaIDSoggetti.get(1)));
                    Dossier dossier3 = new Dossier(4, this.context,listaSoggetti.get(listaIDSoggetti.get(2)));
                    Dossier dossier4 = new Dossier(5, this.context,listaSoggetti.get(listaIDSoggetti.get(3)));
                    Dossier dossier5 = new Dossier(5, this.context,listaSoggetti.get(listaIDSoggetti.get(4)));
                    listaDossier.add(dossier1);
                    listaDossier.add(dossier2);
                    listaDossier.add(dossier3);
                    listaDossier.add(dossier4);
                    listaDossier.add(dossier5);
                    break;
                }
            }
        } else {
            //partita classificata
            switch (livelloDifficoltà) {
                // Ranked counts rise with level as 8, 10, 12, 14, 15, all within the 18 drawn
                // positions; the last two numbers bound the random first argument, e.g. level 2
                // draws it via Utility.getNumero(2, 3).
                case 1:{
                    generaElencoDossierCompetitivi(8,1,2);
                    break;
                }
                case 2:{
                    generaElencoDossierCompetitivi(10,2,3);
                    break;
                }
                case 3:{
                    generaElencoDossierCompetitivi(12,3,3);
                    break;
                }
                case 4:{
                    generaElencoDossierCompetitivi(14,3,4);
                    break;
                }
                case 5:{
                    generaElencoDossierCompetitivi(15,4,5);
                    break;
                }
            }
        }
        // Points at the first dossier; with an unmatched level the list is empty and index 0 has
        // no dossier.
        dossierSelezionato= 0;
    }

    /**
     * Appends each category's subjects in a fixed order, so each category fills one contiguous
     * block of positions in the pool; Nazione contributes fifty objects built during this call.
     */
    private ArrayList<Soggetto> generaSoggetti() {
        ArrayList<Soggetto> soggetti = new ArrayList<>();
        soggetti.addAll(Animale.getListaAnimali(context));
        soggetti.addAll(Nazione.getListaNazione(context));
        soggetti.addAll(Citta.getListaCitta(context));
        soggetti.addAll(PersonaggioStoria.getListaPersonaggioStoria(context));
        soggetti.addAll(Natura.getListaNatura(context));
        soggetti.addAll(PersonaggioInventato.getListaPersonaggioInventato(context));
        soggetti.addAll(PersonaggioSpettacolo.getListaPersonaggioSpettacolo(context));
        soggetti.addAll(Sport.getListaSport(context));
        soggetti.addAll(Brand.getListaBrand(context));
        soggetti.addAll(Band.getListaBand(context));
        return soggetti;
    }

    /**
     * Appends numeroDossier dossiers using positions 0 to numeroDossier-1 of listaIDSoggetti, so a
     * numeroDossier above 18 throws IndexOutOfBoundsException. Because the method is public, a
     * second call reuses the same first positions and appends the same subjects again.
     */
    public void generaElencoDossierCompetitivi(int numeroDossier, int minimo, int massimo){
        for (int i=0;i<numeroDossier;i++) {
            // Each dossier gets its own independent draw, so the mix varies between ranked games,
            // e.g. level 1 may yield any sequence of values returned by getNumero(1, 2).
            Dossier dossier = new Dossier(Utility.getNumero(minimo,massimo), this.context,listaSoggetti.get(listaIDSoggetti.get(i)));
            listaDossier.add(dossier);
        }

    }

}
