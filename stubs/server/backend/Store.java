/*
 * Stand-in backend (see StubServer): its state, in memory.
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Store {

    public static class User {
        public String id;
        String mobile;
        String password;
        public String nickname;
        public String imageUrl;
        String wxOpenId;
        /** The profile's other fields, by the app's UserBean names (sex, brief, birth, city, tag ...). */
        public final Map<String, Object> profile = new LinkedHashMap<>();

        /** The user as the app's UserBean reads it; sex -1 while the user has given none. */
        Map<String, Object> bean() {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", id);
            bean.put("mobile", mobile);
            bean.put("nickname", nickname);
            bean.put("imageUrl", imageUrl);
            bean.put("sex", -1);
            bean.putAll(profile);
            return bean;
        }
    }

    final Map<String, String> config = new HashMap<>();
    public final Map<String, User> users = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    public final Map<String, String> devices = new HashMap<>();
    /** The last SMS code sent, by type and mobile ("0/138..."). */
    final Map<String, String> smsCodes = new HashMap<>();
    /** WeChat users that signed in but have no phone bound yet: open id to access token. */
    final Map<String, String> wxPending = new HashMap<>();
    private int nextUserId = 10001;
    private long nextFeedId = 1;
    private long nextItemId = 100001;
    /** Newest first. */
    public final List<Feed> feeds = new ArrayList<>();
    /** What each user did once: "uid/articleId/type" for up, down and share, "uid/q/questionId" for votes. */
    public final Set<String> actions = new HashSet<>();
    /** Who follows whom: "uid/authorId". */
    public final Set<String> follows = new HashSet<>();
    public final List<Map<String, String>> adEffects = new ArrayList<>();
    /** The feed's page keys: the posts that each key has served. */
    final Map<String, Set<Long>> pageKeys = new HashMap<>();
    /** Notices and replies to comments, oldest first; each knows the user it is for. */
    public final List<MessageApi.Notice> notices = new ArrayList<>();
    public final List<MessageApi.Reply> replyMessages = new ArrayList<>();
    /** Feedback as "uid/content" ("anon/..." without a login). */
    public final List<String> feedbacks = new ArrayList<>();
    /** Files that /download serves, by key. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** Coins of each user, by user id. */
    public final Map<String, Long> coins = new HashMap<>();
    /** The days on which each user checked in: "uid/2024-05-01". */
    public final Set<String> checkins = new HashSet<>();
    /** Who invited whom: the new user's id to "inviterId/day it joined". */
    public final Map<String, String> invites = new HashMap<>();
    /** The task list, in list order. */
    public final List<TaskApi.Task> tasks = new ArrayList<>();
    /** Who took which task: "uid/taskId". */
    public final Set<String> adoptedTasks = new HashSet<>();
    int nextTaskId = 1;
    /** The channels (id to name) that the profile's tags are chosen from. */
    final Map<Long, String> channels = new LinkedHashMap<>();
    /** The upload tokens given out: token to "bucket/uid". */
    public final Map<String, String> uploadTokens = new HashMap<>();
    /** Uploaded files by key. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** Cash-out requests, newest first. */
    public final List<WalletApi.Withdrawal> withdrawals = new ArrayList<>();
    /** Changes of the users' coins for the cash-flow details, newest first; each names its user. */
    public final List<Map<String, Object>> deals = new ArrayList<>();
    /** The channels that each user follows, in order, by user id (ChannelApi). */
    public final Map<String, List<Long>> userChannels = new HashMap<>();
    /** Goods categories, in list order, and the goods. */
    public final List<ChannelApi.Opt> opts = new ArrayList<>();
    public final List<ChannelApi.Goods> goods = new ArrayList<>();
    /** Revenue records of the users (RevenueApi). */
    public final List<RevenueApi.Revenue> revenues = new ArrayList<>();
    /** The fire market (MarketApi): open orders, each user's fire, the last deal's price, and a
     * count of changes that the long polls wait on. */
    public final List<MarketApi.Order> marketOrders = new ArrayList<>();
    public final Map<String, Integer> fire = new HashMap<>();
    public float marketPrice = 1f;
    int marketVersion;
    long nextOrderId = 1;
    /** Read tasks reported ("uid/articleId"), and the reading time reported for each, in ms. */
    public final Set<String> readTasks = new HashSet<>();
    public final Map<String, Long> readTimes = new HashMap<>();

    Store() {
        config.put("weixinKey", "wx" + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
    }

    public User addUser(String mobile, String password) {
        User user = new User();
        user.id = String.valueOf(nextUserId++);
        user.mobile = mobile;
        user.password = password;
        users.put(user.id, user);
        return user;
    }

    /** A new token for the user; the user's earlier tokens stay valid. */
    public String login(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        return token;
    }

    /** A new post by the user, with a vote when options are given. */
    public Feed addFeed(User author, String title, String... options) {
        Feed feed = new Feed();
        feed.id = nextFeedId++;
        feed.author.authorId = Long.parseLong(author.id);
        feed.author.name = author.nickname;
        feed.author.portrait = author.imageUrl;
        feed.author.userNameUrlKey = "u" + author.id;
        feed.content.title = title;
        feed.content.summary = title;
        feed.content.postTime = System.currentTimeMillis();
        feed.url = "http://api.app.example/share/" + feed.id;
        if (options.length > 0) {
            feed.selectQuestionId = nextItemId++;
            for (String text : options) {
                Feed.Option option = new Feed.Option();
                option.optionId = nextItemId++;
                option.option = text;
                feed.selectOptionList.add(option);
            }
        }
        feeds.add(0, feed);
        return feed;
    }

    public Feed.Comment addComment(Feed feed, User user, String text) {
        Feed.Comment comment = new Feed.Comment();
        comment.commentId = nextItemId++;
        comment.comment = text;
        comment.createTime = System.currentTimeMillis();
        comment.commentator = user.nickname;
        comment.commentatorId = user.id;
        comment.portrait = user.imageUrl;
        comment.feed = feed;
        feed.comments.add(0, comment);
        feed.commentCount++;
        return comment;
    }

    /** A reply by the user to the comment, or to one of its replies when toReply is given. */
    public Feed.Reply addReply(Feed.Comment comment, User user, String text, Feed.Reply toReply) {
        Feed.Reply reply = new Feed.Reply();
        reply.commentId = comment.commentId;
        reply.replyId = nextItemId++;
        reply.replyContent = text;
        reply.createTime = System.currentTimeMillis();
        reply.replier = user.nickname;
        reply.replierId = Long.parseLong(user.id);
        reply.portrait = user.imageUrl;
        if (toReply != null) {
            reply.toReplyInfo = new LinkedHashMap<>();
            reply.toReplyInfo.put("toReplyId", toReply.replyId);
            reply.toReplyInfo.put("toReplyContent", toReply.replyContent);
            reply.toReplyInfo.put("toReplierName", toReply.replier);
            reply.toReplyInfo.put("toReplierId", toReply.replierId);
        }
        comment.replyList.add(0, reply);
        comment.replyCount++;
        return reply;
    }

    Feed feed(String id) {
        for (Feed feed : feeds) {
            if (String.valueOf(feed.id).equals(id)) {
                return feed;
            }
        }
        return null;
    }

    User userByMobile(String mobile) {
        for (User user : users.values()) {
            if (mobile.equals(user.mobile)) {
                return user;
            }
        }
        return null;
    }

    User userByOpenId(String openId) {
        for (User user : users.values()) {
            if (openId.equals(user.wxOpenId)) {
                return user;
            }
        }
        return null;
    }

    /** The login as the app's UserProfileBean reads it. */
    Map<String, Object> profile(User user) {
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("user", user.bean());
        profile.put("token", login(user));
        profile.put("salt", UUID.randomUUID().toString().replace("-", "").substring(0, 8));
        return profile;
    }

    User userByToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : users.get(id);
    }
}
