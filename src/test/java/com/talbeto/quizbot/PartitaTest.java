/*
 * Plays quick and ranked games end to end on PageGame. It covers scoring and where the points are
 * booked, and dossiers lost after too many wrong tries. It also covers the paid and video helps,
 * the ranked level gate, the ranked countdown across a pause, and release of the soundtrack. Games
 * start from the home buttons, and Gioco taps letters and result dialogs. Tests read PageGame's
 * static partita, tipPartita and dialog along with the stored settings. Tests that drive the
 * lifecycle build PageGame through an ActivityController from the Intent home started.
 */
package com.talbeto.quizbot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.talbeto.quizbot.model.droid.HorizontalListView;
import com.talbeto.quizbot.model.droid.tipoPartita;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PartitaTest {

    private static PageGame avviaPartita(int bottone) {
        MainActivity home = App.avvia();
        // Idling before the tap lets home finish its posted work, which the game buttons need in
        // place.
        App.idle();
        home.findViewById(bottone).performClick();
        return (PageGame) App.apriSuccessiva();
    }

    private static int xp(PageGame gioco) {
        return appSettings.getset_integer(gioco, "puntiXP", 0, false, 0);
    }

    @Test
    public void quickGameOfFiveDossiersBooksLevelPointsShownAtHome() {
        PageGame gioco = avviaPartita(R.id.bttnPartitaRapida);
        // tipPartita and partita are static on PageGame, so they describe the game this test
        // started.
        assertEquals(tipoPartita.rapida, PageGame.tipPartita);
        assertEquals(5, PageGame.partita.listaDossier.size());

        // Three dossiers allow 10 attempts and two allow 8, 46 left unused, so the score is (5 x
        // 100 + 46 x 10) x 1 = 960.
        PageScore punteggio = Gioco.giocaTutto(gioco);

        // 3 dossiers of 10 attempts and 2 of 8, none used: (5 x 100 + 46 x 10) x difficulty 1
        assertEquals(960, appSettings.getset_integer(punteggio, "livelloPunteggio", 0, false, 0));
        assertEquals(5, appSettings.getset_integer(punteggio, "dossierEsatti", 0, false, 0));
        // The result label on the score page shows the 960 booked.
        assertTrue(((TextView) punteggio.findViewById(R.id.lblRisultato)).getText().toString().contains("960"));

        punteggio.bttnContinua_Click(null);
        MainActivity home = (MainActivity) App.apriSuccessiva();
        // After Continue, the 960 level points show as level 2 at home.
        assertEquals("2", ((TextView) home.findViewById(R.id.lblLivelloValore)).getText().toString());
    }

    @Test
    public void wrongAnswersCostAttemptsUntilTheDossierIsLost() {
        PageGame gioco = avviaPartita(R.id.bttnPartitaRapida);
        int massimo = gioco.ds1.tentativiMAX;
        String password = gioco.ds1.password.passwordFinale;
        // Runs tentativiMAX + 1 wrong tries; with 10 allowed, the eleventh loses the dossier, and
        // no slots are cleared after that one.
        for (int tentativo = 1; tentativo <= massimo + 1; tentativo++) {
            Gioco.inserisci(gioco, Gioco.sbagliata(gioco));
            // Each wrong entry uses exactly one attempt.
            assertEquals(tentativo, gioco.tentativiUsati);
            Dialog esito = ShadowDialog.getLatestDialog();
            // Only the start of the description is compared, since the wrong-password text is
            // followed by more.
            assertEquals(gioco.getString(R.string.password_sbagliata),
                    ((TextView) esito.findViewById(R.id.lblDescrizione)).getText().toString().substring(0, gioco.getString(R.string.password_sbagliata).length()));
            if (tentativo <= massimo) {
                Gioco.continua();
                if (tentativo == 1) {
                    // with every slot filled, a letter tap places nothing and costs no attempt
                    Gioco.inserisci(gioco, Gioco.pulsante(gioco, "bttn_lettera_" + letteraVisibile(gioco)).getText().toString());
                    // A tap with every slot full leaves the count at 1.
                    assertEquals(1, gioco.tentativiUsati);
                }
                // the slots are cleared by tapping them, giving the letters back
                for (int i = 1; i <= password.length(); i++) Gioco.pulsante(gioco, "bttn_password_" + i).performClick();
            }
        }
        // Closing the losing result moves play to dossier index 1 and books the loss both in the
        // game and in stored settings.
        Gioco.continua();
        assertEquals(1, PageGame.partita.numDossierSbagliati);
        assertEquals(1, PageGame.partita.dossierSelezionato);
        assertEquals(1, appSettings.getset_integer(gioco, "dossierErrati", 0, false, 0));

        // the next dossier, cracked after one wrong try, reports that attempt in its result dialog
        Gioco.inserisci(gioco, Gioco.sbagliata(gioco));
        Gioco.continua();
        password = gioco.ds1.password.passwordFinale;
        for (int i = 1; i <= password.length(); i++) Gioco.pulsante(gioco, "bttn_password_" + i).performClick();
        Gioco.inserisci(gioco, password);
        // The result dialog reports used over allowed attempts, so one wrong try shows 1/ followed
        // by tentativiMAX.
        assertEquals("1/" + gioco.ds1.tentativiMAX, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.lblValoreCampo1)).getText().toString());
    }

    /** The column and row of a letter button still shown. */
    private static String letteraVisibile(PageGame gioco) {
        // The names join column and row, so column 1 row 2 gives 12 and column 10 row 1 gives 101,
        // matching how Gioco builds them.
        for (int colonna = 1; colonna <= 10; colonna++) {
            for (int riga = 1; riga <= 3; riga++) {
                if (Gioco.pulsante(gioco, "bttn_lettera_" + colonna + riga).getVisibility() == View.VISIBLE) return "" + colonna + riga;
            }
        }
        throw new AssertionError("no letter shown");
    }

    /** Opens the help dialog from the help card, tapped as a finger would, and picks a help. */
    private static void scegliAiuto(PageGame gioco, int posizione) {
        HorizontalListView carte = (HorizontalListView) gioco.findViewById(R.id.lstCarte);
        // The last child of the card list is taken as the help card.
        View cartaAiuto = carte.getChildAt(carte.getChildCount() - 1);
        // getLeft and getTop are in the list's own coordinates, the frame dispatchTouchEvent
        // expects, and the 1-pixel offset keeps the touch inside the card.
        float x = cartaAiuto.getLeft() + 1, y = cartaAiuto.getTop() + 1;
        long ora = SystemClock.uptimeMillis();
        carte.dispatchTouchEvent(MotionEvent.obtain(ora, ora, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up 10 ms apart at the same point make a tap, which opens PageGame.dialog.
        carte.dispatchTouchEvent(MotionEvent.obtain(ora, ora + 10, MotionEvent.ACTION_UP, x, y, 0));
        ListView aiuti = (ListView) PageGame.dialog.findViewById(R.id.lstAiuti);
        // Picks the help at the given list position and idles so its effect is applied.
        aiuti.performItemClick(null, posizione, 0);
        App.idle();
    }

    @Test
    public void paidHelpsNeedEnoughXpAndTheVideoHelpPaysXp() {
        PageGame gioco = avviaPartita(R.id.bttnPartitaRapida);
        Button primaCasella = Gioco.pulsante(gioco, "bttn_password_1");
        String primaLettera = gioco.ds1.password.passwordFinale.substring(0, 1).toUpperCase();

        // with no XP the first-letter help (20 XP) is refused and the store is offered
        scegliAiuto(gioco, 2);
        AlertDialog offerta = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(gioco.getString(R.string.Messaggio_Store_Acquisto_XP_Insufficiente), shadowOf(offerta).getMessage().toString());
        offerta.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
        // Accepting the offer starts PagePotenziamenti while the first slot stays empty.
        assertEquals(PagePotenziamenti.class.getName(), App.attendiAvvio().getComponent().getClassName());
        assertEquals("", primaCasella.getText().toString());
        // The help dialog stays open after the offer, so it is dismissed before the next pick.
        PageGame.dialog.dismiss();
        App.idle();

        // the video help plays the rewarded video, which pays VIDEO_XP_REWARD
        scegliAiuto(gioco, 0);
        assertEquals(Parametri.VIDEO_XP_REWARD(), xp(gioco));

        // now the first-letter help is paid and reveals the first slot, giving back the letter put there
        Gioco.inserisci(gioco, Gioco.sbagliata(gioco).substring(0, 1));
        // The slot's tag holds, after a dash, the id name of the letter button placed in it; that
        // button is hidden while its letter sits in the slot.
        Button messa = Gioco.pulsante(gioco, String.valueOf(primaCasella.getTag()).split("-")[1]);
        assertEquals(View.INVISIBLE, messa.getVisibility());
        scegliAiuto(gioco, 2);
        assertEquals(View.VISIBLE, messa.getVisibility());
        // The paid help takes 20 from the video reward and records 20 as used XP.
        assertEquals(Parametri.VIDEO_XP_REWARD() - 20, xp(gioco));
        assertEquals(20, appSettings.getset_integer(gioco, "puntiXP_Usati", 0, false, 0));
        assertEquals(primaLettera, primaCasella.getText().toString());
        // The revealed slot shows the right letter and is disabled, so it cannot be cleared.
        assertFalse(primaCasella.isEnabled());
        // The video help and the paid first-letter help leave the count at 2.
        assertEquals(2, gioco.aiutiUsati);
    }

    @Test
    public void rankedGameIsRefusedBelowLevelTwo() {
        MainActivity home = App.avvia();
        home.findViewById(R.id.bttnPartitaClassificata).performClick();
        // At the default level 1 the ranked button only shows the tip_10 alert and starts nothing.
        assertEquals(home.getString(R.string.tip_10), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        App.idle();
        assertNull(shadowOf(App.app()).getNextStartedActivity());
    }

    @Test
    public void rankedGameRunsOnTheTimerAndBooksLeagueAndIqScore() {
        // Level 2 is stored first so the ranked button opens a game.
        appSettings.getset_integer(App.app(), "livello", 1, true, 2);
        PageGame gioco = avviaPartita(R.id.bttnPartitaClassificata);
        assertEquals(tipoPartita.classificata, PageGame.tipPartita);
        assertEquals(8, PageGame.partita.listaDossier.size());
        assertEquals(View.VISIBLE, gioco.findViewById(R.id.gridTimer).getVisibility());
        // The timer starts at 04:59, 299 seconds.
        assertEquals("04:59", ((TextView) gioco.findViewById(R.id.txtTimer)).getText().toString());

        // Eight dossiers of 10 attempts, none used, give (8 x 100 + 80 x 10) x 1 = 1600.
        PageScore punteggio = Gioco.giocaTutto(gioco);

        // 8 dossiers of 10 attempts, none used: (8 x 100 + 80 x 10) x difficulty 1
        assertEquals(1600, appSettings.getset_integer(punteggio, "rankPunteggio", 0, false, 0));
        assertEquals(3, appSettings.getset_integer(punteggio, "rank", 1, false, 0));
        assertEquals(1600, appSettings.getset_integer(punteggio, "BT_IQ_Score", 0, false, 0));
        // A ranked game books its score as rank points and IQ score and adds no level points.
        assertEquals(0, appSettings.getset_integer(punteggio, "livelloPunteggio", 0, false, 0));
    }

    private static ActivityController<PageGame> avviaPartitaControllata(int bottone) {
        MainActivity home = App.avvia();
        App.idle();
        home.findViewById(bottone).performClick();
        // Builds PageGame from the Intent home started, so the test owns its lifecycle.
        return Robolectric.buildActivity(PageGame.class, App.attendiAvvio()).setup();
    }

    @Test
    public void theRankedCountdownOutlivesAPauseAndEndsTheGame() {
        appSettings.getset_integer(App.app(), "livello", 1, true, 2);
        // Music is switched off for this game.
        appSettings.getset_boolean(App.app(), "CheckBoxDroideMusica", true, true, false);
        ActivityController<PageGame> partita = avviaPartitaControllata(R.id.bttnPartitaClassificata);

        // paused and resumed with less than a minute left, the countdown goes on to its end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(250));
        partita.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(PageScore.class.getName(), App.attendiAvvio().getComponent().getClassName());

        // the pause that the score page brings keeps the finished game's time cleared
        partita.pause();
        assertEquals(0, appSettings.getset_integer(App.app(), "TIMER_Minuti", 0, false, 0));
        assertEquals(0, appSettings.getset_integer(App.app(), "TIMER_Secondi", 0, false, 0));
    }

    @Test
    public void theSoundtrackIsReleasedWhenTheGameCloses() {
        ActivityController<PageGame> partita = avviaPartitaControllata(R.id.bttnPartitaRapida);
        MediaPlayer musica = partita.get().mpSoundTrack;
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(musica).getState());
        // The END state of the shadow player means it was released, not just stopped.
        partita.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(musica).getState());
    }
}
