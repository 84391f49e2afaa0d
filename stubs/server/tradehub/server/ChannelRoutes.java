/*
 * Part of the replacement backend (stubs/server): the paths of one area of the app (channel tab:
 * governments A-Z with recommended cities, and the government search).
 */
package tradehub.server;

import static tradehub.server.Store.text;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ChannelRoutes {
    private ChannelRoutes() {
    }

    static void register(StubServer server, Store store) {
        server.route("getGove_app_myHome.im", req -> {
            List<Object> gove = new ArrayList<>();
            List<Object> recommend = new ArrayList<>();
            for (Map<String, Object> u : store.where("users", ChannelRoutes::government)) {
                Map<String, Object> it = item(u, false);
                gove.add(it);
                if (Boolean.TRUE.equals(u.get("channelRecommend"))) {
                    recommend.add(it);
                }
            }
            return StubServer.ok(Json.map("gove", gove, "tuijianGove", recommend));
        });
        // by name (search box) or by district (picker): the text is in the name or the address
        server.route("getGovePaixu_app_myHome.im", req -> {
            String q = req.s("userName") == null ? "" : req.s("userName").trim();
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> u : store.where("users", ChannelRoutes::government)) {
                if (!q.isEmpty() && (text(u, "userName").contains(q) || text(u, "address").contains(q))) {
                    found.add(item(u, true));
                }
            }
            return found.isEmpty() ? StubServer.fail("未找到") : StubServer.ok(found);
        });
    }

    private static boolean government(Map<String, Object> u) {
        return "3".equals(text(u, "userType")) && !place(u).isEmpty();
    }

    /** The most precise part of "省-市-区": the district, else the city. */
    private static String place(Map<String, Object> u) {
        String[] parts = text(u, "address").split("-");
        for (int i = parts.length - 1; i >= 0; i--) {
            if (!parts[i].trim().isEmpty()) {
                return parts[i].trim();
            }
        }
        return "";
    }

    private static Map<String, Object> item(Map<String, Object> u, boolean photo) {
        Map<String, Object> m = Json.map("address", photo ? text(u, "address") : place(u),
                "userId", u.get("userid"), "userName", text(u, "userName"), "userType", 3);
        if (photo) {
            String head = text(u, "headPhoto");
            m.put("headPhoto", head.isEmpty() ? Store.img("head") : head);
        }
        return m;
    }
}
