package com.fentenor.pupu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the backend stand-in (a stand-in for the app's server, for tests and the start command):
 * the salon. The server's salon sections (subjects) are kept in Store.salonSections, the newest
 * last; a card belongs to a section when its "section_id" field names it, and to a salon package
 * through its pgId. These routes replace the empty salon answers of MiscRoutes, and
 * pg/subSpecialPackage sets a salon package's colour (type) or cover.
 */
public final class PackRoutes {

    private PackRoutes() {
    }

    private static final String P = "/api/1/";

    static void install(PupuBackend b) {
        b.route(P + "salon/package/present", c -> {
            Store s = b.storeInternal();
            if (s.salonSections.isEmpty()) {
                throw new Call.Fail(30012, "no salon section");
            }
            JsonObject data = new JsonObject();
            data.add("section", sectionJson(s.salonSections.get(s.salonSections.size() - 1)));
            JsonObject o = new JsonObject();
            o.add("data", data);
            return o;
        });
        b.route(P + "salon/package/cards", c -> {
            Store s = b.storeInternal();
            Store.Pkg pkg = s.pkg(c.num("pg_id"));
            JsonArray data = new JsonArray();
            for (JsonObject section : s.salonSections) {
                List<Store.Card> cards = cards(s, c.user, section, pkg.id);
                if (cards.isEmpty()) {
                    continue;
                }
                JsonObject group = new JsonObject();
                group.add("subject", subjectJson(section, pkg.id));
                group.add("cards", s.cardsJson(cards, c.user));
                data.add(group);
            }
            JsonObject o = new JsonObject();
            o.add("pg", s.pkgJson(pkg, c.user));
            o.add("data", data);
            return o;
        });
        b.route(P + "salon/card/list", c -> {
            Store s = b.storeInternal();
            JsonObject section = section(s, c.num("section_id"));
            JsonObject salon = new JsonObject();
            salon.add("subject", subjectJson(section, 0));
            salon.add("section", sectionJson(section));
            JsonObject o = new JsonObject();
            o.add("salon", salon);
            o.add("cards", s.cardsJson(cards(s, c.user, section, 0), c.user));
            return o;
        });
        b.route(P + "salon/package/sub", c -> {
            Store s = b.storeInternal();
            Store.Pkg pkg = s.pkg(c.num("pg_id"));
            if (pkg.creatorId != c.user.id) {
                throw new Call.Fail(30009, "not your package");
            }
            section(s, c.num("subject_id")).addProperty("own_preface_" + pkg.id, c.str("text", ""));
            return null;
        });
        b.route(P + "pg/subSpecialPackage", c -> {
            Store s = b.storeInternal();
            Store.Pkg pkg = s.pkg(c.num("pg_id"));
            if (pkg.creatorId != c.user.id) {
                throw new Call.Fail(30009, "not your package");
            }
            pkg.type = c.integer("type", pkg.type);
            for (Call.Upload f : c.files.values()) {
                String url = s.saveUpload(f);
                if (url != null) {
                    pkg.coverUrl = url;
                }
            }
            return null;
        });
    }

    /** Test hook: adds a salon section (the server's content) and returns its id. */
    public static long addSalonSection(PupuBackend b, String title, String preface) {
        Store s = b.storeInternal();
        synchronized (s) {
            JsonObject section = new JsonObject();
            section.addProperty("section_id", s.newId());
            section.addProperty("section_title", title);
            section.addProperty("section_theme_color", "");
            section.addProperty("section_cover_url", "");
            section.addProperty("section_photo_url", "");
            section.addProperty("section_preface", preface);
            s.salonSections.add(section);
            return section.get("section_id").getAsLong();
        }
    }

    /** Test hook: a text card of a user, in a salon package and a section. */
    public static long addSalonCard(PupuBackend b, long ownerId, long pgId, long sectionId, String title) {
        Store s = b.storeInternal();
        synchronized (s) {
            Store.Card card = new Store.Card();
            card.id = s.newId();
            card.ownerId = ownerId;
            card.pgId = pgId;
            card.cat = 1;
            card.created = System.currentTimeMillis() / 1000;
            card.fields.put("title", title);
            card.fields.put("content", title);
            card.fields.put("section_id", String.valueOf(sectionId));
            s.cards.put(card.id, card);
            s.pkg(pgId).cardIds.add(0, card.id);
            return card.id;
        }
    }

    private static JsonObject section(Store s, long id) {
        for (JsonObject section : s.salonSections) {
            if (section.get("section_id").getAsLong() == id) {
                return section;
            }
        }
        throw new Call.Fail(30013, "no salon section " + id);
    }

    /** A section as the subject of a salon package's cards, with the package's own preface. */
    private static JsonObject subjectJson(JsonObject section, long pgId) {
        JsonObject subject = new JsonObject();
        subject.addProperty("subject_id", section.get("section_id").getAsLong());
        subject.addProperty("subject_title", section.get("section_title").getAsString());
        subject.addProperty("subject_preface", section.get("section_preface").getAsString());
        String own = "own_preface_" + pgId;
        subject.addProperty("own_subject_preface", section.has(own) ? section.get(own).getAsString() : "");
        subject.addProperty("text_align", 1);
        subject.addProperty("background_url", section.get("section_cover_url").getAsString());
        return subject;
    }

    private static JsonObject sectionJson(JsonObject section) {
        JsonObject o = new JsonObject();
        for (String key : new String[] {"section_id", "section_title", "section_theme_color",
                "section_cover_url", "section_photo_url", "section_preface"}) {
            o.add(key, section.get(key));
        }
        return o;
    }

    /** The cards of a section that the viewer may see, of one package or (pgId 0) of all. */
    private static List<Store.Card> cards(Store s, Store.User viewer, JsonObject section, long pgId) {
        String id = section.get("section_id").getAsString();
        List<Store.Card> out = new ArrayList<>();
        for (Store.Card card : s.cards.values()) {
            if (id.equals(card.fields.get("section_id")) && (pgId == 0 || card.pgId == pgId)
                    && s.canSee(card, viewer)) {
                out.add(card);
            }
        }
        return out;
    }
}
