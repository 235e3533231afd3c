/*
 * Checks whether the current user may play a set of paid audio products and reports a status
 * through Listener. realAuth first looks each product up in the local AudioAuthRepository cache
 * and reports status 1 at once if every product is found. It then asks the server regardless; the
 * reply marks matching products as authed and refreshes the cache, and it is reported only if
 * nothing was reported yet. The authAudition overloads also open an audition or pay page when
 * authorization fails, which auth never does.
 */
package com.fenroren.commonlib.utils;

import android.app.Activity;
import android.content.Context;

import com.fenroren.commonlib.api.CommonApi;
import com.fenroren.commonlib.bean.AuthBean;
import com.fenroren.commonlib.bean.MusicMeta;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.service.AudioAuthRepository;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AudioAuthHelper {

    /**
     * The four authAudition overloads differ only in whether they pass an icon and a module type
     * and id; any they omit go on as null or zero.
     */
    public static void authAudition(Context context,
                                    String title, int moudleType, long moudleId,
                                    Listener listener, PayProduct... products) {
        realAuth(context, title, null, moudleType, moudleId, true, listener, products);
    }


    public static void authAudition(Context context,
                                    String title,
                                    Listener listener, PayProduct... products) {
        realAuth(context, title, null, 0, 0, true, listener, products);
    }


    public static void authAudition(Context context,
                                    String title, String icon, int moudleType, long moudleId,
                                    Listener listener, PayProduct... products) {
        realAuth(context, title, icon, moudleType, moudleId, true, listener, products);
    }


    public static void authAudition(Context context,
                                    String title, String icon,
                                    Listener listener, PayProduct... products) {
        realAuth(context, title, icon, 0, 0, true, listener, products);
    }

    /**
     * Passes no context, so this path must never reach toAudition; auditionOnFail set to false
     * guarantees that.
     */
    public static void auth(Listener listener, PayProduct... products) {
        realAuth(null, null, null, 0, 0, false
                , listener, products);
    }

    private static void realAuth(Context context,
                                 String title, String icon, int moudleType, long moudleId,
                                 boolean auditionOnFail,
                                 Listener listener, PayProduct... products) {
        // An empty product array reports status 0 with no list and makes no lookup or request.
        if (CommonUtils.isEmpty(products)) {
            listener.auth(0, "", null);
            return;
        }
        CommonUtils.warpRxsub(new ObservableOnSubscribe<List<MusicMeta>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MusicMeta>> emitter) throws Throwable {
                // Each lookup is keyed by product type and id plus the current user id and vip
                // flag; products with no cached entry are skipped.
                List<MusicMeta> musicMetaList = new ArrayList<>(products.length);
                for (PayProduct product : products) {
                    MusicMeta musicMeta = AudioAuthRepository.getInstance()
                            .queryByUserInfo(product.getFunc_type(),
                                    product.getFunc_id(), UserInfoRepository.instance().getUserId(), UserInfoRepository.instance().isVip());
                    if (musicMeta != null) {
                        musicMetaList.add(musicMeta);
                    }
                }
                emitter.onNext(musicMetaList);
                emitter.onComplete();
            }
        }, new Consumer<List<MusicMeta>>() {
            @Override
            public void accept(List<MusicMeta> musicMetaList) throws Throwable {
                boolean callBacked = false;
                // Only a full match counts: with three products and two cached entries, nothing is
                // reported here and the server answer decides.
                if (musicMetaList.size() == products.length) {
                    callBacked = true;
                    listener.auth(1, "", musicMetaList);
                }
                // Copied into an effectively final local so the anonymous callback can read it; it
                // stops the server callbacks from reporting a second time.
                boolean finalCallBacked = callBacked;
                // The request carries the first product's func type for the whole batch and all
                // ids joined by underscores.
                CoHttp.api(CommonApi.class)
                        .authPlay(products[0].getFunc_type(), createApiParam(products))
                        .call(new SimpleCallBack<AuthBean>() {
                            @Override
                            public void onError(CoApiError e) {
                                // A server failure reports status 0 with the error's message and
                                // no list, and for the authAudition paths it opens the audition
                                // flow.
                                if (!finalCallBacked) {
                                    listener.auth(0, e.comsg, null);
                                    if (auditionOnFail) {
                                        AudioAuthHelper.toAudition(context, title, icon
                                                , moudleType, moudleId, products);
                                    }
                                }
                            }

                            @Override
                            public void onSuccess(AuthBean authBean) {
                                List<MusicMeta> musicMetaList = authBean.getPlay_music_meta();
                                int status = 0;
                                // Status 1 needs a non-empty reply with exactly one entry per
                                // product: two products with one returned entry give 0.
                                if (CommonUtils.isNotEmpty(musicMetaList) && musicMetaList.size() == products.length) {
                                    status = 1;
                                }
                                // Each returned func id flags every product with that id as
                                // authed, and AuditionHelper then leaves those products out of the
                                // price.
                                if (CommonUtils.isNotEmpty(musicMetaList)) {
                                    for (MusicMeta musicMeta : musicMetaList) {
                                        long musicId = musicMeta.getFunc_id();
                                        for (PayProduct product : products) {
                                            if (musicId == product.getFunc_id()) {
                                                product.setAuthed(true);
                                            }
                                        }
                                    }
                                }
                                // The reply's list goes to the cache as returned, whatever the
                                // status.
                                AudioAuthRepository.getInstance().
                                        insertAsync(products, authBean.getPlay_music_meta());
                                if (!finalCallBacked) {
                                    listener.auth(status, "", authBean.getPlay_music_meta());
                                }
                                if (!auditionOnFail) {
                                    return;
                                }
                                if (status == 0) {
                                    AudioAuthHelper.toAudition(context, title, icon
                                            , moudleType, moudleId, products);
                                }
                            }
                        });
            }
        });
    }


    /**
     * Joins func ids with underscores, so ids 11, 22 and 33 give "11_22_33"; no separator follows
     * the last id.
     */
    private static String createApiParam(PayProduct[] products) {
        if (CommonUtils.isEmpty(products)) {
            return "";
        }
        int size = products.length;
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            stringBuilder.append(products[i].getFunc_id());
            if (i < size - 1) {
                stringBuilder.append('_');
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Chooses between PayHelper's pay page and AuditionHelper's audition page from the first
     * product's func type and the module type.
     */
    private static void toAudition(Context context,
                                   String title, String icon, int moudleType, long moudleId,
                                   PayProduct... products) {
        // This branch casts context to Activity, so callers that reach it must pass an Activity.
        if (products[0].getFunc_type() == 18 || moudleType == 19){
            PayHelper.toPay((Activity) context, title, moudleType, moudleId, 10002, products);
        } else {
            // Builds the same underscore list by appending a separator after each id and then
            // dropping the last one: 5 and 7 give "5_7_", then "5_7".
            StringBuilder sb = new StringBuilder();
            for (PayProduct product : products) {
                sb.append(product.getFunc_id()).append("_");
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            AuditionHelper.toAudition(context, products, title, moudleType, moudleId, sb.toString(), icon);
        }
    }


    /**
     * Receives 1 when every product is authorized and 0 otherwise; the list is null on errors and
     * when no products were given.
     */
    public interface Listener {
        void auth(int status, String msg, List<MusicMeta> musicMetaList);
    }
}
