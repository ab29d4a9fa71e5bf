// Part of the stand-in for the shop's backend (see StandInServer).
package standin;

import static standin.Core.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Routes of messages, statistics, engineers and documents, cms, app version, feedback. */
final class Misc {
    private static final String[] TYPES = {"quote", "bidWinning", "demandReply", "demandBid", "engineerAbout"};
    private static final String[] TYPE_NAMES = {"报价信息", "中标信息", "需求回复", "需求中标", "工程师相关"};

    private Misc() {
    }

    static void register(Map<String, Route> r) {
        r.put("system/sysusernews/list", q -> {
            String to = q.need("receiveId", "请先登录");
            List<Map<String, Object>> l = where(t("news"), x -> to.equals(str(x, "receiveId"))
                    && (q.s("type") == null || q.s("type").equals(str(x, "type")))
                    && (q.s("state") == null || q.s("state").equals(str(x, "state"))));
            return page(sort(l, "createTime", true), q);
        });
        r.put("system/sysusernews/alllist", q -> {
            String to = str(q.user(), "id");
            List<Object> l = new ArrayList<>();
            for (String type : TYPES) {
                List<Map<String, Object>> mine = sort(where(t("news"), x -> to.equals(str(x, "receiveId")) && type.equals(str(x, "type"))), "createTime", true);
                Map<String, Object> last = mine.isEmpty() ? null : mine.get(0);
                l.add(map("type", type, "count", where(mine, x -> "no".equals(str(x, "state"))).size(),
                        "date", last == null ? "" : str(last, "createTime"), "content", last == null ? "" : str(last, "content")));
            }
            return ok(l);
        });
        r.put("system/sysusernews/messagenum", q -> {
            String to = str(q.user(), "id");
            return ok(where(t("news"), x -> to.equals(str(x, "receiveId")) && "no".equals(str(x, "state"))).size());
        });
        r.put("system/sysusernews/updateSysUserNews", q -> {
            Map<String, Object> x = byId("news", q.s("id"));
            if (x == null) return fail("消息不存在");
            x.put("state", q.s("state") == null ? "yes" : q.s("state"));
            return ok(str(x, "id"));
        });
        r.put("system/datastatistics/data", q -> {
            Map<String, Object> v = map();
            String[][] kinds = {{"supplyAsking", "askings", "createtime"}, {"projectRequirements", "requirements", "createTime"},
                    {"inventoryRelease", "inventories", "updateTime"}};
            for (String[] k : kinds) {
                v.put(k[0] + "Count", String.valueOf(t(k[1]).size()));
                v.put("t" + k[0] + "Count", String.valueOf(where(t(k[1]), x -> today(str(x, k[2]))).size()));
            }
            return ok(v);
        });
        r.put("system/engineer/list", q -> {
            List<Map<String, Object>> l = where(t("engineers"), e -> has(str(e, "servicearea"), q.s("servicearea"))
                    && (q.s("costrange") == null || q.s("costrange").equals(str(e, "costrange")))
                    && has(str(e, "serviceFirstLevels"), q.s("serviceFirstLevels")));
            if (!"false".equals(q.s("orderByAppointment"))) sort(l, "appointment", true);
            return page(views(l, Misc::engineer), q);
        });
        r.put("system/engineer/selectById", q -> {
            Map<String, Object> e = byId("engineers", q.s("engineerid"));
            if (e == null) return none("工程师不存在");
            e.put("allvisit", intOf(e, "allvisit") + 1);
            return ok(engineer(e));
        });
        r.put("system/engineerdoc/list", q -> {
            List<Map<String, Object>> l = where(t("docs"), d -> (q.s("categoryname") == null || q.s("categoryname").equals(str(d, "categoryname")))
                    && (q.s("industryname") == null || (";" + str(d, "industryname", "") + ";").contains(";" + q.s("industryname") + ";")));
            if (!"false".equals(q.s("orderByUpdateDateTime"))) sort(l, "updatetime", true);
            return page(views(l, Misc::doc), q);
        });
        r.put("system/engineerdoc/selectById", q -> {
            Map<String, Object> d = byId("docs", q.s("id"));
            if (d == null) return none("文档不存在");
            d.put("browsenumber", intOf(d, "browsenumber") + 1);
            return ok(doc(d));
        });
        r.put("system/engineerdoc/selectByEngineerId", q -> ok(views(where(t("docs"), d -> str(d, "engineerid").equals(q.s("engineerid"))), Misc::doc)));
        r.put("system/engineerappointment/insert", q -> {
            Map<String, Object> u = q.user();
            Map<String, Object> e = byId("engineers", q.s("engineerid"));
            if (e == null) throw new Refuse("工程师不存在");
            if (q.s("info") == null) throw new Refuse("请填写预约内容");
            t("appointments").add(map("id", newId("ea"), "userId", str(u, "id"), "engineerid", str(e, "id"), "info", q.s("info")));
            e.put("appointment", intOf(e, "appointment") + 1);
            news(str(e, "userId"), "engineerAbout", str(u, "name") + "预约了您：" + q.s("info"), str(e, "id"));
            return ok("");
        });
        r.put("system/cms/channels", q -> page(where(t("channels"), c -> q.s("channelCode") == null || q.s("channelCode").equals(str(c, "channelCode"))), q));
        r.put("system/cms/getChannelByid", q -> {
            Map<String, Object> c = byId("channels", q.s("id"));
            return c == null ? none("栏目不存在") : ok(c);
        });
        r.put("android/info/version", q -> ok(StandInServer.seed.get("version")));
        r.put("system/userfeedbackinfo/insertuserfeedbackinfo", q -> {
            Map<String, Object> f = obj(q.s("userFeedbackInfoStr"));
            if (filled(f, "context") == null) return fail("请填写反馈内容");
            f.put("id", newId("fb"));
            f.put("userId", q.uid());
            t("feedbacks").add(f);
            return ok(f);
        });
    }

    /** A message to a user, created by the event it tells of. */
    static void news(String to, String type, String content, String releaseId) {
        if (to == null || to.isEmpty()) return;
        int i = java.util.Arrays.asList(TYPES).indexOf(type);
        String time = now();
        t("news").add(map("id", newId("n"), "releaseId", releaseId, "receiveId", to, "createTime", time, "datestr", time,
                "state", "no", "content", content, "type", type, "typename", TYPE_NAMES[i]));
    }

    private static Map<String, Object> engineer(Map<String, Object> e) {
        Map<String, Object> v = without(e, "userId");
        v.put("doccount", String.valueOf(where(t("docs"), d -> str(e, "id").equals(str(d, "engineerid"))).size()));
        return v;
    }

    private static Map<String, Object> doc(Map<String, Object> d) {
        Map<String, Object> v = without(d);
        v.put("engineerName", str(byId("engineers", str(d, "engineerid")), "name"));
        return v;
    }
}
