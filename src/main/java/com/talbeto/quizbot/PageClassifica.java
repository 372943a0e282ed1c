/*
 * Shows the tournament leaderboard kept in a remote Azure Mobile Services table and keeps the
 * player's own score in it. When the network is available, onCreate shows a progress dialog and
 * starts a DataBaseTask_Classifica; the activity is that task's finished-listener, and
 * onTaskFinished leads to caricaDati. caricaDati turns the shared static items_BT_Score into a
 * ranked list for the ListView, or shows an error if erroreClassifica is set, and getScore's query
 * callback writes those same two static fields. It then finds the player's rank by matching
 * deviceID and may insert the player's score, first deleting the lowest entry when the board is
 * full; a successful insert runs the task again.
 */
package com.talbeto.quizbot;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.microsoft.windowsazure.mobileservices.MobileServiceClient;
import com.microsoft.windowsazure.mobileservices.ServiceFilterResponse;
import com.microsoft.windowsazure.mobileservices.TableDeleteCallback;
import com.microsoft.windowsazure.mobileservices.TableOperationCallback;
import com.microsoft.windowsazure.mobileservices.TableQueryCallback;
import com.talbeto.quizbot.model.droid.Utility;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class PageClassifica extends AppCompatActivity implements DataBaseTask_Classifica.LoadingTaskFinishedListener {

    /**
     * Replaced whole by getScore's callback with the server result and read by
     * getClassificaTorneo; volatile so a write from the callback thread is visible to the UI
     * thread.
     */
    public static volatile List<TB_HallOfFame> items_BT_Score;          // elenco punteggi remoti
    /**
     * Set only by getScore's failure branch; caricaDati checks it before building the list.
     */
    public static volatile Exception erroreClassifica;                  // errore dell'ultimo caricamento

    ListView listaTorneo;
    ProgressDialog pDialog;
    TextView lblDescrizioneRank, lblRankAttuale;
    /**
     * Lowest-ranked row, or a zero-score placeholder, set in getPunteggi and used as the row to
     * beat and delete when the board is full.
     */
    TB_HallOfFame ultimoClassifica;
    public ArrayList<utenteScore> listaPunteggi;
    adapterUtenteScore adbScoreTorneo;
    /**
     * Saved player score from "BT_IQ_Score", loaded before the rank and insert checks run.
     */
    int puntiBTIQAttuali;
    /**
     * Identity matched against each row's id_dispositivo and written into inserted rows; static so
     * the static inserisciPunteggioUtente can read it.
     */
    public static String deviceID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_classifica);

        // The list starts empty, so nothing is ranked until remote data arrives.
        items_BT_Score = new ArrayList<TB_HallOfFame>();
        items_BT_Score.clear();
        listaPunteggi = new ArrayList<utenteScore>();

        //  imposta i colori della barra
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        // Wraps the title in an HTML font tag; the mask keeps only the RGB bits, so a colour of
        // 0xFF2E7D32 becomes "#2E7D32".
        actionBar.setTitle(Html.fromHtml(String.format("<font color=\"#%06X\">", getResources().getColor(R.color.Schermo) & 0xFFFFFF) + getApplicationContext().getString(R.string.HF_TitoloClassifica) + "</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.drawable.ic_launcher);

        // deviceID must be set before the download so that rank matching and inserts use the right
        // identity.
        inizializza();

        // Offline, neither the dialog nor the task is created and pDialog stays null; only the
        // no-connection message is shown.
        if(Utility.isNetworkAvailable(getApplicationContext())){
            // predispongo il popup di attesa
            pDialog = new ProgressDialog(this);
            pDialog.setMessage("Loading ....");
            pDialog.show();

            // apro il database remoto e scarico i dati
            new DataBaseTask_Classifica(this).execute();
        }else{
            // The label has not been looked up yet at this point, so it is found here on demand.
            if(lblDescrizioneRank == null) lblDescrizioneRank = (TextView)findViewById(R.id.lblDescrizioneRank);
            lblDescrizioneRank.setText(getApplicationContext().getString(R.string.HF_MessaggioNessunaConnessione));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page_free_x, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    // genera o recupera l'id del dispositivo
    public void inizializza(){
        String idAccountUtente = appSettings.getset_stringa(getApplicationContext(), "Utente_Account", "", false, "");

        try {
            // A saved account takes priority over the temporary id. The empty catch swallows any
            // failure and leaves deviceID unchanged.
            if (!idAccountUtente.equals("")) {
                deviceID =  idAccountUtente;
            }else{
                // se ancora non ho inserito l'account utente, utilizzo il login google utente
                deviceID = generaIDTemporaneo();
            }
        }catch (Exception ex){}
    }

    /// ----------------- INIZIO ROUTINE UTENTE CON DATABASE REMOTO -------------------
    ///  genera l'id temporaneo dell'account utente google
    public String generaIDTemporaneo(){
        // Settings key that caches the temporary id, so the Google identifier is fetched only once
        // and reused after that.
        String nomeTB = "BT_ID_Temporaneo";
        String risultato = appSettings.getset_stringa(getApplicationContext(), nomeTB, "", false, "");
        if(risultato.equals("")){
            risultato = Utility.getIdentificativoGoogle(getApplicationContext());
            // The true flag makes this call store risultato; its return value is not needed.
            appSettings.getset_stringa(getApplicationContext(), nomeTB, "", true, risultato);
        }
        return risultato;
    }

    @Override
    public void onStart(){
        super.onStart();

        //  inizializzazione del sistema di rilevamento degli errori...
        FlurryAgent.onStartSession(this, getApplicationContext().getString(R.string.id_flurry));
    }

    @Override
    public void onStop(){
        super.onStop();

        FlurryAgent.onEndSession(this);
    }

    @Override
    protected void onPause() {
        // deviceID is recomputed on pause and on resume, so an account saved in the meantime
        // replaces the temporary id.
        inizializza();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        inizializza();
    }

    @Override
    public void onTaskFinished() {
        caricaDati();
    }


    public void caricaDati(){
        // The dialog is dismissed first so it also closes when loading failed.
        pDialog.dismiss();

        // il caricamento è fallito: la classifica non si può mostrare
        if(erroreClassifica != null){
            lblDescrizioneRank = (TextView)findViewById(R.id.lblDescrizioneRank);
            lblDescrizioneRank.setText(getApplicationContext().getString(R.string.HF_MessaggioNessunaConnessione));
            // The early return leaves the list and rank untouched.
            return;
        }

        // Order matters: this fills listaPunteggi, which the rank lookup and insert checks in the
        // next call read.
        caricaConfigurazioneTornei();

        caricaConfigurazioneDatiTorneoUtente();
    }

    public void caricaConfigurazioneDatiTorneoUtente(){


        lblDescrizioneRank = (TextView)findViewById(R.id.lblDescrizioneRank);
        lblRankAttuale = (TextView)findViewById(R.id.lblRankAttuale);

        puntiBTIQAttuali = appSettings.getset_integer(getApplicationContext(), "BT_IQ_Score", 0, false, 0);

        // ottiene la posizione in classifica
        getPunteggi(true);
    }

    // carica la classifica del torneo nella lista
    public void caricaConfigurazioneTornei() {
        listaTorneo=(ListView)findViewById(R.id.lstTorneo);

        // listaPunteggi is replaced, and the adapter below is given this same list object.
        listaPunteggi = getClassificaTorneo();

        // aggancia l'adapter
        adbScoreTorneo = new adapterUtenteScore(this, 0, listaPunteggi);

        try {
            // Any exception from setAdapter is swallowed, and the list simply stays empty.
            listaTorneo.setAdapter(adbScoreTorneo);
        } catch (Exception ex) {
        }

    }

    ///  ritorna la classifica del torneo ordinata
    public static ArrayList<utenteScore> getPunteggiOrdinati(ArrayList<utenteScore> elenco) {
        // Sorts in place with a stable sort, so the returned list is the argument itself.
        Collections.sort(elenco, new ordinaPunteggiComparator());
        return elenco;
    }

    /**
     * Copies each remote row into a utenteScore, sorts by descending score and numbers positions
     * from 1. For example, scores 40, 90, 70 become 90 at 1, 70 at 2 and 40 at 3. Equal scores
     * keep their remote order and still get distinct positions.
     */
    public static ArrayList<utenteScore> getClassificaTorneo(){
        ArrayList<utenteScore> lista = new ArrayList<utenteScore>();
        for(int k=0;k<items_BT_Score.size();k++){
            utenteScore elemento = new utenteScore();
            elemento.score = items_BT_Score.get(k).Score;
            elemento.id = items_BT_Score.get(k).Id;
            elemento.paese = items_BT_Score.get(k).Paese;
            elemento.utente = items_BT_Score.get(k).Utente;
            elemento.id_dispositivo = items_BT_Score.get(k).Id_Dispositivo;
            lista.add(elemento);
        }
        // ordino i punteggi
        ArrayList<utenteScore> elenco = getPunteggiOrdinati(lista);

        // conteggio la posizione della lista
        int conteggio = 1;
        for (int k = 0; k < elenco.size(); k++) {
            elenco.get(k).posizione = conteggio;
            conteggio++;
        }
        return elenco;
    }

    // conteggia posizione
    private void getPunteggi(boolean verificaInserimento){
        // ricava l'ultimo in classifica
        ultimoClassifica = getPunteggioUltimoClassifica();

        // la descrizione che evidenzia la posizione in classifica torneo
        String messaggio =  getPosizioneClassificaUtente();
        lblDescrizioneRank.setText(messaggio);

        // verifica se inserire il punteggio dell'utente in classifica
        if(verificaInserimento){
            verificaInserimentoPunteggioUtente();
        }
    }


    // cerca se il punteggio dell'utente è in classifica
    public String getPosizioneClassificaUtente(){
        // 0 means the player was not found.
        int posizioneProgressiva = 0;
        int rankSalvato = appSettings.getset_integer(getApplicationContext(), "BT_IQ_Rank", 0, false, 0);
        int punteggioSalvato = appSettings.getset_integer(getApplicationContext(), "BT_IQ_Score", 0, false, 0);

        // With an empty list the saved rank and lblRankAttuale are left unchanged, and the message
        // falls back to "not ranked".
        if(listaPunteggi == null || listaPunteggi.size() == 0){
            posizioneProgressiva = 0;
        }else{
            int conteggio = 1;

            // conteggio counts rows from 1, so it equals the sorted position; a first match at
            // index 2 gives rank 3. Later rows of the same device have lower scores and are
            // ignored.
            for(int k=0; k < listaPunteggi.size(); k++){
                if(listaPunteggi.get(k).id_dispositivo != null){
                    if (listaPunteggi.get(k).id_dispositivo.equals(deviceID)){
                        // la lista è ordinata: la prima riga del giocatore è la sua posizione
                        if(posizioneProgressiva == 0){
                            posizioneProgressiva = conteggio;
                        }
                    }
                }
                conteggio++;
            }
            // The saved rank is rewritten only when it changes, including to 0 when the player no
            // longer appears.
            if(posizioneProgressiva != rankSalvato){
                appSettings.getset_integer(getApplicationContext(), "BT_IQ_Rank", 0, true, posizioneProgressiva);
                rankSalvato = posizioneProgressiva;
            }
            lblRankAttuale.setText(String.valueOf(posizioneProgressiva));
        }

        String messaggio = getApplicationContext().getString(R.string.HF_MessaggioNonSeiInClassifica);
        if(posizioneProgressiva > 0){
                messaggio = getApplicationContext().getString(R.string.HF_MessaggioSeiInClassifica);
                // XXX and YYY in the template become the saved score and rank; score 120 at rank 4
                // fills in 120 and 4. The score is the saved setting, not the one found in the
                // list.
                messaggio = messaggio.replace("XXX",String.valueOf(punteggioSalvato));
                messaggio = messaggio.replace("YYY",String.valueOf(rankSalvato));
        }
        return messaggio;
    }

    public TB_HallOfFame getPunteggioUltimoClassifica(){
        TB_HallOfFame ultimoClassifica = new TB_HallOfFame();
        ultimoClassifica.Score = 0;
        ultimoClassifica.Id_Dispositivo = "hackbot_123456789";
        ultimoClassifica.Paese = "IT";
        ultimoClassifica.Utente = "PlayerBot001";
        ultimoClassifica.Data = new Date();

        // Only with two or more rows is the last row of the sorted list, the lowest score, used.
        // With zero or one row the placeholder with score 0 and no Id is returned.
        if(listaPunteggi != null && listaPunteggi.size() > 1) {
            utenteScore punteggio = listaPunteggi.get(listaPunteggi.size() - 1);
            ultimoClassifica.Score = punteggio.score;
            ultimoClassifica.Id_Dispositivo = punteggio.id_dispositivo;
            ultimoClassifica.Id = punteggio.id;
            ultimoClassifica.Score = punteggio.score;
        }
        return ultimoClassifica;
    }

    // segnala se il punteggio è presente in classifica
    public boolean verificaPresenzaPunteggio(int punteggio){
        boolean esito = false;

        for(int k=0; k < listaPunteggi.size();k++){
            utenteScore puntata = listaPunteggi.get(k);

            if(puntata.id_dispositivo != null){
                if (puntata.id_dispositivo.equals(deviceID) && puntata.score == punteggio){
                    esito = true;
                    break;
                }
            }
        }
        return esito;
    }


    // include il punteggio dell'utente in classifica se ancora non lo ha
    public boolean verificaInserimentoPunteggioUtente(){
        boolean inserito = false;
        String paese = appSettings.getset_stringa(getApplicationContext(), "BT_Paese", "??", false, "");

        // nella classifica non sono presenti tanti utenti (può essere < al max previsto, verifico)
        if(listaPunteggi.size() < Parametri.MAX_SLOT_RANK()){
            if(puntiBTIQAttuali > 0 & !verificaPresenzaPunteggio(puntiBTIQAttuali)){
                inserisciPunteggioUtente(getApplicationContext(), paese, this);
                inserito = true;
            }
        }else{
            // non è presente in lista e ha un punteggio superiore all'attuale in lista
            if(!verificaPresenzaPunteggio(puntiBTIQAttuali) && puntiBTIQAttuali > ultimoClassifica.Score){
                // cancella l'ultimo in classifica
                rimuoviPunteggioUltimoClassifica(getApplicationContext(), ultimoClassifica);

                // inserisce il punteggio dell'utente attuale
                inserisciPunteggioUtente(getApplicationContext(), paese, this);
                inserito = true;
            }
        }
        return inserito;
    }


    /**
     * Builds a row from saved settings, inserts it, and reloads the board if the insert succeeds;
     * pagina.pDialog must already exist.
     */
    public static void inserisciPunteggioUtente(final Context contesto, String paese, final PageClassifica pagina){
        MobileServiceClient mClient;
        try {
            mClient = new MobileServiceClient(
                    Parametri.URL_AZURE(), Parametri.KEY_AZURE(), contesto);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            mClient = null;
        }
        TB_HallOfFame dati = new TB_HallOfFame();
        dati.Data = new Date();
        // il paese è salvato nel formato "xx_CODICE"
        String[] partiPaese = paese.split("_");
        // A value like "en_US" keeps "US"; a value without an underscore, such as the "??"
        // default, is used whole.
        dati.Paese = partiPaese.length > 1 ? partiPaese[1] : paese;
        dati.Id_Dispositivo = deviceID;
        dati.App = "quizbot";
        dati.Score = appSettings.getset_integer(contesto, "BT_IQ_Score", 0, false, 0);
        // The Id is the Google identifier followed by the score, so the same player with the same
        // score always gives the same Id.
        dati.Id = Utility.getIdentificativoGoogle(contesto) + Integer.toString(dati.Score);

        String utente = appSettings.getset_stringa(contesto, "BT_nomeGiocatore", "", false, "");
        if(utente.equals("")){
            dati.Utente = "Unknown";
        }else {
            dati.Utente = utente;
        }
        // la classifica si ricarica quando il server ha registrato il punteggio
        pagina.pDialog.setMessage("Loading...");
        // The dialog stays up until the reload finishes or the error branch below dismisses it.
        pagina.pDialog.show();
        mClient.getTable(Parametri.TABELLA_CLASSIFICA(), TB_HallOfFame.class).insert(dati, new TableOperationCallback<TB_HallOfFame>() {
            public void onCompleted(TB_HallOfFame entity, Exception exception, ServiceFilterResponse response) {
                if (exception == null) {
                    Toast.makeText(contesto, contesto.getString(R.string.HF_MessaggioEntrataInClassifica), Toast.LENGTH_SHORT).show();
                    // Runs the task again on this page so the board reloads; once the score is in
                    // the list, verificaPresenzaPunteggio prevents a second insert.
                    new DataBaseTask_Classifica(pagina).execute();
                } else {
                    pagina.pDialog.dismiss();
                    Toast.makeText(contesto, exception.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public static void rimuoviPunteggioUltimoClassifica(final Context contesto, TB_HallOfFame punteggio){
        MobileServiceClient mClient;
        try {
            mClient = new MobileServiceClient(
                    Parametri.URL_AZURE(), Parametri.KEY_AZURE(), contesto);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            mClient = null;
        }
        // The empty callback discards the outcome of the delete.
        TableDeleteCallback callback = new TableDeleteCallback() {
            @Override
            public void onCompleted(Exception exception, ServiceFilterResponse response) {}
        };
        mClient.getTable(Parametri.TABELLA_CLASSIFICA(), TB_HallOfFame.class).delete(punteggio, callback);
    }

    /**
     * Asks for up to 1000 rows whose app field is "quizbot", the same App value set on insert. On
     * success the callback replaces items_BT_Score; on failure it sets erroreClassifica and leaves
     * the list as it was.
     */
    public static void getScore(final Context contesto){
        MobileServiceClient mClient;
        try {
            mClient = new MobileServiceClient(
                    Parametri.URL_AZURE(), Parametri.KEY_AZURE(), contesto);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            mClient = null;
        }
        TableQueryCallback<TB_HallOfFame> QueryCallback = new TableQueryCallback<TB_HallOfFame>() {
            public void onCompleted(List<TB_HallOfFame> result, int count, Exception exception, ServiceFilterResponse response) {
                if (exception == null) {
                    items_BT_Score = result;
                } else {
                    erroreClassifica = exception;
                }
            }
        };
        mClient.getTable(Parametri.TABELLA_CLASSIFICA(), TB_HallOfFame.class).where().field("app").eq("quizbot").top(1000).execute(QueryCallback);
    }

    ///----------------- FINE ROUTINE PUNTEGGIO UTENTE CON DATABASE REMOTO -------------------

    // ordina i punteggi in modo decrescente
    public static class ordinaPunteggiComparator implements Comparator<utenteScore> {
        @Override
        public int compare(utenteScore lhs, utenteScore rhs) {
            // The arguments are swapped to give descending order; score is an object compared with
            // compareTo, so it must not be null.
            return rhs.score.compareTo(lhs.score);
        }
    }
}
