// Part of the stand-in for the shop's backend (see StandInServer).
package standin;

import static standin.Core.*;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Routes of cart, orders, remittance, addresses, order inquiries and logistics. */
final class Orders {
    private Orders() {
    }

    @SuppressWarnings("unchecked")
    static void register(Map<String, Route> r) {
        r.put("system/shopcart/searchNumber", q -> ok(cart(q.user()).size()));
        r.put("system/shopcart/selectByUid", q -> ok(views(cart(q.user()), c -> enrich(new LinkedHashMap<>(c)))));
        r.put("system/shopcart/insert", q -> {
            Map<String, Object> u = q.user();
            addLine(u, q.s("equid"), q.i("num", 0), map("model", q.s("model"), "pricetype", q.s("pricetype"),
                    "price", q.s("price"), "attrprice", q.s("attrprice"), "attrIds", q.s("attrids")));
            return ok(cart(u).size());
        });
        r.put("system/shopcart/insertmatrix", q -> {
            Map<String, Object> u = q.user();
            for (Map<String, Object> c : list(q.s("shopcartVos"))) {
                addLine(u, str(c, "equid"), intOf(c, "num"), map("model", str(c, "model"), "pricetype", str(c, "pricetype")));
            }
            return ok(cart(u).size());
        });
        r.put("system/shopcart/modifyShopcartNum", q -> {
            Map<String, Object> c = byId("carts", q.s("id"));
            if (c == null) return fail("购物车中没有该商品");
            if (q.i("num", 0) <= 0) return fail("数量错误");
            c.put("num", q.i("num", 0));
            return ok(true);
        });
        r.put("system/shopcart/deleteShopcartById", q -> t("carts").remove(byId("carts", q.s("id"))) ? ok(true) : fail("购物车中没有该商品"));
        r.put("system/shopcart/close", q -> {
            Map<String, Object> u = q.user();
            return ok(new String[]{json(views(list(q.s("shopcartliststr")), Orders::enrich)), json(addresses(str(u, "id")))});
        });
        r.put("system/orderdetails/insert", q -> {
            Map<String, Object> u = q.user();
            Map<String, Object> addr = address(q.s("addressStr"));
            List<Map<String, Object>> lines = list(q.s("shopcartlistStr"));
            if (lines.isEmpty()) return fail("没有商品");
            List<Object> goods = new ArrayList<>();
            double sum = 0;
            int count = 0;
            for (Map<String, Object> c : lines) {
                Map<String, Object> p = enrich(c);
                Map<String, Object> pv = (Map<String, Object>) p.get("productVo");
                if (pv == null) return fail("商品不存在");
                double unit = unitPrice(p, u);
                sum += unit * intOf(c, "num");
                count += intOf(c, "num");
                goods.add(map("goodsImg", str(pv, "imgFilePath"), "name", str(pv, "brand") + " " + str(pv, "model"),
                        "typename", str(pv, "typeName"), "price", n(unit), "number", intOf(c, "num")));
            }
            for (Map<String, Object> c : lines) t("carts").remove(byId("carts", str(c, "id")));
            double postage = sum < 2000 ? 50 : 0;
            Map<String, Object> o = map("id", newId("o"), "userId", str(u, "id"), "orderNumber", orderNumber(),
                    "orderType", "wait_payment", "paymentType", q.s("paymentType"), "totalPrice", n(sum + postage),
                    "postage", n(postage), "totalNumber", count, "orderCommodityVo", json(goods), "createTime", now());
            o.putAll(addr);
            t("orders").add(o);
            return ok(o);
        });
        r.put("system/orderdetails/list", q -> {
            String uid = str(q.user(), "id");
            List<Map<String, Object>> l = where(t("orders"), o -> uid.equals(str(o, "userId"))
                    && (q.s("orderType") == null || q.s("orderType").equals(str(o, "orderType"))));
            return page(sort(l, "createTime", true), q);
        });
        r.put("system/orderdetails/modifyorderType", q -> {
            Map<String, Object> o = mine("orders", "orderNumber", q.s("orderNumber"), q.user());
            o.put("orderType", q.need("orderType", "没有订单状态"));
            return ok(1);
        });
        r.put("system/orderdetails/deletebyid", q -> {
            t("orders").remove(mine("orders", "id", q.s("orderid"), q.user()));
            return ok(q.s("orderid"));
        });
        r.put("system/remittance/fetchbeforeinsert", q -> {
            Map<String, Object> u = q.user();
            List<String> numbers = new ArrayList<>();
            for (String id : q.need("idArr", "没有订单").split(",")) {
                if (remitted(id)) return fail("订单已提交汇款信息，请等待审核");
                numbers.add(str(mine("orders", "id", id, u), "orderNumber"));
            }
            return ok(map("projectid", q.s("idArr"), "projectname", String.join(",", numbers)));
        });
        r.put("system/remittance/insert", q -> {
            Map<String, Object> m = obj(q.s("remittanceStr"));
            if (str(m, "paynumber") == null || str(m, "projectid") == null) return fail("请填写汇款信息");
            for (String id : str(m, "projectid").split(",")) {
                if (remitted(id)) return fail("订单已提交汇款信息，请等待审核");
            }
            m.put("id", newId("r"));
            m.put("userId", str(q.user(), "id"));
            t("remittances").add(m);
            return ok(m);
        });
        r.put("system/sysuseraddress/saveorupdate", q -> {
            String uid = str(q.user(), "id");
            Map<String, Object> in = obj(q.s("sysuseraddressstr"));
            if (filled(in, "contact_person") == null || filled(in, "phone_number") == null || filled(in, "address") == null) {
                return fail("请填写联系人、电话和地址");
            }
            Map<String, Object> a = str(in, "id") == null ? null : mine("addresses", "id", str(in, "id"), uid);
            if (a == null) {
                a = map("id", newId("a"), "defaultAddress", addresses(uid).isEmpty() ? "yes" : "no");
                t("addresses").add(a);
            }
            in.remove("id");
            in.remove("defaultAddress");
            a.putAll(in);
            a.put("user_id", uid);
            return ok(a);
        });
        r.put("system/sysuseraddress/delete", q -> {
            String uid = str(q.user(), "id");
            Map<String, Object> a = mine("addresses", "id", str(obj(q.s("sysuseraddressstr")), "id"), uid);
            t("addresses").remove(a);
            List<Map<String, Object>> rest = addresses(uid);
            if ("yes".equals(str(a, "defaultAddress")) && !rest.isEmpty()) rest.get(0).put("defaultAddress", "yes");
            return ok(a);
        });
        r.put("system/sysuseraddress/list", q -> page(addresses(q.need("userId", "请先登录")), q));
        r.put("system/sysuseraddress/updateSysUserAddress", q -> {
            String uid = q.need("userId", "请先登录");
            mine("addresses", "id", q.s("id"), uid);
            for (Map<String, Object> a : addresses(uid)) a.put("defaultAddress", a.get("id").equals(q.s("id")) ? "yes" : "no");
            return ok(q.s("id"));
        });
        r.put("system/orderInquiry/insert", q -> {
            Map<String, Object> u = q.user();
            Map<String, Object> addr = address(q.s("address"));
            List<Map<String, Object>> items = list(q.s("quoteEquipment"));
            if (items.isEmpty()) return fail("没有报价");
            Map<String, Object> first = null;
            for (Map<String, Object> it : items) {
                Map<String, Object> o = inquiry(u, Supply.award(str(it, "id"), u), addr);
                if (first == null) first = o;
            }
            return ok(first);
        });
        r.put("system/orderInquiry/list", q -> {
            String uid = q.need("userId", "请先登录");
            List<Map<String, Object>> l = sort(where(t("orderInquiries"), o -> uid.equals(str(o, "userId"))
                    && (q.s("orderType") == null || q.s("orderType").equals(str(o, "state")))), "createDate", true);
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (Map<String, Object> o : l) {
                Map<String, Object> g = groups.computeIfAbsent(str(o, "askingId"), id -> map("id", id,
                        "orderInquiryVoList", new ArrayList<>(), "supplyAskingVo", Supply.askingView(byId("askings", id), uid)));
                ((List<Object>) g.get("orderInquiryVoList")).add(o);
            }
            return page(new ArrayList<>(groups.values()), q);
        });
        r.put("system/orderInquiry/modifystate", q -> {
            mine("orderInquiries", "orderNumber", q.s("orderNumber"), q.user()).put("state", q.need("state", "没有状态"));
            return ok(1);
        });
        r.put("system/orderInquiry/deletebyid", q -> {
            t("orderInquiries").remove(mine("orderInquiries", "id", q.s("orderid"), q.user()));
            return ok(q.s("orderid"));
        });
        r.put("logistics/inquiryLogistics.htm", q -> {
            Map<String, Object> l = first(t("logistics"), x -> str(x, "number", "").equals(q.s("logisticsNumber")));
            return bare(map("shipperCode", q.s("logisticsName"), "traces", l == null ? new ArrayList<>() : l.get("traces")));
        });
    }

