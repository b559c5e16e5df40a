package com.fentenor.pupu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Part of the backend stand-in (a stand-in for the app's server, for tests and the start command):
 * everything it knows, kept in memory, one small table per kind, and how each kind is written as
 * JSON in the shapes the app's model classes read (their @SerializedName keys, or Gson's
 * lower-case-with-underscores names for the others).
 */
public final class Store {

    public static final int CODE_OK = 0;
    public static final int CODE_LOGGED_OUT = 400;
    public static final int CODE_NO_PREMIUM = 20005;
    /** Stars a new account starts with, to give to cards and the piggy bank. */
    public static final int NEW_USER_STARS = 100;

    /** An account. */
    public static final class User {
        public long id;
        public String account;
        public String mobile;
        public String email;
        public String password;
        public String token;
        public String name;
        public String avatarUrl = "";
        public String description = "";
        public int gender;
        public String birthday = "";
        public int ageType;
        public int genderType;
        public int distanceType;
        public int priorityType;
        public int stars;
        public boolean premium;
        public long premiumUntil;
        public long lastSignin;
        /** A user from before the relaunch, who gets the old-user letter once. */
        public boolean oldUser;
        public long previousSignin;
        public String wechatOpenId;
        public String weiboUid;
        public String deviceToken;
        public final Set<Long> following = new LinkedHashSet<>();
        public final Set<Long> blacklist = new LinkedHashSet<>();
        public final Map<String, String> addon = new HashMap<>();
        public final List<Long> packageOrder = new ArrayList<>();
        /** The passport book this user holds (see PassportRoutes); active once bought. */
        public long passportPgId;
        public boolean passportActive;
    }

    /** A card; the card[...] fields it was published with are kept as sent. */
    public static final class Card {
        public long id;
        public long ownerId;
        public long pgId;
        public int cat;
        public int publicStatus = 1;
        public String coverUrl = "";
        public String soundUrl = "";
        public long created;
        /** When its content was last written (seconds), or 0: it is then dated by created. */
        public long updated;
        public int stars;
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Set<Long> favUsers = new LinkedHashSet<>();
        /** Readers who dropped the card from their explore feed. */
        public final Set<Long> hiddenBy = new LinkedHashSet<>();
        /** Star comments: user id, message, stars, time. */
        public final List<Object[]> starLogs = new ArrayList<>();
        public int reports;
    }

    /** A package: a user's ordered set of cards, with members. */
    public static final class Pkg {
        public long id;
        public long creatorId;
        public String name;
        public String coverUrl = "";
        public String text = "";
        public int textAlign;
        public int type = 1;
        public int status = 1;
        public int category = 1;
        public int itemId;
        public String themeColor = "";
        public final List<Long> cardIds = new ArrayList<>();
        public final Set<Long> members = new LinkedHashSet<>();
        public final Set<Long> invited = new LinkedHashSet<>();
        public final Set<Long> subscribers = new LinkedHashSet<>();
    }

    /** A conversation between two users. */
    public static final class Conversation {
        public long id;
        public long userA;
        public long userB;
        public long updated;
        public final Set<Long> pinnedBy = new LinkedHashSet<>();
        public final Map<Long, Long> readUpTo = new HashMap<>();
        public final Map<Long, Long> clearedUpTo = new HashMap<>();
        public final Set<Long> deletedBy = new LinkedHashSet<>();
    }

    public static final class Message {
        public long id;
        public long convId;
        public long senderId;
        public String text;
        public long time;
    }

