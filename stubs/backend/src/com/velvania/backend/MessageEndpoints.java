// Part of the shop server stand-in (see ShopServer): the customer's support tickets (messages).
package com.velvania.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.velvania.backend.ShopState.text;

/**
 * ticket/getTickets (GetTicketsResponse, narrowed by the "f" filter's field|value|equal triples and
 * ordered by "orderby"), ticket/getTicketDetails/{TicketId} (GetTicketDetailsResponse: the ticket's
 * messages, oldest first), ticket/getDepartments (GetDepartmentNameResponse: the open
 * departments in list order), ticket/createTicket (CreateMessageResponse: the new ticket) and
 * ticket/sendNewMessage (GetTicketDetailsResponse, data1 the message sent). The tickets are the
 * state's "tickets", each with its "messages"; a customer sees and writes only their own.
 */
class MessageEndpoints {
    private static final Pattern FILTER = Pattern.compile("(\\w+)\\s*\\|\\s*([^|,]*?)\\s*\\|\\s*equal");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);

    private final ShopState state;

    MessageEndpoints(ShopState state) {
        this.state = state;
    }

    void register(ShopServer s) {
        s.route("POST", "ticket/getTickets", this::getTickets);
        s.route("POST", "ticket/getTicketDetails/{TicketId}", this::getTicketDetails);
        s.route("POST", "ticket/getDepartments", this::getDepartments);
        s.route("POST", "ticket/createTicket", this::createTicket);
        s.route("POST", "ticket/sendNewMessage", this::sendNewMessage);
    }

    Object getTickets(Request r) throws ApiError {
        JsonObject customer = OrderEndpoints.sessionCustomer(state, r);
        List<JsonObject> tickets = new ArrayList<>();
        for (JsonElement element : state.list("tickets")) {
            JsonObject ticket = element.getAsJsonObject();
            if (!text(customer, "id").equals(text(ticket, "CustomerId")) || !matches(ticket, r.param("f", ""))) continue;
            tickets.add(ticket);
        }
        String[] order = r.param("orderby", "UpdateDateTimeStamp DESC").trim().split("\\s+");
        Comparator<JsonObject> comparator = Comparator.comparingLong(t -> number(t, order[0]));
        if (order.length > 1 && order[1].equalsIgnoreCase("DESC")) comparator = comparator.reversed();
        tickets.sort(comparator);
        JsonArray data = new JsonArray();
        for (JsonObject ticket : tickets) data.add(ticketResponse(ticket, customer));
        return ShopServer.ok(data);
    }

    Object getTicketDetails(Request r) throws ApiError {
        JsonObject ticket = customerTicket(OrderEndpoints.sessionCustomer(state, r), r.require("TicketId"));
        JsonObject reply = ShopServer.ok(messages(ticket));
        reply.add("data1", null);
        return reply;
    }

    Object getDepartments(Request r) {
        List<JsonObject> departments = new ArrayList<>();
        for (JsonElement element : state.list("ticket_departments")) {
            JsonObject department = element.getAsJsonObject();
            if ("true".equals(text(department, "Status"))) departments.add(department);
        }
        departments.sort(Comparator.comparingLong(d -> number(d, "ListNo")));
        JsonArray data = new JsonArray();
        for (JsonObject department : departments) data.add(department);
        return ShopServer.ok(data);
    }

    /** A new open ticket of the session's customer, its first message the Text of "data". */
    Object createTicket(Request r) throws ApiError {
        JsonObject customer = OrderEndpoints.sessionCustomer(state, r);
        JsonObject data = r.firstObject("data");
        JsonObject department = department(text(data, "DepartmentId"));
        String title = required(data, "Title");
        String text = required(data, "Text");
        String now = String.valueOf(Instant.now().getEpochSecond());

        JsonObject ticket = new JsonObject();
        ticket.addProperty("TicketId", String.valueOf(lastId("TicketId") + 1));
        ticket.add("CustomerId", customer.get("id"));
        ticket.addProperty("AdminUserId", "0");
        ticket.addProperty("AdminUserName", "");
        ticket.add("DepartmentId", department.get("DepartmentId"));
        ticket.addProperty("ResolutionId", "0");
        ticket.addProperty("Type", "customer");
        ticket.addProperty("Title", title);
        ticket.addProperty("Status", "true");
        ticket.addProperty("IsReplied", "false");
        ticket.addProperty("IsCustomerDeleted", "false");
        ticket.addProperty("IsAdminUserDeleted", "false");
        ticket.addProperty("CreateDateTimeStamp", now);
        ticket.addProperty("UpdateDateTimeStamp", now);
        ticket.add("messages", new JsonArray());
        addMessage(ticket, customer, text, now);
        state.list("tickets").add(ticket);

        JsonObject reply = new JsonObject();
        reply.add("CustomerId", customer.get("id"));
        reply.add("DepartmentId", department.get("DepartmentId"));
        reply.addProperty("AdminUserId", "0");
        reply.addProperty("ResolutionId", "0");
        reply.addProperty("Status", "true");
        reply.addProperty("Title", title);
        reply.addProperty("Text", text);
        reply.addProperty("Note", "");
        reply.addProperty("RecordLink", "");
        return reply;
    }

    /** A customer's message to one of their open tickets; the ticket then waits for a reply. */
    Object sendNewMessage(Request r) throws ApiError {
        JsonObject customer = OrderEndpoints.sessionCustomer(state, r);
        JsonObject data = r.firstObject("data");
        JsonObject ticket = customerTicket(customer, required(data, "TicketId"));
        if (!"true".equals(text(ticket, "Status"))) throw new ApiError(ApiError.REQUEST_ERROR, "Bu talep kapatıldı.", "TicketId");
        String text = required(data, "Text");
        String now = String.valueOf(Instant.now().getEpochSecond());
        addMessage(ticket, customer, text, now);
        ticket.addProperty("IsReplied", "false");
        ticket.addProperty("UpdateDateTimeStamp", now);

        JsonObject sent = new JsonObject();
        sent.add("TicketId", ticket.get("TicketId"));
        sent.addProperty("Text", text);
        sent.add("CustomerId", customer.get("id"));
        JsonArray data1 = new JsonArray();
        data1.add(sent);
        JsonObject reply = ShopServer.ok(messages(ticket));
        reply.add("data1", data1);
        return reply;
    }

    private void addMessage(JsonObject ticket, JsonObject customer, String text, String time) {
        int lastMessageId = 0;
        for (JsonElement t : state.list("tickets")) {
            for (JsonElement m : t.getAsJsonObject().getAsJsonArray("messages")) {
                lastMessageId = Math.max(lastMessageId, (int) number(m.getAsJsonObject(), "MessageId"));
            }
        }
        for (JsonElement m : ticket.getAsJsonArray("messages")) {
            lastMessageId = Math.max(lastMessageId, (int) number(m.getAsJsonObject(), "MessageId"));
        }
        JsonObject message = new JsonObject();
        message.addProperty("MessageId", String.valueOf(lastMessageId + 1));
        message.add("CustomerId", customer.get("id"));
        message.addProperty("AdminUserId", "0");
        message.add("OwnerId", customer.get("id"));
        message.addProperty("Text", text);
        message.addProperty("Note", "");
        message.addProperty("RecordLink", "");
        message.addProperty("CreateDateTimeStamp", time);
        ticket.getAsJsonArray("messages").add(message);
    }

    private JsonObject customerTicket(JsonObject customer, String ticketId) throws ApiError {
        for (JsonElement element : state.list("tickets")) {
            JsonObject ticket = element.getAsJsonObject();
            if (ticketId.equals(text(ticket, "TicketId")) && text(customer, "id").equals(text(ticket, "CustomerId"))) return ticket;
        }
        throw new ApiError(ApiError.REQUEST_ERROR, "Talep bulunamadı.", "TicketId");
    }

    private JsonObject department(String id) throws ApiError {
        for (JsonElement element : state.list("ticket_departments")) {
            JsonObject department = element.getAsJsonObject();
            if (department.get("DepartmentId").getAsString().equals(id) && "true".equals(text(department, "Status"))) return department;
        }
        throw new ApiError(ApiError.REQUEST_ERROR, "Departman bulunamadı.", "DepartmentId");
    }

    /** TicketDetailsResponse items: the messages with their ticket id and date, oldest first. */
    private JsonArray messages(JsonObject ticket) {
        List<JsonObject> messages = new ArrayList<>();
        for (JsonElement m : ticket.getAsJsonArray("messages")) messages.add(m.getAsJsonObject());
        messages.sort(Comparator.comparingLong(m -> number(m, "CreateDateTimeStamp")));
        JsonArray data = new JsonArray();
        for (JsonObject message : messages) {
            JsonObject item = message.deepCopy();
            item.add("TicketId", ticket.get("TicketId"));
            item.addProperty("CreateDate", date(text(message, "CreateDateTimeStamp")));
            data.add(item);
        }
        return data;
    }

    /** TicketResponse: the stored ticket without its messages, with the names it refers to. */
    private JsonObject ticketResponse(JsonObject ticket, JsonObject customer) {
        JsonObject item = ticket.deepCopy();
        item.remove("messages");
        item.addProperty("CustomerName", text(customer, "name") + " " + text(customer, "surname"));
        item.add("OwnerId", customer.get("id"));
        item.addProperty("OwnerName", text(customer, "name") + " " + text(customer, "surname"));
        for (JsonElement element : state.list("ticket_departments")) {
            JsonObject department = element.getAsJsonObject();
            if (department.get("DepartmentId").equals(ticket.get("DepartmentId"))) item.add("DepartmentName", department.get("Department"));
        }
        item.addProperty("CreateDate", date(text(ticket, "CreateDateTimeStamp")));
        item.addProperty("UpdateDate", date(text(ticket, "UpdateDateTimeStamp")));
        return item;
    }

    /** Whether the ticket has every field|value of the filter ("IsCustomerDeleted|false|equal, ..."). */
    private static boolean matches(JsonObject ticket, String filter) {
        Matcher m = FILTER.matcher(filter);
        while (m.find()) {
            if (!m.group(2).equals(text(ticket, m.group(1)))) return false;
        }
        return true;
    }

    private int lastId(String field) {
        int last = 0;
        for (JsonElement t : state.list("tickets")) last = Math.max(last, (int) number(t.getAsJsonObject(), field));
        return last;
    }

    private static String required(JsonObject data, String field) throws ApiError {
        String value = text(data, field);
        if (value == null || value.isBlank()) throw new ApiError(ApiError.REQUEST_ERROR, "Eksik alan: " + field, field);
        return value.trim();
    }

    private static long number(JsonObject object, String field) {
        String value = text(object, field);
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String date(String epochSeconds) {
        return DATE.format(Instant.ofEpochSecond(Long.parseLong(epochSeconds)));
    }
}
