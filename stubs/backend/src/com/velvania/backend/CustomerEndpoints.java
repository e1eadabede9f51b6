// Part of the shop server stand-in (see ShopServer): the customer's account.
package com.velvania.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import static com.velvania.backend.ShopState.localize;
import static com.velvania.backend.ShopState.text;

/**
 * auth/login (the web-service account gets a guest token, a customer's e-mail or phone with its
 * password a customer token: ResponseItem), customer/check (the token's customer:
 * CustomerCheckResponseItem), the register form's fields (CustomerFieldsResponse) and the
 * registration (AddCustomerResponseItem), forgot password, the customer's record
 * (GetCustomerInformationResponse / GetCustomerResponseItem), its update and password change,
 * the account's deletion, and the country list (GetCountriesResponse).
 */
class CustomerEndpoints {
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final int MIN_PASSWORD = 6;
    /** The form keys and the CustomerModel names they are sent under (getValueByKey's mapping). */
    private static final String[][] MODEL_FIELDS = {
            {"name", "Name"}, {"surname", "Surname"}, {"email", "Email"}, {"password", "Password"},
            {"password_again", "PasswordAgain"}, {"gender", "Gender"}, {"office_phone", "OfficePhone"},
            {"home_phone", "Phone"}, {"mobile_phone", "Mobile"}, {"birthdate", "Birthdate"}, {"address", "Address"},
            {"city_code", "CityCode"}, {"town_code", "TownCode"}, {"district", "District"},
            {"tax_number", "TaxNo"}, {"tax_office", "TaxOffice"}, {"identity_number", "IdentityNo"},
            {"company", "CompanyName"}, {"country_code", "Country"}, {"post_code", "Postcode"}};
    /** The fields of the customer's record that an update may change (CustomerModel name, data file name). */
    private static final String[][] UPDATABLE = {
            {"Name", "name"}, {"Surname", "surname"}, {"Email", "email"}, {"Mobile", "mobile_phone"},
            {"Gender", "gender"}, {"CompanyName", "company"}, {"TaxNo", "tax_number"}};

    private final ShopState state;

    CustomerEndpoints(ShopState state) {
        this.state = state;
    }

    void register(ShopServer s) {
        s.route("POST", "auth/login/{user}", this::login);
        s.route("POST", "customer/check", this::check);
        s.route("POST", "customer/getFields/{type}/MobileApp", this::fields);
        s.route("POST", "customer/addCustomers", this::addCustomer);
        s.route("POST", "customer/forgotPassword", this::forgotPassword);
        s.route("POST", "mobile/getCustomer", this::getCustomer);
        s.route("POST", "mobile/updateCustomer", this::updateCustomer);
        s.route("POST", "mobile/deleteCustomer", this::deleteCustomer);
        s.route("GET", "srv/service/region/get-countries", this::countries);
    }

    /**
     * The web-service account's password gives a new guest token; a customer (by e-mail, or by
     * phone, see customerByPhone) with the right password gets a new session token, which
     * ends its previous one.
     */
    Object login(Request r) throws ApiError {
        String user = r.require("user").trim();
        String password = r.param("pass", "");
        JsonObject account = state.object("ws_account");
        JsonObject session = new JsonObject();
        if (user.equals(text(account, "user"))) {
            if (!password.equals(text(account, "password"))) throw new ApiError(ApiError.WRONG_PASSWORD, "Servis şifresi hatalı.", "pass");
            session.addProperty("token", "guest-" + UUID.randomUUID());
            session.addProperty("username", user);
            session.addProperty("userId", "");
            session.addProperty("type", "guest");
        } else {
            JsonObject customer = user.contains("@") ? customerByEmail(user) : customerByPhone(user);
            if (customer == null || !password.equals(text(customer, "password"))) {
                throw new ApiError(ApiError.WRONG_PASSWORD, "E-posta, telefon veya şifre hatalı.", "pass");
            }
            String token = UUID.randomUUID().toString();
            customer.addProperty("token", token);
            session.addProperty("token", token);
            session.addProperty("username", text(customer, "email"));
            session.addProperty("userId", text(customer, "id"));
            session.addProperty("type", "customer");
        }
        JsonArray data = new JsonArray();
        data.add(session);
        return ShopServer.ok(data);
    }

