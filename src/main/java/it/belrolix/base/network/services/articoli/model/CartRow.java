/*
 * Pairs an article id with a quantity and an Articolo, and is the element type of OrderRequest's
 * righe.
 */
package it.belrolix.base.network.services.articoli.model;

import java.io.Serializable;
import java.util.Objects;

public class CartRow implements Serializable {
    private Articolo articolo;
    private String articolo_id;
    private int quantita;

    /**
     * Two rows with the same articolo_id are equal whatever their quantities or Articolo objects,
     * so a HashSet keeps only the first of them. This row's articolo_id has to be non-null for
     * equals to work.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof CartRow) {
            final CartRow other = (CartRow) obj;
            return this.getArticolo_id().equals(other.getArticolo_id());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, which keeps the two consistent.
        return Objects.hash(getArticolo_id());
    }

    public Articolo getArticolo() {
        return articolo;
    }

    public String getArticolo_id() {
        return articolo_id;
    }

    public int getQuantita() {
        return quantita;
    }

    public void setArticolo(Articolo articolo) {
        this.articolo = articolo;
    }

    public void setArticolo_id(String articolo_id) {
        this.articolo_id = articolo_id;
    }

    public void setQuantita(int quantita) {
        this.quantita = quantita;
    }
}
