// Part of the shop server stand-in (see ShopServer): one request's parameters.
package com.velvania.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The parameters of one request, all as text: the query string, then the body, form-encoded as
 * Retrofit's @FieldMap/@Field send it (each value's toString, so a JSONArray value arrives as JSON
 * text: read it with json(name)) or a JSON object (top-level members; objects and arrays kept as
 * JSON text), and the path params of the route.
 */
public class Request {
    /** The caller's address, and whether it is this machine. */
    public final String callerAddress;
    public final boolean callerIsLoopback;
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, String> pathParams;

    private Request(InetAddress caller, Map<String, String> pathParams) {
        this.callerAddress = caller.getHostAddress();
        this.callerIsLoopback = caller.isLoopbackAddress();
        this.pathParams = pathParams;
    }

    static Request read(HttpExchange exchange, Map<String, String> pathParams) throws IOException, ApiError {
        Request request = new Request(exchange.getRemoteAddress().getAddress(), pathParams);
        request.parseForm(exchange.getRequestURI().getRawQuery());
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            request.raw = in.readAllBytes();
            body = new String(request.raw, StandardCharsets.UTF_8);
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            request.parseMultipart(type, request.raw);
        } else if (type != null && type.startsWith("application/json")) {
            request.parseJson(body);
        } else if (!body.isEmpty()) {
            request.parseForm(body);
        }
        return request;
    }

    /** The body's bytes as sent. */
    private byte[] raw = new byte[0];
    /** The files of a multipart body by part name (file0, ...), with their file names. */
    private final Map<String, String> fileNames = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    public byte[] file(String part) {
        return files.get(part);
    }

    public String fileName(String part) {
        return fileNames.get(part);
    }

    /** multipart/form-data: text parts become parameters, file parts files. */
    private void parseMultipart(String type, byte[] body) {
        int at = type.indexOf("boundary=");
        if (at < 0) return;
        String boundary = "--" + type.substring(at + 9).replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                fileNames.put(name.group(1), file.group(1));
                files.put(name.group(1), bytes);
            } else {
                params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            params.put(name, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private void parseJson(String body) throws ApiError {
        if (body.isBlank()) return;
        try {
            JsonElement root = JsonParser.parseString(body);
            if (!root.isJsonObject()) throw new ApiError(ApiError.REQUEST_ERROR, "İstek gövdesi bir JSON nesnesi olmalı.");
            for (Map.Entry<String, JsonElement> member : root.getAsJsonObject().entrySet()) {
                JsonElement value = member.getValue();
                if (value.isJsonNull()) continue;
                params.put(member.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        } catch (JsonParseException e) {
            throw new ApiError(ApiError.REQUEST_ERROR, "İstek gövdesi okunamadı.");
        }
    }

    static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    /** A body, query or path parameter; null when absent. */
    public String param(String name) {
        String value = pathParams.get(name);
        return value != null ? value : params.get(name);
    }

    /** The parameter, or fallback when it is absent or blank. */
    public String param(String name, String fallback) {
        String value = param(name);
        return value == null || value.isBlank() ? fallback : value;
    }

    /** The parameter, or a REQUEST_ERROR naming it when it is absent or blank. */
    public String require(String name) throws ApiError {
        String value = param(name);
        if (value == null || value.isBlank()) {
            throw new ApiError(ApiError.REQUEST_ERROR, "Eksik parametre: " + name, name);
        }
        return value;
    }

    /** A parameter that carries JSON text (e.g. "data", sent as a JSONArray's toString). */
    public JsonElement json(String name) throws ApiError {
        String text = require(name);
        try {
            return JsonParser.parseString(text);
        } catch (JsonParseException e) {
            throw new ApiError(ApiError.REQUEST_ERROR, "Geçersiz JSON: " + name, name);
        }
    }

    /** The first object of a JSON array parameter, or the parameter itself when it is an object. */
    public JsonObject firstObject(String name) throws ApiError {
        JsonElement value = json(name);
        if (value.isJsonArray() && value.getAsJsonArray().size() > 0) value = value.getAsJsonArray().get(0);
        if (!value.isJsonObject()) throw new ApiError(ApiError.REQUEST_ERROR, "Geçersiz veri: " + name, name);
        return value.getAsJsonObject();
    }
}
