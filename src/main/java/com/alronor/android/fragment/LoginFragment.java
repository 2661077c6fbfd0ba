/*
 * Phone-and-password login screen. A shared watcher enables the login button only when the phone
 * has exactly 11 characters and the password at least 6. Clicking checks connectivity, hides the
 * keyboard, and posts phone, password and a device id to the login service. A success code stores
 * the profile and salt, sets a push alias, notifies AccountSync and finishes with RESULT_OK. Some
 * error codes show a dialog that opens another page with request code 1. onActivityResult also
 * finishes with RESULT_OK for request code 1, or for code 2 when a profile is returned and saved.
 */
package com.alronor.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import app.net.RequestBuilder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.R;
import com.alronor.android.account.AccountSync;
import com.alronor.android.bean.UserProfileBean;
import com.alronor.android.listener.DialogDismissListener;
import com.alronor.android.prefs.AppPreferences;
import com.alronor.android.router.Navigator;
import com.alronor.android.util.DeviceUtil;
import com.alronor.base.config.GlobalConfig;
import com.alronor.base.fragment.BaseFragment;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ContentModel;
import com.alronor.base.util.NetworkUtil;

public class LoginFragment extends BaseFragment {

    @BindView(R.id.phone)
    EditText phone;

    @BindView(R.id.password)
    EditText password;

    @BindView(R.id.login_button)
    TextView loginButton;

    @BindView(R.id.show_password)
    TextView showPassword;

    @BindView(R.id.error_tip)
    TextView errorTip;

    /**
     * One watcher is shared by both inputs, so editing either field re-checks both lengths. For
     * example, a phone of 11 characters with a password of 5 stays disabled until a sixth password
     * character is typed.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (phone.getText().length() == 11
                    && password.getText().length() >= 6) {
                loginButton.setEnabled(true);
            } else {
                loginButton.setEnabled(false);
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                phone.getWindowToken(), 0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //设置输入监听
        phone.addTextChangedListener(inputWatcher);

        password.addTextChangedListener(inputWatcher);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                getActivity().setResult(
                        Activity.RESULT_OK);
                getActivity().finish();
            } else if (requestCode == 2) {
                // For request code 2, the returned intent must carry a serializable profile under
                // "extra_user_profile". Without one, the profile is not saved and the screen stays
                // open.
                UserProfileBean userProfile = (UserProfileBean) data
                        .getSerializableExtra("extra_user_profile");
                if (userProfile != null) {
                    AppPreferences.saveUserProfile(userProfile);

                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        }
    }

    @OnClick(R.id.show_password)
    void clickShowPassword() {
        // The check matches only the exact text|password combination. Any other input type counts
        // as visible, so the next click hides the text again.
        if (password.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // Moves the cursor back to the end after the input type change.
            password.setSelection(password.getText().length());

            showPassword.setText(R.string.hide);
        } else {
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            password.setSelection(password.getText().length());

            showPassword.setText(R.string.show);
        }
    }

    @OnClick(R.id.login_button)
    void clickLogin() {
        // The network check runs before the keyboard and progress calls, so an offline tap shows
        // only a toast.
        if (!NetworkUtil.isConnected()) {
            showToast(R.string.toast_no_network, true);
            return;
        }

        hideKeyboard();
        showProgress(getString(R.string.progress_submit));
        new RequestBuilder<ContentModel<UserProfileBean>>()
                .setMethod(Request.Method.POST)
                .setUrl("https://api.demoapp.example/service/user/login")
                .setType(new TypeToken<ContentModel<UserProfileBean>>() {
                }.getType())
                .addParam("mobile", phone.getText().toString())
                .addParam("password", password.getText().toString())
                .addParam("guid", DeviceUtil.getUniqueId(getContext()))
                .setListener(new Response.Listener<ContentModel<UserProfileBean>>() {
                    @Override
                    public void onResponse(ContentModel<UserProfileBean> response) {
                        if (!isAdded()) {
                            return;
                        }

                        dismissProgress();

                        // The branches are chosen by code alone. 1002 behaves like the default
                        // toast. 1005 shows a local string in the register dialog. 1061 and 1062
                        // put the server's message in that dialog.
                        if (response.getCode() == BaseModel.CODE_SUCCESS) {
                            onLoginSuccess(response.getData());
                        }
                        else if (response.getCode() == 1002) {
                            showToast(response.getMessage(), true);
                        }
                        else if (response.getCode() == 1005) {
                            showRegisterDialog(getString(R.string.phone_not_registered));
                        }
                        else if (response.getCode() == 1061) {
                            showRegisterDialog(response.getMessage());
                        }
                        else if (response.getCode() == 1062) {
                            showRegisterDialog(response.getMessage());
                        }
                        else {
                            showToast(response.getMessage(), true);
                        }

                    }
                }).setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) {
                    return;
                }

                dismissProgress();
                showToast(R.string.toast_network_error, true);
            }
        })
                .execute();
    }

    /**
     * 显示注册对话框
     */
    private void showRegisterDialog(String message) {
        // The positive button opens another page with request code 1, whose RESULT_OK is handled
        // in onActivityResult and also closes this screen. The negative button dismisses through
        // DialogDismissListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(message);

        builder.setPositiveButton(R.string.go_register, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Navigator.openUriForResult(
                        LoginFragment.this, "", 1);
            }
        });
        builder.setNegativeButton(R.string.sure, new DialogDismissListener());
        builder.show();
    }

    /**
     * Reads userProfile.salt and userProfile.user.id, so a success reply must carry both. The
     * profile is saved before the salt, and both are saved before the activity result is set.
     */
    private void onLoginSuccess(UserProfileBean userProfile) {
        //保存用户登录信息
        AppPreferences.saveUserProfile(userProfile);
        AppPreferences.setSalt(userProfile.salt);

        // The alias is the user id as a string. The int argument is the sequence number that
        // JPush's setAlias passes back to its result callback.
        JPushInterface.setAlias(getContext(), 1,
                String.valueOf(userProfile.user.id));

        // The application context is used here so the sync call does not depend on this fragment's
        // activity, which finishes on the next lines.
        AccountSync.onLogin(GlobalConfig.getAppContext());

        getActivity().setResult(
                Activity.RESULT_OK);
        getActivity().finish();
    }

}
