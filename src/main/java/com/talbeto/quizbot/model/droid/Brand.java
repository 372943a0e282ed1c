/*
 * Models one brand as a quiz subject. Its answer word comes from a resource entry keyed by the
 * numeric id, and its seven facts (founder, founding year, headquarters, current chief executive,
 * industry and two products or fields) become clue cards. The constructor stores the context and
 * id first, then fills the inherited image, clue list, description and answer from the overridden
 * getters, which all read those two values. getIndizi turns each number in the inherited clue
 * combination into a CartaDossier, after one leading card that states the category. getListaBrand
 * builds the fixed catalogue of fifty brands with ids 1 to 50.
 */
package com.talbeto.quizbot.model.droid;

import android.content.Context;

import com.talbeto.quizbot.R;

import java.util.ArrayList;

public class Brand extends Soggetto {

    public String nome; // Nome del brand
    public String fondatore; // Nome del fondatore del brand
    public String anno; // Anno di fondazione del brand
    public String sede; // Sede del brand
    public String ceo; // Nome del CEO attuale
    public String industria; // Settore a cui appartiene il brand
    public String tip1; // Primo prodotto o settore di azione del brand
    public String tip2; //Secondo prodotto o settore di azione del brand
    /**
     * Kept for the whole life of the object because getParola, getDescrizione and getIndizi
     * resolve strings through it.
     */
    Context context;

    /**
     * Costruttore della classe
     */
    public Brand(int id, String fondatore, String annoF, String sede, String
                         ceo, String industria, String prod1, String prod2, Context context) {


        // The context must be stored before anything else, because getParola, getDescrizione and
        // getIndizi, all called below, read it and would see no context if this assignment moved
        // later.
        this.context = context;

        // id is assigned before nome because getParola builds its resource key from it; otherwise
        // the key would use whatever id held before this line.
        this.id = id;

        // nome and the inherited parola, set again at the end, receive the same looked-up string,
        // so the resource is resolved twice.
        this.nome = getParola();

        this.fondatore = fondatore;
        // The year stays a String, so it is shown exactly as given, with no parsing or range
        // check.
        anno = annoF;
        this.sede = sede;
        this.ceo = ceo;
        this.industria = industria;
        // prod1 and prod2 are stored as tip1 and tip2, which become clues 6 and 7 in getIndizi.
        tip1 = prod1;
        tip2 = prod2;

        // These inherited fields are filled once, in this order. getIndizi runs here, so the cards
        // reflect combinazioneIndizi as it stands during construction, and later changes to that
        // collection do not rebuild listaIndizi.
        immagine = getImmagine();
        listaIndizi = getIndizi();
        descrizione = getDescrizione();
        parola = getParola();

    }

    @Override
    public int setID() {
        // Despite the name, it only reports the id passed to the constructor and changes nothing.
        return id;
    }

    @Override
    public String getParola() {

        // Example: id 7 gives the key dom_brand_risposta_7, which Utility resolves with the
        // context; the brand's name therefore lives in resources, not among the getListaBrand
        // arguments.
        return Utility.getValoreDaChiaveRisorsaFile("dom_brand_risposta_" + String.valueOf(id), context);

    }

    @Override
    public tipoCategoria getTipoCategoria() {
        // Every Brand reports this same constant, whatever its id.
        return tipoCategoria.brand;
    }

    @Override
    public String getDescrizione() {

        // The same text also opens the category card that getIndizi places first.
        return context.getString(R.string.categoria_brand_descrizione);

    }

