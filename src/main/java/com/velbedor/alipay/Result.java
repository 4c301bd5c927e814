/*
 * Reads the status and memo out of a pay result string, each as the text between the braces that
 * follow its key. A purchase counts as paid only when the status is 9000.
 */
package com.velbedor.alipay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A pay result in the pay service's form: resultStatus={9000};memo={...};result={...}. */
public class Result {
	private final String mStatus;
	private final String mMemo;

	public Result(String raw) {
		mStatus = value(raw, "resultStatus");
		mMemo = value(raw, "memo");
	}

	private static String value(String raw, String key) {
		Matcher m = Pattern.compile(key + "=\\{([^}]*)\\}").matcher(String.valueOf(raw));
		// A missing key, or a null raw (which String.valueOf turns into "null"), gives the empty
		// string.
		return m.find() ? m.group(1) : "";
	}

	public boolean getPaySuccess() {
		return "9000".equals(mStatus);
	}

	public String getResult() {
		return mMemo;
	}
}
