// Part of the shop server stand-in (see ShopServer): the shop's content pages.
package com.velvania.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.velvania.backend.ShopState.localize;

/**
 * content/getContent/{content_id} (ContentHtmlResponse), asked through both WebService and
 * Service, and setting/getSettingByKey/{key} (GetSiteSettingByKeyResponse): the page or the
 * setting's text in the asked language; branchOffice/getBranchOffices (OurStoresItem): the shop's
 * branch offices.
 */
class ContentEndpoints {
    private final ShopState state;

    ContentEndpoints(ShopState state) {
        this.state = state;
    }

    void register(ShopServer s) {
        s.route("POST", "content/getContent/{content_id}", this::getContent);
        s.route("POST", "setting/getSettingByKey/{key}", this::getSettingByKey);
        s.route("POST", "branchOffice/getBranchOffices", this::getBranchOffices);
    }

    /** data: id, title, url (none: the page is only the HTML) and content (its HTML). */
    Object getContent(Request r) throws ApiError {
        String id = r.require("content_id");
        JsonObject content = state.byId("contents", id);
        if (content == null) throw new ApiError(ApiError.REQUEST_ERROR, "İçerik bulunamadı: " + id, "content_id");
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("title", localize(content.get("title"), r.param("language", "tr")));
        data.addProperty("url", "");
        data.add("content", content.get("html"));
        return ShopServer.ok(data);
    }

    /** data: value, the setting's text. */
    Object getSettingByKey(Request r) throws ApiError {
        String key = r.require("key");
        JsonElement value = state.object("site_settings").get(key);
        if (value == null) throw new ApiError(ApiError.REQUEST_ERROR, "Ayar bulunamadı: " + key, "key");
        JsonObject data = new JsonObject();
        data.addProperty("value", localize(value, r.param("language", "tr")));
        return ShopServer.ok(data);
    }

    /** data: the branch offices (OurStoresItem.DataBean); distance is the phone's to work out, so 0. */
    Object getBranchOffices(Request r) {
        JsonArray offices = new JsonArray();
        for (JsonElement item : state.list("branch_offices")) {
            JsonObject office = item.getAsJsonObject().deepCopy();
            office.addProperty("distance", 0.0);
            offices.add(office);
        }
        return ShopServer.ok(offices);
    }
}
