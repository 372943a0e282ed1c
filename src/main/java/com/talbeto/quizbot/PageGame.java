/*
 * Runs one game of a password-guessing puzzle: for each dossier in a Partita the player fills the
 * password slots with characters from shuffled answer buttons, reads clue cards and may buy helps
 * with stored XP. onCreate builds the Partita for the chosen mode and calls generaDossier, which
 * sets up the slots and buttons; letter taps lead through assegnaLetteraAPassword to
 * validaRisposta and the result dialog, whose continue button loads the next dossier or, after the
 * last one, opens the scores. Helps are picked in a dialog and applied in onDismiss, passed
 * through the shared static listaAiutiAttivati. Ranked games add a countdown that onPause saves to
 * settings and onResume rebuilds. Interstitial ads can stand before the scores page, and
 * azioneSelezionata carries the pending action across the ad's close.
 */
package com.talbeto.quizbot;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.ads.mediation.flurry.FlurryAdapterExtras;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.talbeto.quizbot.adapter.adapterSelezioneAiuto;
import com.talbeto.quizbot.adapter.adapterSelezioneCarta;
import com.talbeto.quizbot.model.droid.Aiuto;
import com.talbeto.quizbot.model.droid.CartaDossier;
import com.talbeto.quizbot.model.droid.Dossier;
import com.talbeto.quizbot.model.droid.HorizontalListView;
import com.talbeto.quizbot.model.droid.Lega;
import com.talbeto.quizbot.model.droid.Lettera;
import com.talbeto.quizbot.model.droid.Livello;
import com.talbeto.quizbot.model.droid.Partita;
import com.talbeto.quizbot.model.droid.Password;
import com.talbeto.quizbot.model.droid.Utility;
import com.talbeto.quizbot.model.droid.tipoAiuto;
import com.talbeto.quizbot.model.droid.tipoLega;
import com.talbeto.quizbot.model.droid.tipoPartita;
import com.talbeto.quizbot.msg.OkDialog;

import java.util.ArrayList;

/**
 * Implements OnDismissListener so that closing the help dialog applies the chosen help, and
 * RewardedVideoAdListener so that a completed rewarded video grants XP.
 */
