/*
 * Connects the manage fragment's view fields to the inflated layout through ButterKnife. bind
 * looks up each view by id, casts it to the field's type and stores it on the target; the quoted
 * field name is used in the error text when a view is missing or has the wrong type. unbind clears
 * the same five fields, so the target keeps no view references afterwards.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class SubscribeBabyCardManageFragment$$ViewBinder<T extends SubscribeBabyCardManageFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null, so a layout lacking one of these ids
        // stops binding at that view.
        view = (View)finder.findRequiredView(source, R.id.unsubscribe_bg, "field \'vUnsubscribeBg\'");
        target.vUnsubscribeBg = (RoundCornerRelativeLayout)finder.castView(view, R.id.unsubscribe_bg, "field \'vUnsubscribeBg\'");
        view = (View)finder.findRequiredView(source, R.id.switch_unsubscribe, "field \'switchUnsubscribe\'");
        target.switchUnsubscribe = (SwitchCompat)finder.castView(view, R.id.switch_unsubscribe, "field \'switchUnsubscribe\'");
        view = (View)finder.findRequiredView(source, R.id.switch_unsubscribe_empty, "field \'switchUnsubscribeEmpty\'");
        target.switchUnsubscribeEmpty = (TextView)finder.castView(view, R.id.switch_unsubscribe_empty, "field \'switchUnsubscribeEmpty\'");
        view = (View)finder.findRequiredView(source, R.id.tv_unsubscribe_title, "field \'tvUnsubscribeTitle\'");
        target.tvUnsubscribeTitle = (TextView)finder.castView(view, R.id.tv_unsubscribe_title, "field \'tvUnsubscribeTitle\'");
        view = (View)finder.findRequiredView(source, R.id.tv_unsubscribe_desc, "field \'tvUnsubscribeDesc\'");
        target.tvUnsubscribeDesc = (TextView)finder.castView(view, R.id.tv_unsubscribe_desc, "field \'tvUnsubscribeDesc\'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields set in bind; a field added to one method must also be added to
        // the other.
        target.vUnsubscribeBg = null;
        target.switchUnsubscribe = null;
        target.switchUnsubscribeEmpty = null;
        target.tvUnsubscribeTitle = null;
        target.tvUnsubscribeDesc = null;
    }
}
