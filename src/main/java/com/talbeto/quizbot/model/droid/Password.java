package com.talbeto.quizbot.model.droid;

import android.content.Context;

import com.talbeto.quizbot.R;

/**
 * The password of a dossier: the subject's word in lower case without spaces or punctuation, cut
 * to LUNGHEZZA_MAX characters (the slots of the game screen), and the rules that check an answer
 * against it.
 */
public class Password {

    public static final int LUNGHEZZA_MAX = 10;
    private static final String ALFABETO_LATINO = "abcdefghijklmnopqrstuvwxyz";

    public String passwordFinale;
    public Soggetto soggetto;

    public Password(Soggetto soggetto, int rank) {
        this.soggetto = soggetto;
        // Everything but letters and digits is stripped before lower-casing, so "New York" becomes
        // "newyork".
        String parola = soggetto.parola.replaceAll("[^\\p{L}\\p{N}]", "").toLowerCase();
        // A 12-character word keeps its first 10 characters.
        this.passwordFinale = parola.length() > LUNGHEZZA_MAX ? parola.substring(0, LUNGHEZZA_MAX) : parola;
    }

    public static Boolean verificaSeTestoNumero(String testo) {
        // At least one digit is required, so an empty string is false.
        return testo.matches("\\d+");
    }

    /**
     * A decoy letter: the index-th letter, wrapping round, of the app language's alphabet when
     * usaLettereCulturaLocale is set, of the Latin one otherwise.
     */
    public static String generaLettera(int index, boolean usaLettereCulturaLocale, Soggetto soggetto, Context context) {
        String alfabeto = usaLettereCulturaLocale ? context.getString(R.string.alfabeto) : ALFABETO_LATINO;
        // Index 27 on a 26-letter alphabet gives "b". A negative index makes the modulo negative,
        // and charAt throws.
        return String.valueOf(alfabeto.charAt(index % alfabeto.length()));
    }

    public static String generaNumero(int numero) {
        return String.valueOf(numero);
    }

    /** Percentage of the password's characters that the answer has in the same place, ignoring case. */
    public static double verificaPrecisione(String risposta, String password) {
        String r = risposta.toLowerCase();
        String p = password.toLowerCase();
        int uguali = 0;
        // Only the overlap is compared, so extra answer characters cost nothing. "robot" against
        // "rocket" gives 2/6, about 33.3. An empty password gives NaN.
        for (int i = 0; i < p.length() && i < r.length(); i++) {
            if (r.charAt(i) == p.charAt(i)) uguali++;
        }
        return 100.0 * uguali / p.length();
    }

    /** Percentage of the password's characters that the answer has anywhere, each counted once, ignoring case. */
    public static double verificaSomiglianza(String risposta, String password) {
        StringBuilder resto = new StringBuilder(risposta.toLowerCase());
        String p = password.toLowerCase();
        int trovate = 0;
        for (int i = 0; i < p.length(); i++) {
            // Each answer character matches once: "aa" against "ab" finds only a, giving 50.
            int posizione = resto.indexOf(String.valueOf(p.charAt(i)));
            if (posizione >= 0) {
                trovate++;
                resto.deleteCharAt(posizione);
            }
        }
        return 100.0 * trovate / p.length();
    }
}
