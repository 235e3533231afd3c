/*
 * Builds the recommended music list: one default entry made locally, then pages fetched from the
 * select-music API and cached per scene, each shown as a row whose tap plays that item. A row
 * shows either a cover image or, for three-track mixes without one, a tinted background whose
 * colour blends the track colours by volume, plus a three-value triangle view. Selection and play
 * state come from the inherited selectID and isPlay fields, and progress arrives as an integer
 * partial-bind payload. The static recommendConver and updateRecommendAdapterItem take all their
 * state as arguments, so they need no fragment instance.
 */
package com.zenvitor.xinchao.selectmusicmodule.fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.ui.BaseViewHolder;
import com.fenroren.commonlib.utils.ColorUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.tag.LocalTagUtils;
import com.fenroren.commonlib.view.tag.TagInfo;
import com.fenroren.commonlib.view.tri.TriangleView;
import com.zenvitor.xinchao.selectmusicmodule.R;
import com.zenvitor.xinchao.selectmusicmodule.alarm.MusicMsgModel;
import com.zenvitor.xinchao.selectmusicmodule.alarm.SelectMusicResult;
import com.zenvitor.xinchao.selectmusicmodule.api.SelectMusicApi;
import com.zenvitor.xinchao.selectmusicmodule.util.SelectMusicUtils;
import com.priteza.libmusic.model.AudioBean;

import java.util.ArrayList;
import java.util.List;

public class RecommendMusicListFragment extends MusicBaseFragment<MusicMsgModel, RecommendMusicListFragment.RecommendViewHolder> {

    @Override
    protected List<MusicMsgModel> addDefaultData() {
        List<MusicMsgModel> dataList = new ArrayList<>();
        List<SelectMusicResult.SelectMusicModel> yeyuzhumian = SelectMusicUtils.getYeYuZhuMianMusics();
        // Built-in entry, marked with id and func_id -1
        MusicMsgModel mDefaultMusic = new MusicMsgModel();
        mDefaultMusic.setTitle("夜雨助眠");

        List<MusicMsgModel.Music_list> defaultMeUserMusicList = new ArrayList<>();
        // Each source track is copied field by field: volume, colour, icon as resurl and name as
        // musicdesc. func_type is fixed at 2 for every track.
        for (int i = 0; i < yeyuzhumian.size(); i++) {
            MusicMsgModel.Music_list music_list = new MusicMsgModel.Music_list();
            music_list.setFunc_id(yeyuzhumian.get(i).getFunc_id());
            music_list.setFunc_type(2);
            music_list.setMusic_volume(yeyuzhumian.get(i).getVolume());
            music_list.setColor_music_plus(yeyuzhumian.get(i).getColor());
            music_list.setResurl(yeyuzhumian.get(i).getIcon());
            music_list.setMusicdesc(yeyuzhumian.get(i).getName());
            defaultMeUserMusicList.add(music_list);
        }
        mDefaultMusic.setMusic_list(defaultMeUserMusicList);
        // recommendConver tests func_id == -1 to pick the bundled image. The id -1 is what
        // selectID is compared against when this row is selected.
        mDefaultMusic.setFunc_id(-1);
        mDefaultMusic.setId(-1);
        dataList.add(mDefaultMusic);
        return dataList;
    }

    @Override
    protected CoCall<List<MusicMsgModel>> callOfData(int page) {
        // The cache key uses the scene only, so every page of one scene shares it. For example,
        // scene 3 gives the key "helpSleepMusic3".
        return CoHttp.api(SelectMusicApi.class).getHelpSleepMusic(musicScene, page).cache("helpSleepMusic" + musicScene);
    }

    @Override
    protected int itemLayoutResId() {
        return R.layout.item_sleep_music;
    }

    @Override
    protected void conver(int position, MusicMsgModel model, RecommendViewHolder holder) {
        super.conver(position, model, holder);
        // The row counts as selected when the inherited selectID equals this model's id. The click
        // handler sets selectID before starting playback, so later rebinds mark this row.
        recommendConver(isPlay, selectID == model.getId(), position, model, holder, v -> {
            selectID = model.getId();
            AudioBean audioBean = musicMsgModel2AudioBean(model);
            // selectMusic runs only when playback reports completion, and an error code goes to
            // authenticationFailed. The loading callback does nothing.
            playMusic(audioBean, model.getId(), model.getFunc_id(), model.getFunc_type(),
                    new PlayStatusCallBack() {
                        @Override
                        public void loading() {
                        }

                        @Override
                        public void complete() {
                            selectMusic(audioBean, model.getId(), model.getFunc_id(), model.getFunc_type());
                        }

                        @Override
                        public void error(int what) {
                            authenticationFailed(audioBean);
                        }
                    });
        });
    }

    @Override
    protected void updateItem(RecommendViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.updateItem(holder, position, payloads);
        RecommendMusicListFragment.updateRecommendAdapterItem(holder, position, payloads);
    }

