package com.fentenor.pupu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the backend stand-in (a stand-in for the app's server, for tests and the start command):
 * conversations between two users and their messages. conversation/uget opens (or finds) the
 * conversation with a user; a message posted by one side is unread for the other until read.
 */
final class MessageRoutes {

    private MessageRoutes() {
    }

    private static final String P = "/api/1/";

    static void install(PupuBackend b) {
        b.route(P + "conversation/uget", c -> {
            Store s = b.storeInternal();
            Store.User other = s.user(c.num("user_id"));
            if (other.id == c.user.id) {
                throw new Call.Fail(30012, "cannot talk to yourself");
            }
            Store.Conversation conv = s.conversationBetween(c.user.id, other.id, true);
            conv.deletedBy.remove(c.user.id);
            JsonObject o = new JsonObject();
            o.add("data", s.conversationJson(conv, c.user));
            return o;
        });
        PupuBackend.Handler list = c -> {
            Store s = b.storeInternal();
            List<Store.Conversation> mine = new ArrayList<>();
            for (Store.Conversation conv : s.conversations.values()) {
                if ((conv.userA == c.user.id || conv.userB == c.user.id) && !conv.deletedBy.contains(c.user.id)) {
                    mine.add(conv);
                }
            }
            // Pinned first, then the most recently updated.
            mine.sort((x, y) -> {
                int pin = Boolean.compare(y.pinnedBy.contains(c.user.id), x.pinnedBy.contains(c.user.id));
                return pin != 0 ? pin : Long.compare(y.updated, x.updated);
            });
            JsonArray a = new JsonArray();
            for (Store.Conversation conv : mine) {
                a.add(s.conversationJson(conv, c.user));
            }
            JsonObject o = new JsonObject();
            o.addProperty("unread", CardRoutes.unread(s, c.user));
            o.addProperty("hasnext", 0);
            o.addProperty("star_hasnext", 0);
            o.add("conversations", a);
            o.add("transactions", ProfileRoutes.transactions(s, c.user));
            o.add("user", s.ownUser(c.user));
            return o;
        };
        b.route(P + "conversation/list", list);
        b.route(P + "messages/conversations", list);
        b.route(P + "conversation/top", c -> {
            b.storeInternal().conversation(c.num("cov_id"), c.user).pinnedBy.add(c.user.id);
            return null;
        });
        b.route(P + "conversation/canceltop", c -> {
            b.storeInternal().conversation(c.num("cov_id"), c.user).pinnedBy.remove(c.user.id);
            return null;
        });
        b.route(P + "messages/messages", c -> {
            Store s = b.storeInternal();
            Store.Conversation conv = s.conversation(c.num("cov_id"), c.user);
            List<Store.Message> visible = s.visibleMessages(conv, c.user);
            long before = c.num("divide_id");
            List<Store.Message> page = new ArrayList<>();
            for (int i = visible.size() - 1; i >= 0 && page.size() < CardRoutes.PAGE; i--) {
                Store.Message m = visible.get(i);
                if (before <= 0 || m.id < before) {
                    page.add(0, m);
                }
            }
            JsonArray a = new JsonArray();
            for (Store.Message m : page) {
                a.add(s.messageJson(m, conv, c.user));
            }
            markRead(s, conv, c.user);
            JsonObject o = new JsonObject();
            o.addProperty("unread", CardRoutes.unread(s, c.user));
            o.addProperty("to", conv.userA == c.user.id ? conv.userB : conv.userA);
            o.add("messages", a);
            o.add("conversation", s.conversationJson(conv, c.user));
            return o;
        });
        b.route(P + "messages/post_message", c -> {
            Store s = b.storeInternal();
            Store.Conversation conv = s.conversation(c.num("cov_id"), c.user);
            long other = conv.userA == c.user.id ? conv.userB : conv.userA;
            Store.User to = s.users.get(other);
            if (to != null && to.blacklist.contains(c.user.id)) {
                throw new Call.Fail(30013, "you cannot send messages to this user");
            }
            Store.Message m = new Store.Message();
            m.id = s.newId();
            m.convId = conv.id;
            m.senderId = c.user.id;
            m.text = c.need("message");
            m.time = System.currentTimeMillis() / 1000;
            s.messages.put(m.id, m);
            conv.updated = m.time;
            conv.deletedBy.clear();
            markRead(s, conv, c.user);
            JsonObject o = new JsonObject();
            o.add("post_message", s.messageJson(m, conv, c.user));
            return o;
        });
        b.route(P + "messages/common", c -> {
            Store s = b.storeInternal();
            Store.Conversation conv = s.conversation(c.num("cov_id"), c.user);
            markRead(s, conv, c.user);
            JsonObject o = new JsonObject();
            o.addProperty("unread", CardRoutes.unread(s, c.user));
            o.add("conversation", s.conversationJson(conv, c.user));
            return o;
        });
        b.route(P + "messages/clean", c -> {
            Store s = b.storeInternal();
            Store.Conversation conv = s.conversation(c.num("cov_id"), c.user);
            long last = 0;
            for (Store.Message m : s.visibleMessages(conv, c.user)) {
                last = Math.max(last, m.id);
            }
            conv.clearedUpTo.put(c.user.id, last);
            return null;
        });
        b.route(P + "messages/delete", c -> {
            Store s = b.storeInternal();
            Store.Conversation conv = s.conversation(c.num("cov_id"), c.user);
            conv.deletedBy.add(c.user.id);
            return null;
        });
    }

    private static void markRead(Store s, Store.Conversation conv, Store.User user) {
        long last = 0;
        for (Store.Message m : s.visibleMessages(conv, user)) {
            last = Math.max(last, m.id);
        }
        conv.readUpTo.put(user.id, last);
    }
}
