/*
 * Routes a click to an in-app destination described by link metadata, or else to the web view
 * route with a URL. A link bean with a nonzero code is copied field by field into a
 * MessageMetaData and handed to AppCodeJumpUtils; otherwise a non-empty URL opens the web view
 * through ARouter. The string overload parses the metadata JSON first and falls back to the URL
 * when parsing fails.
 */
package com.fenroren.commonlib.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.bean.LinkMetaBean;
import com.fenroren.commonlib.bean.MessageMetaData;
import com.fenroren.commonlib.listener.CodeJumpErrorHandler;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class LinkMetaHelper {

    private static Gson sGson = new Gson();

    /**
     * A nonzero code wins over the URL; when neither is usable nothing happens.
     */
    public static void jumpByLink(LinkMetaBean linkMetaBean, String url) {
        if (linkMetaBean != null && linkMetaBean.getCode() != 0) {
            MessageMetaData metaData = buildMessageMetaDataByLinkMetaBean(linkMetaBean);
            AppCodeJumpUtils.jump(metaData, false);
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            ARouter.getInstance().build("/web/webview")
                    .withString("webViewUrl", url)
                    .navigation();
            return;
        }
    }

    /**
     * Same precedence, but passes context and handler on to the code jump and calls noCodeJump()
     * when neither a code nor a URL is usable.
     */
    public static void jumpByLink(Context context, LinkMetaBean linkMetaBean, String url, CodeJumpErrorHandler codeJumpErrorHandler) {
        if (linkMetaBean != null && linkMetaBean.getCode() != 0) {
            MessageMetaData metaData = buildMessageMetaDataByLinkMetaBean(linkMetaBean);
            AppCodeJumpUtils.jump(context, metaData, false, codeJumpErrorHandler);
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            ARouter.getInstance().build("/web/webview")
                    .withString("webViewUrl", url)
                    .navigation();
            return;
        }
        if (codeJumpErrorHandler != null) {
            codeJumpErrorHandler.noCodeJump();
        }
    }

    /**
     * A JSON syntax error is logged and leaves the bean null, so the call falls through to the
     * URL.
     */
    public static void jumpByLink(String linkMeta, String url) {
        LinkMetaBean linkMetaBean = null;
        if (CommonUtils.isNotEmpty(linkMeta)) {
            try {
                linkMetaBean = sGson.fromJson(linkMeta, LinkMetaBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        jumpByLink(linkMetaBean, url);
    }

    /**
     * Copies each field one to one; only tab_id changes type.
     */
    private static MessageMetaData buildMessageMetaDataByLinkMetaBean(LinkMetaBean linkMetaBean) {
        MessageMetaData metaData = new MessageMetaData();
        metaData.setCode(linkMetaBean.getCode());
        metaData.setVoice_id(linkMetaBean.getVoice_id());
        metaData.setCategory_id(linkMetaBean.getCategory_id());
        metaData.setGoods_id(linkMetaBean.getGoods_id());
        metaData.setArticle_id(linkMetaBean.getArticle_id());
        metaData.setBrain_id(linkMetaBean.getBrain_id());
        metaData.setBrain_id2(linkMetaBean.getBrain_id2());
        metaData.setBrain_id3(linkMetaBean.getBrain_id3());
        metaData.setBroadcast_id(linkMetaBean.getBroadcast_id());
        metaData.setChoice_id(linkMetaBean.getChoice_id());
        metaData.setCoax_id(linkMetaBean.getCoax_id());
        metaData.setId(linkMetaBean.getId());
        metaData.setPassword(linkMetaBean.getPassword());
        metaData.setPrepare_id(linkMetaBean.getPrepare_id());
        metaData.setPrepare_time(linkMetaBean.getPrepare_time());
        metaData.setPlaylist_id(linkMetaBean.getPlaylist_id());
        metaData.setRecommend_id(linkMetaBean.getRecommend_id());
        metaData.setTag_id(linkMetaBean.getTag_id());
        metaData.setTopic_id(linkMetaBean.getTopic_id());
        metaData.setLink_id(linkMetaBean.getLink_id());
        metaData.setStar_id(linkMetaBean.getStar_id());
        metaData.setStyle(linkMetaBean.getStyle());
        // tab_id is text in the bean and an int here; a non-numeric or null value throws
        // NumberFormatException, which is logged, leaving tab_id unset while the copy goes on with
        // ad_id.
        try{
            metaData.setTab_id(Integer.parseInt(linkMetaBean.getTab_id()));
        }catch (NumberFormatException e){
            e.printStackTrace();
        }

        metaData.setAd_id(linkMetaBean.getAd_id());
        return metaData;
    }
}
