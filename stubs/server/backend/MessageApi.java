/*
 * Stand-in backend (see StubServer): a user's notices and the replies to their comments, the
 * new-notice check, feedback, the post that a shared link points at, and file downloads.
 */
package backend;

import static backend.StubServer.on;
import static backend.StubServer.page;
import static backend.StubServer.store;

import backend.StubServer.ApiError;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MessageApi {

    /** A notice, in the JSON shape of the app's NotifyBean. */
    public static class Notice {
        transient String toUserId;
        public long noticeId;
        public int action;
        public int subjectType;
        public long subject;
        public long articleId;
        public long userId;
        public String userName;
        public String userPortrait;
        public String userKey;
    }

    /** A reply to a user's comment, in the JSON shape of the app's ReplyMessageBean. */
    public static class Reply {
        transient String toUserId;
        public long replyId;
        public String replyContent;
        public long createTime;
        public long replierId;
        public String replierName;
        public String portrait;
        public String userUniqueKey;
        public long articleId;
        public long commentId;
        public Map<String, Object> toCommentInfo = new LinkedHashMap<>();
    }

    static void register() {
        on("/huotui/api/notice/exist/check", call -> {
            Store.User user = call.user();
            long last = Long.parseLong(call.param("noticeId"));
            boolean existNew = false;
            for (Notice notice : store.notices) {
                existNew |= notice.toUserId.equals(user.id) && notice.noticeId > last;
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("existNew", existNew);
            return answer;
        });
        on("/huotui/api/notice/list", call -> {
            Store.User user = call.user();
            List<Notice> mine = new ArrayList<>();
            for (Notice notice : store.notices) {
                if (notice.toUserId.equals(user.id)) {
                    mine.add(0, notice);
                }
            }
            return page(call, mine);
        });
        on("/huotui/api/reply/message/list", call -> {
            Store.User user = call.user();
            List<Reply> mine = new ArrayList<>();
            for (Reply reply : store.replyMessages) {
                if (reply.toUserId.equals(user.id)) {
                    mine.add(0, reply);
                }
            }
            return page(call, mine);
        });
        on("/huotui/feedback/hint", call -> store.config.get("feedbackHint"));
        on("/huotui/feedback/add", call -> {
            String owner = call.params.containsKey("token") ? call.user().id : "anon";
            if (call.param("content").trim().isEmpty()) {
                throw new ApiError(1, "反馈内容不能为空");
            }
            store.feedbacks.add(owner + "/" + call.param("content"));
            return null;
        });
        on("/app/feed/article/share", call -> {
            for (Feed feed : store.feeds) {
                if (feed.url.equals(call.param("url"))) {
                    return feed;
                }
            }
            throw new ApiError(1, "链接不是可分享的文章");
        });
        on("/download", call -> {
            byte[] file = store.files.get(call.param("key"));
            if (file == null) {
                throw new ApiError(404, "no such file");
            }
            return file;
        });
    }

    /** A notice to the user about what another user did. */
    public static Notice addNotice(Store.User to, Store.User from, int action, int subjectType, long subject) {
        Notice notice = new Notice();
        notice.toUserId = to.id;
        notice.noticeId = store.notices.size() + 1;
        notice.action = action;
        notice.subjectType = subjectType;
        notice.subject = subject;
        notice.userId = Long.parseLong(from.id);
        notice.userName = from.nickname;
        notice.userPortrait = from.imageUrl;
        notice.userKey = "u" + from.id;
        store.notices.add(notice);
        return notice;
    }

    /** A reply by another user to the user's comment on a post. */
    public static Reply addReply(Feed.Comment comment, Feed feed, Store.User from, String text) {
        Reply reply = new Reply();
        reply.toUserId = comment.commentatorId;
        reply.replyId = store.replyMessages.size() + 1;
        reply.replyContent = text;
        reply.createTime = System.currentTimeMillis();
        reply.replierId = Long.parseLong(from.id);
        reply.replierName = from.nickname;
        reply.portrait = from.imageUrl;
        reply.userUniqueKey = "u" + from.id;
        reply.articleId = feed.id;
        reply.commentId = comment.commentId;
        reply.toCommentInfo.put("commentId", comment.commentId);
        reply.toCommentInfo.put("commentContent", comment.comment);
        reply.toCommentInfo.put("userName", comment.commentator);
        reply.toCommentInfo.put("userId", Long.parseLong(comment.commentatorId));
        store.replyMessages.add(reply);
        return reply;
    }
}
