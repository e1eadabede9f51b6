// Part of the shop server stand-in (see ShopServer): the customer's orders, points and coupons.
package com.velvania.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.velvania.backend.ShopState.localize;
import static com.velvania.backend.ShopState.text;

/**
 * mobile/getOrders and mobile/getOrders2 (OrderResponse / GetOrderResponseResponseItem: OrderItem
 * rows with their OrderDetailItem lines), the cancel order2/updateOrderStatusAs/1000
 * (ClassicResponseItem), mobile/getOrderReturn/{order_id} (GetOrderReturnResponse) and
 * mobile/setOrderReturn, point/get (GetPointResponse: PointsModel rows) and mobile/getCouponList
 * (GetCouponListResponse). Each answers for the customer of the session only.
 */
class OrderEndpoints {
    static final ZoneId SHOP_ZONE = ZoneId.of("Europe/Istanbul");
    static final String CANCELLED = "1000";
    private static final DateTimeFormatter ORDER_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final ShopState state;
    private final ShopServer server;

    OrderEndpoints(ShopState state, ShopServer server) {
        this.state = state;
        this.server = server;
    }

    void register(ShopServer s) {
        s.route("POST", "mobile/getOrders", this::getOrders);
        s.route("POST", "mobile/getOrders2", this::getOrders);
        s.route("POST", "order2/updateOrderStatusAs/1000", this::cancelOrder);
        s.route("POST", "mobile/getOrderReturn/{order_id}", this::getOrderReturn);
        s.route("POST", "mobile/setOrderReturn", this::setOrderReturn);
        s.route("POST", "point/get", this::getPoints);
        s.route("POST", "mobile/getCouponList", this::getCouponList);
    }

    /**
     * The customer of the request's session: the one whose mobile token is MobileToken (as the
     * order and point screens send it), else the one whose session the service token is. Any
     * other session gets SESSION_EXPIRED.
     */
    static JsonObject sessionCustomer(ShopState state, Request r) throws ApiError {
        JsonObject customer = sessionCustomerOrNull(state, r);
        if (customer == null) throw new ApiError(ApiError.SESSION_EXPIRED, "Bu işlem için giriş yapmalısınız.");
        return customer;
    }

    static JsonObject sessionCustomerOrNull(ShopState state, Request r) {
        String mobileToken = r.param("MobileToken");
        if (mobileToken != null && !mobileToken.isBlank()) {
            JsonObject customer = state.customerBy("mobile_token", mobileToken);
            if (customer != null) return customer;
        }
        return state.sessionCustomer(r);
    }

    /** The customer's orders, the newest first; StartTime/EndTime (epoch seconds) narrow them. */
    Object getOrders(Request r) throws ApiError {
        JsonObject customer = sessionCustomer(state, r);
        long start = Long.parseLong(r.param("StartTime", String.valueOf(Long.MIN_VALUE)));
        long end = Long.parseLong(r.param("EndTime", String.valueOf(Long.MAX_VALUE)));
        String language = r.param("language", "tr");
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement element : state.list("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (!text(customer, "id").equals(text(order, "customer_id"))) continue;
            long time = orderTime(order);
            if (time < start || time > end) continue;
            orders.add(order);
        }
        orders.sort(Comparator.comparingLong(OrderEndpoints::orderTime).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject order : orders) data.add(orderItem(order, language));
        return ShopServer.ok(data);
    }

    /** Cancels the customer's order named by OrderCode while the shop has not shipped it yet; the stock comes back. */
    Object cancelOrder(Request r) throws ApiError {
        JsonObject customer = sessionCustomer(state, r);
        JsonObject order = customerOrder(customer, r.require("OrderCode"), "OrderCode");
        JsonArray cancelable = cancelReturn().getAsJsonArray("cancel");
        if (!cancelable.contains(new com.google.gson.JsonPrimitive(statusId(order)))) {
            throw new ApiError("ORD002", "Bu sipariş artık iptal edilemez.", "OrderCode");
        }
        setStatus(order, CANCELLED);
        for (JsonElement element : order.getAsJsonArray("items")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject variant = variant(text(line, "product_id"), text(line, "variant_id"));
            if (variant != null) variant.addProperty("stock", variant.get("stock").getAsInt() + line.get("quantity").getAsInt());
        }
        return okWithMessage(new JsonArray(), "Siparişiniz iptal edildi.");
    }

