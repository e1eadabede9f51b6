// Part of the shop server stand-in (see ShopServer): the catalogue's category tree, product lists
// (filter, sort, paging, text search, barcode, related products) and search suggestions.
package com.velvania.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static com.velvania.backend.ShopState.localize;
import static com.velvania.backend.ShopState.text;

/**
 * category/tree/{parent_id} (CategoriesResponse: one level of the tree, the brands entry at the
 * root), product/find (ProductGalleryResponseItem: one page of the products that match the
 * request's filters in its sort, with the sort and filter groups in "extra"),
 * srv/service/product/searchAll/{word} (SearchSuggestionGroupsResponse) and
 * srv/service/product/search-json/{word} (SearchWordResponseItem), all from the catalogue.
 */
class CatalogEndpoints {
    /** The sort options of a list: id and name; "0" keeps the catalogue's order. */
    private static final String[][] SORTS = {
            {"0", "Önerilen"}, {"1", "Artan fiyat"}, {"2", "Azalan fiyat"},
            {"3", "En yeniler"}, {"4", "En çok indirimli"}, {"5", "İsme göre (A-Z)"}};
    /** The price ranges of the price filter, in the shop's default currency. */
    private static final int[][] PRICE_RANGES = {{0, 250}, {250, 500}, {500, 1000}};

    private final ShopState state;
    private final ShopServer server;

    CatalogEndpoints(ShopState state, ShopServer server) {
        this.state = state;
        this.server = server;
    }

    void register(ShopServer s) {
        s.route("POST", "category/tree/{parent_id}", this::categoryTree);
        s.route("POST", "product/find", this::findProducts);
        s.route("GET", "srv/service/product/searchAll/{search_word}", this::searchAll);
        s.route("GET", "srv/service/product/search-json/{search_word}", this::searchWords);
    }

    /** The children of parent_id ("0": the root, with the brands entry after the categories). */
    Object categoryTree(Request r) throws ApiError {
        String parentId = r.require("parent_id");
        String language = r.param("language", "tr");
        if (!parentId.equals("0") && state.byId("categories", parentId) == null) {
            throw new ApiError(ApiError.REQUEST_ERROR, "Kategori bulunamadı: " + parentId, "parent_id");
        }
        JsonArray data = new JsonArray();
        for (JsonObject category : children(parentId)) {
            String id = text(category, "id");
            data.add(categoryModel(id, parentId, localize(category.get("name"), language), text(category, "image"),
                    "category", children(id).isEmpty()));
        }
        if (parentId.equals("0") && !state.list("brands").isEmpty()) {
            JsonObject brands = categoryModel("brands", "0", language.equals("tr") ? "Markalar" : "Brands", null, "brands", false);
            JsonArray list = new JsonArray();
            for (JsonElement item : state.list("brands")) {
                JsonObject brand = item.getAsJsonObject();
                list.add(categoryModel(text(brand, "id"), "brands", text(brand, "name"), text(brand, "image"), "brand", true));
            }
            brands.add("children", list);
            data.add(brands);
        }
        return ShopServer.ok(data);
    }

    private List<JsonObject> children(String parentId) {
        List<JsonObject> children = new ArrayList<>();
        for (JsonElement item : state.list("categories")) {
            if (parentId.equals(text(item.getAsJsonObject(), "parent_id"))) children.add(item.getAsJsonObject());
        }
        return children;
    }

    private JsonObject categoryModel(String id, String parentId, String name, String image, String type, boolean leaf) {
        JsonObject model = new JsonObject();
        model.addProperty("id", id);
        model.addProperty("parent_id", parentId);
        model.addProperty("name", name);
        model.addProperty("url", "");
        model.addProperty("image", image == null ? "" : server.baseUrl() + image);
        model.addProperty("is_root", parentId.equals("0"));
        model.addProperty("is_leaf", leaf);
        model.addProperty("type", type);
        model.add("type_arr", new JsonArray());
        model.addProperty("icon_url", "");
        return model;
    }

