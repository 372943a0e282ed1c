/*
 * Models an invented-character quiz subject whose answer, category label and sex label are looked
 * up from resource keys built from numeric ids. The constructor stores the raw clue values,
 * resolves the labels through the Context, and then builds the image name, the clue cards, the
 * description and the answer through the overridden getters. Those getters read instance fields,
 * so they only give full results once the fields they use are assigned. getIndizi turns each
 * number in the inherited combinazioneIndizi into one clue card after a fixed category card. The
 * static catalogue method creates the fifty built-in entries.
 */
package com.talbeto.quizbot.model.droid;

import android.content.Context;

import com.talbeto.quizbot.R;

import java.util.ArrayList;

public class PersonaggioInventato extends Soggetto {

    /**
     * Holds the same answer text as parola, since both are filled by getParola().
     */
    public String nome;
    /**
     * Kept after construction because every getter resolves its strings through it on each call.
     */
    Context context;
    public int indice_categoria;//1 Cinema, 2 Supereroi, 3 Letteratura 4 Cartoni
    public int indiceSesso;//1 = M, 2=F
    /**
     * Shown unchanged as the year clue, so any spaces in the literal appear in the card text.
     */
    public String anno;
    public String sesso;
    public String categoria;
    /**
     * tip_1 to tip_4 are shown verbatim after the clue label, with any leading or trailing
     * whitespace kept.
     */
    public String tip_1;
    public String tip_2;
    public String tip_3;
    public String tip_4;

    /**
     * Parameters arrive as tip_4, tip_3, anno, indiceSesso, tip_2, tip_1, not in clue order. For
     * catalogue entry 1, tip_1 is "American" and tip_4 is "Michael Douglas".
     */
    public PersonaggioInventato(int id, int indice_categoria, String tip_4, String tip_3, String anno,
                                int indiceSesso, String tip_2, String tip_1, Context context ) {

        // Must be assigned first, because getParola and both Utility lookups below dereference
        // context.
        this.context = context;
        this.id = id;
        // Runs after id is set on the line above, because the answer key is built from id.
        this.nome = getParola();
        this.indice_categoria = indice_categoria;
        this.indiceSesso = indiceSesso;
        this.anno = anno;
        // Builds the key from the sex index. For example, indiceSesso 2 gives
        // "dom_personaggioinventato_indizio_5_val_2". The indices are assigned just above, so this
        // lookup must stay after them.
        this.sesso = Utility.getValoreDaChiaveRisorsaFile("dom_personaggioinventato_indizio_5_val_" + String.valueOf(this.indiceSesso),this.context);
        // Same pattern for the category: indice_categoria 4 resolves the key ending
        // "indizio_1_val_4".
        this.categoria = Utility.getValoreDaChiaveRisorsaFile("dom_personaggioinventato_indizio_1_val_" + String.valueOf(this.indice_categoria),this.context);

        this.tip_1 = tip_1;
        this.tip_2 = tip_2;
        this.tip_3 = tip_3;
        this.tip_4 = tip_4;

        // These calls come last because getIndizi reads categoria, sesso, anno and all four tips.
        // If it ran earlier, those clues would show "null".
        this.immagine = getImmagine();
        this.listaIndizi = getIndizi();
        this.descrizione = getDescrizione();
        this.parola = getParola();

    }

    @Override
    public int setID() {
        // Returns the id passed to the constructor rather than assigning anything.
        return this.id;
    }

    @Override
    public int setNumIndizi() {
        // Seven matches the seven clue cases handled in getIndizi's switch.
        return 7;
    }

    @Override
    public String getParola() {
          // Resolves the answer on every call from the key "dom_personaggioinventato_risposta_"
          // plus id. For example, id 12 gives "dom_personaggioinventato_risposta_12".
          return Utility.getValoreDaChiaveRisorsaFile("dom_personaggioinventato_risposta_"+ String.valueOf(this.id),this.context);
    }

    @Override
    public tipoCategoria getTipoCategoria(){
        return tipoCategoria.personaggioinventato;
    }

    @Override
    public boolean setUsaCulturaLocale(){

        return false;
    }

    @Override
    public String getDescrizione() {

        // The same string opens the category card that getIndizi puts first.
        return context.getString(R.string.categoria_personaggioinventato_descrizione);
    }

