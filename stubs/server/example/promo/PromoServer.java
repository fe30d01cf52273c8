/*
 * Stand-in for the promotion and link server that AdManager and MainActivity.readYoutubeLink read
 * (https://promo.example/... and https://appstudio.example/...). It serves the files of one folder
 * over HTTPS on port 443, each by the file name that ends the request path, and answers 404 for any
 * other. The JVM points both host names at this machine through -Djdk.net.hosts.file=stubs/promo/hosts
 * and trusts the certificate of stubs/promo/server.p12 through -Djavax.net.ssl.trustStore.
 */
package example.promo;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class PromoServer {
    public static final Path HOME = Path.of(System.getProperty("promo.home", "stubs/promo"));

    private final HttpsServer server;

    /** Starts serving the files of folder on 127.0.0.1:443. */
    public PromoServer(Path folder) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        char[] password = "changeit".toCharArray();
        try (InputStream in = new FileInputStream(HOME.resolve("server.p12").toFile())) {
            keys.load(in, password);
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(factory.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Path file = folder.resolve(path.substring(path.lastIndexOf('/') + 1));
            byte[] body = path.endsWith("/") || !Files.isRegularFile(file) ? null : Files.readAllBytes(file);
            exchange.sendResponseHeaders(body == null ? 404 : 200,
                    body == null || exchange.getRequestMethod().equals("HEAD") ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null && !exchange.getRequestMethod().equals("HEAD")) out.write(body);
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        new PromoServer(args.length > 0 ? Path.of(args[0]) : HOME.resolve("files"));
    }
}
