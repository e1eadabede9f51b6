// Part of the shop server stand-in (see ShopServer): the shop's state, loaded from its data file.
package com.velvania.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The shop's mutable state: a fresh copy of backend/shop.json (on the test class path from
 * stubs/backend/data) per server. Sections: shop, settings, languages, currencies, countries,
 * geoip, categories, products, customers, carts, favourites, addresses, orders, site_settings,
 * contents, showcase. Endpoints read and change it under the server's lock.
 */
public class ShopState {
    public static final String DATA_RESOURCE = "/backend/shop.json";

    final JsonObject root;
    /** The bytes of each file uploaded to the server, by the name the "uploads" section gives it. */
    final Map<String, byte[]> uploadedFiles = new HashMap<>();

    ShopState(JsonObject root) {
        this.root = root;
    }

    public static ShopState load() throws IOException {
        try (InputStream in = ShopState.class.getResourceAsStream(DATA_RESOURCE)) {
            if (in == null) throw new IOException("missing " + DATA_RESOURCE);
            return new ShopState(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    public JsonObject object(String section) {
        return root.getAsJsonObject(section);
    }

    public JsonArray list(String section) {
        return root.getAsJsonArray(section);
    }

    public JsonObject byId(String section, String id) {
        for (JsonElement item : list(section)) {
            if (id.equals(text(item.getAsJsonObject(), "id"))) return item.getAsJsonObject();
        }
        return null;
    }

    public JsonObject customer(String id) throws ApiError {
        JsonObject customer = byId("customers", id);
        if (customer == null) throw new ApiError(ApiError.UNKNOWN_CUSTOMER, "Müşteri bulunamadı.", "customer_id");
        return customer;
    }

    /**
     * The logged-in customer whose session the request's "token" is (auth/login gives a customer
     * its token; a social check its mobile_token), or null for a guest.
     */
    public JsonObject sessionCustomer(Request r) {
        String token = r.param("token");
        if (token == null || token.isBlank()) return null;
        for (JsonElement item : list("customers")) {
            JsonObject customer = item.getAsJsonObject();
            if (token.equals(text(customer, "token")) || token.equals(text(customer, "mobile_token"))) return customer;
        }
        return null;
    }

    /** sessionCustomer, or SESSION_EXPIRED when the token is no customer's session. */
    public JsonObject requireSessionCustomer(Request r) throws ApiError {
        JsonObject customer = sessionCustomer(r);
        if (customer == null) throw new ApiError(ApiError.SESSION_EXPIRED, "Oturumunuz sona erdi, lütfen tekrar giriş yapın.", "token");
        return customer;
    }

    /** The customer whose field (e.g. facebook_id) holds value, or null. */
    public JsonObject customerBy(String field, String value) {
        for (JsonElement item : list("customers")) {
            if (value.equals(text(item.getAsJsonObject(), field))) return item.getAsJsonObject();
        }
        return null;
    }

    /** The customer's cart lines (product_id, variant_id, quantity); created empty on first use. */
    public JsonArray cart(String customerId) {
        JsonObject carts = object("carts");
        if (!carts.has(customerId)) carts.add(customerId, new JsonArray());
        return carts.getAsJsonArray(customerId);
    }

    public int cartCount(String customerId) {
        int count = 0;
        for (JsonElement line : cart(customerId)) count += line.getAsJsonObject().get("quantity").getAsInt();
        return count;
    }

    /** A product's stock: the sum over its variants. */
    public int stock(JsonObject product) {
        int stock = 0;
        for (JsonElement variant : product.getAsJsonArray("variants")) stock += variant.getAsJsonObject().get("stock").getAsInt();
        return stock;
    }

    /** Whether the product lies in the category or one of its subcategories. */
    public boolean inCategory(JsonObject product, String categoryId) {
        String id = text(product, "category_id");
        while (id != null && !id.equals("0")) {
            if (id.equals(categoryId)) return true;
            JsonObject category = byId("categories", id);
            id = category == null ? null : text(category, "parent_id");
        }
        return false;
    }

    /** The currency asked for (blank: the shop's default); REQUEST_ERROR for an unknown one. */
    public JsonObject currency(String id) throws ApiError {
        JsonObject fallback = null;
        for (JsonElement item : list("currencies")) {
            JsonObject currency = item.getAsJsonObject();
            if (id != null && id.equalsIgnoreCase(text(currency, "id"))) return currency;
            if (currency.get("is_default").getAsBoolean()) fallback = currency;
        }
        if (id != null && !id.isBlank()) throw new ApiError(ApiError.REQUEST_ERROR, "Bilinmeyen para birimi: " + id, "currency");
        return fallback;
    }

    /** A price of the shop's default currency in the given currency (rate = default units per unit). */
    public static double convert(double price, JsonObject currency) {
        return BigDecimal.valueOf(price / Double.parseDouble(text(currency, "rate")))
                .setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** A text of the data file, plain or per language ({"tr": ..., "en": ...}); tr when the language is missing. */
    public static String localize(JsonElement value, String language) {
        if (value == null || value.isJsonNull()) return null;
        if (value.isJsonPrimitive()) return value.getAsString();
        JsonObject texts = value.getAsJsonObject();
        return texts.has(language) ? texts.get(language).getAsString() : texts.get("tr").getAsString();
    }

    public static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
