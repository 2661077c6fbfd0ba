/*
 * Withdrawal screen where the user picks one of four fixed amounts (1, 5, 10 or 20), binds a
 * payout account if none is stored, and submits a withdrawal request. onViewCreated preselects the
 * 1 grid and asks ApiService for coin info; the coin labels are filled when a WalletCoinBean
 * reaches onMessageEvent. loadData then fetches the login day count and the user record. The
 * shared state is selectedAmount, set by the grid clicks, and user, set by loadUserInfo; the bind
 * and submit actions read both. Every network callback returns early once the fragment is no
 * longer added, so no view is touched after detach.
 */
package com.alronor.android.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.net.RequestBuilder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.Callback;
import com.alronor.android.R;
import com.alronor.android.StrCallback;
import com.alronor.android.api.ApiService;
import com.alronor.android.bean.SerialReadBean;
import com.alronor.android.bean.UserBean;
import com.alronor.android.bean.WalletCoinBean;
import com.alronor.android.prefs.AppPreferences;
import com.alronor.android.router.Navigator;
import com.alronor.android.util.PayUtil;
import com.alronor.base.fragment.LazyLoadFragment;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ContentModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现页面
 */
public class CashoutFragment extends LazyLoadFragment {
    /**
     * 头部背景图
     */
    ImageView topBg;
    /**
     * 金币数量
     */
    TextView bubbleCount;
    /**
     * 钱数
     */
    TextView bubbleMoney;
    /**
     * 登录天数
     */
    TextView loginDays;
    /**
     * 绑定/修改按钮
     */
    TextView bindButton;
    /**
     * 提现 1 元
     */
    RelativeLayout cashoutGrid1;
    /**
     * 提现 5 元
     */
    RelativeLayout cashoutGrid2;
    /**
     * 提现 10 元
     */
    RelativeLayout cashoutGrid3;
    /**
     * 提现 20 元
     */
    RelativeLayout cashoutGrid4;
    /**
     * 登录提示
     */
    TextView loginTips;
    /**
     * 成功提现面板
     */
    RelativeLayout successPanel;
    /**
     * 提现金额
     */
    TextView cashoutAmount;
    /**
     * 已选择的提现金额
     */
    private int selectedAmount;

    /**
     * Null until loadUserInfo succeeds, and clickBindButton does nothing while it is null.
     */
    private UserBean user;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 预先选好 1 元的额度
        resetGridSelection();
        // These are the same steps as clickGrid1, so the screen opens with 1 selected, and a
        // submit with no tap sends amount 1.
        cashoutGrid1.setSelected(true);
        selectedAmount = 1;

        // 设置绑定按钮为未绑定状态
        bindButton.setSelected(true);

