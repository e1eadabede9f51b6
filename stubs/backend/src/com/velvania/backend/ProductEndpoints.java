// Part of the shop server stand-in (see ShopServer): product detail, comments, add to cart,
// stock and price alarms and favourite add/remove.
package com.velvania.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.velvania.backend.ShopState.localize;
import static com.velvania.backend.ShopState.text;

/**
 * product/find/{product} (ProductDetailResponseItem: the product with its variants, installments
 * and features; or, without a product, the products of "product_ids"), product/getComments and
 * product/comment (CommentModel), cart/addToCart (AddToCardResponseItem), mobile/addAlarm, and
 * mobile/addToFavoriteList / deleteFromFavoriteList (FavoriteAddOrDeleteResponseItem), and the
 * personalization image upload.
 * A customer is the one of the request's session token.
 */
class ProductEndpoints {
    /** Where the personalization images uploaded here are served (ShopServer), by the name each is given. */
    static final String UPLOADS = "uploads/personalization/";
    private static final Pattern FILTER = Pattern.compile("(\\w+)\\s*\\|\\s*([^|]*?)\\s*\\|\\s*equal");

    private final ShopState state;
    private final ShopServer server;

    ProductEndpoints(ShopState state, ShopServer server) {
        this.state = state;
        this.server = server;
    }

    void register(ShopServer s) {
        s.route("POST", "product/find/{product}", this::find);
        s.route("POST", "product/getComments", this::comments);
        s.route("POST", "product/comment", this::sendComment);
        s.route("POST", "cart/addToCart", this::addToCart);
        s.route("POST", "mobile/addAlarm", this::addAlarm);
        s.route("POST", "mobile/addToFavoriteList", r -> favourite(r, true));
        s.route("POST", "mobile/deleteFromFavoriteList", r -> favourite(r, false));
        s.route("POST", "conn/product/Personalization/sendImage/{product_id}", this::personalizationImage);
    }

    /** The customer of the request's session (ShopState.sessionCustomer), or null for a guest. */
    private JsonObject customerOf(Request r) {
        return state.sessionCustomer(r);
    }

    private JsonObject requireCustomer(Request r) throws ApiError {
        return state.requireSessionCustomer(r);
    }

    private JsonObject requireProduct(String id, String field) throws ApiError {
        JsonObject product = id == null ? null : state.byId("products", id);
        if (product == null) throw new ApiError(ApiError.REQUEST_ERROR, "Ürün bulunamadı.", field);
        return product;
    }

    /** The product's variant of this id, or null. */
    private static JsonObject variant(JsonObject product, String variantId) {
        for (JsonElement item : product.getAsJsonArray("variants")) {
            if (item.getAsJsonObject().get("variant_id").getAsString().equals(variantId)) return item.getAsJsonObject();
        }
        // the basket's lines carry a variant as its number in the product (BasketEndpoints.variantNumber)
        return BasketEndpoints.variantByNumber(product, variantId);
    }

    Object find(Request r) throws ApiError {
        String language = r.param("language", "tr");
        JsonObject currency = state.currency(r.param("currency"));
        JsonObject customer = customerOf(r);
        String id = r.param("product", "");
        JsonArray data = new JsonArray();
        JsonArray extra = new JsonArray();
        Set<String> ids = new LinkedHashSet<>();
        if (!id.isEmpty()) {
            ids.add(id);
        } else {
            for (String each : r.param("product_ids", "").split(",")) if (!each.isBlank()) ids.add(each.trim());
        }
        boolean detail = "true".equals(r.param("fetch_product_detail"));
        for (String each : ids) {
            // A product the catalogue does not hold is simply not found: an empty list.
            JsonObject product = state.byId("products", each);
            if (product == null) continue;
            JsonObject item = productItem(product, currency, language, customer);
            if (detail && "true".equals(r.param("fetch_installment_list"))) addPayments(item, product, currency);
            data.add(item);
            if ("true".equals(r.param("fetch_filters_for_detail"))) extra.add(features(product, language));
        }
        JsonObject reply = ShopServer.ok(data);
        reply.add("extra", extra);
        return reply;
    }

