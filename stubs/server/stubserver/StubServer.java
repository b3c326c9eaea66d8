/*
 * Stand-in for the app's backend server, which cannot be had.
 * StubServer: the HTTP side on the JDK's com.sun.net.httpserver, bound to 127.0.0.1. It parses
 * form posts and multipart uploads, serves uploaded files and the HTML pages, and hands every API
 * call to Api under one lock around the state; under sns/ it also answers as WeChat's OAuth host
 * (WxOAuth), for the app's setting souvenirhouse.wxhost. Start it alone with
 *   java -cp <classes>:gson-2.8.9.jar stubserver.StubServer [port]
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

/**
 * `start` makes a fresh upload directory for the run, binds the `HttpServer`, and sets `api.base`
 * from the port actually bound before serving, so URLs built by `Api` point back here even when
 * port 0 picked a free port. `handle` decodes the path, stripping leading slashes and keeping "+"
 * literal. It collects query parameters and the form or multipart body into one map, so a body
 * value replaces a query value of the same name. GET is routed by prefix (sns/, then files/, then
 * the pages), and POST goes to `Api.call` or `Api.upload`. Calls into `Api` run synchronized on
 * the api object, which `lastCode` also locks, so the eight pool threads reach that state one at a
 * time, while `WxOAuth` has its own lock. An unknown endpoint gives 404 and an exception gives a
 * 500 JSON body, and the exchange is closed in every case. `stop` deletes the upload directory
 * deepest entries first.
 */
public final class StubServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Api api;
    private final WxOAuth wx = new WxOAuth();

    private StubServer(HttpServer http, ExecutorService pool, Api api) {
        this.http = http;
        this.pool = pool;
        this.api = api;
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) with fresh state from the seed file. */
    public static StubServer start(int port) throws IOException {
        Path root = Paths.get(System.getProperty("java.io.tmpdir"), "stubserver-files");
        Files.createDirectories(root);
        Api api = new Api(Db.load(), Files.createTempDirectory(root, "run"));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        StubServer s = new StubServer(http, pool, api);
        api.base = s.baseUrl();
        http.createContext("/", s::handle);
        http.setExecutor(pool);
        http.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Stops the server and deletes this run's uploaded files. */
    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try (Stream<Path> files = Files.walk(api.uploadDir)) {
            files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        } catch (IOException ignored) {
            // nothing left to clean
        }
    }

    /** The last SMS code issued for this phone (there is no SMS host), or null. */
    public String lastCode(String phone) {
        synchronized (api) {
            return api.lastCode(phone);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = start(port);
        System.out.println("stub server listening on " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            path = URLDecoder.decode(path.replaceAll("^/+", "").replace("+", "%2B"), "UTF-8");
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String method = ex.getRequestMethod().toUpperCase();
            if (method.equals("GET")) {
                if (path.startsWith("sns/")) {
                    String json;
                    synchronized (wx) {
                        json = wx.call(path, params);
                    }
                    if (json == null) send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                    else send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (path.startsWith("files/")) {
                    byte[] file;
                    synchronized (api) {
                        file = api.file(path.substring(6));
                    }
                    if (file == null) send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                    else send(ex, 200, Pages.mime(path, file), file);
                    return;
                }
                String html;
                synchronized (api) {
                    html = Pages.page(api, path);
                }
                if (html == null) send(ex, 404, "text/html; charset=utf-8", Pages.wrap("未找到", "<p>页面不存在</p>").getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (!method.equals("POST")) {
                send(ex, 405, "text/plain; charset=utf-8", "method not allowed".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type;
            String json;
            if (type.toLowerCase().startsWith("multipart/")) {
                List<Api.Upload> files = new ArrayList<>();
                parseMultipart(body, type, params, files);
                synchronized (api) {
                    json = api.upload(path, params, files);
                }
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
                synchronized (api) {
                    json = api.call(path, params);
                }
            }
            if (json == null) {
                send(ex, 404, "application/json; charset=utf-8",
                        "{\"resultCode\":404,\"message\":\"no such endpoint\",\"code\":404,\"msg\":\"no such endpoint\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            String msg = "服务器错误: " + e;
            send(ex, 500, "application/json; charset=utf-8",
                    ("{\"resultCode\":500,\"message\":" + Api.GSON.toJson(msg) + "}").getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    /** A small multipart/form-data parser: text parts go to fields, parts with a filename to files. */
    static void parseMultipart(byte[] body, String type, Map<String, String> fields, List<Api.Upload> files) {
        String boundary = null;
        for (String p : type.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd >= 0 && headEnd < end) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                String name = null, filename = null, ctype = "";
                for (String line : head.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        name = attr(line, "name");
                        filename = attr(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        ctype = line.substring(13).trim();
                    }
                }
                byte[] content = new byte[end - headEnd - 4];
                System.arraycopy(body, headEnd + 4, content, 0, content.length);
                if (filename != null) files.add(new Api.Upload(name == null ? "" : name, filename, ctype, content));
                else if (name != null) fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String header, String key) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) {
                String v = p.substring(key.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
