/*
 * Presents the detail page for one baby-music item. The constructor reads the item id, category,
 * tag and list position from the launching Intent. requestGoodSleepDetail fetches the item by that
 * id and converts the reply into the shared CourseBean shape before handing it to the inherited
 * callBack. playMusic and getCoMediaItem drive playback of the inherited media list, starting at
 * the stored position, and jumpChapterTarget hands off to the baby-zone module using the loaded
 * bean's category and tag when a bean is present. The module, ad-module and join-VIP text are
 * fixed overrides.
 */
package com.fenroren.guidegoodsleep.presenter;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.muduleservice.BabyZoneModuleService;
import com.fenroren.commonlib.muduleservice.home.model.TagInfoModel;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.music.CoMusicPlayHelper;
import com.fenroren.guidegoodsleep.api.CourseApi;
import com.fenroren.guidegoodsleep.bean.BabyMusicDetailBean;
import com.fenroren.guidegoodsleep.bean.BaseDetailBeanPresenter;
import com.fenroren.guidegoodsleep.bean.CourseBean;
import com.fenroren.guidegoodsleep.bean.DetailViewInterface;
import com.zentador.libcomusic.CoMediaItem;
import com.zentador.libcomusic.QueueInfo;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.zentador.libcomusic.media.PlaybackState;

public class BabyMusicDetailPresenter extends BaseDetailBeanPresenter {

    private static final String CATEGORY_ID = "category_id";
    /**
     * Starts at -1000, but the constructor always overwrites it; a missing "music_id" extra gives
     * 0.
     */
    private long music_id = -1000L;
    private long categoryId;
    private long tag_id;
    /**
     * Index into getCoMediaItems(), used both as the queue start and by getCoMediaItem; it must
     * lie within that list's bounds.
     */
    private int position;

    public BabyMusicDetailPresenter(Intent intent, DetailViewInterface detailViewInterface) {
        super(intent, detailViewInterface);
        music_id = intent.getLongExtra("music_id", 0);
        categoryId = intent.getLongExtra(CATEGORY_ID, 0);
        tag_id = intent.getLongExtra("tag_id", 0);
        position = intent.getIntExtra("position", 0);
        // Sets the join-VIP prompt through the overridable getJoinVipDefaultText rather than a
        // literal.
        detailViewInterface.setJoinVipText(getJoinVipDefaultText());
    }

    public long getCategoryId() {
        return categoryId;
    }

    @Override
    public void playMusic(PlaybackState state, int music_id, int func_type) {
        // Taps are ignored while the player reports STATE_LOADING, so no pause, resume or new
        // queue is issued mid-load.
        if (state.getState() == PlaybackState.STATE_LOADING) {
            return;
        }
        // The item counts as the same only if both id and func_type match: id 12 with func_type 41
        // toggles, while id 12 of another func_type builds a new queue. mCourseBean is
        // dereferenced here, so it must already be set.
        if (music_id == getMusicId() && mCourseBean.getFunc_type() == func_type) {
            if (state.isPlayingById(music_id)) {
                CoMusicServiceConnection.getInstance().getController().pause();
            } else {
                CoMusicPlayHelper.play();
            }
        } else {
            // Otherwise the queue is replaced with the whole media list under "queue.baby",
            // passing tag_id and categoryId, and playback starts at position.
            CoMusicServiceConnection.getInstance().getController().play(new QueueInfo("queue.baby", tag_id, categoryId), getCoMediaItems(), position);
        }
    }

    @Override
    public int getMusicId() {
        // Narrows the long id to int; ids beyond the int range wrap, so they would not equal the
        // int music_id passed to playMusic.
        return (int) music_id;
    }

    @Override
    public void requestGoodSleepDetail() {
        // The request is bound to the view's lifecycle object; both outcomes run the
        // SimpleCallBack defaults first and then reach the inherited callBack.
        CoHttp.api(CourseApi.class).getBabyMusicDetail(music_id).call(mDetailViewInterface.getCoLifeCycle(), new SimpleCallBack<BabyMusicDetailBean>() {
            @Override
            public void onSuccess(BabyMusicDetailBean response) {
                super.onSuccess(response);
                callBack.onSuccess(babyMusicDetail2CourseBean(response));
            }

            @Override
            public void onError(CoApiError error) {
                super.onError(error);
                callBack.onError(error);
            }
        });
    }

