package com.talbeto.quizbot.model.droid;

/**
 * A single character of the answer word, paired with a flag that tells whether it is a digit.
 */
public class Lettera {
	
	// carattere
	public String lettera;
	// true se il carattere è un numero
	public Boolean isNumero;
	
	public Lettera(String lettera, Boolean isNumero) {
		super();
		this.lettera = lettera;
		this.isNumero = isNumero;
	}
	
}
