package it.belrolix.base.network.services.account.model;

import it.belrolix.base.network.services.profile.model.Cliente;

import java.io.Serializable;

/**
 * Sign-up reply: the stored customer, its type and, when the account is active, a token.
 */
public class RegisterResponse implements Serializable {
    private Cliente cliente;
    private int tipo;
    private String token;

    public Cliente getCliente() {
        return cliente;
    }

    public int getTipo() {
        return tipo;
    }

    /**
     * Absent when the account is not yet active, so check it before treating the user as logged
     * in.
     */
    public String getToken() {
        return token;
    }
}
