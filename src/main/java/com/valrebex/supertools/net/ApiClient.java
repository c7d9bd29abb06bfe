/*
 * Sends JSON requests in encrypted, signed form. The payload is encrypted with CryptoHelper, the
 * URL gets a signature, a random key, the version and the channel as query parameters, and the
 * body is posted as form field n. A 200 reply is read whole and decrypted. Every failure, from no
 * network to a thrown exception, yields null, so InitApi and FeedbackApi only test for null.
 */
package com.valrebex.supertools.net;

import android.content.Context;
import android.text.TextUtils;

import com.valrebex.supertools.AppConfig;
import com.valrebex.supertools.util.AppHelper;
import com.valrebex.supertools.util.CryptoHelper;
import com.valrebex.supertools.util.HttpHelper;
import com.valrebex.supertools.util.Md5Helper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import org.json.JSONObject;

public class ApiClient {
	/**
	 * 发送安全请求
	 * 
	 * @param data 请求参数
	 * @param url 安全请求地址
	 * @return 解密后的响应内容，失败时返回null
	 */
	public String sendSecureRequest(Context context, String data, String url) {
		// Null or empty data, or no available network, returns null before any encryption or
		// connection.
		if (data == null || TextUtils.isEmpty(data)
				|| !HttpHelper.isNetworkAvailable(context)) {
			return null;
		}

		HttpURLConnection conn = null;
		try {
			String encryptParams = encrypt(data, true);
			// encrypt returns an empty string when the cipher fails, and that stops the request
			// here.
			if (TextUtils.isEmpty(encryptParams)) {
				return null;
			}

			// The signature is computed over the same line-feed-free ciphertext that goes into the
			// body.
			url = buildSignedUrl(encryptParams, url, context);

			// URL encoding keeps characters of the ciphertext that form syntax reserves from being
			// misread.
			String params = "n" + "="
					+ URLEncoder.encode(encryptParams, "UTF-8");

			// 构建POST请求
			conn = HttpHelper.openConnection(context, url, "POST");
			OutputStreamWriter writer = new OutputStreamWriter(
					conn.getOutputStream(), "utf-8");
			writer.write(params.replaceAll("\n", ""));
			writer.flush();
			writer.close();

			// Any status other than 200 returns null without reading the body.
			if (conn.getResponseCode() == 200) {
				// 获得响应信息
				InputStream inputStream = conn.getInputStream();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(inputStream));
				StringBuilder builder = new StringBuilder();

				String line;
				// readLine drops line terminators, so the lines of the reply are joined with
				// nothing between them before decryption.
				while ((line = reader.readLine()) != null) {
					builder.append(line);
				}

				String content = builder.toString();
				content = CryptoHelper.getInstance().decrypt(content);
				return content;
			}

			return null;
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The connection is released on every path, including the returns inside the try
			// block.
			if (conn != null) {
				conn.disconnect();
				conn = null;
			}
		}

		return null;
	}

	/**
	 * A null JSONObject yields null, which sendSecureRequest then rejects as empty data.
	 */
	public String toJsonString(Context context, JSONObject json) {
		String content = null;
		if (json != null) {
			try {
				content = json.toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return content;
	}
	
	/**
	 * Each call draws a new random UUID as key. The MD5 signature covers params, that key and
	 * AppConfig.appKey concatenated in that order, after line feeds are removed. The result has
	 * the form baseUrl?sign=<md5>&key=<uuid>&ver=<version>&ab=<channel>.
	 */
	public String buildSignedUrl(String params, String baseUrl, Context context) {
		String signedUrl;
		String key = UUID.randomUUID().toString();
		String sign = Md5Helper.md5((params + key + AppConfig.appKey).replaceAll("\n", ""));

		signedUrl = baseUrl + "?" + "sign" + "=" + sign
				+ "&" + "key" + "=" + key + "&"
				+ "ver" + "=" + AppHelper.getVersion(context) + "&"
				+ "ab" + "=" + AppHelper.getChannel(context);
		return signedUrl;
	}
	
	/**
	 * With needCompact true, line feeds are removed from the ciphertext. Cipher exceptions are
	 * printed and yield an empty string, never null.
	 */
	public String encrypt(String data, boolean needCompact) {
		try {
			String preprocessed = CryptoHelper.getInstance().encrypt(data);
			if (needCompact) {
				// remove line feeds from the encrypted text
				preprocessed = preprocessed.replaceAll("\n", "");
			}

			return preprocessed;
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		}
		return "";
	}
}
