// Stand-in for the Insider SDK (com.useinsider.insider), an outside marketing service that no registry
// serves. It sends nothing: it keeps what the app gives it in memory, readable through Insider.Instance.
package com.useinsider.insider;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A custom event from Insider.tagEvent; build() hands it to Insider. A later parameter replaces one of the same name. */
public class InsiderEvent {

    private final Insider insider;
    private final String name;
    private final Map<String, Object> parameters = new LinkedHashMap<>();

    InsiderEvent(Insider insider, String name) {
        this.insider = insider;
        this.name = name;
    }

    public InsiderEvent addParameterWithString(String key, String value) {
        parameters.put(key, value);
        return this;
    }

    public InsiderEvent addParameterWithInt(String key, int value) {
        parameters.put(key, value);
        return this;
    }

    public InsiderEvent addParameterWithDouble(String key, double value) {
        parameters.put(key, value);
        return this;
    }

    public InsiderEvent addParameterWithBoolean(String key, boolean value) {
        parameters.put(key, value);
        return this;
    }

    public void build() {
        insider.record(this);
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getParameters() {
        return Collections.unmodifiableMap(parameters);
    }
}
