/*
 * Shows recommendation bundles in a two-column grid, fetched page by page from autrRecmmdList.
 * Each cell shows a title, a cover and icons for the first three tracks, tinted by whether they
 * need coins. A click runs recommendAction: for a VIP user or a bundle with no priced track,
 * access is granted at once. Otherwise it hands per-track PayProducts to
 * AudioAuthHelper.authAudition. On a positive result, play builds a RecommednPalyAdapter over the
 * loaded list, starts playback at the clicked id and opens the player screen.
 */
package com.fenroren.sleeplist.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.R;
import com.fenroren.commonlib.base.BaseListFragment;
import com.fenroren.commonlib.bean.MusicInfo;
import com.fenroren.commonlib.bean.MusicMeta;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.ui.BaseViewHolder;
import com.fenroren.commonlib.utils.AudioAuthHelper;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.view.TagTextView;
import com.fenroren.sleeplist.api.SleepListApi;
import com.fenroren.sleeplist.bean.AutrRmdInfo;
import com.fenroren.sleeplist.ui.adapter.RecommednPalyAdapter;
import com.priteza.libmusic.PlayAudioHelper;

import java.util.List;

public class AuthorityRecommListFragment extends BaseListFragment<AutrRmdInfo, AuthorityRecommListFragment.AutroRcmViewHoler> {

