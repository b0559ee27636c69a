/*
 * Wraps a single Ordine value with a plain getter and setter.
 */
package it.belrolix.base.network.services.articoli.model;

import java.io.Serializable;

public class OrderResponse implements Serializable {
    private Ordine ordine;

    public Ordine getOrdine() {
        return ordine;
    }

    public void setOrdine(Ordine ordine) {
        this.ordine = ordine;
    }
}
