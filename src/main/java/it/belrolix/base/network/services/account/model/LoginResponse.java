/*
 * Holds a login reply's reset-password flag, int tipo and token string with plain accessors. Being
 * Serializable, it can travel inside an Intent or Bundle.
 */
package it.belrolix.base.network.services.account.model;

import java.io.Serializable;

public class LoginResponse implements Serializable {
    private boolean resetPassword;
    private int tipo;
    private String token;

    public int getTipo() {
        return tipo;
    }

    public String getToken() {
        return token;
    }

    public boolean isResetPassword() {
        return resetPassword;
    }

    public void setResetPassword(boolean resetPassword) {
        this.resetPassword = resetPassword;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
