/*
 * Stand-in for the shop server, the map web API and the image host: one JDK HTTP server on 127.0.0.1 that the
 * app reaches through the proxy setting (http.proxyHost/http.proxyPort, and https.proxyHost/https.proxyPort for
 * pictures), so it receives proxy-style requests with the absolute URL in the request line, or a CONNECT tunnel
 * whose TLS it ends with the certificate in stub-tls.p12 (made by the build; the tests trust it), and tells the
 * hosts apart by the URL or the Host header:
 * - api.map.baidu.com: geocoder/v2 and direction/v1 (MapApi), staticimage/v2 a plain PNG;
 * - any other host (the shop, www.mall-app.example): ecmobile/?url=/route answered by ShopStore in the reply
 *   envelope from the form field "json"; mobile/index.php the article pages as plain HTML; any path ending in an
 *   image name a plain PNG; a path ending in .apk the update package.
 * State lives in memory, seeded from shop-data.json. Run on its own: java ttw.ttsh.stub.server.ShopServer [port].
 */
package ttw.ttsh.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class ShopServer {

    private static final String MAP_HOST = "api.map.baidu.com";

    private final JsonObject data;
    private final ShopStore store;
    private final MapApi map;
    private final byte[] png;
    private final HttpServer server;
    private final ExecutorService pool;
    private final ServerSocket front;
    private final ExecutorService connections;
    private final SSLContext tls;

    private ShopServer(int port) throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("/shop-data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        store = new ShopStore(data.deepCopy());
        map = new MapApi(data.getAsJsonObject("gazetteer"));
        png = read(ShopServer.class.getResourceAsStream("/placeholder.png"));
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
        tls = tls();
        connections = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server-connection");
            t.setDaemon(true);
            return t;
        });
        front = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        connections.execute(this::accept);
    }

    private static SSLContext tls() throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("/stub-tls.p12")) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, "stubpass".toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "stubpass".toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** Each connection to the port goes on to the HTTP server, a CONNECT tunnel once its TLS is ended here. */
    private void accept() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                connections.execute(() -> relay(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void relay(Socket client) {
        try (Socket c = client; Socket inner = new Socket(InetAddress.getByName("127.0.0.1"), server.getAddress().getPort())) {
            byte[] head = head(c.getInputStream());
            Socket from = c;
            if (new String(head, StandardCharsets.ISO_8859_1).startsWith("CONNECT ")) {
                c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                SSLSocket tunnel = (SSLSocket) tls.getSocketFactory().createSocket(c, "127.0.0.1", c.getPort(), true);
                tunnel.setUseClientMode(false);
                from = tunnel;
            } else {
                inner.getOutputStream().write(head);
            }
            Socket source = from;
            connections.execute(() -> copy(inner, source));
            copy(source, inner);
        } catch (IOException e) {
            // the connection ended
        }
    }

    /** The request line and headers, read a byte at a time so that nothing after them is taken. */
    private static byte[] head(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int last4 = 0; // the last four bytes read, to spot the blank line that ends the headers
        for (int b; last4 != 0x0D0A0D0A && (b = in.read()) >= 0; ) {
            out.write(b);
            last4 = last4 << 8 | b;
        }
        return out.toByteArray();
    }

    /** Copies from one socket to the other until either ends; closing the two streams closes both sockets. */
    private static void copy(Socket from, Socket to) {
        try (InputStream in = from.getInputStream(); OutputStream out = to.getOutputStream()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // the other side closed
        }
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return front.getLocalPort();
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException e) {
            // already closed
        }
        server.stop(0);
        pool.shutdownNow();
        connections.shutdownNow();
    }

    /** The code /user/code last issued for that phone, as the phone would receive it; null if none. */
    public String issuedCode(String phone) {
        return store.issuedCode(phone);
    }

    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        s.store.printCodes = true;
        System.out.println("ShopServer on 127.0.0.1:" + s.getPort() + " (use it as the HTTP proxy)");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String authority = uri.getHost() != null ? uri.getAuthority() : String.valueOf(ex.getRequestHeaders().getFirst("Host"));
            String host = authority.replaceFirst(":\\d+$", "");
            String path = uri.getPath() == null ? "/" : uri.getPath();
            Map<String, String> params = form(uri.getRawQuery());
            params.putAll(form(new String(read(ex.getRequestBody()), StandardCharsets.UTF_8)));
            if (host.equalsIgnoreCase(MAP_HOST)) {
                if (path.startsWith("/geocoder/v2")) {
                    json(ex, 200, map.geocode(params));
                } else if (path.startsWith("/direction/v1")) {
                    json(ex, 200, map.direction(params));
                } else if (path.startsWith("/staticimage/v2")) {
                    send(ex, 200, "image/png", png);
                } else {
                    json(ex, 404, ShopStore.obj("status", 404, "message", "不支持的接口"));
                }
                return;
            }
            String base = (uri.getHost() != null ? "http://" : "https://") + authority + "/";
            if (path.startsWith("/ecmobile")) {
                json(ex, 200, store.call(params.getOrDefault("url", ""), parse(params.get("json")), base));
            } else if (path.endsWith("/mobile/index.php")) {
                article(ex, params.getOrDefault("aid", ""));
            } else if (path.matches("(?i).*\\.(png|jpe?g|gif|webp|bmp)")) {
                send(ex, 200, "image/png", png);
            } else if (path.endsWith(".apk")) {
                send(ex, 200, "application/vnd.android.package-archive", apk());
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "页面不存在".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 500, ShopStore.obj("status", ShopStore.obj("succeed", 0, "error_code", 500, "error_desc", "服务器错误")));
        } finally {
            ex.close();
        }
    }

    private void article(HttpExchange ex, String aid) throws IOException {
        JsonElement a = data.getAsJsonObject("articles").get(aid);
        String title = a == null ? "页面不存在" : a.getAsJsonArray().get(0).getAsString();
        String body = a == null ? "" : a.getAsJsonArray().get(1).getAsString();
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
        send(ex, a == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The update package on offer: a zip (as an APK is) naming its version. */
    private byte[] apk() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(data.getAsJsonObject("app").get("versionName").getAsString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static JsonObject parse(String json) {
        try {
            JsonElement e = json == null ? null : JsonParser.parseString(json);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** Fields of a query string or form body; a malformed escape keeps the raw text. */
    private static Map<String, String> form(String text) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : text == null || text.isEmpty() ? new String[0] : text.split("&")) {
            int eq = pair.indexOf('=');
            fields.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return fields;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | IOException e) {
            return s;
        }
    }

    private static void json(HttpExchange ex, int code, JsonObject body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
