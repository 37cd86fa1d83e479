/*
 * Subclasses supply the HTTP request and a string-response callback, and execute starts a new
 * ExtAsyncHttpTask given this handler and the Context.
 */
package com.quavalin.hazukigames.async;

import android.content.Context;

import org.apache.http.client.methods.HttpUriRequest;

public abstract class ExtHttpHandler {

	public void execute(Context context) {
		new ExtAsyncHttpTask(this, context).execute(new String[0]);
	}
	
	public abstract HttpUriRequest getHttpRequestMethod();
	
	public abstract void onResponse(String response);
}
