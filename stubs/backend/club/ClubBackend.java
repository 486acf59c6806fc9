/*
 * Runs an HTTP server on a free loopback port and answers each request with a JSON object holding
 * StatusCode and msg; unknown paths get 404. Each handled request's path and raw query are logged,
 * and the reply is built under the object's lock, so received() sees a consistent list. Reward
 * status looks a member up by mobile and code and gives, per gift, the purchases still needed as
 * needed minus purchases modulo needed: 10 needed and 13 made gives 7, while 20 made gives 10,
 * never 0. Registering checks the required query fields, rejects a mobile already held with 409,
 * takes one more than the highest LoyalCode (at least 100001) and adds the customer to the
 * in-memory map. Updating rewrites that customer's details. News can be filtered by newsID, and
 * push tokens are kept by token.
 */
package club;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the club's backend (every host the app names is this one backend), which can't
 * be had here. A small HTTP server on loopback: companies, gifts and news come from
 * club-data.json beside this file, customers and device tokens are kept in memory (seeded from
 * the same file), and every reply is computed from the request's query. Every reply carries
 * StatusCode and msg.
 */
public class ClubBackend {

    private final HttpServer server;
    private final JsonObject data;
    /** Customers by UID. */
    public final Map<String, JsonObject> customers = new LinkedHashMap<>();
    /** Device tokens sent to push/pushtokenv2, by token. */
    public final Map<String, Map<String, String>> deviceTokens = new LinkedHashMap<>();
    private final List<String[]> received = new ArrayList<>();

    public ClubBackend() throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(
                ClubBackend.class.getResourceAsStream("club-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement c : data.getAsJsonArray("customers")) {
            customers.put(c.getAsJsonObject().get("UID").getAsString(), c.getAsJsonObject().deepCopy());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** scheme://host:port to give the app as fabricca.api. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The queries of the requests received so far on this path, in order. */
    public synchronized List<Map<String, String>> received(String path) {
        List<Map<String, String>> out = new ArrayList<>();
        for (String[] r : received) {
            if (r[0].equals(path)) out.add(query(r[1]));
        }
        return out;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String raw = ex.getRequestURI().getRawQuery();
        Map<String, String> q = query(raw);
        JsonObject reply;
        synchronized (this) {
            received.add(new String[]{path, raw});
            switch (path) {
                case "/api/api/LoyalsRewardStatus":
                case "/api/api/RewardStatus": reply = rewardStatus(q); break;
                case "/api/api/RegisterCustomer": reply = register(q); break;
                case "/api/api/LoyalsUpdateCustomer": reply = update(q); break;
                case "/api/api/LoyalsGetNews": reply = news(q); break;
                case "/push/pushtokenv2": reply = pushToken(q); break;
                default: reply = null;
            }
        }
        byte[] body = (reply == null ? status(404, "Not found: " + path) : reply).toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply == null ? 404 : 200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            q.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static JsonObject status(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("StatusCode", code);
        o.addProperty("msg", msg);
        return o;
    }

    private JsonObject findMember(String mobile, String code) {
        for (JsonObject c : customers.values()) {
            if (c.get("Mobile").getAsString().equals(mobile) && c.get("LoyalCode").getAsString().equals(code)) return c;
        }
        return null;
    }

    /** The member found by mobile and code, with one itemsleft entry a gift; else 500. */
    private JsonObject rewardStatus(Map<String, String> q) {
        JsonObject member = findMember(q.getOrDefault("mobile", ""), q.getOrDefault("code", ""));
        boolean greek = "el".equals(q.get("lang"));
        JsonObject reply = member == null
                ? status(500, greek ? "Δεν βρέθηκε μέλος." : "No member found.")
                : status(200, "OK");
        reply.add("companies", data.getAsJsonArray("companies"));
        if (member == null) return reply;
        reply.add("user", member);
        reply.add("gifts", data.getAsJsonArray("gifts"));
        JsonArray left = new JsonArray();
        int purchases = member.get("Purchases").getAsInt();
        for (JsonElement g : data.getAsJsonArray("gifts")) {
            JsonObject gift = g.getAsJsonObject();
            int needed = gift.get("Purchases").getAsInt();
            int remaining = needed - purchases % needed;
            JsonObject item = new JsonObject();
            item.addProperty("GiftID", gift.get("ID").getAsInt());
            item.addProperty("Misc2", greek
                    ? "Ακόμη <b>" + remaining + "</b> αγορές για: " + gift.get("NameEl").getAsString()
                    : "<b>" + remaining + "</b> more purchases for " + gift.get("NameEn").getAsString());
            left.add(item);
        }
        reply.add("itemsleft", left);
        return reply;
    }

    private static String missing(Map<String, String> q, String... keys) {
        for (String key : keys) {
            if (q.getOrDefault(key, "").isEmpty()) return key;
        }
        return null;
    }

    /** A new customer with a fresh UID and LoyalCode (the code the club sends by SMS). */
    private JsonObject register(Map<String, String> q) {
        String field = missing(q, "mobile", "email", "fname", "lname", "dob", "gender");
        if (field != null) return status(400, "Missing field: " + field);
        int code = 100001;
        for (JsonObject c : customers.values()) {
            if (c.get("Mobile").getAsString().equals(q.get("mobile"))) {
                return status(409, "This mobile is already registered.");
            }
            code = Math.max(code, c.get("LoyalCode").getAsInt() + 1);
        }
        JsonObject c = new JsonObject();
        c.addProperty("UID", UUID.randomUUID().toString());
        c.addProperty("LoyalCode", code);
        c.addProperty("Mobile", q.get("mobile"));
        c.addProperty("Country", q.get("country"));
        c.addProperty("CountryTelPrefix", q.get("countrytelprefix"));
        c.addProperty("Purchases", 0);
        setDetails(c, q);
        customers.put(c.get("UID").getAsString(), c);
        JsonObject reply = status(200, "Welcome to the club!");
        reply.add("user", c);
        return reply;
    }

    /** Names, e-mail, birth date and gender of the customer whose UID is the AccessKey. */
    private JsonObject update(Map<String, String> q) {
        JsonObject c = customers.get(q.getOrDefault("AccessKey", ""));
        if (c == null) return status(500, "Unknown customer.");
        String field = missing(q, "email", "fname", "lname", "dob", "gender");
        if (field != null) return status(400, "Missing field: " + field);
        setDetails(c, q);
        JsonObject reply = status(200, "Your details were saved.");
        reply.add("user", c);
        return reply;
    }

    private static void setDetails(JsonObject c, Map<String, String> q) {
        c.addProperty("FnameEl", q.get("fname"));
        c.addProperty("LnameEl", q.get("lname"));
        c.addProperty("Email", q.get("email"));
        c.addProperty("Dob", q.get("dob") + "T00:00:00");
        c.addProperty("Gender", Integer.parseInt(q.get("gender")));
    }

    /** Every news item, or the one with the given newsID. */
    private JsonObject news(Map<String, String> q) {
        String id = q.getOrDefault("newsID", "");
        JsonArray out = new JsonArray();
        for (JsonElement n : data.getAsJsonArray("news")) {
            if (id.isEmpty() || n.getAsJsonObject().get("NewsID").getAsString().equals(id)) out.add(n);
        }
        JsonObject reply = status(200, out.size() + " news");
        reply.add("news", out);
        return reply;
    }

    private JsonObject pushToken(Map<String, String> q) {
        String field = missing(q, "deviceToken");
        if (field != null) return status(400, "Missing field: " + field);
        deviceTokens.put(q.get("deviceToken"), q);
        return status(200, "Token saved.");
    }
}
