package com.fentenor.pupu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;

/**
 * Part of the backend stand-in (a stand-in for the app's server, for tests and the start command):
 * accounts. Validation codes are issued per account and checked by every step that takes one;
 * sign-in gives a fresh token; the user record is the app's UserOwner shape under "user".
 */
final class AccountRoutes {

    private AccountRoutes() {
    }

    private static final String P = "/api/1/";

    static void install(PupuBackend b) {
        // ---- codes
        b.open(P + "users/sendValidCode", c -> sendCode(b, c, c.need("account"), c.str("act")));
        b.open(P + "users/mobileSendValidCode", c -> sendCode(b, c, c.need("mobile"), c.str("act")));
        b.open(P + "users/validCode", c -> {
            b.storeInternal().checkCode(c.need("account"), c.need("number"));
            return null;
        });
        b.open(P + "users/mobileValidCode", c -> {
            b.storeInternal().checkCode(c.need("mobile"), c.need("number"));
            return null;
        });

        // ---- registering and signing in
        // Code checked, account made if new, signed in: the step after the code on the register screen.
        b.open(P + "users/newRegister", c -> {
            Store s = b.storeInternal();
            String account = c.need("account");
            s.checkCode(account, c.need("number"));
            Store.User u = s.userByAccount(account);
            if (u == null) {
                u = s.createUser(account);
                // A new account has no name yet: the app asks for the profile next.
                u.name = "";
            }
            s.signIn(u);
            return withUser(s, u);
        });
        b.open(P + "users/mobileRegister", c -> {
            Store s = b.storeInternal();
            String mobile = c.need("mobile");
            s.checkCode(mobile, c.need("number"));
            String password = c.need("password");
            Store.User u = s.userByAccount(mobile);
            if (u == null) {
                u = s.createUser(mobile);
            } else if (u.password != null && !u.password.equals(password)) {
                throw new Call.Fail(10003, "this account is already registered");
            }
            u.password = password;
            s.signIn(u);
            return withUser(s, u);
        });
        b.open(P + "users/register", c -> {
            Store s = b.storeInternal();
            String account = c.has("email") ? c.need("email") : c.need("account");
            if (s.userByAccount(account) != null) {
                throw new Call.Fail(10003, "this account is already registered");
            }
            Store.User u = s.createUser(account);
            u.password = c.need("password");
            s.signIn(u);
            return withUser(s, u);
        });
        PupuBackend.Handler savePassword = c -> {
            Store s = b.storeInternal();
            String account = c.has("mobile") ? c.need("mobile") : c.need("account");
            s.checkCode(account, c.need("number"));
            Store.User u = s.userByAccount(account);
            if (u == null) {
                u = s.createUser(account);
            }
            u.password = c.need("pwd");
            return withUser(s, u);
        };
        b.open(P + "users/pwdSave", savePassword);
        b.open(P + "users/mobilePwdSave", savePassword);
        b.open(P + "users/sign_in", c -> {
            Store s = b.storeInternal();
            String account = c.has("account") ? c.need("account") : c.need("email");
            Store.User u = s.userByAccount(account);
            if (u == null || u.password == null || !u.password.equals(c.need("password"))) {
                throw new Call.Fail(10004, "wrong account or password");
            }
            s.signIn(u);
            return withUser(s, u);
        });
        b.open(P + "users/loginByCode", c -> {
            Store s = b.storeInternal();
            String account = c.need("account");
            s.checkCode(account, c.need("number"));
            Store.User u = s.userByAccount(account);
            if (u == null) {
                u = s.createUser(account);
            }
            s.signIn(u);
            return withUser(s, u);
        });
        b.open(P + "users/getSigninInfo", c -> {
            JsonObject o = new JsonObject();
            if (c.user != null) {
                o.addProperty("last_signin_time", c.user.lastSignin);
                o.addProperty("account", c.user.account);
                o.add("user", b.storeInternal().ownUser(c.user));
                // The shape the last-login screen reads: the sign-in before this one, this one, and
                // how long this server holds an account that no one signs in to (30 days).
                JsonObject data = new JsonObject();
                data.addProperty("last_signin_time", c.user.previousSignin);
                data.addProperty("current_signin_time", c.user.lastSignin);
                data.addProperty("hold_text", "30 days");
                data.addProperty("next_signin_time", c.user.lastSignin + 30 * 24 * 3600);
                data.addProperty("brief", "Sign in again within 30 days to keep this account.");
                o.add("data", data);
            }
            return o;
        });
        b.open(P + "users/wxReg", c -> {
            Store s = b.storeInternal();
            String openId = c.need("openid");
            Store.User u = findBy(s, openId, true);
            // act=BD (the binding in Settings) binds the WeChat id to the signed-in user; REG signs in.
            if (u == null && c.user != null && "BD".equalsIgnoreCase(c.str("act"))) {
                u = c.user;
            }
            if (u == null) {
                u = s.createUser("");
                u.name = c.str("nickname", u.name);
                u.gender = c.integer("sex", 0);
                u.avatarUrl = c.str("headimgurl", "");
            }
            u.wechatOpenId = openId;
            if (u.token == null || u != c.user) {
                s.signIn(u);
            }
            return withUser(s, u);
        });
        b.open(P + "wb/login", c -> {
            Store s = b.storeInternal();
            String uid = c.need("uid");
            Store.User u = findBy(s, uid, false);
            if (u == null && c.user != null && "BIND".equalsIgnoreCase(c.str("action"))) {
                u = c.user;
            }
            if (u == null) {
                u = s.createUser("");
            }
            u.weiboUid = uid;
            if (u.token == null || u != c.user) {
                s.signIn(u);
            }
            return withUser(s, u);
        });

        // ---- the current user
        PupuBackend.Handler current = c -> withUser(b.storeInternal(), c.user);
        b.route(P + "account/common", current);
        b.route(P + "users/getUserInfo", current);

        // ---- bindings and passwords
        b.route(P + "users/mobileBind", c -> bind(b, c, c.need("mobile"), null));
        b.route(P + "users/emailBind", c -> bind(b, c, c.need("email"), null));
        b.route(P + "users/updateMobileBind", c -> bind(b, c, c.need("mobile"), c.str("pwd")));
        b.route(P + "users/updateEmailBind", c -> bind(b, c, c.need("email"), c.str("pwd")));
        b.route(P + "users/pwdValid", c -> {
            checkPassword(c.user, c.need("pwd"));
            return null;
        });
        b.route(P + "account/updatePassword", c -> {
            if (c.user.password != null) {
                checkPassword(c.user, c.need("old_password"));
            }
            c.user.password = c.need("password");
            return withUser(b.storeInternal(), c.user);
        });
        b.route(P + "account/cancel", c -> {
            Store s = b.storeInternal();
            checkPassword(c.user, c.need("password"));
            s.signOut(c.user);
            s.users.remove(c.user.id);
            if (c.user.account != null) {
                s.byAccount.remove(c.user.account);
            }
            s.cards.values().removeIf(card -> card.ownerId == c.user.id);
            s.packages.values().removeIf(p -> p.creatorId == c.user.id);
            return null;
        });
        b.route(P + "account/unbindCheck", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("verify_status", c.user.password != null ? 1 : 0);
            return o;
        });
        b.route(P + "account/unbind", c -> {
            if (c.user.password != null) {
                checkPassword(c.user, c.need("password"));
            }
            String action = c.str("action", "").toLowerCase(Locale.ROOT);
            if (action.contains("wx") || action.contains("wechat") || action.contains("weixin")) {
                c.user.wechatOpenId = null;
            } else if (action.contains("wb") || action.contains("weibo")) {
                c.user.weiboUid = null;
            } else if (action.contains("mobile") || action.contains("phone")) {
                c.user.mobile = null;
            } else if (action.contains("email")) {
                c.user.email = null;
            }
            return withUser(b.storeInternal(), c.user);
        });