    public static void updateRecommendAdapterItem(RecommendViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the first payload is read, and its Integer is treated as a percentage because the
        // bar max is 100: a payload of 40 fills 40%. A non-Integer payload throws
        // ClassCastException before the bar is touched, so it is ignored.
        if (payloads.size() > 0) {
            try {
                float progress1 = (Integer) payloads.get(0);
                holder.roundCornerProgressBar.setVisibility(View.VISIBLE);
                holder.roundCornerProgressBar.setMax(100);
                holder.roundCornerProgressBar.setProgress(progress1);
            } catch (Exception exception) {
            }
        }
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Clears any padding on the list so rows run edge to edge.
        mRecyclerView.setPadding(0, 0, 0, 0);
    }

    @Override
    public void playMusicSuccess() {
        super.playMusicSuccess();
        // A full rebind lets every row re-read isPlay and selectID, moving the check mark and
        // animation to the playing row.
        getmAdapter().notifyDataSetChanged();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    public static void recommendConver(boolean isPlay, boolean isSelect, int position, MusicMsgModel model, RecommendViewHolder holder, View.OnClickListener clickListener) {
        // The progress bar is hidden unless this row is selected and not playing. So only a
        // selected, paused row keeps any progress a payload set.
        if (!isSelect || isPlay) {
            holder.roundCornerProgressBar.setVisibility(View.GONE);
        }

        // Default entry: it gets the bundled image, rounded to 8dp, and a fixed subtitle.
        if (model.getFunc_id() == -1) {
            holder.coverBgRelativeLayout.setVisibility(View.GONE);
            holder.avatarImageView.setVisibility(View.VISIBLE);
            holder.subTitleTextView.setText("白噪音");
            Glide.with(holder.itemView.getContext()).load(R.mipmap.ic_recommend_default_noisy)
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ConverUtils.dp2px(8))))
                    .into(holder.avatarImageView);
        } else {
            if (!TextUtils.isEmpty(model.getRealCover())) {
                holder.coverBgRelativeLayout.setVisibility(View.GONE);
                holder.avatarImageView.setVisibility(View.VISIBLE);
                // Exactly three tracks gets the fixed subtitle; any other count uses the model's
                // own subtitle.
                if (model.getMusic_list() != null && model.getMusic_list().size() == 3) {
                    holder.subTitleTextView.setText("白噪音");
                } else {
                    holder.subTitleTextView.setText(model.getSubTitle());
                }
                ImgUtils.loadRound(holder.itemView.getContext(), holder.avatarImageView, 8, model.getRealCover());
            } else {
                holder.coverBgRelativeLayout.setVisibility(View.GONE);
                holder.avatarImageView.setVisibility(View.VISIBLE);
                // Clearing the request stops a recycled row from showing a cover that was loading
                // for an earlier model.
                Glide.with(holder.itemView.getContext()).clear(holder.avatarImageView);
                holder.subTitleTextView.setText(model.getSubTitle());
                if (model.getMusic_list() != null) {
                    // The composite cover needs exactly three tracks, so indices 0 to 2 below are
                    // always present.
                    if (model.getMusic_list().size() == 3) {
                        holder.coverBgRelativeLayout.setVisibility(View.VISIBLE);
                        holder.avatarImageView.setVisibility(View.GONE);
                        holder.subTitleTextView.setText("白噪音");
                        Context context = holder.itemView.getContext();
                        Glide.with(context).load(model.getMusic_list().get(0).getResurl()).into(holder.imgIcon1);
                        // Each track icon is tinted white so it stands out against the coloured
                        // background.
                        holder.imgIcon1.setColorFilter(Color.WHITE);
                        Glide.with(context).load(model.getMusic_list().get(1).getResurl()).into(holder.imgIcon2);
                        holder.imgIcon2.setColorFilter(Color.WHITE);
                        Glide.with(context).load(model.getMusic_list().get(2).getResurl()).into(holder.imgIcon3);
                        holder.imgIcon3.setColorFilter(Color.WHITE);

                        // Fall back to grey when a track colour can't be parsed
                        int color1 = Color.parseColor("#666666");
                        // A null or malformed colour string makes parseColor throw, and the catch
                        // keeps the grey default.
                        try {
                            color1 = Color.parseColor(model.getMusic_list().get(0).getColor_music_plus());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        int color2 = Color.parseColor("#666666");
                        try {
                            color2 = Color.parseColor(model.getMusic_list().get(1).getColor_music_plus());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        int color3 = Color.parseColor("#666666");
                        try {
                            color3 = Color.parseColor(model.getMusic_list().get(2).getColor_music_plus());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Mix the three track colours, weighted by their volumes
                        int color = ColorUtils.countColor(
                                color1,
                                color2,
                                color3,
                                true,
                                true,
                                true,
                                (float) model.getMusic_list().get(0).getMusic_volume(),
                                (float) model.getMusic_list().get(1).getMusic_volume(),
                                (float) model.getMusic_list().get(2).getMusic_volume()
                        );

                        // A single empty state set matches every view state, so the tint is this
                        // one colour whether pressed, selected or idle.
                        ColorStateList colorStateList = new ColorStateList(
                                new int[][]{
                                        new int[]{}},
                                new int[]{
                                        color}
                        );

                        ViewCompat.setBackgroundTintList(holder.coverBgRelativeLayout, colorStateList);

                        // The triangle gets the same three volumes used for the colour weights, so
                        // shape and centre colour match.
                        holder.triangleView.setProgress1((float) model.getMusic_list().get(0).getMusic_volume());
                        holder.triangleView.setProgress2((float) model.getMusic_list().get(1).getMusic_volume());
                        holder.triangleView.setProgress3((float) model.getMusic_list().get(2).getMusic_volume());
                        holder.triangleView.setCenterColor(color);
                    }
                } else {
                    holder.subTitleTextView.setText(model.getSubTitle());
                }
            }
        }

        // Selected and playing: check mark shown, animation running and visible. Selected and
        // paused: check mark shown, animation paused and hidden. Not selected: neither the check
        // mark nor the animation shows.
        holder.selectIconTextView.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        if (isSelect) {
            if (isPlay) {
                holder.playLottieAnimationView.playAnimation();
            } else {
                holder.playLottieAnimationView.pauseAnimation();
            }
        } else {
            holder.playLottieAnimationView.pauseAnimation();
        }
        holder.playLottieAnimationView.setVisibility(isSelect && isPlay ? View.VISIBLE : View.GONE);
        holder.titleTextView.setText(model.getTitle());
        // Only the first online tag is shown. The container is emptied first so recycled rows
        // don't pile up tag views.
        if (model.getMeta() != null && !ListUtils.isEmpty(model.getMeta().getOnline_tag())) {
            holder.tagView.setVisibility(View.VISIBLE);
            TagInfo tagInfo = model.getMeta().getOnline_tag().get(0);
            holder.tagView.removeAllViews();
            holder.tagView.addView(LocalTagUtils.getTagViewBy(holder.itemView.getContext(), tagInfo, 1));
        } else {
            holder.tagView.setVisibility(View.GONE);
        }
        // The wrapper checks for null, so a null listener leaves the row tappable with no effect.
        holder.itemView.setOnClickListener(view -> {
            if (null != clickListener) {
                clickListener.onClick(view);
            }
        });
    }

    @Override
    protected RecommendViewHolder initViewHolder(View itemView) {
        return new RecommendViewHolder(itemView);
    }

    @Override
    protected int getTab() {
        return 101;
    }

    @Override
    public String getTabName() {
        return "推荐";
    }

    @Override
    public void selectDefault() {

    }

    @Override
    protected RecyclerView.ItemDecoration itemDecoration() {
        return null;
    }


    /**
     * Caches the row's views once per holder so binding doesn't repeat the lookups.
     */
    public static class RecommendViewHolder extends BaseViewHolder {

        LottieAnimationView playLottieAnimationView;
        TriangleView triangleView;
        LinearLayout tagView;
        ImageView imgIcon3;
        ImageView imgIcon2;
        ImageView imgIcon1;
        RoundCornerProgressBar roundCornerProgressBar;
        IconTextView selectIconTextView;
        TextView subTitleTextView;
        TextView titleTextView;
        ImageView avatarImageView;
        RelativeLayout coverBgRelativeLayout;

        public RecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            playLottieAnimationView = itemView.findViewById(R.id.anim_play_state);
            triangleView = itemView.findViewById(R.id.triangle_view_play_list);
            tagView = itemView.findViewById(R.id.itv_tag);
            imgIcon3 = itemView.findViewById(R.id.img_icon_3);
            imgIcon2 = itemView.findViewById(R.id.img_icon_2);
            imgIcon1 = itemView.findViewById(R.id.img_icon_1);
            roundCornerProgressBar = itemView.findViewById(R.id.progressbar_item_alarm_music);
            selectIconTextView = itemView.findViewById(R.id.img_play_list_select);
            subTitleTextView = itemView.findViewById(R.id.tv_item_sub_title);
            titleTextView = itemView.findViewById(R.id.tv_item_title);
            avatarImageView = itemView.findViewById(R.id.iv_avatar);
            coverBgRelativeLayout = itemView.findViewById(R.id.layout_cover_bg);

            // Gives the progress bar square corners, a transparent track and a fixed ARGB fill,
            // set once here rather than on every bind.
            roundCornerProgressBar.setRadius(0);
            roundCornerProgressBar.setProgressBackgroundColor(Color.TRANSPARENT);
            roundCornerProgressBar.setProgressColor(Color.parseColor("#996F80A2"));
        }
    }
}
