/*
 * Stand-in backend (see StubServer): comments and replies, their likes and dislikes, a person's
 * comment history, a post's detail and the reports of its reading.
 */
package backend;

import static backend.FeedApi.feed;
import static backend.StubServer.on;
import static backend.StubServer.store;

import backend.StubServer.ApiError;
import backend.StubServer.Call;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CommentApi {

    private static final Gson gson = new Gson();

    static void register() {
        on("/huotui/comment/save", call -> {
            Store.User user = call.user();
            Feed feed = feed(call.param("articleId"));
            String text = call.param("comment").trim();
            JsonArray images = media(call, "imageInfos");
            JsonArray audios = media(call, "audios");
            JsonArray videos = media(call, "videos");
            if (text.isEmpty() && images == null && audios == null && videos == null) {
                throw new ApiError(1, "评论内容不能为空");
            }
            Feed.Comment comment = store.addComment(feed, user, text);
            comment.isAnon = "1".equals(call.param("isAnon")) ? 1 : 0;
            comment.imageList = images;
            comment.audioUrls = audios;
            comment.videoUrls = videos;
            comment.orderInfo = call.params.get("orderInfo");
            return String.valueOf(comment.commentId);
        });
        on("/huotui/reply/save", call -> {
            Store.User user = call.user();
            Feed.Comment comment = comment(call.param("commentId"));
            String text = call.param("content").trim();
            JsonArray images = media(call, "imageInfos");
            JsonArray audios = media(call, "audios");
            JsonArray videos = media(call, "videos");
            if (text.isEmpty() && images == null && audios == null && videos == null) {
                throw new ApiError(1, "回复内容不能为空");
            }
            Feed.Reply toReply = null;
            if (call.params.containsKey("atReplyId")) {
                for (Feed.Reply reply : comment.replyList) {
                    if (String.valueOf(reply.replyId).equals(call.param("atReplyId"))) {
                        toReply = reply;
                    }
                }
                if (toReply == null) {
                    throw new ApiError(1, "no such reply");
                }
            }
            Feed.Reply reply = store.addReply(comment, user, text, toReply);
            reply.isAnon = "1".equals(call.param("isAnon")) ? 1 : 0;
            reply.imageList = images;
            reply.audioUrls = audios;
            reply.videoUrls = videos;
            reply.orderInfo = call.params.get("orderInfo");
            return String.valueOf(reply.replyId);
        });
        on("/huotui/comment/like", call -> {
            Feed.Comment comment = comment(call.param("commentId"));
            once(call.user(), "comment/" + comment.commentId);
            comment.upCount++;
            return null;
        });
        on("/huotui/comment/dislike", call -> {
            Feed.Comment comment = comment(call.param("commentId"));
            once(call.user(), "comment/" + comment.commentId);
            comment.downCount++;
            return null;
        });
        on("/huotui/reply/like", call -> {
            Feed.Reply reply = reply(call.param("replyId"));
            once(call.user(), "reply/" + reply.replyId);
            reply.upCount++;
            return null;
        });
        on("/huotui/reply/dislike", call -> {
            Feed.Reply reply = reply(call.param("replyId"));
            once(call.user(), "reply/" + reply.replyId);
            reply.downCount++;
            return null;
        });
        on("/huotui/comment/self/list", call -> {
            Store.User user = call.user();
            String author = call.param("userId").isEmpty() ? user.id : call.param("userId");
            return history(call, author, author.equals(user.id));
        });
        on("/huotui/anon/comment/author/list", call -> history(call, author(call), false));
        on("/huotui/feed/article/detail", call -> detail(call, call.user()));
        on("/huotui/anon/feed/article/detail", call -> detail(call, null));
        on("/huotui/api/task/read/report", call -> {
            Store.User user = call.user();
            store.readTasks.add(user.id + "/" + feed(call.param("articleId")).id);
            return null;
        });
        on("/huotui/app/collect/read", call -> {
            Store.User user = call.user();
            String key = user.id + "/" + feed(call.param("articleId")).id;
            long time = Long.parseLong(call.param("articleCostTime")) + Long.parseLong(call.param("commentCostTime"));
            store.readTimes.merge(key, time, Long::sum);
            return null;
        });
    }

    /** A like or a dislike: each user gives one of them, once, to a comment or a reply. */
    private static void once(Store.User user, String item) throws ApiError {
        if (!store.actions.add(user.id + "/" + item)) {
            throw new ApiError(1, "已经操作过了");
        }
    }

    /** A media list that the app sent as JSON, or null when it sent none. */
    private static JsonArray media(Call call, String name) throws ApiError {
        String json = call.params.get(name);
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            JsonArray list = new JsonParser().parse(json).getAsJsonArray();
            return list.size() == 0 ? null : list;
        } catch (RuntimeException e) {
            throw new ApiError(1, "bad " + name);
        }
    }

    private static Feed.Comment comment(String id) throws ApiError {
        for (Feed feed : store.feeds) {
            for (Feed.Comment comment : feed.comments) {
                if (String.valueOf(comment.commentId).equals(id)) {
                    return comment;
                }
            }
        }
        throw new ApiError(1, "no such comment");
    }

    private static Feed.Reply reply(String id) throws ApiError {
        for (Feed feed : store.feeds) {
            for (Feed.Comment comment : feed.comments) {
                for (Feed.Reply reply : comment.replyList) {
                    if (String.valueOf(reply.replyId).equals(id)) {
                        return reply;
                    }
                }
            }
        }
        throw new ApiError(1, "no such reply");
    }

    /** The person that an anonymous visitor asks for: by id, or by the key that the app's person page carries. */
    static String author(Call call) throws ApiError {
        for (Store.User user : store.users.values()) {
            if (user.id.equals(call.param("userId")) || ("u" + user.id).equals(call.param("userKey"))) {
                return user.id;
            }
        }
        throw new ApiError(1, "no such user");
    }

    /**
     * The person's comments, newest first, a page at a time, each with the post it is on. Comments
     * made anonymously show only to their own author.
     */
    private static Object history(Call call, String author, boolean self) {
        List<Feed.Comment> comments = new ArrayList<>();
        for (Feed feed : store.feeds) {
            for (Feed.Comment comment : feed.comments) {
                if (comment.commentatorId.equals(author) && (self || comment.isAnon == 0)) {
                    comments.add(comment);
                }
            }
        }
        comments.sort(Comparator.comparingLong((Feed.Comment c) -> c.commentId).reversed());
        int page = Integer.parseInt(call.param("page"));
        int size = Integer.parseInt(call.param("size"));
        List<Object> content = new ArrayList<>();
        for (Feed.Comment comment : comments.subList(Math.min(page * size, comments.size()),
                Math.min((page + 1) * size, comments.size()))) {
            JsonObject item = gson.toJsonTree(comment).getAsJsonObject();
            Map<String, Object> article = new LinkedHashMap<>();
            article.put("articleId", comment.feed.id);
            article.put("title", comment.feed.content.title);
            article.put("readCount", comment.feed.readCount);
            article.put("upCount", comment.feed.upCount);
            article.put("postTime", comment.feed.content.postTime);
            article.put("imageUrls", comment.feed.content.imageUrls);
            item.add("toArticleInfo", gson.toJsonTree(article));
            content.add(item);
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("content", content);
        return list;
    }

    /** One post, with whether the caller follows its author. */
    private static Object detail(Call call, Store.User user) throws ApiError {
        Feed feed = feed(call.param("articleId"));
        JsonObject answer = gson.toJsonTree(feed).getAsJsonObject();
        boolean follows = user != null && store.follows.contains(user.id + "/" + feed.author.authorId);
        answer.addProperty("isFollowAuthor", follows ? 1 : 0);
        return answer;
    }
}
