package it.belrolix.base.network.services.articoli.model;

import java.io.Serializable;

/**
 * A filter value (publisher, writer, category, shop ...): id and display name.
 */
public class FilterItem implements Serializable {
    /**
     * There are no setters, so both values come only from deserialization and may be null.
     */
    private String id;
    private String nome;

    public String getId() {
        return id;
    }

    public String getNome() {
        return nome;
    }
}