    @Override
    public ArrayList<CartaDossier> getIndizi() {

        String keyName;
        // This local shadows the inherited descrizione field, so inside this method the name means
        // the text of the card being built, not the subject description.
        String descrizione = "";
        String labelIndizio;
        String tipologiaIndizio;
        String ott_img = "";

        // The result holds one category card plus one card per entry in combinazioneIndizi, so
        // duplicate numbers there give duplicate cards.
        ArrayList<CartaDossier> listaIndizi = new ArrayList<>();


        // Carta natura categoria

        listaIndizi.add(new CartaDossier(context.getString(R.string.categoria_brand), context.getString(R.string.categoria_etichetta), context.getString(R.string.categoria_brand_descrizione) + " ("
                + context.getString(R.string.categoria_spiegazione_parola) + ")", "carta_ricompensa", ""));

        //Creo lista di indizi
        for (Integer indizio : combinazioneIndizi) {

            // Unboxing throws NullPointerException if combinazioneIndizi holds a null entry.
            int numeroIndizio = indizio;
            tipologiaIndizio = context.getString(R.string.carta_tipologia_indizio);
            // The per-card values are reset on each pass. A number outside 1 to 7 matches no case
            // and so yields a card with the clue-type title and an empty label, text, image and
            // key, rather than leftovers from the previous pass.
            keyName = "";
            labelIndizio = "";
            descrizione = "";
            ott_img = "";

            // Cases 1 to 7 map, in constructor argument order, to fondatore, anno, sede, ceo,
            // industria, tip1 and tip2; setNumIndizi reports the same count of 7.
            switch (numeroIndizio) {

                case 1:

                    // The card text is the upper-cased label, a colon and a space, then the field
                    // value.
                    descrizione = context.getString(R.string.dom_brand_eti_indizio_1).toUpperCase() + ": " + fondatore;
                    // keyName keeps the label in its original case, unlike the upper-cased copy in
                    // the text.
                    keyName = context.getString(R.string.dom_brand_eti_indizio_1);
                    // Passed as the card's tipo argument, so clue cards carry the clue-type string
                    // both as title and as tipo.
                    labelIndizio = context.getString(R.string.carta_tipologia_indizio);
                    // Every clue card uses the image name carta_consiglio, while the leading
                    // category card uses carta_ricompensa.
                    ott_img = "carta_consiglio";

                    break;

                case 2:

                    // Example: for brand 6 the year is "1976", so this card's text is the
                    // upper-cased year label followed by ": 1976".
                    descrizione = context.getString(R.string.dom_brand_eti_indizio_2).toUpperCase() + ": " + anno;
                    keyName = context.getString(R.string.dom_brand_eti_indizio_2);
                    labelIndizio = context.getString(R.string.carta_tipologia_indizio);
                    ott_img = "carta_consiglio";

                    break;

                case 3:

                    descrizione = context.getString(R.string.dom_brand_eti_indizio_3).toUpperCase() + ": " + sede;
                    keyName = context.getString(R.string.dom_brand_eti_indizio_3);
                    labelIndizio = context.getString(R.string.carta_tipologia_indizio);
                    ott_img = "carta_consiglio";

                    break;

                case 4:

                    descrizione = context.getString(R.string.dom_brand_eti_indizio_4).toUpperCase() + ": " + ceo;
                    keyName = context.getString(R.string.dom_brand_eti_indizio_4);
                    labelIndizio = context.getString(R.string.carta_tipologia_indizio);
                    ott_img = "carta_consiglio";

                    break;


                case 5:

                    descrizione = context.getString(R.string.dom_brand_eti_indizio_5).toUpperCase() + ": " + industria;
                    keyName = context.getString(R.string.dom_brand_eti_indizio_5);
                    labelIndizio = context.getString(R.string.carta_tipologia_indizio);
                    ott_img = "carta_consiglio";

                    break;


                case 6:

                    descrizione = context.getString(R.string.dom_brand_eti_indizio_6).toUpperCase() + ": " + tip1;
                    keyName = context.getString(R.string.dom_brand_eti_indizio_6);
                    labelIndizio = context.getString(R.string.carta_tipologia_indizio);
                    ott_img = "carta_consiglio";

                    break;

                case 7:

                    descrizione = context.getString(R.string.dom_brand_eti_indizio_7).toUpperCase() + ": " + tip2;
                    keyName = context.getString(R.string.dom_brand_eti_indizio_7);
                    labelIndizio = context.getString(R.string.carta_tipologia_indizio);
                    ott_img = "carta_consiglio";

                    break;

            }

            // Aggiungo indizio
            CartaDossier newIndizio = new CartaDossier(tipologiaIndizio, labelIndizio, descrizione, ott_img, keyName);
            // CartaDossier upper-cases its title, so the clue-type string appears upper-case;
            // labelIndizio goes into the tipo field and keyName into chiave.
            listaIndizi.add(newIndizio);

        }

        // Each call builds and returns a new list; the constructor stores the result in the
        // inherited listaIndizi.
        return listaIndizi;

    }