    /** The token's customer in the social check's shape, with a new mobile_token. */
    Object check(Request r) throws ApiError {
        JsonObject customer = state.requireSessionCustomer(r);
        customer.addProperty("mobile_token", UUID.randomUUID().toString());
        JsonObject bean = new JsonObject();
        for (String field : new String[]{"id", "name", "surname", "email", "mobile_phone", "birthdate", "gender",
                "sms_notify", "mail_notify", "kvkk", "kvkk_approval_time", "customer_group_id", "mobile_token"}) {
            bean.add(field, customer.get(field));
        }
        bean.addProperty("cart_total_count", (double) state.cartCount(text(customer, "id")));
        JsonArray data = new JsonArray();
        data.add(bean);
        return ShopServer.ok(data);
    }

    /** The form's fields of the type (MemberRegister, VendorRegister, Update), titles in the asked language. */
    Object fields(Request r) throws ApiError {
        JsonArray fields = fieldsOf(r.require("type"));
        String language = r.param("language", "tr");
        JsonArray data = new JsonArray();
        for (JsonElement element : fields) {
            JsonObject field = element.getAsJsonObject().deepCopy();
            field.addProperty("Title", localize(field.get("Title"), language));
            data.add(field);
        }
        return ShopServer.ok(data);
    }

    private JsonArray fieldsOf(String type) throws ApiError {
        JsonObject forms = state.object("customer_fields");
        if (!forms.has(type)) throw new ApiError(ApiError.REQUEST_ERROR, "Bilinmeyen form: " + type, "type");
        return forms.getAsJsonArray(type);
    }

    /**
     * A new customer from "data" (a CustomerModel): every required field of the type's form must
     * be given (a checkbox as "1"), the e-mail valid and not taken, the passwords at least six
     * characters and equal. A dealer goes to customer group 2.
     */
    Object addCustomer(Request r) throws ApiError {
        String type = r.require("type");
        JsonObject model = r.firstObject("data");
        for (JsonElement element : fieldsOf(type)) {
            JsonObject field = element.getAsJsonObject();
            String key = text(field, "Key");
            String value = valueByKey(model, key);
            boolean required = "1".equals(text(field, "IsRequired"));
            boolean checkbox = text(field, "Type") != null && text(field, "Type").startsWith("CHECK_BOX");
            if (required && (value == null || value.isBlank() || (checkbox && !"1".equals(value)))) {
                throw new ApiError(ApiError.REQUEST_ERROR, localize(field.get("Title"), r.param("language", "tr")) + ": zorunlu alan.", key);
            }
        }
        String email = text(model, "Email") == null ? "" : text(model, "Email").trim();
        checkEmail(email, null);
        String password = text(model, "Password");
        if (password == null || password.length() < MIN_PASSWORD) throw new ApiError(ApiError.REQUEST_ERROR, "Şifre en az 6 karakter olmalı.", "password");
        if (!password.equals(text(model, "PasswordAgain"))) throw new ApiError(ApiError.REQUEST_ERROR, "Şifreler eşleşmiyor.", "password_again");

        int nextId = 0;
        for (JsonElement item : state.list("customers")) nextId = Math.max(nextId, Integer.parseInt(text(item.getAsJsonObject(), "id")));
        boolean kvkk = "1".equals(valueByKey(model, "kvkk"));
        JsonObject customer = new JsonObject();
        customer.addProperty("id", String.valueOf(nextId + 1));
        customer.addProperty("name", text(model, "Name"));
        customer.addProperty("surname", text(model, "Surname"));
        customer.addProperty("email", email);
        customer.addProperty("password", password);
        customer.addProperty("mobile_phone", text(model, "Mobile"));
        customer.addProperty("birthdate", 0);
        customer.addProperty("gender", text(model, "Gender"));
        customer.addProperty("company", text(model, "CompanyName"));
        customer.addProperty("tax_number", text(model, "TaxNo"));
        customer.addProperty("sms_notify", false);
        customer.addProperty("mail_notify", false);
        customer.addProperty("kvkk", kvkk ? 1 : 0);
        customer.addProperty("kvkk_approval_time", kvkk ? System.currentTimeMillis() / 1000 : 0);
        customer.addProperty("customer_group_id", "VendorRegister".equals(type) ? "2" : "1");
        customer.add("facebook_id", null);
        customer.add("google_id", null);
        customer.add("mobile_token", null);
        customer.addProperty("points", 0);
        state.list("customers").add(customer);

        JsonObject bean = new JsonObject();
        bean.addProperty("MobileToken", "");
        bean.addProperty("CustomerId", text(customer, "id"));
        bean.addProperty("SmsVerifySecond", 120);
        JsonArray data = new JsonArray();
        data.add(bean);
        return withMessage(ShopServer.ok(data), "Üyeliğiniz oluşturuldu.");
    }

