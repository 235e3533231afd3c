/*
 * Binds one music list item to a PostSoundInfo bean and an IMusicSoundBusiness handler through the
 * androidx data binding library. Each setter stores its variable, ORs a bit into the shared dirty
 * mask (0x1 business, 0x2 bean, 0x4 full refresh) and requests a rebind. executeBindings then
 * takes the mask, sets it to zero under the lock and updates only the views those bits cover. The
 * bean's music_type (47, 48 or any other value) decides which covers, subtitles and overlays are
 * shown. Clicks on the play area come back through _internalCallbackOnClick, which reads the
 * business handler at the moment of the click.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.BR;
import com.gallarex.community.R;
import com.gallarex.community.bean.PostSoundInfo;
import com.gallarex.community.business.itf.IMusicSoundBusiness;
import com.gallarex.community.generated.callback.OnClickListener;

public class ItemSimpleMusicBindingImpl extends ItemSimpleMusicBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding tag; each value is the slot the view takes in the
        // bindings array, after slots 0 to 12, which the tagged views use.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rcrl_cover, 13);
        sViewsWithIds.put(R.id.id_vip_tag_iv, 14);
        sViewsWithIds.put(R.id.id_like_music, 15);
        sViewsWithIds.put(R.id.id_play_iv, 16);
        sViewsWithIds.put(R.id.lav, 17);
        sViewsWithIds.put(R.id.ic_likes_iv, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemSimpleMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                      @NonNull View root) {
        // 19 is the size of the bindings array: tagged slots 0 to 12 plus the six id slots 13 to
        // 18 listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19,
                sIncludes, sViewsWithIds));
    }

    private ItemSimpleMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                       View root, Object[] bindings) {
        // The 0 is the count of local observable fields, so nothing is registered for change
        // tracking.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.ImageView) bindings[18],
                (com.fenroren.commonlib.view.LikeView) bindings[15],
                (com.gallarex.core.view.CustomRoundAngleImageView) bindings[3],
                (android.widget.ImageView) bindings[9],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[5],
                (android.view.View) bindings[1],
                (com.fenroren.commonlib.view.tri.TriangleWithRadiusBgView) bindings[2],
                (com.fenroren.commonlib.view.IconTextView) bindings[16],
                (android.widget.RelativeLayout) bindings[12],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[6],
                (android.widget.ImageView) bindings[14],
                (com.airbnb.lottie.LottieAnimationView) bindings[17],
                (com.zenvitor.xinchao.selectmusicmodule.view.NoisesImageView) bindings[7],
                (com.fenroren.commonlib.view.RoundCornerRelativeLayout) bindings[13]);
        // Clearing the tags after lookup stops these views being read as binding tags again;
        // setRootTag then links the root view to this binding.
        this.ctlMusic.setTag(null);
        this.idMusicCoverIv.setTag(null);
        this.idMusicListIv.setTag(null);
        this.idMusicListTitleTv.setTag(null);
        this.idMusicTitleTv.setTag(null);
        this.idMusicWhiteCoverIv.setTag(null);
        this.idNoisesTri.setTag(null);
        this.idPlayRl.setTag(null);
        this.idSubtitleListTv.setTag(null);
        this.idSubtitleTv.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.niv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets the full-refresh bit so that the first executeBindings writes every view and
        // attaches the click listener.
        invalidateAll();
    }

    /**
     * The mask is replaced with 0x4, not ORed, because 0x4 already covers every bean-driven view
     * and the one-time setup, so pending 0x1 or 0x2 bits would add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Stays true while any bit is set, including the -1 start value before the first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id other than business or bean returns false and leaves this binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.business == variableId) {
            setBusiness((IMusicSoundBusiness) variable);
        } else if (BR.bean == variableId) {
            setBean((PostSoundInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only bit 0x1 is raised, and executeBindings updates no view for it, since the click handler
     * reads mBusiness when the click happens.
     */
    @Override
    public void setBusiness(@Nullable IMusicSoundBusiness Business) {
        this.mBusiness = Business;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.business);
        super.requestRebind();
    }

    /**
     * Raising 0x2 makes the next executeBindings re-read every bean property and reapply all
     * bean-driven views; a null bean is accepted.
     */
    @Override
    public void setBean(@Nullable PostSoundInfo Bean) {
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the same lock the setters use, so a setter that
        // runs during this pass leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallarex.community.bean.PostSoundInfo bean = mBean;
        boolean coverVisible = false;
        java.lang.String beanCover = null;
        boolean beanIsMusicList = false;
        java.lang.String beanSubtitle = null;
        boolean beanNotMusicList = false;
        java.lang.String subtitleFromText = null;
        boolean musicTypeNot47 = false;
        boolean musicTypeNot48 = false;
        boolean musicTypeIs48 = false;
        android.graphics.drawable.Drawable beanBgDrawable = null;
        android.graphics.drawable.Drawable beanPlayDrawable = null;
        int beanMusicListSrc = 0;
        java.lang.String beanTitle = null;
        boolean beanIsMusicListAndWhiteTop = false;
        boolean coverVisibleIfNot48 = false;
        boolean nivHidden = false;
        boolean nivVisible = false;

        // Runs on a bean change or a full refresh. With a null bean every read keeps its default
        // and music_type unboxes to 0, so the item is treated as neither 47 nor 48.
        if ((dirtyFlags & 0x6L) != 0) {
            java.lang.Integer beanMusicType = null;

            if (bean != null) {
                // read bean.cover
                beanCover = bean.getCover();
                // read bean.music_type
                beanMusicType = bean.getMusic_type();
                // read bean.bgDrawable()
                beanBgDrawable = bean.bgDrawable();
                // read bean.isMusicList()
                beanIsMusicList = bean.isMusicList();
                // read bean.playDrawable()
                beanPlayDrawable = bean.playDrawable();
                // read bean.musicListSrc()
                beanMusicListSrc = bean.musicListSrc();
                // read bean.subtitle
                beanSubtitle = bean.getSubtitle();
                // read bean.title
                beanTitle = bean.getTitle();
            }

            // safeUnbox turns a null Integer into 0 instead of throwing.
            int musicType = ViewDataBinding.safeUnbox(beanMusicType);
            beanNotMusicList = !beanIsMusicList;
            // read "来自: " + bean.getSubtitle()
            subtitleFromText = "\u6765\u81ea: " + beanSubtitle;
            musicTypeNot47 = musicType != 47;
            musicTypeNot48 = musicType != 48;
            musicTypeIs48 = musicType == 48;

            // The local bits 0x8 to 0x100 never reach mDirtyFlags; they record which side of the
            // 48 test the later steps need. A value other than 48 sets 0x100, 0x8 and 0x40, and 48
            // sets 0x80, 0x10 and 0x20. For example, music_type 5 yields 0x148, so
            // isMusicListAndWhiteTop is read and getWhiteColort is not.
            if ((dirtyFlags & 0x6L) != 0) {
                if (musicTypeNot48) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (musicTypeIs48) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (musicTypeNot48) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }

        // read bean.isMusicListAndWhiteTop() only when music_type != 48
        if ((dirtyFlags & 0x108L) != 0) {
            // With a null bean the flag stays false, so coverVisibleIfNot48 becomes true.
            if (bean != null) {
                beanIsMusicListAndWhiteTop = bean.isMusicListAndWhiteTop();
            }
            if ((dirtyFlags & 0x100L) != 0) {
                coverVisibleIfNot48 = !beanIsMusicListAndWhiteTop;
            }
        }
        // read bean.getWhiteColort() only when music_type == 48
        if ((dirtyFlags & 0x20L) != 0) {
            // Reached only for music_type 48. niv ends up visible when getWhiteColort returns
            // non-null, and hidden when it returns null or the bean is null.
            nivHidden = (bean != null ? bean.getWhiteColort() : null) == null;
        }

        // Final visibility: for 48 the cover is hidden and niv follows the value above; for any
        // other type niv is hidden and the cover shows unless isMusicListAndWhiteTop is true.
        if ((dirtyFlags & 0x6L) != 0) {
            // music_type 48 always shows the noise triangle
            if (musicTypeIs48) {
                beanIsMusicListAndWhiteTop = true;
            }
            if (musicTypeNot48) {
                nivHidden = true;
                coverVisible = coverVisibleIfNot48;
            }
            nivVisible = !nivHidden;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // All bean-driven writes run together, so a bean change reapplies every one of them
            // even if only one property differs. Both title views get the same title, and
            // mboundView4 and mboundView8 receive opposite isMusicList flags.
            com.gallarex.core.util.AdapterBinderHelpKt.setBackground(this.ctlMusic, beanBgDrawable);
            // A music_type of 47 hands false to the visibility helper for the whole item
            // container.
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.ctlMusic, Boolean.valueOf(musicTypeNot47));
            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadNormal(this.idMusicCoverIv, beanCover);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idMusicCoverIv, Boolean.valueOf(coverVisible));
            com.gallarex.core.util.AdapterBinderHelpKt.setSrc(this.idMusicListIv, beanMusicListSrc);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idMusicListTitleTv, beanTitle);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idMusicTitleTv, beanTitle);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idMusicWhiteCoverIv, Boolean.valueOf(musicTypeIs48));
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idNoisesTri, Boolean.valueOf(beanIsMusicListAndWhiteTop));
            com.gallarex.core.util.AdapterBinderHelpKt.setBackground(this.idPlayRl, beanPlayDrawable);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idSubtitleListTv, subtitleFromText);
            // Both subtitle views follow the same not-48 flag, while idMusicWhiteCoverIv above
            // takes the opposite flag.
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idSubtitleListTv, Boolean.valueOf(musicTypeNot48));
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idSubtitleTv, beanSubtitle);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idSubtitleTv, Boolean.valueOf(musicTypeNot48));
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.mboundView4, Boolean.valueOf(beanNotMusicList));
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.mboundView8, Boolean.valueOf(beanIsMusicList));
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.niv, Boolean.valueOf(nivVisible));
        }
        // One-time setup that runs only on a full refresh: the 0.3 dark overlay on the cover and
        // the play-area listener. setBean and setBusiness do not repeat it.
        if ((dirtyFlags & 0x4L) != 0) {
            com.gallarex.core.util.AdapterBinderHelpKt.drakOverlay
                (this.idMusicCoverIv, 0.3f);
            this.idPlayRl.setOnClickListener(mCallback1);
        }
    }

    /**
     * sourceId is not checked because mCallback1, with id 1, is the only callback created here.
     * With no business set, a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        com.gallarex.community.business.itf.IMusicSoundBusiness business = mBusiness;

        boolean businessJavaLangObjectNull = false;

        businessJavaLangObjectNull = (business) != (null);
        if (businessJavaLangObjectNull) {
            business.playClick(callbackArg_0);
        }
    }

    /**
     * No observable fields are registered, because 0 is passed as the local field count, so there
     * is never a change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
