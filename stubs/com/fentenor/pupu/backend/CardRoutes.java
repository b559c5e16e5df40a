package com.fentenor.pupu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (a stand-in for the app's server, for tests and the start command):
 * cards. A published card keeps the card[...] fields it was sent with, its cover and sound files
 * (served back under /files/), and sits in a package: the one named by pg_id, else its owner's
 * first package. Lists page by divide_id (the last id seen; 0 for the first page).
 */
final class CardRoutes {

    private CardRoutes() {
    }

    private static final String P = "/api/1/";
    static final int PAGE = 20;

    static void install(PupuBackend b) {
        b.route(P + "cards/publish", c -> {
            Store s = b.storeInternal();
            Store.Card card = new Store.Card();
            card.id = s.newId();
            card.ownerId = c.user.id;
            card.created = System.currentTimeMillis() / 1000;
            card.cat = 1;
            apply(s, card, c);
            Store.Pkg pkg = c.num("pg_id") > 0 ? s.pkg(c.num("pg_id")) : s.defaultPackage(c.user);
            if (!pkg.members.contains(c.user.id)) {
                throw new Call.Fail(30005, "not a member of this package");
            }
            card.pgId = pkg.id;
            pkg.cardIds.add(0, card.id);
            s.cards.put(card.id, card);
            JsonObject info = new JsonObject();
            info.addProperty("card_id", card.id);
            info.addProperty("card_owner_id", card.ownerId);
            JsonObject o = new JsonObject();
            o.add("card_info", info);
            o.add("card", s.cardJson(card, c.user));
            return o;
        });
        b.route(P + "cards/update", c -> {
            Store s = b.storeInternal();
            Store.Card card = own(s, c);
            apply(s, card, c);
            JsonObject o = new JsonObject();
            o.add("card", s.cardJson(card, c.user));
            return o;
        });
        b.route(P + "cards/destroy", c -> {
            Store s = b.storeInternal();
            Store.Card card = own(s, c);
            s.cards.remove(card.id);
            for (Store.Pkg p : s.packages.values()) {
                p.cardIds.remove(card.id);
            }
            return null;
        });
        b.route(P + "cards/detail", c -> {
            Store s = b.storeInternal();
            Store.Card card = s.card(c.num("card_id"));
            if (!s.canSee(card, c.user)) {
                throw new Call.Fail(30006, "this card is private");
            }
            JsonObject o = new JsonObject();
            o.add("card", s.cardJson(card, c.user));
            o.addProperty("unread", unread(s, c.user));
            o.add("user_daily_info", dailyInfo(s, c.user));
            return o;
        });
        b.route(P + "cards/randomCard", c -> {
            List<Store.Card> open = new ArrayList<>();
            for (Store.Card card : b.storeInternal().cards.values()) {
                if (card.publicStatus == 1) {
                    open.add(card);
                }
            }
            JsonObject o = new JsonObject();
            if (!open.isEmpty()) {
                Store.Card card = open.get(new java.util.Random().nextInt(open.size()));
                JsonObject r = new JsonObject();
                r.addProperty("cardId", card.id);
                r.addProperty("cardOwnerId", card.ownerId);
                o.add("random_card", r);
            }
            return o;
        });
        b.route(P + "cards/status", c -> {
            Store s = b.storeInternal();
            Store.Card card = own(s, c);
            card.publicStatus = c.integer("public_status", card.publicStatus);
            JsonObject o = new JsonObject();
            o.addProperty("card_id", card.id);
            o.addProperty("public_status", card.publicStatus);
            return o;
        });
        b.route(P + "cards/statusByBatch", c -> {
            Store s = b.storeInternal();
            JsonObject body = c.json != null && c.json.isJsonObject() ? c.json.getAsJsonObject() : new JsonObject();
            int status = body.has("type") ? body.get("type").getAsInt()
                    : body.has("public_status") ? body.get("public_status").getAsInt() : 1;
            for (long id : ids(body)) {
                Store.Card card = s.cards.get(id);
                if (card != null && card.ownerId == c.user.id) {
                    card.publicStatus = status;
                }
            }
            return null;
        });
        // act DEL: the owner deletes the card (others only drop it from their view); COMP: a report.
        b.route(P + "cards/report", c -> {
            Store s = b.storeInternal();
            Store.Card card = s.card(c.num("card_id"));
            if (!"DEL".equals(c.str("act"))) {
                card.reports++;
            } else if (card.ownerId == c.user.id) {
                s.cards.remove(card.id);
                for (Store.Pkg p : s.packages.values()) {
                    p.cardIds.remove(card.id);
                }
            } else {
                card.hiddenBy.add(c.user.id);
            }
            return null;
        });
        b.route(P + "cards/sort", c -> {
            Store s = b.storeInternal();
            Store.Pkg pkg = s.pkg(c.num("pg_id"));
            if (!pkg.members.contains(c.user.id)) {
                throw new Call.Fail(30005, "not a member of this package");
            }
            List<Long> order = new ArrayList<>();
            for (String id : c.str("ids", "").split("[,\\s]+")) {
                long v = Store.parseLong(id);
                if (pkg.cardIds.contains(v) && !order.contains(v)) {
                    order.add(v);
                }
            }
            for (long id : pkg.cardIds) {
                if (!order.contains(id)) {
                    order.add(id);
                }
            }
            pkg.cardIds.clear();
            pkg.cardIds.addAll(order);
            return null;
        });

        // ---- lists
        b.route(P + "explore/list", c -> {
            Store s = b.storeInternal();
            List<Store.Card> list = explore(s, c.user);
            JsonObject o = new JsonObject();
            o.add("res", s.cardsJson(list.subList(0, Math.min(PAGE, list.size())), c.user));
            o.addProperty("explore_count", list.size());
            return o;
        });
        b.route(P + "cards/espAll", c -> {
            Store s = b.storeInternal();
            JsonObject o = new JsonObject();
            o.add("res", s.cardsJson(explore(s, c.user), c.user));
            return o;
        });
        b.route(P + "cards/exploreCount", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("explore_count", explore(b.storeInternal(), c.user).size());
            return o;
        });
        b.route(P + "cards/subscription", c -> {
            Store s = b.storeInternal();
            List<Store.Card> list = new ArrayList<>();
            for (Store.Card card : s.cards.values()) {
                if (c.user.following.contains(card.ownerId) && card.publicStatus == 1) {
                    list.add(card);
                }
            }
            Collections.reverse(list);
            return page(s, c, list, "res");
        });
        b.route(P + "cards/subscriptionForEntrance", c -> {
            Store s = b.storeInternal();
            List<Store.Card> list = new ArrayList<>();
            for (Store.Card card : s.cards.values()) {
                if (c.user.following.contains(card.ownerId) && card.publicStatus == 1) {
                    list.add(0, card);
                }
            }
            JsonObject o = new JsonObject();
            // 2: nothing to show, which the app draws as its empty row
            o.addProperty("status", list.isEmpty() ? 2 : 1);
            o.add("cards", s.cardsJson(list.subList(0, Math.min(3, list.size())), c.user));
            return o;
        });
        // The launch screen asks it before anyone signs in: every card made here.
        b.open(P + "cards/count", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("count", b.storeInternal().cards.size());
            return o;
        });
        b.route(P + "event/list", c -> {
            Store s = b.storeInternal();
            JsonObject o = new JsonObject();
            Store.Pkg pkg = s.packages.get(c.num("pg_id"));
            List<Store.Card> list = new ArrayList<>();
            if (pkg != null) {
                for (long id : pkg.cardIds) {
                    Store.Card card = s.cards.get(id);
                    if (card != null && s.canSee(card, c.user)) {
                        list.add(card);
                    }
                }
                o.add("event", s.pkgJson(pkg, c.user));
            }
            if ("few".equals(c.str("action")) && list.size() > 3) {
                list = list.subList(0, 3);
            }
            o.add("cards", s.cardsJson(list, c.user));
            return o;
        });

        // ---- stars, favourites, comments
        b.route(P + "cards/send_star", c -> {
            Store s = b.storeInternal();
            Store.Card card = s.card(c.num("card_id"));
            int stars = c.integer("data[stars]", 0);
            if (stars < 0 || stars > c.user.stars) {
                throw new Call.Fail(30007, "not enough stars");
            }
            c.user.stars -= stars;
            card.stars += stars;
            Store.User owner = s.users.get(card.ownerId);
            if (owner != null) {
                owner.stars += stars;
            }
            card.starLogs.add(new Object[]{c.user.id, c.str("data[message]", ""), stars,
                    System.currentTimeMillis() / 1000});
            JsonObject o = new JsonObject();
            o.addProperty("unread", unread(s, c.user));
            return o;
        });
        b.route(P + "cards/comment", c -> {
            Store s = b.storeInternal();
            Store.Card card = s.card(c.num("card_id"));
            JsonArray logs = new JsonArray();
            for (Object[] log : card.starLogs) {
                Store.User u = s.users.get((Long) log[0]);
                JsonObject l = new JsonObject();
                l.addProperty("user_id", (Long) log[0]);
                l.addProperty("name", u == null ? "" : u.name);
                l.addProperty("avatar", u == null ? "" : u.avatarUrl);
                l.addProperty("message", (String) log[1]);
                l.addProperty("amount", (Integer) log[2]);
                l.addProperty("created_at", (Long) log[3]);
                logs.add(l);
            }
            JsonObject o = new JsonObject();
            o.add("star_changelogs", logs);
            return o;
        });
        b.route(P + "cards/favpersons", c -> {
            Store s = b.storeInternal();
            Store.Card card = s.card(c.num("card_id"));
            JsonArray persons = new JsonArray();
            for (long id : card.favUsers) {
                Store.User u = s.users.get(id);
                if (u != null) {
                    JsonObject p = s.publicUser(u, c.user);
                    p.addProperty("b_id", id);
                    persons.add(p);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("hasnext", 0);
            o.add("persons", persons);
            return o;
        });
        b.route(P + "answercard/get", c -> {
            Store s = b.storeInternal();
            List<Store.Card> list = explore(s, c.user);
            list.removeIf(card -> card.ownerId == c.user.id);
            JsonObject o = new JsonObject();
            o.addProperty("hasExplore", list.isEmpty() ? 0 : 1);
            if (!list.isEmpty()) {
                // An answer card costs the user a stone.
                if (c.user.stars < 1) {
                    throw new Call.Fail(40005, "not enough stones");
                }
                c.user.stars--;
                o.add("card", s.cardJson(list.get(0), c.user));
            }
            return o;
        });
        b.route(P + "answercard/delivery", c -> {
            b.storeInternal().card(c.num("card_id"));
            return null;
        });
    }

    /** Copies a publish or update request onto a card: card[...] fields, public status, files. */
    private static void apply(Store s, Store.Card card, Call c) {
        card.updated = System.currentTimeMillis() / 1000;
        for (Map.Entry<String, String> e : c.params.entrySet()) {
            String k = e.getKey();
            if (k.startsWith("card[") && k.endsWith("]")) {
                card.fields.put(k.substring(5, k.length() - 1), e.getValue());
            }
        }
        if (card.fields.containsKey("card_cat")) {
            card.cat = Store.parseInt(card.fields.get("card_cat"));
        }
        if (card.cat == 60) {
            // A sound card sent without a colour keeps the one its editor shows for a new card.
            card.fields.putIfAbsent("theme_color", "2f2f2f");
        }
        if (card.fields.containsKey("public_status")) {
            card.publicStatus = Store.parseInt(card.fields.get("public_status"));
        }
        if ("1".equals(card.fields.get("force_destroy_cover"))) {
            card.coverUrl = "";
        }
        for (Map.Entry<String, Call.Upload> f : c.files.entrySet()) {
            String url = s.saveUpload(f.getValue());
            if (url == null) {
                continue;
            }
            if (f.getKey().contains("sound") || f.getKey().contains("audio")) {
                card.soundUrl = url;
            } else {
                card.coverUrl = url;
            }
        }
    }

    private static Store.Card own(Store s, Call c) {
        Store.Card card = s.card(c.num("card_id"));
        if (card.ownerId != c.user.id) {
            throw new Call.Fail(30008, "not your card");
        }
        return card;
    }

    /** Public cards of everyone (and the viewer's own), newest first, leaving out blocked owners. */
    static List<Store.Card> explore(Store s, Store.User viewer) {
        List<Store.Card> list = new ArrayList<>();
        for (Store.Card card : s.cards.values()) {
            if ((card.publicStatus == 1 || card.ownerId == viewer.id) && !viewer.blacklist.contains(card.ownerId)
                    && !card.hiddenBy.contains(viewer.id)) {
                list.add(0, card);
            }
        }
        return list;
    }

    /** One page of newest-first cards after divide_id, under the given key, with hasnext. */
    static JsonObject page(Store s, Call c, List<Store.Card> newestFirst, String key) {
        long after = c.num("divide_id");
        List<Store.Card> out = new ArrayList<>();
        boolean more = false;
        for (Store.Card card : newestFirst) {
            if (after > 0 && card.id >= after) {
                continue;
            }
            if (out.size() == PAGE) {
                more = true;
                break;
            }
            out.add(card);
        }
        JsonObject o = new JsonObject();
        o.addProperty("hasnext", more ? 1 : 0);
        o.addProperty("divide_id", out.isEmpty() ? 0 : out.get(out.size() - 1).id);
        o.add(key, s.cardsJson(out, c.user));
        return o;
    }

    static List<Long> ids(JsonObject body) {
        List<Long> ids = new ArrayList<>();
        for (String key : new String[]{"ids", "card_ids", "cardIds"}) {
            JsonElement e = body.get(key);
            if (e == null) {
                continue;
            }
            if (e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) {
                    ids.add(x.getAsLong());
                }
            } else {
                for (String x : e.getAsString().split("[,\\s]+")) {
                    if (!x.isEmpty()) {
                        ids.add(Store.parseLong(x));
                    }
                }
            }
        }
        return ids;
    }

    static int unread(Store s, Store.User viewer) {
        int n = 0;
        for (Store.Conversation conv : s.conversations.values()) {
            if (conv.userA == viewer.id || conv.userB == viewer.id) {
                n += s.unreadIn(conv, viewer);
            }
        }
        return n;
    }

    static JsonObject dailyInfo(Store s, Store.User u) {
        JsonObject card = new JsonObject();
        int n = 0;
        for (Store.Card c : s.cards.values()) {
            if (c.ownerId == u.id) {
                n++;
            }
        }
        card.addProperty("count", n);
        JsonObject stone = new JsonObject();
        stone.addProperty("count", u.stars);
        JsonObject o = new JsonObject();
        o.add("card", card);
        o.add("stone", stone);
        return o;
    }
}