    /** The lines of a delivered order that can still be returned, and the return reasons. */
    Object getOrderReturn(Request r) throws ApiError {
        JsonObject customer = sessionCustomer(state, r);
        JsonObject order = customerOrder(customer, r.require("order_id"), "order_id");
        requireReturnable(order);
        String language = r.param("language", "tr");
        JsonArray products = new JsonArray();
        JsonArray items = order.getAsJsonArray("items");
        for (int i = 0; i < items.size(); i++) {
            JsonObject line = items.get(i).getAsJsonObject();
            String lineId = lineId(order, i);
            int returned = returnedCount(order, lineId);
            int returnable = line.get("quantity").getAsInt() - returned;
            JsonObject product = new JsonObject();
            product.addProperty("ProductId", lineId);
            product.addProperty("ProductName", localize(state.byId("products", text(line, "product_id")).get("title"), language));
            product.addProperty("Count", String.valueOf(line.get("quantity").getAsInt()));
            product.addProperty("IsReturnable", returnable > 0);
            product.addProperty("ReturnableProductCount", returnable);
            product.addProperty("ReturnCount", returned);
            product.addProperty("ReturnStatus", returnable > 0 ? "" : "Bu ürünün tamamı için iade talebi var.");
            products.add(product);
        }
        JsonObject data = new JsonObject();
        data.add("CustomerId", customer.get("id"));
        data.add("FirstName", customer.get("name"));
        data.add("LastName", customer.get("surname"));
        data.add("Email", customer.get("email"));
        data.add("OrderId", order.get("id"));
        data.addProperty("OrderNumber", orderCode(order));
        data.add("Products", products);
        data.add("ReasonList", state.list("return_reasons").deepCopy());
        return ShopServer.ok(data);
    }

    /**
     * A return request: "data" is OrderReturnModel (OrderId, ReturnDescription, Products with
     * ProductId = the order line, Count, Note, ReasonId). At least one line, each with a reason
     * and no more than is left to return.
     */
    Object setOrderReturn(Request r) throws ApiError {
        JsonObject customer = sessionCustomer(state, r);
        JsonObject request = r.firstObject("data");
        JsonObject order = customerOrder(customer, text(request, "OrderId"), "data");
        requireReturnable(order);
        JsonArray products = request.has("Products") && request.get("Products").isJsonArray()
                ? request.getAsJsonArray("Products") : new JsonArray();
        if (products.isEmpty()) throw new ApiError("RET001", "İade edilecek ürün seçilmedi.", "Products");
        JsonArray lines = new JsonArray();
        for (JsonElement element : products) {
            JsonObject product = element.getAsJsonObject();
            String lineId = text(product, "ProductId");
            int index = lineIndex(order, lineId);
            if (index < 0) throw new ApiError(ApiError.REQUEST_ERROR, "Ürün bu siparişte yok: " + lineId, "ProductId");
            int left = order.getAsJsonArray("items").get(index).getAsJsonObject().get("quantity").getAsInt()
                    - returnedCount(order, lineId);
            int count = product.has("Count") ? product.get("Count").getAsInt() : 0;
            if (count < 1 || count > left) {
                throw new ApiError("RET002", "İade adedi geçersiz; en fazla " + left + " adet iade edilebilir.", "Count");
            }
            String reasonId = text(product, "ReasonId");
            if (reasonId == null || reasonId.isBlank() || reason(reasonId) == null) {
                throw new ApiError("RET003", "İade nedeni seçilmedi.", "ReasonId");
            }
            JsonObject line = new JsonObject();
            line.addProperty("order_product_id", lineId);
            line.addProperty("count", count);
            line.add("note", product.get("Note"));
            line.addProperty("reason_id", reasonId);
            lines.add(line);
        }
        JsonArray returns = state.list("order_returns");
        JsonObject entry = new JsonObject();
        entry.addProperty("id", String.valueOf(returns.size() + 1));
        entry.add("order_id", order.get("id"));
        entry.add("customer_id", customer.get("id"));
        entry.add("description", request.get("ReturnDescription"));
        entry.addProperty("status", "create");
        entry.add("products", lines);
        returns.add(entry);
        return okWithMessage(new JsonArray(), "İade talebiniz alındı.");
    }

