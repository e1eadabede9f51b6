// Stand-in for the Insider SDK (com.useinsider.insider), an outside marketing service that no registry
// serves. It sends nothing: it keeps what the app gives it in memory, readable through Insider.Instance.
package com.useinsider.insider;

import org.json.JSONObject;

/** Receives what the service reports back: notification opens, in-app button clicks and the like. */
public interface InsiderCallback {
    void doAction(JSONObject data, InsiderCallbackType callbackType);
}
