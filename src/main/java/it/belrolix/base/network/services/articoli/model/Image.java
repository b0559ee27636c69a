/*
 * A Serializable holder for one image entry: id, image_good_url and the int predefinito, with
 * accessors that do no checks.
 */
package it.belrolix.base.network.services.articoli.model;

import java.io.Serializable;

public class Image implements Serializable {
    private String id;
    private String image_good_url;
    private int predefinito;

    public String getId() {
        return id;
    }

    public String getImage_good_url() {
        return image_good_url;
    }

    public int getPredefinito() {
        return predefinito;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage_good_url(String image_good_url) {
        this.image_good_url = image_good_url;
    }

    public void setPredefinito(int predefinito) {
        this.predefinito = predefinito;
    }
}
