/*
 * Binds one page's scene entries, each with a cover, title, subtitle and optional tag badge, and
 * routes a tap by the entry's func_type. Most types navigate through ARouter with the entry's
 * func_id in a bundle. Type 1 uses the entry's meta link, through AppJumpUtils when meta is set
 * and a web view otherwise. Type 5 first runs an audition auth check, and once that reports a
 * positive audio id it plays the entry's AudioBean and opens the player. Colors switch between two
 * literal palettes by the dark-mode flag, and setDarkMode rebinds every row.
 */
package com.ixlanex.brainmusic.adapter.home;

import android.graphics.Color;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.bean.MusicMeta;
import com.fenroren.commonlib.utils.AudioAuthHelper;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.libmusic.BasePlayAudioAdapter;
import com.priteza.libmusic.PlayAudioHelper;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.AudioBean;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.home.SceneCategoryItem;
import com.ixlanex.brainmusic.utils.AppJumpUtils;

import java.util.ArrayList;
import java.util.List;

public class SceneCategoryInnerItemAdapter extends RecyclerView.Adapter<SceneCategoryInnerItemAdapter.SceneCategoryViewHolder> {
    private List<SceneCategoryItem> mSceneCategoryItems = new ArrayList<>();
    private boolean darkMode = false;

    @Override
    public SceneCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_scene_vp_item_detail, parent, false);
        return new SceneCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SceneCategoryViewHolder holder, final int position) {
        // Title and subtitle widths are fixed to the screen width minus 167 dp. On a 1080 px
        // screen where 167 dp comes to 501 px, each gets 579 px.
        ViewGroup.LayoutParams layoutParams = holder.mSceneTitleTextView.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth() - ConverUtils.dp2px(167);
        holder.mSceneTitleTextView.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = holder.mSceneSubTitleTextView.getLayoutParams();
        layoutParams2.width = ScreenUtils.getScreenWidth() - ConverUtils.dp2px(167);
        holder.mSceneSubTitleTextView.setLayoutParams(layoutParams2);

        holder.mSceneTitleTextView.setText(mSceneCategoryItems.get(position).getTitle());
        holder.mSceneSubTitleTextView.setText(mSceneCategoryItems.get(position).getSubTitle());

            // Colors are set on every bind for both modes, so a recycled holder never keeps the
            // palette of its previous mode.
            holder.mSceneTitleTextView.setTextColor(Color.parseColor(darkMode?"#ccffffff":"#161731"));
            holder.mCoverRoundCornerRelativeLayout.setBgColor(Color.parseColor(darkMode?"#242227":"#edf0fa"));
            holder.mSceneSubTitleTextView.setTextColor(Color.parseColor(darkMode ? "#66ffffff" : "#66161731"));


        // The badge shows only when meta exists and has a non-empty online_tag list. Only the
        // first tag is used, and its bg_color and text_color must parse as color strings or
        // parseColor throws IllegalArgumentException.
        if (mSceneCategoryItems.get(position).getMetaBean() != null && !ListUtils.isEmpty(mSceneCategoryItems.get(position).getMetaBean().getOnline_tag())) {
            holder.mRoundCornerRelativeLayout.setVisibility(View.VISIBLE);
            int colorHex = Color.parseColor(mSceneCategoryItems.get(position).getMetaBean().getOnline_tag().get(0).getBg_color());
            // bg_color_opacity is a percentage mapped to an alpha byte over the parsed RGB: 50
            // gives round(0.5 * 255) = 128, 100 gives 255, and 0 is fully transparent.
            int colorWithAlpha = Color.argb(Math.round(mSceneCategoryItems.get(position).getMetaBean().getOnline_tag().get(0).getBg_color_opacity() / 100f * 255), Color.red(colorHex), Color.green(colorHex), Color.blue(colorHex));
            holder.mRoundCornerRelativeLayout.setBgColor(colorWithAlpha);
            holder.mTagTextView.setText(mSceneCategoryItems.get(position).getMetaBean().getOnline_tag().get(0).getText());
            holder.mTagTextView.setTextColor(Color.parseColor(mSceneCategoryItems.get(position).getMetaBean().getOnline_tag().get(0).getText_color()));
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so rows with and without a tag
            // share one layout. It also hides a badge left visible by a recycled holder.
            holder.mRoundCornerRelativeLayout.setVisibility(View.INVISIBLE);
        }
        ImgUtils.loadRound(holder.itemView.getContext(), holder.mCoverImageView, 8, mSceneCategoryItems.get(position).getImgUrl());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any func_type not listed below makes the tap do nothing.
                switch (mSceneCategoryItems.get(position).getFunc_type()){
                    case 1:
                        // Type 1 with no meta bean does nothing. With a bean, a non-null meta goes
                        // to AppJumpUtils along with the link; otherwise the link opens on the web
                        // view route under webViewUrl.
                        if (mSceneCategoryItems.get(position).getMetaBean() != null) {
                            if (mSceneCategoryItems.get(position).getMetaBean().getMeta() != null) {
                                AppJumpUtils.jump(holder.itemView.getContext(), mSceneCategoryItems.get(position).getMetaBean().getMeta(), mSceneCategoryItems.get(position).getMetaBean().getLink());
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("webViewUrl", mSceneCategoryItems.get(position).getMetaBean().getLink());
                                ARouter.getInstance().build("/web/webview").with(bundle).navigation();
                            }
                        }
                        break;
                        // Each of these cases passes func_id as a long under a key specific to its
                        // route, such as category_id or coax_id.
                        case 19:
                            Bundle bundle3=new Bundle();
                            bundle3.putLong("category_id",mSceneCategoryItems.get(position).getFunc_id());
                            ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepCoursesActivity").with(bundle3).navigation();
                            break;
                        case 29:
                            Bundle bundle6=new Bundle();
                            bundle6.putLong("coax_id",mSceneCategoryItems.get(position).getFunc_id());
                            ARouter.getInstance().build("/idolSleep/IdolSleepActivity").with(bundle6).navigation();
                            break;
                        case 4:
                            Bundle bundle4=new Bundle();
                            bundle4.putLong("voice_id",mSceneCategoryItems.get(position).getFunc_id());
                            ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepItemDetailActivity").with(bundle4).navigation();
                            break;
                        case 25:
                            Bundle bundle5=new Bundle();
                            bundle5.putLong("broadcast_id",mSceneCategoryItems.get(position).getFunc_id());
                            ARouter.getInstance().build("/goodnightradio/GoodNightRadioActivity").with(bundle5).navigation();
                            break;
                        case 5:
                            // Title, cover url and the entry's pay products go to the auth check,
                            // and playback happens only inside the listener callback.
                            AudioAuthHelper.authAudition(holder.itemView.getContext(), mSceneCategoryItems.get(position).getTitle(),
                                    mSceneCategoryItems.get(position).getImgUrl(), new AudioAuthHelper.Listener() {
                                        @Override
                                        public void auth(int audioId, String authToken, List<MusicMeta> musicMetas) {
                                            // A non-positive audio id leaves both playback and
                                            // navigation untouched.
                                            if (audioId > 0) {
                                                // The wrapper holds the returned musicMetas, but its
                                                // getAudio ignores them and returns the entry's
                                                // prebuilt AudioBean; it is passed to
                                                // PlayAudioHelper.play with 0.
                                                PlayAudioHelper.play(new BasePlayAudioAdapter<List<MusicMeta>>(musicMetas) {
                                                    @Override
                                                    protected AudioBean getAudio(List<MusicMeta> audio) {
                                                        return mSceneCategoryItems.get(position).getAudioBean();
                                                    }
                                                }, 0);
                                                // A RemoteException from the music controller is
                                                // only printed, and navigation to the player still
                                                // runs afterwards.
                                                try {
                                                    XinChaoMusicHelper.musicController.playByPlayerId(1);
                                                } catch (RemoteException e) {
                                                    e.printStackTrace();
                                                }
                                                // Opens the player screen with a fade-in and no exit
                                                // animation, using the row's context.
                                                ARouter.getInstance().build("/player/main")
                                                        .withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim)
                                                        .navigation(holder.itemView.getContext());
                                            }
                                        }
                                    }, mSceneCategoryItems.get(position).getPayProducts());
                            break;
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return mSceneCategoryItems.size();
    }

    /**
     * The list is stored as given; the outer adapter hands in a new slice of at most three entries
     * on each bind.
     */
    public void setData(List<SceneCategoryItem> sceneCategoryItems) {
        this.mSceneCategoryItems = sceneCategoryItems;
        notifyDataSetChanged();
    }

    /**
     * Unlike the outer adapter's setter, this one notifies, so rows that are already bound repaint
     * in the new palette.
     */
    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        notifyDataSetChanged();
    }

    /**
     * Holds the six views of one row, looked up once when the holder is created and reused across
     * binds.
     */
    public class SceneCategoryViewHolder extends RecyclerView.ViewHolder {
        private ImageView mCoverImageView;
        private TextView mTagTextView;
        private TextView mSceneTitleTextView;
        private TextView mSceneSubTitleTextView;
        private RoundCornerRelativeLayout mRoundCornerRelativeLayout;
        private RoundCornerRelativeLayout mCoverRoundCornerRelativeLayout;

        public SceneCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            mCoverImageView = itemView.findViewById(R.id.iv_scene_cover);
            mTagTextView = itemView.findViewById(R.id.tv_tag_scene);
            mSceneTitleTextView = itemView.findViewById(R.id.tv_scene_item_title);
            mSceneSubTitleTextView = itemView.findViewById(R.id.tv_scene_item_sub_title);
            mRoundCornerRelativeLayout = itemView.findViewById(R.id.rcrl_tag);
            mCoverRoundCornerRelativeLayout = itemView.findViewById(R.id.rcrl_cover_bg);
        }
    }
}
