package com.cs.upgradeapp;

import java.net.HttpURLConnection;
import java.net.URL;

public class ContentLengthUtil {

	/** Returns the content length reported for the given URL, or 0 if the request fails. */
	public static int fetchContentLength(String uRL) {
		URL url;
		int len = 0;
		try {
			url = new URL(uRL);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// This sends the request. The result is -1 when the length is unknown or does not fit
			// in an int.
			len = conn.getContentLength();
			conn.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println(len);

		return len;
	}
}
