/*
 * Shows a market screen with the current price, up to five buy and five sell bids, and a child
 * fragment of the user's orders. Two long-poll loops run on a RequestQueue owned by this fragment:
 * one updates the price, and the other refreshes the bid panels and stores biddingList for panel
 * clicks. Each loop starts from loadData with instant=1 and continues with instant=0 after every
 * success. After a failure or a bad response it waits a growing delay through handler before
 * retrying. Buy and sell buttons and bid panels open a screen through Navigator with a type and,
 * for panels, a price.
 */
package com.alronor.android.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.R;
import com.alronor.android.bean.BiddingListBean;
import com.alronor.android.bean.MarketInfoBean;
import com.alronor.android.router.Navigator;
import com.alronor.android.util.PriceUtil;
import com.alronor.base.fragment.LazyLoadFragment;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ContentModel;

import app.net.RequestBuilder;

import java.io.File;
import java.lang.reflect.Type;

public class FireMarketFragment extends LazyLoadFragment {
    LinearLayout buyOrderList;
    LinearLayout sellOrderList;
    TextView price;
    TextView buyPrice1;
    TextView buyPrice2;
    TextView buyPrice3;
    TextView buyPrice4;
    TextView buyPrice5;
    TextView sellPrice1;
    TextView sellPrice2;
    TextView sellPrice3;
    TextView sellPrice4;
    TextView sellPrice5;
    TextView buyButton;
    TextView sellButton;
    FrameLayout myOrderList;

    /**
     * Created and started in onCreate, then stopped and set to null in onDestroy.
     */
    private RequestQueue requestQueue;
    private final Handler handler = new Handler();
    /**
     * The last successfully loaded bid list; panel clicks read prices from it, and it is null
     * until the first success.
     */
    BiddingListBean biddingList;
    private MyOrderListFragment orderListFragment;

    /**
     * A tap on a buy bid opens a sell entry at that bid's price. Nothing happens before the list
     * has loaded or when the index has no bid, for example tapping the fourth panel when only two
     * bids exist.
     */
    private void onBuyPanelClicked(int index) {
        if (this.biddingList != null && this.biddingList.buy != null && index >= 0 && index < this.biddingList.buy.size()) {
            Bundle arg = new Bundle();
            arg.putString("extra_type", "sell");
            arg.putFloat("extra_price", this.biddingList.buy.get(index).price);
            Navigator.openUriWithExtras(getContext(), "", arg);
        }
    }

    /**
     * Mirror image: a tap on a sell bid opens a buy entry at that bid's price.
     */
    private void onSellPanelClicked(int index) {
        if (this.biddingList != null && this.biddingList.sell != null && index >= 0 && index < this.biddingList.sell.size()) {
            Bundle arg = new Bundle();
            arg.putString("extra_type", "buy");
            arg.putFloat("extra_price", this.biddingList.sell.get(index).price);
            Navigator.openUriWithExtras(getContext(), "", arg);
        }
    }

    /**
     * Example: delayCount 1 waits 3 s and 10 waits 30 s. From 40 upward the delay stays at 120 s;
     * 41 would give 123000 ms, which is capped to 120000.
     */
    private void scheduleDealNotifyRetry(int delayCount) {
        // 等待时间随次数增加，但是最长不超过2分钟。
        int delay = delayCount * 3 * 1000;
        if (delay > 2 * 60 * 1000) {
            delay = 2 * 60 * 1000;
        }
        // The runnable carries the same count, so the next failure raises it by one more.
        handler.postDelayed(new DealNotifyRetryRunnable(this, delayCount), delay);
    }

    private void scheduleBiddingListRetry(int delayCount) {
        // 等待时间随次数增加，但是最长不超过2分钟。
        int delay = delayCount * 3 * 1000;
        if (delay > 2 * 60 * 1000) {
            delay = 2 * 60 * 1000;
        }
        handler.postDelayed(new BiddingListRetryRunnable(this, delayCount), delay);
    }

    @Override
    public void loadData() {
        // Both loops start with instant=1 and a count of 0; after that each loop is driven only by
        // its own listeners and retry runnables.
        requestDealNotify(true, 0);
        requestBiddingList(true, 0);
    }

    void clickBuy() {
        Bundle arg = new Bundle();
        arg.putString("extra_type", "buy");
        Navigator.openUriWithExtras(getContext(), "", arg);
    }

    void clickBuyPanel1() {
        onBuyPanelClicked(0);
    }

    void clickBuyPanel2() {
        onBuyPanelClicked(1);
    }

    void clickBuyPanel3() {
        onBuyPanelClicked(2);
    }

    void clickBuyPanel4() {
        onBuyPanelClicked(3);
    }

    void clickBuyPanel5() {
        onBuyPanelClicked(4);
    }

    void clickSell() {
        Bundle arg = new Bundle();
        arg.putString("extra_type", "sell");
        Navigator.openUriWithExtras(getContext(), "", arg);
    }

    void clickSellPanel1() {
        onSellPanelClicked(0);
    }

    void clickSellPanel2() {
        onSellPanelClicked(1);
    }

    void clickSellPanel3() {
        onSellPanelClicked(2);
    }

