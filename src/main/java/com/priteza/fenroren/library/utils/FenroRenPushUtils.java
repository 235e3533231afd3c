/*
 * Chooses one phone-vendor push SDK at startup and routes tag and alias changes to it. initPushSDK
 * must run first: it tries vivo, Meizu, OPPO and Huawei/Honor in that order, falls back to Xiaomi,
 * and stores the single wrapper it creates in a static field. Every later method picks its branch
 * by which of those fields is non-null. Tag changes for most channels pass through a static queue
 * that a Handler drains one tag every 200 ms, while OPPO tags are gathered into a semicolon-joined
 * string and sent in one batch by subscribeAllPushTag or unSubscribeAllPushTag. Each change is
 * also posted as a PushTag event on OttoBus.
 */
package com.priteza.fenroren.library.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.fenroren.commonlib.service.http.GeneralParamInterceptor;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.zenvitor.xinchao.meizupush.MeizuPush;
import com.zenvitor.xinchao.oppopush.OppoPush;
import com.zenvitor.xinchao.vivopush.VivoPush;
import com.zenvitor.xinchao.xcbasepush.PushIDListener;
import com.zenvitor.xinchao.xiaomipushmodule.XiaomiPush;
import com.heytap.msp.push.HeytapPushManager;
import com.huawei.HuaWeiRegister;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.PushTag;
import com.vivo.push.PushClient;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FenroRenPushUtils {
    /**
     * Wrappers for each vendor SDK. One initPushSDK call sets one of them, and a null field means
     * that channel was not chosen.
     */
    static private MeizuPush meizuPush;
    static private OppoPush oppoPush;
    static private VivoPush vivoPush;
    static private HuaWeiRegister huaWeiRegister;
    static private XiaomiPush xiaomiPush;
    //魅族PUSH
    public static final int CHANNEL_MEIZU =2;
    //OPPO PUSH
    public static final int CHANNEL_OPPO =3;
    //VIVO PUSH
    public static final int CHANNEL_VIVO =1;
    //HUAWEI PUSH
    public static final int CHANNEL_HUAWEI =4;
    //XIAOMI PUSH
    public static final int CHANNEL_XIAOMI = 5;

    /**
     * FIFO queues for non-OPPO channels: tags are added at the tail by the add methods and read
     * and removed at index 0 by the matching handler.
     */
    static private CopyOnWriteArrayList<String> subscribePushTagList = new CopyOnWriteArrayList<>();
    static private CopyOnWriteArrayList<String> unsubscribePushTagList = new CopyOnWriteArrayList<>();

    /**
     * Created lazily by the first add call, on that thread's Looper (no-arg Handler constructor),
     * so that thread needs a Looper. Each handler keeps the Context from that first call and uses
     * it for every later tag.
     */
    static private Handler mSubscribePushTagHandler;
    static private Handler mUnsubscribePushTagHandler;

    /**
     * OPPO-only accumulators: each tag is appended with a trailing ';', so adding "a" then "b"
     * gives "a;b;". The batch methods strip the last ';' before sending, and resetPushStr replaces
     * both builders.
     */
    static private StringBuilder finalSubscribePushResult = new StringBuilder();
    static private StringBuilder finalUnSubscribePushResult = new StringBuilder();

    /**
     * True while a chain of drain messages is pending for the matching queue. It stops a later add
     * from posting a second first message, so only one chain runs per queue.
     */
    static private boolean isAddSubscribePushTagStart = false;
    static private boolean isAddUnsubscribePushTagStart = false;



    /**
     * 初始化推送SDK
     * @param application
     */
    public static void initPushSDK(final Application application, final SharedPreferences sharedPreferences) {
        // Heytap is initialised on every device, whichever channel is chosen below.
        HeytapPushManager.init(application,true);
        PushClient client = PushClient.getInstance(application);
        // Branch order decides the channel when several would match: vivo support beats a Meizu
        // brand, which beats OPPO support, then the Huawei/Honor brand, and any other device falls
        // through to Xiaomi. Each branch also registers a push id string with
        // GeneralParamInterceptor; these strings differ from the CHANNEL_ constants, for example
        // vivo sends "16" while CHANNEL_VIVO is 1.
        if (client.isSupport()) {
            //vivo
            Log.d("TAG", "initPushSDK: vivo");
            vivoPush = new VivoPush();
            vivoPush.initPush(application,sharedPreferences);
            GeneralParamInterceptor.setsPushId("16");
        }else if (checkMeizuDevice()) {
            Log.d("TAG", "initPushSDK: meizu");
            meizuPush = new MeizuPush();
            meizuPush.initPush(application,sharedPreferences);
            GeneralParamInterceptor.setsPushId("6");
        }else if (HeytapPushManager.isSupportPush()){
            Log.d("TAG", "initPushSDK: oppo");
            oppoPush = new OppoPush();
            oppoPush.initPush(application,sharedPreferences);
            GeneralParamInterceptor.setsPushId("17");
        }
        else if (checkHuawei()){
            huaWeiRegister = new HuaWeiRegister();
            huaWeiRegister.initPush(application,sharedPreferences);
            GeneralParamInterceptor.setsPushId("10");
        }
        else{
            Log.d("TAG", "initPushSDK: xiaomi");
            xiaomiPush = new XiaomiPush();
            xiaomiPush.initPush(application,sharedPreferences);
            GeneralParamInterceptor.setsPushId("4");
        }

    }

    /**
     * 获取推送通道
     * @return
     */
    public static int getPushChannel() {
        // Returns 0 when no wrapper is set, for example before initPushSDK has run.
        if (vivoPush!=null) {
            return CHANNEL_VIVO;

        }else if (meizuPush!=null) {
            return CHANNEL_MEIZU;

        }else if (oppoPush !=null) {
            return CHANNEL_OPPO;


        }else if (huaWeiRegister!=null){
            return CHANNEL_HUAWEI;
        }
        else if (xiaomiPush!=null){
            return CHANNEL_XIAOMI;
        }else{
            return 0;
        }
    }

    /**
     * 重置订阅推送的字符串
     */
    public static void resetPushStr() {
        // Replaces the builders rather than clearing them, so the next OPPO batch starts empty.
        // Tags already queued for other channels are untouched.
        finalSubscribePushResult = new StringBuilder();
        finalUnSubscribePushResult = new StringBuilder();

    }

    /**
     * 添加一个订阅的标签 增加队列 防止confilt
     * @param context
     * @param tag
     */
    public static void addSubscribePushTag(final Context context, String tag ) {
        Log.d("TAG", "addSubscribePushTag: " + tag);
        // OPPO tags are only buffered here; nothing is sent until subscribeAllPushTag runs.
        if (oppoPush != null) {
            //单独处理
            finalSubscribePushResult.append(tag).append(";");
        } else {
            // The tag joins the tail even while a drain chain is running, and that chain then
            // picks it up.
            subscribePushTagList.add(tag);
            //如果有 等待队列还未执行 那么就不发送消息
            if (mSubscribePushTagHandler == null) {
                mSubscribePushTagHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        // Each message handles one tag: it subscribes the head and removes it,
                        // then either clears the running flag when the queue is empty or schedules
                        // the next tag 200 ms later. Example: three tags added at once go out at
                        // about 0, 200 and 400 ms.
                        if (subscribePushTagList.size()>0) {
                            String tag = subscribePushTagList.get(0);
                            subscribePushTag(context,tag);
                            subscribePushTagList.remove(0);

                            if (subscribePushTagList.size() == 0) {
                                isAddSubscribePushTagStart = false;
                            }else{
                                FenroRenPushUtils.mSubscribePushTagHandler.sendEmptyMessageDelayed(1,200);
                            }
                        }
                    }
                };
            }
            //如果订阅队列没有开启 那么就开启执行标签订阅的功能
            if (!isAddSubscribePushTagStart) {
                // Only an add that finds no chain running posts the first, undelayed message;
                // later adds ride the existing chain.
                isAddSubscribePushTagStart = true;
                mSubscribePushTagHandler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * 添加一个取消订阅的用户标签 增加队列 防止confilt
     * @param context
     * @param tag
     */
    public static void addUnsubscribePushTag(final Context context, String tag) {
        Log.d("TAG", "addUnsubscribePushTag: " + tag);
        // Same split as addSubscribePushTag: OPPO buffers into finalUnSubscribePushResult, while
        // other channels use their own queue, handler and flag. Subscribe and unsubscribe queues
        // therefore drain independently of each other.
        if (oppoPush != null) {
            //单独处理
            finalUnSubscribePushResult.append(tag).append(";");
        }else{
            unsubscribePushTagList.add(tag);
            //如果有 等待队列还未执行 那么就不发送消息
            if (mUnsubscribePushTagHandler==null) {
                mUnsubscribePushTagHandler = new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        // Drains one tag per message, 200 ms apart, and clears
                        // isAddUnsubscribePushTagStart once the queue is empty.
                        if (FenroRenPushUtils.unsubscribePushTagList.size()>0) {
                            String tag = FenroRenPushUtils.unsubscribePushTagList.get(0);
                            unsubscribePushTag(context,tag);
                            unsubscribePushTagList.remove(0);

                            if (FenroRenPushUtils.unsubscribePushTagList.size() == 0) {
                                isAddUnsubscribePushTagStart = false;
                            }else{
                                mUnsubscribePushTagHandler.sendEmptyMessageDelayed(1,200);
                            }
                        }
                    }
                };
            }
            //如果订阅队列没有开启 那么就开启执行标签订阅的功能
            if (!isAddUnsubscribePushTagStart) {
                isAddUnsubscribePushTagStart = true;
                mUnsubscribePushTagHandler.sendEmptyMessage(1);
            }
        }

    }

    /**
     * 订阅一个标签
     * @param context
     * @param tag
     */
    private static void subscribePushTag(final Context context, String tag) {
        Log.d("TAG", "subscribePushTag: " + tag);
        // The bus event is posted before the vendor call and whichever channel is active.
        PushTag pushTag = new PushTag();
        pushTag.setType(1);
        pushTag.setTag(tag);
        OttoBus.getInstance().post(pushTag);
        // Xiaomi is tested first. The remaining SDK calls run only when OPPO is not the channel,
        // and with no wrapper set only the bus event happens.
        if (xiaomiPush!=null){
            xiaomiPush.setTag(context,tag);
        } else if (oppoPush == null) {
            if (vivoPush != null) {
                vivoPush.setTag(context,tag);
            } else if (meizuPush != null) {
                meizuPush.setTag(context,tag);
            }else if (huaWeiRegister!=null){
                // The Huawei wrapper builds the request parameters and hands them back through
                // requestNet. The app then posts them with postFormDataAndSig to
                // huawei/push/topic/subscribe; apart from the base error handling, the response is
                // ignored.
                huaWeiRegister.subscribeTag(tag, new HuaWeiRegister.NetRequestListener() {
                    @Override
                    public void requestNet(Map<String, String> map) {
                        String url = FenroRenConfig.getUrl(context, "huawei/push/topic/subscribe");
                        HttpUtils.postFormDataAndSig(context, url, map, null, new JsonResultSubscriber(context) {
                            @Override
                            public void onNext(JsonResult jsonResult) {

                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * 取消订阅一个标签
     * @param context
     * @param tag
     */
    private static void unsubscribePushTag(final Context context, String tag) {
        Log.d("TAG", "unsubscribePushTag: " + tag);
        PushTag pushTag = new PushTag();
        // Type 0 marks a removal, against type 1 for a subscribe.
        pushTag.setType(0);
        pushTag.setTag(tag);
        OttoBus.getInstance().post(pushTag);
        // With OPPO as the channel no branch matches, so only the bus event is posted; OPPO
        // removals reach the vendor through unSubscribeAllPushTag.
        if (xiaomiPush!=null){
            xiaomiPush.deleteTag(context,tag);
        } else if (vivoPush != null) {
            vivoPush.deleteTag(context,tag);
        } else if (meizuPush != null) {
            meizuPush.deleteTag(context,tag);
        }else if (huaWeiRegister!=null){
            // Same pattern as the Huawei subscribe path, sent to huawei/push/topic/unsubscribe.
            huaWeiRegister.unsubscribeTag(tag, new HuaWeiRegister.NetRequestListener() {
                @Override
                public void requestNet(Map<String, String> map) {
                    String url = FenroRenConfig.getUrl(context, "huawei/push/topic/unsubscribe");
                    HttpUtils.postFormDataAndSig(context, url, map, null, new JsonResultSubscriber(context) {
                        @Override
                        public void onNext(JsonResult jsonResult) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
                }
            });
        }
    }

    /**
     * 设置单个在线消息推送别名标签
     *
     * @param alias 别名
     * @param tag   标签
     */
    public static void setAlias(final Context context, String alias, String tag) {
        // The alias, not the tag, goes on the bus as a type-1 PushTag.
        PushTag pushTag = new PushTag();
        pushTag.setType(1);
        pushTag.setTag(alias);
        OttoBus.getInstance().post(pushTag);
        // OPPO gets only the alias and registers it through the server endpoint
        // oppo/push/alias/subscribe, using postFormData rather than the postFormDataAndSig used
        // for Huawei. For Huawei no branch matches, so only the bus event is posted.
        if (xiaomiPush!=null){
            xiaomiPush.setAlias(context,alias,tag);
        }else if(oppoPush !=null){
            oppoPush.setAlias(alias, new OppoPush.NetRequestListener() {
                @Override
                public void requestNet(Map<String, String> map) {
                    HttpUtils.postFormData(context, FenroRenConfig.getUrl(context, "oppo/push/alias/subscribe"),
                            map, null, new JsonResultSubscriber(context) {
                                @Override
                                public void onNext(JsonResult jsonResult) {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }

                                @Override
                                public void onCompleted() {
                                    super.onCompleted();
                                }
                            });

                }
            });
        }
        else {
            if (vivoPush != null) {
                vivoPush.setAlias(context, alias, tag);
            } else if (meizuPush != null) {
                meizuPush.setAlias(context, alias, tag);
            }

        }

    }

    /**
     * 取消在线消息推订阅的别名
     *
     * @param alias
     * @param acToken
     */
    public static void unSetAlias(final Context context,String alias,  String acToken) {
        // Mirror of setAlias with type 0. acToken goes to the Xiaomi, vivo and Meizu wrappers,
        // while OPPO gets only the alias and posts to oppo/push/alias/unsubscribe.
        PushTag pushTag = new PushTag();
        pushTag.setType(0);
        pushTag.setTag(alias);
        OttoBus.getInstance().post(pushTag);
        if (xiaomiPush!=null){
            xiaomiPush.deleteAlias(context,alias,acToken);
        }else if (oppoPush != null) {
            oppoPush.deleteAlias(alias, new OppoPush.NetRequestListener() {
                @Override
                public void requestNet(Map<String, String> map) {
                    HttpUtils.postFormData(context, FenroRenConfig.getUrl(context, "oppo/push/alias/unsubscribe"),
                            map, null, new JsonResultSubscriber(context) {
                                @Override
                                public void onNext(JsonResult jsonResult) {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }

                                @Override
                                public void onCompleted() {
                                    super.onCompleted();
                                }
                            });

                }
            });
        } else {

            if (vivoPush != null) {
                vivoPush.deleteAlias(context,alias, acToken);
            } else if (meizuPush != null) {
                meizuPush.deleteAlias(context,alias, acToken);
            }
        }
    }

    /**
     * 订阅所有已缓存的主题
     */
    public static void subscribeAllPushTag(final Context context) {
        // Acts only for OPPO; other channels already sent each tag through the queue.
        if (oppoPush != null) {
            //一次性订阅多个主题
            if (finalSubscribePushResult.toString().isEmpty()) {
                // Nothing has been buffered since the last reset, so no request is made.
                return ;
            }
            // Drops the trailing ';', so "a;b;" becomes "a;b". The builder is kept, so a second
            // call resends the same tags until resetPushStr runs.
            String pushTag = finalSubscribePushResult.toString().substring(0, finalSubscribePushResult.length() - 1);
            Log.d("TAG", "subscribeAllPushTag: " + pushTag);
            oppoPush.subscribeTag(pushTag, new OppoPush.NetRequestListener() {
                @Override
                public void requestNet(Map<String, String> map) {
                    HttpUtils.postFormData(context, FenroRenConfig.getUrl(context, "oppo/push/tag/subscribe"), map, null, new JsonResultSubscriber(context) {
                        @Override
                        public void onNext(JsonResult jsonResult) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    });
                }
            });
        }

    }

    /**
     * 取消所有已缓存的订阅主题
     */
    public static void unSubscribeAllPushTag(final Context context) {
        // OPPO counterpart of subscribeAllPushTag for the removal buffer, with the same trimming;
        // only resetPushStr empties the buffer.
        if (oppoPush != null) {
            if (finalUnSubscribePushResult.toString().isEmpty()) {
                return ;
            }
            String pushTag = finalUnSubscribePushResult.toString().substring(0, finalUnSubscribePushResult.length() - 1);
            Log.d("TAG", "unSubscribeAllPushTag: " + pushTag);
            oppoPush.unsubscribeTag(pushTag, new OppoPush.NetRequestListener() {
                @Override
                public void requestNet(Map<String, String> map) {
                    HttpUtils.postFormData(context, FenroRenConfig.getUrl(context, "oppo/push/tag/unsubscribe"), map, null, new JsonResultSubscriber(context) {
                        @Override
                        public void onNext(JsonResult jsonResult) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    });
                }
            });
        }
    }

    /**
     * 是否为魅族手机
     * @return
     */
    private static boolean checkMeizuDevice() {
        // Brand match ignores case, so "Meizu" and "MEIZU" both count.
        return Build.BRAND.equalsIgnoreCase("meizu");
    }

    /**
     * 华为手机
     * @return
     */
    private static boolean checkHuawei(){
        // Honor devices are also routed to the Huawei channel.
        return Build.BRAND.equalsIgnoreCase("huawei") || Build.BRAND.equalsIgnoreCase("honor");
    }



    /**
     * The listener is called only when Huawei is the channel, with an empty id; on every other
     * channel it gets no call.
     */
    public static void deletePushid(final PushIDListener pushIDListener) {
        if (huaWeiRegister!=null){
            pushIDListener.getPushId("");
        }
    }


     /**
      * Only the Huawei wrapper is asked for its id; with any other channel the listener gets no
      * callback.
      */
     public static void getPushId(Context context,final PushIDListener pushIDListener) {
        if (huaWeiRegister!=null){
            huaWeiRegister.getPushId(context, pushIDListener);
        }
    }
}