    public static final class Order {
        public String sn;
        public long userId;
        public long itemId;
        public int payType;
        public boolean paid;
    }

    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<String, User> byToken = new HashMap<>();
    public final Map<String, User> byAccount = new HashMap<>();
    /** The last code issued for each account, with its purpose. */
    public final Map<String, String[]> codes = new HashMap<>();
    public final Map<Long, Card> cards = new LinkedHashMap<>();
    public final Map<Long, Pkg> packages = new LinkedHashMap<>();
    public final Map<Long, Conversation> conversations = new LinkedHashMap<>();
    public final Map<Long, Message> messages = new LinkedHashMap<>();
    public final Map<String, Order> orders = new HashMap<>();
    /** Pay codes (PayRoutes): code to the id of the user who redeemed it, 0 while unused. */
    public final Map<String, Long> payCodes = new HashMap<>();
    /** Users whose payments a test has confirmed (PayRoutes); no one else's are ever paid. */
    public final Set<Long> confirmedPayers = new java.util.HashSet<>();
    public final Map<Long, Call.Upload> uploads = new HashMap<>();
    public final Map<String, String> wormholes = new HashMap<>();
    /** The salon's sections (PackRoutes), the newest last. */
    public final List<JsonObject> salonSections = new ArrayList<>();
    /** The home feed's content tabs (MiscRoutes' flow/list), after the follow and today tabs. */
    public final List<JsonObject> flowTabs = new ArrayList<>();
    public final List<long[]> amulets = new ArrayList<>();
    /** Seals stamped on cards: user id, seal id, card id (MiscRoutes, unconditional/create). */
    public final List<long[]> seals = new ArrayList<>();
    /** Feedback as sent: action, notes, text, contact. */
    public final List<Map<String, String>> feedback = new ArrayList<>();
    public final Map<Long, ProfileRoutes.Invitation> invitations = new LinkedHashMap<>();
    public final Map<String, String> broadcastSettings = new LinkedHashMap<>();
    /** Passport books by pg id: their catalogs and chapters (PassportRoutes). */
    public final Map<Long, List<PassportRoutes.Catalog>> passportBooks = new LinkedHashMap<>();
    public final List<JsonObject> announcements = new ArrayList<>();

    private long nextId = 1000;
    private final Random random = new Random();
    private final String filesBase;

