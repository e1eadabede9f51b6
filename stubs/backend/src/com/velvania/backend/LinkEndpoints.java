// Part of the shop server stand-in (see ShopServer): the shop site's links, resolved to app screens.
package com.velvania.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;

/**
 * mobile/link (MobileLinkResponseItem): the "link" of a page of the shop's site, as its type items
 * (type, type_id). The site's paths: urun/{id} (product), kategori/{id} (category), marka/{id}
 * (brand), arama?q= (search), icerik/{id} (content page), magazalar (branch offices), and the
 * named pages of PAGES, "/" being home. The English path words work too. A link of another host,
 * an unknown path or an id the shop does not have answers REQUEST_ERROR, and the app opens the
 * link as a web page.
 */
class LinkEndpoints {
    private static final Map<String, String> PAGES = Map.of(
            "", "home",
            "uye-kayit", "customerRegistration",
            "uye-giris", "customerLogin",
            "siparislerim", "customerOrders",
            "sepet", "basket",
            "iletisim", "contact");

    private final ShopState state;

    LinkEndpoints(ShopState state) {
        this.state = state;
    }

    void register(ShopServer s) {
        s.route("POST", "mobile/link", this::link);
    }

    Object link(Request r) throws ApiError {
        String link = r.require("link").trim();
        URI uri;
        try {
            uri = new URI(link.replace(" ", "%20"));
        } catch (URISyntaxException e) {
            throw unknown(link);
        }
        if (uri.getHost() != null && !uri.getHost().equals("127.0.0.1") && !"shopapp".equals(uri.getScheme())) {
            throw unknown(link);
        }
        String path = uri.getPath() == null ? "" : uri.getPath().replaceAll("^/+|/+$", "");
        String[] parts = path.split("/");
        String word = parts[0];
        String id = parts.length > 1 ? parts[1] : null;
        JsonArray items = new JsonArray();
        switch (word) {
            case "urun", "product" -> items.add(item("product", known("products", id, link)));
            case "kategori", "category" -> items.add(item("category", known("categories", id, link)));
            case "marka", "brand" -> items.add(item("brand", known("brands", id, link)));
            case "icerik", "content" -> items.add(item("content_html", known("contents", id, link)));
            case "arama", "search" -> {
                String q = query(uri, "q");
                if (q == null || q.isBlank()) throw unknown(link);
                items.add(item("q", q));
            }
            case "magazalar", "stores" -> items.add(item("branch_offices", ""));
            default -> {
                String page = parts.length == 1 ? PAGES.get(word) : null;
                if (page == null) throw unknown(link);
                items.add(item("page", page));
            }
        }
        return ShopServer.ok(items);
    }

    /** The id when the section has it, else the link is unknown. */
    private String known(String section, String id, String link) throws ApiError {
        if (id == null || state.byId(section, id) == null) throw unknown(link);
        return id;
    }

    private static JsonObject item(String type, String typeId) {
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.addProperty("type_id", typeId);
        return item;
    }

    private static String query(URI uri, String name) {
        if (uri.getRawQuery() == null) return null;
        for (String pair : uri.getRawQuery().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && Request.decode(pair.substring(0, eq)).equals(name)) return Request.decode(pair.substring(eq + 1));
        }
        return null;
    }

    private static ApiError unknown(String link) {
        return new ApiError(ApiError.REQUEST_ERROR, "Bağlantı uygulamada açılamıyor: " + link, "link");
    }
}
