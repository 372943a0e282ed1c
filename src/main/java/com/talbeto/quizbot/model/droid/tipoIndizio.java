/*
 * Seventeen plain constants; declaration order fixes each ordinal and the order of values().
 */
package com.talbeto.quizbot.model.droid;

public enum tipoIndizio {
    anagrafica,
    numeroPreferito,
    colore,
    film,
    musica,
    sport,
    animale,
    luogo,
    figlio,
    indovinello,
    serieNumerica,
    arte,
    viaggi,
    partner,
    astronomia,
    supereroe,
    strumentoMusicale
}
