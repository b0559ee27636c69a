package it.belrolix.base.network.services.profile.model;

import it.belrolix.base.network.services.articoli.model.Articolo;

/**
 * A favourite article; pivot holds the per-user notification flag (1 = notify).
 */
public class Favourite extends Articolo {
    /**
     * This stays null when the serialized form has no pivot object, and getPivot().getNotifica()
     * then throws.
     */
    private Pivot pivot;

    public Pivot getPivot() {
        return pivot;
    }

    public static class Pivot implements java.io.Serializable {
        /**
         * A primitive, so it reads 0 when the key is missing.
         */
        private int notifica;

        public int getNotifica() {
            return notifica;
        }
    }
}
