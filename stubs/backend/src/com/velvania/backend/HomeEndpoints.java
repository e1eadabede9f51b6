// Part of the shop server stand-in (see ShopServer): the home tab's showcase.
package com.velvania.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.velvania.backend.ShopState.localize;
import static com.velvania.backend.ShopState.text;

/**
 * mobile/index (IndexResponseItem with IndexItem rows): the rows of the data file's "showcase"
 * section, each filled from the shop's own catalogue and content in the asked language and
 * currency. A row names what it shows: banners (horizontal and vertical banner rows), categories
 * (the children of a category: balloons or a list), products (a product selection: catalogue
 * rows), tabs (catalog_list: one product selection per tab), stories (catalog_balloons of
 * stories, each with its items) or accounts (socialmedia).
 */
class HomeEndpoints {
    private final ShopState state;
    private final ShopServer server;

    HomeEndpoints(ShopState state, ShopServer server) {
        this.state = state;
        this.server = server;
    }

    void register(ShopServer s) {
        s.route("POST", "mobile/index", this::mobileIndex);
    }

    /**
     * The home showcase: the rows, the cart count of customer_id (empty: a guest), the banner
     * slider settings and the licence flag, which is always false.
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
            item.add("options", options(row, currency, language));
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

    private JsonArray options(JsonObject row, JsonObject currency, String language) {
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
        } else if (row.has("tabs")) {
            for (JsonElement element : row.getAsJsonArray("tabs")) {
                JsonObject tab = element.getAsJsonObject();
                JsonObject option = option("tab", text(tab, "id"), text(tab, "id"), localize(tab.get("name"), language), null);
                JsonArray products = new JsonArray();
                for (JsonObject product : selectProducts(tab.getAsJsonObject("products"))) {
                    products.add(productOption(product, currency, language));
                }
                option.add("catalog_options", products);
                options.add(option);
            }
        } else if (row.has("stories")) {
            for (JsonElement element : row.getAsJsonArray("stories")) options.add(storyOption(element.getAsJsonObject(), language));
        } else if (row.has("accounts")) {
            for (JsonElement element : row.getAsJsonArray("accounts")) {
                JsonObject account = element.getAsJsonObject();
                JsonObject option = option("socialmedia", text(account, "id"), text(account, "id"),
                        localize(account.get("name"), language), text(account, "image"));
                option.add("url", account.get("url"));
                options.add(option);
            }
        }
        return options;
    }

    /** The products a row asks for: category_id (with its subcategories), new, discounted, in_stock, sort, limit. */
    private List<JsonObject> selectProducts(JsonObject spec) {
        List<JsonObject> products = new ArrayList<>();
        for (JsonElement element : state.list("products")) {
            JsonObject product = element.getAsJsonObject();
            if (spec.has("category_id") && !state.inCategory(product, text(spec, "category_id"))) continue;
            if (spec.has("new") && spec.get("new").getAsBoolean() && !product.get("is_new").getAsBoolean()) continue;
            if (spec.has("discounted") && spec.get("discounted").getAsBoolean() && StartupEndpoints.discountPercent(product) == 0) continue;
            if (spec.has("in_stock") && spec.get("in_stock").getAsBoolean() && state.stock(product) == 0) continue;
            products.add(product);
        }
        String sort = spec.has("sort") ? text(spec, "sort") : "";
        Comparator<JsonObject> order = switch (sort) {
            case "newest" -> Comparator.comparing((JsonObject p) -> text(p, "created")).reversed();
            case "price_asc" -> Comparator.comparingDouble(p -> p.get("price_sell").getAsDouble());
            case "price_desc" -> Comparator.comparingDouble((JsonObject p) -> p.get("price_sell").getAsDouble()).reversed();
            case "discount" -> Comparator.comparingInt((JsonObject p) -> StartupEndpoints.discountPercent(p)).reversed();
            default -> null;
        };
        if (order != null) products.sort(order);
        int limit = spec.has("limit") ? spec.get("limit").getAsInt() : products.size();
        return products.subList(0, Math.min(limit, products.size()));
    }

    /** IndexItem.OptionsBean of a product. */
    private JsonObject productOption(JsonObject product, JsonObject currency, String language) {
        String id = text(product, "id");
        int discount = StartupEndpoints.discountPercent(product);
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

    /**
     * A story balloon (type "story") with its items (StoryItem: name, type, type_id, image); an
     * item that names a product must name one of the catalogue, or it is left out.
     */
    private JsonObject storyOption(JsonObject story, String language) {
        JsonObject option = option("story", text(story, "id"), text(story, "id"), localize(story.get("name"), language), text(story, "image"));
        JsonArray items = new JsonArray();
        for (JsonElement element : story.getAsJsonArray("items")) {
            JsonObject source = element.getAsJsonObject();
            String type = text(source, "type");
            String typeId = text(source, "type_id");
            if ("product".equals(type) && state.byId("products", typeId) == null) continue;
            JsonObject item = new JsonObject();
            item.addProperty("name", localize(source.get("name"), language));
            item.addProperty("type", type);
            item.addProperty("type_id", typeId);
            item.addProperty("image", server.baseUrl() + text(source, "image"));
            items.add(item);
        }
        option.add("story_items", items);
        return option;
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
}
