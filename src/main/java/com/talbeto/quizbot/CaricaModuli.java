/*
 * Manages the user's XP points and power-ups on top of the app's stored settings and the store
 * item list. Owned power-ups live in one settings string of records "id;type;xp|".
 * getPotenziamentiUtente, ottiniListaCodiciPromozionaliUsati and verificaPotenziamenti parse that
 * string, and registraPotenziamento extends it. The XP balance, spent total and bought total are
 * separate integer settings, updated by the add, remove and sync methods and bounded above by the
 * shared SplashScreen.XP_CAP. Store entries take their prices from SplashScreen.listaOggettiStore,
 * which must be loaded before prices appear.
 */
package com.talbeto.quizbot;

import android.content.Context;

import com.talbeto.quizbot.model.droid.Utility;
import com.talbeto.quizbot.model.droid.elementoPotenziamento;
import com.talbeto.quizbot.model.droid.selezioneEspansione;
import com.talbeto.quizbot.model.droid.tipologia;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Random;

public class CaricaModuli {


    /**
     * Maps a purchased product id to the XP it grants, ignoring case, so "XP_500" and "xp_500"
     * both give 500; any other id gives 0, and a null id throws.
     */
    public static int getPuntiEspansioneAcquistata(String idPotenziamento)
    {

        int valore = 0;
        if(idPotenziamento.toLowerCase().equals("xp_500"))
        {
            return 500;
        }else if(idPotenziamento.toLowerCase().equals("xp_1000"))
        {
            return 1000;
        }else if(idPotenziamento.toLowerCase().equals("xp_2000"))
        {
            return 2000;
        }else if(idPotenziamento.toLowerCase().equals("xp_5000"))
        {
            return 5000;
        }
        return  valore;
    }

    /**
     * Splits the stored power-up string on "|" into records and each record on ";" into id, type
     * and xp; "grafica" and "comando" map to their types and any other text to codice. Records are
     * read only when the split yields at least two pieces, and Java drops the trailing empty
     * piece, so "a;grafica;5|" alone gives an empty list. A record with fewer than three fields,
     * or with a non-numeric xp, throws.
     */
    public static ArrayList<elementoPotenziamento> getPotenziamentiUtente(Context context)
    {

        ArrayList<elementoPotenziamento> listaPotenziamenti = new ArrayList<>();
        String listaStringa_Temp = appSettings.getset_stringa(context, "Lista_Potenziamenti", appSettings.Lista_PotenziamentiDefault, false, "");
        String[] serviziSelezionati = listaStringa_Temp.split("\\|");
        if(serviziSelezionati.length>1) {
            for (int i = 0; i < serviziSelezionati.length; i++) {
                String[] elementoServizi_temp = serviziSelezionati[i].split("\\;");
                String idPotenziamento = elementoServizi_temp[0];
                tipologia tipoPotenziamento = tipologia.codice;

                if(elementoServizi_temp[1].equals("grafica"))
                {
                    tipoPotenziamento = tipologia.grafica;
                }else if(elementoServizi_temp[1].equals("comando"))
                {
                    tipoPotenziamento = tipologia.comando;
                }else
                {
                    tipoPotenziamento = tipologia.codice;
                }

                int punti = Integer.parseInt(elementoServizi_temp[2]);
                elementoPotenziamento servizio_Objct = new elementoPotenziamento(idPotenziamento, tipoPotenziamento, punti);
                listaPotenziamenti.add(servizio_Objct);
            }
        }
        return listaPotenziamenti;
    }


