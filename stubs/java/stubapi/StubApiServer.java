/*
 * Stand-in for the app's API server, which can't be had here: a small HTTP server on 127.0.0.1
 * (a free port) serving the data files in stubs/api. singleapi answers singleapi.json; openvpn
 * answers {"ovpn_file": [{id, file}]} built from stubs/api/ovpn/*.ovpn, each file encrypted here
 * as the app expects (Base64 of a 16-byte IV followed by AES/CBC/PKCS5 under the app's key).
 */
package stubapi;

import app.ui.ApiUrls;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class StubApiServer {
    /** The key the app's server adapters decrypt with. */
    public static final String KEY = "YOUR_CONFIG_KEY_";
    public final HttpServer server;
    public final Path data;

    public StubApiServer(Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/vpn/api/singleapi", exchange -> answer(exchange,
                new String(Files.readAllBytes(data.resolve("singleapi.json")), StandardCharsets.UTF_8)));
        server.createContext("/vpn/api/openvpn", exchange -> answer(exchange, ovpnFiles()));
        server.start();
    }

    /** Starts a server on stubs/api and points ApiUrls' fields at it. */
    public static StubApiServer start() throws IOException {
        StubApiServer stub = new StubApiServer(Paths.get("stubs", "api"));
        String base = "http://127.0.0.1:" + stub.server.getAddress().getPort();
        ApiUrls.singleApiUrl = base + "/vpn/api/singleapi";
        ApiUrls.openVpnApiUrl = base + "/vpn/api/openvpn";
        ApiUrls.policyUrl = base + "/vpn/policy.html";
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    String ovpnFiles() throws IOException {
        try (Stream<Path> files = Files.list(data.resolve("ovpn"))) {
            JSONArray list = new JSONArray();
            for (Path file : files.sorted().collect(Collectors.toList())) {
                list.put(new JSONObject().put("id", String.valueOf(list.length() + 1))
                        .put("file", encrypt(Files.readAllBytes(file))));
            }
            return new JSONObject().put("ovpn_file", list).toString();
        } catch (JSONException | GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    static String encrypt(byte[] plain) throws GeneralSecurityException {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv));
        byte[] sealed = cipher.doFinal(plain);
        byte[] out = new byte[16 + sealed.length];
        System.arraycopy(iv, 0, out, 0, 16);
        System.arraycopy(sealed, 0, out, 16, sealed.length);
        return Base64.getEncoder().encodeToString(out);
    }

    static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
