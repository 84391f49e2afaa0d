/*
 * Part of the replacement backend (stubs/server): the paths of one area of the app.
 * Find fund: list, details, comments (follows and recommendations are in ProjectRoutes).
 */
package tradehub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fund paths; fund follows and comments use resType 4.
 */
final class FundRoutes {
    private FundRoutes() {
    }

    static void register(StubServer server, Store store) {
        server.route("getFunds_app_funds.im", req -> {
            // title is a substring test through ProjectRoutes.contains, money a range through
            // Store.inRange, and investmentWay an exact match unless blank.
            List<Map<String, Object>> rows = store.where("funds", f ->
                    ProjectRoutes.contains(f.get("title"), req.s("title"))
                            && Store.inRange(f.get("investment"), req.s("money"))
                            && (Store.blank(req.s("investmentWay")) || req.s("investmentWay").equals(f.get("investmentWay"))));
            // Ordered by ProjectRoutes.newestFirst on createTime and fundsId.
            rows.sort(ProjectRoutes.newestFirst("createTime", "fundsId"));
            List<Object> record = new ArrayList<>();
            for (Map<String, Object> f : Store.page(rows, req.i("page", 1), ProjectRoutes.PAGE_SIZE)) {
                Map<String, Object> r = ProjectRoutes.publisher(store, f.get("userId"));
                r.put("title", f.get("title"));
                r.put("investment", Store.money(f.get("investment")));
                // fundsId goes back as an int, so a non-numeric stored id throws here.
                r.put("fundsId", Integer.parseInt(String.valueOf(f.get("fundsId"))));
                record.add(r);
            }
            return StubServer.ok(Json.map("record", record));
        });
        server.route("fundsDetail_app_funds.im", req -> {
            Map<String, Object> f = store.find("funds", "fundsId", req.s("fundsId"));
            if (f == null) {
                return StubServer.fail("资金不存在");
            }
            // Starts from the publisher's fields and adds the fund's; investmentWay fills both
            // type and qualityName.
            Map<String, Object> data = ProjectRoutes.publisher(store, f.get("userId"));
            data.put("title", f.get("title"));
            data.put("type", f.get("investmentWay"));
            data.put("qualityName", f.get("investmentWay"));
            data.put("address", f.get("address"));
            data.put("investment", Store.money(f.get("investment")));
            data.put("description", f.get("description"));
            // isfocus is 是 when the requesting userId has a follow row with resType 4 on this
            // fund.
            data.put("isfocus", store.follows(req.s("userId"), f.get("fundsId"), "4").isEmpty() ? "否" : "是");
            data.put("commentsList", ProjectRoutes.comments(store, "4", f.get("fundsId"), 1));
            return StubServer.ok(data);
        });
        server.route("manyComentFunds_app_funds.im", req -> StubServer.ok(Json.map("record",
                ProjectRoutes.comments(store, "4", req.s("fundsId"), req.i("page", 1)))));
        // ProjectRoutes.comment is given the funds table, its id key and resType 4.
        server.route("commentFunds_app_action.im.tradehub", req -> ProjectRoutes.comment(store, req, "funds", "fundsId", "4"));
    }
}
