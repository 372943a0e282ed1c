/*
 * Plain holder for image metadata text; the constructor sets every field to an empty string, so
 * none starts out null.
 */
package com.talbeto.quizbot.model.droid;

public class Immagine {
	public String didascalia;
	public String nome;
	public String dimensione;
	public String url;
	public String autore;
	public String fonte;
	public String data;
	public String LinkCopyrigth;
	public String Utilizzabile;
	public String licenza;
	
	public Immagine() {
		didascalia = "";
		nome= "";
		dimensione = "";
		url = "";
		autore = "";
		fonte = "";
		data = "";
		LinkCopyrigth = "";
		Utilizzabile ="";
		licenza="";
	}
}
