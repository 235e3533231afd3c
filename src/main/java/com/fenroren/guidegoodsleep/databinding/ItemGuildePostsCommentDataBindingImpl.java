/*
 * Binds one post card to a MusicDetailRelateBean.Post. setBean stores the post and marks flag 0
 * dirty. executeBindings later takes the flags and pushes the card background, author avatar,
 * author name and post text into the views through core's AdapterBinderHelpKt helpers. The dirty
 * flags are read and written only inside synchronized(this). executeBindings reads and clears them
 * in one step, so a setBean arriving during binding leaves its bit for the next pass.
 */
package com.fenroren.guidegoodsleep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenroren.guidegoodsleep.BR;
import com.fenroren.guidegoodsleep.R;

/**
 * Slots: 0 the root (id_root_layout), 1 the card (id_content_layout_parent, its background from
 * bean.bg()), 2 the author's avatar, 3 the author's name, 4 the post's text; 5 and 6 are the views
 * with ids only (id_bg, id_go_look_tv).
 */
public class ItemGuildePostsCommentDataBindingImpl extends ItemGuildePostsCommentDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The views with ids but no bound expression take slots 5 and 6, after the bound views, so
        // every slot falls within 0 to 6.
        sViewsWithIds.put(R.id.id_bg, 5);
        sViewsWithIds.put(R.id.id_go_look_tv, 6);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemGuildePostsCommentDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count. It has to cover every index used below, 0 to 6, for the bindings
        // array to hold them all.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemGuildePostsCommentDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable local fields: the bean is a plain object, so
        // onFieldChange has nothing to react to and returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the marker tags the layout put on bound views, so once the views are mapped those
        // tags hold nothing.
        this.idContentLayoutParent.setTag(null);
        this.idRootLayout.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit. Because executeBindings tests the mask 0x3, the first
                // pass binds whatever mBean holds, even null.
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
        // Only BR.bean is accepted; any other id returns false without storing anything. A value
        // that is not a Post fails the cast with ClassCastException.
        if (BR.bean == variableId) {
            setBean((com.fenroren.guidegoodsleep.bean.MusicDetailRelateBean.Post) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.fenroren.guidegoodsleep.bean.MusicDetailRelateBean.Post Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Marks the bean dirty before the rebind request, so the next executeBindings pass
            // sees the change.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenroren.guidegoodsleep.bean.MusicDetailRelateBean.Post bean = mBean;
        android.graphics.drawable.Drawable beanBg = null;
        java.lang.String beanAuthorAvatar = null;
        java.lang.String beanAuthorName = null;
        java.lang.String beanContent = null;

        // Both bits share one mask, so any change rebinds all four views together. With a null
        // bean or a null author, the locals stay null and the helpers receive null rather than
        // being skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                if (bean != null) {
                    beanBg = bean.bg();
                    beanContent = bean.getContent();
                    if (bean.getAuthor() != null) {
                        beanAuthorAvatar = bean.getAuthor().getAvatar();
                        beanAuthorName = bean.getAuthor().getName();
                    }
                }
            com.gallarex.core.util.AdapterBinderHelpKt.setBg(this.idContentLayoutParent, beanBg);
            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadCircular(this.mboundView2, beanAuthorAvatar);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView3, beanAuthorName);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView4, beanContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
