/*
 * Stand-in backend (see StubServer): the wallet. Coins are the ones in Store.coins (100 coins are
 * 1 yuan, as coin/info counts them); binding an Alipay account (the auth string is signed here,
 * the account that Alipay answers with is kept in the user's profile), cashing coins out to it,
 * the cash-out records and the cash-flow details.
 */
package backend;

import static backend.StubServer.on;
import static backend.StubServer.page;
import static backend.StubServer.store;

import backend.StubServer.ApiError;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class WalletApi {

    /** A cash-out request, in the JSON shape of the app's CashoutRecordBean (amout is its spelling). */
    public static class Withdrawal {
        transient String userId;
        public long applyTime;
        public String payUserName;
        public int paySource = 1;
        public float amout;
        /** 1: under review, 2: paid, 3: failed. */
        public int status = 1;
        public String failReason;
        public long passTime;
        public long failTime;
    }

    /** The key that signs the Alipay auth strings. */
    private static final byte[] SIGN_KEY = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);

    static void register() {
        on("/huotui/api/serial/read/info", call -> {
            Store.User user = call.user();
            int used = 0;
            for (String checkin : store.checkins) {
                if (checkin.startsWith(user.id + "/")) {
                    used++;
                }
            }
            // the days in a row up to today, or up to yesterday while today has no check-in yet
            LocalDate day = LocalDate.now();
            if (!store.checkins.contains(user.id + "/" + day)) {
                day = day.minusDays(1);
            }
            int serial = TaskApi.streak(user, day);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("usedDayCount", used);
            info.put("serialDayCount", serial);
            return info;
        });
        on("/app/user/get", call -> call.user().bean());
        on("/app/wallet/info", call -> {
            long coin = TaskApi.coins(call.user());
            Map<String, Object> wallet = new LinkedHashMap<>();
            wallet.put("balance", (float) coin / TaskApi.COIN_RATE);
            wallet.put("coin", coin);
            wallet.put("coinAmount", (float) coin / TaskApi.COIN_RATE);
            wallet.put("canWithDrawBalance", coin / TaskApi.COIN_RATE);
            return wallet;
        });
        on("/huotui/pay/channel1/p1/sign", call -> {
            call.user();
            if (call.param("content").isEmpty()) {
                throw new ApiError(1, "没有要签名的内容");
            }
            return sign(call.param("content"));
        });
        on("/huotui/pay/bind/channel1", call -> {
            Store.User user = call.user();
            if (call.param("alipayUid").isEmpty()) {
                throw new ApiError(1, "没有支付宝账号");
            }
            user.profile.put("alipayUid", call.param("alipayUid"));
            user.profile.put("alipayName", call.param("alipayName"));
            return null;
        });
        on("/huotui/wallet/withdraw/apply", call -> {
            Store.User user = call.user();
            Object account = user.profile.get("alipayUid");
            if (account == null || account.toString().isEmpty()) {
                throw new ApiError(1, "请先绑定支付宝账号");
            }
            int amount;
            try {
                amount = Integer.parseInt(call.param("amount"));
            } catch (NumberFormatException e) {
                throw new ApiError(1, "提现金额不对");
            }
            long coin = TaskApi.coins(user);
            if (amount <= 0 || (long) amount * TaskApi.COIN_RATE > coin) {
                throw new ApiError(1, "金币不足");
            }
            store.coins.put(user.id, coin - (long) amount * TaskApi.COIN_RATE);
            Withdrawal withdrawal = new Withdrawal();
            withdrawal.userId = user.id;
            withdrawal.applyTime = System.currentTimeMillis();
            withdrawal.payUserName = (String) user.profile.get("alipayName");
            withdrawal.amout = amount;
            store.withdrawals.add(0, withdrawal);
            addDeal(user, "提现", -(long) amount * TaskApi.COIN_RATE);
            return null;
        });
        on("/huotui/wallet/withdraw/list", call -> {
            Store.User user = call.user();
            List<Withdrawal> list = new ArrayList<>();
            for (Withdrawal withdrawal : store.withdrawals) {
                if (withdrawal.userId.equals(user.id)) {
                    list.add(withdrawal);
                }
            }
            return page(call, list);
        });
        on("/huotui/wallet/deal/list", call -> {
            Store.User user = call.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> deal : store.deals) {
                if (user.id.equals(deal.get("userId"))) {
                    Map<String, Object> bean = new LinkedHashMap<>(deal);
                    bean.remove("userId");
                    list.add(bean);
                }
            }
            return page(call, list);
        });
    }

    /** Records a change of the user's coins (an income when positive) for the cash-flow details. */
    public static void addDeal(Store.User user, String sourceName, long coins) {
        Map<String, Object> deal = new LinkedHashMap<>();
        deal.put("userId", user.id);
        deal.put("currencyType", 0);
        deal.put("type", coins >= 0 ? 1 : 2);
        deal.put("typeName", coins >= 0 ? "收入" : "支出");
        deal.put("sourceName", sourceName);
        deal.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        deal.put("amount", Math.abs(coins));
        store.deals.add(0, deal);
    }

    private static String sign(String content) throws ApiError {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SIGN_KEY, "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new ApiError(1, "签名失败");
        }
    }
}
