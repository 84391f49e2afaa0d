/*
 * Part of the replacement backend (stubs/server): the paths of one area of the app.
 * Jobs (求职招聘): list with search and filters, details with a description page, posting a job,
 * saving the resume fields and delivering a resume.
 */
package tradehub.server;

import static tradehub.server.Store.str;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Job paths on the tables jobs, deliveries and follows, where job follows have resType 5.
 */
final class JobRoutes {
    private JobRoutes() {
    }

    static void register(StubServer server, Store store) {
        server.route("getJobHunting_app_jobhunting.im", req -> {
            String title = req.s("title");
            String money = req.s("money");
            // type defaults to 1; title matches position or company; industry, experience and
            // workNature go through is(); address is a prefix; money goes through inBracket.
            List<Map<String, Object>> rows = store.where("jobs", j ->
                    String.valueOf(j.get("type")).equals(req.s("type") == null ? "1" : req.s("type"))
                    && (str(title).isEmpty() || str(j.get("positionName")).contains(title) || str(j.get("recruitCompany")).contains(title))
                    && is(req.s("industry"), j.get("industry")) && is(req.s("experience"), j.get("experience"))
                    && is(req.s("workNature"), j.get("workNature"))
                    && (str(req.s("address")).isEmpty() || str(j.get("address")).startsWith(req.s("address")))
                    && (str(money).isEmpty() || inBracket(money, j.get("money"))));
            // createTime as text, then jobId as a number, the whole order reversed: newest first,
            // and the higher id first among equal times. A non-numeric jobId throws.
            rows.sort(Comparator.comparing((Map<String, Object> j) -> str(j.get("createTime")))
                    .thenComparing(j -> Integer.parseInt(str(j.get("jobId")))).reversed());
            List<Object> record = new ArrayList<>();
            // Ten per page, counted from 1.
            for (Map<String, Object> j : Store.page(rows, req.i("page", 1), 10)) {
                Map<String, Object> u = store.user(j.get("userId"));
                // headPhoto falls back to the placeholder through photo().
                record.add(Json.map("jobId", j.get("jobId"), "userId", str(j.get("userId")),
                        "positionName", j.get("positionName"), "recruitCompany", j.get("recruitCompany"),
                        "schooling", j.get("schooling"), "experience", j.get("experience"), "money", str(j.get("money")),
                        "address", j.get("address"), "createTime", j.get("createTime"), "industry", j.get("industry"),
                        "workNature", j.get("workNature"), "headPhoto", photo(u), "username", u.get("userName"),
                        "account", u.get("account"), "title", str(j.get("title")), "skillLable", str(j.get("skillLable"))));
            }
            return StubServer.ok(Json.map("record", record));
        });
        server.route("jobhuntingDetail_app_jobhunting.im", req -> {
            Map<String, Object> j = store.find("jobs", "jobId", req.s("jobId"));
            if (j == null) {
                return StubServer.fail("职位不存在");
            }
            Object id = j.get("jobId");
            Map<String, Object> u = store.user(j.get("userId"));
            String viewer = req.s("userId");
            // True when the requesting userId has delivered to this job; without userId the
            // comparison gives false.
            boolean sent = !store.where("deliveries", d -> str(d.get("jobId")).equals(str(id))
                    && str(d.get("sendUserId")).equals(viewer)).isEmpty();
            // description links to the page served by jobDescription_app_jobhunting.htm;
            // focusNumber counts every follow of the job, isfocus only the viewer's; resumeNumber
            // counts all deliveries to it.
            Map<String, Object> data = Json.map("jobId", id, "userId", str(j.get("userId")),
                    "userType", str(u.get("userType")), "username", u.get("userName"), "headPhoto", photo(u),
                    "vipLevel", str(u.get("vipLevel")), "authState", str(u.get("authState")),
                    "userAddress", str(u.get("address")), "account", u.get("account"),
                    "positionName", j.get("positionName"), "recruitCompany", j.get("recruitCompany"),
                    "address", j.get("address"), "money", str(j.get("money")), "experience", j.get("experience"),
                    "schooling", j.get("schooling"), "workNature", j.get("workNature"), "industry", j.get("industry"),
                    "title", str(j.get("title")), "skillLable", str(j.get("skillLable")), "createTime", j.get("createTime"),
                    "description", StubServer.BASE + "jobDescription_app_jobhunting.htm?jobId=" + id,
                    "isfocus", store.where("follows", f -> "5".equals(str(f.get("resType")))
                            && str(f.get("resId")).equals(str(id)) && str(f.get("userId")).equals(viewer)).isEmpty() ? "否" : "是",
                    "focusNumber", store.where("follows", f -> "5".equals(str(f.get("resType")))
                            && str(f.get("resId")).equals(str(id))).size(),
                    "isResume", sent ? "是" : "否",
                    "resumeNumber", store.where("deliveries", d -> str(d.get("jobId")).equals(str(id))).size());
            return StubServer.ok(data);
        });
        server.route("jobDescription_app_jobhunting.htm", req -> {
            Map<String, Object> j = store.find("jobs", "jobId", req.s("jobId"));
            // An unknown jobId gives null rather than a page.
            return j == null ? null : Store.htmlPage(j.get("positionName"), j.get("description"));
        });
        server.route("addJobhunting_app_jobhunting.im.tradehub", req -> {
            Map<String, Object> u = req.user();
            if (u == null) {
                return StubServer.fail("请先登录");
            }
            // Each field must be present and not the placeholder 必选; the first one missing is
            // named, e.g. 缺少money.
            for (String k : new String[]{"positionName", "recruitCompany", "industry", "workNature", "schooling",
                    "experience", "money", "address", "email", "description"}) {
                if (str(req.s(k)).isEmpty() || "必选".equals(req.s(k))) {
                    return StubServer.fail("缺少" + k);
                }
            }
            // type defaults to 1, as the list filter does, so a job posted without type shows in
            // the default list.
            Map<String, Object> j = Json.map("jobId", store.nextId("jobs", "jobId"), "userId", u.get("userid"),
                    "type", req.s("type") == null ? "1" : req.s("type"), "createTime", Store.now());
            // title and skillLable are copied though not required; absent fields are stored as
            // null.
            for (String k : new String[]{"positionName", "recruitCompany", "money", "address", "industry", "schooling",
                    "experience", "workNature", "description", "email", "title", "skillLable"}) {
                j.put(k, req.s(k));
            }
            store.table("jobs").add(j);
            return StubServer.ok(null);
        });
        server.route("updateResume_app_jobhunting.im.tradehub", req -> {
            Map<String, Object> u = req.user();
            if (u == null) {
                return StubServer.fail("请先登录");
            }
            // Only fields that were sent overwrite the user's row; the rest stay.
            for (String k : new String[]{"paymentRange", "industry", "skillLable", "experience"}) {
                if (req.s(k) != null) {
                    u.put(k, req.s(k));
                }
            }
            return StubServer.ok(null);
        });
        server.route("delivery_invitation_app_jobhunting.im.tradehub", req -> {
            Map<String, Object> u = req.user();
            Map<String, Object> j = store.find("jobs", "jobId", req.s("jobId"));
            // The job must exist and sendUserId must be the logged-in user.
            if (u == null || j == null || !str(u.get("userid")).equals(req.s("sendUserId"))) {
                return StubServer.fail("投递失败");
            }
            // A second delivery by one user to one job adds no row; the reply is ok either way.
            boolean sent = !store.where("deliveries", d -> str(d.get("jobId")).equals(str(j.get("jobId")))
                    && str(d.get("sendUserId")).equals(req.s("sendUserId"))).isEmpty();
            if (!sent) {
                // receiveUserId is the job's publisher.
                store.table("deliveries").add(Json.map("jobId", j.get("jobId"), "sendUserId", u.get("userid"),
                        "receiveUserId", j.get("userId"), "createTime", Store.now()));
            }
            return StubServer.ok(null);
        });
    }

    /** A filter value matches when absent, "不限", or equal to the stored text. */
    private static boolean is(String filter, Object value) {
        // e.g. 不限 or an absent filter matches any stored value; any other filter must equal the
        // stored text.
        return str(filter).isEmpty() || "不限".equals(filter) || filter.equals(str(value));
    }

    /** "lo-hi": lo excluded (0 included), hi included, as the app's salary labels bracket. */
    private static boolean inBracket(String range, Object money) {
        // e.g. 0-3000 accepts 0 to 3000 and 3000-5000 accepts 3001 to 5000, so a salary on a
        // border falls in one bracket only.
        try {
            String[] p = range.split("-");
            long lo = Long.parseLong(p[0]);
            long hi = Long.parseLong(p[1]);
            long m = Long.parseLong(str(money));
            return (lo == 0 ? m >= 0 : m > lo) && m <= hi;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static String photo(Map<String, Object> u) {
        // Placeholder head image when the user has none.
        return str(u.get("headPhoto")).isEmpty() ? Store.img("head") : str(u.get("headPhoto"));
    }
}
