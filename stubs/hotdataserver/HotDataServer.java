// Stand-in for the search page's hot-data server, the resource server (res.example and the other
// example hosts that the res_server preference stands for) and the weather source server: serves
// GET /forecast?location=X from <dataDir>/X.json, GET /hot/<name>.php from <dataDir>/<name>.json,
// and any other GET /<path> from the file <dataDir>/<path> (index.json for a folder).
package hotdataserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;

public class HotDataServer {
    public static HttpServer start(int port, File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String name = path.startsWith("/hot/") ? path.substring(5).replace(".php", "") + ".json" : path.substring(1);
            File file = new File(dataDir, name);
            if (file.isDirectory()) file = new File(file, "index.json");
            send(exchange, file, !name.isEmpty() && !path.contains("..") && file.isFile());
        });
        server.createContext("/forecast", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String location = query != null && query.startsWith("location=")
                    ? URLDecoder.decode(query.substring(9), "UTF-8") : "";
            File file = new File(dataDir, location + ".json");
            send(exchange, file, !location.isEmpty() && !location.contains("/") && file.isFile());
        });
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, File file, boolean found) throws IOException {
        byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
        exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
    }
}
