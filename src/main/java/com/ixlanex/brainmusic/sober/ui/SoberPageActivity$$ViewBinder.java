/*
 * Connects SoberPageActivity's view fields to the views of its content layout, and releases them
 * again. bind looks up each id in source through the ButterKnife Finder, which fails with the
 * quoted field description when a view is absent. It then casts the view to the field's declared
 * type. unbind sets the same fields back to null. bind must run before the activity touches any of
 * these fields, and after unbind they are all null.
 */
package com.ixlanex.brainmusic.sober.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

/**
 * T is limited to SoberPageActivity or a subclass, so each assignment can reach the activity's
 * package-private fields directly.
 */
public class SoberPageActivity$$ViewBinder<T extends SoberPageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every pair below follows the same pattern. findRequiredView locates the id in source,
        // and castView converts the view to the target field's type. A view of the wrong class
        // fails with the same description text.
        view = finder.findRequiredView(source, R.id.bg, "field 'vBg'");
        target.vBg = finder.castView(view, R.id.bg, "field 'vBg'");
        view = finder.findRequiredView(source, R.id.close, "field 'vClose'");
        // vClose is declared as a plain View, so it is stored without a cast, and any view type
        // under R.id.close is accepted.
        target.vClose = view;
        view = finder.findRequiredView(source, R.id.greetings_tip, "field 'vGreetingsTip'");
        target.vGreetingsTip = finder.castView(view, R.id.greetings_tip, "field 'vGreetingsTip'");
        view = finder.findRequiredView(source, R.id.greetings_date, "field 'vGreetingsDate'");
        target.vGreetingsDate = finder.castView(view, R.id.greetings_date, "field 'vGreetingsDate'");
        view = finder.findRequiredView(source, R.id.cat_image, "field 'vCatImage'");
        target.vCatImage = finder.castView(view, R.id.cat_image, "field 'vCatImage'");
        view = finder.findRequiredView(source, R.id.time_title1, "field 'vTimeTile1'");
        target.vTimeTile1 = finder.castView(view, R.id.time_title1, "field 'vTimeTile1'");
        view = finder.findRequiredView(source, R.id.time_value1, "field 'vTimeValue1'");
        target.vTimeValue1 = finder.castView(view, R.id.time_value1, "field 'vTimeValue1'");
        view = finder.findRequiredView(source, R.id.time_title2, "field 'vTimeTile2'");
        target.vTimeTile2 = finder.castView(view, R.id.time_title2, "field 'vTimeTile2'");
        view = finder.findRequiredView(source, R.id.time_value2, "field 'vTimeValue2'");
        target.vTimeValue2 = finder.castView(view, R.id.time_value2, "field 'vTimeValue2'");
        view = finder.findRequiredView(source, R.id.time_title3, "field 'vTimeTile3'");
        target.vTimeTile3 = finder.castView(view, R.id.time_title3, "field 'vTimeTile3'");
        view = finder.findRequiredView(source, R.id.time_value3, "field 'vTimeValue3'");
        target.vTimeValue3 = finder.castView(view, R.id.time_value3, "field 'vTimeValue3'");
        view = finder.findRequiredView(source, R.id.time_unit3, "field 'vTimeUnit3'");
        target.vTimeUnit3 = finder.castView(view, R.id.time_unit3, "field 'vTimeUnit3'");
        view = finder.findRequiredView(source, R.id.take_music, "field 'vTakeMusic'");
        target.vTakeMusic = finder.castView(view, R.id.take_music, "field 'vTakeMusic'");
        view = finder.findRequiredView(source, R.id.sleep_challenge_layout, "field 'vSleepChallengeLayout'");
        target.vSleepChallengeLayout = finder.castView(view, R.id.sleep_challenge_layout, "field 'vSleepChallengeLayout'");
        view = finder.findRequiredView(source, R.id.sleep_challenge_btn, "field 'vSleepChallengeBtn'");
        target.vSleepChallengeBtn = finder.castView(view, R.id.sleep_challenge_btn, "field 'vSleepChallengeBtn'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind filled, fifteen in all, so the activity no longer holds the
        // views. The fields must not be used after this.
        target.vBg = null;
        target.vClose = null;
        target.vGreetingsTip = null;
        target.vGreetingsDate = null;
        target.vCatImage = null;
        target.vTimeTile1 = null;
        target.vTimeValue1 = null;
        target.vTimeTile2 = null;
        target.vTimeValue2 = null;
        target.vTimeTile3 = null;
        target.vTimeValue3 = null;
        target.vTimeUnit3 = null;
        target.vTakeMusic = null;
        target.vSleepChallengeLayout = null;
        target.vSleepChallengeBtn = null;
    }
}
