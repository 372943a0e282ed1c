/*
 * Holds one city quiz subject. The constructor takes the clue facts, reads the answer word from a
 * string resource keyed by id, and builds the deck of clue cards shown to the player. getIndizi
 * turns each code in the inherited combinazioneIndizi into a CartaDossier. Each card's text is a
 * localized, upper-cased label followed by one field's value, and the deck starts with a picture
 * card. getListaCitta creates all fifty subjects. The Context passed in is kept and used for every
 * resource lookup, including those run inside the constructor.
 */
package com.talbeto.quizbot.model.droid;

import android.content.Context;

import com.talbeto.quizbot.R;

import java.util.ArrayList;

public class Citta extends Soggetto {
	public String nome;
	public String nazione;
	/**
	 * Population as text, with the localized millions label already appended by the constructor.
	 */
	public String abitanti; 
	public String lingua; 
	public String place1; 
	public String place2; 
	public String place3; 
	public String timeZone; 
	public String anno;

	/**
	 * Kept for resource lookups, and it must be set before any getter runs, since each of them
	 * reads it.
	 */
	Context context;
	
	/**
	 * Order matters here. context and id are assigned first because getParola needs both to build
	 * its key. The clue fields are assigned before getIndizi so the cards read their values
	 * instead of null.
	 */
	public Citta(int id, String nazione,
			String anno, String abitanti, String lingua, String place1,
			String place2, String place3, String timeZone, Context context) {
		super();
		this.context = context;
		this.id = id;
		// nome and parola, set again below, both come from the same resource lookup, so they hold
		// the same answer.
		this.nome =  getParola();
		this.nazione = nazione;
		// For example "8,8" becomes "8,8 " followed by the dom_eti_milioni text; the comma decimal
		// is kept exactly as written.
		this.abitanti = abitanti + " " + this.context.getString(R.string.dom_eti_milioni);
		this.lingua = lingua;
		this.place1 = place1;
		this.place2 = place2;
		this.place3 = place3;
		this.timeZone = timeZone;
		this.anno = anno;
		
		this.immagine = getImmagine();
		// Built after every field above is assigned, because each clue card formats one of them.
		this.listaIndizi = getIndizi();
		this.descrizione = getDescrizione();
		this.parola = getParola();
		
	}

	@Override
	public int setID() {
		return this.id;
	}

	@Override
	public String getParola() {
		// The key is dom_citta_risposta_ plus the id, so id 16 reads dom_citta_risposta_16;
		// Utility resolves it against the stored context.
		return Utility.getValoreDaChiaveRisorsaFile("dom_citta_risposta_" +  String.valueOf(this.id), context);
	}

	@Override
	public int setNumIndizi() {
		return 8;
	}

	@Override
	public tipoCategoria getTipoCategoria() {
		return tipoCategoria.citta;
	}

	@Override
	public String getDescrizione() {
		return context.getString(R.string.categoria_citta_descrizione);
	}
	
