// Stand-in for the Insider SDK (com.useinsider.insider), an outside marketing service that no registry
// serves. It sends nothing: it keeps what the app gives it in memory, readable through Insider.Instance.
package com.useinsider.insider;

import org.json.JSONObject;

public interface RecommendationCallback {
    void loadRecommendationData(JSONObject recommendation);
}
