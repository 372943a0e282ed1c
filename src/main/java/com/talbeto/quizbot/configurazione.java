/*
 * Builds a two-page settings screen. A tab bar and a ViewPager are kept in step: one page holds
 * the player's name and sound options, the other a cloud account stored in an Azure Mobile
 * Services table. onCreate fills the static context and connessioneInternet, which the nested
 * fragments and the static sincronizzaDati read later, so it must run first. Account creation and
 * login both query the table by id. On success they write credentials and the sync flag through
 * appSettings and change which buttons and fields are visible. sincronizzaDati schedules a delayed
 * query that either imports cloud progress or merges local progress into the cloud row.
 */
package com.talbeto.quizbot;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NavUtils;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.microsoft.windowsazure.mobileservices.MobileServiceClient;
import com.microsoft.windowsazure.mobileservices.MobileServiceTable;
import com.microsoft.windowsazure.mobileservices.ServiceFilterResponse;
import com.microsoft.windowsazure.mobileservices.TableOperationCallback;
import com.microsoft.windowsazure.mobileservices.TableQueryCallback;
import com.talbeto.quizbot.model.droid.TB_Bots;
import com.talbeto.quizbot.model.droid.elementoPotenziamento;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Hosts the tabs and the pager, and also several public methods taking one View argument, the
 * signature Android requires for click handlers named in layout XML. Such handlers are looked up
 * on the activity, not on the fragments.
 */
public class configurazione extends AppCompatActivity implements ActionBar.TabListener {

    /**
     * Set once in onCreate from the network state at that moment and read by the account page's OK
     * button. It is not recomputed while the activity stays open, so a later change of
     * connectivity is not seen.
     */
    public static boolean connessioneInternet;



    /**
     * Application context kept statically so the static fragments, the adapter's titles and the
     * server callbacks can reach resources and settings without an activity reference. It stays
     * null until the first onCreate runs.
     */
    public static Context context;


