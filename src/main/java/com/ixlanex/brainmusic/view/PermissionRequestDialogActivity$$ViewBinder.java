/*
 * Connects PermissionRequestDialogActivity to its layout for ButterKnife. bind finds the close
 * icon, the permission list and the sliding card in the given source, stores them in the
 * activity's fields, and wires the close icon to onViewClickedClose. unbind clears those fields
 * again.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class PermissionRequestDialogActivity$$ViewBinder<T extends PermissionRequestDialogActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws an error naming this field and method when the layout has no
        // icon_close, so a renamed id shows up at bind time and not as a later null.
        View view = (View) finder.findRequiredView(source, R.id.icon_close, "field 'iconClose' and method 'onViewClickedClose'");
        target.iconClose = (IconTextView) finder.castView(view, R.id.icon_close, "field 'iconClose'");
        // The debouncing listener drops rapid repeat taps, so a double tap does not start
        // requestFail twice in one burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClickedClose();
            }
        });
        target.rvPermission = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_permission, "field 'rvPermission'"), R.id.rv_permission, "field 'rvPermission'");
        target.mRoundCornerRelativeLayout = (RoundCornerRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rcrl_request, "field 'mRoundCornerRelativeLayout'"), R.id.rcrl_request, "field 'mRoundCornerRelativeLayout'");
    }

    /**
     * Clears the view references so the activity stops holding on to views after unbinding.
     */
    public void unbind(T target) {
        target.iconClose = null;
        target.rvPermission = null;
        target.mRoundCornerRelativeLayout = null;
    }
}
