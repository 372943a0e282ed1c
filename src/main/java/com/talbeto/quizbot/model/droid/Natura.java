/*
 * Models one nature quiz subject. Its answer word, its kind text and the labels on its clues are
 * read from string resources, with keys built from its id and its kind index. The constructor
 * stores the raw clue values first, then fills the inherited image, clue list, description and
 * answer fields by calling its own overridden getters; those getters read the stored values, so
 * the order matters. getIndizi turns the inherited combinazioneIndizi numbers into clue cards, and
 * each number picks which stored value a card shows. getListaNatura builds the 50 hard-coded
 * subjects, grouped by kind index 1 to 4.
 */
package com.talbeto.quizbot.model.droid;

import android.content.Context;

import com.talbeto.quizbot.R;

import java.util.ArrayList;

public class Natura extends Soggetto {

    /**
     * Every resource lookup in this class goes through this context, so it must be assigned before
     * any getter runs.
     */
    Context context;
    /**
     * Kind index, appended to resource keys to pick the kind text and the labels for clues 3 to 7;
     * getListaNatura uses the values 1 to 4.
     */
    public int indicetipo;

    /**
     * Resolved kind text, shown by clue number 1.
     */
    public String tipo;
    /**
     * Value shown by clue number 2.
     */
    public String nazioni;
    /**
     * tip_1 to tip_5 are the values shown by clue numbers 3 to 7 in that order; what each one
     * means depends on indicetipo, because its label comes from a resource keyed by the kind
     * index.
     */
    public String tip_1;
    public String tip_2;
    public String tip_3;
    public String tip_4;
    public String tip_5;

    /**
     * Filled by the same lookup as the inherited parola, so the two hold equal text.
     */
    public String nome;

    public Natura(int nID, int nindicetipo, String nnazioni, String ntip_1, String ntip_2, String ntip_3,
                  String ntip_4, String ntip_5, Context ncontext) {

        // Assigned first because getParola, called two lines below, reads the context and the id.
        context = ncontext;
        id = nID;
        nome = getParola();


        indicetipo = nindicetipo;
        nazioni = nnazioni;
        tip_1 = ntip_1;
        tip_2 = ntip_2;
        tip_3 = ntip_3;
        tip_4 = ntip_4;
        tip_5 = ntip_5;

        // The key ends with the kind index, so indicetipo 3 reads "dom_natura_indizio_1_val_3".
        tipo = Utility.getValoreDaChiaveRisorsaFile("dom_natura_indizio_1_val_" + String.valueOf(indicetipo), context);
        // These four calls come after the raw fields are set because getIndizi reads tipo, nazioni
        // and tip_1 to tip_5. It also reads combinazioneIndizi as it stands at this moment.
        immagine = getImmagine();
        listaIndizi = getIndizi();
        descrizione = getDescrizione();
        parola = getParola();
    }

    /**
     * Returns the stored id and changes nothing.
     */
    @Override
    public int setID() {
        return id;
    }

    @Override
    public String getParola() {
        // The key is built from the id, so id 12 reads "dom_natura_risposta_12".
        return Utility.getValoreDaChiaveRisorsaFile("dom_natura_risposta_" + String.valueOf(id), context);
    }

    @Override
    public tipoCategoria getTipoCategoria() {
        return tipoCategoria.natura;
    }

    @Override
    public String getDescrizione() {
        // The same text for every subject, whatever its id or kind.
        return context.getString(R.string.categoria_natura_descrizione);
    }

