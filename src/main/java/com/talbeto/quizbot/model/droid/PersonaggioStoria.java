/*
 * Builds quiz subjects for the historical-figure category: each instance holds one figure's facts
 * and turns them into a deck of clue cards. The Soggetto constructor runs first, setting numIndizi
 * from setNumIndizi and filling combinazioneIndizi with three distinct clue numbers drawn through
 * generaIndizio. This constructor then stores the context, the id and the facts. It fetches the
 * answer word from a resource keyed by the id, and asks getIndizi to turn the drawn numbers into
 * cards. getListaPersonaggioStoria is the catalogue: it constructs all fifty figures, and each one
 * makes its own random draw.
 */
package com.talbeto.quizbot.model.droid;

import android.content.Context;

import com.talbeto.quizbot.R;

import java.util.ArrayList;

/**
 * Every value shown by the quiz is fixed for each instance at construction; listaIndizi is built
 * once from the fact strings, so changing a public fact field later does not alter cards already
 * built.
 */
public class PersonaggioStoria extends Soggetto {

    /**
     * Answer word for this figure, fetched by getParola from the id-based resource key; it holds
     * the same lookup result as the inherited parola.
     */
    public String nome;
    /**
     * Clue 1 value, shown after its label exactly as given, so era text such as "571 AD" or a
     * leading space stays verbatim.
     */
    public String data_nascita;
    /**
     * Clue 2 value; it may be empty, in which case the card reads just the label and a colon.
     */
    public String luogo_nascita;
    /**
     * Clue 3 value, handled like the birth date.
     */
    public String data_morte;
    /**
     * Clue 4 value; it may also be empty.
     */
    public String luogo_morte;
    /**
     * Clue 5 value; several roles can sit in one comma-separated string and still make a single
     * card.
     */
    public String ruolo;
    /**
     * tip_1, tip_2 and tip_3 feed clues 6, 7 and 8 in that order.
     */
    public String tip_1;
    public String tip_2;
    public String tip_3;

    /**
     * Needed by every resource lookup in this class, so it must be set before getParola,
     * getDescrizione or getIndizi runs.
     */
    Context context;

    /**
     * Parameter order matters: the eight strings after the id map to clue numbers 1 to 8 in the
     * same order, and every catalogue call below depends on it. By the time this body runs, the
     * Soggetto constructor has already set numIndizi to 8 and drawn combinazioneIndizi.
     */
    public PersonaggioStoria(int id, String data_nascita, String luogo_nascita, String data_morte, String luogo_morte, String ruolo, String tip_1, String tip_2, String tip_3, Context context) {

        // attributi comuni
        this.context = context;
        // Must come before getParola, which builds its resource key from the id; the Soggetto
        // constructor ran setID before this assignment, so this assignment replaces the value
        // stored there.
        this.id = id;
        // The same key is looked up again at the end of the constructor for parola, so both fields
        // hold one result.
        this.nome = getParola();

        // attributi personalizzati
        this.data_nascita = data_nascita;
        this.luogo_nascita = luogo_nascita;
        this.data_morte = data_morte;
        this.luogo_morte = luogo_morte;
        this.ruolo = ruolo;
        this.tip_1 = tip_1;
        this.tip_2 = tip_2;
        this.tip_3 = tip_3;

        // These derived values are computed only after all the facts are stored, because getIndizi
        // reads every fact field; computing them earlier would put the text null into the clue
        // strings.
        immagine = getImmagine();
        listaIndizi = getIndizi();
        descrizione = getDescrizione();
        parola = getParola();

    }

    /**
     * Returns the current field, so it reports the real id only after the constructor has assigned
     * it.
     */
    @Override
    public int setID() {
        return id;
    }

    @Override
    public String getParola() {
        // Example: id 7 gives the key dom_personaggiostoria_risposta_7, so a new figure needs a
        // matching resource entry under its id.
        String chiave = "dom_personaggiostoria_risposta_" + String.valueOf(this.id);
        String parola = Utility.getValoreDaChiaveRisorsaFile(chiave, context);

        return parola;
    }

    @Override
    public tipoCategoria getTipoCategoria() {
        return tipoCategoria.personaggiostoria;
    }

    @Override
    public String getDescrizione() {
        // Shared category text, the same for every figure; getIndizi also embeds it in the first
        // card.
        return context.getString(R.string.categoria_personaggiostoria_descrizione);
    }

