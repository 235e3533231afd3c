/*
 * Presents the detail page for one breathing exercise, keyed by the "sleep.prepare.id" Intent
 * extra. The constructor restyles the shared detail view, covering the support block, join-VIP
 * button and play button, and hides the like and post-article views. requestGoodSleepDetail
 * fetches the exercise and converts it to a CourseBean for the inherited callBack. It then
 * overrides several view texts and logs an analytics event. Rather than playing audio, playMusic
 * routes to a separate exercise screen, gated by checkAuth when the device is online, and
 * jumpChapterTarget opens a drawer menu page.
 */
package com.fenroren.guidegoodsleep.presenter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.NetUtils;
import com.fenroren.guidegoodsleep.R;
import com.fenroren.guidegoodsleep.api.CourseApi;
import com.fenroren.guidegoodsleep.bean.BaseDetailBeanPresenter;
import com.fenroren.guidegoodsleep.bean.BreatheDetailBean;
import com.fenroren.guidegoodsleep.bean.CourseBean;
import com.fenroren.guidegoodsleep.bean.DetailViewInterface;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.zentador.libcomusic.media.PlaybackState;

public class BreatheDetailPresenter extends BaseDetailBeanPresenter {

    /**
     * The -1000 start value is replaced in the constructor; a missing extra yields 0.
     */
    private int prepare_id = -1000;

    public BreatheDetailPresenter(Intent intent, DetailViewInterface detailViewInterface) {
        super(intent, detailViewInterface);
        prepare_id = intent.getIntExtra("sleep.prepare.id", 0);
        // The support background, icon tint and text share RGB 8FB974 and differ only in the alpha
        // prefix: 0x33 for the background, 0xBB for the icon, and fully opaque for the text.
        detailViewInterface.setSupportingledgeRoundCornerRelativeLayoutBgColor(Color.parseColor("#338FB974"));
        // This radius is converted from 6 dp to pixels, whereas the play-button radius below is
        // passed as the raw value 10.
        detailViewInterface.setSupportingledgeRoundCornerRelativeLayoutRadius(ConverUtils.dp2px(6));
        detailViewInterface.setSupportImageViewColorFilter(Color.parseColor("#BB8FB974"));
        detailViewInterface.setSupportTextColor(Color.parseColor("#8FB974"));
        detailViewInterface.setJoinVipTextColor(Color.WHITE);
        detailViewInterface.setJoinVipText("开通会员可免费用");
        detailViewInterface.setJoinVipBackground(R.drawable.shape_breathe_yellow);
        detailViewInterface.setPlayStatusRoundCornerRelativeLayoutRadius(10);
        detailViewInterface.setPlayStatusRoundCornerRelativeLayoutColor(Color.parseColor("#8FB974"));
        detailViewInterface.setPlayStatusText("开始练习");
        detailViewInterface.setPlayStatusTextColor(Color.WHITE);
        detailViewInterface.setLikeStateViewVisibility(View.GONE);
        // The play button is drawn at 80% opacity in dark theme and fully opaque otherwise.
        detailViewInterface.setPlayStatusRoundCornerRelativeLayoutAlpha(DarkThemeUtils.isDark() ? 0.8f : 1.0f);
        detailViewInterface.setPostArticleLinearLayoutVisibility(View.GONE);
    }

    public int getPrepare_id() {
        return prepare_id;
    }

    @Override
    public int getBottomPadding() {
        // 16 dp converted to pixels for the current screen density.
        return ConverUtils.dp2px(16);
    }

