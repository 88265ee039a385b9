// Stand-in for the app's own server (ApiService's placeholder base URL, https://api.example). It
// answers each endpoint that app.api.ApiService calls: config and lists come from the JSON files in
// stubs/server/data, posted bodies (feedback, error URLs, FCM tokens, push shows, payments) are
// appended to <data>/posted/<name>.jsonl and served back by GET /posted/<name>, payment checks
// answer unpaid. /shell/dinit serves the ad config (ad_config.json), /dbid stores the posted
// request and answers with ad_dbid.json; the signature headers of /shell/dinit are kept as posted/dinit. Run: java -cp target/classes appserver.AppServer [port] [dataDir]; the app reaches
// it when the system property config.ApiConfig.PROPERTY ("app.api.baseUrl") names its URL.
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.concurrent.atomic.AtomicLong;

public final class AppServer {
    private final HttpServer server;
    private final Path data;
    private final AtomicLong nextUserId = new AtomicLong(1000);

    public AppServer(int port, Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public AppServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** Base URL for the app's setting, e.g. http://127.0.0.1:40123/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** What was posted to an endpoint so far, one JSON body a line. */
    public String posted(String name) throws IOException {
        Path file = data.resolve("posted").resolve(name + ".jsonl");
        return Files.exists(file) ? Files.readString(file) : "";
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String reply;
        switch (path) {
            case "/api-v1/main/enter":
                long uid = nextUserId.getAndIncrement();
                reply = ok("{\"access_token\":\"token-" + uid + "\",\"app_user\":{\"id\":" + uid + ",\"account_type\":0}}");
                break;
            case "/api-v1/system/overallConfig":
                reply = ok(file("overall_config.json"));
                break;
            case "/api-v1/system/videoBlackList/fetch":
                reply = ok(file("video_black_list.json"));
                break;
            case "/api-v1/system/shortcutBookmark/fetch":
                reply = ok(file("shortcut_bookmarks.json"));
                break;
            case "/api-v1/payment/getPayGoods":
                reply = ok(file("pay_goods.json"));
                break;
            case "/api-v1/pushSuggest/edgingVideo":
                reply = ok("{\"data\":" + file("edging_video.json") + "}");
                break;
            case "/api-v1/payment/checkUserPower":
                // No purchase is ever verified here: user_power.json says unpaid (only a test's own call replaces it).
                reply = ok(file("user_power.json"));
                break;
            case "/api-v1/payment/verifyGooglePay":
                store("payment", body);
                reply = "{\"code\":1,\"data\":{\"result\":\"unpaid\"}}";
                break;
            case "/api-v1/verify/fcmToken":
                store("fcmToken", body);
                reply = ok("{\"result\":\"ok\"}");
                break;
            case "/api-v1/appUser/submit/errorUrl":
                store("errorUrl", body);
                reply = ok(body.isEmpty() ? "{}" : body);
                break;
            case "/api-v1/appUser/feedback":
                store("feedback", body);
                reply = ok("{}");
                break;
            case "/api-v1/appUser/submit/pushShow":
                store("pushShow", body);
                reply = ok("{}");
                break;
            case "/shell/dinit":
                // The ad config: units and their network lines (AdConfigResponse, unwrapped). The
                // request's signature headers are kept, as the server checks them.
                store("dinit", "{\"sign\":\"" + ex.getRequestHeaders().getFirst("sign") + "\",\"nonce\":\"" + ex.getRequestHeaders().getFirst("nonce")
                        + "\",\"timestamp\":\"" + ex.getRequestHeaders().getFirst("timestamp") + "\",\"bundle\":\"" + ex.getRequestHeaders().getFirst("x-request-bundle") + "\"}");
                reply = file("ad_config.json");
                break;
            case "/dbid":
                store("dbid", body);
                reply = file("ad_dbid.json");
                break;
            default:
                if (path.startsWith("/posted/")) {
                    send(ex, 200, posted(path.substring("/posted/".length())));
                } else {
                    send(ex, 404, "{\"code\":404}");
                }
                return;
        }
        send(ex, 200, reply);
    }

    private static String ok(String data) {
        return "{\"code\":0,\"data\":" + data + "}";
    }

    private String file(String name) throws IOException {
        return Files.readString(data.resolve(name)).trim();
    }

    private synchronized void store(String name, String body) throws IOException {
        Path dir = Files.createDirectories(data.resolve("posted"));
        Files.writeString(dir.resolve(name + ".jsonl"), body.replace('\n', ' ') + "\n", StandardCharsets.UTF_8,
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    private static void send(HttpExchange ex, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        AppServer server = new AppServer(port, data).start();
        System.out.println("App server stand-in on " + server.baseUrl() + " (data " + data.toAbsolutePath() + ")");
    }
}
