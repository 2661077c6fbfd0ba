/*
 * Product list that takes the channel id from the extra_opt_id argument and adds it as opt_id to
 * every request parameter map the parent builds.
 */
package com.alronor.android.fragment;

import java.util.Map;

/**
 * 一个栏目（extra_opt_id）的商品
 */
public class ChannelListFragment extends ProductListFragment {

    @Override
    public Map<String, String> getParams(boolean refresh) {
        Map<String, String> params = super.getParams(refresh);
        params.put("opt_id", String.valueOf(getLongArg("extra_opt_id")));
        return params;
    }
}
