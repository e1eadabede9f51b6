// Part of the shop server stand-in (see ShopServer): the basket and its checkout.
package com.velvania.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;

import static com.velvania.backend.ShopState.localize;
import static com.velvania.backend.ShopState.text;

/**
 * cart/getCart (GetCartResponseItem), cart/removeItems and cart/removeAll, cart/setCouponCode,
 * customer/login (the checkout sign-in, CustomerLoginResponseItem) and the checkout page it
 * leads to. A customer's cart is state "carts" (lines: product_id, variant_id, quantity, and the
 * gift/order notes), its coupon "cart_coupons"; quantity changes and gift notes go through
 * cart/addToCart (ProductEndpoints) with the line's cart_index. Totals are computed from the
 * catalogue, VAT included (a line's price_sell stays without it, as the app adds it); cargo
 * (cart_settings) is free from the free-shipping limit (settings.general.ucretsizKargoLimiti);
 * a coupon needs its minimum cart, its dates and its customer. Personalization and gift packages
 * add to the total, Hopi paracık takes off it.
 */
public class BasketEndpoints {

    private final ShopState state;
    private final ShopServer server;

    BasketEndpoints(ShopState state, ShopServer server) {
        this.state = state;
        this.server = server;
    }

    void register(ShopServer s) {
        s.route("POST", "cart/getCart/{customer_id}", this::getCart);
        s.route("POST", "cart/removeItems", this::removeItems);
        s.route("POST", "cart/removeAll/{customer_id}", this::removeAll);
        s.route("POST", "cart/setCouponCode", this::setCouponCode);
        s.route("POST", "customer/login", this::checkoutLogin);
        s.route("GET", "order", this::checkoutPage);
        s.route("GET", "order/payment", this::checkoutPage);
        s.route("GET", "siparis.php", this::checkoutPage);
    }

    /**
     * The app carries a cart line's variant as a number (ProductsBean.variant_id is an Int): its
     * position in the product's variants, from 1.
     */
    static int variantNumber(JsonObject product, String variantId) {
        JsonArray variants = product.getAsJsonArray("variants");
        for (int i = 0; i < variants.size(); i++) {
            if (variantId.equals(text(variants.get(i).getAsJsonObject(), "variant_id"))) return i + 1;
        }
        return 0;
    }

    /** The variant a line number of variantNumber names, or null. */
    static JsonObject variantByNumber(JsonObject product, String number) {
        if (number == null || !number.matches("\\d+")) return null;
        int n = Integer.parseInt(number);
        JsonArray variants = product.getAsJsonArray("variants");
        return n >= 1 && n <= variants.size() ? variants.get(n - 1).getAsJsonObject() : null;
    }

    private JsonObject customerOf(Request r, String pathCustomerId) throws ApiError {
        JsonObject customer = state.requireSessionCustomer(r);
        if (pathCustomerId != null && !pathCustomerId.isBlank() && !pathCustomerId.equals(text(customer, "id"))) {
            throw new ApiError(ApiError.UNKNOWN_CUSTOMER, "Sepet başka bir müşteriye ait.", "customer_id");
        }
        return customer;
    }

    private JsonObject coupons() {
        if (!state.root.has("cart_coupons")) state.root.add("cart_coupons", new JsonObject());
        return state.object("cart_coupons");
    }

    Object getCart(Request r) throws ApiError {
        JsonObject customer = customerOf(r, r.param("customer_id"));
        return ShopServer.ok(cart(customer, state.currency(r.param("currency")), r.param("language", "tr")));
    }

