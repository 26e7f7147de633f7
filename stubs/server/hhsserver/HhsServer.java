/*
 * Stand-in for the app's backend (not part of the app): a small HTTP server on this machine,
 * state in memory, for tests and local runs.
 */
package hhsserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.*;
import java.util.*;
import java.util.List;
import java.util.concurrent.*;

public class HhsServer {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    private static final String CODE_CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final String[] PROFILE_FIELDS =
            {"name", "position", "company", "weChat", "email", "address", "remark"};
    private static final String[] CONTACT_FIELDS =
            {"name", "tel", "position", "company", "wechat", "email", "address", "remark"};
    private static final String PIC_PATH = "/hhsapp/pic/";
    private static final int MAX_SMS = 5, MAX_FAILURES = 5;

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final PrintStream log;
    private final HttpServer server;
    private ExecutorService executor;

    // All state below is guarded by synchronized (this).
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, Map<String, String>> profiles = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> imageCodes = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Integer> smsCounts = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private final Map<String, Integer> failures = new HashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    private final Map<String, List<Map<String, String>>> contacts = new HashMap<>();

    /** A parsed request: text parameters, uploaded "pic" files, and the Host header. */
    private static final class Req {
        final Map<String, String> params = new HashMap<>();
        final List<byte[]> pics = new ArrayList<>();
        String host;

        /** The trimmed parameter, or null when it is absent or empty. */
        String get(String name) {
            String v = params.get(name);
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }
    }

    public HhsServer(int port, PrintStream log) {
        this.log = log;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
    }

    public void start() {
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
    }

