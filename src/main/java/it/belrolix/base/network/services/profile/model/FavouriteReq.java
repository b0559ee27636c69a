/*
 * Builds the request bodies for adding or removing favourites. getRequest turns each article into
 * an entry that carries only its id, and getDisableNotifyRequest returns that same list, with
 * every notifica flag left at the boolean default false.
 */
package it.belrolix.base.network.services.profile.model;

import it.belrolix.base.network.services.articoli.model.Articolo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One article id in a favourites add/remove body, with its notification flag.
 */
public class FavouriteReq implements Serializable {
    private String id;
    private boolean notifica;

    /**
     * Keeps the input order, and an empty list gives an empty list. A null list, or a null
     * element, throws NullPointerException in the loop.
     */
    public static List<FavouriteReq> getRequest(List<? extends Articolo> articoli) {
        List<FavouriteReq> list = new ArrayList<>();
        for (Articolo articolo : articoli) {
            FavouriteReq req = new FavouriteReq();
            req.setId(articolo.getId());
            list.add(req);
        }
        return list;
    }

    public static List<FavouriteReq> getDisableNotifyRequest(List<? extends Articolo> articoli) {
        // notifica is false by default.
        return getRequest(articoli);
    }

    public String getId() {
        return id;
    }

    public boolean getNotifica() {
        return notifica;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNotifica(boolean notifica) {
        this.notifica = notifica;
    }
}
