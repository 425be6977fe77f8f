// Stand-in for the app's API server (which can't be had): a small HTTP server on the loopback
// address that answers the 14 endpoints of api.client.ApiService from the data file
// stubs/server/data.json. Point the app at it with -Dzz.api.base_url=<the printed base URL>.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests come as the app sends them after api.client.SignInterceptor: a POST whose body is a
 * JSON object of string values (the form fields plus _version_code, _platform, _ts, _flavor and
 * _sign) and whose URL carries _rts. A form-urlencoded body and URL parameters are read too. The
 * signature is not checked. Every answer is an ApiResult {success, code, message, data}.
 */
public class ApiServer {
    public static final String BASE_PATH = "/api/";

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final DictData data;
    private HttpServer http;
    private ExecutorService executor;

    public ApiServer(DictData data) {
        this.data = data;
    }

    /** Starts a server on the loopback address (port 0 picks a free one); returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        return start(port, null);
    }

    /** As {@link #start(int)}, reading the data file at dataPath (null: the default places). */
    public static synchronized String start(int port, String dataPath) throws IOException {
        ApiServer server = new ApiServer(DictData.load(dataPath));
        return server.listen(port);
    }

    public String listen(int port) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        http.createContext(BASE_PATH, this::handle);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
        return "http://" + loopback.getHostAddress() + ":" + http.getAddress().getPort() + BASE_PATH;
    }

    public void close() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject result;
        int status = 200;
        try {
            String endpoint = exchange.getRequestURI().getPath().substring(BASE_PATH.length());
            if (!"POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                status = 405;
                result = DictData.fail(405, "只支持 POST");
            } else {
                Map<String, String> params = readParams(exchange);
                result = data.answer(endpoint, params);
                if (result == null) {
                    status = 404;
                    result = DictData.fail(404, "没有这个接口: " + endpoint);
                }
            }
        } catch (Exception e) {
            result = DictData.fail(500, "服务器错误: " + e);
        }
        byte[] bytes = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> readParams(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        putForm(params, exchange.getRequestURI().getRawQuery());
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) > 0) {
                buf.write(chunk, 0, n);
            }
            body = buf.toString(StandardCharsets.UTF_8);
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.trim().startsWith("{") || (type != null && type.contains("json"))) {
            if (!body.trim().isEmpty()) {
                JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    JsonElement v = e.getValue();
                    if (v == null || v.isJsonNull()) {
                        continue;
                    }
                    params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else {
            putForm(params, body);
        }
        params.remove("_rts");
        return params;
    }

    private static void putForm(Map<String, String> params, String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Usage: ApiServer [port [data.json]]. Prints the base URL and serves until killed. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String dataPath = args.length > 1 ? args[1] : null;
        ApiServer server = new ApiServer(DictData.load(dataPath));
        String url = server.listen(port);
        System.out.println(url);
        System.out.flush();
        Runtime.getRuntime().addShutdownHook(new Thread(server::close));
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            server.close();
        }
    }
}