    /** ProductItem of a catalogue product, its prices in the asked currency. */
    JsonObject productItem(JsonObject product, JsonObject currency, String language, JsonObject customer) {
        String id = text(product, "id");
        double sell = product.get("price_sell").getAsDouble();
        double before = product.get("price_not_discounted").getAsDouble();
        int discount = StartupEndpoints.discountPercent(product);
        int stock = state.stock(product);
        JsonObject category = state.byId("categories", text(product, "category_id"));
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("title", localize(product.get("title"), language));
        item.add("brand", product.get("brand"));
        item.add("category_id", product.get("category_id"));
        item.addProperty("category_name", category == null ? "" : localize(category.get("name"), language));
        item.addProperty("price_sell", ShopState.convert(sell, currency));
        item.addProperty("price_not_discounted", ShopState.convert(before, currency));
        item.addProperty("discount_percent", discount);
        item.addProperty("is_discount_active", discount > 0 ? "1" : "0");
        item.addProperty("is_display_discounted_active", discount > 0 ? "1" : "0");
        item.add("vat", product.get("vat"));
        item.addProperty("display_vat", "1");
        item.add("target_currency", currency.get("id"));
        item.add("currency", currency.get("id"));
        JsonObject image = new JsonObject();
        String url = server.baseUrl() + text(product, "image");
        image.addProperty("big", url);
        image.addProperty("medium", url);
        image.addProperty("small", url);
        item.add("image", image);
        JsonArray images = new JsonArray();
        images.add(image.deepCopy());
        item.add("image_list", images);
        item.addProperty("stock", (double) stock);
        item.addProperty("in_stock", stock > 0);
        item.addProperty("min_order_count", 1.0);
        item.addProperty("stock_increment", 1.0);
        item.addProperty("max_order_count", 0.0);
        item.addProperty("is_new_product", product.get("is_new").getAsBoolean() ? "1" : "0");
        item.add("detail", product.get("description"));
        item.addProperty("url", server.baseUrl() + "urun/" + id);
        item.addProperty("deal", 0);
        // the list adapters parse it for every product in stock; without a deal it is time 0
        item.addProperty("deal_end_date", "01.01.1970 00:00:00");
        item.addProperty("numeric1", "");

        JsonArray variants = product.getAsJsonArray("variants");
        JsonArray variantItems = new JsonArray();
        for (JsonElement element : variants) {
            JsonObject variant = element.getAsJsonObject();
            JsonObject variantItem = new JsonObject();
            variantItem.add("type", variant.get("type_id"));
            variantItem.add("type_id", variant.get("type_id"));
            variantItem.add("variant_id", variant.get("variant_id"));
            variantItem.addProperty("price", ShopState.convert(sell, currency));
            variantItem.addProperty("price_not_discounted", ShopState.convert(before, currency));
            variantItem.addProperty("stock", variant.get("stock").getAsInt());
            variantItem.addProperty("in_stock", variant.get("stock").getAsInt() > 0);
            // no second level: one child without a type carries the size's own variant and stock
            JsonObject child = variantItem.deepCopy();
            child.addProperty("type", "");
            child.addProperty("type_id", "0");
            JsonArray children = new JsonArray();
            children.add(child);
            variantItem.add("children", children);
            variantItems.add(variantItem);
        }
        // A single "standard" variant is no choice: the product has none to pick.
        boolean hasVariant = variants.size() > 1;
        item.addProperty("has_variant", hasVariant ? "1" : "0");
        item.add("variant_id", variants.get(0).getAsJsonObject().get("variant_id"));
        item.add("variant_feature1_title", variants.get(0).getAsJsonObject().get("type"));
        item.add("variants", variantItems);

        int count = 0;
        int total = 0;
        for (JsonElement element : comments()) {
            JsonObject comment = element.getAsJsonObject();
            if (!id.equals(text(comment, "ProductId")) || !"2".equals(text(comment, "Status"))) continue;
            count++;
            total += comment.get("Rate").getAsInt();
        }
        item.addProperty("comment_count", String.valueOf(count));
        item.addProperty("comment_rank", count == 0 ? "0" : String.format(java.util.Locale.ROOT, "%.1f", (double) total / count));
        item.addProperty("favoriteActive", customer != null && favourites(text(customer, "id")).contains(id));
        JsonArray personalization = product.has("personalization") ? product.getAsJsonArray("personalization") : new JsonArray();
        item.addProperty("is_personalization_active", personalization.size() > 0);
        item.add("personalization", personalization.deepCopy());
        return item;
    }