    /** GetCartResponseItem.DataBean of the customer's cart, prices in the currency. */
    JsonObject cart(JsonObject customer, JsonObject currency, String language) {
        String customerId = text(customer, "id");
        JsonArray cart = state.cart(customerId);
        JsonArray products = new JsonArray();
        double priceCart = 0;
        double giftPackages = 0;
        double personalizations = 0;
        JsonObject settings = cartSettings();
        for (int i = 0; i < cart.size(); i++) {
            JsonObject line = cart.get(i).getAsJsonObject();
            JsonObject product = state.byId("products", text(line, "product_id"));
            if (product == null) continue;
            JsonObject variant = ProductVariants.of(product, text(line, "variant_id"));
            double count = line.get("quantity").getAsDouble();
            double sell = product.get("price_sell").getAsDouble();
            double lineTotal = round(withVat(sell, product) * count);
            priceCart += lineTotal;
            boolean gift = line.has("is_gift_package_active") && line.get("is_gift_package_active").getAsBoolean();
            if (gift) giftPackages += settings.get("gift_package_price").getAsDouble();
            JsonArray personalization = personalization(product, line);
            for (JsonElement option : personalization) {
                String value = text(option.getAsJsonObject(), "value");
                if (value != null && !value.isEmpty()) personalizations += option.getAsJsonObject().get("price").getAsDouble() * count;
            }

            JsonObject item = new JsonObject();
            item.add("id", product.get("id"));
            item.addProperty("title", localize(product.get("title"), language));
            item.addProperty("variant_name", variant == null ? "" : text(variant, "type") + ": " + text(variant, "type_id"));
            item.addProperty("price_sell", ShopState.convert(sell, currency));
            item.addProperty("price_total", ShopState.convert(lineTotal, currency));
            item.addProperty("price_not_discounted", ShopState.convert(product.get("price_not_discounted").getAsDouble(), currency));
            JsonObject image = new JsonObject();
            String url = server.baseUrl() + text(product, "image");
            image.addProperty("big", url);
            image.addProperty("medium", url);
            image.addProperty("small", url);
            item.add("image", image);
            item.addProperty("variant_id", variantNumber(product, text(line, "variant_id")));
            item.add("vat", product.get("vat"));
            item.addProperty("display_vat", "1");
            item.addProperty("min_order_count", 1.0);
            item.addProperty("stock_increment", 1.0);
            item.addProperty("cart_index", i);
            item.add("target_currency", currency.get("id"));
            item.addProperty("stock_unit", "Adet");
            item.addProperty("count", count);
            item.addProperty("stock", variant == null ? 0.0 : variant.get("stock").getAsDouble());
            item.addProperty("is_gift_package_active", gift);
            item.addProperty("gift_notes", line.has("gift_notes") ? text(line, "gift_notes") : "");
            item.addProperty("order_notes", line.has("order_notes") ? text(line, "order_notes") : "");
            item.add("personalization", personalization);
            products.add(item);
        }
        priceCart = round(priceCart);

        JsonObject coupon = appliedCoupon(customer, priceCart);
        double discount = coupon == null ? 0 : discount(coupon, priceCart);
        double freeShippingLimit = Double.parseDouble(text(state.object("settings").getAsJsonObject("general"), "ucretsizKargoLimiti"));
        boolean cargoFree = priceCart - discount >= freeShippingLimit;
        double cargo = cart.size() == 0 || cargoFree ? 0 : settings.get("cargo_price").getAsDouble();
        personalizations = round(personalizations);
        JsonObject hopi = hopi(customerId);
        double hopiBenefit = Math.min(hopi.getAsJsonObject("customer").get("coinBenefitTotal").getAsDouble(), priceCart - discount);
        double general = round(priceCart - discount + cargo + giftPackages + personalizations - hopiBenefit);

        JsonObject data = new JsonObject();
        data.addProperty("customer_id", customerId);
        data.addProperty("customer_code", customerId);
        data.addProperty("campaign_product_id", 0);
        data.addProperty("price_cart", ShopState.convert(priceCart, currency));
        data.addProperty("price_campaign", 0.0);
        data.addProperty("price_coupon", ShopState.convert(discount, currency));
        data.addProperty("price_cargo", ShopState.convert(cargo, currency));
        data.addProperty("price_gift_package", ShopState.convert(giftPackages, currency));
        data.addProperty("gift_package_cost", String.valueOf(settings.get("gift_package_price").getAsDouble()));
        data.addProperty("price_personalization", ShopState.convert(personalizations, currency));
        data.addProperty("price_general", ShopState.convert(general, currency));
        data.add("target_currency", currency.get("id"));
        data.addProperty("min_order_price", ShopState.convert(state.object("settings").getAsJsonObject("general").get("sepetMinimumFiyat").getAsDouble(), currency));
        data.addProperty("is_campaign_active", false);
        data.addProperty("is_discount_coupon_active", true);
        data.addProperty("is_favor_coupon_active", false);
        data.addProperty("is_cargo_free", cargoFree && cart.size() > 0);
        data.addProperty("display_cargo", true);
        data.addProperty("is_member_logged_in", true);
        data.addProperty("cart_total_count", (double) state.cartCount(customerId));
        data.add("is_gift_note_active", settings.get("is_gift_note_active"));
        data.add("is_order_note_active", settings.get("is_order_note_active"));
        data.addProperty("is_buy_button_active", cart.size() > 0);
        data.add("products", products);
        data.add("campaign_list", new JsonArray());
        data.add("hopi", hopi);
        return data;
    }

