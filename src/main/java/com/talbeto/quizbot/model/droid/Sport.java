/*
 * Builds one sport quiz subject: the answer word is looked up from a resource key made from the
 * numeric id, and the clue cards are built from eight clue strings passed to the constructor.
 * getIndizi returns a fixed category card first, then one card for each number in the inherited
 * combinazioneIndizi; numbers 1 to 8 pick a clue field and any other number gives a blank card.
 * Every resource lookup goes through the stored Context, so the constructor must store it before
 * it computes the derived fields. getListaSport creates the catalogue of fifty subjects, with ids
 * 1 to 50.
 */
package com.talbeto.quizbot.model.droid;

import android.content.Context;

import com.talbeto.quizbot.R;

import java.util.ArrayList;

public class Sport extends Soggetto {

	/**
	 * Holds the same looked-up answer as parola; both are filled by getParola.
	 */
	public String nome;
	/**
	 * Text for clue 1; it is filled from the constructor parameter mese.
	 */
	public String mesi;
	/**
	 * Text for clue 2.
	 */
	public String nazioni;
	/**
	 * Texts for clues 3 and 4.
	 */
	public String star1;
	public String star2;
	/**
	 * Text for clue 5.
	 */
	public String primaPartita;
	/**
	 * Text for clue 6.
	 */
	public String organizzazione;
	/**
	 * Texts for clues 7 and 8.
	 */
	public String star_3;
	public String star_4;
	/**
	 * Used by every string lookup in this class, so it must be set before any getter runs.
	 */
	Context context;
	

	/**
	 * Parameters bind by position, so a swapped argument silently shows the wrong clue.
	 */
	public Sport(int id, String mese, String nazioni,String star1,String star2,String primaPartita, String organizzazione,String star_3,String star_4,Context context)
	{
		// Must come first: getParola, getDescrizione and getIndizi all read context, and calling
		// them before this assignment would throw a NullPointerException.
		this.context=context;
		// The id must also be set before getParola, because the resource key is built from it.
		this.id=id;
		this.nome=getParola();
		this.mesi=mese;
		this.nazioni=nazioni;
		this.star1=star1;
		this.star2=star2;
		this.primaPartita=primaPartita;
		this.organizzazione=organizzazione;
		this.star_3=star_3;
		this.star_4=star_4;
		// The derived fields come last, because getIndizi reads the clue fields that are assigned
		// above.
		this.immagine=getImmagine();
		this.listaIndizi=getIndizi();
	    this.descrizione=getDescrizione();
	    this.parola=getParola();
	}

	@Override
	public int setID() {
		return id;
	}

	@Override
	public String getParola() {
		// The key is made from the id: for example, id 7 gives the key "dom_sport_risposta_7".
		return Utility.getValoreDaChiaveRisorsaFile("dom_sport_risposta_" + String.valueOf(id), context);
	}

	@Override
	public tipoCategoria getTipoCategoria() {
		return tipoCategoria.sport;
	}

	@Override
	public String getDescrizione() {
		
		// Comes from a shared category string, so every sport subject has the same description.
		return context.getString(R.string.categoria_sport_descrizione);
	}