    @Override
    public String getImmagine() {
        // Same image name as the category card that getIndizi builds first.
        return "carta_arte";
    }

    @Override
    public int setNumIndizi() {
        // Tells the Soggetto constructor how many clue numbers exist; it matches the eight cases
        // handled in getIndizi.
        return 8;
    }

    /**
     * Returns the category card followed by one card for each entry of combinazioneIndizi, in draw
     * order, so three drawn numbers give four cards. Example: the draw 5, 2, 8 for the figure with
     * id 3 gives cards for role, birth place and tip_3, and the second card reads the uppercased
     * label, a colon and Mecca.
     */
    @Override
    public ArrayList<CartaDossier> getIndizi() {
        ArrayList<CartaDossier> listaIndizi = new ArrayList<CartaDossier>();

        // Category card: its content adds the word explanation in brackets after the description,
        // and its clue code is empty, unlike the fact cards.
        listaIndizi.add(new CartaDossier(
                context.getString(R.string.categoria_personaggiostoria),
                context.getString(R.string.categoria_etichetta),
                context.getString(R.string.categoria_personaggiostoria_descrizione) + " (" + context.getString(R.string.categoria_spiegazione_parola) + ")",
                "carta_arte",
                ""
        ));

        // Relies on combinazioneIndizi having been filled by the Soggetto constructor before this
        // class's constructor body calls this method.
        for (int indizio : this.combinazioneIndizi) {

            // The type is the same for every fact card; only the label, content, image and code
            // change from case to case.
            String tipologia = context.getString(R.string.carta_tipologia_indizio);
            // These defaults stay empty if a number outside 1 to 8 arrives, since the switch has
            // no default; such a card is still added with only its type filled.
            String etichetta = "";
            String contenuto = "";
            String immagine = "";
            String codiceIndizio = "";

            // Each case pairs one label resource with one fact field: the uppercased label plus
            // the value form the content, while the label in its original case becomes the clue
            // code.
            switch (indizio) {

                case 1:
                    etichetta = context.getString(R.string.carta_tipologia_indizio);
                    contenuto = context.getString(R.string.dom_personaggiostoria_eti_indizio_1).toUpperCase() + ": " + this.data_nascita;
                    codiceIndizio = context.getString(R.string.dom_personaggiostoria_eti_indizio_1);
                    immagine = "carta_consiglio";
                    break;

                case 2:
                    etichetta = context.getString(R.string.carta_tipologia_indizio);
                    contenuto = context.getString(R.string.dom_personaggiostoria_eti_indizio_2).toUpperCase() + ": " + this.luogo_nascita;
                    codiceIndizio = context.getString(R.string.dom_personaggiostoria_eti_indizio_2);
                    immagine = "carta_consiglio";
                    break;

                case 3:
                    etichetta = context.getString(R.string.carta_tipologia_indizio);
                    contenuto = context.getString(R.string.dom_personaggiostoria_eti_indizio_3).toUpperCase() + ": " + this.data_morte;
                    codiceIndizio = context.getString(R.string.dom_personaggiostoria_eti_indizio_3);
                    immagine = "carta_consiglio";
                    break;

                case 4:
                    etichetta = context.getString(R.string.carta_tipologia_indizio);
                    contenuto = context.getString(R.string.dom_personaggiostoria_eti_indizio_4).toUpperCase() + ": " + this.luogo_morte;
                    codiceIndizio = context.getString(R.string.dom_personaggiostoria_eti_indizio_4);
                    immagine = "carta_consiglio";
                    break;

                case 5:
                    etichetta = context.getString(R.string.carta_tipologia_indizio);
                    contenuto = context.getString(R.string.dom_personaggiostoria_eti_indizio_5).toUpperCase() + ": " + this.ruolo;
                    codiceIndizio = context.getString(R.string.dom_personaggiostoria_eti_indizio_5);
                    immagine = "carta_consiglio";
                    break;

                case 6:
                    etichetta = context.getString(R.string.carta_tipologia_indizio);
                    contenuto = context.getString(R.string.dom_personaggiostoria_eti_indizio_6).toUpperCase() + ": " + this.tip_1;
                    codiceIndizio = context.getString(R.string.dom_personaggiostoria_eti_indizio_6);
                    immagine = "carta_consiglio";
                    break;

                case 7:
                    etichetta = context.getString(R.string.carta_tipologia_indizio);
                    contenuto = context.getString(R.string.dom_personaggiostoria_eti_indizio_7).toUpperCase() + ": " + this.tip_2;
                    codiceIndizio = context.getString(R.string.dom_personaggiostoria_eti_indizio_7);
                    immagine = "carta_consiglio";
                    break;

                case 8:
                    etichetta = context.getString(R.string.carta_tipologia_indizio);
                    contenuto = context.getString(R.string.dom_personaggiostoria_eti_indizio_8).toUpperCase() + ": " + this.tip_3;
                    codiceIndizio = context.getString(R.string.dom_personaggiostoria_eti_indizio_8);
                    immagine = "carta_consiglio";
                    break;

            }

            // Added once for each drawn number, after the switch, so the card order follows the
            // draw.
            listaIndizi.add(new CartaDossier(
                    tipologia,
                    etichetta,
                    contenuto,
                    immagine,
                    codiceIndizio
            ));

        }

        return listaIndizi;
    }

