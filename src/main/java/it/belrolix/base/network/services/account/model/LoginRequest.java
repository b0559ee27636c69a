/*
 * A serializable holder for the email and password of a login request.
 */
package it.belrolix.base.network.services.account.model;

import java.io.Serializable;

/**
 * Login body sent to /api/auth/login.
 */
public class LoginRequest implements Serializable {
    /**
     * Stays null until set; the converter handles null fields in the body.
     */
    private String email;
    private String password;

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
