package it.belrolix.base.network.services.articoli.model;

import java.io.Serializable;

/**
 * A placed order, identified by its number.
 */
public class Ordine implements Serializable {
    /**
     * There is no setter, so the number is filled only when the order is deserialized.
     */
    private String numero_ordine;

    public String getNumero_ordine() {
        return numero_ordine;
    }
}
