package com.talbeto.quizbot.model.droid;

// Tipologie di potenziamento

public enum tipologia {
    /**
     * Boost types used by elementoPotenziamento; declaration order sets each constant's ordinal.
     */
    comando,
    grafica,
    codice
}
