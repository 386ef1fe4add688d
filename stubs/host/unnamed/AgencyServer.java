/*
 * Stand-in for the agency's server: answers api_novita.asp on 127.0.0.1 from a JSON data file that
 * it reads at each request ({"token", "intervallo", "avvisi": [{"id", "titolo", "testo"}, ...]}).
 * A notice is newer than the marker `dopo` when its id is larger; `ultimo` is the largest id.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public final class AgencyServer {
    public final Path dataFile;
    public final HttpServer server;

    public AgencyServer(Path dataFile, int port) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api_novita.asp", this::answer);
        server.start();
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        String token = data.get("token").getAsString();
        String bearer = exchange.getRequestHeaders().getFirst("Authorization");
        if (!token.equals(exchange.getRequestHeaders().getFirst("X-Api-Token"))
                && !("Bearer " + token).equals(bearer)) {
            reply(exchange, 401, null);
            return;
        }
        exchange.getResponseHeaders().set("X-Intervallo", data.get("intervallo").getAsString());
        long dopo = 0;
        String query = exchange.getRequestURI().getQuery();
        for (String param : query == null ? new String[0] : query.split("&")) {
            if (param.startsWith("dopo=")) dopo = Long.parseLong(param.substring(5));
        }
        List<JsonObject> newer = new ArrayList<>();
        for (JsonElement notice : data.getAsJsonArray("avvisi")) {
            if (notice.getAsJsonObject().get("id").getAsLong() > dopo) newer.add(notice.getAsJsonObject());
        }
        if (newer.isEmpty()) {
            reply(exchange, 204, null);
            return;
        }
        newer.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        JsonObject body = new JsonObject();
        body.addProperty("ultimo", newer.get(0).get("id").getAsLong());
        body.addProperty("totale", newer.size());
        JsonArray avvisi = new JsonArray();
        newer.forEach(avvisi::add);
        body.add("avvisi", avvisi);
        JsonObject envelope = new JsonObject();
        envelope.add("data", body);
        reply(exchange, 200, new Gson().toJson(envelope));
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, json == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
