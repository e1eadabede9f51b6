// Part of the shop server stand-in (see ShopServer): what the start-up chain calls.
package com.velvania.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

import static com.velvania.backend.ShopState.text;

/**
 * mobile/init (InitModel), the social re-check customer/facebookCheck and googleCheck
 * (CustomerCheckResponseItem) and the geo-IP lookups (GeoIpItem in the ipinfo shape,
 * GeoIpMaxmindModel). mobile/index is HomeEndpoints'.
 */
class StartupEndpoints {
    private final ShopState state;
    private final ShopServer server;

    StartupEndpoints(ShopState state, ShopServer server) {
        this.state = state;
        this.server = server;
    }

    void register(ShopServer s) {
        s.route("POST", "mobile/init", this::mobileInit);
        s.route("POST", "customer/facebookCheck", this::facebookCheck);
        s.route("POST", "customer/googleCheck", this::googleCheck);
        s.route("GET", "json", this::geoIpInfo);
        s.route("GET", "", this::geoIpMaxmind);
    }

    /** The settings the start-up reads, under the JSON names of the merged InitModel. */
    Object mobileInit(Request r) {
        JsonObject shop = state.object("shop");
        JsonObject settings = state.object("settings").deepCopy();
        settings.add("hizmetsayaci", servicePeriod());
        JsonObject ipLocation = new JsonObject();
        ipLocation.add("service", state.object("geoip").get("service"));
        JsonArray countryDefaults = new JsonArray();
        for (JsonElement item : state.list("countries")) {
            JsonObject country = item.getAsJsonObject();
            JsonObject entry = new JsonObject();
            entry.add("code", country.get("code"));
            entry.addProperty("is_active", country.get("active").getAsBoolean() ? "1" : "0");
            entry.add("lang", country.get("language"));
            entry.add("currency", country.get("currency"));
            countryDefaults.add(entry);
        }
        String basketPage = text(shop, "basket_page");

        JsonObject data = new JsonObject();
        data.add("settings", settings);
        data.add("ip_location", ipLocation);
        data.add("language_list", state.list("languages").deepCopy());
        data.add("currency_list", state.list("currencies").deepCopy());
        data.add("country_defaults", countryDefaults);
        data.addProperty("basket_page", basketPage == null || basketPage.isEmpty() ? "" : server.baseUrl() + basketPage);
        for (String flag : new String[]{"show_count_on_filters", "member_order_cancellation", "member_order_return",
                "login_by_phone", "store_cargo_service", "kvkk_last_change", "returnable_time", "revision"}) {
            data.add(flag, shop.get(flag));
        }
        return ShopServer.ok(data);
    }

    /**
     * The service counter (hizmet sayacı) that the start-up checks. The stand-in grants no
     * licence: the period it reports has always ended, and no setting changes that.
     */
    private static JsonObject servicePeriod() {
        JsonObject period = new JsonObject();
        period.addProperty("Key", "hizmet");
        period.addProperty("start-date", "01/01/2020");
        period.addProperty("end-date", "31/12/2020");
        period.addProperty("text", "Hizmet süresi sona erdi.");
        return period;
    }

    Object facebookCheck(Request r) throws ApiError {
        return socialCheck(r, "facebook_id");
    }

    Object googleCheck(Request r) throws ApiError {
        return socialCheck(r, "google_id");
    }

    /**
     * "data" is a JSON array with one user (id, name, picture_url, email). A known account gets a
     * new mobile_token (its session) and the customer in a one-element list; the app's token sent
     * with the check becomes that customer's session too.
     */
    private Object socialCheck(Request r, String accountField) throws ApiError {
        String accountId = text(r.firstObject("data"), "id");
        if (accountId == null || accountId.isBlank()) throw new ApiError(ApiError.REQUEST_ERROR, "Hesap kimliği eksik.", "data");
        JsonObject customer = state.customerBy(accountField, accountId);
        if (customer == null) throw new ApiError(ApiError.UNKNOWN_CUSTOMER, "Bu hesapla kayıtlı müşteri bulunamadı.", "data");
        customer.addProperty("mobile_token", UUID.randomUUID().toString());
        String token = r.param("token");
        if (token != null && !token.isBlank()) customer.addProperty("token", token);

        JsonObject bean = new JsonObject();
        for (String field : new String[]{"id", "name", "surname", "email", "mobile_phone", "birthdate", "gender",
                "sms_notify", "mail_notify", "kvkk", "kvkk_approval_time", "customer_group_id", "mobile_token"}) {
            bean.add(field, customer.get(field));
        }
        bean.addProperty("cart_total_count", (double) state.cartCount(text(customer, "id")));
        JsonArray list = new JsonArray();
        list.add(bean);
        return ShopServer.ok(list);
    }

    static int discountPercent(JsonObject product) {
        double sell = product.get("price_sell").getAsDouble();
        double before = product.get("price_not_discounted").getAsDouble();
        return before > sell ? (int) Math.round((before - sell) * 100 / before) : 0;
    }

    /** ipinfo's /json (also ipapi.co's): the caller's address and country; loopback callers get the data file's country. */
    Object geoIpInfo(Request r) {
        JsonObject reply = new JsonObject();
        reply.addProperty("ip", r.callerAddress);
        // Only a loopback caller gets a country, taken from the data file; any other caller gets
        // null, and the reply has no fields besides ip and country. ipinfo's /json instead looks
        // up the country of any address and also sends fields such as city, region and loc.
        reply.add("country", r.callerIsLoopback ? state.object("geoip").get("loopback_country") : null);
        return reply;
    }

    /** The Maxmind lookup (GET ?site=app_host): GeoIpMaxmindModel. Without site, the shop's home page. */
    Object geoIpMaxmind(Request r) throws ApiError {
        if (r.param("site") == null) {
            String name = text(state.object("shop"), "name");
            return new ShopServer.Page(name, "<h1>" + ShopServer.escape(name) + "</h1>");
        }
        r.require("site");
        JsonObject country = new JsonObject();
        country.add("iso_code", r.callerIsLoopback ? state.object("geoip").get("loopback_country") : null);
        JsonObject data = new JsonObject();
        data.add("country", country);
        return ShopServer.ok(data);
    }
}