    /**
     * cart_settings: the cargo price below the free-shipping limit, a gift package's price and
     * whether the gift package with its note and the order notes are offered.
     */
    private JsonObject cartSettings() {
        return state.object("cart_settings");
    }

    /**
     * The product's personalization options with the values the line keeps (as the app sends
     * them: a list, or a form's "data"), each price with VAT as the cart's totals carry it.
     */
    private static JsonArray personalization(JsonObject product, JsonObject line) {
        JsonArray options = product.has("personalization") ? product.getAsJsonArray("personalization").deepCopy() : new JsonArray();
        JsonElement values = line.get("personalization");
        if (values != null && values.isJsonObject()) values = values.getAsJsonObject().get("data");
        for (JsonElement element : options) {
            JsonObject option = element.getAsJsonObject();
            if (values != null && values.isJsonArray()) {
                for (JsonElement value : values.getAsJsonArray()) {
                    if (text(option, "index").equals(text(value.getAsJsonObject(), "index"))) option.add("value", value.getAsJsonObject().get("value"));
                }
            }
            option.addProperty("price", round(withVat(option.get("price").getAsDouble(), product)));
            option.addProperty("is_vat_included", "1");
        }
        return options;
    }

    /**
     * CartHopiModel: the Hopi sign-in of the customer (DeliveryEndpoints' hopi_selections); the
     * paracık it spends, with a booster's extra, comes off the cart's total.
     */
    private JsonObject hopi(String customerId) {
        JsonObject hopi = new JsonObject();
        hopi.addProperty("status", 1);
        JsonObject selection = state.object("hopi_selections").getAsJsonObject(customerId);
        JsonObject customer = new JsonObject();
        boolean signedIn = selection != null && selection.has("bird_id");
        customer.addProperty("signedIn", signedIn ? 1 : 0);
        double coin = signedIn && selection.has("coin") ? selection.get("coin").getAsDouble() : 0;
        String code = signedIn && selection.has("campaign") ? text(selection, "campaign") : null;
        JsonObject campaign = null;
        if (code != null) {
            for (JsonElement element : state.object("hopi").getAsJsonArray("campaigns")) {
                if (code.equals(text(element.getAsJsonObject(), "code"))) campaign = element.getAsJsonObject();
            }
        }
        double benefit = coin;
        if (campaign != null && campaign.has("benefit") && "booster".equals(text(campaign.getAsJsonObject("benefit"), "type"))) {
            JsonObject b = campaign.getAsJsonObject("benefit");
            double extra = coin * (Double.parseDouble(text(b, "promotion_value")) - 1);
            benefit = coin + Math.min(extra, Double.parseDouble(text(b, "promotion_max_value")));
        }
        customer.addProperty("coinAmount", coin);
        customer.addProperty("coinBenefitTotal", round(benefit));
        customer.addProperty("campaignCode", code);
        customer.addProperty("campaignName", campaign == null ? null : text(campaign, "name"));
        customer.addProperty("campaignCargoFree", campaign != null && "HOPIKARGO".equals(code));
        hopi.add("customer", customer);
        return hopi;
    }

