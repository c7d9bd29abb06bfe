// Replacement of the app's server (AppConfig.baseUrl), which can't be had here. It speaks what
// ApiClient sends: POST tail/v1/init and tail/v1/feedback with query sign, key, ver, ab and body
// n=<url-encoded Base64 of the DES-encrypted JSON>; it refuses a sign other than
// md5(n + key + AppConfig.appKey as it stood at the server's start) and answers Base64
// DES-encrypted JSON. init announces the version it is started with and the file it serves at
// download/<name>; feedback records each content.
// Alone: java -cp target/classes:<android-all jar> server.TailServer PORT VERSION FILE
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.valrebex.supertools.AppConfig;
import com.valrebex.supertools.util.Md5Helper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class TailServer {
    /** The DES secret that CryptoHelper holds. */
    static final String SECRET = "valrebex";

    private final HttpServer http;
    private final String newVersion;
    private final File updateFile;
    private final String appKey = AppConfig.appKey;
    /** The content of each feedback received, in order. */
    public final List<String> feedback = Collections.synchronizedList(new ArrayList<String>());

    public TailServer(int port, String newVersion, File updateFile) throws IOException {
        this.newVersion = newVersion;
        this.updateFile = updateFile;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/tail/v1/", this::api);
        http.createContext("/download/", this::download);
        http.start();
    }

    /** The base url to give AppConfig.baseUrl. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public String downloadUrl() {
        return url() + "download/" + updateFile.getName();
    }

    public void stop() {
        http.stop(0);
    }

    private void api(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
            String n = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("n");
            if (!"POST".equals(exchange.getRequestMethod()) || n == null
                    || !Md5Helper.md5(n + query.get("key") + appKey).equals(query.get("sign"))) {
                send(exchange, 403, new byte[0]);
                return;
            }
            JSONObject request = new JSONObject(des(Cipher.DECRYPT_MODE, n));
            JSONObject answer = new JSONObject().put("error", 0);
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith("/init")) {
                answer.put("data", new JSONObject().put("version", new JSONObject().put("error", 0)
                        .put("newVersion", newVersion).put("Versioninfo", "新版本 " + newVersion)
                        .put("downloadUrl", downloadUrl())));
            } else if (path.endsWith("/feedback")) {
                feedback.add(request.getString("content"));
            } else {
                send(exchange, 404, new byte[0]);
                return;
            }
            send(exchange, 200, des(Cipher.ENCRYPT_MODE, answer.toString()).getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException | JSONException | IllegalArgumentException e) {
            send(exchange, 400, new byte[0]);
        }
    }

    private void download(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().equals("/download/" + updateFile.getName())) {
            send(exchange, 200, Files.readAllBytes(updateFile.toPath()));
        } else {
            send(exchange, 404, new byte[0]);
        }
    }

    /** Base64 of the encrypted text, or the text of the decrypted Base64. */
    static String des(int mode, String text) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(SECRET.getBytes(StandardCharsets.UTF_8))));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> values = new HashMap<>();
        if (form != null) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(pair.substring(0, eq),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        TailServer server = new TailServer(Integer.parseInt(args[0]), args[1], new File(args[2]));
        System.out.println("serving " + server.url() + " version " + args[1] + " file " + server.downloadUrl());
    }
}
