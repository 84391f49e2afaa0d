/*
 * Part of the replacement backend (stubs/server): the paths of one area of the app.
 * Find project (list, details, comments), the shared follow/unfollow of resources and the
 * platform recommendation; also the helpers FundRoutes uses.
 */
package tradehub.server;

import static tradehub.server.Store.blank;
import static tradehub.server.Store.inRange;
import static tradehub.server.Store.text;
import static tradehub.server.Store.money;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class ProjectRoutes {
    static final int PAGE_SIZE = 10;

    private ProjectRoutes() {
    }

    static void register(StubServer server, Store store) {
        server.route("getProject_app_project.im", req -> {
            List<Map<String, Object>> rows = store.where("projects", p ->
                    contains(p.get("title"), req.s("title"))
                            && (blank(req.s("industry")) || req.s("industry").equals(p.get("industry")))
                            && inRange(p.get("investment"), req.s("money"))
                            && (blank(req.s("address")) || String.valueOf(p.get("address")).startsWith(req.s("address"))));
            rows.sort(newestFirst("createTime", "projectId"));
            List<Object> record = new ArrayList<>();
            for (Map<String, Object> p : Store.page(rows, req.i("page", 1), PAGE_SIZE)) {
                Map<String, Object> u = store.user(p.get("userId"));
                String type = u == null ? "1" : String.valueOf(u.get("userType"));
                record.add(Json.map("type", type.equals("3") ? "政府" : type.equals("2") ? "企业" : "个人",
                        "title", p.get("title"), "industry", p.get("industry"), "address", p.get("address"),
                        "investment", money(p.get("investment")), "projectId", p.get("projectId"),
                        "userId", Integer.parseInt(String.valueOf(p.get("userId")))));
            }
            return StubServer.ok(Json.map("record", record));
        });
        server.route("tradehub/projectDetail_app_project.im", req -> {
            Map<String, Object> p = store.find("projects", "projectId", req.s("projectId"));
            if (p == null) {
                return StubServer.fail("项目不存在");
            }
            Map<String, Object> data = publisher(store, p.get("userId"));
            data.put("title", p.get("title"));
            data.put("address", p.get("address"));
            data.put("qualityName", p.get("industry"));
            data.put("investment", money(p.get("investment")));
            data.put("description", p.get("description"));
            data.put("isfocus", store.follows(req.s("userId"), p.get("projectId"), "1").isEmpty() ? "否" : "是");
            data.put("commentsList", comments(store, "1", p.get("projectId"), 1));
            return StubServer.ok(data);
        });
        server.route("manyComentProject_app_project.im", req ->
                StubServer.ok(Json.map("record", comments(store, "1", req.s("projectId"), req.i("page", 1)))));
        server.route("commentProject_app_action.im.tradehub", req -> comment(store, req, "projects", "projectId", "1"));
        server.route("focusResources_app_action.im.tradehub", req -> {
            Map<String, Object> u = req.user();
            if (u == null || blank(req.s("resId")) || blank(req.s("resType"))) {
                return StubServer.fail(u == null ? "请先登录" : "参数错误");
            }
            if (store.follows(u.get("userid"), req.s("resId"), req.s("resType")).isEmpty()) {
                store.table("follows").add(Json.map("userId", u.get("userid"), "resId", req.s("resId"),
                        "resType", req.s("resType")));
            }
            return Json.map("result", "1", "msg", "关注成功");
        });
        server.route("focusResourcesCancel_app_action.im.tradehub", req -> {
            Map<String, Object> u = req.user();
            if (u == null) {
                return StubServer.fail("请先登录");
            }
            store.table("follows").removeIf(f -> same(f.get("userId"), u.get("userid"))
                    && same(f.get("resId"), req.s("resId")) && same(f.get("resType"), req.s("resType")));
            return Json.map("result", "1", "msg", "已取消关注");
        });
        server.route("referralplatform_app_project.im.tradehub", req -> {
            Map<String, Object> u = req.user();
            if (u == null) {
                return StubServer.fail("请先登录");
            }
            Map<String, Object> res = "1".equals(req.s("type")) ? store.find("projects", "projectId", req.s("resId"))
                    : "2".equals(req.s("type")) ? store.find("funds", "fundsId", req.s("resId")) : null;
            if (res == null || blank(req.s("touchName")) || blank(req.s("touchWay"))) {
                return StubServer.fail("引荐信息不完整");
            }
            store.table("recommends").add(Json.map("userId", u.get("userid"), "resId", req.s("resId"),
                    "type", req.s("type"), "name", req.s("touchName"), "mobile", req.s("touchWay"),
                    "createTime", Store.now()));
            return Json.map("result", "1", "msg", "引荐成功");
        });
    }

    static boolean same(Object a, Object b) {
        return String.valueOf(a).equals(String.valueOf(b));
    }

    static boolean contains(Object field, String part) {
        return blank(part) || String.valueOf(field).contains(part);
    }

    static Comparator<Map<String, Object>> newestFirst(String time, String id) {
        return Comparator.<Map<String, Object>, String>comparing(r -> String.valueOf(r.get(time)))
                .thenComparing(r -> Integer.parseInt(String.valueOf(r.get(id)))).reversed();
    }

    static String head(Map<String, Object> u) {
        Object h = u.get("headPhoto");
        return h == null || blank(String.valueOf(h)) ? Store.img("head" + u.get("userid")) : String.valueOf(h);
    }

    /** The publisher's public fields, as the details replies name them. */
    static Map<String, Object> publisher(Store store, Object userId) {
        Map<String, Object> u = store.user(userId);
        if (u == null) {
            u = Json.map("userid", userId, "userType", 1, "authState", 1);
        }
        return Json.map("userId", String.valueOf(userId), "userType", text(u, "userType"), "headPhoto", head(u),
                "username", text(u, "userName"), "posiTionName", text(u, "positionName"),
                "companyName", text(u, "companyName"), "authState", text(u, "authState"),
                "account", text(u, "account"), "userAddress", text(u, "address"));
    }

    /** One page of a resource's comments, newest first, as the comment rows read them. */
    static List<Object> comments(Store store, String resType, Object resId, int page) {
        return comments(store, resType, resId, page, PAGE_SIZE);
    }

    /** A page of the comments on one item, newest first, with their authors. */
    static List<Object> comments(Store store, String resType, Object resId, int page, int size) {
        List<Map<String, Object>> rows = store.where("comments",
                c -> same(c.get("resType"), resType) && same(c.get("resId"), resId));
        rows.sort(Comparator.comparing((Map<String, Object> c) -> Integer.parseInt(String.valueOf(c.get("commentId")))).reversed());
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> c : Store.page(rows, page, size)) {
            Map<String, Object> u = store.user(c.get("userId"));
            if (u == null) {
                u = Json.map("userid", c.get("userId"), "userType", 1);
            }
            list.add(Json.map("userAddress", text(u, "address"), "content", c.get("content"),
                    "createTime", c.get("createTime"), "posiTion", text(u, "positionName"),
                    "commentUsername", u.get("userName"), "authState", text(u, "authState"), "headPhoto", head(u),
                    "commentAccount", text(u, "account"), "commentUserId", String.valueOf(c.get("userId")),
                    "commentId", String.valueOf(c.get("commentId")), "userType", text(u, "userType"),
                    "companyName", text(u, "companyName")));
        }
        return list;
    }

    /** Stores the comment of the token's user on an existing resource; empty content is refused. */
    static Map<String, Object> comment(Store store, Req req, String table, String idField, String resType) {
        Map<String, Object> u = req.user();
        if (u == null) {
            return StubServer.fail("请先登录");
        }
        if (blank(req.s("content"))) {
            return StubServer.fail("评论内容不能为空");
        }
        if (store.find(table, idField, req.s("resId")) == null) {
            return StubServer.fail("资源不存在");
        }
        store.table("comments").add(Json.map("commentId", store.nextId("comments", "commentId"), "resType", resType,
                "resId", req.s("resId"), "userId", u.get("userid"), "content", req.s("content"),
                "createTime", Store.now()));
        return StubServer.ok(null);
    }
}