    /** The coupon the customer applied, while it still holds for the cart. */
    private JsonObject appliedCoupon(JsonObject customer, double priceCart) {
        String code = text(coupons(), text(customer, "id"));
        if (code == null) return null;
        try {
            return validCoupon(code, customer, priceCart);
        } catch (ApiError e) {
            return null;
        }
    }

    /** The coupon of this code when the customer may use it on a cart of this price. */
    private JsonObject validCoupon(String code, JsonObject customer, double priceCart) throws ApiError {
        JsonObject coupon = null;
        for (JsonElement element : state.list("coupons")) {
            if (code.equalsIgnoreCase(text(element.getAsJsonObject(), "code"))) coupon = element.getAsJsonObject();
        }
        if (coupon == null) throw new ApiError("CPN001", "Geçersiz kupon kodu.", "code");
        String today = LocalDate.now().toString();
        if (today.compareTo(text(coupon, "start")) < 0 || today.compareTo(text(coupon, "finish")) > 0) {
            throw new ApiError("CPN002", "Kuponun kullanım süresi dışında.", "code");
        }
        String owner = text(coupon, "customer_id");
        if (owner != null && !owner.equals(text(customer, "id"))) throw new ApiError("CPN001", "Geçersiz kupon kodu.", "code");
        for (JsonElement used : coupon.getAsJsonArray("used_by")) {
            if (used.getAsString().equals(text(customer, "id"))) throw new ApiError("CPN003", "Bu kuponu daha önce kullandınız.", "code");
        }
        if (priceCart < coupon.get("min_cart").getAsDouble()) {
            throw new ApiError("CPN004", "Kupon için sepet tutarı en az " + coupon.get("min_cart").getAsDouble() + " olmalı.", "code");
        }
        return coupon;
    }

    private static double discount(JsonObject coupon, double priceCart) {
        double value = coupon.get("value").getAsDouble();
        double discount = "percent".equals(text(coupon, "type")) ? priceCart * value / 100 : value;
        return round(Math.min(discount, priceCart));
    }

    private double cartPrice(String customerId) {
        double total = 0;
        for (JsonElement element : state.cart(customerId)) {
            JsonObject line = element.getAsJsonObject();
            JsonObject product = state.byId("products", text(line, "product_id"));
            if (product != null) total += round(withVat(product.get("price_sell").getAsDouble(), product) * line.get("quantity").getAsDouble());
        }
        return round(total);
    }

    /** Applies the code (data: customer_id, code) to the cart; an empty code takes the coupon off. */
    Object setCouponCode(Request r) throws ApiError {
        JsonObject data = r.firstObject("data");
        JsonObject customer = customerOf(r, text(data, "customer_id"));
        String customerId = text(customer, "id");
        String code = data.has("code") ? text(data, "code").trim() : "";
        if (code.isEmpty()) {
            coupons().remove(customerId);
        } else {
            if (state.cart(customerId).size() == 0) throw new ApiError(ApiError.REQUEST_ERROR, "Sepetiniz boş.", "code");
            JsonObject coupon = validCoupon(code, customer, cartPrice(customerId));
            coupons().add(customerId, coupon.get("code"));
        }
        return ShopServer.ok(cart(customer, state.currency(r.param("currency")), r.param("language", "tr")));
    }

    /** Takes a line (data: customer_id, product_id, variant_id, cart_index) out of the cart. */
    Object removeItems(Request r) throws ApiError {
        JsonObject line = r.firstObject("data");
        JsonObject customer = customerOf(r, text(line, "customer_id"));
        String customerId = text(customer, "id");
        JsonArray cart = state.cart(customerId);
        int index = line.has("cart_index") ? line.get("cart_index").getAsInt() : -1;
        if (index < 0 || index >= cart.size()
                || !String.valueOf(text(line, "product_id")).equals(text(cart.get(index).getAsJsonObject(), "product_id"))) {
            throw new ApiError(ApiError.REQUEST_ERROR, "Sepet satırı bulunamadı.", "cart_index");
        }
        cart.remove(index);
        JsonObject data = new JsonObject();
        data.addProperty("cart_total_count", (double) state.cartCount(customerId));
        return ShopServer.ok(data);
    }

