package com.fentenor.pupu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the backend stand-in (a stand-in for the app's server, for tests and the start command):
 * packages. Each user gets one package when the account is made; pg/mgr makes ("create"/"add") or
 * edits one; its cards keep the order cards/sort or pg/sort* give them; members are invited with
 * pg/joinMembers and accept, reject or quit. Also serves the package/info page.
 */
final class PackageRoutes {

    private PackageRoutes() {
    }

    private static final String P = "/api/1/";

    /** The kinds of package the stand-in offers to make (pg/items): id, title, p_business, category. */
    private static final String[][] ITEMS = {
            {"1", "General", "package_general", "1"},
            {"2", "Passport", "passport", "5"},
            {"3", "Recruit", "package_show", "9"},
            {"4", "Salon", "salon", "20"},
    };

    static void install(PupuBackend b) {
        b.route(P + "pg/list", c -> {
            Store s = b.storeInternal();
            JsonObject o = new JsonObject();
            o.add("user", s.ownUser(c.user));
            o.add("pg", packagesOf(s, c.user, c.user));
            // The amulet the user holds, which home's packages tab and the me page show.
            o.add("amulet", MiscRoutes.heldAmulet(s, c.user));
            return o;
        });
        b.route(P + "pg/listById", c -> {
            Store s = b.storeInternal();
            Store.User u = s.user(c.num("u_id"));
            JsonObject o = new JsonObject();
            o.add("pg", packagesOf(s, u, c.user));
            o.add("user", s.publicUser(u, c.user));
            o.add("user_daily_info", CardRoutes.dailyInfo(s, u));
            o.addProperty("black_status", c.user.blacklist.contains(u.id) ? 2 : 1);
            return o;
        });
        PupuBackend.Handler get = c -> {
            Store s = b.storeInternal();
            JsonObject o = new JsonObject();
            o.add("pg", s.pkgJson(s.pkg(c.num("pg_id")), c.user));
            return o;
        };
        b.route(P + "pg/get", get);
        b.route(P + "pg/cardList", c -> {
            Store s = b.storeInternal();
            Store.Pkg pkg = s.pkg(c.num("pg_id"));
            List<Store.Card> list = new ArrayList<>();
            for (long id : pkg.cardIds) {
                Store.Card card = s.cards.get(id);
                if (card != null && s.canSee(card, c.user)) {
                    list.add(card);
                }
            }
            // Cards keep the package's order here, so page by position after divide_id.
            long after = c.num("divide_id");
            int from = 0;
            if (after > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).id == after) {
                        from = i + 1;
                    }
                }
            }
            int to = Math.min(list.size(), from + CardRoutes.PAGE);
            List<Store.Card> out = list.subList(from, to);
            Store.User owner = s.users.get(pkg.creatorId);
            JsonObject o = new JsonObject();
            o.add("pg", s.pkgJson(pkg, c.user));
            o.addProperty("hasnext", to < list.size() ? 1 : 0);
            o.addProperty("package_id", pkg.id);
            o.addProperty("divide_id", out.isEmpty() ? 0 : out.get(out.size() - 1).id);
            o.add("cards", s.cardsJson(out, c.user));
            o.addProperty("black_status", owner != null && c.user.blacklist.contains(owner.id) ? 2 : 1);
            if (owner != null) {
                o.add("pg_user", s.publicUser(owner, c.user));
            }
            return o;
        });
        b.route(P + "pg/directoryList", c -> {
            Store s = b.storeInternal();
            Store.Pkg pkg = s.pkg(c.num("pg_id"));
            // the package's catalog: every card in it the viewer can see
            List<Store.Card> all = new ArrayList<>();
            for (long id : pkg.cardIds) {
                Store.Card card = s.cards.get(id);
                if (card != null && s.canSee(card, c.user)) {
                    all.add(card);
                }
            }
            JsonObject o = new JsonObject();
            o.add("cards", s.cardsJson(all, c.user));
            return o;
        });
        b.route(P + "pg/catalogsByOne", c -> {
            Store s = b.storeInternal();
            Store.Pkg pkg = s.pkg(c.num("pg_id"));
            JsonArray catalogs = new JsonArray();
            catalogs.add(catalog(pkg));
            JsonObject o = new JsonObject();
            o.add("pg", s.pkgJson(pkg, c.user));
            o.add("catalogs", catalogs);
            return o;
        });
        b.route(P + "pg/getCatalogByCardId", c -> {
            Store s = b.storeInternal();
            Store.Card card = s.card(c.num("card_id"));
            JsonObject o = new JsonObject();
            o.add("catalog", catalog(s.pkg(card.pgId)));
            return o;
        });
        b.route(P + "pg/getChapters", c -> {
            Store s = b.storeInternal();
            Store.Pkg pkg = s.pkg(c.num("pg_id"));
            JsonArray chapters = new JsonArray();
            int n = 0;
            for (long id : pkg.cardIds) {
                Store.Card card = s.cards.get(id);
                if (card == null || !s.canSee(card, c.user)) {
                    continue;
                }
                JsonObject ch = new JsonObject();
                ch.addProperty("chapter_id", ++n);
                ch.addProperty("chapter_title", card.fields.getOrDefault("title", ""));
                ch.addProperty("chapter_description", card.fields.getOrDefault("content", ""));
                ch.addProperty("related_status", 1);
                if (card.cat >= 20 && card.cat <= 22) {
                    ch.add("card", s.cardJson(card, c.user));
                }
                chapters.add(ch);
            }
            JsonObject o = new JsonObject();
            o.add("catalog", catalog(pkg));
            o.add("chapters", chapters);
            return o;
        });

        // ---- making and editing
        PupuBackend.Handler manage = c -> {
            Store s = b.storeInternal();
            String act = c.str("act", "").toLowerCase(Locale.ROOT);
            Store.Pkg pkg;
            if (act.startsWith("create") || act.equals("add") || act.equals("new") || !c.has("pg_id")) {
                pkg = s.createPackage(c.user, c.str("name", c.str("pg_name", "package")));
            } else {
                pkg = s.pkg(c.num("pg_id"));
                if (pkg.creatorId != c.user.id) {
                    throw new Call.Fail(30009, "not your package");
                }
            }
            for (Map.Entry<String, String> e : c.params.entrySet()) {
                String v = e.getValue();
                switch (e.getKey()) {
                    case "name": case "pg_name": pkg.name = v; break;
                    case "text": pkg.text = v; break;
                    case "text_align": pkg.textAlign = Store.parseInt(v); break;
                    case "status": pkg.status = Store.parseInt(v); break;
                    case "type": pkg.type = Store.parseInt(v); break;
                    case "category": pkg.category = Store.parseInt(v); break;
                    case "theme_color": case "pg_theme_color": pkg.themeColor = v; break;
                    default: break;
                }
            }
            for (Call.Upload f : c.files.values()) {
                String url = s.saveUpload(f);
                if (url != null) {
                    pkg.coverUrl = url;
                }
            }
            if (act.startsWith("del")) {
                deletePackage(s, pkg);
            }
            JsonObject o = new JsonObject();
            o.add("pg", s.pkgJson(pkg, c.user));
            return o;
        };
        b.route(P + "pg/mgr", manage);
        b.route(P + "pg/createPackage", c -> {
            Store s = b.storeInternal();
            int itemId = c.integer("pg_item_id", 1);
            Store.Pkg pkg = s.createPackage(c.user, itemId >= 1 && itemId <= ITEMS.length ? ITEMS[itemId - 1][1] : "package");
            pkg.itemId = itemId;
            pkg.category = itemId >= 1 && itemId <= ITEMS.length ? Integer.parseInt(ITEMS[itemId - 1][3]) : 1;
            if (pkg.category == 9) {
                pkg.type = 10000; // a recruit package starts red (the app's RECRUIT_PG_TYPE_RED)
            }
            JsonObject o = new JsonObject();
            o.add("pg", s.pkgJson(pkg, c.user));
            return o;
        });
        PupuBackend.Handler items = c -> {
            JsonArray list = new JsonArray();
            for (String[] item : ITEMS) {
                JsonObject i = new JsonObject();
                i.addProperty("id", Integer.parseInt(item[0]));
                i.addProperty("title", item[1]);
                i.addProperty("label", item[1]);
                i.addProperty("p_business", item[2]);
                i.addProperty("photo_url", "");
                i.addProperty("photo_preview_url", "");
                i.addProperty("description", item[1]);
                // A general package is made only with premium; the salon and show kinds are
                // locked (status 2) without premium, the passport kind without a passport package.
                boolean general = item[2].equals("package_general");
                boolean open = item[2].equals("passport") ? hasPackage(b.storeInternal(), c.user, 5) : c.user.premium;
                i.addProperty("status", general || open ? 1 : 2);
                i.addProperty("create_status", !general || c.user.premium ? 1 : 0);
                i.addProperty("belong_category", Integer.parseInt(item[3]));
                list.add(i);
            }
            JsonObject o = new JsonObject();
            o.add("items", list);
            return o;
        };
        b.route(P + "pg/items", items);
        b.route(P + "pg/items02", items);
        b.route(P + "pg/introduction", c -> {
            JsonObject o = new JsonObject();
            o.add("introduction", introduction(c.integer("category", 1)));
            return o;
        });
        // The page PackageInfoActivity loads: the same introduction of the category.
        b.page("/package/info", c -> {
            JsonObject intro = introduction(c.integer("category", 1));
            return "<html><body><h1>" + intro.get("title").getAsString() + "</h1><p>"
                    + intro.get("description").getAsString() + "</p></body></html>";
        });
        b.route(P + "pg/delete", c -> {
            Store s = b.storeInternal();
            Store.Pkg pkg = s.pkg(c.num("pg_id"));
            if (pkg.creatorId != c.user.id) {
                throw new Call.Fail(30009, "not your package");
            }
            deletePackage(s, pkg);
            return null;
        });
        b.route(P + "pg/sort", c -> {
            List<Long> order = new ArrayList<>();
            for (String id : c.str("ids", "").split("[,\\s]+")) {
                long v = Store.parseLong(id);
                if (c.user.packageOrder.contains(v) && !order.contains(v)) {
                    order.add(v);
                }
            }
            for (long id : c.user.packageOrder) {
                if (!order.contains(id)) {
                    order.add(id);
                }
            }
            c.user.packageOrder.clear();
            c.user.packageOrder.addAll(order);
            return null;
        });
        b.route(P + "pg/sortByAscend", c -> sortByDate(b, c, true));
        b.route(P + "pg/sortByDescend", c -> sortByDate(b, c, false));

        // ---- members
        b.route(P + "pg/members", c -> {
            Store s = b.storeInternal();
            // pg_id 0 is a package not made yet (its invitations wait for it): no members, only
            // the users the caller follows.
            Store.Pkg pkg = c.num("pg_id") == 0 ? new Store.Pkg() : s.pkg(c.num("pg_id"));
            JsonArray users = new JsonArray();
            // The members (the creator among them, as the member grid and count read them), the
            // invited and the users the caller follows.
            for (Store.User u : s.users.values()) {
                if (!(c.user.following.contains(u.id) || pkg.members.contains(u.id) || pkg.invited.contains(u.id))) {
                    continue;
                }
                JsonObject m = new JsonObject();
                m.addProperty("user_id", u.id);
                m.addProperty("name", u.name);
                m.addProperty("avatar_url", u.avatarUrl);
                m.addProperty("member_status", pkg.members.contains(u.id) ? 2 : pkg.invited.contains(u.id) ? 1 : 0);
                users.add(m);
            }
            JsonObject o = new JsonObject();
            o.add("users", users);
            o.addProperty("random_enabled", 1);
            o.addProperty("random_cost", 10);
            return o;
        });
        b.route(P + "pg/joinMembers", c -> {
            Store s = b.storeInternal();
            Store.Pkg pkg = own(s, c);
            for (String id : c.str("userIds", "").split("[,\\s]+")) {
                long v = Store.parseLong(id);
                if (s.users.containsKey(v) && !pkg.members.contains(v)) {
                    pkg.invited.add(v);
                }
            }
            return null;
        });
        b.route(P + "pg/delMembers", c -> {
            Store s = b.storeInternal();
            Store.Pkg pkg = own(s, c);
            for (String id : c.str("userIds", "").split("[,\\s]+")) {
                long v = Store.parseLong(id);
                if (v != pkg.creatorId) {
                    pkg.members.remove(v);
                    pkg.invited.remove(v);
                }
            }
            return null;
        });
        b.route(P + "pg/accept", c -> {
            Store s = b.storeInternal();
            Store.Pkg pkg = s.pkg(c.num("pg_id"));
            if (!pkg.invited.remove(c.user.id)) {
                throw new Call.Fail(30010, "no invitation to this package");
            }
            pkg.members.add(c.user.id);
            c.user.packageOrder.add(pkg.id);
            return null;
        });
        b.route(P + "pg/reject", c -> {
            b.storeInternal().pkg(c.num("pg_id")).invited.remove(c.user.id);
            return null;
        });
        b.route(P + "pg/quit", c -> {
            Store.Pkg pkg = b.storeInternal().pkg(c.num("pg_id"));
            if (pkg.creatorId == c.user.id) {
                throw new Call.Fail(30011, "the creator cannot quit");
            }
            pkg.members.remove(c.user.id);
            c.user.packageOrder.remove(pkg.id);
            return null;
        });

        // ---- cards in packages
        b.route(P + "pg/fav", c -> {
            Store s = b.storeInternal();
            Store.Card card = s.card(c.num("card_id"));
            Store.Pkg pkg = c.num("pg_id") > 0 ? s.pkg(c.num("pg_id")) : s.defaultPackage(c.user);
            if (!pkg.members.contains(c.user.id)) {
                throw new Call.Fail(30005, "not a member of this package");
            }
            card.favUsers.add(c.user.id);
            if (!pkg.cardIds.contains(card.id)) {
                pkg.cardIds.add(0, card.id);
            }
            return null;
        });
        b.route(P + "pg/cancelFav", c -> {
            Store s = b.storeInternal();
            Store.Card card = s.card(c.num("card_id"));
            card.favUsers.remove(c.user.id);
            long from = c.num("from_pg_id");
            for (Store.Pkg pkg : s.packages.values()) {
                if ((from == 0 || pkg.id == from) && pkg.members.contains(c.user.id) && pkg.id != card.pgId) {
                    pkg.cardIds.remove(card.id);
                }
            }
            return null;
        });
        b.route(P + "pg/move", c -> {
            Store s = b.storeInternal();
            move(s, c.user, s.card(c.num("card_id")), c.num("from_pg_id"), s.pkg(c.num("pg_id")));
            return null;
        });
        b.route(P + "pg/moveByBatch", c -> {
            Store s = b.storeInternal();
            JsonObject body = c.json != null && c.json.isJsonObject() ? c.json.getAsJsonObject() : new JsonObject();
            long to = body.has("pg_id") ? body.get("pg_id").getAsLong() : 0;
            long from = body.has("from_pg_id") ? body.get("from_pg_id").getAsLong() : 0;
            JsonArray failing = new JsonArray();
            for (long id : CardRoutes.ids(body)) {
                try {
                    move(s, c.user, s.card(id), from, s.pkg(to));
                } catch (Call.Fail f) {
                    failing.add(id);
                }
            }
            JsonObject o = new JsonObject();
            o.add("failing_card_ids", failing);
            return o;
        });
    }

    private static JsonArray packagesOf(Store s, Store.User owner, Store.User viewer) {
        JsonArray a = new JsonArray();
        for (long id : owner.packageOrder) {
            Store.Pkg p = s.packages.get(id);
            if (p != null && (p.status == 1 || owner == viewer || p.members.contains(viewer.id))) {
                a.add(s.pkgJson(p, viewer));
            }
        }
        return a;
    }

    /** A category's introduction: the title of the kind of package (ITEMS) in that category. */
    private static JsonObject introduction(int category) {
        JsonObject intro = new JsonObject();
        intro.addProperty("category", category);
        intro.addProperty("title", "");
        for (String[] item : ITEMS) {
            if (Integer.parseInt(item[3]) == category) {
                intro.addProperty("title", item[1]);
            }
        }
        intro.addProperty("description", "");
        return intro;
    }

    private static boolean hasPackage(Store s, Store.User user, int category) {
        for (long id : user.packageOrder) {
            Store.Pkg p = s.packages.get(id);
            if (p != null && p.category == category) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject catalog(Store.Pkg pkg) {
        JsonObject o = new JsonObject();
        o.addProperty("catalog_id", pkg.id);
        o.addProperty("catalog_name", pkg.name);
        o.addProperty("catalog_description", pkg.text);
        o.addProperty("catalog_theme_color", pkg.themeColor);
        o.addProperty("pg_id", pkg.id);
        o.add("chapters", new JsonArray());
        return o;
    }

    private static Store.Pkg own(Store s, Call c) {
        Store.Pkg pkg = s.pkg(c.num("pg_id"));
        if (pkg.creatorId != c.user.id) {
            throw new Call.Fail(30009, "not your package");
        }
        return pkg;
    }

    private static void deletePackage(Store s, Store.Pkg pkg) {
        s.packages.remove(pkg.id);
        for (Store.User u : s.users.values()) {
            u.packageOrder.remove(pkg.id);
        }
        s.cards.values().removeIf(card -> card.pgId == pkg.id);
    }

    private static void move(Store s, Store.User user, Store.Card card, long from, Store.Pkg to) {
        if (!to.members.contains(user.id)) {
            throw new Call.Fail(30005, "not a member of this package");
        }
        // No source (a detail opened from explore or a link): the mover's package that holds the card.
        long source = from > 0 ? from : s.pgIdFor(card, user);
        Store.Pkg src = s.packages.get(source);
        // A card leaves only a package the mover belongs to; another user's package keeps it.
        if (src != null && src.members.contains(user.id)) {
            src.cardIds.remove(card.id);
        }
        if (card.ownerId == user.id && card.pgId == source) {
            card.pgId = to.id;
        }
        if (!to.cardIds.contains(card.id)) {
            to.cardIds.add(0, card.id);
        }
    }

    private static JsonObject sortByDate(PupuBackend b, Call c, boolean ascending) {
        Store s = b.storeInternal();
        Store.Pkg pkg = own(s, c);
        pkg.cardIds.sort((x, y) -> ascending ? Long.compare(x, y) : Long.compare(y, x));
        return null;
    }
}
