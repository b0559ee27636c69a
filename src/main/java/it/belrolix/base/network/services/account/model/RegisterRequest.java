package it.belrolix.base.network.services.account.model;

import it.belrolix.base.network.services.profile.model.ProfileUpdateRequest;

/**
 * Sign-up body sent to /api/clienti/register: the profile fields plus email and note.
 */
public class RegisterRequest extends ProfileUpdateRequest {
    /**
     * Adds to the profile update fields, so any change there also changes the sign-up body.
     */
    private String email;
    private String note;

    public String getEmail() {
        return email;
    }

    public String getNote() {
        return note;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
