/*
 * Pairs an id with a tipologia value and an xp amount, all set once by the constructor.
 */
package com.talbeto.quizbot.model.droid;

public class elementoPotenziamento {
    public String id;
    public tipologia tipoPotenziamento;
    public int xp;

    public elementoPotenziamento(String id, tipologia tipoPotenziamento, int xp) {
        this.id = id;
        this.xp = xp;
        this.tipoPotenziamento = tipoPotenziamento;
    }


}