    @Override
    public ArrayList<CartaDossier> getIndizi() {
        // The category card is always added first. The result therefore holds
        // combinazioneIndizi.size() + 1 cards, and holds just the category card when that list is
        // empty.
        ArrayList<CartaDossier> indizi = new ArrayList<CartaDossier>();
        indizi.add(new CartaDossier(context.getString(R.string.categoria_natura),
                                            context.getString(R.string.categoria_etichetta),
                                            context.getString(R.string.categoria_natura_descrizione) + " (" + context.getString(R.string.categoria_spiegazione_parola) + ")",
                                            "carta_viaggio", ""));
        for (int i=0;i<combinazioneIndizi.size();i++) {
            // This local variable hides the field of the same name, so case 1 uses this.tipo to
            // reach the kind text.
            String tipo = context.getString(R.string.carta_tipologia_indizio);
            String tipologia="";
            String contenuto="";
            String immagine="";
            String etitag="";
            // Each number selects one clue. A number outside 1 to 7 matches no case, so its card
            // is still added but with empty tipologia, contenuto, immagine and etitag.
            switch (combinazioneIndizi.get(i)) {
                case 1:
                    tipologia = context.getString(R.string.carta_tipologia_indizio);
                    etitag = context.getString(R.string.dom_natura_eti_indizio_1);
                    // The label is upper-cased and joined to the value, giving "LABEL: value".
                    contenuto = context.getString(R.string.dom_natura_eti_indizio_1).toUpperCase() + ": " + this.tipo;
                    immagine = "carta_consiglio";
                    break;
                case 2:
                    tipologia = context.getString(R.string.carta_tipologia_indizio);
                    etitag = context.getString(R.string.dom_natura_eti_indizio_2);
                    contenuto = context.getString(R.string.dom_natura_eti_indizio_2).toUpperCase() + ": " + this.nazioni;
                    immagine = "carta_consiglio";
                    break;
                case 3:
                    tipologia = context.getString(R.string.carta_tipologia_indizio);
                    // For cases 3 to 7, etitag is the literal base key name, while the shown label
                    // is read from that key with the kind index appended. For example, indicetipo
                    // 2 in case 3 reads "dom_natura_eti_indizio_3_2" and appends tip_1.
                    etitag = "dom_natura_eti_indizio_3";
                    contenuto = Utility.getValoreDaChiaveRisorsaFile("dom_natura_eti_indizio_3_" + String.valueOf(indicetipo), context).toUpperCase() + ": " + this.tip_1;
                    immagine = "carta_consiglio";
                    break;
                case 4:
                    tipologia = context.getString(R.string.carta_tipologia_indizio);
                    etitag = "dom_natura_eti_indizio_4";
                    contenuto = Utility.getValoreDaChiaveRisorsaFile("dom_natura_eti_indizio_4_" + String.valueOf(indicetipo), context).toUpperCase() + ": " + this.tip_2;
                    immagine = "carta_consiglio";
                    break;
                case 5:
                    tipologia = context.getString(R.string.carta_tipologia_indizio);
                    etitag = "dom_natura_eti_indizio_5";
                    contenuto = Utility.getValoreDaChiaveRisorsaFile("dom_natura_eti_indizio_5_" + String.valueOf(indicetipo), context).toUpperCase() + ": " + this.tip_3;
                    immagine = "carta_consiglio";
                    break;
                case 6:
                    tipologia = context.getString(R.string.carta_tipologia_indizio);
                    etitag = "dom_natura_eti_indizio_6";
                    contenuto = Utility.getValoreDaChiaveRisorsaFile("dom_natura_eti_indizio_6_" + String.valueOf(indicetipo), context).toUpperCase() + ": " + this.tip_4;
                    immagine = "carta_consiglio";
                    break;
                case 7:
                    tipologia = context.getString(R.string.carta_tipologia_indizio);
                    etitag = "dom_natura_eti_indizio_7";
                    contenuto = Utility.getValoreDaChiaveRisorsaFile("dom_natura_eti_indizio_7_" + String.valueOf(indicetipo), context).toUpperCase() + ": " + this.tip_5;
                    immagine = "carta_consiglio";
                    break;
             }
            // Every card except the first uses the same local tipo text as its first argument.
            indizi.add(new CartaDossier(tipo, tipologia, contenuto, immagine, etitag));
        }

        return indizi;
    }

