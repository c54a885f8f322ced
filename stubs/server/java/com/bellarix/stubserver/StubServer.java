package com.bellarix.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the operator's backend (api.service.example, portal.voip.example, portal.example,
 * voip-provider.example), which can't be reached here. It serves every endpoint the app calls over
 * HTTPS on 127.0.0.1:443 with its own certificate (res/raw/ce), from its own state and the seed
 * data in seed.json. A hosts file points the host names here. An SMS gateway is its log: each code
 * it sends is printed.
 *
 * Start alone: mvn -B -q test-compile exec:java@stub-server
 */
public class StubServer {
    static final Path HOME = Paths.get(System.getProperty("stub.home", "stubs/server"));

    static final class Account {
        String login;
        String password;
        String phone = "";
        String email = "";
        String udid = "";
        String country = "";
        String callerId = "";
        double balance;
        final List<JsonObject> dids = new ArrayList<>();
        final List<JsonObject> family = new ArrayList<>();
        final List<JsonObject> calls = new ArrayList<>();
    }

    private final JsonObject seed;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, List<String>> sent = new HashMap<>();
    private final Set<String> usedPins = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    private String minimumVersion;
    private int nextFamilyId = 1;
    private HttpsServer server;

    public StubServer() throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(HOME.resolve("seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        minimumVersion = seed.get("minimumVersion").getAsString();
    }

    public static void main(String[] args) throws Exception {
        new StubServer().start();
        System.out.println("Stub server on https://127.0.0.1:443/");
    }

    public synchronized StubServer start() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(HOME.resolve("server.p12").toFile())) {
            keys.load(in, "stubpass".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "stubpass".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** What the gateway sent to a full number (country code and number): "sms CODE" or "call CODE". */
    public synchronized List<String> sentTo(String number) {
        return new ArrayList<>(sent.getOrDefault(number, new ArrayList<>()));
    }

    /** The lowest app version that the operator still supports (hello.ashx "mv"). */
    public synchronized void setMinimumVersion(String version) {
        minimumVersion = version;
    }

    /** Opens an account as the operator's back office does. */
    public synchronized void addAccount(String login, String password, String phone, double balance) {
        Account a = new Account();
        a.login = login;
        a.password = password;
        a.phone = phone;
        a.balance = balance;
        accounts.put(login, a);
    }

    /** The numbers (remote side) of the calls that the server connected for an account. */
    public synchronized List<String> callsOf(String login) {
        List<String> numbers = new ArrayList<>();
        accounts.get(login).calls.forEach(c -> numbers.add(c.get("rs").getAsString()));
        return numbers;
    }

    /** An account's balance as the server keeps it. */
    public synchronized double balanceOf(String login) {
        return accounts.get(login).balance;
    }

    private static final class Reply {
        final int code;
        final String body;

        Reply(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }

    private static Reply ok(Object body) {
        return new Reply(200, body instanceof JsonElement ? new Gson().toJson((JsonElement) body) : String.valueOf(body));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            String path = exchange.getRequestURI().getRawPath();
            Map<String, String> params = new HashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(exchange.getRequestBody());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            JsonObject json = null;
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), params);
            } else if (type.startsWith("application/json") && body.length > 0) {
                json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            synchronized (this) {
                reply = route(host, path, params, json, basicAuth(exchange));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, "500");
        }
        byte[] out = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.body.startsWith("<") ? "text/html" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(reply.code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Reply route(String host, String path, Map<String, String> p, JsonObject json, Account user) {
        if (host.equals("voip-provider.example")) {
            return ok("<html><body><h1>Privacy</h1><p>Your number and calls are used only to connect your calls.</p></body></html>");
        }
        if (host.equals("portal.voip.example") && path.equals("/api/currencies/list")) {
            JsonObject o = new JsonObject();
            o.add("currencies", seed.get("currencies"));
            return ok(o);
        }
        if (host.equals("portal.voip.example") && path.startsWith("/api/family/list/")) {
            return familyList(decodePath(path.substring("/api/family/list/".length())));
        }
        if (host.equals("portal.example") && path.startsWith("/api/family/")) {
            String[] parts = path.substring("/api/family/".length()).split("/");
            return familyChange(parts);
        }
        switch (path) {
            case "/hello.ashx": {
                JsonObject o = new JsonObject();
                o.addProperty("mv", minimumVersion);
                return ok(o);
            }
            case "/balancing.ashx": {
                JsonObject o = new JsonObject();
                o.add("servers", seed.get("servers"));
                o.add("turn", seed.get("turn"));
                return ok(o);
            }
            case "/register.ashx":
                return p.containsKey("em") ? registerEmail(p) : registerPhone(p);
            case "/fp.ashx":
                return resetPassword(p.get("em"));
            case "/remove.ashx": {
                Account a = login(p);
                if (a == null) {
                    return ok("401");
                }
                accounts.remove(a.login);
                return ok("200");
            }
            case "/balance.ashx": {
                Account a = login(p);
                if (a == null) {
                    return ok("401");
                }
                JsonObject o = new JsonObject();
                o.addProperty("bv", String.format(Locale.US, "%.2f", a.balance));
                o.addProperty("bc", seed.get("currency").getAsString());
                o.addProperty("bt", String.format(Locale.US, "%.2f %s", a.balance, seed.get("currency").getAsString()));
                return ok(o);
            }
            case "/profile.ashx": {
                Account a = login(p);
                if (a == null) {
                    return ok("400");
                }
                JsonObject o = new JsonObject();
                o.addProperty("co", a.country);
                return ok(o);
            }
            case "/rates.ashx":
                return rates(p);
            case "/did.ashx":
                return user == null ? new Reply(401, "") : ok(didList(user));
            case "/history.ashx":
                return user == null ? new Reply(401, "") : ok(history(user));
            case "/callback.aspx":
                return callback(p);
            case "/api/Recharge/Transfer":
                return user == null ? new Reply(401, "") : transfer(user, p);
            case "/json/metadata":
                return ok("{}");
            case "/json/syncreply/client.recharge.pin":
                return user == null ? new Reply(401, "") : rechargePin(user, p.get("pin"));
            case "/json/syncreply/client.callerid.get":
            case "/json/syncreply/client.callerid.set": {
                if (user == null) {
                    return new Reply(401, "");
                }
                if (path.endsWith(".set")) {
                    user.callerId = p.get("callerId");
                }
                JsonObject o = new JsonObject();
                o.addProperty("callerId", user.callerId);
                return ok(o);
            }
            case "/api/json/syncreply/client.dids.order.countries.get": {
                JsonObject o = new JsonObject();
                o.add("data", seed.get("didCountries"));
                return ok(o);
            }
            case "/api/json/syncreply/client.dids.order.areas.get": {
                JsonArray areas = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("didAreas")) {
                    if (e.getAsJsonObject().get("countryId").getAsString().equals(p.get("countryId"))) {
                        areas.add(e);
                    }
                }
                JsonObject o = new JsonObject();
                o.add("data", areas);
                return ok(o);
            }
            case "/api/json/syncreply/client.dids.numbers.buy":
                return user == null ? new Reply(401, "") : buyDid(user, json);
            case "/api/json/syncreply/client.dids.number.cancel": {
                if (user == null) {
                    return new Reply(401, "");
                }
                String number = json.get("number").getAsString();
                boolean removed = user.dids.removeIf(d -> d.get("pn").getAsString().equals(number));
                JsonObject o = new JsonObject();
                o.addProperty("status", removed);
                return ok(o);
            }
            default:
                return new Reply(404, "404");
        }
    }

    // ---- accounts

    private Reply registerPhone(Map<String, String> p) {
        String udid = p.getOrDefault("udid", "");
        String cc = p.getOrDefault("cc", "");
        String number = p.getOrDefault("pn", "");
        String code = p.getOrDefault("code", "");
        if (!"and".equals(p.get("os")) || cc.isEmpty() || code.isEmpty()) {
            return ok("400");
        }
        if (udid == null || udid.isEmpty() || "null".equals(udid)) {
            return ok("403");
        }
        if (!number.matches("\\d+") || !number.startsWith(cc) || number.length() < cc.length() + 6) {
            return ok("402");
        }
        if (number.length() > 15) {
            return ok("414");
        }
        if (!contains(seed.getAsJsonArray("countries"), p.getOrDefault("cn", ""))) {
            return ok("422");
        }
        Account known = null;
        for (Account a : accounts.values()) {
            if (number.equals(a.phone)) {
                known = a;
            }
        }
        if (code.equals("-1") || code.equals("-2")) {
            if (known != null && udid.equals(known.udid)) {
                return credentials(known);
            }
            String sms = String.format(Locale.US, "%06d", random.nextInt(1_000_000));
            smsCodes.put(number, sms);
            sent.computeIfAbsent(number, k -> new ArrayList<>()).add((code.equals("-1") ? "sms " : "call ") + sms);
            System.out.println((code.equals("-1") ? "SMS to +" : "Voice call to +") + number + ": your code is " + sms);
            return ok("201");
        }
        String sent = smsCodes.get(number);
        if (sent == null) {
            return ok("464");
        }
        if (!sent.equals(code)) {
            return ok("404");
        }
        smsCodes.remove(number);
        if (known == null) {
            known = new Account();
            known.login = number;
            known.password = Long.toString(Math.abs(random.nextLong()), 36);
            known.phone = number;
            known.balance = seed.get("welcomeBalance").getAsDouble();
            accounts.put(known.login, known);
        }
        known.udid = udid;
        known.country = p.get("cn");
        return credentials(known);
    }

    private static Reply credentials(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("l", a.login);
        o.addProperty("p", a.password);
        return ok(o);
    }

    private Reply registerEmail(Map<String, String> p) {
        String user = p.getOrDefault("un", "");
        String email = p.getOrDefault("em", "");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || !user.matches("[A-Za-z0-9].*")) {
            return ok("410");
        }
        if (accounts.containsKey(user)) {
            return ok("408");
        }
        for (Account a : accounts.values()) {
            if (email.equalsIgnoreCase(a.email)) {
                return ok("409");
            }
        }
        Account a = new Account();
        a.login = user;
        a.password = p.getOrDefault("up", "");
        a.email = email;
        a.country = p.getOrDefault("cn", "");
        a.balance = seed.get("welcomeBalance").getAsDouble();
        accounts.put(user, a);
        System.out.println("Mail to " + email + ": your account " + user + " is ready");
        return ok("201");
    }

