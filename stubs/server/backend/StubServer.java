/*
 * Stand-in for the app's backend (the *.example API hosts, which can't be had here): a small
 * working replacement on the JDK's HTTP server, with its state in memory. It listens on this
 * machine's ports 80 and 443; the hosts file beside it points the API hosts at this machine, and
 * the build makes the TLS key that the hosts use and the JVM trusts. The API answers over TLS only;
 * plain HTTP serves the upload and file hosts. Answers are the JSON that the app's
 * BaseModel/ContentModel read: {"code": 0, "desc": ..., "data": ...}.
 */
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;

public class StubServer {

    /** The code that the app's request builder treats as an expired login. */
    public static final int CODE_AUTH_EXPIRED = 12;

    private static final Gson gson = new Gson();
    private static final Map<String, Endpoint> endpoints = new HashMap<>();
    private static final Map<String, HttpHandler> rawEndpoints = new HashMap<>();
    public static final Store store = new Store();

    /**
     * Bodies that the server answers for a path instead of its own, as a broken server may send
     * them (an empty body, or a success without data). Only a test's own call puts one here.
     */
    public static final Map<String, String> brokenAnswers = new ConcurrentHashMap<>();

    /** One API call: its form and query parameters. */
    public interface Endpoint {
        Object handle(Call call) throws ApiError;
    }

    /** An answer with a non-zero code. */
    public static class ApiError extends Exception {
        final int code;

        public ApiError(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    public static class Call {
        public final Map<String, String> params;

        Call(Map<String, String> params) {
            this.params = params;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        /** The user that the call's token and uid name, or the expired-login answer. */
        public Store.User user() throws ApiError {
            Store.User user = store.userByToken(param("token"));
            if (user == null || !user.id.equals(param("uid"))) {
                throw new ApiError(CODE_AUTH_EXPIRED, "login expired");
            }
            return user;
        }
    }

    /** One page of the items (page from 0, size per page), as the app's paged lists read it. */
    static Map<String, Object> page(Call call, List<?> items) {
        int page = Integer.parseInt(call.param("page"));
        int size = Integer.parseInt(call.param("size"));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("content", new ArrayList<>(items.subList(Math.min(page * size, items.size()),
                Math.min(page * size + size, items.size()))));
        return answer;
    }

    static void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /**
     * A call that its handler answers itself, not in the {"code", "desc", "data"} shape (uploads):
     * by its path, or by its host for every call to a host of files.
     */
    static void onRaw(String pathOrHost, HttpHandler handler) {
        rawEndpoints.put(pathOrHost, handler);
    }

    static {
        on("/app/config/weixin/key/android", call -> store.config.get("weixinKey"));
        Endpoint saveDevice = call -> {
            String owner = call.params.containsKey("token") ? call.user().id : "anon";
            store.devices.put(owner + "/" + call.param("imei"), call.param("oai"));
            return null;
        };
        on("/huotui/app/collect/device/save", saveDevice);
        on("/huotui/anon/collect/device/save", saveDevice);
        on("/huotui/user/get", call -> {
            call.user();
            Store.User user = store.users.get(call.param("id"));
            if (user == null) {
                throw new ApiError(1, "no such user");
            }
            return user.bean();
        });
        AccountApi.register();
        FeedApi.register();
        MessageApi.register();
        TaskApi.register();
        ProfileApi.register();
        UploadApi.register();
        PublishApi.register();
        WalletApi.register();
        ChannelApi.register();
        RevenueApi.register();
        MarketApi.register();
        CommentApi.register();
        PersonApi.register();
    }

    private static boolean started;

    /**
     * Starts the server once per JVM (tests of several Robolectric sandboxes share it). The TLS
     * key is read from the key store that -Djavax.net.ssl.trustStore names.
     */
    public static synchronized void start() throws Exception {
        if (started || System.getProperty("backend.started") != null) {
            return;
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", exchange -> serve(exchange, false));
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();

        String keyStore = System.getProperty("javax.net.ssl.trustStore");
        if (keyStore != null) {
            char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keyStore)) {
                keys.load(in, password);
            }
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(factory.getKeyManagers(), null, null);
            // The JDK's TLS reads its curves and signature schemes once per JVM, from the first
            // security provider; the Android runtime of the tests puts one first (Conscrypt) that
            // lacks some of them, so that first read happens with the JDK's providers only.
            setUpJdkTls(tls);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls) {
                /** TLS 1.2: TLS 1.3 would sign with RSA-PSS, which the runtime's first provider refuses for this key. */
                @Override
                public void configure(HttpsParameters params) {
                    SSLParameters ssl = tls.getDefaultSSLParameters();
                    ssl.setProtocols(new String[] {"TLSv1.2"});
                    params.setSSLParameters(ssl);
                }
            });
            https.createContext("/", exchange -> serve(exchange, true));
            https.setExecutor(Executors.newCachedThreadPool());
            https.start();
        }
        started = true;
        System.setProperty("backend.started", "true");
    }

    /**
     * Under Robolectric the device's Conscrypt stands first among the JVM's security providers,
     * and the JDK's TLS classes (this server's and the app's https client's) fail to set
     * themselves up with it. They set up once, here, with the JDK's own providers.
     */
    private static void setUpJdkTls(SSLContext tls) {
        Provider conscrypt = Security.getProvider("Conscrypt");
        int position = Arrays.asList(Security.getProviders()).indexOf(conscrypt) + 1;
        if (conscrypt != null) {
            Security.removeProvider(conscrypt.getName());
        }
        try {
            tls.createSSLEngine();
        } finally {
            if (conscrypt != null) {
                Security.insertProviderAt(conscrypt, position);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("backend listening on 127.0.0.1:80 and :443");
    }

    private static void serve(HttpExchange exchange, boolean secure) throws IOException {
        HttpHandler raw = rawEndpoints.get(exchange.getRequestURI().getPath());
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (raw == null && host != null) {
            raw = rawEndpoints.get(host.replaceFirst(":\\d+$", ""));
        }
        if (raw != null) {
            raw.handle(exchange);
            return;
        }
        String broken = brokenAnswers.get(exchange.getRequestURI().getPath());
        if (broken != null) {
            System.out.println("backend: " + exchange.getRequestURI().getPath() + " -> broken answer");
            send(exchange, 200, broken.getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        Endpoint endpoint = endpoints.get(exchange.getRequestURI().getPath());
        int status = 200;
        if (!secure) {
            status = 403;
            answer.put("code", 403);
            answer.put("desc", "https only");
        } else if (endpoint == null) {
            status = 404;
            answer.put("code", 404);
            answer.put("desc", "no such api");
        } else {
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
            try {
                Object data;
                synchronized (store) {
                    data = endpoint.handle(new Call(params));
                }
                if (data instanceof byte[]) {
                    // A file: its bytes as they are.
                    System.out.println("backend: " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " -> file");
                    exchange.sendResponseHeaders(200, ((byte[]) data).length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write((byte[]) data);
                    }
                    return;
                }
                answer.put("code", 0);
                answer.put("desc", "ok");
                answer.put("data", data);
            } catch (ApiError error) {
                status = error.code == 404 ? 404 : status;
                answer.put("code", error.code);
                answer.put("desc", error.getMessage());
            }
        }
        System.out.println("backend: " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath()
                + " -> " + answer.get("code"));
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, status, gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(name, value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
