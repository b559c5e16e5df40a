package com.fentenor.pupu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Part of the backend stand-in (a stand-in for the app's server, for tests and the start command):
 * billing. The price lists, orders (item/buy), the pay report (api/item/notify), spending stones
 * on an item (item/buy with pay type 0) and renewal with a pay code (invitation/userRenewal).
 * No payment provider stands behind this server: a report answers "not paid" unless a test has
 * itself confirmed the user's payments (confirmPaymentsForTest), and a pay code works only if a
 * test has issued it (addPayCodeForTest).
 */
public final class PayRoutes {

    private PayRoutes() {
    }

    private static final String P = "/api/1/";

    /** Pay types of item/buy and api/item/notify (the app's BuyItemTask.PayChannel). */
    private static final int PAY_STONES = 0;
    private static final int PAY_WECHAT = 1;

    /** The premium a pay code gives. */
    private static final long MONTH = 31L * 24 * 3600;

    /**
     * Items: id, name, price (cents, or stones for the "stone" items), the item/list action that
     * lists it, and the days of premium it gives.
     */
    private static final Object[][] PRICES = {
            {1L, "premium-month", 1200, "premium", 31},
            {2L, "premium-year", 9800, "premium", 366},
            {3L, "stones-60", 600, "stones", 0},
            {4L, "Passport", 600, "passport", 0},
            {5L, "pay-code", 1200, "invitation", 0},
            {11L, "sound-card", 30, "stone", 0},
    };

    static void install(PupuBackend b) {
        b.route(P + "item/list", c -> prices(c.str("action"), 0));
        b.route(P + "item/listById", c -> prices(null, c.num("item_id")));
        b.route(P + "item/buy", c -> {
            Store s = b.storeInternal();
            Object[] item = item(c.num("item_id"));
            int payType = c.integer("pay_type", PAY_STONES);
            boolean stoneItem = "stone".equals(item[3]);
            if (stoneItem != (payType == PAY_STONES)) {
                throw new Call.Fail(40004, "this item is not sold for this pay type");
            }
            Store.Order order = new Store.Order();
            order.sn = "SN" + s.newId();
            order.userId = c.user.id;
            order.itemId = (Long) item[0];
            order.payType = payType;
            JsonObject payInfo = new JsonObject();
            if (stoneItem) {
                // Spending stones: paid at once, from the user's stones.
                int price = (Integer) item[2];
                if (c.user.stars < price) {
                    throw new Call.Fail(40005, "not enough stones");
                }
                c.user.stars -= price;
                order.paid = true;
                String key = "item:" + order.itemId;
                c.user.addon.put(key, String.valueOf(Store.parseLong(c.user.addon.get(key)) + 1));
            } else if (payType == PAY_WECHAT) {
                payInfo.addProperty("appid", "stand-in");
                payInfo.addProperty("partnerid", "stand-in");
                payInfo.addProperty("prepayid", "prepay-" + order.sn);
                payInfo.addProperty("package", "Sign=WXPay");
                payInfo.addProperty("noncestr", order.sn);
                payInfo.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                payInfo.addProperty("sign", "unsigned");
            } else {
                // The Alipay order string the SDK is handed; it names the order.
                payInfo.addProperty("data", "out_trade_no=" + order.sn + "&total_amount=" + item[2]
                        + "&subject=" + item[1]);
                payInfo.addProperty("sign", "unsigned");
            }
            s.orders.put(order.sn, order);
            JsonObject ord = new JsonObject();
            ord.addProperty("order_sn", order.sn);
            ord.addProperty("status", order.paid ? 1 : 0);
            JsonObject o = new JsonObject();
            o.add("order", ord);
            o.add("payinfo", payInfo);
            return o;
        });
        b.route("/api/item/notify", c -> {
            Store s = b.storeInternal();
            // An Alipay report has no order number; its data is the SDK's result, naming the order.
            String sn = c.has("order_sn") ? c.str("order_sn") : orderOf(c.str("data", ""));
            Store.Order order = sn == null ? null : s.orders.get(sn);
            if (order == null || order.userId != c.user.id) {
                throw new Call.Fail(40002, "no such order");
            }
            if (!order.paid) {
                if (!s.confirmedPayers.contains(c.user.id)) {
                    throw new Call.Fail(40003, "order not paid");
                }
                order.paid = true;
                Object[] item = item(order.itemId);
                if ((Integer) item[4] > 0) {
                    extendPremium(c.user, (Integer) item[4] * 24L * 3600);
                } else if ("stones".equals(item[3])) {
                    c.user.stars += 60;
                }
            }
            return null;
        });
        b.route(P + "invitation/userRenewal", c -> {
            Store s = b.storeInternal();
            String code = c.need("code").trim();
            Long usedBy = s.payCodes.get(code);
            if (usedBy == null || usedBy != 0) {
                throw new Call.Fail(40006, "invalid pay code");
            }
            s.payCodes.put(code, c.user.id);
            extendPremium(c.user, MONTH);
            return AccountRoutes.withUser(s, c.user);
        });
    }

    /** For tests: the payment provider confirms the payments of this user from now on. */
    public static void confirmPaymentsForTest(PupuBackend b, long userId) {
        synchronized (b.storeInternal()) {
            b.storeInternal().confirmedPayers.add(userId);
        }
    }

    /** For tests: a pay code (as sold outside the app) that one user may redeem once. */
    public static void addPayCodeForTest(PupuBackend b, String code) {
        synchronized (b.storeInternal()) {
            b.storeInternal().payCodes.put(code, 0L);
        }
    }

    private static void extendPremium(Store.User u, long seconds) {
        long now = System.currentTimeMillis() / 1000;
        u.premium = true;
        u.premiumUntil = Math.max(now, u.premiumUntil) + seconds;
    }

    private static String orderOf(String data) {
        for (String pair : data.split("[&\"{},:]+")) {
            if (pair.startsWith("out_trade_no=")) {
                return pair.substring("out_trade_no=".length());
            }
        }
        return null;
    }

    private static Object[] item(long id) {
        for (Object[] p : PRICES) {
            if ((Long) p[0] == id) {
                return p;
            }
        }
        throw new Call.Fail(40001, "no such item");
    }

    private static JsonObject prices(String action, long only) {
        JsonArray items = new JsonArray();
        for (Object[] p : PRICES) {
            if ((only == 0 || (Long) p[0] == only) && (action == null || action.equals(p[3]))) {
                JsonObject i = new JsonObject();
                i.addProperty("item_id", (Long) p[0]);
                i.addProperty("item_name", (String) p[1]);
                i.addProperty("item_price", (Integer) p[2]);
                i.addProperty("brief", (String) p[1]);
                items.add(i);
            }
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        return o;
    }
}
