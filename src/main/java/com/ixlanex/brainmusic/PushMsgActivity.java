/*
 * Acts as an invisible hop for push or link launches: onCreate turns the launching intent into one
 * string payload and posts it in a Message to the static handler registered through setmHandler.
 * It then finishes at once. When no handler is registered nothing is sent, and the activity still
 * closes.
 */
package com.ixlanex.brainmusic;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMsgActivity extends Activity {

	/**
	 * Shared across instances: setmHandler sets it and onCreate reads it, and while it is null,
	 * launches are dropped.
	 */
	public static Handler mHandler;
	private static final Object CALLBACK_LOCK = new Object();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Message msg = Message.obtain();
		Intent intent;
		// With a handler but a null intent, an empty Message with a null obj is still sent.
		if(mHandler != null){
			intent = getIntent();
			if(intent != null){

				// Payload priority: the "extrastr" extra, then a fenroren-scheme URI, then the
				// "DATA" extra, and finally the individual extras packed as JSON.
				if (!TextUtils.isEmpty(getIntent().getStringExtra("extrastr"))) {
					msg.obj = getIntent().getStringExtra("extrastr");
				} else {
					Uri data = intent.getData();
					if (data != null && "fenroren".equals(intent.getScheme())) {
						JSONObject extrasObject = new JSONObject();
						try {
							// Query parameters missing from the URI come back as null, and
							// JSONObject.put with a null value leaves the key out, so a link
							// carrying only code yields a one-key object.
							extrasObject.put("code", data.getQueryParameter("code"));
							extrasObject.put("article_id", data.getQueryParameter("article_id"));
							extrasObject.put("activity_link", data.getQueryParameter("activity_link"));
							extrasObject.put("topic_id", data.getQueryParameter("topic_id"));
							extrasObject.put("choice_id", data.getQueryParameter("choice_id"));
							extrasObject.put("tag_id", data.getQueryParameter("tag_id"));
							extrasObject.put("broadcast_id", data.getQueryParameter("broadcast_id"));
							extrasObject.put("prepare_id", data.getQueryParameter("prepare_id"));
							extrasObject.put("category_id", data.getQueryParameter("category_id"));
						} catch (JSONException e) {
							e.printStackTrace();
						}
						msg.obj = extrasObject.toString();
					} else if (intent.getStringExtra("DATA") != null) {
						msg.obj = intent.getStringExtra("DATA");
					} else {
						JSONObject extrasObject = new JSONObject();
						try {
							extrasObject.put("code", intent.getStringExtra("code"));
							extrasObject.put("article_id", intent.getStringExtra("article_id"));
							extrasObject.put("activity_link", intent.getStringExtra("activity_link"));
							extrasObject.put("topic_id", intent.getStringExtra("topic_id"));
							extrasObject.put("choice_id", intent.getStringExtra("choice_id"));
							extrasObject.put("tag_id", intent.getStringExtra("tag_id"));
							extrasObject.put("broadcast_id", intent.getStringExtra("broadcast_id"));
							extrasObject.put("prepare_id", intent.getStringExtra("prepare_id"));
							extrasObject.put("category_id", intent.getStringExtra("category_id"));
						} catch (JSONException e) {
							e.printStackTrace();
						}
						msg.obj = extrasObject.toString();
					}
				}
			}
			mHandler.sendMessage(msg);
		}
		// Called on every path, so the activity closes whether or not a message was delivered.
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public static void setmHandler(Handler mHandler) {
		synchronized (CALLBACK_LOCK) {
			PushMsgActivity.mHandler = mHandler;
		}
	}
}
