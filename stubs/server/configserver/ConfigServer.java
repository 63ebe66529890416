// Stand-in for the app's remote config server: answers the two form POSTs the app makes under
// <base>/api/ (queryConfigByKey and getPolicyInfo) from a JSON data file, read for each request,
// and serves each policy's page: a GET of <base>/<pageUrl> answers HTML made from its privContent.
// Also the stand-in for the image-classification service of com.draretix.dapen (its address is the
// setting recognition.base.url, http://127.0.0.1:<port>): /oauth/2.0/token hands out tokens, and
// /rest/2.0/image-classify/v2/advanced_general answers with the posted image's two most common
// colours, their share of the pixels as score.
// JDK only (com.sun.net.httpserver), so it runs from the test class path or as a single file:
//   java stubs/server/configserver/ConfigServer.java <port> [data file]
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class ConfigServer {

    public static final String DEFAULT_DATA_FILE = "stubs/server/config-data.json";

    private static final String CONFIG_PATH = "/api/queryConfigByKey";
    private static final String POLICY_PATH = "/api/getPolicyInfo";
    private static final String BASE_PATH = "/m/";
    private static final String TOKEN_PATH = "/oauth/2.0/token";
    private static final String CLASSIFY_PATH = "/rest/2.0/image-classify/v2/advanced_general";

    private final HttpServer server;
    private final ExecutorService executor;
    private final Path dataFile;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    private ConfigServer(HttpServer server, ExecutorService executor, Path dataFile) {
        this.server = server;
        this.executor = executor;
        this.dataFile = dataFile;
    }

    /**
     * Starts answering on 127.0.0.1:port (port 0 picks a free port) from the data file.
     */
    public static ConfigServer start(int port, Path dataFile) {
        try {
            data(dataFile);
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "config-server");
                thread.setDaemon(true);
                return thread;
            });
            ConfigServer configServer = new ConfigServer(http, executor, dataFile);
            http.createContext("/", configServer::handle);
            http.setExecutor(executor);
            http.start();
            return configServer;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Map<String, Object> data(Path dataFile) throws IOException {
        Object parsed = Json.parse(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
        if (!(parsed instanceof Map)) {
            throw new IllegalArgumentException(dataFile + ": the top level must be a JSON object");
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> data = (Map<String, Object>) parsed;
        return data;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The URL the app's relative API paths are resolved against. */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/m/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Arguments: port (0 = any free port), optional data file (default stubs/server/config-data.json). */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA_FILE);
        ConfigServer configServer = start(port, dataFile);
        System.out.println(configServer.baseUrl());
        System.out.flush();
        // The HTTP dispatcher thread keeps the process alive until it is killed.
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            boolean post = "POST".equalsIgnoreCase(exchange.getRequestMethod());
            if (post && path.endsWith(CONFIG_PATH)) {
                Map<String, String> form = readForm(exchange);
                sendJson(exchange, 200, queryConfigByKey(form.get("key")));
            } else if (post && path.endsWith(POLICY_PATH)) {
                Map<String, String> form = readForm(exchange);
                sendJson(exchange, 200, getPolicyInfo(form.get("umengid")));
            } else if (path.equals(TOKEN_PATH)) {
                exchange.getRequestBody().close();
                String token = UUID.randomUUID().toString();
                tokens.add(token);
                sendJson(exchange, 200, Map.of("access_token", token));
            } else if (post && path.equals(CLASSIFY_PATH)) {
                sendJson(exchange, 200, classify(readForm(exchange)));
            } else {
                exchange.getRequestBody().close();
                String page = post || !path.startsWith(BASE_PATH) ? null : policyContent(path.substring(BASE_PATH.length()));
                if (page != null) {
                    String escaped = page.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
                    send(exchange, 200, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><p>"
                            + escaped + "</p></body></html>");
                    return;
                }
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("code", 404);
                body.put("msg", "not found: " + exchange.getRequestMethod() + " " + path);
                sendJson(exchange, 404, body);
            }
        } finally {
            exchange.close();
        }
    }

    private Map<String, Object> queryConfigByKey(String key) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        Object entry = key == null ? null : objectOrEmpty(data(dataFile).get("configs")).get(key);
        if (!(entry instanceof Map)) {
            answer.put("code", 0);
            answer.put("msg", key == null ? "missing form field key" : "no config for key " + key);
            answer.put("obj", null);
            answer.put("vacation", 0);
            answer.put("closeAd", 0);
            return answer;
        }
        Map<String, Object> config = objectOrEmpty(entry);
        answer.put("code", 200);
        answer.put("msg", stringOr(config.get("msg"), "success"));
        answer.put("obj", stringValues(config.get("obj")));
        answer.put("vacation", intOr(config.get("vacation"), 0));
        answer.put("closeAd", intOr(config.get("closeAd"), 0));
        return answer;
    }

    private Map<String, Object> getPolicyInfo(String umengId) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        Object entry = umengId == null ? null : objectOrEmpty(data(dataFile).get("policies")).get(umengId);
        if (!(entry instanceof Map)) {
            answer.put("code", 0);
            answer.put("msg", umengId == null ? "missing form field umengid" : "no policy for umengid " + umengId);
            answer.put("obj", null);
            return answer;
        }
        Map<String, Object> policy = objectOrEmpty(entry);
        answer.put("code", 200);
        answer.put("msg", stringOr(policy.get("msg"), "success"));
        answer.put("obj", policy.get("obj") instanceof Map ? policy.get("obj") : null);
        return answer;
    }

    /** The privContent of the policy whose pageUrl is the given page, or null when no policy names it. */
    private String policyContent(String page) throws IOException {
        for (Object policy : objectOrEmpty(data(dataFile).get("policies")).values()) {
            Map<String, Object> obj = objectOrEmpty(objectOrEmpty(policy).get("obj"));
            if (page.equals(obj.get("pageUrl"))) {
                return stringOr(obj.get("privContent"), "");
            }
        }
        return null;
    }

    /** The two most common colours of the posted image, or the service's error shape. */
    private Map<String, Object> classify(Map<String, String> form) {
        if (!tokens.contains(form.get("access_token"))) {
            return Map.of("error_code", 110, "error_msg", "Access token invalid or no longer valid");
        }
        BufferedImage image = null;
        try {
            image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(form.getOrDefault("image", ""))));
        } catch (IllegalArgumentException | IOException e) {
            // answered below as an image that does not decode
        }
        if (image == null) {
            return Map.of("error_code", 216201, "error_msg", "image format error");
        }
        // Results here are the image's most common colours, at most two, with score as the share
        // of pixels; the real service names objects and scenes in the image, gives each a root
        // category and adds baike_info only when the request asks for it through baike_num.
        Map<Integer, Integer> counts = new HashMap<>();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                counts.merge(image.getRGB(x, y) & 0xFFFFFF, 1, Integer::sum);
            }
        }
        int pixels = image.getWidth() * image.getHeight();
        List<Map.Entry<Integer, Integer>> common = new ArrayList<>(counts.entrySet());
        common.sort(Map.Entry.comparingByValue(Comparator.reverseOrder()));
        List<Object> result = new ArrayList<>();
        for (Map.Entry<Integer, Integer> count : common.subList(0, Math.min(2, common.size()))) {
            String colour = String.format("#%06X", count.getKey());
            double share = count.getValue() / (double) pixels;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("keyword", "颜色 " + colour);
            item.put("score", share);
            item.put("baike_info", Map.of("description", String.format(Locale.ROOT, "%d×%d 像素的图片中，颜色 %s 占 %.1f%%。",
                    image.getWidth(), image.getHeight(), colour, share * 100)));
            result.add(item);
        }
        // This answer carries no log_id, which the real service puts in each response.
        return Map.of("result_num", result.size(), "result", result);
    }

    /** The form fields of a application/x-www-form-urlencoded body (UTF-8); the first of a name wins. */
    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType == null || !contentType.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            return form;
        }
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.putIfAbsent(URLDecoder.decode(name, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static void sendJson(HttpExchange exchange, int status, Object body) throws IOException {
        send(exchange, status, "application/json", Json.write(body));
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> objectOrEmpty(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    /** The obj map with every value as a string (the app reads it as a map of strings). */
    private static Map<String, Object> stringValues(Object value) {
        if (!(value instanceof Map)) {
            return null;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : objectOrEmpty(value).entrySet()) {
            Object v = entry.getValue();
            result.put(entry.getKey(), v == null || v instanceof String ? v : Json.write(v));
        }
        return result;
    }

    private static String stringOr(Object value, String fallback) {
        return value instanceof String ? (String) value : fallback;
    }

    private static int intOr(Object value, int fallback) {
        return value instanceof Number ? ((Number) value).intValue() : fallback;
    }

    /** A small JSON reader and writer: objects are LinkedHashMaps, arrays Lists, numbers Long or Double. */
    static final class Json {

        private final String text;
        private int pos;

        private Json(String text) {
            this.text = text;
        }

        static Object parse(String text) {
            Json json = new Json(text);
            json.skipWhitespace();
            Object value = json.readValue();
            json.skipWhitespace();
            if (json.pos != text.length()) {
                throw json.error("unexpected text after the value");
            }
            return value;
        }

        static String write(Object value) {
            StringBuilder out = new StringBuilder();
            write(value, out);
            return out.toString();
        }

        private static void write(Object value, StringBuilder out) {
            if (value == null) {
                out.append("null");
            } else if (value instanceof String) {
                writeString((String) value, out);
            } else if (value instanceof Number || value instanceof Boolean) {
                out.append(value);
            } else if (value instanceof Map) {
                out.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    if (!first) {
                        out.append(',');
                    }
                    first = false;
                    writeString(String.valueOf(entry.getKey()), out);
                    out.append(':');
                    write(entry.getValue(), out);
                }
                out.append('}');
            } else if (value instanceof List) {
                out.append('[');
                boolean first = true;
                for (Object item : (List<?>) value) {
                    if (!first) {
                        out.append(',');
                    }
                    first = false;
                    write(item, out);
                }
                out.append(']');
            } else {
                writeString(value.toString(), out);
            }
        }

        private static void writeString(String s, StringBuilder out) {
            out.append('"');
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                switch (c) {
                    case '"':
                        out.append("\\\"");
                        break;
                    case '\\':
                        out.append("\\\\");
                        break;
                    case '\n':
                        out.append("\\n");
                        break;
                    case '\r':
                        out.append("\\r");
                        break;
                    case '\t':
                        out.append("\\t");
                        break;
                    default:
                        if (c < 0x20) {
                            out.append(String.format("\\u%04x", (int) c));
                        } else {
                            out.append(c);
                        }
                }
            }
            out.append('"');
        }

        private Object readValue() {
            if (pos >= text.length()) {
                throw error("unexpected end of input");
            }
            char c = text.charAt(pos);
            switch (c) {
                case '{':
                    return readObject();
                case '[':
                    return readArray();
                case '"':
                    return readString();
                case 't':
                    expectWord("true");
                    return Boolean.TRUE;
                case 'f':
                    expectWord("false");
                    return Boolean.FALSE;
                case 'n':
                    expectWord("null");
                    return null;
                default:
                    if (c == '-' || (c >= '0' && c <= '9')) {
                        return readNumber();
                    }
                    throw error("unexpected character '" + c + "'");
            }
        }

        private Map<String, Object> readObject() {
            Map<String, Object> map = new LinkedHashMap<>();
            pos++;
            skipWhitespace();
            if (peek() == '}') {
                pos++;
                return map;
            }
            while (true) {
                skipWhitespace();
                if (peek() != '"') {
                    throw error("expected a member name");
                }
                String name = readString();
                skipWhitespace();
                expect(':');
                skipWhitespace();
                map.put(name, readValue());
                skipWhitespace();
                char c = next();
                if (c == '}') {
                    return map;
                }
                if (c != ',') {
                    throw error("expected ',' or '}'");
                }
            }
        }

        private List<Object> readArray() {
            List<Object> list = new ArrayList<>();
            pos++;
            skipWhitespace();
            if (peek() == ']') {
                pos++;
                return list;
            }
            while (true) {
                skipWhitespace();
                list.add(readValue());
                skipWhitespace();
                char c = next();
                if (c == ']') {
                    return list;
                }
                if (c != ',') {
                    throw error("expected ',' or ']'");
                }
            }
        }

        private String readString() {
            expect('"');
            StringBuilder out = new StringBuilder();
            while (true) {
                char c = next();
                if (c == '"') {
                    return out.toString();
                }
                if (c != '\\') {
                    out.append(c);
                    continue;
                }
                char escaped = next();
                switch (escaped) {
                    case '"':
                    case '\\':
                    case '/':
                        out.append(escaped);
                        break;
                    case 'b':
                        out.append('\b');
                        break;
                    case 'f':
                        out.append('\f');
                        break;
                    case 'n':
                        out.append('\n');
                        break;
                    case 'r':
                        out.append('\r');
                        break;
                    case 't':
                        out.append('\t');
                        break;
                    case 'u':
                        if (pos + 4 > text.length()) {
                            throw error("short \\u escape");
                        }
                        out.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                        pos += 4;
                        break;
                    default:
                        throw error("bad escape \\" + escaped);
                }
            }
        }

        private Number readNumber() {
            int start = pos;
            boolean fraction = false;
            while (pos < text.length()) {
                char c = text.charAt(pos);
                if (c == '.' || c == 'e' || c == 'E') {
                    fraction = true;
                } else if (!(c == '-' || c == '+' || (c >= '0' && c <= '9'))) {
                    break;
                }
                pos++;
            }
            String number = text.substring(start, pos);
            try {
                return fraction ? (Number) Double.parseDouble(number) : (Number) Long.parseLong(number);
            } catch (NumberFormatException e) {
                throw error("bad number " + number);
            }
        }

        private void expectWord(String word) {
            if (!text.startsWith(word, pos)) {
                throw error("expected " + word);
            }
            pos += word.length();
        }

        private void expect(char c) {
            if (next() != c) {
                throw error("expected '" + c + "'");
            }
        }

        private char peek() {
            if (pos >= text.length()) {
                throw error("unexpected end of input");
            }
            return text.charAt(pos);
        }

        private char next() {
            char c = peek();
            pos++;
            return c;
        }

        private void skipWhitespace() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
        }

        private IllegalArgumentException error(String message) {
            return new IllegalArgumentException("JSON at " + pos + ": " + message);
        }
    }
}
