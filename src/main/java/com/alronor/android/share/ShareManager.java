/*
 * Shares a web link to WeChat, Weibo, QQ or Qzone through their SDKs, from one lazily created
 * instance. Each SDK handle is built on first use by an ensure method and then reused. The WeChat
 * handle uses the app context and an app id from ShareHelper, while the Weibo handler is bound to
 * the Activity given on its first use. QQ and Qzone results are shown as toasts by one shared
 * listener; the WeChat and Weibo calls here only send the request.
 */
package com.alronor.android.share;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import com.alronor.android.R;
import com.alronor.android.media.ImageUtils;
import com.alronor.base.config.GlobalConfig;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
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
import java.util.List;

/**
 * 分享管理器
 */
public class ShareManager {
	private static ShareManager instance;
	/**
	 * Used by both QQ and Qzone shares: success shows a short toast, an error shows a long one,
	 * and cancelling shows nothing.
	 */
	private IUiListener uiListener = new IUiListener(){
		@Override
		public void onComplete(Object o) {
			Toast.makeText(GlobalConfig.getAppContext(),R.string.toast_share_success,Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onError(UiError uiError) {
			Toast.makeText(GlobalConfig.getAppContext(),R.string.toast_share_failed,Toast.LENGTH_LONG).show();
		}

		@Override
		public void onCancel() {

		}
	};
	private IWXAPI weixinApi;
	private Tencent tencentApi;
	private WbShareHandler shareHandler;

	private ShareManager(){
	}

	/**
	 * 获取单例实例
	 * @return 实例
	 */
	public static ShareManager getInstance(){
		// The lock is taken only while no instance exists, and the second check stops two threads
		// that both saw null from each creating one.
		if(instance == null){
			synchronized(ShareManager.class){
				if(instance == null){
					instance = new ShareManager();
				}
			}
		}
		return instance;
	}

	/**
	 * 判断是否支持微信分享
	 * @return 支持时返回true,否则返回false
	 */
	public boolean isWeixinShareSupported(){
		// Creates the WeChat handle first if needed, so this can be called before any share.
		ensureWeixinSDK();
		return weixinApi.isWXAppInstalled();
	}

	/**
	 * 判断是否支持QQ分享
	 * @return 支持时返回true,否则返回false
	 */
	public boolean isQQShareSupported(){
		// Scans every installed package for the QQ package name, returning false when the list is
		// null or holds no match.
		PackageManager packageManager=GlobalConfig.getAppContext().getPackageManager();
		List<PackageInfo> installedPackages=packageManager.getInstalledPackages(0);
		if(installedPackages!=null){
			for(int i=0;i<installedPackages.size();i++){
				if(installedPackages.get(i).packageName.equals("com.tencent.mobileqq")){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 分享信息到微信
	 * @param context     上下文
	 * @param title       标题
	 * @param description 描述
	 * @param actionUrl   跳转网址
	 * @param timelineSupport 是否分享到朋友圈
	 * @param bitmap      缩略图，为空时使用应用图标
	 */
	public void shareInfoToWeixin(Context context, String title, String description, String actionUrl,boolean timelineSupport,Bitmap bitmap){
		ensureWeixinSDK();

		WXWebpageObject webPage = new WXWebpageObject();
		webPage.webpageUrl = actionUrl;
		WXMediaMessage msg = new WXMediaMessage(webPage);
		msg.title = title;
		msg.description = description;
		// With no bitmap, the launcher icon is decoded and compressed with true as the second
		// argument; a given bitmap is compressed with false.
		if(bitmap == null){
			Bitmap thumb = BitmapFactory.decodeResource(context.getResources(),R.mipmap.ic_launcher);
			msg.thumbData = ImageUtils.compressBitmap(thumb, true);
		}else{
			msg.thumbData = ImageUtils.compressBitmap(bitmap, false);
		}

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The label is webpage followed by the current time in milliseconds, so two shares in the
		// same millisecond get the same label.
		req.transaction = "webpage" + System.currentTimeMillis();
		req.message = msg;
		// true sends to the WeChat Moments timeline, and false sends to a single chat.
		req.scene = timelineSupport ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		weixinApi.sendReq(req);
	}


	/**
	 * 分享信息到微博
	 * @param activity    Activity，用来回调分享给新浪微博
	 * @param title       标题
	 * @param description 描述
	 * @param actionUrl   跳转网址
	 */
	public void shareInfoToWeibo(Activity activity,String title,String description,String actionUrl){
		ensureWeiboSDK(activity);
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

		TextObject textObject = new TextObject();
		// The text body joins title and link with one space, so title a and link b give a b.
		textObject.text = title + " " + actionUrl;
		textObject.title = title;
		textObject.description = description;
		textObject.actionUrl = actionUrl;
		weiboMessage.mediaObject = textObject;

		// The handler was bound to the Activity from the first Weibo share, and later calls reuse
		// it even when another activity is passed.
		shareHandler.shareMessage(weiboMessage,false);
	}

	public void shareInfoToQQ(Activity activity,String title,String description,String actionUrl,String imageUrl,boolean isZone){
		ensureTencentSDK();
		// Both branches send req_type 1 with title, summary and target URL. Only the QQ branch
		// adds the app name and a single image URL string, while Qzone takes a list under the same
		// key.
		if(isZone){
			final Bundle params = new Bundle();
			params.putInt("req_type", 1);
			params.putString("title", title);
			params.putString("summary", description);
			params.putString("targetUrl", actionUrl);
			ArrayList<String> imageUrls = new ArrayList<String>();
			params.putStringArrayList("imageUrl", imageUrls);
			tencentApi.shareToQzone(activity, params, uiListener);
		}else{
			final Bundle params = new Bundle();
			params.putInt("req_type", 1);
			params.putString("title", title);
			params.putString("summary", description);
			params.putString("targetUrl", actionUrl);
			params.putString("appName", activity.getString(R.string.app_name));
			params.putString("imageUrl", imageUrl);
			tencentApi.shareToQQ(activity, params, uiListener);
		}
	}


	/**
	 * Creates and registers the WeChat handle once; later calls return at once.
	 */
	private void ensureWeixinSDK(){
		if(weixinApi == null){
			String appId = ShareHelper.getInstance().getWeixinAppId();
			weixinApi = WXAPIFactory.createWXAPI(GlobalConfig.getAppContext(), appId,true);
			weixinApi.registerApp(appId);
		}
	}

	private void ensureTencentSDK(){
		if(tencentApi == null){
			tencentApi = Tencent.createInstance("YOUR_QQ_APP_ID",GlobalConfig.getAppContext());
		}
	}

	private void ensureWeiboSDK(Activity activity){
		if(shareHandler == null){
			shareHandler = new WbShareHandler(activity);
			shareHandler.registerApp();
		}
	}
}
