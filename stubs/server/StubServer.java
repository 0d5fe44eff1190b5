// Replacement for the config and statistics servers (they can't be had here): one small HTTPS
// server on port 443 for api.example and stats.example, which a hosts file points at this machine.
//   POST /par/fn1          -> the config file it is given ({"a":{"url","vc","configVersion"}})
//   GET  /<path>           -> files/<path> (the notify-image JSON and the encrypted card images)
//   POST /par/et, /par/bdf -> keeps and prints each body (statistics events, crash messages)
// It prints each request: path, body, and the file it answers with.
// Run: java -cp target/classes server.StubServer [dir] (dir holds config.json and files/).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    /** Each statistics POST that arrived: its path, a space, its body. */
    public final List<String> received = new CopyOnWriteArrayList<>();
    private final Path dir;
    private final HttpsServer server;

    public StubServer(Path dir, Path keyStore, char[] password) throws Exception {
        this.dir = dir;
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keyStore.toFile())) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] answer = null;
        if (path.equals("/par/et") || path.equals("/par/bdf")) {
            String entry = path + " " + new String(body, StandardCharsets.UTF_8);
            received.add(entry);
            System.out.println("[stub server] " + entry);
            answer = "{}".getBytes(StandardCharsets.UTF_8);
        } else {
            Path file = path.equals("/par/fn1") ? dir.resolve("config.json") : dir.resolve("files").resolve(path.substring(1)).normalize();
            if (file.startsWith(dir) && Files.isRegularFile(file)) {
                answer = Files.readAllBytes(file);
            }
            System.out.println("[stub server] " + path + (body.length == 0 ? "" : " " + new String(body, StandardCharsets.UTF_8))
                    + " -> " + (answer == null ? "404" : file.getFileName()));
        }
        exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : answer.length);
        if (answer != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        }
        exchange.close();
    }

    public static void main(String[] args) throws Exception {
        Path dir = Paths.get(args.length > 0 ? args[0] : "stubs/server").toAbsolutePath();
        new StubServer(dir, Paths.get(System.getProperty("stub.keystore", "target/tls/stub.p12")), "changeit".toCharArray());
        System.out.println("[stub server] serving " + dir + " on 127.0.0.1:443");
    }
}