	@Override
	public ArrayList<CartaDossier> getIndizi() {

		ArrayList<CartaDossier> lista=new ArrayList<CartaDossier>();
		// The category card is always at index 0, so the list holds one card plus one for each
		// entry in combinazioneIndizi; the explanation text is appended in parentheses.
		lista.add(new CartaDossier(context.getString(R.string.categoria_sport), context.getString(R.string.categoria_etichetta), context.getString(R.string.categoria_sport_descrizione)+" ("+context.getString(R.string.categoria_spiegazione_parola)+")", "carta_sport",""));
		
		
		// Declared outside the loop, but every branch assigns testo, immagine and etichetta, so no
		// value carries over from one card to the next.
		String tipo = "";
		String intestazione = "";
		String testo = "";
		String immagine = "";
		String etichetta ="";
			
		for(int i : this.combinazioneIndizi)
		{
			
			// The type and the heading start out as the same localized label; only the default
			// case clears the heading.
			tipo = context.getString(R.string.carta_tipologia_indizio);
			intestazione = tipo;

			switch (i) {
					case 1:
							
							// The text is the uppercased label, a colon and the raw field; for
							// subject 2 that is the label followed by ": 11, 12, 1, 2, 3, 4, 5,
							// 6". toUpperCase uses the device's default locale.
							testo= context.getString(R.string.dom_sport_eti_indizio_1).toUpperCase()+": "+this.mesi;
							immagine="carta_consiglio";
							etichetta=context.getString(R.string.dom_sport_eti_indizio_1);
							break;

					case 2:
							
							testo=context.getString(R.string.dom_sport_eti_indizio_2).toUpperCase()+": "+this.nazioni;
							immagine="carta_consiglio";
							etichetta=context.getString(R.string.dom_sport_eti_indizio_2);
							break;
					case 3:
							testo=context.getString(R.string.dom_sport_eti_indizio_3).toUpperCase()+": "+this.star1;
							immagine="carta_consiglio";
							etichetta=context.getString(R.string.dom_sport_eti_indizio_3);
							break;
					case 4:
							testo=context.getString(R.string.dom_sport_eti_indizio_4).toUpperCase()+": "+this.star2;
							immagine="carta_consiglio";
							etichetta=context.getString(R.string.dom_sport_eti_indizio_4);
							break;
					case 5:
							testo=context.getString(R.string.dom_sport_eti_indizio_5).toUpperCase()+": "+this.primaPartita;
							immagine="carta_consiglio";
							etichetta=context.getString(R.string.dom_sport_eti_indizio_5);
							break;
					case 6:
							testo=context.getString(R.string.dom_sport_eti_indizio_6).toUpperCase()+": "+this.organizzazione;
							immagine="carta_consiglio";
							etichetta=context.getString(R.string.dom_sport_eti_indizio_6);
							break;
					case 7:
							testo=context.getString(R.string.dom_sport_eti_indizio_7).toUpperCase()+": "+this.star_3;
							immagine="carta_consiglio";
							etichetta=context.getString(R.string.dom_sport_eti_indizio_7);
							break;
					case 8:
							testo=context.getString(R.string.dom_sport_eti_indizio_8).toUpperCase()+": "+this.star_4;
							immagine="carta_consiglio";
							etichetta=context.getString(R.string.dom_sport_eti_indizio_8);
						break;
					// An index outside 1 to 8 still adds a card, keeping the clue type but with
					// blank text, heading, image and label.
					default:
							// unknown clue index: empty card
							intestazione="";
							testo="";
							immagine="";
							etichetta="";
							break;
					
			}
			
			// Cards are added in the order of combinazioneIndizi, so that order decides the clue
			// order.
			lista.add(new CartaDossier(tipo, intestazione, testo, immagine, etichetta));
			
		}
		
		
		
		

		return lista;
	}

