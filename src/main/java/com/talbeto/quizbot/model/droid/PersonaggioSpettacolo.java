/*
 * Builds the quiz subjects for one category: each instance holds one person's raw data (birth
 * year, birthplace, three works, a profession index and a sex index). It turns the id and the two
 * indices into text by building resource keys and passing them to
 * Utility.getValoreDaChiaveRisorsaFile. The constructor fills the raw fields first, then calls its
 * own getters to set the image, clue cards, description and answer on the base class. Because of
 * that order, the Context and the id must be set before any lookup. getIndizi turns the fields
 * into CartaDossier cards in the order given by the inherited combinazioneIndizi, and the static
 * factory builds the fixed catalogue of 50 entries.
 */
package com.talbeto.quizbot.model.droid;

import android.content.Context;

import com.talbeto.quizbot.R;

import java.util.ArrayList;

/**
 * One Soggetto per person. The answer text is never passed in: it is read from resources by id, so
 * the data table below has no name column.
 */
public class PersonaggioSpettacolo extends Soggetto {
    /**
     * Holds the same text as the inherited parola, since both come from getParola() for the same
     * id.
     */
    public String nome;
    public String professione;
    public String annoNascita;
    /**
     * Index used only to build the resource key for the profession text. Every entry in the
     * catalogue passes 1 or 2.
     */
    public int indice_professione;
    /**
     * Index used only to build the resource key for the sex text, which becomes clue 5.
     */
    public int indiceSesso;
    public String luogoNascita;
    public String sesso;
    /**
     * The three works are shown verbatim as clues 4, 6 and 7, in that order.
     */
    public String tip_1;
    public String tip_2;
    public String tip_3;
    /**
     * Kept after construction because getParola, getDescrizione and getIndizi all read string
     * resources through it. Package-private, not public like the other fields.
     */
    Context context;

    /**
     * The sex index is the sixth argument, between opere_1 and opere_2, not next to iprofessione.
     * Swapping them still compiles, because both are int.
     */
    public PersonaggioSpettacolo(int id, int iprofessione, String anno, String luogo, String opere_1, int sesso, String opere_2, String opere_3, Context context) {
        super();
        // Must come before getParola() below, which reads resources through this context.
        this.context = context;
        // The id must be set before getParola(), because the answer key is built from it.
        this.id = id;
        // Calls an overridable method from the constructor, so it runs with only context and id
        // set.
        this.nome = getParola();
        this.indice_professione = iprofessione;
        this.indiceSesso = sesso;
        this.annoNascita = anno;
        this.luogoNascita = luogo;
        // Key is the prefix plus the index. For example, sesso 2 gives
        // "dom_personaggiospettacolo_indizio_5_val_2", and the resolved text is what clue 5 shows.
        this.sesso = Utility.getValoreDaChiaveRisorsaFile("dom_personaggiospettacolo_indizio_5_val_" + this.indiceSesso, context);
        // Same scheme for clue 1. For example, iprofessione 2 looks up
        // "dom_personaggiospettacolo_indizio_1_val_2".
        this.professione = Utility.getValoreDaChiaveRisorsaFile("dom_personaggiospettacolo_indizio_1_val_" + this.indice_professione, context);
        this.tip_1 = opere_1;
        this.tip_2 = opere_2;
        this.tip_3 = opere_3;

        // These four calls come last because getIndizi reads professione, sesso, annoNascita,
        // luogoNascita and the tip fields, which are all assigned above.
        this.immagine = getImmagine();
        this.listaIndizi = getIndizi();
        this.descrizione = getDescrizione();
        // Repeats the lookup done for nome, so parola and nome hold the same resolved answer.
        this.parola = getParola();

    }

    @Override
    public int setID() {
        return this.id;
    }

    @Override
    public String getParola() {
        // Answer key is the prefix plus the decimal id. For example, id 14 gives
        // "dom_personaggiospettacolo_risposta_14".
        return Utility.getValoreDaChiaveRisorsaFile("dom_personaggiospettacolo_risposta_" + String.valueOf(this.id), context);
    }


