/*
 * Part of the replacement backend (stubs/server): the paths of one area of the app.
 * Me tab profile: my summary, edits of personal / enterprise data, hobbies, avatar upload,
 * education and work entries (stored on the user's row under the names THIRD_PERSON replies).
 */
package tradehub.server;

import static tradehub.server.Store.text;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MeRoutes {
    private static final String[] PERSON = {"userName", "sex", "age", "companyName", "positionName", "address",
            "goodatfield", "mobile", "signature", "email"};
    private static final String[] HOBBY = {"hobby", "myneeds", "goodatfield"};
    private static final String[] ENTERPRISE = {"userName", "mobile", "email", "companyNature", "companyIndustry",
            "companyScale", "address", "companyField", "companyBusNeeds", "companyWWW", "introduction"};

    private MeRoutes() {
    }

    static void register(StubServer server, Store store) {
        server.route("MyBasicMessage_app_myHome.im.tradehub", req -> {
            Map<String, Object> u = req.user();
            if (u == null) {
                return StubServer.fail("请先登录");
            }
            boolean company = "2".equals(String.valueOf(u.get("userType")));
            return StubServer.ok(Json.map("mobile", text(u, "mobile", text(u, "phone")), "email", text(u, "email"),
                    "userType", String.valueOf(u.get("userType")), "positionName", text(u, "positionName"),
                    "headPhoto", text(u, "headPhoto", Store.img("head")), "companyName", text(u, "companyName", company ? text(u, "userName") : ""),
                    "address", text(u, "address"), "userName", u.get("userName"),
                    "education", u.getOrDefault("education", new ArrayList<>()), "work", u.getOrDefault("work", new ArrayList<>()),
                    "paymentRange", u.get("paymentRange"), "industry", u.get("industry"), "skillLable", u.get("skillLable"),
                    "experience", u.get("experience")));
        });
        server.route("updateUser_People_app_myHome.im.tradehub", req -> update(req, PERSON));
        server.route("addPeople_hobby_myneeds_goodatfield_app_myHome.im.tradehub", req -> update(req, HOBBY));
        server.route("updateUser_Company_app_myHome.im.tradehub", req -> update(req, ENTERPRISE));
        server.route("changePhoto_app_myHome.im.tradehub", req -> {
            Map<String, Object> u = req.user();
            byte[] photo = req.files.get("photo");
            if (u == null || photo == null) {
                return StubServer.fail(u == null ? "请先登录" : "没有图片");
            }
            String name = "head" + u.get("userid") + "_" + System.nanoTime() + ".png";
            store.putFile(name, photo);
            u.put("headPhoto", StubServer.BASE + "files/" + name);
            return StubServer.ok(null);
        });
        experience(server, "Education", "education", "schoolName", new String[][]{{"time", "schoolTime"},
                {"schoolStudy", "schoolStudy"}, {"schoolIng", "schoolIng"}, {"content", "schoolMiaosu"}}, "schoolLogo");
        experience(server, "Work", "work", "workName", new String[][]{{"time", "workTime"},
                {"workPositionName", "workPosition"}, {"content", "workMiaosu"}}, "workLogo");
    }

    private static Object update(Req req, String[] fields) {
        Map<String, Object> u = req.user();
        if (u == null) {
            return StubServer.fail("请先登录");
        }
        for (String f : fields) {
            if (req.s(f) != null) {
                u.put(f, req.s(f));
            }
        }
        return StubServer.ok(null);
    }

    /** add / update / delete of one kind of entry, found by its name; fields: {param, stored name}. */
    private static void experience(StubServer server, String kind, String list, String name, String[][] fields, String logo) {
        String oldName = "old" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        String newName = "new" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        server.route("addPeople" + kind + "_app_myHome.im.tradehub", req -> {
            List<Map<String, Object>> entries = entries(req, list);
            if (entries == null || req.s(name) == null) {
                return StubServer.fail("添加失败");
            }
            Map<String, Object> e = Json.map(name, req.s(name), logo, Store.img(list));
            fill(e, req, fields);
            entries.add(e);
            return StubServer.ok(null);
        });
        server.route("updatePeople" + kind + "_app_myHome.im.tradehub", req -> {
            Map<String, Object> e = find(entries(req, list), name, req.s(oldName));
            if (e == null) {
                return StubServer.fail("修改失败");
            }
            e.put(name, req.s(newName) == null ? e.get(name) : req.s(newName));
            fill(e, req, fields);
            return StubServer.ok(null);
        });
        server.route("deletePeople" + kind + "_app_myHome.im.tradehub", req -> {
            List<Map<String, Object>> entries = entries(req, list);
            Map<String, Object> e = find(entries, name, req.s(name));
            if (e == null) {
                return StubServer.fail("删除失败");
            }
            entries.remove(e);
            return StubServer.ok(null);
        });
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> entries(Req req, String list) {
        Map<String, Object> u = req.user();
        if (u == null) {
            return null;
        }
        Object v = u.get(list);
        if (!(v instanceof List)) {
            v = new ArrayList<Map<String, Object>>();
            u.put(list, v);
        }
        return (List<Map<String, Object>>) v;
    }

    private static Map<String, Object> find(List<Map<String, Object>> entries, String field, String value) {
        if (entries != null) {
            for (Map<String, Object> e : entries) {
                if (String.valueOf(e.get(field)).equals(value)) {
                    return e;
                }
            }
        }
        return null;
    }

    private static void fill(Map<String, Object> e, Req req, String[][] fields) {
        for (String[] f : fields) {
            if (req.s(f[0]) != null) {
                e.put(f[1], req.s(f[0]));
            }
        }
    }
}