    Store(String filesBase) {
        this.filesBase = filesBase;
        // The server's own picture for its amulets, guide cards, poems and seals (one gold pixel, a PNG),
        // served as uploads are.
        uploads.put(0L, new Call.Upload("amulet.png", "image/png", java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mN4sc0HAAR0AeusazokAAAAAElFTkSuQmCC")));
    }

    /** The address of the server's own picture. */
    String amuletImage() {
        return filesBase + "0/amulet.png";
    }

    long newId() {
        return ++nextId;
    }

    // ---- accounts

    public static String normaliseAccount(String account) {
        return account == null ? "" : account.trim().toLowerCase(Locale.ROOT);
    }

    String issueCode(String account, String purpose) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        codes.put(normaliseAccount(account), new String[]{code, purpose == null ? "" : purpose});
        return code;
    }

    /** Checks a code issued for this account; a wrong or missing one is a 10002 reply. */
    void checkCode(String account, String code) {
        String[] issued = codes.get(normaliseAccount(account));
        if (issued == null || code == null || !issued[0].equals(code.trim())) {
            throw new Call.Fail(10002, "wrong validation code");
        }
    }

    User userByAccount(String account) {
        return byAccount.get(normaliseAccount(account));
    }

    User createUser(String account) {
        User u = new User();
        u.id = newId();
        u.account = normaliseAccount(account);
        if (u.account.contains("@")) {
            u.email = u.account;
        } else if (!u.account.isEmpty()) {
            u.mobile = u.account;
        }
        u.name = "user" + u.id;
        u.stars = NEW_USER_STARS;
        users.put(u.id, u);
        if (!u.account.isEmpty()) {
            byAccount.put(u.account, u);
        }
        Pkg pkg = createPackage(u, "default");
        pkg.type = 1;
        return u;
    }

    /** Gives the user a fresh token (the old one stops working) and returns it. */
    String signIn(User u) {
        if (u.token != null) {
            byToken.remove(u.token);
        }
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.previousSignin = u.lastSignin;
        u.lastSignin = System.currentTimeMillis() / 1000;
        byToken.put(u.token, u);
        return u.token;
    }

    void signOut(User u) {
        if (u.token != null) {
            byToken.remove(u.token);
            u.token = null;
        }
    }

    // ---- packages and cards

    Pkg createPackage(User owner, String name) {
        Pkg p = new Pkg();
        p.id = newId();
        p.creatorId = owner.id;
        p.name = name;
        p.members.add(owner.id);
        packages.put(p.id, p);
        owner.packageOrder.add(p.id);
        return p;
    }

    Pkg defaultPackage(User owner) {
        for (long id : owner.packageOrder) {
            Pkg p = packages.get(id);
            if (p != null && p.creatorId == owner.id) {
                return p;
            }
        }
        return createPackage(owner, "default");
    }

    Pkg pkg(long id) {
        Pkg p = packages.get(id);
        if (p == null) {
            throw new Call.Fail(30001, "no package " + id);
        }
        return p;
    }

    Card card(long id) {
        Card c = cards.get(id);
        if (c == null) {
            throw new Call.Fail(30002, "no card " + id);
        }
        return c;
    }

    User user(long id) {
        User u = users.get(id);
        if (u == null) {
            throw new Call.Fail(30003, "no user " + id);
        }
        return u;
    }

    boolean canSee(Card c, User viewer) {
        return c.publicStatus == 1 || (viewer != null && viewer.id == c.ownerId)
                || (viewer != null && packages.containsKey(c.pgId) && packages.get(c.pgId).members.contains(viewer.id));
    }

    String saveUpload(Call.Upload upload) {
        if (upload == null || upload.bytes.length == 0) {
            return null;
        }
        long id = newId();
        uploads.put(id, upload);
        return filesBase + id + "/" + (upload.fileName == null ? "file" : upload.fileName);
    }

    // ---- conversations

    Conversation conversationBetween(long a, long b, boolean create) {
        for (Conversation c : conversations.values()) {
            if ((c.userA == a && c.userB == b) || (c.userA == b && c.userB == a)) {
                return c;
            }
        }
        if (!create) {
            return null;
        }
        Conversation c = new Conversation();
        c.id = newId();
        c.userA = a;
        c.userB = b;
        c.updated = System.currentTimeMillis() / 1000;
        conversations.put(c.id, c);
        return c;
    }

    Conversation conversation(long id, User viewer) {
        Conversation c = conversations.get(id);
        if (c == null || (c.userA != viewer.id && c.userB != viewer.id)) {
            throw new Call.Fail(30004, "no conversation " + id);
        }
        return c;
    }

    List<Message> visibleMessages(Conversation c, User viewer) {
        long cleared = c.clearedUpTo.getOrDefault(viewer.id, 0L);
        List<Message> out = new ArrayList<>();
        for (Message m : messages.values()) {
            if (m.convId == c.id && m.id > cleared) {
                out.add(m);
            }
        }
        return out;
    }

    int unreadIn(Conversation c, User viewer) {
        long read = c.readUpTo.getOrDefault(viewer.id, 0L);
        int n = 0;
        for (Message m : visibleMessages(c, viewer)) {
            if (m.senderId != viewer.id && m.id > read) {
                n++;
            }
        }
        return n;
    }

    // ---- JSON

    static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(seconds * 1000));
    }

    static JsonObject premiumJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("recruit_available_count", u.premium ? 3 : 0);
        o.addProperty("premium_status", u.premium ? 1 : 0);
        o.addProperty("expired_date", u.premium ? u.premiumUntil : 0);
        return o;
    }

    static JsonObject passportJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("purchase_time", "");
        o.addProperty("has_passport", u.passportActive ? 1 : 0);
        o.addProperty("passport_pg_id", u.passportPgId);
        return o;
    }

    /** A user as others see it (the app's UserImpl / PUUser keys). */
    JsonObject publicUser(User u, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("user_id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("avatar_url", u.avatarUrl);
        o.addProperty("description", u.description);
        o.addProperty("gender", u.gender);
        o.addProperty("stars", u.stars);
        o.addProperty("followEnabled", viewer == null || viewer.id != u.id);
        o.addProperty("hasFollow", viewer != null && viewer.following.contains(u.id));
        o.addProperty("black_status", viewer != null && viewer.blacklist.contains(u.id) ? 2 : 1);
        o.add("premium", premiumJson(u));
        o.add("passport", passportJson(u));
        return o;
    }

    /** The signed-in user's own record (the app's UserOwnerAutoValue keys), token included. */
    JsonObject ownUser(User u) {
        JsonObject o = publicUser(u, u);
        o.addProperty("authentication_token", u.token == null ? "" : u.token);
        o.addProperty("birthday", u.birthday);
        o.addProperty("age_type", u.ageType);
        o.addProperty("gender_type", u.genderType);
        o.addProperty("distance_type", u.distanceType);
        o.addProperty("priority_type", u.priorityType);
        o.addProperty("has_password", u.password != null ? 1 : 0);
        o.addProperty("identity_type", 0);
        o.addProperty("last_signin_time", u.lastSignin);
        o.addProperty("has_olduser_letter", u.oldUser ? 1 : 0);
        // Nobody here may edit salon content or post to a salon, and the passport has no price.
        JsonObject permissions = new JsonObject();
        permissions.addProperty("can_edit", false);
        o.add("permissions", permissions);
        o.addProperty("can_post_salon", false);
        JsonObject passportInfo = new JsonObject();
        passportInfo.addProperty("price_text", "");
        o.add("passport_info", passportInfo);
        JsonArray accounts = new JsonArray();
        accounts.add(account("mobile", "mobile", u.mobile));
        accounts.add(account("email", "email", u.email));
        accounts.add(account("weixin", "WeChat", u.wechatOpenId));
        accounts.add(account("weibo", "Weibo", u.weiboUid));
        o.add("accounts", accounts);
        o.addProperty("is_wechat", u.wechatOpenId != null ? 2 : 1);
        return o;
    }

    private static JsonObject account(String key, String title, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("title", title);
        o.addProperty("name", value == null ? "" : value);
        o.addProperty("hasbind", value == null ? 0 : 1);
        return o;
    }

    /** The share object that cards and packages carry (the app's share dialogs read it). */
    private static JsonObject shareJson(String url, String title, String text, String photo) {
        JsonObject o = new JsonObject();
        o.addProperty("share_url", url);
        o.addProperty("share_title", title);
        o.addProperty("share_des", text);
        o.addProperty("share_photo", photo);
        return o;
    }

    /** A card in both the old flat shape and the newer owner/data shape, as its card_cat needs. */
    JsonObject cardJson(Card c, User viewer) {
        User owner = users.get(c.ownerId);
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("card_cat", c.cat);
        String title = c.fields.getOrDefault("title", "");
        String content = c.fields.getOrDefault("content", "");
        o.addProperty("title", title);
        o.addProperty("description", content);
        // A text card's tile draws short_des through the icon font as its divider: the hex code
        // after "e" of the divider icon its icon_type picks (e101..e108; 0 is the egg, as 1).
        o.addProperty("short_des", c.cat == 11 ? "10" + Math.max(1, parseInt(c.fields.get("icon_type")))
                : content.length() > 40 ? content.substring(0, 40) : content);
        o.addProperty("content", content);
        o.addProperty("cover_url", c.coverUrl);
        o.addProperty("owner_id", c.ownerId);
        o.addProperty("owner_name", owner == null ? "" : owner.name);
        o.addProperty("owner_gender", owner == null ? 0 : owner.gender);
        o.addProperty("owner_avatar", owner == null ? "" : owner.avatarUrl);
        o.addProperty("fav_num", c.favUsers.size());
        o.addProperty("stars", c.stars);
        int sent = 0;
        for (Object[] log : c.starLogs) {
            sent += viewer != null && (Long) log[0] == viewer.id ? (Integer) log[2] : 0;
        }
        o.addProperty("sent_stars", sent);
        o.addProperty("pg_id", pgIdFor(c, viewer));
        o.addProperty("created_date", date(c.created));
        o.addProperty("updated_int", Math.max(c.created, c.updated));
        o.addProperty("public_status", c.publicStatus);
        o.addProperty("collect_property", 1);
        o.addProperty("share_title", title);
        o.addProperty("share_des", content);
        String link = filesBase.replace("/files/", "/share/card/") + c.id;
        o.addProperty("url", link);
        o.add("share", shareJson(link, title, content, c.coverUrl));
        for (String key : new String[]{"title_align", "description_align", "text_color_type", "icon_type",
                "theme_category"}) {
            o.addProperty(key, parseInt(c.fields.get(key)));
        }
        o.addProperty("theme_color", c.fields.getOrDefault("theme_color", ""));
        if (owner != null) {
            JsonObject special = new JsonObject();
            special.addProperty("user_id", owner.id);
            special.addProperty("name", owner.name);
            special.addProperty("avatar_url", owner.avatarUrl);
            special.addProperty("gender", owner.gender);
            special.addProperty("black_property", viewer != null && viewer.blacklist.contains(owner.id) ? 2 : 1);
            special.addProperty("user_type", viewer != null && viewer.id == owner.id ? 1 : 0);
            special.addProperty("description", owner.description);
            o.add("owner", special);
            // The card's "user" also carries the viewer's side of it: the stones the viewer sent it
            // and the package it is in for the viewer (what sound, recruit and dossier cards read as theirs).
            JsonObject user = publicUser(owner, viewer);
            user.addProperty("stars", sent);
            user.addProperty("pg_id", pgIdFor(c, viewer));
            o.add("user", user);
        }
        JsonObject data = new JsonObject();
        data.addProperty("title", title);
        data.addProperty("created_date", date(c.created));
        data.addProperty("cover_url", c.coverUrl);
        data.addProperty("sound_url", c.soundUrl);
        data.addProperty("theme_color", c.fields.getOrDefault("theme_color", ""));
        data.addProperty("sound_duration", parseLong(c.fields.get("sound_duration")));
        data.addProperty("fav_num", c.favUsers.size());
        data.addProperty("stars", c.stars);
        data.addProperty("public_status", c.publicStatus);
        data.addProperty("pg_id", pgIdFor(c, viewer));
        if (c.fields.containsKey("questions")) {
            data.add("questions", com.google.gson.JsonParser.parseString(c.fields.get("questions")));
        }
        // A recruit or dossier card's data also holds its type, with the questions and this card's answers.
        JsonObject struct = CardWriteRoutes.recruitData(c);
        if (struct != null) {
            struct.entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
        }
        o.add("data", data);
        // A passport card carries its chapter (id, origin and related status) as the book's pages do.
        for (PassportRoutes.Catalog catalog : passportBooks.getOrDefault(c.pgId, new ArrayList<>())) {
            for (PassportRoutes.Chapter chapter : catalog.chapters) {
                if (chapter.cardId == c.id) {
                    o.add("chapter_attribute", PassportRoutes.chapterJson(this, packages.get(c.pgId), chapter, viewer, false));
                }
            }
        }
        return o;
    }

    /** The package the card is in for this viewer: its own for the owner, else the viewer's package holding it, or 0. */
    long pgIdFor(Card c, User viewer) {
        if (viewer == null || viewer.id == c.ownerId) {
            return c.pgId;
        }
        for (long id : viewer.packageOrder) {
            Pkg p = packages.get(id);
            if (p != null && p.cardIds.contains(c.id)) {
                return id;
            }
        }
        return 0;
    }

    JsonArray cardsJson(Iterable<Card> list, User viewer) {
        JsonArray a = new JsonArray();
        for (Card c : list) {
            a.add(cardJson(c, viewer));
        }
        return a;
    }

    /** A package (the app's PUPackage keys). */
    JsonObject pkgJson(Pkg p, User viewer) {
        User owner = users.get(p.creatorId);
        JsonObject o = new JsonObject();
        o.addProperty("pg_id", p.id);
        o.addProperty("id", p.id);
        o.addProperty("c_num", p.cardIds.size());
        o.addProperty("cover_url", p.coverUrl);
        o.addProperty("image_url", p.coverUrl);
        o.addProperty("creator_id", p.creatorId);
        o.addProperty("pg_name", p.name);
        o.addProperty("name", p.name);
        o.addProperty("pg_type", p.type);
        o.addProperty("status", p.status);
        o.addProperty("text", p.text);
        o.addProperty("text_align", p.textAlign);
        o.addProperty("category", p.category);
        o.addProperty("event_type", 0);
        o.addProperty("permit_status", 1);
        o.addProperty("notify_property", 0);
        o.addProperty("notify_status", 0);
        o.addProperty("member_count", p.members.size());
        // 1 for a viewer invited and not yet answered: the package's page offers accept and decline.
        o.addProperty("accept_status", viewer != null && p.invited.contains(viewer.id) ? 1 : 0);
        o.addProperty("pg_theme_color", p.themeColor);
        o.addProperty("tidy_flag", 0);
        o.add("share", shareJson(filesBase.replace("/files/", "/share/pg/") + p.id,
                p.name == null ? "" : p.name, p.text == null ? "" : p.text, p.coverUrl));
        if (p.category == 20) {
            // A salon package's period, which its cover shows.
            JsonObject extras = new JsonObject();
            extras.addProperty("salon_period_date", new SimpleDateFormat("yyyy.MM", Locale.ROOT).format(new Date()));
            o.add("extras", extras);
        }
        if (owner != null) {
            JsonObject info = new JsonObject();
            info.addProperty("user_id", owner.id);
            info.addProperty("avatar_url", owner.avatarUrl);
            o.add("owner_info", info);
            o.add("owner", publicUser(owner, viewer));
        }
        return o;
    }

    /** A conversation as the viewer sees it (the app's PUConversation keys). */
    JsonObject conversationJson(Conversation c, User viewer) {
        User other = users.get(c.userA == viewer.id ? c.userB : c.userA);
        List<Message> visible = visibleMessages(c, viewer);
        Message last = visible.isEmpty() ? null : visible.get(visible.size() - 1);
        JsonObject o = new JsonObject();
        o.addProperty("cov_id", c.id);
        o.addProperty("cov_title", other == null ? "" : other.name);
        o.addProperty("last_message", last == null ? "" : last.text);
        o.addProperty("last_date_at", c.updated);
        o.addProperty("cov_property", 1);
        o.addProperty("presented_time", date(c.updated));
        o.addProperty("cov_url", other == null ? "" : other.avatarUrl);
        o.addProperty("is_top", c.pinnedBy.contains(viewer.id) ? 1 : 0);
        o.addProperty("unread_messages", unreadIn(c, viewer));
        o.addProperty("status", other != null && viewer.blacklist.contains(other.id) ? 2 : 1);
        if (other != null) {
            JsonObject extras = new JsonObject();
            extras.addProperty("user_id", other.id);
            extras.addProperty("gender", other.gender);
            extras.addProperty("black_property", viewer.blacklist.contains(other.id) ? 2 : 1);
            o.add("extras", extras);
        }
        return o;
    }

    /** A message (the app's PUMessage keys). */
    JsonObject messageJson(Message m, Conversation c, User viewer) {
        User sender = users.get(m.senderId);
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("time", m.time);
        o.addProperty("sender", sender == null ? "" : sender.name);
        o.addProperty("avatar", sender == null ? "" : sender.avatarUrl);
        o.addProperty("text", m.text);
        o.addProperty("target_id", c.userA == m.senderId ? c.userB : c.userA);
        o.addProperty("user_type", m.senderId == viewer.id ? 1 : 2);
        o.addProperty("user_id", m.senderId);
        o.addProperty("scheme", "");
        o.addProperty("date", date(m.time));
        return o;
    }

    static int parseInt(String s) {
        return (int) parseLong(s);
    }

    static long parseLong(String s) {
        if (s == null || s.isEmpty()) {
            return 0;
        }
        try {
            return (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
