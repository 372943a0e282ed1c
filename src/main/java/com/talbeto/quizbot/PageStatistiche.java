/*
 * Builds one text from the stored counters by replacing the template markers AAA to III. Counters
 * missing from settings show 0, while level and league default to 1, the league shown by its name.
 */
package com.talbeto.quizbot;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.talbeto.quizbot.model.droid.Lega;

/**
 * The player's statistics: the counters the game stores, with level, league and IQ score.
 */
public class PageStatistiche extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_statistiche);

        String testo = getString(R.string.statistiche_testo)
                .replace("AAA", valore("dossierEsatti"))
                .replace("BBB", valore("dossierErrati"))
                .replace("CCC", valore("aiutiUsati"))
                .replace("DDD", valore("puntiXP"))
                .replace("EEE", valore("puntiXP_Usati"))
                .replace("FFF", valore("puntiXP_Comprati"))
                .replace("GGG", String.valueOf(appSettings.getset_integer(this, "livello", 1, false, 0)))
                .replace("HHH", Lega.getNomeLega(appSettings.getset_integer(this, "rank", 1, false, 0)))
                .replace("III", valore("BT_IQ_Score"));
        ((TextView) findViewById(R.id.lblStatistiche)).setText(testo);
    }

    /**
     * Reads an integer setting without writing; a key never stored yields "0".
     */
    private String valore(String chiave) {
        return String.valueOf(appSettings.getset_integer(this, chiave, 0, false, 0));
    }
}
