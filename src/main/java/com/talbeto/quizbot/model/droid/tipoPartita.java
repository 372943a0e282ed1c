package com.talbeto.quizbot.model.droid;

/**
 * Match types: rapida for a quick game and classificata for a ranked one.
 */
public enum tipoPartita {
	// Tipi di Partite
	rapida,
	classificata
}
