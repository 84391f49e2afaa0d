/*
 * Part of the replacement backend (stubs/server): SMS codes, registration, log-in (own and
 * third-party) and password reset, answered over HTTPS alone. The SMS gateway is a stand-in that
 * prints each code.
 */
package tradehub.server;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Account paths kept in two Store tables: users, and authCodes with one row per phone.
 */
final class AccountRoutes {
    private static final Random RANDOM = new Random();

    private AccountRoutes() {
    }

    static void register(StubServer server, Store store) {
        server.tlsRoute("user_getCode_app_user.im", req -> {
            String phone = req.s("toCode");
            // Zero-padded six-digit code: nextInt gives 0 to 999999, so 4821 is sent as 004821.
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            // A new request for the same phone overwrites the earlier code, so only the latest
            // code passes codeMatches.
            Map<String, Object> row = store.find("authCodes", "phone", phone);
            if (row == null) {
                store.table("authCodes").add(Json.map("phone", phone, "code", code));
            } else {
                row.put("code", code);
            }
            System.out.println("SMS to " + phone + ": " + code);
            return StubServer.ok(null);
        });
        server.tlsRoute("registered_app_user.im", req -> {
            String phone = req.s("phone");
            // The code is checked before the duplicate phone, so a registered number with a wrong
            // code hears 验证码错误.
            if (!codeMatches(store, phone, req.s("code"))) {
                return StubServer.fail("验证码错误");
            }
            if (store.find("users", "phone", phone) != null) {
                return StubServer.fail("该手机号已注册");
            }
            // newUser has already added this map to users, so the puts below change the stored
            // user; its account is the phone number.
            Map<String, Object> user = newUser(store, req.s("userType"), phone, Store.img("head"));
            user.put("phone", phone);
            user.put("account", phone);
            user.put("password", req.s("password"));
            return StubServer.ok(null);
        });
        server.tlsRoute("login_app_user.im", req -> {
            String account = req.s("login_account");
            // The log-in name may be an account or a phone; the account is tried first.
            Map<String, Object> user = store.find("users", "account", account);
            if (user == null) {
                user = store.find("users", "phone", account);
            }
            if (user == null || !String.valueOf(user.get("password")).equals(req.s("password"))) {
                return StubServer.fail("账号或密码错误");
            }
            return loggedIn(user);
        });
        server.tlsRoute("threeLogin_app_user.im", req -> {
            // Type and key are joined, e.g. type 1 and key abc give 1:abc, so the same key under
            // two types makes two users.
            String key = req.s("threeType") + ":" + req.s("threeKey");
            Map<String, Object> user = store.find("users", "threeKey", key);
            if (user == null) {
                // The first third-party log-in creates a type-1 user named by the userName sent.
                user = newUser(store, "1", req.s("userName"), req.s("headPhoto"));
                user.put("threeKey", key);
            }
            return loggedIn(user);
        });
        server.tlsRoute("resetPassword_app_user.im", req -> {
            String phone = req.s("phone");
            Map<String, Object> user = store.find("users", "phone", phone);
            // getCode hands codes to any phone, so an unregistered phone can pass this check and
            // then hears 该手机号未注册.
            if (!codeMatches(store, phone, req.s("code"))) {
                return StubServer.fail("验证码错误");
            }
            if (user == null) {
                return StubServer.fail("该手机号未注册");
            }
            user.put("password", req.s("newPassword"));
            return StubServer.ok(null);
        });
    }

    private static boolean codeMatches(Store store, String phone, String code) {
        Map<String, Object> row = store.find("authCodes", "phone", phone);
        // A null code from the request fails the equals and gives false.
        return row != null && row.get("code").equals(code);
    }

    private static Map<String, Object> newUser(Store store, String userType, String userName, String headPhoto) {
        // userid comes from nextId; token, address and email start empty, and landingtime is now.
        Map<String, Object> user = Json.map("userid", store.nextId("users", "userid"),
                "userType", Integer.parseInt(userType), "authState", 1, "vipLevel", "0",
                "userName", userName, "headPhoto", headPhoto, "token", "", "address", "",
                "email", "", "landingtime", Store.now());
        store.table("users").add(user);
        return user;
    }

    private static Map<String, Object> loggedIn(Map<String, Object> user) {
        // Each log-in replaces the token and landingtime on the stored user.
        user.put("token", UUID.randomUUID().toString());
        user.put("landingtime", Store.now());
        // A copy, so the password leaves the reply but stays in the store; the reply is a
        // one-element list.
        Map<String, Object> data = new LinkedHashMap<>(user);
        data.remove("password");
        return StubServer.ok(Collections.singletonList(data));
    }
}
