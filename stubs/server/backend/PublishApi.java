/*
 * Stand-in backend (see StubServer): publishing a post, which then heads the feed.
 */
package backend;

import static backend.StubServer.on;
import static backend.StubServer.store;

import backend.StubServer.ApiError;
import backend.StubServer.Call;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

class PublishApi {

    private static final Gson gson = new Gson();

    static void register() {
        on("/huotui/api/ugc/article/v2/save", call -> {
            Store.User user = call.user();
            String title = call.param("title");
            List<Feed.Image> images = list(call, "images", new TypeToken<List<Feed.Image>>() {
            });
            List<Feed.Audio> audios = list(call, "audios", new TypeToken<List<Feed.Audio>>() {
            });
            List<Feed.Video> videos = list(call, "videos", new TypeToken<List<Feed.Video>>() {
            });
            List<String> options = list(call, "options", new TypeToken<List<String>>() {
            });
            if (title.trim().isEmpty() && images.isEmpty() && audios.isEmpty() && videos.isEmpty()) {
                throw new ApiError(1, "内容不能为空");
            }
            if (options.size() == 1) {
                throw new ApiError(1, "投票至少要有两个选项");
            }
            Feed feed = store.addFeed(user, title, options.toArray(new String[0]));
            feed.content.imageList.addAll(images);
            feed.content.audioUrls.addAll(audios);
            feed.content.videoUrls.addAll(videos);
            feed.content.orderInfo = call.params.get("orderInfo");
            if ("1".equals(call.param("isAnon"))) {
                // An anonymous post does not tell who wrote it.
                feed.isAnon = 1;
                feed.author.authorId = 0;
                feed.author.name = null;
                feed.author.portrait = null;
            }
            return null;
        });
    }

    private static <T> List<T> list(Call call, String name, TypeToken<List<T>> type) throws ApiError {
        if (call.param(name).isEmpty()) {
            return new ArrayList<>();
        }
        try {
            return gson.fromJson(call.param(name), type.getType());
        } catch (RuntimeException e) {
            throw new ApiError(1, "bad " + name);
        }
    }
}
