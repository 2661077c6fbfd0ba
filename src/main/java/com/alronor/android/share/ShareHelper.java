/*
 * Sends shares to WeChat, Weibo and QQ through their SDKs and turns each outcome into a toast. One
 * lazily created instance holds the SDK clients and the shareType of the last share started.
 * onActivityResult reads that type to pass a returned result to the QQ or Weibo SDK, which then
 * calls back into this object's listener methods. A successful share with shared content type 3
 * also sends an article request and posts an event. The WeChat app id starts from a default and
 * can be replaced by a key fetched from the server.
 */
package com.alronor.android.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import app.context.AppContextHolder;
import app.net.RequestBuilder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.R;
import com.alronor.android.api.ApiService;
import com.alronor.android.event.StringEvent;
import com.alronor.android.media.ImageUtils;
import com.alronor.android.prefs.SessionCache;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ContentModel;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 负责调用微信、QQ、微博相关API
 */
public class ShareHelper implements IUiListener, WbShareCallback {

    private static ShareHelper instance;

    private IWXAPI wxApi;

    private String wxAppId = "YOUR_WECHAT_APP_ID";

    private WbShareHandler weiboHandler;

    private Tencent tencent;

    private int shareType; // 1=微信好友 2=微信朋友圈 3=微博 4=QQ

    private ShareHelper() {

    }

    private void initTencent() {
        // The client is created once and reused for every later QQ share.
        if (tencent == null) {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", AppContextHolder.getAppContext());
        }
    }

