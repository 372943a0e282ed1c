package com.talbeto.quizbot.model.droid;

/**
 * Leagues listed in declaration order from accademia up to master.
 */
public enum tipoLega {
    // Tipi di Leghe
    accademia,
    bronzo,
    argento,
    oro,
    platino,
    master
}
