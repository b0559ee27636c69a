package it.belrolix.base.network.services.articoli.model;

import java.io.Serializable;

/**
 * Message shown in the drawer; empty or null hides it.
 */
public class HomeMsg implements Serializable {
    /**
     * There is no setter, so the value comes only from deserialization.
     */
    private String msg;

    public String getMsg() {
        return msg;
    }
}
