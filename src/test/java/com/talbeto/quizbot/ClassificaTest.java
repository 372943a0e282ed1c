package com.talbeto.quizbot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClassificaTest {

    /** Waits (up to 10 s) until the loading task lists a row of the player. */
    private static ListView attendiRiga(PageClassifica classifica, String utente) {
        ListView lista = (ListView) classifica.findViewById(R.id.lstTorneo);
        long fine = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < fine) {
            App.idle();
            for (int i = 0; lista.getAdapter() != null && i < lista.getAdapter().getCount(); i++) {
                if (((utenteScore) lista.getAdapter().getItem(i)).utente.equals(utente)) return lista;
            }
        }
        throw new AssertionError(utente + " not listed");
    }

    @Test
    public void leaderboardIsRefusedWithoutAPlayerName() {
        MainActivity home = App.avvia();
        home.findViewById(R.id.bttnClassifica).performClick();
        assertEquals(home.getString(R.string.HF_MessaggioNessunNomeHacker), ShadowToast.getTextOfLatestToast());
        App.idle();
        assertNull(shadowOf(App.app()).getNextStartedActivity());
    }

    @Test
    public void leaderboardListsPlayersByScoreAndAddsThePlayersOwn() {
        appSettings.getset_stringa(App.app(), "BT_nomeGiocatore", "", true, "ZeroCool99");
        appSettings.getset_integer(App.app(), "BT_IQ_Score", 0, true, 2000);
        MainActivity home = App.avvia();
        App.idle();
        home.findViewById(R.id.bttnClassifica).performClick();
        PageClassifica classifica = (PageClassifica) App.apriSuccessiva();

        // the player's score is sent to the server and the reload lists it in its place
        ListView lista = attendiRiga(classifica, "ZeroCool99");
        assertEquals(classifica.getString(R.string.HF_MessaggioEntrataInClassifica), ShadowToast.getTextOfLatestToast());
        assertTrue(lista.getAdapter().getCount() >= 5);
        int precedente = Integer.MAX_VALUE;
        boolean trovato = false;
        for (int i = 0; i < lista.getAdapter().getCount(); i++) {
            utenteScore riga = (utenteScore) lista.getAdapter().getItem(i);
            assertEquals(i + 1, riga.posizione);
            assertTrue(riga.score <= precedente);
            precedente = riga.score;
            trovato |= riga.utente.equals("ZeroCool99") && riga.score == 2000;
        }
        assertTrue(trovato);
        String posizione = ((TextView) classifica.findViewById(R.id.lblRankAttuale)).getText().toString();
        assertEquals(classifica.getString(R.string.HF_MessaggioSeiInClassifica).replace("XXX", "2000").replace("YYY", posizione),
                ((TextView) classifica.findViewById(R.id.lblDescrizioneRank)).getText().toString());
    }
}
