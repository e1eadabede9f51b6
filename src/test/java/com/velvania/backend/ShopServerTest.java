package com.velvania.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;

public class ShopServerTest {
    @Rule
    public ShopBackend.Rule backend = new ShopBackend.Rule();

    private JsonObject post(String path, String... fields) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            if (form.length() > 0) form.append('&');
            form.append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        }
        HttpRequest request = HttpRequest.newBuilder(URI.create(System.getProperty(ShopBackend.HOST_PROPERTY) + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form.toString())).build();
        HttpResponse<String> response = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
        assertEquals(200, response.statusCode());
        return JsonParser.parseString(response.body()).getAsJsonObject();
    }

    private static List<String> ids(JsonArray items) {
        List<String> ids = new ArrayList<>();
        for (JsonElement item : items) ids.add(item.getAsJsonObject().get("id").getAsString());
        return ids;
    }

    @Test
    public void initAndIndexAnswerFromTheDataFile() throws Exception {
        ShopState data = ShopState.load();

        JsonObject init = post("mobile/init", "language", "tr");
        assertEquals(true, init.get("success").getAsBoolean());
        JsonObject initData = init.getAsJsonObject("data");
        assertEquals(data.object("settings").get("general"), initData.getAsJsonObject("settings").get("general"));
        assertEquals(ids(data.list("currencies")), ids(initData.getAsJsonArray("currency_list")));
        assertEquals(data.object("shop").get("revision"), initData.get("revision"));

        // customer 501's cart holds 2 + 1; "Yeni Gelenler" lists the new products, newest first
        JsonObject index = post("mobile/index", "customer_id", "501", "currency", "USD", "language", "tr");
        JsonObject indexData = index.getAsJsonObject("data");
        assertEquals(3, indexData.get("cart_total_count").getAsInt());
        assertFalse(indexData.get("app_license").getAsBoolean());
        JsonObject newArrivals = indexData.getAsJsonArray("list").get(2).getAsJsonObject();
        assertEquals("Yeni Gelenler", newArrivals.get("name").getAsString());
        assertEquals(List.of("104", "101", "106"), ids(newArrivals.getAsJsonArray("options")));
        JsonObject tshirt = newArrivals.getAsJsonArray("options").get(1).getAsJsonObject();
        assertEquals(199.90 / 32.50, tshirt.get("price_sell").getAsDouble(), 0.005);
        assertEquals("USD", tshirt.get("target_currency").getAsString());
    }

    @Test
    public void unknownCustomerGetsTheErrorShape() throws Exception {
        JsonObject reply = post("mobile/index", "customer_id", "999");
        assertFalse(reply.get("success").getAsBoolean());
        assertEquals("CUE009", reply.getAsJsonArray("message").get(0).getAsJsonObject().get("code").getAsString());
    }
}
