/*
 * Shows a trading screen in one of two modes picked by the "extra_type" argument: with no type it
 * shows the current price, five buy and five sell levels and a child order list fragment, and with
 * "buy" or "sell" it shows count and price inputs with a slide-to-confirm control. Both modes
 * start a refresh loop, first run after 1 s and then every 3 s while the fragment is added and
 * visible, that fetches the price and the bidding list. The latest bidding list is kept in
 * biddingData so the level handlers can copy a level's price into the price input. Dragging the
 * slider to the end of its track calls submitDeal, which posts a CancelDealEvent and finishes the
 * activity on success or resets the slider on failure.
 */
package com.alronor.android.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.RequestBuilder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.R;
import com.alronor.android.bean.BiddingListBean;
import com.alronor.android.bean.MarketInfoBean;
import com.alronor.android.event.CancelDealEvent;
import com.alronor.android.router.Navigator;
import com.alronor.android.media.KeyboardUtils;
import com.alronor.base.fragment.BaseFragment;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ContentModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Which panel is visible is decided once in onViewCreated; the fields of the hidden panel are
 * still bound but are not updated by the touch and text listeners.
 */
public class MarketFragment extends BaseFragment {
    @BindView(R.id.market_panel)
    RelativeLayout marketPanel;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.buy_price_1)
    TextView buyPrice1;
    @BindView(R.id.buy_price_2)
    TextView buyPrice2;
    @BindView(R.id.buy_price_3)
    TextView buyPrice3;
    @BindView(R.id.buy_price_4)
    TextView buyPrice4;
    @BindView(R.id.buy_price_5)
    TextView buyPrice5;
    @BindView(R.id.sell_price_1)
    TextView sellPrice1;
    @BindView(R.id.sell_price_2)
    TextView sellPrice2;
    @BindView(R.id.sell_price_3)
    TextView sellPrice3;
    @BindView(R.id.sell_price_4)
    TextView sellPrice4;
    @BindView(R.id.sell_price_5)
    TextView sellPrice5;
    @BindView(R.id.buy_button)
    TextView buyButton;
    @BindView(R.id.sell_button)
    TextView sellButton;
    @BindView(R.id.my_order_list)
    FrameLayout myOrderList;

    @BindView(R.id.exchange_panel)
    RelativeLayout exchangePanel;
    @BindView(R.id.exchange_text)
    TextView exchangeText;
    @BindView(R.id.exchange_detail)
    LinearLayout exchangeDetail;
    @BindView(R.id.slide_button)
    FrameLayout slideButton;
    @BindView(R.id.exchange_button)
    RelativeLayout exchangeButton;
    @BindView(R.id.top_panel)
    FrameLayout topPanel;
    @BindView(R.id.price_panel)
    RelativeLayout pricePanel;
    @BindView(R.id.exchange_count)
    EditText exchangeCount;
    @BindView(R.id.exchange_price)
    EditText exchangePrice;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.buy_order_list)
    LinearLayout buyOrderList;
    @BindView(R.id.sell_order_list)
    LinearLayout sellOrderList;
    @BindView(R.id.slide_select_area)
    View slideSelectArea;

    /**
     * True for "buy" and false for "sell"; for any other type it keeps its default of false, so
     * submitDeal then sends applyType "1".
     */
    private boolean buyMode;
    /**
     * X of the last ACTION_DOWN in exchangeButton's own coordinates, because the slide listener is
     * attached to exchangeButton; resetting it to 0 marks no drag in progress.
     */
    private float touchStartX;

    /**
     * Only created in market mode; it is tagged with its class name so onViewCreated can find the
     * restored instance after recreation.
     */
    private Fragment myOrderFragment;
    /**
     * Last bidding list that came back with a success code; null until the first such response, so
     * the level handlers do nothing before then.
     */
    private BiddingListBean biddingData;

    /**
     * The bundle's extra_type key is the same key getExtraType reads, so a screen that receives
     * these arguments opens in buy mode; clickSell does the same for sell.
     */
    @OnClick void clickBuy() {
        Bundle bundle = new Bundle();
        bundle.putString("extra_type", "buy");
        Navigator.openUriWithExtras(getContext(), "", bundle);
    }

    @OnClick void clickSell() {
        Bundle bundle = new Bundle();
        bundle.putString("extra_type", "sell");
        Navigator.openUriWithExtras(getContext(), "", bundle);
    }

    /**
     * The five buy handlers and the five sell handlers pass zero-based levels 0 to 4, the same
     * order in which showBiddingList fills buyPrice1..5 and sellPrice1..5.
     */
    @OnClick void clickBuyPanel1() {
        fillBuyPrice(0);
    }

    @OnClick void clickBuyPanel2() {
        fillBuyPrice(1);
    }

    @OnClick void clickBuyPanel3() {
        fillBuyPrice(2);
    }

    @OnClick void clickBuyPanel4() {
        fillBuyPrice(3);
    }

    @OnClick void clickBuyPanel5() {
        fillBuyPrice(4);
    }

    @OnClick void clickSellPanel1() {
        fillSellPrice(0);
    }

    @OnClick void clickSellPanel2() {
        fillSellPrice(1);
    }

    @OnClick void clickSellPanel3() {
        fillSellPrice(2);
    }

    @OnClick void clickSellPanel4() {
        fillSellPrice(3);
    }

    @OnClick void clickSellPanel5() {
        fillSellPrice(4);
    }

    /**
     * Bounds-checked against the cached list, so with three buy levels a tap on level index 4 is
     * ignored; in exchange mode the new text fires exchangeTextWatcher and recomputes the total.
     */
    private void fillBuyPrice(int level) {
        if (biddingData != null && level >= 0 && level < biddingData.buy.size()) {
            exchangePrice.setText(String.valueOf(biddingData.buy.get(level).price));
        }
    }

    private void fillSellPrice(int level) {
        if (biddingData != null && level >= 0 && level < biddingData.sell.size()) {
            exchangePrice.setText(String.valueOf(biddingData.sell.get(level).price));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_market;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Empty both when there are no arguments and when the key is absent, so one isEmpty check
        // picks market mode for both cases.
        String mode = getExtraType();
        if (TextUtils.isEmpty(mode)) {
            // 没有传交易类型，显示订单列表和买卖按钮
            marketPanel.setVisibility(View.VISIBLE);
            exchangePanel.setVisibility(View.INVISIBLE);
            // After recreation the child fragment manager restores the earlier child, and looking
            // it up by tag stops a second copy being added.
            if (savedInstanceState != null) {
                myOrderFragment = getChildFragmentManager().findFragmentByTag(MyOrderListFragment.class.getName());
            }

            if (myOrderFragment == null) {
                myOrderFragment = new MyOrderListFragment();
                // replace leaves exactly one fragment in the my_order_list container.
                getChildFragmentManager().beginTransaction().replace(R.id.my_order_list, myOrderFragment, myOrderFragment.getClass().getName()).commit();
            }
        } else {
            // 传入了交易类型，显示交易面板
            topPanel.setVisibility(View.GONE);
            pricePanel.setVisibility(View.GONE);
            // The inputs are cleared before the text watcher is attached below, so this clearing
            // does not trigger a total calculation.
            exchangeCount.setText("");
            exchangePrice.setText("");
            marketPanel.setVisibility(View.INVISIBLE);
            exchangePanel.setVisibility(View.VISIBLE);

            exchangeCount.requestFocus();
            // If the type is neither "buy" nor "sell" the exchange panel still shows, but neither
            // branch runs and the slider text, hint and selected state keep their layout defaults.
            if (TextUtils.equals(mode, "buy")) {
                // 买入模式
                exchangeButton.setSelected(false);
                exchangeText.setText(R.string.slide_to_buy);
                exchangePrice.setHint(R.string.not_over_price);
                buyMode = true;
            } else if (TextUtils.equals(mode, "sell")) {
                // 卖出模式
                exchangeButton.setSelected(true);
                exchangeText.setText(R.string.slide_to_sell);
                exchangePrice.setHint(R.string.not_below_price);
                buyMode = false;
            }

            // The slider and total calculation are wired only in exchange mode; in market mode
            // these views are never given listeners.
            exchangeButton.setOnTouchListener(slideTouchListener);
            exchangePrice.addTextChangedListener(exchangeTextWatcher);
            exchangeCount.addTextChangedListener(exchangeTextWatcher);

            // 连续两次 post，等输入框就绪后再处理
            exchangeCount.post(new Runnable() {
                @Override
                public void run() {
                    exchangeCount.post(new Runnable() {
                        @Override
                        public void run() {
                            KeyboardUtils.showKeyboard(exchangeCount);
                        }
                    });
                }
            });
        }

        // Scheduled in both modes; refreshTask checks isAdded and the visibility hint itself, so a
        // post made while hidden simply ends the loop.
        price.postDelayed(refreshTask, 1000);
    }

    /**
     * Returns "" rather than null when arguments are missing, which callers treat the same as an
     * explicit empty type.
     */
    private String getExtraType() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getString("extra_type", "");
        }
        return "";
    }

    @Override public void onPause() {
        super.onPause();
    }

    /**
     * The two requests are independent, so the price and the bidding levels can update in either
     * order or one without the other.
     */
    public void refresh() {
        loadMarketInfo();
        loadBiddingList();
    }

    /**
     * Forwarding the hint lets the child order list track this fragment's visibility; the price
     * null check covers the hint being set before views are bound, when onViewCreated will
     * schedule the loop instead.
     */
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (myOrderFragment != null) {
            myOrderFragment.setUserVisibleHint(isVisibleToUser);
        }

        if (isVisibleToUser && price != null) {
            price.postDelayed(refreshTask, 1000);
        }
    }

    /**
     * Re-posts itself on the price view every 3000 ms; once the fragment is detached or hidden it
     * returns without re-posting, so the loop stops until onViewCreated or
     * setUserVisibleHint(true) posts it again.
     */
    private Runnable refreshTask = new Runnable() {
        @Override public void run() {
            if (!isAdded() || !getUserVisibleHint()) {
                return;
            }

            refresh();

            price.postDelayed(this, 3000);
        }
    };

    private void loadMarketInfo() {
        new RequestBuilder<ContentModel<MarketInfoBean>>().setMethod(Request.Method.POST)
            .setUrl("https://api.market.example/market/deal/info")
            .addParam("type", "1")
            .setType(new TypeToken<ContentModel<MarketInfoBean>>() {
            }.getType())
            .setListener(new Response.Listener<ContentModel<MarketInfoBean>>() {
                @Override
                public void onResponse(ContentModel<MarketInfoBean> data) {
                    // A response can arrive after the fragment has been detached; returning early
                    // avoids updating a screen that is gone.
                    if (!isAdded()) return;

                    // Any failure code or missing data leaves the previously shown price in place.
                    if (data != null && data.getCode() == BaseModel.CODE_SUCCESS && data.getData() != null) {
                        price.setText(data.getData().currentPrice);
                    }
                }
            })
            .setErrorListener(new Response.ErrorListener() {

                // Errors are ignored here; the next refresh cycle retries after 3 s.
                @Override public void onErrorResponse(VolleyError volleyError) {

                }
            })
            .execute();
    }

    private void loadBiddingList() {
        new RequestBuilder<ContentModel<BiddingListBean>>().setMethod(Request.Method.POST)
            .setUrl("https://api.market.example/market/deal/bidding/list")
            .setType(new TypeToken<ContentModel<BiddingListBean>>() {
            }.getType())
            .setListener(new Response.Listener<ContentModel<BiddingListBean>>() {
                @Override public void onResponse(ContentModel<BiddingListBean> data) {
                    if (!isAdded()) return;

                    if (data != null && data.getCode() == BaseModel.CODE_SUCCESS && data.getData() != null) {
                        // Cached before display so the level handlers copy prices from the same
                        // list the cells show.
                        biddingData = data.getData();
                        showBiddingList(data.getData());
                    }
                }
            })
            .setErrorListener(new Response.ErrorListener() {
                @Override public void onErrorResponse(VolleyError volleyError) {

                }
            })
            .execute();
    }

    /**
     * All ten cells are blanked first so levels missing from the new list do not keep old text: if
     * five buy levels were shown and two arrive, cells 3 to 5 become empty.
     */
    private void showBiddingList(BiddingListBean biddingList) {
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

        // Each nested size check fills one more level, so at most five levels per side are shown
        // and any extra entries are ignored; a null or empty side leaves all five cells blank.
        if (biddingList.buy != null && biddingList.buy.size() > 0) {
            // The format string receives the level's applyAmount first and its price second.
            buyPrice1.setText(getString(R.string.deal_count_format, biddingList.buy.get(0).applyAmount, biddingList.buy.get(0).price));
            if (biddingList.buy.size() > 1) {
                buyPrice2.setText(getString(R.string.deal_count_format, biddingList.buy.get(1).applyAmount, biddingList.buy.get(1).price));
                if (biddingList.buy.size() > 2) {
                    buyPrice3.setText(getString(R.string.deal_count_format, biddingList.buy.get(2).applyAmount, biddingList.buy.get(2).price));
                    if (biddingList.buy.size() > 3) {
                        buyPrice4.setText(getString(R.string.deal_count_format, biddingList.buy.get(3).applyAmount, biddingList.buy.get(3).price));
                        if (biddingList.buy.size() > 4) {
                            buyPrice5.setText(getString(R.string.deal_count_format, biddingList.buy.get(4).applyAmount, biddingList.buy.get(4).price));
                        }
                    }
                }
            }
        }

        if (biddingList.sell != null && biddingList.sell.size() > 0) {
            sellPrice1.setText(getString(R.string.deal_count_format, biddingList.sell.get(0).applyAmount, biddingList.sell.get(0).price));
            if (biddingList.sell.size() > 1) {
                sellPrice2.setText(getString(R.string.deal_count_format, biddingList.sell.get(1).applyAmount, biddingList.sell.get(1).price));
                if (biddingList.sell.size() > 2) {
                    sellPrice3.setText(getString(R.string.deal_count_format, biddingList.sell.get(2).applyAmount, biddingList.sell.get(2).price));
                    if (biddingList.sell.size() > 3) {
                        sellPrice4.setText(getString(R.string.deal_count_format, biddingList.sell.get(3).applyAmount, biddingList.sell.get(3).price));
                        if (biddingList.sell.size() > 4) {
                            sellPrice5.setText(getString(R.string.deal_count_format, biddingList.sell.get(4).applyAmount, biddingList.sell.get(4).price));
                        }
                    }
                }
            }
        }
    }

    /**
     * Puts the thumb back at the left edge of the track, the same reset the slide listener does on
     * a release that is not at the end.
     */
    private void resetSlider() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) slideButton.getLayoutParams();
        params.leftMargin = 0;
        touchStartX = 0;
        slideButton.setLayoutParams(params);
    }

    /**
     * Only emptiness is checked before sending; the text is sent as typed. Each empty-field case
     * resets the slider so the user can slide again.
     */
    private void submitDeal() {
        if (TextUtils.isEmpty(exchangeCount.getText())) {
            resetSlider();
            showToast(R.string.exchange_count_empty, true);
        } else if (TextUtils.isEmpty(exchangePrice.getText())) {
            resetSlider();
            showToast(R.string.exchange_price_empty, true);
        } else {
            // The progress dialog is dismissed in both the success and the error callback, but
            // only while the fragment is still added.
            showProgress(getString(R.string.progress_submit));

            new RequestBuilder<BaseModel>().setMethod(Request.Method.POST)
                .setUrl("https://api.market.example/market/deal/apply")
                .addParam("applyType", buyMode ? "0" : "1")
                .addParam("dealType", "1")
                .addParam("price", exchangePrice.getText().toString())
                .addParam("amount", exchangeCount.getText().toString())
                .setType(new TypeToken<BaseModel>() {
                }.getType())
                .setListener(new Response.Listener<BaseModel>() {
                    @Override public void onResponse(BaseModel baseModel) {
                        if (!isAdded()) return;
                        dismissProgress();

                        if (baseModel != null && baseModel.getCode() == BaseModel.CODE_SUCCESS) {
                            // Subscribers to the default EventBus are notified before the activity
                            // is finished.
                            EventBus.getDefault().post(new CancelDealEvent(true));

                            getActivity().finish();
                        } else {
                            // A response with a failure code shows the server's message; a null
                            // body falls back to the network-error text.
                            showToast(baseModel != null ? baseModel.getMessage() : getString(R.string.toast_network_error), true);
                            resetSlider();
                        }
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override public void onErrorResponse(VolleyError volleyError) {
                        if (!isAdded()) return;
                        dismissProgress();
                        showToast(R.string.toast_network_error, true);

                        resetSlider();
                    }
                })
                .execute();
        }
    }

    /**
     * Turns a horizontal drag on exchangeButton into a slide-to-confirm gesture: slideActive is
     * true only while the thumb sits at the end of its track, and touchDown is true between
     * ACTION_DOWN and ACTION_UP.
     */
    private View.OnTouchListener slideTouchListener = new View.OnTouchListener() {
        private boolean slideActive = false;
        private boolean touchDown = false;

        @Override public boolean onTouch(View v, MotionEvent event) {
            // Returning true on ACTION_DOWN is what makes the view receive the following MOVE and
            // UP events.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchStartX = event.getX();
                touchDown = true;
                slideActive = false;
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (touchDown) {
                    // The offset is measured from where the finger went down, so the thumb moves
                    // by the drag distance rather than jumping to the finger.
                    float delta = event.getX() - touchStartX;

                    // Travel equals track width minus thumb width: with a 600 px button and a 120
                    // px thumb it is 480, so a delta of 500 is clamped to 480 and arms submission,
                    // while a delta of 300 moves the thumb 300 px and disarms it.
                    float width = exchangeButton.getWidth() - slideButton.getWidth();
                    if (delta >= width) {
                        delta = width;
                        slideActive = true;
                    } else {
                        slideActive = false;
                    }

                    // A drag to the left of the start point leaves the margin at its last value
                    // instead of moving the thumb past the left edge.
                    if (delta > 0) {

                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) slideButton.getLayoutParams();
                        params.leftMargin = (int) delta;
                        slideButton.setLayoutParams(params);
                    }

                    return true;
                }

            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // Submission depends on where the thumb is at release: sliding to the end and back
                // disarms it, and a release short of the end snaps the thumb back.
                if (slideActive) {
                    // 提交操作
                    submitDeal();
                } else {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) slideButton.getLayoutParams();
                    params.leftMargin = 0;
                    touchStartX = 0;
                    slideButton.setLayoutParams(params);
                }
                touchDown = false;
                return true;
            }

            return true;
        }
    };

    /**
     * One watcher serves both inputs, so the total is recomputed whenever either field changes;
     * while either field is empty the last total stays on screen.
     */
    private TextWatcher exchangeTextWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(exchangeCount.getText()) && !TextUtils.isEmpty(exchangePrice.getText())) {
                try {
                    // Count is parsed as an int, so a count such as "1.5" throws and the total is
                    // not updated; count 10 with price 2.5 gives 25.0 as the value formatted into
                    // totalPrice.
                    int count = Integer.parseInt(exchangeCount.getText().toString());
                    float price = Float.parseFloat(exchangePrice.getText().toString());

                    totalPrice.setText(String.format("", price * count));
                } catch (NumberFormatException e) {
                    // A number still being typed, such as a lone ".", has no total yet.
                }
            }
        }
    };
}