    /**
     * An image for a product's image_upload personalization option (multipart part file0): kept
     * in the state's uploads, its bytes in uploadedFiles, and answered with the address that
     * ShopServer serves it at (ImageUploadPersonalizationResponse).
     */
    Object personalizationImage(Request r) throws ApiError {
        JsonObject product = requireProduct(r.param("product_id"), "product_id");
        JsonObject reply = new JsonObject();
        JsonArray images = new JsonArray();
        boolean takesImage = false;
        if (product.has("personalization")) {
            for (JsonElement option : product.getAsJsonArray("personalization")) {
                if ("image_upload".equals(text(option.getAsJsonObject(), "type"))) takesImage = true;
            }
        }
        byte[] file = r.file("file0");
        if (!takesImage || file == null || file.length == 0) {
            reply.addProperty("status", 0);
            reply.add("images", images);
            reply.addProperty("statusText", takesImage ? "Resim gönderilmedi." : "Bu ürüne resim eklenemez.");
            return reply;
        }
        if (!state.root.has("uploads")) state.root.add("uploads", new JsonArray());
        JsonArray uploads = state.list("uploads");
        String name = (uploads.size() + 1) + "-" + r.fileName("file0");
        JsonObject upload = new JsonObject();
        upload.add("product_id", product.get("id"));
        upload.addProperty("name", name);
        upload.addProperty("size", file.length);
        uploads.add(upload);
        state.uploadedFiles.put(name, file);
        images.add(server.baseUrl() + UPLOADS + name);
        reply.addProperty("status", 1);
        reply.add("images", images);
        reply.addProperty("statusText", "");
        return reply;
    }

    /**
     * The single card payment and money order prices (without VAT, as the product's own price)
     * and the card installments of the shop's banks for the price with VAT.
     */
    private void addPayments(JsonObject item, JsonObject product, JsonObject currency) {
        double sell = ShopState.convert(product.get("price_sell").getAsDouble(), currency);
        double price = round(sell * (100 + product.get("vat").getAsInt()) / 100.0);
        JsonObject settings = state.object("installments");
        double discount = settings.get("money_order_discount_percent").getAsDouble();
        item.addProperty("price_credit_cart", sell);
        item.addProperty("price_money_order", round(sell * (100 - discount) / 100.0));
        item.addProperty("is_money_order_active", true);
        JsonArray cards = new JsonArray();
        for (JsonElement element : settings.getAsJsonArray("cards")) {
            JsonObject card = element.getAsJsonObject();
            JsonObject bean = new JsonObject();
            bean.add("card_name", card.get("card_name"));
            bean.add("card_id", card.get("card_id"));
            bean.add("bank_id", card.get("bank_id"));
            bean.add("color_code", card.get("color_code"));
            JsonArray installments = new JsonArray();
            for (JsonElement rateElement : card.getAsJsonArray("rates")) {
                JsonObject rate = rateElement.getAsJsonObject();
                int months = rate.get("count").getAsInt();
                double total = round(price * (100 + rate.get("commission").getAsDouble()) / 100.0);
                JsonObject installment = new JsonObject();
                installment.addProperty("id", text(card, "card_id") + "-" + months);
                installment.addProperty("count", months);
                installment.addProperty("commission", rate.get("commission").getAsString());
                installment.addProperty("amount", String.valueOf(round(total / months)));
                installment.addProperty("total", String.valueOf(total));
                installment.addProperty("extra_count", rate.has("extra_count") ? rate.get("extra_count").getAsString() : "0");
                installments.add(installment);
            }
            bean.add("installments", installments);
            cards.add(bean);
        }
        item.add("credit_card_installments", cards);
    }

    private static double round(double value) {
        return Math.round(value * 100.0) / 100.0;
    }