    /**
     * Kept as fields because onTabSelected needs the pager to follow tab clicks after onCreate has
     * returned.
     */
    SectionsPagerAdapter mSectionsPagerAdapter;
    ViewPager mViewPager;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configurazione);


        // Assigned before the adapter is built and before the tab loop below calls getPageTitle,
        // which reads this static field.
        context = getApplicationContext();
        // Imposta e configura Action Bar
        final ActionBar actionBar = getSupportActionBar();
        // Tab navigation mode has to be active before the tabs are added in the loop further down.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);       // Imposta il tipo di navigazione a schede
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        // getColor returns an ARGB int. Masking with 0xFFFFFF drops the alpha byte so %06X prints
        // exactly six hex digits, e.g. 0xFF336699 becomes 336699. Html.fromHtml then turns the
        // font tag into a colored title.
        actionBar.setTitle(Html.fromHtml(String.format("<font color=\"#%06X\">", getResources().getColor(R.color.Schermo) & 0xFFFFFF) + getString(R.string.BottomBar_VoceConfigurazione) + "</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.drawable.ic_launcher);



        //<editor-fold defaultstate="collapsed" desc="Generazione tab.">
        //Tutto l'intero blocco permette di generare le pagine necessarie.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager = (ViewPager)findViewById(R.id.pager);
        // The adapter creates fragments on demand for positions 0 and 1 only, as set by getCount.
        mViewPager.setAdapter(mSectionsPagerAdapter);


        // Swipes move the pager, and this listener copies the page position into the selected tab.
        // onTabSelected does the reverse, so tabs and pages follow each other both ways.
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) { // Quando si cambia pagina viene modificato il tab selezionato
                actionBar.setSelectedNavigationItem(position);
            }
        });

        // Aggiunge i tab dell'activity
        for (int i = 0; i < mSectionsPagerAdapter.getCount(); i++) {
            // One tab per adapter page, titled by getPageTitle, with this activity as listener.
            // Tab positions therefore equal page positions.
            actionBar.addTab(actionBar.newTab().setText(mSectionsPagerAdapter.getPageTitle(i)).setTabListener(this));
        }
        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc="Verifica se una Connessione Internet è stata attivata.">
        // Se la connessione è stata attivata
        // si memorizza tale informazione in una variabile booleana
        ConnectivityManager conMgr = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network the system reports is scanned. A network counts only if its type name is
        // WIFI or MOBILE, ignoring case, and it is connected at this moment.
        NetworkInfo[] netInfo = conMgr.getAllNetworkInfo();
        boolean connessioneWifi = false;
        boolean connessioneMobile = false;

        // Verifica se è attiva la connessione di rete
        for (NetworkInfo net : netInfo) {
            if (net.getTypeName().equalsIgnoreCase("WIFI"))
                if (net.isConnected()) {
                    connessioneWifi = true;
                }
            if (net.getTypeName().equalsIgnoreCase("MOBILE"))
                if (net.isConnected()) {
                    connessioneMobile = true;
                }
        }

        // Non-short-circuit OR of two booleans: true if either kind was connected. It is false
        // when the list is empty or nothing is connected.
        connessioneInternet = connessioneWifi | connessioneMobile;


        //</editor-fold>

    }


    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        // Works because tab order matches adapter order, e.g. tapping the second tab selects page
        // 1, the account page.
        mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {

    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_configurazione, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The Up arrow returns to the parent activity within the same task instead of only
            // finishing this one.
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }

        // Any item other than Home falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }



    /**
     * FragmentPagerAdapter keeps each fragment instance once created and only detaches its view
     * when the page leaves. Fragment fields such as caricamentoPagina therefore survive while the
     * page's view is destroyed and rebuilt.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem dovrebbe restituire il Fragment associato alla posizione indicata
            // nel caso in oggetto 0 -> DROIDE   1 -> ACCOUNT
            switch (position) {
                case 0:
                    // The section number is position + 1, so page 0 gets 1 and page 1 gets 2,
                    // stored in the fragment's arguments.
                    return PlaceholderFragmentDroide.newInstance(position + 1);
               case 1:
                    return PlaceholderFragmentAccount.newInstance(position + 1);
                default:
                    // Not reached while getCount returns 2, since the pager only asks for
                    // positions 0 and 1.
                    return null;
            }

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The default locale is used for upper-casing so the translated title follows the
            // device language rules.
            Locale l = Locale.getDefault();

            // Restituisce il titolo del tab  0 -> Droide  1 -> Account
            switch (position) {
                case 0:
                    // Read through the static context, so it depends on onCreate having set it
                    // before the tab loop asks for titles.
                    return configurazione.context.getString(R.string.Config_PIPage_Titolo_Droide).toUpperCase(l);
                case 1:
                    return "ACCOUNT";
            }
            // Reached only for positions other than 0 and 1.
            return null;
        }

        @Override
        public int getCount() {
            // Mostra 2 pagine totali
            return 2;
        }
    }



    /**
     * Configurazione del droide
     */
    public static class PlaceholderFragmentDroide extends Fragment {
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";

        public PlaceholderFragmentDroide() {
        }

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static PlaceholderFragmentDroide newInstance(int sectionNumber) {
            // Arguments travel in a Bundle rather than a constructor because the framework
            // recreates fragments through the empty constructor and restores the arguments
            // afterwards.
            PlaceholderFragmentDroide fragment = new PlaceholderFragmentDroide();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // attachToRoot is false because the pager attaches the returned view itself.
            View rootView = inflater.inflate(R.layout.fragment_config_droide, container, false);

            // The controls are refilled from settings each time the view is created, including
            // after the pager rebuilds the page.
            caricaConfigurazioneDroide(rootView);

            return rootView;
        }

        /**
         * I valori previamente salvati vengono caricati nella schermata del "Droide"
         * @param root Rappresenta il controllo Container che incapsula la VIEW
         */
        public void caricaConfigurazioneDroide(View root){

            EditText txtNomeDroide = (EditText)root.findViewById(R.id.txtNomeDroide);
            // The fourth argument false is the form this file uses for reads, with an empty
            // default. The name is the one salvaConfigurazioneDroide stores under
            // BT_nomeGiocatore.
            txtNomeDroide.setText(appSettings.getset_stringa(context,"BT_nomeGiocatore", "", false,""));

            CheckBox chkbxeffettisonori = (CheckBox)root.findViewById(R.id.chkbxEffettiSonori);
            // The checked state comes from settings, falling back to
            // appSettings.EffettiSonoriDefault when nothing has been saved.
            chkbxeffettisonori.setChecked(appSettings.getset_boolean(context,"CheckBoxDroideEffettiSonori",appSettings.EffettiSonoriDefault,false,null));
            // The label starts as OFF and becomes ON only for a checked box, the same text
            // mostraOnOFFEtichetta sets after a click.
            chkbxeffettisonori.setText("OFF");
            if (chkbxeffettisonori.isChecked()) {
                chkbxeffettisonori.setText("ON");
            }

            CheckBox chkbxmusica = (CheckBox)root.findViewById(R.id.chkbxMusica);
            // Same pattern for music, with its own key and default.
            chkbxmusica.setChecked(appSettings.getset_boolean(context,"CheckBoxDroideMusica",appSettings.MusicaDefault,false,null));
            chkbxmusica.setText("OFF");
            if (chkbxmusica.isChecked()) {
                chkbxmusica.setText("ON");
            }

        }



    }

    /**
     * Fragment che gestisce la grafica dedicata alla gestione dell'account
     */
    public static class PlaceholderFragmentAccount extends Fragment {
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";

        /**
         * View references are fields because the click handlers and the asynchronous server
         * callbacks change their visibility after onCreateView has returned.
         */
        Button bttnCreaAccount;
        Button bttnLogin;
        Button bttnLogOFF;
        Button bttnOK;
        EditText txtAccount;
        EditText txtPassword;
        EditText txtRepeatPassword;
        TextView lblEtichettaAccount;
        TextView lblEtichettaPassword;
        TextView lblEtichettaRepeatPassword;

        /**
         * True only until the first caricaImpostazioni call that finds sync off. Later view
         * rebuilds of the same fragment instance then take the form branch there.
         */
        Boolean caricamentoPagina=true;
        /**
         * Chooses what OK does: true means create an account (repeat password required), false
         * means log in. The Create and Login buttons set it.
         */
        Boolean mostraCreaAccount=true;


        public PlaceholderFragmentAccount() {
        }

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static PlaceholderFragmentAccount newInstance(int sectionNumber) {
            PlaceholderFragmentAccount fragment = new PlaceholderFragmentAccount();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Order matters: inizializzaGrafica binds the views and hides all of them, then
            // caricaImpostazioni reveals only the ones for the saved state.
            View rootView = inflater.inflate(R.layout.fragment_config_account, container, false);

            inizializzaGrafica(rootView);
            caricaImpostazioni();
            return rootView;
        }

        /**
         * Definisce i gestori di eventi per gli oggetti visualizzati nella schermata e
         * inizializza il comportamento della grafica delle impostazioni dell'account
         * @param root Rappresenta il controllo Container che incapsula la VIEW
         */
        public void inizializzaGrafica(View root){
            //<editor-fold defaultstate="collapsed" desc="Crea Account">
            bttnCreaAccount=(Button) root.findViewById(R.id.bttnCreaAccount);
            // Each listener only forwards to a named handler, so the handlers hold all the
            // account-page behavior.
            bttnCreaAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bttnCreaAccount_Click(v);
            }
        });
        //</editor-fold>

            //<editor-fold defaultstate="collapsed" desc="Bottone Login">
            bttnLogin=(Button) root.findViewById(R.id.bttnLogin);
            bttnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bttnLogin_Click(v);
            }
        });
        //</editor-fold>

            //<editor-fold defaultstate="collapsed" desc="Bottone LogOFF">
            bttnLogOFF=(Button) root.findViewById(R.id.bttnLogOFF);
            bttnLogOFF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bttnLogOFF_Click(v);
            }
        });
        //</editor-fold>

            //<editor-fold defaultstate="collapsed" desc="Account">
            lblEtichettaAccount=(TextView) root.findViewById(R.id.lblEtichettaAccount);

            txtAccount=(EditText) root.findViewById(R.id.txtAccount);

        //</editor-fold>

            //<editor-fold defaultstate="collapsed" desc="Password">
            lblEtichettaPassword=(TextView) root.findViewById(R.id.lblEtichettaPassword);

            txtPassword=(EditText) root.findViewById(R.id.txtPassword);
        //</editor-fold>

            //<editor-fold defaultstate="collapsed" desc="Ripeti Password">
            lblEtichettaRepeatPassword=(TextView) root.findViewById(R.id.lblEtichettaRepeatPassword);

            txtRepeatPassword=(EditText) root.findViewById(R.id.txtRepeatPassword);
        //</editor-fold>

            //<editor-fold defaultstate="collapsed" desc="Bottone OK">
            bttnOK=(Button) root.findViewById(R.id.bttnOK);
            bttnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bttnOK_Click(v);
            }
        });
        //</editor-fold>

            bttnOK.setVisibility(View.GONE);
            bttnLogOFF.setVisibility(View.GONE);
            bttnCreaAccount.setVisibility(View.GONE);
            bttnLogin.setVisibility(View.GONE);
            lblEtichettaAccount.setVisibility(View.GONE);
            txtAccount.setVisibility(View.GONE);
            txtPassword.setVisibility(View.GONE);
            lblEtichettaPassword.setVisibility(View.GONE);
            lblEtichettaRepeatPassword.setVisibility(View.GONE);
            txtRepeatPassword.setVisibility(View.GONE);

            // Placeholder text, which caricaImpostazioni replaces with the account name when sync
            // is on.
            lblEtichettaAccount.setText("EMAIL");

        }

        /**
         * I controlli della schermata assumono il comportamento adeguato allo stato previamente salvato.
         */
        public void caricaImpostazioni(){

            // The sync flag and the account come from settings written by login, registration and
            // log-off in this fragment.
            Boolean sincronizzazioneGiocatore = appSettings.getset_boolean(context, "Utente_Sincronizzazione", appSettings.Utente_Sincronizzazione_Default, false, false);
            String UtenteAccount = appSettings.getset_stringa(context, "Utente_Account", "", false, "");

            // Three states. Synced shows the account and log-off. The first unsynced load shows
            // the Login and Create choices. Any later unsynced rebuild reopens the form last
            // chosen, together with OK.
            if (sincronizzazioneGiocatore){
                lblEtichettaAccount.setVisibility(View.VISIBLE);
                lblEtichettaAccount.setText("ACCOUNT:" + UtenteAccount );
                bttnLogOFF.setVisibility(View.VISIBLE);
            }
            else if (caricamentoPagina) {
                bttnLogin.setVisibility(View.VISIBLE);
                bttnCreaAccount.setVisibility(View.VISIBLE);
                // Cleared so that a rebuilt view skips the choice buttons and goes straight to the
                // form.
                caricamentoPagina=false;
            }
            else {
                bttnOK.setVisibility(View.VISIBLE);

                // Example: after Login was tapped, mostraCreaAccount is false, so a rebuild shows
                // account and password without the repeat row.
                if (mostraCreaAccount){
                    lblEtichettaAccount.setVisibility(View.VISIBLE);
                    txtAccount.setVisibility(View.VISIBLE);
                    lblEtichettaPassword.setVisibility(View.VISIBLE);
                    txtPassword.setVisibility(View.VISIBLE);
                    lblEtichettaRepeatPassword.setVisibility(View.VISIBLE);
                    txtRepeatPassword.setVisibility(View.VISIBLE);
                }
                else {
                    //Mostra account e password ma non ripeti password
                    lblEtichettaAccount.setVisibility(View.VISIBLE);
                    txtAccount.setVisibility(View.VISIBLE);
                    lblEtichettaPassword.setVisibility(View.VISIBLE);
                    txtPassword.setVisibility(View.VISIBLE);
                    lblEtichettaRepeatPassword.setVisibility(View.GONE);
                    txtRepeatPassword.setVisibility(View.GONE);
                }

            }



        }

        /**
         * Viene definito il comportamento da intraprendere quando l'utente decide di
         * voler creare un nuovo account.
         * @param v Rappresenta l'oggetto View che causa l'evento.
         */
        public void bttnCreaAccount_Click(View v){

            // Records create mode for bttnOK_Click and shows all three input rows, including the
            // repeat password, which only creation compares.
            mostraCreaAccount=true;
            bttnOK.setVisibility(View.VISIBLE);
            txtAccount.setVisibility(View.VISIBLE);
            txtPassword.setVisibility(View.VISIBLE);
            txtRepeatPassword.setVisibility(View.VISIBLE);
            lblEtichettaAccount.setVisibility(View.VISIBLE);
            lblEtichettaPassword.setVisibility(View.VISIBLE);
            lblEtichettaRepeatPassword.setVisibility(View.VISIBLE);

        }

        /**
         * Viene definito il comportamento da intraprendere quando l'utente decide di
         * voler effettuare il login con un account già esistente.
         * @param v Rappresenta l'oggetto View che causa l'evento.
         */
        public void bttnLogin_Click(View v){
            // Login mode hides the repeat-password row because effettuaLogIN does not look at it.
            mostraCreaAccount=false;
            bttnOK.setVisibility(View.VISIBLE);
            txtAccount.setVisibility(View.VISIBLE);
            txtPassword.setVisibility(View.VISIBLE);
            txtRepeatPassword.setVisibility(View.GONE);
            lblEtichettaAccount.setVisibility(View.VISIBLE);
            lblEtichettaPassword.setVisibility(View.VISIBLE);
            lblEtichettaRepeatPassword.setVisibility(View.GONE);
        }

        /**
         * Viene definito il comportamento da intraprendere quando l'utente decide di
         * voler disconnettere il proprio account.
         * @param v Rappresenta l'oggetto View che causa l'evento.
         */
        public void bttnLogOFF_Click(View v){
            // Log-off clears the sync flag and both stored credentials, so sincronizzaDati does
            // nothing until a new login or registration.
            bttnLogOFF.setVisibility(View.GONE);
            appSettings.getset_boolean(context, "Utente_Sincronizzazione", appSettings.Utente_Sincronizzazione_Default, true, false);
            appSettings.getset_stringa(context, "Utente_Account", "", true, "");
            appSettings.getset_stringa(context, "Utente_Password", "", true, "");

            bttnLogin.setVisibility(View.VISIBLE);
            // The label goes back to its placeholder and is hidden, leaving only the Login and
            // Create buttons visible.
            lblEtichettaAccount.setText("EMAIL");
            lblEtichettaAccount.setVisibility(View.GONE);
            bttnCreaAccount.setVisibility(View.VISIBLE);
        }

        /**
         * Viene effettuata la verifica delle informazioni inserite. Viene verificato se è necessario
         * creare un nuovo account o effettuare il login.
         * @param v Rappresenta l'oggetto View che causa l'evento.
         */
        public void bttnOK_Click(View v){


            // Depends on the connectivity snapshot taken in onCreate. With no network neither
            // server path starts, and a toast explains why.
            if (connessioneInternet) {
                if (mostraCreaAccount) {
                    creaAccount();
                } else {
                    effettuaLogIN();
                }
            }
            else {
                Toast.makeText(getActivity().getApplicationContext(), getActivity().getApplicationContext().getString(R.string.Messaggio_ConnessioneDati), Toast.LENGTH_LONG).show();
            }
        }



        //<editor-fold defaultstate="collapsed" desc="Verifica Email di accesso e creazione account">

        /**
         * Effettua la verifica delle informazioni di accesso al servizio. Viene verificato se è
         * necessario creare l'account.
         */
        private void creaAccount(){



            // Both fields need at least 8 characters, which also excludes empty input, and the two
            // passwords must match exactly. Example: a 7-character account fails, and so do
            // passwords that differ only in case.
            if (!txtAccount.getText().toString().equals("") && txtAccount.getText().length()>=8 && !txtPassword.getText().toString().equals("") && txtPassword.getText().length()>=8 &&  txtPassword.getText().toString().equals(txtRepeatPassword.getText().toString())) {
                creaAccount_faseUno();
            } else {

                Toast.makeText(getActivity().getApplicationContext(), "Invalid account or password. Accounts must be at least 8 characters in length. Passwords must be at least 8 characters in length. Passwords and Repeat Passwords must be equal.", Toast.LENGTH_LONG).show();

            }

        }

        /**
         * Si verifica se l'indirizzo email con il quale si intende accedere al servizio
         * è già stato utilizzato
         */
    private  void creaAccount_faseUno() {

        MobileServiceClient mClient = null;

        try {
            // A new client is built for each attempt from the address and key held in Parametri.
            mClient = new MobileServiceClient(Parametri.URL_AZURE(), Parametri.KEY_AZURE(), getContext());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        try {
            MobileServiceTable<TB_Bots> mTBUtenti = mClient.getTable("tb_bots",TB_Bots.class);

            // Asynchronous query for every row whose id equals the typed account. The answer
            // arrives in onCompleted, so this method returns before the check is made.
            mTBUtenti.where().field("id").eq(txtAccount.getText().toString()).execute(new TableQueryCallback<TB_Bots>() {
                @Override
                public void onCompleted(List<TB_Bots> result, int count, Exception exception, ServiceFilterResponse response) {
                    if (exception == null) {

                        // No row with that id, so the account is free to create.
                        if (result.size() == 0) {
                            //l'account non esiste e puo' essere creato

                            //Si salva temporanemaente in locale i parametri relativi all'account
                            appSettings.getset_stringa(context, "Utente_Account", "", true, txtAccount.getText().toString());
                            appSettings.getset_stringa(context, "Utente_Password", "", true, txtPassword.getText().toString());

                            creaAccount_faseDue();
                        } else {

                            //Si deve verificare che l'accout non è stato già usato
                            //da parte del DROIDE relativo a questa applicazione (Droide)
                            Boolean trovatoDroideCorrente = false;

                            // Rows with the same id may belong to other apps, told apart by the
                            // app column. Only a row whose app equals the lower-cased nomeDroide
                            // blocks creation.
                            for (TB_Bots Bots : result) {

                                if (Bots.app.equals(SplashScreen.nomeDroide.toLowerCase()))
                                    trovatoDroideCorrente = true;
                            }

                            // Example: if every returned row names another app, the flag stays
                            // false and creation continues with the same steps as the empty case.
                            if (trovatoDroideCorrente)
                            {

                                //Se il Droide è stato trovato allora l'indirizzo email risulta il log in del Droide e
                                //un nuovo account non puo' essere creato.
                                Toast.makeText(context, context.getString(R.string.Config_account_registrazione_msg_errore_accountesistente), Toast.LENGTH_LONG).show();

                            }
                            else
                            {
                                // Si puo' creare l'account indipendentemente da chi non l'ha utilizzato

                                //Si salva temporanemaente in locale i parametri relativi all'account
                                appSettings.getset_stringa(context, "Utente_Account", "", true, txtAccount.getText().toString());
                                appSettings.getset_stringa(context, "Utente_Password", "", true, txtPassword.getText().toString());

                                creaAccount_faseDue();
                            }
                        }

                    } else {
                        // Query errors are shown as the raw exception message.
                        String errorMessage=exception.getMessage();

                        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
                    }
                }
            });

        } catch(Exception ex) {
            // Catches failures while building or sending the query and reports them the same way.
            Toast.makeText(getActivity().getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
        }


        }

        /**
         * Se l'indirizzo email non è stato utilizzato si procede a creare un account
         */
        private void creaAccount_faseDue() {


            //PUNTI XP
            String puntiXP=Integer.toString(appSettings.getset_integer(context, "puntiXP",0, false, 0));

            //PUNTI XP SPESI
            String puntiXPComprati=Integer.toString(appSettings.getset_integer(context, "puntiXP_Comprati",0, false, 0));

            //PUNTI XP UTILIZZATI
            String puntiXPUsati=Integer.toString(appSettings.getset_integer(context, "puntiXP_Usati",0, false, 0));

            //ACCOUNT
            String account=appSettings.getset_stringa(context, "Utente_Account", "", false, "");

            //PASSWORD
            String password=appSettings.getset_stringa(context, "Utente_Password", "", false, "");

            //POTENZIAMENTI
            String potenziamenti = appSettings.getset_stringa(context, "Lista_Potenziamenti",appSettings.Lista_PotenziamentiDefault , false, "");

            //DATA SINCRONIZZAZIONE
            Date data = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(data);
            // Calendar.MONTH is zero-based, hence the +1. Month and day are padded to two digits,
            // e.g. day 5 becomes 05, giving an eight-character yyyyMMdd string.
            int mese = calendar.get(Calendar.MONTH) + 1;
            int giorno = calendar.get(Calendar.DATE);
            String dataOggi = Integer.toString(calendar.get(Calendar.YEAR)) + String.format("%02d", mese) + String.format("%02d", giorno);


            MobileServiceClient mobileService = null;

            try {
                mobileService = new MobileServiceClient(Parametri.URL_AZURE(), Parametri.KEY_AZURE(),context);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            TB_Bots LigaDroidi =  new TB_Bots();

            // The row's id is the stored account, so the id queries in phase one, in login and in
            // sincronizzaDati find it by that value.
            LigaDroidi.id = account;
            LigaDroidi.password = password;
            LigaDroidi.potenziamenti = potenziamenti;
            LigaDroidi.xp_attuale = puntiXP;
            LigaDroidi.xp_comprata = puntiXPComprati;
            LigaDroidi.xp_utilizzata = puntiXPUsati;
            LigaDroidi.data_sincronizzazione = dataOggi;
            // The app column marks the row as belonging to this app, using the same lower-cased
            // name the queries compare against.
            LigaDroidi.app = SplashScreen.nomeDroide.toLowerCase();


            final MobileServiceTable<TB_Bots> mTBUtenti = mobileService.getTable("TB_Bots", TB_Bots.class);



            // Insert the new item
            mTBUtenti.insert(LigaDroidi, new TableOperationCallback<TB_Bots>() {

                public void onCompleted(TB_Bots entity, Exception exception, ServiceFilterResponse response) {

                    if (exception == null) {

                        // The insert succeeded, so the page switches to the logged-in state.
                        effettuaRegistrazione();

                    } else {

                        String errorMessage = "Error in creating Account " + exception.getMessage();
                        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
                        // l'account non è stato creato: le credenziali salvate in locale si annullano
                        appSettings.getset_stringa(context, "Utente_Account", "", true, "");
                        appSettings.getset_stringa(context, "Utente_Password", "", true, "");

                    }


                }

            });

        }

        /**
         * Procedura di creazione account effettuata con successo
         */
        private void effettuaRegistrazione() {

            Toast.makeText(context,context.getString(R.string.Config_account_registrazione_msg_accountcreato), Toast.LENGTH_LONG).show();


            // sincronizzazione partita in automatico
            appSettings.getset_boolean(context, "Utente_Sincronizzazione", appSettings.Utente_Sincronizzazione_Default, true, true);

            bttnOK.setVisibility(View.GONE);
            lblEtichettaRepeatPassword.setVisibility(View.GONE);
            txtRepeatPassword.setVisibility(View.GONE);
            lblEtichettaPassword.setVisibility(View.GONE);
            txtPassword.setVisibility(View.GONE);
            txtAccount.setVisibility(View.GONE);
            lblEtichettaAccount.setVisibility(View.GONE);

            // Login and Create are hidden and log-off shown, the same layout as the synced branch
            // of caricaImpostazioni.
            bttnCreaAccount.setVisibility(View.GONE);
            bttnLogin.setVisibility(View.GONE);

            bttnLogOFF.setVisibility(View.VISIBLE);


            lblEtichettaAccount.setText("ACCOUNT: " + txtAccount.getText());

        }

        /**
         * Procedura di verifica credenziali di acesso
         */
        private  void effettuaLogIN(){

            // Same 8-character minimum for both fields as creation, without the repeat-password
            // comparison.
            if (!txtAccount.getText().equals("") && txtAccount.getText().length()>=8 && !txtPassword.getText().equals("") && txtPassword.getText().length()>=8) {

                effettuaLogIn_faseUno();
            }
            else
            {
                Toast.makeText(getActivity().getApplicationContext(), "Invalid account or password. Accounts must be at least 8 characters in length. Passwords must be at least 8 characters in length ", Toast.LENGTH_LONG).show();

            }

        }

        /**
         * Il server risponde alla richiesta di login
         */
        private  void effettuaLogIn_faseUno() {

            // The value 999 marks that the try block never reached its end. It becomes 0 once the
            // query has been handed off.
            int i_idx = 999;

            try {
                MobileServiceClient mClient = null;
                try {
                    mClient = new MobileServiceClient(Parametri.URL_AZURE(), Parametri.KEY_AZURE(), getContext());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }

                try {
                    MobileServiceTable<TB_Bots> mTBUtenti = mClient.getTable("tb_bots", TB_Bots.class);

                    // Same id query as registration. The credential check runs later, in
                    // onCompleted.
                    mTBUtenti.where().field("id").eq(txtAccount.getText().toString()).execute(new TableQueryCallback<TB_Bots>() {
                        @Override
                        public void onCompleted(List<TB_Bots> result, int count, Exception exception, ServiceFilterResponse response) {
                            if (exception == null) {

                                //Deve essere trovato un solo risultato
                                List<TB_Bots> mBots = new ArrayList<TB_Bots>();
                                int i_cntUtentiTrovati = 0;

                                // A row matches only if its app equals this app's lower-cased name
                                // and its stored password equals the typed one.
                                for (TB_Bots Bots : result) {

                                    if (Bots.app.equals(SplashScreen.nomeDroide.toLowerCase()) && Bots.password.equals(txtPassword.getText().toString())) {

                                        mBots.add(Bots);
                                        i_cntUtentiTrovati += 1;
                                    }
                                }

                                // Exactly one match is required. Zero matches (wrong password or
                                // another app) and more than one both give the same error toast.
                                if (i_cntUtentiTrovati==1)
                                {

                                    // Sync flag and credentials are written only after a match, so
                                    // a failed login leaves earlier settings as they were.
                                    appSettings.getset_boolean(context, "Utente_Sincronizzazione", appSettings.Utente_Sincronizzazione_Default, true, true);
                                    appSettings.getset_stringa(context, "Utente_Account", "", true, txtAccount.getText().toString());
                                    appSettings.getset_stringa(context, "Utente_Password", "", true, txtPassword.getText().toString());


                                    String xp_attuale=mBots.get(0).xp_attuale;
                                    String xp_utilizzata=mBots.get(0).xp_utilizzata;
                                    String xp_comprata=mBots.get(0).xp_comprata;
                                    String potenziamenti=mBots.get(0).potenziamenti;

                                    // The matched row's XP counters and upgrade list are applied
                                    // locally first.
                                    CaricaModuli.Sincronizza_XP_POTENZIAMENTI(xp_attuale, xp_comprata, xp_utilizzata,potenziamenti,context);
                                    // An import sync is then scheduled. It reads the account and
                                    // password just stored and queries the table again.
                                    sincronizzaDati(true, context);

                                    txtAccount.setVisibility(View.GONE);
                                    lblEtichettaPassword.setVisibility(View.GONE);
                                    txtPassword.setVisibility(View.GONE);
                                    bttnOK.setVisibility(View.GONE);
                                    bttnLogin.setVisibility(View.GONE);
                                    bttnCreaAccount.setVisibility(View.GONE);
                                    lblEtichettaAccount.setVisibility(View.VISIBLE);
                                    // The label shows the typed account, which equals the value
                                    // just stored.
                                    lblEtichettaAccount.setText("ACCOUNT:" + txtAccount.getText().toString());
                                    bttnLogOFF.setVisibility(View.VISIBLE);




                                    Toast.makeText(context, context.getString(R.string.Config_account_registrazione_msg_sincronizzazioneAvviata), Toast.LENGTH_LONG).show();

                                }
                                else
                                {

                                    Toast.makeText(context, context.getString(R.string.Config_account_registrazione_msg_utentepassword_errore), Toast.LENGTH_LONG).show();

                                }

                            } else {
                                String errorMessage = exception.getMessage();

                                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
                            }
                        }
                    });

                } catch (Exception ex) {
                    Toast.makeText(getActivity().getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
                }

                // Reached once the query has been issued or its setup error handled by the inner
                // catch.
                i_idx =  0;


            }
            catch(Exception ex)
            {

            }

            if  (i_idx== 999)
            {
                // Shown only if an exception escaped the inner handlers before i_idx was reset to
                // 0.
                Toast.makeText(getActivity().getApplicationContext(), getActivity().getApplicationContext().getString(R.string.Messaggio_ConnessioneDati), Toast.LENGTH_LONG).show();

            }


        }

        //</editor-fold>




    }

    //<editor-fold defaultstate="collapsed" desc="Eventi dei controlli CheckBox">
    /**
     * Gestore eventi del checkBox. Viene mostrato lo stato nell'etichetta.
     * @param v La vista che ha scaturito l'evento
     */
    public void mostraOnOFFEtichetta(View v) {
        // The cast assumes the handler is attached to a CheckBox. The label then mirrors the new
        // checked state.
        CheckBox checkbox = (CheckBox) v;

        if (checkbox.isChecked()) {
            checkbox.setText("ON");
        } else {
            checkbox.setText("OFF");
        }
    }

    /**
     * Gestore eventi del checkBox Effetti Sonori. Viene mostrato lo stato nell'etichetta.
     * @param v La vista che ha scaturito l'evento
     */
    public void chkbxeffettisonori(View v) {
        // Delegates to the shared ON/OFF label update.
        mostraOnOFFEtichetta(v);
    }

    /**
     * Gestore eventi del checkBox
     * @param v La vista che ha scaturito l'evento
     */
    public void chkbxmusica(View v) {
        // Same shared label update, for the music box.
        mostraOnOFFEtichetta(v);
    }
    //</editor-fold>

    /**
     * Gestisce l'evento causato dal bottone Privacy
     * @param v La vista che ha scaturito l'evento
     */
    public void bttnPrivacy_Click(View v){

        // Opens the privacy address returned by Parametri in whatever app handles ACTION_VIEW for
        // it.
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(Parametri.url_privacy()));
        startActivity(intent);

    }

    /**
     * Salva informazioni relative alla configurazione del droide
     * @param view Il bottone che scaturisce l'evento
     */
    public void salvaConfigurazioneDroide(View view){

        // findViewById on the activity reaches the Droide page's controls because fragment views
        // are part of the activity's view hierarchy.
        EditText nomeDroide=(EditText) findViewById(R.id.txtNomeDroide);
        // Nothing is saved unless the name has at least 8 characters. In that case the name and
        // both switches are stored together.
        if (nomeDroide.getText().toString().length()>=8) {
            appSettings.getset_stringa(this, "BT_nomeGiocatore", "", true, nomeDroide.getText().toString());


            CheckBox chkbxeffettisonori = (CheckBox) findViewById(R.id.chkbxEffettiSonori);
            // The fourth argument true is the write form used in this file. The value it returns
            // is set back on the box.
            chkbxeffettisonori.setChecked(appSettings.getset_boolean(context, "CheckBoxDroideEffettiSonori", appSettings.EffettiSonoriDefault, true, chkbxeffettisonori.isChecked()));

            CheckBox chkbxmusica = (CheckBox) findViewById(R.id.chkbxMusica);
            chkbxmusica.setChecked(appSettings.getset_boolean(context, "CheckBoxDroideMusica", appSettings.MusicaDefault, true, chkbxmusica.isChecked()));


            Toast.makeText(configurazione.this, getString(R.string.Config_SalvataggioEffettuato), Toast.LENGTH_SHORT).show();
        }
        else {
            Toast.makeText(configurazione.this, getString(R.string.Config_DescrizioneNomeDroide), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Gestisce l'eventuale sincronizzazione dei dati
     * @param modalita True: importa dati dal cloud   False: esporta dati verso il cloud
     * @param context Contesto dell'attivita'
     */
    public static Boolean sincronizzaDati(Boolean modalita, final Context context){


        //Verifica se è stata richiesta la sincronizzazione
        //in base ai dati del Giocatore
        Boolean ritornaEsito=false;

        // Read synchronously before the delay so the runnable and the callback use final copies
        // taken at call time.
        final String UtenteAccount=appSettings.getset_stringa(context, "Utente_Account","",false,"");
        final String UtentePassword=appSettings.getset_stringa(context, "Utente_Password","",false,"");
        final String potenziamentiDroide=appSettings.getset_stringa(context, "Lista_Potenziamenti" ,appSettings.Lista_PotenziamentiDefault,false,"");

        //Se è stata richiesta la sincronizzazione con un account valido
        if (appSettings.getset_boolean(context, "Utente_Sincronizzazione", appSettings.Utente_Sincronizzazione_Default, false, false) && !UtenteAccount.equals("")) {

            // A Handler built with no arguments binds to the calling thread's Looper, so the
            // caller needs one. The work runs about 200 ms later on that thread, and the query
            // itself is asynchronous.
            new Handler().postDelayed(new Runnable() {
                public void run() {

                    MobileServiceClient mobileService = null;

                    try {


                        // Get the Mobile Service Table instance to use
                        mobileService = new MobileServiceClient(
                                Parametri.URL_AZURE(),
                                Parametri.KEY_AZURE(),
                                context);

                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    catch (Exception ex)
                    {

                        ex.printStackTrace();
                        // Any other failure while building the client ends this run without a
                        // message.
                        return;
                    }

                    try {
                        // The table name here matches the one used by the login and phase-one
                        // queries.
                        final MobileServiceTable<TB_Bots> mTBUtenti = mobileService.getTable("tb_bots", TB_Bots.class);

                        //Operazione da effettuare al termine della query
                        TableQueryCallback<TB_Bots> MyQueryResult = new TableQueryCallback<TB_Bots>() {
                            @Override
                            public void onCompleted(List<TB_Bots> result, int count, Exception exception, ServiceFilterResponse response) {
                                if (exception == null) {

                                    // An empty result means no row for this account, so nothing is
                                    // imported or written.
                                    if (result.size() != 0) {


                                        String potenziamenti;

                                        for (TB_Bots Bots : result) {

                                            // Same match rule as login: app name and stored
                                            // password. Every matching row is processed.
                                            if (Bots.app.equals(SplashScreen.nomeDroide.toLowerCase()) && Bots.password.equals(UtentePassword)) {

                                                String puntiXP_Cloud=Bots.xp_attuale;
                                                String puntiXPUsati_Cloud=Bots.xp_utilizzata;
                                                String puntiXPComprati_Cloud=Bots.xp_comprata;
                                                potenziamenti=Bots.potenziamenti;


                                                // Import mode: the cloud values are passed to
                                                // CaricaModuli, which applies them locally.
                                                if (modalita){
                                                    CaricaModuli.Sincronizza_XP_POTENZIAMENTI(puntiXP_Cloud,puntiXPComprati_Cloud,puntiXPUsati_Cloud,potenziamenti,context);
                                                }
                                                else {
                                                    //****************************************************************
                                                    //****************************************************************
                                                    //******************** SALVATAGGIO SUL CLOUD *********************
                                                    //****************************************************************

                                                    //PUNTI XP
                                                    String puntiXP=Integer.toString(appSettings.getset_integer(context, "puntiXP", 0, false, 0));

                                                    //PUNTI XP SPESI
                                                    String puntiXPComprati=Integer.toString(appSettings.getset_integer(context, "puntiXP_Comprati", 0, false, 0));

                                                    //PUNTI XP UTILIZZATI
                                                    String puntiXPUsati=Integer.toString(appSettings.getset_integer(context, "puntiXP_Usati", 0, false, 0));

                                                    //ACCOUNT
                                                    String account=UtenteAccount;

                                                    //PASSWORD
                                                    String password="";
                                                    // An empty stored password is left off the outgoing
                                                    // row rather than written as empty.
                                                    if (!UtentePassword.equals(""))
                                                    {
                                                        password=UtentePassword;
                                                    }


                                                    TB_Bots LigaDroidi =  new TB_Bots();

                                                    LigaDroidi.id = account;
                                                    if (!password.equals(""))
                                                        LigaDroidi.password=password;


                                                    //Alla lista potenziamenti del cloud vengono aggiunti
                                                    //i potenziamenti locali non ancora presenti
                                                    ArrayList<elementoPotenziamento> mLstPotenziamenti=CaricaModuli.verificaPotenziamenti(potenziamentiDroide);
                                                    // Local upgrades come from parsing the stored list.
                                                    // Each one missing from the cloud string is appended
                                                    // in the id;type;xp| form.
                                                    for(int indiceLstPotenziamentiDroide=0;indiceLstPotenziamentiDroide<mLstPotenziamenti.size();indiceLstPotenziamentiDroide++){

                                                        // Prefixing both sides with | lets the first entry
                                                        // match and stops id 1 from matching 11;. Example:
                                                        // cloud "11;A;5|" has no "|1;", so a local id 1 is
                                                        // appended.
                                                        if (!("|" + potenziamenti).contains("|" + mLstPotenziamenti.get(indiceLstPotenziamentiDroide).id + ";")){
                                                            //In questo evento un potenziamento in lcoale non è presente sul cloud
                                                            //si procedere ad aggiungerlo

                                                            String word = mLstPotenziamenti.get(indiceLstPotenziamentiDroide).id + ";" +
                                                                    mLstPotenziamenti.get(indiceLstPotenziamentiDroide).tipoPotenziamento + ";" +
                                                                    mLstPotenziamenti.get(indiceLstPotenziamentiDroide).xp + "|";

                                                            potenziamenti+=word;
                                                        }

                                                    }

                                                    // The row carries the cloud list plus any local
                                                    // additions. Nothing already in the cloud string is
                                                    // removed.
                                                    LigaDroidi.potenziamenti =potenziamenti;


                                                    //Si procede a verificare quale è il quantitativo di punti relativi ai
                                                    //punti esperienza attuali, usati e comprati.

                                                    int puntiXP_Attuali=Integer.parseInt(puntiXP_Cloud);      int puntiXP_Locali=Integer.parseInt(puntiXP);
                                                    int puntiXpUsati_Attuali=Integer.parseInt(puntiXPUsati_Cloud);      int puntiXpUsati_Locali=Integer.parseInt(puntiXPUsati);
                                                    // Current and spent XP are kept as a pair from
                                                    // whichever side has the larger total. Example:
                                                    // cloud 50+30=80 and local 40+60=100, so 40 and 60
                                                    // are written.
                                                    if (puntiXP_Attuali+puntiXpUsati_Attuali < puntiXP_Locali+puntiXpUsati_Locali)
                                                    {
                                                        puntiXP_Attuali=puntiXP_Locali;
                                                        puntiXpUsati_Attuali=puntiXpUsati_Locali;
                                                    }

                                                    int puntiXpComprati_Attuali=Integer.parseInt(puntiXPComprati_Cloud);      int puntiXpComprati_Locali=Integer.parseInt(puntiXPComprati);
                                                    // Purchased XP takes the larger of the cloud and
                                                    // local values on its own, e.g. cloud 20 and local
                                                    // 35 gives 35.
                                                    if (puntiXpComprati_Attuali < puntiXpComprati_Locali)
                                                    {
                                                        puntiXpComprati_Attuali=puntiXpComprati_Locali;
                                                    }


                                                    // Written back as decimal strings, the form read
                                                    // from the cloud at the top of this loop.
                                                    LigaDroidi.xp_attuale = Integer.toString(puntiXP_Attuali);
                                                    LigaDroidi.xp_comprata = Integer.toString(puntiXpComprati_Attuali);
                                                    LigaDroidi.xp_utilizzata = Integer.toString(puntiXpUsati_Attuali);


                                                    //DATA SINCRONIZZAZIONE
                                                    Date data = new Date();
                                                    Calendar calendar = Calendar.getInstance();
                                                    calendar.setTime(data);
                                                    int mese = calendar.get(Calendar.MONTH) + 1;
                                                    int giorno = calendar.get(Calendar.DATE);

                                                    // Same yyyyMMdd stamp as registration, built from
                                                    // the current time.
                                                    LigaDroidi.data_sincronizzazione = Integer.toString(calendar.get(Calendar.YEAR)) + String.format("%02d", mese) + String.format("%02d", giorno);



                                                    // Keeps the row tagged with this app so later
                                                    // queries still match it.
                                                    LigaDroidi.app = SplashScreen.nomeDroide.toLowerCase();

                                                    // Update the item
                                                    try {
                                                        // The merged row is sent as an update keyed by its
                                                        // id. Its result and any exception are ignored.
                                                        mTBUtenti.update(LigaDroidi, new TableOperationCallback<TB_Bots>() {
                                                            public void onCompleted(TB_Bots entity, Exception exception, ServiceFilterResponse response) {
                                                            }

                                                        });

                                                    } catch (Exception ex) {
                                                    }
                                                }

                                            }
                                        } //Fine for

                                    }


                                } else {
                                    // A query failure is reported with its raw message.
                                    String errCreaAccountMsg=exception.getMessage();
                                    Toast.makeText(context, errCreaAccountMsg, Toast.LENGTH_LONG).show();

                                }
                            }
                        };

                        //Query Server
                        mTBUtenti.where().field("id").eq(UtenteAccount).execute(MyQueryResult);

                    }
                    catch (Exception ex)
                    {

                    }

                }
            }, 200 );
        }

        // Returns at once with false. The delayed work finishes later and does not change this
        // value.
        return ritornaEsito;

    }



}
