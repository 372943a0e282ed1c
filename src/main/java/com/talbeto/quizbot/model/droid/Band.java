/*
 * Builds quiz subjects for a band category. Each Band takes a numeric id and seven clue values,
 * looks up its answer word and genre label from string resources using keys built from numbers,
 * and turns the clues into a list of dossier cards. The constructor must set context and id before
 * anything else, because the answer lookup and the genre lookup read both. getIndizi adds one
 * fixed category card, then one card per entry of the inherited combinazioneIndizi in that order.
 * getListaBand is the static catalogue that builds bands with ids 1 to 50 against the caller's
 * Context.
 */
package com.talbeto.quizbot.model.droid;

import android.content.Context;

import com.talbeto.quizbot.R;

import java.util.ArrayList;

/**
 * Fills the fields it inherits (id, immagine, listaIndizi, descrizione, parola) in its
 * constructor; the clue order is not set here but read from the inherited combinazioneIndizi.
 */
public class Band extends Soggetto {

    public String nome;             //parola chiave
    public String origini;          //indizio 1
    /**
     * Holds an index, not text; it only becomes readable through the resource key built in the
     * constructor, and clue 2 shows genere instead of this number.
     */
    public int indiceGenere;        //indizio 2
    public String anni;             //indizio 3
    public String membro1;          //indizio 4
    public String membro2;          //indizio 5
    public String canzone1;          //indizio 6
    public String canzone2;          //indizio 7

    /**
     * Resolved genre label for indiceGenere, filled once in the constructor and never refreshed
     * afterwards.
     */
    public String genere;

    /**
     * Package-private and read by every resource lookup in this class, so it must be non-null
     * before getParola, getDescrizione or getIndizi run.
     */
    Context context;

    public Band(int ID, String origini, int genere, String anni, String membro1, String membro2,
                String canzone1, String canzone2,
                Context context) {
        this.context = context;
        id = ID;
        nome = getParola();      //parola chiave
        this.origini = origini;
        indiceGenere = genere;
        this.anni = anni;
        this.membro1 = membro1;
        this.membro2 = membro2;
        this.canzone1 = canzone1;
        this.canzone2 = canzone2;

        // The key is the fixed prefix plus the index, for example indiceGenere 3 gives
        // "dom_band_indizio_2_val_3".
        this.genere = Utility.getValoreDaChiaveRisorsaFile(
                "dom_band_indizio_2_val_" + indiceGenere, this.context);

        // These calls come after every clue field and genere are set, because getIndizi copies
        // origini, genere, anni and the other values into card text; calling it earlier would put
        // unset values into the cards.
        immagine = getImmagine();
        listaIndizi = getIndizi();
        descrizione = getDescrizione();
        parola = getParola();
    }

    @Override
    public int setID() {
        return id;
    }

    @Override
    public String getParola() {
        // Builds the key from the id, for example id 12 looks up "dom_band_risposta_12"; each call
        // repeats the lookup rather than reusing nome.
        return Utility.getValoreDaChiaveRisorsaFile("dom_band_risposta_" + id, context);
    }

    @Override
    public int setNumIndizi() {
        return 7;
    } //numero di indizi possibili

    @Override
    public tipoCategoria getTipoCategoria() {
        return tipoCategoria.band;
    }

    @Override
    public String getImmagine() {
        return "carta_musica";
    }

    @Override
    public String getDescrizione() {
        // The same description string is also reused, with an added explanation in brackets, as
        // the text of the first card in getIndizi.
        return context.getString(R.string.categoria_band_descrizione);
    }