    private void initWxApi() {
        // The API is registered with whatever wxAppId holds at the first call, and a key fetched
        // later does not reach this existing instance.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(AppContextHolder.getAppContext(), wxAppId, true);
            wxApi.registerApp(wxAppId);
        }
    }

    /**
     * The second check inside the lock stops a thread that waited on the lock from creating
     * another object.
     */
    public static ShareHelper getInstance() {
        if (instance == null) {
            synchronized (ShareHelper.class) {
                if (instance == null) {
                    instance = new ShareHelper();
                }
            }
        }
        return instance;
    }


    /**
     * These public methods report an outcome through the same toasts as the SDK callbacks.
     */
    public void notifySuccess() {
        showSuccessToast();
    }

    public void notifyFailure() {
        showFailToast();
    }

    public void notifyCancel() {
        onCancelled();
    }

    @Override
    public void onCancel() {
        onCancelled();
    }

    @Override
    public void onComplete(Object response) {
        showSuccessToast();
    }

    @Override
    public void onError(UiError error) {
        showFailToast();
    }

    @Override
    public void onWbShareCancel() {
        onCancelled();
    }

    @Override
    public void onWbShareFail() {
        showFailToast();
    }

    @Override
    public void onWbShareSuccess() {
        showSuccessToast();
    }

    /**
     * This is empty, so cancelling a share on any platform gives no feedback.
     */
    private void onCancelled() {

    }

    private void showFailToast() {
        Toast.makeText(AppContextHolder.getAppContext(), R.string.toast_share_failed, Toast.LENGTH_LONG).show();
    }

    private void showSuccessToast() {
        Toast.makeText(AppContextHolder.getAppContext(), R.string.toast_share_success, Toast.LENGTH_SHORT).show();

        // Only a shared content type of exactly 3 triggers the extra request and the event. Any
        // other type just shows the toast.
        int shareContentType = SessionCache.getShareContentType();
        if (shareContentType == 3) {
            // The article id read from SessionCache is sent with the request and is also carried
            // by the event.
            ApiService.collectArticle(SessionCache.getSharedArticleId(), 4);

            StringEvent updateTodoCountEvent = new StringEvent(SessionCache.getSharedArticleId());
            EventBus.getDefault().post(updateTodoCountEvent);
        }
    }

    /**
     * Each Weibo share creates and registers a new handler bound to the activity passed in.
     */
    private void initWeibo(Activity activity) {
        weiboHandler = new WbShareHandler(activity);
        weiboHandler.registerApp();
    }

    public void shareWebpageToWeChat(Context context, String title, String description, String actionUrl,
                                     boolean toTimeLine, Bitmap coverBitmap) {

        initWxApi();

        // 标识分享类型
        shareType = toTimeLine ? 2 : 1;

        // 初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = actionUrl;

        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;

        // With no cover, the launcher icon is decoded and compressed through the two-argument
        // compressBitmap overload, while a given cover uses the one-argument form. Either result
        // becomes the thumbnail.
        if (coverBitmap == null) {
            coverBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_round_no_space);
            msg.thumbData = ImageUtils.compressBitmap(coverBitmap, true);
        } else {
            msg.thumbData = ImageUtils.compressBitmap(coverBitmap);
        }


        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis(); // transaction字段用于唯一标识一个请求
        req.message = msg;
        // The same flag sets shareType: true gives the timeline and type 2, and false gives a chat
        // session and type 1.
        req.scene = toTimeLine ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        // 调用api接口发送数据到微信
        wxApi.sendReq(req);
    }

    public void shareTextToWeibo(Activity activity, String title, String description, String actionUrl) {
        initWeibo(activity);

        // shareType is set after initWeibo, so whenever onActivityResult sees 3, weiboHandler
        // already exists.
        shareType = 3;

        WeiboMultiMessage message = new WeiboMultiMessage();
        TextObject msg = new TextObject();
        // 拼接分享地址
        msg.text = title + " " + actionUrl;
        msg.title = title;
        msg.description = description;
        msg.actionUrl = actionUrl;
        message.mediaObject = msg;

        // 调用api接口发送数据到微博
        weiboHandler.shareMessage(message, false);
    }

    public void shareToQq(Activity activity, String title, String description, String actionUrl,
                          String coverImageUrl, boolean toQzone) {

        initTencent();

        shareType = 4;

        // A Qzone share gets an empty image list and no app name, while a QQ chat share carries
        // the cover image URL and the app name. Both pass this object as the listener, so results
        // arrive in onComplete, onError or onCancel.
        if (toQzone) {
            Bundle params = new Bundle();
            params.putInt("req_type", 1);
            params.putString("title", title);
            params.putString("summary", description);
            params.putString("targetUrl", actionUrl);
            params.putStringArrayList("imageUrl", new ArrayList<String>());
            tencent.shareToQzone(activity, params, this);
        } else {
            Bundle params = new Bundle();
            params.putInt("req_type", 1);
            params.putString("title", title);
            params.putString("summary", description);
            params.putString("targetUrl", actionUrl);
            params.putString("appName", activity.getString(R.string.app_name));
            params.putString("imageUrl", coverImageUrl);
            tencent.shareToQQ(activity, params, this);
        }
    }

    /**
     * Only QQ (4) and Weibo (3) results are passed on, and nothing happens for WeChat types 1 and
     * 2 or for 0. Resetting to 0 keeps a later, unrelated activity result from being routed to the
     * same SDK again.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (shareType == 4) {
            Tencent.onActivityResultData(requestCode, resultCode, data, ShareHelper.getInstance());
            shareType = 0;
        } else if (shareType == 3) {
            weiboHandler.doResultIntent(data, this);
            shareType = 0;
        }
    }

    /**
     * 微信分享的 app id：应用启动时拉取的 key，拉取到之前为默认值
     */
    public String getWeixinAppId() {
        return wxAppId;
    }

    /**
     * 拉取微信分享key
     */
    public void fetchWeixinKey() {
        // The response must carry the success code and a non-empty string before wxAppId is
        // replaced, so an empty key keeps the current value.
        RequestBuilder<ContentModel<String>> request = new RequestBuilder<>();
        request.setMethod(Request.Method.POST);
        request.setUrl("https://api.demoapp.example/app/config/weixin/key/android");
        request.setType(new TypeToken<ContentModel<String>>() {
        }.getType());
        request.setListener(new Response.Listener<ContentModel<String>>() {
            @Override
            public void onResponse(ContentModel<String> model) {
                if (model.getCode() != BaseModel.CODE_SUCCESS) {
                    return;
                }

                if (model.getData() == null) {
                    return;
                }

                String key = model.getData();
                if (TextUtils.isEmpty(key)) {
                    return;
                }

                ShareHelper.this.wxAppId = key;
            }
        });
        // Network errors are ignored, and wxAppId stays as it was.
        request.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        request.execute();
    }

}
