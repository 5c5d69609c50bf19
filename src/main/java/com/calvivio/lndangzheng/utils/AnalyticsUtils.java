/*
 * Records a click event by writing its id, label and value to the info log.
 */
package com.calvivio.lndangzheng.utils;

import android.content.Context;
import android.util.Log;

/**
 * 统计用户点击记录
 */
public class AnalyticsUtils {
	public static void setEvent(Context context, String eventId, String label, String value) {
		Log.i("AnalyticsUtils", "event " + eventId + " " + label + " " + value);
	}
}
