/*
 * Turns a tapped message into navigation and marks it read. onClickMessage checks the message's
 * metadata ids in a fixed order and acts on the first positive one. It fetches an article or topic
 * before opening its screen, hands broadcast and choice ids to PushClickIntentService, opens a
 * link in WebViewActivity, or passes everything else to AppJumpUtils. Afterwards, for an unread
 * message, readRequest records the read state in Realm and reports it to the server. All three
 * network helpers send a 'ver' header and the member's token, and handle replies in
 * JsonResultSubscriber callbacks.
 */
package com.ixlanex.brainmusic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.bean.ArticleListBeanWithOutRealm;
import com.fenroren.commonlib.bean.MessageMetaData;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.NetUtils;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.ArticleCommentFullList;
import com.ixlanex.brainmusic.model.CommunityModel;
import com.ixlanex.brainmusic.model.HumanGoUnlock;
import com.ixlanex.brainmusic.model.MessageModel;
import com.ixlanex.brainmusic.model.SystemMessageRealm;
import com.ixlanex.brainmusic.service.PushClickIntentService;
import com.ixlanex.brainmusic.ui.activity.ArticleInfoActivity;
import com.ixlanex.brainmusic.ui.activity.TopicInfoActivity;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

public class MessageUtils {
    /**
     * from == 0 turns on the statistics event for the article, topic and link cases, while the
     * choice case always sends one. allinfo is forwarded to readRequest as the message_category
     * parameter. A null message does nothing, and a message without metadata skips navigation but
     * can still be marked read.
     */
    public static void onClickMessage(MessageModel.MessageListBean messageModel, Context mContext, int from, int allinfo) {
        if (messageModel != null) {
            if (messageModel.getMetaData() != null) {
                // Order matters: a message carrying article id 12 and topic id 5 opens only
                // article 12. The fallback jump runs only when the article, broadcast, choice,
                // topic and voice ids are all 0 or less and the link is empty.
                if(messageModel.getMetaData().getArticle_id()>0){//文章
                    loadArticle(messageModel.getMetaData().getArticle_id(),mContext);
                    if(from==0)UMFactory.staticsEventBuilder(mContext, "system_message_type_article_click_count").append("message_id",String.valueOf(messageModel.getMessage_id())).commit();
                }else if(messageModel.getMetaData().getBroadcast_id()>0){//电台
                    // The broadcast case goes to PushClickIntentService as request code 10012 with
                    // the id as an extra, and no statistics event is sent for it.
                    mContext.startService(new Intent(mContext,PushClickIntentService.class).putExtra("code",10012).putExtra("broadcast_id",messageModel.getMetaData().getBroadcast_id()));
                }else if(messageModel.getMetaData().getChoice_id()>0){//精选
                    UMFactory.staticsEventBuilder(mContext, "system_message_type_choice_click_count").append("message_id",String.valueOf(messageModel.getMessage_id())).commit();
                    // The choice case goes to the same service with request code 10001 and the
                    // choice_id extra.
                    mContext.startService(new Intent(mContext,PushClickIntentService.class).putExtra("code",10001).putExtra("choice_id",messageModel.getMetaData().getChoice_id()));
                }else if(messageModel.getMetaData().getTopic_id()>0){
                    loadTopic(messageModel.getMetaData().getTopic_id(),mContext);
                    if(from==0)UMFactory.staticsEventBuilder(mContext, "system_message_type_topic_click_count").append("message_id",String.valueOf(messageModel.getMessage_id())).commit();
                }else if(!TextUtils.isEmpty(messageModel.getMetaData().getActivity_link())){
                    mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("webViewUrl",messageModel.getMetaData().getActivity_link()));
                    if(from==0)UMFactory.staticsEventBuilder(mContext, "system_message_type_link_click_count").append("message_id",String.valueOf(messageModel.getMessage_id())).commit();
                }else if(messageModel.getMetaData().getVoice_id()>0){
                    // The cast throws for a context that is not an Activity; the exception is
                    // swallowed, so the unlock event is still posted on OttoBus either way.
                    try {
                        ((Activity) mContext).finish();
                    }catch(Exception ignore){}
                    OttoBus.getInstance().post(new HumanGoUnlock(messageModel.getMetaData().getVoice_id()));
                }else {
                    // The fallback copies the code, category, tag, prepare and recommend ids,
                    // along with the other ids, into a fresh MessageMetaData for
                    // AppJumpUtils.jump.
                    MessageMetaData messageMetaData = new MessageMetaData();
                    messageMetaData.setCode(messageModel.getMetaData().getCode());
                    messageMetaData.setCategory_id(messageModel.getMetaData().getCategory_id());
                    messageMetaData.setArticle_id(messageModel.getMetaData().getArticle_id());
                    messageMetaData.setTopic_id(messageModel.getMetaData().getTopic_id());
                    messageMetaData.setChoice_id(messageModel.getMetaData().getChoice_id());
                    messageMetaData.setBroadcast_id(messageModel.getMetaData().getBroadcast_id());
                    messageMetaData.setTag_id(messageModel.getMetaData().getTag_id());
                    messageMetaData.setPrepare_id(messageModel.getMetaData().getPrepare_id());
                    messageMetaData.setRecommend_id(messageModel.getMetaData().getRecommend_id());
                    AppJumpUtils.jump(mContext,messageMetaData,
                            false);
                }
            }
            // This runs after navigation is started and only when message_new is 1, so an
            // already-read message sends no read request. The article and topic fetches above are
            // asynchronous and may still be in flight.
            if (messageModel.getMessage_new() == 1) {
                readRequest(messageModel.getMessage_id(), messageModel.getMessage_type(),allinfo,mContext);
            }
        }
    }


    /**
     * 获取文章详情
     */
    private static void loadArticle(int articleId, final Context context) {
        // When offline, the disconnect toast is shown and nothing is sent, so the article screen
        // never opens.
        if (!NetUtils.isConnected(context)) {
            Utils.showToast(context, R.string.str_tips_disconnect);
            return;
        }
        String url = FenroRenConfig.getReleaseServer(context) + "forum/article/comment";
        Map<String, String> params = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        // The request goes to the comment endpoint with p=0 and c=1, and only the article_info
        // part of the reply is used.
        params.put("p", String.valueOf(0));
        params.put("c", String.valueOf(1));
        params.put("comment_article_id", String.valueOf(articleId));
        header.put("ver", "1");
        // If reading the token throws, e.g. when getMember() returns null, the stack trace is
        // printed and the request goes out with only the 'ver' header.
        try {
            header.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        }catch (Exception e){
            e.printStackTrace();
        }
        HttpUtils.getByMap(context, url, params, header, new JsonResultSubscriber(context) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (jsonResult.getStatus() == 1) {
                    // getData() is turned into the typed model by serializing it to a JSON string
                    // and parsing that string again.
                    ArticleCommentFullList articleListBean = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), ArticleCommentFullList.class);
                    // An article_status of 0, or no article_info at all, shows the deleted-post
                    // toast. A reply status other than 1 adds nothing here beyond the subscriber's
                    // own handling.
                    if (articleListBean.getArticle_info() != null && articleListBean.getArticle_info().getArticle_status() != 0) {
                        // The article info is converted once more, into
                        // ArticleListBeanWithOutRealm, which ArticleInfoActivity receives under
                        // the "ArticleListBean" key.
                        ArticleListBeanWithOutRealm articleListBeanWithOutRealm = JSON.parseObject(JSON.toJSONString(articleListBean.getArticle_info()), ArticleListBeanWithOutRealm.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ArticleListBean", articleListBeanWithOutRealm);
                        context.startActivity(new Intent(context, ArticleInfoActivity.class).putExtras(bundle));
                    }else {
                        Utils.showToast(context,R.string.str_post_deleted);
                    }
                }
            }
        });
    }

    /**
     * 获取话题详情
     *
     */
    private static void loadTopic(int topicId, final Context context) {
        if (!NetUtils.isConnected(context)) {
            Utils.showToast(context, R.string.str_tips_disconnect);
            return;
        }
        String url = FenroRenConfig.getReleaseServer(context) + "forum/topic/article/hot";
        Map<String, String> params = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        try {
            header.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        }catch (Exception e){
            e.printStackTrace();
        }
        header.put("ver", "1");
        params.put("topic_id", String.valueOf(topicId));
        HttpUtils.getByMap(context, url, params, header, new JsonResultSubscriber(context) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (jsonResult.getStatus() == 1) {
                    CommunityModel communityModel = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), CommunityModel.class);
                    // Parsing can give null, e.g. when the data is absent, and then nothing is
                    // shown. A parsed model without topic_info shows the fetch-failure toast
                    // instead.
                    if (communityModel == null) return;
                    if (communityModel.getTopic_info() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("topic.info", communityModel.getTopic_info());
                        context.startActivity(new Intent(context, TopicInfoActivity.class).putExtras(bundle));
                    } else {
                        Utils.showToast(context, R.string.str_get_topic_fail);
                    }
                }
            }
        });
    }


    /**
     * 消息已读请求
     *
     */
    private static void readRequest(final int messageId, int messageType,int from,final Context context) {
        // The Realm instance must stay open until the async transaction ends, so it is closed in
        // both the success and the error callback rather than at the end of this method.
        final Realm defaultRealm = Realm.getDefaultInstance();
        defaultRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // copyToRealmOrUpdate replaces a stored row with the same primary key instead of
                // adding a second one.
                realm.copyToRealmOrUpdate(new SystemMessageRealm(messageId, true));
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                defaultRealm.close();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                defaultRealm.close();
            }
        });
        // The server call is built right after the local write is queued, without waiting for it
        // and without a connectivity check, so the local read mark does not depend on the server's
        // result.
        String url = FenroRenConfig.getReleaseServer(context) + "message/read";
        Map<String, String> params = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        params.put("message_id", String.valueOf(messageId));
        // Here 'from' is the caller's allinfo value.
        params.put("message_category",String.valueOf(from));
        params.put("message_type", String.valueOf(messageType));
        header.put("ver", "1");
        try {
            header.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        }catch (Exception e){
            e.printStackTrace();
        }
        // Unlike the GET calls above, this is a signed form POST. onNext ignores the reply, so a
        // failed report leaves only the local mark.
        HttpUtils.postFormDataAndSig(context, url, params, header, new JsonResultSubscriber(context) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult jsonResult) {

            }
        });
    }

}
