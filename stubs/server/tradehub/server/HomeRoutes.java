/*
 * Part of the replacement backend (stubs/server): the paths of one area of the app (home tab: the
 * home page of a city, recommended governments in groups, following a user, hot industries).
 */
package tradehub.server;

import static tradehub.server.Store.money;
import static tradehub.server.Store.text;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Home tab paths; CITY carries state from the home page to the later government groups.
 */
final class HomeRoutes {
    /**
     * Governments per group page.
     */
    private static final int GROUP = 3;
    /** The city each viewer (userId) last asked the home page for: the order of its groups. */
    private static final Map<String, String> CITY = new HashMap<>();

    private HomeRoutes() {
    }

    static void register(StubServer server, Store store) {
        server.route("getHome_data_app_user.im", req -> {
            // city() reduces the address to a bare city, e.g. 四川省-成都市-武侯区 gives 成都.
            String city = city(req.s("address"));
            // Stored before group() runs below, so page 1 of the groups already puts this city
            // first.
            CITY.put(viewer(req), city);
            List<Object> banner = new ArrayList<>();
            List<Object> news = new ArrayList<>();
            // Only projects whose address reduces to the same city.
            List<Map<String, Object>> projects = store.where("projects", p -> city.equals(city(text(p, "address"))));
            projects.sort(Comparator.comparing((Map<String, Object> p) -> text(p, "createTime")).reversed());
            for (Map<String, Object> p : projects) {
                Map<String, Object> owner = store.user(p.get("userId"));
                // An owner not found counts as type 1; projects of type-3 owners also go to the
                // banner.
                String type = owner == null ? "1" : text(owner, "userType");
                if ("3".equals(type)) {
                    List<?> photos = p.get("photos") instanceof List ? (List<?>) p.get("photos") : new ArrayList<>();
                    // A banner project without a photos list gets one placeholder image.
                    banner.add(Json.map("photos", photos.isEmpty() ? List.of(Store.img("project")) : photos,
                            "title", text(p, "title"), "projectId", p.get("projectId"), "investment", money(p.get("investment"))));
                }
                // Every project of the city goes to the news list, whatever the owner type.
                news.add(Json.map("ID", text(p, "projectId"), "title", text(p, "title"), "Industry", text(p, "industry"),
                        "address", text(p, "address"), "money", money(p.get("investment")), "userType", type, "type", "1"));
            }
            // money lists go as JSON text: the app re-reads them as strings, and only the text keeps "2.5E7"
            Map<String, Object> data = Json.map("goveproject", Json.write(banner),
                    "tuijianGove", group(store, req, 1), "newsProject", Json.write(Store.page(news, 1, 20)));
            // Sent bare under data as a one-element list, not through StubServer.ok.
            return Json.map("data", List.of(data));
        });
        server.route("homeTuijianGove_app_user.im", req ->
                StubServer.ok(Json.map("tuijianGove", group(store, req, req.i("page", 1)))));
        server.route("focusUser_app_myHome.im.tradehub", req -> {
            Map<String, Object> me = req.user();
            if (me == null) {
                return StubServer.fail("请先登录");
            }
            // Adds a row only when none exists, so repeating the request adds nothing.
            if (store.follows(me.get("userid"), req.s("targetUuserIid"), "0").isEmpty()) {
                store.table("follows").add(Json.map("userId", me.get("userid"), "resId", req.s("targetUuserIid"), "resType", "0"));
            }
            return StubServer.ok(null);
        });
        server.route("focusUser_cannel_app_myHome.im.tradehub", req -> {
            Map<String, Object> me = req.user();
            if (me == null) {
                return StubServer.fail("请先登录");
            }
            // Removes every matching row, or none if not followed.
            store.table("follows").removeAll(store.follows(me.get("userid"), req.s("targetUuserIid"), "0"));
            return StubServer.ok(null);
        });
        server.route("getSumNumberMoney_app_user.im", req -> {
            // A LinkedHashMap keeps industries in the order first seen, so the three lists line up
            // by index.
            Map<String, double[]> sums = new LinkedHashMap<>();
            for (Map<String, Object> p : store.table("projects")) {
                // s[0] counts projects and s[1] sums investment; two projects of 100 and 250 in
                // one industry give 2 and 350.
                double[] s = sums.computeIfAbsent(text(p, "industry"), k -> new double[2]);
                s[0]++;
                s[1] += money(p.get("investment"));
            }
            if (sums.isEmpty()) {
                return StubServer.fail("暂无更多数据");
            }
            List<Object> number = new ArrayList<>();
            List<Object> name = new ArrayList<>();
            List<Object> money = new ArrayList<>();
            for (Map.Entry<String, double[]> e : sums.entrySet()) {
                name.add(e.getKey());
                // The count goes as text, the sum as a number.
                number.add(String.valueOf((int) e.getValue()[0]));
                money.add(e.getValue()[1]);
            }
            return StubServer.ok(Json.map("sumNumber", number, "industryName", name, "sumMoney", money));
        });
    }

    /** Group page (from 1, wrapping) of the governments, those of the viewer's city first. */
    private static List<Object> group(Store store, Req req, int page) {
        // The viewer's last home-page city; with none, the empty string matches only governments
        // whose city part is empty.
        String city = CITY.getOrDefault(viewer(req), "");
        List<Map<String, Object>> govs = store.where("users", u -> "3".equals(text(u, "userType")));
        // false sorts before true, so that city's governments come first; List.sort is stable, so
        // store order holds within each part.
        govs.sort(Comparator.comparing((Map<String, Object> u) -> !city.equals(city(text(u, "address")))));
        // Ceiling division: 7 governments make 3 groups.
        int groups = (govs.size() + GROUP - 1) / GROUP;
        List<Object> out = new ArrayList<>();
        if (groups == 0) {
            return out;
        }
        Map<String, Object> me = store.user(req.s("userId"));
        // Pages wrap: with 3 groups, page 4 gives group 1 and page 5 group 2; pages below 1 count
        // as 1.
        for (Map<String, Object> u : Store.page(govs, (Math.max(page, 1) - 1) % groups + 1, GROUP)) {
            // isFoucs needs a known requesting user with a type-0 follow on that government.
            boolean followed = me != null && !store.follows(me.get("userid"), u.get("userid"), "0").isEmpty();
            out.add(Json.map("userId", text(u, "userid"), "userName", text(u, "userName"), "address", text(u, "address"),
                    "level", u.get("level") == null ? "政府" : text(u, "level"), "authState", text(u, "authState").isEmpty() ? "1" : text(u, "authState"),
                    "isFoucs", followed ? "是" : "否"));
        }
        return out;
    }

    private static String viewer(Req req) {
        // Requests without userId all share the key 0 in CITY.
        return req.s("userId") == null ? "0" : req.s("userId");
    }

    /** The city of "省-市-区" (or of a bare city name), without "市". */
    private static String city(String address) {
        String[] parts = (address == null ? "" : address).split("-");
        // With a dash the second part is the city, else the whole text; 重庆市 gives 重庆, and null
        // gives the empty string.
        return (parts.length > 1 ? parts[1] : parts[0]).trim().replace("市", "");
    }

}
