/*
 * Stand-in backend (see StubServer): the fire market. Users bid to buy fire with the money of
 * their coins and offer their fire for sale; an order that meets the best opposite orders trades
 * at their price, the rest stays open. A buy is refused beyond the user's money left over after
 * their open bids, a sale beyond their fire left over after their open offers. The notify calls
 * are long polls: with instant=0 they answer after the next change, or after POLL_MS.
 */
package backend;

import static backend.StubServer.on;
import static backend.StubServer.store;

import backend.StubServer.ApiError;
import backend.StubServer.Call;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MarketApi {

    static final long POLL_MS = 5000;
    /** Levels that the bidding list shows on each side. */
    static final int LEVELS = 5;

    /** An open order: buy (applyType 0) or sell (1) an amount of fire at a price in yuan. */
    public static class Order {
        public final String userId;
        public final boolean buy;
        public final float price;
        public int amount;
        final long id = store.nextOrderId++;

        public Order(String userId, boolean buy, float price, int amount) {
            this.userId = userId;
            this.buy = buy;
            this.price = price;
            this.amount = amount;
        }
    }

    static void register() {
        on("/market/deal/info", call -> dealInfo(call, false));
        on("/market/deal/bidding/list", call -> biddingList(call, false));
        on("/market/deal/apply", MarketApi::apply);
        on("/service/market/deal/notify/info", call -> dealInfo(call, true));
        on("/service/market/deal/notify/bidding/list", call -> biddingList(call, true));
    }

    private static Map<String, Object> dealInfo(Call call, boolean poll) throws ApiError {
        call.user();
        awaitChange(call, poll);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("currentPrice", String.format("%.2f", store.marketPrice));
        return info;
    }

    private static Map<String, Object> biddingList(Call call, boolean poll) throws ApiError {
        call.user();
        awaitChange(call, poll);
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("buy", levels(true));
        list.put("sell", levels(false));
        return list;
    }

    /** The best price levels of one side, with the amount open at each. */
    private static List<Map<String, Object>> levels(boolean buy) {
        TreeMap<Float, Integer> amounts = new TreeMap<>(buy ? Comparator.<Float>reverseOrder() : Comparator.<Float>naturalOrder());
        for (Order order : store.marketOrders) {
            if (order.buy == buy) {
                amounts.merge(order.price, order.amount, Integer::sum);
            }
        }
        List<Map<String, Object>> levels = new ArrayList<>();
        for (Map.Entry<Float, Integer> level : amounts.entrySet()) {
            if (levels.size() == LEVELS) {
                break;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("price", level.getKey());
            item.put("applyAmount", level.getValue());
            levels.add(item);
        }
        return levels;
    }

    /** A long poll (instant=0) waits, with the store's lock let go, until the market changes. */
    private static void awaitChange(Call call, boolean poll) {
        if (!poll || !"0".equals(call.param("instant"))) {
            return;
        }
        int seen = store.marketVersion;
        long end = System.currentTimeMillis() + POLL_MS;
        try {
            while (store.marketVersion == seen && System.currentTimeMillis() < end) {
                store.wait(Math.max(1, end - System.currentTimeMillis()));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static Object apply(Call call) throws ApiError {
        Store.User user = call.user();
        if (!call.param("applyType").matches("[01]")) {
            throw new ApiError(1, "交易类型不正确");
        }
        try {
            place(user, "0".equals(call.param("applyType")), Float.parseFloat(call.param("price")),
                    Integer.parseInt(call.param("amount")));
        } catch (NumberFormatException e) {
            throw new ApiError(1, "价格或数量不正确");
        }
        return null;
    }

    /** Places the user's order (holding the store's lock), as the apply call does. */
    public static void place(Store.User user, boolean buy, float price, int amount) throws ApiError {
        if (price <= 0 || amount <= 0) {
            throw new ApiError(1, "价格或数量不正确");
        }
        float openBids = 0;
        int openOffers = 0;
        for (Order order : store.marketOrders) {
            if (order.userId.equals(user.id)) {
                openBids += order.buy ? order.price * order.amount : 0;
                openOffers += order.buy ? 0 : order.amount;
            }
        }
        if (buy && price * amount > (float) TaskApi.coins(user) / TaskApi.COIN_RATE - openBids) {
            throw new ApiError(1, "余额不足，买入金额超过了可用余额");
        }
        if (!buy && amount > fire(user.id) - openOffers) {
            throw new ApiError(1, "火苗不足，卖出数量超过了可卖数量");
        }
        Order order = new Order(user.id, buy, price, amount);
        List<Order> opposite = new ArrayList<>();
        for (Order open : store.marketOrders) {
            if (open.buy != buy) {
                opposite.add(open);
            }
        }
        opposite.sort(Comparator.comparing((Order open) -> buy ? open.price : -open.price).thenComparing(open -> open.id));
        for (Order open : opposite) {
            if (order.amount == 0 || (buy ? open.price > price : open.price < price)) {
                break;
            }
            int traded = Math.min(order.amount, open.amount);
            settle(buy ? user.id : open.userId, buy ? open.userId : user.id, open.price, traded);
            order.amount -= traded;
            open.amount -= traded;
            if (open.amount == 0) {
                store.marketOrders.remove(open);
            }
            store.marketPrice = open.price;
        }
        if (order.amount > 0) {
            store.marketOrders.add(order);
        }
        store.marketVersion++;
        store.notifyAll();
    }

    /** The buyer pays the seller price * amount yuan in coins and gets the fire. */
    private static void settle(String buyerId, String sellerId, float price, int amount) {
        long coins = Math.round(price * amount * TaskApi.COIN_RATE);
        store.coins.merge(buyerId, -coins, Long::sum);
        store.coins.merge(sellerId, coins, Long::sum);
        store.fire.merge(buyerId, amount, Integer::sum);
        store.fire.merge(sellerId, -amount, Integer::sum);
    }

    static int fire(String userId) {
        Integer fire = store.fire.get(userId);
        return fire == null ? 0 : fire;
    }
}