    void clickSellPanel4() {
        onSellPanelClicked(3);
    }

    void clickSellPanel5() {
        onSellPanelClicked(4);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A disk cache of 1024 * 1024 bytes (1 MiB) in a volley folder under the app cache dir,
        // paired with a HurlStack network.
        DiskBasedCache cache = new DiskBasedCache(new File(getContext().getCacheDir(), "volley"), 1024 * 1024);
        BasicNetwork network = new BasicNetwork(new HurlStack());
        this.requestQueue = new RequestQueue(cache, network);
        // The queue dispatches nothing until start() is called.
        this.requestQueue.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stop() halts the queue's dispatcher threads.
        this.requestQueue.stop();
        this.requestQueue = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //订单列表
        if (savedInstanceState != null) {
            // After a restore the child manager already holds the order list under its class-name
            // tag, so it is reused instead of a second copy being added.
            this.orderListFragment = (MyOrderListFragment) getChildFragmentManager().findFragmentByTag(MyOrderListFragment.class.getName());
        }
        if (this.orderListFragment == null) {
            this.orderListFragment = new MyOrderListFragment();
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // The class name is the tag that the lookup above searches for.
            transaction.replace(R.id.layout_order_list, orderListFragment, this.orderListFragment.getClass().getName()).commit();
        }
    }

    private void requestDealNotify(boolean instant, int delayCount) {
        RequestBuilder request = new RequestBuilder<>();
        request.setMethod(Request.Method.POST);
        request.setUrl("https://api.backend.example/service/market/deal/notify/info");
        request.addParam("type", "1");
        request.addParam("instant", instant ? "1" : "0");
        // The ten-minute timeout leaves room for a long-poll call that the server holds open.
        request.setTimeout(10 * 60 * 1000);
        request.setType(new DealNotifyResponseType(this).getType());
        // Requests are tagged with this fragment, which lets them be found on the queue by tag.
        request.setTag(this);
        request.setListener(new DealNotifyResponseListener(this, delayCount));
        request.setErrorListener(new DealNotifyErrorListener(this, delayCount));
        // Queued on this fragment's own queue rather than sent through execute.
        requestQueue.add(request.build());
    }

    final void requestBiddingList(boolean instant, int delayCount) {
        RequestBuilder request = new RequestBuilder<>();
        request.setMethod(Request.Method.POST);
        request.addParam("instant", instant ? "1" : "0");
        request.setTimeout(10 * 60 * 1000);
        request.setUrl("https://api.backend.example/service/market/deal/notify/bidding/list");
        request.setType(new BiddingListResponseType(this).getType());
        request.setTag(this);
        request.setListener(new BiddingListResponseListener(this, delayCount));
        request.setErrorListener(new BiddingListErrorListener(this, delayCount));
        requestQueue.add(request.build());
    }