        // ---- profile and preferences
        b.route(P + "account/update_info", c -> {
            Store s = b.storeInternal();
            for (Map.Entry<String, String> e : c.params.entrySet()) {
                String key = e.getKey().startsWith("user[") && e.getKey().endsWith("]")
                        ? e.getKey().substring(5, e.getKey().length() - 1) : e.getKey();
                String v = e.getValue();
                switch (key) {
                    case "name": case "nickname": c.user.name = v; break;
                    case "description": case "des": c.user.description = v; break;
                    case "gender": case "sex": c.user.gender = Store.parseInt(v); break;
                    case "birthday": c.user.birthday = v; break;
                    default: break;
                }
            }
            for (Call.Upload file : c.files.values()) {
                String url = s.saveUpload(file);
                if (url != null) {
                    c.user.avatarUrl = url;
                }
            }
            return withUser(s, c.user);
        });
        b.route(P + "users/prefer", c -> {
            if (c.has("priority_type")) c.user.priorityType = c.integer("priority_type", 0);
            if (c.has("distance_type")) c.user.distanceType = c.integer("distance_type", 0);
            if (c.has("gender_type")) c.user.genderType = c.integer("gender_type", 0);
            if (c.has("age_type")) c.user.ageType = c.integer("age_type", 0);
            if (c.params.containsKey("birthday")) c.user.birthday = c.str("birthday");
            return withUser(b.storeInternal(), c.user);
        });
        b.route(P + "account/getShare", c -> {
            JsonObject data = new JsonObject();
            data.addProperty("share_url", b.getBaseUrl() + "u/" + c.user.id);
            data.addProperty("share_title", c.user.name);
            data.addProperty("share_des", c.user.description);
            data.addProperty("share_photo", c.user.avatarUrl);
            data.addProperty("preview_url", c.user.avatarUrl);
            JsonObject o = new JsonObject();
            o.add("data", data);
            return o;
        });

