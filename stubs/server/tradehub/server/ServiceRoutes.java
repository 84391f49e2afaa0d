/*
 * Part of the replacement backend (stubs/server): the paths of one area of the app.
 * Enterprise services: list (category, title, paging), details with the first comment page,
 * more comments, comment. Follows (resType "3") are stored by ATTENTION_OTHER_ALL elsewhere.
 */
package tradehub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class ServiceRoutes {
    private static final String RES_TYPE = "3";

    private ServiceRoutes() {
    }

    static void register(StubServer server, Store store) {
        server.route("getService_app_service.im", req -> {
            String category = req.s("categoryName");
            String title = req.s("title");
            String address = req.s("address");
            List<Map<String, Object>> rows = store.where("services", s ->
                    (Store.blank(category) || category.equals(s.get("category")))
                    && (Store.blank(title) || String.valueOf(s.get("title")).contains(title.trim()))
                    && (Store.blank(address) || String.valueOf(s.get("address")).startsWith(address)));
            rows.sort(Comparator.comparing((Map<String, Object> s) -> String.valueOf(s.get("createTime"))).reversed());
            List<Object> record = new ArrayList<>();
            for (Map<String, Object> s : Store.page(rows, req.i("page", 1), 10)) {
                record.add(item(store, s));
            }
            return StubServer.ok(Json.map("record", record));
        });
        server.route("serviceDetail_app_service.im", req -> {
            Map<String, Object> s = store.find("services", "serviceId", req.s("serviceId"));
            if (s == null) {
                return StubServer.fail("服务不存在");
            }
            Map<String, Object> d = item(store, s);
            d.put("description", Store.str(s.get("description")));
            d.put("buyServiceNumber", 0);
            d.put("isfocus", store.follows(req.s("userId"), s.get("serviceId"), RES_TYPE).isEmpty() ? "否" : "是");
            d.put("focusNumber", String.valueOf(store.where("follows", f -> RES_TYPE.equals(String.valueOf(f.get("resType")))
                    && String.valueOf(f.get("resId")).equals(String.valueOf(s.get("serviceId")))).size()));
            d.put("commentsList", BidRoutes.comments(store, RES_TYPE, s.get("serviceId"), 1));
            return StubServer.ok(d);
        });
        server.route("manyComentService_app_service.im", req ->
                StubServer.ok(Json.map("record", BidRoutes.comments(store, RES_TYPE, req.s("serviceId"), req.i("page", 1)))));
        server.route("commentService_app_action.im.tradehub", req -> {
            Map<String, Object> u = req.user();
            if (u == null) {
                return StubServer.fail("请先登录");
            }
            if (store.find("services", "serviceId", req.s("resId")) == null || Store.blank(req.s("content"))) {
                return StubServer.fail("评论失败");
            }
            BidRoutes.addComment(store, RES_TYPE, req.s("resId"), u, req.s("content").trim());
            return StubServer.ok(null);
        });
    }

    /** A service with its publisher's public fields, as the list and details read them. */
    private static Map<String, Object> item(Store store, Map<String, Object> s) {
        Map<String, Object> u = store.user(s.get("userId"));
        return Json.map("serviceId", Store.num(s.get("serviceId")), "title", s.get("title"),
                "categoryName", s.get("category"), "investment", Store.money(s.get("money")),
                "lable", Store.str(s.get("lable")), "address", s.get("address"), "createtime", s.get("createTime"),
                "type", String.valueOf(u.get("userType")), "userType", String.valueOf(u.get("userType")),
                "userId", String.valueOf(s.get("userId")), "username", u.get("userName"), "account", u.get("account"),
                "posiTionName", Store.str(u.get("positionName")), "companyName", Store.str(u.get("companyName")),
                "headPhoto", u.get("headPhoto"), "logo", u.get("headPhoto"), "phone", u.get("phone"),
                "vipLevel", String.valueOf(u.get("vipLevel")), "authState", String.valueOf(u.get("authState")),
                "userAddress", u.get("address"));
    }
}
