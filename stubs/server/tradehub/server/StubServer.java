/*
 * Replacement backend for www.tradehub.example (the real one is not here): a small HTTP server on
 * port 80 of the address the hosts file gives that name, and HTTPS on port 443 with the test-only
 * self-signed key of stubs/tls (the account paths, which carry passwords and codes, are answered
 * over HTTPS alone). It answers the app's URLs (Util/HttpUtil)
 * from the state kept in Store, seeded from stubs/seed/*.json. Each area registers its paths in its
 * own *Routes class. Start alone: see README.
 */
package tradehub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    public static final String HOST = "www.tradehub.example";
    public static final String BASE = "http://" + HOST + "/";

    /** A path's answer: a JSON reply, or null for 404. */
    public interface Route {
        Object answer(Req req) throws Exception;
    }

    private static StubServer running;
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> tlsOnly = new HashSet<>();
    private final Store store;
    private HttpServer http;
    private HttpsServer https;
    private byte[] png;

    public StubServer(Store store) {
        this.store = store;
        AccountRoutes.register(this, store);
        HomeRoutes.register(this, store);
        ChannelRoutes.register(this, store);
        ProjectRoutes.register(this, store);
        FundRoutes.register(this, store);
        BidRoutes.register(this, store);
        ReferenceRoutes.register(this, store);
        ProfileRoutes.register(this, store);
        ServiceRoutes.register(this, store);
        JobRoutes.register(this, store);
        ReleaseRoutes.register(this, store);
        MeRoutes.register(this, store);
        MeListRoutes.register(this, store);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A path answered over HTTPS alone; over plain HTTP it gets 403. */
    public void tlsRoute(String path, Route route) {
        routes.put(path, route);
        tlsOnly.add(path);
    }

    public Store store() {
        return store;
    }

    /** The server this class loader started, or null. */
    public static StubServer running() {
        return running;
    }

    /** Starts the server once per JVM (a second call, or a server already bound there, is kept). */
    public static synchronized void ensureStarted() {
        if (running != null) {
            return;
        }
        try {
            StubServer server = new StubServer(Store.load(new File("stubs/seed")));
            server.start();
            running = server;
        } catch (BindException e) {
            running = null; // another class loader of this JVM already serves it
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void start() throws IOException {
        InetAddress address = InetAddress.getByName(HOST);
        http = HttpServer.create(new InetSocketAddress(address, 80), 64);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        https = HttpsServer.create(new InetSocketAddress(address, 443), 64);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https.createContext("/", this::handle);
        https.setExecutor(Executors.newFixedThreadPool(4));
        https.start();
        System.out.println("stub server for " + HOST + " on " + address.getHostAddress() + ":80 and :443");
    }

    /** TLS with the key of stubs/tls/tradehub.p12 (password tradehub), which the tests trust. */
    private static SSLContext tls() throws IOException {
        try (FileInputStream in = new FileInputStream("stubs/tls/tradehub.p12")) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, "tradehub".toCharArray());
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, "tradehub".toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/img/")) {
                reply(exchange, 200, "image/png", image());
                return;
            }
            if (path.startsWith("/files/")) {
                byte[] file = store.file(path.substring("/files/".length()));
                reply(exchange, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
                return;
            }
            Route route = routes.get(path.substring(1));
            if (tlsOnly.contains(path.substring(1)) && !(exchange instanceof HttpsExchange)) {
                reply(exchange, 403, "text/plain", "HTTPS only".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (route == null) {
                reply(exchange, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object answer;
            synchronized (store) {
                answer = route.answer(Req.parse(exchange, store));
            }
            if (answer == null) {
                reply(exchange, 404, "text/plain", new byte[0]);
            } else if (answer instanceof byte[]) {
                reply(exchange, 200, "text/html; charset=utf-8", (byte[]) answer);
            } else {
                reply(exchange, 200, "application/json; charset=utf-8",
                        Json.write(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void reply(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized byte[] image() throws IOException {
        if (png == null) {
            BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0x3F, 0x7F, 0xBF));
            g.fillRect(0, 0, 48, 48);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
        }
        return png;
    }

    /** Replies of the app's two usual shapes. */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> o = Json.map("result", "1", "msg", "成功");
        if (data != null) {
            o.put("data", data);
        }
        return o;
    }

    public static Map<String, Object> fail(String msg) {
        return Json.map("result", "0", "msg", msg);
    }

    public static void main(String[] args) throws Exception {
        new StubServer(Store.load(new File("stubs/seed"))).start();
    }
}
