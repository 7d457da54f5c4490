// Stand-in for the feedback server: POST /feedback (form: type, content, optional base64 image)
// stores the entry in <dataDir>/<n>.json (and the picture as <n>.img); GET /history answers the
// stored entries, newest first, as a JSON array of {time, content, type, from_user, category}.
package feedbackserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Listens only on the loopback address, and both handlers lock on the class, so numbering a new
 * entry and listing the entries never interleave. A new entry takes the first number whose .json
 * file is missing, and history counts down from that same point, so a gap in the numbers hides
 * every entry above it. A feedback request that is not POST gets 405, one with empty content gets
 * 400, and an empty answer is sent with no body.
 */
public class FeedbackServer {
    public static HttpServer start(int port, File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/feedback", exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                answer(exchange, 405, "");
                return;
            }
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
            String content = form.get("content");
            if (content == null || content.isEmpty()) {
                answer(exchange, 400, "");
                return;
            }
            synchronized (FeedbackServer.class) {
                int n = 1;
                while (new File(dataDir, n + ".json").exists()) n++;
                if (form.containsKey("image")) Files.write(new File(dataDir, n + ".img").toPath(), Base64.getDecoder().decode(form.get("image")));
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                String entry = "{\"time\":\"" + time + "\",\"content\":\"" + escape(content) + "\",\"type\":0,\"from_user\":true,\"category\":"
                        + Integer.parseInt(form.getOrDefault("type", "-1")) + "}";
                Files.write(new File(dataDir, n + ".json").toPath(), entry.getBytes(StandardCharsets.UTF_8));
            }
            answer(exchange, 200, "ok");
        });
        server.createContext("/history", exchange -> {
            StringBuilder body = new StringBuilder("[");
            synchronized (FeedbackServer.class) {
                int n = 1;
                while (new File(dataDir, n + ".json").exists()) n++;
                for (int i = n - 1; i > 0; i--) {
                    if (body.length() > 1) body.append(',');
                    body.append(new String(Files.readAllBytes(new File(dataDir, i + ".json").toPath()), StandardCharsets.UTF_8));
                }
            }
            answer(exchange, 200, body.append(']').toString());
        });
        server.start();
        return server;
    }

    static String escape(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') out.append('\\').append(c);
            else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
            else out.append(c);
        }
        return out.toString();
    }

    static void answer(HttpExchange exchange, int code, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
    }
}
