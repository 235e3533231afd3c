/*
 * Binds a post bean and a music-sound business object to the views of a listen-card list item
 * through Android data binding. Each setter stores its variable, sets a dirty bit under the
 * instance lock and requests a rebind. executeBindings later copies and clears those bits, derives
 * texts, images, a background drawable and visibilities from the bean, and pushes them to the
 * views through shared adapter helpers. The business object is bound to no view: it is read only
 * when the play area is clicked, and the click callback then forwards to playClick.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarex.community.BR;
import com.gallarex.community.R;

/**
 * Implements the callback listener interface so that the click listener built in the constructor
 * can call back into _internalCallbackOnClick with its source id.
 */
public class ItemAnyListenCardBindingImpl extends ItemAnyListenCardBinding implements com.gallarex.community.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expressions to fixed slots 9 to 14 of the
     * bindings array, after slots 0 to 8 for the tagged views, so mapBindings can hand them over
     * as plain view references.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_cover_layout, 9);
        sViewsWithIds.put(R.id.id_vip_tag_iv, 10);
        sViewsWithIds.put(R.id.title_layout, 11);
        sViewsWithIds.put(R.id.id_user_info_layout, 12);
        sViewsWithIds.put(R.id.id_play_iv, 13);
        sViewsWithIds.put(R.id.lav, 14);
    }
    // views
    @NonNull
    private final com.gallarex.core.view.CustomRoundAngleImageView mboundView1;
    // variables
    private final android.view.View.OnClickListener mCallback163;

    public ItemAnyListenCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: nine views found by their tags plus the six id-mapped views above; the
        // private constructor receives the filled array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemAnyListenCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the view type the superclass constructor declares, in that
        // constructor's parameter order; a slot holding another view type fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (com.fenroren.commonlib.view.tri.TriangleWithRadiusBgView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.fenroren.commonlib.view.IconTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.gallarex.core.view.CircleImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            );
        // Each tagged view has its tag cleared once it is held in a field.
        this.idMusicListIv.setTag(null); 
        this.idNoisesTri.setTag(null); 
        this.idPlayCpunt.setTag(null); 
        this.idPlayRl.setTag(null); 
        this.idRootLayout.setTag(null); 
        this.idSubtitleTv.setTag(null); 
        this.idTitle.setTag(null); 
        this.idUserCoverIv.setTag(null); 
        // The cover image in slot 1 is bound but has no id, so only this class holds it.
        this.mboundView1 = (com.gallarex.core.view.CustomRoundAngleImageView) bindings[1];
        this.mboundView1.setTag(null); 
        // Tags the root with this binding so that later lookups from the root view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback163 = new com.gallarex.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: it replaces any pending bits, including the field's all-ones
                // starting value, with 0x4 alone, which passes both the 0x6 mask for bean-derived
                // views and the 0x4 mask for the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind was requested and executeBindings has not yet cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id; a value of the wrong type for a known id fails the cast with
        // ClassCastException, and an unknown id changes nothing and returns false.
        if (BR.business == variableId) {
            setBusiness((com.gallarex.community.business.itf.IMusicSoundBusiness) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.gallarex.community.bean.HeartCommunityPostsInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBusiness(@Nullable com.gallarex.community.business.itf.IMusicSoundBusiness Business) {
        // Only bit 0x1 is set, and no mask in executeBindings reacts to a change of business
        // alone, so no view is rebound; the new value still takes effect because the click handler
        // reads mBusiness at click time.
        this.mBusiness = Business;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.business);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.gallarex.community.bean.HeartCommunityPostsInfo Bean) {
        // Bit 0x2 falls in the 0x6 mask, so every bean-derived view is rebound; with a null bean
        // the views receive the null, 0 and false defaults of the locals.
        this.mBean = Bean;
        synchronized(this) {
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
        // Copies and clears the bits under the lock, so a setter that runs during the bind sets
        // fresh bits and requests another pass instead of losing its change.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallarex.community.business.itf.IMusicSoundBusiness business = mBusiness;
        // These defaults are what the views receive when bean, its author or its postsMusic is
        // null.
        java.lang.String beanPlayCountString = null;
        java.lang.String avatar = null;
        int musicListSrc = 0;
        boolean musicTypeNot48 = false;
        java.lang.String postsMusicCover = null;
        boolean isMusicListAndWhiteTop = false;
        boolean notMusicListAndWhiteTop = false;
        boolean isMusicList = false;
        com.gallarex.community.bean.HeartCommunityPostsInfo bean = mBean;
        java.lang.String postsPostsMusicTitle = null;
        android.graphics.drawable.Drawable postsMusicPlayDrawable = null;
        java.lang.String contentTextBeanContent = null;
        boolean musicTypeIs48 = false;
        boolean isNoises = false;
        boolean isCoverVisible = false;
        int bean_music_type = 0;
        com.gallarex.community.bean.UserHeartInfo author = null;
        com.gallarex.community.bean.PostSoundInfo postsMusic = null;
        com.gallarex.community.bean.PostSoundInfo postsMusic1 = null;

        // Entered when bean changed (0x2) or after a full invalidation (0x4); a change of business
        // alone (0x1) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {


                // Both postsMusic locals come from separate getPostsMusic calls; the first feeds
                // title, cover, drawable and the list flags, the second only musicListSrc.
                if (bean != null) {
                    // read bean.content
                    contentTextBeanContent = bean.getContent();
                    // read bean.author
                    author = bean.getAuthor();
                    // read bean.postsMusic
                    postsMusic = bean.getPostsMusic();
                    // read bean.postsMusic
                    postsMusic1 = bean.getPostsMusic();
                    // read bean.playCountString
                    beanPlayCountString = bean.getPlayCountString();
                }


                if (author != null) {
                    // read bean.author.cover
                    avatar = author.getCover();
                }
                if (postsMusic != null) {
                    // read bean.postsMusic.title
                    postsPostsMusicTitle = postsMusic.getTitle();
                    // read bean.postsMusic.cover
                    postsMusicCover = postsMusic.getCover();
                    // read bean.postsMusic.isMusicListAndWhiteTop()
                    isMusicListAndWhiteTop = postsMusic.isMusicListAndWhiteTop();
                    // read bean.postsMusic.playDrawable()
                    postsMusicPlayDrawable = postsMusic.playDrawable();
                    // read bean.postsMusic.isMusicList()
                    isMusicList = postsMusic.isMusicList();
                }
                // Records the branch of the white-top condition: 0x40 when it holds, otherwise
                // 0x20, the bit that later lets music_type be read for the noises test; a null
                // postsMusic leaves the flag false, so 0x20 is set.
                if ((dirtyFlags & 0x6L) != 0) {
                    if(isMusicListAndWhiteTop) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if (postsMusic1 != null) {
                    // read bean.postsMusic.musicListSrc()
                    musicListSrc = postsMusic1.musicListSrc();
                }


                // read !bean.postsMusic.isMusicListAndWhiteTop()
                notMusicListAndWhiteTop = !isMusicListAndWhiteTop;
                // Mirror bits for the negated condition: 0x10 when it is not white-top, which
                // enables the music_type != 48 test for the cover, otherwise 0x8. So 0x20 and 0x10
                // are always set together, as are 0x40 and 0x8.
                if ((dirtyFlags & 0x6L) != 0) {
                    if(notMusicListAndWhiteTop) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        // music_type is read only when the white-top condition is false, because when it is true
        // neither comparison is used. Example: white-top false and music_type 48 give
        // musicTypeNot48 false and musicTypeIs48 true.
        if ((dirtyFlags & 0x30L) != 0) {

                if (bean != null) {
                    // read bean.music_type
                    bean_music_type = bean.getMusic_type();
                }

            if ((dirtyFlags & 0x10L) != 0) {
                musicTypeNot48 = (bean_music_type) != 48;
            }
            if ((dirtyFlags & 0x20L) != 0) {
                musicTypeIs48 = (bean_music_type) == 48;
            }
        }
        // isNoises is white-top OR music_type == 48, and isCoverVisible is NOT white-top AND
        // music_type != 48, so the two are always opposite. Example: white-top false with
        // music_type 7 hides the noise triangle and shows the cover; white-top true shows the
        // triangle and hides the cover whatever the type.
        if ((dirtyFlags & 0x6L) != 0) {

            if (isMusicListAndWhiteTop) {
                isNoises = true;
            }
            else {
                isNoises = musicTypeIs48;
            }
            if (notMusicListAndWhiteTop) {
                isCoverVisible = musicTypeNot48;
            }
            else {
                isCoverVisible = false;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All bean-fed views are rebound together whenever this block runs, even if only one
            // value differs.
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idMusicListIv, isMusicList);
            com.gallarex.core.util.AdapterBinderHelpKt.setSrc(this.idMusicListIv, musicListSrc);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idNoisesTri, isNoises);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idPlayCpunt, beanPlayCountString);
            com.gallarex.core.util.AdapterBinderHelpKt.setBackground(this.idPlayRl, postsMusicPlayDrawable);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idSubtitleTv, contentTextBeanContent);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idTitle, postsPostsMusicTitle);
            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadNormal(this.idUserCoverIv, avatar);
            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadNormal2(this.mboundView1, postsMusicCover);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.mboundView1, isCoverVisible);
        }
        // Only the 0x4 bit from invalidateAll attaches the listener, so it is set on a full
        // invalidation rather than on each bean change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.idPlayRl.setOnClickListener(mCallback163);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // business != null
        boolean businessJavaLangObjectNull = false;
        // business
        com.gallarex.community.business.itf.IMusicSoundBusiness business = mBusiness;



        // sourceId is ignored, as callback 1 is the only one. Because business is read from the
        // field at click time, a click before setBusiness, or after it was set to null, does
        // nothing.
        businessJavaLangObjectNull = (business) != (null);
        if (businessJavaLangObjectNull) {


            // Passes on the clicked view, which is always the play area, the only view given this
            // listener.
            business.playClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): business
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
        flag 3 (0x8L): !bean.postsMusic.isMusicListAndWhiteTop() ? bean.music_type != 48 : false
        flag 4 (0x10L): !bean.postsMusic.isMusicListAndWhiteTop() ? bean.music_type != 48 : false
        flag 5 (0x20L): bean.postsMusic.isMusicListAndWhiteTop() ? true : bean.music_type == 48
        flag 6 (0x40L): bean.postsMusic.isMusicListAndWhiteTop() ? true : bean.music_type == 48
    flag mapping end*/
}
