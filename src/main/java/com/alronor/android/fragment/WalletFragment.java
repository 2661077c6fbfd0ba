/*
 * Shows the user's cash balance and coin count, and reloads both from the server each time the
 * fragment resumes. loadBalance posts to the wallet info endpoint and stores a successful reply in
 * balanceBean. The balance is formatted with PriceUtil.price, while the coin value goes into its
 * own format string unchanged. A click on the balance panel opens a route through Navigator.
 */
package com.alronor.android.fragment;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.RequestBuilder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.R;
import com.alronor.android.bean.BalanceBean;
import com.alronor.android.router.Navigator;
import com.alronor.android.util.PriceUtil;
import com.alronor.base.fragment.BaseFragment;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ContentModel;

public class WalletFragment extends BaseFragment {
    @BindView(R.id.balance_rmb)
    TextView balanceRmb;

    @BindView(R.id.balance_rmz)
    TextView balanceRmz;

    /**
     * Holds the last successful reply; in this class it is read only inside the callback that sets
     * it.
     */
    private BalanceBean balanceBean;

    @OnClick(R.id.rmb_balance_panel)
    void clickRmbBalance() {
        Navigator.openUri(getContext(), "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume, not once at creation, refreshes the figures when the user comes
        // back from another screen, including the one the balance panel opens.
        loadBalance();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_wallet;
    }

    private void loadBalance() {
        RequestBuilder<ContentModel<BalanceBean>> request = new RequestBuilder<>();
        request.setMethod(Request.Method.POST);
        request.setUrl("https://api.service.example/app/wallet/info");
        request.setType(new TypeToken<ContentModel<BalanceBean>>() {}.getType());
        request.setListener(new Response.Listener<ContentModel<BalanceBean>>() {
            @Override
            public void onResponse(ContentModel<BalanceBean> resp) {
                // Skips the update if the fragment was detached while waiting, since getString and
                // showToast need a host.
                if (!isAdded()) return;

                // A null reply gets the generic network toast, while a failure code or missing
                // data shows the server's message.
                if (resp == null || resp.getCode() != BaseModel.CODE_SUCCESS || resp.getData() == null) {
                    if (resp == null) {
                        showToast(R.string.toast_network_error, true);
                    } else {
                        showToast(resp.getMessage(), true);
                    }
                    return;
                }

                balanceBean = resp.getData();
                // Only balance passes through PriceUtil.price before formatting; coin goes into
                // its format string as it is.
                balanceRmb.setText(getString(R.string.balance_rmb_format,
                        PriceUtil.price(balanceBean.balance)));
                balanceRmz.setText(getString(R.string.balance_rmz_format, balanceBean.coin));
            }
        });
        request.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (!isAdded()) return;
                showToast(R.string.toast_network_error, true);
            }
        });
        // Each resume starts a new request, and no progress indicator is shown.
        request.execute();
    }
}
