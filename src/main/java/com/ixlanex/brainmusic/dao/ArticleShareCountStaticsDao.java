/*
 * Reads every stored article row whose share count is above zero and copies those rows out of
 * Realm. It then posts them as JSON to the forum share-statistics endpoint. When the server
 * answers, it subtracts each sent count from the matching row rather than zeroing it, so the
 * copies taken before the upload record what was sent. Nothing is posted when no row has a count.
 */
package com.ixlanex.brainmusic.dao;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.ixlanex.brainmusic.model.ArticleShareCountStatics;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uploads the article share counts kept by FenroRenUtils.updateArticleShareCount; the uploaded
 * counts are taken off once the server has answered.
 */
public class ArticleShareCountStaticsDao {

    private final Context context;

    public ArticleShareCountStaticsDao(Context context) {
        this.context = context;
    }

    public void updateArticleShareStaticsCount() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<ArticleShareCountStatics> results = realm.where(ArticleShareCountStatics.class)
                .greaterThan("article_share_count", 0).findAll();
        // Detached copies stay readable after the realm closes and inside the network callback,
        // and they freeze the counts as they were sent.
        final List<ArticleShareCountStatics> list = realm.copyFromRealm(results);
        realm.close();
        if (list.isEmpty()) return;
        String url = FenroRenConfig.getReleaseServer(context) + "forum/article/share/statics";
        Map<String, String> params = new HashMap<>();
        Map<String, String> paramsONext = new HashMap<>();
        // The whole list travels as one JSON array in the statics_data field.
        params.put("statics_data", JSON.toJSONString(list));
        paramsONext.put("ver", "1");
        // Only onNext is overridden, so if no answer arrives the stored counts stay as they are
        // and are sent again on the next call.
        HttpUtils.postFormDataAndSig(context, url, params, paramsONext, new JsonResultSubscriber(context) {
            @Override
            public void onNext(JsonResult jsonResult) {
                // A new instance is opened because the one above is already closed; Realm
                // instances are also bound to the thread that opened them.
                Realm realm = Realm.getDefaultInstance();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // shares counted while the upload ran stay for the next one
                        for (ArticleShareCountStatics sent : list) {
                            // Rows are matched by article_id, and a row deleted in the meantime is
                            // skipped.
                            ArticleShareCountStatics row = realm.where(ArticleShareCountStatics.class)
                                    .equalTo("article_id", sent.getArticle_id()).findFirst();
                            if (row != null) {
                                // Example: 5 were sent and the row now holds 7, so 2 remain.
                                row.setArticle_share_count(row.getArticle_share_count() - sent.getArticle_share_count());
                            }
                        }
                    }
                });
                realm.close();
            }
        });
    }
}
