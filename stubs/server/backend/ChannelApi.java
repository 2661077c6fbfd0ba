/*
 * Stand-in backend (see StubServer): the channels that a user follows (the list starts with the
 * fixed recommend channel, id 0), the goods categories that the index shows as tabs, and the goods
 * listed by category or found by a keyword. All channels are ProfileApi's /service/anon/channel/list.
 */
package backend;

import static backend.StubServer.on;
import static backend.StubServer.store;

import backend.StubServer.ApiError;
import backend.StubServer.Call;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChannelApi {

    /** How many of all channels a user follows before saving a choice. */
    static final int DEFAULT_CHANNELS = 4;

    /** A goods category, in the JSON shape of the app's OptItem. */
    public static class Opt {
        public long optId;
        public String optName;
        public int level = 1;
        public long parentOptId;
    }

    /** Goods, in the JSON shape of the app's ProductBean; optId is its category. */
    public static class Goods {
        public String goodsId;
        public String goodsName;
        public float minGroupPrice;
        public long optId;
    }

    public static Opt addOpt(String name) {
        Opt opt = new Opt();
        opt.optId = store.opts.size() + 1;
        opt.optName = name;
        store.opts.add(opt);
        return opt;
    }

    public static Goods addGoods(String name, long optId, float price) {
        Goods goods = new Goods();
        goods.goodsId = "g" + (store.goods.size() + 1);
        goods.goodsName = name;
        goods.optId = optId;
        goods.minGroupPrice = price;
        store.goods.add(goods);
        return goods;
    }

    static void register() {
        for (String name : new String[]{"女装", "数码", "美食"}) {
            addOpt(name);
        }

        on("/service/feed/channel/v3/list", call -> {
            List<Long> ids = call.params.containsKey("token") ? channelsOf(call.user()) : defaultChannels();
            List<Map<String, Object>> channels = new ArrayList<>();
            channels.add(channel(0L, "推荐"));
            for (Long id : ids) {
                channels.add(channel(id, store.channels.get(id)));
            }
            return channels;
        });
        on("/service/feed/channel/v3/modify", call -> {
            Store.User user = call.user();
            List<Long> ids = new ArrayList<>();
            for (String id : call.param("ids").split(",")) {
                if (id.trim().isEmpty()) {
                    continue;
                }
                long channelId = Long.parseLong(id.trim());
                if (!store.channels.containsKey(channelId) || ids.contains(channelId)) {
                    throw new ApiError(1, "栏目不存在或重复");
                }
                ids.add(channelId);
            }
            store.userChannels.put(user.id, ids);
            return true;
        });
        on("/service/channel/opt/list", call -> store.opts);
        on("/service/goods/list", call -> {
            long optId = call.params.containsKey("opt_id") ? Long.parseLong(call.param("opt_id")) : 0;
            List<Goods> found = new ArrayList<>();
            for (Goods goods : store.goods) {
                if (optId == 0 || goods.optId == optId) {
                    found.add(goods);
                }
            }
            return page(call, found);
        });
        on("/service/goods/search", call -> {
            String keyword = call.param("keyword").trim();
            if (keyword.isEmpty()) {
                throw new ApiError(1, "请输入关键词");
            }
            List<Goods> found = new ArrayList<>();
            for (Goods goods : store.goods) {
                if (goods.goodsName.contains(keyword)) {
                    found.add(goods);
                }
            }
            return page(call, found);
        });
    }

    /** The user's channels as saved, or the first channels until the user saves a choice. */
    static List<Long> channelsOf(Store.User user) {
        List<Long> ids = store.userChannels.get(user.id);
        return ids != null ? ids : defaultChannels();
    }

    private static List<Long> defaultChannels() {
        List<Long> ids = new ArrayList<>(store.channels.keySet());
        return ids.subList(0, Math.min(DEFAULT_CHANNELS, ids.size()));
    }

    private static Map<String, Object> channel(Long id, String name) {
        Map<String, Object> channel = new LinkedHashMap<>();
        channel.put("id", id);
        channel.put("name", name);
        return channel;
    }

    /** One page (page from 0, size per page) in the shape of the app's PageContentBean. */
    private static Map<String, Object> page(Call call, List<Goods> all) {
        int page = call.params.containsKey("page") ? Integer.parseInt(call.param("page")) : 0;
        int size = call.params.containsKey("size") ? Integer.parseInt(call.param("size")) : 10;
        int from = Math.min(page * size, all.size());
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("content", new ArrayList<>(all.subList(from, Math.min(from + size, all.size()))));
        answer.put("pageKey", String.valueOf(page + 1));
        return answer;
    }
}
