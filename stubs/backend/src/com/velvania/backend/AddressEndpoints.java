// Part of the shop server stand-in (see ShopServer): the customer's addresses and the region lists.
package com.velvania.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.velvania.backend.ShopState.localize;
import static com.velvania.backend.ShopState.text;

/**
 * The address form's field settings (setting/getAddressFields, GetAddressFieldsResponse), the
 * region lists the form picks from (states, cities, towns and districts under
 * srv/service/region, in GetStates/Cities/Towns/DistrictsResponse), the tax offices
 * (customer/getTax), and the session customer's addresses: mobile/getAddress
 * (GetAddressesResponse), mobile/setAddress (add, or update by address_id), mobile/deleteAddress
 * and customer/deleteAddress, and order2/setAddress (the order's invoice and delivery address).
 * Addresses are kept in the data file's shape (name, surname, phone, invoice_type, ...).
 */
class AddressEndpoints {
    /** The reply of mobile/getAddress for a customer without addresses (AddressListFragment shows its empty state). */
    static final String NO_ADDRESS = "AUI011";

    private static final String[] PLAIN_FIELDS = {"title", "address", "post_code", "country_code", "province_code", "province",
            "city_code", "city", "town_code", "town", "district_code", "district", "home_phone", "company", "tax_office",
            "tax_number", "identity_number"};

    private final ShopState state;

    AddressEndpoints(ShopState state) {
        this.state = state;
    }

    void register(ShopServer s) {
        s.route("POST", "setting/getAddressFields", this::addressFields);
        s.route("GET", "srv/service/region/get-list/E/{country_code}/0", r -> region(r, "states", "country_code", "data"));
        s.route("GET", "srv/service/region/getCities/{state_or_country_code}", r -> region(r, "cities", "state_or_country_code", "cities"));
        s.route("GET", "srv/service/region/getTowns/{city_code}", r -> region(r, "towns", "city_code", "towns"));
        s.route("GET", "srv/service/region/get-list/M/{town_code}", r -> region(r, "districts", "town_code", "data"));
        s.route("POST", "customer/getTax", r -> ShopServer.ok(state.list("tax_offices")));
        s.route("POST", "mobile/getAddress", this::getAddresses);
        s.route("POST", "mobile/setAddress", this::setAddress);
        s.route("POST", "mobile/deleteAddress/{address_id}", this::deleteAddress);
        s.route("POST", "customer/deleteAddress/{address_id}", this::deleteAddress);
        s.route("POST", "order2/setAddress", this::setOrderAddress);
    }

    /** data: the form's fields (AddressFieldModel), titles in the asked language. */
    Object addressFields(Request r) {
        JsonArray fields = new JsonArray();
        for (JsonElement item : state.list("address_fields")) {
            JsonObject field = item.getAsJsonObject().deepCopy();
            field.addProperty("title", localize(field.get("title"), r.param("language", "tr")));
            fields.add(field);
        }
        return ShopServer.ok(fields);
    }

    /** The region's children (code, title) under the parent's code; none for an unknown code. */
    Object region(Request r, String level, String parentParam, String listName) {
        JsonObject byParent = state.object("regions").getAsJsonObject(level);
        JsonElement children = byParent.get(r.param(parentParam, ""));
        JsonObject reply = new JsonObject();
        reply.add(listName, children == null ? new JsonArray() : children.deepCopy());
        return reply;
    }

    /** data: the customer's addresses (AddressModel); none is NO_ADDRESS. */
    Object getAddresses(Request r) throws ApiError {
        String customerId = text(state.requireSessionCustomer(r), "id");
        JsonArray addresses = new JsonArray();
        for (JsonElement item : state.list("addresses")) {
            JsonObject address = item.getAsJsonObject();
            if (customerId.equals(text(address, "customer_id"))) addresses.add(toModel(address));
        }
        if (addresses.isEmpty()) throw new ApiError(NO_ADDRESS, "Kayıtlı adresiniz bulunmuyor.");
        return ShopServer.ok(addresses);
    }

    /**
     * The first item of "data" (AddressAddOrUpdateModel): a new address, or the customer's address
     * of address_id updated. Each field the settings require must be filled (the city and the
     * town by code or name), else REQUEST_ERROR names it; a company's fields are required only
     * for a company address. data: the address id.
     */
    Object setAddress(Request r) throws ApiError {
        JsonObject customer = state.requireSessionCustomer(r);
        JsonObject form = r.firstObject("data");
        boolean company = "1".equals(text(form, "is_company_active"));
        for (JsonElement item : state.list("address_fields")) {
            JsonObject field = item.getAsJsonObject();
            String name = text(field, "field_name");
            if (!"1".equals(text(field, "required_mobile")) || !"1".equals(text(field, "show_mobile"))) continue;
            if (!company && (name.equals("company") || name.equals("tax_office") || name.equals("tax_number"))) continue;
            String value = switch (name) {
                case "country" -> text(form, "country_code");
                case "province" -> text(form, "province_code");
                case "city" -> text(form, "city_code");
                case "town", "district" -> blank(text(form, name + "_code")) ? text(form, name) : text(form, name + "_code");
                case "is_company_active", "nationality", "has_e_invoice" -> "0";
                default -> text(form, name);
            };
            if (blank(value) || "0".equals(value) && (name.equals("city") || name.equals("town"))) {
                String field1 = name.equals("country") || name.equals("city") ? name + "_code" : name;
                throw new ApiError(ApiError.REQUEST_ERROR,
                        localize(field.get("title"), r.param("language", "tr")) + " alanı boş bırakılamaz.", field1);
            }
        }
        String id = text(form, "address_id");
        JsonObject address;
        boolean added = blank(id);
        if (added) {
            address = new JsonObject();
            address.addProperty("id", String.valueOf(nextId()));
            address.addProperty("customer_id", text(customer, "id"));
            state.list("addresses").add(address);
        } else {
            address = ownAddress(customer, id, "address_id");
        }
        for (String field : PLAIN_FIELDS) address.addProperty(field, text(form, field) == null ? "" : text(form, field));
        // the form names the regions by code: their names come from the region tables
        for (String[] level : new String[][]{{"province", "states"}, {"city", "cities"}, {"town", "towns"}, {"district", "districts"}}) {
            String title = regionTitle(level[1], text(address, level[0] + "_code"));
            if (title != null) address.addProperty(level[0], title);
        }
        String fullName = text(form, "fullname") == null ? "" : text(form, "fullname").trim();
        int space = fullName.indexOf(' ');
        address.addProperty("name", space < 0 ? fullName : fullName.substring(0, space));
        address.addProperty("surname", space < 0 ? "" : fullName.substring(space + 1).trim());
        address.addProperty("phone", text(form, "mobile_phone") == null ? "" : text(form, "mobile_phone"));
        address.addProperty("invoice_type", company ? "corporate" : "individual");
        address.addProperty("nationality", text(form, "nationality"));
        address.addProperty("has_e_invoice", text(form, "has_e_invoice"));
        JsonArray data = new JsonArray();
        data.add(text(address, "id"));
        return OrderEndpoints.okWithMessage(data, added ? "Adresiniz eklendi." : "Adresiniz güncellendi.");
    }