    /**
     * Builds the four XP packs shown in the store (500, 1000, 2000 and 5000 XP). In the shared
     * description text, the placeholder XP_PRICE is replaced by each pack's amount, and that same
     * text serves as both the short and the extended description.
     */
    public static ArrayList<selezioneEspansione> inizializzaPotenziamenti(Context context)
    {
        ArrayList<selezioneEspansione> listaPotenziamenti = new ArrayList<>();
        String descrizioneEspansioneReference = context.getString(R.string.Espansione_XP_descrizione);

        // The price comes from getPrezzo, so before store items are loaded the title ends in "500
        // XP - " with nothing after it.
        listaPotenziamenti.add(new selezioneEspansione("XP_500",  "500 XP - " + getPrezzo("XP_500"), descrizioneEspansioneReference.replace("XP_PRICE", "500"), "store_xp500_small", descrizioneEspansioneReference.replace("XP_PRICE", "500"), "store_xp500_large", 500, ""));
        listaPotenziamenti.add(new selezioneEspansione("XP_1000", "1000 XP - " + getPrezzo("XP_1000"), descrizioneEspansioneReference.replace("XP_PRICE", "1000"), "store_xp1000_small", descrizioneEspansioneReference.replace("XP_PRICE", "1000"), "store_xp1000_large", 1000, ""));
        listaPotenziamenti.add(new selezioneEspansione("XP_2000", "2000 XP - " + getPrezzo("XP_2000"), descrizioneEspansioneReference.replace("XP_PRICE", "2000"), "store_xp2000_small", descrizioneEspansioneReference.replace("XP_PRICE", "2000"), "store_xp2000_large", 2000, ""));
        listaPotenziamenti.add(new selezioneEspansione("XP_5000", "5000 XP - " + getPrezzo("XP_5000"), descrizioneEspansioneReference.replace("XP_PRICE", "5000"), "store_xp5000_small", descrizioneEspansioneReference.replace("XP_PRICE", "5000"), "store_xp5000_large", 5000, ""));

        return listaPotenziamenti;
    }

    /**
     * Finds the price of the store item whose SKU matches the id, ignoring case, and stops at the
     * first match. It returns an empty string when the list is null or empty, when no SKU matches,
     * or when any exception is thrown during the search.
     */
    public static String getPrezzo(String idPotenziamento)
    {
        String prezzo = "";
        try {
            if (SplashScreen.listaOggettiStore != null && SplashScreen.listaOggettiStore.size() > 0) {
                for (int i = 0; i < SplashScreen.listaOggettiStore.size(); i++) {
                    if (idPotenziamento.toLowerCase().equals(SplashScreen.listaOggettiStore.get(i).getSku().toLowerCase())) {
                        prezzo =  SplashScreen.listaOggettiStore.get(i).getPrice();
                        break;
                    }
                }
            }
        }catch (Exception ex){}

        return prezzo;
    }

    /**
     * Looks up the resource key "Espansione_<id>_nome", e.g. "Espansione_XP_500_nome" for id
     * XP_500, through the static MainActivity.context. A result containing "_" is treated as
     * another key and looked up once more, one level only.
     */
    public static String getNomePotenziamento( String idPotenziamento)
    {
        String nomeAcquisto = Utility.getValoreDaChiaveRisorsaFile("Espansione_" + idPotenziamento + "_nome", MainActivity.context);
        if(nomeAcquisto.contains("_"))
        {
            nomeAcquisto = Utility.getValoreDaChiaveRisorsaFile(nomeAcquisto, MainActivity.context);
        }

        return nomeAcquisto;
    }

    /**
     * Same two-step lookup as getNomePotenziamento, on the key suffix "_descrizione".
     */
    public static String getDescrizionePotenziamento(String idPotenziamento)
    {

        String nomeAcquisto = Utility.getValoreDaChiaveRisorsaFile("Espansione_" + idPotenziamento + "_descrizione", MainActivity.context);
        if(nomeAcquisto.contains("_"))
        {
            nomeAcquisto = Utility.getValoreDaChiaveRisorsaFile(nomeAcquisto, MainActivity.context);
        }

        return nomeAcquisto;
    }

