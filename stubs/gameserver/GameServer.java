/*
 * Stand-in for the game server, which can't be had here. It listens where ipForApp in
 * src/main/assets/TriviaAppConfiguration.properties points, reads its data from the plain files
 * beside this one (app.properties, ads.properties, questions.tsv, games.tsv and the logo images),
 * keeps the posted scores in memory, and answers the paths the app calls. Run it from the project
 * directory; see the README.
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;

public class GameServer {
    private static final Path DATA = Paths.get("stubs", "gameserver");
    private static final Path APP_CONFIG = Paths.get("src", "main", "assets", "TriviaAppConfiguration.properties");

    private final String subjectName;
    private final Properties app;
    private final Properties ads;
    private final List<JSONObject> leaders = new ArrayList<>();

    private GameServer(String subjectName) throws IOException {
        this.subjectName = subjectName;
        this.app = load(DATA.resolve("app.properties"));
        this.ads = load(DATA.resolve("ads.properties"));
    }

    /** Starts the server on the host and port of ipForApp; stop it with stop(0). */
    public static HttpServer start() throws IOException {
        Properties config = load(APP_CONFIG);
        URI base = URI.create(config.getProperty("ipForApp"));
        GameServer gameServer = new GameServer(config.getProperty("subjectName"));
        HttpServer server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        server.createContext("/trivia/", gameServer::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start();
        System.out.println("Game server stand-in listening on " + server.getAddress());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String account = app.getProperty("accountId");
        try {
            if (path.startsWith("/trivia/AppURLByAppName")) {
                send(exchange, 200, subjectName.equals(rest(path, "/trivia/AppURLByAppName")) ? appSettings() : new JSONArray());
            } else if (path.startsWith("/trivia/AOLSettingsByAppId/")) {
                send(exchange, 200, account.equals(rest(path, "/trivia/AOLSettingsByAppId/")) ? adSettings() : new JSONArray());
            } else if (path.startsWith("/trivia/QuestionListByAppName")) {
                send(exchange, 200, subjectName.equals(rest(path, "/trivia/QuestionListByAppName")) ? questions() : new JSONArray());
            } else if (path.equals("/trivia/Leaders/") && exchange.getRequestMethod().equals("POST")) {
                send(exchange, 200, storeScore(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            } else if (path.startsWith("/trivia/userDetails" + subjectName + "/")) {
                send(exchange, 200, rankedScores(rest(path, "/trivia/userDetails" + subjectName + "/")));
            } else if (path.startsWith("/trivia/AppListByAccountId/")) {
                send(exchange, 200, account.equals(rest(path, "/trivia/AppListByAccountId/")) ? games() : new JSONArray());
            } else {
                send(exchange, 404, new JSONObject().put("error", "no such path: " + path));
            }
        } catch (JSONException e) {
            send(exchange, 400, JSONObject.quote(e.getMessage()));
        }
    }

    private JSONArray appSettings() throws IOException, JSONException {
        JSONObject settings = new JSONObject();
        for (String key : app.stringPropertyNames()) {
            settings.put(key, app.getProperty(key));
        }
        String logo = base64(app.getProperty("logoFile"));
        settings.remove("logoFile");
        settings.put("logoImage", logo);
        settings.put("contentEncode", logo);
        return new JSONArray().put(settings);
    }

    private JSONArray adSettings() throws JSONException {
        JSONObject settings = new JSONObject();
        for (String key : ads.stringPropertyNames()) {
            settings.put(key, ads.getProperty(key));
        }
        return new JSONArray().put(settings);
    }

    private JSONArray questions() throws IOException, JSONException {
        JSONArray list = new JSONArray();
        for (String[] row : rows("questions.tsv")) {
            list.put(new JSONObject().put("question", row[0]).put("answer", row[1])
                    .put("opta", row[2]).put("optb", row[3]).put("optc", row[4]));
        }
        return list;
    }

    private JSONArray games() throws IOException, JSONException {
        JSONArray list = new JSONArray();
        for (String[] row : rows("games.tsv")) {
            list.put(new JSONObject().put("logoImage", base64(row[0])).put("accountName", row[1])
                    .put("playStoreLink", row[2]).put("description", row[3]));
        }
        return list;
    }

    private JSONObject storeScore(String body) throws JSONException {
        JSONObject posted = new JSONObject(body);
        JSONObject score = new JSONObject()
                .put("quizType", posted.getString("quizType"))
                .put("userName", posted.getString("userName"))
                .put("countCorrectAnw", posted.getString("countCorrectAnw"))
                .put("countWrongAnw", posted.getString("countWrongAnw"))
                .put("accuracy", posted.getInt("accuracy"))
                .put("timerequired", posted.getLong("timerequired"))
                .put("accountId", posted.getJSONObject("account").getString("accountId"));
        leaders.add(score);
        return score;
    }

    /** That quiz type's scores, more correct answers first, then less time first, each with its rank. */
    private JSONArray rankedScores(String quizType) throws JSONException {
        List<JSONObject> scores = new ArrayList<>();
        for (JSONObject score : leaders) {
            if (score.getString("quizType").equals(quizType)) {
                scores.add(score);
            }
        }
        scores.sort(Comparator.comparingDouble((JSONObject s) -> -s.optDouble("countCorrectAnw"))
                .thenComparingLong(s -> s.optLong("timerequired")));
        JSONArray ranked = new JSONArray();
        for (int i = 0; i < scores.size(); i++) {
            JSONObject score = scores.get(i);
            ranked.put(new JSONObject().put("rank", i + 1)
                    .put("userName", score.get("userName"))
                    .put("countCorrectAnw", score.get("countCorrectAnw"))
                    .put("countWrongAnw", score.get("countWrongAnw"))
                    .put("timerequired", score.get("timerequired"))
                    .put("quizType", quizType)
                    .put("accuracy", score.get("accuracy")));
        }
        return ranked;
    }

    private static String rest(String path, String prefix) {
        return path.substring(prefix.length());
    }

    private static String base64(String imageFile) throws IOException {
        return Base64.getEncoder().encodeToString(Files.readAllBytes(DATA.resolve(imageFile)));
    }

    /** The data file's lines split at tabs, blank lines and lines starting with # left out. */
    private static List<String[]> rows(String file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(DATA.resolve(file), StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                rows.add(line.split("\t"));
            }
        }
        return rows;
    }

    private static Properties load(Path file) throws IOException {
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            properties.load(reader);
        }
        return properties;
    }

    private static void send(HttpExchange exchange, int status, Object json) throws IOException {
        byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
