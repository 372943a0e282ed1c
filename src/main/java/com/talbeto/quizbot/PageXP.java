/*
 * Shows level status, league status and the stored XP balance in one text block, the balance
 * replacing the XXX marker and defaulting to 0.
 */
package com.talbeto.quizbot;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.talbeto.quizbot.model.droid.Lega;
import com.talbeto.quizbot.model.droid.Livello;

/**
 * Experience: where the player stands in level and league, and the XP balance.
 */
public class PageXP extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_xp);

        String saldo = getString(R.string.xp_saldo).replace("XXX", String.valueOf(appSettings.getset_integer(this, "puntiXP", 0, false, 0)));
        ((TextView) findViewById(R.id.lblEsperienza)).setText(Livello.visualizzaStatoLivello(this) + "\n\n" + Lega.visualizzaStatoRank() + "\n\n" + saldo);
    }
}
