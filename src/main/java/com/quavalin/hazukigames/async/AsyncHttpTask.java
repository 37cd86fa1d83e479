package com.quavalin.hazukigames.async;

import android.content.Context;
import android.os.AsyncTask;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Runs the handler's request in the background and hands the body to the handler on the main
 * thread; null when the request fails.
 */
public class AsyncHttpTask extends AsyncTask<String, Void, String> {

	private HttpHandler handler;

	public AsyncHttpTask(HttpHandler handler, Context context) {
		this.handler = handler;
	}

	@Override
	protected String doInBackground(String... params) {
		return request(handler.getHttpRequestMethod());
	}

	@Override
	protected void onPostExecute(String result) {
		handler.onResponse(result);
	}

	/**
	 * The body of a 200 answer as a String; null for any other status or an I/O failure.
	 */
	static String request(HttpUriRequest httpRequest) {
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			HttpResponse response = client.execute(httpRequest);
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				return null;
			}
			return EntityUtils.toString(response.getEntity(), "UTF-8");
		} catch (Exception e) {
			return null;
		} finally {
			client.getConnectionManager().shutdown();
		}
	}
}
