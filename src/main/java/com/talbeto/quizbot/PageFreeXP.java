/*
 * Shows a screen of ways to earn free XP: following social pages, watching interstitial video ads,
 * and opening store pages of other apps. Every reward reads the stored "puntiXP" total through
 * appSettings, writes back the sum and shows the same promo toast. The social rewards are recorded
 * as boolean flags, which inizializza reads on create, pause and resume to disable and strike
 * through buttons already claimed. Video rewards are capped by a static in-memory counter and
 * credited when the ad is closed, after which the next ad is loaded.
 */
package com.talbeto.quizbot;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class PageFreeXP extends AppCompatActivity {

    /**
     * Each social button has a matching ImageButton in the same slot, which is hidden once that
     * reward has been claimed.
     */
    Button bttnFacebook, bttnTwitter, bttnGoogle, bttnYouTube, bttnVideo;
    ImageButton imgFacebook, imgTwitter, imgGoogle, imgYouTube, imgVideo;

    /**
     * Static and never written to settings, so the count is shared by every instance of this
     * screen and survives leaving it, but it starts again from 0 when the class is loaded anew.
     * Nothing shown here resets it.
     */
    public static int puntiVideoAttuali = 0;
    /**
     * Not final. The cap is checked with a strict less-than against the counter plus 20, so the
     * number of videos allowed depends on how this value divides by 20.
     */
    public static int puntiVideoAttuali_MAX = 500;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_free_xp);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        // Masking with 0xFFFFFF drops the alpha byte so %06X always yields six hex digits. For
        // example, 0xFF336699 formats as "336699" inside the font tag.
        actionBar.setTitle(Html.fromHtml(String.format("<font color=\"#%06X\">", getResources().getColor(R.color.Schermo) & 0xFFFFFF) + getApplicationContext().getString(R.string.PageFreeXP_Titolo) + "</font>"));


        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.drawable.ic_launcher);

        bttnFacebook = (Button)findViewById(R.id.bttnFacebook);
        bttnTwitter = (Button)findViewById(R.id.bttnTwitter);
        bttnGoogle = (Button)findViewById(R.id.bttnGoogle);
        bttnYouTube = (Button)findViewById(R.id.bttnYouTube);
        bttnVideo = (Button)findViewById(R.id.bttnVideo);
        imgFacebook = (ImageButton)findViewById(R.id.imgFacebook);
        imgTwitter = (ImageButton)findViewById(R.id.imgTwitter);
        imgGoogle = (ImageButton)findViewById(R.id.imgGoogle);
        imgYouTube = (ImageButton)findViewById(R.id.imgYouTube);
        imgVideo = (ImageButton) findViewById(R.id.imgVideo);

        // Must run after the findViewById calls above, since it dereferences every button field.
        inizializza();

        // One ad object is kept for the life of the activity and reloaded after each close rather
        // than recreated.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getApplicationContext().getString(R.string.video_premio_ad_unit_id));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The next ad is requested first, so a new video can load while the XP is being
                // saved.
                requestNewInterstitial();
                // XP is credited on close, whatever happened while the ad was on screen. The
                // counter was already raised when the ad was shown.
                assegnapuntiVideo();
            }
        });

        // The first load is asynchronous. Until it finishes, isLoaded() is false and a tap on the
        // video button gets the "no videos" toast.
        requestNewInterstitial();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page_free_x, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is handled by the default implementation.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Rebuilds the labels and applies the claimed state on each call. It only ever disables
     * buttons, hides icons and adds the strike-through flag, and no branch undoes them. The video
     * button has no flag and is always left enabled.
     */
    public void inizializza(){

        // The XP figures in these labels are plain text. The amounts actually granted are the
        // numbers passed to navigaAPagina in the click handlers.
        bttnFacebook.setText(getApplicationContext().getString(R.string.PageFreeXP_Seguici) + " FACEBOOK +70XP");
        bttnTwitter.setText(getApplicationContext().getString(R.string.PageFreeXP_Seguici) + " TWITTER +50XP");
        bttnGoogle.setText(getApplicationContext().getString(R.string.PageFreeXP_Seguici) + " GOOGLE+ +50XP");
        bttnYouTube.setText(getApplicationContext().getString(R.string.PageFreeXP_Seguici) + " YOUTUBE +30XP");
        bttnVideo.setText("+20XP PER VIDEO ADS");


        // Already claimed rewards: disable the button and strike its text through
        if (appSettings.getset_boolean(this, "FreeXP_FaceBook", appSettings.FreeXP_FaceBook_Default, false, null))  {
            bttnFacebook.setEnabled(false);
            imgFacebook.setVisibility(ImageButton.INVISIBLE);
            bttnFacebook.setPaintFlags(bttnFacebook.getPaintFlags() |  Paint.STRIKE_THRU_TEXT_FLAG);
        }

        if (appSettings.getset_boolean(this, "FreeXP_Twitter", appSettings.FreeXP_Twitter_Default, false, null))  {
            bttnTwitter.setEnabled(false);
            imgTwitter.setVisibility(ImageButton.INVISIBLE);
            bttnTwitter.setPaintFlags(bttnFacebook.getPaintFlags() |  Paint.STRIKE_THRU_TEXT_FLAG);
       }

        if (appSettings.getset_boolean(this, "FreeXP_Google", appSettings.FreeXP_Google_Default, false, null))  {
            bttnGoogle.setEnabled(false);
            imgGoogle.setVisibility(ImageButton.INVISIBLE);
            bttnGoogle.setPaintFlags(bttnGoogle.getPaintFlags() |  Paint.STRIKE_THRU_TEXT_FLAG);
        }

        if (appSettings.getset_boolean(this, "FreeXP_YouTube", appSettings.FreeXP_YouTube_Default, false, null))  {
            bttnYouTube.setEnabled(false);
            imgYouTube.setVisibility(ImageButton.INVISIBLE);
            bttnYouTube.setPaintFlags(bttnYouTube.getPaintFlags() |  Paint.STRIKE_THRU_TEXT_FLAG);
        }

    }

    /**
     * Saves the claim flag before granting XP, so the reward is remembered even if the page fails
     * to open. The button itself is only disabled the next time inizializza runs, which happens
     * when this activity pauses for the browser.
     */
    public void bttnFacebook_Click(View view)
    {

        // A call with true and true stores the flag, while the reads elsewhere pass false and
        // null.
        appSettings.getset_boolean(this, "FreeXP_FaceBook", appSettings.FreeXP_FaceBook_Default, true, true);
        navigaAPagina(SplashScreen.url_facebook, 70);


    }

    public void bttnTwitter_Click(View view)
    {

        appSettings.getset_boolean(this, "FreeXP_Twitter", appSettings.FreeXP_Twitter_Default, true, true);
        navigaAPagina(SplashScreen.url_twitter, 50);

    }

    public void bttnGoogle_Click(View view)
    {

        appSettings.getset_boolean(this, "FreeXP_Google", appSettings.FreeXP_Google_Default, true, true);
        navigaAPagina(SplashScreen.url_googleplus, 50);

    }

    public void bttnYouTube_Click(View view)
    {

        appSettings.getset_boolean(this, "FreeXP_YouTube", appSettings.FreeXP_YouTube_Default, true, true);
        navigaAPagina(SplashScreen.url_youtube, 30);

    }

    /**
     * Guards first against the cap and then against ad availability, so each case shows its own
     * toast.
     */
    public void bttnVideo_Click(View view)
    {
        // Only a shown video uses up quota. Starting from 0, the 24th video reaches 480; after
        // it a tap gets the limit message.
        if (puntiVideoAttuali + 20 < puntiVideoAttuali_MAX) {
            if (mInterstitialAd.isLoaded()) {
                // The counter is raised before show(), so it counts ads opened, not ads closed.
                // The XP itself arrives later in assegnapuntiVideo, through onAdClosed.
                puntiVideoAttuali = puntiVideoAttuali + 20;
                mInterstitialAd.show();
            } else {
                Toast.makeText(getApplicationContext(), "No videos actually available for reward", Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(getApplicationContext(), "No more videos available today", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Reads the stored total and writes back total plus 20, as the video button promises. The read
     * and the write are separate calls, so nothing here makes the update atomic.
     */
    public void assegnapuntiVideo() {

        int puntiXP = appSettings.getset_integer(getApplicationContext(), "puntiXP", 0, false, 0);
        // For example, a stored 130 becomes 150. The default of 0 covers a first run with no saved
        // value.
        appSettings.getset_integer(getApplicationContext(), "puntiXP", 0, true, puntiXP + 20);

        Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.Messaggio_Promo_DroidePotenziato), Toast.LENGTH_SHORT).show();

    }

    /**
     * Assigned in onCreate before any handler can use it.
     */
    InterstitialAd mInterstitialAd;


    /**
     * Builds a default request with no extra options and starts loading it into the shared ad
     * object.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }


    /**
     * Unlike the social buttons, this and the other app-promo handlers never disable their button,
     * so the store page can be opened any number of times.
     */
    public void bttnDataBot_Click(View view)
    {

        // Sets the claim flag and adds 50 XP on the first tap only; later taps just open the store.
        boolean giaRiscattato = appSettings.getset_boolean(this, "FreeXP_DataBot", appSettings.FreeXP_DataBot_Default, false, null);
        // The order matters: if the flag were written before the read above, the read would always
        // see true and the 50 XP would never be granted.
        appSettings.getset_boolean(this, "FreeXP_DataBot", appSettings.FreeXP_DataBot_Default, true, true);

        if (!giaRiscattato) {
            int puntiXP = appSettings.getset_integer(getApplicationContext(), "puntiXP", 0, false,0);
            // For example, a total of 200 becomes 250 on the first tap. On later taps this block
            // is skipped.
            appSettings.getset_integer(getApplicationContext(), "puntiXP", 0, true, puntiXP + 50);

            Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.Messaggio_Promo_DroidePotenziato), Toast.LENGTH_SHORT).show();
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The market scheme is passed to whatever app on the device handles store links.
        intent.setData(Uri.parse("market://details?id=com.talbeto.databot"));
        startActivity(intent);

    }

    public void bttnAstroBot_Click(View view)
    {

        // Same pattern as bttnDataBot_Click: the old flag value is read before the new one is
        // written, and it alone decides whether XP is added.
        boolean giaRiscattato = appSettings.getset_boolean(this, "FreeXP_AstroBot", appSettings.FreeXP_AstroBot_Default, false, null);
        appSettings.getset_boolean(this, "FreeXP_AstroBot", appSettings.FreeXP_AstroBot_Default, true, true);

        if (!giaRiscattato) {
            int puntiXP = appSettings.getset_integer(getApplicationContext(), "puntiXP", 0, false,0);
            appSettings.getset_integer(getApplicationContext(), "puntiXP", 0, true, puntiXP + 50);

            Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.Messaggio_Promo_DroidePotenziato), Toast.LENGTH_SHORT).show();
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.talbeto.astrobot"));
        startActivity(intent);

    }

    public void bttnLoveBot_Click(View view)
    {

        // Read before the write on the next line, so a first tap sees the stored default.
        boolean giaRiscattato = appSettings.getset_boolean(this, "FreeXP_LoveBot", appSettings.FreeXP_LoveBot_Default, false, null);
        appSettings.getset_boolean(this, "FreeXP_LoveBot", appSettings.FreeXP_LoveBot_Default, true, true);

        if (!giaRiscattato) {
            int puntiXP = appSettings.getset_integer(getApplicationContext(), "puntiXP", 0, false,0);
            appSettings.getset_integer(getApplicationContext(), "puntiXP", 0, true, puntiXP + 50);

            Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.Messaggio_Promo_DroidePotenziato), Toast.LENGTH_SHORT).show();
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.talbeto.lovebot"));
        startActivity(intent);

    }

    public void bttnJokeBot_Click(View view)
    {

        // The settings key and the package opened below differ in name. Each is used as written.
        boolean giaRiscattato = appSettings.getset_boolean(this, "FreeXP_JokeBot", appSettings.FreeXP_JokeBot_Default, false, null);
        appSettings.getset_boolean(this, "FreeXP_JokeBot", appSettings.FreeXP_JokeBot_Default, true, true);

        if (!giaRiscattato) {
            int puntiXP = appSettings.getset_integer(getApplicationContext(), "puntiXP", 0, false,0);
            appSettings.getset_integer(getApplicationContext(), "puntiXP", 0, true, puntiXP + 50);

            Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.Messaggio_Promo_DroidePotenziato), Toast.LENGTH_SHORT).show();
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.talbeto.prankapps"));
        startActivity(intent);

    }

    public void bttnFitBot_Click(View view)
    {

        // The flag read here decides the 50 XP award, and the write that follows marks it as
        // claimed for good.
        boolean giaRiscattato = appSettings.getset_boolean(this, "FreeXP_FitBot", appSettings.FreeXP_FitBot_Default, false, null);
        appSettings.getset_boolean(this, "FreeXP_FitBot", appSettings.FreeXP_FitBot_Default, true, true);

        if (!giaRiscattato) {
            int puntiXP = appSettings.getset_integer(getApplicationContext(), "puntiXP", 0, false,0);
            appSettings.getset_integer(getApplicationContext(), "puntiXP", 0, true, puntiXP + 50);

            Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.Messaggio_Promo_DroidePotenziato), Toast.LENGTH_SHORT).show();
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.talbeto.fitbot"));
        startActivity(intent);

    }

    public void bttnFaceBot_Click(View view)
    {

        // Last promo handler. Its key is separate from the social FreeXP_FaceBook key, so the two
        // rewards are tracked independently.
        boolean giaRiscattato = appSettings.getset_boolean(this, "FreeXP_FaceBot", appSettings.FreeXP_FaceBot_Default, false, null);
        appSettings.getset_boolean(this, "FreeXP_FaceBot", appSettings.FreeXP_FaceBot_Default, true, true);

        if (!giaRiscattato) {
            int puntiXP = appSettings.getset_integer(getApplicationContext(), "puntiXP", 0, false,0);
            appSettings.getset_integer(getApplicationContext(), "puntiXP", 0, true, puntiXP + 50);

            Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.Messaggio_Promo_DroidePotenziato), Toast.LENGTH_SHORT).show();
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.talbeto.facebot"));
        startActivity(intent);

    }


    /**
     * Adds the given reward to the stored total and then opens the URL. For example, a stored 100
     * plus Facebook's 70 is saved as 170. The XP and the toast come before startActivity, so they
     * take effect even if the page never opens.
     */
    private void navigaAPagina(String url, int puntiXPPremio)
    {

        int puntiXP = appSettings.getset_integer(getApplicationContext(), "puntiXP", 0, false,0);

        appSettings.getset_integer(getApplicationContext(), "puntiXP", 0, true, puntiXP + puntiXPPremio);

        Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.Messaggio_Promo_DroidePotenziato), Toast.LENGTH_SHORT).show();

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Starts an analytics session with the key from resources. It is paired with onEndSession
        // in onStop.
        FlurryAgent.onStartSession(this, getApplicationContext().getString(R.string.id_flurry));
    }

    @Override
    public void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    @Override
    protected void onPause() {
        // Runs before super.onPause(), so a flag saved by a click that led here is already shown
        // as claimed when the user returns.
        inizializza();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume() to catch any flag changed while this screen was in the
        // background.
        inizializza();
    }
}
