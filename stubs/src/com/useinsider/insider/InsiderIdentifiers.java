// Stand-in for the Insider SDK (com.useinsider.insider), an outside marketing service that no registry
// serves. It sends nothing: it keeps what the app gives it in memory, readable through Insider.Instance.
package com.useinsider.insider;

/** The keys a user is logged in with; null until added. */
public class InsiderIdentifiers {

    private String email;
    private String userID;
    private String phoneNumber;

    public InsiderIdentifiers addEmail(String email) {
        this.email = email;
        return this;
    }

    public InsiderIdentifiers addUserID(String userID) {
        this.userID = userID;
        return this;
    }

    public InsiderIdentifiers addPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public String getUserID() {
        return userID;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
