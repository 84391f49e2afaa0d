/*
 * Part of the replacement backend (stubs/server): the paths of one area of the app.
 * Me tab lists: users, projects, funds and services I follow, users following me (by their type), and the
 * projects and funds I recommended to the platform; ten a page, latest first.
 */
package tradehub.server;

import static tradehub.server.Store.num;
import static tradehub.server.Store.money;
import static tradehub.server.Store.text;
import static tradehub.server.Store.TYPE_NAMES;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class MeListRoutes {
    private MeListRoutes() {
    }

    static void register(StubServer server, Store store) {
        String[] types = {"People", "Comamy", "Gove"};
        for (int t = 0; t < 3; t++) {
            String userType = String.valueOf(t + 1);
            server.route("getFocus_" + types[t] + "_app_focus.im.tradehub", req -> list(store, req,
                    "0", "userId", "resId", r -> typed(store, r.get("resId"), userType)));
            server.route("getFocus_" + types[t] + "_My_app_focus.im.tradehub", req -> list(store, req,
                    "0", "resId", "userId", r -> typed(store, r.get("userId"), userType)));
        }
        server.route("getFocus_Project_app_focus.im.tradehub", req -> list(store, req,
                "1", "userId", "resId", r -> project(store, r.get("resId"))));
        server.route("getFocus_Funds_app_focus.im.tradehub", req -> list(store, req,
                "4", "userId", "resId", r -> fund(store, r.get("resId"))));
        server.route("getFocus_Service_app_focus.im.tradehub", req -> list(store, req,
                "3", "userId", "resId", r -> service(store, r.get("resId"))));
        server.route("getReferralplatform_app_myHome.im.tradehub", req -> recommends(store, req, "1",
                r -> project(store, r.get("resId"))));
        server.route("getReferralplatform_funds_app_myHome.im.tradehub", req -> recommends(store, req, "2",
                r -> fund(store, r.get("resId"))));
    }

    /** follows rows of resType where field mine is me, each turned into a record by other's value. */
    private static Object list(Store store, Req req, String resType, String mine, String other,
                               Function<Map<String, Object>, Map<String, Object>> record) {
        Map<String, Object> me = req.user();
        if (me == null) {
            return StubServer.fail("请先登录");
        }
        List<Map<String, Object>> rows = store.where("follows", f -> resType.equals(String.valueOf(f.get("resType")))
                && String.valueOf(me.get("userid")).equals(String.valueOf(f.get(mine))));
        return page(rows, req, record);
    }

    private static Object recommends(Store store, Req req, String type, Function<Map<String, Object>, Map<String, Object>> record) {
        Map<String, Object> me = req.user();
        if (me == null) {
            return StubServer.fail("请先登录");
        }
        return page(store.where("recommends", r -> type.equals(String.valueOf(r.get("type")))
                && String.valueOf(me.get("userid")).equals(String.valueOf(r.get("userId")))), req, record);
    }

    private static Object page(List<Map<String, Object>> rows, Req req, Function<Map<String, Object>, Map<String, Object>> record) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            Map<String, Object> rec = record.apply(r);
            if (rec != null) {
                found.add(rec);
            }
        }
        Collections.reverse(found);
        return StubServer.ok(Json.map("record", Store.page(found, req.i("page", 1), 10)));
    }

    /** The user's list record when the user is of the type. */
    private static Map<String, Object> typed(Store store, Object userId, String userType) {
        Map<String, Object> u = store.user(userId);
        if (u == null || !userType.equals(String.valueOf(u.get("userType")))) {
            return null;
        }
        String name = text(u, "userName");
        String account = text(u, "account");
        String address = text(u, "address");
        return Json.map("userId", num(u.get("userid")), "headPhoto", text(u, "headPhoto", Store.img("head")), "userName", name,
                "account", account, "authState", String.valueOf(u.get("authState")), "vipLevel", text(u, "vipLevel", "0"),
                "address", address, "userAddress", address, "positionName", text(u, "positionName"),
                "companyName", text(u, "companyName"), "companyAccount", account, "companyUserName", name,
                "goveAccount", account, "goveUserName", name);
    }

    private static Map<String, Object> project(Store store, Object projectId) {
        Map<String, Object> p = store.find("projects", "projectId", projectId);
        if (p == null) {
            return null;
        }
        Map<String, Object> rec = owner(store, p);
        rec.putAll(Json.map("projectId", num(p.get("projectId")), "title", p.get("title"), "industry", p.get("industry"),
                "address", p.get("address"), "investment", money(p.get("investment")),
                "photos", p.get("photos") instanceof List ? p.get("photos") : new ArrayList<>(), "isRead", "0"));
        return rec;
    }

    private static Map<String, Object> fund(Store store, Object fundsId) {
        Map<String, Object> f = store.find("funds", "fundsId", fundsId);
        if (f == null) {
            return null;
        }
        Map<String, Object> rec = owner(store, f);
        String way = text(f, "investmentWay");
        rec.putAll(Json.map("fundsId", num(f.get("fundsId")), "title", f.get("title"), "address", f.get("address"),
                "investment", money(f.get("investment")), "investmentWay", way, "qualityName", way,
                "photos", new ArrayList<>(), "isRead", "0"));
        return rec;
    }

    private static Map<String, Object> service(Store store, Object serviceId) {
        Map<String, Object> v = store.find("services", "serviceId", serviceId);
        if (v == null) {
            return null;
        }
        Map<String, Object> rec = owner(store, v);
        rec.putAll(Json.map("serviceId", num(v.get("serviceId")), "title", v.get("title"),
                "categoryName", v.get("category"), "address", v.get("address"), "investment", money(v.get("money"))));
        return rec;
    }

    /** The publisher's public fields of a project or fund record. */
    private static Map<String, Object> owner(Store store, Map<String, Object> row) {
        Map<String, Object> u = store.user(row.get("userId"));
        int type = u == null ? 1 : num(u.get("userType"));
        String head = u == null ? Store.img("head") : text(u, "headPhoto", Store.img("head"));
        return Json.map("userId", String.valueOf(row.get("userId")), "type", TYPE_NAMES[type % 4],
                "userType", String.valueOf(type), "headPhoto", head, "logo", head, "lable", "",
                "username", u == null ? "" : text(u, "userName"),
                "account", u == null ? "" : text(u, "account"),
                "posiTionName", u == null ? "" : text(u, "positionName"),
                "companyName", u == null ? "" : text(u, "companyName"),
                "authState", u == null ? "1" : String.valueOf(u.get("authState")),
                "vipLevel", u == null ? "0" : text(u, "vipLevel", "0"),
                "userAddress", u == null ? "" : text(u, "address"), "qualityName", "",
                "createtime", String.valueOf(row.get("createTime")));
    }

}