    /** ProductDetailFilterItem rows: the feature (id) and its value (name). */
    private JsonArray features(JsonObject product, String language) {
        JsonArray rows = new JsonArray();
        JsonObject category = state.byId("categories", text(product, "category_id"));
        rows.add(feature("Marka", text(product, "brand")));
        if (category != null) rows.add(feature("Kategori", localize(category.get("name"), language)));
        StringBuilder values = new StringBuilder();
        for (JsonElement element : product.getAsJsonArray("variants")) {
            if (values.length() > 0) values.append(", ");
            values.append(element.getAsJsonObject().get("type_id").getAsString());
        }
        rows.add(feature(text(product.getAsJsonArray("variants").get(0).getAsJsonObject(), "type"), values.toString()));
        return rows;
    }

    private static JsonObject feature(String id, String name) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("name", name);
        return row;
    }

    private JsonArray comments() {
        if (!state.root.has("comments")) state.root.add("comments", new JsonArray());
        return state.list("comments");
    }

    /** The comments the filter "f" selects (Field |value| equal, ...), paged by start and limit. */
    Object comments(Request r) throws ApiError {
        Matcher matcher = FILTER.matcher(r.param("f", ""));
        JsonObject conditions = new JsonObject();
        while (matcher.find()) conditions.addProperty(matcher.group(1), matcher.group(2));
        if (!conditions.has("ProductId")) throw new ApiError(ApiError.REQUEST_ERROR, "Ürün filtresi eksik.", "f");
        int start = Integer.parseInt(r.param("start", "0"));
        int limit = Integer.parseInt(r.param("limit", "20"));
        JsonArray data = new JsonArray();
        int index = 0;
        for (JsonElement element : comments()) {
            JsonObject comment = element.getAsJsonObject();
            boolean match = true;
            for (String field : conditions.keySet()) {
                if (!conditions.get(field).getAsString().equals(text(comment, field))) match = false;
            }
            if (!match) continue;
            if (index++ >= start && data.size() < limit) data.add(comment.deepCopy());
        }
        return ShopServer.ok(data);
    }

    /**
     * A customer's comment on a product (data: CustomerId, ProductId, Comment, Title, Rate,
     * IsNameDisplayed); it is listed at once when the shop approves comments automatically.
     */
    Object sendComment(Request r) throws ApiError {
        JsonObject customer = requireCustomer(r);
        JsonObject data = r.firstObject("data");
        if (!text(customer, "id").equals(text(data, "CustomerId"))) {
            throw new ApiError(ApiError.UNKNOWN_CUSTOMER, "Yorum başka bir müşteri adına gönderilemez.", "CustomerId");
        }
        JsonObject product = requireProduct(text(data, "ProductId"), "ProductId");
        double rate = data.has("Rate") ? data.get("Rate").getAsDouble() : 0;
        if (rate < 1 || rate > 5) throw new ApiError(ApiError.REQUEST_ERROR, "Puan 1 ile 5 arasında olmalı.", "Rate");
        JsonArray comments = comments();
        JsonObject comment = new JsonObject();
        comment.addProperty("CommentId", String.valueOf(comments.size() + 1));
        comment.add("ProductId", product.get("id"));
        comment.add("CustomerId", customer.get("id"));
        comment.addProperty("CustomerName", text(customer, "name") + " " + text(customer, "surname").charAt(0) + ".");
        comment.addProperty("Title", text(data, "Title") == null ? "" : text(data, "Title"));
        comment.addProperty("Comment", text(data, "Comment") == null ? "" : text(data, "Comment"));
        comment.addProperty("Rate", (int) Math.round(rate));
        comment.addProperty("IsNameDisplayed", "true".equals(text(data, "IsNameDisplayed")) ? "1" : "0");
        Instant now = Instant.now();
        comment.addProperty("Date", now.toString());
        comment.addProperty("DateTimeStamp", String.valueOf(now.getEpochSecond()));
        comment.addProperty("YesVote", "0");
        comment.addProperty("NoVote", "0");
        comment.addProperty("Status", state.object("shop").get("comment_auto_approve").getAsBoolean() ? "2" : "1");
        comments.add(comment);
        JsonArray data2 = new JsonArray();
        data2.add(comment.get("CommentId"));
        JsonObject reply = ShopServer.ok(data2);
        reply.add("message", message("Yorumunuz için teşekkürler."));
        return reply;
    }

    static JsonArray message(String text) {
        JsonObject item = new JsonObject();
        item.addProperty("type", 1);
        JsonArray lines = new JsonArray();
        lines.add(text);
        item.add("text", lines);
        JsonArray messages = new JsonArray();
        messages.add(item);
        return messages;
    }

    /**
     * Puts a line (data: customer_id, product_id, variant_id, count, cart_index) into the
     * customer's cart: cart_index -1 adds (to a line of the same variant, if any), another index
     * replaces that line. The stock of the variant bounds the line.
     */
    Object addToCart(Request r) throws ApiError {
        JsonObject customer = requireCustomer(r);
        JsonObject line = r.firstObject("data");
        String customerId = text(customer, "id");
        if (line.has("customer_id") && !customerId.equals(text(line, "customer_id"))) {
            throw new ApiError(ApiError.UNKNOWN_CUSTOMER, "Sepet başka bir müşteriye ait.", "customer_id");
        }
        JsonObject product = requireProduct(text(line, "product_id"), "product_id");
        JsonArray variants = product.getAsJsonArray("variants");
        String variantId = text(line, "variant_id");
        if ((variantId == null || variantId.isEmpty()) && variants.size() == 1) {
            variantId = text(variants.get(0).getAsJsonObject(), "variant_id");
        }
        JsonObject variant = variantId == null ? null : variant(product, variantId);
        if (variant == null) throw new ApiError(ApiError.REQUEST_ERROR, "Lütfen bir seçenek seçin.", "variant_id");
        variantId = text(variant, "variant_id");
        int count = line.has("count") ? (int) Math.round(line.get("count").getAsDouble()) : 1;
        if (count < 1) throw new ApiError(ApiError.REQUEST_ERROR, "Adet en az 1 olmalı.", "count");
        int index = line.has("cart_index") ? line.get("cart_index").getAsInt() : -1;

        JsonArray cart = state.cart(customerId);
        JsonObject target = null;
        if (index >= 0) {
            if (index >= cart.size()) throw new ApiError(ApiError.REQUEST_ERROR, "Sepet satırı bulunamadı.", "cart_index");
            target = cart.get(index).getAsJsonObject();
        } else {
            for (JsonElement element : cart) {
                JsonObject existing = element.getAsJsonObject();
                if (text(product, "id").equals(text(existing, "product_id")) && variantId.equals(text(existing, "variant_id"))
                        && !line.has("personalization") && !existing.has("personalization")) {
                    target = existing;
                    count += existing.get("quantity").getAsInt();
                }
            }
        }
        if (count > variant.get("stock").getAsInt()) {
            throw new ApiError(ApiError.REQUEST_ERROR, "Stokta yeterli ürün yok.", "count");
        }
        if (target == null) {
            target = new JsonObject();
            cart.add(target);
        }
        target.add("product_id", product.get("id"));
        target.addProperty("variant_id", variantId);
        target.addProperty("quantity", count);
        for (String field : new String[]{"personalization", "is_gift_package_active", "gift_notes", "order_notes"}) {
            if (line.has(field)) target.add(field, line.get(field));
        }
        JsonObject data = new JsonObject();
        data.addProperty("cart_total_count", (double) state.cartCount(customerId));
        JsonObject reply = ShopServer.ok(data);
        reply.add("message", message(index >= 0 ? "Sepetiniz güncellendi." : "Ürün sepetinize eklendi."));
        return reply;
    }

    private JsonArray alarms() {
        if (!state.root.has("alarms")) state.root.add("alarms", new JsonArray());
        return state.list("alarms");
    }

    /**
     * A stock alarm (for a product or variant that is out of stock) or, with an AlarmPrice, a
     * price alarm; one per customer, product, variant and type.
     */
    Object addAlarm(Request r) throws ApiError {
        JsonObject customer = requireCustomer(r);
        JsonObject product = requireProduct(r.param("ProductId"), "ProductId");
        String variantId = r.param("SubProductId", "");
        double alarmPrice = Double.parseDouble(r.param("AlarmPrice", "0"));
        String type = alarmPrice > 0 ? "Price" : "Stock";
        if (type.equals("Stock")) {
            JsonObject variant = variantId.isEmpty() ? null : variant(product, variantId);
            if (!variantId.isEmpty() && variant == null) throw new ApiError(ApiError.REQUEST_ERROR, "Seçenek bulunamadı.", "SubProductId");
            int stock = variant == null ? state.stock(product) : variant.get("stock").getAsInt();
            if (stock > 0) throw new ApiError(ApiError.REQUEST_ERROR, "Ürün zaten stokta.", "ProductId");
        } else {
            double current = Double.parseDouble(r.param("CurrentPrice", "0"));
            if (current > 0 && alarmPrice >= current) {
                throw new ApiError(ApiError.REQUEST_ERROR, "Alarm fiyatı güncel fiyattan düşük olmalı.", "AlarmPrice");
            }
            if (Integer.parseInt(r.param("AlarmDay", "0")) <= 0) {
                throw new ApiError(ApiError.REQUEST_ERROR, "Alarm süresi en az bir gün olmalı.", "AlarmDay");
            }
        }
        JsonArray alarms = alarms();
        for (JsonElement element : alarms) {
            JsonObject alarm = element.getAsJsonObject();
            if (text(customer, "id").equals(text(alarm, "CustomerId")) && text(product, "id").equals(text(alarm, "ProductId"))
                    && variantId.equals(text(alarm, "SubProductId")) && type.equals(text(alarm, "AlarmType"))) {
                return reply(alarm.get("AlarmId"), "Bu ürün için alarmınız zaten var.");
            }
        }
        JsonObject alarm = new JsonObject();
        // after one from the middle is deleted (mobile/deleteAlarm) the size no longer gives a free id
        int lastId = 0;
        for (JsonElement element : alarms) lastId = Math.max(lastId, Integer.parseInt(text(element.getAsJsonObject(), "AlarmId")));
        alarm.addProperty("AlarmId", String.valueOf(lastId + 1));
        alarm.add("CustomerId", customer.get("id"));
        alarm.add("ProductId", product.get("id"));
        alarm.addProperty("SubProductId", variantId);
        alarm.addProperty("AlarmType", type);
        alarm.addProperty("AlarmPrice", alarmPrice);
        alarm.addProperty("AlarmDay", Integer.parseInt(r.param("AlarmDay", "0")));
        alarm.addProperty("CurrentPrice", Double.parseDouble(r.param("CurrentPrice", "0")));
        alarm.addProperty("Currency", r.param("Currency", ""));
        alarm.addProperty("RecordTime", Instant.now().getEpochSecond());
        alarms.add(alarm);
        return reply(alarm.get("AlarmId"), type.equals("Stock") ? "Ürün stoğa girince haber vereceğiz." : "Fiyat alarmınız kuruldu.");
    }

    private static JsonObject reply(JsonElement id, String text) {
        JsonArray data = new JsonArray();
        data.add(id);
        JsonObject reply = ShopServer.ok(data);
        reply.add("message", message(text));
        return reply;
    }

    /** The customer's favourite product ids; created empty on first use. */
    private Set<String> favourites(String customerId) {
        Set<String> ids = new LinkedHashSet<>();
        JsonObject all = state.object("favourites");
        if (all.has(customerId)) for (JsonElement id : all.getAsJsonArray(customerId)) ids.add(id.getAsString());
        return ids;
    }

    Object favourite(Request r, boolean add) throws ApiError {
        JsonObject customer = requireCustomer(r);
        JsonObject product = requireProduct(r.param("ProductId"), "ProductId");
        String customerId = text(customer, "id");
        Set<String> ids = favourites(customerId);
        if (add) ids.add(text(product, "id"));
        else ids.remove(text(product, "id"));
        JsonArray list = new JsonArray();
        for (String id : ids) list.add(id);
        state.object("favourites").add(customerId, list);
        JsonObject item = productItem(product, state.currency(r.param("currency")), r.param("language", "tr"), customer);
        JsonObject reply = ShopServer.ok(item);
        reply.add("message", message(add ? "Ürün favorilerinize eklendi." : "Ürün favorilerinizden çıkarıldı."));
        return reply;
    }
}
