/*
 * Fetches floating-button and play-list ad data through CommonApi, and turns a floating-button ad
 * into navigation. The ad's button_link is read as a page number: an empty value opens the
 * full-pay page, a non-numeric value counts as VIP_INDEX, and the numbers 1 to 4 pick the full-pay
 * page, a VIP main tab or a custom link. requestPlayListAD reduces the network callback to a
 * success flag plus data.
 */
package com.fenroren.commonlib.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.R;
import com.fenroren.commonlib.api.CommonApi;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.bean.ButtonFloatAD;
import com.fenroren.commonlib.bean.PlayListAD;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.ResultCallback;
import com.fenroren.commonlib.service.http.CoHttp;

public class ButtonFloatADUtils {


    /**
     * 对应后台广告投放的页面序号
     */
    private static final int VIP_INDEX = 1, VOICE_INDEX = 2, BABY_INDEX = 3,LINK_INDEX = 4;

    private static final String VIP_MAIN = "/vip/main";
    private static final String GO_VIP_INDEX_TAB = "vip.index.tab";
    private static final String FULL_PAY_PATH = "/pay/fullPayActivity";



    /**
     * Unlike requestPlayListAD, this passes the caller's CoCallBack straight to the call, so it
     * receives every event directly.
     */
    public static void requestButtonFloatAD(CoLifeCycle coLifeCycle, int index, CoCallBack<ButtonFloatAD> coCallBack) {
        CoHttp.api(CommonApi.class).getFloatButtonAd(index).call(coLifeCycle, coCallBack);
    }

    public static void jumpByButtonFloatAD(Context context, ButtonFloatAD ad){

        if(TextUtils.isEmpty(ad.getButton_link())){
            ARouter.getInstance().build(FULL_PAY_PATH).withTransition(R.anim.push_up_in, R.anim.anim_activity_no_anim).navigation(context);
        }else {
            // A number outside 1 to 4 matches no case, so nothing opens; e.g. "7" parses but
            // navigates nowhere.
            switch (getIndexFromButtonFloatAD(ad)){
                case VIP_INDEX:
                    ARouter.getInstance().build(FULL_PAY_PATH)
                            .withTransition(R.anim.push_up_in, R.anim.anim_activity_no_anim)
                            .navigation(context);
                    break;
                case VOICE_INDEX:
                    // VOICE_INDEX and BABY_INDEX open the same VIP main page and differ only in
                    // the tab extra, 1 or 2.
                    ARouter.getInstance().build(VIP_MAIN).withInt(GO_VIP_INDEX_TAB,1).navigation(context);
                    break;
                case BABY_INDEX:
                    ARouter.getInstance().build(VIP_MAIN).withInt(GO_VIP_INDEX_TAB,2).navigation(context);
                    break;
                case LINK_INDEX:
                    // Hands LinkMetaHelper the ad's custom link meta and link, along with a
                    // callback that opens the full-pay page with the same transition as the VIP
                    // case.
                    LinkMetaHelper.jumpByLink(context, ad.getButtonLinkCustom().getLink_meta(), ad.getButtonLinkCustom().getLink(), () -> {
                        ARouter.getInstance().build(FULL_PAY_PATH)
                                .withTransition(R.anim.push_up_in, R.anim.anim_activity_no_anim)
                                .navigation(context);
                    });
                    break;
            }
        }

    }

    /**
     * 解析失败则按VIP_INDEX处理
     */
    public static int getIndexFromButtonFloatAD(ButtonFloatAD ad){
        try{
            return Integer.parseInt(ad.getButton_link());
        }catch (Exception e){
            e.printStackTrace();
        }
        return VIP_INDEX;
    }


    public static void requestPlayListAD(CoLifeCycle coLifeCycle, int index, ResultCallback<PlayListAD> resultCallback) {
        // Adapts CoCallBack to ResultCallback. Success yields (true, data) and an error yields
        // (false, null). Start, cache and complete events are dropped, so cached data never
        // reaches the caller. A null resultCallback is tolerated.
        CoHttp.api(CommonApi.class).getPlayListAD(index).call(coLifeCycle, new CoCallBack<PlayListAD>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(PlayListAD data) {
                if(resultCallback != null){
                    resultCallback.onResult(true, data);
                }
            }

            @Override
            public void onCache(PlayListAD data) {

            }

            @Override
            public void onError(CoApiError apiError) {
                if(resultCallback != null){
                    resultCallback.onResult(false, null);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }




}
