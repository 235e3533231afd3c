/*
 * Builds one player page per media item for a ViewPager, from a list that setData replaces and
 * that getCount, instantiateItem and getCoMediaItemList read. instantiateItem inflates a page,
 * adds it to the container and returns the view itself as the page key. isViewFromObject matches
 * that key by identity, and destroyItem removes it. Items that are white noise, or that hold three
 * cells with function type 0, get a tinted triangle background and a colored multi-title subtitle
 * from whiteNoisesTitle. Other items get a cover image, taken from the item or fetched by
 * getMusicCover, while the simple mode flag and the dark theme pick text colors and masks.
 */
package com.fenroren.commonlib.view.player;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.R;
import com.fenroren.commonlib.api.CommonApi;
import com.fenroren.commonlib.bean.PlayResource;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ColorUtils;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.tri.TriangleWithRadiusBgView;
import com.zentador.libcomusic.CellMediaItem;
import com.zentador.libcomusic.CoMediaItem;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    /**
     * Starts empty, so getCount returns 0 before any data is set.
     */
    private List<CoMediaItem> coMediaItemList = new ArrayList<>();

    /**
     * Fixed at construction; in simple mode titles are white and the rcrl_bg background is shown.
     */
    private boolean isSimpleMode;


    public ViewPagerAdapter(boolean isSimpleMode) {
        this.isSimpleMode = isSimpleMode;
    }

    /**
     * Returns the live list, not a copy, so changes made through it show up after the next
     * notifyDataSetChanged.
     */
    public List<CoMediaItem> getCoMediaItemList() {
        return coMediaItemList;
    }

    /**
     * Keeps the caller's list by reference; it must not be null, because getCount calls size on
     * it.
     */
    public void setData(List<CoMediaItem> coMediaItemList) {
        this.coMediaItemList = coMediaItemList;
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return coMediaItemList.size();
    }

    /**
     * POSITION_NONE makes the ViewPager treat every existing page as gone after
     * notifyDataSetChanged, so all pages are destroyed and rebuilt from the new list.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        boolean isDark = DarkThemeUtils.isDark();
        // Inflated without a parent and attached below with addView, because instantiateItem must
        // add the page to the container itself.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_music, null);
        ImageView mImageView = view.findViewById(R.id.iv_music);
        RoundCornerRelativeLayout mRoundCornerRelativeLayout = view.findViewById(R.id.rcrl_bg);
        ImageView mImageViewWhiteNoisesCover = (ImageView) view.findViewById(R.id.iv_noise_cover);
        TriangleWithRadiusBgView mTriangleWithRadiusBgView = (TriangleWithRadiusBgView) view.findViewById(R.id.rtri);
        RoundCornerRelativeLayout rcrlMusicCover = (RoundCornerRelativeLayout) view.findViewById(R.id.rcrl_music_cover);
        TextView mTextTitle = view.findViewById(R.id.tv_title);
        TextView mTextSubtitle = view.findViewById(R.id.tv_subtitle);
        if (!isSimpleMode) {
            mTextTitle.setTextColor(Color.parseColor(isDark ? "#CCFFFFFF" : "#161731"));
        } else {
            mTextTitle.setTextColor(Color.parseColor("#FFFFFF"));
        }
        mRoundCornerRelativeLayout.setVisibility(isSimpleMode ? View.VISIBLE : View.GONE);
        container.addView(view);
        // Guards against a position past the end of the list; such a page keeps its layout
        // defaults, with no title or cover.
        if (position < coMediaItemList.size()) {
            CoMediaItem coMediaItem = coMediaItemList.get(position);
            // Mixed-sound layout: white noise, or exactly three cells with function type 0. Only
            // the three-cell case sets color and progress below, so a white-noise item with
            // another cell count shows the triangle with its default settings.
            if (coMediaItem.isWhiteNoises() || (coMediaItem.getCellMediaItems().size() == 3 && coMediaItem.getFuncType() == 0)) {
                mTriangleWithRadiusBgView.setVisibility(View.VISIBLE);
                mImageViewWhiteNoisesCover.setVisibility(View.VISIBLE);
                if (isSimpleMode) {
                    mImageViewWhiteNoisesCover.setImageResource(R.mipmap.ic_player_noise_mask);
                } else {
                    mImageViewWhiteNoisesCover.setImageResource(isDark ? R.mipmap.ic_player_noise_dark_mask : R.mipmap.ic_player_noise_mask);
                }
                mImageView.setVisibility(View.GONE);
                rcrlMusicCover.setVisibility(View.GONE);
                // The subtitle's colors come from per-cell spans, so no text color is set on
                // mTextSubtitle in this branch.
                mTextSubtitle.setText(whiteNoisesTitle(coMediaItem.getCellMediaItems(), isSimpleMode, isDark));
                if (coMediaItem.getCellMediaItems().size() == 3) {
                    String su1 = coMediaItem.getCellMediaItems().get(0).getColor();
                    String su2 = coMediaItem.getCellMediaItems().get(1).getColor();
                    String su3 = coMediaItem.getCellMediaItems().get(2).getColor();
                    // Cell colors that are missing fall back to black before parsing.
                    if (CommonUtils.isEmpty(su1)) {
                        su1 = "#000000";
                    }
                    if (CommonUtils.isEmpty(su2)) {
                        su2 = "#000000";
                    }
                    if (CommonUtils.isEmpty(su3)) {
                        su3 = "#000000";
                    }
                    int color1 = Color.parseColor("#000000");
                    int color2 = Color.parseColor("#000000");
                    int color3 = Color.parseColor("#000000");
                    boolean isActive1 = coMediaItem.getCellMediaItems().get(0).isActive();
                    boolean isActive2 = coMediaItem.getCellMediaItems().get(1).isActive();
                    boolean isActive3 = coMediaItem.getCellMediaItems().get(2).isActive();
                    // A parse failure is caught and logged, so a bad color string does not stop
                    // the page from being built.
                    try {
                        color1 = Color.parseColor(su1);
                        color2 = Color.parseColor(su2);
                        color3 = Color.parseColor(su3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Combines the three cell colors with their active flags and volumes into the
                    // one background color of the triangle.
                    int resultColor = ColorUtils.countColor(color1, color2, color3,
                            isActive1, isActive2, isActive3,
                            coMediaItem.getCellMediaItems().get(0).getVolume(),
                            coMediaItem.getCellMediaItems().get(1).getVolume(),
                            coMediaItem.getCellMediaItems().get(2).getVolume()
                    );
                    mTriangleWithRadiusBgView.setRadius(ConverUtils.dp2px(6));
                    mTriangleWithRadiusBgView.setBgColor(resultColor, 1f);
                    // The three cell volumes drive the triangle's progress.
                    mTriangleWithRadiusBgView.setProgress(
                            coMediaItem.getCellMediaItems().get(0).getVolume(),
                            coMediaItem.getCellMediaItems().get(1).getVolume(),
                            coMediaItem.getCellMediaItems().get(2).getVolume()
                    );
                }
            } else {
                mTriangleWithRadiusBgView.setVisibility(View.GONE);
                mImageViewWhiteNoisesCover.setVisibility(View.GONE);
                mImageView.setVisibility(View.VISIBLE);
                // The cover frame is shown only in the dark theme.
                rcrlMusicCover.setVisibility(isDark ? View.VISIBLE : View.GONE);
                // An item with its own cover URL loads it directly; otherwise the cover is
                // requested by media id and function type.
                if (!TextUtils.isEmpty(coMediaItem.getCover())) {
                    ImgUtils.loadRound(container.getContext(), mImageView, 6, coMediaItem.getCover());
                } else {
                    getMusicCover(coMediaItem.getMediaId(), coMediaItem.getFuncType(), mImageView);
                }
                if (!isSimpleMode) {
                    mTextSubtitle.setTextColor(Color.parseColor(isDark ? "#4DFFFFFF" : "#66161731"));
                } else {
                    mTextSubtitle.setTextColor(Color.parseColor(isDark ? "#66FFFFFF" : "#88FFFFFF"));
                }
                mTextSubtitle.setText(coMediaItem.getSubTitle());
            }
            mTextTitle.setText(coMediaItem.getTitle());
        }
        // Every page opens the /player/main route with a fade-in enter animation, whatever item it
        // shows.
        view.setOnClickListener(v -> ARouter.getInstance()
                .build("/player/main")
                .withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim)
                .navigation(view.getContext()));
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view that instantiateItem returned.
        container.removeView((View) object);
    }

    /**
     * Requests play resources for the media id and category, under a cache key such as
     * play_resource_42-1 for id 42 and category 1. It then loads the first result's cover into
     * imageView, rounded with 6.
     */
    private void getMusicCover(String mediaid, int category, ImageView imageView) {
        CoHttp.api(CommonApi.class)
                .playResource(mediaid, category)
                .cache("play_resource_" + mediaid + "-" + category)
                .call(new SimpleCallBack<List<PlayResource>>() {
                    @Override
                    public void onSuccess(List<PlayResource> playResources) {
                        // An empty result leaves the image as it is. Errors and cached replies are
                        // ignored, so only a fresh network result loads a cover.
                        if (ListUtils.isEmpty(playResources)) {
                            return;
                        }
                        ImgUtils.loadRound(imageView.getContext(), imageView, 6, playResources.get(0).getCover());
                    }

                    @Override
                    public void onError(CoApiError e) {

                    }

                    @Override
                    public void onCache(List<PlayResource> playResources) {

                    }
                });
    }

    /**
     * Joins the non-empty cell titles with " | " and colors each title, with its trailing
     * separator, brighter when the cell is active and dimmer when not. For titles Rain, Wind and
     * Fire the text is "Rain | Wind | Fire", with spans 0-7, 7-14 and 14-18.
     */
    private SpannableStringBuilder whiteNoisesTitle(List<CellMediaItem> coMediaItemList, boolean isSimpleMode, boolean isDark) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        int size = coMediaItemList.size();
        boolean endsWithSeparator = false;
        for (int i = 0; i < coMediaItemList.size(); i++) {
            String curentStr = coMediaItemList.get(i).getTitle();
            boolean isActive = coMediaItemList.get(i).isActive();
            if (CommonUtils.isEmpty(curentStr)) {
                continue;
            }
            int start = spannableStringBuilder.length();
            spannableStringBuilder.append(curentStr);
            int end = start + curentStr.length();
            // A separator follows every title except the one at the last index; the flag keeps its
            // value from the last title actually appended.
            endsWithSeparator = i != size - 1;
            if (endsWithSeparator) {
                spannableStringBuilder.append(" | ");
                end += 3;
            }
            if (isSimpleMode) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(isActive ? Color.parseColor("#66FFFFFF") : Color.parseColor("#33FFFFFF")),
                        start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(isActive ?
                                (isDark ? Color.parseColor("#66FFFFFF") : Color.parseColor("#66161731")) :
                                (isDark ? Color.parseColor("#33FFFFFF") : Color.parseColor("#33161731"))),
                        start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        // When the last cell's title was empty and skipped, the text ends with the previous
        // title's " | ", so those three characters are removed. For Rain, Wind and an empty third
        // title, "Rain | Wind | " becomes "Rain | Wind".
        if (endsWithSeparator) {
            spannableStringBuilder.delete(spannableStringBuilder.length() - 3, spannableStringBuilder.length());
        }

        return spannableStringBuilder;
    }
}