    Object deleteAddress(Request r) throws ApiError {
        JsonObject customer = state.requireSessionCustomer(r);
        JsonObject address = ownAddress(customer, r.require("address_id"), "address_id");
        state.list("addresses").remove(address);
        return OrderEndpoints.okWithMessage(new JsonArray(), "Adresiniz silindi.");
    }

    /**
     * "data": one entry per side (customer_id, address_type invoice or delivery, address_id); the
     * customer's address of that id becomes the order's address of that side, and no other.
     */
    Object setOrderAddress(Request r) throws ApiError {
        JsonObject customer = state.requireSessionCustomer(r);
        JsonElement data = r.json("data");
        if (!data.isJsonArray()) throw new ApiError(ApiError.REQUEST_ERROR, "Geçersiz veri: data", "data");
        for (JsonElement item : data.getAsJsonArray()) {
            JsonObject side = item.getAsJsonObject();
            String type = text(side, "address_type");
            if (!"invoice".equals(type) && !"delivery".equals(type)) {
                throw new ApiError(ApiError.REQUEST_ERROR, "Bilinmeyen adres tipi: " + type, "address_type");
            }
            JsonObject chosen = ownAddress(customer, text(side, "address_id"), "address_id");
            for (JsonElement other : state.list("addresses")) {
                JsonObject address = other.getAsJsonObject();
                if (text(customer, "id").equals(text(address, "customer_id"))) {
                    address.addProperty("is_" + type + "_address", address == chosen);
                }
            }
        }
        return ShopServer.ok(null);
    }

    /** AddressModel of a stored address. */
    private JsonObject toModel(JsonObject address) {
        JsonObject model = new JsonObject();
        model.add("id", address.get("id"));
        model.add("customer_id", address.get("customer_id"));
        for (String field : PLAIN_FIELDS) model.addProperty(field, text(address, field) == null ? "" : text(address, field));
        for (JsonElement country : state.list("countries")) {
            if (country.getAsJsonObject().get("code").getAsString().equals(text(address, "country_code"))) model.add("country", country.getAsJsonObject().get("name"));
        }
        model.addProperty("fullname", (text(address, "name") + " " + text(address, "surname")).trim());
        model.add("mobile_phone", address.get("phone"));
        model.addProperty("is_company_active", "corporate".equals(text(address, "invoice_type")) ? "1" : "0");
        model.addProperty("nationality", text(address, "nationality") == null ? "0" : text(address, "nationality"));
        model.addProperty("has_e_invoice", text(address, "has_e_invoice") == null ? "0" : text(address, "has_e_invoice"));
        model.addProperty("status", "1");
        model.addProperty("is_invoice_address", address.has("is_invoice_address") && address.get("is_invoice_address").getAsBoolean());
        model.addProperty("is_delivery_address", address.has("is_delivery_address") && address.get("is_delivery_address").getAsBoolean());
        return model;
    }

    /** The title of the region of that code at that level (states, cities, towns, districts), or null. */
    private String regionTitle(String level, String code) {
        for (java.util.Map.Entry<String, JsonElement> parent : state.object("regions").getAsJsonObject(level).entrySet()) {
            for (JsonElement child : parent.getValue().getAsJsonArray()) {
                if (child.getAsJsonObject().get("code").getAsString().equals(code)) return text(child.getAsJsonObject(), "title");
            }
        }
        return null;
    }

    private JsonObject ownAddress(JsonObject customer, String id, String field) throws ApiError {
        JsonObject address = id == null ? null : state.byId("addresses", id);
        if (address == null || !text(customer, "id").equals(text(address, "customer_id"))) {
            throw new ApiError(ApiError.REQUEST_ERROR, "Adres bulunamadı.", field);
        }
        return address;
    }

    private int nextId() {
        int max = 700;
        for (JsonElement item : state.list("addresses")) max = Math.max(max, Integer.parseInt(text(item.getAsJsonObject(), "id")));
        return max + 1;
    }

    private static boolean blank(String value) {
        return value == null || value.isBlank();
    }
}
