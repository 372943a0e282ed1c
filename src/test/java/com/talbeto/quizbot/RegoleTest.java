package com.talbeto.quizbot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.talbeto.quizbot.model.droid.Dossier;
import com.talbeto.quizbot.model.droid.Partita;
import com.talbeto.quizbot.model.droid.Password;
import com.talbeto.quizbot.model.droid.Soggetto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegoleTest {

    @Test
    public void everyGameOfEveryKindBuildsWithPasswordsThatFitTheSlots() {
        for (int difficolta = 1; difficolta <= 5; difficolta++) {
            for (boolean classificata : new boolean[]{false, true}) {
                Partita partita = new Partita(difficolta, classificata, App.app());
                assertEquals(classificata ? 6 + 2 * difficolta - (difficolta == 5 ? 1 : 0) : 5, partita.listaDossier.size());
                for (Dossier dossier : partita.listaDossier) {
                    String password = dossier.password.passwordFinale;
                    assertTrue(password, password.matches("[\\p{Ll}\\d]{1," + Password.LUNGHEZZA_MAX + "}"));
                    assertEquals(4, dossier.listaIndizi.size());
                }
            }
        }
    }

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
        assertEquals("elizabethi", password("Elizabeth I").passwordFinale);
        assertEquals("marksspenc", password("Marks & Spencer").passwordFinale);
        assertEquals("blink182", password("Blink-182").passwordFinale);
    }

    @Test
    public void precisionCountsLettersInPlaceAndSimilarityLettersAnywhere() {
        assertEquals(100.0, Password.verificaPrecisione("QUEEN", "queen"), 0);
        assertEquals(40.0, Password.verificaPrecisione("quilt", "queen"), 0);
        assertEquals(60.0, Password.verificaSomiglianza("equip", "queen"), 0);
        // each letter of the answer matches one letter of the password only
        assertEquals(20.0, Password.verificaSomiglianza("exxxx", "queen"), 0);
        assertEquals(100.0, Password.verificaSomiglianza("neque", "queen"), 0);
    }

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
        return appSettings.getset_integer(App.app(), chiave, 0, false, 0);
    }

    @Test
    public void aNewLevelOrLeaguePaysItsRewardOnceAndTheBestRankedGameIsKept() {
        App.avvia();
        fineGioco(false, 4, 10, 1); // 500 points: still level 1
        assertEquals(0, valore("puntiXP"));
        fineGioco(false, 1, 0, 1); // 600: level 2
        assertEquals(2, valore("livello"));
        assertEquals(200, valore("puntiXP"));
        fineGioco(false, 1, 0, 1); // 700: level 2 again, no reward
        assertEquals(200, valore("puntiXP"));

        fineGioco(true, 10, 20, 2); // 2400 league points: platinum, the best game
        assertEquals(4, valore("rank"));
        assertEquals(2200, valore("puntiXP"));
        assertEquals(2400, valore("BT_IQ_Score"));
        fineGioco(true, 1, 0, 1); // a weaker game adds league points but keeps the IQ score
        assertEquals(2500, valore("rankPunteggio"));
        assertEquals(2400, valore("BT_IQ_Score"));
    }

    @Test
    public void xpNeverGoesAboveTheCap() {
        App.avvia();
        appSettings.getset_integer(App.app(), "puntiXP", 0, true, 8800);
        CaricaModuli.aggiornaPuntiXP(500, App.app());
        assertEquals(SplashScreen.XP_CAP, valore("puntiXP"));
        CaricaModuli.assegnaPuntiXPComprati(5000, App.app());
        assertEquals(9000, valore("puntiXP"));
    }
}
