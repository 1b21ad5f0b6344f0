package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's outside servers (the house-ad server and the background content
 * servers), which can't be had here: one HTTPS server on the JDK alone, on this machine's port
 * 443. A GET of https://host/path answers the file data/host/path of the given folder; a POST
 * (the ad click and event reports) is recorded in {@link #reports} and answered "ok". The host
 * names reach it through the hosts file named by jdk.net.hosts.file; its key is the one in the
 * store named by javax.net.ssl.trustStore, which the client trusts.
 */
public class StubServer {
    /**
     * Each POSTed report as "host/path?form".
     */
    public static final List<String> reports = Collections.synchronizedList(new ArrayList<>());
    public static HttpsServer server;
    public static File dataDir;

    public static synchronized void start(File data) throws Exception {
        dataDir = data.getCanonicalFile();
        if (server != null) {
            return;
        }
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        String address = Files.readAllLines(new File(System.getProperty("jdk.net.hosts.file")).toPath()).stream()
                .filter(line -> !line.startsWith("#") && !line.isBlank()).findFirst().get().split("\\s+")[0];
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(address), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public static void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        byte[] body;
        if ("POST".equals(exchange.getRequestMethod())) {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            reports.add(host + path + "?" + URLDecoder.decode(form, StandardCharsets.UTF_8));
            body = "ok".getBytes(StandardCharsets.UTF_8);
        } else {
            File file = new File(new File(dataDir, host), path).getCanonicalFile();
            if (file.isFile() && file.toPath().startsWith(dataDir.toPath())) {
                body = Files.readAllBytes(file.toPath());
            } else {
                status = 404;
                body = "not found".getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
