/*
 * Defines the country subject card: each instance takes raw country facts as strings, formats
 * area, population, religion and dialling prefix with localized resource text, and then builds its
 * answer word, description, image name and clue cards from them. The constructor must assign
 * context and id before anything else, because getParola and every text lookup read them.
 * getIndizi turns the facts into one category card plus one clue card per entry of the inherited
 * combinazioneIndizi. getListaNazione produces the fixed catalogue of fifty countries that Partita
 * pools with the other categories.
 */
package com.talbeto.quizbot.model.droid;

import android.content.Context;

import com.talbeto.quizbot.R;

import java.util.ArrayList;

public class Nazione extends Soggetto {
    /**
     * Stored with a leading space and plus sign added by the constructor, e.g. "39" becomes "
     * +39"; the raw digits are not kept.
     */
    public String prefisso;
    /**
     * Kept for the card's lifetime because getParola, getDescrizione and getIndizi all read string
     * resources through it.
     */
    Context context;
    /**
     * Filled by the same lookup as the inherited parola, keyed by id, so both hold the same answer
     * text.
     */
    public String nome;
    public String capitale;
    public String confini;
    /**
     * Area figure followed by a space and the dom_eti_km2 label, e.g. "301340" gives "301340 "
     * plus that label.
     */
    public String area;
    /**
     * Population figure exactly as passed, comma decimals included (e.g. "3,6"), followed by a
     * space and the dom_eti_milioni label.
     */
    public String abitanti;
    public String linguaggi;
    /**
     * Holds the localized text chosen by the religion index, not the index itself.
     */
    public String religione;
    public String timeZone;

    /**
     * All figures arrive as display strings and are only concatenated, never parsed, so values
     * such as "5,7" or "UTC+2,+12" pass through unchanged. indiceReligione selects a resource key
     * rather than being shown.
     */
    public Nazione(int id, String capitale, String confini, String superficie, String abitanti_milioni,String linguaggi,int indiceReligione, String prefisso, String timeZone,Context context) {
        this.context = context;
        this.id = id;
        this.nome = getParola();
        this.capitale = capitale;
        this.confini = confini;
        this.area = superficie+" "+this.context.getString(R.string.dom_eti_km2);
        this.abitanti = abitanti_milioni+" "+this.context.getString(R.string.dom_eti_milioni);
        this.linguaggi = linguaggi;
        // The key is built by suffixing the index, e.g. indiceReligione 2 looks up
        // dom_nazione_indizio_6_val_2; the 6 matches the sixth clue case, which displays this
        // value.
        this.religione = Utility.getValoreDaChiaveRisorsaFile("dom_nazione_indizio_6_val_"+String.valueOf(indiceReligione),this.context);
        this.prefisso = " +"+prefisso;
        this.timeZone = timeZone;

        //redazione della carta
        this.immagine = getImmagine();
        // The deck is built once here from the current field values; later changes to the public
        // fields do not update it.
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
        return Utility.getValoreDaChiaveRisorsaFile("dom_nazione_risposta_"+String.valueOf(this.id),this.context);
    }

    @Override
    public tipoCategoria getTipoCategoria() {
        return tipoCategoria.nazione;
    }

    @Override
    public boolean setUsaCulturaLocale() {
        return true;
    }