    /** Empties the cart and takes its coupon off. */
    Object removeAll(Request r) throws ApiError {
        JsonObject customer = customerOf(r, r.param("customer_id"));
        String customerId = text(customer, "id");
        state.object("carts").add(customerId, new JsonArray());
        coupons().remove(customerId);
        JsonObject data = new JsonObject();
        data.addProperty("cart_total_count", 0);
        return ShopServer.ok(data);
    }

    /**
     * The checkout sign-in (customerId, loginRedirectUrl: the shop page to open, relative): the
     * page's address on this server for the customer's session, once the cart can be bought (not
     * empty, every line in stock, the minimum cart price reached).
     */
    Object checkoutLogin(Request r) throws ApiError {
        JsonObject customer = customerOf(r, r.param("customerId"));
        String customerId = text(customer, "id");
        String redirect = r.param("loginRedirectUrl", "");
        if (redirect.contains("://")) throw new ApiError(ApiError.REQUEST_ERROR, "Geçersiz yönlendirme adresi.", "loginRedirectUrl");
        JsonArray cart = state.cart(customerId);
        if (cart.size() == 0) throw new ApiError(ApiError.REQUEST_ERROR, "Sepetiniz boş.");
        for (JsonElement element : cart) {
            JsonObject line = element.getAsJsonObject();
            JsonObject product = state.byId("products", text(line, "product_id"));
            JsonObject variant = product == null ? null : ProductVariants.of(product, text(line, "variant_id"));
            if (variant == null || variant.get("stock").getAsInt() < line.get("quantity").getAsInt()) {
                throw new ApiError(ApiError.REQUEST_ERROR, "Sepetinizdeki bir ürünün stoğu yetersiz.");
            }
        }
        double minimum = state.object("settings").getAsJsonObject("general").get("sepetMinimumFiyat").getAsDouble();
        if (cartPrice(customerId) < minimum) throw new ApiError(ApiError.REQUEST_ERROR, "Sepet tutarı en az " + minimum + " olmalı.");
        JsonObject bean = new JsonObject();
        bean.addProperty("mobileRedirectVersion", 2);
        bean.addProperty("loginRedirectUrl", server.baseUrl() + redirect.replaceFirst("^/+", ""));
        bean.addProperty("tokenExpirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
        JsonArray data = new JsonArray();
        data.add(bean);
        return ShopServer.ok(data);
    }

    /** The checkout page of the session's cart: its lines and total. No payment is taken here. */
    Object checkoutPage(Request r) throws ApiError {
        JsonObject customer = state.requireSessionCustomer(r);
        JsonObject currency = state.currency(r.param("currency"));
        JsonObject cart = cart(customer, currency, "tr");
        StringBuilder html = new StringBuilder("<h1>Ödeme</h1><ul>");
        for (JsonElement element : cart.getAsJsonArray("products")) {
            JsonObject item = element.getAsJsonObject();
            html.append("<li>").append(ShopServer.escape(text(item, "title"))).append(" x ").append((int) item.get("count").getAsDouble())
                    .append(" = ").append(text(item, "price_total")).append(' ').append(text(currency, "id")).append("</li>");
        }
        html.append("</ul><p id=\"total\">Toplam: ").append(text(cart, "price_general")).append(' ').append(text(currency, "id"))
                .append("</p>");
        return new ShopServer.Page("Ödeme", html.toString());
    }

    /** The catalogue's prices are without VAT; the cart's totals carry it. */
    private static double withVat(double price, JsonObject product) {
        return price * (100 + product.get("vat").getAsDouble()) / 100;
    }

    private static double round(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** A product's variant by its id. */
    private static final class ProductVariants {
        static JsonObject of(JsonObject product, String variantId) {
            for (JsonElement v : product.getAsJsonArray("variants")) {
                if (v.getAsJsonObject().get("variant_id").getAsString().equals(variantId)) return v.getAsJsonObject();
            }
            return null;
        }
    }
}
