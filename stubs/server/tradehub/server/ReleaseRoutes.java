/*
 * Part of the replacement backend (stubs/server): the paths of one area of the app.
 * Release tab: publishing a project, a fund and a service (rows of the projects, funds and
 * services tables that the list areas read).
 */
package tradehub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ReleaseRoutes {
    private ReleaseRoutes() {
    }

    static void register(StubServer server, Store store) {
        server.route("addProject_app_project.im.tradehub", req -> {
            Map<String, Object> row = row(store, req, "projects", "projectId");
            if (row.containsKey("error")) {
                return StubServer.fail(String.valueOf(row.get("error")));
            }
            row.put("industry", req.s("qualityName"));
            List<Object> photos = new ArrayList<>();
            photos.add(Store.img("project"));
            row.put("photos", photos);
            store.table("projects").add(row);
            return StubServer.ok(Json.map("projectId", row.get("projectId")));
        });
        server.route("addFunds_app_funds.im.tradehub", req -> {
            Map<String, Object> row = row(store, req, "funds", "fundsId");
            if (row.containsKey("error")) {
                return StubServer.fail(String.valueOf(row.get("error")));
            }
            row.put("investmentWay", req.s("qualityName"));
            store.table("funds").add(row);
            return StubServer.ok(Json.map("fundsId", row.get("fundsId")));
        });
        server.route("addService_app_service.im.tradehub", req -> {
            Map<String, Object> row = row(store, req, "services", "serviceId");
            if (row.containsKey("error")) {
                return StubServer.fail(String.valueOf(row.get("error")));
            }
            row.put("category", req.s("categoryName"));
            row.put("money", row.remove("investment"));
            store.table("services").add(row);
            return StubServer.ok(Json.map("serviceId", row.get("serviceId")));
        });
    }

    /** The fields all three share; a map holding only "error" when the request lacks one. */
    private static Map<String, Object> row(Store store, Req req, String table, String idField) {
        Map<String, Object> u = req.user();
        if (u == null) {
            return Json.map("error", "请先登录");
        }
        String kind = table.equals("services") ? "categoryName" : "qualityName";
        for (String k : new String[]{"title", kind, "provinceName", "cityName", "areaName", "description"}) {
            if (req.s(k) == null || req.s(k).trim().isEmpty()) {
                return Json.map("error", "缺少" + k);
            }
        }
        double money;
        try {
            money = Double.parseDouble(req.s("money"));
        } catch (RuntimeException e) {
            return Json.map("error", "金额格式错误");
        }
        return Json.map(idField, store.nextId(table, idField), "userId", u.get("userid"), "title", req.s("title"),
                "investment", money, "address", req.s("provinceName") + "-" + req.s("cityName") + "-" + req.s("areaName"),
                "description", req.s("description"), "createTime", Store.now());
    }
}