    @Override
    public ArrayList<CartaDossier> getIndizi() {

        // Builds a new list on each call, so the constructor's listaIndizi is a snapshot taken at
        // construction time.
        ArrayList<CartaDossier> lista = new ArrayList<>();

        // The first card always describes the category itself and uses the same drawable name that
        // getImmagine returns. The result size is therefore one more than the length of
        // combinazioneIndizi.
        lista.add(new CartaDossier(context.getString(R.string.categoria_personaggioinventato),context.getString(R.string.categoria_etichetta),context.getString(R.string.categoria_personaggioinventato_descrizione) + " (" + context.getString(R.string.categoria_spiegazione_parola)+")","carta_supereroe",""));

        // Each element picks which stored value a card reveals, in the order given. Repeated
        // numbers produce repeated cards.
        for(int i : combinazioneIndizi) {

            // The title is the same resource for every clue card, so cards differ only in their
            // description and label.
            String titolo = context.getString(R.string.carta_tipologia_indizio);
            // These defaults stay empty when i is outside 1 to 7. Such a value still adds a card
            // with an empty type, description, image and label.
            String tipologiaIndizio = "";
            String descrizioneIndizio = "";
            String immagineIndizio = "";
            String etichettaIndizio = "";

            switch(i) {

                case 1:
                    tipologiaIndizio = context.getString(R.string.carta_tipologia_indizio);
                    // Formats the description as the upper-cased label, then ": ", then the value.
                    // toUpperCase() without arguments uses the default locale.
                    descrizioneIndizio = context.getString(R.string.dom_personaggioinventato_eti_indizio_1).toUpperCase() + ": " + categoria;
                    etichettaIndizio = context.getString(R.string.dom_personaggioinventato_eti_indizio_1);
                    immagineIndizio = "carta_consiglio";
                    break;

                case 2:
                    tipologiaIndizio = context.getString(R.string.carta_tipologia_indizio);
                    // Clue 2 reveals tip_1. The mapping is 1 category, 2 tip_1, 3 tip_2, 4 year, 5
                    // sex, 6 tip_3, 7 tip_4.
                    descrizioneIndizio = context.getString(R.string.dom_personaggioinventato_eti_indizio_2).toUpperCase() + ": " + tip_1;
                    etichettaIndizio = context.getString(R.string.dom_personaggioinventato_eti_indizio_2);
                    immagineIndizio = "carta_consiglio";
                    break;

                case 3:
                    tipologiaIndizio = context.getString(R.string.carta_tipologia_indizio);
                    descrizioneIndizio = context.getString(R.string.dom_personaggioinventato_eti_indizio_3).toUpperCase() + ": " + tip_2;
                    etichettaIndizio = context.getString(R.string.dom_personaggioinventato_eti_indizio_3);
                    immagineIndizio = "carta_consiglio";
                    break;

                case 4:
                    tipologiaIndizio = context.getString(R.string.carta_tipologia_indizio);
                    descrizioneIndizio = context.getString(R.string.dom_personaggioinventato_eti_indizio_4).toUpperCase() + ": " + anno;
                    etichettaIndizio = context.getString(R.string.dom_personaggioinventato_eti_indizio_4);
                    immagineIndizio = "carta_consiglio";
                    break;

                case 5:
                    tipologiaIndizio = context.getString(R.string.carta_tipologia_indizio);
                    // Uses the sex label resolved in the constructor, not the raw indiceSesso
                    // number.
                    descrizioneIndizio = context.getString(R.string.dom_personaggioinventato_eti_indizio_5).toUpperCase() + ": " + sesso;
                    etichettaIndizio = context.getString(R.string.dom_personaggioinventato_eti_indizio_5);
                    immagineIndizio = "carta_consiglio";
                    break;

                case 6:
                    tipologiaIndizio = context.getString(R.string.carta_tipologia_indizio);
                    descrizioneIndizio = context.getString(R.string.dom_personaggioinventato_eti_indizio_6).toUpperCase() + ": " + tip_3;
                    etichettaIndizio = context.getString(R.string.dom_personaggioinventato_eti_indizio_6);
                    immagineIndizio = "carta_consiglio";
                    break;

                case 7:
                    tipologiaIndizio = context.getString(R.string.carta_tipologia_indizio);
                    descrizioneIndizio = context.getString(R.string.dom_personaggioinventato_eti_indizio_7).toUpperCase() + ": " + tip_4;
                    etichettaIndizio = context.getString(R.string.dom_personaggioinventato_eti_indizio_7);
                    immagineIndizio = "carta_consiglio";
                    break;
            }

            // A card is added for every element, matched or not.
            lista.add(new CartaDossier(titolo,tipologiaIndizio,descrizioneIndizio,immagineIndizio,etichettaIndizio));
        }

        return lista;
    }