    @Override
    public ArrayList<CartaDossier> getIndizi() {
        // The list always starts with this category card, whose last argument is empty, so its
        // size is one plus the number of entries in combinazioneIndizi.
        ArrayList<CartaDossier> indizi = new ArrayList<>();
        indizi.add(new CartaDossier(context.getString(R.string.categoria_band),
                context.getString(R.string.categoria_etichetta),
                context.getString(R.string.categoria_band_descrizione) + " (" + context.getString(R.string.categoria_spiegazione_parola) + ")",
                "carta_musica", ""));
        //aggiungo indizi
        String tipo, ID, tipoEti, testo, icona;
        // Each entry is unboxed for the switch, so a null element would throw a
        // NullPointerException; duplicate indices each produce their own card.
        for (final Integer i : combinazioneIndizi) {
            // The card type is the same for every clue, including the default branch.
            tipo = context.getString(R.string.carta_tipologia_indizio);
            switch (i) {
                case 1:
                    tipoEti = context.getString(R.string.carta_tipologia_indizio);
                    // Text is the uppercased label, a colon and the value; for band 1 this gives
                    // the label in capitals followed by ": London, England". toUpperCase uses the
                    // default locale.
                    testo = context.getString(R.string.dom_band_eti_indizio_1).toUpperCase() + ": "
                            + origini;
                    // The card ID keeps the label's original case, unlike the uppercased text.
                    ID = context.getString(R.string.dom_band_eti_indizio_1);
                    icona = "carta_consiglio";
                    break;
                case 2:
                    tipoEti = context.getString(R.string.carta_tipologia_indizio);
                    // Uses the resolved label from the constructor, not indiceGenere, so the
                    // player never sees the raw index.
                    testo = context.getString(R.string.dom_band_eti_indizio_2).toUpperCase() + ": " + genere;
                    ID = context.getString(R.string.dom_band_eti_indizio_2);
                    icona = "carta_consiglio";
                    break;
                case 3:
                    tipoEti = context.getString(R.string.carta_tipologia_indizio);
                    testo = context.getString(R.string.dom_band_eti_indizio_3).toUpperCase() + ": " + anni;
                    ID = context.getString(R.string.dom_band_eti_indizio_3);
                    icona = "carta_consiglio";
                    break;
                case 4:
                    tipoEti = context.getString(R.string.carta_tipologia_indizio);
                    testo = context.getString(R.string.dom_band_eti_indizio_4).toUpperCase() + ": " + membro1;
                    ID = context.getString(R.string.dom_band_eti_indizio_4);
                    icona = "carta_consiglio";
                    break;
                case 5:
                    tipoEti = context.getString(R.string.carta_tipologia_indizio);
                    testo = context.getString(R.string.dom_band_eti_indizio_5).toUpperCase() + ": " + membro2;
                    ID = context.getString(R.string.dom_band_eti_indizio_5);
                    icona = "carta_consiglio";
                    break;
                case 6:
                    tipoEti = context.getString(R.string.carta_tipologia_indizio);
                    testo = context.getString(R.string.dom_band_eti_indizio_6).toUpperCase() + ": " + canzone1;
                    ID = context.getString(R.string.dom_band_eti_indizio_6);
                    icona = "carta_consiglio";
                    break;
                case 7:
                    tipoEti = context.getString(R.string.carta_tipologia_indizio);
                    testo = context.getString(R.string.dom_band_eti_indizio_7).toUpperCase() + ": " + canzone2;
                    ID = context.getString(R.string.dom_band_eti_indizio_7);
                    icona = "carta_consiglio";
                    break;
                // An index outside 1 to 7 still adds a card, with the type filled in and every
                // other field empty.
                default:
                    tipoEti = "";
                    testo = "";
                    ID = "";
                    icona = "";
                    break;
            }
            // One card is added per loop pass whatever the branch, keeping cards in the same order
            // as combinazioneIndizi.
            indizi.add(new CartaDossier(tipo, tipoEti, testo, icona, ID));
        }
        return indizi;
    }

