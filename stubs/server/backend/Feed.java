/*
 * Stand-in backend (see StubServer): a post of the feed, in the JSON shape of the app's
 * UgcFeedBean.
 */
package backend;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Feed {

    public static class Author {
        public long authorId;
        public String name;
        public String portrait;
        public int authorType;
        public String userNameUrlKey;
    }

    public static class Video {
        public String videoUrl;
        public String coverUrl;
        public int width;
        public int height;
        public double duration;
    }

    public static class Image {
        public String imageUrl;
        public int width;
        public int height;
        public String format;
        public long fileSize;
    }

    public static class Audio {
        public String audioUrl;
        public double duration;
        public String codecName;
        public int bitRate;
        public long fileSize;
    }

    public static class Content {
        public String title;
        public String summary;
        public List<String> imageUrls = new ArrayList<>();
        public List<Video> videoUrls = new ArrayList<>();
        public String orderInfo;
        public long postTime;
        public List<Image> imageList = new ArrayList<>();
        public List<Audio> audioUrls = new ArrayList<>();
    }

    public static class Option {
        public long optionId;
        public String option;
        public int selectCount;
    }

    public static class Comment {
        public long commentId;
        public String comment;
        public long createTime;
        public String commentator;
        public String commentatorId;
        public String portrait;
        public int upCount;
        public int downCount;
        public int replyCount;
        public int isAnon;
        /** Media as the app sent them (JSON arrays of its meta beans), and their order ("0" image, "1" video). */
        public JsonArray imageList;
        public JsonArray audioUrls;
        public JsonArray videoUrls;
        public String orderInfo;
        /** Newest first. */
        public List<Reply> replyList = new ArrayList<>();
        transient Feed feed;
    }

    /** A reply under a comment, in the JSON shape of the app's CommentReplyBean. */
    public static class Reply {
        public long commentId;
        public long replyId;
        public String replyContent;
        public long createTime;
        public String replier;
        public long replierId;
        public String portrait;
        public int upCount;
        public int downCount;
        public int isAnon;
        /** The reply that this one answers, as the app's ToReplyInfoBean reads it. */
        public Map<String, Object> toReplyInfo;
        public JsonArray imageList;
        public JsonArray audioUrls;
        public JsonArray videoUrls;
        public String orderInfo;
    }

    public long id;
    public int upCount;
    public int downCount;
    public int readCount;
    public int commentCount;
    public int shareCount;
    public int isAnon;
    public String url;
    public Author author = new Author();
    public Content content = new Content();
    public long selectQuestionId;
    public List<Option> selectOptionList = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
}
