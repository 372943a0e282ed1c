/*
 * Runs the quiz app's home screen: it sizes the header image from the display, shows level and
 * league progress read from stored settings, and routes the buttons and menu to the other screens.
 * The quick game, ranked, statistics and leaderboard buttons each store a code in pulsantePremuto
 * and then call gestisciAds. gestisciAds either shows a loaded interstitial ad, whose close
 * callback then calls selezionaAzione, or calls selezionaAzione at once; that method reads the
 * stored code to pick the screen. On its first pass caricaParametri may ask for a store rating and
 * privacy consent, and on every pass it settles whether ads are skipped. A promotional dialog
 * picks one store link by day of month, and Flurry sessions follow onStart and onStop.
 */
package com.talbeto.quizbot;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.talbeto.quizbot.model.droid.Lega;
import com.talbeto.quizbot.model.droid.Livello;
import com.talbeto.quizbot.model.droid.Utility;
import com.talbeto.quizbot.model.droid.tipoPartita;
import com.talbeto.quizbot.msg.OkDialog;

import org.joda.time.DateTime;

public class MainActivity extends AppCompatActivity implements DialogInterface.OnDismissListener {

    /**
     * Most recent promo dialog; the button listeners built in ContentDialogPromozione_Visualizza
     * dismiss it through this static field rather than a local.
     */
    public static Dialog dialog;
    /**
     * Store link chosen by the last promo dialog built; it stays empty until that dialog is first
     * shown and is read only when its download button is clicked.
     */
    public static String url_promo="";
    /**
     * Interstitial ad that is reloaded after each close, so that a later button press can find one
     * ready.
     */
    InterstitialAd mInterstitialAd;
    /**
     * When true, gestisciAds skips ads entirely; caricaParametri, called at the end of onCreate,
     * fills it before any button handler can read it.
     */
    public static Boolean verificaAcquistiConSoldi;
    /**
     * Screen size in pixels from the default display, set in onCreate and read by
     * adattaLinerLayout; being static, it keeps the last size measured.
     */
    public static int heightDisplay;
    public static int widthDisplay;
    /**
     * Code of the last button pressed: 0 quick game, 1 ranked game, 2 statistics, 3 leaderboard.
     * It must be set before gestisciAds, because selezionaAzione reads it later, possibly only
     * after an ad has been closed.
     */
    public int pulsantePremuto=0;
    public static Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The static context is read by later helpers, so it is set before anything else uses it;
        // it is the application's, so it keeps no finished screen alive. Dialogs take the activity.
        MainActivity.context=getApplicationContext();
        pulsantePremuto=0;
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        // The colour is formatted without its alpha byte: a resource value 0xFF336699 masked with
        // 0xFFFFFF becomes the font tag colour #336699, wrapped around the name stored under
        // Droide_Nome or the default passed here.
        actionBar.setTitle(Html.fromHtml(String.format("<font color=\"#%06X\">", getResources().getColor(R.color.Schermo) & 0xFFFFFF) + appSettings.getset_stringa(context, "Droide_Nome", "QuizBot",false,"")+"</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The display size is read before adattaLinerLayout runs, since that method sizes the
        // image box from these static values.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        widthDisplay = size.x;
        heightDisplay = size.y;

        LinearLayout layoutImgHackBot=(LinearLayout)findViewById(R.id.layoutImgHackBot);
        adattaLinerLayout(layoutImgHackBot);

        // The ad is created and its first load is requested here, so that a first button press may
        // already find it loaded; the listener keeps the flow going after the user closes it.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getApplicationContext().getString(R.string.video_ad_unit_id));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The next ad starts loading before the flow continues, so each close prepares an
                // ad for the following press.
                requestNewInterstitial();
                //Se ho chiuso l'annuncio proseguo.
                selezionaAzione();
            }
        });
        requestNewInterstitial();
        // Runs last, after the ad listener exists; it decides the ad-free flag and may open the
        // rating and privacy dialogs.
        caricaParametri();
    }
    private void requestNewInterstitial() {

        // A default request with no extra options; loadAd works asynchronously, so isLoaded turns
        // true only once loading finishes.
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }


    //****************************************************************************************************************************************
    //                                              Menu con accesso alle altre pagine
    //****************************************************************************************************************************************

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each id is tested by a separate if rather than else-if, and every path ends by returning
        // the superclass result.
        int id = item.getItemId();
        if (id == R.id.voceInfo) {startActivity(new Intent(this,PageInfo.class));}

        if (id == R.id.voceVotoSupporto) {
            // The store app is tried first through a market URI; NO_HISTORY keeps that store
            // screen out of the back stack once the user leaves it.
            Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            myAppLinkToMarket.setFlags(myAppLinkToMarket.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
            try {startActivity(myAppLinkToMarket);
            } catch (ActivityNotFoundException e) {
                // When no app can open market links, the same details page opens as a web address
                // instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
            }
        }
        if (id == R.id.voceFreeXP) {
            startActivity(new Intent(this, PageFreeXP.class));
        }
        if (id == R.id.voceMessaggio) {
            ContentDialogPromozione_Visualizza();
        }
        if (id == R.id.voceRoboBot) {
            startActivity(new Intent(this, PageRobobot.class));
        }
        if (id == R.id.voceEsperienza) {
            startActivity(new Intent(this, PageXP.class));
        }
        if (id == R.id.vocePotenziamenti) {
            startActivity(new Intent(this, PagePotenziamenti.class));
        }
        if (id == R.id.voceConfigurazione) {
            startActivity(new Intent(this, configurazione.class));
        }
        if (id == R.id.voceAiuto) {
            // This local dialog shadows the static field, so the promo dialog's listeners are not
            // affected.
            Dialog dialog=OkDialog.getMessaggioPulsanteOK(this,"",context.getString(R.string.msg_aiuto_schermata_iniziale));
            dialog.show();
        }
        if (id == R.id.vocePolicy) {
            // Opens whatever address Parametri.url_privacy returns in an external viewer.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Parametri.url_privacy()));
            startActivity(browserIntent);
        }

        return super.onOptionsItemSelected(item);
    }



    /**
     * Makes the layout a square whose side is the shorter screen dimension divided by 1.8,
     * truncated to int: on a 1080 by 1920 display, 1080 / 1.8 gives 600 pixels each way. It edits
     * the existing layout params, so the view must already have them, and requestLayout applies
     * the change.
     */
    public static void adattaLinerLayout(LinearLayout v){
        int width=0;
        if (widthDisplay>heightDisplay){width=heightDisplay;}else{width=widthDisplay;}
        v.getLayoutParams().width =(int) (width/1.8);
        v.getLayoutParams().height = (int) (width/1.8);
        v.requestLayout();
    }

    //****************************************************************************************************************************************
    //                     Messaggio promozionale
    //****************************************************************************************************************************************
    public void ContentDialogPromozione_Visualizza(){
        // A new dialog replaces the static one on each call; this activity is registered as its
        // dismiss listener.
        dialog = new Dialog(MainActivity.this);
        dialog.setContentView(R.layout.contentdialog_promo);
        dialog.setTitle("RoboBot Studio");
        dialog.setOnDismissListener(this);

        Button bttnDownload = (Button) dialog.findViewById(R.id.bttnDownload);
        Button bttnNo = (Button) dialog.findViewById(R.id.bttnNo);
        TextView lblTitolo = (TextView) dialog.findViewById(R.id.lblTitolo);
        TextView lblDescrizione = (TextView) dialog.findViewById(R.id.lblDescrizione);
        ImageView img = (ImageView) dialog.findViewById(R.id.img);

        int numApp=0;
        DateTime t = new DateTime();
        // The day of month picks numApp through ranges whose lower bound is inclusive and upper
        // bound exclusive: day 3 gives 8, day 14 gives 4, day 27 gives 11.
        int g = t.getDayOfMonth();

        // Day 8 matches no range, because the ranges 5 to 7 and 9 to 12 leave it out, so it
        // reaches the final else like days 29 to 31 and gets 9.
        if (g<5)         {numApp=8;}
        else {
            if(g>=5 && g<8)    {numApp=3;}
            else{
                if(g>=9 && g<13)    {numApp=6;}
                else{
                    if(g>=13 && g<17)    {numApp=4;}
                    else{
                        if(g>=17 && g<21)    {numApp=1;}
                        else{
                            if(g>=21 && g<25)    {numApp=5;}
                            else{
                                if(g>=25 && g<29)    {numApp=11;}
                                else{ numApp=9; }
                            }
                        }
                    }
                }
            }}


        // Each case sets the store link later read by the download button, an image looked up by
        // key through Utility, the title, the button label and the description string.
        switch (numApp){
            case 1://FitBot
                url_promo = "market://details?id=com.talbeto.fitbot";
                img.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("fitbot",getApplicationContext()));
                lblTitolo.setText("FitBot");
                bttnDownload.setText("Download FitBot");
                lblDescrizione.setText(context.getString(R.string.RoboBot_FitBot_desc));
                break;
            case 3://JokeBot
                url_promo = "market://details?id=com.talbeto.prankapps";
                img.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("jokebot",getApplicationContext()));
                lblTitolo.setText("JokeBot");
                bttnDownload.setText("Download JokeBot");
                lblDescrizione.setText(context.getString(R.string.RoboBot_JokeBot_desc));
                break;
            case 4://Astrobot
                url_promo = "market://details?id=com.talbeto.astrobot";
                img.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("astrobot",getApplicationContext()));
                lblTitolo.setText("AstroBot");
                bttnDownload.setText("Download AstroBot");
                lblDescrizione.setText(context.getString(R.string.RoboBot_AstroBot_desc));
                break;
            case 5://Lovebot
                url_promo = "market://details?id=com.talbeto.lovebot";
                img.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("lovebot",getApplicationContext()));
                lblTitolo.setText("LoveBot");
                bttnDownload.setText("Download LoveBot");
                lblDescrizione.setText(context.getString(R.string.RoboBot_LoveBot_desc));
                break;
            case 6://FaceBot
                url_promo = "market://details?id=com.talbeto.facebot";
                img.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("facebot",getApplicationContext()));
                lblTitolo.setText("FaceBot");
                bttnDownload.setText("Download FaceBot");
                lblDescrizione.setText(context.getString(R.string.RoboBot_FaceBot_desc));
                break;
            case 7://ChatBot
                url_promo = "market://details?id=com.talbeto.chatbot";
                img.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("chatbot",getApplicationContext()));
                lblTitolo.setText("ChatBot");
                bttnDownload.setText("Download ChatBot");
                lblDescrizione.setText(context.getString(R.string.RoboBot_ChatBot_desc));
                break;
            case 8://MathBot
                url_promo = "market://details?id=com.talbeto.mathbot";
                img.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("mathbot",getApplicationContext()));
                lblTitolo.setText("MathBot");
                bttnDownload.setText("Download MathBot");
                lblDescrizione.setText(context.getString(R.string.RoboBot_MathBot_desc));
                break;
            case 9://AgeBot
                url_promo = "market://details?id=com.talbeto.agebot";
                img.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("agebot",getApplicationContext()));
                lblTitolo.setText("AgeBot");
                bttnDownload.setText("Download AgeBot");
                lblDescrizione.setText(context.getString(R.string.RoboBot_AgeBot_desc));
                break;
            case 10://CrimeBot
                url_promo = "market://details?id=com.talbeto.crimebot";
                img.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("crimebot",getApplicationContext()));
                lblTitolo.setText("CrimeBot");
                bttnDownload.setText("Download CrimeBot");
                lblDescrizione.setText(context.getString(R.string.RoboBot_CrimeBot_desc));
                break;
            case 11://BoyBot
                url_promo = "market://details?id=com.talbeto.boybot";
                img.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("boybot",getApplicationContext()));
                lblTitolo.setText("BoyBot");
                bttnDownload.setText("Download BoyBot");
                lblDescrizione.setText(context.getString(R.string.RoboBot_BoyBot_desc));
                break;
        }

        bttnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vv) {
                // Dismisses through the static field, which still points to this dialog unless
                // another promo dialog has been built since.
                dialog.dismiss();
            }
        });

        bttnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                // The link is read when the button is clicked, not when the listener is built.
                i.setData(Uri.parse(url_promo));
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url_promo.replace("market://", "http://play.google.com/store/apps/"))));
                }
                dialog.dismiss();
            }
        });

        dialog.show();
    }



    //****************************************************************************************************************************************
    //                                           Avvio partita
    //****************************************************************************************************************************************
    public void bttnPartitaRapida_Click(View v){
        // A quick game needs no check, so code 0 goes straight to the ad step.
        pulsantePremuto=0;
        gestisciAds();
    }


    //****************************************************************************************************************************************
    //                                              Avvio partita classificata
    //****************************************************************************************************************************************
    public void bttnPartitaClassificata_Click(View v){
        pulsantePremuto=1;
        int livello=appSettings.getset_integer(getApplicationContext(),"livello",1,false,0);
        // Ranked play needs a stored level of 2 or more; with the default of 1, a new player gets
        // the tip dialog instead, and neither an ad nor a game starts.
        if(livello<2){
            Dialog dialog=OkDialog.getMessaggioPulsanteOK(this, context.getString(R.string.lega_titolo),context.getString(R.string.tip_10));
            dialog.show();
        } else{ gestisciAds();}
    }

    private void gestisciAds(){
        // An ad is shown only to players who have not paid to remove ads, and only when one has
        // finished loading; in every other case selezionaAzione runs at once. After a shown ad,
        // the listener set in onCreate continues the flow.
        if (verificaAcquistiConSoldi==false) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {//Se non ho ads lo faccio partire
                selezionaAzione();
            }
        }else{selezionaAzione();}
    }

    private void selezionaAzione(){
        // Codes 0 and 1 set the static game type on PageGame before startActivity, so the new
        // screen can find it; codes 2 and 3 are handed on.
        switch(pulsantePremuto){
            case 0: PageGame.tipPartita= tipoPartita.rapida; startActivity(new Intent(this, PageGame.class));  break;
            case 1: PageGame.tipPartita= tipoPartita.classificata; startActivity(new Intent(this, PageGame.class));  break;
            case 2: vaiAiPunteggi_fase2(); break;
            case 3: vaiAiPunteggi_fase2(); break;
        }
    }

    private void vaiAiPunteggi_fase2(){
        // Only codes 2 and 3 open a screen here; any other code does nothing.
        switch(pulsantePremuto){
            case 2: startActivity(new Intent(this, PageStatistiche.class));  break;
            case 3:  startActivity(new Intent(this, PageClassifica.class)); break;
        }
    }

    //****************************************************************************************************************************************
    //                                              Statistiche
    //****************************************************************************************************************************************
    public void bttnStatistiche_Click(View v){
        // Statistics open with code 2 after the ad step.
        pulsantePremuto=2;
        gestisciAds();
    }


    //****************************************************************************************************************************************
    //                                              Classifica
    //****************************************************************************************************************************************
    public void bttnClassifica_Click(View v) {
        String nomeHacker = appSettings.getset_stringa(getApplicationContext(), "BT_nomeGiocatore", "",false,"");
        // The leaderboard needs a stored player name; an empty value, which is also the default,
        // shows a toast and skips both the ad and the screen.
        if(nomeHacker.equals("")){//Se non ho ancora creato il nome di HF
            Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.HF_MessaggioNessunNomeHacker),Toast.LENGTH_SHORT).show();
        }else{
            pulsantePremuto=3;
            gestisciAds();
        }
    }

    //****************************************************************************************************************************************
    //                                      Flurry
    //****************************************************************************************************************************************
    @Override
    public void onStart() {
        super.onStart();
        // Flurry is initialised only when no session is active; a session then starts on every
        // onStart and ends in onStop, so the two callbacks pair up.
        if (!FlurryAgent.isSessionActive()){
            FlurryAgent.init(this, getApplicationContext().getString(R.string.id_flurry));}
        FlurryAgent.onStartSession(this, getApplicationContext().getString(R.string.id_flurry));
    }
    @Override
    public void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }
    //****************************************************************************************************************************************

    //****************************************************************************************************************************************
    //                              Caricamento parametri di inizio.
    //****************************************************************************************************************************************

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here shows points earned on screens opened from this one once the user comes
        // back.
        aggiornaPuntiVisualizzati();
    }

    private void caricaParametri(){
        // SplashScreen's static flag limits the rating and privacy checks to the first run while
        // it stays true, even if this activity is recreated.
        if(SplashScreen.primoAvvioEffettuato==false){
            SplashScreen.primoAvvioEffettuato=true;
            int i = appSettings.getset_integer(context, "numeroAvviiDataBot", 0,false, 0);//Recupero il numero di avvii dell'app
            // The rating prompt needs rating requests not switched off, more than one stored
            // launch, and a launch count divisible by SplashScreen.Android_Voto; with a divisor of
            // 5, counts 5 and 10 qualify but 1 and 6 do not.
            if (appSettings.getset_boolean(this,"stopRichiesteVoto",appSettings.stopRichiesteVoto_Default,false,null) == false && i>1 && i%SplashScreen.Android_Voto==0) {mostraMessaggioVoto();}
            //Aggiorno i punteggi a schermata
            aggiornaPuntiVisualizzati();

            //Se l'utente non ha ancora accettato la privacy mostro il messaggio.
            if (appSettings.getset_boolean(this,"AccettazionePrivacy",appSettings.AccettazionePrivacy_Default,false,null)==false){mostraMessaggioPrivacy(); }
        }
        //Se l'utente ha già comprato allora non vengono mostrati gli annunci.
        if (SplashScreen.verificaAcquistiConSoldi!=null){
            // A value already set by SplashScreen wins; only when it is null is the stored
            // rimuoviPubblicita setting read.
            verificaAcquistiConSoldi = SplashScreen.verificaAcquistiConSoldi;
        }else{
            verificaAcquistiConSoldi = appSettings.getset_boolean(SplashScreen.context, "rimuoviPubblicita", appSettings.rimuoviPubblicita_Default, false, null);
        }
    }

    //****************************************************************************************************************************************
    //                              Finestra in cui viene chiesta l'approvazione della privacy policy
    //****************************************************************************************************************************************

    public void mostraMessaggioPrivacy() {
        String msg=context.getString(R.string.privacy_msg);

        // The dialog is not cancelable, so the back key cannot close it and only its buttons can.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(context.getString(R.string.Config_account_privacy));
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.privacy_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Stores acceptance under the key that caricaParametri checks, so the
                        // prompt stops appearing.
                        appSettings.getset_boolean(context,"AccettazionePrivacy", appSettings.AccettazionePrivacy_Default,true,true);
                        dialog.cancel();
                    }
                })
                .setNegativeButton(context.getString(R.string.privacy_more_info), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Like any AlertDialog button, this one also closes the dialog, but it
                        // stores no acceptance, so the prompt returns on a later first pass.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Parametri.url_privacy()));
                        startActivity(browserIntent);
                    }
                }).show();
    }


    public void aggiornaPuntiVisualizzati(){

        // Views are looked up on each call, which works from both onResume and caricaParametri as
        // long as the content view is already set.
        TextView lblLivelloValore=(TextView)findViewById(R.id.lblLivelloValore);
        TextView lblROLValore =(TextView)findViewById(R.id.lblLeagueValore);//Rank of League
        ProgressBar progressBarLivello=(ProgressBar)findViewById(R.id.progressBarLivello);
        ProgressBar progressBarRank=(ProgressBar)findViewById(R.id.progressBarRank);

        int livello=appSettings.getset_integer(getApplicationContext(),"livello",1,false,0);
        int livelloPunteggio=appSettings.getset_integer(getApplicationContext(),"livelloPunteggio",0,false,0);

        lblLivelloValore.setText(String.valueOf(livello));

        // Progress within the current level: the score minus the value at index 1 of
        // getDatiLivello, divided by index 2 minus index 1, taken as a percent and truncated to
        // int. A score of 150 with values 100 and 200 gives 50 / 100, so the bar shows 50.
        double a=livelloPunteggio-Livello.getDatiLivello(livelloPunteggio)[1];
        double b=Livello.getDatiLivello(livelloPunteggio)[2]-Livello.getDatiLivello(livelloPunteggio)[1];
        int progressoLivello=(int)((a/b)*100);

        progressBarLivello.setProgress(progressoLivello);

        int rank =  appSettings.getset_integer(getApplicationContext(),"rank",1,false,0);
        int rankPunteggio=appSettings.getset_integer(getApplicationContext(),"rankPunteggio",0,false,0);

        // The rank bar uses the same formula, with Lega.getDatiRank applied to the rank score.
        a=rankPunteggio-Lega.getDatiRank(rankPunteggio)[1];
        b=Lega.getDatiRank(rankPunteggio)[2]-Lega.getDatiRank(rankPunteggio)[1];
        int progressoRank=(int)((a/b)*100);

        progressBarRank.setProgress(progressoRank);

        // The label shows the league name for the stored rank number, not for the rank score.
        lblROLValore.setText(Lega.getNomeLega(rank));

        TextView lblNomeHacker =(TextView)findViewById(R.id.lblNomeHacker);//Nome Hacker
        // The label is empty when no player name has been stored.
        lblNomeHacker.setText(appSettings.getset_stringa(getApplicationContext(), "BT_nomeGiocatore", "",false,""));
    }




    //****************************************************************************************************************************************
    //                              Finestra in cui viene chiesta l'approvazione per il voto.
    //****************************************************************************************************************************************
    public void mostraMessaggioVoto(){
        // Rechecks the opt-out itself, so a direct call still honours a stored stop request.
        if (appSettings.getset_boolean(context,"stopRichiesteVoto",appSettings.stopRichiesteVoto_Default,false,null)==false){

            View v = View.inflate(MainActivity.this, R.layout.checkbox, null);
            final CheckBox checkbox = (CheckBox)v.findViewById(R.id.checkbox);
            checkbox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Each toggle writes the current state at once, so unticking before leaving
                    // undoes the opt-out, and the choice is kept whichever button is then pressed.
                    appSettings.getset_boolean(context,"stopRichiesteVoto", appSettings.stopRichiesteVoto_Default,true,checkbox.isChecked());
                }
            });
            checkbox.setText(context.getString(R.string.Messaggio_Store_Votami_NonChiederloPiu));
            String msg=context.getString(R.string.Messaggio_Store_Votami_Testo_1);
            // The placeholder is filled with the stored user name, or with a generic string when
            // that name is empty or only spaces; text without the placeholder is left alone.
            if (msg.contains("{NOME_UTENTE}")){
                String nomeEA=appSettings.getset_stringa(context, "Utente_Nome", "",false,"");
                if (!nomeEA.trim().equals("")){
                    msg=msg.replace("{NOME_UTENTE}",nomeEA);}else{
                    msg=msg.replace("{NOME_UTENTE}",context.getString(R.string.Messaggio_Store_Votami_NomeUtente));
                }
            }
            msg=msg + "\n" + context.getString(R.string.Messaggio_Store_Votami_Testo_2);

            // The dialog cannot be dismissed with back; the store button opens the rating page
            // with the same web fallback the menu uses, and the other button only cancels.
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setTitle(context.getString(R.string.Messaggio_Store_Votami_Titolo));
            builder.setMessage(msg)
                    .setView(v)
                    .setCancelable(false)
                    .setPositiveButton(context.getString(R.string.Messaggio_Store_Votami_OK), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            myAppLinkToMarket.setFlags(myAppLinkToMarket.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
                            try {
                                startActivity(myAppLinkToMarket);
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                            }
                        }
                    })
                    .setNegativeButton(context.getString(R.string.Messaggio_Store_Votami_NO), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    }).show();
        }
    }

    /**
     * Registered on the promo dialog, but closing that dialog triggers no action here.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {

    }
}
