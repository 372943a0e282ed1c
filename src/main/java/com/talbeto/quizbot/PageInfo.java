/*
 * Shows an information screen of four swipeable pages (about, thanks, release notes, feedback)
 * whose position is mirrored by action bar tabs, and offers menu and button actions that open
 * social links, the store listing or a prefilled email. onCreate stores the application context in
 * the static field, builds the pager adapter, then adds one tab per page, and the adapter reads
 * that static field for tab titles. The feedback page and the support action both build a mailto
 * intent whose body ends with a bracketed block of version, culture, device and phone details.
 * onStart and onStop open and close an analytics session for each visible period.
 */
package com.talbeto.quizbot;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.talbeto.quizbot.model.droid.Utility;

import java.util.Locale;

/**
 * Acts as the tab listener for its own action bar, so tab clicks come back to onTabSelected, and
 * it hosts the pager whose page changes select the matching tab.
 */
public class PageInfo extends AppCompatActivity implements ActionBar.TabListener {
    /**
     * Static so the static fragment classes and the adapter can reach resources without an
     * activity reference; it holds null until the first onCreate runs.
     */
    public static Context context;
    SectionsPagerAdapter mSectionsPagerAdapter;
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_info);
        // Must be assigned before the tab loop below, because getPageTitle reads this field to
        // build every tab label.
        context = getApplicationContext();
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        ColorDrawable cd = new ColorDrawable(this.getResources().getColor(R.color.VerdeChiaro));
        actionBar.setBackgroundDrawable(cd);
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(this.getResources().getColor(R.color.VerdeScuro)));
        // Builds the title as an HTML font tag. Masking with 0xFFFFFF drops the alpha byte so the
        // colour fits six hex digits, e.g. 0xFF336699 becomes "336699" and the tag reads font
        // color="#336699".
        actionBar.setTitle(Html.fromHtml(String.format("<font color=\"#%06X\">", getResources().getColor(R.color.Schermo) & 0xFFFFFF) + getString(R.string.lblEtichettaPaginaInfo_Informazioni) + "</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.drawable.ic_launcher);

        this.mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        this.mViewPager = (ViewPager) findViewById(R.id.pager);
        this.mViewPager.setAdapter(this.mSectionsPagerAdapter);
        // Swiping the pager selects the tab at the same index; onTabSelected does the reverse, so
        // the two stay in step whichever one the user touches.
        this.mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                actionBar.setSelectedNavigationItem(position);
            }
        });
        // Adds one tab per adapter page in index order, so tab i and page i always match; with the
        // adapter's count of 4 this makes four tabs.
        for (int i = 0; i < this.mSectionsPagerAdapter.getCount(); i++) {
            actionBar.addTab(actionBar.newTab().setText(this.mSectionsPagerAdapter.getPageTitle(i)).setTabListener(this));
        }
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
        // A tab's position equals its page index because tabs were added in page order.
        this.mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_page_info, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each menu entry reuses the same public methods; null is passed because none of them
        // reads its View argument.
        int id = item.getItemId();
        if (id == R.id.action_facebook) {
            VaiAFacebook(null);
            return true;
        } else if (id == R.id.action_twitter) {
            VaiATwitter(null);
            return true;
        } else if (id == R.id.action_votami) {
            Votami(null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the stored Twitter address with ACTION_VIEW, letting the system pick the app or
     * browser that handles the link.
     */
    public void VaiATwitter(View v) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SplashScreen.url_twitter)));
    }

    public void VaiAFacebook(View v) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SplashScreen.url_facebook)));
    }

    /**
     * Tries the market: scheme first so a store app opens the listing for this package; if no
     * activity handles that scheme, the catch falls back to the same listing as a web URL.
     */
    public void Votami(View view) {
        Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // FLAG_ACTIVITY_NO_HISTORY keeps the store screen out of the back stack, so returning to
        // the app does not land on it again.
        goToMarket.setFlags(goToMarket.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
        }
    }

    /**
     * Sends a support email through a chooser limited to apps that handle ACTION_SENDTO with a
     * mailto address.
     */
    public void sendEmailSupport(View v) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", SplashScreen.EmailSupporto, null));
        // For example, a droid name "bot" and version "1.2" give the subject "Help Request BOT -
        // 1.2".
        String Subject = "Help Request " + SplashScreen.nomeDroide.toUpperCase() + " - " + Utility.getVersionName();
        // The five leading newlines leave empty space where the user writes, above the diagnostic
        // block. The account value falls back to an empty string when no setting is stored.
        String Text = "\n\n\n\n\n" + MainActivity.context.getString(R.string.Messaggio_Condivisione_Risposta) + " [Version: " + Utility.getVersionName() + " Culture: " + SplashScreen.id_cultura + " Culture OR: " + SplashScreen.culturaOriginale + " Device ID: " + Utility.getIdentificativoGoogle(context) + " Account: " + appSettings.getset_stringa(context, "Utente_Account", "", false, "") + "Phone: " + Utility.getModelloTelefono() + " ]";
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, Subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, Text);
        startActivity(Intent.createChooser(emailIntent, Subject));
    }

    /**
     * Initialises the analytics agent only when no session is active, then starts a session;
     * onStop ends it, so sessions cover each visible period of the activity.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!FlurryAgent.isSessionActive()) {
            FlurryAgent.init(this, getApplicationContext().getString(R.string.id_flurry));
        }
        FlurryAgent.onStartSession(this, getApplicationContext().getString(R.string.id_flurry));
    }

    @Override
    public void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    public static class PlaceholderFragment_Novita extends Fragment {
        private static final String ARG_SECTION_NUMBER = "section_number";

        /**
         * Passes the section number through the arguments Bundle, which the framework keeps when
         * it recreates the fragment, instead of through a constructor.
         */
        public static PlaceholderFragment_Novita newInstance(int sectionNumber) {
            PlaceholderFragment_Novita fragment = new PlaceholderFragment_Novita();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflates without attaching to the container, because the pager adds the returned
            // view itself.
            View rootView = inflater.inflate(R.layout.fragment_info_novita, container, false);
            caricaConfigurazioneNovita(rootView);
            return rootView;
        }

        public void caricaConfigurazioneNovita(View view) {
        }
    }

    public static class PlaceholderFragment_Ringraziamenti extends Fragment {
        private static final String ARG_SECTION_NUMBER = "section_number";

        public static PlaceholderFragment_Ringraziamenti newInstance(int sectionNumber) {
            PlaceholderFragment_Ringraziamenti fragment = new PlaceholderFragment_Ringraziamenti();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_info_ringraziamenti, container, false);
            caricaConfigurazioneRingraziamenti(rootView);
            return rootView;
        }

        public void caricaConfigurazioneRingraziamenti(View view) {
        }
    }

    public static class PlaceholderFragment_Informazioni extends Fragment {
        private static final String ARG_SECTION_NUMBER = "section_number";

        public static PlaceholderFragment_Informazioni newInstance(int sectionNumber) {
            PlaceholderFragment_Informazioni fragment = new PlaceholderFragment_Informazioni();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_info_informazioni, container, false);
            caricaConfigurazioneInformazioni(rootView);
            return rootView;
        }

        /**
         * Fills the version label from the installed version name when the page view is created.
         */
        public void caricaConfigurazioneInformazioni(View view) {
            ((TextView) view.findViewById(R.id.lblVersione)).setText(Utility.getVersionName());
        }
    }

    public static class PlaceholderFragment_Feedback extends Fragment {
        private static final String ARG_SECTION_NUMBER = "section_number";

        public static PlaceholderFragment_Feedback newInstance(int sectionNumber) {
            PlaceholderFragment_Feedback fragment = new PlaceholderFragment_Feedback();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_info_feedback, container, false);
            caricaConfigurazioneFeedback(rootView);
            return rootView;
        }

        /**
         * Builds a feedback email from a category description (Text) and a category title
         * (Subject). For Subject "Bug", name "bot" and version "1.2" the subject becomes "Bug BOT
         * - 1.2". The description heads the body, followed by blank lines and the diagnostic
         * block, which, unlike sendEmailSupport, carries no account entry.
         */
        public void inviaFeedback(String Text, String Subject) {
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", SplashScreen.EmailSupporto, null));
            String Subject1 = Subject + " " + SplashScreen.nomeDroide.toUpperCase() + " - " + Utility.getVersionName();
            // Uses the static PageInfo.context for the device identifier, so it depends on the
            // activity's onCreate having run first.
            String Text1 = Text + "\n\n\n\n\n" + MainActivity.context.getString(R.string.Messaggio_Condivisione_Risposta) + " [Version: " + Utility.getVersionName() + " Culture: " + SplashScreen.id_cultura + " Culture OR: " + SplashScreen.culturaOriginale + " Device ID: " + Utility.getIdentificativoGoogle(PageInfo.context) + "Phone: " + Utility.getModelloTelefono() + " ]";

            emailIntent.putExtra(Intent.EXTRA_SUBJECT, Subject1);
            emailIntent.putExtra(Intent.EXTRA_TEXT, Text1);
            startActivity(Intent.createChooser(emailIntent, Subject1));
        }

        /**
         * Each of the three buttons passes a description string as the body and a title string as
         * the subject; inviaFeedback takes the body first and the subject second.
         */
        public void caricaConfigurazioneFeedback(View view) {
            ((Button) view.findViewById(R.id.bttnBug)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inviaFeedback(MainActivity.context.getString(R.string.PivotPage_Info_Feedback_Bugs_desc), MainActivity.context.getString(R.string.PivotPage_Info_Feedback_Bugs));
                }
            });
            ((Button) view.findViewById(R.id.bttnNewFeature)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inviaFeedback(MainActivity.context.getString(R.string.PivotPage_Info_Feedback_Funzionalita_desc), MainActivity.context.getString(R.string.PivotPage_Info_Feedback_Funzionalita));
                }
            });
            ((Button) view.findViewById(R.id.bttnLocalization)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inviaFeedback(MainActivity.context.getString(R.string.PivotPage_Info_Feedback_Traduzione_desc), MainActivity.context.getString(R.string.PivotPage_Info_Feedback_Traduzione));
                }
            });
        }
    }

    /**
     * Inner, not static, and maps each page index to its fragment; getItem and getPageTitle must
     * list pages in the same order, or tabs will label the wrong page.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment exists yet for a position, and
            // keeps created fragments in memory. The section number is the 1-based page index,
            // e.g. position 3 creates the feedback page with section 4.
            switch (position) {
                case 0:
                    return PlaceholderFragment_Informazioni.newInstance(position + 1);
                case 1:
                    return PlaceholderFragment_Ringraziamenti.newInstance(position + 1);
                case 2:
                    return PlaceholderFragment_Novita.newInstance(position + 1);
                case 3:
                    return PlaceholderFragment_Feedback.newInstance(position + 1);
                default:
                    // Unreached for valid positions, since getCount limits the pager to indexes 0
                    // to 3.
                    return null;
            }
        }

        @Override
        public int getCount() {
            // Also sets the number of tabs onCreate adds, so adding a page needs a new case in
            // getItem and getPageTitle as well.
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Upper-cases each title with the default locale's rules, so a label such as "info"
            // shows as "INFO".
            Locale l = Locale.getDefault();
            switch (position) {
                case 0:
                    // Reads the static context rather than an activity reference, so titles
                    // resolve only after onCreate has assigned it.
                    return PageInfo.context.getString(R.string.lblEtichettaPaginaInfo_Informazioni).toUpperCase(l);
                case 1:
                    return PageInfo.context.getString(R.string.lblEtichettaPaginaInfo_Ringraziamenti).toUpperCase(l);
                case 2:
                    return PageInfo.context.getString(R.string.lblEtichettaPaginaInfo_Release).toUpperCase(l);
                case 3:
                    return PageInfo.context.getString(R.string.PivotPage_Info_Feedback_Titolo).toUpperCase(l);
                default:
                    return null;
            }
        }
    }
}
