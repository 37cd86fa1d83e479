/*
 * A plain stand-in for the game's REST server (AppInfo.HOST), written for this project.
 * It serves a small data file (game-data.json, next to this class) on this machine's
 * loopback, in the same answer form as the real server, plus a placeholder level image
 * and a short silent WAV for each track. A test may have the next table request answered
 * with a body of its own (answerNextWith), as a server's error object.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class GameServer {

    private static final String PREFIX = "/api.php/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static GameServer shared;

    private final HttpServer server;
    private final Map<String, List<Map<String, String>>> data;
    private final byte[] png;
    private final byte[] wav = silentWav(8000, 1600);
    private final List<String> requests = new ArrayList<>();
    private volatile String nextAnswer;

    /** Starts the one server for this JVM on first call and sets "api.host" to its base URL. */
    public static synchronized GameServer shared() {
        if (shared == null) {
            shared = new GameServer();
            System.setProperty("api.host", shared.base());
        }
        return shared;
    }

    private GameServer() {
        try (InputStream in = resource("game-data.json"); InputStream img = resource("level.png")) {
            data = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<LinkedHashMap<String, List<LinkedHashMap<String, String>>>>() { }.getType());
            png = img.readAllBytes();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "game-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext(PREFIX, this::handle);
        // The dispatcher thread takes its daemon flag from the thread that starts it.
        Thread starter = new Thread(server::start, "game-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** "http://127.0.0.1:<port>/api.php/", ending with a slash. */
    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
    }

    /** The path and query (decoded) of each table request received so far, oldest first. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void clearRequests() {
        synchronized (requests) {
            requests.clear();
        }
    }

    /** Has the next table request answered (200) with this body, such as an error object. */
    public void answerNextWith(String body) {
        nextAnswer = body;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String rest = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : "";
            if (!"GET".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", new byte[0]);
            } else if (rest.startsWith("images/") && rest.endsWith(".png")) {
                send(ex, 200, "image/png", png);
            } else if (rest.startsWith("tracks/") && rest.length() > 7) {
                send(ex, 200, "audio/wav", wav);
            } else {
                String query = ex.getRequestURI().getRawQuery();
                synchronized (requests) {
                    requests.add(path + (query == null ? "" : "?" + decode(query)));
                }
                String next = nextAnswer;
                nextAnswer = null;
                byte[] body = next != null ? next.getBytes(StandardCharsets.UTF_8) : answer(rest, query);
                if (body == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", body);
                }
            }
        } finally {
            ex.close();
        }
    }

    /** The JSON answer for "table[,table...]" and the raw query, or null for an unknown table. */
    private byte[] answer(String tables, String query) {
        if (tables.isEmpty()) {
            return null;
        }
        List<String[]> filters = new ArrayList<>();
        String[] order = null;
        String[] page = null;
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) {
                    continue;
                }
                String key = decode(pair.substring(0, eq));
                String value = decode(pair.substring(eq + 1));
                if (key.equals("filter")) {
                    filters.add(value.split(",", 3));
                } else if (key.equals("order")) {
                    order = value.split(",");
                } else if (key.equals("page")) {
                    page = value.split(",");
                }
            }
        }
        Map<String, List<Map<String, String>>> out = new LinkedHashMap<>();
        for (String table : tables.split(",")) {
            List<Map<String, String>> rows = data.get(table);
            if (rows == null) {
                return null;
            }
            out.put(table, select(rows, filters, order, page));
        }
        return GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
    }

    private List<Map<String, String>> select(List<Map<String, String>> rows, List<String[]> filters,
            String[] order, String[] page) {
        List<Map<String, String>> result = new ArrayList<>();
        for (Map<String, String> row : rows) {
            boolean keep = true;
            for (String[] f : filters) {
                if (f.length == 3 && f[1].equals("eq") && !f[2].equals(row.get(f[0]))) {
                    keep = false;
                }
            }
            if (keep) {
                Map<String, String> copy = new LinkedHashMap<>();
                for (Map.Entry<String, String> e : row.entrySet()) {
                    copy.put(e.getKey(), e.getValue().replace("{base}", base()));
                }
                result.add(copy);
            }
        }
        if (order != null && order.length >= 1) {
            String dir = order.length > 1 ? order[1] : "asc";
            if (dir.equals("rand") || order[0].equals("rand")) {
                Collections.shuffle(result);
            } else {
                String col = order[0];
                Comparator<Map<String, String>> byCol = (a, b) -> compare(a.get(col), b.get(col));
                result.sort(dir.equals("desc") ? byCol.reversed() : byCol);
            }
        }
        if (page != null && page.length >= 1) {
            try {
                int n = Integer.parseInt(page[0].trim());
                int size = page.length > 1 ? Integer.parseInt(page[1].trim()) : 20;
                int from = Math.max(0, Math.min(result.size(), (n - 1) * size));
                int to = Math.max(from, Math.min(result.size(), from + size));
                result = new ArrayList<>(result.subList(from, to));
            } catch (NumberFormatException e) {
                // A malformed page is ignored.
            }
        }
        return result;
    }

    private static int compare(String a, String b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        try {
            return Long.compare(Long.parseLong(a), Long.parseLong(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static InputStream resource(String name) throws IOException {
        InputStream in = GameServer.class.getResourceAsStream(name);
        if (in == null) {
            throw new IOException("missing resource stubs/server/" + name);
        }
        return in;
    }

    /** A mono 8-bit PCM WAV of the given number of silent samples. */
    private static byte[] silentWav(int rate, int samples) {
        byte[] b = new byte[44 + samples];
        putAscii(b, 0, "RIFF");
        putInt(b, 4, 36 + samples);
        putAscii(b, 8, "WAVE");
        putAscii(b, 12, "fmt ");
        putInt(b, 16, 16);          // fmt chunk size
        b[20] = 1;                  // PCM
        b[22] = 1;                  // mono
        putInt(b, 24, rate);        // sample rate
        putInt(b, 28, rate);        // byte rate
        b[32] = 1;                  // block align
        b[34] = 8;                  // bits per sample
        putAscii(b, 36, "data");
        putInt(b, 40, samples);
        for (int i = 44; i < b.length; i++) {
            b[i] = (byte) 0x80;     // silence for unsigned 8-bit
        }
        return b;
    }

    private static void putAscii(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) (v >>> (8 * i));
        }
    }
}
