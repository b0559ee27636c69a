/*
 * Carries an order: a free-text note, the CartRow lines in righe, and the int ritiro_negozio.
 * setRighe stores the list it receives, so later changes to that list are visible through
 * getRighe.
 */
package it.belrolix.base.network.services.articoli.model;

import java.io.Serializable;
import java.util.List;

public class OrderRequest implements Serializable {
    private String note;
    private List<CartRow> righe;
    private int ritiro_negozio;

    public String getNote() {
        return note;
    }

    public List<CartRow> getRighe() {
        return righe;
    }

    public int getRitiro_negozio() {
        return ritiro_negozio;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRighe(List<CartRow> righe) {
        this.righe = righe;
    }

    public void setRitiro_negozio(int ritiro_negozio) {
        this.ritiro_negozio = ritiro_negozio;
    }
}
