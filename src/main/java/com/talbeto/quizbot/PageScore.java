/*
 * Books a finished game once and shows its summary. The points come from the extras passed in:
 * (guessed x 100 + attempts left x 10) x difficulty. A quick game adds them to the level score and
 * a ranked game to the league score, each read, increased and written back through appSettings; a
 * rise in level or league pays that step's XP reward. Continue and Back both return to the
 * existing home screen.
 */
package com.talbeto.quizbot;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.talbeto.quizbot.model.droid.Lega;
import com.talbeto.quizbot.model.droid.Livello;

/**
 * The result of a game, booked once: points = (dossiers guessed x 100 + attempts left x 10) x
 * difficulty. A quick game adds them to the level score, a ranked one to the league score and
 * keeps its best game as the IQ score. Reaching a new level or league pays its reward in XP.
 */
public class PageScore extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_score);

        Intent intent = getIntent();
        // Missing extras give difficulty 1 and zero counts, which makes the score 0.
        int difficolta = intent.getIntExtra("livelloDifficoltà", 1);
        int indovinati = intent.getIntExtra("numDossierIndovinati", 0);
        int sbagliati = intent.getIntExtra("numDossierSbagliati", 0);
        int tentativiRimasti = intent.getIntExtra("numTentativiRimasti", 0);
        boolean classificata = intent.getBooleanExtra("partitaClassificata", false);
        int numDossier = intent.getIntExtra("numListaDossier", 0);

        int punti = calcolaPunti(indovinati, tentativiRimasti, difficolta);
        // savedInstanceState is null only on the first creation; a recreated screen, such as after
        // rotation, just redraws the text, so points and rewards are booked once per game.
        if (savedInstanceState == null) {
            if (classificata) registraPartitaClassificata(punti);
            else registraPartitaRapida(punti);
            configurazione.sincronizzaDati(false, this);
        }

        // The template's AAA to FFF markers take, in order, guessed, total dossiers, wrong,
        // attempts left, difficulty and points.
        String risultato = getString(R.string.punteggio_risultato)
                .replace("AAA", String.valueOf(indovinati))
                .replace("BBB", String.valueOf(numDossier))
                .replace("CCC", String.valueOf(sbagliati))
                .replace("DDD", String.valueOf(tentativiRimasti))
                .replace("EEE", String.valueOf(difficolta))
                .replace("FFF", String.valueOf(punti));
        String stato = classificata ? Lega.visualizzaStatoRank() : Livello.visualizzaStatoLivello(this);
        ((TextView) findViewById(R.id.lblRisultato)).setText(risultato + "\n\n" + stato);
    }

    /**
     * Example: 3 guessed, 2 attempts left, difficulty 2 gives (300 + 20) x 2 = 640.
     */
    private static int calcolaPunti(int indovinati, int tentativiRimasti, int difficolta) {
        return (indovinati * 100 + tentativiRimasti * 10) * difficolta;
    }

    /**
     * The old level is read before the write so a rise can be seen; the write call returns the
     * level just stored. Only the reward of the level reached is paid, even when the points skip
     * several levels.
     */
    private void registraPartitaRapida(int punti) {
        int livelloPrecedente = appSettings.getset_integer(this, "livello", 1, false, 0);
        int punteggio = appSettings.getset_integer(this, "livelloPunteggio", 0, false, 0) + punti;
        appSettings.getset_integer(this, "livelloPunteggio", 0, true, punteggio);
        int livello = appSettings.getset_integer(this, "livello", 1, true, Livello.getDatiLivello(punteggio)[0]);
        if (livello > livelloPrecedente) CaricaModuli.aggiornaPuntiXP(Livello.getReward(livello), this);
    }

    /**
     * Same as the quick game for the league, and the game's points replace BT_IQ_Score only when
     * strictly higher, so the best single ranked game is kept.
     */
    private void registraPartitaClassificata(int punti) {
        int rankPrecedente = appSettings.getset_integer(this, "rank", 1, false, 0);
        int punteggio = appSettings.getset_integer(this, "rankPunteggio", 0, false, 0) + punti;
        appSettings.getset_integer(this, "rankPunteggio", 0, true, punteggio);
        int rank = appSettings.getset_integer(this, "rank", 1, true, Lega.getDatiRank(punteggio)[0]);
        if (rank > rankPrecedente) CaricaModuli.aggiornaPuntiXP(Lega.getReward(rank), this);
        if (punti > appSettings.getset_integer(this, "BT_IQ_Score", 0, false, 0)) {
            appSettings.getset_integer(this, "BT_IQ_Score", 0, true, punti);
        }
    }

    public void bttnContinua_Click(View v) {
        Intent home = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings back the running MainActivity and closes screens above
        // it instead of stacking a new home screen.
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(home);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back acts as Continue; the view argument is unused there, so null is passed.
        bttnContinua_Click(null);
    }
}
