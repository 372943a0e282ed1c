package com.talbeto.quizbot.model.droid;

import com.talbeto.quizbot.MainActivity;
import com.talbeto.quizbot.appSettings;

import java.util.ArrayList;
import java.util.Random;

public class Vocabolario {

    /**
     * Picks a random variant among the resources key_1, key_2, and so on, up to the first name
     * that fails to resolve.
     */
    public static String getRispostaDialogo(String key){
        String risp = "";

        /**
         * GESTIONE DEI DIALOGHI
         *
         * Ogni dialogo ha un key
         * Per distinguere le varianti la stringa sarà ad esempio ComeStai_1, ComeStai_2, ecc.
         * Vanno raccolti tutti e quindi si usa il random per ottenerne uno a caso
         */
        ArrayList<String> temp = new ArrayList<String>();
        // Raccolgo tutte le chiavi disponibili
        for (int i = 1; i < 1000; i++)
            try {
                String chiavi = key + "_" + Integer.toString(i);
                String valore = Utility.getValoreDaChiaveRisorsaFile(chiavi, MainActivity.context);
                if (valore != null)
                    temp.add(valore);
                else
                    break;
            } catch (Exception e){}

        int indice = 0;
        int max = temp.size();
        int min = 1;
        Random rand = new Random();
        // The index ranges from 1 to the number of variants; with no variants, nextInt(1) gives 1
        // and the lookup of key_1 throws.
        indice = rand.nextInt(max - min + 1) + min;
        risp = Utility.getValoreDaChiaveRisorsaFile(key + "_" + String.valueOf(indice), MainActivity.context);
        // Eventuale sostituzione del Nome Utente
        if (risp.contains("{NOME_UTENTE}")){
            String temp2 = appSettings.getset_stringa(MainActivity.context, "Utente_Nome", "", false,"");
            if(temp2.equals(""))
                temp2 = getRispostaDialogo("NomiAlternativiUtente");
            risp = risp.replace("{NOME_UTENTE}",temp2);
        }

        // Eventuale sostituzione del Nome del Droide
        if (risp.contains("{NOME_DROIDE}")){
            // Falls back to "QuizBot" when no droid name is stored.
            String temp2 = appSettings.getset_stringa(MainActivity.context, "Droide_Nome", "QuizBot", false,"");
            risp = risp.replace("{NOME_DROIDE}",temp2);
        }

        return risp;
    }

}
