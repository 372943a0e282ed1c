package com.talbeto.quizbot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * Hosts the app the way Android does: starts the manifest's launcher, lets its task finish and
 * opens each activity the app starts.
 */
public class App {

    /** Process statics back to a fresh start, as a new process would have them. */
    public static void nuovoProcesso() {
        // Statics outlive activities in the test JVM. Without this reset, one test's purchase flag
        // or store list would reach the next.
        SplashScreen.primoAvvioEffettuato = false;
        SplashScreen.verificaAcquistiConSoldi = null;
        SplashScreen.listaOggettiStore = null;
        MainActivity.verificaAcquistiConSoldi = null;
        // Purchase flows answer as cancelled unless a test sets another response, so only such a
        // test books a purchase.
        BillingClient.setTestPurchaseResponse(BillingClient.BillingResponse.USER_CANCELED);
        // Every media source reports a 100 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // networks named as a phone names them, the Wi-Fi one connected
        ConnectivityManager reti = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = rete(ConnectivityManager.TYPE_WIFI, "WIFI", NetworkInfo.DetailedState.CONNECTED);
        shadowOf(reti).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(reti).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, rete(ConnectivityManager.TYPE_MOBILE, "MOBILE", NetworkInfo.DetailedState.DISCONNECTED));
        shadowOf(reti).setActiveNetworkInfo(wifi);
    }

    private static NetworkInfo rete(int tipo, String nome, NetworkInfo.DetailedState stato) {
        // The network reports as connected only when its state is CONNECTED.
        NetworkInfo rete = ShadowNetworkInfo.newInstance(stato, tipo, 0, true, stato == NetworkInfo.DetailedState.CONNECTED);
        // The type name is set by reflection, since the factory takes no name.
        ReflectionHelpers.setField(rete, "mTypeName", nome);
        return rete;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Launches the app from its launcher and returns the home screen. */
    public static MainActivity avvia() {
        nuovoProcesso();
        Intent avvio = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        apri(avvio);
        // The launcher starts MainActivity once its task ends, and that is the activity returned
        // here.
        return (MainActivity) apriSuccessiva();
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity apri(Intent intent) {
        try {
            // The class comes from the intent's component, so only explicit intents can be opened.
            Class<? extends Activity> classe = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start, post-create, resume and makes the activity visible.
            return Robolectric.buildActivity(classe, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits (up to 10 s, for background tasks) until the app starts an activity, and opens it. */
    public static Activity apriSuccessiva() {
        Intent intent = attendiAvvio();
        return apri(intent);
    }

    public static Intent attendiAvvio() {
        // Each turn runs the main looper, so finished background work can post its result, and
        // then checks for a started activity.
        long fine = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < fine) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(app()).getNextStartedActivity();
            if (intent != null) return intent;
            try {
                // The pause lets background threads progress between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no activity started");
    }

    /** Runs what the main thread has queued, such as ad loads. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
