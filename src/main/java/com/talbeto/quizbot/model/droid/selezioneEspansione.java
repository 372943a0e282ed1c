/*
 * Holds one selection entry and normalises both image names in the constructor. It removes
 * "/Images/", lowercases the rest and drops ".jpg", so "/Images/Foto.JPG" becomes "foto". An empty
 * result is replaced by a default name, which goes through the same lowercasing. Null image
 * arguments throw, and descrizioneEstesa comes before url_immagine_grande in the argument order.
 */
package com.talbeto.quizbot.model.droid;

public class selezioneEspansione {
    public String id;
    public String titolo;
    public String descrizioneBreve;
    public String url_immagine_piccola;
    public String url_immagine_grande;
    public String descrizioneEstesa;
    public int xp;
    public String codPromoXP;

    public selezioneEspansione(String id, String titolo, String descrizioneBreve, String url_immagine_piccola, String descrizioneEstesa,String url_immagine_grande, int xp,String codPromoXP) {
        this.id = id;
        this.titolo = titolo;
        this.descrizioneBreve = descrizioneBreve;
        url_immagine_piccola = url_immagine_piccola.replace("/Images/", "");
        url_immagine_piccola = url_immagine_piccola.toLowerCase().replace(".jpg","");
        if (url_immagine_piccola.equals(""))
            url_immagine_piccola = "M_Standard.jpg".toLowerCase().replace(".jpg","");
        this.url_immagine_piccola = url_immagine_piccola;

        url_immagine_grande = url_immagine_grande.replace("/Images/", "");
        url_immagine_grande = url_immagine_grande.toLowerCase().replace(".jpg","");
        if (url_immagine_grande.equals(""))
            url_immagine_grande = "M_Standard_Large.jpg".toLowerCase().replace(".jpg","");
        this.url_immagine_grande = url_immagine_grande;

        this.descrizioneEstesa = descrizioneEstesa;
        this.xp = xp;
        this.codPromoXP = codPromoXP;
    }


}
