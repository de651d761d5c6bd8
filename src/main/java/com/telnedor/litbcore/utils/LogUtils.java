/*
 * Funnels every public logging method through performPrint, which does nothing unless SHOW_LOG is
 * true. It prefixes the caller's file, line, method and thread name and hands the text to
 * segmentPrint. segmentPrint splits long messages into 1000-character pieces, and println sends a
 * message to Logcat or, when TEST is set, to standard output with a timestamp. Both flags are
 * plain static fields that callers set.
 */
package com.telnedor.litbcore.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.PrintStream;
import java.text.SimpleDateFormat;

/**
 * Log日志打印
 */
public class LogUtils {

	public static boolean SHOW_LOG;

	/**
	 * HTML escaping is off, so characters such as <, > and & appear literally in object dumps.
	 */
	public static Gson gson = new GsonBuilder().disableHtmlEscaping().create();

	private static final String GLOBAL_TAG = "LITB_LOG";

	private static final int LEVEL = Log.DEBUG;

	// maxLength_of_android_log
	private static final int STRING_MAXLENGTH = 900;

	private static final int STRING_START = 0;
	private static final int STRING_END = 0 + STRING_MAXLENGTH;

	public static boolean TEST = false;

	private static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMdd-HHmmss-SSS");

	public static void d(String TAG, String log, Throwable e) {
		LogUtils.performPrint(Log.DEBUG, TAG, new StringBuilder().append(log).append(" ").append(android.util.Log.getStackTraceString(e)).toString());
	}

	public static void e(String TAG, String log) {
		LogUtils.performPrint(Log.ERROR, TAG, log);
	}

	private static String getCurrentTime() {
		java.util.Date date = new java.util.Date();
		long timeMillis = date.getTime();
		return simpleDateFormat.format(timeMillis);
	}

	public static void i(String TAG, String log) {
		LogUtils.performPrint(Log.INFO, TAG, log);
	}

	public static void json(String TAG, String jsonStr) {
		jsonStr = JsonFormatUtil.format(jsonStr);
		// Formatted JSON is logged at ERROR level, unlike object, which uses DEBUG.
		LogUtils.performPrint(Log.ERROR, TAG, jsonStr);
	}

	public static void object(String TAG, Object object) {
		if (null != object) {
			// The object is serialised with Gson, then re-parsed and indented by formatWithFilter;
			// a null object logs the text "null".
			String json = gson.toJson(object);
			json = JsonFormatUtil.formatWithFilter(json);
			LogUtils.performPrint(Log.DEBUG, TAG, json);
		} else {
			LogUtils.performPrint(Log.DEBUG, TAG, "null");
		}
	}

	private static void performPrint(int level, String tag, String log) {
		if (!SHOW_LOG) {
			return;
		}

		String threadName = Thread.currentThread().getName();
		Exception ex = new Exception();
		StackTraceElement[] stacks = ex.getStackTrace();
		// Index 0 is performPrint and 1 is the public wrapper that called it, so 2 is the code
		// that called the wrapper. Every caller of performPrint here is such a one-level wrapper,
		// and adding another layer would shift this index.
		StackTraceElement previousStackTrace = stacks[2];
		String fileInfo = "(" + previousStackTrace.getFileName() + ":" + previousStackTrace.getLineNumber() + ")." + previousStackTrace.getMethodName() + ":";
		// A null or empty tag, such as the one printClassTag passes, falls back to the caller's
		// file name, e.g. "MainActivity.java".
		String tagValue = (tag == null || tag.length() == 0) ? previousStackTrace.getFileName() : tag;
		final String content = fileInfo + " " + threadName + " " + log;
		segmentPrint(level, tagValue, content);
	}

	public static void print(String log) {
		performPrint(Log.DEBUG, GLOBAL_TAG, log);
	}

	public static void printClassTag(String log) {
		performPrint(Log.DEBUG, "", log);
	}

	public static void printDefaluTag(String log) {
		performPrint(Log.DEBUG, GLOBAL_TAG, log);
	}

	public static void printException(Throwable e) {
		performPrint(Log.ERROR, "AndroidRuntimeDebug", android.util.Log.getStackTraceString(e));
	}

	private static void println(int level, String tag, String msg) {
		if (TEST) {
			PrintStream out = System.out;
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append(getCurrentTime());
			stringBuilder.append(" ");
			stringBuilder.append(tag);
			stringBuilder.append(" ");
			stringBuilder.append(msg);
			out.println(stringBuilder.toString());
		} else {
			android.util.Log.println(level, tag, msg);
		}
	}

	public static void segmentPrint(int level, String tag, String msg) {
		// Messages with no tag or no text are dropped without any output.
		if (tag == null || tag.length() == 0 || msg == null || msg.length() == 0) {
			return;
		}
		long length = msg.length();
		if (length <= 1000) { // 长度小于等于限制直接打印
			println(level, tag, msg);
		} else {
			// A 2500-character message goes out here as two pieces of 1000, and the remaining 500
			// goes through println below.
			while (msg.length() > 1000) { // 循环分段打印日志
				String logContent = msg.substring(STRING_START, 1000);
				msg = msg.substring(logContent.length());
				android.util.Log.println(level, tag, logContent);
			}
			println(level, tag, msg); // 打印剩余日志
		}

	}

	public static void v(String TAG, String log) {
		LogUtils.performPrint(Log.VERBOSE, TAG, log);
	}

	public static void w(String TAG, String log) {
		LogUtils.performPrint(Log.WARN, TAG, log);
	}

	public static void d(String log) {
		LogUtils.performPrint(Log.DEBUG, GLOBAL_TAG, log);
	}

	public static void e(String TAG, String log, Throwable e) {
		LogUtils.performPrint(Log.ERROR, TAG, new StringBuilder().append(log).append("\n").append(android.util.Log.getStackTraceString(e)).toString());
	}

	public static void i(String TAG, String log, Throwable e) {
		LogUtils.performPrint(Log.INFO, TAG, new StringBuilder().append(log).append(" ").append(android.util.Log.getStackTraceString(e)).toString());
	}

	public static void print(String TAG, String log) {
		LogUtils.performPrint(Log.DEBUG, TAG, log);
	}

	public static void d(String TAG, String log) {
		LogUtils.performPrint(Log.DEBUG, TAG, log);
	}

	public static void print(int level, String tag, String logMessage) {
		LogUtils.performPrint(level, tag, logMessage);
	}
}
