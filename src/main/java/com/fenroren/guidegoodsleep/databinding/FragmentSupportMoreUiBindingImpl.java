/*
 * Concrete binding for fragment_support_more_ui that locates nine views, keeps pending work as
 * dirty bits and pushes variable values into the views. setBean sets 0x1, setArtileBean sets 0x2
 * and invalidateAll sets 0x4, and each then requests a rebind. executeBindings takes and clears
 * the mask under the instance lock. It refreshes section visibility when the 0x5 mask matches and
 * the article card when the 0x6 mask matches, and it attaches the image click listener only when
 * the 0x4 bit is set. Taps on the article image reach _internalCallbackOnClick, which calls
 * onClick on the article held at that moment.
 */
package com.fenroren.guidegoodsleep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenroren.guidegoodsleep.BR;

public class FragmentSupportMoreUiBindingImpl extends FragmentSupportMoreUiBinding implements com.fenroren.guidegoodsleep.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * There are no id-only views here; every slot is found through the tags the library puts on
     * views with binding expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Article card container; it has no id, so only this class reaches it, and its visibility
     * follows otherArticle.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    /**
     * Article title text view, filled from the article's title.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentSupportMoreUiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, with indexes 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order follows the parent constructor, not slot order: the titles sit in slots 1, 3
     * and 5, the two recyclers in slots 4 and 2, and the image in slot 7.
     */
    private FragmentSupportMoreUiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.gallarex.core.view.CustomRoundAngleImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.idArticleImage.setTag(null);
        this.idCommunityUserRecycle.setTag(null);
        this.idOtherContentRecycle.setTag(null);
        this.idTitle1.setTag(null);
        this.idTitle2.setTag(null);
        this.idTitle3.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.fenroren.guidegoodsleep.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones initial flags with 0x4, which matches the 0x5, 0x6 and 0x4
        // checks, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Returns false for an unknown id; a value of the wrong type throws at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setBean((com.fenroren.guidegoodsleep.bean.GuideSupportMoreInfo) variable);
        }
        else if (BR.artileBean == variableId) {
            setArtileBean((com.fenroren.guidegoodsleep.bean.MusicDetailRelateBean.Article) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable com.fenroren.guidegoodsleep.bean.GuideSupportMoreInfo Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    public void setArtileBean(@Nullable com.fenroren.guidegoodsleep.bean.MusicDetailRelateBean.Article ArtileBean) {
        this.mArtileBean = ArtileBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.artileBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: after setBean alone the flags are 0x1, so the 0x5 blocks run and the 0x6 blocks are
     * skipped, and the article image and title keep their current values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenroren.guidegoodsleep.bean.GuideSupportMoreInfo bean = mBean;
        com.fenroren.guidegoodsleep.bean.MusicDetailRelateBean.Article artileBean = mArtileBean;
        boolean beanCommunityUserShow = false;
        boolean beanOtherContentShow = false;
        boolean beanOtherArticle = false;
        java.lang.String artileBeanTitle = null;
        java.lang.String artileBeanCover = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null bean keeps all three flags false, and those false values still reach
                // viewVisibility.
                if (bean != null) {
                    // read bean.communityUserShow
                    beanCommunityUserShow = bean.getCommunityUserShow();
                    // read bean.otherContentShow
                    beanOtherContentShow = bean.getOtherContentShow();
                    // read bean.otherArticle
                    beanOtherArticle = bean.getOtherArticle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null article passes a null cover and a null title to the helpers.
                if (artileBean != null) {
                    // read artileBean.title
                    artileBeanTitle = artileBean.getTitle();
                    // read artileBean.cover
                    artileBeanCover = artileBean.getCover();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadNormal2(this.idArticleImage, artileBeanCover);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView8, artileBeanTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.idArticleImage.setOnClickListener(mCallback1);
        }
        // Each flag drives a title and its content together: otherContentShow pairs idTitle1 with
        // the other-content list, communityUserShow pairs idTitle2 with the user list, and
        // otherArticle pairs idTitle3 with the article card.
        if ((dirtyFlags & 0x5L) != 0) {

            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idCommunityUserRecycle, beanCommunityUserShow);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idOtherContentRecycle, beanOtherContentShow);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idTitle1, beanOtherContentShow);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idTitle2, beanCommunityUserShow);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idTitle3, beanOtherArticle);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.mboundView6, beanOtherArticle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // artileBean != null
        boolean artileBeanJavaLangObjectNull = false;
        // artileBean
        com.fenroren.guidegoodsleep.bean.MusicDetailRelateBean.Article artileBean = mArtileBean;



        // Reads mArtileBean at tap time, so a null article makes the tap do nothing; sourceId is
        // unused because there is a single listener.
        artileBeanJavaLangObjectNull = (artileBean) != (null);
        if (artileBeanJavaLangObjectNull) {




            artileBean.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): artileBean
        flag 2 (0x4L): null
    flag mapping end*/
}
