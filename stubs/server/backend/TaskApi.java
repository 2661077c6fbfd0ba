/*
 * Stand-in backend (see StubServer): the Me tab's numbers, coins, the task center with its daily
 * check-in, the invite link, and the task list with taking a task.
 */
package backend;

import static backend.StubServer.on;
import static backend.StubServer.page;
import static backend.StubServer.store;

import backend.StubServer.ApiError;
import backend.StubServer.Call;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TaskApi {

    /** Coins per yuan. */
    static final int COIN_RATE = 100;
    /** Coins for a check-in on the n-th day in a row, up to the seventh day. */
    static final int CHECKIN_COINS = 10;
    static final int INVITES_PER_DAY = 3;

    /** A task of the task list, in the JSON shape of the app's TaskBean (adopted is per caller). */
    public static class Task {
        public String taskId;
        public String name;
        public int bdAwardType;
        public String bdAwardAmount;
        public String iconUrl;
        public String targetCustomer;
        public String shareLink;
        public String description;
        public String note;
        public String awardPolicy;
        /** How many users may take it. */
        public int quota;
        /** How often each user has done it, by user id. */
        public final Map<String, Integer> done = new HashMap<>();
    }

    /** A new task at the end of the task list. */
    public static Task addTask(String name, int quota) {
        Task task = new Task();
        task.taskId = "t" + store.nextTaskId++;
        task.name = name;
        task.quota = quota;
        task.bdAwardAmount = "2";
        task.description = name;
        task.shareLink = "http://api.app.example/task/" + task.taskId;
        store.tasks.add(task);
        return task;
    }

    static void register() {
        on("/huotui/api/author/info", call -> {
            Store.User viewer = call.user();
            Store.User author = store.users.get(call.param("userId"));
            if (author == null) {
                throw new ApiError(1, "no such user");
            }
            Map<String, Object> info = authorInfo(author);
            info.put("followType", store.follows.contains(viewer.id + "/" + author.id) ? 1 : 0);
            return info;
        });
        on("/huotui/wallet/coin/info", call -> {
            long coin = coins(call.user());
            Map<String, Object> wallet = new LinkedHashMap<>();
            wallet.put("coin", coin);
            wallet.put("amount", (float) coin / COIN_RATE);
            wallet.put("canWithDrawCoin", coin - coin % COIN_RATE);
            return wallet;
        });
        on("/app/self/task/list", call -> selfTasks(call.user()));
        on("/app/user/sign_in", call -> checkIn(call.user()));
        on("/huotui/config/team/invite/info", TaskApi::inviteInfo);
        on("/app/config/team/invite/info", TaskApi::inviteInfo);
        on("/huotui/task/list", call -> {
            Store.User user = call.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Task task : store.tasks) {
                boolean adopted = store.adoptedTasks.contains(user.id + "/" + task.taskId);
                // type 1: the tasks that the user has taken or may still take
                if (!"1".equals(call.param("type")) || adopted || remaining(task) > 0) {
                    list.add(taskBean(task, user, adopted));
                }
            }
            return page(call, list);
        });
        on("/huotui/task/obtain", call -> {
            Store.User user = call.user();
            for (Task task : store.tasks) {
                if (task.taskId.equals(call.param("taskId"))) {
                    if (store.adoptedTasks.contains(user.id + "/" + task.taskId)) {
                        throw new ApiError(1, "已经领取过这个任务");
                    }
                    if (remaining(task) <= 0) {
                        throw new ApiError(1, "任务名额已满");
                    }
                    store.adoptedTasks.add(user.id + "/" + task.taskId);
                    return null;
                }
            }
            throw new ApiError(1, "没有这个任务");
        });
    }

    static long coins(Store.User user) {
        Long coin = store.coins.get(user.id);
        return coin == null ? 0 : coin;
    }

    /** The person as the app's AuthorInfoBean reads it; age and zodiac follow from the birthday. */
    static Map<String, Object> authorInfo(Store.User author) {
        long follows = 0;
        long fans = 0;
        for (String follow : store.follows) {
            if (follow.startsWith(author.id + "/")) {
                follows++;
            }
            if (follow.endsWith("/" + author.id)) {
                fans++;
            }
        }
        long likes = 0;
        for (Feed feed : store.feeds) {
            if (String.valueOf(feed.author.authorId).equals(author.id)) {
                likes += feed.upCount;
            }
        }
        long invited = 0;
        for (String inviter : store.invites.values()) {
            if (inviter.startsWith(author.id + "/")) {
                invited++;
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userId", Long.parseLong(author.id));
        info.put("userNickname", author.nickname);
        info.put("userPortrait", author.imageUrl);
        info.put("followCount", follows);
        info.put("fansCount", fans);
        info.put("articleLikeCount", likes);
        info.put("inviteUserCount", invited);
        info.put("userIntroduction", author.profile.get("brief"));
        info.put("sex", author.profile.containsKey("sex") ? Integer.parseInt((String) author.profile.get("sex")) : -1);
        info.put("city", author.profile.get("city"));
        if (author.profile.containsKey("birth")) {
            LocalDate birth = LocalDate.parse((String) author.profile.get("birth"));
            info.put("age", Period.between(birth, LocalDate.now()).getYears());
            info.put("zodiac", zodiac(birth));
        }
        return info;
    }

    private static String zodiac(LocalDate birth) {
        String[] signs = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
                "天秤座", "天蝎座", "射手座", "摩羯座"};
        int[] firstDays = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        int month = birth.getMonthValue();
        return birth.getDayOfMonth() < firstDays[month - 1] ? signs[month - 1] : signs[month];
    }

    /** Days in a row that the user has checked in, ending on the given day. */
    static int streak(Store.User user, LocalDate day) {
        int days = 0;
        while (store.checkins.contains(user.id + "/" + day.minusDays(days))) {
            days++;
        }
        return days;
    }

    private static Object checkIn(Store.User user) throws ApiError {
        LocalDate today = LocalDate.now();
        if (!store.checkins.add(user.id + "/" + today)) {
            throw new ApiError(1, "今天已经签到过了");
        }
        int days = streak(user, today);
        int award = CHECKIN_COINS * Math.min(days, 7);
        store.coins.put(user.id, coins(user) + award);
        WalletApi.addDeal(user, "签到", award);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("continuousSign", days);
        result.put("coinAward", award);
        return result;
    }

    private static Map<String, Object> userTask(String name, int actionType, int awardType, String award,
                                                int done, int count) {
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("name", name);
        task.put("awardAmount", award);
        task.put("finishCount", done);
        task.put("actionCount", count);
        task.put("actionType", actionType);
        task.put("awardType", awardType);
        task.put("actionUserType", actionType == 7 ? 2 : 1);
        return task;
    }

    private static Object selfTasks(Store.User user) {
        LocalDate today = LocalDate.now();
        boolean checkedIn = store.checkins.contains(user.id + "/" + today);
        // today's check-in pays for the streak that it makes or made
        int days = checkedIn ? streak(user, today) : streak(user, today.minusDays(1)) + 1;
        int invitedToday = 0;
        for (String inviter : store.invites.values()) {
            if (inviter.equals(user.id + "/" + today)) {
                invitedToday++;
            }
        }
        List<Map<String, Object>> newbie = new ArrayList<>();
        newbie.add(userTask("看新手教程", 3, 1, "50", 0, 1));
        newbie.add(userTask("加入用户群", 4, 1, "50", 0, 1));
        List<Map<String, Object>> daily = new ArrayList<>();
        daily.add(userTask("每日签到", 6, 1, String.valueOf(CHECKIN_COINS * Math.min(days, 7)), checkedIn ? 1 : 0, 1));
        daily.add(userTask("邀请好友", 7, 0, "1", Math.min(invitedToday, INVITES_PER_DAY), INVITES_PER_DAY));
        Map<String, Object> lists = new LinkedHashMap<>();
        lists.put("newbieTask", newbie);
        lists.put("dailyTask", daily);
        lists.put("allDailyFinishAward", 0);
        lists.put("allNewBieFinishAward", 0);
        return lists;
    }

    private static Object inviteInfo(Call call) throws ApiError {
        Store.User user = call.user();
        Map<String, Object> invite = new LinkedHashMap<>();
        invite.put("title", user.nickname + " 邀请你一起来玩");
        invite.put("description", "用我的邀请链接注册，我们都能得到奖励");
        invite.put("url", "http://api.app.example/invite/" + user.id);
        invite.put("iconUrl", "http://wx.app-assets.example/app_icon.png");
        return invite;
    }

    private static int remaining(Task task) {
        int taken = 0;
        for (String adopted : store.adoptedTasks) {
            if (adopted.endsWith("/" + task.taskId)) {
                taken++;
            }
        }
        return task.quota - taken;
    }

    private static Map<String, Object> taskBean(Task task, Store.User user, boolean adopted) {
        int finished = 0;
        for (int count : task.done.values()) {
            finished += count;
        }
        Integer self = task.done.get(user.id);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("taskId", task.taskId);
        bean.put("name", task.name);
        bean.put("bdAwardType", task.bdAwardType);
        bean.put("bdAwardAmount", task.bdAwardAmount);
        bean.put("iconUrl", task.iconUrl);
        bean.put("targetCustomer", task.targetCustomer);
        bean.put("shareLink", task.shareLink);
        bean.put("description", task.description);
        bean.put("note", task.note);
        bean.put("selfCount", self == null ? 0 : self);
        bean.put("finishCount", finished);
        bean.put("remainCount", remaining(task));
        bean.put("awardPolicy", task.awardPolicy);
        bean.put("adopted", adopted);
        return bean;
    }
}
