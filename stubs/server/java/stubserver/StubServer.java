/*
 * Stub server: stands in, on this machine, for every outside server the app talks to. It answers
 * the catalog API (product and offer search, categories, attributes), search suggestions, product
 * and rating images, product and store pages and the More screen's pages, the list server (user ids, accounts,
 * favorites) and Twitter's REST API, from the small catalog in catalog.json beside it and from
 * what it is sent. It is not part of the app: the tests start it in-process, and
 * `StubServer.main` runs it by itself on the port of the app's settings file (zendaro.properties).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.codehaus.jackson.map.ObjectMapper;

@SuppressWarnings("unchecked")
public class StubServer implements HttpHandler {

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final Pattern OAUTH_TOKEN = Pattern.compile("oauth_token=\"([^\"]*)\"");

    private final Map<String, Object> catalog;
    private final List<Map<String, Object>> products;
    private final List<Map<String, Object>> offers;
    private final Map<Integer, Map<String, Object>> merchants = new HashMap<Integer, Map<String, Object>>();

    // list server and Twitter state, in memory
    private final Map<String, List<Map<String, Object>>> lists = new HashMap<String, List<Map<String, Object>>>();
    private final Map<String, Map<String, Object>> accounts = new HashMap<String, Map<String, Object>>();
    private final List<Map<String, Object>> tweets = new ArrayList<Map<String, Object>>();
    private int nextUserId = 1;

    StubServer() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("catalog.json");
        catalog = JSON.readValue(in, Map.class);
        in.close();
        products = (List<Map<String, Object>>) catalog.get("products");
        offers = (List<Map<String, Object>>) catalog.get("offers");
        for (Map<String, Object> m : (List<Map<String, Object>>) catalog.get("merchants")) {
            merchants.put((Integer) m.get("id"), m);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : settingsPort();
        start(port);
        System.out.println("Stub server listening on http://localhost:" + port + "/");
    }

    /**
     * Starts the server on the settings file's port, unless a server already listens there.
     */
    public static void ensureStarted() throws IOException {
        try {
            start(settingsPort());
        } catch (BindException alreadyRunning) {
            // one server serves every test in this JVM
        }
    }

    static HttpServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", new StubServer());
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    static int settingsPort() throws IOException {
        Properties settings = new Properties();
        InputStream in = StubServer.class.getResourceAsStream("/zendaro.properties");
        settings.load(in);
        in.close();
        return URI.create(settings.getProperty("catalog.url")).getPort();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
            String method = exchange.getRequestMethod();
            if (path[0].equals("catalog")) {
                catalog(exchange, path[1], query, host);
            } else if (path[0].equals("suggest")) {
                send(exchange, 200, "application/json", JSON.writeValueAsBytes(suggestions(query.get("prefix"))));
            } else if (path[0].equals("images")) {
                image(exchange, Integer.parseInt(path[1]), path[2]);
            } else if (path[0].equals("store")) {
                Map<String, Object> offer = find(offers, path[1]);
                sendHtml(exchange, merchants.get(offer.get("merchantId")).get("name") + "",
                        offer.get("title") + ": " + money(number(offer.get("price"))));
            } else if (path[0].equals("product")) {
                Map<String, Object> product = find(products, path[1]);
                List<Map<String, Object>> productOffers = offersOf(product);
                sendHtml(exchange, product.get("title") + "", money(number(productOffers.get(0).get("price"))) + " - "
                        + money(number(productOffers.get(productOffers.size() - 1).get("price"))));
            } else if (path[0].equals("pages")) {
                sendHtml(exchange, path[1].equals("privacy") ? "Privacy Policy" : "User Agreement",
                        "This stub server keeps nothing once it stops.");
            } else if (path[0].equals("listserver")) {
                listServer(exchange, method, path, query);
            } else if (path[0].equals("twitter")) {
                twitter(exchange, method, path[path.length - 1]);
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
        }
    }

    // ---- catalog API

    private void catalog(HttpExchange exchange, String endpoint, Map<String, String> query, String host)
            throws IOException {
        List<Map<String, Object>> items = query.containsKey("productId") ? byIds(query) : search(query);
        Map<String, Object> body = new LinkedHashMap<String, Object>();
        if (endpoint.equals("taxonomy")) {
            body.put("taxonomy", map("categories", taxonomy(items, host)));
        } else if (endpoint.equals("attributes")) {
            body.put("relatedAttributes", relatedAttributes(items, query.get("attributeId")));
        } else {
            body = productResponse(items, query, host);
        }
        send(exchange, 200, "application/json", JSON.writeValueAsBytes(body));
    }

    /** Products, then offers that belong to no product, matching the keyword and the filters. */
    private List<Map<String, Object>> search(Map<String, String> query) {
        List<Map<String, Object>> candidates = new ArrayList<Map<String, Object>>(products);
        for (Map<String, Object> offer : offers) {
            if (offer.get("productId") == null) {
                candidates.add(offer);
            }
        }
        String keyword = query.get("keyword");
        List<Map<String, Object>> matches = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> item : candidates) {
            if ((keyword == null || matchesKeyword(item, keyword.trim().toLowerCase(Locale.US)))
                    && (query.get("categoryId") == null || inCategory(item, Integer.parseInt(query.get("categoryId"))))
                    && (query.get("brandId") == null || hasAttribute(item, "brand", query.get("brandId")))
                    && (query.get("merchantId") == null || hasAttribute(item, "stores", query.get("merchantId")))
                    && (query.get("attFilter") == null || hasAttribute(item, query.get("attFilter").split(":", 2)[0],
                            query.get("attFilter").split(":", 2)[1]))) {
                matches.add(item);
            }
        }
        return matches;
    }

    /** productId: ids each followed by ";", offer ids for productIdType SZOID, else product ids. */
    private List<Map<String, Object>> byIds(Map<String, String> query) {
        List<Map<String, Object>> source = "SZOID".equals(query.get("productIdType")) ? offers : products;
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (String id : query.get("productId").split(";")) {
            Map<String, Object> item = find(source, id.trim());
            if (item != null) {
                found.add(item);
            }
        }
        return found;
    }

    private boolean matchesKeyword(Map<String, Object> item, String keyword) {
        return ((String) item.get("title")).toLowerCase(Locale.US).contains(keyword)
                || ((String) item.get("description")).toLowerCase(Locale.US).contains(keyword)
                || keyword.equals(item.get("barcode"));
    }

    private boolean inCategory(Map<String, Object> item, int categoryId) {
        Map<String, Object> category = category((Integer) item.get("categoryId"));
        return category.get("id").equals(categoryId) || Integer.valueOf(categoryId).equals(category.get("parent"));
    }

    /** Stores are the merchants: a product has a store when one of its offers is sold there. */
    private boolean hasAttribute(Map<String, Object> item, String attributeId, String valueId) {
        if (attributeId.equals("stores")) {
            for (Map<String, Object> offer : offersOf(item)) {
                if (offer.get("merchantId").toString().equals(valueId)) {
                    return true;
                }
            }
            return false;
        }
        return valueId.equals(((Map<String, Object>) item.get("attributes")).get(attributeId));
    }

    private Map<String, Object> productResponse(List<Map<String, Object>> items, Map<String, String> query, String host) {
        List<Map<String, Object>> page = page(items, query, "results", 30);

        List<Object> productList = new ArrayList<Object>();
        List<Object> offerList = new ArrayList<Object>();
        int totalProducts = 0;
        for (Map<String, Object> item : items) {
            totalProducts += isProduct(item) ? 1 : 0;
        }
        for (Map<String, Object> item : page) {
            if (isProduct(item)) {
                productList.add(productJson(item, query, host));
            } else {
                offerList.add(offerJson(item, query.get("zipCode"), host));
            }
        }
        Map<String, Object> body = new LinkedHashMap<String, Object>();
        body.put("classification", map("relevancyScore", 1.0));
        body.put("relatedAttributes", relatedAttributes(items, null));
        body.put("products", map("product", productList, "totalResults", totalProducts));
        body.put("offers", map("offer", offerList, "totalResults", items.size() - totalProducts));
        return body;
    }

    private Map<String, Object> productJson(Map<String, Object> product, Map<String, String> query, String host) {
        List<Map<String, Object>> productOffers = offersOf(product);
        Map<String, Object> json = itemJson("PRODUCT", product, host);
        json.put("url", map("value", host + "/product/" + product.get("id")));
        json.put("priceSet", map("minPrice", price(number(productOffers.get(0).get("price"))),
                "maxPrice", price(number(productOffers.get(productOffers.size() - 1).get("price"))),
                "stores", productOffers.size()));
        int max = query.containsKey("resultsOffers") ? Integer.parseInt(query.get("resultsOffers")) : productOffers.size();
        List<Object> nested = new ArrayList<Object>();
        for (Map<String, Object> offer : productOffers.subList(0, Math.min(max, productOffers.size()))) {
            nested.add(offerJson(offer, query.get("zipCode"), host));
        }
        json.put("offers", map("offer", nested));
        return json;
    }

    /** The tax is the price times the rate of the longest zip prefix the data gives; no zip, no tax. */
    private Map<String, Object> offerJson(Map<String, Object> offer, String zipCode, String host) {
        double price = number(offer.get("price"));
        double shipCost = number(offer.get("shipCost"));
        double rate = 0;
        int longest = 0;
        Map<String, Object> rates = (Map<String, Object>) catalog.get("taxRates");
        for (String prefix : rates.keySet()) {
            if (zipCode != null && zipCode.startsWith(prefix) && prefix.length() > longest) {
                rate = number(rates.get(prefix));
                longest = prefix.length();
            }
        }
        double tax = Math.round(price * rate * 100) / 100.0;
        Map<String, Object> merchant = merchants.get(offer.get("merchantId"));

        Map<String, Object> json = itemJson("OFFER", offer, host);
        json.put("url", map("value", host + "/store/" + offer.get("id")));
        json.put("price", price(price));
        json.put("shipCost", price(shipCost));
        json.put("tax", price(tax));
        json.put("totalPrice", price(price + shipCost + tax));
        json.put("merchantId", merchant.get("id"));
        json.put("merchantName", merchant.get("name"));
        json.put("merchantRating", map("image", Collections.singletonList(
                map("value", host + "/images/24/rating-" + merchant.get("rating") + ".png"))));
        return json;
    }

    private Map<String, Object> itemJson(String type, Map<String, Object> item, String host) {
        Map<String, Object> json = new LinkedHashMap<String, Object>();
        json.put("type", type);
        json.put("id", item.get("id"));
        json.put("title", item.get("title"));
        json.put("description", item.get("description"));
        json.put("categoryId", item.get("categoryId"));
        json.put("images", map("image", Collections.singletonList(
                map("value", host + "/images/60/" + item.get("id") + ".png", "ysize", 60))));
        return json;
    }

    /** A product's offers, cheapest first; an offer's own list is itself. */
    private List<Map<String, Object>> offersOf(Map<String, Object> item) {
        if (!isProduct(item)) {
            return Collections.singletonList(item);
        }
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> offer : offers) {
            if (item.get("id").equals(offer.get("productId"))) {
                found.add(offer);
            }
        }
        Collections.sort(found, new Comparator<Map<String, Object>>() {
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Double.compare(number(a.get("price")), number(b.get("price")));
            }
        });
        return found;
    }

    /** The categories the items are in, with a link to search each. */
    private Map<String, Object> taxonomy(List<Map<String, Object>> items, String host) {
        Set<Integer> ids = new LinkedHashSet<Integer>();
        for (Map<String, Object> item : items) {
            ids.add((Integer) item.get("categoryId"));
        }
        List<Object> categories = new ArrayList<Object>();
        for (Integer id : ids) {
            categories.add(map("id", id, "name", category(id).get("name"),
                    "url", map("value", host + "/catalog/product?categoryId=" + id)));
        }
        return map("category", categories);
    }

    /** Each attribute (or only attributeId's) with the values the items have. */
    private Map<String, Object> relatedAttributes(List<Map<String, Object>> items, String attributeId) {
        List<Object> related = new ArrayList<Object>();
        for (Map<String, Object> attribute : (List<Map<String, Object>>) catalog.get("attributes")) {
            if (attributeId != null && !attributeId.equals("") && !attributeId.equals(attribute.get("id"))) {
                continue;
            }
            List<Object> values = new ArrayList<Object>();
            for (Map<String, Object> value : (List<Map<String, Object>>) attribute.get("values")) {
                for (Map<String, Object> item : items) {
                    if (hasAttribute(item, (String) attribute.get("id"), (String) value.get("id"))) {
                        values.add(map("id", value.get("id"), "name", value.get("name")));
                        break;
                    }
                }
            }
            if (!values.isEmpty()) {
                related.add(map("id", attribute.get("id"), "name", attribute.get("name"),
                        "attributeValues", map("attributeValue", values)));
            }
        }
        return map("attribute", related);
    }

    /** Up to ten titles with a word that starts with the prefix. */
    private List<String> suggestions(String prefix) {
        List<String> found = new ArrayList<String>();
        String lower = prefix == null ? "" : prefix.toLowerCase(Locale.US);
        for (Map<String, Object> item : products) {
            String title = (String) item.get("title");
            if (found.size() < 10 && !lower.equals("")
                    && (" " + title.toLowerCase(Locale.US)).contains(" " + lower)) {
                found.add(title);
            }
        }
        return found;
    }

    /** Offers name their merchant; products do not. */
    private static boolean isProduct(Map<String, Object> item) {
        return !item.containsKey("merchantId");
    }

    private Map<String, Object> category(Integer id) {
        return find((List<Map<String, Object>>) catalog.get("categories"), String.valueOf(id));
    }

    // ---- list server

    private void listServer(HttpExchange exchange, String method, String[] path, Map<String, String> query)
            throws IOException {
        Object body;
        if (path[1].equals("id")) {
            body = map("uid", newUserId());
        } else if (path[1].equals("account")) {
            body = account(path[2], JSON.readValue(exchange.getRequestBody(), Map.class));
        } else {
            List<Map<String, Object>> list = list(path[1], path[3]);
            if (method.equals("DELETE")) {
                for (Map<String, Object> item : new ArrayList<Map<String, Object>>(list)) {
                    if (item.get("id").equals(path[5])) {
                        list.remove(item);
                    }
                }
                send(exchange, 204, null, null);
                return;
            } else if (method.equals("POST")) {
                Map<String, Object> item = JSON.readValue(exchange.getRequestBody(), Map.class);
                list.add(item);
                body = map("content", map("item", item));
            } else {
                List<Object> entries = new ArrayList<Object>();
                for (Map<String, Object> item : page(list, query, "size", list.size())) {
                    entries.add(map("content", map("item", item)));
                }
                body = map("entries", entries);
            }
        }
        send(exchange, 200, "application/json", JSON.writeValueAsBytes(body));
    }

    private synchronized String newUserId() {
        return "u" + (nextUserId++);
    }

    private synchronized List<Map<String, Object>> list(String userId, String name) {
        String key = userId + "/" + name;
        if (!lists.containsKey(key)) {
            lists.put(key, Collections.synchronizedList(new ArrayList<Map<String, Object>>()));
        }
        return lists.get(key);
    }

    /** createAccount, login and forgotPassword, answering with the result codes the app knows. */
    private synchronized Map<String, Object> account(String action, Map<String, Object> request) {
        String email = (String) request.get("emailAddress");
        Map<String, Object> account = accounts.get(email);
        if (action.equals("createAccount")) {
            String result;
            if (email == null || email.indexOf('@') < 0 || request.get("password") == null) {
                result = "BAD_INPUT";
            } else if (account != null) {
                result = "EMAIL_ADDRESS_ALREADY_IN_USE";
            } else {
                String userId = request.get("userId") != null ? (String) request.get("userId") : newUserId();
                account = map("password", request.get("password"), "userId", userId);
                accounts.put(email, account);
                result = "ACCOUNT_CREATED_AND_ACTIVATED";
            }
            return map("resultCode", result, "userId", account == null ? null : account.get("userId"));
        } else if (action.equals("login")) {
            String status = account == null ? "INVALID_EMAIL_ADDRESS"
                    : account.get("password").equals(request.get("password")) ? "VERIFIED" : "INVALID_PASSWORD";
            return map("status", status, "userId", status.equals("VERIFIED") ? account.get("userId") : null);
        }
        return map("resultCode", account == null ? "INVALID_EMAIL_ADDRESS" : "SUCCESS");
    }

    // ---- Twitter's REST API: a non-empty OAuth token is signed in; statuses are kept

    private void twitter(HttpExchange exchange, String method, String endpoint) throws IOException {
        Object body;
        if (endpoint.equals("user_timeline.json")) {
            synchronized (tweets) {
                // Every status ever posted comes back in the order it was posted, oldest first,
                // and no user or count is applied. Twitter's timelines list the newest first and
                // are limited to one user and a page size.
                body = new ArrayList<Map<String, Object>>(tweets);
            }
        } else {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            Matcher token = OAUTH_TOKEN.matcher(authorization == null ? "" : authorization);
            // Any Authorization header with a non-empty oauth_token counts as signed in here. The
            // signature, nonce and timestamp are never checked, whereas Twitter verifies the OAuth
            // signature and answers 401 when it fails.
            if (!token.find() || token.group(1).equals("")) {
                send(exchange, 401, "application/json", "{\"error\":\"Could not authenticate you.\"}".getBytes("UTF-8"));
                return;
            }
            if (endpoint.equals("update.json")) {
                // The status text is stored as sent, with no length limit and no check for
                // duplicates, and truncated is always false. Twitter rejects a status that repeats
                // the user's previous one.
                String text = parseQuery(new String(readAll(exchange.getRequestBody()), "UTF-8")).get("status");
                synchronized (tweets) {
                    // Ids count up from 1 with each post. Every status gets the same fixed
                    // created_at, unlike Twitter, which stamps the time the status was posted.
                    body = map("id", tweets.size() + 1, "text", text, "source", "web",
                            "created_at", "Wed Dec 16 12:00:00 +0000 2026", "truncated", false, "favorited", false);
                    tweets.add((Map<String, Object>) body);
                }
            } else {
                // Any other signed-in endpoint name gets this same fixed settings body, and the
                // request's parameters are never read.
                body = map("sleep_time", map("enabled", false, "start_time", "0", "end_time", "0"),
                        "trend_location", null, "geo_enabled", false);
            }
        }
        send(exchange, 200, "application/json", JSON.writeValueAsBytes(body));
    }

    // ---- images and pages

    /** One solid square of the asked size, its colour taken from the name. */
    private void image(HttpExchange exchange, int size, String name) throws IOException {
        int side = Math.max(1, Math.min(size, 800));
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        Color color = new Color(Color.HSBtoRGB((name.hashCode() % 360) / 360f, 0.5f, 0.85f));
        for (int x = 0; x < side; x++) {
            for (int y = 0; y < side; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    private void sendHtml(HttpExchange exchange, String title, String text) throws IOException {
        String html = "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + text
                + "</p></body></html>";
        send(exchange, 200, "text/html; charset=utf-8", html.getBytes("UTF-8"));
    }

    // ---- helpers

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
        exchange.close();
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> query = new HashMap<String, String>();
        if (raw != null && !raw.equals("")) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1;) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The items from the query's start (default 0), as many as its sizeKey asks (else defaultSize). */
    private static List<Map<String, Object>> page(List<Map<String, Object>> items, Map<String, String> query,
            String sizeKey, int defaultSize) {
        int start = query.containsKey("start") ? Integer.parseInt(query.get("start")) : 0;
        int size = query.containsKey(sizeKey) ? Integer.parseInt(query.get(sizeKey)) : defaultSize;
        return items.subList(Math.min(start, items.size()), Math.min(start + size, items.size()));
    }

    private static Map<String, Object> find(List<Map<String, Object>> items, String id) {
        for (Map<String, Object> item : items) {
            if (item.get("id").toString().equals(id)) {
                return item;
            }
        }
        return null;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static double number(Object value) {
        return ((Number) value).doubleValue();
    }

    private static Map<String, Object> price(double value) {
        return map("value", money(value), "integral", (int) Math.round(value * 100));
    }

    private static String money(double value) {
        return String.format(Locale.US, "$%.2f", value);
    }
}
