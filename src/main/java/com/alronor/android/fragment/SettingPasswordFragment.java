package com.alronor.android.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alronor.android.R;
import com.alronor.android.navigation.FragmentNavigator;
import com.alronor.base.fragment.BaseFragment2;

public class SettingPasswordFragment extends BaseFragment2 {

    @BindView
    EditText oldPassword;

    @BindView
    EditText newPassword;

    @BindView
    EditText repeatPassword;

    @BindView
    TextView saveButton;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify_password;
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (oldPassword.getText().length() >= 6 &&
                    newPassword.getText().length() >= 6 &&
                    repeatPassword.getText().length() >= 6 &&
                    TextUtils.equals(newPassword.getText().toString(),
                                     repeatPassword.getText().toString())) {
                saveButton.setEnabled(true);
            } else {
                saveButton.setEnabled(false);
            }
        }
    };

    @OnClick
    void clickSave() {
    }

    @OnClick
    void clickForget() {
        FragmentNavigator.navigate(f(), "");
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.a(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

        oldPassword.addTextChangedListener(textWatcher);
        newPassword.addTextChangedListener(textWatcher);
        repeatPassword.addTextChangedListener(textWatcher);
    }
}
