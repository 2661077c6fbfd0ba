/*
 * Sends one-shot POST requests to the backend for comment and reply votes, article actions,
 * reading reports, device data, notice checks, user data, read rewards, coin info, option choices
 * and ad effects. Every method follows the same steps: build a RequestBuilder, set the method, URL
 * and form params, give it a Gson TypeToken for the reply model, attach a success listener and an
 * error listener, then call execute. Many methods return early unless AppPreferences reports a
 * login, so guests send nothing to those endpoints. The methods are void and replies arrive in the
 * listeners, so any useful result is passed on through AppPreferences, SessionCache or the default
 * EventBus.
 */
package com.alronor.android.api;

import android.text.TextUtils;

import app.context.AppContextHolder;
import app.net.RequestBuilder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.ads.AdSdkInitializer;
import com.alronor.android.bean.NotifyExistBean;
import com.alronor.android.bean.TaskReadAwardBean;
import com.alronor.android.bean.UserBean;
import com.alronor.android.bean.UserProfileBean;
import com.alronor.android.bean.WalletCoinBean;
import com.alronor.android.event.MessageDotChangeEvent;
import com.alronor.android.prefs.AppPreferences;
import com.alronor.android.prefs.SessionCache;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ContentModel;

import lib.device.info.core.DeviceInfo;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Holds only static methods and no fields. Each call builds its own request object, so calls share
 * no state and can be made in any order or repeated.
 */
public class ApiService {
    /**
     * 点赞评论
     * @param id
     */
    public static void likeComment(String id) {
        // Sends the comment id in the commentId form field. Success and failure both end without
        // changing any local state, so the caller gets no sign of the outcome.
        RequestBuilder<BaseModel> request = new RequestBuilder<>();
        request.setMethod(Request.Method.POST);
        request.setUrl("https://api.app.example/huotui/comment/like");
        request.addParam("commentId", id);
        // The anonymous TypeToken subclass keeps the generic type at runtime, so the reply body
        // can be parsed as BaseModel. Every method in this class builds one the same way, matched
        // to its listener's type.
        Type type = new TypeToken<BaseModel>() {
        }.getType();
        request.setType(type);
        request.setListener(new Response.Listener<BaseModel>() {
            @Override
            public void onResponse(BaseModel response) {
                response.getCode();
            }
        });
        request.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        request.execute();
    }

    /**
     * 踩评论
     * @param id
     */
    public static void dislikeComment(String id) {
        // Has the same shape as likeComment and differs only in the endpoint path, so both take
        // the same kind of id in commentId.
        RequestBuilder<BaseModel> request = new RequestBuilder<>();
        request.setMethod(Request.Method.POST);
        request.setUrl("https://api.app.example/huotui/comment/dislike");
        request.addParam("commentId", id);
        Type type = new TypeToken<BaseModel>() {
        }.getType();
        request.setType(type);
        request.setListener(new Response.Listener<BaseModel>() {
            @Override
            public void onResponse(BaseModel response) {
                response.getCode();
            }
        });
        request.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        request.execute();
    }

    /**
     * 点赞回复
     * @param id
     */
    public static void likeReply(String id) {
        // Replies are keyed by the replyId field rather than commentId. Otherwise this is the same
        // request as likeComment.
        RequestBuilder<BaseModel> request = new RequestBuilder<>();
        request.setMethod(Request.Method.POST);
        request.setUrl("https://api.app.example/huotui/reply/like");
        request.addParam("replyId", id);
        Type type = new TypeToken<BaseModel>() {
        }.getType();
        request.setType(type);
        request.setListener(new Response.Listener<BaseModel>() {
            @Override
            public void onResponse(BaseModel response) {
                response.getCode();
            }
        });
        request.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        request.execute();
    }

