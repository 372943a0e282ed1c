package com.talbeto.quizbot;

import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: launches the app from its launcher, as Android would, and prints what the
 * home screen shows. Run it with: mvn -q test -Dtest=Avvio
 */
@RunWith(RobolectricTestRunner.class)
public class Avvio {

    @Test
    public void avvia() {
        // A view id missing from the home layout makes findViewById return null, and the getText
        // call then throws and stops the run.
        MainActivity home = App.avvia();
        System.out.println("== " + home.getSupportActionBar().getTitle() + " ==");
        System.out.println("Level:  " + testo(home, R.id.lblLivelloValore));
        System.out.println("League: " + testo(home, R.id.lblLeagueValore));
        System.out.println("Player: " + testo(home, R.id.lblNomeHacker));
        // Buttons print one per line, in brackets, in the order of this array rather than their
        // order on screen.
        for (int id : new int[]{R.id.bttnPartitaRapida, R.id.bttnPartitaClassificata, R.id.bttnStatistiche, R.id.bttnClassifica}) {
            System.out.println("[" + ((Button) home.findViewById(id)).getText() + "]");
        }
    }

    /**
     * This cast assumes the id names a TextView.
     */
    private static CharSequence testo(MainActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText();
    }
}