    @Override
    public String getImmagine() {
        //nome_immagine_in_drawable in minuscolo
        return "carta_supereroe";
    }


    /**
     * Builds fresh objects on each call, and every constructor does several resource lookups.
     */
    public static ArrayList<PersonaggioInventato> getListaPersonaggioInventato(Context context){

        // Ids run from 1 to 50 without gaps. Each id must have a matching
        // "dom_personaggioinventato_risposta_" resource for getParola to resolve an answer.
        ArrayList<PersonaggioInventato> lista = new ArrayList<PersonaggioInventato>();

        // Argument order per entry: id, category index (1 to 4), tip_4, tip_3, year, sex index (1
        // or 2), tip_2, tip_1, context.
        lista.add(new PersonaggioInventato(1,1, "Michael Douglas","Wall Street ","1987",1,"Oliver Stone","American",context));
        lista.add(new PersonaggioInventato(2,1 , "Charlie Chaplin","Mabel's Strange Predicament","1914",1,"Modern Times","Silent film",context));
        lista.add(new PersonaggioInventato(3,1 , "John Wayne","The Searchers","1956",1,"Alan Le May","Western",context));
        lista.add(new PersonaggioInventato(4,1 , "Robert De Niro","Taxi Driver","1976",1,"Taxi","Cowboy Killer",context));
        lista.add(new PersonaggioInventato(5,1 , "Katharine Hepburn","\u00a0Bringing Up Baby","1938",2,"Cliff Reid","Cary Grant",context));
        lista.add(new PersonaggioInventato(6,1 , "Sidney Poitier","In the Heat of the Night","1967",1,"Detective","American",context));
        lista.add(new PersonaggioInventato(7,1 , "Humphrey Bogart","\u00a0Casablanca","1942",1,"nightclub","American",context));
        lista.add(new PersonaggioInventato(8, 2, "Ben Affleck"," DC Comics","1939",1,"Bruce Wayne","Bob Kane",context));
        lista.add(new PersonaggioInventato(9,1 , "Judy Garland","\u00a0The Wizard of Oz","1939",2,"L. Frank Baum","Uncle Henry",context));
        lista.add(new PersonaggioInventato(10, 2, "Anne Hathaway"," DC Comics","1940",2,"Selina Kyle","Bob Kane",context));
        lista.add(new PersonaggioInventato(11,1 , "Anthony Hopkins","The Silence of the Lambs","1991",1,"Thomas Harris","Psychiatrist",context));
        lista.add(new PersonaggioInventato(12,1 , "Jack Nicholson","\u00a0One Flew Over the Cuckoo's Nest","1975",1,"Ken Kesey","Randle Patrick",context));
        lista.add(new PersonaggioInventato(13, 2, "Henry Cavill"," DC Comics","1938",1,"Clark Kent","Krypton",context));
        lista.add(new PersonaggioInventato(14, 2, "Mark Ruffalo","Marvel Comics","1962",1,"Stan Lee","The Avengers",context));
        lista.add(new PersonaggioInventato(15, 2, "Hugh Jackman","Marvel Comics","1974",1,"Logan","X-men",context));
        lista.add(new PersonaggioInventato(16,1 , "Andy Serkis","The Lord of the Rings","2001",1,"Hobbit","Sméagol",context));
        lista.add(new PersonaggioInventato(17, 2, "Chris Evans","Marvel Comics","1941",1,"Steve Rogers","The Avengers",context));
        lista.add(new PersonaggioInventato(18, 2, "Robert Downey Jr.","Marvel Comics","1963",1,"Tony Stark","The Avengers",context));
        lista.add(new PersonaggioInventato(19,1 , "Harrison Ford","Raiders of the Lost Ark","1981",1,"Dr. Henry Walton","George Lucas",context));
        lista.add(new PersonaggioInventato(20, 2, "Gal Gadot"," DC Comics","1941",2,"Princess Diana","Amazon",context));
        lista.add(new PersonaggioInventato(21, 2, "Chris Hemsworth","Marvel Comics","1962",1,"Stan Lee","Asgard",context));
        lista.add(new PersonaggioInventato(22, 2, "Charlie Cox","Marvel Comics","1964",1,"Stan Lee","Matt Murdock",context));
        lista.add(new PersonaggioInventato(23,4 , "Mel Blanc","Warner Bros.","1941",1,"yellow","Bob Clampett",context));
        lista.add(new PersonaggioInventato(24,4 , "Jim Cummings","Disney","1924",1,"Pooh Bear","A. A. Milne",context));
        lista.add(new PersonaggioInventato(25,1 , "Marlon Brando","The Godfather","1972",1,"Marlon Brando","Andolini",context));
        lista.add(new PersonaggioInventato(26,1 , "Clint Eastwood","The Good, the Bad, and the Ugly ","1966",1,"Ennio Morricone","Spaghetti Western film",context));
        lista.add(new PersonaggioInventato(27,4 , "Helen Kane","Dizzy Dishes","1930",2,"Max Fleischer","Talkartoons",context));
        lista.add(new PersonaggioInventato(28, 2, "Heath Ledger","Dc Comics","1940",1,"Bill Finger","Suicide Squad",context));
        lista.add(new PersonaggioInventato(29, 2, "Patrick Stewart","Marvel Comics","1963",1,"Charles Francis Xavier","X-men",context));
        lista.add(new PersonaggioInventato(30,1 , "Bruce Willis","Die Hard","1988",1,"Police Detective","Roderick Thorp",context));
        lista.add(new PersonaggioInventato(31,1 , "Julie Andrews","Mary Poppins","1964",2,"Walt Disney","Mr. Twigley",context));
        lista.add(new PersonaggioInventato(32,1 , "Samuel L. Jackson","\u00a0Pulp Fiction","1994",1,"Quentin Tarantino","Winnfield",context));
        lista.add(new PersonaggioInventato(33,1 , "Tom Hanks","Forrest Gump","1994",1,"Running","Winston Groom",context));
        lista.add(new PersonaggioInventato(34, 2, "Ryan Reynolds","Marvel Comics","1991",1,"Wade Winston Wilson","Rob Liefeld",context));
        lista.add(new PersonaggioInventato(35, 2, "Benedict Cumberbatch","Marvel Comics","1963",1,"Stan Lee","Sorcerer",context));
        lista.add(new PersonaggioInventato(36,1 , "Arnold Schwarzenegger","The Terminator ","1984",1,"James Cameron","T-800",context));
        lista.add(new PersonaggioInventato(37,4 , "Pinto Colvig","The Chain Gang","1930",1,"Dog","Walt Disney",context));
        lista.add(new PersonaggioInventato(38, 2, "Mel Blanc","Naughty but Mice","1906",1,"Cat","Friz Freleng",context));
        lista.add(new PersonaggioInventato(39, 2, "Ian McKellen","Marvel Comics","1963",1,"Stan Lee","X-men",context));
        lista.add(new PersonaggioInventato(40, 2, "Scarlett Johansson","Marvel Comics","1964",2,"Natasha Romanoff","The Avengers",context));
        // Category 4 entries still fill the same seven slots, so tip_4 here becomes clue 7, for
        // example "Springfield".
        lista.add(new PersonaggioInventato(41,4 , "Springfield","Matt Groening","1987",1,"Jay","Dan Castellaneta",context));
        lista.add(new PersonaggioInventato(42,4 , "Mel Blanc","Warner Bros. ","1937",1,"Porky's Duck Hunt","black",context));
        lista.add(new PersonaggioInventato(43,4 , "Clarence Nash","Walt Disney","1934",1,"The Wise Little Hen","white",context));
        lista.add(new PersonaggioInventato(44,4 , "American ","Lee Mendelson","1948",1,"Charles M. Schulz","Sally",context));
        lista.add(new PersonaggioInventato(45,4 , "Mel Blanc","Porky's Hare Hunt","1938",1,"Warner Bros. ","Rabbit",context));
        lista.add(new PersonaggioInventato(46,4 , "Floyd Gottfredson","Walt Disney","1928",1,"Steamboat Willie","Mouse",context));
        // Category 3 entries use index 3, which selects the "indizio_1_val_3" category label in
        // the constructor.
        lista.add(new PersonaggioInventato(47,3 , "Dr. Charles Bovary","French ","1856",2,"Emma Bovary","Gustave Flaubert",context));
        lista.add(new PersonaggioInventato(48,3 , "Richard Gere","Chrétien de Troyes","1530",1,"King Arthur","Round Table",context));
        lista.add(new PersonaggioInventato(49,3 , "The Lord of the Rings","JRR Tolkien's","1954",1,"Ian McKellen","Wizard",context));
        lista.add(new PersonaggioInventato(50,3 , "Benedict Cumberbatch","Arthur Conan Doyle","1891",1,"Detective","British",context));


        // Returns the list in insertion order, so position n holds the entry with id n+1.
        return lista;

    }



}
