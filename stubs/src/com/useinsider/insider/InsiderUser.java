// Stand-in for the Insider SDK (com.useinsider.insider), an outside marketing service that no registry
// serves. It sends nothing: it keeps what the app gives it in memory, readable through Insider.Instance.
package com.useinsider.insider;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The current user's profile: standard fields, custom attributes and the login identifiers. */
public class InsiderUser {

    private final Map<String, Object> attributes = new LinkedHashMap<>();
    private final Map<String, Object> customAttributes = new LinkedHashMap<>();
    private InsiderIdentifiers identifiers;

    private synchronized InsiderUser set(String key, Object value) {
        attributes.put(key, value);
        return this;
    }

    private synchronized InsiderUser setCustom(String key, Object value) {
        customAttributes.put(key, value);
        return this;
    }

    public InsiderUser setLocale(String locale) {
        return set("locale", locale);
    }

    public InsiderUser setName(String name) {
        return set("name", name);
    }

    public InsiderUser setSurname(String surname) {
        return set("surname", surname);
    }

    public InsiderUser setFacebookID(String facebookID) {
        return set("facebook_id", facebookID);
    }

    public InsiderUser setLanguage(String language) {
        return set("language", language);
    }

    public InsiderUser setGender(InsiderGender gender) {
        return set("gender", gender);
    }

    public InsiderUser setEmailOptin(boolean emailOptin) {
        return set("email_optin", emailOptin);
    }

    public InsiderUser setSMSOptin(boolean smsOptin) {
        return set("sms_optin", smsOptin);
    }

    public InsiderUser setPushOptin(boolean pushOptin) {
        return set("push_optin", pushOptin);
    }

    public InsiderUser setLocationOptin(boolean locationOptin) {
        return set("location_optin", locationOptin);
    }

    public InsiderUser setCustomAttributeWithString(String key, String value) {
        return setCustom(key, value);
    }

    public InsiderUser setCustomAttributeWithInt(String key, int value) {
        return setCustom(key, value);
    }

    public InsiderUser setCustomAttributeWithBoolean(String key, boolean value) {
        return setCustom(key, value);
    }

    public InsiderUser setCustomAttributeWithDouble(String key, double value) {
        return setCustom(key, value);
    }

    public synchronized void login(InsiderIdentifiers identifiers) {
        this.identifiers = identifiers;
    }

    /** Forgets the login identifiers; the profile fields stay. */
    public synchronized void logout() {
        identifiers = null;
    }

    /** The identifiers of the last login, or null when logged out. */
    public synchronized InsiderIdentifiers getIdentifiers() {
        return identifiers;
    }

    public synchronized Map<String, Object> getAttributes() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(attributes));
    }

    public synchronized Map<String, Object> getCustomAttributes() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(customAttributes));
    }
}