    @Override
    public int setNumIndizi() {
        return 8;
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.categoria_nazione_descrizione);
    }

    @Override
    public String getImmagine() {
        return "carta_viaggio";
    }

    @Override
    public ArrayList<CartaDossier> getIndizi() {
        ArrayList<CartaDossier> indizi=new ArrayList<>();
        indizi.add(new CartaDossier(context.getString(R.string.categoria_nazione),context.getString(R.string.categoria_etichetta),context.getString(R.string.categoria_nazione_descrizione)+" ("+context.getString(R.string.categoria_spiegazione_parola)+")","carta_viaggio",""));
        // Repeated indices produce repeated cards. An index outside 1 to 8 matches no case, so its
        // card is still added, with empty text, image and word.
        for (int indice:combinazioneIndizi) {
            String tipoCarta = "";
            String testo = "";
            String immagine = "";
            String parola = "";
            switch (indice) {
                case 1: {
                    tipoCarta = context.getString(R.string.carta_tipologia_indizio);
                    // toUpperCase without a locale follows the device default, so the label's
                    // casing depends on that locale; parola keeps the label in its resource
                    // casing.
                    testo = context.getString(R.string.dom_nazione_eti_indizio_1).toUpperCase()+": "+ capitale;
                    immagine = "carta_consiglio";
                    parola = context.getString(R.string.dom_nazione_eti_indizio_1);
                    break;
                }
                case 2: {
                    tipoCarta = context.getString(R.string.carta_tipologia_indizio);
                    testo = context.getString(R.string.dom_nazione_eti_indizio_2).toUpperCase()+": "+ confini;
                    immagine = "carta_consiglio";
                    parola = context.getString(R.string.dom_nazione_eti_indizio_2);
                    break;
                }
                case 3: {
                    tipoCarta = context.getString(R.string.carta_tipologia_indizio);
                    testo = context.getString(R.string.dom_nazione_eti_indizio_3).toUpperCase()+": "+ area;
                    immagine = "carta_consiglio";
                    parola = context.getString(R.string.dom_nazione_eti_indizio_3);
                    break;
                }
                case 4: {
                    tipoCarta = context.getString(R.string.carta_tipologia_indizio);
                    testo = context.getString(R.string.dom_nazione_eti_indizio_4).toUpperCase()+": "+ abitanti;
                    immagine = "carta_consiglio";
                    parola = context.getString(R.string.dom_nazione_eti_indizio_4);
                    break;
                }
                case 5: {
                    tipoCarta = context.getString(R.string.carta_tipologia_indizio);
                    testo = context.getString(R.string.dom_nazione_eti_indizio_5).toUpperCase()+": "+ linguaggi;
                    immagine = "carta_consiglio";
                    parola = context.getString(R.string.dom_nazione_eti_indizio_5);
                    break;
                }
                case 6: {
                    tipoCarta = context.getString(R.string.carta_tipologia_indizio);
                    testo = context.getString(R.string.dom_nazione_eti_indizio_6).toUpperCase()+": "+ religione;
                    immagine = "carta_consiglio";
                    parola = context.getString(R.string.dom_nazione_eti_indizio_6);
                    break;
                }
                case 7: {
                    tipoCarta = context.getString(R.string.carta_tipologia_indizio);
                    // prefisso already begins with a space, so this text reads the label, a colon,
                    // two spaces and then the plus sign, e.g. ":  +39".
                    testo = context.getString(R.string.dom_nazione_eti_indizio_7).toUpperCase()+": "+ prefisso;
                    immagine = "carta_consiglio";
                    parola = context.getString(R.string.dom_nazione_eti_indizio_7);
                    break;
                }
                case 8: {
                    tipoCarta = context.getString(R.string.carta_tipologia_indizio);
                    testo = context.getString(R.string.dom_nazione_eti_indizio_8).toUpperCase()+": "+ timeZone;
                    immagine = "carta_consiglio";
                    parola = context.getString(R.string.dom_nazione_eti_indizio_8);
                    break;
                }
            }
            // The first argument is always the clue-type resource, so it equals tipoCarta for
            // indices 1 to 8 and differs only when no case matched and tipoCarta stayed empty.
            CartaDossier carta= new CartaDossier(context.getString(R.string.carta_tipologia_indizio),tipoCarta,testo,immagine,parola);
            indizi.add(carta);
        }
        return indizi;
    }

    /**
     * Builds fifty countries with ids 1 to 50, each constructed at once, so all resource lookups
     * happen here and need a usable context. The id alone picks the answer text, e.g. id 30 reads
     * dom_nazione_risposta_30, so ids must stay aligned with those resource keys when entries are
     * added or reordered.
     */
    public static ArrayList<Nazione> getListaNazione(Context context) {
        ArrayList<Nazione> listaNazione = new ArrayList<>();
        // Arguments in order: id, capital, neighbours, area, population, languages, religion
        // index, dialling code without plus, and time zone text.
        listaNazione.add(new Nazione(1,"Kabul","Pakistan, Iran, Turkmenistan, Uzbekistan, Tajikistan ","647500","31","Persian, Pashto, Turkic",2,"93","UTC+4.5",context));
        listaNazione.add(new Nazione(2,"Tirana"," Greece, the Republic of Macedonia, Kosovo, Montenegro.","28748","3,6","Albanian",2,"355","UTC +1",context));
        listaNazione.add(new Nazione(3,"Algeri"," Morocco, Tunisia, Libya, Niger, Mali, Mauritania, Western Sahara","2381741","40"," Arabic, Tamazight ",2,"213","UTC+1",context));
        listaNazione.add(new Nazione(4,"Buenos Aires","Bolivia, Brazil, Chile, Paraguay,  Uruguay","2780400","43","Spanish",1,"54","UTC-3",context));
        // Island countries pass the literal "Isle" as their neighbours text instead of a list.
        listaNazione.add(new Nazione(5,"Canberra","Isle","7692024","25","English",1,"61","UTC+8",context));
        listaNazione.add(new Nazione(6,"Vienna","Czech Republic, Germany, Hungary, Italy, Liechtenstein, Slovakia, Slovenia,  Switzerland","83879","8,8","German",1,"43","UTC+1",context));
        listaNazione.add(new Nazione(7,"Dhaka","India and Myanmar","147570","163","Bengali",2,"880","UTC+6",context));
        listaNazione.add(new Nazione(8,"Brussels","France, Germany, Luxembourg, Netherlands","30528","11","Dutch",1,"32","UTC+1",context));
        listaNazione.add(new Nazione(9,"Sucre","Brazil, Paraguay, Argentina, Chile, Peru","1098581","11","Spanish",1,"591","UTC-4",context));
        listaNazione.add(new Nazione(10,"Brasília","Argentina, Bolivia, Colombia, French Guyana, Guyana, Paraguay, Peru, Suriname, Uruguay, Venezuela","8515767","210","Portuguese",1,"55","UTC-2",context));
        listaNazione.add(new Nazione(11,"Sofia"," Romania, Serbia, Republic of Macedonia, Greece, Turkey","110993","7","Bulgarians",1,"359","UTC+2",context));
        // Ids 12 and 50 share the prefix "1", so the dialling clue alone does not single out
        // either country.
        listaNazione.add(new Nazione(12,"Ottawa","Alaska, United States","9984670","37","English, French",1,"1","UTC-3,-8",context));
        listaNazione.add(new Nazione(13,"Santiago","Peru, Bolivia, Argentina","756096","18","Spanish",1,"56","UTC-3,-5",context));
        listaNazione.add(new Nazione(14,"Peking","North Korea, Russia, Mongolia, Kazakhstan, Kyrgyzstan, Tajikistan, Afghanistan, Pakistan, India, Nepal, Bhutan, Myanmar, Laos, Vietnam","9596961","1403","Chinese",5,"86","UTC+8",context));
        listaNazione.add(new Nazione(15, "Bogotá", "Panama, Venezuela, Brazil, Ecuador, Peru", "1141748", "50", "Spanish", 1, "57", "UtC-5", context));
        listaNazione.add(new Nazione(16,"Zagreb","Bosnia, Herzegovina, Hungary, Montenegro, Serbia, Slovenia","56594","4","Croatian",1,"385","UTC+1",context));
        listaNazione.add(new Nazione(17,"Havana","Isle","109884","11","Spanish",1,"53","UTC-5",context));
        listaNazione.add(new Nazione(18,"Copenhagen","Germany","42933","5,7","Danish",1,"45","UTC+1",context));
        listaNazione.add(new Nazione(19,"Cairo","Palestinian territories (Gaza Strip), Israel, Libya, Sudan","1010408","94","Arabic",2,"20","UTC+2",context));
        listaNazione.add(new Nazione(20,"Helsinki","Sweden, Norway, Russia","338424","5,5","Finnish",1,"358","UTC+2",context));
        listaNazione.add(new Nazione(21,"Paris","Belgium, Luxembourg, Germany, Switzerland, Italy, Monaco, Spain","640679","67","French",1,"33","UTC+1",context));
        listaNazione.add(new Nazione(22,"Berlin","Denmark, Poland, Czech Republic, Switzerland, Austria, France, Belgium, Luxembourg, Netherlands","357386","82","German",1,"49","UTC+1",context));
        listaNazione.add(new Nazione(23,"Athens"," Albania, Bulgaria, Turkey, Republic of Macedonia","131957","10,7","Greek",1,"30","UTC+2",context));
        listaNazione.add(new Nazione(24,"Budapest","Slovakia, Ukraine, Austria, Romania, Serbia, Croatia, Slovenia","93030","9,8","Hungarian",1,"36","UTC+1",context));
        listaNazione.add(new Nazione(25,"Reykjavík","Isle","102775","0,3","Icelandic",1,"354","UTC+0",context));
        listaNazione.add(new Nazione(26,"New Delhi","Bangladesh, China, Pakistan, Nepal, Myanmar, Bhutan, Afghanistan","3287263","1324","Hindi, English",3,"91","UTC+5",context));
        listaNazione.add(new Nazione(27,"Baghdad","Turkey, Iran, Syria, Jordan, Saudi Arabia, Kuwait","437072","37","Arabic",2,"964","UTC+3",context));
        listaNazione.add(new Nazione(28,"Dublin","Isle","70273","4,9","Irish, English",1,"353","UTC+0",context));
        // The religion indices in use are 1, 2, 3, 5, 7 and 8; each is looked up as a
        // dom_nazione_indizio_6_val_ key.
        listaNazione.add(new Nazione(29,"Jerusalem","Lebanon, Syria, Jordan, Gaza Strip, Egypt","20770","8,9","Hebrew",8,"972","UTC+2",context));
        listaNazione.add(new Nazione(30,"Rome","France, Switzerland, Austria, Slovenia, San Marino, Vatican City","301340","60","Italian",1,"39","UTC+1",context));
        listaNazione.add(new Nazione(31,"Tokyo","Isle","377973","127","Japanese",7,"81","UTC+9",context));
        listaNazione.add(new Nazione(32,"Skopje","Kosovo, Serbia, Bulgaria, Greece, Albania","25713","2,1","Macedonian",1,"389","UTC+1",context));
        listaNazione.add(new Nazione(33,"Antananarivo","Isle","587041","24","Malagasy, French",1,"261","UTC+3",context));
        listaNazione.add(new Nazione(34,"Mexico City","United States, Guatemala, Belize","1972550","123","Spanish",1,"52","UTC-8,-5",context));
        listaNazione.add(new Nazione(35,"Ulaanbaatar","Russia, Kazakhstan, China","1566000","3","Mongolian",5,"976","UTC+7,+8",context));
        listaNazione.add(new Nazione(36,"Rabat","Algeria, Western Sahara","710850","35,7","Arabic",2,"212","UTC+0",context));
        listaNazione.add(new Nazione(37,"Oslo","Sweden, Finland, Russia","385203","5,2","Norwegian",1,"47","UTC+1",context));
        listaNazione.add(new Nazione(38,"Asunción","Bolivia, Brazil, Argentina","406752","7","Spanish",1,"595","UTC-4",context));
        listaNazione.add(new Nazione(39,"Warsaw","Germany, Czech Republic, Slovakia, Ukraine, Belarus, Lithuania, Russia ","312196","38,4","Polish",1,"48","UTC+1",context));
        listaNazione.add(new Nazione(40,"Lisbon","Spain","92212","10,2","Portuguese",1,"351","UTC+0",context));
        listaNazione.add(new Nazione(41,"Moscow","Norway, Finland, Estonia, Latvia, Lithuania, Poland, Belarus, Ukraine, Georgia, Azerbaijan, Kazakhstan, Mongolia, North Korea, China","17098246","144","Russian",1,"7","UTC+2,+12",context));
        listaNazione.add(new Nazione(42,"Dakar","The Gambia, Guinea, Guinea-Bissau, Mali, Mauritania","196712","15","French",2,"221","UTC+0",context));
        listaNazione.add(new Nazione(43,"Belgrade","Montenegro, Crotia, Bosnia and Herzegovina, Albania, Macedonia, Bulgaria, Romania, Hungary","88361","7","Serbian",1,"381","UTC+1",context));
        listaNazione.add(new Nazione(44,"Madrid","Andorra, Portugal, France","505990","47","Spanish",1,"34","UTC+0,-1",context));
        listaNazione.add(new Nazione(45,"Khartoum"," Egypt, Eritrea, Ethiopia, South Sudan, Central African Republic, Chad, Libya","1886067","40","Arabic",2,"249","UTC+2",context));
        listaNazione.add(new Nazione(46,"Stockholm","Norway, Finland","450295","10","Swedish",1,"46","UTC+1",context));
        listaNazione.add(new Nazione(47,"Bern","Austria, Liechtenstein, France, Italy, Germany","41285","8,4","German",1,"41","UTC+1",context));
        listaNazione.add(new Nazione(48,"Bangkok","Cambodia, Laos, Malaysia, Myanmar","513120","69","Thai",5,"66","UTC+7",context));
        listaNazione.add(new Nazione(49,"Ankara","Greece, Bulgaria, Georgia, Armenia, Nakhchivan, Iran, Iraq,  Syria","783356","80","Turkish",2,"90","UTC+3",context));
        listaNazione.add(new Nazione(50,"Washington","Canada, Mexico","3796742","325","English",1,"1","UTC-4,-12",context));

        // Each call returns a new list of newly built objects, so callers may modify it freely.
        return listaNazione;
    }
}