    /**
     * 踩回复
     * @param replyId
     */
    public static void dislikeReply(String replyId) {
        // Has the same shape as likeReply against the reply dislike endpoint, again sent in
        // replyId.
        RequestBuilder<BaseModel> request = new RequestBuilder<>();
        request.setMethod(Request.Method.POST);
        request.setUrl("https://api.app.example/huotui/reply/dislike");
        request.addParam("replyId", replyId);
        Type type = new TypeToken<BaseModel>() {
        }.getType();
        request.setType(type);
        request.setListener(new Response.Listener<BaseModel>() {
            @Override
            public void onResponse(BaseModel response) {
                response.getCode();
            }
        });
        request.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        request.execute();
    }

    /**
     * 报告阅读任务
     * @param articleId 文章Id
     * @param source    来源
     * @param reqId     请求id
     */
    public static void reportReadTask(String articleId, String source, String reqId) {
        // Guests are turned away before any request is built, so read reports are only ever sent
        // for logged-in users.
        if (!AppPreferences.isLoggedIn()) {
            return;
        }
        RequestBuilder<BaseModel> requestBuilder = new RequestBuilder<>();
        requestBuilder.setMethod(Request.Method.POST);
        requestBuilder.addParam("articleId", articleId);
        requestBuilder.setUrl("https://api.app.example/huotui/api/task/read/report");
        Type type = new TypeToken<BaseModel>() {
        }.getType();
        requestBuilder.setType(type);
        requestBuilder.setListener(new Response.Listener<BaseModel>() {
            @Override
            public void onResponse(BaseModel response) {
            }
        });
        requestBuilder.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
        // source and reqId are optional. TextUtils.isEmpty treats null and the empty string alike,
        // so either one leaves the field out of the form instead of sending it blank.
        if (!TextUtils.isEmpty(source)) {
            requestBuilder.addParam("source", source);
        }
        if (!TextUtils.isEmpty(reqId)) {
            requestBuilder.addParam("reqId", reqId);
        }
        // The optional fields are added before execute, which is the point at which the built
        // request is sent, so they go out with it.
        requestBuilder.execute();
    }

    /**
     * 发送阅读时间
     * @param articleId         文章Id
     * @param articleCostTime   阅读文章花费时间
     * @param commentCostTime   阅读评论花费时间
     * @param source            来源
     * @param reqId             请求id
     * @param from              进入方式
     * @param viewQuestion      是否查看问题页面
     */
    public static void reportReadTime(final String articleId,
                                      long articleCostTime,
                                      long commentCostTime,
                                      String source,
                                      String reqId,
                                      int from,
                                      int viewQuestion) {
        // Nothing is sent for guests, so reading time measured while logged out is dropped here.
        if (!AppPreferences.isLoggedIn()) {
            return;
        }
        RequestBuilder<BaseModel> requestBuilder = new RequestBuilder<>();
        requestBuilder.setMethod(Request.Method.POST);
        requestBuilder.setUrl("https://api.app.example/huotui/app/collect/read");
        requestBuilder.addParam("articleId", articleId);
        // Durations are sent as decimal strings, so an articleCostTime of 12000 goes out as
        // "12000". Whatever unit the caller measured in is passed through unchanged.
        requestBuilder.addParam("articleCostTime", String.valueOf(articleCostTime));
        requestBuilder.addParam("commentCostTime", String.valueOf(commentCostTime));
        // from and viewQuestion are ints turned into strings the same way, for example
        // viewQuestion 1 becomes "1".
        requestBuilder.addParam("from", String.valueOf(from));
        requestBuilder.addParam("viewQuestion", String.valueOf(viewQuestion));
        Type type = new TypeToken<BaseModel>() {
        }.getType();
        requestBuilder.setType(type);
        requestBuilder.setListener(new Response.Listener<BaseModel>() {
            @Override
            public void onResponse(BaseModel response) {
                if (response != null) {
                    response.getCode();
                }
            }
        });
        requestBuilder.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
        // Same optional-field rule as in reportReadTask: a null or empty source or reqId is left
        // out of the form.
        if (!TextUtils.isEmpty(source)) {
            requestBuilder.addParam("source", source);
        }
        if (!TextUtils.isEmpty(reqId)) {
            requestBuilder.addParam("reqId", reqId);
        }
        requestBuilder.execute();
    }

