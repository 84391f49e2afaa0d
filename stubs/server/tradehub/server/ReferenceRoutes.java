/*
 * Part of the replacement backend (stubs/server): the paths of one area of the app.
 * 政商参考 (references: list, details with a description page, comments, likes) and 活动 (activities).
 * Follows of a reference (resType "6") are stored by ProjectRoutes' ATTENTION_OTHER_ALL.
 */
package tradehub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class ReferenceRoutes {
    private static final String RES_TYPE = "6";

    private ReferenceRoutes() {
    }

    static void register(StubServer server, Store store) {
        server.route("getHaving_app_having.im", req -> {
            List<Map<String, Object>> rows = newest(store.table("references"), "createTime");
            List<Object> record = new ArrayList<>();
            for (Map<String, Object> r : Store.page(rows, req.i("page", 1), 10)) {
                record.add(fields(store, r));
            }
            return StubServer.ok(Json.map("record", record));
        });
        server.route("havingDetail_app_having.im", req -> {
            Map<String, Object> r = store.find("references", "id", req.s("id"));
            if (r == null) {
                return StubServer.fail("政商参考不存在");
            }
            r.put("browseCount", ((Number) r.getOrDefault("browseCount", 0)).intValue() + 1);
            Map<String, Object> data = fields(store, r);
            data.put("description", StubServer.BASE + "havingDescription_app_having.htm?id=" + r.get("id"));
            data.put("isFocus", store.follows(req.s("userId"), r.get("id"), RES_TYPE).isEmpty() ? "否" : "是");
            data.put("isZan", praised(store, req.s("userId"), r.get("id")) ? "是" : "否");
            data.put("zanNumber", count(store, "praises", r.get("id")));
            data.put("commentsList", BidRoutes.comments(store, RES_TYPE, r.get("id"), 1));
            return StubServer.ok(data);
        });
        server.route("havingDescription_app_having.htm", req -> {
            Map<String, Object> r = store.find("references", "id", req.s("id"));
            return r == null ? null : Store.htmlPage(r.get("title"), r.get("description"));
        });
        server.route("manyComentHaving_app_having.im", req -> StubServer.ok(Json.map("record",
                BidRoutes.comments(store, RES_TYPE, req.s("id"), req.i("page", 1)))));
        server.route("commentHaving_app_action.im.tradehub", req -> {
            Map<String, Object> u = req.user();
            if (u == null || store.find("references", "id", req.s("resId")) == null
                    || Store.blank(req.s("content"))) {
                return StubServer.fail("评论失败");
            }
            BidRoutes.addComment(store, RES_TYPE, req.s("resId"), u, req.s("content"));
            return StubServer.ok(null);
        });
        server.route("zanResources_app_action.im.tradehub", req -> praise(store, req, true));
        server.route("zanResourcesCancel_app_action.im.tradehub", req -> praise(store, req, false));

        server.route("getActivity_app_activity.im", req -> {
            String title = req.s("title");
            List<Map<String, Object>> rows = newest(store.where("activities",
                    a -> Store.blank(title) || String.valueOf(a.get("title")).contains(title)), "createtime");
            List<Object> record = new ArrayList<>();
            for (Map<String, Object> a : Store.page(rows, req.i("page", 1), 10)) {
                Map<String, Object> u = store.user(a.get("userId"));
                record.add(Json.map("createtime", a.get("createtime"), "activityId", a.get("activityId"),
                        "logo", a.get("logo"), "username", u.get("userName"), "title", a.get("title"),
                        "address", a.get("address"), "userId", String.valueOf(a.get("userId")),
                        "headPhoto", u.get("headPhoto"), "lable", a.get("lable"), "account", a.get("account"),
                        "type", a.get("type"), "investment", a.get("investment")));
            }
            return StubServer.ok(Json.map("record", record));
        });
        server.route("activityDetail_app_activity.im", req -> {
            Map<String, Object> a = store.find("activities", "activityId", req.s("activityId"));
            if (a == null) {
                return StubServer.fail("活动不存在");
            }
            Map<String, Object> u = store.user(a.get("userId"));
            Map<String, Object> data = new java.util.LinkedHashMap<>(a);
            data.put("username", u.get("userName"));
            data.put("headPhoto", u.get("headPhoto"));
            data.put("userType", String.valueOf(u.get("userType")));
            data.put("authState", String.valueOf(u.get("authState")));
            data.put("vipLevel", u.get("vipLevel"));
            data.put("userAddress", u.get("address"));
            data.put("starttimev", a.get("starttime"));
            data.put("activitySignPeople", new ArrayList<>());
            data.put("commentsList", BidRoutes.comments(store, "activity", a.get("activityId"), 1));
            return StubServer.ok(data);
        });
    }

    private static List<Map<String, Object>> newest(List<Map<String, Object>> rows, String timeField) {
        List<Map<String, Object>> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparing((Map<String, Object> r) -> String.valueOf(r.get(timeField))).reversed());
        return sorted;
    }

    private static Map<String, Object> fields(Store store, Map<String, Object> r) {
        Object id = r.get("id");
        return Json.map("id", String.valueOf(id), "createTime", r.get("createTime"), "title", r.get("title"),
                "browseCount", String.valueOf(r.getOrDefault("browseCount", 0)), "description", r.get("description"),
                "releaseName", store.user(r.get("userId")).get("userName"),
                "focuscount", String.valueOf(count(store, "follows", id)),
                "commentCount", String.valueOf(store.where("comments", c -> RES_TYPE.equals(String.valueOf(c.get("resType")))
                        && String.valueOf(c.get("resId")).equals(String.valueOf(id))).size()),
                "zanCount", String.valueOf(count(store, "praises", id)), "photos", r.get("photos"));
    }

    private static int count(Store store, String table, Object id) {
        return store.where(table, f -> RES_TYPE.equals(String.valueOf(f.get("resType")))
                && String.valueOf(f.get("resId")).equals(String.valueOf(id))).size();
    }

    private static boolean praised(Store store, Object userId, Object id) {
        return !store.where("praises", f -> RES_TYPE.equals(String.valueOf(f.get("resType")))
                && String.valueOf(f.get("resId")).equals(String.valueOf(id))
                && String.valueOf(f.get("userId")).equals(String.valueOf(userId))).isEmpty();
    }

    private static Object praise(Store store, Req req, boolean on) {
        Map<String, Object> u = req.user();
        if (u == null || store.find("references", "id", req.s("resId")) == null) {
            return StubServer.fail("请先登录");
        }
        if (praised(store, u.get("userid"), req.s("resId")) == on) {
            return StubServer.fail(on ? "已经赞过" : "还没有赞");
        }
        BidRoutes.mark(store, "praises", u.get("userid"), req.s("resId"), RES_TYPE, on);
        return StubServer.ok(null);
    }
}