	@Override
	public ArrayList<CartaDossier> getIndizi() {

		String tipologiaCarta = "";
		String descrizione = "";
		String tipo = "";
		String ETI = "";
		// Card order is fixed: one picture card first, then one card per entry of
		// combinazioneIndizi, in that entry's order.
		ArrayList<CartaDossier> listaIndizi = new ArrayList<CartaDossier>();

		// -- aggiungo immagine --
		listaIndizi.add(new CartaDossier(context
				.getString(R.string.categoria_citta), context
				.getString(R.string.categoria_etichetta), context
				.getString(R.string.categoria_citta_descrizione)
				+ " ("
				+ context
						.getString(R.string.categoria_spiegazione_parola)
				+ ")", getImmagine(), ""));
		
		// combinazioneIndizi is inherited and is not filled here; the loop follows whatever codes
		// it holds, duplicates included, one card each.
		for (int codice : this.combinazioneIndizi) {

			// Reset on every pass because the default branch blanks it, and a blank left by one
			// unknown code must not carry over to the next card.
			tipologiaCarta = context
					.getString(R.string.carta_tipologia_indizio);

			// Each case pairs a label resource with one field: 1 nazione, 2 anno, 3 abitanti, 4
			// lingua, 5 to 7 the three places, 8 timeZone. The card text is the upper-cased label,
			// a colon and the value, so code 2 with anno "1624" gives the label in capitals
			// followed by ": 1624".
			switch (codice) {
			case 1:
				ETI = context.getString(R.string.dom_citta_eti_indizio_1);
				tipo = "carta_consiglio";
				descrizione = context.getString(R.string.dom_citta_eti_indizio_1)
						.toUpperCase() + ": " + this.nazione;
				break;
				
			case 2:
				ETI = context.getString(R.string.dom_citta_eti_indizio_2);
				tipo = "carta_consiglio";
				descrizione = context.getString(R.string.dom_citta_eti_indizio_2)
						.toUpperCase() + ": " + this.anno;
				
				break;
			case 3:
				ETI = context.getString(R.string.dom_citta_eti_indizio_3);
				tipo = "carta_consiglio";
				descrizione = context.getString(R.string.dom_citta_eti_indizio_3)
						.toUpperCase() + ": " + this.abitanti;
				break;
			case 4:
				ETI = context.getString(R.string.dom_citta_eti_indizio_4);
				tipo = "carta_consiglio";
				descrizione = context.getString(R.string.dom_citta_eti_indizio_4)
						.toUpperCase() + ": " + this.lingua;
				break;
			case 5:
				ETI = context.getString(R.string.dom_citta_eti_indizio_5);
				tipo = "carta_consiglio";
				descrizione = context.getString(R.string.dom_citta_eti_indizio_5)
						.toUpperCase() + ": " + this.place1;
				break;
			case 6:
				ETI = context.getString(R.string.dom_citta_eti_indizio_6);
				tipo = "carta_consiglio";
				descrizione = context.getString(R.string.dom_citta_eti_indizio_6)
						.toUpperCase() + ": " + this.place2;
				break;
			case 7:
				ETI = context.getString(R.string.dom_citta_eti_indizio_7);
				tipo = "carta_consiglio";
				descrizione = context.getString(R.string.dom_citta_eti_indizio_7)
						.toUpperCase() + ": " + this.place3;
				break;
			case 8:
				ETI = context.getString(R.string.dom_citta_eti_indizio_8);
				tipo = "carta_consiglio";
				descrizione = context.getString(R.string.dom_citta_eti_indizio_8)
						.toUpperCase() + ": " + this.timeZone;
				break;
			// A code outside 1 to 8 still adds a card below, with every text field empty.
			default:
				tipologiaCarta = "";
				descrizione = "";
				tipo = "";
				ETI = "";
				break;
			}
			

			// The first argument is always the clue-type resource, while the second is the local
			// copy that the default branch may have emptied.
			listaIndizi.add(new CartaDossier(context
					.getString(R.string.carta_tipologia_indizio),
					tipologiaCarta, descrizione, tipo, ETI));
			
		}
		
		return listaIndizi;
	}
	