    /**
     * Builds fresh objects on every call, and each construction does several resource lookups. The
     * arguments are positional: id, kind index, nazioni, then tip_1 to tip_5. Ids run from 1 to
     * 50, and the kind index is 1 for ids 1 to 15, 2 for 16 to 30, 3 for 31 to 40 and 4 for 41 to
     * 50.
     */
    static public ArrayList<Natura> getListaNatura(Context context) {
        ArrayList<Natura> listaNatura = new ArrayList<>();
        //Fiumi
        listaNatura.add(new Natura(1,1, "Italy", "652 km", "74,000 km2", "Monte Viso", "Adriatic Sea",
                "Turin, Cremona, Piacenza, Ferrara", context));

        // Leading or trailing spaces inside these literals are kept as given and appear in the
        // clue text.
        listaNatura.add(new Natura(2,1, "Brazil, Colombia, Peru", "6992 km", "7,050,000 km2", "Rio Mantaro", "Atlantic Ocean",
                "Iquitos, Leticia, Tabatinga, Tefé, Itacoatiara, Macapá, Manaus", context));

        listaNatura.add(new Natura(3,1, "United States", "2320 km", "2,981,076 km2", "Lake Itasca", "Gulf of Mexico",
                "Saint Cloud, MN, Minneapolis, MN, St. Paul, MN, La Crosse, WI, Quad Cities, IA/IL, St. Louis, MO, Memphis, TN, Baton Rouge, LA, New Orleans, LA", context));

        listaNatura.add(new Natura(4,1, "Egypt, Sudan, South Sudan, Ethiopia, Uganda, Congo, Kenya, Tanzania, Rwanda, Burundi, Eritrea", "6853 km", "3,400,000 km2", "White Nile", "Mediterranean Sea",
                "Jinja, Juba, Khartoum, Cairo", context));

        listaNatura.add(new Natura(5,1, "China", "6357 km", "1,808,500 km2", "Jari Hill", "East China Sea",
                "Yibin, Luzhou, Chongqing, Yichang, Jingzhou, Yueyang, Wuhan, Jiujiang, Anqing, Tongling, Wuhu, Nanjing, Zhenjiang, Yangzhou, Nantong, Shanghai", context));

        listaNatura.add(new Natura(6,1, "Bangladesh, India", "2525 km", "1,080,000 km2", " Gangotri Glacier, Satopanth Glacier, Khatling Glacier", "Ganges Delta",
                "Rishikesh, Haridwar, Kannauj, Kanpur, Raebareli, Fatehpur, Allahabad, Varanasi, Buxar, Patna, Munger, Farakka, Murshidabad, Plassey, Nabadwip Mayapur, Kolkata", context));

        listaNatura.add(new Natura(7,1, "China, Myanmar, Laos, Thailand, Cambodia, Vietnam", "4350 km", "795,000 km2", "Lasagongma Spring", " Mekong Delta",
                "Nam Khan, Tha, Nam Ou", context));

        listaNatura.add(new Natura(8,1, "Germany, Austria, Slovakia, Hungary, Croatia, Serbia, Bulgaria, Romania, Moldova, Ukraine", "2850 km", "801,463 km2", "Breg", " Danube Delta",
                "Ulm, Ingolstadt, Regensburg, Linz, Vienna, Bratislava, Győr, Budapest, Dunaújváros, Vukovar, Novi Sad, Zemun, Belgrade, Pančevo, Smederevo, Drobeta Turnu-Severin", context));

        listaNatura.add(new Natura(9,1, "United States, Canada", "2000 km", "668,000 km2", "Columbia Lake", "Pacific Ocean",
                "Revelstoke, BC, Wenatchee, WA, East Wenatchee, WA, Tri-Cities, WA, The Dalles, OR, Hood River, OR, Portland, OR, Vancouver, WA, Longview, WA, Astoria, OR", context));

        listaNatura.add(new Natura(10,1, "Switzerland, Liechtenstein, Austria, Germany, France, Netherlands", "1230 km", "185,000 km2", "Rein Anteriur/Vorderrhein", "North Sea",
                "Central and Western Europe", context));

        listaNatura.add(new Natura(11,1, "Colombia, Venezuela, South America", "2140 km", "80,000 km2", "Cerro Delgado-Chalbaud, Parima Mountains, Venezuela", "Delta Amacuro",
                "Ciudad Guayana, Venezuela", context));

        listaNatura.add(new Natura(12,1, "Russia", "3530 km", "1,380,000 km2", "Valdai Hills, Tver Oblast", "Caspian Sea",
                "Tver, Yaroslavl, Nizhny Novgorod, Kazan, Ulyanovsk, Samara, Saratov, Volgograd, Astrakhan", context));

        listaNatura.add(new Natura(13,1, "Austria, Slovenia, Croatia, Hungary", "464 km", "13,800 km2 ", "High Tauern", "Drava",
                "Graz , Leibnitz", context));

        listaNatura.add(new Natura(14,1, "France", "777 km", "79,000 km2", "Rouen", "English channel",
                "Paris", context));

        listaNatura.add(new Natura(15,1, "England", "346 km", "12,935 km2", "Thames Head", "Thames Estuary",
                " Cricklade, Lechlade, Oxford, Abingdon, Wallingford, Reading, Henley-on-Thames, Marlow, Maidenhead, Windsor, Staines-upon-Thames, Walton-on-Thames, Kingston upon Thames, Teddington, Westminster, London", context));

        //Montagne
        listaNatura.add(new Natura(16,2, "Himalayas", "8848 m", "Asia", "Nepal", "1953", "Edmund Hillary", context));

        // Kind 2 entries start here, so their tip labels come from the keys ending in "_2".
        listaNatura.add(new Natura(17,2, "France", "4808 m", "Europe", "Italy", "1786", "Jacques Balmat", context));

        listaNatura.add(new Natura(18,2, "Tanzania", "5895 m", "Africa", "Kilimanjaro Region", "1889", "Hans Meyer", context));

        listaNatura.add(new Natura(19,2, "Pakistan/China", "8611 m", "Asia", "Chhogori", "1954", "Lino Lacedelli", context));

        listaNatura.add(new Natura(20,2, "Alps", "4478 m", "Europe", "Switzerland/Italy", "1864", "Edward Whymper", context));

        listaNatura.add(new Natura(21,2, "Honshu Island", "3776 m", "Asia", "Japan", "663", "En no Gyōja", context));

        listaNatura.add(new Natura(22,2, "Greece", "2918 m", "Europe", "Gulf of Salonika", "1913", "Frédéric Boissonnas", context));

        listaNatura.add(new Natura(23,2, "Alaska", "6190 m", "North America", "United States", "1913", "Hudson Stuck", context));

        listaNatura.add(new Natura(24,2, "Patagonia", "3359 m", "South America", "Argentina/Chile", "1952", "Lionel Terray", context));

        listaNatura.add(new Natura(25,2, "China", "8516 m", "Asia", "NEpal", "1956", "Fritz Luchsinger", context));

        listaNatura.add(new Natura(26,2, "Himalayas", "8091 m", "Asia", "Nepal", "1950", "Maurice Herzog", context));

        listaNatura.add(new Natura(27,2, "Pakistan", "8126 m", "Asia", "Himalayas", "1953", "Hermann Buhl", context));

        listaNatura.add(new Natura(28,2, "New Zealand", "3724 m", "Australia", "Mount Cook", "1894", "Tom Fyfe", context));

        listaNatura.add(new Natura(29,2, "Russia", "5642 m", "Asia", "Caucasus Mountains", "1874", "Florence Crauford Grove", context));

        listaNatura.add(new Natura(30,2, "Yosemite National Park", "2037 m", "North America", "United States", "1957" ,"Warren Harding", context));

        //Cascate
        listaNatura.add(new Natura(31,3, "Canada", "51 m", "North America", "Niagara River", "Ontario", "2,400 m3/s", context));

        // Kind 3 entries keep the same positional order; only the resource labels change with the
        // kind index.
        listaNatura.add(new Natura(32,3, "Brazil", "82 m", "South America", "Iguazu River", " Argentina", "1,756 m3/s", context));

        listaNatura.add(new Natura(33,3, "Venezuela", "979 m", "South America", "highest waterfall in the World", "Jimmie Angel", "Salto Angel", context));

        listaNatura.add(new Natura(34,3, "Zambezi River", "108 m", "Africa", "1088 m3/s", "Zambia", "Zimbabwe", context));

        listaNatura.add(new Natura(35,3, "Iceland", "32 m", "Europe", "140 m3/s", "Sigríður Tómasdóttir", "Hvítá ",  context));

        listaNatura.add(new Natura(36,3, "Ahwahneechee Legend", "739 m", "North America", " Yosemite Valley", "Yosemite National Park", "California, U.S." , context));

        listaNatura.add(new Natura(37,3, "Guyana", "226 m", "South America", "Potaro River", "Pacaraima Mountains", "Kaieteur National Park", context));

        listaNatura.add(new Natura(38,3, "India", "253 m", "Asia", "Sagara", "Shimoga", "Western Ghats", context));

        listaNatura.add(new Natura(39,3, "New Zealand", "248 m", "Australia", "Lake Quill", "Quintin Public Shelter", "Milford Track", context));

        listaNatura.add(new Natura(40,3, "Iceland", "44 m", "Europe", "Vatnajökull National Park", "193 m³/s", "Jökulsá á Fjöllum", context));

        //Laghi
        listaNatura.add(new Natura(41,4, "Russia", "31 km²", "Asia", "Siberia", " 1,642 m ", "Great Baikal Trail", context));

        // Kind 4 entries use the labels keyed with "_4".
        listaNatura.add(new Natura(42,4, "Ireland", "392 km²", "Europe", "British Isles",
                "Blackwater, Moyola River, Ballinderry River, River Main","Upper Bann, Six Mile Water, Glenavy River, Crumlin River", context));

        // Here tip_5 is empty, so clue number 7 for this subject shows only its label followed by
        // ": ".
        listaNatura.add(new Natura(43,4, "Philippines", "5 km²", "Asia", "Botolan, San Marcelino",
                "Bucao River; other smaller rivers and creeks", "", context));

        listaNatura.add(new Natura(44,4, " Tanzania", "32 km²", "Africa", "Congo", "Burundi", "Zambia", context));

        listaNatura.add(new Natura(45,4, "North America", "82 km²", "North America", " Great Lakes", "St. Marys River",
                "Thunder Bay, Ontario, Duluth, Minnesota, Sault Ste.Marie, Ontario, Marquette, Michigan, Superior, Wisconsin, Sault Ste.Marie, Michigan", context));

        listaNatura.add(new Natura(46,4, "Scotland", "71 km²", "Europe", "Endrick Water, Fruin Water, River Falloch", " River Leven", " Balloch, Ardlui, Balmaha, Luss, Rowardennan, Tarbet", context));

        listaNatura.add(new Natura(47,4, "Africa", "184 km²", "Africa", "White Nile", "Kagera River", "Tanzania, Uganda, Kenya", context));

        listaNatura.add(new Natura(48,4, "Scotland", "54 km²", "Europe", "Scottish Highlands", "River Ness", "Monster", context));

        listaNatura.add(new Natura(49,4, "Canada", "27 km²", "North America", "Hay River", "Mackenzie River",
                "Yellowknife, Hay River, Behchokǫ̀, Fort Resolution, Łutselk'e, Hay River Reserve, Dettah, Ndilǫ", context));

        listaNatura.add(new Natura(50,4, "Peru, Bolivia", "9 km²", "South America", "Desaguadero River", "Andes", "Copacabana, Bolivia, Puno, Peru", context));
        // The list follows insertion order, which matches ascending id.
        return listaNatura;
    }

    @Override
    public String getImmagine() {
        // The same image name as the category card built first in getIndizi.
        return "carta_viaggio";
    }

    @Override
    public int setNumIndizi() {
        // Seven matches the seven clue numbers the switch in getIndizi handles, 1 to 7.
        return 7;
    }

    @Override
    public boolean setUsaCulturaLocale() {
        // A constant false for every subject.
        return false;
    }

}
