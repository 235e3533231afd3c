/*
 * Presents the detail page for a voice course identified by the "voice_id" Intent extra.
 * requestGoodSleepDetail passes the inherited callBack straight to the request with no conversion
 * step. playMusic either toggles the current item or starts a new queue whose name is chosen by
 * comparing the "type" extra against list-fragment class names.
 */
package com.fenroren.guidegoodsleep.presenter;

import android.content.Intent;

import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.music.CoMusicPlayHelper;
import com.fenroren.guidegoodsleep.api.CourseApi;
import com.fenroren.guidegoodsleep.bean.BaseDetailBeanPresenter;
import com.fenroren.guidegoodsleep.bean.DetailViewInterface;
import com.zentador.libcomusic.CoMediaItem;
import com.zentador.libcomusic.QueueInfo;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.zentador.libcomusic.media.PlaybackState;

public class CourseDetailPresenter extends BaseDetailBeanPresenter {

    private long voice_id;
    private long tag_id;
    private int position;
    private String type;

    public CourseDetailPresenter(Intent intent, DetailViewInterface detailViewInterface) {
        super(intent, detailViewInterface);
        voice_id = intent.getLongExtra("voice_id", 0);
        tag_id = intent.getLongExtra("tag_id", 0);
        position = intent.getIntExtra("position", 0);
        type = intent.getStringExtra("type");
        detailViewInterface.setJoinVipText(getJoinVipDefaultText());
    }

    @Override
    public void playMusic(PlaybackState state, int music_id, int func_type) {
        if (state.getState() == PlaybackState.STATE_LOADING) {
            return;
        }
        // Same toggle rule as the other presenters: id and func_type must both match, and
        // mCourseBean must already be loaded.
        if (music_id == getMusicId() && mCourseBean.getFunc_type() == func_type) {
            if (state.isPlayingById(music_id)) {
                CoMusicServiceConnection.getInstance().getController().pause();
            } else {
                CoMusicPlayHelper.play();
            }
        } else {
            // The queue gets tag_id and 0 in its last two slots and starts at the Intent's
            // position.
            CoMusicServiceConnection.getInstance().getController().play(new QueueInfo(getQueueInfoIDNameByType(type), tag_id, 0), getCoMediaItems(), position);
        }
    }

    @Override
    public void requestGoodSleepDetail() {
        CoHttp.api(CourseApi.class).getCourseBean(voice_id).call(mDetailViewInterface.getCoLifeCycle(), callBack);
    }

    @Override
    public int getMusicId() {
        return (int) voice_id;
    }

    private String getQueueInfoIDNameByType(String type) {
        // equals is called on the literal, so a null type (extra absent) falls through to
        // "queue.voice.default"; any unlisted class name does the same.
        if ("com.fenroren.sleeplist.ui.GuideSleepListFragment".equals(type)) {
            return "queue.guide.sleep";
        } else if ("com.fenroren.sleeplist.ui.DreamListFragment".equals(type)) {
            return "queue.dream";
        } else {
            return "queue.voice.default";
        }
    }

    @Override
    public CoMediaItem getCoMediaItem() {
        return getCoMediaItems().get(position);
    }
}
