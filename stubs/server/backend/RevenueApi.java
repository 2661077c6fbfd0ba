/*
 * Stand-in backend (see StubServer): a user's revenue and a team leader's revenue, summed by day,
 * month and year from the revenue records; the expected revenue counts every record, the
 * finished revenue only the settled ones. A leader's team is the users that the leader invited.
 */
package backend;

import static backend.StubServer.on;
import static backend.StubServer.store;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.LinkedHashMap;
import java.util.Map;

public class RevenueApi {

    /** One revenue record of a user. */
    public static class Revenue {
        public final String userId;
        public final float amount;
        public final long createTime;
        public final boolean settled;

        public Revenue(String userId, float amount, long createTime, boolean settled) {
            this.userId = userId;
            this.amount = amount;
            this.createTime = createTime;
            this.settled = settled;
        }
    }

    static void register() {
        on("/api/profit/info", call -> profit(call.user().id, false));
        on("/app/team/leader/info", call -> profit(call.user().id, true));
    }

    private static Map<String, Object> profit(String userId, boolean team) {
        LocalDate today = LocalDate.now();
        float[] sums = new float[6];
        for (Revenue revenue : store.revenues) {
            String inviter = store.invites.get(revenue.userId);
            boolean counted = team ? inviter != null && inviter.startsWith(userId + "/") : revenue.userId.equals(userId);
            LocalDate day = Instant.ofEpochMilli(revenue.createTime).atZone(ZoneId.systemDefault()).toLocalDate();
            if (!counted || day.getYear() != today.getYear()) {
                continue;
            }
            boolean[] periods = {day.equals(today), day.getMonth() == today.getMonth(), true};
            for (int i = 0; i < 3; i++) {
                if (periods[i]) {
                    sums[i * 2] += revenue.amount;
                    sums[i * 2 + 1] += revenue.settled ? revenue.amount : 0;
                }
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("dayExpectProfit", sums[0]);
        info.put("dayProfit", sums[1]);
        info.put("monthExpectProfit", sums[2]);
        info.put("monthProfit", sums[3]);
        info.put("yearExpectProfit", sums[4]);
        info.put("yearProfit", sums[5]);
        return info;
    }
}
