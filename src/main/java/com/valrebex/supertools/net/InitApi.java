/*
 * Posts the app info JSON to the tail/v1/init endpoint through the encrypted request path, then
 * wraps the decrypted reply in a VersionResponse. A null appInfo or any request failure gives
 * null, which MainUpdateCheckThread treats as no update.
 */
package com.valrebex.supertools.net;

import android.content.Context;

import com.valrebex.supertools.AppConfig;
import com.valrebex.supertools.deviceinfo.AppInfo;
import com.valrebex.supertools.response.VersionResponse;

import org.json.JSONObject;

public class InitApi extends ApiClient {
	/**
	 * 客户端初始化方法
	 * 
	 * @param appInfo 设备信息
	 *
	 * @return 返回`VersionResponse`包装类，失败时返回null
	 */
	public VersionResponse requestInit(Context context, AppInfo appInfo) {
		VersionResponse response = null;
		if (appInfo != null) {
			String url = AppConfig.baseUrl + "tail/v1/init";
			JSONObject json = appInfo.toJson();
			String content = sendSecureRequest(context, toJsonString(context, json), url);
			if (content != null) {
				response = new VersionResponse(content);
			}
		}
		return response;
	}
}
