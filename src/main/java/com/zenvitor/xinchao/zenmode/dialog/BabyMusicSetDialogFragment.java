/*
 * Shows a card listing one scene's music tracks in a horizontal list, built from a JSON string
 * passed in the arguments, and recolours the card with a background colour fetched from the server
 * for the scene id. setArguments copies the JSON, play flag and id into fields. initView then
 * centres the card, parses the JSON into the adapter and starts the request. setListener wires
 * dismissal, the card itself and the intro dialog. The progress listener reaches the adapter only
 * inside initView, so it must be set before the view is built.
 */
package com.zenvitor.xinchao.zenmode.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.google.gson.Gson;
import com.zenvitor.xinchao.zenmode.R;
import com.zenvitor.xinchao.zenmode.adapter.ZenBabyMusicAdapter;
import com.zenvitor.xinchao.zenmode.api.ZenApi;
import com.zenvitor.xinchao.zenmode.bean.MusicSetModel;
import com.zenvitor.xinchao.zenmode.bean.ZenModeItem;

import org.jetbrains.annotations.NotNull;

public class BabyMusicSetDialogFragment extends CoBaseDialog {

    /**
     * Bundle keys that setArguments reads; callers must build the arguments with these same keys.
     */
    public static String SCENE_JSON = "scene.json";
    public static String MUSIC_PLAY_STATUS = "music.play.status";
    public static String SCENE_ID = "scene.id";

    private RecyclerView mSceneRecyclerView;
    private RoundCornerRelativeLayout mRoundView;
    private View mMusicContentView;
    private TextView mTitleTextView;

    private String mSceneJson;
    private boolean mIsPlay = false;
    private int mSceneID;
    private ZenBabyMusicAdapter.OnProgressUpdateListener mOnSceneProgressUpdateListener;

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // A null bundle leaves mSceneJson null, mIsPlay false and mSceneID 0, so the parse below
        // fails and the request asks for scene 0.
        if (args == null) {
            return;
        }
        // A missing key yields an empty string rather than null; an empty string still fails to
        // parse, and that failure is caught in initView.
        mSceneJson = args.getString(SCENE_JSON, "");
        mIsPlay = args.getBoolean(MUSIC_PLAY_STATUS);
        mSceneID = args.getInt(SCENE_ID);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentBg(true);
    }

    @Override
    protected void initView() {
        mSceneRecyclerView = bindID(R.id.rv_scene_musics);

        mTitleTextView = bindID(R.id.tv_title);
        mMusicContentView = bindID(R.id.rl_music);
        mRoundView = bindID(R.id.rcrl_center);

        // The offset is computed in a posted task because the card's width and height are only
        // known after the first layout pass.
        mRoundView.post(() -> {
            final int[] loaction = new int[2];
            mMusicContentView.getLocationOnScreen(loaction);
            // The margin is the offset that centres the card on the screen, taken relative to the
            // content view's top on screen; for example, a 2000 px screen, a 600 px card and
            // content starting at y 100 give (2000 - 600) / 2 - 100 = 600.
            int topY = (ScreenUtils.getScreenHeight() - mRoundView.getHeight()) / 2 - loaction[1];
            int right = (ScreenUtils.getScreenWidth() - mRoundView.getWidth()) / 2;
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mRoundView.getLayoutParams();
            layoutParams1.topMargin = topY;
            layoutParams1.rightMargin = right;
            mRoundView.setLayoutParams(layoutParams1);
        });

        // Any exception while parsing or binding, such as from an empty or malformed JSON string,
        // is printed and leaves the title and the list unfilled.
        try {
            final MusicSetModel musicSetModel =
                new Gson().fromJson(mSceneJson, MusicSetModel.class);
            mTitleTextView.setText(musicSetModel.getTitle());
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mSceneRecyclerView.setLayoutManager(linearLayoutManager);
            final ZenBabyMusicAdapter zenMusicAdapter = new ZenBabyMusicAdapter();
            mSceneRecyclerView.setAdapter(zenMusicAdapter);
            zenMusicAdapter.setMusicConfigs(musicSetModel.getMusicConfigs(), mIsPlay);
            // The listener is copied now, so one set later through
            // setOnSceneProgressUpdateListener does not reach this adapter.
            zenMusicAdapter.setOnProgressUpdateListener(mOnSceneProgressUpdateListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The scene detail is fetched only for its background colour; start, cache, completion and
        // error callbacks do nothing.
        CoHttp.api(ZenApi.class).getBabyZenModeDetail(mSceneID).call(new CoCallBack<ZenModeItem>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(@NotNull ZenModeItem zenModeItem) {
                // Returns early if the card view was never bound, so a late response does not
                // touch a missing view.
                if (mRoundView == null) {
                    return;
                }

                try {
                    // An empty or unparseable colour string throws inside parseColor; it is caught
                    // and the card keeps its current background.
                    mRoundView.setBgColor(Color.parseColor(zenModeItem.getColor_bg()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCache(@Nullable ZenModeItem zenModeItem) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(@NotNull CoApiError coApiError) {

            }
        });
    }

    @Override
    protected void setListener() {
        bindID(R.id.rl_music).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // A listener that does nothing makes the card clickable, so taps on it are handled there
        // rather than passing to the view behind it.
        mRoundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        bindID(R.id.rcrl_explanation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The intro dialog gets the same scene id and makes its own request for the scene
                // detail.
                new BabyZenIntroDialog(getContext(), mSceneID).show();
            }
        });
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.layout_baby_music_set;
    }

    /**
     * Call this before the dialog builds its view; initView hands the stored listener to the
     * adapter only once.
     */
    public void setOnSceneProgressUpdateListener(
        final ZenBabyMusicAdapter.OnProgressUpdateListener onSceneProgressUpdateListener) {
        mOnSceneProgressUpdateListener = onSceneProgressUpdateListener;
    }
}
