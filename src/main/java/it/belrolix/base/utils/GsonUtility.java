/*
 * Keeps the customer as one JSON string under the "cliente" key of the settings preferences, and
 * rebuilds it with Gson on each read. Settings.init must have run first, because both methods go
 * through Settings.getPreferences.
 */
package it.belrolix.base.utils;

import com.google.gson.Gson;

import it.belrolix.base.network.services.profile.model.Cliente;
import settings.Settings;

/**
 * Stores the logged-in customer as JSON in the settings, so logout's Settings.clear drops it too.
 */
public class GsonUtility {
    private static final String CLIENTE = "cliente";
    private static final GsonUtility instance = new GsonUtility();
    private final Gson gson = new Gson();

    public static GsonUtility getInstance() {
        return instance;
    }

    public void saveClient(Cliente cliente) {
        Settings.getInstance().getPreferences().edit().putString(CLIENTE, gson.toJson(cliente)).apply();
    }

    public Cliente getCliente() {
        // When nothing is stored, getString returns null and Gson's fromJson returns null for a
        // null string, so this gives null.
        return gson.fromJson(Settings.getInstance().getPreferences().getString(CLIENTE, null), Cliente.class);
    }
}