    /**
     * 上报文章行为
     * @param id
     * @param type 行为类型
     */
    public static void collectArticle(String id, int type) {
        // type is passed straight through as a string. This makes it the general form of
        // likeArticle and dislikeArticle, which post to the same action endpoint with the type
        // fixed.
        if (!AppPreferences.isLoggedIn()) {
            return;
        }
        RequestBuilder<BaseModel> requestBuilder = new RequestBuilder<>();
        requestBuilder.setMethod(Request.Method.POST);
        requestBuilder.setUrl("https://api.app.example/huotui/app/collect/content/action");
        requestBuilder.addParam("articleId", id);
        requestBuilder.addParam("type", String.valueOf(type));
        Type retType = new TypeToken<BaseModel>() {
        }.getType();
        requestBuilder.setType(retType);
        requestBuilder.setListener(new Response.Listener<BaseModel>() {
            @Override
            public void onResponse(BaseModel response) {
                if (response != null) {
                    response.getCode();
                }
            }
        });
        requestBuilder.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        requestBuilder.execute();
    }

    /**
     * 上报文章行为（type 为 2）
     * @param id
     */
    public static void likeArticle(String id) {
        // Unlike collectArticle, this has no login check, so it is sent for guests too. It fixes
        // type to 2 on the same action endpoint.
        RequestBuilder<BaseModel> requestBuilder = new RequestBuilder<>();
        requestBuilder.setMethod(Request.Method.POST);
        requestBuilder.setUrl("https://api.app.example/huotui/app/collect/content/action");
        requestBuilder.addParam("articleId", id);
        requestBuilder.addParam("type", String.valueOf(2));
        Type retType = new TypeToken<BaseModel>() {
        }.getType();
        requestBuilder.setType(retType);
        requestBuilder.setListener(new Response.Listener<BaseModel>() {
            @Override
            public void onResponse(BaseModel response) {
                response.getCode();
            }
        });
        requestBuilder.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        requestBuilder.execute();
    }

    /**
     * 上报文章行为（type 为 3）
     * @param id
     */
    public static void dislikeArticle(String id) {
        // Same as likeArticle but with type fixed to 3, and likewise sent without a login check.
        RequestBuilder<BaseModel> requestBuilder = new RequestBuilder<>();
        requestBuilder.setMethod(Request.Method.POST);
        requestBuilder.setUrl("https://api.app.example/huotui/app/collect/content/action");
        requestBuilder.addParam("articleId", id);
        requestBuilder.addParam("type", String.valueOf(3));
        Type retType = new TypeToken<BaseModel>() {
        }.getType();
        requestBuilder.setType(retType);
        requestBuilder.setListener(new Response.Listener<BaseModel>() {
            @Override
            public void onResponse(BaseModel response) {
                response.getCode();
            }
        });
        requestBuilder.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        requestBuilder.execute();
    }

    /**
     * 检查是否有新的通知
     */
    public static void checkNewNotice() {
        // Only logged-in users are checked for new notices. For guests the stored count and the
        // message dot are left as they are.
        if (!AppPreferences.isLoggedIn()) {
            return;
        }
        RequestBuilder<ContentModel<NotifyExistBean>> requestBuilder = new RequestBuilder<>();
        requestBuilder.setMethod(Request.Method.POST);
        requestBuilder.setUrl("https://api.app.example/huotui/api/notice/exist/check");
        // The stored last notice id is converted with String.valueOf and sent as noticeId.
        requestBuilder.addParam("noticeId", String.valueOf(AppPreferences.getLastMessageNotifyId()));
        Type retType = new TypeToken<ContentModel<NotifyExistBean>>() {
        }.getType();
        requestBuilder.setType(retType);
        requestBuilder.setListener(new Response.Listener<ContentModel<NotifyExistBean>>() {
            @Override
            public void onResponse(ContentModel<NotifyExistBean> response) {
                if (response != null) {
                    // Only a success code with a data body changes state. existNew is stored as a
                    // count of 1 or 0, then a MessageDotChangeEvent is posted so subscribers know
                    // the count may have changed. A failed or empty reply posts nothing.
                    if (response.getCode() == BaseModel.CODE_SUCCESS && response.getData() != null) {
                        AppPreferences.setMessageNotifyCount(response.getData().existNew ? 1 : 0);
                        // 发送消息
                        EventBus.getDefault().post(new MessageDotChangeEvent());
                    }
                }
            }
        });
        requestBuilder.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        requestBuilder.execute();
    }

