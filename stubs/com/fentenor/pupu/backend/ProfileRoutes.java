package com.fentenor.pupu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * Part of the backend stand-in (a stand-in for the app's server, for tests and the start command):
 * the invitation (annual ticket) codes a user holds. A code is issued when a code purchase is paid;
 * no payment is ever made here, so only a test's own call issues one (issueInvitation). A renewed
 * code keeps its id and gets a new code; a deleted one leaves the list.
 */
public final class ProfileRoutes {

    private ProfileRoutes() {
    }

    private static final String P = "/api/1/";

    /** One invitation code: status 1 once used, expiredStatus 1 once expired. */
    public static final class Invitation {
        public long id;
        public long ownerId;
        public String code;
        public int status;
        public int expiredStatus;
        public String expiredDate = "";
    }

    /** Issues a code to the user as a paid code purchase would; returns its id. */
    public static long issueInvitation(PupuBackend b, long userId) {
        Store s = b.storeInternal();
        synchronized (s) {
            Invitation inv = new Invitation();
            inv.id = s.newId();
            inv.ownerId = userId;
            inv.code = newCode(s);
            s.invitations.put(inv.id, inv);
            return inv.id;
        }
    }

    private static String newCode(Store s) {
        return String.format(Locale.ROOT, "%08d", s.newId() * 7919 % 100_000_000);
    }

    static void install(PupuBackend b) {
        b.route(P + "invitation/list", c -> {
            JsonArray a = new JsonArray();
            for (Invitation inv : b.storeInternal().invitations.values()) {
                if (inv.ownerId == c.user.id) {
                    a.add(json(inv));
                }
            }
            JsonObject o = new JsonObject();
            o.add("invitations", a);
            return o;
        });
        b.route(P + "invitation/renew", c -> {
            Invitation inv = own(b, c);
            if (inv.status != 0 || inv.expiredStatus != 0) {
                throw new Call.Fail(40010, "this code is used or expired");
            }
            inv.code = newCode(b.storeInternal());
            JsonObject o = new JsonObject();
            o.add("invitation", json(inv));
            return o;
        });
        b.route(P + "invitation/delete", c -> {
            b.storeInternal().invitations.remove(own(b, c).id);
            return null;
        });
    }

    /**
     * The stones (stars) the user gave to cards and got on its own cards, newest first: numbers
     * "-n" or "+n", title "action<a>user</a>description" as the stones list splits it.
     */
    static JsonArray transactions(Store s, Store.User u) {
        JsonArray a = new JsonArray();
        int n = 0;
        for (Store.Card card : s.cards.values()) {
            for (Object[] log : card.starLogs) {
                long sender = (Long) log[0];
                int stars = (Integer) log[2];
                Store.User other = s.users.get(sender == u.id ? card.ownerId : sender);
                String name = other == null ? "" : other.name;
                if (sender == u.id || card.ownerId == u.id) {
                    JsonObject t = new JsonObject();
                    t.addProperty("id", ++n);
                    t.addProperty("numbers", (sender == u.id ? "-" : "+") + stars);
                    t.addProperty("title", sender == u.id
                            ? "Gave <a>" + name + "</a> stones for a card"
                            : "Got stones from <a>" + name + "</a> for a card");
                    // a tap on the row opens the card (the app's fentenor:// links)
                    t.addProperty("scheme", "fentenor://card/" + card.id + "?card_cat=" + card.cat);
                    a.add(t);
                }
            }
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = a.size() - 1; i >= 0; i--) {
            newestFirst.add(a.get(i));
        }
        return newestFirst;
    }

    private static Invitation own(PupuBackend b, Call c) {
        Invitation inv = b.storeInternal().invitations.get(c.num("id"));
        if (inv == null || inv.ownerId != c.user.id) {
            throw new Call.Fail(40011, "no such code");
        }
        return inv;
    }

    private static JsonObject json(Invitation inv) {
        JsonObject o = new JsonObject();
        o.addProperty("id", inv.id);
        o.addProperty("code", inv.code);
        o.addProperty("status", inv.status);
        o.addProperty("expired_status", inv.expiredStatus);
        o.addProperty("expired_date", inv.expiredDate);
        return o;
    }
}
