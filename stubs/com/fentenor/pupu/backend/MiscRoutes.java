package com.fentenor.pupu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the backend stand-in (a stand-in for the app's server, for tests and the start command):
 * the rest: app start-up settings, announcements and the home flow, amulets, seals, the piggy bank,
 * broadcast settings, the add-on key/value store, shares and pages, invitations, salon and
 * premium endpoints (billing is in PayRoutes), and the WeChat sign-in host
 * (/sns/oauth2/access_token and /sns/userinfo, answering for any code).
 */
final class MiscRoutes {

    private MiscRoutes() {
    }

    private static final String P = "/api/1/";

    static void install(PupuBackend b) {
        // ---- start-up and home
        b.open(P + "app/openInitArd", c -> {
            JsonObject config = new JsonObject();
            config.addProperty("appUrl", "");
            config.addProperty("alertMsg", "");
            config.addProperty("hasSupport", true);
            config.addProperty("hasNewVersion", false);
            JsonObject o = new JsonObject();
            o.add("config", config);
            // params: the topics (the store's packages), the texts and the encourage flag that the
            // app's launch reads.
            JsonObject params = new JsonObject();
            JsonObject topics = new JsonObject();
            com.google.gson.JsonArray packages = new com.google.gson.JsonArray();
            for (Store.Pkg pkg : b.storeInternal().packages.values()) {
                JsonObject item = new JsonObject();
                item.addProperty("id", pkg.id);
                item.addProperty("title", pkg.name);
                packages.add(item);
            }
            topics.add("packages", packages);
            params.add("topics", topics);
            JsonObject text = new JsonObject();
            for (String key : new String[] {"new_catalog_alert", "new_catalog_button", "passport_to_buy_success",
                    "passport_activity_not_active", "passport_submit_to_review_message"}) {
                text.addProperty(key, "");
            }
            // The passport's empty pages show these words (by the chapter's related status).
            text.addProperty("passport_related_status_1_text", "This chapter is not written yet");
            text.addProperty("passport_related_status_2_text", "Write this chapter while its time is open");
            text.addProperty("passport_related_status_3_text", "This chapter's time has passed");
            text.addProperty("passport_related_status_4_text", "The application for this chapter was not passed");
            params.add("text", text);
            params.addProperty("open_encourage_setting", 0);
            o.add("params", params);
            return o;
        });
        b.route(P + "announcement/info", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("announcement_status", b.storeInternal().announcements.isEmpty() ? 0 : 1);
            return o;
        });
        b.route(P + "announcement/list", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("has_newversion", false);
            o.add("records", announcements(b.storeInternal(), c.user));
            return o;
        });
        b.route(P + "flow/list", c -> {
            // The home feed's tabs (the app's TabCardInfo: type picks the class, tab_style the look).
            JsonArray tabs = new JsonArray();
            tabs.add(flowTab(1, 10, "关注"));
            tabs.add(flowTab(2, 11, "今日"));
            b.storeInternal().flowTabs.forEach(tabs::add);
            JsonObject o = new JsonObject();
            o.add("res", tabs);
            return o;
        });
        b.route(P + "flow/check", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("hasExplore", CardRoutes.explore(b.storeInternal(), c.user).isEmpty() ? 0 : 1);
            o.addProperty("gotEgg", 0);
            o.addProperty("gotEggText", "");
            return o;
        });
        b.route(P + "unconditional/list", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("title", "Unconditional");
            o.addProperty("heading", "Seals");
            o.addProperty("intro", "Stamp a card with a seal");
            JsonArray records = new JsonArray();
            for (int id = 1; id <= SEALS.length; id++) {
                records.add(seal(b, id));
            }
            o.add("records", records);
            return o;
        });
        b.route(P + "unconditional/create", c -> {
            // A seal is paid in stars, at the price unconditional/list gives; the card's id is its text.
            int id = (int) c.num("id");
            if (id < 1 || id > SEALS.length) {
                throw new Call.Fail(404, "no such seal");
            }
            int price = seal(b, id).get("stars").getAsInt();
            if (c.user.stars < price) {
                throw new Call.Fail(30007, "not enough stars");
            }
            c.user.stars -= price;
            Store s = b.storeInternal();
            long cardId = s.newId();
            s.seals.add(new long[]{c.user.id, id, cardId});
            JsonObject o = new JsonObject();
            o.addProperty("card_id", String.valueOf(cardId));
            return o;
        });
        // The content tabs' items (the app's ContentItem, under "res", told apart by business).
        b.route(P + "funfair/list02", c -> {
            // The funfair's stalls: the amulets and seals the server sells.
            JsonObject o = listOf("res");
            for (int id = 1; id <= 3; id++) {
                JsonObject a = amulet(b.storeInternal(), id, 0);
                o.getAsJsonArray("res").add(contentItem(id, a.get("name").getAsString(), "amulet",
                        a.get("url").getAsString()));
            }
            for (int id = 1; id <= SEALS.length; id++) {
                JsonObject seal = seal(b, id);
                o.getAsJsonArray("res").add(contentItem(id, seal.get("name").getAsString(), "unconditional",
                        seal.get("url").getAsString()));
            }
            return o;
        });
        b.route(P + "exhibition/list02", c -> {
            // A few public packages that hold cards, the newest first.
            JsonObject o = listOf("res");
            List<Store.Pkg> shown = new ArrayList<>();
            for (Store.Pkg pkg : b.storeInternal().packages.values()) {
                if (pkg.status == 1 && !pkg.cardIds.isEmpty()) {
                    shown.add(0, pkg);
                }
            }
            for (Store.Pkg pkg : shown.subList(0, Math.min(4, shown.size()))) {
                JsonObject item = contentItem((int) pkg.id, pkg.name, "package", pkg.coverUrl);
                item.addProperty("relate_pg_id", pkg.id);
                o.getAsJsonArray("res").add(item);
            }
            return o;
        });
        b.open(P + "guide/open", c -> {
            // The premium guide: one text per step (TagGroup), seven or more cards (TagList). Each
            // text says what its page of the guide shows; <hl>...</hl> marks the words the pages
            // that highlight show in yellow.
            JsonObject texts = new JsonObject();
            for (String[] step : new String[][]{
                    {"step_1_01", "Welcome to your <hl>cards</hl>"},
                    {"step_1_02", "A short tour of what you can make and keep here"},
                    {"step_2_01", "Pictures, poems and sounds all become cards"},
                    {"step_3_01", "Make a card in a few taps, in your own words"},
                    {"step_4_01", "See the <hl>cards</hl> others have made"},
                    {"step_5_01", "Gather cards in <hl>packages</hl> and share them"},
                    {"step_6_01", "Come back and <hl>edit</hl> a card at any time"},
                    {"step_7_01", "<hl>Follow</hl> people and talk with them"},
                    {"step_8_01", "Members unlock <hl>every card style</hl>"},
                    {"step_new_8_01", "Become a <hl>member</hl> to have it all"}}) {
                texts.addProperty(step[0], step[1]);
            }
            JsonArray cards = new JsonArray();
            for (int i = 1; i <= 7; i++) {
                JsonObject card = new JsonObject();
                card.addProperty("photo_url", b.storeInternal().amuletImage());
                cards.add(card);
            }
            JsonObject o = new JsonObject();
            o.add("texts", texts);
            o.add("cards", cards);
            JsonArray packages = new JsonArray();
            packages.add(new JsonArray());
            o.add("packages", packages);
            return o;
        });
        b.route(P + "earthpoem/list", c -> {
            // The poems are the server's own images; "total" names the poem the list opens on.
            JsonObject o = listOf("poems");
            String[] names = {"spring", "summer", "autumn"};
            for (int i = 0; i < names.length; i++) {
                JsonObject poem = new JsonObject();
                poem.addProperty("id", i + 1);
                poem.addProperty("name", names[i]);
                poem.addProperty("url", b.storeInternal().amuletImage());
                poem.addProperty("theme", i);
                o.getAsJsonArray("poems").add(poem);
            }
            o.addProperty("total", 1);
            return o;
        });
        b.route(P + "parallel/calendar/info", c -> {
            // The calendar's twenty-day cycle (albums 1 to 20) and the four year names it cycles.
            JsonObject o = listOf("albums");
            for (int id = 1; id <= 20; id++) {
                JsonObject album = new JsonObject();
                album.addProperty("id", id);
                album.addProperty("number", id);
                album.addProperty("name", "album " + id);
                JsonArray intros = new JsonArray();   // the album's avatar images
                intros.add(b.getBaseUrl() + "files/album" + id + ".png");
                album.add("intros", intros);
                o.getAsJsonArray("albums").add(album);
            }
            JsonArray years = new JsonArray();
            for (String y : new String[]{"year of wood", "year of fire", "year of earth", "year of water"}) {
                years.add(y);
            }
            o.add("year_names", years);
            return o;
        });
        b.route(P + "web/letter", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("html", "<html><body></body></html>");
            return o;
        });
        // The pages common/getPage hands out, one plain page for each action the app asks for, with
        // its title.
        String[][] pages = {
                {"premium", "Membership",
                        "What a membership gives: every card style, recruit cards and packages of your own."},
                {"energy_calendar", "Energy calendar",
                        "How the calendar runs: a cycle of twenty days, each with its album, and four year names."},
                {"passport", "Passport",
                        "What the passport book holds: your passport cards, chapter by chapter."}};
        b.route(P + "common/getPage", c -> {
            String title = c.str("action", "");
            for (String[] known : pages) {
                title = known[0].equals(c.str("action", "")) ? known[1] : title;
            }
            JsonObject page = new JsonObject();
            page.addProperty("title", title);
            page.addProperty("url", b.getBaseUrl() + "page/" + c.str("action", ""));
            JsonObject o = new JsonObject();
            o.add("page", page);
            o.addProperty("title", title);
            o.addProperty("url", b.getBaseUrl() + "page/" + c.str("action", ""));
            return o;
        });
        for (String[] page : pages) {
            b.page("/page/" + page[0],
                    c -> "<html><body><h1>" + page[1] + "</h1><p>" + page[2] + "</p></body></html>");
        }
        b.route(P + "share/getByFunfairId", c -> {
            JsonObject share = new JsonObject();
            share.addProperty("share_url", b.getBaseUrl() + "share/" + c.num("id"));
            share.addProperty("share_title", "");
            share.addProperty("share_des", "");
            share.addProperty("share_photo", "");
            JsonObject o = new JsonObject();
            o.add("share", share);
            return o;
        });

        // ---- amulets, piggy bank, broadcast, add-on store
        b.route(P + "amulet/list", c -> {
            Store s = b.storeInternal();
            JsonObject o = listOf("amulets");
            for (int id = 1; id <= 3; id++) {
                o.getAsJsonArray("amulets").add(amulet(s, id, 0));
            }
            o.add("current_amulet", heldAmulet(s, c.user));
            o.addProperty("name", c.user.name);
            return o;
        });
        b.route(P + "amulet/create", c -> {
            Store s = b.storeInternal();
            // An amulet is paid in stars, at the price amulet/list gives.
            int price = 10 * (int) c.num("id");
            if (c.user.stars < price) {
                throw new Call.Fail(30007, "not enough stars");
            }
            c.user.stars -= price;
            s.amulets.removeIf(a -> a[0] == c.user.id);
            s.amulets.add(new long[]{c.user.id, c.num("id"), System.currentTimeMillis() / 1000 + 7 * 24 * 3600});
            return null;
        });
        b.route(P + "amulet/cancel", c -> {
            b.storeInternal().amulets.removeIf(a -> a[0] == c.user.id);
            return null;
        });
        b.route(P + "piggy/get", c -> piggy(c.user));
        b.route(P + "piggy/send", c -> {
            int stars = c.integer("stars", 0);
            if (stars < 0 || stars > c.user.stars) {
                throw new Call.Fail(30007, "not enough stars");
            }
            c.user.stars -= stars;
            c.user.addon.merge("piggy", String.valueOf(stars), (x, y) -> String.valueOf(Store.parseLong(x) + Store.parseLong(y)));
            return piggy(c.user);
        });
        PupuBackend.Handler broadcast = c -> {
            Store s = b.storeInternal();
            if (c.path.endsWith("setting")) {
                // The app sends status, city_id, broadcast_time ("HH:mm") and one days[N]=1 a day.
                if (!c.str("broadcast_time", "").matches("([01]\\d|2[0-3]):[0-5]\\d")) {
                    throw new Call.Fail(400, "bad broadcast_time");
                }
                StringBuilder days = new StringBuilder();
                for (int day = 1; day <= 7; day++) {
                    if (c.has("days[" + day + "]")) {
                        days.append(days.length() == 0 ? "" : ",").append(day);
                    }
                }
                if (days.length() == 0) {
                    throw new Call.Fail(400, "no days");
                }
                s.broadcastSettings.put("status", c.str("status", "0"));
                s.broadcastSettings.put("city_id", c.str("city_id", "0"));
                s.broadcastSettings.put("broadcast_time", c.str("broadcast_time"));
                s.broadcastSettings.put("days", days.toString());
            }
            JsonObject bc = new JsonObject();
            bc.addProperty("status", Store.parseInt(s.broadcastSettings.getOrDefault("status", "0")));
            bc.addProperty("broadcast_time", s.broadcastSettings.getOrDefault("broadcast_time", "09:30"));
            JsonArray days = new JsonArray();
            for (String day : s.broadcastSettings.getOrDefault("days", "1,2,3,4,5,6,7").split(",")) {
                days.add(Store.parseInt(day));
            }
            bc.add("days", days);
            JsonObject o = new JsonObject();
            o.add("broadcast", bc);
            o.addProperty("city_id", Store.parseInt(s.broadcastSettings.getOrDefault("city_id", "0")));
            // The weather of the radio's city, as display strings.
            JsonObject comment = new JsonObject();
            comment.addProperty("temperature", "21°");
            comment.addProperty("aqi", "42");
            comment.addProperty("wind_power", "3");
            o.add("comment", comment);
            return o;
        };
        b.route(P + "broadcast/info", broadcast);
        b.route(P + "broadcast/setting", broadcast);
        b.route(P + "addon/store/set", c -> {
            c.user.addon.put(c.need("action"), c.str("value", ""));
            return null;
        });
        b.route(P + "addon/store/get", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("value", c.user.addon.getOrDefault(c.need("action"), ""));
            return o;
        });

        // ---- invitations

        // ---- salon, special packages, chapters
        b.route(P + "salon/card/list", c -> {
            JsonObject o = listOf("cards");
            o.add("salon", new JsonObject());
            return o;
        });
        b.route(P + "salon/package/present", c -> listOf("data"));
        b.route(P + "salon/package/cards", c -> {
            Store s = b.storeInternal();
            JsonObject o = listOf("data");
            o.add("pg", s.pkgJson(s.pkg(c.num("pg_id")), c.user));
            return o;
        });
        b.route(P + "salon/package/sub", c -> {
            b.storeInternal().pkg(c.num("pg_id")).subscribers.add(c.user.id);
            return null;
        });
        b.route(P + "pg/subSpecialPackage", c -> {
            b.storeInternal().pkg(c.num("pg_id")).subscribers.add(c.user.id);
            return null;
        });
        b.route(P + "chapter/sub", c -> null);

        // ---- premium: premium-only calls answer 20005 to a user without premium
        b.route(P + "premium/service/gift", c -> {
            c.premiumUser();
            return null;
        });
        // recruit cards, the dossier and the recruit package: CardWriteRoutes

        // ---- the WeChat sign-in host (a sign-in stand-in): any code gives a user
        b.open("/sns/oauth2/access_token", c -> {
            // WeChat's own endpoint also needs appid, secret and grant_type, and it turns down a
            // code it did not issue, or one that has already been used, with a non-zero errcode.
            // This stub reads only code, accepts any value and builds every token and the openid
            // from it, so the same code always gives the same user.
            String code = c.need("code");
            JsonObject o = new JsonObject();
            o.addProperty("errcode", 0);
            o.addProperty("access_token", "wx-access-" + code);
            o.addProperty("expires_in", 7200);
            o.addProperty("refresh_token", "wx-refresh-" + code);
            o.addProperty("openid", "wx-openid-" + code);
            o.addProperty("scope", "snsapi_userinfo");
            return o;
        });
        b.open("/sns/userinfo", c -> {
            // WeChat's userinfo checks the access_token against the openid and answers with that
            // account's real profile. This stub ignores access_token and takes any openid. It
            // makes up the rest: a nickname from the openid's last six characters, empty place and
            // picture fields, and a unionid built from the openid.
            String openId = c.need("openid");
            JsonObject o = new JsonObject();
            o.addProperty("errcode", 0);
            o.addProperty("openid", openId);
            o.addProperty("nickname", "wx-" + openId.substring(Math.max(0, openId.length() - 6)));
            o.addProperty("sex", 0);
            o.addProperty("province", "");
            o.addProperty("city", "");
            o.addProperty("country", "");
            o.addProperty("headimgurl", "");
            o.addProperty("unionid", "wx-union-" + openId);
            return o;
        });
    }

    private static JsonObject listOf(String key) {
        JsonObject o = new JsonObject();
        o.add(key, new JsonArray());
        return o;
    }

    /** The announcements, newest first, as the app's records: {id, type 1, data: a card}. */
    private static JsonArray announcements(Store s, Store.User viewer) {
        JsonArray a = new JsonArray();
        for (int i = s.announcements.size() - 1; i >= 0; i--) {
            JsonObject given = s.announcements.get(i);
            Store.Card card = new Store.Card();
            card.id = given.get("id").getAsLong();
            card.cat = 1;
            card.created = given.get("created_at").getAsLong();
            card.fields.put("title", given.get("title").getAsString());
            card.fields.put("content", given.get("text").getAsString());
            JsonObject record = new JsonObject();
            record.addProperty("id", card.id);
            record.addProperty("type", 1);
            record.add("data", s.cardJson(card, viewer));
            a.add(record);
        }
        return a;
    }

    /** The seals of unconditional/list: their seal (the app's drawable) and card colour. */
    private static final String[][] SEALS = {{"red", "F2D8D5"}, {"green", "D8EBD9"}, {"blue", "D6E2F2"}, {"yellow", "F5EDCF"}};

    private static JsonObject seal(PupuBackend b, int id) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("stars", 5 * id);
        o.addProperty("name", "seal " + id);
        o.addProperty("color", SEALS[id - 1][1]);
        o.addProperty("seal", SEALS[id - 1][0]);
        o.addProperty("url", b.storeInternal().amuletImage());
        return o;
    }

    /** An item of a content tab (the app's ContentItem keys). */
    private static JsonObject contentItem(int id, String name, String business, String photoUrl) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("business", business);
        o.addProperty("photo_url", photoUrl);
        o.addProperty("photo_preview_url", photoUrl);
        return o;
    }

    /** The amulet the user holds, or null. */
    static JsonObject heldAmulet(Store s, Store.User user) {
        for (long[] a : s.amulets) {
            if (a[0] == user.id) {
                // the held amulet's end, in seconds, which the detail screen counts down to
                return amulet(s, (int) a[1], a[2]);
            }
        }
        return null;
    }

    private static JsonObject amulet(Store s, int id, long remaining) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("stars", 10 * id);
        a.addProperty("url", s.amuletImage());
        a.addProperty("detail_url", s.amuletImage());
        a.addProperty("flicker_url", s.amuletImage());
        a.addProperty("name", "amulet " + id);
        a.addProperty("day", 7);
        a.addProperty("remaining_time", Math.max(0, remaining));
        return a;
    }

    private static JsonObject piggy(Store.User u) {
        JsonObject record = new JsonObject();
        record.addProperty("remaining_count", u.stars);
        record.addProperty("remainingCount", u.stars);
        record.addProperty("emoticon_property", 0);
        record.addProperty("body_property", 0);
        // The piggy's line, shown as the page's title: the eggs it holds.
        long held = Store.parseLong(u.addon.get("piggy"));
        record.addProperty("text", "The piggy holds " + held + (held == 1 ? " egg" : " eggs"));
        JsonObject o = new JsonObject();
        o.add("record", record);
        return o;
    }

    static JsonObject flowTab(int type, int tabStyle, String title) {
        JsonObject t = new JsonObject();
        t.addProperty("type", type);
        t.addProperty("tab_style", tabStyle);
        t.addProperty("title", title);
        return t;
    }
}