    @Override
    public boolean setUsaCulturaLocale() {
        // Returning false makes the Soggetto constructor store usaLettereCulturaLocale as false
        // for every figure.
        return false;
    }

    // elenco di tutti i personaggi disponibili

    public static ArrayList<PersonaggioStoria> getListaPersonaggioStoria(Context context) {
        // Each constructor call below does its own resource lookups and random clue draw, so
        // calling this method twice gives figures with different clue combinations.
        ArrayList<PersonaggioStoria> listaPersonaggi = new ArrayList<PersonaggioStoria>();

        // Ids run from 1 to 50 without gaps; each id needs its answer resource, and a new entry
        // needs the next id and the constructor's argument order.
        listaPersonaggi.add(new PersonaggioStoria(1, "1890", "Torquay (England)", "1976", "Winterbrook (England)", "writer", "Murder on the Orient Express", "And Then There Were None", "Ordeal by Innocence", context));
        // Empty place strings are kept as given, so if they are drawn, those clue cards show only
        // the label.
        listaPersonaggi.add(new PersonaggioStoria(2, "1769", "", "1821", "", "military leader", "First Italian campaign", "Egyptian expedition", "Elba", context));
        // Leading spaces, as in the death date here, are not trimmed and appear in the card text.
        listaPersonaggi.add(new PersonaggioStoria(3, "571 AD", "Mecca", " 632 AD", "Medina", "Prophet", "Islam", "Allah", "Constitution of Medina", context));
        listaPersonaggi.add(new PersonaggioStoria(4, "1564", "Stratford-upon-Avon", "1616", "Stratford-upon-Avon", "poet, playwright, actor", "Hamlet", "Romeo and Juliet", "Othello", context));
        listaPersonaggi.add(new PersonaggioStoria(5, "1809", "Hodgenville", "1865", "Washington, D.C.", "president", "16th president of united states", "Emancipation of slaves", " US Civil war", context));
        listaPersonaggi.add(new PersonaggioStoria(6, "1732", "Virginia", "1799", "Virginia", "president", "Founding Fathers of the United States", "American Revolution", "1th president of united states", context));
        listaPersonaggi.add(new PersonaggioStoria(7, "1889", "Braunau am Inn", "1945", "Berlin", "politician", "Nazi Party", "World War II", "The Holocaust", context));
        listaPersonaggi.add(new PersonaggioStoria(8, "384 BC", "Stagira (Greece)", "322 BC", "Chalcis (Greece)", "philosopher", "Alexander the Great", "Plato", "Socrates", context));
        listaPersonaggi.add(new PersonaggioStoria(9, "356 BC", "Pella (Greece)", "323 BC", "Babylon", "king, military leader", "Macedonia", "Roxana", "Persian Empire", context));
        listaPersonaggi.add(new PersonaggioStoria(10, "1743", "Virginia ", "1826", "Virginia", "president, politician", "Declaration of Independence ", "American Founding Father ", "3th president of united states", context));
        listaPersonaggi.add(new PersonaggioStoria(11, "1491", "Greenwich", "1547", "London", "king", "Tudor", "Act of Supremacy", "Protestant Reformation", context));
        listaPersonaggi.add(new PersonaggioStoria(12, "1809", "Shrewsbury", "1882", "England", "scientist", "theory of evolution", "On the Origin of Species", "The Voyage of the Beagle", context));
        listaPersonaggi.add(new PersonaggioStoria(13, "1533", "Greenwich", "1603", "London", "queen", "Golden Age", "Scotland", "England", context));
        listaPersonaggi.add(new PersonaggioStoria(14, "1818", "Trier (Germany)", "1883", "London", "philosopher, economist, historian, political theorist, sociologist, journalist, revolutionary socialist", "The Communist Manifesto", "Marxism", "Communism", context));
        listaPersonaggi.add(new PersonaggioStoria(15, "100 BC", "Rome (Italy)", "44 BC", "Rome (Italy)", "politician, military general", "Gallic Wars", "Dictatorship", "Assassination", context));
        listaPersonaggi.add(new PersonaggioStoria(16, "1819", "London", "1901", "Wight (UK)", "queen", "British monarch", "London Underground", "Empress of India", context));
        listaPersonaggi.add(new PersonaggioStoria(17, "1483", "Eisleben (Germany)", "1546", "Eisleben (Germany)", "professor, composer, priest, monk", "Protestant Reformation", "Diet of Worms", "Pope Leo X", context));
        listaPersonaggi.add(new PersonaggioStoria(18, "1878", "Gori (Georgia)", "1953", "Moscow", "politician", "Red Army", "Russian Empire", "Communism", context));
        listaPersonaggi.add(new PersonaggioStoria(19, "1879", "Ulm (Germany)", "1955", "Princeton (USA)", "scientist", "theory of relativity", "E=MC2", "Nobel Prize", context));
        listaPersonaggi.add(new PersonaggioStoria(20, "1451", "Genoa (Italy)", "1506", "Seville (Spain)", "explorer, navigator", "Americas", "Isabella I of Castile", "Santa María", context));
        listaPersonaggi.add(new PersonaggioStoria(21, "1643", "Woolsthorpe Manor (England)", "1727", "Kensington (England)", "scientist", "law of gravitation", "Laws of motion", "Scientific Revolution", context));
        listaPersonaggi.add(new PersonaggioStoria(22, "742", "", "814", "", "emperor ", "Carolingian empire", "King of the Lombards", "Holy Roman Emperor", context));
        listaPersonaggi.add(new PersonaggioStoria(23, "1858", "New York", "1919", "New York", "president", "New York", "U.S. Navy", "26th president of united states", context));
        listaPersonaggi.add(new PersonaggioStoria(24, "1756", "Salzburg (Austria)", "1791", "Vienna (Austria)", "composer", "The Magic Flute", "Don Giovanni", "The Marriage of Figaro", context));
        listaPersonaggi.add(new PersonaggioStoria(25, "427 BC", "Athens", "348 BC", "Athens", "philosopher", "Aristotle", "theory of forms", "Greece", context));
        listaPersonaggi.add(new PersonaggioStoria(26, "1638", "Saint-Germain-en-Laye (France)", "1715", "Versailles (France)", "king", "Edict of Nantes", "absolute monarchy", "France's classical age", context));
        listaPersonaggi.add(new PersonaggioStoria(27, "1770", "Bonn (Germany)", "1827", "Vienna (Austria)", "composer", "Symphony 9", "Piano Sonata 15", "Für Elise", context));
        listaPersonaggi.add(new PersonaggioStoria(28, "1822", "Ohio (United States)", "1885", "New York", "president", "U.S. armies", "Civil War", "18th president of united states", context));
        listaPersonaggi.add(new PersonaggioStoria(29, "1452", "Vinci (Italy)", "1519", "Amboise (France)", "polymath", "Gioconda", "Vitruvian Man", "The Last Supper", context));
        listaPersonaggi.add(new PersonaggioStoria(30, "23 BC", "Velletri (Italy)", "19", "Nola (Italy)", "emperor ", "Antony and Cleopatra", " from republic to empire", "ruler of Rome", context));
        listaPersonaggi.add(new PersonaggioStoria(31, "1707", "Råshult (Sweden)", "1778", "Uppsala (Sweden)", "scientist", "Binomial nomenclature", "Lund", "Nutrix Noverca", context));
        listaPersonaggi.add(new PersonaggioStoria(32, "1911", "Tampico (USA)", "2004", "Los Angelese (USA)", "president", "Cold War", "Soviet Union", "40th president of united states", context));
        listaPersonaggi.add(new PersonaggioStoria(33, "1812", "Landport (England)", "1870", "Kent (England)", "writer", "Oliver Twist", "Great Expectations", "Hard Times", context));
        listaPersonaggi.add(new PersonaggioStoria(34, "1265", "Florence (Italy)", "1321", "Ravenna (Italy)", "poet", "Divine Comedy", "La Vita Nuova", "Convivio", context));
        listaPersonaggi.add(new PersonaggioStoria(35, "1899", "Illinois (USA)", "1961", "Idaho (USA)", "writer", "The Sun Also Rises", "A Farewell to Arms", "The Old Man and the Sea", context));
        listaPersonaggi.add(new PersonaggioStoria(36, "1475", "Caprese (Italy)", "1564", "Rome (Italy)", "sculptor, painter, architect and poet", "High Renaissance", "The Pietà", "Statue of David", context));
        listaPersonaggi.add(new PersonaggioStoria(37, "1874", "Blenheim (England)", "1965", "Kensington (England)", "politician", "prime minister from 1940-1945", "World War II", "United Kingdom", context));
        listaPersonaggi.add(new PersonaggioStoria(38, "1162", "Delüün Boldog (Mongolia)", "1227", "Yinchuan (China)", "emperor ", "conquered most of Eurasia", "Mongol Empire", "Great Khan", context));
        listaPersonaggi.add(new PersonaggioStoria(39, "1267", "Florence (Italy)", "1337", "Florence (Italy)", "painter", "Renaissance", "Ognissanti Madonna", "Lamentation", context));
        listaPersonaggi.add(new PersonaggioStoria(40, "1847", "Ohio (United States)", "1931", "West Orange (United States)", "scientist", "phonograph", "incandescent light bulb", "inventor", context));
        listaPersonaggi.add(new PersonaggioStoria(41, "1445", "Florence (Italy)", "1510", "Florence (Italy)", "painter ", "The Birth of Venus", "Sistine Chapel", "Renaissance", context));
        listaPersonaggi.add(new PersonaggioStoria(42, "1844", "Röcken (Germany)", "1900", "Weimar (Germany)", "philosopher", "Zarathustra", "The Antichrist", "Beyond Good and Evil", context));
        listaPersonaggi.add(new PersonaggioStoria(43, "1788", "Gdańsk (Poland)", "1860", "Frankfurt (Germany)", "philosopher", "The Art of Being Right", "The World as Will and Idea", "The Birth of Tragedy", context));
        listaPersonaggi.add(new PersonaggioStoria(44, "1856", "Příbor", "1939", "Hampstead (England)", "psychoanalyst ", "The Interpretation of Dreams", "The Ego and the Id", "psychological theories", context));
        listaPersonaggi.add(new PersonaggioStoria(45, "1877", "Calw (Germany)", "1962", "Montagnola (Switzerland)", "writer", "Siddhartha", "Demian", "Steppenwolf", context));
        listaPersonaggi.add(new PersonaggioStoria(46, "1869", "Porbandar (India)", "1948", "Nuova Delhi (India)", "politician, activist", "Indian Independence", "Peace movement", "Nonviolent resistance", context));
        listaPersonaggi.add(new PersonaggioStoria(47, "1831", "Dakota (United States)", "1890", "Dakota (United States)", "military leader", "Sioux", "Red Cloud's War", "Battle of the Little Bighorn", context));
        listaPersonaggi.add(new PersonaggioStoria(48, "1685", "Eisenach (Germany)", "1750", "Leipzig (Germany)", "composer, musician", "Toccata and fugue", "The Well-Tempered Clavier", "Brandenburg Concertos", context));
        listaPersonaggi.add(new PersonaggioStoria(49, "1564", "Pisa (Italy)", "1642", "Arcetri (Italy)", "scientist", "moons of Jupiter", "Venus, Saturn, and Neptune", "Sunspots", context));
        listaPersonaggi.add(new PersonaggioStoria(50, "1599", "Huntingdon (England)", "1658", "London (England)", "military and political leader", "English Civil War", "Battle of Naseby", "Battle of Marston Moor", context));

        // Returned in id order; nothing here shuffles or filters the list.
        return listaPersonaggi;
    }

}
