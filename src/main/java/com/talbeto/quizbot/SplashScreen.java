/*
 * Runs at launch: fills the statics the other screens read, counts the launch, records the device
 * locale and loads the user's power-ups. It then asks the store for the XP items asynchronously,
 * starts the data sync and runs DataBaseTask with the progress bar. When that task reports
 * finished, MainActivity starts and this screen closes.
 */
package com.talbeto.quizbot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.talbeto.quizbot.model.droid.elementoPotenziamento;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Launcher: fills the statics that the other screens read, counts the launch, loads the store
 * items and the cloud data, then opens MainActivity once DataBaseTask has run.
 */
public class SplashScreen extends Activity {

    public static boolean primoAvvioEffettuato = false;
    /** The rating prompt appears on every Android_Voto-th launch. */
    public static int Android_Voto = 5;
    /** Null until a purchase with money is known; MainActivity then reads "rimuoviPubblicita". */
    public static Boolean verificaAcquistiConSoldi;
    /**
     * The application context, not this activity, so it stays valid after the splash screen
     * closes.
     */
    public static Context context;
    public static List<SkuDetails> listaOggettiStore;
    public static int XP_CAP;
    public static ArrayList<elementoPotenziamento> listaPotenziamenti;
    public static String url_facebook = "https://www.facebook.com/talbeto";
    public static String url_twitter = "https://twitter.com/talbeto";
    public static String url_googleplus = "https://plus.google.com/+talbeto";
    public static String url_youtube = "https://www.youtube.com/user/talbeto";
    public static String EmailSupporto = "support@talbeto.com";
    public static String nomeDroide = "QuizBot";
    public static String id_cultura;
    public static String culturaOriginale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        context = getApplicationContext();

        // Read then rewritten, so the count grows by one each time this screen is created.
        int avvii = appSettings.getset_integer(context, "numeroAvviiDataBot", 0, false, 0);
        appSettings.getset_integer(context, "numeroAvviiDataBot", 0, true, avvii + 1);

        Locale locale = Locale.getDefault();
        culturaOriginale = locale.toString();
        id_cultura = locale.getLanguage();
        // Stored as language_country, e.g. it_IT; "??" is the default returned only if nothing was
        // stored.
        appSettings.getset_stringa(context, "BT_Paese", "??", true, locale.getLanguage() + "_" + locale.getCountry());

        XP_CAP = 9000;
        listaPotenziamenti = CaricaModuli.getPotenziamentiUtente(context);

        // The answer comes later on its own; listaOggettiStore is set only on an OK response and
        // otherwise keeps its earlier value, null on a fresh start.
        BillingClient.newBuilder(context).build().querySkuDetailsAsync(
                Arrays.asList("XP_500", "XP_1000", "XP_2000", "XP_5000"),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
                        if (responseCode == BillingClient.BillingResponse.OK) listaOggettiStore = skuDetailsList;
                    }
                });

        configurazione.sincronizzaDati(true, context);

        new DataBaseTask((ProgressBar) findViewById(R.id.progressBar), new DataBaseTask.LoadingTaskFinishedListener() {
            @Override
            public void onTaskFinished() {
                startActivity(new Intent(SplashScreen.this, MainActivity.class));
                // Closing the splash keeps Back on the home screen from returning here.
                finish();
            }
        }).execute();
    }
}
