/*
 * Shows a playback queue of audio entries in a RecyclerView, highlights the entry whose key
 * matches the current one, and starts playback when a row is tapped. Brain entries get a row with
 * three purchase widgets, and all other entries get a plain row. The owner pushes the current key
 * and the playing flag through setAudioUniq, and these drive isPlay and the state animation in
 * onBindViewHolder. A tap plays at once for VIP users. Otherwise checkAuth builds PayProduct
 * entries for AudioAuthHelper, and for module type 19 a refused check fetches the course detail
 * and opens the purchase route through ARouter.
 */
package com.ixlanex.brainmusic.view.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.bean.MusicMeta;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.AudioAuthHelper;
import com.fenroren.guidegoodsleep.api.CourseApi;
import com.fenroren.guidegoodsleep.bean.CourseBean;
import com.fenroren.guidegoodsleep.bean.MeditationDetailBean;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.AudioBean;
import com.priteza.libmusic.model.FpInfo;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.view.player.PlayerListActivity;
import com.ixlanex.brainmusic.view.wiget.PurchaseItemWiget;

import java.util.List;

public class PlayerPlayListAdapter extends RecyclerView.Adapter<PlayerPlayListAdapter.MyHolder> {

    /**
     * View type for brain entries, which use item_play_list_1 and MyHolder2; COURSE_TYPE covers
     * every other entry.
     */
    static final int NOITES_TYPE = 1;
    static final int COURSE_TYPE = 2;
    /**
     * When set, play passes this list context (id, page, tag, title and a load-more flag) to the
     * controller; when null, only the list and the position are passed.
     */
    private FpInfo fpInfo;
    private List<AudioBean> data;
    private Context context;
    /**
     * Picks the dark or light colour set for row text and for the purchase widgets.
     */
    private boolean isDark;
    /**
     * Key of the audio currently loaded, assigned only in setAudioUniq; isPlay compares each row's
     * key with it.
     */
    private String mVideoUniq;
    /**
     * Whether the current audio is playing; the matching row runs its animation only when this is
     * true.
     */
    private boolean playing;
    public PlayerPlayListAdapter(Context context, List<AudioBean> data, boolean isDark, FpInfo fpInfo) {
        this.context = context;
        this.data = data;
        this.isDark = isDark;
        this.fpInfo = fpInfo;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns NOITES_TYPE for brain entries, so those rows get the holder with
        // purchase widgets.
        if (NOITES_TYPE == viewType) {
            return new MyHolder2(LayoutInflater.from(context).inflate(R.layout.item_play_list_1, parent, false));
        }
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_play_list_2, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).isBrain() ? NOITES_TYPE : COURSE_TYPE;
    }

    /**
     * Builds the same kind of key the owner passes to setAudioUniq. For a brain entry, getId() +
     * getId2() + getId3() is evaluated inside the parentheses before the empty-string prefix turns
     * the result into a string. Any other entry uses getId() as a string.
     */
    private boolean isPlay(int pos) {
        AudioBean audioBean = data.get(pos);
        if (audioBean.isBrain()) {
            return mVideoUniq.equals("" + (audioBean.getId() + audioBean.getId2() + audioBean.getId3()));
        } else {
            return mVideoUniq.equals("" + audioBean.getId());
        }
    }

    public void setAudioUniq(String videoUniq, boolean playing) {
        // videoUniq must not be null because equals is called on it. The adapter rebinds every row
        // only when the key or the playing flag changed, so repeated calls with the same state do
        // nothing. The full refresh covers both the previously current row and the newly current
        // one.
        if (!videoUniq.equals(mVideoUniq) || playing != this.playing) {
            this.mVideoUniq = videoUniq;
            this.playing = playing;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        boolean isPlay = isPlay(position);
        final AudioBean item = data.get(position);
        // Row numbers start at 1, so position 0 shows 1.
        holder.tvNo.setText(String.valueOf(position + 1));
        holder.tvNo.setTextColor(isDark ?
                context.getResources().getColor(R.color.BL1_a66) :
                context.getResources().getColor(R.color.BL5_a66));
        // The empty-string prefix turns a null name into the text "null" instead of throwing.
        holder.tvHname.setText("" + data.get(position).getName());
        // The current row uses the M1 colour pair and other rows use the BL1/BL5 pair; isDark
        // picks the variant within each pair.
        holder.tvHname.setTextColor(isPlay ? (isDark ?
                context.getResources().getColor(R.color.M1_ae6) :
                context.getResources().getColor(R.color.M1)) :
                (isDark ? context.getResources().getColor(R.color.BL1_aCC) : context.getResources().getColor(R.color.BL5)));
        // On the current row the animation replaces the number. The number is made INVISIBLE so it
        // keeps its space, and other rows show the reverse.
        holder.animPlayState.setVisibility(isPlay ? View.VISIBLE : View.GONE);
        // A current but paused row keeps the animation visible and frozen instead of hiding it.
        if (isPlay && playing) {
            holder.animPlayState.playAnimation();
        } else {
            holder.animPlayState.pauseAnimation();
        }
        holder.tvNo.setVisibility(isPlay ? View.INVISIBLE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isPlay is evaluated again at tap time because the current key may have changed
                // since this row was bound. Tapping the row that is already playing does nothing.
                // Tapping a current but paused row goes through play or the auth check again.
                if (isPlay(position) && playing) {
                    return;
                } else if (UserInfoRepository.instance().isVip()) {
                    play(position);
                } else {
                    checkAuth(item, position);
                }
            }
        });
        // Only brain rows have the widgets; widget i receives the icon, name and VIP flag of part
        // i+1 of the entry.
        if (holder instanceof MyHolder2) {
            MyHolder2 holder1 = ((MyHolder2) holder);
            holder1.purchaseItemWigets[0].bind(data.get(position).getBrainIcon1(),
                    data.get(position).brainName1, data.get(position).isVip1(),
                    true, isDark);
            holder1.purchaseItemWigets[1].bind(data.get(position).getBrainIcon2(),
                    data.get(position).brainName2, data.get(position).isVip2(),
                    true, isDark);
            holder1.purchaseItemWigets[2].bind(data.get(position).getBrainIcon3(),
                    data.get(position).brainName3, data.get(position).isVip3(),
                    true, isDark);
        }

    }

    /**
     * Builds one PayProduct per playable part. A brain entry gets three, each with its own name,
     * colour, id, prices and volume. Any other entry gets one, built from the entry name with
     * volume1. Either authorisation callback plays the row when isAuth is positive.
     */
    private void checkAuth(final AudioBean audioBean, final int pos) {
        PayProduct[] products = null;
        if (audioBean.isBrain()) {
            products = new PayProduct[3];
            products[0] = new PayProduct(audioBean.getBrainName1(), audioBean.getBrainColor1(), audioBean.getFuncType(),
                    audioBean.getId(), audioBean.getPrice(), audioBean.getOrigin_price());
            products[0].setMusic_volume(audioBean.volume1);
            products[1] = new PayProduct(audioBean.getBrainName2(), audioBean.getBrainColor2(), audioBean.getFuncType(),
                    audioBean.getId2(), audioBean.getPrice2(), audioBean.getOrigin_price2());
            products[1].setMusic_volume(audioBean.volume2);
            products[2] = new PayProduct(audioBean.getBrainName3(), audioBean.getBrainColor3(), audioBean.getFuncType(),
                    audioBean.getId3(), audioBean.getPrice3(), audioBean.getOrigin_price3());
            products[2].setMusic_volume(audioBean.volume3);
        } else {
            products = new PayProduct[1];
            products[0] = new PayProduct(audioBean.getName(), audioBean.getFuncType(),
                    audioBean.getId(), audioBean.getPrice(), audioBean.getOrigin_price());
            products[0].setMusic_volume(audioBean.volume1);
        }
        // Module type 19 goes through auth, and a refusal fetches the course detail for
        // getModuleId() so the purchase route opens. Every other module type goes through
        // authAudition with the entry's name, cover and module, and nothing happens on refusal.
        if (audioBean.getModuleType() == 19) {
            AudioAuthHelper.auth(new AudioAuthHelper.Listener() {
                @Override
                public void auth(int isAuth, String scene, List<MusicMeta> list) {
                    if (isAuth > 0) {
                        play(pos);
                    } else {
                        requestCourses(audioBean.getModuleId());
                    }
                }
            }, products);
        } else {
            AudioAuthHelper.authAudition(context, audioBean.getName(), audioBean.getAlbumPic(), audioBean.getModuleType(), audioBean.getModuleId(),
                    new AudioAuthHelper.Listener() {
                        @Override
                        public void auth(int isAuth, String scene, List<MusicMeta> list) {
                            if (isAuth > 0) {
                                play(pos);
                            }
                        }
                    }, products);
        }
    }

    /**
     * Hands the whole list and the tapped position to the shared controller, so playback continues
     * from that entry within this list. Any exception from the controller is printed and
     * swallowed.
     */
    private void play(int pos) {
        try {
            if (fpInfo != null) {
                // getCanLoadMore() becomes a flag here: any positive value means more pages can be
                // loaded, and 0 or a negative value means they cannot.
                XinChaoMusicHelper.musicController.playMusicByPositionInFunction(data, pos, fpInfo.getFpId(),
                        fpInfo.getPage(), fpInfo.getTag_id(), fpInfo.getFpTitle(), fpInfo.getCanLoadMore() > 0);
            } else {
                XinChaoMusicHelper.musicController.playMusicByPosition(data, pos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The fields are package-private and are filled by ButterKnife.bind in the constructor.
     */
    static class MyHolder extends RecyclerView.ViewHolder {

        TextView tvNo;
        LottieAnimationView animPlayState;
        TextView tvHname;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class MyHolder2 extends MyHolder {
        PurchaseItemWiget itemNo1;
        PurchaseItemWiget itemNo2;
        PurchaseItemWiget itemNo3;
        LinearLayout items;
        PurchaseItemWiget[] purchaseItemWigets;

        public MyHolder2(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The array is built after bind so it holds the bound widgets and not nulls.
            // onBindViewHolder indexes it at 0 to 2, matching item_no1 to item_no3.
            purchaseItemWigets = new PurchaseItemWiget[]{itemNo1, itemNo2, itemNo3};
        }
    }


    /**
     * Numbers each course description from 1, so courses a and b give "1.a  2.b  ". It then opens
     * /pay/paygoods with the title, prices, func type and id, the course count and that list. If
     * the item list is null, it returns without navigating.
     */
    private void showPayDialog(MeditationDetailBean item) {
        StringBuilder sb = new StringBuilder();
        if (item.getItem_list() == null) return;
        int i =0;
        for (CourseBean b : item.getItem_list()) {
           sb.append(++i).append('.').append(b.getMusicdesc()).append("  ");
        }
        ARouter.getInstance().build("/pay/paygoods")
                .withString("title", item.getCategory_name())
                .withString("price", item.getPrice())
                .withString("originPrice", item.getPrice_origin())
                .withString("func_type", String.valueOf(item.getFunc_type()))
                .withString("func_id", String.valueOf(item.getFunc_id()))
                .withString("containsMusicCount", "包含" + item.getItem_list().size() + "个课程")
                .withString("containsMusic", sb.toString())
                .navigation();
    }


    public void requestCourses(int id) {
        // The loading view is shown on start and hidden on success or error, and only when the
        // context is a PlayerListActivity. A successful response opens the purchase route, while
        // cached results and the completion callback are ignored.
        CoHttp.api(CourseApi.class).getMeditationDetailBean(id).call(new CoCallBack<MeditationDetailBean>() {
            @Override
            public void onStart() {
                if (context instanceof PlayerListActivity) {
                    ((PlayerListActivity) context).showLoadingView();
                }
            }

            @Override
            public void onCache(MeditationDetailBean result) {

            }

            @Override
            public void onSuccess(MeditationDetailBean result) {
                if (context instanceof PlayerListActivity) {
                    ((PlayerListActivity) context).dismissLoadingView();
                }
                showPayDialog(result);
            }

            @Override
            public void onError(CoApiError err) {
                if (context instanceof PlayerListActivity) {
                    ((PlayerListActivity) context).dismissLoadingView();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
