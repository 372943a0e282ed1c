/*
 * Drives the home screen under Robolectric. It covers the first launch and its privacy consent,
 * the rating prompt on a counted launch, and the options-menu entries. It also covers the
 * statistics, experience and studio-apps pages that home opens. Each test gets a MainActivity from
 * App.avvia and acts on views or menu items. It then checks what appSettings reads back, the
 * latest dialog or toast, or the next Intent the shadow activity recorded. Store and web addresses
 * are compared as the exact strings placed in the Intent data.
 */
package com.talbeto.quizbot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AvvioTest {

    /**
     * The cast throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String testo(android.app.Activity pagina, int id) {
        return ((TextView) pagina.findViewById(id)).getText().toString();
    }

    @Test
    public void firstLaunchReachesHomeAndAsksPrivacyConsent() {
        MainActivity home = App.avvia();
        assertEquals("1", testo(home, R.id.lblLivelloValore));
        assertEquals(home.getString(R.string.lega_bronzo), testo(home, R.id.lblLeagueValore));
        // With the write flag false this reads the launch counter, so one launch on empty settings
        // leaves it at 1; the rating test below relies on each launch adding one.
        assertEquals(1, appSettings.getset_integer(home, "numeroAvviiDataBot", 0, false, 0));

        // After a first launch the privacy prompt is the newest alert; accepting it and idling
        // lets posted work run before the consent flag is read.
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.privacy_msg), shadowOf(privacy).getMessage().toString());
        privacy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
        assertTrue(appSettings.getset_boolean(home, "AccettazionePrivacy", false, false, null));
    }

    @Test
    public void everyAndroidVotoThLaunchAsksForARating() {
        // Storing consent up front keeps the privacy prompt from appearing, so the null check
        // below can only be about the rating prompt.
        appSettings.getset_boolean(App.app(), "AccettazionePrivacy", false, true, true);
        // Starting two below Android_Voto, the first launch raises the counter to Android_Voto - 1
        // and shows nothing, and the second reaches Android_Voto and shows the prompt.
        appSettings.getset_integer(App.app(), "numeroAvviiDataBot", 0, true, SplashScreen.Android_Voto - 2);
        App.avvia();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        MainActivity home = App.avvia();
        AlertDialog voto = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.Messaggio_Store_Votami_Titolo), shadowOf(voto).getTitle().toString());
        voto.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
        // Accepting the rating prompt opens the app's own store page.
        assertEquals("market://details?id=com.talbeto.quizbot", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void homeMenuOpensPromoHelpPrivacyAndStore() {
        MainActivity home = App.avvia();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.voceMessaggio));
        Dialog promo = ShadowDialog.getLatestDialog();
        String app = ((TextView) promo.findViewById(R.id.lblTitolo)).getText().toString();
        promo.findViewById(R.id.bttnDownload).performClick();
        // The expected package is the promo title lowercased, with JokeBot the one title mapped to
        // prankapps; a title of DataBot would give com.talbeto.databot.
        assertEquals("market://details?id=com.talbeto." + (app.equals("JokeBot") ? "prankapps" : app.toLowerCase()),
                shadowOf(home).getNextStartedActivity().getDataString());

        home.onOptionsItemSelected(new RoboMenuItem(R.id.voceAiuto));
        assertEquals(home.getString(R.string.msg_aiuto_schermata_iniziale), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        home.onOptionsItemSelected(new RoboMenuItem(R.id.vocePolicy));
        // Each menu item leaves one started Intent, and each check consumes it, so the order of
        // these checks matters.
        assertEquals(Parametri.url_privacy(), shadowOf(home).getNextStartedActivity().getDataString());
        home.onOptionsItemSelected(new RoboMenuItem(R.id.voceVotoSupporto));
        // For the rating item only the VIEW action is checked, not its address.
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
        home.onOptionsItemSelected(new RoboMenuItem(R.id.vocePotenziamenti));
        assertEquals(PagePotenziamenti.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // on a phone with no store app, the promo opens the app's page on the web
        String web = MainActivity.url_promo.replace("market://", "http://play.google.com/store/apps/");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(App.app()).checkActivities(true);
        home.onOptionsItemSelected(new RoboMenuItem(R.id.voceMessaggio));
        ShadowDialog.getLatestDialog().findViewById(R.id.bttnDownload).performClick();
        assertEquals(web, shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void statisticsShowWhatTheGameStored() {
        MainActivity home = App.avvia();
        // Written after launch; the idle lets home settle before the tap, and the page opened next
        // must show these stored values.
        appSettings.getset_integer(home, "dossierEsatti", 0, true, 12);
        appSettings.getset_integer(home, "puntiXP_Comprati", 0, true, 500);
        appSettings.getset_integer(home, "BT_IQ_Score", 0, true, 1600);
        App.idle();
        home.findViewById(R.id.bttnStatistiche).performClick();
        String statistiche = testo(App.apriSuccessiva(), R.id.lblStatistiche);
        // The whole text is the failure message, so a mismatch shows what the page printed.
        assertTrue(statistiche, statistiche.contains("Dossiers cracked: 12"));
        assertTrue(statistiche, statistiche.contains("XP bought: 500"));
        assertTrue(statistiche, statistiche.contains("IQ score: 1600"));
    }

    @Test
    public void experiencePageShowsLevelAndLeagueStanding() {
        MainActivity home = App.avvia();
        appSettings.getset_integer(home, "livelloPunteggio", 0, true, 700);
        appSettings.getset_integer(home, "puntiXP", 0, true, 35);
        home.onOptionsItemSelected(new RoboMenuItem(R.id.voceEsperienza));
        String esperienza = testo(App.apriSuccessiva(), R.id.lblEsperienza);
        // The 700 level points and 35 XP come back in the page text, and league points, never set,
        // read 0 with 500 to go.
        assertTrue(esperienza, esperienza.contains("You have 700 level points, 300 more"));
        assertTrue(esperienza, esperienza.contains("League Bronze: you have 0 league points, 500 more"));
        assertTrue(esperienza, esperienza.contains("XP balance: 35"));
    }

    @Test
    public void studioAppsPageListsTheAppsAndOpensTheirStorePage() {
        MainActivity home = App.avvia();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.voceRoboBot));
        PageRobobot pagina = (PageRobobot) App.apriSuccessiva();
        ListView lista = (ListView) pagina.findViewById(R.id.lstApp);
        // The studio list holds exactly 10 apps, and the one at position 1 opens the prankapps
        // store page.
        assertEquals(10, lista.getAdapter().getCount());
        lista.performItemClick(null, 1, 0);
        assertEquals("market://details?id=com.talbeto.prankapps", shadowOf(pagina).getNextStartedActivity().getDataString());
    }
}
