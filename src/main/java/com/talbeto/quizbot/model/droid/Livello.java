/*
 * Maps a player's level to difficulty and reward, and builds a progress message from the stored
 * level score. Level bands come from getDatiLivello, whose upper bounds double from 500 to
 * 2048000. visualizzaStatoLivello uses the current band's upper bound to say how many points
 * remain.
 */
package com.talbeto.quizbot.model.droid;

import android.content.Context;

import com.talbeto.quizbot.R;
import com.talbeto.quizbot.appSettings;

public class Livello {

	// Livello di appartenenza
	public static int MAX_LIVELLO = 13;
	
	/**
	 * Levels 1–2 give difficulty 1, 3–4 give 2, 5–7 give 3 and 8–10 give 4; level 11 and above,
	 * and any value below 1, give 5.
	 */
	public static int getLivelloDifficoltà(int livello) {
		switch (livello) {
		case 1:
			return 1;
		case 2:
			return 1;
		case 3:
			return 2;
		case 4:
			return 2;
		case 5:
			return 3;
		case 6:
			return 3;
		case 7:
			return 3;
		case 8:
			return 4;
		case 9:
			return 4;
		case 10:
			return 4;

		default:
			break;
		}
		return 5;
	}

	/**
	 * Rewards start at level 2; level 1 and any value outside 2 to 13 return 0.
	 */
	public static int getReward(int livello) {
		switch (livello) {
		case 2:
			return 200;
		case 3:
			return 400;
		case 4:
			return 1000;
		case 5:
			return 1500;
		case 6:
			return 2000;
		case 7:
			return 2500;
		case 8:
			return 3000;
		case 9:
			return 4000;
		case 10:
			return 5000;
		case 11:
			return 10000;
		case 12:
			return 50000;
		case 13:
			return 100000;
			default:
				break;
		}
		return 0;
	}

	public static String visualizzaStatoLivello(Context context) {
		
		String descrizioneRank = context.getString(R.string.livello_msg_spiegazione_punteggio);
		String ris="0";
		
		appSettings.getset_integer(context, "livello", 1, false, 0);
		// For example a stored score of 5000 lands in {5, 4001, 8000}, so the message reports 5000
		// and 3000 points to go.
		int punteggioLivello = appSettings.getset_integer(context, "livelloPunteggio", 0, false, 0);
		
		int rango[] = Livello.getDatiLivello(punteggioLivello);
		int puntipermancare = rango[2] - punteggioLivello;
		
		// Only XXX and YYY are replaced; the level number itself is not put into the text.
		ris = descrizioneRank.replace("XXX", String.valueOf(punteggioLivello)).
		replace("YYY", String.valueOf(puntipermancare));
		
		return ris;
	}
	
	// restituisce {livello, punteggio minimo, punteggio massimo} della fascia
	public static int[] getDatiLivello(int punteggioLivello) {
		int dati[] = new int[3];

		// Each band ends at twice the previous ceiling. A score of 500 or below, negatives
		// included, is level 1, and anything above 1024000 falls into the level 13 band, which
		// ends at 2048000.
		if (punteggioLivello <= 500) {
			dati[0] = 1;
			dati[1] = 0;
			dati[2] = 500;
		} else if (punteggioLivello >= 501 && punteggioLivello <= 1000) {
			dati[0] = 2;
			dati[1] = 500 +1;
			dati[2] = 1000;
		} else if (punteggioLivello >= 1001 && punteggioLivello <= 2000) {
			dati[0] = 3;
			dati[1] = 1000 + 1;
			dati[2] = 2000;
		} else if (punteggioLivello >= 2001 && punteggioLivello <= 4000) {
			dati[0] = 4;
			dati[1] = 2000  +  1;
			dati[2] = 4000;
		} else if (punteggioLivello >= 4001 && punteggioLivello <= 8000) {
			dati[0] = 5;
			dati[1] = 4000  +  1;
			dati[2] = 8000;
		} else if (punteggioLivello >= 8001 && punteggioLivello <= 16000) {
			dati[0] = 6;
			dati[1] = 8000  +  1;
			dati[2] = 16000;
		} else if (punteggioLivello >= 16001 && punteggioLivello <= 32000) {
			dati[0] = 7;
			dati[1] = 16000  +  1;
			dati[2] = 32000;
		} else if (punteggioLivello >= 32001 && punteggioLivello <= 64000) {
			dati[0] = 8;
			dati[1] = 32000  +  1;
			dati[2] = 64000;
		} else if (punteggioLivello >= 64001 && punteggioLivello <= 128000) {
			dati[0] = 9;
			dati[1] = 64000  +  1;
			dati[2] = 128000;
		} else if (punteggioLivello >= 128001 && punteggioLivello <= 256000) {
			dati[0] = 10;
			dati[1] = 128000  +  1;
			dati[2] = 256000;
		} else if (punteggioLivello >= 256001 && punteggioLivello <= 512000) {
			dati[0] = 11;
			dati[1] = 256000  +  1;
			dati[2] = 512000;
		} else if (punteggioLivello >= 512001 && punteggioLivello <= 1024000) {
			dati[0] = 12;
			dati[1] = 512000  +  1;
			dati[2] = 1024000;
		} else {
			// MAX_LIVELLO is 13, the same top level as getReward's table.
			dati[0] = MAX_LIVELLO;
			dati[1] = 1024000  +  1;
			dati[2] = 2048000;
		}

		return dati;
	}
	
	
}
