package com.fentenor.pupu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the backend stand-in (a stand-in for the app's server, for tests and the start command):
 * passport books. A book is a package (pg) whose catalogs hold chapters; a chapter holds at most
 * one card, written through chapter/sub. pg/catalogsByOne, pg/getChapters and
 * pg/getCatalogByCardId answer a book from this state and any other package as PackageRoutes does;
 * pg/subSpecialPackage keeps a passport package's type and cover. A user's passport is inactive
 * until bought; the billing stand-ins never sell it, so only a test's own call (givePassport)
 * activates it.
 */
public final class PassportRoutes {

    private PassportRoutes() {
    }

    private static final String P = "/api/1/";

    /** The app's PUPackage.CATEGORY_PASSPORT; a book starts white (type 1000). */
    static final int PASSPORT_CATEGORY = 5;

    /** One catalog of a book. */
    public static final class Catalog {
        public long id;
        public String name;
        public String description = "";
        /** 0 needs a stamp, 2 is a normal catalog (the app's Catalog.type). */
        public int type = 2;
        /** RGB hex without '#', as the app parses it. */
        public String themeColor = "E8D9B5";
        public final List<Chapter> chapters = new ArrayList<>();
    }

    /** One chapter: its card id, 0 while nothing is written. */
    public static final class Chapter {
        public long id;
        public long originId;
        public String title;
        public String description = "";
        public long cardId;
    }

    static void install(PupuBackend b) {
        PupuBackend.Handler catalogs = b.handler(P + "pg/catalogsByOne");
        b.route(P + "pg/catalogsByOne", c -> {
            Store s = b.storeInternal();
            List<Catalog> book = s.passportBooks.get(c.num("pg_id"));
            if (book == null) {
                return catalogs.handle(c);
            }
            Store.Pkg pkg = s.pkg(c.num("pg_id"));
            JsonArray list = new JsonArray();
            for (Catalog catalog : book) {
                JsonObject o = catalogJson(pkg, catalog);
                JsonArray chapters = new JsonArray();
                for (Chapter chapter : catalog.chapters) {
                    chapters.add(chapterJson(s, pkg, chapter, c.user, false));
                }
                o.add("chapters", chapters);
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("pg", s.pkgJson(pkg, c.user));
            o.add("catalogs", list);
            return o;
        });
        PupuBackend.Handler chapters = b.handler(P + "pg/getChapters");
        b.route(P + "pg/getChapters", c -> {
            Store s = b.storeInternal();
            List<Catalog> book = s.passportBooks.get(c.num("pg_id"));
            if (book == null) {
                return chapters.handle(c);
            }
            Store.Pkg pkg = s.pkg(c.num("pg_id"));
            Catalog catalog = catalog(book, c.num("catalog_id"));
            JsonArray list = new JsonArray();
            for (Chapter chapter : catalog.chapters) {
                list.add(chapterJson(s, pkg, chapter, c.user, true));
            }
            JsonObject o = new JsonObject();
            o.add("catalog", catalogJson(pkg, catalog));
            o.add("chapters", list);
            return o;
        });
        PupuBackend.Handler byCard = b.handler(P + "pg/getCatalogByCardId");
        b.route(P + "pg/getCatalogByCardId", c -> {
            Store s = b.storeInternal();
            Store.Card card = s.card(c.num("card_id"));
            List<Catalog> book = s.passportBooks.get(card.pgId);
            if (book == null) {
                return byCard.handle(c);
            }
            for (Catalog catalog : book) {
                for (Chapter chapter : catalog.chapters) {
                    if (chapter.cardId == card.id) {
                        JsonObject o = new JsonObject();
                        o.add("catalog", catalogJson(s.pkg(card.pgId), catalog));
                        return o;
                    }
                }
            }
            throw new Call.Fail(30004, "card is in no chapter");
        });
        // The chapter's card: written by the book's owner, made or replaced.
        b.route(P + "chapter/sub", c -> {
            Store s = b.storeInternal();
            long chapterId = c.num("chapter_id");
            for (java.util.Map.Entry<Long, List<Catalog>> e : s.passportBooks.entrySet()) {
                Store.Pkg pkg = s.pkg(e.getKey());
                for (Catalog catalog : e.getValue()) {
                    for (Chapter chapter : catalog.chapters) {
                        if (chapter.id != chapterId) {
                            continue;
                        }
                        if (pkg.creatorId != c.user.id) {
                            throw new Call.Fail(30009, "not your passport");
                        }
                        Store.Card card = chapter.cardId == 0 ? null : s.cards.get(chapter.cardId);
                        if (card == null) {
                            card = new Store.Card();
                            card.id = s.newId();
                            card.ownerId = c.user.id;
                            card.pgId = pkg.id;
                            card.created = System.currentTimeMillis() / 1000;
                            s.cards.put(card.id, card);
                            pkg.cardIds.add(0, card.id);
                            chapter.cardId = card.id;
                        }
                        card.cat = c.integer("card_cat", 20);
                        card.updated = System.currentTimeMillis() / 1000;
                        card.fields.put("title", chapter.title);
                        card.fields.put("content", c.need("description"));
                        card.fields.put("theme_color", c.str("theme_color", ""));
                        card.fields.put("text_color_type", c.str("text_color_type", "0"));
                        if (c.files.containsKey("upload")) {
                            card.coverUrl = s.saveUpload(c.files.get("upload"));
                        }
                        return null;
                    }
                }
            }
            throw new Call.Fail(30004, "no such chapter");
        });
        // A passport package's look: its type (a colour, or -1 with a cover picture).
        b.route(P + "pg/subSpecialPackage", c -> {
            Store s = b.storeInternal();
            Store.Pkg pkg = s.pkg(c.num("pg_id"));
            if (!s.passportBooks.containsKey(pkg.id)) {
                pkg.subscribers.add(c.user.id);
                return null;
            }
            if (pkg.creatorId != c.user.id) {
                throw new Call.Fail(30009, "not your passport");
            }
            pkg.type = c.integer("type", pkg.type);
            if (c.files.containsKey("cover")) {
                pkg.coverUrl = s.saveUpload(c.files.get("cover"));
            }
            return null;
        });
    }

    private static Catalog catalog(List<Catalog> book, long id) {
        for (Catalog catalog : book) {
            if (catalog.id == id) {
                return catalog;
            }
        }
        throw new Call.Fail(30004, "no such catalog");
    }

    private static JsonObject catalogJson(Store.Pkg pkg, Catalog catalog) {
        JsonObject o = new JsonObject();
        o.addProperty("catalog_id", catalog.id);
        o.addProperty("catalog_name", catalog.name);
        o.addProperty("catalog_description", catalog.description);
        o.addProperty("catalog_theme_color", pkg.themeColor.isEmpty() ? catalog.themeColor : pkg.themeColor);
        o.addProperty("type", catalog.type);
        o.addProperty("pg_id", pkg.id);
        return o;
    }

    /** Related status: 6 a written chapter, 5 the reader's own (written or not), 1 empty. */
    static JsonObject chapterJson(Store s, Store.Pkg pkg, Chapter chapter, Store.User viewer,
                                          boolean withCard) {
        Store.Card card = chapter.cardId == 0 ? null : s.cards.get(chapter.cardId);
        boolean own = viewer != null && pkg.creatorId == viewer.id;
        JsonObject o = new JsonObject();
        o.addProperty("chapter_id", chapter.id);
        o.addProperty("origin_chapter_id", chapter.originId);
        o.addProperty("chapter_title", chapter.title);
        o.addProperty("chapter_description", chapter.description);
        o.addProperty("related_status", own ? 5 : card != null ? 6 : 1);
        if (withCard && card != null) {
            o.add("card", s.cardJson(card, viewer));
        }
        return o;
    }

    // ---- plain Java methods for tests

    /** Makes a passport book of the user's with catalogs of the given chapter titles; returns its pg id. */
    public static long makeBook(PupuBackend b, long ownerId, String name, String[]... catalogs) {
        Store s = b.store();
        synchronized (s) {
            Store.Pkg pkg = s.createPackage(s.user(ownerId), name);
            pkg.category = PASSPORT_CATEGORY;
            pkg.type = 1000;
            List<Catalog> book = new ArrayList<>();
            for (String[] titles : catalogs) {
                Catalog catalog = new Catalog();
                catalog.id = s.newId();
                catalog.name = titles[0];
                for (int i = 1; i < titles.length; i++) {
                    Chapter chapter = new Chapter();
                    chapter.id = s.newId();
                    chapter.originId = s.newId();
                    chapter.title = titles[i];
                    chapter.description = "about " + titles[i];
                    catalog.chapters.add(chapter);
                }
                book.add(catalog);
            }
            s.passportBooks.put(pkg.id, book);
            return pkg.id;
        }
    }

    /** The book's catalogs, to read in a test (lock the store while reading). */
    public static List<Catalog> book(PupuBackend b, long pgId) {
        return b.store().passportBooks.get(pgId);
    }

    /** Gives a user an active passport of a book, as a purchase would; nothing in billing calls it. */
    public static void givePassport(PupuBackend b, long userId, long pgId) {
        Store s = b.store();
        synchronized (s) {
            Store.User u = s.user(userId);
            u.passportPgId = pgId;
            u.passportActive = true;
        }
    }
}
