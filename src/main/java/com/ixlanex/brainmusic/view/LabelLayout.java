/*
 * Builds a row of badge images from the current member held by the application singleton: VIP,
 * voice and baby rights, their expired variants, and an optional no-ads badge. Badges are appended
 * to an inflated LinearLayout in a fixed order, at construction and again on updateLabels or
 * setShowNoADLabel. Clicking a rights badge routes to the VIP centre and opens the matching tab.
 * The public getters report which badge groups are currently shown.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.priteza.fenroren.library.model.Member;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;

public class LabelLayout extends FrameLayout {

    private static final int VIP_CENTER_VOICE_TAB_INDEX = 1;
    private static final int VIP_CENTER_BABY_TAB_INDEX = 2;
    private static final int VIP_CENTER_VIP_TAB_INDEX = 0;
    private static final String VIP_CENTER_TAB_INDEX = "vip.index.tab";

    private LinearLayout view;

    /**
     * Set when either the active or the expired badge of a group is added, so a true value does
     * not mean the right is active.
     */
    private boolean isShowVipLabel = false;
    private boolean isShowVoiceLabel = false;
    private boolean isShowBabyLabel = false;
    private boolean isShowNoADLabel = false;

    /**
     * Read once at construction, so a later theme change affects badge alpha only in a new
     * instance.
     */
    private boolean darkMode = false;

    public LabelLayout(@NonNull Context context) {
        this(context, null);
    }

    public LabelLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_label_layout, null);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        darkMode = DarkThemeUtils.isDark();
        initLabels();
    }

    public void updateLabels() {
        // isShowNoADLabel is deliberately not reset, so the setter's choice survives a refresh.
        view.removeAllViews();
        isShowVipLabel = false;
        isShowVoiceLabel = false;
        isShowBabyLabel = false;
        initLabels();
    }

    private void initLabels() {
        Member member = BaseApplicationLike.getInstance().getMember();
        // With no member no badges are added and all flags stay false, including the no-ads badge.
        if (member == null) return;
        if (member.isVip()) {
            showVipLabel();
        }

        if (memberHasVoiceRight(member)) {
            showVoiceLabel();
        }

        if (memberHasBabyRight(member)) {
            showBabyLabel();
        }

        if (isShowNoADLabel()) {
            showNoADLabel();
        }

        // isVipExpired is just !isVip, so a present member always gets exactly one of the VIP or
        // expired-VIP badges.
        if (isVipExpired()) {
            showExpiredVipLabel();
        }

        // Expired voice and baby badges appear only when the VIP expiry value is 0.
        if (isVipNeverOpen()) {
            if (isVoiceExpired()) {
                showExpiredVoiceLabel();
            }
            if (isBabyExpired()) {
                showExpiredBabyLabel();
            }
        }

    }

    /**
     * Active means both the have and is flags equal 1. isVoiceExpired requires have == 1 and is !=
     * 1, so the active and expired voice badges never both appear.
     */
    private boolean memberHasVoiceRight(Member member) {
        return member.getSound() != null
                && member.getSound().getHave_sound() == 1
                && member.getSound().getIs_sound() == 1;
    }

    private boolean memberHasBabyRight(Member member) {
        return member.getBaby() != null
                && member.getBaby().getHave_baby() == 1
                && member.getBaby().getIs_baby() == 1;
    }

    private void showVipLabel() {
        isShowVipLabel = true;
        view.addView(buildImageViewWithOnClickListener(40, R.mipmap.ic_mine_vip, VIP_CENTER_VIP_TAB_INDEX));
    }

    private void showVoiceLabel() {
        isShowVoiceLabel = true;
        view.addView(buildImageViewWithOnClickListener(49, R.mipmap.ic_mine_voice, VIP_CENTER_VOICE_TAB_INDEX));
    }

    private void showBabyLabel() {
        isShowBabyLabel = true;
        view.addView(buildImageViewWithOnClickListener(49, R.mipmap.ic_baby_card, VIP_CENTER_BABY_TAB_INDEX));
    }

    public void setShowNoADLabel(boolean isShowNoADLabel) {
        this.isShowNoADLabel = isShowNoADLabel;
        updateLabels();
    }

    private void showNoADLabel() {
        isShowNoADLabel = true;
        view.addView(buildImageView(36, R.mipmap.ic_mine_avatar_no_ad));
    }

    private void showExpiredVipLabel() {
        isShowVipLabel = true;
        view.addView(buildImageViewWithOnClickListener(40, R.mipmap.ic_mine_expired_vip, VIP_CENTER_VIP_TAB_INDEX));
    }

    private void showExpiredVoiceLabel() {
        isShowVoiceLabel = true;
        view.addView(buildImageViewWithOnClickListener(49, R.mipmap.ic_tag_sound_inactive, VIP_CENTER_VOICE_TAB_INDEX));
    }

    private void showExpiredBabyLabel() {
        isShowBabyLabel = true;
        view.addView(buildImageViewWithOnClickListener(49, R.mipmap.ic_baby_card_past, VIP_CENTER_BABY_TAB_INDEX));
    }

    /**
     * 会员是否过期
     */
    private boolean isVipExpired() {
        // Re-reads the member from the singleton instead of using the one initLabels already
        // fetched.
        Member member = BaseApplicationLike.getInstance().getMember();
        if (member == null) {
            return false;
        }
        return !member.isVip();
    }

    private boolean isVipNeverOpen() {
        Member member = BaseApplicationLike.getInstance().getMember();
        if (member == null) {
            return false;
        }
        return member.getVip_expires() == 0;
    }

    /**
     * 宝宝权益是否过期
     */
    private boolean isBabyExpired() {
        Member member = BaseApplicationLike.getInstance().getMember();
        if (member == null) {
            return false;
        }
        return member.getBaby() != null && member.getBaby().getHave_baby() == 1 && member.getBaby().getIs_baby() != 1;
    }

    /**
     * 声音权益是否过期
     */
    private boolean isVoiceExpired() {
        Member member = BaseApplicationLike.getInstance().getMember();
        if (member == null) {
            return false;
        }
        return member.getSound() != null && member.getSound().getHave_sound() == 1 && member.getSound().getIs_sound() != 1;
    }

    public boolean isShowVipLabel() {
        return isShowVipLabel;
    }

    public boolean isShowVoiceLabel() {
        return isShowVoiceLabel;
    }

    public boolean isShowBabyLabel() {
        return isShowBabyLabel;
    }

    public boolean isShowNoADLabel() {
        return isShowNoADLabel;
    }

    /**
     * Tapping opens the "/vip/main" route with the tab index extra. In dark mode clickable badges
     * are drawn at 80% alpha; the no-ads badge uses buildImageView directly and gets neither.
     */
    private ImageView buildImageViewWithOnClickListener(int dpW, int src, int index) {
        ImageView imageView = buildImageView(dpW, src);
        imageView.setOnClickListener(v -> ARouter.getInstance().build("/vip/main")
                .withInt(VIP_CENTER_TAB_INDEX, index)
                .navigation());
        imageView.setAlpha(darkMode ? 0.8f : 1.0f);
        return imageView;
    }

    private ImageView buildImageView(int dpW, int src) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(src);
        // Every badge is 22 dp tall with a per-badge width and a 4 dp end margin.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ConverUtils.dp2px(dpW), ConverUtils.dp2px(22.0f));
        p.setMarginEnd(ConverUtils.dp2px(4.0f));
        imageView.setLayoutParams(p);
        return imageView;
    }
}
