/*
 * Stand-in backend (see StubServer): the person page (info without a login, the person's posts),
 * following and unfollowing, the follow, fan and invitee lists, and the posts that a user liked.
 */
package backend;

import static backend.StubServer.on;
import static backend.StubServer.page;
import static backend.StubServer.store;

import backend.StubServer.ApiError;
import backend.StubServer.Call;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class PersonApi {

    static void register() {
        on("/huotui/anon/author/info", call -> TaskApi.authorInfo(store.users.get(CommentApi.author(call))));
        on("/huotui/api/author/follow", FeedApi::follow);
        on("/huotui/api/author/cancel/follow", PersonApi::unfollow);
        on("/app/api/author/cancel/follow", PersonApi::unfollow);
        on("/huotui/anon/feed/author/list", call -> {
            String author = CommentApi.author(call);
            List<Object> feeds = new ArrayList<>();
            for (Feed feed : store.feeds) {
                if (String.valueOf(feed.author.authorId).equals(author)) {
                    feeds.add(feed);
                }
            }
            return page(call, feeds);
        });
        // The people whom the person follows, the people who follow the person, and the people
        // whom the person invited; each as the caller sees them (followed by the caller or not).
        on("/huotui/api/author/follow/list", call -> {
            Store.User viewer = call.user();
            List<Object> people = new ArrayList<>();
            for (Store.User user : users()) {
                if (store.follows.contains(person(call) + "/" + user.id)) {
                    people.add(bean(user, viewer));
                }
            }
            return page(call, people);
        });
        on("/huotui/api/author/fans/list", call -> {
            Store.User viewer = call.user();
            List<Object> people = new ArrayList<>();
            for (Store.User user : users()) {
                if (store.follows.contains(user.id + "/" + person(call))) {
                    people.add(bean(user, viewer));
                }
            }
            return page(call, people);
        });
        on("/huotui/api/author/invite/list", call -> {
            Store.User viewer = call.user();
            List<Object> people = new ArrayList<>();
            for (Store.User user : users()) {
                String inviter = store.invites.get(user.id);
                if (inviter != null && inviter.startsWith(person(call) + "/")) {
                    people.add(bean(user, viewer));
                }
            }
            return page(call, people);
        });
        // The posts that the user liked (upped), newest post first, as the app's MyLikedBean.
        on("/huotui/api/like/article/list", call -> {
            Store.User user = call.user();
            List<Object> liked = new ArrayList<>();
            for (Feed feed : store.feeds) {
                if (store.actions.contains(user.id + "/" + feed.id + "/2")) {
                    Map<String, Object> like = new LinkedHashMap<>();
                    like.put("likeId", feed.id);
                    like.put("userId", Long.parseLong(user.id));
                    like.put("likeSubjectType", 2);
                    like.put("articleId", feed.id);
                    like.put("toArticleInfo", feed);
                    liked.add(like);
                }
            }
            return page(call, liked);
        });
    }

    private static Object unfollow(Call call) throws ApiError {
        Store.User user = call.user();
        if (!store.users.containsKey(call.param("userId"))) {
            throw new ApiError(1, "没有这个用户");
        }
        store.follows.remove(user.id + "/" + call.param("userId"));
        return null;
    }

    /** The person whose list is asked for: the caller when the call names nobody. */
    private static String person(Call call) throws ApiError {
        return call.param("userId").isEmpty() ? call.user().id : call.param("userId");
    }

    /** The users in the order that they joined. */
    private static List<Store.User> users() {
        List<Store.User> users = new ArrayList<>(store.users.values());
        users.sort(Comparator.comparing((Store.User user) -> Long.parseLong(user.id)));
        return users;
    }

    /** The user as the app's PersonBean reads it. */
    private static Map<String, Object> bean(Store.User user, Store.User viewer) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("userId", Long.parseLong(user.id));
        bean.put("userPortrait", user.imageUrl);
        bean.put("userNickname", user.nickname);
        bean.put("userIntroduction", user.profile.get("brief"));
        bean.put("isFollow", store.follows.contains(viewer.id + "/" + user.id) ? 1 : 0);
        bean.put("userType", 1);
        bean.put("userUniqueKey", "u" + user.id);
        return bean;
    }
}
