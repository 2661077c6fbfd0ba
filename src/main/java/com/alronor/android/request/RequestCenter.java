/*
 * Fetches the current user's details from the server and merges them into the stored profile.
 * requestProfile posts the id of the user in the saved profile. On a response, the listener
 * replaces that profile's user with the returned data, saves it back through UserConfig, and then
 * broadcasts the profile on the default EventBus.
 */
package com.alronor.android.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.bean.UserBean;
import com.alronor.android.bean.UserProfileBean;
import com.alronor.android.config.UserConfig;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ContentModel;
import com.alronor.base.request.RequestBuilder;

import org.greenrobot.eventbus.EventBus;

/**
 * 请求中心类
 */
public class RequestCenter {
	/**
	 * 请求用户个人信息
	 */
	public static void requestProfile(){
		new RequestBuilder<ContentModel<UserBean>>()
				.method(Request.Method.POST)
				.url("https://api.app.example/huotui/user/get")
				.param("id",UserConfig.getUserProfile().user.id)
				.type(new TypeToken<ContentModel<UserBean>>(){}.getType())
				.listener(new Response.Listener<ContentModel<UserBean>>(){
					@Override
					public void onResponse(ContentModel<UserBean> response) {
						UserProfileBean profile = UserConfig.getUserProfile();
						// Only a success code with non-null data changes the profile; any other
						// response leaves the stored one as it was.
						if( response != null && response.getCode() == BaseModel.CODE_SUCCESS && response.getData() != null ){
							try{
								profile.user = response.getData();
								UserConfig.setUserProfile(profile);
							}catch (Exception e){}
						}
						// This runs even after a failed or empty response, so subscribers then
						// receive the unchanged stored profile.
						if(profile != null){
							EventBus.getDefault().post(profile);
						}
					}
				})
				.errorListener(new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				})
				.submit();
	}
}
