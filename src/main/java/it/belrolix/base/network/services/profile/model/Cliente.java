/*
 * A serializable customer record with a no-argument constructor and a getter and setter for each
 * field. It is used as both a request and a reply body in the profile and account calls. All
 * fields are Strings except iscritto_nl, which is an int and so reads 0 when never set.
 */
package it.belrolix.base.network.services.profile.model;

import java.io.Serializable;

/**
 * Serializable customer record.
 */
public class Cliente implements Serializable {
    /**
     * Every String field stays null until it is set or filled from a reply.
     */
    private String cap;
    private String cellulare;
    private String citta;
    private String cognome;
    private String email;
    private String indirizzo;
    /**
     * A primitive int, so it is never null and always goes into a serialized body.
     */
    private int iscritto_nl;
    private String nome;
    private String note;
    private String provincia;
    private String telefono;

    public String getCap() {
        return cap;
    }

    public String getCellulare() {
        return cellulare;
    }

    public String getCitta() {
        return citta;
    }

    public String getCognome() {
        return cognome;
    }

    public String getEmail() {
        return email;
    }

    public String getIndirizzo() {
        return indirizzo;
    }

    /**
     * Returns the stored int unchanged; no value range is checked here.
     */
    public int getIscritto_nl() {
        return iscritto_nl;
    }

    public String getNome() {
        return nome;
    }

    public String getNote() {
        return note;
    }

    public String getProvincia() {
        return provincia;
    }

    public String getTelefono() {
        return telefono;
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

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIndirizzo(String indirizzo) {
        this.indirizzo = indirizzo;
    }

    /**
     * Accepts any int without checking it.
     */
    public void setIscritto_nl(int iscritto_nl) {
        this.iscritto_nl = iscritto_nl;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setProvincia(String provincia) {
        this.provincia = provincia;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }
}