    /** The customer's point movements (PointsModel); the balance is what they add up to. */
    Object getPoints(Request r) throws ApiError {
        JsonObject customer = sessionCustomer(state, r);
        JsonArray data = new JsonArray();
        for (JsonElement element : state.list("points")) {
            JsonObject point = element.getAsJsonObject();
            if (!text(customer, "id").equals(text(point, "customer_id"))) continue;
            JsonObject model = new JsonObject();
            model.addProperty("PointId", point.get("id").getAsInt());
            model.addProperty("CustomerId", customer.get("id").getAsInt());
            model.addProperty("CustomerName", text(customer, "name") + " " + text(customer, "surname"));
            model.addProperty("Description", text(point, "description"));
            model.add("Receivable", point.get("receivable"));
            model.add("ReceivableOrj", point.get("receivable"));
            model.add("Debt", point.get("debt"));
            model.add("DebtOrj", point.get("debt"));
            model.add("OrderId", point.has("order_id") && !point.get("order_id").isJsonNull()
                    ? new com.google.gson.JsonPrimitive(point.get("order_id").getAsInt()) : JsonNull.INSTANCE);
            model.add("Type", point.get("type"));
            model.add("RecordTime", point.get("time"));
            model.add("UpdateTime", point.get("time"));
            data.add(model);
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    /**
     * The coupons the customer may use (the shop's general ones and the customer's own), each
     * with whether this customer used it and whether its time is over.
     */
    Object getCouponList(Request r) throws ApiError {
        JsonObject customer = sessionCustomer(state, r);
        String customerId = text(customer, "id");
        JsonObject currency = state.currency(r.param("currency"));
        LocalDate today = LocalDate.now(SHOP_ZONE);
        JsonArray list = new JsonArray();
        for (JsonElement element : state.list("coupons")) {
            JsonObject coupon = element.getAsJsonObject();
            String owner = text(coupon, "customer_id");
            if (owner != null && !owner.equals(customerId)) continue;
            JsonArray usedBy = coupon.getAsJsonArray("used_by");
            int usage = 0;
            for (JsonElement user : usedBy) if (customerId.equals(user.getAsString())) usage++;
            boolean percent = "percent".equals(text(coupon, "type"));
            JsonObject model = new JsonObject();
            model.add("Code", coupon.get("code"));
            model.add("Description", coupon.get("description"));
            // PercentType "1" is a fixed amount in the currency, anything else a percentage
            model.addProperty("PercentType", percent ? "0" : "1");
            model.addProperty("PercentValue", percent ? coupon.get("value").getAsDouble()
                    : ShopState.convert(coupon.get("value").getAsDouble(), currency));
            model.addProperty("PriceMinLimit", ShopState.convert(coupon.get("min_cart").getAsDouble(), currency));
            model.addProperty("UsageCount", String.valueOf(usage));
            model.addProperty("MaxUsageCount", text(coupon, "max_usage"));
            model.addProperty("StartDate", text(coupon, "start"));
            model.addProperty("FinishDate", text(coupon, "finish"));
            model.addProperty("IsTimeOver", today.isAfter(LocalDate.parse(text(coupon, "finish"))) ? 1 : 0);
            model.addProperty("ApplicationArea", "Tüm ürünler");
            model.addProperty("IsUsed", usage > 0 ? 1 : 0);
            list.add(model);
        }
        JsonObject data = new JsonObject();
        data.add("CouponList", list);
        data.add("Currency", currency.get("id"));
        return ShopServer.ok(data);
    }

    /** OrderItem of an order: its totals, status, cargo, addresses and lines. */
    private JsonObject orderItem(JsonObject order, String language) {
        JsonObject item = new JsonObject();
        String id = text(order, "id");
        double subtotal = 0;
        JsonArray details = new JsonArray();
        JsonArray items = order.getAsJsonArray("items");
        for (int i = 0; i < items.size(); i++) {
            JsonObject line = items.get(i).getAsJsonObject();
            JsonObject product = state.byId("products", text(line, "product_id"));
            JsonObject variant = variant(text(line, "product_id"), text(line, "variant_id"));
            double price = line.get("price").getAsDouble();
            subtotal += price * line.get("quantity").getAsInt();
            JsonObject detail = new JsonObject();
            detail.add("ProductId", line.get("product_id"));
            detail.addProperty("OrderProductId", lineId(order, i));
            detail.addProperty("ProductName", localize(product.get("title"), language));
            detail.addProperty("Quantity", String.valueOf(line.get("quantity").getAsInt()));
            detail.addProperty("StockUnit", "Adet");
            detail.addProperty("SellingCurrency", "TL");
            detail.addProperty("SellingCurrencyExchangeRate", 1.0);
            detail.addProperty("SellingPrice", price);
            detail.add("Brand", product.get("brand"));
            detail.add("SubProductId", line.get("variant_id"));
            detail.addProperty("Property1", variant == null ? "" : text(variant, "type_id"));
            detail.addProperty("Property2", "");
            detail.addProperty("ImageUrl", server.baseUrl() + text(product, "image"));
            details.add(detail);
        }
        double cargo = order.get("cargo_price").getAsDouble();
        double discount = order.has("discount") ? order.get("discount").getAsDouble() : 0;
        String statusId = statusId(order);
        item.addProperty("OrderId", id);
        item.addProperty("OrderCode", orderCode(order));
        item.addProperty("OrderNumber", orderCode(order));
        item.addProperty("OrderDateTimeStamp", orderTime(order));
        item.addProperty("OrderStatusId", statusId);
        item.addProperty("OrderStatus", statusName(statusId));
        item.addProperty("OrderStatusTranslated", statusName(statusId));
        item.addProperty("ReturnStatus", returnStatus(order));
        item.addProperty("OrderSubtotal", String.valueOf(subtotal));
        item.addProperty("DiscountTotal", discount);
        item.addProperty("CargoChargeWithVat", cargo);
        item.addProperty("ServiceChargeWithVat", 0.0);
        item.addProperty("OrderTotalPrice", Math.round((subtotal + cargo - discount) * 100) / 100.0);
        item.addProperty("Currency", "TL");
        item.addProperty("SiteDefaultCurrency", "TL");
        item.addProperty("ExchangeRate", 1.0);
        item.add("CustomerId", order.get("customer_id"));
        item.add("PaymentType", order.get("payment"));
        JsonObject cargoInfo = order.has("cargo") ? order.getAsJsonObject("cargo") : null;
        item.addProperty("Cargo", cargoInfo == null ? "" : text(cargoInfo, "company"));
        item.addProperty("CargoCode", cargoInfo == null ? "" : text(cargoInfo, "code"));
        item.addProperty("CargoTrackingCode", cargoInfo == null ? "" : text(cargoInfo, "tracking_code"));
        JsonObject address = state.byId("addresses", text(order, "address_id"));
        if (address != null) {
            for (String side : new String[]{"Delivery", "Invoice"}) {
                item.add(side + "AddressId", address.get("id"));
                item.addProperty(side + "Name", text(address, "name") + " " + text(address, "surname"));
                item.add(side + "Mobile", address.get("phone"));
                item.add(side + "Address", address.get("address"));
                item.add(side + "City", address.get("city"));
                item.add(side + "Town", address.get("town"));
                item.add(side + "Neighbourhood", address.get("district"));
                item.add(side + "Zipcode", address.get("post_code"));
            }
            item.add("DeliveryCountry", address.get("country_code"));
        }
        item.add("OrderDetails", details);
        return item;
    }

    private JsonObject customerOrder(JsonObject customer, String idOrCode, String field) throws ApiError {
        for (JsonElement element : state.list("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (!text(customer, "id").equals(text(order, "customer_id"))) continue;
            if (text(order, "id").equals(idOrCode) || orderCode(order).equals(idOrCode)) return order;
        }
        throw new ApiError("ORD001", "Sipariş bulunamadı.", field);
    }

    private void requireReturnable(JsonObject order) throws ApiError {
        JsonArray returnable = cancelReturn().getAsJsonArray("return");
        if (!returnable.contains(new com.google.gson.JsonPrimitive(statusId(order)))) {
            throw new ApiError("RET000", "Bu sipariş iade edilebilir durumda değil.", "order_id");
        }
    }

    /** The status ids the shop cancels and takes returns in, as mobile/init gives them to the app. */
    private JsonObject cancelReturn() {
        return state.object("settings").getAsJsonArray("cancelReturn").get(0).getAsJsonObject();
    }

    /** The order's status id; an order its checkout stored without one is new (the shop's first status). */
    private String statusId(JsonObject order) {
        String statusId = text(order, "status_id");
        return statusId == null ? text(state.object("order_settings"), "new_order_status") : statusId;
    }

    private void setStatus(JsonObject order, String statusId) {
        order.addProperty("status_id", statusId);
        order.addProperty("status", statusName(statusId));
    }

    private String statusName(String statusId) {
        JsonElement name = state.object("order_settings").getAsJsonObject("statuses").get(statusId);
        return name == null ? "" : name.getAsString();
    }

    /**
     * "edit" while a return request of the order waits; "create" for an order that may be returned
     * (delivered, within the shop's return days) and has none; null otherwise.
     */
    private String returnStatus(JsonObject order) {
        String status = null;
        for (JsonElement element : state.list("order_returns")) {
            JsonObject entry = element.getAsJsonObject();
            if (text(order, "id").equals(text(entry, "order_id"))) status = "edit";
        }
        long deadline = orderTime(order) + state.object("shop").get("returnable_time").getAsLong() * 24 * 60 * 60;
        boolean returnable = cancelReturn().getAsJsonArray("return").contains(new com.google.gson.JsonPrimitive(statusId(order)));
        return status == null && returnable && System.currentTimeMillis() / 1000 <= deadline ? "create" : status;
    }

    private int returnedCount(JsonObject order, String lineId) {
        int count = 0;
        for (JsonElement element : state.list("order_returns")) {
            JsonObject entry = element.getAsJsonObject();
            if (!text(order, "id").equals(text(entry, "order_id"))) continue;
            for (JsonElement line : entry.getAsJsonArray("products")) {
                if (lineId.equals(text(line.getAsJsonObject(), "order_product_id"))) count += line.getAsJsonObject().get("count").getAsInt();
            }
        }
        return count;
    }

    private JsonObject reason(String id) {
        for (JsonElement element : state.list("return_reasons")) {
            if (id.equals(text(element.getAsJsonObject(), "Id"))) return element.getAsJsonObject();
        }
        return null;
    }

    private JsonObject variant(String productId, String variantId) {
        JsonObject product = state.byId("products", productId);
        if (product == null) return null;
        for (JsonElement element : product.getAsJsonArray("variants")) {
            if (element.getAsJsonObject().get("variant_id").getAsString().equals(variantId)) return element.getAsJsonObject();
        }
        return null;
    }

    /** An order line's id: the order id and the line's place, from 1. */
    private static String lineId(JsonObject order, int index) {
        return text(order, "id") + "-" + (index + 1);
    }

    private static int lineIndex(JsonObject order, String lineId) {
        int size = order.getAsJsonArray("items").size();
        for (int i = 0; i < size; i++) if (lineId(order, i).equals(lineId)) return i;
        return -1;
    }

    private static String orderCode(JsonObject order) {
        String code = text(order, "code");
        return code == null ? "VLV" + text(order, "id") : code;
    }

    /**
     * The order's time in epoch seconds ("date" is the shop's local time; "days_ago" dates an
     * order of the data file that many days before the day the program runs, at "time").
     */
    static long orderTime(JsonObject order) {
        if (order.has("days_ago")) {
            return LocalDate.now(SHOP_ZONE).minusDays(order.get("days_ago").getAsLong())
                    .atTime(java.time.LocalTime.parse(text(order, "time"))).atZone(SHOP_ZONE).toEpochSecond();
        }
        return LocalDateTime.parse(text(order, "date"), ORDER_DATE).atZone(SHOP_ZONE).toEpochSecond();
    }

    /** A successful reply whose message list carries one information text for the app to show. */
    static JsonObject okWithMessage(Object data, String message) {
        JsonObject reply = ShopServer.ok(data);
        JsonObject item = new JsonObject();
        item.addProperty("type", 1);
        item.add("code", JsonNull.INSTANCE);
        JsonArray text = new JsonArray();
        text.add(message);
        item.add("text", text);
        item.add("errorField", new JsonArray());
        reply.getAsJsonArray("message").add(item);
        return reply;
    }
}
