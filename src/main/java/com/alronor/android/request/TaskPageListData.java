/*
 * Loads pages of tasks for the shared paging base class, adding a fixed type value to each
 * request. request refuses to overlap loads, using the inherited isLoading flag. It posts the
 * page, the page size, the type and any extra parameters from the ParamBuilder. On a success code
 * it advances page, sets hasMore from whether content came back, and hands the items to the
 * listener. Failures report a code instead, and both outcomes clear isLoading.
 */
package com.alronor.android.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.alronor.android.bean.TaskBean;
import com.alronor.android.model.PageContentBean;
import com.alronor.base.model.BaseModel;
import com.alronor.base.model.ContentModel;
import com.alronor.base.model.ListModel;
import com.alronor.base.request.PageListData;
import com.alronor.base.request.RequestBuilder;

import java.util.Map;

/**
 * 任务列表分页数据
 */
public class TaskPageListData extends PageListData<TaskBean> {
	/**
	 * Sent as the type parameter on every page request; it stays 0 when the three-argument
	 * constructor is used.
	 */
	private int type = 0;

	/**
	 * @param pageUrl       分页请求URL
	 * @param paramBuilder  参数构建器
	 * @param dataListener  数据监听器
	 */
	public TaskPageListData(String pageUrl, ParamBuilder paramBuilder, PageListDataListener dataListener) {
		super(pageUrl, null, paramBuilder, dataListener);
	}

	public TaskPageListData(String pageUrl, int type, ParamBuilder paramBuilder, PageListDataListener dataListener){
		this(pageUrl, paramBuilder, dataListener);
		this.type = type;
	}

	@Override
	protected void request(final boolean isLoadMore) {
		// A second call while a request is in flight is rejected with CODE_LOADING rather than
		// queued.
		if (isLoading) {
			if (dataListener != null) {
				dataListener.onError(BaseModel.CODE_LOADING);
			}
			return;
		}
		isLoading = true;
		RequestBuilder<ContentModel<PageContentBean<TaskBean>>> builder = new RequestBuilder<ContentModel<PageContentBean<TaskBean>>>()
				.url(pageUrl)
				.method(Request.Method.POST)
				.type(new TypeToken<ContentModel<PageContentBean<TaskBean>>>() {
				}.getType())
				.param("page", String.valueOf(page))
				.param("size", String.valueOf(pageSize))
				.param("type", String.valueOf(type))
				.listener(new Response.Listener<ContentModel<PageContentBean<TaskBean>>>() {
					@Override
					public void onResponse(ContentModel<PageContentBean<TaskBean>> response) {
						if(response != null){
							if(response.getCode() == BaseModel.CODE_SUCCESS){
								// Advanced on every success code, even when the page came back
								// empty.
								page++;

								// A missing or empty content list marks the end, and hasMore stays
								// false until a later success returns items.
								if(response.getData() == null || response.getData().content == null || response.getData().content.size() == 0){
									hasMore = false;
								}else{
									hasMore = true;
								}
								if(dataListener != null){
									ListModel<TaskBean> listModel = new ListModel<TaskBean>();
									if(response.getData() != null){
										listModel.addList(response.getData().content);
									}
									dataListener.onDataReady(listModel,isLoadMore);
								}
							}else if(dataListener != null){
								dataListener.onError(response.getCode());
							}
						}else if(dataListener != null){
							dataListener.onError(BaseModel.CODE_RESPONSE_NULL);
						}
						isLoading = false;
					}
				})
				.errorListener(new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if (dataListener != null) {
							dataListener.onError(BaseModel.CODE_VOLLEY_ERROR);
						}
						isLoading = false;
					}
				});
		// The builder is told whether this is a load-more, and its entries are added after page,
		// size and type.
		if (paramBuilder != null) {
			Map<String,String> paramMap = paramBuilder.buildParams(isLoadMore);
			if(paramMap != null){
				for (Map.Entry<String,String> entry : paramMap.entrySet()) {
					builder.param(entry.getKey(),entry.getValue());
				}
			}
		}
		builder.submit();
	}
}
