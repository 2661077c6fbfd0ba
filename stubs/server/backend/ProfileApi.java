/*
 * Stand-in backend (see StubServer): the user's profile (create and edit), the channels that the
 * profile's tags are chosen from, and the upload token for the avatar.
 */
package backend;

import static backend.StubServer.on;
import static backend.StubServer.store;

import backend.StubServer.ApiError;
import backend.StubServer.Call;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ProfileApi {

    /** The profile fields that the app's update calls may send, named as the app's UserBean names them. */
    private static final List<String> FIELDS = Arrays.asList("sex", "brief", "birth", "city", "tag",
            "emotion", "education", "income", "career", "industry");

    static void register() {
        for (String name : new String[]{"搞笑", "美食", "旅行", "音乐", "电影", "游戏", "体育", "科技"}) {
            store.channels.put((long) store.channels.size() + 1, name);
        }

        on("/huotui/user/update", ProfileApi::update);
        on("/service/user/update", ProfileApi::update);
        on("/app/user/update", ProfileApi::update);
        on("/service/anon/channel/list", call -> {
            List<Map<String, Object>> channels = new ArrayList<>();
            for (Map.Entry<Long, String> channel : store.channels.entrySet()) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("id", channel.getKey());
                bean.put("name", channel.getValue());
                channels.add(bean);
            }
            return channels;
        });
    }

    /** Sets the fields that the call sends; an empty nickname and fewer than three tags are refused. */
    private static Object update(Call call) throws ApiError {
        Store.User user = call.user();
        if (call.params.containsKey("nickname") && call.param("nickname").trim().isEmpty()) {
            throw new ApiError(1, "昵称不能为空");
        }
        if (call.params.containsKey("tag")
                && Arrays.stream(call.param("tag").split(",")).filter(t -> !t.trim().isEmpty()).count() < 3) {
            throw new ApiError(1, "请至少选择三个标签");
        }
        if (call.params.containsKey("nickname")) {
            user.nickname = call.param("nickname");
        }
        if (call.params.containsKey("imageUrl")) {
            user.imageUrl = call.param("imageUrl");
        }
        for (String field : FIELDS) {
            if (call.params.containsKey(field)) {
                user.profile.put(field, call.param(field));
            }
        }
        return true;
    }
}