    @Override
    public void playMusic(PlaybackState state, int music_id, int func_type) {
        // With no network, the exercise screen opens straight away without the checkAuth round
        // trip.
        if (!NetUtils.isConnected(mDetailViewInterface.getActivity())) {
            ARouter.getInstance().build("/activity/BreatheExerciseActivity")
                    .withInt("sleep.prepare.id", prepare_id)
                    .navigation();
            return;
        }
        // A positive code from checkAuth opens the exercise; zero or a negative code hides the
        // play button and shows the pay layout in its place.
        checkAuth((code, msg, data) -> {
            if (code > 0) {
                ARouter.getInstance().build("/activity/BreatheExerciseActivity")
                        .withInt("sleep.prepare.id", prepare_id)
                        .navigation();
            } else {
                mDetailViewInterface.setPlayStatusRoundCornerRelativeLayoutVisibility(View.GONE);
                mDetailViewInterface.setPayLinearLayoutVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void requestGoodSleepDetail() {
        CoHttp.api(CourseApi.class).getBreatheDetailBean(prepare_id).call(mDetailViewInterface.getCoLifeCycle(), new SimpleCallBack<BreatheDetailBean>() {
            @Override
            public void onSuccess(BreatheDetailBean response) {
                super.onSuccess(response);
                callBack.onSuccess(breatheDetailBean2CourseBean(response));
                // These view updates run after the inherited callBack has received the converted
                // bean, so they are applied after anything that callback sets: the difficulty
                // rating plus fixed labels, with voice type and online-listen hidden.
                mDetailViewInterface.setPrepare_difficult(response.getPrepare_difficult());
                mDetailViewInterface.setVoiceTypeVisibility(View.GONE);
                mDetailViewInterface.setOnLineListenVisibility(View.GONE);
                mDetailViewInterface.setTimeText("难度");
                mDetailViewInterface.setNameText("呼吸练习");
                // Records the visit with the exercise title under the breathe_name key.
                buriedPoint(response.getPrepare_title());
            }

            @Override
            public void onError(CoApiError error) {
                super.onError(error);
                callBack.onError(error);
            }
        });
    }

    /**
     * Maps the breathing response onto CourseBean for the shared callBack; unlike the baby-music
     * mapping, resurl takes bg_detail and the mini-card cover takes prepare_bg.
     */
    private CourseBean breatheDetailBean2CourseBean(BreatheDetailBean breatheDetailBean) {
        CourseBean courseBean = new CourseBean();
        courseBean.setId(breatheDetailBean.getPrepare_id());
        courseBean.setMusicdesc(breatheDetailBean.getPrepare_title());
        courseBean.setKeywords(breatheDetailBean.getKeywords());
        courseBean.setAdvice(breatheDetailBean.getAdvice());
        courseBean.setBg_detail(breatheDetailBean.getBg_detail());
        courseBean.setResdesc(breatheDetailBean.getResdesc());
        courseBean.setCover_bigcard(breatheDetailBean.getCover_bigcard());
        courseBean.setCover_minicard(breatheDetailBean.getPrepare_bg());
        courseBean.setResurl(breatheDetailBean.getBg_detail());
        courseBean.setColor_bigcard(breatheDetailBean.getColor_bigcard());
        courseBean.setMatch_meta(breatheDetailBean.getMatch_meta());
        courseBean.setNeedcoin(breatheDetailBean.getNeedcoin());
        courseBean.setOnline_tag(breatheDetailBean.getOnline_tag());
        // func_type is fixed at 18, while func_id is taken from the response rather than copied
        // from the id.
        courseBean.setFunc_type(18);
        courseBean.setFunc_id(breatheDetailBean.getFunc_id());
        courseBean.setBuy_notice(breatheDetailBean.getBuy_notice());
        return courseBean;
    }

    private void buriedPoint(String prepare_title) {
        UMFactory.staticsEventBuilder(mDetailViewInterface.getActivity(),
                "visit_content_breathe")
                .append("breathe_name", prepare_title)
                .commit();
    }

    @Override
    public void jumpChapterTarget() {
        // Does not call super, so only the drawer page with menu code 10016 is opened.
        ARouter.getInstance().build("/activity/DrawerMenuPageActivity").withInt("menu.code", 10016).navigation();
    }

    @Override
    public int getADModule() {
        return 11;
    }
}
