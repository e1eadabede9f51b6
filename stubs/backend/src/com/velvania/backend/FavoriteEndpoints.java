// Part of the shop server stand-in (see ShopServer): the favourite list and the price and stock
// alarm lists of a customer.
package com.velvania.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import static com.velvania.backend.ShopState.text;

/**
 * mobile/getFavoriteList (FavoritesResponseItem: the products of the customer's "favourites", the
 * one added last first), mobile/getAlarmList (FetchAlarmListResponseItem: the customer's alarms of
 * AlarmType "Price" or "Stock", each with its product and the days it has left) and
 * mobile/deleteAlarm/{alarm_id} (ClassicResponseItem). Adding favourites and alarms is
 * ProductEndpoints' (mobile/addToFavoriteList, mobile/addAlarm); both share the state's
 * "favourites" and "alarms". The customer is the one of the request's session (OrderEndpoints).
 */
class FavoriteEndpoints {
    private static final long DAY_SECONDS = 24 * 60 * 60;

    private final ShopState state;
    private final ProductEndpoints products;

    FavoriteEndpoints(ShopState state, ShopServer server) {
        this.state = state;
        this.products = new ProductEndpoints(state, server);
    }

    void register(ShopServer s) {
        s.route("POST", "mobile/getFavoriteList", this::getFavoriteList);
        s.route("POST", "mobile/getAlarmList", this::getAlarmList);
        s.route("POST", "mobile/deleteAlarm/{alarm_id}", this::deleteAlarm);
    }

    Object getFavoriteList(Request r) throws ApiError {
        JsonObject customer = OrderEndpoints.sessionCustomer(state, r);
        JsonObject currency = state.currency(r.param("currency"));
        String language = r.param("language", "tr");
        JsonObject all = state.object("favourites");
        String customerId = text(customer, "id");
        List<JsonElement> ids = new ArrayList<>();
        if (all.has(customerId)) for (JsonElement id : all.getAsJsonArray(customerId)) ids.add(0, id);
        JsonArray data = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject product = state.byId("products", id.getAsString());
            if (product != null) data.add(products.productItem(product, currency, language, customer));
        }
        return ShopServer.ok(data);
    }

    private JsonArray alarms() {
        if (!state.root.has("alarms")) state.root.add("alarms", new JsonArray());
        return state.list("alarms");
    }

    Object getAlarmList(Request r) throws ApiError {
        JsonObject customer = OrderEndpoints.sessionCustomer(state, r);
        String type = r.require("AlarmType");
        JsonObject currency = state.currency(r.param("currency"));
        String language = r.param("language", "tr");
        long now = Instant.now().getEpochSecond();
        JsonArray data = new JsonArray();
        for (JsonElement element : alarms()) {
            JsonObject alarm = element.getAsJsonObject();
            if (!text(customer, "id").equals(text(alarm, "CustomerId")) || !type.equalsIgnoreCase(text(alarm, "AlarmType"))) continue;
            JsonObject item = alarm.deepCopy();
            JsonObject product = state.byId("products", text(alarm, "ProductId"));
            if (product != null) item.add("ProductData", products.productItem(product, currency, language, customer));
            int alarmDay = alarm.has("AlarmDay") ? alarm.get("AlarmDay").getAsInt() : 0;
            long passed = (now - alarm.get("RecordTime").getAsLong()) / DAY_SECONDS;
            item.addProperty("RemainingDay", Math.max(0, alarmDay - passed));
            data.add(item);
        }
        return ShopServer.ok(data);
    }

    Object deleteAlarm(Request r) throws ApiError {
        JsonObject customer = OrderEndpoints.sessionCustomer(state, r);
        String alarmId = r.require("alarm_id");
        JsonArray alarms = alarms();
        for (int i = 0; i < alarms.size(); i++) {
            JsonObject alarm = alarms.get(i).getAsJsonObject();
            if (alarmId.equals(text(alarm, "AlarmId")) && text(customer, "id").equals(text(alarm, "CustomerId"))) {
                alarms.remove(i);
                JsonArray data = new JsonArray();
                data.add(alarmId);
                JsonObject reply = ShopServer.ok(data);
                reply.add("message", ProductEndpoints.message("Alarmınız silindi."));
                return reply;
            }
        }
        throw new ApiError(ApiError.REQUEST_ERROR, "Alarm bulunamadı.", "alarm_id");
    }
}