    /** A known e-mail (or phone) is told that a reset link was sent to it. */
    Object forgotPassword(Request r) throws ApiError {
        String email = r.param("email", "").trim();
        JsonObject customer = !email.isEmpty() ? customerByEmail(email) : customerByPhone(r.require("phone"));
        if (customer == null) throw new ApiError(ApiError.UNKNOWN_CUSTOMER, "Bu bilgilerle kayıtlı müşteri bulunamadı.", email.isEmpty() ? "phone" : "email");
        return withMessage(ShopServer.ok(new JsonArray()), "Şifre sıfırlama bağlantısı gönderildi.");
    }

    Object getCustomer(Request r) throws ApiError {
        JsonArray data = new JsonArray();
        data.add(record(state.requireSessionCustomer(r)));
        return ShopServer.ok(data);
    }

    /**
     * "data" (a CustomerModel) changes the record: with OldPassword, the password (the old one
     * must match); otherwise each updatable field that is given, and the KVKK answer when Kvkk is
     * "0" or "1".
     */
    Object updateCustomer(Request r) throws ApiError {
        JsonObject customer = state.requireSessionCustomer(r);
        JsonObject model = r.firstObject("data");
        if (model.has("OldPassword")) {
            if (!text(model, "OldPassword").equals(text(customer, "password"))) {
                throw new ApiError(ApiError.WRONG_PASSWORD, "Mevcut şifreniz hatalı.", "OldPassword");
            }
            String password = text(model, "Password");
            if (password == null || password.length() < MIN_PASSWORD) throw new ApiError(ApiError.REQUEST_ERROR, "Şifre en az 6 karakter olmalı.", "Password");
            customer.addProperty("password", password);
            JsonArray data = new JsonArray();
            data.add(record(customer));
            return withMessage(ShopServer.ok(data), "Şifreniz güncellendi.");
        }
        String email = text(model, "Email");
        if (email != null && !email.isBlank()) checkEmail(email.trim(), text(customer, "id"));
        for (String[] field : UPDATABLE) {
            String value = text(model, field[0]);
            if (value != null && !value.isBlank()) customer.addProperty(field[1], value.trim());
        }
        String kvkk = text(model, "Kvkk");
        if ("0".equals(kvkk) || "1".equals(kvkk)) {
            customer.addProperty("kvkk", Integer.parseInt(kvkk));
            String time = text(model, "KvkkApprovalTime");
            customer.addProperty("kvkk_approval_time", time == null || time.isBlank() ? 0 : Long.parseLong(time));
        }
        JsonArray data = new JsonArray();
        data.add(record(customer));
        return withMessage(ShopServer.ok(data), "Bilgileriniz güncellendi.");
    }

    /** The account goes, with its cart, favourites and addresses; its session ends with it. */
    Object deleteCustomer(Request r) throws ApiError {
        JsonObject customer = state.requireSessionCustomer(r);
        String id = text(customer, "id");
        state.list("customers").remove(customer);
        for (String section : new String[]{"carts", "favourites", "addresses"}) {
            JsonElement owned = state.root.get(section);
            if (owned != null && owned.isJsonObject()) owned.getAsJsonObject().remove(id);
        }
        return withMessage(ShopServer.ok(new JsonArray()), "Hesabınız silindi.");
    }