        // ---- follow and black lists
        b.route(P + "users/follow", c -> {
            long target = b.storeInternal().user(c.num("u_id")).id;
            if ("UNFL".equalsIgnoreCase(c.str("act"))) {
                c.user.following.remove(target);
            } else {
                c.user.following.add(target);
            }
            return null;
        });
        b.route(P + "account/black", c -> {
            long target = b.storeInternal().user(c.num("uid")).id;
            if ("CAN".equalsIgnoreCase(c.str("act"))) {
                c.user.blacklist.remove(target);
            } else {
                c.user.blacklist.add(target);
            }
            return null;
        });
        b.route(P + "user/black/list", c -> {
            Store s = b.storeInternal();
            JsonArray users = new JsonArray();
            for (long id : c.user.blacklist) {
                if (s.users.containsKey(id)) {
                    users.add(s.publicUser(s.users.get(id), c.user));
                }
            }
            JsonObject o = new JsonObject();
            o.add("users", users);
            return o;
        });
        b.route(P + "subscription/mypersons", c -> {
            Store s = b.storeInternal();
            JsonArray persons = new JsonArray();
            for (long id : c.user.following) {
                Store.User u = s.users.get(id);
                if (u != null) {
                    JsonObject p = s.publicUser(u, c.user);
                    p.addProperty("subs_id", (int) u.id);
                    p.addProperty("status", 1);
                    persons.add(p);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("hasnext", 0);
            o.add("persons", persons);
            return o;
        });

        // ---- signing in another device (wormhole)
        b.route(P + "account/wormhole", c -> {
            Store s = b.storeInternal();
            String own = String.valueOf(c.user.id);
            JsonObject o = new JsonObject();
            if (!"renew".equals(c.str("action")) && s.wormholes.containsValue(own)) {
                s.wormholes.forEach((key, id) -> { if (id.equals(own)) o.addProperty("passkey", key); });
                return o;
            }
            s.wormholes.values().remove(own);
            String passkey = String.format(Locale.ROOT, "%08d", s.newId() * 7919 % 100_000_000);
            s.wormholes.put(passkey, own);
            o.addProperty("passkey", passkey);
            return o;
        });
        b.open(P + "wormhole/get", c -> {
            Store s = b.storeInternal();
            String userId = s.wormholes.remove(c.need("passcode"));
            JsonObject o = new JsonObject();
            if (userId == null) {
                o.addProperty("wormhole_status", 0);
                return o;
            }
            Store.User u = s.user(Long.parseLong(userId));
            s.signIn(u);
            o.addProperty("wormhole_status", 1);
            JsonObject user = s.ownUser(u);
            o.add("user", user);
            return o;
        });

        // ---- device and feedback
        b.route(P + "app/dtoken", c -> {
            c.user.deviceToken = c.str("device_token");
            return null;
        });
        b.open(P + "app/feedback", c -> {
            b.storeInternal().feedback.add(c.params);
            return null;
        });
    }

    static JsonObject withUser(Store s, Store.User u) {
        JsonObject o = new JsonObject();
        o.add("user", s.ownUser(u));
        return o;
    }

    private static JsonObject sendCode(PupuBackend b, Call c, String account, String act) {
        Store s = b.storeInternal();
        Store.User existing = s.userByAccount(account);
        String purpose = act == null ? "" : act.toUpperCase(Locale.ROOT);
        if (purpose.equals("REG") && existing != null && existing.password != null) {
            throw new Call.Fail(10003, "this account is already registered");
        }
        if ((purpose.equals("FORGET") || purpose.equals("UPBIND")) && existing == null) {
            throw new Call.Fail(10005, "no such account");
        }
        if (purpose.equals("BIND") && existing != null && (c.user == null || existing != c.user)) {
            throw new Call.Fail(10006, "this account is bound to another user");
        }
        s.issueCode(account, purpose);
        return null;
    }

    private static JsonObject bind(PupuBackend b, Call c, String account, String password) {
        Store s = b.storeInternal();
        s.checkCode(account, c.need("number"));
        if (password != null && c.user.password != null) {
            checkPassword(c.user, password);
        }
        Store.User other = s.userByAccount(account);
        if (other != null && other != c.user) {
            throw new Call.Fail(10006, "this account is bound to another user");
        }
        String normal = Store.normaliseAccount(account);
        if (normal.contains("@")) {
            if (c.user.email != null) s.byAccount.remove(c.user.email);
            c.user.email = normal;
        } else {
            if (c.user.mobile != null) s.byAccount.remove(c.user.mobile);
            c.user.mobile = normal;
        }
        s.byAccount.put(normal, c.user);
        if (c.user.account == null || c.user.account.isEmpty()) {
            c.user.account = normal;
        }
        if (password != null && c.user.password == null) {
            c.user.password = password;
        }
        return withUser(s, c.user);
    }

    private static void checkPassword(Store.User u, String password) {
        if (u.password == null || !u.password.equals(password)) {
            throw new Call.Fail(10004, "wrong password");
        }
    }

    private static Store.User findBy(Store s, String id, boolean wechat) {
        for (Store.User u : s.users.values()) {
            if (id.equals(wechat ? u.wechatOpenId : u.weiboUid)) {
                return u;
            }
        }
        return null;
    }
}