    /**
     * Filters: category (with its subcategories), brand (ids joined by "-"), q (text in the
     * title, brand or category name), barcode, product_ids (comma-joined), price ("min-max" or
     * ranges joined by "-": from the first number to the last), stock "1" (in stock only),
     * newproducts "1" (new products only), discounted "1" (discounted products only). Then
     * sort, then the page pg (from 1) of perpage products.
     */
    Object findProducts(Request r) throws ApiError {
        String language = r.param("language", "tr");
        JsonObject currency = state.currency(r.param("currency"));
        List<JsonObject> products = new ArrayList<>();
        for (JsonElement item : state.list("products")) {
            JsonObject product = item.getAsJsonObject();
            if (matches(product, r, language)) products.add(product);
        }
        String sort = r.param("sort", "0");
        Comparator<JsonObject> order = switch (sort) {
            case "1" -> Comparator.comparingDouble(p -> p.get("price_sell").getAsDouble());
            case "2" -> Comparator.comparingDouble((JsonObject p) -> p.get("price_sell").getAsDouble()).reversed();
            case "3" -> Comparator.comparing((JsonObject p) -> text(p, "created")).reversed();
            case "4" -> Comparator.comparingInt((JsonObject p) -> StartupEndpoints.discountPercent(p)).reversed();
            case "5" -> Comparator.comparing((JsonObject p) -> text(p, "title").toLowerCase(new Locale("tr")));
            default -> null;
        };
        if (order != null) products.sort(order);
        String productIds = r.param("product_ids");
        if (productIds != null && order == null) {
            List<String> ids = Arrays.asList(productIds.split(","));
            products.sort(Comparator.comparingInt(p -> ids.indexOf(text(p, "id"))));
        }

        int page = Math.max(1, intParam(r, "pg", 1));
        int perPage = Math.max(1, intParam(r, "perpage", 12));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(products.size(), page * perPage); i++) {
            data.add(productItem(products.get(i), currency, language));
        }
        JsonObject reply = ShopServer.ok(data);
        reply.add("extra", filterGroups(r, products, sort, language));
        JsonObject summary = new JsonObject();
        summary.addProperty("totalRecordCount", products.size());
        reply.add("summary", summary);
        return reply;
    }

    private static int intParam(Request r, String name, int fallback) throws ApiError {
        try {
            return Integer.parseInt(r.param(name, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.REQUEST_ERROR, "Geçersiz sayı: " + name, name);
        }
    }

    private boolean matches(JsonObject product, Request r, String language) throws ApiError {
        String id = text(product, "id");
        String category = r.param("category");
        if (category != null && !category.isBlank() && !state.inCategory(product, category)) return false;
        String brands = r.param("brand");
        if (brands != null && !brands.isBlank()) {
            JsonObject brand = brandOf(product);
            if (brand == null || !Arrays.asList(brands.split("-")).contains(text(brand, "id"))) return false;
        }
        String query = r.param("q");
        if (query != null && !query.isBlank() && !textMatches(product, query.trim(), language)) return false;
        String barcode = r.param("barcode");
        if (barcode != null && !barcode.isBlank() && !id.equals(text(state.object("barcodes"), barcode.trim()))) return false;
        String productIds = r.param("product_ids");
        if (productIds != null && !Arrays.asList(productIds.split(",")).contains(id)) return false;
        String price = r.param("price");
        if (price != null && !price.isBlank()) {
            String[] bounds = price.split("-");
            try {
                double min = Double.parseDouble(bounds[0]);
                double max = Double.parseDouble(bounds[bounds.length - 1]);
                double sell = product.get("price_sell").getAsDouble();
                if (sell < min || (bounds.length > 1 && sell > max)) return false;
            } catch (NumberFormatException e) {
                throw new ApiError(ApiError.REQUEST_ERROR, "Geçersiz fiyat aralığı: " + price, "price");
            }
        }
        if ("1".equals(r.param("newproducts")) && !product.get("is_new").getAsBoolean()) return false;
        if ("1".equals(r.param("discounted")) && StartupEndpoints.discountPercent(product) == 0) return false;
        return !"1".equals(r.param("stock")) || state.stock(product) > 0;
    }

    private boolean textMatches(JsonObject product, String query, String language) {
        Locale tr = new Locale("tr");
        String word = query.toLowerCase(tr);
        JsonObject category = state.byId("categories", text(product, "category_id"));
        return text(product, "title").toLowerCase(tr).contains(word)
                || text(product, "brand").toLowerCase(tr).contains(word)
                || (category != null && localize(category.get("name"), language).toLowerCase(tr).contains(word));
    }

    private JsonObject brandOf(JsonObject product) {
        for (JsonElement item : state.list("brands")) {
            if (text(item.getAsJsonObject(), "name").equals(text(product, "brand"))) return item.getAsJsonObject();
        }
        return null;
    }

    /** The sort group, then category, brand, price and stock, each option counted over the matching products. */
    private JsonArray filterGroups(Request r, List<JsonObject> products, String sort, String language) {
        JsonArray groups = new JsonArray();
        JsonArray sorts = new JsonArray();
        for (String[] option : SORTS) sorts.add(option(option[0], option[1], option[0].equals(sort), -1));
        groups.add(group("sort", "Sırala", 1, sorts));

        groups.add(group("category", "Kategori", 1, categoryOptions("0", products, r.param("category", ""), language)));

        Set<String> brandIds = new HashSet<>(Arrays.asList(r.param("brand", "").split("-")));
        JsonArray brands = new JsonArray();
        for (JsonElement item : state.list("brands")) {
            JsonObject brand = item.getAsJsonObject();
            int count = 0;
            for (JsonObject product : products) if (brand.equals(brandOf(product))) count++;
            brands.add(option(text(brand, "id"), text(brand, "name"), brandIds.contains(text(brand, "id")), count));
        }
        groups.add(group("brand", "Marka", 0, brands));

        String price = r.param("price", "");
        JsonArray prices = new JsonArray();
        for (int[] range : PRICE_RANGES) {
            String id = range[0] + "-" + range[1];
            int count = 0;
            for (JsonObject product : products) {
                double sell = product.get("price_sell").getAsDouble();
                if (sell >= range[0] && sell <= range[1]) count++;
            }
            prices.add(option(id, id, id.equals(price), count));
        }
        groups.add(group("price", "Fiyat", 1, prices));

        int inStock = 0;
        for (JsonObject product : products) if (state.stock(product) > 0) inStock++;
        JsonArray stock = new JsonArray();
        stock.add(option("1", "Stokta olanlar", "1".equals(r.param("stock")), inStock));
        groups.add(group("stock", "Stok", 1, stock));
        return groups;
    }

    private JsonArray categoryOptions(String parentId, List<JsonObject> products, String selected, String language) {
        JsonArray options = new JsonArray();
        for (JsonObject category : children(parentId)) {
            String id = text(category, "id");
            int count = 0;
            for (JsonObject product : products) if (state.inCategory(product, id)) count++;
            JsonObject option = option(id, localize(category.get("name"), language), id.equals(selected), count);
            option.add("children", categoryOptions(id, products, selected, language));
            options.add(option);
        }
        return options;
    }

    /** A FilterItem: id, name, select_single and its options. */
    private static JsonObject group(String id, String name, int selectSingle, JsonArray list) {
        JsonObject group = new JsonObject();
        group.addProperty("id", id);
        group.addProperty("name", name);
        group.addProperty("select_single", selectSingle);
        group.add("list", list);
        return group;
    }

    /** A FilterChildItem; a negative count is left out. */
    private static JsonObject option(String id, String name, boolean selected, int count) {
        JsonObject option = new JsonObject();
        option.addProperty("id", id);
        option.addProperty("name", name);
        option.addProperty("data", "");
        option.addProperty("selected", selected ? "1" : "0");
        if (count >= 0) option.addProperty("count", count);
        return option;
    }

    /** ProductItem of a catalogue product, its prices in the asked currency. */
    JsonObject productItem(JsonObject product, JsonObject currency, String language) {
        String id = text(product, "id");
        JsonObject category = state.byId("categories", text(product, "category_id"));
        JsonObject brand = brandOf(product);
        JsonArray variants = product.getAsJsonArray("variants");
        int stock = state.stock(product);
        int discount = StartupEndpoints.discountPercent(product);
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.add("title", product.get("title"));
        item.add("brand", product.get("brand"));
        item.addProperty("brand_id", brand == null ? "" : text(brand, "id"));
        item.add("category_id", product.get("category_id"));
        item.addProperty("category_name", category == null ? "" : localize(category.get("name"), language));
        item.addProperty("price_sell", ShopState.convert(product.get("price_sell").getAsDouble(), currency));
        item.addProperty("price_not_discounted", ShopState.convert(product.get("price_not_discounted").getAsDouble(), currency));
        item.addProperty("discount_percent", discount);
        item.addProperty("is_discount_active", discount > 1 ? "1" : "0");
        item.addProperty("is_display_discounted_active", discount > 0 ? "1" : "0");
        item.add("vat", product.get("vat"));
        item.addProperty("display_vat", "1");
        item.add("target_currency", currency.get("id"));
        item.add("currency", currency.get("id"));
        item.addProperty("stock", stock);
        item.addProperty("in_stock", stock > 0);
        item.addProperty("is_active", "1");
        item.addProperty("min_order_count", 1);
        item.addProperty("max_order_count", stock);
        item.addProperty("stock_increment", 1);
        item.addProperty("has_variant", variants.size() > 1 ? "1" : "0");
        item.add("variant_id", variants.get(0).getAsJsonObject().get("variant_id"));
        String image = server.baseUrl() + text(product, "image");
        JsonObject images = new JsonObject();
        images.addProperty("small", image);
        images.addProperty("medium", image);
        images.addProperty("big", image);
        item.add("image", images);
        JsonArray imageList = new JsonArray();
        imageList.add(images);
        item.add("image_list", imageList);
        for (var entry : state.object("barcodes").entrySet()) {
            if (entry.getValue().getAsString().equals(id)) item.addProperty("barcode", entry.getKey());
        }
        JsonArray related = state.object("related_products").getAsJsonArray(id);
        if (related != null && !related.isEmpty()) {
            List<String> ids = new ArrayList<>();
            for (JsonElement relatedId : related) ids.add(relatedId.getAsString());
            item.addProperty("related_products_ids1", String.join(",", ids));
            item.addProperty("related_products_ids1_count", String.valueOf(ids.size()));
        }
        return item;
    }

    /** Products, categories and brands whose name holds the word; no combinations in this shop. */
    Object searchAll(Request r) throws ApiError {
        String word = r.param("search_word", "").trim();
        String language = r.param("language", "tr");
        JsonObject currency = state.currency(null);
        Locale tr = new Locale("tr");
        String lower = word.toLowerCase(tr);
        JsonArray products = new JsonArray();
        JsonArray categories = new JsonArray();
        JsonArray brands = new JsonArray();
        if (!lower.isEmpty()) {
            for (JsonElement item : state.list("products")) {
                JsonObject product = item.getAsJsonObject();
                if (text(product, "title").toLowerCase(tr).contains(lower)) products.add(searchModel(product, currency));
            }
            for (JsonElement item : state.list("categories")) {
                JsonObject category = item.getAsJsonObject();
                String name = localize(category.get("name"), language);
                if (name.toLowerCase(tr).contains(lower)) categories.add(model(text(category, "id"), name, text(category, "image")));
            }
            for (JsonElement item : state.list("brands")) {
                JsonObject brand = item.getAsJsonObject();
                if (text(brand, "name").toLowerCase(tr).contains(lower)) brands.add(model(text(brand, "id"), text(brand, "name"), text(brand, "image")));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("products", products);
        reply.add("categories", categories);
        reply.add("brands", brands);
        reply.add("combines", new JsonArray());
        reply.add("msg", null);
        return reply;
    }

    /** The products whose title holds the word, as SearchWordResponseItem.data. */
    Object searchWords(Request r) throws ApiError {
        String lower = r.param("search_word", "").trim().toLowerCase(new Locale("tr"));
        JsonObject currency = state.currency(null);
        JsonArray data = new JsonArray();
        for (JsonElement item : state.list("products")) {
            JsonObject product = item.getAsJsonObject();
            if (!lower.isEmpty() && text(product, "title").toLowerCase(new Locale("tr")).contains(lower)) data.add(searchModel(product, currency));
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    private JsonObject searchModel(JsonObject product, JsonObject currency) {
        JsonObject model = model(text(product, "id"), text(product, "title"), text(product, "image"));
        model.addProperty("price_sell", String.valueOf(ShopState.convert(product.get("price_sell").getAsDouble(), currency)));
        model.addProperty("price_not_discounted", String.valueOf(ShopState.convert(product.get("price_not_discounted").getAsDouble(), currency)));
        return model;
    }

    /** SearchWordResponseItem.SearchProductModel: id, title, image, url. */
    private JsonObject model(String id, String title, String image) {
        JsonObject model = new JsonObject();
        model.addProperty("id", id);
        model.addProperty("title", title);
        model.addProperty("image", image == null ? "" : server.baseUrl() + image);
        model.addProperty("url", "");
        return model;
    }
}
