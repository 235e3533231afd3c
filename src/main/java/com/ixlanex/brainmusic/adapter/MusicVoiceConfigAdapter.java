/*
 * Shows a horizontal list of voice cards with per-card preview playback and a button that switches
 * the music player to the chosen voice. setData stores the list, the func id and type, and the aid
 * in use, then redraws; rows whose type is 8801 get a full card and every other type gets a
 * placeholder image. Tapping preview fetches the row's audition beans through CoHttp when it has
 * none, caches them on the model, and plays them through the AuditionManager singleton via
 * playMusic. Listener callbacks write each row's state back to its model, and later binds read it
 * to choose the play icon. Tapping use checks login and, for paid voices, VIP status before
 * calling changeAI and recording the anchor.
 */
package com.ixlanex.brainmusic.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.api.CommonApi;
import com.fenroren.commonlib.bean.AuditionBean;
import com.fenroren.commonlib.service.AnchorRepository;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.ui.BaseViewHolder;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.DrawableUtil;
import com.fenroren.commonlib.utils.FuncTypeUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.priteza.audition.AuditionManager;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.player.AIVoiceModel;

import java.util.ArrayList;
import java.util.List;

public class MusicVoiceConfigAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Replaced by reference in setData, not copied. Click handlers mutate state and audition beans
     * on these same model objects, so the caller's list sees those changes.
     */
    List<AIVoiceModel> musicVoiceModels = new ArrayList<>();

    /**
     * Passed through unchanged, together with func_type, to changeAI when a voice is chosen.
     */
    private int func_id;
    private int func_type;
    /**
     * Compared with each model id at bind time to decide which card shows the in-use button; the
     * use handler updates it locally so the next refresh moves that mark.
     */
    private int currentAid;
    /**
     * Read only in setData, so a theme change takes effect only after setData is called again.
     */
    private boolean darkMode;


    public void setData(List<AIVoiceModel> data, int func_id, int type, int aid) {
        darkMode = DarkThemeUtils.isDark();
        this.func_id = func_id;
        this.func_type = type;
        currentAid = aid;
        this.musicVoiceModels = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The model's own type is the view type, so the value 8801 in the data decides between a
        // voice card and a placeholder.
        return musicVoiceModels.get(position).getType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only 8801 gets the voice card; every other view type falls through to the waiting
        // placeholder.
        if (viewType == 8801) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voice_simple, null, false);
            return new VoiceViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voice_wait, null, false);
            return new WaitViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder _holder, int position) {
        // Only the first item gets an 18dp left inset. Every item gets a 12dp right gap, so the
        // list starts indented and cards stay spaced.
        _holder.itemView.setPadding(position == 0 ? ConverUtils.dp2px(18) : 0, 0, ConverUtils.dp2px(12), 0);
        if (musicVoiceModels.get(position).getType() == 8801) {
            VoiceViewHolder holder = (VoiceViewHolder) _holder;
            ImgUtils.loadRound(_holder.itemView.getContext(), holder.avatar, 12, musicVoiceModels.get(position).getAvatar(), R.mipmap.ic_ai_default);
            holder.title.setText(musicVoiceModels.get(position).getName());
            holder.auditionTextView.setTextColor(Color.parseColor(darkMode ? "#88FFFFFF" : "#161731"));
            holder.playIconTextView.setTextColor(Color.parseColor(darkMode ? "#88FFFFFF" : "#161731"));
            holder.avatarCoverRoundCornerRelativeLayout.setVisibility(darkMode ? View.VISIBLE : View.GONE);
            // Keywords are joined with a trailing space after each one, so ["a","b"] becomes "a b
            // ". A null or empty list leaves the text empty.
            StringBuilder builder = new StringBuilder();
            if (ListUtils.isNotEmpty(musicVoiceModels.get(position).getKeyword())) {
                for (String str : musicVoiceModels.get(position).getKeyword()) {
                    builder.append(str).append(" ");
                }
            }
            holder.timbre.setText(builder);
            holder.descTextView.setText(musicVoiceModels.get(position).getIntro());
            // Captured by the use click listener below. A tap on the card already in use does
            // nothing until the card is bound again after currentAid changes.
            boolean showNowUsing = currentAid == musicVoiceModels.get(position).getId();
            if (showNowUsing) {
                // The in-use card gets a filled rounded background and the others a stroked one,
                // with alpha 0.04 in dark mode and full opacity otherwise.
                holder.useTextView.setBackground(DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(4), Color.parseColor(darkMode ? "#FFFFFF" : "#EDF0FA"), darkMode ? .04f : 1f));
                holder.useTextView.setText("正在使用");
            } else {
                holder.useTextView.setBackground(DrawableUtil.getRadiusStrokeDrawable(ConverUtils.dp2px(4), Color.parseColor(darkMode ? "#FFFFFF" : "#EDF0FA"), darkMode ? .04f : 1f, ConverUtils.dp2px(2)));
                holder.useTextView.setText("使用");
            }
            // Only ids above zero get the VIP badge and the preview control; an id of zero or less
            // shows the default label on a fixed tinted background instead.
            if (musicVoiceModels.get(position).getId() > 0) {
                holder.tipRoundCornerRelativeLayout.setBgColor(Color.parseColor(darkMode ? "#06FFFFFF" : "#EDF0FA"));
                holder.vipLabel.setBackgroundResource(darkMode ? R.mipmap.ic_playlist_vip_dark : R.mipmap.ic_playlist_vip);
                holder.vipLabel.setVisibility(musicVoiceModels.get(position).isIs_needcoin() ? View.VISIBLE : View.GONE);
                holder.auditionLinearLayout.setVisibility(View.VISIBLE);

                // When nothing is loaded in AuditionManager, the stored state drives the icon.
                // When the loaded audition's first bean has the same func_id as this card's first
                // bean, the stored state also drives it. Any other card shows the 801 glyph, so
                // only the matching card can show a playing or loading icon.
                if (ListUtils.isEmpty(AuditionManager.getInstance().getCurrentAuditionBeans())) {
                    holder.playIconTextView.setIconText(getPlayState(musicVoiceModels.get(position).getState()));
                } else if (ListUtils.isNotEmpty(musicVoiceModels.get(position).getAuditionBeans()) &&
                        AuditionManager.getInstance().getCurrentAuditionBeans().get(0).getFunc_id() == musicVoiceModels.get(position).getAuditionBeans().get(0).getFunc_id()) {
                    holder.playIconTextView.setIconText(getPlayState(musicVoiceModels.get(position).getState()));
                } else {
                    holder.playIconTextView.setIconText(getPlayState(801));
                }

                holder.auditionLinearLayout.setOnClickListener(v -> {
                    // Order of checks on tap: no cached beans means fetch them; state 803 means
                    // pause; nothing loaded means play cached beans; the same func_id as the
                    // loaded beans means resume; otherwise this card's beans replace what is
                    // loaded.
                    if (ListUtils.isEmpty(musicVoiceModels.get(position).getAuditionBeans())) {
                        // Shows the 802 glyph and spins it endlessly about its centre, one turn
                        // per 2000 ms, until a callback cancels the animation.
                        holder.playIconTextView.setIconText(getPlayState(802));
                        RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        LinearInterpolator lin = new LinearInterpolator();
                        rotate.setInterpolator(lin);
                        rotate.setRepeatCount(Animation.INFINITE);
                        rotate.setRepeatMode(Animation.RESTART);
                        rotate.setFillAfter(false);
                        rotate.setDuration(2000);
                        holder.playIconTextView.startAnimation(rotate);
                        int aid = musicVoiceModels.get(position).getId();


                        // The voice id is sent as a string under the FUNC_TYPE_AI_AUTHOR type.
                        CoHttp.api(CommonApi.class).getAuditionInfo(FuncTypeUtils.FUNC_TYPE_AI_AUTHOR, String.valueOf(aid))
                                .call(new CoCallBack<List<AuditionBean>>() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(List<AuditionBean> data) {

                                        // An empty reply stops the spinner and resets the icon
                                        // without caching anything, so the next tap fetches again.
                                        if (ListUtils.isEmpty(data)) {
                                            if (holder.playIconTextView.getAnimation() != null)
                                                holder.playIconTextView.getAnimation().cancel();
                                            holder.playIconTextView.setIconText(getPlayState(801));
                                            return;
                                        }
                                        // Caching the beans makes later taps take one of the other
                                        // branches instead of refetching.
                                        musicVoiceModels.get(position).setAuditionBeans(data);
                                        playMusic(data, new AuditionManager.OnMusicPlayListener() {
                                            @Override
                                            public void onMusicState(int state) {

                                                if (holder.playIconTextView.getAnimation() != null)
                                                    holder.playIconTextView.getAnimation().cancel();
                                                // On 1002 the main music controller is paused, so
                                                // preview and main playback do not overlap, and the
                                                // row is marked 803. The full refresh lets every
                                                // card recheck its icon against the newly loaded
                                                // beans. 1003 changes nothing; any other state
                                                // resets the row to 801.
                                                if (1002 == state) {
                                                    CoMusicServiceConnection.getInstance().getController().pause();
                                                    musicVoiceModels.get(position).setState(803);
                                                    holder.playIconTextView.setIconText(getPlayState(803));
                                                    notifyDataSetChanged();

                                                } else if (1003 != state) {
                                                    musicVoiceModels.get(position).setState(801);
                                                    holder.playIconTextView.setIconText(getPlayState(801));
                                                    if (1004 == state) {
                                                        // 1004 also resets AuditionManager's players after
                                                        // the row is reset.
                                                        AuditionManager.getInstance().resetAuditionPlayers();
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onMusicProgress(long currentPosition, long total) {

                                            }
                                        });
                                    }

                                    @Override
                                    public void onCache(List<AuditionBean> data) {

                                    }

                                    @Override
                                    public void onError(CoApiError error) {
                                        // A failed request ends the spinner and returns the icon
                                        // to 801, leaving the beans uncached so a later tap
                                        // retries.
                                        if (holder.playIconTextView.getAnimation() != null)
                                            holder.playIconTextView.getAnimation().cancel();
                                        holder.playIconTextView.setIconText(getPlayState(801));
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });

                    } else if (musicVoiceModels.get(position).getState() == 803) {
                        // Pausing the preview does not resume the main player; it only marks the
                        // row back to 801.
                        AuditionManager.getInstance().pause();
                        musicVoiceModels.get(position).setState(801);
                        holder.playIconTextView.setIconText(getPlayState(801));
                    } else if (ListUtils.isEmpty(AuditionManager.getInstance().getCurrentAuditionBeans())) {
                        // AuditionManager has nothing loaded, so the cached beans are loaded and
                        // played with a fresh listener that handles states the same way as the
                        // fetch path.
                        playMusic(musicVoiceModels.get(position).getAuditionBeans(), new AuditionManager.OnMusicPlayListener() {
                            @Override
                            public void onMusicState(int state) {
                                if (holder.playIconTextView.getAnimation() != null)
                                    holder.playIconTextView.getAnimation().cancel();
                                if (1002 == state) {
                                    CoMusicServiceConnection.getInstance().getController().pause();
                                    musicVoiceModels.get(position).setState(803);
                                    holder.playIconTextView.setIconText(getPlayState(803));
                                    notifyDataSetChanged();

                                } else if (1003 != state) {
                                    musicVoiceModels.get(position).setState(801);
                                    holder.playIconTextView.setIconText(getPlayState(801));
                                    if (1004 == state) {
                                        AuditionManager.getInstance().resetAuditionPlayers();
                                    }
                                }
                            }

                            @Override
                            public void onMusicProgress(long currentPosition, long total) {

                            }
                        });
                    } else if (musicVoiceModels.get(position).getAuditionBeans().get(0).getFunc_id() == AuditionManager.getInstance().getCurrentAuditionBeans().get(0).getFunc_id()) {
                        // Same audition already loaded: the player is resumed without reloading,
                        // and the listener set by the earlier playMusic stays attached. The row
                        // becomes 803 while the icon is set to 801 here; the refresh then rebinds
                        // it from the stored 803 because the func_ids match.
                        CoMusicServiceConnection.getInstance().getController().pause();
                        musicVoiceModels.get(position).setState(803);
                        holder.playIconTextView.setIconText(getPlayState(801));
                        AuditionManager.getInstance().play();
                        notifyDataSetChanged();
                    } else {
                        playMusic(musicVoiceModels.get(position).getAuditionBeans(), new AuditionManager.OnMusicPlayListener() {
                            @Override
                            public void onMusicState(int state) {

                                if (holder.playIconTextView.getAnimation() != null)
                                    holder.playIconTextView.getAnimation().cancel();
                                if (1002 == state) {
                                    CoMusicServiceConnection.getInstance().getController().pause();
                                    musicVoiceModels.get(position).setState(803);
                                    holder.playIconTextView.setIconText(getPlayState(803));
                                    notifyDataSetChanged();

                                } else if (1003 != state) {
                                    musicVoiceModels.get(position).setState(801);
                                    holder.playIconTextView.setIconText(getPlayState(801));
                                    if (1004 == state) {
                                        AuditionManager.getInstance().resetAuditionPlayers();
                                    }
                                }
                            }

                            @Override
                            public void onMusicProgress(long currentPosition, long total) {

                            }
                        });
                    }

                });

                // The default label is only for cards with an id of zero or less, so it is hidden
                // here.
                holder.defaultTextView.setVisibility(View.GONE);
            } else {
                holder.vipLabel.setVisibility(View.GONE);
                holder.auditionLinearLayout.setVisibility(View.GONE);
                holder.defaultTextView.setVisibility(View.VISIBLE);
                // This tint is not switched by darkMode, unlike the background used for
                // paid-capable voices above.
                holder.tipRoundCornerRelativeLayout.setBgColor(Color.parseColor("#1A4D7D42"));
            }

            // The handler reads showNowUsing as it was at bind time and the current model at this
            // position.
            holder.useTextView.setOnClickListener(v -> {
                long userId = UserInfoRepository.instance().getUserId();
                // A guest is sent to the login screen and nothing else happens on that tap.
                if (!UserInfoRepository.instance().isLogin()) {
                    ARouter.getInstance().build("/activity/QuickLoginActivity")
                            .withTransition(R.anim.login_push_up_in, R.anim.anim_activity_no_anim)
                            .navigation(holder.itemView.getContext());
                } else if (!showNowUsing) {
                    boolean success = true;
                    // A voice that needs coins is blocked for non-VIP users, who are sent to the
                    // pay screen instead; free voices and VIP users go on to switch.
                    if (musicVoiceModels.get(position).isIs_needcoin() && !UserInfoRepository.instance().isVip()) {
                        success = false;
                        ARouter.getInstance().build("/pay/fullPayActivity")
                                .withTransition(R.anim.push_up_in, R.anim.anim_activity_no_anim)
                                .navigation(holder.itemView.getContext());

                    }

                    if (success) {
                        // The main player switches voice first. currentAid is then updated locally
                        // because the adapter is not re-fed by setData after the switch.
                        CoMusicServiceConnection.getInstance().getController().changeAI(func_id, func_type, musicVoiceModels.get(position).getId());
                        currentAid = musicVoiceModels.get(position).getId();
                        // The user id is narrowed to int for the anchor lookup. A record with the
                        // voice name is inserted only when the lookup reports success and finds
                        // none, so choosing the same voice again adds no duplicate.
                        AnchorRepository.getInstance(holder.itemView.getContext()).getAnchorModel((int) userId, musicVoiceModels.get(position).getId(), (success1, anchorModel) -> {
                            if (success1 && anchorModel == null) {
                                AnchorRepository.getInstance(holder.itemView.getContext()).insert((int) userId, musicVoiceModels.get(position).getId(), musicVoiceModels.get(position).getName());
                            }
                        });
                        // A full redraw is needed because both the previously used card and the
                        // newly chosen card change their button.
                        notifyDataSetChanged();

                    }
                }
            });

        } else {
            WaitViewHolder holder = (WaitViewHolder) _holder;
            // The placeholder picks its image from the theme captured in setData.
            holder.mWaitImageView.setImageResource(darkMode ? R.mipmap.ic_wait_voice_dark : R.mipmap.ic_wait_voice_light);
        }
    }

    @Override
    public int getItemCount() {
        return musicVoiceModels.size();
    }

    /**
     * Holder for any row whose type is not 8801; it only holds the placeholder image.
     */
    static class WaitViewHolder extends BaseViewHolder {
        ImageView mWaitImageView;

        public WaitViewHolder(@NonNull View itemView) {
            super(itemView);
            mWaitImageView = itemView.findViewById(R.id.iv_wait);
        }
    }

    /**
     * Looks up every view of the voice card once, so binds do no view searches; playIconTextView
     * is package-visible while the rest are private.
     */
    static class VoiceViewHolder extends BaseViewHolder {
        private TextView title;
        private TextView timbre;
        private ImageView avatar;
        private TextView useTextView;
        private TextView descTextView;
        private ImageView vipLabel;
        IconTextView playIconTextView;
        private RoundCornerRelativeLayout tipRoundCornerRelativeLayout;
        private RoundCornerRelativeLayout avatarCoverRoundCornerRelativeLayout;
        private LinearLayout auditionLinearLayout;
        private TextView defaultTextView;
        private TextView auditionTextView;

        public VoiceViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.tv_name);
            timbre = itemView.findViewById(R.id.tv_timbre);
            avatar = itemView.findViewById(R.id.iv_avatar);
            useTextView = itemView.findViewById(R.id.tv_use);
            descTextView = itemView.findViewById(R.id.tv_desc);
            vipLabel = itemView.findViewById(R.id.iv_vip);
            playIconTextView = itemView.findViewById(R.id.itv_play);
            auditionTextView = itemView.findViewById(R.id.tv_audition);

            tipRoundCornerRelativeLayout = itemView.findViewById(R.id.rcrl_tip);
            avatarCoverRoundCornerRelativeLayout = itemView.findViewById(R.id.rcrl_avatar_cover);

            auditionLinearLayout = itemView.findViewById(R.id.ll_audition);
            defaultTextView = itemView.findViewById(R.id.tv_default);


        }

    }

    /**
     * Sets every bean's volume to 1 and then reinitialises the shared AuditionManager. release
     * comes first so the previous audition and its listener are dropped before the new listener is
     * installed and the beans are loaded and started. data must be non-null because it is iterated
     * directly.
     */
    final void playMusic(List<AuditionBean> data, AuditionManager.OnMusicPlayListener onMusicPlayListener) {

        for (AuditionBean m : data) {
            m.setVol(1f);
        }

        AuditionManager.getInstance().release();
        AuditionManager.getInstance().setOnMusicPlayListener(onMusicPlayListener);
        AuditionManager.getInstance().initAuditionPlayers(data, false);
        AuditionManager.getInstance().play();
    }

    // Maps an audition state to its icon font glyph
    final String getPlayState(int state) {
        // 802 and 803 each have their own glyph; every other state, including 801, falls through
        // to the third glyph.
        return state == 802 ? "&#xe635;" : (state == 803 ? "&#xe637;" : "&#xe64f;");
    }
}
