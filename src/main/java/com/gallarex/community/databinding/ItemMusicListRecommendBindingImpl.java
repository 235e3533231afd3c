/*
 * Binds a PlaysBean recommendation and its nested playlist details into a list row. The
 * constructor takes the mapped views, clears their tags and calls invalidateAll. setBean stores
 * the bean, raises the bean flag and asks for a rebind. executeBindings swaps the dirty flags to
 * zero under a lock, reads the bean and then its playlist, each only when non-null. It then feeds
 * every value, including a background drawable, a text color and visibility flags, to the
 * project's binding helpers.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.BR;
import com.gallarex.community.R;

public class ItemMusicListRecommendBindingImpl extends ItemMusicListRecommendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids without binding expressions take slots 8 to 10, after the bound views at 0 to 7, so
        // the mapping array needs 11 entries.
        sViewsWithIds.put(R.id.id_root_layout, 8);
        sViewsWithIds.put(R.id.id_main_bg_layout, 9);
        sViewsWithIds.put(R.id.id_cd, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.gallarex.core.view.CustomRoundAngleImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemMusicListRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemMusicListRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The casts follow the parent's
        // parameter order. idCd at slot 10 and idMainBgLayout at slot 9 are both ImageViews, so
        // those indexes must not be swapped.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (com.gallarex.core.view.CustomRoundAngleImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (com.fenroren.commonlib.view.tri.TriangleWithRadiusBgView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Only the views with binding expressions have their tags cleared. The three ids listed in
        // sViewsWithIds are left as they are.
        this.idComeFromTv.setTag(null);
        this.idCoverIv.setTag(null);
        this.idNoisesTri.setTag(null);
        this.idSubtitleTv.setTag(null);
        this.idTitleTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.gallarex.core.view.CustomRoundAngleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. Together with the bean bit it makes up the 0x3
                // mask that executeBindings tests.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any id other than bean returns false, which tells the caller the variable is not part of
        // this layout.
        if (BR.bean == variableId) {
            setBean((com.gallarex.community.bean.responed.PlaylistsRecommendsResponed.PlaysBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.gallarex.community.bean.responed.PlaylistsRecommendsResponed.PlaysBean Bean) {
        // mBean is written before the flag is set under the lock. The binding pass reads mBean
        // after taking the same lock, so it sees the new value.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            // Taking and clearing the flags together means a setBean during the pass leaves a new
            // bit and a new rebind request, rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable beanBgDrawable = null;
        boolean beanIsHeatDarkMode = false;
        int beanTextColor = 0;
        com.gallarex.community.bean.responed.PlaylistsRecommendsResponed.PlaysBean Bean = mBean;
        java.lang.String beanPlaylistCover = null;
        int beanPlaylistIsShowCover = 0;
        java.lang.String beanPlaylistSubtitle = null;
        java.lang.String beanPlaylistPlayCountStr = null;
        java.lang.String beanPlaylistTitle = null;
        boolean beanIsHeatDarkModeBoolean = false;
        java.lang.String beanTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {


                if (Bean != null) {
                    // read Bean.bgDrawable()
                    beanBgDrawable = Bean.bgDrawable();
                    // read Bean.isHeatDarkMode()
                    beanIsHeatDarkMode = Bean.isHeatDarkMode();
                    // read Bean.textColor()
                    beanTextColor = Bean.textColor();
                    // read Bean.getTitle()
                    beanTitle = Bean.getTitle();
                    // read Bean.playlist
                    com.gallarex.community.bean.responed.PlaylistsRecommendsResponed.PlaysDetailInfo beanPlaylist = Bean.getPlaylist();


                    // A bean with a null playlist still yields its drawable, dark-mode flag, text
                    // color and title. The cover, subtitle, play count and playlist title stay
                    // null, and the cover int stays 0.
                    if (beanPlaylist != null) {
                        // read Bean.playlist.cover
                        beanPlaylistCover = beanPlaylist.getCover();
                        // read Bean.playlist.isShowCoverOrINVISIBLE()
                        beanPlaylistIsShowCover = beanPlaylist.isShowCoverOrINVISIBLE();
                        // read Bean.playlist.subtitle
                        beanPlaylistSubtitle = beanPlaylist.getSubtitle();
                        // read Bean.playlist.playCountStr()
                        beanPlaylistPlayCountStr = beanPlaylist.playCountStr();
                        // read Bean.playlist.title
                        beanPlaylistTitle = beanPlaylist.getTitle();
                    }
            }
            // read !Bean.isHeatDarkMode
            beanIsHeatDarkModeBoolean = !beanIsHeatDarkMode;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idComeFromTv, beanPlaylistSubtitle);
            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadNormal2(this.idCoverIv, beanPlaylistCover);
            // The cover view gets the int as it is, while the triangle gets it as a boolean: 0
            // gives false and any other value gives true. With a null playlist, both see 0.
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idCoverIv, beanPlaylistIsShowCover);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idNoisesTri, beanPlaylistIsShowCover != 0);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idSubtitleTv, beanPlaylistPlayCountStr);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idTitleTv, beanPlaylistTitle);
            com.gallarex.core.util.AdapterBinderHelpKt.setBackground(this.mboundView0, beanBgDrawable);
            // The negation is computed outside the null checks. A null bean leaves isHeatDarkMode
            // false, so mboundView1 is passed true.
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.mboundView1, beanIsHeatDarkModeBoolean);
            // When the bean is null, beanTextColor is 0 and beanBgDrawable is null. Both are still
            // passed to the helpers.
            com.gallarex.core.util.AdapterBinderHelpKt.setTextColorRes2(this.mboundView2, beanTextColor);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView2, beanTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
