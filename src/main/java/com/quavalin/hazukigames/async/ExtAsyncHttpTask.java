/*
 * Runs an ExtHttpHandler's request off the main thread through AsyncHttpTask.request, then passes
 * the body of a 200 answer, or null for any other status or failure, to the handler's onResponse
 * on the main thread.
 */
package com.quavalin.hazukigames.async;

import android.content.Context;
import android.os.AsyncTask;

/**
 * AsyncHttpTask's work for an ExtHttpHandler.
 */
public class ExtAsyncHttpTask extends AsyncTask<String, Void, String> {

	private ExtHttpHandler handler;

	public ExtAsyncHttpTask(ExtHttpHandler handler, Context context) {
		this.handler = handler;
	}

	@Override
	protected String doInBackground(String... params) {
		return AsyncHttpTask.request(handler.getHttpRequestMethod());
	}

	@Override
	protected void onPostExecute(String result) {
		handler.onResponse(result);
	}
}
