/*
 * Shows a four-column grid of scene tracks and marks the ones now playing. loadList reads tracks
 * from Realm into list, grouped under three headings, and the adapter draws that list. The footer
 * text carries a tappable link that opens a web page. On resume the screen starts and binds
 * MusicPlusBrainService; once connected, a runnable on handler asks the service every 500 ms for
 * play flags and playing ids on three channels and passes them to the adapter, until onStop
 * removes it and unbinds.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.adapter.ScenesListAdapter;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.ScenesModel;
import com.ixlanex.brainmusic.service.MusicPlusBrainService;

import java.util.ArrayList;
import java.util.List;

import io.realm.RealmResults;

public class ScenesIntroduceActivity extends BaseHandlerActivity {

    @Bind(R.id.tv_intro_title)
    TextView tvIntroTitle;
    @Bind(R.id.img_intro_1)
    MyImageView imgIntro1;
    @Bind(R.id.rv_scenes)
    RecyclerView rvScenes;
    @Bind(R.id.img_intro_2)
    MyImageView imgIntro2;
    @Bind(R.id.tv_intro_footer)
    TextView tvIntroFooter;
    private List<ScenesModel> list = new ArrayList();
    private ScenesListAdapter adapter;
    /**
     * Track ids for the three groups, filled by loadList according to build type; ids3 is read
     * index by index alongside introImg.
     */
    int[] ids;
    int[] ids2;
    int[] ids3;
    /**
     * Card images for the third group, matched by position to ids3, so ids3 must hold no more than
     * three ids.
     */
    int[] introImg = {R.mipmap.tinysleep_ad_scenes_img_card1, R.mipmap.tinysleep_ad_scenes_img_card2, R.mipmap.tinysleep_ad_scenes_img_card3};

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_scenes_intro);
        ButterKnife.bind(this);
        // This registration is undone in onDestroy.
        OttoBus.getInstance().register(this);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucent(this, 0);
        StatusBarUtils.statusBarLightMode(this, true);
        adapter = new ScenesListAdapter(this, list);
        rvScenes.setAdapter(adapter);
        final GridLayoutManager manager = new GridLayoutManager(this, 4);
        // Items whose view type is 0 fill all 4 columns of a row; any other item takes one column,
        // so four of them fit side by side.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) == 0 ? manager.getSpanCount() : 1;
            }
        });
        rvScenes.setLayoutManager(manager);
        loadList();
        SpannableString ss = new SpannableString(getResources().getString(R.string.scenes_lifelike_3d));
        // The link starts six characters before the end and stops two before it. For a
        // 20-character string it covers indices 14 to 17, leaving the last two characters plain.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(ScenesIntroduceActivity.this, WebViewActivity.class).putExtra("webViewUrl", "http://www.audio-app.example/product/life-like.html"));

            }
        }, ss.length() - 6, ss.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvIntroFooter.setText(ss);
        // Taps on the ClickableSpan only reach onClick when LinkMovementMethod is set; the link
        // and its press highlight share one colour.
        tvIntroFooter.setMovementMethod(LinkMovementMethod.getInstance());
        tvIntroFooter.setLinkTextColor(Color.parseColor("#4587c1"));
        tvIntroFooter.setHighlightColor(Color.parseColor("#4587c1"));
    }

    @Override
    protected void setListener() {

    }

    private void loadList() {
        // Only rows with itemState 0 count here. If there are none, the method returns before
        // adding anything, leaving list empty and the id arrays null.
        RealmResults<MusicPlusBrainListModel> listModels = realm.where(MusicPlusBrainListModel.class).equalTo("itemState", 0).findAll();
        if (listModels.isEmpty()) return;
        // Release builds and other builds use different id sets, and the groups can differ in
        // size.
        if (FenroRenConfig.isRelease(this)) {
            ids = new int[]{517, 520, 521, 522};//自然
            ids2 = new int[]{515, 516, 518, 519};//生活
            ids3 = new int[]{514, 523, 524};//ASMR
        } else {
            ids = new int[]{521, 525, 526};//自然
            ids2 = new int[]{519, 520};//生活
            ids3 = new int[]{518, 528, 524};//ASMR
        }
        // Each group begins with a heading item built from a title and subtitle, followed by one
        // item per id found; ids with no row are skipped, so a group may show only its heading.
        list.add(new ScenesModel("自然·全景声", "感受脑海被灌水畅快"));
        // Each id is queried twice: once to test that a row exists and once with findFirst to
        // fetch it.
        for (int i : ids) {
            if (!realm.where(MusicPlusBrainListModel.class).equalTo("id", i).findAll().isEmpty())
                list.add(new ScenesModel(realm.where(MusicPlusBrainListModel.class).equalTo("id", i).findFirst(), 0));
        }
        list.add(new ScenesModel("生活·全景声", "还原生活每个细节"));
        for (int i : ids2) {
            if (!realm.where(MusicPlusBrainListModel.class).equalTo("id", i).findAll().isEmpty())
                list.add(new ScenesModel(realm.where(MusicPlusBrainListModel.class).equalTo("id", i).findFirst(), 0));
        }
        list.add(new ScenesModel("ASMR·全景声", "耳边被吹气愉快感"));
        // An index loop pairs each track with the card image at the same position in introImg; the
        // first two groups pass 0 instead of an image.
        for (int i = 0; i < ids3.length; i++) {
            if (!realm.where(MusicPlusBrainListModel.class).equalTo("id", ids3[i]).findAll().isEmpty())
                list.add(new ScenesModel(realm.where(MusicPlusBrainListModel.class).equalTo("id", ids3[i]).findFirst(), introImg[i]));
        }
    }

    @OnClick(R.id.tv_title_back)
    public void onClickBack() {
        finish();
    }

    // Polls the playback state of the three channels every 500 ms
    private Runnable checkPlayRunnable = new Runnable() {
        @Override
        public void run() {
            // finally reposts the runnable even when a service call throws, so polling goes on
            // until onStop removes it.
            try {
                adapter.setPlay(serviceMusic.isPlay(1), serviceMusic.isPlay(2), serviceMusic.isPlay(3));
                adapter.setNowPlayIds(serviceMusic.playingId(1), serviceMusic.playingId(2), serviceMusic.playingId(3));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                handler.postDelayed(this, 500);
            }
        }
    };
    private AIDL_MUSIC2 serviceMusic;
    private Handler handler = new Handler();
    private ServiceConnection connectionMusic = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is wrapped as the AIDL interface. The first poll runs 50 ms later and
            // then repeats on its own.
            serviceMusic = AIDL_MUSIC2.Stub.asInterface(service);
            handler.postDelayed(checkPlayRunnable, 50);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The same intent starts the service in the foreground and binds to it; BIND_AUTO_CREATE
        // creates the service if needed. This runs again on every resume.
        Intent bindIntent = new Intent(this, MusicPlusBrainService.class);
        ContextCompat.startForegroundService(this, bindIntent);
        bindService(bindIntent, connectionMusic, Service.BIND_AUTO_CREATE);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removing the pending runnable stops polling. unbindService throws when the connection is
        // not bound, and that exception is swallowed.
        try {
            handler.removeCallbacks(checkPlayRunnable);
        } catch (Exception e) {

        }
        try {
            unbindService(connectionMusic);
        } catch (Exception e) {

        }
    }

    @Override
    protected void handler(int i) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }
}
