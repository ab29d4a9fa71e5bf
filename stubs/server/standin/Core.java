// Part of the stand-in for the shop's backend (see StandInServer).
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Shared core of the stand-in backend: request parsing, the reply envelope {flag,msg,data,page},
 * paging, JSON (gson) and small helpers for the in-memory state (lists of maps).
 */
final class Core {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    static final String FILE_URL = "http://www.shop.example/";

    /** A route: answers one path. Returns a reply made with ok/fail/none/page, or a Raw. */
    interface Route {
        Object handle(Req q) throws Exception;
    }

    /** A refusal: flag 0 with the message (HTTP 400 where the caller reads only the status). */
    static final class Refuse extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refuse(String msg) {
            super(msg);
        }
    }

    /** A reply written as it is (bare JSON, text, files). */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** One request: path, query and form parameters (UTF-8), session cookie. */
    static final class Req {
        final String path;
        final Map<String, String> p = new LinkedHashMap<>();
        String session, setCookie;

        Req(HttpExchange ex) throws Exception {
            String raw = ex.getRequestURI().getRawPath();
            path = URLDecoder.decode(raw, "UTF-8").replaceAll("^/+", "");
            parse(ex.getRequestURI().getRawQuery());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            if (body.length > 0 && (ct == null || ct.contains("x-www-form-urlencoded"))) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
            String cookies = ex.getRequestHeaders().getFirst("Cookie");
            if (cookies != null) {
                for (String c : cookies.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals("JSESSIONID")) session = kv[1];
                }
            }
        }

        private void parse(String s) throws Exception {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                String[] kv = pair.split("=", 2);
                p.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }

        /** The parameter, or null when absent or empty. */
        String s(String k) {
            String v = p.get(k);
            return v == null || v.isEmpty() ? null : v;
        }

        String need(String k, String msg) {
            String v = s(k);
            if (v == null) throw new Refuse(msg);
            return v;
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (Exception e) {
                return def;
            }
        }

        boolean b(String k) {
            return "true".equalsIgnoreCase(s(k));
        }

        /** The caller: `uid` (or the session cookie); a sent `pwd`/`password` must match. */
        Map<String, Object> userOrNull() {
            String id = s("uid");
            if (id == null && session != null) id = StandInServer.sessions.get(session);
            Map<String, Object> u = id == null ? null : byId("users", id);
            if (u == null) return null;
            String pwd = s("pwd") != null ? s("pwd") : s("password");
            if (pwd != null && !pwd.equals(str(u, "password"))) throw new Refuse("密码错误，请重新登录");
            return u;
        }

        Map<String, Object> user() {
            Map<String, Object> u = userOrNull();
            if (u == null) throw new Refuse("请先登录");
            return u;
        }

        String uid() {
            Map<String, Object> u = userOrNull();
            return u == null ? null : str(u, "id");
        }
    }

    // ---- replies ----

    static Map<String, Object> ok(Object data) {
        return map("flag", 1, "msg", "", "data", data);
    }

    static Map<String, Object> fail(String msg) {
        return map("flag", 0, "msg", msg);
    }

    static Map<String, Object> none(String msg) {
        return map("flag", 2, "msg", msg);
    }

    /** A page of the list (page/pageSize from the request, 1-based; isPaging=false gives all). */
    static Map<String, Object> page(List<?> all, Req q) {
        int size = q.i("pageSize", 20);
        if ("false".equals(q.s("isPaging")) || size <= 0) size = Math.max(all.size(), 1);
        int page = Math.max(q.i("page", 1), 1);
        int from = Math.min((page - 1) * size, all.size());
        Map<String, Object> r = ok(new ArrayList<>(all.subList(from, Math.min(from + size, all.size()))));
        r.put("page", map("page", page, "pageCount", (all.size() + size - 1) / size));
        return r;
    }

    static Raw bare(Object o) {
        return new Raw(200, "application/json;charset=UTF-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    static Raw text(String s) {
        return new Raw(200, "text/plain;charset=UTF-8", s.getBytes(StandardCharsets.UTF_8));
    }

    // ---- state helpers ----

    static List<Map<String, Object>> t(String table) {
        return StandInServer.db.computeIfAbsent(table, k -> new ArrayList<>());
    }

    static Map<String, Object> byId(String table, String id) {
        return first(t(table), m -> id != null && id.equals(str(m, "id")));
    }

    static <T> List<T> where(List<T> list, Predicate<T> p) {
        return list.stream().filter(p).collect(Collectors.toList());
    }

    static <T> T first(List<T> list, Predicate<T> p) {
        return list.stream().filter(p).findFirst().orElse(null);
    }

    /** Each record as the app sees it. */
    static List<Object> views(List<Map<String, Object>> list, Function<Map<String, Object>, Object> view) {
        return list.stream().map(view).collect(Collectors.toList());
    }

    /** Sorts in place by a field (text or number), newest/largest first when desc. */
    static List<Map<String, Object>> sort(List<Map<String, Object>> list, String key, boolean desc) {
        Comparator<Map<String, Object>> c = Comparator.comparing(m -> {
            Object v = m.get(key);
            return v instanceof Number ? String.format("%020.4f", ((Number) v).doubleValue()) : String.valueOf(v == null ? "" : v);
        });
        list.sort(desc ? c.reversed() : c);
        return list;
    }

    static String newId(String prefix) {
        return prefix + (++StandInServer.seq);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A copy of the record without the named keys. */
    static Map<String, Object> without(Map<String, Object> m, String... keys) {
        Map<String, Object> r = new LinkedHashMap<>(m);
        for (String k : keys) r.remove(k);
        return r;
    }

    /** Field as text ("12" for whole numbers), or null. */
    static String str(Map<String, ?> m, String k) {
        Object v = m == null ? null : m.get(k);
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return v == null ? null : String.valueOf(v);
    }

    /** Field as trimmed text, or null when missing or blank (for checks of what the app sent). */
    static String filled(Map<String, ?> m, String k) {
        String v = str(m, k);
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    static String str(Map<String, ?> m, String k, String def) {
        String v = str(m, k);
        return v == null ? def : v;
    }

    static double num(Map<String, ?> m, String k) {
        Object v = m == null ? null : m.get(k);
        try {
            return v instanceof Number ? ((Number) v).doubleValue() : Double.parseDouble(String.valueOf(v).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static int intOf(Map<String, ?> m, String k) {
        return (int) num(m, k);
    }

    /** A whole number as a Long, else the double (so 2 is written "2", not "2.0"). */
    static Number n(double d) {
        return d == Math.rint(d) ? (Number) (long) d : (Number) d;
    }

    static boolean has(String hay, String needle) {
        return needle == null || (hay != null && hay.toLowerCase().contains(needle.toLowerCase()));
    }

    static Map<String, Object> obj(String json) {
        Map<String, Object> m = json == null ? null : GSON.fromJson(json, new TypeToken<LinkedHashMap<String, Object>>() {}.getType());
        if (m == null) throw new Refuse("数据格式错误");
        return m;
    }

    static List<Map<String, Object>> list(String json) {
        List<Map<String, Object>> l = json == null ? null : GSON.fromJson(json, new TypeToken<List<LinkedHashMap<String, Object>>>() {}.getType());
        if (l == null) throw new Refuse("数据格式错误");
        return l;
    }

    static String json(Object o) {
        return GSON.toJson(o);
    }

    // ---- time: dates are text yyyy-MM-dd HH:mm:ss ----

    static final long DAY = 24L * 3600 * 1000;

    static String at(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String now() {
        return at(System.currentTimeMillis());
    }

    static long millis(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** Seconds left until the date (offTimeInt), 0 when over. */
    static int secondsLeft(String date) {
        return (int) Math.max(0, (millis(date) - System.currentTimeMillis()) / 1000);
    }

    static boolean past(String date) {
        return millis(date) < System.currentTimeMillis();
    }

    static boolean today(String date) {
        return date != null && date.startsWith(now().substring(0, 10));
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
