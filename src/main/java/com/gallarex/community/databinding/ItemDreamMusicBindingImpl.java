/*
 * Turns a PostSoundInfo bean into the item's view state and forwards play-button clicks to an
 * IMusicSoundBusiness. Each setter records which variable changed as a bit in mDirtyFlags and
 * requests a rebind. Later, executeBindings takes a snapshot of those bits under the lock, clears
 * them, reads each bean value once and pushes the values to the views through the
 * AdapterBinderHelpKt helpers. The business object is never bound into a view: the click callback
 * on idDreamPlayIv reads mBusiness at the moment of the click, so the bit it sets triggers no view
 * work.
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

public class ItemDreamMusicBindingImpl extends ItemDreamMusicBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 11 are views found by id. Slots 0 to 6 are the root and the views that carry
        // bound values. The private constructor casts each slot to its field type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_dream_music_title_layout, 7);
        sViewsWithIds.put(R.id.progress_audio_timer, 8);
        sViewsWithIds.put(R.id.id_progress_tv, 9);
        sViewsWithIds.put(R.id.id_voice_play_iv, 10);
        sViewsWithIds.put(R.id.lav2, 11);
    }
    @NonNull
    private final android.view.View.OnClickListener mCallback30;

    public ItemDreamMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 12 slots, one for each index from 0 to 11, before the
        // private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemDreamMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.fenroren.commonlib.view.IconTextView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (com.fenroren.commonlib.view.ProgressLineView) bindings[8]
            );
        // The bound views' tags are cleared, then setRootTag stores this binding on the root, so
        // the view tree is tied to this instance.
        this.ctlVoice.setTag(null);
        this.idDbCountTv.setTag(null);
        this.idDreamMusicCoverIv.setTag(null);
        this.idDreamMusicTitleTv.setTag(null);
        this.idDreamPlayIv.setTag(null);
        this.idSpliLine.setTag(null);
        this.idVoiceNameTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 1);
        // Must run after mCallback30 exists, because the first executeBindings pass attaches it to
        // idDreamPlayIv.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough for a full pass. With flags 0x4, the bean test gives
                // 0x4 & 0x6 = 0x4, so bean values are bound, and the listener test gives 0x4 & 0x4
                // = 0x4, so the click listener is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than business or bean returns false. A value of the wrong type for a known
        // id fails its cast.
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

    public void setBusiness(@Nullable com.gallarex.community.business.itf.IMusicSoundBusiness Business) {
        this.mBusiness = Business;
        synchronized(this) {
            // Bit 0x1 matches neither mask in executeBindings, so a business-only change rebinds
            // no view. The new handler still takes effect because clicks read mBusiness directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.business);
        super.requestRebind();
    }
    public void setBean(@Nullable PostSoundInfo Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, so the next pass re-reads every bean value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during binding leaves fresh
        // bits and its own rebind request instead of having its bits erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String idDreamMusicTitleTvGetTitleHadDreamBeanNullIdDreamMusicTitleTvGetTitleHadDream = null;
        int beanGetMusic_typeSafeUnbox = 0;
        android.graphics.drawable.Drawable ctlVoiceBeanBgDrawableNullCtlVoiceSelBeanBgDrawable1CtlVoiceBeanBgDrawable = null;
        boolean beanTitleHadShowDbNotNull = false;
        android.graphics.drawable.Drawable idDreamPlayIvBeanPlayDrawableNullIdDreamPlayDrawableIdDreamPlayIvBeanPlayDrawable = null;
        java.lang.String idDbCountTvBeanDbStrNullIdDbCountTvGetDbStrBeanDbStr = null;
        int idDreamMusicCoverIvBeanDearmResGetNullBeanDearmResGetBeanDearmResGet = 0;
        boolean beanMusic_typeSafeUnbox47 = false;
        IMusicSoundBusiness business = mBusiness;
        java.lang.Integer beanMusic_type = null;
        int beanMusic_typeSafeUnbox = 0;
        PostSoundInfo bean = mBean;
        java.lang.String beanTitleHadShowDb = null;

        // Entered when the bean changed (0x2) or everything was invalidated (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null bean every local keeps its default: null texts and drawables, and 0
                // for the cover resource. safeUnbox turns a null music_type into 0, so both
                // visibility booleans end up false.
                if (bean != null) {
                    // read bean.titleHadDream
                    idDreamMusicTitleTvGetTitleHadDreamBeanNullIdDreamMusicTitleTvGetTitleHadDream = bean.getTitleHadDream();
                    // read bean.dbStr
                    idDbCountTvBeanDbStrNullIdDbCountTvGetDbStrBeanDbStr = bean.getDbStr();
                    // read bean.music_type
                    beanMusic_type = bean.getMusic_type();
                    // read bean.playDrawable()
                    idDreamPlayIvBeanPlayDrawableNullIdDreamPlayDrawableIdDreamPlayIvBeanPlayDrawable = bean.playDrawable();
                    // read bean.bgDrawable()
                    ctlVoiceBeanBgDrawableNullCtlVoiceSelBeanBgDrawable1CtlVoiceBeanBgDrawable = bean.bgDrawable();
                    // read bean.titleHadShowDb
                    beanTitleHadShowDb = bean.getTitleHadShowDb();
                    // read bean.dearmResGet()
                    idDreamMusicCoverIvBeanDearmResGetNullBeanDearmResGetBeanDearmResGet = bean.dearmResGet();
                }


                // read safeUnbox(bean.music_type)
                beanMusic_typeSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(beanMusic_type);
                // read bean.titleHadShowDb != null
                beanTitleHadShowDbNotNull = (beanTitleHadShowDb) != (null);


                // read safeUnbox(bean.music_type) == 47
                beanMusic_typeSafeUnbox47 = (beanMusic_typeSafeUnbox) == (47);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.gallarex.core.util.AdapterBinderHelpKt.setBackground(this.ctlVoice, ctlVoiceBeanBgDrawableNullCtlVoiceSelBeanBgDrawable1CtlVoiceBeanBgDrawable);
            // True only when music_type unboxes to exactly 47. For example, 47 gives true, while
            // null becomes 0 and gives false, as does any other value.
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.ctlVoice, beanMusic_typeSafeUnbox47);
            // Visibility follows titleHadShowDb being non-null, while the text comes from dbStr. A
            // bean with dbStr set but titleHadShowDb null still passes false here.
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idDbCountTv, beanTitleHadShowDbNotNull);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idDbCountTv, idDbCountTvBeanDbStrNullIdDbCountTvGetDbStrBeanDbStr);
            // The int from dearmResGet goes to setSrc; it is 0 when the bean is null.
            com.gallarex.core.util.AdapterBinderHelpKt.setSrc(this.idDreamMusicCoverIv, idDreamMusicCoverIvBeanDearmResGetNullBeanDearmResGetBeanDearmResGet);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idDreamMusicTitleTv, idDreamMusicTitleTvGetTitleHadDreamBeanNullIdDreamMusicTitleTvGetTitleHadDream);
            com.gallarex.core.util.AdapterBinderHelpKt.setBackground(this.idDreamPlayIv, idDreamPlayIvBeanPlayDrawableNullIdDreamPlayDrawableIdDreamPlayIvBeanPlayDrawable);
            // idSpliLine and idVoiceNameTv share idDbCountTv's titleHadShowDb test, so the three
            // are driven by the same boolean.
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idSpliLine, beanTitleHadShowDbNotNull);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idVoiceNameTv, beanTitleHadShowDbNotNull);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idVoiceNameTv, beanTitleHadShowDb);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the 0x4 bit reaches this, so the listener is installed on the first pass and
            // after invalidateAll, but not on bean or business changes.
            this.idDreamPlayIv.setOnClickListener(mCallback30);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // business != null
        boolean businessJavaLangObjectNull = false;
        // business
        com.gallarex.community.business.itf.IMusicSoundBusiness business = mBusiness;



        // mBusiness is read once into a local so the null test and the call use the same reference
        // even if setBusiness runs in between. With no business set the click is dropped. sourceId
        // is not read.
        businessJavaLangObjectNull = (business) != (null);
        if (businessJavaLangObjectNull) {



            // The clicked view, idDreamPlayIv, is passed through unchanged.
            business.playClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): business
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