    /** Whether a remittance already names the order. */
    private static boolean remitted(String orderId) {
        return first(t("remittances"), m -> ("," + str(m, "projectid") + ",").contains("," + orderId + ",")) != null;
    }

    /** A new order inquiry for an awarded quote item. */
    static Map<String, Object> inquiry(Map<String, Object> u, Map<String, Object> qi, Map<String, Object> addr) {
        Map<String, Object> ae = byId("askingItems", str(qi, "supplyAskingEquipmentId"));
        double sum = num(qi, "price") * num(ae, "number"), postage = sum < 2000 ? 50 : 0;
        Map<String, Object> o = map("id", newId("oi"), "userId", str(u, "id"), "orderNumber", orderNumber(),
                "askingId", str(ae, "supplyAskingId"), "equimentName", str(ae, "name"), "equimentPrice", str(qi, "price"),
                "equimentNumber", intOf(ae, "number"), "supplyTime", str(qi, "supplyTime"), "signName", addr.get("contact_person"),
                "address", addr.get("address"), "signPhone", addr.get("phone_number"), "createDate", now(), "state", "wait_payment",
                "totalPrice", n(sum + postage), "postage", n(postage));
        t("orderInquiries").add(o);
        return o;
    }

    static List<Map<String, Object>> addresses(String uid) {
        List<Map<String, Object>> l = where(t("addresses"), a -> uid.equals(str(a, "user_id")));
        l.sort((a, b) -> "yes".equals(str(a, "defaultAddress")) ? -1 : "yes".equals(str(b, "defaultAddress")) ? 1 : 0);
        return l;
    }

