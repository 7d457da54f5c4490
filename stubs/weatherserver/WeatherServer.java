// Stand-in for the weather source server: serves GET /forecast?location=X from <dataDir>/X.json.
package weatherserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;

public class WeatherServer {
    public static HttpServer start(int port, File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/forecast", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String location = query != null && query.startsWith("location=")
                    ? URLDecoder.decode(query.substring(9), "UTF-8") : "";
            File file = new File(dataDir, location + ".json");
            boolean found = !location.isEmpty() && !location.contains("/") && file.isFile();
            byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
    }
}
