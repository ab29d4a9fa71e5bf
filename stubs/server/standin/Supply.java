// Part of the stand-in for the shop's backend (see StandInServer).
package standin;

import static standin.Core.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Routes of supply askings and quotes, project requirements and replies, inventory, files. */
final class Supply {
    private Supply() {
    }

    static void register(Map<String, Route> r) {
        r.put("system/supplyasking/list", q -> {
            String viewer = q.uid(), state = q.s("state"), owner = q.s("userId");
            List<Map<String, Object>> l = where(t("askings"), a -> (state == null || state.equals(askingState(a)))
                    && (owner == null || owner.equals(str(a, "userId"))) && (!q.b("guarantee") || Boolean.TRUE.equals(a.get("guarantee"))));
            sort(l, q.b("orderByEndTime") ? "endtime" : "createtime", !q.b("orderByEndTime"));
            return page(views(l, a -> askingView(a, viewer)), q);
        });
        r.put("system/supplyasking/insert", q -> {
            Map<String, Object> u = q.user();
            Map<String, Object> in = obj(q.s("supplyasking"));
            List<Map<String, Object>> items = list(q.s("supplyaskingequpments"));
            if (items.isEmpty()) return fail("请添加询价设备");
            int days = intOf(in, "endtimeNum") > 0 ? intOf(in, "endtimeNum") : 3;
            String id = newId("sa");
            Map<String, Object> a = map("id", id, "userId", str(u, "id"), "name", str(in, "name", str(u, "name")),
                    "mobile", str(in, "mobile", str(u, "mobile")), "equipmentName", str(in, "equipmentName", str(items.get(0), "name")),
                    "endtimeNum", days, "createtime", now(), "endtime", at(System.currentTimeMillis() + days * DAY),
                    "state", "nooverdue", "guarantee", false);
            for (Map<String, Object> it : items) {
                if (str(it, "brand") == null || str(it, "model") == null || intOf(it, "number") <= 0) return fail("请填写品牌、型号和数量");
            }
            for (Map<String, Object> it : items) {
                t("askingItems").add(map("id", newId("sae"), "supplyAskingId", id, "name", str(it, "name"), "brand", str(it, "brand"),
                        "model", str(it, "model"), "parameters", str(it, "parameters"), "number", intOf(it, "number"),
                        "ceilingPrice", n(num(it, "ceilingPrice")), "state", "no"));
            }
            t("askings").add(a);
            return ok(askingView(a, str(u, "id")));
        });
        r.put("system/supplyasking/delete", q -> {
            Map<String, Object> a = ownAsking(q);
            t("askings").remove(a);
            t("askingItems").removeIf(x -> a.get("id").equals(x.get("supplyAskingId")));
            t("quotes").removeIf(x -> a.get("id").equals(x.get("supplyAskingId")));
            t("quoteItems").removeIf(x -> a.get("id").equals(x.get("supplyAskingId")));
            return ok(str(a, "id"));
        });
        r.put("system/supplyasking/repush", q -> {
            Map<String, Object> a = ownAsking(q);
            if ("history".equals(askingState(a))) return fail("该询价已中标");
            a.put("endtime", at(System.currentTimeMillis() + Math.max(intOf(a, "endtimeNum"), 1) * DAY));
            return ok(askingView(a, str(a, "userId")));
        });
        r.put("system/supplyaskingequipment/getBySupplyAskingId", q -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> ae : items(q.s("supplyaskingid"))) {
                Map<String, Object> v = without(ae, "supplyAskingId");
                v.put("quoteNumber", quotesOn(ae).size());
                l.add(v);
            }
            return ok(l);
        });
        r.put("system/supplyquote/feachforpush", q -> {
            Map<String, Object> a = byId("askings", q.s("supplyaskingid"));
            if (a == null) return none("询价不存在");
            String viewer = q.uid();
            Map<String, Object> quote = first(t("quotes"), x -> x.get("supplyAskingId").equals(a.get("id")) && str(x, "userId").equals(viewer));
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> ae : items(str(a, "id"))) {
                Map<String, Object> qi = first(quotesOn(ae), x -> str(x, "userId").equals(viewer));
                if (qi != null) {
                    l.add(quoteItemView(qi));
                    continue;
                }
                Map<String, Object> v = without(ae, "supplyAskingId", "state");
                v.putAll(map("price", 0, "createTime", "", "state", "no", "quoteNumber", quotesOn(ae).size(),
                        "isaskingPriceequipmentbid", "yes".equals(str(ae, "state")) ? "yes" : "no"));
                l.add(v);
            }
            return ok(new String[]{quote == null ? "{}" : json(quoteView(quote)), json(l)});
        });
        r.put("system/supplyquote/insertormodify", q -> {
            Map<String, Object> u = q.user();
            Map<String, Object> in = obj(q.s("supplyQuoteVoStr"));
            Map<String, Object> a = byId("askings", str(in, "supplyAskingId"));
            if (a == null) return fail("询价不存在");
            if (!"nooverdue".equals(askingState(a))) return fail("询价已截止");
            if (str(a, "userId").equals(str(u, "id"))) return fail("不能为自己的询价报价");
            List<Map<String, Object>> priced = where(list(q.s("supplyQuoteEquimentVoListStr")), x -> num(x, "price") > 0);
            Map<String, Object> quote = first(t("quotes"), x -> x.get("supplyAskingId").equals(a.get("id")) && str(x, "userId").equals(str(u, "id")));
            if (quote == null && priced.isEmpty()) return fail("请填写报价");
            if (quote == null) {
                quote = map("id", newId("sq"), "supplyAskingId", str(a, "id"), "userId", str(u, "id"), "createTime", now());
                t("quotes").add(quote);
            }
            quote.putAll(map("companyName", str(in, "companyName"), "phone", str(in, "phone"), "linkMan", str(in, "linkMan")));
            for (Map<String, Object> it : priced) {
                Map<String, Object> known = byId("quoteItems", str(it, "id"));
                Map<String, Object> ae = known != null ? byId("askingItems", str(known, "supplyAskingEquipmentId")) : byId("askingItems", str(it, "id"));
                if (ae == null || !a.get("id").equals(ae.get("supplyAskingId")) || "yes".equals(str(ae, "state"))) continue;
                Map<String, Object> qi = first(quotesOn(ae), x -> str(x, "userId").equals(str(u, "id")));
                if (qi == null) {
                    qi = map("id", newId("sqe"), "quoteId", str(quote, "id"), "supplyAskingId", str(a, "id"),
                            "supplyAskingEquipmentId", str(ae, "id"), "userId", str(u, "id"), "createTime", now(), "state", "no");
                    t("quoteItems").add(qi);
                }
                qi.putAll(map("price", n(num(it, "price")), "annotate", str(it, "annotate", ""), "supplyTime", str(it, "supplyTime", "")));
            }
            Misc.news(str(a, "userId"), "quote", "您的询价【" + str(a, "equipmentName") + "】收到" + str(quote, "companyName", "") + "的报价", str(a, "id"));
            return ok(quoteView(quote));
        });
        r.put("system/supplyquote/list", q -> {
            String uid = q.need("userId", "请先登录");
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> x : sort(where(t("quotes"), x -> uid.equals(str(x, "userId"))), "createTime", true)) {
                Map<String, Object> v = quoteView(x);
                if (intOf(v, "quoEquipmentCount") > 0) l.add(v);
            }
            return page(l, q);
        });
        r.put("system/supplyquote/deallist", q -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> qi : where(t("quoteItems"), x -> "yes".equals(str(x, "state")))) {
                Map<String, Object> v = quoteItemView(qi);
                l.add(map("companyName", v.get("company"), "number", v.get("number"), "price", v.get("price")));
            }
            return ok(l);
        });
        r.put("system/supplyquoteequiment/getBySupplyAskingEquipmentId", q -> {
            return ok(views(quotesOn(byId("askingItems", q.s("supplyAskingEquipmentId"))), Supply::quoteItemView));
        });
        r.put("system/supplyquoteequiment/deletebyid", q -> {
            String uid = str(q.user(), "id"), id = q.s("supplyQuoteEquipmentId");
            Map<String, Object> qi = first(t("quoteItems"), x -> str(x, "userId").equals(uid)
                    && (str(x, "id").equals(id) || str(x, "supplyAskingEquipmentId").equals(id)));
            if (qi == null) return fail("报价不存在");
            if ("yes".equals(str(qi, "state"))) return fail("已中标的报价不能删除");
            t("quoteItems").remove(qi);
            int left = where(t("quoteItems"), x -> x.get("quoteId").equals(qi.get("quoteId"))).size();
            if (left == 0) t("quotes").remove(byId("quotes", str(qi, "quoteId")));
            return ok(left);
        });
        r.put("system/supplyquoteequiment/purchase", q -> {
            Map<String, Object> u = q.user();
            List<Map<String, Object>> addrs = Orders.addresses(str(u, "id"));
            if (addrs.isEmpty()) return fail("请先添加收货地址");
            return ok(Orders.inquiry(u, award(q.s("supplyQuoteEquipmentId"), u), addrs.get(0)));
        });
        r.put("system/projectrequirements/list", q -> requirements(q, q.s("userId")));
        r.put("system/projectrequirements/mylist", q -> requirements(q, q.need("userId", "请先登录")));
        r.put("system/projectrequirements/insert", q -> {
            String uid = str(q.user(), "id"), detail = q.need("detailedrequiements", "请填写需求描述");
            int days = q.i("validdays", 0) > 0 ? q.i("validdays", 0) : 1;
            Map<String, Object> pr = map("id", newId("pr"), "userId", uid, "createTime", now(), "state", "no", "expiredState", "",
                    "prrId", "", "guarantee", false, "name", q.need("name", "请填写联系人"), "phone", q.need("phone", "请填写联系电话"),
                    "cityName", q.s("cityname"), "cityId", q.s("cityid"), "validdays", days, "detailedRequirements", detail,
                    "requirement", q.s("requiement"), "picture", q.s("picture"), "complete", at(System.currentTimeMillis() + days * DAY));
            t("requirements").add(pr);
            return ok(str(pr, "id"));
        });
        r.put("system/projectrequirements/bid", q -> {
            Map<String, Object> pr = byId("requirements", q.s("id"));
            if (pr == null || !str(pr, "userId").equals(str(q.user(), "id"))) return fail("需求不存在");
            if ("history".equals(str(pr, "expiredState"))) return fail("该需求已中标");
            Map<String, Object> rp = byId("replies", q.s("prrId"));
            if ("history".equals(q.s("expiredState"))) {
                if (rp == null || !pr.get("id").equals(rp.get("proRequirementsId"))) return fail("回复不存在");
                pr.put("prrId", str(rp, "id"));
                Misc.news(str(rp, "userId"), "demandBid", "恭喜您！您对【" + str(pr, "detailedRequirements") + "】需求的回复已中标", str(pr, "id"));
            }
            pr.put("state", q.s("state") == null ? str(pr, "state") : q.s("state"));
            pr.put("expiredState", q.s("expiredState") == null ? "" : q.s("expiredState"));
            return ok(str(pr, "id"));
        });
        r.put("system/projectrequirementsreply/insert", q -> {
            Map<String, Object> u = q.user();
            Map<String, Object> in = obj(q.s("ProjectRequirementsReplyVostr"));
            Map<String, Object> pr = byId("requirements", str(in, "proRequirementsId"));
            if (pr == null) return fail("需求不存在");
            if (!"nooverdue".equals(expiredState(pr))) return fail("需求已截止");
            if (str(pr, "userId").equals(str(u, "id"))) return fail("不能回复自己的需求");
            if (filled(in, "reply") == null) return fail("请填写回复内容");
            if (first(t("replies"), x -> x.get("proRequirementsId").equals(pr.get("id")) && str(x, "userId").equals(str(u, "id"))) != null) {
                return fail("您已回复过该需求");
            }
            Map<String, Object> rp = map("id", newId("prr"), "proRequirementsId", str(pr, "id"), "userId", str(u, "id"),
                    "reply", str(in, "reply"), "createTime", now());
            t("replies").add(rp);
            Misc.news(str(pr, "userId"), "demandReply", "您的【" + str(pr, "detailedRequirements") + "】需求已有人回复", str(pr, "id"));
            return ok(replyView(rp));
        });
        r.put("system/projectrequirementsreply/getByPrIdAnduid", q -> {
            String uid = str(q.user(), "id");
            Map<String, Object> rp = first(t("replies"), x -> str(x, "proRequirementsId").equals(q.s("prid")) && str(x, "userId").equals(uid));
            return rp == null ? none("您尚未回复") : ok(replyView(rp));
        });
        r.put("system/projectrequirementsreply/list", q -> replies(q, x -> str(x, "proRequirementsId").equals(q.s("proRequirementsId"))));
        r.put("system/requirementsreply/list", q -> {
            String uid = q.need("userId", "请先登录");
            return replies(q, x -> str(x, "userId").equals(uid));
        });
        r.put("system/inventoryrelease/list", q -> {
            String owner = q.s("userId"), exp = q.s("isexpired");
            List<Map<String, Object>> l = where(t("inventories"), x -> (owner == null || owner.equals(str(x, "userId")))
                    && (exp == null || exp.equals(String.valueOf(past(str(x, "validitytime"))))));
            sort(l, "updateTime", true);
            if (q.b("orderByValidityTime") || q.b("orderByValidityTime()")) sort(l, "validitytime", false);
            return page(views(l, Supply::inventoryView), q);
        });
        r.put("system/inventoryrelease/insert", q -> {
            Map<String, Object> u = q.user();
            Map<String, Object> x = obj(q.s("InventoryRelease"));
            if (filled(x, "name") == null || filled(x, "telephone") == null) return fail("请填写名称和联系电话");
            x.put("id", newId("ir"));
            x.put("userId", str(u, "id"));
            x.putIfAbsent("company", str(u, "company"));
            x.putIfAbsent("linkman", str(u, "name"));
            if (str(x, "validitytime", "").length() < 10) x.put("validitytime", at(System.currentTimeMillis() + 30 * DAY));
            x.put("updateTime", now());
            x.remove("isexpired");
            t("inventories").add(x);
            return ok(inventoryView(x));
        });
        r.put("system/inventoryrelease/push", q -> {
            Map<String, Object> x = byId("inventories", q.s("inventoryReleaseId"));
            if (x == null || !str(x, "userId").equals(str(q.user(), "id"))) return fail("库存不存在");
            x.put("validitytime", at(System.currentTimeMillis() + 30 * DAY));
            x.put("updateTime", now());
            return ok(str(x, "id"));
        });
        r.put("system/inventoryrelease/picture_upload", q -> ok(Users.saveFile(q)));
        r.put("system/file/imagedelete", q -> {
            String key = q.need("filepath", "没有文件").replace(FILE_URL, "").replaceAll("^/+", "");
            if (StandInServer.files.remove(key) == null) throw new Refuse("文件不存在");
            return ok("");
        });
        r.put("upload/*", q -> {
            byte[] b = StandInServer.files.get(q.path);
            String type = q.path.endsWith(".png") ? "image/png" : q.path.matches(".*\\.jpe?g$") ? "image/jpeg" : "application/octet-stream";
            return b == null ? new Raw(404, "text/plain", new byte[0]) : new Raw(200, type, b);
        });
    }

    // ---- supply askings and quotes ----

    static String askingState(Map<String, Object> a) {
        return "history".equals(str(a, "state")) ? "history" : past(str(a, "endtime")) ? "overdue" : "nooverdue";
    }

    /** The asking as the viewer sees it: state, flquo (has quotes), flnum ("1" = viewer quoted), offTimeInt. */
    static Map<String, Object> askingView(Map<String, Object> a, String viewer) {
        if (a == null) return null;
        Map<String, Object> v = without(a);
        List<Map<String, Object>> qs = where(t("quoteItems"), x -> a.get("id").equals(x.get("supplyAskingId")));
        v.putAll(map("state", askingState(a), "flquo", !qs.isEmpty(), "flnum", first(qs, x -> str(x, "userId").equals(viewer)) != null ? "1" : "0",
                "offTimeInt", "nooverdue".equals(askingState(a)) ? secondsLeft(str(a, "endtime")) : 0));
        return v;
    }

    /** Marks the quote item awarded (by the asker): item yes, asking item yes, asking history when all items are. */
    static Map<String, Object> award(String quoteItemId, Map<String, Object> user) {
        Map<String, Object> qi = byId("quoteItems", quoteItemId);
        if (qi == null) throw new Refuse("报价不存在");
        Map<String, Object> ae = byId("askingItems", str(qi, "supplyAskingEquipmentId"));
        Map<String, Object> a = byId("askings", str(qi, "supplyAskingId"));
        if (!str(a, "userId").equals(str(user, "id"))) throw new Refuse("只有询价人可以选择中标");
        if ("yes".equals(str(ae, "state"))) throw new Refuse("该设备已中标");
        qi.put("state", "yes");
        ae.put("state", "yes");
        if (first(items(str(a, "id")), x -> !"yes".equals(str(x, "state"))) == null) a.put("state", "history");
        Misc.news(str(qi, "userId"), "bidWinning", "恭喜您！您对【" + str(ae, "name") + "】的报价已中标", str(a, "id"));
        return qi;
    }

    private static Map<String, Object> ownAsking(Req q) {
        Map<String, Object> a = byId("askings", q.s("supplyaskingid"));
        if (a == null || !str(a, "userId").equals(str(q.user(), "id"))) throw new Refuse("询价不存在");
        return a;
    }

    private static List<Map<String, Object>> items(String askingId) {
        return where(t("askingItems"), x -> str(x, "supplyAskingId").equals(askingId));
    }

    private static List<Map<String, Object>> quotesOn(Map<String, Object> ae) {
        return ae == null ? new ArrayList<>() : where(t("quoteItems"), x -> ae.get("id").equals(x.get("supplyAskingEquipmentId")));
    }

    private static Map<String, Object> quoteView(Map<String, Object> quote) {
        Map<String, Object> a = byId("askings", str(quote, "supplyAskingId"));
        List<Map<String, Object>> qis = where(t("quoteItems"), x -> quote.get("id").equals(x.get("quoteId")));
        Map<String, Object> v = without(quote);
        v.putAll(map("supplyAskingName", str(a, "name"), "supplyAskingMoblie", str(a, "mobile"), "quoEquipmentCount", qis.size(),
                "supplyAskingEquipName", str(a, "equipmentName"), "supplyAskingEndtime", str(a, "endtime"),
                "supplyAskingCreatetime", str(a, "createtime")));
        return v;
    }

    private static Map<String, Object> quoteItemView(Map<String, Object> qi) {
        Map<String, Object> ae = byId("askingItems", str(qi, "supplyAskingEquipmentId"));
        Map<String, Object> quote = byId("quotes", str(qi, "quoteId"));
        Map<String, Object> v = map("id", str(qi, "id"), "name", str(ae, "name"), "brand", str(ae, "brand"), "model", str(ae, "model"),
                "parameters", str(ae, "parameters"), "number", intOf(ae, "number"), "ceilingPrice", n(num(ae, "ceilingPrice")),
                "quoteNumber", quotesOn(ae).size(), "isaskingPriceequipmentbid", "yes".equals(str(ae, "state")) ? "yes" : "no",
                "company", str(quote, "companyName"), "linkman", str(quote, "linkMan"), "telephone", str(quote, "phone"));
        v.putAll(without(qi, "id", "quoteId", "supplyAskingId", "supplyAskingEquipmentId", "userId"));
        return v;
    }

    // ---- requirements and replies ----

    static String expiredState(Map<String, Object> pr) {
        return "history".equals(str(pr, "expiredState")) ? "history"
                : "overdue".equals(str(pr, "expiredState")) || past(str(pr, "complete")) ? "overdue" : "nooverdue";
    }

    private static Object requirements(Req q, String owner) {
        String viewer = q.uid(), exp = q.s("expiredstate"), kind = q.s("requirement");
        List<Map<String, Object>> l = where(t("requirements"), x -> (owner == null || owner.equals(str(x, "userId")))
                && (exp == null || exp.equals(expiredState(x))) && (kind == null || kind.equals(str(x, "requirement")))
                && (!q.b("guarantee") || Boolean.TRUE.equals(x.get("guarantee"))));
        return page(views(sort(l, "createTime", true), x -> requirementView(x, viewer)), q);
    }

    private static Map<String, Object> requirementView(Map<String, Object> pr, String viewer) {
        Map<String, Object> v = without(pr);
        v.putAll(map("expiredState", expiredState(pr),
                "flag", first(t("replies"), x -> pr.get("id").equals(x.get("proRequirementsId")) && str(x, "userId").equals(viewer)) != null ? 1 : 0,
                "isSelf", str(pr, "userId").equals(viewer) ? 1 : 0,
                "offTimeInt", "nooverdue".equals(expiredState(pr)) ? secondsLeft(str(pr, "complete")) : 0));
        return v;
    }

    private static Object replies(Req q, java.util.function.Predicate<Map<String, Object>> p) {
        return page(views(sort(where(t("replies"), p), "createTime", true), Supply::replyView), q);
    }

    /** A reply with its author, its requirement's fields as proReq*, and winBidding. */
    private static Map<String, Object> replyView(Map<String, Object> rp) {
        Map<String, Object> v = without(rp);
        Map<String, Object> u = byId("users", str(rp, "userId"));
        Map<String, Object> pr = byId("requirements", str(rp, "proRequirementsId"));
        v.put("replyUserName", str(u, "name"));
        v.put("replyUserPhone", str(u, "mobile"));
        if (pr != null) {
            for (Map.Entry<String, Object> e : requirementView(pr, null).entrySet()) {
                if (!e.getKey().equals("id")) v.put("proReq" + Character.toUpperCase(e.getKey().charAt(0)) + e.getKey().substring(1), e.getValue());
            }
            v.put("winBidding", str(rp, "id").equals(str(pr, "prrId")));
        }
        return v;
    }

    // ---- inventory ----

    private static Map<String, Object> inventoryView(Map<String, Object> x) {
        Map<String, Object> v = without(x);
        v.put("isexpired", String.valueOf(past(str(x, "validitytime"))));
        return v;
    }
}
