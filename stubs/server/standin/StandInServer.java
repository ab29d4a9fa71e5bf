// Stand-in for the shop's REST backend and the outside services the app names (SMS, city lists, logistics).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * The stand-in backend: one in-process HTTP server on port 80 that answers every host the app
 * names (api.shop.example, www.shop.example, www.lanveto.com.cn, www.weather.com.cn,
 * www.mall-portal.example). State lives in memory, seeded from stubs/server/seed.json.
 * Routes are in Users, Catalog, Orders, Supply and Misc.
 */
public final class StandInServer {
    static Map<String, List<Map<String, Object>>> db;
    static Map<String, Object> seed;
    static final Map<String, String> sessions = new HashMap<>();
    static final Map<String, String> smsOutbox = new HashMap<>();
    static final Map<String, byte[]> files = new HashMap<>();
    static long seq;

    private static final Map<String, Core.Route> ROUTES = new HashMap<>();
    /** Paths whose callers read only the HTTP status: a refusal there is HTTP 400. */
    private static final Set<String> STATUS_ONLY = new HashSet<>(Arrays.asList(
            "system/supplyasking/insert", "system/supplyasking/delete", "system/supplyasking/repush",
            "system/supplyquoteequiment/purchase", "system/supplyquote/insertormodify",
            "system/projectrequirementsreply/insert", "system/engineerappointment/insert",
            "system/file/imagedelete", "system/sysuseraddress/updateSysUserAddress",
            "system/inventoryrelease/picture_upload"));
    private static HttpServer server;

    static {
        Users.register(ROUTES);
        Catalog.register(ROUTES);
        Orders.register(ROUTES);
        Supply.register(ROUTES);
        Misc.register(ROUTES);
    }

    private StandInServer() {
    }

    public static synchronized void start() {
        // Robolectric loads this class once for each sandbox, and test classes of two sandboxes may alternate:
        // the server that another loader started last gives way.
        Object earlier = System.getProperties().get("standin.server");
        if (server != null && server == earlier) return;
        if (db == null) reset();
        if (earlier instanceof HttpServer) ((HttpServer) earlier).stop(0);
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("api.shop.example"), 80), 0);
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server cannot bind port 80 of api.shop.example", e);
        }
        server.createContext("/", StandInServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread th = new Thread(r, "stand-in-server");
            th.setDaemon(true);
            return th;
        }));
        server.start();
        System.getProperties().put("standin.server", server);
    }

    /** State back to the seed (catalogue, users, orders... from stubs/server/seed.json). */
    @SuppressWarnings("unchecked")
    public static synchronized void reset() {
        String text;
        try {
            text = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("stubs/server/seed.json not found from " + Paths.get("").toAbsolutePath(), e);
        }
        seed = (Map<String, Object>) resolveDates(Core.GSON.fromJson(text, LinkedHashMap.class));
        db = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : seed.entrySet()) {
            if (e.getValue() instanceof List) db.put(e.getKey(), (List<Map<String, Object>>) e.getValue());
        }
        sessions.clear();
        smsOutbox.clear();
        files.clear();
        seq = 1000;
        // Every file the seed names under www.shop.example/upload/ is served: a small solid PNG.
        Matcher m = Pattern.compile(Pattern.quote(Core.FILE_URL) + "(upload/[\\w.-]+)").matcher(text);
        while (m.find()) files.put(m.group(1), m.group(1).endsWith(".png") ? png(m.group(1).hashCode()) : ("stand-in file " + m.group(1)).getBytes());
    }

    /** The last text sent to this mobile through the SMS gateway, or null. */
    public static synchronized String lastSms(String mobile) {
        return smsOutbox.get(mobile);
    }

    /** A copy of the records of a table (e.g. "orders", "carts", "askings"), for tests to check what the app stored. */
    public static synchronized List<Map<String, Object>> records(String table) {
        List<Map<String, Object>> copy = new java.util.ArrayList<>();
        for (Map<String, Object> m : Core.t(table)) copy.add(new LinkedHashMap<>(m));
        return copy;
    }

    /** "@now", "@+3d", "@-2h", "@+30m" in the seed become dates relative to the reset time. */
    @SuppressWarnings("unchecked")
    private static Object resolveDates(Object o) {
        if (o instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) e.setValue(resolveDates(e.getValue()));
        } else if (o instanceof List) {
            List<Object> l = (List<Object>) o;
            for (int i = 0; i < l.size(); i++) l.set(i, resolveDates(l.get(i)));
        } else if (o instanceof String && ((String) o).matches("@now|@[+-]\\d+[dhm]")) {
            String s = (String) o;
            long unit = s.endsWith("d") ? Core.DAY : s.endsWith("h") ? 3600_000L : 60_000L;
            long off = s.equals("@now") ? 0 : Long.parseLong(s.substring(1, s.length() - 1).replace("+", "")) * unit;
            return Core.at(System.currentTimeMillis() + off);
        }
        return o;
    }

    private static byte[] png(int seed) {
        try {
            BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            Color c = new Color(0x404040 | (seed & 0xBFBFBF));
            for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, c.getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void handle(HttpExchange ex) {
        try {
            Core.Req q = new Core.Req(ex);
            Object out;
            Core.Raw raw;
            int status = 200;
            synchronized (StandInServer.class) {
                Core.Route r = ROUTES.get(q.path);
                if (r == null) r = ROUTES.get(q.path.replaceFirst("[^/]*$", "*"));
                try {
                    out = r == null ? Core.fail("no such path: " + q.path) : r.handle(q);
                    if (r == null) status = 404;
                } catch (Core.Refuse e) {
                    out = Core.fail(e.getMessage());
                    if (STATUS_ONLY.contains(q.path)) status = 400;
                }
                raw = out instanceof Core.Raw ? (Core.Raw) out : Core.bare(out);
            }
            if (q.setCookie != null) ex.getResponseHeaders().add("Set-Cookie", q.setCookie);
            send(ex, status == 200 ? raw.status : status, raw.type, raw.body);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