    @Override
    public tipoCategoria getTipoCategoria() {
        // Same constant for every entry, regardless of its data.
        return tipoCategoria.personaggiospettacolo;
    }

    @Override
    public String getDescrizione() {
        // Same resource as the text of the first clue card, which adds an explanation in
        // parentheses.
        return context.getString(R.string.categoria_personaggiospettacolo_descrizione);
    }

    @Override
    public int setNumIndizi() {
        // Seven matches the switch cases 1 to 7 in getIndizi, one per data field shown as a clue.
        return 7;
    }

    @Override
    public ArrayList<CartaDossier> getIndizi() {
        // A new list on each call. The result has one card more than the number of values in
        // combinazioneIndizi.
        ArrayList<CartaDossier> carte= new ArrayList<CartaDossier>();

        // Built before the loop, so index 0 is always the category card. Its text is the category
        // description followed by the explanation in parentheses, and its image is the one from
        // getImmagine().
        carte.add(new CartaDossier(context.getString(R.string.categoria_personaggiospettacolo), context.getString(R.string.categoria_etichetta), context.getString(R.string.categoria_personaggiospettacolo_descrizione) +
                " (" + context.getString(R.string.categoria_spiegazione_parola) + ")", this.getImmagine(), "")); // 0

        // Declared outside the loop but reassigned on every pass, so no value leaks from one card
        // to the next.
        String valore="";
        String immagine="";
        String tipo="";
        String tipologia="";
        String etichetta="";

        for (int i : combinazioneIndizi) {
            // tipo and tipologia start equal. Only the default branch clears tipologia, while tipo
            // keeps the clue type.
            tipo=context.getString(R.string.carta_tipologia_indizio);
            tipologia=tipo;

            // Each case pairs a label resource with one field. The label is upper-cased only in
            // the shown value and kept unchanged in etichetta.
            switch (i) {
                case 1:
                    valore=context.getString(R.string.dom_personaggiospettacolo_eti_indizio_1).toUpperCase() + ": " + professione;
				    etichetta=context.getString(R.string.dom_personaggiospettacolo_eti_indizio_1);
                    immagine="carta_consiglio";
                    break;
                case 2:
                    // Traced with entry 1: annoNascita is "1963", so valore is the upper-cased
                    // clue-2 label, then ": ", then "1963".
                    valore=context.getString(R.string.dom_personaggiospettacolo_eti_indizio_2).toUpperCase() + ": " + annoNascita;
                    etichetta=context.getString(R.string.dom_personaggiospettacolo_eti_indizio_2);
                    immagine="carta_consiglio";
                    break;
                case 3:
                    valore=context.getString(R.string.dom_personaggiospettacolo_eti_indizio_3).toUpperCase() + ": " + luogoNascita;
                    etichetta=context.getString(R.string.dom_personaggiospettacolo_eti_indizio_3);
                    immagine="carta_consiglio";
                    break;
                case 4:
                    valore=context.getString(R.string.dom_personaggiospettacolo_eti_indizio_4).toUpperCase() + ": " + tip_1;
                    etichetta=context.getString(R.string.dom_personaggiospettacolo_eti_indizio_4);
                    immagine="carta_consiglio";
                    break;
                case 5:
                    // Shows the text resolved from the sex index, not the raw int stored in
                    // indiceSesso.
                    valore=context.getString(R.string.dom_personaggiospettacolo_eti_indizio_5).toUpperCase() + ": " + sesso;
                    etichetta=context.getString(R.string.dom_personaggiospettacolo_eti_indizio_5);
                    immagine="carta_consiglio";
                    break;
                case 6:
                    valore=context.getString(R.string.dom_personaggiospettacolo_eti_indizio_6).toUpperCase() + ": " + tip_2;
                    etichetta=context.getString(R.string.dom_personaggiospettacolo_eti_indizio_6);
                    immagine="carta_consiglio";
                    break;
                case 7:
                    valore=context.getString(R.string.dom_personaggiospettacolo_eti_indizio_7).toUpperCase() + ": " + tip_3;
                    etichetta=context.getString(R.string.dom_personaggiospettacolo_eti_indizio_7);
                    immagine="carta_consiglio";
                    break;
                // Any value outside 1 to 7 still adds a card, with empty value, image, label and
                // tipologia but a non-empty tipo.
                default:
                    immagine="";
                    etichetta="";
                    tipologia="";
                    valore="";
                    break;
            }

            // One card per value, in the order of combinazioneIndizi. A repeated value produces a
            // repeated card.
            carte.add(new CartaDossier(tipo, tipologia, valore, immagine, etichetta));
        }


        return carte;
    }



