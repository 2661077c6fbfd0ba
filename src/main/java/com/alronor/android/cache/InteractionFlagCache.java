/*
 * Keeps a process-wide record of which feeds, replies, comments and options the user has liked,
 * disliked or marked, stored as string keys with a prefix per kind. Each key is held twice: in an
 * ordered list with the newest first, which is what gets written as JSON to the data file
 * "like_flag", and in a hash set that the is/has queries look up. Both are filled from that file
 * once, when getInstance first builds the object. Each like, dislike or mark call prepends a key
 * and queues a rewrite of the file on a single background thread.
 */
package com.alronor.android.cache;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.media.FileUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class InteractionFlagCache {
    /**
     * Marked volatile so that the double-checked locking in getInstance never hands another thread
     * a reference to an object that is only partly constructed.
     */
    private static volatile InteractionFlagCache instance;

    /**
     * With only one worker thread, queued saves run one at a time in submission order, so a newer
     * snapshot always reaches the file after an older one.
     */
    private ExecutorService executor;
    /**
     * Kept newest first because only the head of this list survives the 1000-entry cap in
     * saveFlags.
     */
    private List<String> flags;

    /**
     * Mirrors the contents of flags so that lookups avoid scanning the list.
     */
    private HashSet<String> flagSet;

    private InteractionFlagCache() {
        executor = Executors.newFixedThreadPool(1);
        flags = new ArrayList<>();
        flagSet = new HashSet<>();
        loadFlags();
    }

    public static InteractionFlagCache getInstance() {
        if (instance == null) {
            synchronized (InteractionFlagCache.class) {
                if (instance == null) {
                    instance = new InteractionFlagCache();
                }
            }
        }
        return instance;
    }

    private void loadFlags() {
        try {
            String text = FileUtils.readString(FileUtils.getDataFile("like_flag"), "utf-8");
            List<String> flagList = new Gson().fromJson(text, new TypeToken<List<String>>() {
            }.getType());
            // A missing or unreadable file throws and is caught below, and Gson returns null for
            // empty text; in both cases the collections stay empty.
            if (flagList != null) {
                flags.clear();
                flagSet.clear();
                flags.addAll(flagList);
                for (String flag : flags) {
                    flagSet.add(flag);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveFlags() {
        if (flags != null) {
            // Copies the list before handing it to the executor, so later additions cannot change
            // a write that is already queued. Example: with 1200 flags only the newest 1000 are
            // written, so the oldest 200 are gone after a restart.
            final List<String> flagList = new ArrayList<>(flags.size() > 1000 ? flags.subList(0, 1000) : flags);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        FileUtils.writeBytes(FileUtils.getDataFile("like_flag"), new Gson().toJson(flagList).getBytes("utf-8"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void addFlag(String text) {
        // Prepending the key keeps the newest flags inside the persisted first 1000.
        flags.add(0, text);
        flagSet.add(text);
        saveFlags();
    }

    public boolean hasFeedFlag(String uid) {
        // A liked key and a disliked key can both be present, because no method removes a flag.
        return isFeedLiked(uid) || isFeedDisliked(uid);
    }

    public boolean isFeedDisliked(String uid) {
        return flagSet.contains("feed_dislike_" + uid);
    }

    public boolean isFeedLiked(String uid) {
        return flagSet.contains("feed_" + uid);
    }

    public boolean isOptionChecked(String id) {
        return flagSet.contains("option_" + id);
    }

    public boolean hasReplyFlag(String uid) {
        return isReplyLiked(uid) || isReplyDisliked(uid);
    }

    public boolean isReplyDisliked(String uid) {
        return flagSet.contains("reply_dislike_" + uid);
    }

    public boolean isReplyLiked(String uid) {
        return flagSet.contains("reply_" + uid);
    }

    public void dislikeComment(String uid) {
        addFlag("comment_dislike_" + uid);
    }

    public void likeComment(String uid) {
        addFlag("comment_" + uid);
    }

    public void dislikeFeed(String uid) {
        addFlag("feed_dislike_" + uid);
    }

    public void likeFeed(String uid) {
        addFlag("feed_" + uid);
    }

    public void markOption(String id) {
        addFlag("option_" + id);
    }

    public void dislikeReply(String id) {
        addFlag("reply_dislike_" + id);
    }

    public void likeReply(String id) {
        addFlag("reply_" + id);
    }

    public boolean isCommentLiked(String uid) {
        return flagSet.contains("comment_" + uid);
    }

    public boolean hasCommentFlag(String uid) {
        return isCommentLiked(uid) || isCommentDisliked(uid);
    }

    public boolean isCommentDisliked(String uid) {
        return flagSet.contains("comment_dislike_" + uid);
    }
}
