/*
 * Checks the quiz game's rules under Robolectric, which gives App.app() an Android context. The
 * tests build games at every difficulty, check the subject data lists for repeated or implausible
 * facts, turn subject words into passwords and score answers against them. They also run PageScore
 * to check the XP, level and league rewards kept through appSettings. In the reward tests each
 * expected value builds on what the earlier games in the same test stored, so their order matters.
 */
package com.talbeto.quizbot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.talbeto.quizbot.model.droid.Band;
import com.talbeto.quizbot.model.droid.Dossier;
import com.talbeto.quizbot.model.droid.Natura;
import com.talbeto.quizbot.model.droid.Nazione;
import com.talbeto.quizbot.model.droid.Partita;
import com.talbeto.quizbot.model.droid.Password;
import com.talbeto.quizbot.model.droid.Soggetto;
import com.talbeto.quizbot.model.droid.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class RegoleTest {

    @Test
    public void everyGameOfEveryKindBuildsWithPasswordsThatFitTheSlots() {
        for (int difficolta = 1; difficolta <= 5; difficolta++) {
            for (boolean classificata : new boolean[]{false, true}) {
                Partita partita = new Partita(difficolta, classificata, App.app());
                // Unranked games always hold 5 dossiers. Ranked games hold 6 + 2 × difficulty, one
                // fewer at difficulty 5: difficulty 1 gives 8, 4 gives 14 and 5 gives 15.
                assertEquals(classificata ? 6 + 2 * difficolta - (difficolta == 5 ? 1 : 0) : 5, partita.listaDossier.size());
                for (Dossier dossier : partita.listaDossier) {
                    String password = dossier.password.passwordFinale;
                    // The password may hold only lowercase letters (accented ones count, through
                    // \p{Ll}) and digits, with a length from 1 to LUNGHEZZA_MAX.
                    assertTrue(password, password.matches("[\\p{Ll}\\d]{1," + Password.LUNGHEZZA_MAX + "}"));
                    assertEquals(4, dossier.listaIndizi.size());
                }
            }
        }
    }

    @Test
    public void cluesGiveEachSubjectItsOwnFacts() {
        Set<String> canzoni = new HashSet<>();
        for (Band band : Band.getListaBand(App.app())) {
            // HashSet.add returns false for a title already seen, so a song repeated within one
            // band or across bands fails and names the band.
            assertTrue(band.nome + ": " + band.canzone1, canzoni.add(band.canzone1));
            assertTrue(band.nome + ": " + band.canzone2, canzoni.add(band.canzone2));
        }
        // only the North American numbering plan shares its code
        Set<String> prefissi = new HashSet<>();
        for (Nazione nazione : Nazione.getListaNazione(App.app())) {
            // Because of the short-circuit, " +1" (with its leading space) is never added to the
            // set, so any number of nations may share it.
            assertTrue(nazione.nome + ":" + nazione.prefisso, nazione.prefisso.equals(" +1") || prefissi.add(nazione.prefisso));
            // no country is more crowded than 10,000 people a km2
            double abitanti = Double.parseDouble(nazione.abitanti.split(" ")[0].replace(',', '.')) * 1e6;
            // The population is the first token read with a decimal comma, times a million, and
            // the area is the first token of its text. For example "1,5" people over "200" gives
            // 1.5e6 / 200 = 7500, which passes.
            assertTrue(nazione.nome + ": " + nazione.area, abitanti / Double.parseDouble(nazione.area.split(" ")[0]) < 10000);
        }
        for (Natura luogo : Natura.getListaNatura(App.app())) {
            // Only entries with indicetipo 2 are checked. Their tip_1 must be exactly four digits
            // then " m": "8848 m" passes, while "884 m" or "8,848 m" fails.
            if (luogo.indicetipo == 2) assertTrue(luogo.nome + ": " + luogo.tip_1, luogo.tip_1.matches("\\d{4} m"));
        }
    }

    @Test
    public void textHelpersKeepTheFirstDateAndDropTags() {
        // The worded date earlier in the text wins over the later numeric one.
        assertEquals("12 March 1950", Utility.findDate("from 12 March 1950 to 3.4.1990", ""));
        assertEquals("bold and plain", Utility.HtmlRemoval.StripTagsRegex("<b>bold</b> and plain"));
    }

    /**
     * Builds a minimal anonymous Soggetto whose other methods return fixed values. The word is
     * supplied both through getParola and through the parola field.
     */
    private static Password password(final String parola) {
        Soggetto soggetto = new Soggetto() {
            public int setID() { return 0; }
            public String getParola() { return parola; }
            public com.talbeto.quizbot.model.droid.tipoCategoria getTipoCategoria() { return null; }
            public String getDescrizione() { return ""; }
            public String getImmagine() { return ""; }
            public int setNumIndizi() { return 3; }
            public java.util.ArrayList<com.talbeto.quizbot.model.droid.CartaDossier> getIndizi() { return null; }
            public boolean setUsaCulturaLocale() { return false; }
        };
        soggetto.parola = parola;
        return new Password(soggetto, 1);
    }

    @Test
    public void passwordIsTheWordInLowerCaseWithoutSpacesOrPunctuationCutToTheSlots() {
        // The expectations imply the word is cut at ten characters: "Marks & Spencer" loses its
        // spaces and '&' to give "marksspencer", which is cut to "marksspenc".
        assertEquals("elizabethi", password("Elizabeth I").passwordFinale);
        assertEquals("marksspenc", password("Marks & Spencer").passwordFinale);
        assertEquals("blink182", password("Blink-182").passwordFinale);
    }

    @Test
    public void precisionCountsLettersInPlaceAndSimilarityLettersAnywhere() {
        assertEquals(100.0, Password.verificaPrecisione("QUEEN", "queen"), 0);
        // Only q and u sit in the same places in both words, so the score is 2 of 5 = 40.
        assertEquals(40.0, Password.verificaPrecisione("quilt", "queen"), 0);
        // e, q and u occur somewhere in "queen" while i and p do not, so the score is 3 of 5 = 60.
        assertEquals(60.0, Password.verificaSomiglianza("equip", "queen"), 0);
        // each letter of the answer matches one letter of the password only
        assertEquals(20.0, Password.verificaSomiglianza("exxxx", "queen"), 0);
        // An anagram matches every letter somewhere, even though few are in place.
        assertEquals(100.0, Password.verificaSomiglianza("neque", "queen"), 0);
    }

    /**
     * Every dossier counts as guessed (numListaDossier equals indovinati) and none as wrong.
     * setup() drives PageScore through its start-up lifecycle, which is where the result is
     * scored.
     */
    private static void fineGioco(boolean classificata, int indovinati, int tentativiRimasti, int difficolta) {
        Intent risultato = new Intent(App.app(), PageScore.class)
                .putExtra("livelloDifficoltà", difficolta)
                .putExtra("numDossierIndovinati", indovinati)
                .putExtra("numDossierSbagliati", 0)
                .putExtra("numTentativiRimasti", tentativiRimasti)
                .putExtra("partitaClassificata", classificata)
                .putExtra("numListaDossier", indovinati);
        Robolectric.buildActivity(PageScore.class, risultato).setup();
    }

    private static int valore(String chiave) {
        // With the false flag the stored integer is read with default 0; xpNeverGoesAboveTheCap
        // passes true to write a value.
        return appSettings.getset_integer(App.app(), chiave, 0, false, 0);
    }

    @Test
    public void aNewLevelOrLeaguePaysItsRewardOnceAndTheBestRankedGameIsKept() {
        App.avvia();
        fineGioco(false, 4, 10, 1); // 500 points: still level 1
        // No level was reached, so no XP is awarded yet.
        assertEquals(0, valore("puntiXP"));
        fineGioco(false, 1, 0, 1); // 600: level 2
        assertEquals(2, valore("livello"));
        // Reaching level 2 pays 200 XP.
        assertEquals(200, valore("puntiXP"));
        fineGioco(false, 1, 0, 1); // 700: level 2 again, no reward
        assertEquals(200, valore("puntiXP"));

        fineGioco(true, 10, 20, 2); // 2400 league points: platinum, the best game
        assertEquals(4, valore("rank"));
        // The jump from 200 to 2200 is the 2000 XP paid for reaching rank 4.
        assertEquals(2200, valore("puntiXP"));
        assertEquals(2400, valore("BT_IQ_Score"));
        fineGioco(true, 1, 0, 1); // a weaker game adds league points but keeps the IQ score
        // League points add up: 2400 + 100 = 2500.
        assertEquals(2500, valore("rankPunteggio"));
        assertEquals(2400, valore("BT_IQ_Score"));
    }

    @Test
    public void xpNeverGoesAboveTheCap() {
        App.avvia();
        appSettings.getset_integer(App.app(), "puntiXP", 0, true, 8800);
        CaricaModuli.aggiornaPuntiXP(500, App.app());
        // 8800 + 500 = 9300 would pass the cap, so the stored value is held at XP_CAP.
        assertEquals(SplashScreen.XP_CAP, valore("puntiXP"));
        CaricaModuli.assegnaPuntiXPComprati(5000, App.app());
        assertEquals(9000, valore("puntiXP"));
    }
}