        // No result is used here; the coin and money labels are filled only by onMessageEvent.
        ApiService.fetchCoinInfo();
    }

    void clickBackButton() {
        getActivity().finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_cashout;
    }

    /**
     * The two requests are independent, so either result may arrive first.
     */
    @Override
    public void loadData() {
        loadSerialInfo();
        loadUserInfo();
    }

    /**
     * 点击了绑定按钮，执行绑定操作
     */
    void clickBindButton() {
        // Taps before the first successful user response are ignored.
        if (user == null) {
            return;
        }

        if (!TextUtils.isEmpty(user.alipayUid)) {
            // 已绑定时不做处理
            return;
        }

        showProgress(getString(R.string.bind_cashout_alipay));
        // On success the user record is reloaded, so the button state and text follow the new
        // binding. On failure the message string from PayUtil is shown as a toast.
        PayUtil.bindAlipay(getActivity(), new Callback() {
            @Override
            public void call() {
                dismissProgress();
                loadUserInfo();
            }
        }, new StrCallback() {
            @Override
            public void call(String s) {
                dismissProgress();
                showToast(s, true);
            }
        });
    }

    /**
     * 点击了提交申请按钮
     */
    void clickCashoutButton() {
        submitCashout();
    }

    void clickRecordButton() {
        Navigator.openUri(getContext(), "alronor://list/cashout_record");
    }

    /**
     * 点击 1 元选项
     */
    void clickGrid1() {
        // Each grid handler first clears all four grids so exactly one stays selected, then
        // records its amount. For example, tapping grid 3 leaves only cashoutGrid3 selected and
        // sets selectedAmount to 10.
        resetGridSelection();
        cashoutGrid1.setSelected(true);
        selectedAmount = 1;
    }

    /**
     * 点击 5 元选项
     */
    void clickGrid2() {
        resetGridSelection();
        cashoutGrid2.setSelected(true);
        selectedAmount = 5;
    }

    /**
     * 点击 10 元选项
     */
    void clickGrid3() {
        resetGridSelection();
        cashoutGrid3.setSelected(true);
        selectedAmount = 10;
    }

    /**
     * 点击 20 元选项
     */
    void clickGrid4() {
        resetGridSelection();
        cashoutGrid4.setSelected(true);
        selectedAmount = 20;
    }

    /**
     * 提交提现申请
     */
    private void submitCashout() {
        // Posts amount as the selected whole number in string form, for example "5", with
        // accountType fixed to "0". The reply is parsed as a plain BaseModel with no data payload.
        RequestBuilder<BaseModel> request = new RequestBuilder<>();
        request.setMethod(Request.Method.POST);
        request.setUrl("https://api.service.example/huotui/wallet/withdraw/apply");
        request.addParam("amount", String.valueOf(selectedAmount));
        request.addParam("accountType", "0");
        request.setType(new TypeToken<BaseModel>() {
        }.getType());
        request.setListener(new Response.Listener<BaseModel>() {
            @Override
            public void onResponse(BaseModel model) {
                if (!isAdded()) {
                    return;
                }

                // On success the top background is swapped for the success panel. The amount text
                // reads selectedAmount when the reply arrives, not when the request was sent.
                if (model != null && model.getCode() == BaseModel.CODE_SUCCESS) {
                    topBg.setVisibility(View.GONE);
                    successPanel.setVisibility(View.VISIBLE);
                    cashoutAmount.setText(getString(R.string.cashout_amount, selectedAmount));
                } else if (model != null) {
                    showToast(model.getMessage(), true);
                }
            }
        });
        request.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) {
                    return;
                }
                // Transport failures show a generic network error toast.
                showToast(R.string.toast_network_error, true);
            }
        });
        request.execute();
    }

    /**
     * 加载登录天数信息
     */
    private void loadSerialInfo() {
        RequestBuilder<ContentModel<SerialReadBean>> request = new RequestBuilder<>();
        request.setMethod(Request.Method.POST);
        request.setUrl("https://api.service.example/huotui/api/serial/read/info");
        request.setType(new TypeToken<ContentModel<SerialReadBean>>() {
        }.getType());
        request.setListener(new Response.Listener<ContentModel<SerialReadBean>>() {
            @Override
            public void onResponse(ContentModel<SerialReadBean> model) {
                if (!isAdded()) {
                    return;
                }
                // Nothing changes unless the reply is a success and carries data; errors are not
                // shown for this request.
                if (model == null || model.getCode() != BaseModel.CODE_SUCCESS || model.getData() == null) {
                    return;
                }

                loginDays.setText(getString(R.string.cashout_login_days, model.getData().serialDayCount));
            }
        });
        request.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        request.execute();
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        RequestBuilder<ContentModel<UserBean>> request = new RequestBuilder<>();
        request.setMethod(Request.Method.POST);
        request.setUrl("https://api.service.example/huotui/user/get");
        // Needs a stored user profile with a user; the id is read from preferences on every call.
        request.addParam("id", AppPreferences.getUserProfile().user.id);
        request.setType(new TypeToken<ContentModel<UserBean>>() {
        }.getType());
        request.setListener(new Response.Listener<ContentModel<UserBean>>() {
            @Override
            public void onResponse(ContentModel<UserBean> model) {
                if (!isAdded()) {
                    return;
                }

                // The button's selected state stands for "unbound": it is selected with the bind
                // text when alipayUid is empty, and unselected with the modify text otherwise.
                if (model != null && model.getCode() == BaseModel.CODE_SUCCESS && model.getData() != null) {
                    user = model.getData();
                    if (!TextUtils.isEmpty(model.getData().alipayUid)) {
                        bindButton.setSelected(false);
                        bindButton.setText(R.string.coin_cashout_button_modify);
                    } else {
                        bindButton.setSelected(true);
                        bindButton.setText(R.string.coin_cashout_button_bind);
                    }
                } else if (model != null) {
                    showToast(model.getMessage(), true);
                }
            }
        });
        request.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        request.execute();
    }

    /**
     * 清理掉选中的格子
     */
    private void resetGridSelection() {
        cashoutGrid1.setSelected(false);
        cashoutGrid2.setSelected(false);
        cashoutGrid3.setSelected(false);
        cashoutGrid4.setSelected(false);
    }

    /**
     * Events are delivered on the main thread, so the labels are set directly. The coin count is
     * shown as is, and the amount is formatted through bubble_money.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletCoinBean walletCoinBean) {
        if (walletCoinBean == null) {
            return;
        }

        bubbleCount.setText(String.valueOf(walletCoinBean.coin));
        bubbleMoney.setText(getString(R.string.bubble_money, walletCoinBean.amount));
    }
}