	/**
	 * Each constructor call here performs resource lookups, so c must be a usable Context; the
	 * clue literals are fixed English data and are not localized.
	 */
	public static ArrayList<Sport> getListaSport(Context c)
	{
		
		ArrayList<Sport> listaGenerale=new ArrayList<Sport>();
		
		// The arguments follow the clue numbers: months (1), countries (2), stars (3, 4), first
		// match (5), organisation (6), stars (7, 8).
		listaGenerale.add(new Sport(1,"1 - 12","Germany, France, UK, Italy, Brazil, Russia, Mexico, Spain, Turkey, Netherlands, Nigeria. S. Arabia, Poland, Thailand, Kenya, Argentina","Cristiano Ronaldo","Lionel Messi","Mid-19th century England","FIFA","Neymar","Zlatan Ibrahimovic",c));
		listaGenerale.add(new Sport(2,"11, 12, 1, 2, 3, 4, 5, 6","US, China, Turkey","LeBron James","Stephen Curry","1891","FIBA","Michael Jordan", "Kevin Durant",c));
		listaGenerale.add(new Sport(3,"5, 6, 7, 8, 9,  1","France, Germany, Italy, UK, China, Brazil, India, Russia, Mexico, Canada, Spain, Turkey, S.Arabia, Indonesia, Netherlands, S. Africa Australia, Pakistan, Poland, Argentina","Roger Federer", "Rafael Nadal", "1859", "ITF", "Serena Williams", "Novak Djokovic",c));
		listaGenerale.add(new Sport(4,"1 - 12",	" India, Pakistan", "Sachin Tendulkar", "Don Bradman", "1877", "ICC", "Rahul Dravid", "Virat Kohli",c));
		listaGenerale.add(new Sport(5,"4, 5, 6, 7, 8, 9, 10 ", "US, Japan, S.Korea, Canada", "Barry Bonds", "Cy Young", "1846", "WBSC", "Babe Ruth", "Jackie Robinson",c));
		listaGenerale.add(new Sport(6,"2, 3, 4, 5, 6, 7, 8, 9, 10, 11","Indonesia, Germany, UK, Italy, Spain, Brazil, Mexico, Netherlands, S. Arabia", "Juan Manuel Fangio", "Sir Stirling Moss", "1950", "FIA", "Alain Prost","Ayrton Senna",c));
		listaGenerale.add(new Sport(7,"8, 9, 10, 11, 12, 1, 2","US", "Tom Brady", "Peyton Manning", "1869", "IFAF", "Aaron Rodgers","Joe Montana",c));
		listaGenerale.add(new Sport(8,"5, 6, 7, 8"," Kenya, Nigeria", "Usain Bolt", "Carl Lewis", "1819", "IAAF", "Jesse Owens","Wilma Rudolph",c));
		listaGenerale.add(new Sport(9,"4, 5, 6, 7, 8"," US, Japan, UK, S.Korea, S. Africa", "Tiger Woods","Jack Nicklaus", "1297","The R&A", "Phil Mickelson","Rory Mcllroy",c));
		listaGenerale.add(new Sport(10,"1 - 12"," Mexico, Russia, Indonesia, Thailand", "Muhammad Ali","Floyd Mayweather", "1681","EUBC","Joe Frazier","Mike Tyson",c));
		listaGenerale.add(new Sport(11,"11, 12, 1, 2, 3, 4, 5, 6","Canada, Russia, US", "Wayne Gretzky", "Alexander Ovechkin","1875","NHL",	"Mario Lemieux",	"Bobby Orr",c));
		listaGenerale.add(new Sport(12,"8, 9, 10, 11, 12, 1, 2, 3, 4"," Indonesia, China, India, Thailand","Lee Chong", "Lin Dan", "1900",	"BWF","Saina Nehwal","P.V. Sindhu",c));
		listaGenerale.add(new Sport(13,"8, 9, 10, 11, 12","Brazil, Turkey, S.Korea, Thailand, Poland","Karch Kiraly", "Giba", "1895","FIVB","Matt Anderson","Ivan Zaytsev",c));
		listaGenerale.add(new Sport(14,"5, 6, 7","France, Italy, Spain, Netherlands","Lance Armstrong", "Chris Froome", "1868",	"ACA","Eddy Merckx","Bernard Hinault",c));
		listaGenerale.add(new Sport(15,"10, 11, 12, 1, 2, 3, 4 ","China", "Ronnie O'Sullivan","Steve Davis", "1870","WPBSA",	"Stephen Hendry", 	"Alex Higgins",c));
		listaGenerale.add(new Sport(16,"4, 5, 6, 7, 8, 9","France, Italy, Australia, China, Japan, Brazil, S.Korea, Netherlands, S. Africa, Indonesia",	"Michael Phelps", "Ryan Lochte", 	"1930","FINA",	"Mark Spitz","Katie Ledecky",c));
		listaGenerale.add(new Sport(17,"1 - 12","Brazil", "Anderson Silva", "Ronda Rousey", "1970","UFC",	"Jon Jones", 	"José Aldo",c));
		listaGenerale.add(new Sport(18,"9, 10, 11, 12, 1, 2 ,3, 4 ","South Africa, France, UK, Australia, Argentina, Kenya","Jonah Lomu", "Richie McCaw", "1871", "WR",	"Dan Carter", "David Pocock",c));
		listaGenerale.add(new Sport(19,"3, 4, 5, 6, 7, 8, 9, 10"," Indonesia, Italy, Spain","Valentino Rossi", "Marc Márquez ", "1949" ,"FIM","Jorge Lorenzo","Andrea Dovizioso",c));
		listaGenerale.add(new Sport(20,"5, 6, 7, 8, 9, 10, 11","US","Jimmie Johnson", "Jeff Gordon", "1949" ,"IMSA","Kyle Busch","Richard Petty",c));
		listaGenerale.add(new Sport(21,"12, 1, 2, 3, 4, 5, 6, 7", "India, Pakistan","Dhyan Chand", "Jamie Dwyer", "1849","IHF","Dhanraj Pillay","Sandeep Singh",c));
		listaGenerale.add(new Sport(22,"1, 2, 3, 4, 5","China, Nigeria","Ma Long", "Jan-Ove Waldner", "1901","ITTF","Timo Boll","Zhang Jike",c));
		listaGenerale.add(new Sport(23,"3, 4, 5, 6, 10, 11","UK, US, Japan, Australia", "Victor Espinoza","Ramon Dominguez", "1665","JRA", "Frankie Dettori", 	"Tony McCoy",c));
		listaGenerale.add(new Sport(24,"4, 5, 10 ","S.Korea", "Simone Biles", "Aly Raisman", 	"1700","FIG",	"Gabby Douglas", 	"Shawn Johnson",c));
		listaGenerale.add(new Sport(25,"9, 10, 11, 12, 1, 2, 3,4 ,5 "," Germany, Spain", "Mikkel Hansen", "Gro Hammerseng", "1936" ,"IHF","Anders Eggert","Katrine Lunde",c));
		listaGenerale.add(new Sport(26,"11, 12, 1, 2, 3","Japan, Russia, S.Korea", "Sonja Henie", "Katarina Witt", "1908"	,"ISU","Michelle Kwan","Peggy Fleming",c));
		listaGenerale.add(new Sport(27,"2, 3, 4, 5, 6, 9","India, Turkey", "Hulk Hogan", "Dwayne Johnson", "1950","UWW","The Undertaker","Randy Orton",c));
		listaGenerale.add(new Sport(28,"7, 8, 10 ","China", "Tom Daley","David Boudia", "1904","PADI","Matthew Mitcham","Laura Wilkinson",c));
		listaGenerale.add(new Sport(29,"12, 1, 2, 3 ", "France, Germany, Italy, Netherlands", "Lindsey Vonn", "Bode Miller", "1843", "ICR", "Anna Veith", "Mikaela Shiffrin",c));
		listaGenerale.add(new Sport(30,"11, 12, 1, 2,3 "," Netherlands", "Shani Davis","Sven Kramer", "1924","ISU","Lidiya Skoblikova","Eric Heiden",c));
		listaGenerale.add(new Sport(31,"1","France, Spain, Turkey, S. Arabia, Poland, Argentina, Kenya","Sébastien Loeb", "Ari Vatanen", "1911", "NSW", "Juha Kankkunen", 	"Colin McRae",c));
		listaGenerale.add(new Sport(32,"4, 5, 6, 7, 8, 9","Germany, England, Italy","Guido Sala","Terry Fullerton","1964","CIK-FIA","Lake Speed","Jan Magnussen",c));
		listaGenerale.add(new Sport(33,"3, 4, 5, 6, 7, 8"," US","Scott Dixon", "Tony Kanaan","1994","LLC","Will Power","Mario Andretti",c));
		listaGenerale.add(new Sport(34,"5, 6, 7, 8, 9","Australia","Sam Burgess","Clive Churchill","1909","RLIF","Billy Slater","Jarryd Hayne",c));
		listaGenerale.add(new Sport(35,"9, 1"," India, China, Russia, S.Korea, Pakistan, Thialand","Abhinav Bindra", "Gagan Narang", "1896","ISSF","Vijay Kumar","Jitu Rai",c));
		listaGenerale.add(new Sport(36,"9, 10, 11, 12, 1, 4","China, India, Mexico, Turkey, S.Korea, Nigeria, Indonesia, Pakistan, Thailand","Liu Chunhong", "Halil Mutlu", "1896", "BWL", "Pyrros Dimas", "Naim Suleymanoglu",c));
		listaGenerale.add(new Sport(37,"8","Brazil","Teddy Riner", "Anton Geesink", "1964", "IJF", "Yasuhiro Yamashita", "Todahiro Nomura",c));
		listaGenerale.add(new Sport(38,"12, 1, 2,3 ","Russia, Germany","Martin Fourcade", "Darya Domracheva","1924","UIPMB","Laura Dahlmeier","Tora Berger",c));
		listaGenerale.add(new Sport(39,"10, 11, 12, 1, 2, 3, 4","Thailand","Gevorg Petrosyan", "Buakaw Banchamek", "1950", "WKA", "Peter Aerts", "Badr Hari",c));
		listaGenerale.add(new Sport(40,"4, 5, 6, 7, 8, 9","India, S.Korea, Turkey, Mexico, Indonesia", "Brady Ellison", "Deepika Kumari", "1900", "GNAS", "Marco Galiazzo","Mauro Nespoli",c));
		listaGenerale.add(new Sport(41,"3, 4, 5, 6, 7, 8, 9, 10", "Australia", "Ron Barassi", "Leih Matthews", "1858", "AFL", "Norm Smith", "James Hird",c));
		listaGenerale.add(new Sport(42,"1, 3, 5, 7, 9", "Japan", "Hakuhō Shō", "Akebono Tarō", "650", "JPN", "Asashōryū Akinori", "Konishiki",c));
		listaGenerale.add(new Sport(43,"3, 4, 5, 6, 7, 8, 9, 10, 11, 12", "Italy", "Ben Ainslie", "Valentin Mankin", "1900", "RYA", "Robert Halperin", "mark mendelblatt",c));
		listaGenerale.add(new Sport(44,"12"," China, Indonesia", "David Carradine", "Jackie Chan", "1700","NSW",	"Jet Li","James Hong",c));
		listaGenerale.add(new Sport(45,"12, 1, 2, 3", "Poland", "Kamil Stoch","Simon Amman","1808","FIS","Sara Takanashi","Maren Lundby",c));
		listaGenerale.add(new Sport(46,"7, 8, 9, 11"," Germany, France, Italy, S.Korea","Nedo Nadi", "Lucien Gaudin","1800", "BFA", "Edoardo Mangiarotti","Gerek Meinhardt",c));
		listaGenerale.add(new Sport(47,"7, 8, 9, 10"," Germany, France, Netherlands","Eric Lamaze", "Ian Millar","1900", "BEF", "Mark Todd","Jill Henselwood",c));
		listaGenerale.add(new Sport(48,"5, 7, 8","S.Korea, Turkey, Mexico, Nigeria, Thailand","Steven López", "Jade Jones","1900", "WTF", "Hadi Saei", 	"Lee Dae-Hoon",c));
		listaGenerale.add(new Sport(49,"4, 5, 9"," UK, Germany, Turkey, Indonesia","Victoria Thornley", "James Cracknell","1839", "FISA", "Matthew Pinsent","Steve Redgrave",c));
		listaGenerale.add(new Sport(50,"4, 5, 6, 7, 8","Brazil, Thailand, Netherlands","Kerri Walsh", "Karch Kiraly","1915", "FIVB", "Phil Dalhausser","April Ross",c));
		// Returns a new list on each call, in id order.
		return listaGenerale;

	}
	
	@Override
	public String getImmagine() {
		// Matches the image name used by the category card in getIndizi.
		return "carta_sport";
	}

	@Override
	public int setNumIndizi() {
		// Eight matches the clue cases 1 to 8 handled in getIndizi.
		return 8;
	}

	@Override
	public boolean setUsaCulturaLocale() {
		// Always true for this subject.
		return true;
	}

	

	

}
