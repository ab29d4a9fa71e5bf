// Part of the stand-in for the shop's backend (see StandInServer).
package standin;

import static standin.Core.*;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Routes of the user area: log-in, register, reset, log-out, info, portrait, userExt, SMS gateway, city lists. */
final class Users {
    private Users() {
    }

    static void register(Map<String, Route> r) {
        r.put("system/user/login", q -> {
            Map<String, Object> u = byLogin(q.s("loginName"));
            if (u == null || !str(u, "password").equals(q.s("password"))) return fail("用户名或密码错误");
            return logIn(q, u);
        });
        r.put("system/user/personRegist", q -> regist(q, "个人用户", null));
        r.put("system/user/companyRegist", q -> regist(q, "企业用户", q.s("name")));
        r.put("system/user/resetPwd", q -> {
            Map<String, Object> u = byLogin(q.s("loginName"));
            if (u == null) return fail("该手机号尚未注册");
            u.put("password", q.need("password", "请输入密码"));
            return logIn(q, u);
        });
        r.put("system/user/login-out", q -> {
            if (q.session != null) StandInServer.sessions.remove(q.session);
            q.setCookie = "JSESSIONID=; Path=/; Max-Age=0";
            return ok("");
        });
        r.put("system/user/info", q -> {
            Map<String, Object> u = byId("users", q.s("id"));
            return u == null ? fail("用户不存在") : ok(vo(u));
        });
        r.put("system/user/portrait_update", q -> {
            Map<String, Object> u = byId("users", q.s("id"));
            if (u == null) return fail("用户不存在");
            String url = saveFile(q);
            u.put("portrait", url);
            return ok(url);
        });
        r.put("system/userExt/info", q -> {
            Map<String, Object> u = q.user();
            Map<String, Object> e = ext(u);
            return ok(new String[]{json(e), json(map("reason", str(u, "rejectReason", "")))});
        });
        r.put("system/userExt/modify", q -> {
            Map<String, Object> u = q.user();
            Map<String, Object> e = obj(q.need("extStr", "没有资料"));
            e.put("id", str(u, "id"));
            ext(u).putAll(e);
            u.put("auditState", "auditing");
            return ok(null);
        });
        // SMS gateway: the app makes the code; the gateway records each text per mobile.
        Route sms = q -> {
            if (q.s("mobile") == null) return bare(map("status", "false"));
            StandInServer.smsOutbox.put(q.s("mobile"), q.p.get("smscode"));
            return bare(map("status", "true"));
        };
        r.put("smsverification/getSmsMessage.htm", sms);
        r.put("smsverification/getSmsMessage2.htm", sms);
        // City lists: "code|name,code|name".
        r.put("data/list3/*", q -> {
            String key = q.path.replaceAll(".*/city(\\d*)\\.xml$", "$1");
            List<List<Object>> list = cities().get(key.isEmpty() ? "provinces" : key);
            if (list == null || key.equals(q.path)) return new Raw(404, "text/plain", new byte[0]);
            List<String> parts = new ArrayList<>();
            for (List<Object> c : list) parts.add(c.get(0) + "|" + c.get(1));
            return text(String.join(",", parts));
        });
    }

    /** The user as the app's UserVo (no password). */
    static Map<String, Object> vo(Map<String, Object> u) {
        Map<String, Object> v = without(u, "password", "ext", "rejectReason", "company");
        v.put("belongUser", map("name", str(u, "company", "")));
        return v;
    }

    static Map<String, Object> byLogin(String login) {
        return login == null ? null : first(t("users"), u -> login.equals(str(u, "loginName")));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> ext(Map<String, Object> u) {
        return (Map<String, Object>) u.computeIfAbsent("ext", k -> map("id", str(u, "id")));
    }

    /** Stores base64 `bufferstr` as `fileName` under upload/ and gives its URL. */
    static String saveFile(Req q) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(q.need("bufferstr", "没有文件内容"));
        } catch (IllegalArgumentException e) {
            throw new Refuse("文件内容错误");
        }
        if (bytes.length == 0) throw new Refuse("没有文件内容");
        String name = "upload/" + newId("f") + "_" + (q.s("fileName") == null ? "file" : q.s("fileName")).replaceAll("[^\\w.-]", "_");
        StandInServer.files.put(name, bytes);
        return FILE_URL + name;
    }

    private static Object logIn(Req q, Map<String, Object> u) {
        String token = UUID.randomUUID().toString();
        StandInServer.sessions.put(token, str(u, "id"));
        q.setCookie = "JSESSIONID=" + token + "; Path=/";
        return ok(vo(u));
    }

    private static Object regist(Req q, String role, String company) {
        String mobile = q.need("loginName", "请输入手机号");
        if (byLogin(mobile) != null) return fail("该手机号已注册");
        Map<String, Object> u = map("id", newId("u"), "loginName", mobile, "mobile", mobile,
                "password", q.need("password", "请输入密码"), "name", q.need("name", "请输入姓名"), "roleNames", role,
                "company", company == null ? "" : company, "engineerid", "", "auditState", "notaudit",
                "province", q.s("provinceStr"), "city", q.s("cityStr"));
        t("users").add(u);
        return logIn(q, u);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, List<List<Object>>> cities() {
        return (Map<String, List<List<Object>>>) StandInServer.seed.get("cities");
    }
}