    /**
     * All ten labels are cleared first, so a shorter list leaves no stale prices. Example: two buy
     * bids fill buyPrice1 and buyPrice2 and leave three to five blank.
     */
    private void showBiddingList(BiddingListBean listBean) {
        buyPrice1.setText("");
        buyPrice2.setText("");
        buyPrice3.setText("");
        buyPrice4.setText("");
        buyPrice5.setText("");
        sellPrice1.setText("");
        sellPrice2.setText("");
        sellPrice3.setText("");
        sellPrice4.setText("");
        sellPrice5.setText("");
        if (listBean.buy != null && listBean.buy.size() > 0) {
            // Buy lines pass the amount and then the formatted price; sell lines pass the price
            // first, following their own string resource.
            buyPrice1.setText(getString(R.string.market_buy_info, listBean.buy.get(0).applyAmount, PriceUtil.price(listBean.buy.get(0).price)));
            if (listBean.buy.size() > 1) {
                buyPrice2.setText(getString(R.string.market_buy_info, listBean.buy.get(1).applyAmount, PriceUtil.price(listBean.buy.get(1).price)));
                if (listBean.buy.size() > 2) {
                    buyPrice3.setText(getString(R.string.market_buy_info, listBean.buy.get(2).applyAmount, PriceUtil.price(listBean.buy.get(2).price)));
                    if (listBean.buy.size() > 3) {
                        buyPrice4.setText(getString(R.string.market_buy_info, listBean.buy.get(3).applyAmount, PriceUtil.price(listBean.buy.get(3).price)));
                        if (listBean.buy.size() > 4) {
                            buyPrice5.setText(getString(R.string.market_buy_info, listBean.buy.get(4).applyAmount, PriceUtil.price(listBean.buy.get(4).price)));
                        }
                    }
                }
            }
        }
        if (listBean.sell != null && listBean.sell.size() > 0) {
            sellPrice1.setText(getString(R.string.market_sell_info, PriceUtil.price(listBean.sell.get(0).price), listBean.sell.get(0).applyAmount));
            if (listBean.sell.size() > 1) {
                sellPrice2.setText(getString(R.string.market_sell_info, PriceUtil.price(listBean.sell.get(1).price), listBean.sell.get(1).applyAmount));
                if (listBean.sell.size() > 2) {
                    sellPrice3.setText(getString(R.string.market_sell_info, PriceUtil.price(listBean.sell.get(2).price), listBean.sell.get(2).applyAmount));
                    if (listBean.sell.size() > 3) {
                        sellPrice4.setText(getString(R.string.market_sell_info, PriceUtil.price(listBean.sell.get(3).price), listBean.sell.get(3).applyAmount));
                        if (listBean.sell.size() > 4) {
                            sellPrice5.setText(getString(R.string.market_sell_info, PriceUtil.price(listBean.sell.get(4).price), listBean.sell.get(4).applyAmount));
                        }
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_fire_market;
    }

    // 成交通知与挂单列表都是长轮询：成功后立即再次请求（instant=0，由服务端等到有变化再返回），
    // 失败后按次数延时重试。

    static class DealNotifyResponseType {
        DealNotifyResponseType(FireMarketFragment fragment) {
        }

        Type getType() {
            // An anonymous TypeToken subclass keeps the generic ContentModel<MarketInfoBean> type
            // available at runtime for Gson.
            return new TypeToken<ContentModel<MarketInfoBean>>() {
            }.getType();
        }
    }

    static class DealNotifyResponseListener implements Response.Listener<ContentModel<MarketInfoBean>> {
        private final FireMarketFragment fragment;
        private final int delayCount;

        DealNotifyResponseListener(FireMarketFragment fragment, int delayCount) {
            this.fragment = fragment;
            this.delayCount = delayCount;
        }

        @Override
        public void onResponse(ContentModel<MarketInfoBean> response) {
            if (!fragment.isAdded()) {
                return;
            }
            // A null body, a failed code or missing data are all handled like a network error and
            // retried with a larger count.
            if (response == null || response.getCode() != BaseModel.CODE_SUCCESS || response.getData() == null) {
                fragment.scheduleDealNotifyRetry(delayCount + 1);
                return;
            }
            fragment.price.setText(response.getData().currentPrice);
            // Success resets the count to 0 and opens the next waiting call at once.
            fragment.requestDealNotify(false, 0);
        }
    }

    static class DealNotifyErrorListener implements Response.ErrorListener {
        private final FireMarketFragment fragment;
        private final int delayCount;

        DealNotifyErrorListener(FireMarketFragment fragment, int delayCount) {
            this.fragment = fragment;
            this.delayCount = delayCount;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // A retry is scheduled only while the fragment is still added.
            if (fragment.isAdded()) {
                fragment.scheduleDealNotifyRetry(delayCount + 1);
            }
        }
    }

    static class BiddingListResponseType {
        BiddingListResponseType(FireMarketFragment fragment) {
        }

        Type getType() {
            return new TypeToken<ContentModel<BiddingListBean>>() {
            }.getType();
        }
    }

    static class BiddingListResponseListener implements Response.Listener<ContentModel<BiddingListBean>> {
        private final FireMarketFragment fragment;
        private final int delayCount;

        BiddingListResponseListener(FireMarketFragment fragment, int delayCount) {
            this.fragment = fragment;
            this.delayCount = delayCount;
        }

        @Override
        public void onResponse(ContentModel<BiddingListBean> response) {
            if (!fragment.isAdded()) {
                return;
            }
            if (response == null || response.getCode() != BaseModel.CODE_SUCCESS || response.getData() == null) {
                fragment.scheduleBiddingListRetry(delayCount + 1);
                return;
            }
            // Stored before display, so panel clicks use the same list that is on screen.
            fragment.biddingList = response.getData();
            fragment.showBiddingList(response.getData());
            fragment.requestBiddingList(false, 0);
        }
    }

    static class BiddingListErrorListener implements Response.ErrorListener {
        private final FireMarketFragment fragment;
        private final int delayCount;

        BiddingListErrorListener(FireMarketFragment fragment, int delayCount) {
            this.fragment = fragment;
            this.delayCount = delayCount;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            if (fragment.isAdded()) {
                fragment.scheduleBiddingListRetry(delayCount + 1);
            }
        }
    }

    /**
     * 重新请求成交通知
     */
    static class DealNotifyRetryRunnable implements Runnable {
        private final FireMarketFragment fragment;
        private final int delayCount;

        DealNotifyRetryRunnable(FireMarketFragment fragment, int delayCount) {
            this.fragment = fragment;
            this.delayCount = delayCount;
        }

        @Override
        public void run() {
            // The retry keeps the accumulated count, so repeated failures keep lengthening the
            // delay until a success resets it.
            if (fragment.isAdded()) {
                fragment.requestDealNotify(false, delayCount);
            }
        }
    }

    /**
     * 重新请求挂单列表
     */
    static class BiddingListRetryRunnable implements Runnable {
        private final FireMarketFragment fragment;
        private final int delayCount;

        BiddingListRetryRunnable(FireMarketFragment fragment, int delayCount) {
            this.fragment = fragment;
            this.delayCount = delayCount;
        }

        @Override
        public void run() {
            // Same guard as the price retry: a retry that fires after the fragment has left sends
            // nothing.
            if (fragment.isAdded()) {
                fragment.requestBiddingList(false, delayCount);
            }
        }
    }
}