    /**
     * Same two-step lookup as getNomePotenziamento, on the key suffix "_descrizioneEstesa".
     */
    public static String getDescrizioneEstesaPotenziamento(String idPotenziamento)
    {

        String nomeAcquisto = Utility.getValoreDaChiaveRisorsaFile("Espansione_" + idPotenziamento + "_descrizioneEstesa", MainActivity.context);
        if(nomeAcquisto.contains("_"))
        {
            nomeAcquisto = Utility.getValoreDaChiaveRisorsaFile(nomeAcquisto, MainActivity.context);
        }

        return nomeAcquisto;
    }


    public static int contaComandiNonAcquistati(String azioneRichiesta, ArrayList<String> listaServiziAcquistati)
    {
        int COMANDI_TOTALI_CONTEGGIO = 0;
        ArrayList<String> elementiAcquistabili = new ArrayList<>();

        return COMANDI_TOTALI_CONTEGGIO;
    }

    /**
     * Parses the stored power-up string the same way as getPotenziamentiUtente but keeps only
     * records typed codice. That includes any record whose type text is neither "grafica" nor
     * "comando"; the same single-record and malformed-record cases apply.
     */
    public static ArrayList<elementoPotenziamento> ottiniListaCodiciPromozionaliUsati(Context context)
    {
        ArrayList<elementoPotenziamento> listaPotenziamenti = new ArrayList<>();

        String listaStringa_Temp = appSettings.getset_stringa(context, "Lista_Potenziamenti", appSettings.Lista_PotenziamentiDefault, false, "");
        String[] serviziSelezionati = listaStringa_Temp.split("\\|");
        if(serviziSelezionati.length>1) {
            for (int i = 0; i < serviziSelezionati.length; i++) {
                String[] elementoServizi_temp = serviziSelezionati[i].split("\\;");
                String idPotenziamento = elementoServizi_temp[0];
                tipologia tipoPotenziamento = tipologia.codice;

                if(elementoServizi_temp[1].equals("grafica"))
                {
                    tipoPotenziamento = tipologia.grafica;
                }else if(elementoServizi_temp[1].equals("comando"))
                {
                    tipoPotenziamento = tipologia.comando;
                }else
                {
                    tipoPotenziamento = tipologia.codice;
                }

                int punti = Integer.parseInt(elementoServizi_temp[2]);
                if(tipoPotenziamento == tipologia.codice)
                {
                    elementoPotenziamento servizio_Objct = new elementoPotenziamento(idPotenziamento, tipoPotenziamento, punti);
                    listaPotenziamenti.add(servizio_Objct);
                }

            }
        }

        return listaPotenziamenti;
    }


    public static ArrayList<String> verificaPromozioniDispositivo() {
        ArrayList<String> listaPromozioniSuDispositivo = new ArrayList<>();
        return listaPromozioniSuDispositivo;
    }

    /**
     * Builds a key of four digit groups joined by "-", e.g. "4821-1093-7750-9999". Each group
     * comes from SecureRandom: nextInt(9000) gives 0 to 8999 and adding 1000 shifts it to 1000 to
     * 9999, so every group has exactly four digits.
     */
    public static String generaChiaveCasuale()
    {

        Random rand = new SecureRandom();
        int randomNum1 = rand.nextInt((9999 - 1000) + 1) + 1000;
        int randomNum2 = rand.nextInt((9999 - 1000) + 1) + 1000;
        int randomNum3 = rand.nextInt((9999 - 1000) + 1) + 1000;
        int randomNum4 = rand.nextInt((9999 - 1000) + 1) + 1000;
        return Integer.toString(randomNum1) + "-" + Integer.toString(randomNum2) + "-" + Integer.toString(randomNum3) + "-" + Integer.toString(randomNum4);
    }



    /**
     * Returns a random XP reward from 10 to 30 inclusive, computed as nextInt(21) plus 10; the
     * command id does not affect it.
     */
    public static int getXPComando(String idComando)
    {

        Random rand = new Random();
        int randomNum = rand.nextInt((30 - 10) + 1) + 10;

        return  randomNum;

    }

