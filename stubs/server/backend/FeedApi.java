/*
 * Stand-in backend (see StubServer): the feed, its votes, up and down, views, comments and follows.
 */
package backend;

import static backend.StubServer.on;
import static backend.StubServer.page;
import static backend.StubServer.store;

import backend.StubServer.ApiError;
import backend.StubServer.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class FeedApi {

    static final int PAGE_SIZE = 10;

    static void register() {
        on("/huotui/feed/article/recommend/v3/list", call -> {
            call.user();
            return recommend(call, store.feeds);
        });
        on("/huotui/anon/feed/article/recommend/v3/list", call -> recommend(call, store.feeds));
        on("/huotui/feed/video/recommend/v3/list", call -> {
            call.user();
            return recommend(call, videos());
        });
        on("/huotui/anon/feed/video/recommend/v3/list", call -> recommend(call, videos()));
        on("/huotui/app/collect/show", call -> {
            call.user();
            feed(call.param("id")).readCount++;
            return null;
        });
        on("/huotui/app/collect/content/action", call -> {
            Store.User user = call.user();
            Feed feed = feed(call.param("articleId"));
            String type = call.param("type");
            if (!store.actions.add(user.id + "/" + feed.id + "/" + type)) {
                throw new ApiError(1, "已经操作过了");
            }
            switch (type) {
                case "2":
                    feed.upCount++;
                    break;
                case "3":
                    feed.downCount++;
                    break;
                case "4":
                    feed.shareCount++;
                    break;
                default:
                    throw new ApiError(1, "unknown action " + type);
            }
            return null;
        });
        on("/huotui/api/select/option/save", call -> {
            Store.User user = call.user();
            for (Feed feed : store.feeds) {
                for (Feed.Option option : feed.selectOptionList) {
                    if (String.valueOf(option.optionId).equals(call.param("optionId"))) {
                        if (!store.actions.add(user.id + "/q/" + feed.selectQuestionId)) {
                            throw new ApiError(1, "已经投过票了");
                        }
                        option.selectCount++;
                        return null;
                    }
                }
            }
            throw new ApiError(1, "no such option");
        });
        on("/huotui/api/ads/effect/save", call -> {
            store.adEffects.add(new HashMap<>(call.params));
            return null;
        });
        StubServer.Endpoint comments = call -> page(call, feed(call.param("articleId")).comments);
        on("/app/comment/list", comments);
        on("/app/anon/comment/list", comments);
        on("/app/api/author/follow", FeedApi::follow);
    }

    /** Follows a person; following oneself or an unknown person is refused. */
    static Object follow(Call call) throws ApiError {
        Store.User user = call.user();
        String author = call.param("userId");
        if (author.equals(user.id)) {
            throw new ApiError(1, "不能关注自己");
        }
        if (!store.users.containsKey(author)) {
            throw new ApiError(1, "没有这个用户");
        }
        store.follows.add(user.id + "/" + author);
        return null;
    }

    private static List<Feed> videos() {
        List<Feed> videos = new ArrayList<>();
        for (Feed feed : store.feeds) {
            if (!feed.content.videoUrls.isEmpty()) {
                videos.add(feed);
            }
        }
        return videos;
    }

    static Feed feed(String id) throws ApiError {
        Feed feed = store.feed(id);
        if (feed == null) {
            throw new ApiError(1, "no such feed");
        }
        return feed;
    }

    /**
     * The newest posts that the page key has not served yet; "" starts a new key, which the answer
     * carries. A key that the server never gave is refused.
     */
    private static Object recommend(Call call, List<Feed> feeds) throws ApiError {
        String key = call.param("pageKey");
        if (key.isEmpty()) {
            key = "k" + store.pageKeys.size();
            store.pageKeys.put(key, new HashSet<>());
        }
        Set<Long> served = store.pageKeys.get(key);
        if (served == null) {
            throw new ApiError(1, "no such page");
        }
        List<Feed> page = new ArrayList<>();
        for (Feed feed : feeds) {
            if (page.size() < PAGE_SIZE && served.add(feed.id)) {
                page.add(feed);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("content", page);
        answer.put("pageKey", key);
        return answer;
    }
}
