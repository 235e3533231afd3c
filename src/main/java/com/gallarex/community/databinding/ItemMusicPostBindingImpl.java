/*
 * Binds one music post list item: a PostSoundInfo bean picks which of the music, voice and noise
 * views are shown and fills their titles, subtitle and play backgrounds, while an
 * IMusicSoundBusiness receives taps on the two play controls. Setters record a dirty bit (0x1
 * business, 0x2 bean, 0x4 everything) under the object lock and request a rebind. executeBindings
 * later takes and clears those bits and updates only the views they cover. Click listeners, the
 * cover's dark overlay and the dark-mode alphas are applied only on a full refresh.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarex.community.BR;
import com.gallarex.community.R;
import com.gallarex.core.util.AdapterBinderHelpKt;

public class ItemMusicPostBindingImpl extends ItemMusicPostBinding implements com.gallarex.community.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to their slot in the bindings array.
     * Slots 0 to 13 hold the bound views and 14 to 24 hold these, which gives the 25 slots passed
     * to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rcrl_cover, 14);
        sViewsWithIds.put(R.id.id_vip_tag_iv, 15);
        sViewsWithIds.put(R.id.ll_music_title, 16);
        sViewsWithIds.put(R.id.rcrl_playlist_tag, 17);
        sViewsWithIds.put(R.id.id_like_music, 18);
        sViewsWithIds.put(R.id.lav, 19);
        sViewsWithIds.put(R.id.ic_likes_iv, 20);
        sViewsWithIds.put(R.id.id_dream_music_cover_iv, 21);
        sViewsWithIds.put(R.id.progress_audio_timer, 22);
        sViewsWithIds.put(R.id.id_voice_play_iv, 23);
        sViewsWithIds.put(R.id.lav2, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback53;

    public ItemMusicPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 25-slot array, finding these views through
        // the id table and the bound views through their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ItemMusicPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.fenroren.commonlib.view.LikeView) bindings[18]
            , (com.gallarex.core.view.CustomRoundAngleImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            , (com.fenroren.commonlib.view.tri.TriangleWithRadiusBgView) bindings[3]
            , (com.fenroren.commonlib.view.IconTextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (com.fenroren.commonlib.view.IconTextView) bindings[23]
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            , (com.airbnb.lottie.LottieAnimationView) bindings[24]
            , (android.widget.LinearLayout) bindings[16]
            , (com.zenvitor.xinchao.selectmusicmodule.view.NoisesImageView) bindings[7]
            , (com.fenroren.commonlib.view.ProgressLineView) bindings[22]
            , (com.fenroren.commonlib.view.RoundCornerRelativeLayout) bindings[14]
            , (com.fenroren.commonlib.view.RoundCornerRelativeLayout) bindings[17]
            );
        // Clears the tags that located each bound view during mapping; setRootTag then stores this
        // binding on the root.
        this.ctlMusic.setTag(null);
        this.ctlVoice.setTag(null);
        this.idDreamMusicTitleTv.setTag(null);
        this.idDreamPlayIv.setTag(null);
        this.idMusicCoverIv.setTag(null);
        this.idMusicTitleTv.setTag(null);
        this.idMusicWhiteCoverIv.setTag(null);
        this.idNoisesTri.setTag(null);
        this.idPlayIv.setTag(null);
        this.idPlayRl.setTag(null);
        this.idProgressTv.setTag(null);
        this.idSubtitleTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.niv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new com.gallarex.community.generated.callback.OnClickListener(this, 2);
        mCallback53 = new com.gallarex.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, and 0x4 alone is enough because the bean
                // branch tests 0x6 and the one-time branch tests 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while a setter or invalidateAll has recorded a bit that executeBindings
            // has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.business == variableId) {
            setBusiness((com.gallarex.community.business.itf.IMusicSoundBusiness) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.gallarex.community.bean.PostSoundInfo) variable);
        }
        else {
            // Unknown variable ids are ignored and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBusiness(@Nullable com.gallarex.community.business.itf.IMusicSoundBusiness Business) {
        this.mBusiness = Business;
        synchronized(this) {
            // Bit 0x1 drives no view in executeBindings, and the business is read afresh on every
            // tap, so a new value takes effect without any view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.business);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.gallarex.community.bean.PostSoundInfo Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread every bean getter and reapply visibility, text
            // and backgrounds.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter that runs during
            // binding leaves its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallarex.community.business.itf.IMusicSoundBusiness business = mBusiness;
        com.gallarex.community.bean.PostSoundInfo bean = mBean;
        boolean beanIsComMusic = false;
        java.lang.Integer beanMusicType = null;
        android.graphics.drawable.Drawable beanBgDrawable = null;
        java.lang.String beanTitle = null;
        android.graphics.drawable.Drawable beanPlayDrawable = null;
        boolean beanIsNotNoise = false;
        boolean beanIsNoise = false;
        boolean beanIsVoice = false;
        java.lang.String beanSubtitle = null;
        boolean nivVisible = false;
        final long darkCheckFlags = dirtyFlags & 0x4L;
        if (darkCheckFlags != 0) {
            if (darkCheckFlags != 0) {
                if (com.fenroren.commonlib.utils.DarkThemeUtils.isDarkMode()) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
        }

        // Bean-driven views refresh when the bean changed (0x2) or on a full refresh (0x4); with a
        // null bean every value read from it stays null.
        final long beanFlags = (dirtyFlags & 0x6L);
        if (beanFlags != 0) {
            if (bean != null) {
                // read bean.music_type
                beanMusicType = bean.getMusic_type();
                // read bean.bgDrawable()
                beanBgDrawable = bean.bgDrawable();
                // read bean.playDrawable()
                beanPlayDrawable = bean.playDrawable();
                // read bean.subtitle
                beanSubtitle = bean.getSubtitle();
                // read bean.title
                beanTitle = bean.getTitle();
            }

            // music type 47 shows the voice layout, 48 the noise cover and marker
            final int beanMusicTypeValue = androidx.databinding.ViewDataBinding.safeUnbox(beanMusicType);
            // A null bean or type unboxes to 0, which makes beanIsComMusic and beanIsNotNoise true
            // and the other two flags false. Type 47 turns beanIsComMusic false and beanIsVoice
            // true. Type 48 turns beanIsNotNoise false and beanIsNoise true.
            beanIsComMusic = beanMusicTypeValue != 47;
            beanIsNotNoise = 48 != beanMusicTypeValue;
            beanIsVoice = beanMusicTypeValue == 47;
            beanIsNoise = 48 == beanMusicTypeValue;
            if((beanFlags != 0)) {
                // These bits are local to this pass: 0x8 marks a noise post, whose whiteColort
                // must be read, and 0x10 marks any other post.
                if(beanIsNotNoise) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // read bean.whiteColort only for noise posts
        final boolean beanWhiteColortIsNull = (dirtyFlags & 0x8L) != 0
                && (bean != null ? bean.getWhiteColort() : null) == null;

        final long beanFlags1 = (dirtyFlags & 0x6L);
        if (beanFlags1 != 0) {
            // niv can be true only for a noise post with a non-null whiteColort. For example, type
            // 48 with whiteColort null gives !(false || true) = false, and any type other than 48
            // gives !(true || …) = false.
            nivVisible = !(beanIsNotNoise || beanWhiteColortIsNull);
        }
        // batch finished
        if (beanFlags1 != 0) {
            // ctlMusic and ctlVoice get opposite flags, so exactly one is passed true. The same
            // title goes to both title views, and the same play drawable goes to both play
            // controls.
            AdapterBinderHelpKt.viewVisibility(this.ctlMusic, (beanIsComMusic));
            AdapterBinderHelpKt.setBackground(this.ctlVoice, beanBgDrawable);
            AdapterBinderHelpKt.viewVisibility(this.ctlVoice, (beanIsVoice));
            AdapterBinderHelpKt.setText(this.idDreamMusicTitleTv, beanTitle);
            AdapterBinderHelpKt.setBackground(this.idDreamPlayIv, beanPlayDrawable);
            AdapterBinderHelpKt.viewVisibility(this.idMusicCoverIv, (beanIsNotNoise));
            AdapterBinderHelpKt.setText(this.idMusicTitleTv, beanTitle);
            AdapterBinderHelpKt.viewVisibility(this.idMusicWhiteCoverIv, (beanIsNoise));
            AdapterBinderHelpKt.viewVisibility(this.idNoisesTri, (beanIsNoise));
            AdapterBinderHelpKt.setBackground(this.idPlayRl, beanPlayDrawable);
            AdapterBinderHelpKt.setText(this.idSubtitleTv, beanSubtitle);
            AdapterBinderHelpKt.viewVisibility(this.idSubtitleTv, (beanIsNotNoise));
            AdapterBinderHelpKt.viewVisibility(this.niv, (nivVisible));
        }
        // Dark mode is read only here, so a theme change reaches these alphas only after
        // invalidateAll. The play icon gets 0.6 in dark mode and 1 otherwise, while progress and
        // subtitle get 0.3 in dark mode and 0.4 otherwise.
        if ((dirtyFlags & 0x4L) != 0) {
            this.idDreamPlayIv.setOnClickListener(mCallback54);
            AdapterBinderHelpKt.drakOverlay(this.idMusicCoverIv, 0.3f);
            this.idPlayRl.setOnClickListener(mCallback53);
            if (getBuildSdkInt() >= 11) {
                this.idPlayIv.setAlpha((com.fenroren.commonlib.utils.DarkThemeUtils.isDarkMode()) ? 0.6f: 1.f);
                this.idProgressTv.setAlpha((com.fenroren.commonlib.utils.DarkThemeUtils.isDarkMode()) ? 0.3f: 0.4f);
                this.idSubtitleTv.setAlpha((com.fenroren.commonlib.utils.DarkThemeUtils.isDarkMode()) ? 0.3f: 0.4f);
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // business != null
        boolean JavaLangObjectNullBusiness = false;
        // business
        com.gallarex.community.business.itf.IMusicSoundBusiness business = mBusiness;



        // Both sources call playClick with the tapped view, so the business can tell the two
        // controls apart; with no business set, the tap is ignored.
        switch(sourceId) {
            case 1: {
                JavaLangObjectNullBusiness = (business) != (null);
                if (JavaLangObjectNullBusiness) {


                    business.playClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                JavaLangObjectNullBusiness = (business) != (null);
                if (JavaLangObjectNullBusiness) {


                    business.playClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
