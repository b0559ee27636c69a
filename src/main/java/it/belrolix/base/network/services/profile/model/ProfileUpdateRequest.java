/*
 * Holds the customer fields sent when the profile is updated. The object is filled only through
 * setters, and nome is the only field with a getter. Any field that is never set stays null, or 0
 * for iscritto_nl.
 */
package it.belrolix.base.network.services.profile.model;

import java.io.Serializable;

/**
 * Customer data sent when the profile is updated.
 */
public class ProfileUpdateRequest implements Serializable {
    private String cap;
    private String cellulare;
    private String citta;
    private String cognome;
    private String indirizzo;
    private int iscritto_nl;
    private String nome;
    private String provincia;
    private String telefono;

    public String getNome() {
        return nome;
    }

    public void setCap(String cap) {
        this.cap = cap;
    }

    public void setCellulare(String cellulare) {
        this.cellulare = cellulare;
    }

    public void setCitta(String citta) {
        this.citta = citta;
    }

    public void setCognome(String cognome) {
        this.cognome = cognome;
    }

    public void setIndirizzo(String indirizzo) {
        this.indirizzo = indirizzo;
    }

    /**
     * The flag is an int, not a boolean, so whatever number the caller passes is stored unchanged.
     */
    public void setIscritto_nl(int iscritto_nl) {
        this.iscritto_nl = iscritto_nl;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public void setProvincia(String provincia) {
        this.provincia = provincia;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }
}
