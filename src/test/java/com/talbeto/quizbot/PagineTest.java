/*
 * Covers the info, free-XP and store pages opened from the home menu. apriDalMenu launches home,
 * picks a menu item and returns the Intent the page was started with. Each test then builds the
 * page itself, through App.apri or through an ActivityController when it must pause and resume it.
 * xp reads the XP balance that rewards and purchases change.
 */
package com.talbeto.quizbot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PagineTest {

    /**
     * Shared across tests and replaced by every apriDalMenu call.
     */
    private static MainActivity home;

    private static Intent apriDalMenu(int voce) {
        home = App.avvia();
        home.onOptionsItemSelected(new RoboMenuItem(voce));
        return App.attendiAvvio();
    }

    private static int xp() {
        return appSettings.getset_integer(App.app(), "puntiXP", 0, false, 0);
    }

    @Test
    public void infoPageHasFourTabsAndSendsMailAndLinks() {
        PageInfo pagina = (PageInfo) App.apri(apriDalMenu(R.id.voceInfo));
        App.idle();
        assertEquals(4, pagina.getSupportActionBar().getNavigationItemCount());
        assertEquals("1.0.0", ((TextView) pagina.findViewById(R.id.lblVersione)).getText().toString());

        // The mail intent arrives wrapped as EXTRA_INTENT of the started one; its mailto
        // scheme-specific part is the support address.
        pagina.sendEmailSupport(null);
        Intent posta = shadowOf(pagina).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(SplashScreen.EmailSupporto, posta.getData().getSchemeSpecificPart());
        pagina.VaiAFacebook(null);
        assertEquals(SplashScreen.url_facebook, shadowOf(pagina).getNextStartedActivity().getDataString());

        // Tab index 3 is the fourth and last tab, the one holding the bug button.
        pagina.getSupportActionBar().setSelectedNavigationItem(3);
        App.idle();
        pagina.findViewById(R.id.bttnBug).performClick();
        posta = shadowOf(pagina).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The subject joins the app name and the version shown on the first tab.
        assertEquals("Report a bug QUIZBOT - 1.0.0", posta.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void freeXpPaysEachSocialRewardOnceAndTheVideoAndOtherApps() {
        // Built through a controller so the test can pause and resume the page.
        ActivityController<PageFreeXP> controllo = Robolectric.buildActivity(PageFreeXP.class, apriDalMenu(R.id.voceFreeXP)).setup();
        PageFreeXP pagina = controllo.get();
        Button facebook = (Button) pagina.findViewById(R.id.bttnFacebook);
        facebook.performClick();
        // The Facebook reward takes the balance from 0 to 70.
        assertEquals(70, xp());
        assertEquals(SplashScreen.url_facebook, shadowOf(pagina).getNextStartedActivity().getDataString());
        controllo.pause().resume();
        // After a pause and resume the Facebook button is disabled, so that reward cannot be taken
        // again.
        assertFalse(facebook.isEnabled());

        App.idle();
        pagina.findViewById(R.id.bttnVideo).performClick();
        // The video button adds 20, from 70 to 90.
        assertEquals(90, xp());

        pagina.findViewById(R.id.imgVideo).performClick();
        pagina.bttnDataBot_Click(null);
        // The image tap and the DataBot tap together move the balance from 90 to 140.
        assertEquals(140, xp());
        assertEquals("market://details?id=com.talbeto.databot", shadowOf(pagina).getNextStartedActivity().getDataString());
        // the other app's reward is paid once
        pagina.bttnDataBot_Click(null);
        // A second DataBot tap leaves the balance at 140.
        assertEquals(140, xp());
    }

    @Test
    public void storeListsFourPacksAndOnlyAPaidPurchaseAddsXp() {
        // Registers a price for XP_500 before the store opens, so the first pack's title carries
        // it.
        BillingClient.addTestItem("XP_500", "0,99 €");
        PagePotenziamenti negozio = (PagePotenziamenti) App.apri(apriDalMenu(R.id.vocePotenziamenti));
        ListView pacchetti = (ListView) negozio.findViewById(R.id.lstPotenziamenti);
        assertEquals(4, pacchetti.getAdapter().getCount());
        assertEquals("500 XP - 0,99 €", ((com.talbeto.quizbot.model.droid.selezioneEspansione) pacchetti.getAdapter().getItem(0)).titolo);

        pacchetti.performItemClick(null, 1, 0);
        // Before an OK purchase response is set, a tap fails with the failure toast and adds
        // nothing.
        assertEquals(negozio.getString(R.string.Messaggio_Store_Acquisto_NonRiuscito), ShadowToast.getTextOfLatestToast());
        assertEquals(0, xp());

        BillingClient.setTestPurchaseResponse(BillingClient.BillingResponse.OK);
        pacchetti.performItemClick(null, 1, 0);
        // The pack at position 1 adds 1000 XP, counts it as bought, turns ads off and sets
        // MainActivity's static paid-purchase flag.
        assertEquals(1000, xp());
        assertEquals(1000, appSettings.getset_integer(negozio, "puntiXP_Comprati", 0, false, 0));
        assertTrue(appSettings.getset_boolean(negozio, "rimuoviPubblicita", false, false, null));
        assertTrue(MainActivity.verificaAcquistiConSoldi);
    }
}