    /**
     * Returns a new list on each call; every Band built here performs its own resource lookups, so
     * the cost grows with the catalogue size.
     */
    public static ArrayList<Band> getListaBand(Context context) {
        ArrayList<Band> lista = new ArrayList<Band>();

        // Arguments are id, origin, genre index, years, two members and two songs; the id must
        // have a matching "dom_band_risposta_" resource, and the genre indices used in this
        // catalogue run from 1 to 5.
        lista.add(new Band(1, "London, England", 1, " 1970–present", "Freddie Mercury", "John Deacon",
                "We will rock you", "It's a kind of magic", context));
        lista.add(new Band(2, "London, England", 1, "1965–1995 2005 2012–2014", "Nick Mason", "Roger Waters",
                "Another Brick in the Wall", "Us and Them", context));
        lista.add(new Band(3, " Los Angeles, California, United States", 1, "1964–73; 1989–91; 2000", "Roger McGuinn", "Gene Clark",
                "Mr. Tambourine Man", "So You Want to Be a Rock 'n' Roll Star", context));
        lista.add(new Band(4, " Long Island, New York, United States", 5, "1986–present", "Chuck D", "Flavor Flav",
                "Fight The Power", "Don't Believe The Hype", context));
        lista.add(new Band(5, " Los Angeles, California, United States", 1, "1965–1973", "Jim Morrison", "Ray Manzarek",
                "Light My Fire", "People Are Strange", context));
        lista.add(new Band(6, "London, England", 1, "1968–1980", "Jimmy Page", "Robert Plant",
                "Stairway to Heaven", "Black Dog", context));
        lista.add(new Band(7, "London, England", 1, "1964–1983, 1989, 1996–present", "John Entwistle", "Doug Sandom",
                "Baba O'Riley", "Who Are You", context));
        lista.add(new Band(8, "Sydney, New South Wales, Australia", 1, "1973–present", "Angus Young", "Chris Slade",
                "You Shook Me All Night Long", "Hells Bells", context));
        lista.add(new Band(9, "Aberdeen, Washington, U.S.", 3, "1987–1994", "Kurt Cobain", "Krist Novoselic",
                "Smells Like Teen Spirit", "In Bloom", context));
        lista.add(new Band(10, "Los Angeles, California, U.S.", 4, "1971–1980, 1994–2016, 2017–present", "Don Henley", "Joe Walsh",
                "take it easy", "tequila sunrise", context));
        lista.add(new Band(11, "Boston, Massachusetts, United States", 1, "1970–present", "Steven Tyler", "Tom Hamilton",
                "Dream On", "sweet emotion", context));
        lista.add(new Band(12, "New York City, United States", 5, " 2006–present", "Ezra Koenig", "Chris Tomson",
                "A-Punk", "Oxford Comma", context));
        lista.add(new Band(13, "Aston, Birmingham, England", 2, "1968–2006, 2011–2017", "Geezer Butler", "Tony Iommi",
                "the wizard", "planet caravan", context));
        lista.add(new Band(14, "Los Angeles, California, U.S", 1, "1985–present", "Axl Rose", "Duff McKagan",
                "Sweet Child O' Mine", "Welcome to the Jungle", context));
        lista.add(new Band(15, " Dublin, Ireland", 1, "1976–present", "Bono", "The Edge",
                "Sunday Bloody Sunday", "With or Without You", context));
        lista.add(new Band(16, " Hawthorne, California, U.S.", 1, "1961–1998, 2011–2012", "Carl Wilson", "Dennis Wilson",
                "Good Vibrations", "Don't Worry Baby", context));
        lista.add(new Band(17, "Pasadena, California, United States", 1, "1972–present", "David Lee Roth", "Alex Van Halen",
                "eruption", "ain't talkin 'bout love", context));
        lista.add(new Band(18, "Los Angeles, California, U.S.", 1, "1983–present", "Anthony Kiedis", "Flea",
                "Under the Bridge", "Scar Tissue", context));
        lista.add(new Band(19, "Willowdale, Toronto, Ontario, Canada", 1, "1968–2018", "Alex Lifeson ", "John Rutsey ",
                "The Spirit of Radio", "Red Barchetta", context));
        // Strings are passed exactly as written, so spacing and case shown here reach the clue
        // cards unchanged.
        lista.add(new Band(20, "London, England, U.K.", 1, "1977–1986, 2007–2008", "Sting", "Stewart Copeland",
                "Don't Stand So Close to Me", "Every Little Thing She Does", context));
        lista.add(new Band(21, "Hertford, Hertfordshire, England", 1, "1968–1976, 1984–present", "Ian Paice", "Roger Glover",
                "Smoke On The Water", "Highway Star", context));
        lista.add(new Band(22, " London, England", 1, "1976–1986", "Joe Strummer", "Mick Jones",
                "Rock the Casbah", "Train in Vain", context));
        lista.add(new Band(23, "Houston, Texas, U.S.", 1, "1969–present", "Lanier Greig", "Dan Mitchell",
                "gimme all your lovin'", "my head's in mississippi", context));
        lista.add(new Band(24, "Seattle, Washington, U.S.", 3, "1990–present", "Eddie Vedder", "Mike McCready",
                "Jeremy", "Better Man", context));
        lista.add(new Band(25, "Forest Hills, Queens, New York, U.S.", 1, "1974–1996", "Johnny Ramone", "Dee Dee Ramone",
                "Pet Semetary", "don't bust my chops", context));
        lista.add(new Band(26, "Seattle, Washington, U.S.", 3, "1994–present", "Dave Grohl", "Nate Mendel",
                "Best of You", "My Hero", context));
        lista.add(new Band(27, "East Bay, California, U.S.", 1, "1986–present", "John Kiffmeyer", "Aaron Cometbus",
                "Basket Case", "Welcome to Paradise", context));
        lista.add(new Band(28, "Athens, Georgia, United States", 1, "1980–2011", "Bill Berry", "Peter Buck",
                "man on the moon", "all the way to reno", context));
        lista.add(new Band(29, " Leyton, London, England, UK", 2, "1975–present", "Steve Harris", "Dave Murray",
                "The Trooper", "Run to the Hills", context));
        lista.add(new Band(30, " Godalming, Surrey, England", 1, "1967–1998, 2006–2007", "Tony Banks", "Peter Gabriel",
                "The Musical Box", "Carpet Crawlers", context));
        lista.add(new Band(31, "London, England", 1, "1975–1978, 1996–2001, 2002–2003, 2007–2008", "Johnny Rotten", "Steve Jones",
                "God Save The Queen", "No Feelings", context));
        lista.add(new Band(32, " Boston, Massachusetts, United States", 1, "1976–1988, 2010–2011", "Ric Ocasek", "Benjamin Orr",
                "just what i needed", "since you're gone", context));
        lista.add(new Band(33, " Manchester, England", 1, "1991–2009", "Liam Gallagher", "Noel Gallagher",
                "Wonderwall", "D' You Know What I Mean?", context));
        lista.add(new Band(34, "New York, New York, U.S.", 1, "1974–1982, 1997–present", "Jimmy Destri", "Nigel Harrison",
                "Heart of Glass", "Rapture", context));
        lista.add(new Band(35, "Detroit, Michigan, U.S.", 1, "1997–2011", "Jack White", "Meg White",
                "Seven Nation Army", "We're Going to Be Friends", context));
        lista.add(new Band(36, "Agoura Hills, California, U.S.", 1, "1996–present", "Rob Bourdon", "Brad Delson",
                "In the End", "What I've Done", context));
        lista.add(new Band(37, "Nashville, Tennessee, United States", 4, "2006–present", "Hillary Scott", "Dave Haywood",
                "Famous", "American Honey", context));
        lista.add(new Band(38, "Atlanta, Georgia, U.S.", 4, "2002–present", "Coy Bowles", "Clay Cook",
                "Chicken Fried", "Colder Weather", context));
        lista.add(new Band(39, "Dallas, Texas, United States", 4, "1989–present", "Natalie Maines", "Emily Robison",
                "Not Ready to Make Nice", "Cowboy Take Me Away", context));
        lista.add(new Band(40, "Fort Payne, Alabama, United States", 4, "1969–2004, 2006–2007, 2010–present", "Randy Owen", "Jeff Cook",
                "Song of the South", "Feels So Right", context));
        lista.add(new Band(41, " France", 1, " 1998 – present", "Ivan Callot ", "Regis Rodrigues ",
                "L'amour à la française", "Goldorak est mort", context));
        lista.add(new Band(42, "New York, New York, U.S.", 5, "1981–2012", "John Berry", "Kate Schellenbach",
                "Sure Shot", "So What'cha Want", context));
        lista.add(new Band(43, "Philadelphia, Pennsylvania, U.S", 5, "1987–present", "Black Thought", "Questlove",
                "The Seed", "You Got Me", context));
        lista.add(new Band(44, "Halmstad, Sweden", 5, "1986–present", "Marie Fredriksson", "Per Gessle",
                "It Must Have Been Love", "Spending My Time", context));
        lista.add(new Band(45, "Germany", 2, "1999–2002, 2006–present", "Tobias Sammet", "Sascha Paeth",
                "The Seven Angels", "Death Is Just a Feeling", context));
        lista.add(new Band(46, "Houston, Texas, U.S.", 5, "1986–Present", "Raheem", "Big Mike",
                "gotta let 'em hang", "gangster of love", context));
        lista.add(new Band(47, "Los Angeles, California, U.S.", 2, "1981–present", "James Hetfield", "Lars Ulrich",
                "Seek and Destroy", "The Unforgiven", context));
        lista.add(new Band(48, "Huntington Park, California, U.S.", 2, "1981–present", "Kerry King", "Tom Araya",
                "Angel of Death", "Aggressive Perfector", context));
        lista.add(new Band(49, "Arlington, Texas, U.S.", 2, "1981–2003", "Dimebag Darrell", "Vinnie Paul",
                "cowboys from hell", "cemetery gates", context));
        lista.add(new Band(50, "London, England", 1, "1988–2003, 2008–present", "Damon Albarn", "Graham Coxon",
                "Famous Blue Raincoat", "This Temptation", context));
        // The list order follows the ids from 1 to 50, so position plus one equals each band's id.
        return lista;
    }

    @Override
    public boolean setUsaCulturaLocale() {
        return false;
    }
}
