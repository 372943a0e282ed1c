/*
 * Checks the leaderboard page against an Azure Mobile Services table, using the client that
 * tabella builds from Parametri. Results depend on the rows that table holds. Tests seed the
 * player name, score and account through appSettings and open PageClassifica from the home button.
 * They then poll with attendiRiga until the loading task lists the player. The empty-board test
 * deletes every row first and inserts them again in a finally block.
 */
package com.talbeto.quizbot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.microsoft.windowsazure.mobileservices.MobileServiceClient;
import com.microsoft.windowsazure.mobileservices.MobileServiceTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClassificaTest {

    /** Waits (up to 10 s) until the loading task lists a row of the player. */
    private static ListView attendiRiga(PageClassifica classifica, String utente) {
        ListView lista = (ListView) classifica.findViewById(R.id.lstTorneo);
        // The deadline uses wall-clock time, so real network time counts against the 10 s, while
        // each pass idles the main looper so posted list updates land.
        long fine = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < fine) {
            App.idle();
            // The adapter can still be null before the first load, hence the null check on every
            // pass; rows match on the exact player name.
            for (int i = 0; lista.getAdapter() != null && i < lista.getAdapter().getCount(); i++) {
                if (((utenteScore) lista.getAdapter().getItem(i)).utente.equals(utente)) return lista;
            }
        }
        // Running out of time fails the test with the missing name rather than returning null.
        throw new AssertionError(utente + " not listed");
    }

    private static PageClassifica apriClassifica() {
        MainActivity home = App.avvia();
        // Idling before the tap lets home finish its own posted work first.
        App.idle();
        home.findViewById(R.id.bttnClassifica).performClick();
        return (PageClassifica) App.apriSuccessiva();
    }

    /**
     * Builds a new client on each call, so every table operation here uses its own client.
     */
    private static MobileServiceTable<TB_HallOfFame> tabella() throws Exception {
        return new MobileServiceClient(Parametri.URL_AZURE(), Parametri.KEY_AZURE(), App.app())
                .getTable(Parametri.TABELLA_CLASSIFICA(), TB_HallOfFame.class);
    }

    @Test
    public void leaderboardIsRefusedWithoutAPlayerName() {
        MainActivity home = App.avvia();
        home.findViewById(R.id.bttnClassifica).performClick();
        // With no player name stored, the tap only shows this toast.
        assertEquals(home.getString(R.string.HF_MessaggioNessunNomeHacker), ShadowToast.getTextOfLatestToast());
        // Idling lets any posted start run, so the null check proves no page was opened.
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
        // The toast confirms the player's score was sent as a new entry.
        assertEquals(classifica.getString(R.string.HF_MessaggioEntrataInClassifica), ShadowToast.getTextOfLatestToast());
        assertTrue(lista.getAdapter().getCount() >= 5);
        // Starting at MAX_VALUE lets the first row pass; the loop demands positions 1, 2, 3 in
        // order and scores that never rise.
        int precedente = Integer.MAX_VALUE;
        boolean trovato = false;
        for (int i = 0; i < lista.getAdapter().getCount(); i++) {
            utenteScore riga = (utenteScore) lista.getAdapter().getItem(i);
            assertEquals(i + 1, riga.posizione);
            assertTrue(riga.score <= precedente);
            precedente = riga.score;
            // The or-assignment keeps trovato true once a row with both the name and the score
            // 2000 is seen.
            trovato |= riga.utente.equals("ZeroCool99") && riga.score == 2000;
        }
        assertTrue(trovato);
        // The description is the HF_MessaggioSeiInClassifica template with XXX replaced by the
        // score and YYY by the rank label, so score 2000 at rank 3 fills in 2000 and 3.
        String posizione = ((TextView) classifica.findViewById(R.id.lblRankAttuale)).getText().toString();
        assertEquals(classifica.getString(R.string.HF_MessaggioSeiInClassifica).replace("XXX", "2000").replace("YYY", posizione),
                ((TextView) classifica.findViewById(R.id.lblDescrizioneRank)).getText().toString());
    }

    @Test
    public void anEmptyLeaderboardEndsItsLoading() throws Exception {
        final List<TB_HallOfFame> righe = new ArrayList<>();
        // The rows are collected in the query callback so that the finally block can put them
        // back.
        tabella().where().execute((risultato, numero, errore, risposta) -> righe.addAll(risultato));
        for (TB_HallOfFame riga : righe) tabella().delete(riga, (errore, risposta) -> { });
        try {
            appSettings.getset_stringa(App.app(), "BT_nomeGiocatore", "", true, "PhantomPhreak");
            PageClassifica classifica = apriClassifica();
            TextView descrizione = (TextView) classifica.findViewById(R.id.lblDescrizioneRank);
            String atteso = classifica.getString(R.string.HF_MessaggioNonSeiInClassifica);
            long fine = System.currentTimeMillis() + 10000;
            while (!atteso.equals(descrizione.getText().toString()) && System.currentTimeMillis() < fine) App.idle();
            assertEquals(atteso, descrizione.getText().toString());
            // An empty table must still end loading with an adapter of zero rows.
            assertEquals(0, ((ListView) classifica.findViewById(R.id.lstTorneo)).getAdapter().getCount());
        } finally {
            // Each saved row is inserted again even if the assertions fail, so other tests still
            // find a populated table.
            for (TB_HallOfFame riga : righe) tabella().insert(riga, (entita, errore, risposta) -> { });
        }
    }

    @Test
    public void aPlayerWithAnAccountEntersOnceAndSeesTheCurrentPosition() {
        appSettings.getset_stringa(App.app(), "BT_nomeGiocatore", "", true, "AcidBurn");
        appSettings.getset_stringa(App.app(), "Utente_Account", "", true, "acid@burn.net");
        appSettings.getset_integer(App.app(), "BT_IQ_Score", 0, true, 2600);
        // the position of an earlier visit, lower than the one this score reaches
        appSettings.getset_integer(App.app(), "BT_IQ_Rank", 0, true, 9);
        PageClassifica classifica = apriClassifica();

        // the reload finds the row sent under the account and sends no other
        ListView lista = attendiRiga(classifica, "AcidBurn");
        // Exactly one toast shows the entry was sent once, with no second send for the account's
        // row.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(classifica.getString(R.string.HF_MessaggioEntrataInClassifica), ShadowToast.getTextOfLatestToast());
        int posizione = 0;
        for (int i = 0; i < lista.getAdapter().getCount(); i++) {
            utenteScore riga = (utenteScore) lista.getAdapter().getItem(i);
            // Only the first AcidBurn row counts, the highest placed since rows run in order, so
            // any later row of that name is ignored.
            if (riga.utente.equals("AcidBurn") && posizione == 0) posizione = riga.posizione;
        }
        assertEquals(String.valueOf(posizione), ((TextView) classifica.findViewById(R.id.lblRankAttuale)).getText().toString());
        assertEquals(classifica.getString(R.string.HF_MessaggioSeiInClassifica).replace("XXX", "2600").replace("YYY", String.valueOf(posizione)),
                ((TextView) classifica.findViewById(R.id.lblDescrizioneRank)).getText().toString());
    }
}