    /**
     * 发送设备信息
     */
    public static void saveDeviceInfo() {
        // Runs for guests as well as logged-in users. The login state only picks which of the two
        // device-save endpoints receives the same data.
        List<String> ids = DeviceInfo.getDeviceIds(AppContextHolder.getAppContext());
        RequestBuilder<BaseModel> requestBuilder = new RequestBuilder<>();
        requestBuilder.setMethod(Request.Method.POST);
        String url;
        if (AppPreferences.isLoggedIn()) {
            url = "https://api.app.example/huotui/app/collect/device/save";
        } else {
            url = "https://api.app.example/huotui/anon/collect/device/save";
        }
        requestBuilder.setUrl(url);
        // The Android id is sent under the imei key. The full list of device ids is serialised by
        // Gson into a JSON array string under oai, for example two ids become ["x","y"].
        requestBuilder.addParam("imei", DeviceInfo.getAndroidId(AppContextHolder.getAppContext()));
        requestBuilder.addParam("oai", new Gson().toJson(ids));
        Type retType = new TypeToken<BaseModel>() {
        }.getType();
        requestBuilder.setType(retType);
        requestBuilder.setListener(new Response.Listener<BaseModel>() {
            @Override
            public void onResponse(BaseModel response) {
                if (response != null) {
                    response.getCode();
                }
            }
        });
        requestBuilder.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        requestBuilder.execute();
    }

