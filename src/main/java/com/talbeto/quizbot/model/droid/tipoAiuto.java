/*
 * Five constants; their declaration order fixes each ordinal value.
 */
package com.talbeto.quizbot.model.droid;

public enum  tipoAiuto {
	// Tipi di aiuti
	nascondiLettereSbagliate,
	scopriCasellaIniziale,
	scopriCasellaFinale,
	scopriCasellaCentrale,
	videoXP
}
