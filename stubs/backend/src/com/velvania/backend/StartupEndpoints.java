// Part of the shop server stand-in (see ShopServer): what the start-up chain calls.
package com.velvania.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import static com.velvania.backend.ShopState.localize;
import static com.velvania.backend.ShopState.text;

/**
 * mobile/init (InitModel), the social re-check customer/facebookCheck and googleCheck
 * (CustomerCheckResponseItem), mobile/index (IndexResponseItem with IndexItem rows) and the geo-IP
 * lookups (GeoIpItem in the ipinfo shape, GeoIpMaxmindModel).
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
        s.route("POST", "mobile/index", this::mobileIndex);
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
     * new mobile_token (its session) and the customer in a one-element list.
     */
    private Object socialCheck(Request r, String accountField) throws ApiError {
        String accountId = text(r.firstObject("data"), "id");
        if (accountId == null || accountId.isBlank()) throw new ApiError(ApiError.REQUEST_ERROR, "Hesap kimliği eksik.", "data");
        JsonObject customer = state.customerBy(accountField, accountId);
        if (customer == null) throw new ApiError(ApiError.UNKNOWN_CUSTOMER, "Bu hesapla kayıtlı müşteri bulunamadı.", "data");
        customer.addProperty("mobile_token", UUID.randomUUID().toString());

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

    /**
     * The home showcase: the data file's rows, each filled from the catalogue in the asked
     * language and currency, the cart count of customer_id (empty: a guest), and the licence
     * flag, which is always false.
     */
    Object mobileIndex(Request r) throws ApiError {
        String language = r.param("language", "tr");
        JsonObject currency = state.currency(r.param("currency"));
        String customerId = r.param("customer_id", "");
        if (!customerId.isEmpty()) state.customer(customerId);
        int cartCount = customerId.isEmpty() ? 0 : state.cartCount(customerId);
        JsonObject showcase = state.object("showcase");

        JsonArray rows = new JsonArray();
        for (JsonElement element : showcase.getAsJsonArray("rows")) {
            JsonObject row = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("type", row.get("type"));
            item.addProperty("name", localize(row.get("name"), language));
            item.add("column", row.get("column"));
            item.add("ratio", row.get("ratio"));
            item.add("is_header_visible", row.get("is_header_visible"));
            JsonArray options = new JsonArray();
            if (row.has("banners")) {
                for (JsonElement banner : row.getAsJsonArray("banners")) options.add(bannerOption(banner.getAsJsonObject(), language));
            } else if (row.has("categories")) {
                for (JsonElement category : state.list("categories")) {
                    if (text(row, "categories").equals(text(category.getAsJsonObject(), "parent_id"))) {
                        options.add(categoryOption(category.getAsJsonObject(), language));
                    }
                }
            } else if (row.has("products")) {
                for (JsonObject product : selectProducts(row.getAsJsonObject("products"))) {
                    options.add(productOption(product, currency, language));
                }
            }
            item.add("options", options);
            rows.add(item);
        }

        JsonObject data = new JsonObject();
        data.addProperty("cart_total_count", cartCount);
        data.addProperty("app_license", false);
        data.add("slider_index", showcase.get("slider_index"));
        data.add("slider_duration", showcase.get("slider_duration"));
        data.add("list", rows);
        return ShopServer.ok(data);
    }

    /** The products a row asks for: category_id (with its subcategories), new, discounted, in_stock, sort, limit. */
    private List<JsonObject> selectProducts(JsonObject spec) {
        List<JsonObject> products = new ArrayList<>();
        for (JsonElement element : state.list("products")) {
            JsonObject product = element.getAsJsonObject();
            if (spec.has("category_id") && !state.inCategory(product, text(spec, "category_id"))) continue;
            if (spec.has("new") && spec.get("new").getAsBoolean() && !product.get("is_new").getAsBoolean()) continue;
            if (spec.has("discounted") && spec.get("discounted").getAsBoolean() && discountPercent(product) == 0) continue;
            if (spec.has("in_stock") && spec.get("in_stock").getAsBoolean() && state.stock(product) == 0) continue;
            products.add(product);
        }
        String sort = spec.has("sort") ? text(spec, "sort") : "";
        Comparator<JsonObject> order = switch (sort) {
            case "newest" -> Comparator.comparing((JsonObject p) -> text(p, "created")).reversed();
            case "price_asc" -> Comparator.comparingDouble(p -> p.get("price_sell").getAsDouble());
            case "price_desc" -> Comparator.comparingDouble((JsonObject p) -> p.get("price_sell").getAsDouble()).reversed();
            case "discount" -> Comparator.comparingInt((JsonObject p) -> discountPercent(p)).reversed();
            default -> null;
        };
        if (order != null) products.sort(order);
        int limit = spec.has("limit") ? spec.get("limit").getAsInt() : products.size();
        return products.subList(0, Math.min(limit, products.size()));
    }

    static int discountPercent(JsonObject product) {
        double sell = product.get("price_sell").getAsDouble();
        double before = product.get("price_not_discounted").getAsDouble();
        return before > sell ? (int) Math.round((before - sell) * 100 / before) : 0;
    }

    /** IndexItem.OptionsBean of a product. */
    private JsonObject productOption(JsonObject product, JsonObject currency, String language) {
        String id = text(product, "id");
        int discount = discountPercent(product);
        JsonObject category = state.byId("categories", text(product, "category_id"));
        JsonObject option = option("product", id, id, localize(product.get("title"), language), text(product, "image"));
        option.addProperty("price_sell", ShopState.convert(product.get("price_sell").getAsDouble(), currency));
        option.addProperty("price_not_discounted", ShopState.convert(product.get("price_not_discounted").getAsDouble(), currency));
        option.addProperty("discount_percent", discount);
        option.addProperty("display_vat", "1");
        option.add("vat", product.get("vat"));
        option.addProperty("in_stock", state.stock(product) > 0);
        option.add("brand", product.get("brand"));
        option.add("target_currency", currency.get("id"));
        option.add("currency", currency.get("id"));
        option.addProperty("category_name", localize(category.get("name"), language));
        option.addProperty("is_display_product", "0");
        option.addProperty("is_new_product", product.get("is_new").getAsBoolean() ? "1" : "0");
        option.addProperty("is_discount_active", discount > 1 ? "1" : "0");
        option.addProperty("is_display_discounted_active", discount > 0 ? "1" : "0");
        option.add("variant_id", product.getAsJsonArray("variants").get(0).getAsJsonObject().get("variant_id"));
        option.addProperty("deal", 0);
        option.addProperty("numeric1", "");
        return option;
    }

    private JsonObject categoryOption(JsonObject category, String language) {
        String id = text(category, "id");
        return option("category", id, id, localize(category.get("name"), language), text(category, "image"));
    }

    /** A banner leads to what its type/type_id name (category, product, ...). */
    private JsonObject bannerOption(JsonObject banner, String language) {
        return option(text(banner, "type"), text(banner, "id"), text(banner, "type_id"),
                localize(banner.get("name"), language), text(banner, "image"));
    }

    /** The members every OptionsBean carries; type_arr holds the one target the app opens on a tap. */
    private JsonObject option(String type, String id, String typeId, String name, String image) {
        JsonObject option = new JsonObject();
        option.addProperty("type", type);
        option.addProperty("id", id);
        option.addProperty("type_id", typeId);
        option.addProperty("name", name);
        option.addProperty("image", image == null ? "" : server.baseUrl() + image);
        option.addProperty("url", "");
        JsonObject target = new JsonObject();
        target.addProperty("type", type);
        target.addProperty("type_id", typeId);
        JsonArray typeArr = new JsonArray();
        typeArr.add(target);
        option.add("type_arr", typeArr);
        option.add("catalog_options", new JsonArray());
        option.add("story_items", new JsonArray());
        return option;
    }

    /** ipinfo's /json (also ipapi.co's): the caller's address and country; loopback callers get the data file's country. */
    Object geoIpInfo(Request r) {
        JsonObject reply = new JsonObject();
        reply.addProperty("ip", r.callerAddress);
        reply.add("country", r.callerIsLoopback ? state.object("geoip").get("loopback_country") : null);
        return reply;
    }

    /** The Maxmind lookup (GET ?site=app_host): GeoIpMaxmindModel. */
    Object geoIpMaxmind(Request r) throws ApiError {
        r.require("site");
        JsonObject country = new JsonObject();
        country.add("iso_code", r.callerIsLoopback ? state.object("geoip").get("loopback_country") : null);
        JsonObject data = new JsonObject();
        data.add("country", country);
        return ShopServer.ok(data);
    }
}
