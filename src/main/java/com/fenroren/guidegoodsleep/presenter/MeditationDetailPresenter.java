/*
 * Presents one track of a meditation album. The launching Intent carries the whole album as JSON
 * plus the index of the chosen track. The track id at that index becomes the id fetched by
 * requestGoodSleepDetail and compared by playMusic. A new queue named "queue.meditation" is keyed
 * by the album categoryId and starts at the chosen index.
 */
package com.fenroren.guidegoodsleep.presenter;

import android.content.Intent;

import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.music.CoMusicPlayHelper;
import com.fenroren.guidegoodsleep.api.CourseApi;
import com.fenroren.guidegoodsleep.bean.BaseDetailBeanPresenter;
import com.fenroren.guidegoodsleep.bean.CourseBean;
import com.fenroren.guidegoodsleep.bean.DetailViewInterface;
import com.fenroren.guidegoodsleep.bean.MeditationDetailBean;
import com.google.gson.Gson;
import com.zentador.libcomusic.CoMediaItem;
import com.zentador.libcomusic.QueueInfo;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.zentador.libcomusic.media.PlaybackState;

public class MeditationDetailPresenter extends BaseDetailBeanPresenter {

    public static final String LIST_JSON = "list_json";
    public static final String CATEGORY_ID = "category_id";
    private MeditationDetailBean mMeditationDetailBean;
    public static final String COURSES_BEAN = "COURSES_BEAN";
    public static final String COURSES_PLAY_POS = "COURSES_PLAY_POS";
    /**
     * Index into both the album's item_list and getCoMediaItems(); defaults to 0.
     */
    private int mCoursesPlayPos = 0;
    /**
     * Stays -1000 if the JSON cannot be parsed or the index falls outside item_list, and that
     * value is then the id requestGoodSleepDetail asks for.
     */
    private long voice_id = -1000L;
    private long categoryId;//冥想专辑ID

    public MeditationDetailPresenter(Intent intent, DetailViewInterface meditationDetailActivity) {
        super(intent, meditationDetailActivity);
        // Any exception is printed and swallowed, and fields assigned before the failing step keep
        // their values; for example, an out-of-range index still leaves mCoursesPlayPos and
        // categoryId set.
        try {
            mMeditationDetailBean = new Gson().fromJson(intent.getStringExtra(COURSES_BEAN), MeditationDetailBean.class);
            mCoursesPlayPos = intent.getIntExtra(COURSES_PLAY_POS, 0);
            categoryId = intent.getLongExtra(CATEGORY_ID, 0);
            voice_id = mMeditationDetailBean.getItem_list().get(mCoursesPlayPos).getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether or not parsing succeeded.
        meditationDetailActivity.setJoinVipText(getJoinVipDefaultText());
    }

    public long getCategoryId() {
        return categoryId;
    }

    @Override
    public int getMusicId() {
        return (int) voice_id;
    }

    @Override
    public void playMusic(PlaybackState state, int music_id, int func_type) {
        if (state.getState() == PlaybackState.STATE_LOADING) {
            return;
        }
        if (music_id == getMusicId() && mCourseBean.getFunc_type() == func_type) {
            if (state.isPlayingById(music_id)) {
                CoMusicServiceConnection.getInstance().getController().pause();
            } else {
                CoMusicPlayHelper.play();
            }
        } else {
            // Here categoryId sits in the slot where the other presenters pass tag_id, with 0 as
            // the last value.
            QueueInfo queueInfo = new QueueInfo("queue.meditation", categoryId, 0);
            CoMusicServiceConnection.getInstance().getController().play(queueInfo, getCoMediaItems(), mCoursesPlayPos);
        }
    }

    @Override
    public void requestGoodSleepDetail() {
        CoHttp.api(CourseApi.class).getCourseBean(voice_id).call(mDetailViewInterface.getCoLifeCycle(), callBack);
    }

    @Override
    public CoMediaItem getCoMediaItem() {
        // Uses the same index as the album list, so the media list must have an entry at
        // mCoursesPlayPos.
        return getCoMediaItems().get(mCoursesPlayPos);
    }
}