    public void stop() {
        server.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8188;
        HhsServer s = new HhsServer(port, System.out);
        s.start();
        System.out.println("listening on http://127.0.0.1:" + s.getPort());
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] picture = null;
            String json = null;
            if (path.startsWith(PIC_PATH)) {
                synchronized (this) {
                    picture = pictures.get(path.substring(PIC_PATH.length()));
                }
            } else if (path.startsWith("/hhsapp/")) {
                Req req = parse(ex);
                synchronized (this) {
                    Map<String, Object> reply = dispatch(path.substring("/hhsapp/".length()), req);
                    json = reply == null ? null : gson.toJson(reply);
                }
            }
            if (picture != null) {
                send(ex, 200, pictureType(picture), picture);
            } else if (json != null) {
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            send(ex, 400, "text/plain", new byte[0]);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    private static String pictureType(byte[] d) {
        if (d.length >= 2 && (d[0] & 0xFF) == 0xFF && (d[1] & 0xFF) == 0xD8) return "image/jpeg";
        if (d.length >= 4 && (d[0] & 0xFF) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') return "image/png";
        return "application/octet-stream";
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.host = ex.getRequestHeaders().getFirst("Host");
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(chunk)) > 0; ) buf.write(chunk, 0, n);
        byte[] body = buf.toByteArray();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            parseMultipart(body, attribute(type, "boundary"), req);
        } else if (body.length > 0) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                req.params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return req;
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        if (boundary == null) throw new IllegalArgumentException("no multipart boundary");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;  // skip the CRLF after the delimiter
            if (start > body.length || (body[start - 2] == '-' && body[start - 1] == '-')) break;
            int headerEnd = indexOf(body, headEnd, start);
            int dataEnd = headerEnd < 0 ? -1 : indexOf(body, next, headerEnd + 4);
            if (dataEnd < 0) break;
            String name = attribute(new String(body, start, headerEnd - start, StandardCharsets.UTF_8), "name");
            byte[] data = Arrays.copyOfRange(body, headerEnd + 4, dataEnd);
            if ("pic".equals(name)) {
                req.pics.add(data);
            } else if (name != null) {
                req.params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = dataEnd + 2;
        }
    }

    /** The (unquoted) value of key=value in a header such as Content-Type or Content-Disposition, or null. */
    private static String attribute(String header, String key) {
        for (String p : header.split("[;\r\n]")) {
            p = p.trim();
            if (p.toLowerCase().startsWith(key + "=")) {
                String v = p.substring(key.length() + 1);
                return v.length() > 1 && v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- Endpoints ----

    private static Map<String, Object> reply(int status, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("msg", msg);
        m.put("returnData", data);
        return m;
    }

    private static Map<String, Object> missing() {
        return reply(200, "missing parameter");
    }

    private static Map<String, Object> reply(int status, String msg) {
        return reply(status, msg, null);
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    private Map<String, Object> dispatch(String endpoint, Req r) throws Exception {
        String phone = r.get("phone");
        String password = r.get("password");
        String sid = r.get("sessionId");
        String user = sid == null ? null : sessions.get(sid);
        switch (endpoint) {
            case "imageCode": {
                String logoId = UUID.randomUUID().toString();
                StringBuilder text = new StringBuilder();
                for (int i = 0; i < 4; i++) text.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
                imageCodes.put(logoId, text.toString());
                log.println("IMAGE CODE " + logoId + " " + text);
                log.flush();
                Map<String, Object> data = map("logoId", logoId);
                data.put("picData", Base64.getEncoder().encodeToString(drawCode(text.toString())));
                return reply(100, "ok", data);
            }
            case "sendCode": {
                String type = r.get("type");
                String logoId = r.get("logoId");
                String imageCode = r.get("imageCode");
                if (phone == null || type == null || logoId == null || imageCode == null) return missing();
                String text = imageCodes.get(logoId);
                if (text == null) return reply(304, "image code expired");
                if (!text.equalsIgnoreCase(imageCode)) return reply(300, "wrong image code");
                if ("01".equals(type) && passwords.containsKey(phone)) return reply(301, "phone already registered");
                if ("02".equals(type) && !passwords.containsKey(phone)) return reply(303, "phone not registered");
                int sent = smsCounts.containsKey(phone) ? smsCounts.get(phone) : 0;
                if (sent >= MAX_SMS) return reply(302, "too many codes sent");
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                smsCounts.put(phone, sent + 1);
                log.println("SMS CODE " + phone + " " + code);
                log.flush();
                return reply(100, "code sent");
            }
            case "checkSms": {
                String code = r.get("smsCode");
                if (phone == null || code == null) return missing();
                if (!code.equals(smsCodes.get(phone))) return reply(300, "wrong sms code");
                verified.add(phone);
                return reply(100, "verified");
            }
            case "register": {
                if (phone == null || password == null) return missing();
                if (!verified.contains(phone) || passwords.containsKey(phone)) return reply(300, "not allowed");
                passwords.put(phone, password);
                profiles.put(phone, new HashMap<String, String>());
                contacts.put(phone, new ArrayList<Map<String, String>>());
                verified.remove(phone);
                return reply(100, "registered", openSession(phone));
            }
            case "login": {
                if (phone == null || password == null) return missing();
                if (!passwords.containsKey(phone)) return reply(301, "no such user");
                int failed = failures.containsKey(phone) ? failures.get(phone) : 0;
                if (failed >= MAX_FAILURES) return reply(302, "too many wrong passwords");
                if (!passwords.get(phone).equals(password)) {
                    failures.put(phone, failed + 1);
                    return reply(300, "wrong password");
                }
                failures.remove(phone);
                return reply(100, "logged in", openSession(phone));
            }
            case "setNewPW": {
                if (password == null || sid == null) return missing();
                if (user == null) return reply(300, "invalid session");
                passwords.put(user, password);
                return reply(100, "password changed");
            }
            case "remakePw": {
                if (phone == null || password == null) return missing();
                if (!verified.contains(phone) || !passwords.containsKey(phone)) return reply(300, "not allowed");
                passwords.put(phone, password);
                verified.remove(phone);
                return reply(100, "password reset");
            }
            case "verifyOldPassword": {
                if (password == null || sid == null) return missing();
                if (user == null || !passwords.get(user).equals(password)) return reply(300, "wrong password");
                return reply(100, "password correct");
            }
            case "getUserDetail": {
                if (sid == null) return missing();
                if (user == null) return reply(500, "invalid session");
                Map<String, Object> result = new LinkedHashMap<>();
                for (String f : PROFILE_FIELDS) result.put(f, profiles.get(user).get(f));
                result.put("picture", profiles.get(user).get("picture"));
                return reply(100, "ok", map("result", result));
            }
            case "updateUserMessage": {
                if (sid == null) return missing();
                if (user == null) return reply(300, "invalid session");
                for (String f : PROFILE_FIELDS) if (r.get(f) != null) profiles.get(user).put(f, r.get(f));
                return reply(100, "updated");
            }
            case "uploadPhoto": {
                if (sid == null) return missing();
                if (user == null) return reply(500, "invalid session");
                if (r.pics.isEmpty() || r.pics.get(0).length == 0) return reply(201, "no picture");
                String url = storePicture(r.pics.get(0), r.host);
                profiles.get(user).put("picture", url);
                return reply(100, "uploaded", url);
            }
            case "showLinkman": {
                if (sid == null) return missing();
                if (user == null) return reply(300, "invalid session");
                return reply(100, "ok", map("result", contacts.get(user)));
            }
            case "addLinkman": {
                String name = r.get("name");
                if (sid == null || name == null) return missing();
                if (user == null) return reply(300, "invalid session");
                String tel = r.get("tel");
                for (Map<String, String> c : contacts.get(user)) {
                    if (name.equals(c.get("name")) && eq(tel, c.get("tel"))) return reply(301, "contact exists");
                }
                Map<String, String> c = new LinkedHashMap<>();
                c.put("linkmanId", UUID.randomUUID().toString());
                for (String f : CONTACT_FIELDS) c.put(f, r.get(f));
                c.put("picturePath", storedUrl(r.get("picture")));
                contacts.get(user).add(c);
                return reply(100, "contact added", map("linkmanId", c.get("linkmanId")));
            }
            case "editLinkman": {
                String id = r.get("linkmanId");
                if (sid == null || id == null) return missing();
                Map<String, String> c = user == null ? null : findContact(user, id);
                if (c == null) return reply(300, "invalid session or no such contact");
                for (String f : CONTACT_FIELDS) if (r.get(f) != null) c.put(f, r.get(f));
                if (r.get("picture") != null) c.put("picturePath", storedUrl(r.get("picture")));
                return reply(100, "contact updated");
            }
            case "deleteLinkman": {
                String id = r.get("linkmanId");
                if (sid == null || id == null) return missing();
                Map<String, String> c = user == null ? null : findContact(user, id);
                if (c == null) return reply(301, "invalid session or no such contact");
                contacts.get(user).remove(c);
                return reply(100, "contact deleted");
            }
            case "logout": {
                if (user == null) return reply(101, "not logged in");
                sessions.remove(sid);
                return reply(100, "logged out");
            }
            case "recognition": {
                if (sid == null) return missing();
                if (user == null) return reply(500, "invalid session");
                List<Object> results = new ArrayList<>();
                for (byte[] pic : r.pics) {
                    if (pic.length == 0) continue;
                    String url = storePicture(pic, r.host);
                    String id = pictureId(url);
                    List<Map<String, String>> matches = new ArrayList<>();
                    for (Map<String, String> c : contacts.get(user)) {
                        if (id.equals(pictureId(c.get("picturePath")))) matches.add(c);
                    }
                    Map<String, Object> one = map("linkman", matches);
                    one.put("picData", url);
                    results.add(one);
                }
                if (results.isEmpty()) return reply(201, "no picture");
                return reply(100, "ok", map("result", results));
            }
            default:
                return null;
        }
    }

    // ---- Helpers ----

    private Map<String, Object> openSession(String phone) {
        String sid = UUID.randomUUID().toString();
        sessions.put(sid, phone);
        Map<String, Object> data = map("sessionId", sid);
        data.put("phone", phone);
        return data;
    }

    private Map<String, String> findContact(String user, String linkmanId) {
        for (Map<String, String> c : contacts.get(user)) {
            if (linkmanId.equals(c.get("linkmanId"))) return c;
        }
        return null;
    }

    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** The id of a stored picture that this URL points to, or null. */
    private String pictureId(String url) {
        if (url == null || !url.contains(PIC_PATH)) return null;
        String id = url.substring(url.lastIndexOf(PIC_PATH) + PIC_PATH.length());
        return pictures.containsKey(id) ? id : null;
    }

    /** The URL itself when it points to a stored picture, else null. */
    private String storedUrl(String url) {
        return pictureId(url) == null ? null : url;
    }

    private String storePicture(byte[] data, String host) throws NoSuchAlgorithmException {
        StringBuilder id = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) id.append(String.format("%02x", b & 0xFF));
        pictures.put(id.toString(), data);
        return "http://" + (host != null ? host : "127.0.0.1:" + getPort()) + PIC_PATH + id;
    }

    private byte[] drawCode(String text) throws IOException {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(new Color(235, 240, 245));
        g.fillRect(0, 0, 100, 40);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        for (int i = 0; i < text.length(); i++) {
            g.setColor(new Color(random.nextInt(80), random.nextInt(80), random.nextInt(80)));
            g.drawString(String.valueOf(text.charAt(i)), 8 + i * 22, 29 + random.nextInt(5) - 2);
        }
        for (int i = 0; i < 5; i++) {
            g.setColor(new Color(120 + random.nextInt(80), 120 + random.nextInt(80), 120 + random.nextInt(80)));
            g.drawLine(random.nextInt(100), random.nextInt(40), random.nextInt(100), random.nextInt(40));
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
