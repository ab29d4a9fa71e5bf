// Part of the stand-in for the shop's backend (see StandInServer).
package standin;

import static standin.Core.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Routes of the catalogue: category tree, products, regions, group buys. */
final class Catalog {
    private Catalog() {
    }

    static void register(Map<String, Route> r) {
        r.put("system/product/newtypes", q -> ok(categories(q.s("parentId"), q)));
        r.put("system/equipattributes/list", q -> page(categories(q.s("parentId"), q), q));
        r.put("system/equipattributes/categorylist", q -> page(categories(q.s("parentId"), q), q));
        Route products = q -> {
            String code = q.s("typeCode"), state = q.s("state"), kw = q.s("keyword");
            List<Map<String, Object>> l = where(t("products"), p -> (code == null || str(p, "typeCode", "").startsWith(code))
                    && (state == null || state.equalsIgnoreCase(str(p, "state")))
                    && has(str(p, "name") + " " + str(p, "brand") + " " + str(p, "model") + " " + typeName(p), kw));
            if (q.b("orderByTypeCode")) sort(l, "typeCode", false);
            if (q.b("orderBySortId")) sort(l, "sortId", false);
            return page(views(l, Catalog::base), q);
        };
        r.put("system/product/list", products);
        r.put("system/product/searchlist", products);
        r.put("system/product/getProductById", q -> {
            Map<String, Object> p = byId("products", q.s("productid"));
            return p == null ? none("产品不存在") : ok(full(p));
        });
        r.put("system/region/getRegionByParentid", q -> {
            String parent = q.s("parentid") == null ? "ROOT" : q.s("parentid");
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> g : where(t("regions"), g -> parent.equals(str(g, "parentId")))) {
                l.add(map("id", str(g, "id"), "shortname", str(g, "shortname")));
            }
            return ok(l);
        });
        r.put("system/groupon/list", q -> page(views(where(t("groupons"), g -> q.s("state") == null || q.s("state").equals(str(g, "state"))),
                Catalog::groupon), q));
        r.put("system/groupon/getGrouponById", q -> {
            Map<String, Object> g = byId("groupons", q.s("grouponid"));
            if (g == null) return none("团购不存在");
            Map<String, Object> reply = ok(groupon(g));
            Map<String, Object> p = byId("products", str(g, "productId"));
            if (p != null && p.get("attrs") != null) {
                p = full(p);
                List<Object> bases = new ArrayList<>(), values = new ArrayList<>();
                for (Object slot : (List<?>) p.get("combinedAttrVos")) {
                    bases.add(slot == null ? null : ((Map<?, ?>) slot).get("baseVo"));
                    if (slot != null) values.addAll((List<?>) ((Map<?, ?>) slot).get("valueVos"));
                }
                reply.put("msg", json(new String[]{json(bases), json(values), json(p.get("platformEquipAttrDetailVos"))}));
            }
            return reply;
        });
    }

    /** Children of a category id ("ROOT" for the top), each with up to 6 products of its subtree. */
    static List<Object> categories(String parentId, Req q) {
        List<Map<String, Object>> l = where(t("categories"), c -> parentId != null && parentId.equals(str(c, "parentId")));
        if (q.b("orderByValue")) sort(l, "value", false);
        List<Object> views = new ArrayList<>();
        for (Map<String, Object> c : l) {
            List<Object> ps = new ArrayList<>();
            for (Map<String, Object> p : t("products")) {
                if (ps.size() < 6 && str(p, "typeCode", "").startsWith(str(c, "value"))) ps.add(base(p));
            }
            Map<String, Object> v = without(c);
            v.put("productVo", json(ps));
            views.add(v);
        }
        return views;
    }

    static String typeName(Map<String, Object> p) {
        Map<String, Object> c = first(t("categories"), x -> str(x, "value", "").equals(str(p, "typeCode")));
        return c == null ? "" : str(c, "name");
    }

    /** The product as a list row: stored fields, params 1..6 ("" when unused), its type name. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> base(Map<String, Object> p) {
        Map<String, Object> v = without(p, "attrs", "details", "parts", "params", "sortId");
        v.put("typeName", typeName(p));
        List<List<Object>> params = (List<List<Object>>) p.get("params");
        for (int i = 1; i <= 6; i++) {
            boolean set = params != null && params.size() >= i;
            v.put("paramName" + i, set ? params.get(i - 1).get(0) : "");
            v.put("paramValue" + i, set ? params.get(i - 1).get(1) : "");
        }
        for (String k : new String[]{"appFileName", "appFilePath", "inviteFileName", "inviteFilePath"}) v.putIfAbsent(k, "");
        return v;
    }

    /** The product with its three attribute slots, detail rows and matrix parts. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> full(Map<String, Object> p) {
        Map<String, Object> v = base(p);
        List<Map<String, Object>> attrs = (List<Map<String, Object>>) p.get("attrs");
        if (attrs != null) {
            List<Object> slots = new ArrayList<>();
            for (Map<String, Object> a : attrs) {
                if (a == null) {
                    slots.add(null);
                    continue;
                }
                List<Object> values = new ArrayList<>();
                for (Map<String, Object> val : (List<Map<String, Object>>) a.get("values")) {
                    values.add(map("id", str(val, "id"), "name", str(val, "name"), "attrId", str(a, "id"), "enableClick", true));
                }
                slots.add(map("baseVo", map("id", str(a, "id"), "name", str(a, "name")), "valueVos", values));
            }
            v.put("combinedAttrVos", slots);
            v.put("platformEquipAttrDetailVos", views((List<Map<String, Object>>) p.get("details"), d -> detail(p, d)));
        }
        List<Map<String, Object>> parts = (List<Map<String, Object>>) p.get("parts");
        if (parts != null) {
            List<Object> groups = new ArrayList<>();
            for (Map<String, Object> g : parts) {
                List<Object> ps = new ArrayList<>();
                for (Object id : (List<Object>) g.get("productIds")) ps.add(base(byId("products", (String) id)));
                groups.add(map("dictionaryVo", map("name", str(g, "name")), "productVos", ps));
            }
            v.put("combinedMatixPartses", groups);
        }
        return v;
    }

    /** A detail row: attrValueId1..3 ("" when unused), attr1..3 and attrval1..3 for used slots, price, priceA. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> detail(Map<String, Object> p, Map<String, Object> d) {
        List<Map<String, Object>> attrs = (List<Map<String, Object>>) p.get("attrs");
        List<Object> ids = (List<Object>) d.get("v");
        Map<String, Object> v = map("id", str(d, "id"));
        for (int i = 1; i <= 3; i++) {
            String id = ids.size() >= i ? String.valueOf(ids.get(i - 1)) : "";
            v.put("attrValueId" + i, id);
            Map<String, Object> a = attrs.size() >= i ? attrs.get(i - 1) : null;
            if (a == null || id.isEmpty()) continue;
            v.put("attr" + i, str(a, "name"));
            Map<String, Object> val = first((List<Map<String, Object>>) a.get("values"), x -> id.equals(str(x, "id")));
            if (val != null) v.put("attrval" + i, str(val, "name"));
        }
        v.put("price", d.get("price"));
        v.put("priceA", d.get("priceA"));
        return v;
    }

    /** The detail row of a product whose used value ids all appear in `attrids` text. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> detailByAttrIds(Map<String, Object> p, String attrids) {
        if (attrids == null || p.get("details") == null) return null;
        for (Map<String, Object> d : (List<Map<String, Object>>) p.get("details")) {
            boolean all = true;
            for (Object id : (List<Object>) d.get("v")) {
                if (!String.valueOf(id).isEmpty() && !attrids.contains("\"" + id + "\"")) all = false;
            }
            if (all) return detail(p, d);
        }
        return null;
    }

    /** Product price by state: bk → explosivePrice, tj → recommendPrice, else stockPrice. */
    static double price(Map<String, ?> p) {
        String state = str(p, "state", "");
        return num(p, state.equalsIgnoreCase("bk") ? "explosivePrice" : state.equalsIgnoreCase("tj") ? "recommendPrice" : "stockPrice");
    }

    /** Detail price: priceA for users with role "A类用户" when set, else price. */
    static double price(Map<String, ?> detail, Map<String, Object> user) {
        boolean a = str(user, "roleNames", "").contains("A类用户") && num(detail, "priceA") > 0;
        return num(detail, a ? "priceA" : "price");
    }

    static Map<String, Object> groupon(Map<String, Object> g) {
        Map<String, Object> v = without(g, "productId", "offTime");
        v.put("offTimeInt", secondsLeft(str(g, "offTime")));
        return v;
    }
}
