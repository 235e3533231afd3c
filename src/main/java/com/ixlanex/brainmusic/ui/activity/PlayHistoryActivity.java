/*
 * Shows at most the 50 most recently updated play-history records and lets the user delete all of
 * them. initView starts an asynchronous Realm query sorted by updateTime descending and registers
 * a change listener that copies the newest entries into the adapter's list; onDestroy removes that
 * listener. Clearing empties the visible list at once and deletes every record in a background
 * transaction.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.PlayHistoryListAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.PlayHistory;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

public class PlayHistoryActivity extends BaseHandlerActivity {

    @Bind(R.id.tv_title_back_text)
    TextView tvTitleBackText;
    @Bind(R.id.tv_title_back)
    LinearLayout tvTitleBack;
    @Bind(R.id.tv_title_title)
    TextView tvTitleTitle;
    @Bind(R.id.tv_select_music_next)
    IconTextView tvSelectMusicNext;
    @Bind(R.id.layout_general_title_bg)
    RelativeLayout layoutGeneralTitleBg;
    @Bind(R.id.rv_play_history)
    RecyclerView rvPlayHistory;
    private PlayHistoryListAdapter adapter;
    private RealmList<PlayHistory> list = new RealmList<>();
    private boolean darkMode;
    private RealmResults<PlayHistory> historyResults;
    /**
     * Kept so onDestroy can remove exactly the listener that was added.
     */
    private RealmChangeListener<RealmResults<PlayHistory>> historyListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated views use it.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) setTheme(R.style.AppTheme_Dark);
        else setTheme(R.style.AppTheme_Day);
        setContentView(R.layout.activity_play_history);
        ButterKnife.bind(this);
    }


    @Override
    protected void handler(int msgType) {

    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucent(this, 0);
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        tvTitleTitle.setText("历史播放");
        // The clear action reuses the title bar's next-music view, recoloured and relabelled.
        tvSelectMusicNext.setTextColor(Color.parseColor("#E2646E"));
        tvSelectMusicNext.setText("清空");
        tvTitleBackText.setVisibility(View.GONE);
        adapter = new PlayHistoryListAdapter(this, list);
        rvPlayHistory.setAdapter(adapter);
        rvPlayHistory.setLayoutManager(new LinearLayoutManager(this));
        // The asynchronous query returns results that stay empty until loading completes; the
        // listener then fires on that first load and again whenever PlayHistory data changes.
        historyResults = realm.where(PlayHistory.class).findAllSortedAsync("updateTime", Sort.DESCENDING);
        historyResults.addChangeListener(historyListener = new RealmChangeListener<RealmResults<PlayHistory>>() {
            @Override
            public void onChange(RealmResults<PlayHistory> element) {
                list.clear();
                // Caps the copy at 50 entries: with 120 records, subList(0, 50) keeps the newest
                // 50; with 30 it keeps all 30; with none it copies nothing.
                list.addAll(element.subList(0, element.size() <= 50 ? element.size() : 50));
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.tv_title_back)
    public void onClickBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Guards against initView not having set these; the listener is removed before
        // super.onDestroy so it stops firing once the screen is gone.
        if (historyResults != null && historyListener != null) {
            historyResults.removeChangeListener(historyListener);
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_select_music_next)
    public void onClickClearHistory() {
        // The visible list is emptied before the deletion finishes, so the screen clears
        // immediately; the later delete also triggers the change listener, which then copies the
        // empty results.
        list.clear();
        adapter.notifyDataSetChanged();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(PlayHistory.class).findAll().deleteAllFromRealm();
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // The toast appears only after the delete transaction succeeds.
                Utils.showToast(PlayHistoryActivity.this, "已清空");
            }
        });
    }
}
