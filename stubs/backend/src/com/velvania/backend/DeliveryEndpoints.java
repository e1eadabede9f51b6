// Part of the shop server stand-in (see ShopServer): delivery area and time, and the Hopi campaigns.
package com.velvania.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

import static com.velvania.backend.ShopState.text;

/**
 * Location based shipping: mobile/setLocation and mobile/availableDeliveryTimes
 * (SetLocationResponse: LocationBasedDayModel days with LocationBasedOperationModel operations)
 * and mobile/setDeliveryTime (ClassicResponseItem). Hopi, the outside loyalty service, answered
 * from the data file's Hopi accounts: hopi/signin (HopiSigninResponse with HopiDataModel),
 * hopi/setCampaign and hopi/removeCampaign (ClassicResponseItem).
 * The choices are kept per session: the customer's id, or the service token of a guest (empty for a
 * new guest, who has none).
 */
class DeliveryEndpoints {
    private final ShopState state;

    DeliveryEndpoints(ShopState state) {
        this.state = state;
    }

    void register(ShopServer s) {
        s.route("POST", "mobile/setLocation", this::setLocation);
        s.route("POST", "mobile/availableDeliveryTimes", this::availableDeliveryTimes);
        s.route("POST", "mobile/setDeliveryTime", this::setDeliveryTime);
        s.route("POST", "hopi/signin", this::hopiSignin);
        s.route("POST", "hopi/setCampaign", this::hopiSetCampaign);
        s.route("POST", "hopi/removeCampaign", this::hopiRemoveCampaign);
    }

    /** The session's entry in a section of per-session choices, created empty. */
    private JsonObject session(String section, Request r) throws ApiError {
        JsonObject customer = OrderEndpoints.sessionCustomerOrNull(state, r);
        String key = customer != null ? text(customer, "id") : "token:" + r.param("token", "");
        JsonObject sessions = state.object(section);
        if (!sessions.has(key)) sessions.add(key, new JsonObject());
        return sessions.getAsJsonObject(key);
    }

    /**
     * Sets the delivery area (CityCode and TownCode, DistrictCode when the town has districts);
     * data lists its delivery days, empty where the shop has no delivery time choice. A changed
     * area drops the delivery time chosen before.
     */
    Object setLocation(Request r) throws ApiError {
        String city = r.require("CityCode");
        String town = r.require("TownCode");
        String district = r.param("DistrictCode", "");
        JsonObject selection = session("delivery_selections", r);
        boolean changed = !city.equals(text(selection, "city_code")) || !town.equals(text(selection, "town_code"))
                || !district.equals(text(selection, "district_code"));
        if (changed) {
            releaseBooking(selection);
            selection.remove("date");
            selection.remove("operation_id");
        }
        selection.addProperty("country_code", r.param("CountryCode", ""));
        selection.addProperty("city_code", city);
        selection.addProperty("town_code", town);
        selection.addProperty("district_code", district);
        JsonObject area = area(selection);
        return OrderEndpoints.okWithMessage(area == null ? new JsonArray() : days(area, selection), "Teslimat bölgeniz kaydedildi.");
    }

    /** The delivery days of the area set last; CRE007 when no area is set. */
    Object availableDeliveryTimes(Request r) throws ApiError {
        JsonObject selection = session("delivery_selections", r);
        if (!selection.has("town_code")) throw new ApiError("CRE007", "Önce teslimat bölgenizi seçin.");
        JsonObject area = area(selection);
        return ShopServer.ok(area == null ? new JsonArray() : days(area, selection));
    }

