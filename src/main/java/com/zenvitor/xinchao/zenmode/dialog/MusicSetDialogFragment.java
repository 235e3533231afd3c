/*
 * Shows a music-settings card with a vertical list for the scene's tracks and an optional second
 * list for other music, each built from a JSON string passed in the arguments. setArguments copies
 * the JSON strings, colour and flags into fields. initView then parses them into two separate
 * adapters, shows or hides the second section and the easter-egg view, and tints the card. Both
 * listeners are handed to the adapters only inside initView, so they must be set before the view
 * is built.
 */
package com.zenvitor.xinchao.zenmode.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.google.gson.Gson;
import com.zenvitor.xinchao.zenmode.R;
import com.zenvitor.xinchao.zenmode.adapter.ZenMusicAdapter;
import com.zenvitor.xinchao.zenmode.bean.MusicSetModel;
import com.zenvitor.xinchao.zenmode.layer.BaseLayer;

public class MusicSetDialogFragment extends CoBaseDialog {

    /**
     * Bundle keys that setArguments reads; a missing string key yields an empty string.
     */
    public static String SCENE_JSON = "scene.json";
    public static String MUSIC_JSON = "music.json";
    public static String MUSIC_PLAY_STATUS = "music.play.status";
    public static String SCENE_COLOR = "scene.color";
    public static String HAS_EASTER_EGG = "has.easter.egg";

    private RecyclerView mSceneRecyclerView, mOtherMusicRecyclerView;
    private View mHasEasterEggView;
    private RoundCornerRelativeLayout mRoundView;
    private TextView mTitleTextView, mSubTitleTextView;

    private String mSceneJson, mMusicJson, mSceneColor;
    private boolean mIsPlay = false;
    private boolean mHasEasterEgg = false;
    private ZenMusicAdapter.OnProgressUpdateListener mOnSceneProgressUpdateListener;
    private BaseLayer.ZenErrorListener mZenErrorListener;

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // A null bundle leaves the strings null and both flags false; a null music JSON then
        // counts as empty and hides the second list.
        if (args == null) {
            return;
        }
        mSceneJson = args.getString(SCENE_JSON, "");
        mMusicJson = args.getString(MUSIC_JSON, "");
        mSceneColor = args.getString(SCENE_COLOR, "");
        mIsPlay = args.getBoolean(MUSIC_PLAY_STATUS);
        mHasEasterEgg = args.getBoolean(HAS_EASTER_EGG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentBg(true);
    }

    @Override
    protected void initView() {
        mSceneRecyclerView = bindID(R.id.rv_scene_musics);
        mOtherMusicRecyclerView = bindID(R.id.rv_noisy_musics);

        mTitleTextView = bindID(R.id.tv_scene_title);
        mSubTitleTextView = bindID(R.id.tv_other_music);
        mHasEasterEggView = bindID(R.id.ll_easter_egg);
        mRoundView = bindID(R.id.rcrl_bottom);

        // Any exception while parsing or binding the scene JSON, such as from an empty or
        // malformed string, is printed and leaves that list unfilled.
        try {
            final MusicSetModel musicSetModel = new Gson().fromJson(mSceneJson, MusicSetModel.class);
            mTitleTextView.setText(musicSetModel.getTitle());
            mSceneRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            final ZenMusicAdapter zenMusicAdapter = new ZenMusicAdapter();
            mSceneRecyclerView.setAdapter(zenMusicAdapter);
            zenMusicAdapter.setMusicConfigs(musicSetModel.getMusicConfigs(), mIsPlay);
            zenMusicAdapter.setOnProgressUpdateListener(mOnSceneProgressUpdateListener);
            zenMusicAdapter.setZenErrorListener(mZenErrorListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The second section is built only when the music JSON is non-empty. This parse sits
        // outside any try, so malformed text throws out of initView.
        if (!TextUtils.isEmpty(mMusicJson)) {
            final MusicSetModel musicSetModel = new Gson().fromJson(mMusicJson, MusicSetModel.class);
            mSubTitleTextView.setText(musicSetModel.getTitle());
            mOtherMusicRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            final ZenMusicAdapter zenMusicAdapter = new ZenMusicAdapter();
            mOtherMusicRecyclerView.setAdapter(zenMusicAdapter);
            // Both adapters get the same play flag and the same listeners.
            zenMusicAdapter.setMusicConfigs(musicSetModel.getMusicConfigs(), mIsPlay);
            zenMusicAdapter.setOnProgressUpdateListener(mOnSceneProgressUpdateListener);
            zenMusicAdapter.setZenErrorListener(mZenErrorListener);
            mSubTitleTextView.setVisibility(View.VISIBLE);
        } else {
            // With no other music, the subtitle, the divider and the list are all hidden, so no
            // empty section is left.
            mSubTitleTextView.setVisibility(View.GONE);
            bindID(R.id.v_line).setVisibility(View.GONE);
            mOtherMusicRecyclerView.setVisibility(View.GONE);
        }

        // easter egg
        mHasEasterEggView.setVisibility(mHasEasterEgg ? View.VISIBLE : View.GONE);

        try {
            // An empty or unparseable scene colour throws inside parseColor; it is caught and the
            // card keeps its layout background.
            mRoundView.setBgColor(Color.parseColor(mSceneColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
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
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.layout_music_set;
    }

    /**
     * Call this and setZenErrorListener before the view is built; the stored listeners are copied
     * into the adapters once, in initView.
     */
    public void setOnSceneProgressUpdateListener(ZenMusicAdapter.OnProgressUpdateListener onSceneProgressUpdateListener) {
        mOnSceneProgressUpdateListener = onSceneProgressUpdateListener;
    }

    public void setZenErrorListener(BaseLayer.ZenErrorListener zenErrorListener) {
        mZenErrorListener = zenErrorListener;
    }
}
