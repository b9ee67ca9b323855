/*
 * Binds a free loopback port chosen by the system and lists companies and items sorted by name.
 * Every reply uses status 200 and closes the exchange.
 */
package catalogue;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Stand-in for the catalogue service: serves a folder, each subfolder a company and each file in
 * it an item, as the JSON that Product reads at /products, and the files under /userImage/.
 */
public class CatalogueServer {

    public static HttpServer start(File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/products", exchange -> {
            List<Object> companies = new ArrayList<>();
            for (File company : new TreeSet<>(List.of(folder.listFiles()))) {
                List<Object> items = new ArrayList<>();
                for (String item : new TreeSet<>(List.of(company.list()))) {
                    items.add(Map.of("name", item, "itemImageUrl", company.getName() + "/" + item));
                }
                companies.add(Map.of("name", company.getName(), "items", items));
            }
            send(exchange, new Gson().toJson(Map.of("aaData", companies)).getBytes());
        });
        server.createContext("/userImage/", exchange -> send(exchange,
                Files.readAllBytes(new File(folder, exchange.getRequestURI().getPath().substring(11)).toPath())));
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