    private static List<Map<String, Object>> cart(Map<String, Object> u) {
        return where(t("carts"), c -> str(u, "id").equals(str(c, "userid")));
    }

    private static void addLine(Map<String, Object> u, String equid, int num, Map<String, Object> fields) {
        if (byId("products", equid) == null) throw new Refuse("商品不存在");
        if (num <= 0) throw new Refuse("添加数量不能为0");
        Map<String, Object> same = first(cart(u), c -> equid.equals(str(c, "equid"))
                && String.valueOf(fields.get("attrIds")).equals(String.valueOf(c.get("attrIds"))));
        if (same != null) {
            same.put("num", intOf(same, "num") + num);
            return;
        }
        Map<String, Object> c = map("id", newId("sc"), "userid", str(u, "id"), "equid", equid, "num", num);
        c.putAll(fields);
        t("carts").add(c);
    }

    /** A cart line (or one the app sends) with its full product and chosen detail row. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> enrich(Map<String, Object> c) {
        Map<String, Object> pv = (Map<String, Object>) c.get("productVo");
        Map<String, Object> p = byId("products", str(c, "equid") != null ? str(c, "equid") : str(pv, "id"));
        if (p == null) return c;
        c.put("productVo", Catalog.full(p));
        Map<String, Object> d = Catalog.detailByAttrIds(p, str(c, "attrIds"));
        if (d != null) c.put("platformEquipAttrDetailVo", d);
        return c;
    }

    /** Unit price of a line: a reported product's own line price, else the detail row's or product's price. */
    @SuppressWarnings("unchecked")
    private static double unitPrice(Map<String, Object> line, Map<String, Object> u) {
        Map<String, Object> pv = (Map<String, Object>) line.get("productVo");
        Map<String, Object> d = (Map<String, Object>) line.get("platformEquipAttrDetailVo");
        double unit = intOf(pv, "reportFlag") == 1 ? num(line, "price") : d != null ? Catalog.price(d, u) : Catalog.price(pv);
        if (unit <= 0) throw new Refuse("商品暂无价格：" + str(pv, "brand") + " " + str(pv, "model"));
        return unit;
    }

    private static Map<String, Object> address(String json) {
        Map<String, Object> a = json == null || json.equals("null") ? null : obj(json);
        if (a == null || filled(a, "address") == null) throw new Refuse("请选择收货地址");
        return map("contact_person", str(a, "contact_person"), "phone_number", str(a, "phone_number"), "address", str(a, "address"));
    }

    /** The record with key = value owned by the user (or refused). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> mine(String table, String key, String value, Object user) {
        String uid = user instanceof Map ? str((Map<String, Object>) user, "id") : (String) user;
        Map<String, Object> m = first(t(table), x -> value != null && value.equals(str(x, key)));
        if (m == null) throw new Refuse("记录不存在");
        if (!uid.equals(str(m, "userId")) && !uid.equals(str(m, "user_id"))) throw new Refuse("无权操作");
        return m;
    }

    private static String orderNumber() {
        return now().replaceAll("\\D", "") + (StandInServer.seq++ % 1000);
    }
}
