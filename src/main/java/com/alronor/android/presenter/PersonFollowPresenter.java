/*
 * Binds one view of a person row per onBind: avatar, nickname or follow button. The button
 * reflects isFollow and gets a FollowClickListener that calls back into follow or cancelFollow.
 * Each of these sends a Volley POST through RequestBuilder with userId, userType and an optional
 * userKey. On a success code it flips isFollow on the same bean, updates this binder's text view
 * and posts FollowChangedEvent with the user id; any failure shows a toast.
 */
package com.alronor.android.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.ui.binding.ModelBinder;
import app.net.RequestBuilder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.R;
import com.alronor.android.bean.PersonBean;
import com.alronor.android.event.FollowChangedEvent;
import com.alronor.android.media.ImageLoader;
import com.alronor.android.model.TemplateType;
import com.alronor.android.prefs.AppPreferences;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.Model;

import org.greenrobot.eventbus.EventBus;

/**
 * 关注信息
 */
public class PersonFollowPresenter extends ModelBinder {
    @Override
    protected void onBind(Model model) {
        // The cast assumes every model bound here carries a PersonBean.
        final PersonBean person = (PersonBean) model.getContent();

        if (getView().getId() == R.id.avatar) {
            ImageLoader.loadPortrait(getContext(), person.userPortrait, getImageView());
        } else if (getView().getId() == R.id.name) {
            getTextView().setText(person.userNickname);
        } else if (getView().getId() == R.id.follow_button) {
            // Invite items hide the button and return before a listener is attached.
            if (model.getTemplateType() == TemplateType.INVITE_PERSON_ITEM.getValue()) {
                getView().setVisibility(View.GONE);
                return;
            }

            // 登录用户自己的条目不显示关注按钮
            if (!AppPreferences.isLoggedIn()||!TextUtils.equals(AppPreferences.getUserProfile().user.id,
                    String.valueOf(person.userId))) {
                // Ids are compared as strings, with person.userId converted by String.valueOf.
                getView().setVisibility(View.VISIBLE);
            } else {
                getView().setVisibility(View.GONE);
            }


            // The selected flag is the inverse of the follow state: followed is unselected, follow
            // is selected, and any value other than 1 shows follow.
            if (person.isFollow == 1) {
                getTextView().setText(R.string.followed);
                getTextView().setSelected(false);

            } else {
                getTextView().setText(R.string.follow);
                getTextView().setSelected(true);
            }

            // A new listener per bind captures the bean just bound, so a recycled view acts on its
            // current person.
            getView().setOnClickListener(new FollowClickListener(this, person));
        }
    }

    /**
     * userKey is added after the listeners but before execute, which is when the request is sent,
     * so the late addParam still takes effect.
     */
    void follow(final PersonBean person) {
        final String userId = String.valueOf(person.userId);
        RequestBuilder<BaseModel> request = new RequestBuilder<>();
        request.setMethod(Request.Method.POST);
        request.setUrl("https://api.example/app/api/author/follow");
        request.addParam("userId", userId);
        request.addParam("userType", String.valueOf(person.userType));
        request.setType(new TypeToken<BaseModel>() {
        }.getType());
        request.setListener(new Response.Listener<BaseModel>() {
            @Override
            public void onResponse(BaseModel response) {
                // The bean changes only when the response is non-null and its code is
                // CODE_SUCCESS; any other outcome leaves the button as it was.
                if (response != null && response.getCode() == BaseModel.CODE_SUCCESS) {
                    person.isFollow = 1;
                    getTextView().setText(R.string.followed);
                    getTextView().setSelected(false);
                    // Subscribers receive the followed user's id as a string.
                    EventBus.getDefault().post(new FollowChangedEvent(userId));
                } else {
                    // A non-success response shows the server's message; a null response falls
                    // back to the generic network error text.
                    Toast.makeText(getContext(), response != null ? response.getMessage() : getContext().getString(R.string.toast_network_error), Toast.LENGTH_LONG).show();
                }
            }
        });
        request.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A Volley transport error always shows the generic network error.
                Toast.makeText(getContext(), R.string.toast_network_error, Toast.LENGTH_LONG).show();
            }
        });
        if (!TextUtils.isEmpty(person.userUniqueKey)) {
            request.addParam("userKey", person.userUniqueKey);
        }
        request.execute();
    }

    /**
     * Mirrors follow on the cancel endpoint: success sets isFollow to 0 and restores the follow
     * label with selected true.
     */
    void cancelFollow(final PersonBean person) {
        final String userId = String.valueOf(person.userId);
        RequestBuilder<BaseModel> request = new RequestBuilder<>();
        request.setMethod(Request.Method.POST);
        request.setUrl("https://api.example/app/api/author/cancel/follow");
        request.addParam("userId", userId);
        request.addParam("userType", String.valueOf(person.userType));
        request.setType(new TypeToken<BaseModel>() {
        }.getType());
        request.setListener(new Response.Listener<BaseModel>() {
            @Override
            public void onResponse(BaseModel response) {
                if (response != null && response.getCode() == BaseModel.CODE_SUCCESS) {
                    person.isFollow = 0;
                    getTextView().setText(R.string.follow);
                    getTextView().setSelected(true);
                    EventBus.getDefault().post(new FollowChangedEvent(userId));
                } else {
                    Toast.makeText(getContext(), response != null ? response.getMessage() : getContext().getString(R.string.toast_network_error), Toast.LENGTH_LONG).show();
                }
            }
        });
        request.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(getContext(), R.string.toast_network_error, Toast.LENGTH_LONG).show();
            }
        });
        if (!TextUtils.isEmpty(person.userUniqueKey)) {
            request.addParam("userKey", person.userUniqueKey);
        }
        request.execute();
    }
}