    /**
     * Maps the baby-music response onto CourseBean field by field, so the shared callBack receives
     * the same bean type as the other presenters.
     */
    private CourseBean babyMusicDetail2CourseBean(BabyMusicDetailBean babyMusicDetailBean) {
        CourseBean courseBean = new CourseBean();
        courseBean.setId(babyMusicDetailBean.getId());
        courseBean.setMusicdesc(babyMusicDetailBean.getName());
        courseBean.setSex_label(babyMusicDetailBean.getLabel());
        courseBean.setKeywords(babyMusicDetailBean.getKeywords());
        courseBean.setAdvice(babyMusicDetailBean.getAdvice());
        courseBean.setBg_detail(babyMusicDetailBean.getBg_detail());
        courseBean.setResdesc(babyMusicDetailBean.getDesc());
        // The single cover URL fills the big-card cover, the mini-card cover and resurl alike.
        courseBean.setCover_bigcard(babyMusicDetailBean.getCover());
        courseBean.setCover_minicard(babyMusicDetailBean.getCover());
        courseBean.setResurl(babyMusicDetailBean.getCover());
        courseBean.setColor_bigcard(babyMusicDetailBean.getColor_bigcard());
        courseBean.setMusiclength(babyMusicDetailBean.getMusic_length());
        courseBean.setMatch_meta(babyMusicDetailBean.getMatch_meta());
        courseBean.setNeedcoin(babyMusicDetailBean.getNeedcoin());
        courseBean.setOnline_listen(babyMusicDetailBean.getOnline_listen());
        courseBean.setOnline_tag(babyMusicDetailBean.getOnline_tag());
        // func_type is fixed at 41 rather than read from the response; playMusic compares the
        // incoming func_type against this value.
        courseBean.setFunc_type(41);
        CourseBean.CategoryInfoBean categoryInfoBean = new CourseBean.CategoryInfoBean();
        // The response must carry category_info here; its long id is narrowed to int.
        categoryInfoBean.setCategory_id((int) babyMusicDetailBean.getCategory_info().getId());
        categoryInfoBean.setCategory_name(babyMusicDetailBean.getCategory_info().getName());
        courseBean.setCategory_info(categoryInfoBean);
        courseBean.setTag_info(babyMusicDetailBean.getFirst_tag());
        // func_id mirrors the item id, narrowed to int.
        courseBean.setFunc_id((int) babyMusicDetailBean.getId());
        courseBean.setBuy_notice(babyMusicDetailBean.getBuy_notice());
        return courseBean;
    }

    @Override
    public void jumpChapterTarget() {
        super.jumpChapterTarget();
        // Looks up the baby-zone service by router path; a null result means no navigation
        // happens.
        BabyZoneModuleService babyZoneModuleService = (BabyZoneModuleService) ARouter.getInstance().build("/baby_zone/module").navigation();
        if (babyZoneModuleService != null) {
            if (mCourseBean != null) {
                CourseBean courseBean = mCourseBean;
                CourseBean.CategoryInfoBean category_info = courseBean.getCategory_info();
                // Missing category or tag info falls back to 0 for that id.
                long category_id = category_info != null ? category_info.getCategory_id() : 0;
                TagInfoModel tag_info = courseBean.getTag_info();
                long tag_id = tag_info != null ? tag_info.getId() : 0;
                babyZoneModuleService.jumpBabyZone(mDetailViewInterface.getActivity(), category_id, tag_id);
            } else {
                // Without a loaded bean, the baby zone opens with no category or tag.
                babyZoneModuleService.jumpBabyZone(mDetailViewInterface.getActivity());
            }
        }
    }

    @Override
    public CoMediaItem getCoMediaItem() {
        // Picks the entry at the Intent's position, so the list must hold more than position
        // items.
        return getCoMediaItems().get(position);
    }

    @Override
    public int getModule() {
        return 10;
    }

    @Override
    public int getADModule() {
        return 9;
    }

    @Override
    public String getJoinVipDefaultText() {
        return "开通会员可免费听";
    }
}
