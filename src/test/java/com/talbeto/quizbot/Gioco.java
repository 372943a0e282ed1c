package com.talbeto.quizbot;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.talbeto.quizbot.model.droid.Lettera;

import org.robolectric.shadows.ShadowDialog;

/**
 * Plays PageGame as a player does: taps letter buttons and the result dialog's button.
 */
public class Gioco {

    public static Button pulsante(PageGame gioco, String nome) {
        // Buttons are found by resource name, so the layout's id names matter here. An unknown
        // name gives id 0, and the result is null.
        return (Button) gioco.findViewById(gioco.getResources().getIdentifier(nome, "id", gioco.getPackageName()));
    }

    /** Taps, for each character of parola, a shown letter button carrying it. */
    public static void inserisci(PageGame gioco, String parola) {
        for (char carattere : parola.toCharArray()) {
            Button trovato = null;
            // Scans a grid of 10 columns by 3 rows, column by column. Ids join column then row, so
            // column 10, row 3 is bttn_lettera_103.
            for (int colonna = 1; colonna <= 10 && trovato == null; colonna++) {
                for (int riga = 1; riga <= 3 && trovato == null; riga++) {
                    Button lettera = pulsante(gioco, "bttn_lettera_" + colonna + riga);
                    // Only shown buttons count, because a placed letter's button is hidden.
                    // Matching ignores case.
                    if (lettera.getVisibility() == View.VISIBLE && lettera.getText().toString().equalsIgnoreCase(String.valueOf(carattere))) {
                        trovato = lettera;
                    }
                }
            }
            assertNotNull("no button for " + carattere, trovato);
            trovato.performClick();
        }
    }

    /** A wrong answer: a decoy letter in the first slot, then the password's other letters. */
    public static String sbagliata(PageGame gioco) {
        String password = gioco.ds1.password.passwordFinale;
        for (Lettera esca : gioco.listaLettereSbagliate) {
            // A decoy that differs from the password's first letter makes the word wrong in slot
            // one only.
            if (!esca.lettera.equalsIgnoreCase(password.substring(0, 1))) return esca.lettera + password.substring(1);
        }
        throw new AssertionError("no decoy");
    }

    /** Taps Continue on the result dialog that is showing. */
    public static void continua() {
        Dialog esito = ShadowDialog.getLatestDialog();
        ((Button) esito.findViewById(R.id.bttnContinua)).performClick();
        App.idle();
    }

    /** Cracks every dossier left, closes the last result and returns PageScore. */
    public static PageScore giocaTutto(PageGame gioco) {
        int numero = PageGame.partita.listaDossier.size();
        // Cracks every dossier but the last, whose result dialog behaves differently.
        while (PageGame.partita.dossierSelezionato < numero - 1) {
            inserisci(gioco, gioco.ds1.password.passwordFinale);
            continua();
        }
        inserisci(gioco, gioco.ds1.password.passwordFinale);
        // the scores open once, when the last result dialog is closed
        assertNull(shadowOf(App.app()).getNextStartedActivity());
        continua();
        PageScore punteggio = (PageScore) App.apriSuccessiva();
        // Nothing else is started after the score page.
        assertNull(shadowOf(App.app()).getNextStartedActivity());
        return punteggio;
    }
}
