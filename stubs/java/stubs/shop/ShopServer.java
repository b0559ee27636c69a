/*
 * Stand-in for the shop's backend server, which cannot be had: a small working HTTP server on localhost for
 * every endpoint of the app's Retrofit services (AccountService, ArticoliService, ProfileService). Accounts,
 * tokens (they expire after the lifetime given at construction), favourites, orders, addresses and push
 * requests live in memory; the catalogue is read from stubs/catalogue.json (run it from the project root).
 * The mails the shop would send (passwords) are printed on stdout.
 * Use: new ShopServer(port, tokenLifetimeMillis) (port 0 = a free one), getPort(), stop(); or ShopServer [port].
 */
package stubs.shop;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

public class ShopServer {
    private static final Gson GSON = new Gson();
    // The article fields that name a filter value, each with its list in the data file's "filtri".
    private static final String[] FILTER_FIELDS = {"casa_editrice_id", "scrittore_id", "disegnatore_id", "categoria_id", "sottocategoria_id"};
    private static final String[] PROFILE_FIELDS = {"cap", "cellulare", "citta", "cognome", "indirizzo", "iscritto_nl", "nome", "provincia", "telefono", "note"};

    private record Session(String email, long expires) {}

    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String error) {
            super(error, null, false, false);
            this.code = code;
        }
    }

    private final HttpServer http;
    private final long tokenLifetime;
    private final JsonObject data;
    private final Map<String, JsonObject> articles = new LinkedHashMap<>();
    private final Map<String, JsonObject> customers = new HashMap<>();
    private final Map<String, Session> tokens = new HashMap<>();
    private int orderCount;
    private String host; // of the request being answered, for the image links

    public ShopServer(int port, long tokenLifetimeMillis) throws IOException {
        tokenLifetime = tokenLifetimeMillis;
        try (Reader in = Files.newBufferedReader(Path.of("stubs", "catalogue.json"))) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        for (JsonElement a : data.getAsJsonArray("articoli")) articles.put(s(a, "id"), a.getAsJsonObject());
        for (JsonElement c : data.getAsJsonArray("clienti")) customers.put(s(c, "email").toLowerCase(), c.getAsJsonObject());
        // One dispatcher thread answers the requests one by one, so the state needs no locks.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = new ShopServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080, 24 * 3600 * 1000L);
        System.out.println("Shop server stand-in on http://127.0.0.1:" + server.getPort());
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object body;
        try {
            host = ex.getRequestHeaders().getFirst("Host");
            body = route(ex, ex.getRequestURI().getPath().split("/"));
        } catch (RuntimeException e) {
            code = e instanceof Fail ? ((Fail) e).code : 400;
            body = obj("error", String.valueOf(e.getMessage()));
        }
        byte[] out = body instanceof byte[] ? (byte[]) body : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", body instanceof byte[] ? "image/png" : "application/json");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(HttpExchange ex, String[] p) throws IOException {
        String m = ex.getRequestMethod() + " " + ex.getRequestURI().getPath().replaceAll("/+$", "");
        String id = p.length > 3 ? p[3] : null;
        // Accounts
        if (m.equals("POST /api/auth/login")) return login(body(ex).getAsJsonObject());
        if (m.equals("POST /api/clienti/register")) return register(body(ex).getAsJsonObject());
        if (m.equals("POST /api/auth/password/reset")) return resetPassword(query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("email"));
        if (m.equals("POST /api/clienti")) {
            user(ex, true);
            return register(body(ex).getAsJsonObject()).get("cliente");
        }
        // Catalogue: a token is optional, but a stale one is refused
        if (m.equals("GET /api/categorie")) return data.getAsJsonObject("filtri").get("categoria_id");
        if (m.equals("GET /api/case-editrici")) return data.getAsJsonObject("filtri").get("casa_editrice_id");
        if (m.equals("GET /api/negozi")) return data.get("negozi");
        if (m.equals("GET /api/home/messaggio")) return obj("msg", data.get("messaggio"));
        if (m.equals("GET /api/filtri")) return filterValues(query(ex.getRequestURI().getRawQuery()));
        if (m.equals("GET /api/articoli")) return search(query(ex.getRequestURI().getRawQuery()), user(ex, false));
        if (m.matches("GET /api/categorie/[^/]+/articoli")) {
            user(ex, false);
            return list(all().filter(a -> id.equals(s(a, "categoria_id")) || id.equals(s(a, "sottocategoria_id"))));
        }
        if (m.equals("GET /api/articoli/offerte")) return list(all().filter(a -> num(a, "sconto").signum() > 0));
        if (m.equals("GET /api/articoli/novita")) return list(all().filter(a -> num(a, "novita").signum() > 0).sorted(by("data_novita").reversed()));
        if (m.equals("GET /api/articoli/popolari")) return list(all().filter(a -> num(a, "venduti").signum() > 0).sorted(by("venduti").reversed()).limit(10));
        if (m.equals("GET /api/banner")) return list(all().filter(a -> num(a, "banner").signum() > 0));
        if (m.matches("GET /api/articoli/[^/]+")) {
            user(ex, false);
            return view(article(id));
        }
        if (m.matches("GET /api/articoli/[^/]+/immagini")) return images(article(id));
        if (m.matches("GET /api/articoli/[^/]+/correlati")) {
            JsonObject a = article(id);
            // Related: the other articles of the same category, writer or publisher.
            return list(all().filter(o -> o != a && Stream.of("categoria_id", "scrittore_id", "casa_editrice_id")
                    .anyMatch(f -> !s(a, f).isEmpty() && s(a, f).equals(s(o, f)))));
        }
        if (m.matches("GET /immagini/[0-9a-fA-F]{6}\\.png")) return png(Integer.parseInt(p[2].substring(0, 6), 16));
        // The customer's own data: a valid token is required
        JsonObject user = user(ex, true);
        if (m.equals("GET /api/profilo")) return customer(user);
        if (m.equals("PUT /api/profilo")) {
            JsonObject c = merge(user, body(ex).getAsJsonObject());
            for (String f : PROFILE_FIELDS) if (c.has(f)) user.add(f, c.get(f));
            return customer(user);
        }
        if (m.equals("DELETE /api/profilo")) {
            // The account goes with every token of its customer.
            String email = s(user, "email").toLowerCase();
            customers.remove(email);
            tokens.values().removeIf(t -> t.email().equals(email));
            return obj("eliminato", email);
        }
        if (m.matches("(PUT|DELETE) /api/profilo/indirizzi(/[^/]+)?")) return addresses(user, ex.getRequestMethod(), p.length > 4 ? p[4] : null, p.length > 4 ? null : body(ex).getAsJsonArray());
        if (m.matches("GET /api/pagamenti/[^/]+")) return find(data.getAsJsonArray("pagamenti"), id);
        if (m.equals("GET /api/punti-consegna")) return data.get("punti_consegna");
        JsonObject favs = child(user, "preferiti");
        if (m.equals("GET /api/preferiti")) return favs.keySet().stream().map(f -> favourite(favs, f)).collect(JsonArray::new, JsonArray::add, JsonArray::addAll);
        // An article that is not a favourite comes back without an id.
        if (m.matches("GET /api/preferiti/[^/]+")) return favs.has(id) ? favourite(favs, id) : new JsonObject();
        if (m.matches("(POST|DELETE) /api/preferiti")) {
            for (JsonElement f : body(ex).getAsJsonArray()) {
                if (m.startsWith("POST")) favs.addProperty(s(article(s(f, "id")), "id"), s(f, "notifica").equals("true") ? 1 : 0);
                else favs.remove(s(f, "id"));
            }
            return favs;
        }
        if (m.equals("POST /api/ordini")) return obj("ordine", order(user, body(ex).getAsJsonObject()));
        if (m.matches("GET /api/ordini(/storico)?")) {
            // Current orders are those of the last thirty days; the history holds them all.
            String since = m.endsWith("storico") ? "" : LocalDate.now().minusDays(30).toString();
            return child(user, "ordini").asMap().values().stream().filter(o -> s(o, "data").compareTo(since) >= 0).collect(JsonArray::new, JsonArray::add, JsonArray::addAll);
        }
        if (m.equals("POST /api/push")) {
            // The device registration is kept for the token's customer.
            if (!user.has("push")) user.add("push", new JsonArray());
            user.getAsJsonArray("push").add(body(ex));
            return obj("registrazioni", user.getAsJsonArray("push").size());
        }
        throw new Fail(404, "not_found");
    }

    private JsonObject login(JsonObject req) {
        JsonObject c = customers.get(s(req, "email").toLowerCase());
        if (c == null || !s(c, "password").equals(s(req, "password"))) throw new Fail(401, "invalid_credentials");
        return obj("token", newToken(c), "tipo", c.get("tipo"));
    }

    private String newToken(JsonObject customer) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, new Session(s(customer, "email").toLowerCase(), System.currentTimeMillis() + tokenLifetime));
        return token;
    }

    // Status 403 with a token error body when the token is missing (if required), unknown or expired.
    private JsonObject user(HttpExchange ex, boolean required) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null && required) throw new Fail(403, "token_not_provided");
        if (auth == null) return null;
        Session session = tokens.get(auth.replace("Bearer ", ""));
        if (session == null) throw new Fail(403, "token_invalid");
        if (session.expires() < System.currentTimeMillis()) throw new Fail(403, "token_expired");
        return customers.get(session.email());
    }

    // The sign-up statuses the app's screen tells apart: 463 email invalid or taken, 464 address,
    // 465 postcode, 466 city, 467 province; 422 for a missing name.
    private JsonObject register(JsonObject req) {
        String email = s(req, "email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || customers.containsKey(email.toLowerCase())) throw new Fail(463, "email");
        JsonObject c = merge(obj("email", email), req);
        c.addProperty("tipo", 1);
        customers.put(email.toLowerCase(), c);
        mailPassword(c, "Benvenuto! La tua password è ");
        return obj("token", newToken(c), "cliente", customer(c), "tipo", c.get("tipo"));
    }

    // The profile fields of the request over the customer's, checked as the sign-up screen expects.
    private JsonObject merge(JsonObject target, JsonObject req) {
        JsonObject c = target.deepCopy();
        for (String f : PROFILE_FIELDS) if (req.has(f)) c.add(f, req.get(f));
        if (s(c, "indirizzo").isBlank()) throw new Fail(464, "indirizzo");
        if (!s(c, "cap").matches("\\d{5}")) throw new Fail(465, "cap");
        if (s(c, "citta").isBlank()) throw new Fail(466, "citta");
        if (!s(c, "provincia").matches("[A-Za-z]{2}")) throw new Fail(467, "provincia");
        if (s(c, "nome").isBlank() || s(c, "cognome").isBlank()) throw new Fail(422, "nome");
        return c;
    }

    // A new password is mailed to a known customer; 422 when no customer has the email.
    private JsonObject resetPassword(String email) {
        JsonObject c = email == null ? null : customers.get(email.toLowerCase());
        if (c == null) throw new Fail(422, "user_not_found");
        mailPassword(c, "La tua nuova password è ");
        return obj("email", s(c, "email"));
    }

    private static void mailPassword(JsonObject c, String text) {
        String password = UUID.randomUUID().toString().substring(0, 8);
        c.addProperty("password", password);
        System.out.println("ShopServer mail to " + s(c, "email") + ": " + text + password);
    }

    private JsonObject customer(JsonObject c) {
        JsonObject res = obj("email", s(c, "email"), "indirizzi", c.get("indirizzi"));
        for (String f : PROFILE_FIELDS) if (c.has(f)) res.add(f, c.get(f));
        return res;
    }

    // Addresses are matched by their "codice"; a new one gets the next free code.
    private JsonArray addresses(JsonObject user, String method, String code, JsonArray req) {
        if (!user.has("indirizzi")) user.add("indirizzi", new JsonArray());
        List<JsonElement> list = user.getAsJsonArray("indirizzi").asList();
        if (code != null && !list.removeIf(o -> code.equals(s(o, "codice")))) throw new Fail(404, "not_found");
        for (JsonElement a : code != null ? new JsonArray() : req) {
            list.removeIf(o -> s(a, "codice").equals(s(o, "codice")));
            if (method.equals("PUT")) {
                JsonObject copy = a.getAsJsonObject().deepCopy();
                if (!copy.has("codice")) copy.addProperty("codice", String.valueOf(list.stream().mapToInt(o -> num(o, "codice").intValue()).max().orElse(0) + 1));
                list.add(copy);
            }
        }
        return user.getAsJsonArray("indirizzi");
    }

    private JsonObject favourite(JsonObject favs, String id) {
        JsonObject a = view(article(id));
        a.add("pivot", obj("notifica", favs.get(id)));
        return a;
    }

    // The cart rows are checked against the stock first, then the stock goes down and the sales up.
    private JsonObject order(JsonObject user, JsonObject req) {
        JsonArray rows = req.getAsJsonArray("righe");
        if (rows == null || rows.isEmpty()) throw new Fail(422, "empty_cart");
        for (JsonElement r : rows) {
            int qty = num(r, "quantita").intValue();
            if (qty <= 0 || qty > num(article(s(r, "articolo_id")), "giacenza").intValue()) throw new Fail(422, "not_available");
        }
        BigDecimal total = BigDecimal.ZERO;
        JsonArray lines = new JsonArray();
        for (JsonElement r : rows) {
            JsonObject a = article(s(r, "articolo_id"));
            int qty = num(r, "quantita").intValue();
            a.addProperty("giacenza", num(a, "giacenza").intValue() - qty);
            a.addProperty("venduti", num(a, "venduti").intValue() + qty);
            total = total.add(price(a).multiply(BigDecimal.valueOf(qty)));
            lines.add(obj("articolo_id", s(a, "id"), "quantita", qty));
        }
        JsonObject o = obj("numero_ordine", LocalDate.now().getYear() + "/" + String.format("%05d", ++orderCount), "data", LocalDate.now().toString(),
                "note", s(req, "note"), "ritiro_negozio", num(req, "ritiro_negozio").intValue(), "totale", total.toPlainString(), "righe", lines);
        child(user, "ordini").add(s(o, "numero_ordine"), o);
        return o;
    }

    // Query params of searchArticlesFiltered: q is a text in the title, publisher, writer or artist;
    // the flags are 1/0; 0 or an empty value means no restriction.
    private JsonArray search(Map<String, String> q, JsonObject user) {
        String text = q.getOrDefault("q", "").toLowerCase();
        String sort = q.getOrDefault("ordina", "");
        int pageSize = num(q.get("per_pagina")).intValue();
        Stream<JsonObject> res = all()
                .filter(a -> !"1".equals(q.get("novita")) || num(a, "novita").signum() > 0)
                .filter(a -> !"1".equals(q.get("offerte")) || num(a, "sconto").signum() > 0)
                .filter(a -> !"1".equals(q.get("disponibili")) || num(a, "giacenza").signum() > 0)
                .filter(a -> !"1".equals(q.get("preferiti")) || user != null && child(user, "preferiti").has(s(a, "id")))
                .filter(a -> inShop(a, q.get("negozio_id")) && inShop(a, q.get("negozio")))
                .map(a -> view(a))
                .filter(v -> text.isEmpty() || Stream.of("descrizione", "casa_editrice_text", "scrittori_string", "disegnatori_string").anyMatch(f -> s(v, f).toLowerCase().contains(text)));
        if (!sort.isEmpty()) res = res.sorted("desc".equalsIgnoreCase(q.get("verso")) ? by(sort).reversed() : by(sort));
        return (pageSize > 0 ? res.limit(pageSize) : res).collect(JsonArray::new, JsonArray::add, JsonArray::addAll);
    }

    // Filter values of every kind whose name holds the text; with a shop, only those its articles use.
    private JsonArray filterValues(Map<String, String> q) {
        String text = q.getOrDefault("q", "").toLowerCase();
        JsonArray res = new JsonArray();
        for (String f : FILTER_FIELDS) {
            for (JsonElement v : data.getAsJsonObject("filtri").getAsJsonArray(f)) {
                if (s(v, "nome").toLowerCase().contains(text)
                        && all().anyMatch(a -> inShop(a, q.get("negozio")) && s(a, f).equals(s(v, "id")))) res.add(v);
            }
        }
        return res;
    }

    private boolean inShop(JsonObject a, String shop) {
        return shop == null || shop.isEmpty() || shop.equals("0") || a.getAsJsonArray("negozi").contains(new JsonPrimitive(shop));
    }

    private Stream<JsonObject> all() {
        return articles.values().stream();
    }

    private JsonArray list(Stream<JsonObject> items) {
        return items.map(a -> view(a)).collect(JsonArray::new, JsonArray::add, JsonArray::addAll);
    }

    // The article as the app reads it: prices as strings, the discounted price worked out from the
    // discount percentage, stock flags, the names of its filter values and image links on this server.
    private JsonObject view(JsonObject a) {
        JsonObject v = a.deepCopy();
        String shown = price(a).toPlainString();
        boolean inStock = num(a, "giacenza").signum() > 0;
        obj("prezzo_da_visualizzare", shown, "prezzo_scontato", shown, "prezzo_label", shown + " €", "mostra_prezzo", 1,
                "offertissima", num(a, "sconto").signum() > 0 ? 1 : 0, "esaurito", inStock ? 0 : 1, "disponibilita_label", inStock ? "disponibile" : "non disponibile",
                "casa_editrice_text", name("casa_editrice_id", s(a, "casa_editrice_id")), "scrittori_string", name("scrittore_id", s(a, "scrittore_id")),
                "disegnatori_string", name("disegnatore_id", s(a, "disegnatore_id"))).entrySet().forEach(e -> v.add(e.getKey(), e.getValue()));
        JsonArray images = images(a);
        if (!images.isEmpty()) v.addProperty("image_good_url", s(images.get(0), "image_good_url"));
        return v;
    }

    private JsonArray images(JsonObject a) {
        JsonArray res = new JsonArray();
        JsonArray colours = a.has("immagini") ? a.getAsJsonArray("immagini") : new JsonArray();
        for (int i = 0; i < colours.size(); i++) {
            res.add(obj("id", s(a, "id") + "-" + (i + 1), "predefinito", i == 0 ? 1 : 0,
                    "image_good_url", "http://" + host + "/immagini/" + colours.get(i).getAsString() + ".png"));
        }
        return res;
    }

    // An article picture is a plain cover of one colour, named by its hex code.
    private static byte[] png(int rgb) throws IOException {
        BufferedImage img = new BufferedImage(200, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) for (int y = 0; y < 300; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static BigDecimal price(JsonObject a) {
        return num(a, "prezzo_vendita").multiply(BigDecimal.valueOf(100).subtract(num(a, "sconto")))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_EVEN);
    }

    private String name(String field, String id) {
        JsonElement v = find(data.getAsJsonObject("filtri").getAsJsonArray(field), id);
        return v == null ? null : s(v, "nome");
    }

    private JsonObject article(String id) {
        if (!articles.containsKey(id)) throw new Fail(404, "not_found");
        return articles.get(id);
    }

    private static JsonElement find(JsonArray list, String id) {
        for (JsonElement e : list) if (id.equals(s(e, "id")) || id.equals(s(e, "codice"))) return e;
        return null;
    }

    private static JsonObject child(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    private static Comparator<JsonObject> by(String field) {
        // Numbers compare by value, other values (names, ISO dates) as text.
        return (a, b) -> s(a, field).matches("-?[0-9.]+") && s(b, field).matches("-?[0-9.]+")
                ? num(a, field).compareTo(num(b, field)) : s(a, field).compareToIgnoreCase(s(b, field));
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        return o;
    }

    private static String s(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static BigDecimal num(JsonElement o, String key) {
        return num(s(o, key));
    }

    private static BigDecimal num(String value) {
        try {
            return new BigDecimal(value);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static JsonElement body(HttpExchange ex) throws IOException {
        return JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> res = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                res.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return res;
    }
}