    /** The shop's countries (the active ones), names as title. */
    Object countries(Request r) {
        JsonArray countries = new JsonArray();
        for (JsonElement item : state.list("countries")) {
            JsonObject country = item.getAsJsonObject();
            if (!country.get("active").getAsBoolean()) continue;
            JsonObject model = new JsonObject();
            model.add("code", country.get("code"));
            model.addProperty("has_state", "0");
            model.add("phone_code", country.get("phone_code"));
            model.addProperty("title", localize(country.get("name"), r.param("language", "tr")));
            countries.add(model);
        }
        JsonObject reply = new JsonObject();
        reply.add("countries", countries);
        return reply;
    }

    /** The customer's record in both shapes the app reads it in: CustomerModel and Customer. */
    private JsonObject record(JsonObject customer) {
        JsonObject record = new JsonObject();
        record.add("Name", customer.get("name"));
        record.add("Surname", customer.get("surname"));
        record.add("Email", customer.get("email"));
        record.add("Mobile", customer.get("mobile_phone"));
        record.add("Gender", customer.get("gender"));
        record.add("CompanyName", customer.get("company"));
        record.add("TaxNo", customer.get("tax_number"));
        record.addProperty("BirthdateTimeStamp", customer.get("birthdate").getAsLong());
        record.addProperty("IsEmailNotificationOn", customer.get("mail_notify").getAsBoolean() ? "1" : "0");
        record.addProperty("IsSmsNotificationOn", customer.get("sms_notify").getAsBoolean() ? "1" : "0");
        record.addProperty("Kvkk", customer.get("kvkk").getAsString());
        record.addProperty("KvkkApprovalTime", customer.get("kvkk_approval_time").getAsString());
        record.add("CustomerGroupId", customer.get("customer_group_id"));
        record.add("name", customer.get("name"));
        record.add("surname", customer.get("surname"));
        record.add("email", customer.get("email"));
        // nulls would break the app's non-null String fields
        for (Iterator<Map.Entry<String, JsonElement>> it = record.entrySet().iterator(); it.hasNext(); ) {
            if (it.next().getValue().isJsonNull()) it.remove();
        }
        return record;
    }

    /** A form value by its key: a CustomerModel field, or one of its extraFields. */
    private static String valueByKey(JsonObject model, String key) {
        for (String[] field : MODEL_FIELDS) {
            if (field[0].equals(key)) return text(model, field[1]);
        }
        JsonObject extra = model.getAsJsonObject("extraFields");
        return extra == null ? null : text(extra, key);
    }

    private void checkEmail(String email, String ownerId) throws ApiError {
        if (!EMAIL.matcher(email).matches()) throw new ApiError(ApiError.REQUEST_ERROR, "Geçersiz e-posta adresi.", "email");
        JsonObject other = customerByEmail(email);
        if (other != null && !text(other, "id").equals(ownerId)) {
            throw new ApiError(ApiError.REQUEST_ERROR, "Bu e-posta adresiyle kayıtlı bir üye var.", "email");
        }
    }

    private JsonObject customerByEmail(String email) {
        for (JsonElement item : state.list("customers")) {
            if (email.equalsIgnoreCase(text(item.getAsJsonObject(), "email"))) return item.getAsJsonObject();
        }
        return null;
    }

    /**
     * The customer whose mobile phone is this one: a phone kept with its country code ("+90...")
     * has all its digits, code first; one kept without a code ends in the same ten digits.
     */
    private JsonObject customerByPhone(String phone) {
        String digits = lastDigits(phone);
        if (digits.isEmpty()) return null;
        for (JsonElement item : state.list("customers")) {
            String own = text(item.getAsJsonObject(), "mobile_phone");
            if (own == null) continue;
            if (own.startsWith("+") ? phone.replaceAll("\\D", "").equals(own.replaceAll("\\D", "")) : digits.equals(lastDigits(own))) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static String lastDigits(String phone) {
        String digits = phone.replaceAll("\\D", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    /** A success reply with one informational message item. */
    private static JsonObject withMessage(JsonObject reply, String message) {
        JsonObject item = new JsonObject();
        item.addProperty("type", 0);
        item.addProperty("code", "");
        JsonArray text = new JsonArray();
        text.add(message);
        item.add("text", text);
        item.add("errorField", new JsonArray());
        JsonArray messages = new JsonArray();
        messages.add(item);
        reply.add("message", messages);
        return reply;
    }
}