    /**
     * Creates a new list of 50 new objects on each call. Every constructor call resolves its
     * strings and builds its clue cards right away, so the whole catalogue is resolved here
     * through the given Context.
     */
    public static ArrayList<PersonaggioSpettacolo> getListaPersonaggioSpettacolo(Context context)
    {
        // The column comments mark where each argument sits. Ids run 1 to 50 in list order, so
        // list position plus one equals the id used for the answer key.
        ArrayList<PersonaggioSpettacolo> lista = new ArrayList<PersonaggioSpettacolo>();                                                                                                                                                                                                               //id
                                                                                                                                                                                                                                                              //professione //sesso       //tip_3
                                                                                                                                                                                                                                                              //anno
                                                                                                                        //luogo
                                                                                                                                                        //tip_1
                                                                                                                                                                                         //tip_2
        lista.add(new PersonaggioSpettacolo(1,  1,      "1963",      "Shawnee (USA)",                                               "Fight Club",                                 1,    "Fury",                                        "Troy", context));
        // The year and place are stored as plain strings and shown exactly as written, spacing and
        // spelling included.
        lista.add(new PersonaggioSpettacolo(2,  1,      "1943",      "New York (USA)",                                              "Taxi Driver",                                1,    "The Godfather",                              "Heat", context));
        lista.add(new PersonaggioSpettacolo(3,  1,      "1937",      "Memphis (USA)",                                               "Seven",                                      1,    "The Bucket List",                            "Invictus", context));

        lista.add(new PersonaggioSpettacolo(4,  1,      "1956",      "Concord (USA)",                                               "Forrest Gump",                               1,    "Philadelphia",                               "Cast Away", context));
        lista.add(new PersonaggioSpettacolo(5,  1,      "1948",      "Washington (USA)",                                            "The avengers",                               1,    "Jurassic Park",                              "Pulp Fiction", context));

        lista.add(new PersonaggioSpettacolo(6,  1,     "1970",    "Cambridge (USA)",                                             "The Martian",                                1,    "The Departed",                               "The Bourne Identity", context));
        lista.add(new PersonaggioSpettacolo(7,  1,     "1940",    "New York (USA)",                                              "The Godfather",                              1,    "Scent of a Woman",                           "Scarface", context));
        lista.add(new PersonaggioSpettacolo(8,  1,     "1974",    "Hollywood (USA)",                                             "Titanic",                                    1,    "The Wolf of Wall Street",                    "The Revenant", context));
        lista.add(new PersonaggioSpettacolo(9,  1,     "1963",    "Owensboro (USA)",                                             "Pirates of the Caribbean",                   1,    "Edward Scissorhands",                        "Alice in Wonderland", context));
        lista.add(new PersonaggioSpettacolo(10, 1,     "1954",    "Mount Vernon (USA)",                                          "Training Day",                               1,    "Philadelphia",                               "American Gangster", context));

        lista.add(new PersonaggioSpettacolo(11, 1,     "1937",    "Neptune City (USA)",                                          "The Shining",                                1,    "As Good as it gets",                         "Chinatown", context));
        lista.add(new PersonaggioSpettacolo(12, 1,     "1942",    "Chicago (USA)",                                               "Blade Runner",                               1,    "Witness",                                    "The Fugitive", context));
        lista.add(new PersonaggioSpettacolo(13, 1,     "1933",    "London(England)",                                             "Alfie",                                      1,    "The Italian Job",                            "Zulu", context));
        lista.add(new PersonaggioSpettacolo(14, 1,     "1968",    "Philadelphia (USA)",                                          "Independence Day",                           1,    "I am Legend",                                "Men in Black", context));
        // From here on, some entries pass sex index 2, so clue 5 resolves key "..._val_2" instead
        // of "..._val_1".
        lista.add(new PersonaggioSpettacolo(15, 1,     "1929",    "Ixelles (Belgium)",                                           "Roman Holiday",                              2,    "My Fair Lady",                               "Sabrina", context));

        lista.add(new PersonaggioSpettacolo(16, 1,     "1932",    "Hampstead (USA)",                                             "Cleopatra",                                  2,    "Raintree Country",                           "Cat on a Hot Tin Roof", context));
        lista.add(new PersonaggioSpettacolo(17, 1,     "1949",    "Summit (USA)",                                                "Kramer vs. Kframer",                         2,    "The Devil Wears Prada",                      "Sophie's Choice", context));
        lista.add(new PersonaggioSpettacolo(18, 1,     "1967",    "Smyrna (USA)",                                                "Pretty Woman",                               2,    "Notting Hill",                               "Wonder", context));

        lista.add(new PersonaggioSpettacolo(19, 1,     "1984",    "Manhattan (USA)",                                             "The Avengers",                               2,    "Ghost in the Shell",                         "Lost in Translation", context));
        lista.add(new PersonaggioSpettacolo(20, 1,     "1975",    "Reading (England)",                                           "Titanic",                                    2,    "Revolutionary Road",                         "The Reader", context));
        lista.add(new PersonaggioSpettacolo(21, 1,     "1969",    "Ivanhoe (England)",                                           "The Aviator",                                2,    "Carol",                                      "Blue Jasmine", context));
        lista.add(new PersonaggioSpettacolo(22, 1,     "1981",    "Jerusalem (Israel)",                                           "Black Swan",                                2,    "Closer",                                      "V for Vendetta", context));
        lista.add(new PersonaggioSpettacolo(23, 1,     "1975",    "Benoni (South Africa)",                                        "Monster",                                    2,    "Atomic Blonde",                              "Tully", context));
        lista.add(new PersonaggioSpettacolo(24, 1,     "1990",    "Indian Hills (USA)",                                           "The Hunger Games",                         2,    "American Hustle",                             "Winter's Bone", context));
        lista.add(new PersonaggioSpettacolo(25, 1,     "1964",    "Virginia (USA)",                                             "Miss Congeniality",                          2,     "While You Were Sleeping",                     "The Blind Side", context));

        // Entries 1 to 25 pass profession index 1 and entries 26 to 50 pass 2, so clue 1 splits
        // the catalogue into two groups of 25 sharing the same profession text.
        lista.add(new PersonaggioSpettacolo(26, 2,     "1935",    "Mississippi (USA)",                                          "Heartbreak Hotel",                          1,     "It's Now or Never",                           "Don't Be Cruel", context));
        lista.add(new PersonaggioSpettacolo(27, 2,     "1958",    "Gary (USA)",                                                 "Rockin' Robin",                             1,     "One Day in Your Life",                        "Just a Little Bit of You", context));
        lista.add(new PersonaggioSpettacolo(28, 2,     "1981",    "Houston (USA)",                                              "If I Were a Boy",                            2,    "Formation",                                   "Single Ladies", context));

        lista.add(new PersonaggioSpettacolo(29, 2,     "1958",    "Minneapolis (USA)",                                           "Let's Go Crazy",                             1,    "Raspberry Beret",                            "Never Take the Place of Your Man", context));
        lista.add(new PersonaggioSpettacolo(30, 2,     "1963",    "Beverly Hills (USA)",                                         "How Will I Know",                           2,     "Saving All My Love",                         "I Have Nothing", context));
        lista.add(new PersonaggioSpettacolo(31, 2,     "1989",    "Pennsylvania (USA)",                                          "Tim McGraw",                                2,     "Love Story",                                 "Blank Space", context));
        lista.add(new PersonaggioSpettacolo(32, 2,     "1958",    "Michigan (USA)",                                              "Vogue",                                     2,     "Express Yourself",                           "Hung Up", context));
        lista.add(new PersonaggioSpettacolo(33, 2,     "1941",    "Duluth (USA)",                                                "Like a Rolling Stone",                        1,    "Tangled Up in Blue",                         "Blowin' in the Wind", context));
        lista.add(new PersonaggioSpettacolo(34, 2,     "1949",    "Long Branch (USA)",                                           "Thunder Road",                               1,    "Born to Run",                                "I’m on Fire", context));
        lista.add(new PersonaggioSpettacolo(35, 2,     "1970",    "Huntington (USA)",                                            "Vision of Love",                            2,     "Always Be My Baby",                          "My All", context));
        lista.add(new PersonaggioSpettacolo(36, 2,     "1942",    "Memhis (USA)",                                                "Respect",                                     2,    "Spanish Harlem",                             "Chain of Fools", context));
        lista.add(new PersonaggioSpettacolo(37, 2,     "1947",    "Brixton (England)",                                           "Starman",                                    1,    "Ashes to Ashes",                             "Rebel Rebel", context));
        lista.add(new PersonaggioSpettacolo(38, 2,     "1988",    "Saint Michael (Barbados)",                                    "We Found Love",                             2,     "Diamonds",                                   "What's My Name?", context));
        // The trailing space in "Coming Up " is kept as given and appears as is in clue 7.
        lista.add(new PersonaggioSpettacolo(39, 2,     "1942",    "Liverpool (England)",                                         "Silly Love Songs",                           1,    "Yesterday",                                  "Coming Up ", context));
        lista.add(new PersonaggioSpettacolo(40, 2,     "1947",    "Pinner (England)",                                            "Candle in the Wind",                         1,    "Don't Let the Sun Go Down",                  "Tiny Dancer", context));
        lista.add(new PersonaggioSpettacolo(41, 2,     "1988",    "Tottenham (England)",                                         "Rolling in the Deep",                       2,     "Skyfall",                                    "Hello", context));
        lista.add(new PersonaggioSpettacolo(42, 2,     "1939",    "Washington (USA)",                                           "I Heard It Through The Grapevine",            1,    "Sexual Healing",                             "What’s Going On", context));
        lista.add(new PersonaggioSpettacolo(43, 2,     "1981",    "New York (USA)",                                              "No One",                                     2,    "Empire State of Mind",                        "If I Ain't Got You", context));

        lista.add(new PersonaggioSpettacolo(44, 2,     "1972",    "St. Joseph (USA)",                                            "Lose Yourself",                              1,    "Not Afraid",                                 "The Real Slim Shady", context));
        lista.add(new PersonaggioSpettacolo(45, 2,     "1950",    "Saginaw (USA)",                                              "Fingertips",                                 1,    "Sir Duke",                                   "Living for the City", context));
        lista.add(new PersonaggioSpettacolo(46, 2,     "1933",    "Barnwell (USA)",                                              "Living in America",                          1,    "Get Up Offa That Thing",                     "Night Train", context));
        lista.add(new PersonaggioSpettacolo(47, 2,     "1946",    "Sevier County (USA)",                                         "Dumb Blonde",                               2,     "Eagle When She Flies",                       "Down From Dover", context));
        lista.add(new PersonaggioSpettacolo(48, 2,     "1930",    "Albany (USA)",                                                "Georgia on My Mind",                         1,    "What'd I Say",                               "I Got a Woman", context));
        lista.add(new PersonaggioSpettacolo(49, 2,     "1932",    "Kingsland (USA)",                                             "I Walk the Line",                            1,    "Ring of Fire",                               "A Boy Named Sue", context));
        lista.add(new PersonaggioSpettacolo(50, 2,     "1940",    "Liverpool (England)",                                         "Imagine",                                    1,    "Jealous Guy",                                "Instant Karma", context));

        // Ids are not checked for duplicates or gaps. Each id must have a matching answer key in
        // the resources.
        return lista;
    }

    @Override
    public String getImmagine() {
        // A fixed image name for every entry. It is also the image of the category card built in
        // getIndizi.
        return "carta_film";
    }


    @Override
    public boolean setUsaCulturaLocale() {
        // Constant false for every entry, independent of any field.
        return false;
    }
}
