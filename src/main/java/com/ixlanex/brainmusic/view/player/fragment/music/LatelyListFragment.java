/*
 * Lists recently played items read from local storage and plays them as a queue when one is
 * tapped. prepareData queries LatelyListStorage. After authMusic succeeds, onItemClick loads the
 * saved recent-queue info from QueueInfoStorage off the main thread, plays the shown list from the
 * tapped position and closes the host activity. Load more, removal, casual listen and the mode and
 * shuffle controls are all turned off.
 */
package com.ixlanex.brainmusic.view.player.fragment.music;

import android.os.Bundle;
import android.view.View;

import com.fenroren.commonlib.utils.music.CoMusicPlayHelper;
import com.zentador.libcomusic.CoMediaItem;
import com.zentador.libcomusic.QueueInfo;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.zentador.libcomusic.data.LatelyListStorage;
import com.zentador.libcomusic.data.QueueInfoStorage;
import com.ixlanex.brainmusic.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class LatelyListFragment extends BasePlayListFragment {
    /**
     * Both storages are created in onCreate from the fragment context, so prepareData and item
     * clicks rely on onCreate having run first.
     */
    private LatelyListStorage latelyListStorage;
    private QueueInfoStorage queueInfoStorage;

    @Override
    boolean isPlaybackState() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        latelyListStorage = new LatelyListStorage(getContext());
        queueInfoStorage = new QueueInfoStorage(getContext());
    }

    @Override
    boolean canLoadMore() {
        return false;
    }

    @Override
    boolean canRemove() {
        return false;
    }

    @Override
    boolean isCasualListen() {
        return false;
    }

    @Override
    void onItemClick(int position, CoMediaItem coMediaItem) {
        CoMusicPlayHelper.authMusic(getContext(), coMediaItem.getTitle(), coMediaItem.getCover(), coMediaItem.getCellMediaItems(), new CoMusicPlayHelper.Listener() {
            @Override
            public void authSuccess() {
                // The queue info lookup runs on an IO thread and playback starts on the main
                // thread, using the fragment's mData list and the tapped position. If the lookup
                // fails, the error consumer does nothing, so no playback starts and the activity
                // stays open.
                queueInfoStorage.lately().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<QueueInfo>() {
                    @Override
                    public void accept(QueueInfo queueInfo) throws Throwable {
                        CoMusicServiceConnection.getInstance().getController().play(queueInfo, mData, position);
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                    }
                });

            }

            @Override
            public void authError() {

            }
        });

    }

    @Override
    Single<List<CoMediaItem>> prepareData() {
        return latelyListStorage.queryAll();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Hides the play-mode button, the shuffle switch and its label, which only the live queue
        // fragment uses.
        view.findViewById(R.id.container_mode).setVisibility(View.GONE);
        view.findViewById(R.id.switch_net_shuffle).setVisibility(View.GONE);
        view.findViewById(R.id.tv_shuffletx).setVisibility(View.GONE);
        mTitle.setText("上次播放");
    }
}
