/*
 * Posts feedback built from a ContentInfo to the tail/v1/feedback endpoint through
 * sendSecureRequest, then wraps the decrypted reply in a BaseResponse. A null info or any request
 * failure returns null.
 */
package com.valrebex.supertools.net;

import android.content.Context;

import com.valrebex.supertools.AppConfig;
import com.valrebex.supertools.deviceinfo.ContentInfo;
import com.valrebex.supertools.response.BaseResponse;

import org.json.JSONObject;

public class FeedbackApi extends ApiClient {
	/**
	 * 提交反馈
	 * 
	 * @param info 反馈信息
	 *
	 * @return 返回响应包装类，失败时返回null
	 */
	public BaseResponse requestFeedback(Context context, ContentInfo info) {
		BaseResponse response = null;
		if (info != null) {
			String url = AppConfig.baseUrl + "tail/v1/feedback";
			JSONObject json = info.toJson();
			String content = sendSecureRequest(context, toJsonString(context, json), url);
			if (content != null) {
				response = new BaseResponse(content);
			}
		}
		return response;
	}
}
