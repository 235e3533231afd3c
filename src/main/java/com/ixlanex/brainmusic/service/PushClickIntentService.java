/*
 * Handles a tap on a push notification. The intent's extras are copied into a MessageMetaData,
 * which AppJumpUtils then uses to navigate, on the IntentService worker thread.
 */
package com.ixlanex.brainmusic.service;

import android.app.IntentService;
import android.content.Intent;

import com.fenroren.commonlib.bean.MessageMetaData;
import com.ixlanex.brainmusic.utils.AppJumpUtils;

/**
 * 处理推送通知点击后续事件
 *
 */

public class PushClickIntentService extends IntentService {

	public PushClickIntentService() {
		// The name passed here labels the worker thread.
		super("PushClickIntentService");
	}

	@Override
	protected void onHandleIntent (Intent intent) {
		// With no intent there are no extras to read, so no jump happens.
		if(intent == null){
			return;
		}
		// Missing id extras default to 0, except tag_id and coax_id, which default to -1.
		MessageMetaData messageMetaData = new MessageMetaData();
		messageMetaData.setCode(intent.getIntExtra("code", 0));
		messageMetaData.setCategory_id(intent.getIntExtra("category_id", 0));
		messageMetaData.setArticle_id(intent.getIntExtra("article_id", 0));
		messageMetaData.setTopic_id(intent.getIntExtra("topic_id", 0));
		messageMetaData.setChoice_id(intent.getIntExtra("choice_id", 0));
		messageMetaData.setBroadcast_id(intent.getIntExtra("broadcast_id", 0));
		messageMetaData.setTag_id(intent.getIntExtra("tag_id", -1));
		messageMetaData.setPrepare_id(intent.getIntExtra("prepare_id", 0));
		messageMetaData.setBrain_id(intent.getIntExtra("brain_id", intent.getIntExtra("brain_id",0)));
		messageMetaData.setBrain_id2(intent.getIntExtra("brain_id2", intent.getIntExtra("brain_id2",0)));
		messageMetaData.setBrain_id3(intent.getIntExtra("brain_id3", intent.getIntExtra("brain_id3",0)));
		messageMetaData.setCoax_id(intent.getIntExtra("coax_id", -1));
		messageMetaData.setStar_id(intent.getIntExtra("coax_id", -1));
		AppJumpUtils.jump(this, messageMetaData, false);

	}

}
