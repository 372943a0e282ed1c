/*
 * Maps a player's league rank to difficulty, reward and a localized league name, and formats a
 * status message from values stored through appSettings. Rank bands are fixed score ranges from
 * getDatiRank. All text lookups go through the static MainActivity.context, which must be set
 * before these methods run.
 */
package com.talbeto.quizbot.model.droid;

import com.talbeto.quizbot.MainActivity;
import com.talbeto.quizbot.R;
import com.talbeto.quizbot.appSettings;

public class Lega {

	// Lega di appartenenza
	
	public static int MAX_RANK = 5;
	
	
	/**
	 * Ranks 1 to 4 map to the same difficulty; any other value, including 0 or negatives, gets the
	 * hardest level 5.
	 */
	public static int getLivelloDifficoltà(int rango) {
		switch (rango) {
		case 1:
			return 1;
		case 2:
			return 2;
		case 3:
			return 3;
		case 4:
			return 4;
		default:
			break;
		}
		return 5;
	}

	/**
	 * Ranks 1 to 5 give 200, 500, 1000, 2000 and 2500; any other value gives 0.
	 */
	public static int getReward(int rango) {
		switch (rango) {
		case 1:
			return 200;
		case 2:
			return 500;
		case 3:
			return 1000;
		case 4:
			return 2000;
		case 5:
			return 2500;
		default:
			break;
		}
		return 0;
	}

	/**
	 * Unknown ranks fall back to the bronze name set before the switch.
	 */
	public static String getNomeLega(int rango) {
		
		String ris = MainActivity.context.getString(R.string.lega_bronzo);
		
		switch (rango) {
			case 1:
				ris = MainActivity.context.getString(R.string.lega_bronzo);
				break;
			case 2:
				ris = MainActivity.context.getString(R.string.lega_argento);
				break;
			case 3:
				ris = MainActivity.context.getString(R.string.lega_oro);
				break;
			case 4:
				ris = MainActivity.context.getString(R.string.lega_platino);
				break;
			case 5:
				ris = MainActivity.context.getString(R.string.lega_master);
				break;
			default:
				break;
		}
		
		return ris;
	}
	
	
	public static String visualizzaStatoRank(){
		
		String descrizioneRank = MainActivity.context.getString(R.string.lega_msg_spiegazione_punteggio);
		String ris="0";
		
		// The league name comes from this stored rank, while the points still needed come from the
		// band of the stored score, so the two are worked out independently.
		int livelloUtente = appSettings.getset_integer(MainActivity.context, "rank", 1, false, 0);
		int punteggioLivello = appSettings.getset_integer(MainActivity.context, "rankPunteggio", 0, false, 0);
		int punteggioIQ = appSettings.getset_integer(MainActivity.context, "BT_IQ_Score", 0, false, 0);
		
		int rango[] = Lega.getDatiRank(punteggioLivello);
		// Distance to the band's upper bound: a score of 700 falls in {2, 501, 1000}, giving 300.
		int puntipermancare = rango[2] - punteggioLivello;
		
		ris = descrizioneRank.replace("XXX", String.valueOf(punteggioLivello)).
		replace("YYY", String.valueOf(puntipermancare)).
		replace("NOME_LEGA", Lega.getNomeLega(livelloUtente)).
		replace("ZZZ", String.valueOf(punteggioIQ));
		
		return ris;
	}
	
	// restituisce {rank, punteggio minimo, punteggio massimo} della fascia
	public static int[] getDatiRank(int punteggioRank) {
		int dati[] = new int[3];

		// A score of 500 or below, negatives included, is rank 1; the last band covers everything
		// above 4000, with 100000 as its ceiling.
		if (punteggioRank <= 500) {
			dati[0] = 1;
			dati[1] = 0;
			dati[2] = 500;
		} else if (punteggioRank >= 501 && punteggioRank <= 1000) {
			dati[0] = 2;
			dati[1] = 500 +1;
			dati[2] = 1000;
		} else if (punteggioRank >= 1001 && punteggioRank <= 2000) {
			dati[0] = 3;
			dati[1] = 1000 + 1;
			dati[2] = 2000;
		} else if (punteggioRank >= 2001 && punteggioRank <= 4000) {
			dati[0] = 4;
			dati[1] = 2000  +  1;
			dati[2] = 4000;
		} else {
			dati[0] = MAX_RANK;
			dati[1] = 4000  +  1;
			dati[2] = 100000;
		}

		return dati;
	}
	
}