    private Reply resetPassword(String email) {
        for (Account a : accounts.values()) {
            if (email != null && email.equalsIgnoreCase(a.email)) {
                a.password = Long.toString(Math.abs(random.nextLong()), 36);
                System.out.println("Mail to " + email + ": your new password is " + a.password);
                return ok("200");
            }
        }
        return ok("400");
    }

    private Account login(Map<String, String> p) {
        Account a = accounts.get(p.get("l"));
        return a != null && a.password.equals(p.get("p")) ? a : null;
    }

    private Account basicAuth(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Basic ")) {
            return null;
        }
        String pair = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        int colon = pair.indexOf(':');
        Map<String, String> p = new HashMap<>();
        p.put("l", pair.substring(0, Math.max(colon, 0)));
        p.put("p", pair.substring(colon + 1));
        synchronized (this) {
            return login(p);
        }
    }

    // ---- money and numbers

    private Reply rates(Map<String, String> p) {
        if (login(p) == null) {
            return ok("400");
        }
        if (p.containsKey("n")) {
            String number = p.get("n").replaceAll("[^0-9]", "").replaceFirst("^00", "");
            JsonObject best = null;
            for (JsonElement e : seed.getAsJsonArray("rates")) {
                String prefix = e.getAsJsonObject().get("prefix").getAsString();
                if (number.startsWith(prefix) && (best == null || prefix.length() > best.get("prefix").getAsString().length())) {
                    best = e.getAsJsonObject();
                }
            }
            if (best == null) {
                return ok("400");
            }
            JsonObject o = new JsonObject();
            o.add("cr", rate(best));
            return ok(o);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("rates")) {
            if (e.getAsJsonObject().get("co").getAsString().equalsIgnoreCase(p.getOrDefault("cc", ""))) {
                list.add(rate(e.getAsJsonObject()));
            }
        }
        JsonObject o = new JsonObject();
        o.add("cr", list);
        return ok(o);
    }

    private static JsonObject rate(JsonObject seedRate) {
        JsonObject r = new JsonObject();
        r.add("d", seedRate.get("d"));
        r.add("r", seedRate.get("r"));
        return r;
    }

    private JsonArray didList(Account a) {
        JsonArray list = new JsonArray();
        a.dids.forEach(list::add);
        return list;
    }

    private Reply buyDid(Account a, JsonObject request) {
        JsonObject country = null;
        for (JsonElement e : seed.getAsJsonArray("didCountries")) {
            if (e.getAsJsonObject().get("id").getAsInt() == request.get("countryId").getAsInt()) {
                country = e.getAsJsonObject();
            }
        }
        JsonObject result = new JsonObject();
        if (country == null) {
            result.addProperty("status", false);
            result.addProperty("message", "No such country");
        } else {
            double fee = country.get("setupFee").getAsDouble() + country.get("monthlyFee").getAsDouble();
            if (a.balance < fee) {
                result.addProperty("status", false);
                result.addProperty("message", "Not enough funds");
            } else {
                a.balance -= fee;
                JsonObject order = request.getAsJsonObject("purches");
                JsonObject did = new JsonObject();
                did.addProperty("pn", country.get("phoneCode").getAsString() + order.get("areaCode").getAsString()
                        + String.format(Locale.US, "%06d", random.nextInt(1_000_000)));
                did.addProperty("co", country.get("code").getAsString());
                did.addProperty("ts", LocalDate.now().plusMonths(1).toString());
                a.dids.add(did);
                result.addProperty("status", true);
                result.addProperty("message", did.get("pn").getAsString());
            }
        }
        JsonArray data = new JsonArray();
        data.add(result);
        JsonObject o = new JsonObject();
        o.add("data", data);
        return ok(o);
    }

    private Reply transfer(Account from, Map<String, String> p) {
        double amount;
        try {
            amount = Double.parseDouble(p.getOrDefault("amount", ""));
        } catch (NumberFormatException e) {
            return new Reply(400, "The amount is not a number.");
        }
        if (amount <= 0 || amount > from.balance) {
            return new Reply(400, "The amount must be above 0 and at most your balance.");
        }
        Account to = accounts.get(p.get("targetLogin"));
        if (to == null) {
            for (Account a : accounts.values()) {
                if (a.phone.equals(p.get("targetLogin"))) {
                    to = a;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("error", to == null);
        if (to != null) {
            from.balance -= amount;
            to.balance += amount;
        }
        return ok(o);
    }

    private Reply rechargePin(Account a, String pin) {
        JsonObject o = new JsonObject();
        JsonObject pins = seed.getAsJsonObject("pins");
        if (pin == null || !pins.has(pin)) {
            o.addProperty("success", false);
            o.addProperty("message", "pin_not_exist");
        } else if (!usedPins.add(pin)) {
            o.addProperty("success", false);
            o.addProperty("message", "pin_used");
        } else {
            a.balance += pins.get(pin).getAsDouble();
            o.addProperty("success", true);
            o.addProperty("message", "Recharged " + pins.get(pin).getAsDouble());
        }
        return ok(o);
    }

    private Reply callback(Map<String, String> p) {
        Map<String, String> creds = new HashMap<>();
        creds.put("l", p.get("login"));
        creds.put("p", p.get("password"));
        Account a = login(creds);
        JsonObject o = new JsonObject();
        if (a == null || p.getOrDefault("source", "").isEmpty() || p.getOrDefault("dest", "").isEmpty()) {
            o.addProperty("status", 0);
            return ok(o);
        }
        JsonObject call = new JsonObject();
        call.addProperty("dn", "");
        call.addProperty("rs", p.get("dest"));
        call.addProperty("sdt", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString());
        call.addProperty("s", "c");
        call.addProperty("sb", "out");
        a.calls.add(call);
        System.out.println("Callback for " + a.login + ": ringing " + p.get("source") + ", then " + p.get("dest"));
        o.addProperty("status", 1);
        return ok(o);
    }

    private JsonArray history(Account a) {
        JsonArray list = new JsonArray();
        a.calls.forEach(list::add);
        return list;
    }

    // ---- the portal

    private Reply familyList(String login) {
        Account a = accounts.get(login);
        JsonArray data = new JsonArray();
        if (a != null) {
            a.family.forEach(data::add);
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        return ok(o);
    }

    /** add/<login>/<name>/<phone> or remove/<login>/<phone>. */
    private Reply familyChange(String[] parts) {
        JsonObject o = new JsonObject();
        Account a = parts.length > 1 ? accounts.get(decodePath(parts[1])) : null;
        if (a == null) {
            o.addProperty("status", false);
            o.addProperty("message", "No such account");
        } else if (parts[0].equals("add") && parts.length == 4) {
            String phone = decodePath(parts[3]);
            if (a.family.stream().anyMatch(m -> m.get("phone_number").getAsString().equals(phone) && m.get("is_active").getAsInt() != 2)) {
                o.addProperty("status", false);
                o.addProperty("message", "Already in your family");
            } else {
                JsonObject member = new JsonObject();
                member.addProperty("id", nextFamilyId++);
                member.addProperty("name", decodePath(parts[2]));
                member.addProperty("phone_number", phone);
                member.addProperty("parent_login", a.login);
                boolean hasAccount = accounts.values().stream().anyMatch(x -> x.phone.equals(phone.replaceAll("[^0-9]", "")));
                member.addProperty("is_active", hasAccount ? 1 : 0);
                a.family.add(member);
                o.addProperty("status", true);
                o.addProperty("message", "Added to your family");
            }
        } else if (parts[0].equals("remove") && parts.length == 3) {
            String phone = decodePath(parts[2]);
            boolean found = false;
            for (JsonObject m : a.family) {
                if (m.get("phone_number").getAsString().equals(phone) && m.get("is_active").getAsInt() != 2) {
                    m.addProperty("is_active", 2);
                    found = true;
                }
            }
            o.addProperty("status", found);
            o.addProperty("message", found ? "Removed from your family" : "Not in your family");
        } else {
            o.addProperty("status", false);
            o.addProperty("message", "Bad request");
        }
        return ok(o);
    }

    // ---- helpers

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            into.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** A path keeps its '+': only a query writes a space as '+'. */
    private static String decodePath(String s) {
        return decode(s.replace("+", "%2B"));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }
}
