/*
 * Reads facts about the installed app from the package manager, compares dotted version strings
 * and reports a few device values. Lookups of the app's own package fall back to "" or 0 instead
 * of throwing.
 */
package com.valrebex.supertools.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.math.BigInteger;

public class AppHelper {

	public static String getVersionName(Context context) {
		try {
			// NameNotFoundException only arises if the package manager doesn't know the name; the
			// caller then gets "".
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}

	public static int getVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return 0;
		}
	}

	/** The channel that the manifest's UMENG_CHANNEL meta-data names, or "" without one. */
	public static String getChannel(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			if (info.metaData != null && info.metaData.getString("UMENG_CHANNEL") != null) {
				return info.metaData.getString("UMENG_CHANNEL");
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return "";
	}

	/** Compares dotted versions part by part, as numbers where both parts are, so that 1.10 is newer than 1.9. */
	public static int compareVersions(String a, String b) {
		// Example, "1.10" against "1.9": the first parts 1 and 1 are equal. Then 10 and 9 are both
		// digits and compare as numbers, giving a positive result. A missing part counts as "0",
		// so "1" equals "1.0". BigInteger keeps long digit runs from overflowing. Mixed parts such
		// as "0a" compare as strings. The result is any int whose sign matters, not just -1, 0 or
		// 1.
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			String p = i < x.length ? x[i] : "0", q = i < y.length ? y[i] : "0";
			int d = p.matches("\\d+") && q.matches("\\d+")
					? new BigInteger(p).compareTo(new BigInteger(q)) : p.compareTo(q);
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * Absence is reported through the exception, so false means the package manager has no such
	 * package.
	 */
	public static boolean isAppInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
