/*
 * Drives the settings page through two flows. One saves the player name and the music option. The
 * other creates an account on the server, logs it off and in again, and sees a second account with
 * the same name refused. Each test reaches configurazione through the home options menu. It checks
 * the latest toast and the values appSettings stores. The text fields keep what earlier steps
 * typed, so later clicks reuse it.
 */
package com.talbeto.quizbot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConfigurazioneTest {

    private static configurazione apriImpostazioni() {
        MainActivity home = App.avvia();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.voceConfigurazione));
        configurazione pagina = (configurazione) App.apriSuccessiva();
        // Idling after the page opens lets its setup finish before fields are written.
        App.idle();
        return pagina;
    }

    private static void scrivi(configurazione pagina, int id, String testo) {
        ((EditText) pagina.findViewById(id)).setText(testo);
    }

    @Test
    public void playerNameNeedsEightCharacters() {
        configurazione pagina = apriImpostazioni();
        // A 4-letter name is refused with the toast that states the rule, and nothing is stored.
        scrivi(pagina, R.id.txtNomeDroide, "Zero");
        pagina.findViewById(R.id.bttnSalva).performClick();
        assertEquals(pagina.getString(R.string.Config_DescrizioneNomeDroide), ShadowToast.getTextOfLatestToast());
        assertEquals("", appSettings.getset_stringa(pagina, "BT_nomeGiocatore", "", false, ""));

        // Eight letters is accepted.
        scrivi(pagina, R.id.txtNomeDroide, "ZeroCool");
        // Tapping the music box once flips it, so the stored flag, true by default, reads false
        // after saving.
        pagina.findViewById(R.id.chkbxMusica).performClick();
        pagina.findViewById(R.id.bttnSalva).performClick();
        assertEquals(pagina.getString(R.string.Config_SalvataggioEffettuato), ShadowToast.getTextOfLatestToast());
        assertEquals("ZeroCool", appSettings.getset_stringa(pagina, "BT_nomeGiocatore", "", false, ""));
        assertFalse(appSettings.getset_boolean(pagina, "CheckBoxDroideMusica", true, false, null));
    }

    @Test
    public void accountIsCreatedOnTheServerAndLogsOffAndInAgain() {
        configurazione pagina = apriImpostazioni();
        pagina.findViewById(R.id.bttnCreaAccount).performClick();
        assertEquals(View.VISIBLE, pagina.findViewById(R.id.txtRepeatPassword).getVisibility());
        scrivi(pagina, R.id.txtAccount, "crash@override.net");
        // A 7-letter password is refused before any account is created.
        scrivi(pagina, R.id.txtPassword, "hackthe");
        scrivi(pagina, R.id.txtRepeatPassword, "hackthe");
        pagina.findViewById(R.id.bttnOK).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Invalid account or password"));
        scrivi(pagina, R.id.txtPassword, "hacktheplanet");
        // A repeat that differs by one trailing character is refused the same way.
        scrivi(pagina, R.id.txtRepeatPassword, "hacktheplanet!");
        pagina.findViewById(R.id.bttnOK).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Invalid account or password"));

        scrivi(pagina, R.id.txtRepeatPassword, "hacktheplanet");
        pagina.findViewById(R.id.bttnOK).performClick();
        // Matching passwords create the account and switch synchronisation on.
        assertEquals(pagina.getString(R.string.Config_account_registrazione_msg_accountcreato), ShadowToast.getTextOfLatestToast());
        assertTrue(appSettings.getset_boolean(pagina, "Utente_Sincronizzazione", false, false, null));

        pagina.findViewById(R.id.bttnLogOFF).performClick();
        // Logging off clears both the sync flag and the stored account name.
        assertFalse(appSettings.getset_boolean(pagina, "Utente_Sincronizzazione", false, false, null));
        assertEquals("", appSettings.getset_stringa(pagina, "Utente_Account", "", false, ""));

        // The login button reuses the account and password fields; the repeat field is not filled
        // here.
        pagina.findViewById(R.id.bttnLogin).performClick();
        scrivi(pagina, R.id.txtAccount, "crash@override.net");
        scrivi(pagina, R.id.txtPassword, "hacktheplanes");
        pagina.findViewById(R.id.bttnOK).performClick();
        // A wrong password leaves sync off.
        assertEquals(pagina.getString(R.string.Config_account_registrazione_msg_utentepassword_errore), ShadowToast.getTextOfLatestToast());
        assertFalse(appSettings.getset_boolean(pagina, "Utente_Sincronizzazione", false, false, null));

        scrivi(pagina, R.id.txtPassword, "hacktheplanet");
        pagina.findViewById(R.id.bttnOK).performClick();
        assertEquals(pagina.getString(R.string.Config_account_registrazione_msg_sincronizzazioneAvviata), ShadowToast.getTextOfLatestToast());
        // The right password stores the account name used to log in.
        assertEquals("crash@override.net", appSettings.getset_stringa(pagina, "Utente_Account", "", false, ""));

        // a second account of the same name is refused by the server's row
        pagina.findViewById(R.id.bttnLogOFF).performClick();
        // Only the repeat field is rewritten; the account and password keep the text typed for the
        // login, so the server sees the same name again.
        pagina.findViewById(R.id.bttnCreaAccount).performClick();
        scrivi(pagina, R.id.txtRepeatPassword, "hacktheplanet");
        pagina.findViewById(R.id.bttnOK).performClick();
        assertEquals(pagina.getString(R.string.Config_account_registrazione_msg_errore_accountesistente), ShadowToast.getTextOfLatestToast());
    }
}