	/**
	 * Creates a fresh list of fifty subjects, ids 1 to 50, on each call, with several resource
	 * lookups per entry. The id is also the suffix of the answer resource key, so a new entry
	 * needs an unused id and a matching dom_citta_risposta_ resource.
	 */
	public static ArrayList<Citta> getListaCitta(Context context){
		
		ArrayList<Citta> listaCitta = new ArrayList<Citta>();
				
		// Argument order after the id: nazione, anno, abitanti in millions with a comma decimal,
		// lingua, three places, time zone, context. The year is free text and may carry a BC
		// suffix.
		listaCitta.add(new Citta(1, "England"
			, "50 AD", "8,8", "English"
			, "Tower Bridge", "Big Ben","Piccadilly Circus", "UTC+0", context));
		
		listaCitta.add(new Citta(2, "United States"
		, "1624", "8,5", "English"
		, "Statue of Liberty","One World Trade Center", "Times Square", "UTC-5", context));
		
		listaCitta.add(new Citta(3, "France"
		, "52 BC", "2,2", "French"
		, "Eiffel Tower","Notre-Dame", "Arc de Triomphe", "UTC+1", context));
		
		listaCitta.add(new Citta(4, "Russia"
		, "1147", "11,9", "Russian"
		, "Kremlin","Red Square", "Saint Basil's Cathedral", "UTC+3", context));
		
		listaCitta.add(new Citta(5, "Japan"
		, "1200", "2,1", "Japanese"
		, "The Imperial Palace","Ginza District", "Asakusa", "UTC+9", context));
		
		listaCitta.add(new Citta(6, "Singapore"
		, "1965", "5,6", "Chinese"
		, "Marina Bay Sands","Merlion Statue", "Fountain of Wealth", "UTC+8", context));
		
		listaCitta.add(new Citta(7, "United Arab Emirates"
		, "1833", "3,1", "Arabic"
		, "Burj Khalifa","Palm Islands", "Al Bastakiya", "UTC+4", context));
		
		listaCitta.add(new Citta(8, "Spain"
		, "1899", "1,6", "Spanish"
		, "Sagrada Familia","La Rambla", "Casa Milà", "UTC+1", context));
		
		listaCitta.add(new Citta(9, "United States"
		, "1776", "0,88", "English"
		, "Golden Gate Bridge","Alcatraz Island", "Pier 39", "UTC-7", context));
		
		listaCitta.add(new Citta(10, "United States"
		, "1833", "2,7", "English"
		, "Willis Tower","Shedd Aquarium", "John Hancock Center", "UTC-6", context));
		
		listaCitta.add(new Citta(11, "Spain"
		, "1902", "3,1", "Spanish"
		, "Museo Nacional Del Prado","Plaza Mayor", "Parque del Buen Retiro", "UTC+1", context));
		
		listaCitta.add(new Citta(12, "United States"
		, "1781", "3,8", "English"
		, "Universal Studios Hollywood","Griffith Park", "Disneyland", "UTC-8", context));
		
		listaCitta.add(new Citta(13, "Canada"
		, "1793", "2,7", "English"
		, "CN Tower","Rogers Centre", "Casa Loma", "UTC-5", context));
		
		listaCitta.add(new Citta(14, "Netherlands"
		, "1275", "0,85", "Dutch"
		, "The Rijksmuseum","Rijksmuseum", "Van Gogh Museum", "UTC+1", context));
		
		listaCitta.add(new Citta(15, "United States"
		, "1630", "0,61", "English"
		, "Freedom Trail","Faneuil Hall", "Fenway Park", "UTC-5", context));
		
		listaCitta.add(new Citta(16, "Italy"
		, "753 BC", "2,8", "Italian"
		, "Colosseum","Arch of Constantine", "The Pantheon", "UTC+1", context));
		
		listaCitta.add(new Citta(17, "Hong Kong"
		, "1997", "7,3", "Chinese"
		, "Victoria Peak","Star Ferry", "Tsim Sha Tsui", "UTC+8", context));
		
		listaCitta.add(new Citta(18, "United States"
		, "1905", "0,58", "English"
		, "Fremont Street Experience","Red Rock Canyon National ", "The Mirage", "UTC-8", context));
		
		listaCitta.add(new Citta(19, "United States"
		, "1851", "0,6", "English"
		, "Space Needle","Pike Place Market", "Chihuly Garden", "UTC-8", context));
		
		listaCitta.add(new Citta(20, "Denmark"
		, "1167", "0,6", "Danish"
		, "Tivoli Gardens","Nyhavn", "Rosenborg Castle", "UTC+1", context));
		
		listaCitta.add(new Citta(21, "Brazil"
		, "1565", "6,7", "Portuguese"
		, "Cristo Redentor","Copacabana", "Ipanema", "UTC-3", context));
		
		listaCitta.add(new Citta(22, "Russia"
		, "1703", "5,3", "Russian"
		, "The Hermitage","Peterhof Palace", "Winter Palace", "UTC+3", context));
		
		listaCitta.add(new Citta(23, "Czech Republic"
		, "1257", "1,3", "Czech"
		, "Charles Bridge","Old Town", "The Clementinum", "UTC+1", context));
		
		listaCitta.add(new Citta(24, "China"
		, "711 BC", "21", "Chinese"
		, "Tianning Temple","Forbidden City", "Jingshan Park", "UTC+8", context));
		
		listaCitta.add(new Citta(25, "Australia"
		, "1788", "5,1", "English"
		, "Opera House","Darling Harbour", "Bondi Beach", "UTC+10", context));
		
		listaCitta.add(new Citta(26, "United States"
		, "1777", "0,94", "English"
		, "Winchester Mystery House","Downtown San Jose", "Mission Peak", "UTC-7", context));
		
		listaCitta.add(new Citta(27, "India"
		, "600 BC", "19", "English"
		, "The Red Fort","Qutb Minar", "Jama Masjid", "UTC+5", context));
		
		listaCitta.add(new Citta(28, "Germany"
		, "1237", "3,7", "German"
		, "Brandenburg Gate","Reichstag building", "Alexanderplatz", "UTC+1", context));
		
		listaCitta.add(new Citta(29, "Canada"
		, "1886", "0,63", "English"
		, "Stanley Park","Gastown", "Grouse Mountain", "UTC-8", context));
		
		listaCitta.add(new Citta(30, "Germany"
		, "500", "1,7", "German"
		, "Elbphilharmonie","Miniatur Wunderland", "Alster", "UTC+1", context));
		
		listaCitta.add(new Citta(31, "Egypt"
		, "332 BC", "5,1", "Arabic"
		, "Citadel of Qaitbay","Montaza Palace", "Pompey's Pillar", "UTC+2", context));
		
		listaCitta.add(new Citta(32, "Switzerland"
		, "15 BC", "0,4", "German"
		, "Grossmünster","Fraumünster", "Uetliberg", "UTC+1", context));
		
		listaCitta.add(new Citta(33, "Germany"
		, "1666", "0,74", "German"
		, "Römer","Römerberg", "Palmengarten", "UTC+1", context));
		
		listaCitta.add(new Citta(34, "Canada"
		, "1875", "1,2", "English"
		, "Glenbow Museum","Heritage Park Historical Village", "Fish Creek Provincial Park", "UTC-7", context));
		
		listaCitta.add(new Citta(35, "England"
		, "912","0,15", "English"
		, "Bodleian Library","Radcliffe Camera", "Bridge of Sighs", "UTC+0", context));
		
		listaCitta.add(new Citta(36, "South Korea"
		, "18 BC","9", "Korean"
		, "Gyeongbokgung","Myeong-dong", "Insa-dong", "UTC+9", context));
		
		listaCitta.add(new Citta(37, "France"
		, "43 BC","0,5", "French"
		, "Place des Terreaux","Notre-Dame", "Place Bellecour", "UTC+1", context));
		
		listaCitta.add(new Citta(38, "Australia"
		, "1835","5", "English"
		, "Flinders Street railway station","Federation Square", "Queen Victoria Market", "UTC+10", context));
		
		listaCitta.add(new Citta(39, "Norway"
		, "1537","0,67", "Norwegian"
		, "Vigeland Sculpture Park","Viking Ship Museum", "Akershus Fortress", "UTC+1", context));
		
		listaCitta.add(new Citta(40, "Italy"
		, "222 BC","1,4", "Italian"
		, "Sforza Castle","Galleria Vittorio Emanuele II", "Teatro alla Scala", "UTC+1", context));
		
		listaCitta.add(new Citta(41, "Canada"
		, "1642","1,7", "English"
		, "Mount Royal","Notre-Dame Basilica", "Saint Joseph's Oratory", "UTC-5", context));
		
		listaCitta.add(new Citta(42, "United States"
		, "1841","1,2", "English"
		, "The Sixth Floor Museum","Reunion Tower", "Dealey Plaza", "UTC-6", context));
		
		listaCitta.add(new Citta(43, "Ireland"
		, "1169","0,53", "English"
		, "Guinness Storehouse","Temple Bar", "St Stephen's Green", "UTC+0", context));
		
		listaCitta.add(new Citta(44, "China"
		, "1291","24", "Chinese"
		, "Yu Garden","Oriental Pearl Tower", "The Bund", "UTC+8", context));
		
		listaCitta.add(new Citta(45, "Turkey"
		, "330","15", "Turkish"
		, "Hagia Sophia","Sultan Ahmed Mosque", "Bosporus", "UTC+3", context));
		
		listaCitta.add(new Citta(46, "Malaysia"
		, "1857","1,6", "Malay"
		, "Petronas Towers","Batu Caves", "Bukit Bintang", "UTC+8", context));
		
		listaCitta.add(new Citta(47, "Egypt"
		, "2000 BC","9,1", "Arabic"
		, "Giza pyramid complex","Egyptian Museum", "Khan el-Khalili", "UTC+2", context));
		
		listaCitta.add(new Citta(48, "Austria"
		, "212 BC","1,8", "German"
		, "Schönbrunn Palace","Hofburg", "Belvedere", "UTC+1", context));
		
		listaCitta.add(new Citta(49, "South Africa"
		, "1652","0,43", "English"
		, "Table Mountain","Boulders Beach", "Robben Island", "UTC+2", context));
		
		listaCitta.add(new Citta(50, "Italy"
		, "421","0,26", "Italian"
		, "Piazza San Marco","Saint Mark's Basilica", "Doge's Palace", "UTC+1", context));
		
		return listaCitta;
	}
	
	/**
	 * Every city uses the same image name, which the picture card at the head of the clue list
	 * receives.
	 */
	@Override
	public String getImmagine() {
		return "carta_viaggio";
	}

	/**
	 * Always true for cities; what the flag changes is decided by the code that reads it.
	 */
	@Override
	public boolean setUsaCulturaLocale() {
		return true;
	}
	
}
