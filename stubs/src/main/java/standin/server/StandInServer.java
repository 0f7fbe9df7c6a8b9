package standin.server;

import com.soltevo.smcore.plugin.contracts.SMResult;
import com.soltevo.smcore.plugin.contracts.SmResponse;
import com.soltevo.spl.common.restclient.XmlRestClient;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the management server, which commands other machines and is not rebuilt here. It
 * answers the client's REST calls on localhost from what earlier requests stored, in memory, for as
 * long as it runs. Its settings file (stubs/server.properties) names its port, its user accounts and
 * the Oracle databases each host reports. Each area of the server is a class of its own that
 * registers the service paths it answers.
 */
public class StandInServer {

    /**
     * Answers one service path: reads the request into its class and returns the response.
     */
    public interface Handler<Q> {
        Object handle(Q request, String user) throws Exception;
    }

    private static final class Route {
        private final Class<?> requestClass;
        private final Handler<Object> handler;
        private final boolean open;

        private Route(Class<?> requestClass, Handler<Object> handler, boolean open) {
            this.requestClass = requestClass;
            this.handler = handler;
            this.open = open;
        }
    }

    private final Properties settings;
    private final Map<String, Route> routes = new HashMap<>();
    // Issued token -> user name.
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    final List<String> requestLog = Collections.synchronizedList(new ArrayList<>());
    final Jobs jobs;
    private HttpServer httpServer;

    final Connection connection;
    final Hosts hosts;
    final Policies policies;
    final Resources resources;
    final Groups groups;
    final Backups backups;
    final Clones clones;
    final Reports reports;

    public StandInServer(Properties settings) {
        this.settings = settings;
        this.jobs = new Jobs(Long.parseLong(setting("job.running.seconds", "2")) * 1000);
        this.connection = new Connection(this);
        this.hosts = new Hosts(this);
        this.policies = new Policies(this);
        this.resources = new Resources(this);
        this.groups = new Groups(this);
        this.backups = new Backups(this);
        this.clones = new Clones(this);
        this.reports = new Reports(this);
    }

    public static void main(String[] args) throws IOException {
        String settingsFile = args.length > 0 ? args[0] : "stubs/server.properties";
        Properties settings = new Properties();
        try (InputStream in = new FileInputStream(settingsFile)) {
            settings.load(in);
        }
        StandInServer server = new StandInServer(settings);
        server.start(Integer.parseInt(server.setting("port", "8146")));
        System.out.println("Stand-in management server listening on http://localhost:" + server.getPort() + " (Ctrl-C stops it)");
    }

    public String setting(String key, String defaultValue) {
        return settings.getProperty(key, defaultValue).trim();
    }

    /**
     * Every setting whose key starts with the prefix, by the rest of the key.
     */
    public Map<String, String> settingsWithPrefix(String prefix) {
        Map<String, String> found = new HashMap<>();
        for (String key : settings.stringPropertyNames()) {
            if (key.startsWith(prefix)) {
                found.put(key.substring(prefix.length()), settings.getProperty(key).trim());
            }
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    <Q> void route(String path, Class<Q> requestClass, Handler<Q> handler) {
        routes.put(path, new Route(requestClass, (Handler<Object>) handler, false));
    }

    /**
     * A path that answers without a token.
     */
    @SuppressWarnings("unchecked")
    <Q> void openRoute(String path, Class<Q> requestClass, Handler<Q> handler) {
        routes.put(path, new Route(requestClass, (Handler<Object>) handler, true));
    }

    public void start(int port) throws IOException {
        httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        httpServer.createContext("/", this::handle);
        httpServer.start();
    }

    public int getPort() {
        return httpServer.getAddress().getPort();
    }

    public void stop() {
        httpServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Route route = routes.get(path);
            String user = tokens.get(String.valueOf(exchange.getRequestHeaders().getFirst(XmlRestClient.TOKEN_HEADER)));
            if ((route == null || !route.open) && user == null) {
                send(exchange, 401, "text/plain", "The session token is missing or not valid: open a connection first.".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (route == null) {
                send(exchange, 404, "text/plain", ("No service at " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            Object request = route.requestClass == null ? null
                    : body.length == 0 ? route.requestClass.getDeclaredConstructor().newInstance()
                    : XmlRestClient.fromXml(new ByteArrayInputStream(body), route.requestClass);
            Object response;
            synchronized (this) {
                response = route.handler.handle(request, user);
            }
            log(user, path, response instanceof SmResponse ? ((SmResponse) response).getJob() : null);
            if (response instanceof byte[]) {
                send(exchange, 200, "application/zip", (byte[]) response);
            } else {
                send(exchange, 200, "application/xml", XmlRestClient.toXml(response));
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e.getMessage() != null ? e.getMessage() : e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void log(String user, String path, com.soltevo.smcore.plugin.contracts.SmJob job) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
        requestLog.add(time + " user=" + user + " path=" + path + (job == null || job.getId() == null ? "" : " job=" + job.getId() + " " + job.getName()));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The response with a result that says it succeeded.
     */
    static <R extends SmResponse> R ok(R response) {
        response.setResult(new SMResult());
        return response;
    }

    /**
     * The response with a result that carries the error code and message.
     */
    static <R extends SmResponse> R error(R response, int errorCode, String message) {
        SMResult result = new SMResult();
        result.setErrorCode(errorCode);
        result.setMessage(message);
        response.setResult(result);
        return response;
    }
}