    /**
     * Adds bought XP to the stored "puntiXP" balance, storing XP_CAP instead when the sum exceeds
     * it; e.g. 8500 plus 1000 with a cap of 9000 stores 9000. Unlike aggiornaPuntiXP, it does not
     * replace a zero cap, so it depends on XP_CAP having been set.
     */
    public static void assegnaPuntiXPComprati(int punti, Context context)
    {
        int punti_precedenti = appSettings.getset_integer(context, "puntiXP", 0, false, 0);
        int punti_TOT = punti_precedenti + punti;
        if(punti_TOT > SplashScreen.XP_CAP)
        {
            appSettings.getset_integer(context, "puntiXP", 0, true, SplashScreen.XP_CAP);
        }else
        {
            appSettings.getset_integer(context, "puntiXP", 0, true, punti_TOT);
        }
    }

    /**
     * Adds earned XP under the same cap rule as assegnaPuntiXPComprati; no lower bound is applied,
     * so a negative amount simply lowers the balance.
     */
    public static void aggiornaPuntiXP(int punti, Context context)
    {
        // A cap of 0 is read as unset and replaced by 9000; this writes the shared static field,
        // so later callers elsewhere also see 9000.
        if(SplashScreen.XP_CAP == 0)
        {
            SplashScreen.XP_CAP = 9000;
        }

        int punti_precedenti = appSettings.getset_integer(context, "puntiXP", 0, false, 0);
        int punti_TOT = punti_precedenti + punti;
        if(punti_TOT > SplashScreen.XP_CAP)
        {
            appSettings.getset_integer(context, "puntiXP", 0, true, SplashScreen.XP_CAP);
        }else
        {
            appSettings.getset_integer(context, "puntiXP", 0, true, punti_TOT);
        }
    }

    /**
     * Spends XP by subtracting the amount from "puntiXP" with no floor, so the balance can go
     * below zero. The same amount is added to the running "puntiXP_Usati" total, which
     * Sincronizza_XP_POTENZIAMENTI uses in its comparison.
     */
    public static void rimuoviPuntiXP(int punti, Context context)
    {
        int punti_precedenti = appSettings.getset_integer(context, "puntiXP", 0, false, 0);
        int punti_TOT = punti_precedenti - punti;
        appSettings.getset_integer(context, "puntiXP", 0, true, punti_TOT);

        punti_precedenti = appSettings.getset_integer(context, "puntiXP_Usati", 0, false, 0);
        punti_TOT = punti_precedenti + punti;
        appSettings.getset_integer(context, "puntiXP_Usati", 0, true, punti_TOT);
    }