    /**
     * Sets both the icon array size and how many tracks a cell shows; the holder binds exactly
     * three icon views, so the two must match.
     */
    final static int IMGCOUNT = 3;
    /**
     * 8dp is converted to pixels once per fragment instance and passed to ImgUtils.load for each
     * cover.
     */
    private final int DP8 = ConverUtils.dp2px(8);

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The 14dp side padding applies only horizontally; top and bottom stay 0.
        int padding = ConverUtils.dp2px(14);
        mRecyclerView.setPadding(padding, 0, padding, 0);
    }

    @Override
    protected CoCall<List<AutrRmdInfo>> callOfData(int page) {
        return CoHttp.api(SleepListApi.class).autrRecmmdList(page, commonId());
    }

    @Override
    protected int cacheMode() {
        return CACHE_MODE;
    }


    /**
     * The adapter wraps every loaded recommendation, not just the clicked one, and playback starts
     * at recommendId before the player screen opens.
     */
    private void play(long recommendId) {
        RecommednPalyAdapter roomEntityAdapter = new RecommednPalyAdapter(getListData(), commonId(), "官方推荐 (" + getTabName() + ")");
        PlayAudioHelper.play(recommendId, roomEntityAdapter);
        startPlayer();
    }

    @Override
    protected void onItemClick(int position, AutrRmdInfo itemObj) {

        recommendAction(getContext(), itemObj, new AudioAuthHelper.Listener() {
            @Override
            public void auth(int result, String msg, List<MusicMeta> list) {
                // Only a result above 0 counts as granted; any other result leaves the click
                // without effect.
                if (result > 0) {
                    play(itemObj.getRecommend_id());
                }
            }
        });
    }

    /**
     * This method is public and static so it can run with any Context. Example: with track prices
     * "0" and "3.5", string2Float gives 3.5 > 0, so free becomes false and a non-VIP user goes to
     * authAudition. With an empty music list, free stays true and the listener gets 1 at once.
     */
    public static void recommendAction(Context context, AutrRmdInfo itemObj, AudioAuthHelper.Listener listener) {
        List<MusicInfo> musicInfos = itemObj.getRecommend_music();
        final int size = musicInfos.size();
        PayProduct[] products = new PayProduct[size];
        boolean free = true;

        for (int i = 0; i < size; i++) {
            MusicInfo m = musicInfos.get(i);
            if (CommonUtils.string2Float(m.getPrice()) > 0) {
                free = false;
            }
            // The products array is filled for every track before the VIP/free check, but it is
            // used only on the paid path.
            products[i] = new PayProduct(m.getMusicdesc(), m.getColor_music_plus(), m.getFunc_type(), m.getFunc_id(), m.getPrice(), m.getPrice_origin());
            products[i].setMusic_volume(m.getMusic_volume());
        }

        if (UserInfoRepository.instance().isVip() || free) {
            // The direct grant passes result 1, an empty message and a null track list.
            listener.auth(1, "", null);
            return;
        }

        AudioAuthHelper.authAudition(context, itemObj.getRecommend_name(), itemObj.getRecommend_cover_origin(), itemObj.getFunc_type(), itemObj.getRecommend_id(), listener, products);
    }


    private void startPlayer() {
        // The app uses the commonlib R for these transition animations: the new screen fades in
        // and the exit uses the no-op animation.
        ARouter.getInstance()
                .build("/player/main")
                .withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim)
                .navigation(getContext());
    }

    @Override
    protected int itemLayoutResId() {
        // This line is fully qualified because the imported R is commonlib's, not this module's.
        return com.fenroren.sleeplist.R.layout.item_autrorcm;
    }

    @Override
    protected void conver(int position, AutrRmdInfo itemObj, AutroRcmViewHoler holer) {
        holer.title.setText(itemObj.getRecommend_name());
        ImgUtils.load(getContext(), holer.img, itemObj.getRecommend_cover_origin(), DP8, isDark);
        if (isDark()) {
            holer.img.setAlpha(0.8f);
        }
        List<MusicInfo> infos = itemObj.getRecommend_music();

        // With fewer than IMGCOUNT entries, or a null list, the icon views are cleared in this
        // bind.
        if (infos != null && infos.size() >= IMGCOUNT) {
            for (int i = 0; i < IMGCOUNT; i++) {
                MusicInfo info = infos.get(i);
                ImgUtils.load(getContext(), holer.icons[i], info.getResurl());
                // Tracks that need coins get the S3 tint and the rest get white, so a recycled
                // view never keeps the previous tint.
                if (info.getNeedcoin() > 0) {
                    holer.icons[i].setColorFilter(getResources().getColor(com.fenroren.sleeplist.R.color.S3));
                } else {
                    holer.icons[i].setColorFilter(getResources().getColor(android.R.color.white));
                }
            }
        } else {
            // Clears both the image and the tint, so a recycled holder does not show icons from
            // another bundle.
            for (ImageView icon : holer.icons) {
                icon.setImageDrawable(null);
                icon.clearColorFilter();
            }
        }
        // This grid cell passes 12 to bindTagView, unlike the 7 used by the list rows.
        bindTagView(itemObj.getOnline_tag(), holer.tagTextView, 12);
    }

    @Override
    protected AutroRcmViewHoler initViewHolder(View view) {
        return new AutroRcmViewHoler(view);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Two columns per row.
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected boolean isLazy() {
        return true;
    }

    /**
     * Looks up the title, cover, three track icons and tag view once per inflated cell; the ids
     * come from this module's R.
     */
    static class AutroRcmViewHoler extends BaseViewHolder {
        TextView title;
        ImageView img;
        ImageView[] icons = new ImageView[IMGCOUNT];
        TagTextView tagTextView;

        public AutroRcmViewHoler(View view) {
            super(view);
            img = (ImageView) view.findViewById(com.fenroren.sleeplist.R.id.img);
            title = (TextView) view.findViewById(com.fenroren.sleeplist.R.id.tv_title);
            icons[0] = (ImageView) view.findViewById(com.fenroren.sleeplist.R.id.ms_icon1);
            icons[1] = (ImageView) view.findViewById(com.fenroren.sleeplist.R.id.ms_icon2);
            icons[2] = (ImageView) view.findViewById(com.fenroren.sleeplist.R.id.ms_icon3);
            tagTextView = (TagTextView) view.findViewById(com.fenroren.sleeplist.R.id.tv_tag);
        }

    }
}