    /**
     * Each call creates fifty fresh Brand objects. Every constructor resolves resource strings and
     * builds its clue cards, so the context must be usable, and the cost is paid again on every
     * call.
     */
    public static ArrayList<Brand> getListaBrand(Context context) {

        ArrayList<Brand> theList = new ArrayList<>();

        // After the id, arguments follow constructor order: founder, year, headquarters, current
        // chief executive, industry, then two products or fields. The brand name is not passed; it
        // is looked up from the id.
        theList.add(new Brand(1, "Mark Zuckerberg", "2004", "Menlo Park (USA)", "Mark Zuckerberg",
                "Social media", "Eduardo Saverin", "social network", context));
        theList.add(new Brand(2, "Susan Wojcicki", "2005", "San Bruno (USA)",
                "Susan Wojcicki", "Social media", "Jawed Karim", "video-sharing", context));
        theList.add(new Brand(3, "Facebook", "2010", "Menlo Park (USA)",
                "Kevin Systrom", "Internet", "Kevin Systrom", "photo-sharing", context));
        theList.add(new Brand(4, "Larry Page", "1998", "Mountain View (USA)",
                "Sundar Pichai", "Internet", "Sergey Brin", "search engine", context));
        theList.add(new Brand(5, "Jack Dorsey", "2006", "San Francisco (USA)",
                "Jack Dorsey", "Internet", "tweet", "online news", context));
        theList.add(new Brand(6, "Steve Jobs", "1976", "Cupertino (USA)",
                "Tim Cook", "Computer hardware", "software", "mobile devices", context));
        theList.add(new Brand(7, "Jeff Bezos", "1994", "Seattle (USA)",
                "Jeff Bezos", "online shopping", "kindle", "Werner Vogels", context));
        theList.add(new Brand(8, "Walt Disney", "1923", "Burbank (USA)",
                "Bob Iger", "mass media entertainment", "Cartoon ", "Alice's Wonderland", context));

        // Ids run from 1 to 50 without gaps or repeats. Each id ties this row of facts to its
        // answer resource, so renumbering a row pairs these facts with a different answer.
        theList.add(new Brand(9, "Jan Koum", "2009", "Menlo Park (USA)",
                "Mark zuckerberg", "Messaging app", "text message", "mobile app", context));
        theList.add(new Brand(10, "Travis Kalanick", "2009", "San Francisco (USA)",
                "Dara Khosrowshahi", "Peer-to-peer ridesharing", "software", "mobile app", context));
        theList.add(new Brand(11, "Ben Silbermann", "2010", "San Francisco (USA)",
                "Ben Silbermann", "Visual discovery", "software", "mobile app", context));
        theList.add(new Brand(12, "Reed Hastings", "1997", "Los Gatos (USA)",
                "Reed Hastings", "Streaming on-demand media", "films and television", "streaming media", context));
        theList.add(new Brand(13, "Evan Spiegel", "2011", "Los Ageles (USA)",
                "Evan Spiegel", "Social media", "Bitmoji", "Zenly", context));
        theList.add(new Brand(14, "Michael Marks", "1884", "Leeds (UK)",
                "Archie Norman", "Retail", "clothing", "home products", context));
        theList.add(new Brand(15, "Paul Budnitz", "2014", "USA",
                "Paul Budnitz", "Social media", "Todd Berger", "social network", context));
        theList.add(new Brand(16, "Bill Gates", "1975", "Albuquerque (USA)",
                "Satya Nadella", "Computer software", "Windows", "Office", context));
        theList.add(new Brand(17, "Shen Wei", "2009", "Dongguan (China)",
                "Shen Wei", "Consumer electronics", "Smartphones", "Hifi", context));
        theList.add(new Brand(18, "Ken Howery", "1998", "San Jose (USA)",
                "Daniel Schulman", "Financial services", "Credit card", "Payment system", context));
        theList.add(new Brand(19, "John Warnock", "1982", "San Jose (USA)",
                "Shantanu Narayen", "Computer software", "Photoshop", "Flash", context));
        theList.add(new Brand(20, "Daniel Ek", "2008", "Luxembourg City",
                "Daniel Ek", "Streaming on-demand media", "Music", "mass media entertainment", context));
        theList.add(new Brand(21, "Bill Bowerman", "1964", "Washington County (USA)",
                "Mark Parker", "Sports equipment", "Athletic footwear", "clothing", context));
        theList.add(new Brand(22, "Ken Kutaragi", "1993", "Tokyo (Japan)",
                "John Kodera", "Video games industry", "Sony Interactive Entertainment", "console", context));
        theList.add(new Brand(23, "Karl Rapp", "1916", "Munich (German)",
                "Harald Krüger", "Automotive", "Luxury vehicle", "Motorcycle", context));
        theList.add(new Brand(24, "William S. Harley", "1903", "Milwaukee (USA)",
                "Matthew Levatich", "Automotive", "Arthur Davidson", "Motorcycle", context));
        theList.add(new Brand(25, "Fusajiro Yamauchi", "1889", "Kyoto (Japan)",
                "Shuntaro Furukawa", "Video games industry", "games", "console", context));
        theList.add(new Brand(26, "Jean-Luc Vaillant", "2009", "Mountain View (USA)",
                "Jeff Weiner", "Social media", "Job", "business", context));

        // Strings with accented or non-ASCII letters are used as written; getIndizi only appends
        // them after the label, and only the labels are upper-cased.
        theList.add(new Brand(27, "Kōnosuke Matsushita", "1918", "Kadoma (Japan)",
                "Kazuhiro Tsuga", "Electronics", "Home appliance", "television", context));
        theList.add(new Brand(28, "Lee Byung-chul", "1938", "Seoul (South Korea)",
                "Koh Dong Jin", "Electronics", "mobile devices", "television", context));
        theList.add(new Brand(29, "Alexander Ljung", "2007", "Berlin (Germany)",
                "Kerry Trainor", "Streaming on-demand media", "Music", "mass media entertainment", context));
        theList.add(new Brand(30, "John Reith", "1922", "London (UK)",
                "David Clementi", "mass media entertainment", "Broadcasting", "news", context));
        theList.add(new Brand(31, "Enzo Ferrari", "1939", "Modena (Italy)",
                "Louis Camilleri", "Automotive", "Maranello", "Formula One", context));
        theList.add(new Brand(32, "André Citroën", "1919", "Rueil-Malmaison (France)",
                "Linda Jackson", "Automotive", "C3", "C4", context));
        theList.add(new Brand(33, "Lever Brothers", "1955", "London (UK)",
                "Suzy Sammons", "Personal care", "soap", "deodorants", context));
        // Any of the seven text arguments may hold a value that is not a place or a person;
        // getIndizi prints each one verbatim after its label, whatever it is.
        theList.add(new Brand(34, "Linus Torvalds", "1991", "Internet",
                "Linus Torvalds", "Computer software", "OS System", "Community ", context));
        theList.add(new Brand(35, "David Karp", "2007", "New York (USA)",
                "David Karp", "Microblogging", "Internet", "social network", context));
        theList.add(new Brand(36, "Phil Spencer", "2001", "Microsoft Redmond campus (USA)",
                "Phil Spencer", "Video games industry", "Microsoft", "console", context));
        theList.add(new Brand(37, "Masaru Ibuka", "1946", "Tokyo (Japan)",
                "Kenichiro Yoshida", "Entertainment", "Video games industry", "console", context));
        theList.add(new Brand(38, "Karl Benz", "1926", "Stuttgart (Germany)",
                "Dieter Zetsche", "Automotive", "A-Class", "B-Class", context));
        theList.add(new Brand(39, "Robert Edward Turner", "1980", "Atlanta (USA)",
                "Jeff Zucker", "Entertainment", "pay-television", "24-hour news", context));
        theList.add(new Brand(40, "Pierre Omidyar", "1995", "San Jose (USA)",
                "Devin Wenig", "Internet", "online-auction", "online-shopping", context));
        theList.add(new Brand(41, "Takeshi Mitarai", "1937", "Tokyo (Japan)",
                "Fujio Mitarai", "Electronics", "Printers", "Digital Cameras", context));
        theList.add(new Brand(42, "Adolf Dassler", "1924", "Herzogenaurach (Germany)",
                "Kasper Rørsted", "Sports equipment", "Athletic footwear", "clothing", context));
        theList.add(new Brand(43, "Giovanni Agnelli", "1899", "Turin (Italy)",
                "Olivier François", "Automotive", "500", "Punto", context));
        theList.add(new Brand(44, "Gordon Moore", "1968", "Santa Clara (USA)",
                "Robert H. Swan", "Semiconductors", "Pentium", "i3,i5,i7", context));
        theList.add(new Brand(45, "Nicolas Hayek", "1983", "Biel (Switzerland)",
                "Nick Hayek Jr.", "Watchmaker", "Irony", "Sistem51", context));
        theList.add(new Brand(46, "Robert Greenberg", "1992", "Manhattan Beach (USA)",
                "Robert Greenberg", "Sports equipment", "shoes", "Footwear", context));
        theList.add(new Brand(47, "Jimmy Wales", "2001", "San Francisco (USA)",
                "Jimmy Wales", "encyclopedia", "internet", "Larry Sanger", context));
        theList.add(new Brand(48, "Hans Wilsdorf", "1905", "Geneva (Switzerland)",
                "Jean-Frederic Dufour", "Watchmaker", "DateJust", "Submariner", context));
        theList.add(new Brand(49, "Charles Lewis Tiffany", "1837", "New York (USA)",
                "Alessandro Bogliolo", "Retail", "luxury jewelry", "Bracelet", context));
        theList.add(new Brand(50, "Adriano Goldschmied", "1978", "Molvena (Italy)",
                "Marco Agnolin", "Retail", "Clothing", "Jeans", context));
        // The list is ordered by id, from 1 to 50.
        return theList;
    }

    @Override
    public String getImmagine() {
        // Same image name as the leading category card in getIndizi, and the value the constructor
        // stores in the inherited immagine field.
        return "carta_ricompensa";
    }

    @Override
    public int setNumIndizi() {
        // Matches the seven cases handled in getIndizi; a clue number above 7 would give a card
        // with empty text.
        return 7;
    }

    @Override
    public boolean setUsaCulturaLocale() {
        // The same constant for every brand, independent of id or context.
        return false;
    }


}
