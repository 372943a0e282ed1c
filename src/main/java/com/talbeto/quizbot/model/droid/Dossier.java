/*
 * Bundles one game round. It shares the subject's clue cards and builds the Password from the
 * subject and rank, then sets the attempt and hint limits from that same rank.
 */
package com.talbeto.quizbot.model.droid;

import android.content.Context;

import java.util.ArrayList;
import java.util.Random;

public class Dossier {
	
	
	public Password password;
	public int tentativiMAX;
	public int aiutiMAX;
	public ArrayList<CartaDossier> listaIndizi;
	
	Random ran = new Random();
	Context context;
	
	
	public Dossier(int rank,Context context, Soggetto soggetto) {
		
		this.context = context;
		this.listaIndizi = new ArrayList<CartaDossier>();
		this.listaIndizi = soggetto.listaIndizi;
		this.password = new Password(soggetto,rank);
		inizializzaParametriGioco(rank);
	}

	
	/**
	 * Ranks 1 to 5 give attempts 10, 8, 6, 4, 2 and hints 5, 4, 3, 2, 1; any other value leaves
	 * both fields at zero.
	 */
	private void inizializzaParametriGioco(int livelloDifficoltà) {
		
		switch (livelloDifficoltà) {
		case 1:
			this.tentativiMAX = 10;
			this.aiutiMAX = 5;
			break;
		case 2:
			this.tentativiMAX = 8;
			this.aiutiMAX = 4;
			break;
		case 3:
			this.tentativiMAX = 6;
			this.aiutiMAX = 3;
			break;
		case 4:
			this.tentativiMAX = 4;
			this.aiutiMAX = 2;
			break;
		case 5:
			this.tentativiMAX = 2;
			this.aiutiMAX = 1;
			break;
			
		}
	
	}
	
	
}
