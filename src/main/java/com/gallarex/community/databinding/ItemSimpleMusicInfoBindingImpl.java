/*
 * Binds the item_simple_music_info row to a PostSoundInfo (posts) and an ITitleBean (bean). Each
 * setter stores its value, ORs its bit into mDirtyFlags (0x1 posts, 0x2 bean, 0x4 full refresh)
 * and asks for a rebind. executeBindings takes and clears the mask, then refreshes only the views
 * driven by the set bits. The arrow's dark-mode alpha is applied only on a full refresh.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenroren.commonlib.bean.itf.ITitleBean;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.gallarex.community.BR;
import com.gallarex.community.R;
import com.gallarex.community.bean.PostSoundInfo;

public class ItemSimpleMusicInfoBindingImpl extends ItemSimpleMusicInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only id_position_text is found by id, in slot 5; slots 0 to 4 come from tagged views.
        sViewsWithIds.put(R.id.id_position_text, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // dirty flag
    private long mDirtyFlags = -1L;
    public ItemSimpleMusicInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: tagged views 0 to 4 plus the id slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSimpleMusicInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fenroren.commonlib.view.IconTextView) bindings[4]
            , (com.fenroren.commonlib.view.IconFontTextView) bindings[5]
            );
        // Only the tagged views have their tags cleared; idPositionText was found by id.
        this.idPlayMusicArrow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replacing the mask with 0x4 is enough, since both checks in executeBindings (0x5 and 0x6)
     * include 0x4.
     */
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.posts == variableId) {
            setPosts((PostSoundInfo) variable);
        }
        else if (BR.bean == variableId) {
            setBean((ITitleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosts(@Nullable PostSoundInfo Posts) {
        this.mPosts = Posts;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.posts);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable ITitleBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The mask is swapped under the lock shared with the setters, so a bit raised during this
        // pass is kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int postsHadColor = 0;
        int postsMusicCount = 0;
        boolean postsNotNull = false;
        com.gallarex.community.bean.PostSoundInfo posts = mPosts;
        java.lang.String beanTitle = null;
        com.fenroren.commonlib.bean.itf.ITitleBean bean = mBean;
        java.lang.String musicCountText = null;

        // Runs on a posts change or a full refresh. With null posts the color and count stay 0 and
        // mboundView2 gets false, though its text still shows 0. A musicCount of 12 gives the
        // fixed prefix, then 12, then the fixed suffix.
        if ((dirtyFlags & 0x5L) != 0) {

                postsNotNull = posts != null;
                if (posts != null) {
                    // read posts.hadColor
                    postsHadColor = posts.getHadColor();
                    // read posts.musicCount
                    postsMusicCount = posts.getMusicCount();
                }

                // read '共' + posts.musicCount + '个音频'
                musicCountText = "\u5171" + postsMusicCount + "\u4e2a\u97f3\u9891";
        }

        if ((dirtyFlags & 0x4L) != 0) {
            if (DarkThemeUtils.isDarkMode()) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }
        // The title is re-read only on a bean change or a full refresh, so changing posts leaves
        // mboundView1 alone.
        if ((dirtyFlags & 0x6L) != 0) {

                if (bean != null) {
                    // read bean.getTitle()
                    beanTitle = bean.getTitle();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // postsHadColor goes to setTextColorRes2 unchanged, and is 0 when posts is null.
            com.gallarex.core.util.AdapterBinderHelpKt.setTextColorRes2(this.idPlayMusicArrow, postsHadColor);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.mboundView2, Boolean.valueOf(postsNotNull));
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView3, musicCountText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // setAlpha exists from API 11; dark mode gives 0.6 and light mode 1.0. Because this
            // sits under the 0x4 check it runs only on a full refresh, so a theme switch needs
            // invalidateAll before the alpha updates.
            if (getBuildSdkInt() >= 11) {
                this.idPlayMusicArrow.setAlpha(DarkThemeUtils.isDarkMode() ? 0.6f : 1.0f);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView1, beanTitle);
        }
    }

    /**
     * No observable fields are tracked, so there is nothing to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
