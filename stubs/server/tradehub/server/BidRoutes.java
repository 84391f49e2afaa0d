/*
 * Part of the replacement backend (stubs/server): the paths of one area of the app.
 * Bids (招投标): list with filters, details with a description page, comments, follow, share.
 */
package tradehub.server;

import static tradehub.server.Store.blank;
import static tradehub.server.Store.num;
import static tradehub.server.Store.str;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Bid paths; mark, addComment and comments are package-visible helpers that other route classes
 * can call.
 */
final class BidRoutes {
    /**
     * Comments per page, both on the details and in the comment list.
     */
    static final int COMMENT_PAGE = 5;
    /**
     * resType written on the follows and comments of bids.
     */
    private static final String RES_TYPE = "bid";

    private BidRoutes() {
    }

    static void register(StubServer server, Store store) {
        server.route("getBidProject_app_bid.im", req -> {
            String title = req.s("title");
            String projectType = req.s("projectType");
            String address = req.s("address");
            // All filters are ANDed and an absent one lets every row through. type is compared
            // with bidType as text, title is a substring, projectType exact, address a prefix (四川省
            // matches 四川省-成都市), and startMoney is handed to Store.inRange. type has only a null
            // check, so an empty type matches only bids whose bidType is empty.
            List<Map<String, Object>> rows = store.where("bids", b ->
                    (req.s("type") == null || req.s("type").equals(String.valueOf(b.get("bidType"))))
                    && (blank(title) || String.valueOf(b.get("title")).contains(title))
                    && (blank(projectType) || projectType.equals(b.get("projectType")))
                    && (blank(address) || String.valueOf(b.get("address")).startsWith(address))
                    && Store.inRange(b.get("investment"), req.s("startMoney")));
            // createtime is compared as text, newest first.
            rows.sort(Comparator.comparing((Map<String, Object> b) -> String.valueOf(b.get("createtime"))).reversed());
            List<Object> data = new ArrayList<>();
            // Ten per page, pages counted from 1, default 1.
            for (Map<String, Object> b : Store.page(rows, req.i("page", 1), 10)) {
                Map<String, Object> u = store.user(b.get("userId"));
                // type is the publisher's label from TYPE_NAMES at userType mod 4, e.g. userType 5
                // gives index 1; investment is cast to Number, so bids must store it as a number.
                data.add(Json.map("createtime", b.get("createtime"), "username", u.get("userName"),
                        "title", b.get("title"), "BidId", b.get("BidId"), "address", b.get("address"),
                        "userId", b.get("userId"), "account", u.get("account"), "projectType", b.get("projectType"),
                        "type", Store.TYPE_NAMES[num(u.get("userType")) % 4], "investment", ((Number) b.get("investment")).doubleValue()));
            }
            return StubServer.ok(data);
        });
        server.route("BidDetail_app_bid.im", req -> {
            Map<String, Object> b = store.find("bids", "BidId", req.s("BidId"));
            if (b == null) {
                return StubServer.fail("招标信息不存在");
            }
            Map<String, Object> u = store.user(b.get("userId"));
            // Ids and userType are sent as text; description is a link to the page served by
            // bidDescription_app_bid.htm; isfocus is 是 when the requesting userId has a bid follow
            // row on this BidId.
            Map<String, Object> data = Json.map("BidId", String.valueOf(b.get("BidId")), "title", b.get("title"),
                    "userType", String.valueOf(u.get("userType")), "headPhoto", u.get("headPhoto"),
                    "username", u.get("userName"), "posiTionName", str(u.get("positionName")),
                    "companyName", str(u.get("companyName")), "authState", String.valueOf(u.get("authState")),
                    "address", u.get("address"), "userId", String.valueOf(b.get("userId")),
                    "projectType", b.get("projectType"), "createtime", b.get("createtime"),
                    "userAddress", b.get("address"), "phone", b.get("phone"),
                    "description", StubServer.BASE + "bidDescription_app_bid.htm?BidId=" + b.get("BidId"),
                    "isfocus", store.follows(req.s("userId"), b.get("BidId"), RES_TYPE).isEmpty() ? "否" : "是");
            // Page 1 of the comments, COMMENT_PAGE of them.
            data.put("commentsList", comments(store, RES_TYPE, b.get("BidId"), 1));
            return StubServer.ok(data);
        });
        server.route("bidDescription_app_bid.htm", req -> {
            Map<String, Object> b = store.find("bids", "BidId", req.s("BidId"));
            // An unknown BidId gives null rather than a fail reply.
            return b == null ? null : Store.htmlPage(b.get("title"), b.get("description"));
        });
        server.route("getCommentList_app_bid.im", req ->
                StubServer.ok(comments(store, RES_TYPE, req.s("BidId"), req.i("page", 1))));
        server.route("commentBid_app_bid.im.tradehub", req -> {
            Map<String, Object> u = req.user();
            if (u == null) {
                return StubServer.fail("请先登录");
            }
            // A missing bid and empty content both answer 评论内容不能为空.
            if (store.find("bids", "BidId", req.s("resId")) == null || blank(req.s("content"))) {
                return StubServer.fail("评论内容不能为空");
            }
            addComment(store, RES_TYPE, req.s("resId"), u, req.s("content"));
            return StubServer.ok(null);
        });
        server.route("focusBid_app_bid.im.tradehub", req -> {
            Map<String, Object> u = req.user();
            if (u == null || store.find("bids", "BidId", req.s("resId")) == null) {
                return StubServer.fail("关注失败");
            }
            // type 1 follows and any other value unfollows.
            follow(store, u.get("userid"), req.s("resId"), RES_TYPE, "1".equals(req.s("type")));
            return StubServer.ok(null);
        });
        server.route("shareRecord_app_bid.im", req -> {
            Map<String, Object> b = store.find("bids", "BidId", req.s("BidId"));
            if (b == null) {
                return StubServer.fail("招标信息不存在");
            }
            // shareCount counts from 0 when absent, so the first share stores 1.
            b.put("shareCount", ((Number) b.getOrDefault("shareCount", 0)).intValue() + 1);
            return StubServer.ok(null);
        });
    }

    /** Adds (on) or removes the row {userId,resId,resType} of a table such as follows or praises. */
    static void mark(Store store, String table, Object userId, Object resId, String resType, boolean on) {
        // All three fields are compared as text, so userId 7 and "7" match. Removing first means
        // calling mark twice with on=true still leaves one row.
        store.table(table).removeIf(f -> String.valueOf(f.get("userId")).equals(String.valueOf(userId))
                && String.valueOf(f.get("resId")).equals(String.valueOf(resId))
                && resType.equals(String.valueOf(f.get("resType"))));
        if (on) {
            // resId is stored as text, userId as given.
            store.table(table).add(Json.map("userId", userId, "resId", String.valueOf(resId),
                    "resType", resType));
        }
    }

    private static void follow(Store store, Object userId, Object resId, String resType, boolean on) {
        mark(store, "follows", userId, resId, resType, on);
    }

    static void addComment(Store store, String resType, Object resId, Map<String, Object> u, String content) {
        // commentId comes from nextId; resId is kept as text so it matches ids read from requests.
        store.table("comments").add(Json.map("commentId", store.nextId("comments", "commentId"),
                "resType", resType, "resId", String.valueOf(resId), "userId", u.get("userid"),
                "content", content, "createTime", Store.now()));
    }

    /** One page of comment objects on a resource, newest first. */
    static List<Object> comments(Store store, String resType, Object resId, int page) {
        // Delegates with COMMENT_PAGE as the page size.
        return ProjectRoutes.comments(store, resType, resId, page, COMMENT_PAGE);
    }
}
