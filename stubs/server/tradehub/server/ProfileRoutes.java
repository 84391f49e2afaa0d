/*
 * Part of the replacement backend (stubs/server): the paths of one area of the app.
 * Person / enterprise / government pages (profile with counts and follow state), government home,
 * area page, bulletins with their files (built as .docx at start) and download count, a user's
 * published projects and funds.
 */
package tradehub.server;

import static tradehub.server.Store.num;
import static tradehub.server.Store.money;
import static tradehub.server.Store.text;
import static tradehub.server.Store.TYPE_NAMES;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class ProfileRoutes {
    private ProfileRoutes() {
    }

    static void register(StubServer server, Store store) {
        for (Map<String, Object> b : store.table("bulletins")) {
            String name = String.valueOf(b.get("file"));
            if (store.file(name) == null) {
                store.putFile(name, docx(String.valueOf(b.get("text"))));
            }
            // the file is fetched here (not at /files/) so that each download is counted
            server.route("govePublicNewsFile/" + name, req -> {
                b.put("downNumber", num(b.get("downNumber")) + 1);
                return store.file(name);
            });
        }
        server.route("MyBasicMessage_app_myHome.im", req -> {
            Map<String, Object> u = store.user(req.s("userId"));
            return u == null ? StubServer.fail("用户不存在") : StubServer.ok(profile(store, u, req.s("MyUserId")));
        });
        server.route("goveDetail_app_myHome.im", req -> {
            Map<String, Object> u = store.user(req.s("userId"));
            if (u == null) {
                return StubServer.fail("用户不存在");
            }
            return StubServer.ok(Json.map("userId", u.get("userid"), "userName", u.get("userName"),
                    "peopleNumber", text(u, "peopleNumber", "未知"), "area", text(u, "area", "未知"),
                    "isFocus", store.follows(req.s("MyUserId"), u.get("userid"), "0").isEmpty() ? "否" : "是"));
        });
        server.route("areaExplain_app_myHome.htm", req -> {
            Map<String, Object> u = store.user(req.s("userId"));
            return u == null ? null : Store.htmlPage(u.get("userName"), text(u, "areaText"));
        });
        server.route("govePublicNews_app_myHome.im", req -> {
            List<Map<String, Object>> rows = store.where("bulletins", b -> String.valueOf(b.get("userId")).equals(req.s("userId")));
            rows.sort(Comparator.comparing((Map<String, Object> b) -> String.valueOf(b.get("createtime"))).reversed());
            List<Object> data = new ArrayList<>();
            for (Map<String, Object> b : Store.page(rows, req.i("page", 1), 10)) {
                data.add(Json.map("id", b.get("id"), "title", b.get("title"), "createtime", b.get("createtime"),
                        "downNumber", String.valueOf(num(b.get("downNumber"))),
                        "downPath", StubServer.BASE + "govePublicNewsLink_app_myHome.im?id=" + b.get("id")));
            }
            return StubServer.ok(data);
        });
        server.route("govePublicNewsLink_app_myHome.im", req -> {
            Map<String, Object> b = store.find("bulletins", "id", req.s("id"));
            return b == null ? StubServer.fail("公报不存在") : StubServer.ok(StubServer.BASE + "govePublicNewsFile/" + b.get("file"));
        });
        server.route("govePublicNewsDetail_app_myHome.im", req -> {
            Map<String, Object> b = store.find("bulletins", "id", req.s("id"));
            return b == null ? StubServer.fail("公报不存在")
                    : StubServer.ok(Json.map("content", StubServer.BASE + "govePublicNewsPage_app_myHome.htm?id=" + b.get("id")));
        });
        server.route("govePublicNewsPage_app_myHome.htm", req -> {
            Map<String, Object> b = store.find("bulletins", "id", req.s("id"));
            return b == null ? null : Store.htmlPage(b.get("title"), b.get("text"));
        });
        server.route("getMyoutProject_app_myHome.im", req -> {
            List<Object> record = new ArrayList<>();
            for (Map<String, Object> p : mine(store, "projects", req)) {
                Map<String, Object> u = store.user(p.get("userId"));
                record.add(Json.map("type", TYPE_NAMES[num(u.get("userType")) % 4], "title", p.get("title"),
                        "industry", p.get("industry"), "address", p.get("address"), "investment", money(p.get("investment")),
                        "projectId", String.valueOf(p.get("projectId")), "userId", num(p.get("userId"))));
            }
            return StubServer.ok(Json.map("record", record));
        });
        server.route("getMyoutFunds_app_myHome.im", req -> {
            List<Object> record = new ArrayList<>();
            for (Map<String, Object> f : mine(store, "funds", req)) {
                Map<String, Object> u = store.user(f.get("userId"));
                record.add(Json.map("headPhoto", u.get("headPhoto"), "username", u.get("userName"),
                        "posiTionName", text(u, "positionName"), "authState", String.valueOf(u.get("authState")),
                        "userType", String.valueOf(u.get("userType")), "companyName", text(u, "companyName"),
                        "title", f.get("title"), "investment", money(f.get("investment")),
                        "userId", String.valueOf(f.get("userId")), "fundsId", num(f.get("fundsId"))));
            }
            return StubServer.ok(Json.map("record", record));
        });
    }

    /** The user's public fields, counts, follow state of the viewer, experience lists. */
    static Map<String, Object> profile(Store store, Map<String, Object> u, String viewer) {
        Map<String, Object> d = Json.map();
        for (Map.Entry<String, Object> e : u.entrySet()) {
            if (!e.getKey().equals("password") && !e.getKey().equals("token") && !e.getKey().equals("userid")) {
                d.put(e.getKey(), e.getValue() instanceof Number ? String.valueOf(e.getValue()) : e.getValue());
            }
        }
        Object id = u.get("userid");
        d.put("userId", String.valueOf(id));
        d.putIfAbsent("mobile", u.get("phone"));
        d.putIfAbsent("companyName", "2".equals(String.valueOf(u.get("userType"))) ? u.get("userName") : "");
        d.putIfAbsent("education", new ArrayList<>());
        d.putIfAbsent("work", new ArrayList<>());
        d.put("projectNumber", count(store, "projects", id));
        d.put("fundsNumber", count(store, "funds", id));
        d.put("activityNumber", count(store, "activities", id));
        d.put("jobhuntingNumber", count(store, "jobs", id));
        d.put("serviceNumber", count(store, "services", id));
        d.put("focusNumber", store.where("follows", f -> "0".equals(String.valueOf(f.get("resType"))) && String.valueOf(id).equals(String.valueOf(f.get("resId")))).size());
        d.put("MyFocusNumber", store.where("follows", f -> "0".equals(String.valueOf(f.get("resType"))) && String.valueOf(id).equals(String.valueOf(f.get("userId")))).size());
        d.put("isFocus", store.follows(viewer, id, "0").isEmpty() ? "否" : "是");
        d.put("areatxt", StubServer.BASE + "areaExplain_app_myHome.htm?userId=" + id);
        return d;
    }

    private static String count(Store store, String table, Object userId) {
        return String.valueOf(store.where(table, r -> String.valueOf(r.get("userId")).equals(String.valueOf(userId))).size());
    }

    private static List<Map<String, Object>> mine(Store store, String table, Req req) {
        List<Map<String, Object>> rows = store.where(table, r -> String.valueOf(r.get("userId")).equals(req.s("userId")));
        rows.sort(Comparator.comparing((Map<String, Object> r) -> String.valueOf(r.get("createTime"))).reversed());
        return Store.page(rows, req.i("page", 1), 10);
    }

    /** A minimal Word 2007 file holding the text, one paragraph a line. */
    static byte[] docx(String text) {
        StringBuilder body = new StringBuilder();
        for (String line : text.split("\n")) {
            body.append("<w:p><w:r><w:t>").append(line.replace("&", "&amp;").replace("<", "&lt;")).append("</w:t></w:r></w:p>");
        }
        String x = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>";
        String ns = "http://schemas.openxmlformats.org/";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            entry(zip, "[Content_Types].xml", x + "<Types xmlns=\"" + ns + "package/2006/content-types\">"
                    + "<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/>"
                    + "<Default Extension=\"xml\" ContentType=\"application/xml\"/><Override PartName=\"/word/document.xml\" "
                    + "ContentType=\"application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml\"/></Types>");
            entry(zip, "_rels/.rels", x + "<Relationships xmlns=\"" + ns + "package/2006/relationships\"><Relationship Id=\"rId1\" "
                    + "Type=\"" + ns + "officeDocument/2006/relationships/officeDocument\" Target=\"word/document.xml\"/></Relationships>");
            entry(zip, "word/document.xml", x + "<w:document xmlns:w=\"" + ns + "wordprocessingml/2006/main\"><w:body>"
                    + body + "</w:body></w:document>");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return out.toByteArray();
    }

    private static void entry(ZipOutputStream zip, String name, String content) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(content.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }
}