public class PageGame extends AppCompatActivity implements DialogInterface.OnDismissListener,
														   RewardedVideoAdListener {

     /**
      * Rewarded video ad, loaded at creation and loaded again after each close in
      * onRewardedVideoAdClosed; shown only from assegnaXPVideoReward_fase1.
      */
     RewardedVideoAd mInterstitialAdReward;
    /**
     * Ranked-game countdown. Only inizializzaTimer creates it, so in a rapid game it stays null,
     * and resettaProcessi's catch absorbs the failed cancel.
     */
    private  CountDownTimer countDownTimer;

    /**
     * Tick length in milliseconds: onTick runs about once a second and each run removes one from
     * secondiTimer.
     */
    private final long interval = 1000L;
     public final int TEMPO_TIMER = 300;
     /**
      * Length of a ranked game in minutes: a fresh countdown gets startTime = 5 * 60 * 1000 =
      * 300000 ms.
      */
     public final int MINUTI_TIMER = 5;
     /**
      * Value that secondiTimer takes when a fresh timer starts and each time onTick rolls over to
      * the next minute.
      */
     public final int SECONDI_TIMER = 60;
    /**
     * Minutes shown in the ranked countdown, kept apart from the CountDownTimer's own millisecond
     * count; saved in onPause and read back in onResume.
     */
    public int minutiTimer;


    /**
     * Rewarded videos still allowed in this game. onCreate sets it from Parametri.NUM_VIDEO_REWARD
     * and each show lowers it by one.
     */
    public  int numVideoReward=0;

    /**
     * Pending action after an interstitial closes. selezionaAzione has branches only for 0 and 1,
     * so when the field holds 3 (set by the video help) a closing interstitial leads nowhere
     * further.
     */
    int azioneSelezionata=0;
    /*
   0-Appertura punteggi
   1-Dialog aiuto

    3-Attiva video
    */

    AdView mAdView;
    /**
     * Banner request, built only for users without a paid purchase and cleared again in
     * destroyAdView.
     */
    AdRequest adRequest;
    /**
     * Looping background track, created only while the music setting is on; paused in onPause,
     * stopped in onStop and released in onDestroy.
     */
    MediaPlayer mpSoundTrack;
    MediaPlayer mp;

    /**
     * Countdown length in milliseconds for the next CountDownTimer, worked out in
     * inizializzaTimer.
     */
    private long startTime;

    private boolean timerHasStarted = false;
    /**
     * Seconds shown in the countdown; onTick lowers it each tick and rolls over to the next minute
     * when it reaches 0.
     */
    public  int secondiTimer;



    /**
     * Helps applied to the current dossier. onDismiss counts them, the header shows them as
     * used/max, and they reset to 0 when a dossier ends.
     */
    public int aiutiUsati = 0;
    /**
     * Wrong answers on the current dossier. validaRisposta adds one per wrong try, and the count
     * resets when the dossier is solved or abandoned.
     */
    public int tentativiUsati = 0;
    /**
     * Dossier being played, taken from partita.listaDossier in generaDossier; every slot, letter
     * and help method reads its password from here.
     */
    public Dossier ds1;

    /**
     * Help picked in the dialog and waiting for onDismiss, which applies only the first entry and
     * then clears the list.
     */
    public static ArrayList<Aiuto> listaAiutiAttivati;
    /**
     * Help types already applied to the current dossier. generaAiuti leaves them out of the
     * dialog, and svuotaContenitori empties the list for each new dossier, so each help can be
     * used once per dossier.
     */
    public static ArrayList<tipoAiuto> listaAiutiGiàUsati;

    /**
     * Sound settings read once in onCreate; onResume reads the music setting again but not the
     * sound-effects one.
     */
    Boolean usaEffSonori;
    Boolean usaMusica;
    /**
     * Game mode that onCreate, the timer code and the ad flow all branch on; it starts as rapida.
     */
    public static tipoPartita tipPartita = tipoPartita.rapida;
    public static tipoLega tipLega = tipoLega.bronzo;
    /**
     * Difficulty for the current game, which onCreate derives from the stored level or rank.
     */
    public static int difficoltà = 1;

    /**
     * Game state shared statically: the dossier list, the current index and the running totals
     * later sent to PageScore.
     */
    public static Partita partita;

    /**
     * This activity, stored in onCreate and used as the context for dialogs, settings and
     * resources, including from the anonymous listeners.
     */
    public static Context context;
    TextView txtTentativi;
    TextView txtAiuti;
    TextView txtDossierCorrente;

    TextView txtXP;
    TextView lblTimer;
    TextView txtTimer;

    LinearLayout contenitorePrincipale;
    LinearLayout gridCrediti;
    LinearLayout gridTimer;
    LinearLayout gridDossier;
    LinearLayout gridPassword;
    LinearLayout gridLettere;

    RelativeLayout GridAD;

    /**
     * Horizontal list of the dossier's clue cards plus the help card, filled by generaCarte.
     */
    HorizontalListView lstCarte;
    /**
     * Full-screen ad that can come before the scores for users without a paid purchase; its close
     * listener continues with the pending action.
     */
    InterstitialAd mInterstitialAd;


    /**
     * Letter pools for the current dossier, rebuilt in generaDossier: the correct characters, two
     * decoys per character, and the union that the answer buttons draw from.
     */
    ArrayList<Lettera> listaLettereCompleta;
    ArrayList<Lettera> listaLettereCorrette;
    ArrayList<Lettera> listaLettereSbagliate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_page_game);
        // Set before anything else, because later steps such as the soundtrack and the dialogs
        // read PageGame.context.
        context = this;


        // The game screen runs without an action bar.
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.hide();

        AdView adView = (AdView) findViewById(R.id.adView);
        TextView lblSpazioNoAD = (TextView) findViewById(R.id.lblEtichettaSpazioNoAD);

        // Both kinds of full-screen ad start loading before the purchase check, so they are
        // requested for paying users too; the paid flag is checked only when an interstitial would
        // be shown.
        mInterstitialAdReward = MobileAds.getRewardedVideoAdInstance(this);
        mInterstitialAdReward.setRewardedVideoAdListener(this);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getApplicationContext().getString(R.string.video_ad_unit_id));
        // When an interstitial closes, a new one starts loading and gestisciAds goes on with the
        // action held in azioneSelezionata.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                requestNewInterstitial();
                gestisciAds();

            }

        });

        requestNewInterstitial();
        requestNewInterstitialReward();

        // Users with a paid purchase get a text label in place of the banner, and mAdView stays
        // null, which is why onPause, onResume and destroyAdView check it for null.
        if (MainActivity.verificaAcquistiConSoldi == true) {
            lblSpazioNoAD.setVisibility(View.VISIBLE);
            adView.setVisibility(View.GONE);

        } else {

            // Extras for the Flurry mediation adapter, with its logging on, are attached to the
            // banner request.
            FlurryAdapterExtras extras = new FlurryAdapterExtras();
            extras.setLogEnabled(true);


            mAdView = (AdView) findViewById(R.id.adView);
            adRequest = new AdRequest.Builder()
                    .addNetworkExtras(extras)
                    .build();
            mAdView.loadAd(adRequest);

            adView.setVisibility(View.VISIBLE);
            lblSpazioNoAD.setVisibility(View.GONE);

        }

        // Views must be bound before inizializzaGrafica touches gridTimer and before
        // aggiornaParametriGioco writes the counters; adattaLinerLayouts looks up its four grids
        // itself.
        collegaElementi();
        adattaLinerLayouts();
        inizializzaGrafica();


        // Read once here, so a change to sound effects takes effect only in a new game, while
        // music is read again in onResume.
        usaEffSonori = appSettings.getset_boolean(context, "CheckBoxDroideEffettiSonori", appSettings.EffettiSonoriDefault, false, false);
        usaMusica = appSettings.getset_boolean(context, "CheckBoxDroideMusica", appSettings.MusicaDefault, false, false);

        // Fresh help lists for the game; svuotaContenitori replaces them again for each dossier.
        listaAiutiAttivati = new ArrayList<>();
        listaAiutiGiàUsati = new ArrayList<>();

        numVideoReward= Parametri.NUM_VIDEO_REWARD();



        // The mode decides both which stored value sets the difficulty and whether the Partita is
        // ranked: rapida uses the saved level, classificata the saved rank.
        switch (PageGame.tipPartita) {
            case rapida:
                int livello = appSettings.getset_integer(getApplicationContext(), "livello", 1, false, 0);
                PageGame.difficoltà = Livello.getLivelloDifficoltà(livello);
                partita = new Partita(PageGame.difficoltà, false, getApplicationContext());
                break;
            case classificata:
                int livelloRank = appSettings.getset_integer(getApplicationContext(), "rank", 1, false, 0);
                PageGame.difficoltà = Lega.getLivelloDifficoltà(livelloRank);
                partita = new Partita(PageGame.difficoltà, true, getApplicationContext());

                // Both calls pass the write flag with 0, so a new ranked game starts with the
                // saved time cleared.
                appSettings.getset_integer(this, "TIMER_Minuti", 0, true, 0);
                appSettings.getset_integer(this, "TIMER_Secondi", 0, true, 0);

                // The countdown starts only at the first dossier, so one countdown covers the
                // whole ranked game rather than a single dossier.
                if (partita.dossierSelezionato==0) {
                    minutiTimer = MINUTI_TIMER;
                    secondiTimer = SECONDI_TIMER;
                   inizializzaTimer(false);
                }
                break;
        }

        // Needs partita and the bound views, so it runs after both are ready.
        aggiornaParametriGioco();

        // Same setup as inizializzaMusica: a soundtrack resource picked at random from the
        // numbered ones, at reduced volume and looping.
        if (usaMusica) {
            int numero = Utility.getNumero(1, 6);
            mpSoundTrack = MediaPlayer.create(getApplicationContext(),
                    Utility.getSuonoDaChiaveRisorsaFile("soundtrack" + String.valueOf(numero), PageGame.context));
            mpSoundTrack.setVolume(0.4f, 0.4f);
            mpSoundTrack.setLooping(true);
            mpSoundTrack.setOnCompletionListener(new OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mpSoundTrack.start();

        }

        // Last step because it needs partita, the letter pools and every view; it fills the slots
        // and answer buttons for the first dossier.
        generaDossier();

    }

    /**
     * Shares the screen height left after a fixed dp70 band among four grids: 8%, 40%, 10% and
     * 30%. With a 1920 px display and dp70 at 210 px the remainder is 1710, which gives 136, 684,
     * 171 and 513 px.
     */
    public void adattaLinerLayouts() {

        double height = getResources().getDimension(R.dimen.dp70);
        double HeightDisplay = MainActivity.heightDisplay;
        double Differenza = HeightDisplay - height;

        gridCrediti = (LinearLayout) findViewById(R.id.gridCrediti);
        gridDossier = (LinearLayout) findViewById(R.id.gridDossier);
        gridPassword = (LinearLayout) findViewById(R.id.gridPassword);
        gridLettere = (LinearLayout) findViewById(R.id.gridLettere);

        gridCrediti.getLayoutParams().height = (int) (Differenza * 0.08);
        gridDossier.getLayoutParams().height = (int) (Differenza * 0.4);
        gridPassword.getLayoutParams().height = (int) (Differenza * 0.1);
        gridLettere.getLayoutParams().height = (int) (Differenza * 0.3);

        // Only the LayoutParams objects were changed, so requestLayout is needed for the new
        // heights to take effect.
        gridDossier.requestLayout();
        gridCrediti.requestLayout();
        gridLettere.requestLayout();
        gridPassword.requestLayout();
    }

    /**
     * Cancels the ranked countdown. In a rapid game countDownTimer was never created, so the call
     * throws and the catch ignores it.
     */
    public void resettaProcessi() {

        try {
            countDownTimer.cancel();
        } catch (Exception ex) {

        }
    }

    private void  scriviTempo() {
        // Both counters get two digits: 4 minutes and 7 seconds shows as 04:07.
        txtTimer.setText( String.format("%02d", minutiTimer) +":"+ String.format("%02d", secondiTimer));

    }

    /**
     * With Ricrea false this is a fresh 5-minute run: startTime is 300000 ms and minutiTimer drops
     * from 5 to 4, since secondiTimer already holds a full 60. With Ricrea true the time comes
     * from the restored counters: 3 minutes and 45 seconds give 3 * 60000 + 45 * 1000 = 225000 ms.
     */
    private void inizializzaTimer(Boolean Ricrea) {

        if (Ricrea==false) {
            startTime = MINUTI_TIMER*60*1000;
            minutiTimer= minutiTimer-1;
        }
        else {
          startTime = minutiTimer*60*1000+secondiTimer*1000;
        }
        scriviTempo();

       countDownTimer = new CountDownTimer(startTime, interval) {
            @Override
            public void onTick(long millisUntilFinished) {

                // The shown counters are stepped by hand on each tick, not derived from
                // millisUntilFinished. From 04:60 one tick gives 04:59; when the seconds reach 0
                // the minute drops and the seconds go back to 60, so 04:01 is followed by 03:60.
                secondiTimer=secondiTimer-1;
                if (secondiTimer<=0) {
                    minutiTimer=minutiTimer-1;
                    secondiTimer=SECONDI_TIMER;
                }

                scriviTempo();
            }

            @Override
            public void onFinish() {
                // Time is up: the scores open, through an interstitial where one applies.
                countDownTimer.cancel();
                vaiAiPunteggi();
            }
        };
       countDownTimer.start();
    }

    /**
     * Binds the views the game updates. The password and letter buttons are not kept in fields;
     * they are looked up by name each time they are needed.
     */
    private void collegaElementi() {

        txtTentativi = (TextView) findViewById(R.id.txtTentativi);
        txtAiuti = (TextView) findViewById(R.id.txtAiuti);
        txtDossierCorrente = (TextView) findViewById(R.id.txtDossierCorrente);
        txtXP = (TextView) findViewById(R.id.txtXP);
        lblTimer = (TextView) findViewById(R.id.lblTimer);
        txtTimer = (TextView) findViewById(R.id.txtTimer);

        gridTimer = (LinearLayout) findViewById(R.id.gridTimer);
        contenitorePrincipale = (LinearLayout) findViewById(R.id.contenitorePrincipale);
        gridCrediti = (LinearLayout) findViewById(R.id.gridCrediti);

        gridDossier = (LinearLayout) findViewById(R.id.gridDossier);
        gridPassword = (LinearLayout) findViewById(R.id.gridPassword);
        gridLettere = (LinearLayout) findViewById(R.id.gridLettere);
        GridAD = (RelativeLayout) findViewById(R.id.GridAD);

        lstCarte = (HorizontalListView) findViewById(R.id.lstCarte);

    }

    /**
     * Loads the next rewarded video with its own ad unit; called at creation and after each close.
     */
    private void requestNewInterstitialReward() {

        mInterstitialAdReward.loadAd(getApplicationContext().getString(R.string.video_premio_ad_unit_id), new AdRequest.Builder().build());
    }

    /**
     * Starts loading the next interstitial. isLoaded stays false until it is ready, so callers
     * fall back to selezionaAzione in the meantime.
     */
    private void requestNewInterstitial() {
        AdRequest request = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(request);
    }

    /**
     * Decides whether an interstitial comes before the pending action. In a ranked game, opening
     * help skips the ad. Otherwise a user without a paid purchase sees a loaded interstitial,
     * whose close listener calls back here, and in every other case the action runs at once.
     */
    private void gestisciAds() {

        if (PageGame.tipPartita == tipoPartita.classificata && azioneSelezionata==1) {
            selezionaAzione();
        }
        else {
            if (MainActivity.verificaAcquistiConSoldi == false) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    selezionaAzione();
                }
            } else selezionaAzione();
        }

    }


    /**
     * Runs the action stored in azioneSelezionata: 0 opens the scores and 1 the help dialog; any
     * other value does nothing.
     */
    private void selezionaAzione() {

        switch (azioneSelezionata) {

            case 0:
                vaiAiPunteggi_fase2();
                break;
            case 1:
                ContentDialogAiuti_Visualizza_fase2();
                break;



        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Flurry is initialised only when no session is active; a session then starts on every onStart
     * and ends in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();


        if (!FlurryAgent.isSessionActive()) {
            FlurryAgent.init(this, getApplicationContext().getString(R.string.id_flurry));
        }

        FlurryAgent.onStartSession(this, getApplicationContext().getString(R.string.id_flurry));



    }

    /**
     * The soundtrack is stopped here rather than paused; when the game comes back, onResume calls
     * start() and rebuilds the player if that throws IllegalStateException.
     */
    @Override
    public void onStop() {
        super.onStop();

        FlurryAgent.onEndSession(this);

        try {
            if (mpSoundTrack != null && mpSoundTrack.isPlaying()) {
                mpSoundTrack.stop();
            }
        } catch (Exception e) {
        }



        // Only ranked games have a timer to cancel, and onPause, which runs before onStop, has
        // already saved its counters.
        if (null != countDownTimer && PageGame.tipPartita == tipoPartita.classificata) {
            countDownTimer .cancel();
        }

  }

    @Override
    protected void onPause() {
        super.onPause();

        // CountDownTimer cannot be paused, so the remaining minutes and seconds are saved for
        // onResume to rebuild a new countdown from, and the running one is cancelled.
        if (PageGame.tipPartita == tipoPartita.classificata) {
            appSettings.getset_integer(this, "TIMER_Minuti", 0, true, minutiTimer);
            appSettings.getset_integer(this, "TIMER_Secondi", 0, true, secondiTimer);
            countDownTimer.cancel();
        }



        try {
            if (mpSoundTrack != null && mpSoundTrack.isPlaying()) {
                mpSoundTrack.pause();

            }
        } catch (Exception e) {
        }


        // The banner exists only for users without a paid purchase.
        if (mAdView != null) {
            mAdView.pause();
        }


    }

    /**
     * Builds and starts a looping soundtrack picked at random from the numbered soundtrack
     * resources, at 40% volume on both channels.
     */
    private void inizializzaMusica() {

        int numero = Utility.getNumero(1, 6);
        mpSoundTrack = MediaPlayer.create(getApplicationContext(),
                Utility.getSuonoDaChiaveRisorsaFile("soundtrack" + String.valueOf(numero), PageGame.context));
        mpSoundTrack.setVolume(0.4f, 0.4f);
        mpSoundTrack.setLooping(true);
        mpSoundTrack.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        mpSoundTrack.start();
    }

    @Override
    public void onResume() {

        // Read again here so that a change to the music setting made while the game was in the
        // background takes effect.
        Boolean useMusica = appSettings.getset_boolean(context, "CheckBoxDroideMusica", appSettings.MusicaDefault, false, false);

        if (useMusica) {
            // The player is null when music was off at creation; otherwise the existing player is
            // restarted.
            if (mpSoundTrack==null) {
                inizializzaMusica();
            }
            else {
                try {
                    mpSoundTrack.start();
                }
                catch (IllegalStateException e) {
                    mpSoundTrack.release();
                    inizializzaMusica();

                }
            }

        }

        if (mAdView != null) {
            mAdView.resume();
        }

        // Rebuilds the ranked countdown from the time that onPause saved.
        if (PageGame.tipPartita == tipoPartita.classificata) {
            int minutiSalvati = appSettings.getset_integer(this, "TIMER_Minuti", 0, false, 0);
            int secondiSalvati = appSettings.getset_integer(this, "TIMER_Secondi", 0, false, 0);

            // The timer is rebuilt whenever some time was saved, even less than a minute.
            // vaiAiPunteggi stores 0 for both values, so a finished game is not resumed.
            if (minutiSalvati > 0 || secondiSalvati > 0) {
                minutiTimer = minutiSalvati;
                secondiTimer = secondiSalvati;
                inizializzaTimer(true);
            }
        }

       super.onResume();
    }

    /**
     * Cancels the countdown, stops and releases the soundtrack and destroys the banner before the
     * activity goes.
     */
    @Override
	public void onDestroy() {
		resettaProcessi();

		try {
			if (mpSoundTrack!=null && mpSoundTrack.isPlaying()) mpSoundTrack.stop();
			if (mpSoundTrack!=null) mpSoundTrack.release();
		}
		catch (Exception E) {}

        destroyAdView();
		super.onDestroy();
	}

	/**
	 * Detaches and destroys the banner and drops both references, so later null checks see it
	 * gone.
	 */
	private void destroyAdView() {

		if (mAdView!= null) {
			adRequest=null;
			mAdView.removeAllViews();
			mAdView.setAdListener(null);
			mAdView.destroy();
			mAdView=null;
		}
	}

    private void vaiAiPunteggi() {
        // Stops the countdown and clears the ranked time, here and saved, so neither the pause
        // that the score page brings nor a later onResume or new game restarts an old countdown.
        resettaProcessi();
        minutiTimer = 0;
        secondiTimer = 0;
        appSettings.getset_integer(this, "TIMER_Minuti", 0, true, 0);
        appSettings.getset_integer(this, "TIMER_Secondi", 0, true, 0);

        // Marks the scores as the pending action, so both an interstitial's close listener and
        // gestisciAds end in vaiAiPunteggi_fase2.
        azioneSelezionata=0;
        // When no ad is loaded, gestisciAds checks once more and then opens the scores directly.
        if (MainActivity.verificaAcquistiConSoldi == false) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                gestisciAds();
            }
        }
        else {
            gestisciAds();
        }

    }

    /**
     * Passes the game's totals to PageScore; this activity is not finished here.
     */
    private void vaiAiPunteggi_fase2() {

        Intent intent = new Intent(this, PageScore.class);
        intent.putExtra("livelloDifficoltà",partita.livelloDifficoltà);
        intent.putExtra("numDossierIndovinati", partita.numDossierIndovinati);
        intent.putExtra("numDossierSbagliati", partita.numDossierSbagliati);
        intent.putExtra("numTentativiRimasti", partita.numTentativiRimasti);
        intent.putExtra("partitaClassificata", partita.partitaClassificata);
        intent.putExtra("numListaDossier", partita.listaDossier.size());
        startActivity(intent);


    }

    private void aggiornaParametriGioco() {

        // After the last dossier has been solved the index has moved past the end of the list, so
        // there is nothing to show; the scores open from generaDossier once the result dialog's
        // continue button is pressed.
        if (partita.dossierSelezionato + 1 > partita.listaDossier.size()) {
            return;
        } else {
            // Counters read used/max for the current dossier, for example 2/5 attempts, and the
            // dossier line counts from 1: index 0 of 8 dossiers shows 1/8.
            txtTentativi.setText(String.valueOf(tentativiUsati) + "/" + String.valueOf(partita.listaDossier.get(partita.dossierSelezionato).tentativiMAX));
            ;
            txtAiuti.setText(String.valueOf(aiutiUsati) + "/" + String.valueOf(partita.listaDossier.get(partita.dossierSelezionato).aiutiMAX));
            txtDossierCorrente.setText(String.valueOf(partita.dossierSelezionato + 1) + "/" + String.valueOf(partita.listaDossier.size()));

            // XP is read again from settings, since helps and rewards change the stored value.
            txtXP.setText(String.valueOf(appSettings.getset_integer(getApplicationContext(), "puntiXP", 0, false, 0)));
        }

    }

    /**
     * Hides and clears every password slot and its column up to Password.LUNGHEZZA_MAX, so a
     * shorter next password shows no leftover slots; inizializzaElementi then shows only the first
     * n.
     */
    private void nascondiElementi() {

        for (int i = 1; i < Password.LUNGHEZZA_MAX + 1; i++) {
            Button btn = (Button) findViewById(getResources().getIdentifier("bttn_password_" + String.valueOf(i), "id", getPackageName()));
            btn.setVisibility(View.INVISIBLE);
            btn.setText("");

            LinearLayout lnk = (LinearLayout) findViewById(getResources().getIdentifier("gridColonna" + String.valueOf(i), "id", getPackageName()));
            lnk.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Per-dossier reset called at the start of generaDossier; because listaAiutiGiàUsati starts
     * empty again, helps used on the last dossier are offered again.
     */
    private void svuotaContenitori() {
        listaAiutiGiàUsati = new ArrayList<>();
        listaAiutiAttivati = new ArrayList<>();
        listaLettereCorrette = new ArrayList<>();
        listaLettereSbagliate = new ArrayList<>();
        listaLettereCompleta = new ArrayList<>();
    }

    /**
     * The timer bar is visible only in ranked games.
     */
    private void inizializzaGrafica() {


        gridTimer.setVisibility(View.INVISIBLE);

        switch (PageGame.tipPartita) {
            case classificata:

                gridTimer.setVisibility(View.VISIBLE);
                break;
        }


    }

    /**
     * Shows one slot per character of the given password.
     */
    private void inizializzaGrafica(String testo) {

        int count = testo.length();
        inizializzaElementi(count);


    }

    /**
     * Makes every answer button visible and blank again, undoing what the last dossier hid through
     * letter taps or the wrong-letter help.
     */
    private void ripristinaVisibilitàLettereRisposta() {

        for (int i = 1; i < Password.LUNGHEZZA_MAX + 1; i++) {
            for (int x = 1; x < 4; x++) {
                Button btn = (Button) findViewById(getResources().getIdentifier("bttn_lettera_" + String.valueOf(i) + String.valueOf(x), "id", getPackageName()));
                btn.setVisibility(View.VISIBLE);
                btn.setText("");
            }
        }
    }

    /**
     * Prepares the dossier at partita.dossierSelezionato, or ends the game once the index has
     * passed the last one. It resets lists and buttons, builds the letter pools, then
     * inizializzaGrafica(String) shows the slots, deals the answer buttons and refreshes the
     * cards.
     */
    private void generaDossier() {
        svuotaContenitori();
        nascondiElementi();
        ripristinaVisibilitàLettereRisposta();

        txtXP.setText(String.valueOf(appSettings.getset_integer(getApplicationContext(), "puntiXP", 0, false, 0)));

        if (partita.dossierSelezionato < partita.listaDossier.size()) {

            ds1 = partita.listaDossier.get(partita.dossierSelezionato);


            // One correct entry per character of the password: a password "cane" gives c, a, n and
            // e.
            for (int i = 0; i < ds1.password.passwordFinale.length(); i++) {


                String lettera = String.valueOf(ds1.password.passwordFinale.toCharArray()[i]);


                listaLettereCorrette.add(new Lettera(lettera, Password.verificaSeTestoNumero(lettera)));
            }


            // Two decoys per character; where the character is a number both decoys are replaced
            // by numbers. A 4-character password ends with 4 correct and 8 decoy entries, 12 in
            // all, the same as 4 columns of 3 buttons.
            for (int i = 0; i < ds1.password.passwordFinale.length(); i++) {
                Boolean isNumero = Password.verificaSeTestoNumero(String.valueOf(ds1.password.passwordFinale.toCharArray()[i]));

                String Lettera1 = Password.generaLettera(Utility.getNumero(0, 23), ds1.password.soggetto.usaLettereCulturaLocale, ds1.password.soggetto, getApplicationContext());
                String Lettera2 = Password.generaLettera(Utility.getNumero(0, 23), ds1.password.soggetto.usaLettereCulturaLocale, ds1.password.soggetto, getApplicationContext());

                if (isNumero) {
                    Lettera1 = Password.generaNumero(Utility.getNumero(0, 10));
                    Lettera2 = Password.generaNumero(Utility.getNumero(0, 10));
                }

                listaLettereSbagliate.add(new Lettera(Lettera1, Password.verificaSeTestoNumero(Lettera1)));
                listaLettereSbagliate.add(new Lettera(Lettera2, Password.verificaSeTestoNumero(Lettera2)));

            }


            // The pool the answer buttons draw from; each draw removes its entry.
            listaLettereCompleta.addAll(listaLettereCorrette);
            listaLettereCompleta.addAll(listaLettereSbagliate);

            inizializzaGrafica(ds1.password.passwordFinale);
        } else {

            // In a ranked game the countdown stops as soon as the last dossier is done, before the
            // scores open.
            if (PageGame.tipPartita == tipoPartita.classificata) {
                resettaProcessi();

            }


            vaiAiPunteggi();

        }
    }

    /**
     * For each slot from 1 to lunghezza it shows the slot, stores the correct character as its
     * tag, shows its column and deals three answer buttons of the same kind (number or not) as
     * that character. The correct character is drawn at random like the decoys, so it can land in
     * any column of the same kind.
     */
    private void inizializzaElementi(int lunghezza) {

        for (int i = 1; i < lunghezza + 1; i++) {


            Button btn = (Button) findViewById(getResources().getIdentifier("bttn_password_" + String.valueOf(i), "id", getPackageName()));
            btn.setVisibility(View.VISIBLE);
            btn.setEnabled(true);


            // The tag holds the slot's correct character; filling the slot adds "-" and the id of
            // the letter button, which gestionePulsantePassword and the reveal helps split off
            // again.
            btn.setTag(String.valueOf(ds1.password.passwordFinale.toCharArray()[i - 1]));

            LinearLayout gl = (LinearLayout) findViewById(getResources().getIdentifier("gridColonna" + String.valueOf(i), "id", getPackageName()));
            gl.setVisibility(View.VISIBLE);

            for (int x = 1; x < 4; x++) {
                // Ids join column and row: column 10, row 1 gives bttn_lettera_101.
                Button btn1 = (Button) findViewById(getResources().getIdentifier("bttn_lettera_" + String.valueOf(i) + String.valueOf(x), "id", getPackageName()));
                btn1.setText(assegnaLetteraPulsanteRisposta(Password.verificaSeTestoNumero(String.valueOf(btn.getTag()).toUpperCase())));
            }
        }

        // The cards are rebuilt for the new dossier's clues.
        generaCarte(false);
    }

    /**
     * Maps 0 to 3 onto four background colours; any other value leaves the button as it is.
     */
    private void modificaColori(Button btn, int colore) {
        switch (colore) {
            case 0:
                btn.setBackgroundColor(Color.BLACK);
                break;
            case 1:
                btn.setBackgroundColor(Color.BLUE);
                break;
            case 2:
                btn.setBackgroundColor(Color.RED);
                break;
            case 3:
                btn.setBackgroundColor(Color.DKGRAY);
                break;

        }

    }

    /**
     * Lists the dossier's clue cards followed by one extra help card whose chiave is "aiuto".
     * Tapping that card opens the help dialog, and tapping any other shows its title and
     * description.
     */
    private void generaCarte(Boolean soltantoIndizi) {

        final ArrayList<CartaDossier> listaCarte = new ArrayList<>();

        for (final CartaDossier C : ds1.listaIndizi) {

            listaCarte.add(C);

        }
        listaCarte.add(
                new CartaDossier(
                        getApplicationContext().getString(R.string.carta_tipologia_aiuto).toUpperCase(),
                        getApplicationContext().getString(R.string.carta_tipologia_aiuto).toUpperCase(),
                        getApplicationContext().getString(R.string.carta_aiuto_descrizione),
                        "carta_aiuto",
                        "aiuto"
                )
        );

        adbSC = new adapterSelezioneCarta(this, 0, listaCarte);

        lstCarte.setAdapter(adbSC);

        lstCarte.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapter, View arg1,
                                    int posizione, long arg3) {


                CartaDossier c = listaCarte.get(posizione);
                if (c.chiave.equals("aiuto"))
                    ContentDialogAiuti_Visualizza_fase1();
                else {
                    String descrizione =  c.descrizione;
                    OkDialog.getMessaggioPulsanteOK(PageGame.context, c.titolo, descrizione).show();
                }

            }

        });


    }

    /**
     * Adapter for the card list, replaced on each generaCarte call.
     */
    adapterSelezioneCarta adbSC;


    /**
     * Draws random entries from listaLettereCompleta until one matches the requested kind, removes
     * it and returns its text. With an empty pool it returns an empty string and the button stays
     * blank.
     */
    private String assegnaLetteraPulsanteRisposta(Boolean isNumero) {

        String Valore = "";

        if (listaLettereCompleta.size() > 0) {

            boolean fine = false;

            do {

                if (fine) break;
                else {

                    int Index = Utility.getNumero(0, listaLettereCompleta.size());
                    Lettera l = listaLettereCompleta.get(Index);
                    if (l.isNumero == true && isNumero == true) {
                        Valore = l.lettera;
                        // Removing the drawn entry means no pool entry is dealt to two buttons.
                        listaLettereCompleta.remove(l);
                        fine = true;

                    }

                    else if (l.isNumero == false && isNumero == false) {
                        Valore = l.lettera;

                        listaLettereCompleta.remove(l);
                        fine = true;

                    }

                }


            }
            while (!fine);

        }


        return Valore;

    }

    /**
     * Handles a tap on a password slot. A filled slot is emptied: a tag like "a-bttn_lettera_23"
     * splits into "a", which becomes the tag again, and the id of the letter button, which is
     * shown again. Tapping an empty slot opens the help dialog instead.
     */
    private void gestionePulsantePassword(String ID) {

        if (usaEffSonori) {
            mp = MediaPlayer.create(getApplicationContext(), R.raw.tasto_password);
            mp.setVolume(0.5f, 0.5f);
            mp.setOnCompletionListener(new OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mp.start();
        }


        Button btn = (Button) findViewById(getResources().getIdentifier(ID, "id", getPackageName()));

        if (!String.valueOf(btn.getText()).equals("")) {

            // A slot with text but no "-" in its tag, such as one revealed by a help, keeps its
            // content.
            if (String.valueOf(btn.getTag()).contains("-")) {
                String[] Valori = String.valueOf(btn.getTag()).split("-");
                String ID_Valore = Valori[1];

                Button btnValore = (Button) findViewById(getResources().getIdentifier(ID_Valore, "id", getPackageName()));

                btnValore.setVisibility(View.VISIBLE);
                btn.setText("");
                btn.setTag(Valori[0]);

            }
        }
        else {
            ContentDialogAiuti_Visualizza_fase1();
        }


    }

    /**
     * Puts the tapped letter into the first empty slot from the left, records the letter button's
     * id in that slot's tag and hides the button. With "cane" and slots 1 and 2 filled, a tap
     * fills slot 3; filling slot 4 completes the word and runs validaRisposta. Slots revealed by a
     * help already hold text and are skipped.
     */
    private void assegnaLetteraAPassword(String ID) {

        if (usaEffSonori) {
            mp = MediaPlayer.create(getApplicationContext(), R.raw.tasto_lettera);
            mp.setVolume(0.5f, 0.5f);
            mp.setOnCompletionListener(new OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mp.start();
        }

        Button btn = (Button) findViewById(getResources().getIdentifier(ID, "id", getPackageName()));
        String Valore = String.valueOf(btn.getText());
        boolean inserita = false;

        for (int i = 1; i < ds1.password.passwordFinale.length() + 1; i++) {
            Button btn1 = (Button) findViewById(getResources().getIdentifier("bttn_password_" + String.valueOf(i), "id", getPackageName()));

            if (String.valueOf(btn1.getText()).equals("")) {
                btn1.setText(Valore);

                // The tag grows from "n" to "n-bttn_lettera_32", so the slot can hand the letter
                // back later.
                btn1.setTag(btn1.getTag() + "-" + ID);
                btn.setVisibility(View.INVISIBLE);
                inserita = true;
                break;
            }


        }


        // With every slot already filled the letter is not placed, so nothing new is checked.
        if (inserita && verificaCompletezzaPassword()) {
            validaRisposta();

        }
    }


    /**
     * Counts the non-empty slots among the first length ones and is true once all are filled,
     * revealed slots included.
     */
    private Boolean verificaCompletezzaPassword() {

        int result = 0;

        for (int i = 1; i < ds1.password.passwordFinale.length() + 1; i++) {

            Button btn1 = (Button) findViewById(getResources().getIdentifier("bttn_password_" + String.valueOf(i), "id", getPackageName()));

            if (!String.valueOf(btn1.getText()).equals("")) {

                result++;
            }

        }

        Boolean ris = false;

        if (result >= ds1.password.passwordFinale.length()) {
            ris = true;
        }

        return ris;
    }

    /**
     * Reads the answer from the slots left to right, scores it with Password's precision and
     * similarity measures, and shows the result dialog.
     */
    private void validaRisposta() {



        String Valore = "";

        for (int i = 1; i < ds1.password.passwordFinale.length() + 1; i++) {

            Button btn = (Button) findViewById(getResources().getIdentifier("bttn_password_" + String.valueOf(i), "id", getPackageName()));

            // Empty slots are skipped, though this runs only after verificaCompletezzaPassword
            // found all of them filled.
            if (!String.valueOf(btn.getText()).equals("")) {

                Valore = Valore + String.valueOf(btn.getText());
            }

        }

        double precisione = Password.verificaPrecisione(Valore, ds1.password.passwordFinale);
        double somiglianza = Password.verificaSomiglianza(Valore, ds1.password.passwordFinale);

        // The comparison ignores case, because revealed slots show upper case while the password
        // may not. Unused attempts are added to the game total; the counters reset for the next
        // dossier once the result dialog has read them.
        if (Valore.toLowerCase().equals(ds1.password.passwordFinale.toLowerCase())) {
            // With tentativiMAX 5 and 2 wrong tries, 3 attempts go to partita.numTentativiRimasti.
            // The index moves on here, so after the last dossier aggiornaParametriGioco below
            // returns early.
            partita.numTentativiRimasti = partita.numTentativiRimasti + (ds1.tentativiMAX - tentativiUsati);
            partita.numDossierIndovinati++;
            partita.dossierSelezionato++;

            ContentDialogEsito_Visualizza(precisione, somiglianza);
            tentativiUsati = 0;
            aiutiUsati = 0;


        } else {
            // A wrong answer leaves the filled slots in place for the player to clear by tapping;
            // the dossier is abandoned only when the result dialog's continue button sees more
            // wrong tries than tentativiMAX.
            tentativiUsati++;

            ContentDialogEsito_Visualizza(precisione, somiglianza);

        }






        // Refreshes the header counters; after the last dossier is solved it does nothing, since
        // the index is past the end.
        aggiornaParametriGioco();
    }

    /**
     * Builds the help list for the dialog: the rewarded-video help is always offered, while each
     * of the other four appears only if its type is not yet in listaAiutiGiàUsati for this
     * dossier.
     */
    private ArrayList<Aiuto> generaAiuti() {

        Aiuto a1 = new Aiuto(tipoAiuto.videoXP);
        Aiuto a2 = new Aiuto(tipoAiuto.nascondiLettereSbagliate);

        Aiuto a3 = new Aiuto(tipoAiuto.scopriCasellaIniziale);
        Aiuto a4 = new Aiuto(tipoAiuto.scopriCasellaCentrale);
        Aiuto a5 = new Aiuto(tipoAiuto.scopriCasellaFinale);

        ArrayList<Aiuto> lista = new ArrayList<>();
        lista.add(a1);
        if (listaAiutiGiàUsati.contains(a2.tipo) == false)
        lista.add(a2);
        if (listaAiutiGiàUsati.contains(a3.tipo) == false)
        lista.add(a3);
        if (listaAiutiGiàUsati.contains(a4.tipo) == false)
        lista.add(a4);
        if (listaAiutiGiàUsati.contains(a5.tipo) == false)
        lista.add(a5);

        return lista;
    }


    /**
     * Runs whenever the help dialog closes, by the exit button or after a pick; only a pick leaves
     * an entry in listaAiutiAttivati. The picked help is moved to the used list, applied and
     * counted. The video help is counted too, yet it is still offered again, since generaAiuti
     * always lists it.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {

        if (listaAiutiAttivati.size() > 0) {
            Aiuto a = listaAiutiAttivati.get(0);
            listaAiutiAttivati.clear();

            listaAiutiGiàUsati.add(a.tipo);
            applicaAiuto(a.tipo);
            aiutiUsati++;
            partita.numAiutiUsati++;

            aggiornaParametriGioco();
        }
    }

    /**
     * Cancels the countdown, returns to the main screen and finishes this activity.
     */
    @Override
    public void onBackPressed() {

        resettaProcessi();

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();

    }


    private void aiutoNascondiIndiziInutili() {
        generaCarte(true);

    }

    /**
     * Keeps visible, going through the columns in order, the first button matching each character
     * of the password, repeats included, and hides every other answer button. For "aab" the first
     * two buttons showing "a" and the first showing "b" stay. Matching ignores case.
     */
    private void aiutoNascondiCaselleErrate() {

        ArrayList<String> listaLettere = new ArrayList<>();
        ArrayList<Button> listaBtn = new ArrayList<>();

        for (int i = 0; i < ds1.password.passwordFinale.length(); i++) {
            listaLettere.add(String.valueOf(ds1.password.passwordFinale.toCharArray()[i]).toLowerCase());
        }

        for (int i = 1; i < ds1.password.passwordFinale.length()  + 1; i++) {
            for (int x = 1; x < 4; x++) {
                Button btn = (Button) findViewById(getResources().getIdentifier("bttn_lettera_" + String.valueOf(i) + String.valueOf(x), "id", getPackageName()));

                for (int j=0;j<listaLettere.size();j++) {
                    if (String.valueOf(btn.getText()).toLowerCase().equals(listaLettere.get(j).toLowerCase())==true) {
                        listaBtn.add(btn);

                        // Removing the matched character means a letter that occurs twice keeps
                        // two buttons, not every button that shows it.
                        listaLettere.remove(j);
                        break;
                    }
                }

            }
        }



        // Hides the buttons of all columns up to LUNGHEZZA_MAX before the kept ones are shown
        // again.
        for (int i = 1; i < Password.LUNGHEZZA_MAX + 1; i++) {
            for (int x = 1; x < 4; x++) {
                Button btn = (Button) findViewById(getResources().getIdentifier("bttn_lettera_" + String.valueOf(i) + String.valueOf(x), "id", getPackageName()));
                btn.setVisibility(View.INVISIBLE);
            }
        }


        for (Button b : listaBtn) {
            b.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Applies a help type: the video help starts the rewarded-video flow, the wrong-letter help
     * trims the answer buttons, and each reveal help shows the correct character in the first,
     * middle or last slot and disables that slot.
     */
    private void applicaAiuto(tipoAiuto tipoAiutoSelezionato) {


        if (tipoAiutoSelezionato==tipoAiuto.videoXP)
        {
            assegnaXPVideoReward_fase1();
        }

        for (tipoAiuto tipo : listaAiutiGiàUsati) {


        switch (tipoAiutoSelezionato) {
            case nascondiLettereSbagliate:
                aiutoNascondiCaselleErrate();
                break;
            case scopriCasellaIniziale: {
                Button btn = (Button) findViewById(getResources().getIdentifier("bttn_password_1", "id", getPackageName()));

                // If the player had filled this slot, the letter button that filled it is shown again
                // and its id dropped from the tag before the correct character is shown. The slot is
                // then disabled so it cannot be cleared.
                if (String.valueOf(btn.getTag()).contains("-")) {
                    String[] Valori = String.valueOf(btn.getTag()).split("-");
                    findViewById(getResources().getIdentifier(Valori[1], "id", getPackageName())).setVisibility(View.VISIBLE);
                    btn.setText("");
                    btn.setTag(Valori[0]);
                }

                btn.setText(String.valueOf(btn.getTag()).toUpperCase());
                btn.setEnabled(false);
            }
            break;
            case scopriCasellaCentrale:

            {
                // The middle slot is length / 2 with integer division: 7 characters give slot 3,
                // and so do 6.
                int numCasella = (ds1.password.passwordFinale.length()) / 2;
                Button btn = (Button) findViewById(getResources().getIdentifier("bttn_password_" + String.valueOf(numCasella), "id", getPackageName()));
                if (String.valueOf(btn.getTag()).contains("-")) {
                    String[] Valori = String.valueOf(btn.getTag()).split("-");
                    findViewById(getResources().getIdentifier(Valori[1], "id", getPackageName())).setVisibility(View.VISIBLE);
                    btn.setText("");
                    btn.setTag(Valori[0]);
                }

                btn.setText(String.valueOf(btn.getTag()).toUpperCase());
                btn.setEnabled(false);
            }

            break;

            case scopriCasellaFinale: {
                // Slots count from 1, so the last slot's number equals the password length.
                int numCasella = (ds1.password.passwordFinale.length());
                Button btn = (Button) findViewById(getResources().getIdentifier("bttn_password_" + String.valueOf(numCasella), "id", getPackageName()));
                if (String.valueOf(btn.getTag()).contains("-")) {
                    String[] Valori = String.valueOf(btn.getTag()).split("-");
                    findViewById(getResources().getIdentifier(Valori[1], "id", getPackageName())).setVisibility(View.VISIBLE);
                    btn.setText("");
                    btn.setTag(Valori[0]);
                }

                btn.setText(String.valueOf(btn.getTag()).toUpperCase());
                btn.setEnabled(false);
            }

            break;


        }
    }
    }



    public void assegnaXPVideoReward_fase1() {

        // The counter is lowered only when a video is shown, so a limit of N allows N shows. Once
        // it reaches 0, only the limit message appears, and only while a video is loaded.
        azioneSelezionata=3;

        // The video is shown only when one is loaded and the allowance is not used up; the XP
        // itself comes later, from onRewardedVideoCompleted.
        if (numVideoReward>0 && mInterstitialAdReward.isLoaded()) {
            if (mInterstitialAdReward.isLoaded()) {
                numVideoReward--;
                mInterstitialAdReward.show();
            } else {
                selezionaAzione();
            }
        }
        else if (!mInterstitialAdReward.isLoaded()){
            // A fixed message, unlike the limit message below, which comes from resources.
            String messaggio="VIDEO REWARD NOT AVAILABLE, TRY LATER";
            OkDialog.getMessaggioPulsanteOK(PageGame.this, context.getString(R.string.strumento_aiuto_videoxp_titolo), messaggio).show();
        }
        else {
            String messaggio = context.getString(R.string.strumento_aiuto_video_limite);
            OkDialog.getMessaggioPulsanteOK(PageGame.this, context.getString(R.string.strumento_aiuto_videoxp_titolo), messaggio).show();
        }

    }


    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * The next video starts loading as soon as one closes, so the help can be used again.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        requestNewInterstitialReward();

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    /**
     * XP is granted when the video completes, not in onRewarded.
     */
    @Override
    public void onRewardedVideoCompleted() {
        assegnaXPVideoReward_fase2();

    }

    /**
     * Adds Parametri.VIDEO_XP_REWARD to the stored XP, refreshes the label and confirms the
     * amount. With 100 XP stored and a reward of 20, the stored value becomes 120 and the _XXX_
     * placeholder in the message reads 20.
     */
    public void assegnaXPVideoReward_fase2() {
        int punti = appSettings.getset_integer(PageGame.context, "puntiXP", 0, false, 0);
        punti = punti + Parametri.VIDEO_XP_REWARD();
        appSettings.getset_integer(PageGame.context, "puntiXP", 0, true, punti);
        txtXP.setText(String.valueOf(appSettings.getset_integer(getApplicationContext(), "puntiXP", 0, false, 0)));


        String messaggio = context.getString(R.string.strumento_aiuto_video_successo);
        messaggio=messaggio.replace("_XXX_",String.valueOf(Parametri.VIDEO_XP_REWARD()));
        OkDialog.getMessaggioPulsanteOK(PageGame.this, context.getString(R.string.strumento_aiuto_videoxp_titolo), messaggio).show();
    }

    /**
     * Sets the pending action to the help dialog and opens it at once; the stored 1 is what
     * selezionaAzione acts on if gestisciAds runs afterwards.
     */
    public void ContentDialogAiuti_Visualizza_fase1()  {

        azioneSelezionata=1;

        ContentDialogAiuti_Visualizza_fase2();


    }

    /**
     * Sets a dialog container's height to the display height divided by Divisore: 1920 px / 1.6
     * gives 1200 px.
     */
    public void adattaLinerLayoutContent(LinearLayout GridPulsanti, double Divisore) {

        double Altezza = MainActivity.heightDisplay;
        GridPulsanti.getLayoutParams().height = (int) (Altezza / Divisore);
        GridPulsanti.requestLayout();

    }
    /**
     * Held statically so that the anonymous listeners of the help dialog can dismiss it; each
     * opening replaces it.
     */
    public static Dialog dialog ;

    /**
     * Builds and shows the help dialog with this activity as its dismiss listener, so onDismiss
     * applies whatever a tap queued in listaAiutiAttivati.
     */
    public void ContentDialogAiuti_Visualizza_fase2()  {
        dialog = new Dialog(PageGame.context);
        dialog.setContentView(R.layout.contentdialog_aiuti);
        dialog.setTitle(MainActivity.context.getString(R.string.carta_aiuto_titolo));
        dialog.setOnDismissListener(this);

         adattaLinerLayoutContent((LinearLayout) dialog.findViewById(R.id.contentDialogAiuti), 1.6);


        final Button bttnEsci = (Button) dialog.findViewById(R.id.bttnEsci);
        // The exit button is sized to 70% of the password grid's width.
        bttnEsci.getLayoutParams().width = (int) (gridPassword.getWidth() * 0.7);

        ListView lstAiuto = (ListView) dialog.findViewById(R.id.lstAiuti);
        final ArrayList<Aiuto> listaAiuti = generaAiuti();

        final adapterSelezioneAiuto adb = new adapterSelezioneAiuto(this, 0, listaAiuti);

		try {
			lstAiuto.setAdapter(adb);
		}
		catch (Exception Ex) {
		}

        bttnEsci.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                PageGame.dialog.dismiss();
            }
        });


        lstAiuto.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The video help is free and only queued, since its XP comes from the video. Any
                // other help costs aiuto.prezzo XP, charged here before the dialog closes: with 50
                // XP and a price of 30, 20 XP remain and puntiXP_Usati grows by 30.
                Aiuto aiuto = listaAiuti.get(position);

                int punteggioXP = appSettings.getset_integer(PageGame.context, "puntiXP", 0, false, 0);

                if (aiuto.tipo==tipoAiuto.videoXP) {


                    listaAiutiAttivati.add(aiuto);
                    PageGame.dialog.dismiss();
                }
                else if (punteggioXP >= aiuto.prezzo) {

                    punteggioXP = punteggioXP - aiuto.prezzo;
                    appSettings.getset_integer(PageGame.context, "puntiXP", 0, true, punteggioXP);

                    int puntiXPUsati = appSettings.getset_integer(PageGame.context, "puntiXP_Usati", 0, false, 0);
                    puntiXPUsati = puntiXPUsati + aiuto.prezzo;
                    appSettings.getset_integer(PageGame.context, "puntiXP_Usati", 0, true, puntiXPUsati);

                    // This local aiutiUsati is the stored lifetime count and hides the field of
                    // the same name; the per-dossier field is raised in onDismiss.
                    int aiutiUsati = appSettings.getset_integer(PageGame.context, "aiutiUsati", 0, false, 0);
                    aiutiUsati++;
                    appSettings.getset_integer(PageGame.context, "aiutiUsati", 0, true, aiutiUsati);

                    listaAiutiAttivati.add(aiuto);
                    PageGame.dialog.dismiss();
                } else {

                    // Not enough XP: an alert offers to open PagePotenziamenti, nothing is
                    // charged, and the help dialog stays open.
                    String titolo = PageGame.context.getString(R.string.BottomBar_VoceEsperienza);
                    String messaggio = PageGame.context.getString(R.string.Messaggio_Store_Acquisto_XP_Insufficiente);

                    new AlertDialog.Builder(PageGame.context)
                            .setTitle(titolo)
                            .setMessage(messaggio)
                            .setPositiveButton(context.getString(R.string.Messaggio_VisitaStore_Acquistami_OK), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    Intent intent = new Intent(PageGame.context, PagePotenziamenti.class);
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton(PageGame.context.getString(R.string.Messaggio_VisitaStore_Acquistami_Cancella), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }

                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            }
        });


        dialog.show();


    }



    /**
     * Shows the outcome of one answer. Precision other than 100 counts as a failure, with
     * precision and similarity shown; exactly 100 counts as success, with the XP award. Its
     * continue button decides whether to stay on the dossier, move past a failed one or load the
     * next.
     */
    public void ContentDialogEsito_Visualizza(final double precisione, final double somiglianza) {
        final Dialog dialog = new Dialog(PageGame.context);
        dialog.setContentView(R.layout.contentdialog_esito);

        LinearLayout contenitore = (LinearLayout) dialog.findViewById(R.id.contenitoreEsito);

        adattaLinerLayoutContent(contenitore, 1.6);


        TextView lblTitolo = (TextView) dialog.findViewById(R.id.lblTitolo);
        TextView lblDescrizione = (TextView) dialog.findViewById(R.id.lblDescrizione);

        Button bttnContinua = (Button) dialog.findViewById(R.id.bttnContinua);

        ImageView img = (ImageView) dialog.findViewById(R.id.img);

        TextView lblEtiCampo1 = (TextView) dialog.findViewById(R.id.lblEtiCampo1);
        TextView lblEtiCampo2 = (TextView) dialog.findViewById(R.id.lblEtiCampo2);
        TextView lblEtiCampo3 = (TextView) dialog.findViewById(R.id.lblEtiCampo3);
        TextView lblEtiCampo4 = (TextView) dialog.findViewById(R.id.lblEtiCampo4);
        TextView lblEtiCampo5 = (TextView) dialog.findViewById(R.id.lblEtiCampo5);

        TextView lblValoreCampo1 = (TextView) dialog.findViewById(R.id.lblValoreCampo1);
        TextView lblValoreCampo2 = (TextView) dialog.findViewById(R.id.lblValoreCampo2);
        TextView lblValoreCampo3 = (TextView) dialog.findViewById(R.id.lblValoreCampo3);
        TextView lblValoreCampo4 = (TextView) dialog.findViewById(R.id.lblValoreCampo4);
        TextView lblValoreCampo5 = (TextView) dialog.findViewById(R.id.lblValoreCampo5);

        Button bttnCampo3 = (Button) dialog.findViewById(R.id.bttn_campo3);
        Button bttnCampo4 = (Button) dialog.findViewById(R.id.bttn_campo4);

        lblTitolo.setText("DOSSIER");


        lblEtiCampo1.setText(MainActivity.context.getString(R.string.tentativi_rimasti));
        // Attempts used over the maximum, for example 2/5.
        lblValoreCampo1.setText(String.valueOf(tentativiUsati) + "/" + String.valueOf(ds1.tentativiMAX));

        lblEtiCampo2.setText(MainActivity.context.getString(R.string.aiuti_usati));
        lblValoreCampo2.setText(String.valueOf(aiutiUsati) + "/" + String.valueOf(ds1.aiutiMAX));


        // Failure: red styling, the two scores and their info buttons.
        if (precisione != 100) {

            if (usaEffSonori) {
                mp = MediaPlayer.create(getApplicationContext(), R.raw.access_denied);
                mp.setVolume(0.5f, 0.5f);
                mp.setOnCompletionListener(new OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                mp.start();
            }


            dialog.setTitle(PageGame.context.getString(R.string.accesso_non_riuscito));

            lblEtiCampo3.setText(PageGame.context.getString(R.string.precisione) + " %");
            lblEtiCampo4.setText(PageGame.context.getString(R.string.somiglianza) + " %");

            lblValoreCampo3.setText(String.format("%.1f", precisione) + " %");
            lblValoreCampo4.setText(String.format("%.1f", somiglianza) + " %");

            lblTitolo.setTextColor(Color.rgb(231, 161, 153));
            lblEtiCampo1.setTextColor(Color.rgb(231, 161, 153));
            lblEtiCampo2.setTextColor(Color.rgb(231, 161, 153));
            lblEtiCampo3.setTextColor(Color.rgb(231, 161, 153));
            lblEtiCampo4.setTextColor(Color.rgb(231, 161, 153));
            lblEtiCampo5.setTextColor(Color.rgb(231, 161, 153));

            bttnContinua.setTextColor(Color.rgb(231, 161, 153));
            bttnContinua.setBackgroundResource(R.drawable.sfondo_pulsante_errore);

            bttnCampo3.setTextColor(Color.rgb(231, 161, 153));
            bttnCampo3.setBackgroundResource(R.drawable.sfondo_pulsante_errore);

            bttnCampo4.setTextColor(Color.rgb(231, 161, 153));
            bttnCampo4.setBackgroundResource(R.drawable.sfondo_pulsante_errore);

            lblEtiCampo5.setVisibility(View.GONE);
            lblValoreCampo5.setVisibility(View.GONE);

            img.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("risposta_errata", PageGame.context));
            contenitore.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("griglia_rossa", PageGame.context));

            lblDescrizione.setText(MainActivity.context.getString(R.string.password_sbagliata));

            // The password is shown and a stored failure counted only once wrong tries exceed the
            // maximum: with tentativiMAX 3, on the fourth wrong answer.
            if (tentativiUsati > ds1.tentativiMAX) {
                lblDescrizione.setText(PageGame.context.getString(R.string.password_sbagliata) + MainActivity.context.getString(R.string.password_tentativi_superati) + ds1.password.passwordFinale.toUpperCase());
                int dossierErrati = appSettings.getset_integer(PageGame.context, "dossierErrati", 0, false, 0);
                dossierErrati++;
                appSettings.getset_integer(PageGame.context, "dossierErrati", 0, true, dossierErrati);
            }

        } else {
            lblDescrizione.setText(MainActivity.context.getString(R.string.password_corretta));

            if (usaEffSonori) {
                mp = MediaPlayer.create(getApplicationContext(), R.raw.access_granted);
                mp.setVolume(0.5f, 0.5f);
                mp.setOnCompletionListener(new OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                mp.start();
            }


            // Stored count of dossiers solved, kept across games.
            int dossierEsatti = appSettings.getset_integer(PageGame.context, "dossierEsatti", 0, false, 0);
            dossierEsatti++;
            appSettings.getset_integer(PageGame.context, "dossierEsatti", 0, true, dossierEsatti);

            dialog.setTitle(MainActivity.context.getString(R.string.accesso_riuscito));
            lblEtiCampo1.setTextColor(Color.WHITE);
            lblEtiCampo2.setTextColor(Color.WHITE);


            // tentativiUsati still holds this dossier's wrong tries, since validaRisposta resets
            // it only after this call. Base XP is twice (difficulty + 4); the bonus is half of
            // (unused attempts / 2) * (difficulty + 4), with integer division at each step.
            // Difficulty 2, tentativiMAX 5 and 1 wrong try give 6 * 2 = 12 XP and (4 / 2) * 6 =
            // 12, halved to a bonus of 6, for 18 in total.
            int difficoltàTMP = partita.livelloDifficoltà + 4;
            int XP = difficoltàTMP * 2;
            int BONUS = ((ds1.tentativiMAX - tentativiUsati) / 2) * difficoltàTMP;
            BONUS = BONUS / 2;
            int TOTALE = XP + BONUS;

            CaricaModuli.aggiornaPuntiXP(TOTALE, PageGame.context);

            lblEtiCampo3.setText("XP");
            lblValoreCampo3.setText(String.valueOf(XP));

            lblEtiCampo4.setText("BONUS");
            lblValoreCampo4.setText(String.valueOf(BONUS));

            lblEtiCampo5.setText(PageGame.context.getString(R.string.totale).toUpperCase());
            lblValoreCampo5.setText(String.valueOf(TOTALE));

            // Precision has nothing to explain on success, so its info button is hidden; the
            // fourth button then explains the bonus.
            bttnCampo3.setVisibility(View.INVISIBLE);

            img.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("risposta_corretta", PageGame.context));
        }

        bttnCampo3.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (precisione!=100) {
                    OkDialog.getMessaggioPulsanteOK(PageGame.this, PageGame.context.getString(R.string.precisione), PageGame.context.getString(R.string.precisione_spiegazione)).show();
                }

            }
        });


        bttnCampo4.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (precisione!=100) {
                    OkDialog.getMessaggioPulsanteOK(PageGame.this, PageGame.context.getString(R.string.somiglianza), PageGame.context.getString(R.string.somiglianza_spiegazione)).show();
                }
                else {
                    OkDialog.getMessaggioPulsanteOK(PageGame.this, "BONUS", PageGame.context.getString(R.string.tip_7)).show();
                }
            }
        });


        bttnContinua.setText(MainActivity.context.getString(R.string.pulsante_continua));

        bttnContinua.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Failure with attempts left: the dialog only closes and the filled slots stay for
                // the next try. Failure past the maximum: the dossier counts as wrong, the
                // counters reset, the index moves on and generaDossier loads the next dossier or
                // opens the scores. Success: validaRisposta already moved the index, so
                // generaDossier just loads what comes next.
                if (precisione != 100) {
                    if (PageGame.this.tentativiUsati > ds1.tentativiMAX) {
                        partita.numDossierSbagliati++;
                        PageGame.this.tentativiUsati = 0;
                        PageGame.this.aiutiUsati = 0;
                        partita.dossierSelezionato++;
                        PageGame.this.generaDossier();
                        // Runs after generaDossier so the counters show the new dossier; after the
                        // last one it returns early.
                        PageGame.this.aggiornaParametriGioco();
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                    }
                } else {
                    PageGame.this.generaDossier();
                    dialog.dismiss();
                }


            }
        });

        dialog.show();
    }

    /**
     * One handler per answer button, columns 1 to 10 and rows 1 to 3, each passing its own button
     * id to assegnaLetteraAPassword.
     */
    public void bttn_lettera_11_Click(View view) {
        assegnaLetteraAPassword("bttn_lettera_11");
    }

    public void bttn_lettera_12_Click(View view) {
        assegnaLetteraAPassword("bttn_lettera_12");
    }

    public void bttn_lettera_13_Click(View view) {
        assegnaLetteraAPassword("bttn_lettera_13");
    }

    public void bttn_lettera_21_Click(View view) {
        assegnaLetteraAPassword("bttn_lettera_21");
    }

    public void bttn_lettera_22_Click(View view) {
        assegnaLetteraAPassword("bttn_lettera_22");
    }

    public void bttn_lettera_23_Click(View view) {
        assegnaLetteraAPassword("bttn_lettera_23");
    }

    public void bttn_lettera_31_Click(View view) {
        assegnaLetteraAPassword("bttn_lettera_31");
    }

    public void bttn_lettera_32_Click(View view) {
        assegnaLetteraAPassword("bttn_lettera_32");
    }

    public void bttn_lettera_33_Click(View view) {
        assegnaLetteraAPassword("bttn_lettera_33");
    }

    public void bttn_lettera_41_Click(View view) {
        assegnaLetteraAPassword("bttn_lettera_41");
    }

    public void bttn_lettera_42_Click(View view) {
        assegnaLetteraAPassword("bttn_lettera_42");
    }

    public void bttn_lettera_43_Click(View view) {
        assegnaLetteraAPassword("bttn_lettera_43");
    }

    public void bttn_lettera_51_Click(View view) {
        assegnaLetteraAPassword("bttn_lettera_51");
    }

    public void bttn_lettera_52_Click(View view) {
        assegnaLetteraAPassword("bttn_lettera_52");
    }

    public void bttn_lettera_53_Click(View view) {
        assegnaLetteraAPassword("bttn_lettera_53");
    }

    public void bttn_lettera_61_Click(View view) {
        assegnaLetteraAPassword("bttn_lettera_61");
    }

    public void bttn_lettera_62_Click(View view) {
        assegnaLetteraAPassword("bttn_lettera_62");
    }

    public void bttn_lettera_63_Click(View view) {
        assegnaLetteraAPassword("bttn_lettera_63");
    }

    public void bttn_lettera_71_Click(View view) {
        assegnaLetteraAPassword("bttn_lettera_71");
    }

    public void bttn_lettera_72_Click(View view) {
        assegnaLetteraAPassword("bttn_lettera_72");
    }

    public void bttn_lettera_73_Click(View view) {
        assegnaLetteraAPassword("bttn_lettera_73");
    }

    public void bttn_lettera_81_Click(View view) {
        assegnaLetteraAPassword("bttn_lettera_81");
    }

    public void bttn_lettera_82_Click(View view) {
        assegnaLetteraAPassword("bttn_lettera_82");
    }

    public void bttn_lettera_83_Click(View view) {
        assegnaLetteraAPassword("bttn_lettera_83");
    }

    public void bttn_lettera_91_Click(View view) {
        assegnaLetteraAPassword("bttn_lettera_91");
    }

    public void bttn_lettera_92_Click(View view) {
        assegnaLetteraAPassword("bttn_lettera_92");
    }

    public void bttn_lettera_93_Click(View view) {
        assegnaLetteraAPassword("bttn_lettera_93");
    }

    public void bttn_lettera_101_Click(View view) {
        assegnaLetteraAPassword("bttn_lettera_101");
    }

    public void bttn_lettera_102_Click(View view) {
        assegnaLetteraAPassword("bttn_lettera_102");
    }

    public void bttn_lettera_103_Click(View view) {
        assegnaLetteraAPassword("bttn_lettera_103");
    }

    /**
     * One handler per password slot, 1 to 10, each passing its slot id to
     * gestionePulsantePassword.
     */
    public void bttn_password_1_Click(View view) {
        gestionePulsantePassword("bttn_password_1");
    }

    public void bttn_password_2_Click(View view) {
        gestionePulsantePassword("bttn_password_2");
    }

    public void bttn_password_3_Click(View view) {
        gestionePulsantePassword("bttn_password_3");
    }

    public void bttn_password_4_Click(View view) {
        gestionePulsantePassword("bttn_password_4");
    }

    public void bttn_password_5_Click(View view) {
        gestionePulsantePassword("bttn_password_5");
    }

    public void bttn_password_6_Click(View view) {
        gestionePulsantePassword("bttn_password_6");
    }

    public void bttn_password_7_Click(View view) {
        gestionePulsantePassword("bttn_password_7");
    }

    public void bttn_password_8_Click(View view) {
        gestionePulsantePassword("bttn_password_8");
    }

    public void bttn_password_9_Click(View view) {
        gestionePulsantePassword("bttn_password_9");
    }

    public void bttn_password_10_Click(View view) {
        gestionePulsantePassword("bttn_password_10");
    }


    /**
     * Returns true without inflating anything, so the options menu has no items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }



}
