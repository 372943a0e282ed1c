package com.talbeto.quizbot;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talbeto.quizbot.adapter.adapterRiga;
import com.talbeto.quizbot.model.droid.Utility;

import java.util.Arrays;

/**
 * The studio's other apps, as the home screen's promotion shows them; a tap opens the app's
 * store page.
 */
public class PageRobobot extends AppCompatActivity {

    /**
     * Each row holds the name, the package id, the drawable key and the description string key, in
     * that order; the click handler indexes this array by row position.
     */
    private static final String[][] APP = {
            {"FitBot", "com.talbeto.fitbot", "fitbot", "RoboBot_FitBot_desc"},
            {"JokeBot", "com.talbeto.prankapps", "jokebot", "RoboBot_JokeBot_desc"},
            {"AstroBot", "com.talbeto.astrobot", "astrobot", "RoboBot_AstroBot_desc"},
            {"LoveBot", "com.talbeto.lovebot", "lovebot", "RoboBot_LoveBot_desc"},
            {"FaceBot", "com.talbeto.facebot", "facebot", "RoboBot_FaceBot_desc"},
            {"ChatBot", "com.talbeto.chatbot", "chatbot", "RoboBot_ChatBot_desc"},
            {"MathBot", "com.talbeto.mathbot", "mathbot", "RoboBot_MathBot_desc"},
            {"AgeBot", "com.talbeto.agebot", "agebot", "RoboBot_AgeBot_desc"},
            {"CrimeBot", "com.talbeto.crimebot", "crimebot", "RoboBot_CrimeBot_desc"},
            {"BoyBot", "com.talbeto.boybot", "boybot", "RoboBot_BoyBot_desc"},
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_robobot);

        ListView lista = (ListView) findViewById(R.id.lstApp);
        // Arrays.asList wraps APP as a list view, so adapter positions equal APP indexes.
        lista.setAdapter(new adapterRiga<String[]>(this, Arrays.asList(APP)) {
            @Override
            protected int immagine(String[] app) {
                return Utility.getDrawableDaChiaveRisorsaFile(app[2], getContext());
            }

            @Override
            protected String titolo(String[] app) {
                return app[0];
            }

            @Override
            protected String descrizione(String[] app) {
                // The description is looked up by its resource key each time the row is drawn, so
                // it follows the app language.
                return Utility.getValoreDaChiaveRisorsaFile(app[3], getContext());
            }
        });
        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The package id in column 1 becomes the id query of the market link; the store
                // app handles the view intent.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP[position][1])));
            }
        });
    }
}
