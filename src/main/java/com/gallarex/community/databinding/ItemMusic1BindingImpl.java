/*
 * Binds one music item row to a PostSoundInfo bean and an IMusicSoundBusiness handler. The setters
 * record which input changed as bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, derives checks on the music type from the bean, and
 * pushes the cover, titles, drawables and visibility onto the views. Listeners and dark-mode alpha
 * are applied only on a full invalidation, which the constructor triggers once. Clicks on the two
 * play views come back through _internalCallbackOnClick and go to the business object held at
 * click time.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarex.community.BR;
import com.gallarex.community.R;

/**
 * Bits in mDirtyFlags: 0x1 means business changed, 0x2 means bean changed and 0x4 means full
 * rebind. 0x8 and 0x10 are set inside executeBindings to record whether the bean is of type 48,
 * and only 0x8 causes the white color to be read.
 */
public class ItemMusic1BindingImpl extends ItemMusic1Binding implements com.gallarex.community.generated.callback.OnClickListener.Listener {

    /**
     * Null: no included layouts need bindings of their own here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no bound expressions. Each value is the view's slot in the bindings
        // array, 14 to 36, after the bound views in slots 0 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rcrl_cover, 14);
        sViewsWithIds.put(R.id.id_vip_tag_iv, 15);
        sViewsWithIds.put(R.id.id_like_music, 16);
        sViewsWithIds.put(R.id.lav, 17);
        sViewsWithIds.put(R.id.ic_likes_iv, 18);
        sViewsWithIds.put(R.id.id_dream_music_cover_iv, 19);
        sViewsWithIds.put(R.id.progress_audio_timer, 20);
        sViewsWithIds.put(R.id.id_voice_play_iv, 21);
        sViewsWithIds.put(R.id.lav2, 22);
        sViewsWithIds.put(R.id.ctl_music_list, 23);
        sViewsWithIds.put(R.id.id_dream_music_title_layout, 24);
        sViewsWithIds.put(R.id.id_music_bg_list_cover_iv, 25);
        sViewsWithIds.put(R.id.id_music_list_cover_iv, 26);
        sViewsWithIds.put(R.id.id_music_list_iv, 27);
        sViewsWithIds.put(R.id.id_music_list_title_tv, 28);
        sViewsWithIds.put(R.id.id_music_list_tri, 29);
        sViewsWithIds.put(R.id.id_play_list_iv, 30);
        sViewsWithIds.put(R.id.id_play_list_rl, 31);
        sViewsWithIds.put(R.id.id_recycle2, 32);
        sViewsWithIds.put(R.id.id_space_view, 33);
        sViewsWithIds.put(R.id.id_subtitle_list_tv, 34);
        sViewsWithIds.put(R.id.lav_list, 35);
        sViewsWithIds.put(R.id.rcrl_list_cover, 36);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Click listener with source id 2, attached to idDreamPlayIv on the first full bind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Click listener with source id 1, attached to idPlayRl on the first full bind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMusic1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the size of the bindings array, which uses slots 0 to 36. It must grow if a view
        // is added to the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Hands each slot to the matching view field of the base class in its parameter order. The 0
     * means no observable fields are tracked, which is why onFieldChange always returns false.
     */
    private ItemMusic1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.fenroren.commonlib.view.LikeView) bindings[16]
            , (android.view.View) bindings[25]
            , (com.gallarex.core.view.CustomRoundAngleImageView) bindings[4]
            , (com.gallarex.core.view.CustomRoundAngleImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (com.fenroren.commonlib.view.tri.TriangleWithRadiusBgView) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            , (com.fenroren.commonlib.view.tri.TriangleWithRadiusBgView) bindings[3]
            , (com.fenroren.commonlib.view.IconTextView) bindings[9]
            , (com.fenroren.commonlib.view.IconTextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.legacy.widget.Space) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (com.fenroren.commonlib.view.IconTextView) bindings[21]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (com.airbnb.lottie.LottieAnimationView) bindings[35]
            , (com.zenvitor.xinchao.selectmusicmodule.view.NoisesImageView) bindings[7]
            , (com.fenroren.commonlib.view.ProgressLineView) bindings[20]
            , (com.fenroren.commonlib.view.RoundCornerRelativeLayout) bindings[14]
            , (com.fenroren.commonlib.view.RoundCornerRelativeLayout) bindings[36]
            );
        // Bound views carry marker tags that mapBindings used to find them; each is reset to null
        // once it has served that purpose.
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
        // Slot 0 is the root RelativeLayout; the base class has no field for it, so it is held
        // here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.niv.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback39 = new com.gallarex.community.generated.callback.OnClickListener(this, 2);
        mCallback38 = new com.gallarex.community.generated.callback.OnClickListener(this, 1);
        // Sets 0x4 so that the first executeBindings fills every view and attaches the listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x4 rather than ORing it in. That bit alone passes both the 0x4 and the 0x6 checks
     * in executeBindings (0x4 & 0x6 = 0x4), so everything is rebound and any earlier bits would
     * add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a setter or invalidateAll and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic variable id to its typed setter and returns false for ids this layout does
     * not declare. A value of the wrong type fails the cast with ClassCastException.
     */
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
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only sets 0x1, which none of the masks in executeBindings test, so a new business object
     * changes no view. The click handler reads mBusiness when a click arrives instead.
     */
    public void setBusiness(@Nullable com.gallarex.community.business.itf.IMusicSoundBusiness Business) {
        this.mBusiness = Business;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.business);
        super.requestRebind();
    }
    /**
     * Sets 0x2, which passes the 0x6 check and rebinds every bean-derived view but skips the 0x4
     * block of listeners and alpha.
     */
    public void setBean(@Nullable com.gallarex.community.bean.PostSoundInfo Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, so a setter called during binding marks a
     * fresh bit for the next pass instead of being lost. mBusiness and mBean are read once into
     * locals so the whole pass sees one consistent pair.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallarex.community.business.itf.IMusicSoundBusiness business = mBusiness;
        com.gallarex.community.bean.PostSoundInfo bean = mBean;
        java.lang.String beanSubtitle = null;
        android.graphics.drawable.Drawable beanPlayDrawable = null;
        java.lang.String beanCover = null;
        boolean beanTypeEqualsVoice = false;
        boolean beanTypeNotEqualsVoice = false;
        boolean beanTypeEqualsNoise = false;
        boolean beanTypeNotEqualsNoise = false;
        boolean beanTypeNotEqualsNoise_1 = false;
        java.lang.Integer beanMusicType = null;
        java.lang.String beanTitle = null;
        android.graphics.drawable.Drawable beanBgDrawable = null;
        boolean beanWhiteColortIsNull = false;
        boolean showNoises = false;
        int beanMusicTypeUnboxed = 0;

        if ((dirtyFlags & 0x4L) != 0) {
            // read DarkThemeUtils.isDarkMode()
            if (com.fenroren.commonlib.utils.DarkThemeUtils.isDarkMode()) {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null bean every read stays null, and safeUnbox turns the null music type
                // into 0. Since 0 is neither 47 nor 48, the music layout, cover and subtitle get
                // true, while the voice layout and noise views get false.
                if (bean != null) {
                    // read bean.cover
                    beanCover = bean.getCover();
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

                // read androidx.databinding.ViewDataBinding.safeUnbox(bean.music_type)
                beanMusicTypeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(beanMusicType);
                // read androidx.databinding.ViewDataBinding.safeUnbox(bean.music_type) != 47
                beanTypeNotEqualsVoice = (beanMusicTypeUnboxed) != (47);
                // read androidx.databinding.ViewDataBinding.safeUnbox(bean.music_type) != 48
                beanTypeNotEqualsNoise = (48) != (beanMusicTypeUnboxed);
                // read androidx.databinding.ViewDataBinding.safeUnbox(bean.music_type) == 47
                beanTypeEqualsVoice = (beanMusicTypeUnboxed) == (47);
                // read androidx.databinding.ViewDataBinding.safeUnbox(bean.music_type) == 48
                beanTypeEqualsNoise = (48) == (beanMusicTypeUnboxed);
                // read androidx.databinding.ViewDataBinding.safeUnbox(bean.music_type) != 48
                beanTypeNotEqualsNoise_1 = (beanMusicTypeUnboxed) != (48);
            // Example: type 48 sets 0x8, so the white color is read below; any other type sets
            // 0x10 and the read is skipped.
            if((dirtyFlags & 0x6L) != 0) {
                if(beanTypeNotEqualsNoise_1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // A null bean counts as a null white color.
        if ((dirtyFlags & 0x8L) != 0) {
            // read bean.getWhiteColort() == null
            beanWhiteColortIsNull = (bean != null ? bean.getWhiteColort() : null) == null;
        }

        // For any type other than 48 the left operand is already true. The default false in
        // beanWhiteColortIsNull, left there when the read was skipped, therefore never affects the
        // result.
        if ((dirtyFlags & 0x6L) != 0) {
                // noise type with a white color set
                showNoises = !(beanTypeNotEqualsNoise_1 || beanWhiteColortIsNull);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // ctlMusic and ctlVoice share one background and get opposite flags, so for any type
            // exactly one of them is flagged visible: type 47 flags ctlVoice and any other type
            // flags ctlMusic.
            com.gallarex.core.util.AdapterBinderHelpKt.setBackground(this.ctlMusic, beanBgDrawable);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.ctlMusic, beanTypeNotEqualsVoice);
            com.gallarex.core.util.AdapterBinderHelpKt.setBackground(this.ctlVoice, beanBgDrawable);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.ctlVoice, beanTypeEqualsVoice);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idDreamMusicTitleTv, beanTitle);
            com.gallarex.core.util.AdapterBinderHelpKt.setBackground(this.idDreamPlayIv, beanPlayDrawable);
            // The cover and subtitle get the not-48 flag, while the white cover and noise triangle
            // get the 48 flag, so a noise item swaps one set for the other.
            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadNormal(this.idMusicCoverIv, beanCover);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idMusicCoverIv, beanTypeNotEqualsNoise);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idMusicTitleTv, beanTitle);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idMusicWhiteCoverIv, beanTypeEqualsNoise);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idNoisesTri, beanTypeEqualsNoise);
            com.gallarex.core.util.AdapterBinderHelpKt.setBackground(this.idPlayRl, beanPlayDrawable);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idSubtitleTv, beanSubtitle);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idSubtitleTv, beanTypeNotEqualsNoise);
            // niv needs both type 48 and a non-null white color.
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.niv, showNoises);
        }
        // Runs only on a full rebind, from the constructor or invalidateAll, so the listeners are
        // attached once. The dark-mode alpha reflects the theme at that moment, and a later theme
        // change needs invalidateAll to refresh it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.idDreamPlayIv.setOnClickListener(mCallback39);
            com.gallarex.core.util.AdapterBinderHelpKt.drakOverlay(this.idMusicCoverIv, 0.3f);
            this.idPlayRl.setOnClickListener(mCallback38);
            // setAlpha needs API 11. Dark mode gives 0.6 on the play icon and 0.3 on the progress
            // and subtitle text; light mode gives 1.0 and 0.4.
            if(getBuildSdkInt() >= 11) {
                    this.idPlayIv.setAlpha(com.fenroren.commonlib.utils.DarkThemeUtils.isDarkMode() ? 0.6f : 1.0f);
                    this.idProgressTv.setAlpha(com.fenroren.commonlib.utils.DarkThemeUtils.isDarkMode() ? 0.3f : 0.4f);
                    this.idSubtitleTv.setAlpha(com.fenroren.commonlib.utils.DarkThemeUtils.isDarkMode() ? 0.3f : 0.4f);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gallarex.community.business.itf.IMusicSoundBusiness business = mBusiness;
        // business != null
        boolean businessJavaLangObjectNull = false;



        // Both source ids do the same thing: they hand the clicked view to business.playClick.
        // Because mBusiness is read at click time, a business set after binding still receives
        // clicks. With none set, or for any other id, the click is ignored.
        switch(sourceId) {
            case 2: {
                // business
                business = mBusiness;
                // business != null
                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {
                    business.playClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // business
                business = mBusiness;
                // business != null
                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {
                    business.playClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