    /** Books the operation (OperationId) of the day (Date) when the day and the operation still have room. */
    Object setDeliveryTime(Request r) throws ApiError {
        JsonObject selection = session("delivery_selections", r);
        if (!selection.has("town_code")) throw new ApiError("CRE007", "Önce teslimat bölgenizi seçin.");
        JsonObject area = area(selection);
        if (area == null) throw new ApiError("DLV001", "Bölgenizde teslimat zamanı seçilemiyor.");
        String date = r.require("Date");
        int operationId;
        try {
            operationId = Integer.parseInt(r.require("OperationId"));
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.REQUEST_ERROR, "Geçersiz teslimat zamanı.", "OperationId");
        }
        JsonObject chosen = null;
        for (JsonElement day : days(area, selection)) {
            if (!date.equals(text(day.getAsJsonObject(), "Date"))) continue;
            for (JsonElement operation : day.getAsJsonObject().getAsJsonArray("Items")) {
                if (operation.getAsJsonObject().get("Id").getAsInt() == operationId) chosen = operation.getAsJsonObject();
            }
        }
        if (chosen == null) throw new ApiError("DLV002", "Bu teslimat zamanı bulunamadı.", "OperationId");
        boolean alreadyMine = date.equals(text(selection, "date")) && selection.has("operation_id")
                && selection.get("operation_id").getAsInt() == operationId;
        if (!alreadyMine && !chosen.get("Status").getAsBoolean()) {
            throw new ApiError("DLV003", "Bu teslimat zamanı dolu, başka bir zaman seçin.", "OperationId");
        }
        if (!alreadyMine) {
            releaseBooking(selection);
            JsonObject bookings = state.object("delivery_bookings");
            String key = bookingKey(date, operationId);
            bookings.addProperty(key, (bookings.has(key) ? bookings.get(key).getAsInt() : 0) + 1);
            selection.addProperty("date", date);
            selection.addProperty("operation_id", operationId);
        }
        return OrderEndpoints.okWithMessage(new JsonArray(), "Teslimat zamanınız kaydedildi.");
    }

    /** The shop's delivery area for the selection: the town's, or the district's where districts differ. */
    private JsonObject area(JsonObject selection) {
        JsonObject fallback = null;
        for (JsonElement element : state.object("delivery").getAsJsonArray("areas")) {
            JsonObject area = element.getAsJsonObject();
            if (!text(area, "city_code").equals(text(selection, "city_code"))
                    || !text(area, "town_code").equals(text(selection, "town_code"))) continue;
            String district = text(area, "district_code");
            if (district == null) fallback = area;
            else if (district.equals(text(selection, "district_code"))) return area;
        }
        return fallback;
    }

    /**
     * The next days (from tomorrow, as many as days_ahead) with the area's operations: an
     * operation is open while its bookings stay under its capacity, a day while the shop works on
     * it and one of its operations is open. The session's own choice is marked selected.
     */
    private JsonArray days(JsonObject area, JsonObject selection) {
        JsonObject delivery = state.object("delivery");
        JsonArray closed = delivery.getAsJsonArray("closed_weekdays");
        JsonObject bookings = state.object("delivery_bookings");
        LocalDate today = LocalDate.now(OrderEndpoints.SHOP_ZONE);
        JsonArray days = new JsonArray();
        for (int i = 1; i <= delivery.get("days_ahead").getAsInt(); i++) {
            LocalDate date = today.plusDays(i);
            DayOfWeek weekday = date.getDayOfWeek();
            boolean working = !closed.contains(new com.google.gson.JsonPrimitive(weekday.getValue()));
            boolean anyOpen = false;
            JsonArray items = new JsonArray();
            for (JsonElement element : area.getAsJsonArray("operations")) {
                JsonObject operation = element.getAsJsonObject();
                int id = operation.get("id").getAsInt();
                String key = bookingKey(date.toString(), id);
                int booked = bookings.has(key) ? bookings.get(key).getAsInt() : 0;
                boolean open = working && booked < operation.get("capacity").getAsInt();
                anyOpen |= open;
                JsonObject item = new JsonObject();
                item.addProperty("Id", id);
                item.add("ServiceNo", operation.get("service_no"));
                item.add("TimeStart", operation.get("time_start"));
                item.add("TimeEnd", operation.get("time_end"));
                item.addProperty("Status", open);
                item.addProperty("IsSelected", date.toString().equals(text(selection, "date"))
                        && selection.has("operation_id") && selection.get("operation_id").getAsInt() == id);
                items.add(item);
            }
            JsonObject day = new JsonObject();
            day.addProperty("Date", date.toString());
            day.addProperty("DayOfWeek", weekday.getDisplayName(TextStyle.FULL, new Locale("tr", "TR")));
            day.addProperty("Time", date.atStartOfDay(OrderEndpoints.SHOP_ZONE).toEpochSecond());
            day.addProperty("Status", anyOpen);
            day.add("Items", items);
            days.add(day);
        }
        return days;
    }

    private void releaseBooking(JsonObject selection) {
        if (!selection.has("date") || !selection.has("operation_id")) return;
        JsonObject bookings = state.object("delivery_bookings");
        String key = bookingKey(text(selection, "date"), selection.get("operation_id").getAsInt());
        if (bookings.has(key)) bookings.addProperty(key, Math.max(0, bookings.get(key).getAsInt() - 1));
    }

    private static String bookingKey(String date, int operationId) {
        return date + "|" + operationId;
    }

    /**
     * Signs in with the Hopi app's tokens (BearerToken, or HopiToken): the account's coin balance,
     * the customer's cart price and the Hopi campaigns, each appropriate when the cart reaches
     * its minimum. The first campaign, without a name, is going on without one.
     */
    Object hopiSignin(Request r) throws ApiError {
        JsonObject customer = OrderEndpoints.sessionCustomer(state, r);
        String bearer = r.param("BearerToken", "");
        String hopiToken = r.param("HopiToken", "");
        JsonObject account = null;
        for (JsonElement element : state.object("hopi").getAsJsonArray("accounts")) {
            JsonObject candidate = element.getAsJsonObject();
            if ((!bearer.isEmpty() && bearer.equals(text(candidate, "bearer_token")))
                    || (!hopiToken.isEmpty() && hopiToken.equals(text(candidate, "hopi_token")))) account = candidate;
        }
        if (account == null) throw new ApiError("HOP001", "Hopi girişi yapılamadı.", "BearerToken");
        JsonObject selection = session("hopi_selections", r);
        selection.add("bird_id", account.get("bird_id"));
        selection.remove("campaign");
        selection.remove("coin");

        double cartPrice = cartPrice(text(customer, "id"));
        JsonArray campaigns = new JsonArray();
        int other = 0;
        for (JsonElement element : state.object("hopi").getAsJsonArray("campaigns")) {
            JsonObject campaign = element.getAsJsonObject();
            boolean appropriate = cartPrice >= campaign.get("min_cart").getAsDouble();
            if (!appropriate) other++;
            campaigns.add(campaignModel(campaign, appropriate));
        }
        JsonObject hopiCustomer = new JsonObject();
        hopiCustomer.add("birdId", account.get("bird_id"));
        hopiCustomer.add("coinBalance", account.get("coin_balance"));
        hopiCustomer.addProperty("signedIn", System.currentTimeMillis() / 1000);
        hopiCustomer.add("koiCode", account.get("koi_code"));
        JsonObject summary = new JsonObject();
        summary.addProperty("status", 1);
        summary.addProperty("otherCampaign", other);
        summary.add("customer", hopiCustomer);
        JsonObject data = new JsonObject();
        data.addProperty("cartPrice", cartPrice);
        data.add("summary", summary);
        data.add("campaigns", campaigns);
        return ShopServer.ok(data);
    }

    /**
     * Applies the campaign (Campaign, "" for none) and the paracık spent (Coin) to the cart: at
     * most the account's balance, the campaign appropriate for the cart, a booster only with
     * paracık. Without a Hopi sign-in of the session the answer is TIMEOUT.
     */
    Object hopiSetCampaign(Request r) throws ApiError {
        JsonObject customer = OrderEndpoints.sessionCustomer(state, r);
        JsonObject selection = session("hopi_selections", r);
        JsonObject account = hopiAccount(selection);
        double coin;
        try {
            coin = Double.parseDouble(r.param("Coin", "0"));
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.REQUEST_ERROR, "Geçersiz paracık tutarı.", "Coin");
        }
        if (coin < 0 || coin > account.get("coin_balance").getAsDouble()) {
            throw new ApiError("HOP002", "Paracık bakiyeniz yetersiz.", "Coin");
        }
        String code = r.param("Campaign", "");
        JsonObject campaign = null;
        for (JsonElement element : state.object("hopi").getAsJsonArray("campaigns")) {
            if (code.equals(text(element.getAsJsonObject(), "code"))) campaign = element.getAsJsonObject();
        }
        if (campaign == null) throw new ApiError("HOP003", "Hopi kampanyası bulunamadı.", "Campaign");
        if (cartPrice(text(customer, "id")) < campaign.get("min_cart").getAsDouble()) {
            throw new ApiError("HOP004", "Sepetiniz bu kampanyaya uygun değil.", "Campaign");
        }
        if (campaign.has("benefit") && "booster".equals(text(campaign.getAsJsonObject("benefit"), "type")) && coin == 0) {
            throw new ApiError("HOP005", "Bu kampanya için paracık kullanmalısınız.", "Coin");
        }
        selection.addProperty("campaign", code);
        selection.addProperty("coin", coin);
        return OrderEndpoints.okWithMessage(new JsonArray(),
                code.isEmpty() ? "Paracık sepetinize uygulandı." : "Hopi kampanyası sepetinize uygulandı.");
    }

    /** Takes the Hopi campaign and paracık off the cart; the Hopi sign-in stays. */
    Object hopiRemoveCampaign(Request r) throws ApiError {
        OrderEndpoints.sessionCustomer(state, r);
        JsonObject selection = session("hopi_selections", r);
        hopiAccount(selection);
        selection.remove("campaign");
        selection.remove("coin");
        return OrderEndpoints.okWithMessage(new JsonArray(), "Hopi kampanyası sepetinizden kaldırıldı.");
    }

    private JsonObject hopiAccount(JsonObject selection) throws ApiError {
        String birdId = text(selection, "bird_id");
        if (birdId != null) {
            for (JsonElement element : state.object("hopi").getAsJsonArray("accounts")) {
                if (birdId.equals(text(element.getAsJsonObject(), "bird_id"))) return element.getAsJsonObject();
            }
        }
        throw new ApiError("TIMEOUT", "Hopi oturumunuz sona erdi, lütfen tekrar giriş yapın.");
    }

    /** HopiDataModel.Campaign: every field as text, the benefit (none for going on without one). */
    private static JsonObject campaignModel(JsonObject campaign, boolean appropriate) {
        JsonObject model = new JsonObject();
        for (String field : new String[]{"id", "code", "name", "description", "start_date", "finish_date", "weekdays", "hours",
                "count", "maxCount", "cargoFree", "groupNo", "listNo", "ownerID", "createdByID"}) {
            model.addProperty(field, campaign.has(field) ? text(campaign, field) : "");
        }
        model.addProperty("status", "1");
        model.addProperty("_appropriate", appropriate);
        if (campaign.has("benefit")) {
            JsonObject benefit = campaign.getAsJsonObject("benefit");
            JsonObject model2 = new JsonObject();
            model2.add("id", campaign.get("id"));
            model2.add("campaign_id", campaign.get("id"));
            model2.add("campaign_code", campaign.get("code"));
            model2.add("type", benefit.get("type"));
            model2.add("promotion_value", benefit.get("promotion_value"));
            model2.add("promotion_max_value", benefit.get("promotion_max_value"));
            model.add("_benefit", model2);
        } else {
            model.add("_benefit", JsonNull.INSTANCE);
        }
        model.addProperty("checked", false);
        return model;
    }

    /** The cart's value at the products' selling prices with VAT, as the basket shows it. */
    private double cartPrice(String customerId) {
        double total = 0;
        for (JsonElement element : state.cart(customerId)) {
            JsonObject line = element.getAsJsonObject();
            JsonObject product = state.byId("products", text(line, "product_id"));
            if (product != null) total += Math.round(product.get("price_sell").getAsDouble() * (100 + product.get("vat").getAsDouble())
                    * line.get("quantity").getAsDouble()) / 100.0;
        }
        return Math.round(total * 100) / 100.0;
    }
}
