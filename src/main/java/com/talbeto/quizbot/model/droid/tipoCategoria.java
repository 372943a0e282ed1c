package com.talbeto.quizbot.model.droid;

/**
 * Category that a word belongs to; declaration order sets each constant's ordinal.
 */
public enum tipoCategoria {
    // Categoria di appartenenza della Parola
    animale,
    nazione,
    citta,
    natura,
    personaggiostoria,
    personaggiospettacolo,
    personaggioinventato,
    sport,
    brand,
    band

}