    /**
     * 请求用户信息
     */
    public static void fetchUserInfo() {
        // The whole build sits in a try block because reading the stored profile's user id is a
        // chained call. If the profile or its user is null, the read throws, the catch prints it,
        // and no request goes out.
        try {
            RequestBuilder<ContentModel<UserBean>> requestBuilder = new RequestBuilder<>();
            requestBuilder.setMethod(Request.Method.POST);
            requestBuilder.setUrl("https://api.app.example/huotui/user/get");
            requestBuilder.addParam("id", AppPreferences.getUserProfile().user.id);
            Type retType = new TypeToken<ContentModel<UserBean>>() {
            }.getType();
            requestBuilder.setType(retType);
            requestBuilder.setListener(new Response.Listener<ContentModel<UserBean>>() {
                @Override
                public void onResponse(ContentModel<UserBean> response) {
                    // The profile is read again when the reply arrives rather than captured
                    // earlier, so it reflects whatever was saved in the meantime.
                    UserProfileBean userProfile = AppPreferences.getUserProfile();
                    if (response != null) {
                        if (response.getCode() == BaseModel.CODE_SUCCESS && response.getData() != null) {
                            // The fresh UserBean replaces only the user part of the stored
                            // profile, which is then saved, and the ad SDK is initialised. Any
                            // exception in these steps is swallowed, so the event below still
                            // fires.
                            try {
                                userProfile.user = response.getData();
                                AppPreferences.saveUserProfile(userProfile);
                                AdSdkInitializer.init(AppContextHolder.getAppContext());
                            } catch (Exception ignore) {
                            }
                        }
                    }
                    // The profile is posted on the bus whether or not the reply was a success. On
                    // a failed code or an empty body, subscribers still receive the stored copy.
                    if (userProfile != null) {
                        // 发送消息
                        EventBus.getDefault().post(userProfile);
                    }
                }
            });
            requestBuilder.setErrorListener(new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
            requestBuilder.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求阅读奖励
     */
    public static void fetchReadTaskAward() {
        // Uses the anonymous endpoint and has no login check, so the award data is fetched for
        // guests too. Only a successful reply with a non-null body is written to SessionCache.
        RequestBuilder<ContentModel<TaskReadAwardBean>> requestBuilder = new RequestBuilder<>();
        requestBuilder.setMethod(Request.Method.POST);
        requestBuilder.setUrl("https://api.app.example/huotui/anon/task/read/award");
        Type retType = new TypeToken<ContentModel<TaskReadAwardBean>>() {
        }.getType();
        requestBuilder.setType(retType);
        requestBuilder.setListener(new Response.Listener<ContentModel<TaskReadAwardBean>>() {
            @Override
            public void onResponse(ContentModel<TaskReadAwardBean> response) {
                if (response != null) {
                    if (response.getCode() == BaseModel.CODE_SUCCESS && response.getData() != null) {
                        // 保存业务数据
                        SessionCache.setTaskReadAward(response.getData());
                    }
                }
            }
        });
        requestBuilder.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
        requestBuilder.execute();
    }


    /**
     * 请求金币信息
     */
    public static void fetchCoinInfo() {
        // The WalletCoinBean itself is posted as the event, so subscribers receive it by that
        // type. Failed codes, empty bodies and network errors post nothing.
        try {
            RequestBuilder<ContentModel<WalletCoinBean>> requestBuilder = new RequestBuilder<>();
            requestBuilder.setMethod(Request.Method.POST);
            String url = "https://api.app.example/huotui/wallet/coin/info";
            requestBuilder.setUrl(url);

            Type retType = new TypeToken<ContentModel<WalletCoinBean>>() {

            }.getType();
            requestBuilder.setType(retType);
            requestBuilder.setListener(new Response.Listener<ContentModel<WalletCoinBean>>() {
                @Override
                public void onResponse(ContentModel<WalletCoinBean> response) {
                    if (response != null) {
                        if (response.getCode() == BaseModel.CODE_SUCCESS && response.getData() != null) {
                            // 发送消息
                            EventBus.getDefault().post(response.getData());
                        }
                    }

                }
            });
            requestBuilder.setErrorListener(new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
            requestBuilder.execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存选项
     * @param optionId
     */
    public static void saveSelectOption(String optionId) {
        // Sends the optionId with no login check. Like the vote calls, the reply is parsed but
        // leaves no local state.
        RequestBuilder<BaseModel> request = new RequestBuilder<>();
        request.setMethod(Request.Method.POST);
        request.setUrl("https://api.app.example/huotui/api/select/option/save");
        request.addParam("optionId", optionId);
        Type type = new TypeToken<BaseModel>() {
        }.getType();
        request.setType(type);
        request.setListener(new Response.Listener<BaseModel>() {
            @Override
            public void onResponse(BaseModel response) {
                response.getCode();
            }
        });
        request.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        request.execute();
    }

    /**
     * 保存广告数据
     * @param source  广告来源
     * @param isClick 是否点击
     * @param title   广告标题
     */
    public static void saveAdEffect(int source, int isClick, String title) {
        // Ad effects are recorded only for logged-in users and are dropped silently otherwise.
        if (!AppPreferences.isLoggedIn()) {
            return;
        }
        RequestBuilder<BaseModel> request = new RequestBuilder<>();
        request.setMethod(Request.Method.POST);
        request.setUrl("https://api.app.example/huotui/api/ads/effect/save");
        // source and isClick are ints sent as strings, so isClick 1 becomes "1". A null or empty
        // title is sent as an empty string, so the title field is always present in the form.
        request.addParam("source", String.valueOf(source));
        request.addParam("isClick", String.valueOf(isClick));
        request.addParam("title", TextUtils.isEmpty(title) ? "" : title);
        Type type = new TypeToken<BaseModel>() {
        }.getType();
        request.setType(type);
        request.setListener(new Response.Listener<BaseModel>() {
            @Override
            public void onResponse(BaseModel response) {
                if (response != null) {
                    response.getCode();
                }
            }
        });
        request.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        request.execute();
    }
}
