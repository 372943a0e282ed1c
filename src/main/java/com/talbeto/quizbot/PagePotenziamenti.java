/*
 * Lists the XP packs for sale and starts a store purchase for the pack tapped. The billing client
 * made in onCreate has this activity as its listener, so each purchase outcome returns through
 * onPurchasesUpdated. A paid purchase credits the pack's XP, adds it to the bought-XP counter and
 * raises the purchase flags that the splash and home screens read. A row's position is the index
 * into the same pack list the adapter shows.
 */
package com.talbeto.quizbot;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.talbeto.quizbot.adapter.adapterRiga;
import com.talbeto.quizbot.model.droid.Utility;
import com.talbeto.quizbot.model.droid.selezioneEspansione;

import java.util.ArrayList;
import java.util.List;

/**
 * The XP store: the packs of CaricaModuli.inizializzaPotenziamenti, bought through the store.
 * A paid purchase adds the pack's XP and removes the ads; any other answer changes nothing.
 */
public class PagePotenziamenti extends AppCompatActivity implements PurchasesUpdatedListener {

    /**
     * Built in onCreate with this activity as listener; a flow launched through it reports back
     * only to onPurchasesUpdated.
     */
    private BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_potenziamenti);

        billingClient = BillingClient.newBuilder(this).setListener(this).build();

        // Final because the click listener reads it: row position n in the adapter is index n of
        // this same list.
        final ArrayList<selezioneEspansione> pacchetti = CaricaModuli.inizializzaPotenziamenti(this);
        ListView lista = (ListView) findViewById(R.id.lstPotenziamenti);
        lista.setAdapter(new adapterRiga<selezioneEspansione>(this, pacchetti) {
            @Override
            protected int immagine(selezioneEspansione pacchetto) {
                return Utility.getDrawableDaChiaveRisorsaFile(pacchetto.url_immagine_piccola, getContext());
            }

            @Override
            protected String titolo(selezioneEspansione pacchetto) {
                return pacchetto.titolo;
            }

            @Override
            protected String descrizione(selezioneEspansione pacchetto) {
                return pacchetto.descrizioneBreve;
            }
        });
        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pack's id is passed as the store item; nothing is credited here, the result
                // arrives later in onPurchasesUpdated.
                billingClient.launchBillingFlow(PagePotenziamenti.this, pacchetti.get(position).id);
            }
        });
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // Any code other than OK, or a null list, ends here with the failure toast and no setting
        // changed.
        if (responseCode != BillingClient.BillingResponse.OK || purchases == null) {
            Toast.makeText(this, getString(R.string.Messaggio_Store_Acquisto_NonRiuscito), Toast.LENGTH_SHORT).show();
            return;
        }
        // Each purchase adds its pack's XP and the same amount to puntiXP_Comprati, read then
        // rewritten. An empty list skips the loop but still removes the ads and shows the success
        // toast below.
        for (Purchase acquisto : purchases) {
            int punti = CaricaModuli.getPuntiEspansioneAcquistata(acquisto.getSku());
            CaricaModuli.assegnaPuntiXPComprati(punti, this);
            int comprati = appSettings.getset_integer(this, "puntiXP_Comprati", 0, false, 0);
            appSettings.getset_integer(this, "puntiXP_Comprati", 0, true, comprati + punti);
        }
        appSettings.getset_boolean(this, "rimuoviPubblicita", appSettings.rimuoviPubblicita_Default, true, true);
        // Both screens keep their own static copy of the flag, so both are set.
        SplashScreen.verificaAcquistiConSoldi = true;
        MainActivity.verificaAcquistiConSoldi = true;
        Toast.makeText(this, getString(R.string.Messaggio_Promo_DroidePotenziato), Toast.LENGTH_SHORT).show();
    }
}
