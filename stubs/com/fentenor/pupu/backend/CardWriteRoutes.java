package com.fentenor.pupu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the backend stand-in (a stand-in for the app's server, for tests and the start command):
 * recruit cards, the recruit dossier and the recruit package, all premium-only (20005 without
 * premium). The server offers recruit types (structs), each a list of questions; a recruit card
 * (card_cat 31) or the user's one dossier (card_cat 30) keeps the answers given to them, as
 * fields "answer_<question id>", and shows them back in its "data".
 */
final class CardWriteRoutes {

    private CardWriteRoutes() {
    }

    private static final String P = "/api/1/";

    /** Recruit types: id, name, then {question id, title, required} rows. */
    private static final Object[][] RECRUIT_STRUCTS = {
            {1, "Travel mate", new Object[][]{{11, "Where to?", 1}, {12, "When?", 0}}},
            {2, "Study partner", new Object[][]{{21, "What subject?", 1}}},
    };

    private static final Object[][] DOSSIER_QUESTIONS = {{31, "Who are you?", 1}, {32, "What do you like?", 0}};

    static void install(PupuBackend b) {
        b.route(P + "premium/recruit/structs", c -> {
            JsonArray structs = new JsonArray();
            for (Object[] s : RECRUIT_STRUCTS) {
                structs.add(struct(s, null));
            }
            JsonObject o = new JsonObject();
            o.add("recruit_card_structs", structs);
            return o;
        });
        b.route(P + "premium/recruit/publish", c -> {
            Store.User u = c.premiumUser();
            Store s = b.storeInternal();
            JsonObject body = body(c);
            int structId = body.has("recruit_card_struct_id") ? body.get("recruit_card_struct_id").getAsInt() : 0;
            if (structOf(structId) == null) {
                throw new Call.Fail(10001, "no recruit type " + structId);
            }
            Store.Card card = newCard(s, u, 31);
            card.fields.put("recruit_card_struct_id", String.valueOf(structId));
            answer(card, body);
            JsonObject o = new JsonObject();
            o.addProperty("card_id", card.id);
            return o;
        });
        b.route(P + "premium/recruit/edit", c -> {
            Store.User u = c.premiumUser();
            Store s = b.storeInternal();
            JsonObject body = body(c);
            Store.Card card = s.card(body.has("card_id") ? body.get("card_id").getAsLong() : 0);
            if (card.ownerId != u.id || card.cat != 31) {
                throw new Call.Fail(30008, "not your recruit card");
            }
            answer(card, body);
            return null;
        });
        b.route(P + "premium/dossier/struct", c -> {
            JsonObject o = new JsonObject();
            o.add("recruit_dossier_struct", struct(new Object[]{0, "Dossier", DOSSIER_QUESTIONS}, null));
            return o;
        });
        b.route(P + "premium/dossier/sub", c -> {
            Store.User u = c.premiumUser();
            Store s = b.storeInternal();
            Store.Card dossier = dossierOf(s, u.id);
            if (dossier == null) {
                dossier = newCard(s, u, 30);
            }
            answer(dossier, body(c));
            return null;
        });
        b.route(P + "premium/package/subsummoning", c -> {
            c.premiumUser();
            Store s = b.storeInternal();
            Store.Pkg pkg = s.pkg(c.num("pg_id"));
            if (pkg.creatorId != c.user.id) {
                throw new Call.Fail(30005, "not your package");
            }
            pkg.type = c.integer("type", pkg.type);
            Call.Upload cover = c.files.get("cover");
            String url = s.saveUpload(cover);
            if (url != null) {
                pkg.coverUrl = url;
            }
            return null;
        });
        PupuBackend.Handler oneCard = c -> {
            Store s = b.storeInternal();
            Store.Card card = c.has("card_id") ? s.card(c.num("card_id")) : dossierOf(s, c.num("user_id"));
            JsonObject o = new JsonObject();
            if (card != null) {
                o.add("card", s.cardJson(card, c.user));
            }
            return o;
        };
        b.route(P + "premium/recruit/getByCardId", oneCard);
        b.route(P + "premium/dossier/getByCardId", oneCard);
        b.route(P + "premium/dossier/getByUserId", oneCard);
        b.route(P + "premium/recruit/list", c -> {
            Store s = b.storeInternal();
            JsonArray cards = new JsonArray();
            for (Store.Card card : s.cards.values()) {
                if (card.cat == 31 && (c.num("user_id") == 0 || card.ownerId == c.num("user_id"))) {
                    cards.add(s.cardJson(card, c.user));
                }
            }
            JsonObject o = new JsonObject();
            o.add("cards", cards);
            o.add("res", cards);
            return o;
        });
    }

    private static JsonObject body(Call c) {
        return c.json != null && c.json.isJsonObject() ? c.json.getAsJsonObject() : new JsonObject();
    }

    private static Store.Card newCard(Store s, Store.User u, int cat) {
        Store.Card card = new Store.Card();
        card.id = s.newId();
        card.ownerId = u.id;
        card.cat = cat;
        card.created = System.currentTimeMillis() / 1000;
        Store.Pkg pkg = s.defaultPackage(u);
        card.pgId = pkg.id;
        pkg.cardIds.add(0, card.id);
        s.cards.put(card.id, card);
        return card;
    }

    /** Keeps each {question_id, payload:{answer}} of the body's data as the card's answer. */
    private static void answer(Store.Card card, JsonObject body) {
        if (!body.has("data") || !body.get("data").isJsonArray()) {
            return;
        }
        for (JsonElement e : body.getAsJsonArray("data")) {
            JsonObject q = e.getAsJsonObject();
            JsonObject payload = q.has("payload") && q.get("payload").isJsonObject() ? q.getAsJsonObject("payload") : null;
            String answer = payload != null && payload.has("answer") && !payload.get("answer").isJsonNull()
                    ? payload.get("answer").getAsString() : "";
            card.fields.put("answer_" + q.get("question_id").getAsInt(), answer);
        }
    }

    private static Store.Card dossierOf(Store s, long userId) {
        for (Store.Card card : s.cards.values()) {
            if (card.cat == 30 && card.ownerId == userId) {
                return card;
            }
        }
        return null;
    }

    private static Object[] structOf(int id) {
        for (Object[] s : RECRUIT_STRUCTS) {
            if ((Integer) s[0] == id) {
                return s;
            }
        }
        return null;
    }

    /** A recruit type (or the dossier) with its questions, and the card's answers when given. */
    private static JsonObject struct(Object[] s, Store.Card answered) {
        JsonArray questions = new JsonArray();
        for (Object[] q : (Object[][]) s[2]) {
            JsonObject j = new JsonObject();
            j.addProperty("id", (Integer) q[0]);
            j.addProperty("title", (String) q[1]);
            j.addProperty("required", (Integer) q[2]);
            if (answered != null && answered.fields.containsKey("answer_" + q[0])) {
                j.addProperty("answer", answered.fields.get("answer_" + q[0]));
            }
            questions.add(j);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", (Integer) s[0]);
        o.addProperty("name", (String) s[1]);
        o.addProperty("photo_url", "");
        o.addProperty("photo_type_url", "");
        o.addProperty("text_color", "FFFFFF");
        o.addProperty("background", "3C5A78");
        o.add("questions", questions);
        return o;
    }

    /** A dossier or recruit card's type with its questions and the card's answers; null for other cards. */
    static JsonObject recruitData(Store.Card card) {
        Object[] struct = card.cat == 30 ? new Object[]{0, "Dossier", DOSSIER_QUESTIONS}
                : card.cat == 31 ? structOf(Store.parseInt(card.fields.get("recruit_card_struct_id"))) : null;
        return struct == null ? null : struct(struct, card);
    }
}