    /**
     * Merges XP totals and power-ups, passed in as strings, into the local settings. The three
     * numbers are parsed first, so a non-numeric one throws NumberFormatException before anything
     * is saved.
     */
    public static void Sincronizza_XP_POTENZIAMENTI(String puntiXP, String puntiComprati, String puntiUsati, String potenziamentiAttivi, Context context)
    {
            int punti_Temp = Integer.parseInt(puntiXP);

            int puntiUsati_Temp = 0;



            puntiUsati_Temp = Integer.parseInt(puntiUsati);
            int puntiComprati_Temp = 0;


            puntiComprati_Temp = Integer.parseInt(puntiComprati);

            int puntiSalvati = appSettings.getset_integer(context, "puntiXP", 0, false, 0);
            int puntiUSatiSalvati = appSettings.getset_integer(context, "puntiXP_Usati", 0, false, 0);
            int puntiCompratiSalvati = appSettings.getset_integer(context, "puntiXP_Comprati", 0, false, 0);

            //potremmo aver usato anche altri dispositivi
            if((punti_Temp + puntiUsati_Temp)>(puntiSalvati + puntiUSatiSalvati))
            {
                appSettings.getset_integer(context, "puntiXP", 0, true, punti_Temp );
                appSettings.getset_integer(context, "puntiXP_Usati", 0, true, puntiUsati_Temp );
            }

            //abbiamo comprato qualcosa su un altro dispositivo
            if(puntiComprati_Temp > puntiCompratiSalvati)
            {
                appSettings.getset_integer(context, "puntiXP_Comprati", 0, true, puntiComprati_Temp );
                appSettings.getset_boolean(context, "rimuoviPubblicita", appSettings.rimuoviPubblicita_Default, true, true);
                SplashScreen.verificaAcquistiConSoldi = true;
            }


        //-------------------------- faccio la stessa cosa con i potenziamenti
        String listaStringa_Temp = appSettings.getset_stringa(context, "Lista_Potenziamenti", appSettings.Lista_PotenziamentiDefault, false, "");
        ArrayList<elementoPotenziamento> elementiPotenziamentiArchiviExtranet = verificaPotenziamenti(potenziamentiAttivi);
        for(int q=0; q<elementiPotenziamentiArchiviExtranet.size(); q++)
        {
            // The stored string holds records "id;type;xp|", so an id is present only as a whole
            // record's id.
            if(!("|" + listaStringa_Temp).contains("|" + elementiPotenziamentiArchiviExtranet.get(q).id + ";"))
            {
                registraPotenziamento(elementiPotenziamentiArchiviExtranet.get(q), context);
                // The in-memory SplashScreen.listaPotenziamenti is updated alongside the stored
                // string, so both hold the new power-up.
                SplashScreen.listaPotenziamenti.add(elementiPotenziamentiArchiviExtranet.get(q));
            }
        }

    }

    /**
     * Parses a power-up string in the "id;type;xp|" format, with the same type mapping and the
     * same single-record and malformed-record cases as getPotenziamentiUtente.
     */
    public static ArrayList<elementoPotenziamento> verificaPotenziamenti(String potenziamenti)
    {
        ArrayList<elementoPotenziamento> listaPotenziamenti = new ArrayList<>();
        String[] serviziSelezionati = potenziamenti.split("\\|");
        if(serviziSelezionati.length>1) {
            for (int i = 0; i < serviziSelezionati.length; i++) {
                String[] elementoServizi_temp = serviziSelezionati[i].split("\\;");
                String idPotenziamento = elementoServizi_temp[0];
                tipologia tipoPotenziamento = tipologia.codice;

                if(elementoServizi_temp[1].equals("grafica"))
                {
                    tipoPotenziamento = tipologia.grafica;
                }else if(elementoServizi_temp[1].equals("comando"))
                {
                    tipoPotenziamento = tipologia.comando;
                }else
                {
                    tipoPotenziamento = tipologia.codice;
                }

                int punti = Integer.parseInt(elementoServizi_temp[2]);
                elementoPotenziamento servizio_Objct = new elementoPotenziamento(idPotenziamento, tipoPotenziamento, punti);
                listaPotenziamenti.add(servizio_Objct);
            }
        }
        return listaPotenziamenti;
    }


    /**
     * Appends one record "id;type;xp|" to the stored string, writing the type through toString()
     * so the parsers can read it back. It reads, concatenates and writes without checking for an
     * existing id; Sincronizza_XP_POTENZIAMENTI makes that check before calling.
     */
    public static void registraPotenziamento(elementoPotenziamento elementoPotenziamento, Context context)
    {
        String listaStringa_Temp = appSettings.getset_stringa(context, "Lista_Potenziamenti", appSettings.Lista_PotenziamentiDefault, false, "");
        String serviziSelezionati_Temp = elementoPotenziamento.id + ";" +  elementoPotenziamento.tipoPotenziamento.toString() + ";" + elementoPotenziamento.xp + "|";
        listaStringa_Temp = listaStringa_Temp + serviziSelezionati_Temp;
        appSettings.getset_stringa(context, "Lista_Potenziamenti", appSettings.Lista_PotenziamentiDefault, true, listaStringa_Temp);
    }





}
