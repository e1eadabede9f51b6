// Stands in for the shop's server, which can't be had: a small HTTP server on 127.0.0.1 that
// answers the endpoints of api/old/Service.java and api/WebService.kt from its own state
// (ShopState, loaded from backend/shop.json), in the JSON shapes of the app's response models.
package com.velvania.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Routes "METHOD path/{param}" patterns (the paths as Service.java and WebService.kt write them,
 * without a leading slash) to one endpoint method each. Every reply is JSON. An endpoint that
 * throws ApiError answers HTTP 200 with success false and the error in "message", which is the
 * shape the app's error path reads (getApiMessage / getApiErrorCode on BaseResponse.message);
 * an unknown path answers 404 in the same shape.
 */
public class ShopServer {

    /** One endpoint: reads the request and the state, returns the reply body. */
    public interface Endpoint {
        Object handle(Request request) throws ApiError;
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService executor;
    private final ShopState state;

    public ShopServer(int port, ShopState state) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.createContext("/img/", this::serveImage);
        http.createContext("/" + ProductEndpoints.UPLOADS, this::serveUpload);
        // each job's endpoints register here
        new StartupEndpoints(state, this).register(this);
        new ContentEndpoints(state).register(this);
        new CustomerEndpoints(state).register(this);
        new ProductEndpoints(state, this).register(this);
        new CatalogEndpoints(state, this).register(this);
        new HomeEndpoints(state, this).register(this);
        new OrderEndpoints(state, this).register(this);
        new DeliveryEndpoints(state).register(this);
        new FavoriteEndpoints(state, this).register(this);
        new MessageEndpoints(state).register(this);
        new BasketEndpoints(state, this).register(this);
        new AddressEndpoints(state).register(this);
        new LinkEndpoints(state).register(this);
    }

    /** Starts a server on 127.0.0.1 with a fresh copy of the shipped data; port 0 = any free port. */
    public static ShopServer start(int port) throws IOException {
        ShopServer server = new ShopServer(port, ShopState.load());
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's Retrofit clients use, e.g. http://127.0.0.1:8089/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public ShopState state() {
        return state;
    }

    public void route(String method, String pattern, Endpoint endpoint) {
        routes.add(new Route(method, pattern, endpoint));
    }

    /** Runs the server standalone: ShopServer [port] (default 8089). */
    public static void main(String[] args) throws Exception {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("shop server on " + server.baseUrl());
        Thread.currentThread().join();
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object reply;
        try {
            String path = exchange.getRequestURI().getRawPath().replaceFirst("^/+", "");
            Route route = null;
            Map<String, String> pathParams = null;
            for (Route r : routes) {
                pathParams = r.match(exchange.getRequestMethod(), path);
                if (pathParams != null) {
                    route = r;
                    break;
                }
            }
            if (route == null) {
                status = 404;
                throw new ApiError(ApiError.REQUEST_ERROR, "Bilinmeyen servis: " + path);
            }
            Request request = Request.read(exchange, pathParams);
            synchronized (state) {
                reply = route.endpoint.handle(request);
            }
        } catch (ApiError e) {
            reply = errorReply(e);
        } catch (RuntimeException e) {
            status = 500;
            reply = errorReply(new ApiError(ApiError.UNKNOWN_ERROR, String.valueOf(e)));
        }
        boolean page = reply instanceof Page;
        byte[] body = (page ? ((Page) reply).html : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        send(exchange, status, page ? "text/html; charset=UTF-8" : "application/json; charset=UTF-8", body);
    }

    /** The images that the data names: img/*.png beside backend/shop.json; any other answers 404. */
    private void serveImage(HttpExchange exchange) throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("/backend" + exchange.getRequestURI().getPath())) {
            send(exchange, in == null ? 404 : 200, "image/png", in == null ? new byte[0] : in.readAllBytes());
        }
    }

    /** The personalization images uploaded here, at the address that their upload answered; any other answers 404. */
    private void serveUpload(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1 + ProductEndpoints.UPLOADS.length());
        byte[] file;
        synchronized (state) {
            file = state.uploadedFiles.get(name);
        }
        String type = URLConnection.guessContentTypeFromName(name);
        send(exchange, file == null ? 404 : 200, type == null ? "application/octet-stream" : type, file == null ? new byte[0] : file);
    }

    /** Writes a reply: its status, type and body (an empty body is sent as none). */
    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A reply that is a web page (the shop's own pages, e.g. the checkout) instead of JSON. */
    static final class Page {
        final String html;

        /** A page with its title and the HTML of its body. */
        Page(String title, String body) {
            this.html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body>"
                    + body + "</body></html>";
        }
    }

    /** Text as HTML: its markup characters escaped. */
    static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The envelope of a successful reply: success, data and an empty message list. */
    static JsonObject ok(Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.add("data", GSON.toJsonTree(data));
        reply.add("message", new JsonArray());
        return reply;
    }

    /** BaseResponse with a failed success and one MessageItem (type, code, text, errorField). */
    static JsonObject errorReply(ApiError error) {
        JsonObject item = new JsonObject();
        item.addProperty("type", 2);
        item.addProperty("code", error.code);
        JsonArray text = new JsonArray();
        text.add(error.getMessage());
        item.add("text", text);
        JsonArray fields = new JsonArray();
        if (error.field != null) fields.add(error.field);
        item.add("errorField", fields);
        JsonArray messages = new JsonArray();
        messages.add(item);
        JsonObject reply = new JsonObject();
        reply.addProperty("success", false);
        reply.add("data", null);
        reply.add("message", messages);
        return reply;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Endpoint endpoint;

        Route(String method, String pattern, Endpoint endpoint) {
            this.method = method;
            this.segments = pattern.replaceFirst("^/+", "").split("/", -1);
            this.endpoint = endpoint;
        }

        /** The path params when method and path fit this route, else null. */
        Map<String, String> match(String requestMethod, String path) {
            String[] parts = path.split("/", -1);
            if (!method.equalsIgnoreCase(requestMethod) || parts.length != segments.length) return null;
            Map<String, String> params = new java.util.HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String segment = segments[i];
                if (segment.startsWith("{") && segment.endsWith("}")) {
                    params.put(segment.substring(1, segment.length() - 1), Request.decode(parts[i]));
                } else if (!segment.equals(parts[i])) {
                    return null;
                }
            }
            return params;
        }
    }
}
