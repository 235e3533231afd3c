/*
 * Connects the views of the music share dialog to its fields and click handlers. `bind` runs once
 * after the dialog's content view is set. It resolves each required id inside `source`,
 * type-checks it and stores it on the target's field. It then attaches debounced click listeners
 * that call `dismissLayout` and `clickEmpty`. `unbind` clears the same thirteen view fields that
 * `bind` assigned.
 */
package com.ixlanex.brainmusic.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.tri.TriangleV2View;
import com.ixlanex.brainmusic.R;

public class MusicShareToDialog$$ViewBinder<T extends MusicShareToDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup, because each view is stored on the
        // target right after it is found.
        View view;
        // `findRequiredView` throws when the id is absent from `source`; the quoted text only
        // names the field in that error message.
        view = finder.findRequiredView(source, R.id.rl_listen_together, "field 'ltRelativeLayout'");
        // `ltRelativeLayout` is declared as a plain `View`, so it is assigned without the
        // `castView` type check the other fields get.
        target.ltRelativeLayout = view;
        view = finder.findRequiredView(source, R.id.rl_community, "field 'communityRelativeLayout'");
        // `castView` verifies the found view is the requested class and fails with the field name
        // if it is not.
        target.communityRelativeLayout = finder.<RelativeLayout>castView(view, R.id.rl_community, "field 'communityRelativeLayout'");
        view = finder.findRequiredView(source, R.id.iv_ear_phone, "field 'earPhoneImageView'");
        target.earPhoneImageView = finder.<ImageView>castView(view, R.id.iv_ear_phone, "field 'earPhoneImageView'");
        view = finder.findRequiredView(source, R.id.iv_user_avatar, "field 'userAvatarImageView'");
        target.userAvatarImageView = finder.<ImageView>castView(view, R.id.iv_user_avatar, "field 'userAvatarImageView'");
        view = finder.findRequiredView(source, R.id.iv_status, "field 'statusImageView'");
        target.statusImageView = finder.<ImageView>castView(view, R.id.iv_status, "field 'statusImageView'");
        view = finder.findRequiredView(source, R.id.iv_share_content, "field 'shareContentImageView'");
        target.shareContentImageView = finder.<ImageView>castView(view, R.id.iv_share_content, "field 'shareContentImageView'");
        view = finder.findRequiredView(source, R.id.tri, "field 'triangleV2View'");
        target.triangleV2View = finder.<TriangleV2View>castView(view, R.id.tri, "field 'triangleV2View'");
        view = finder.findRequiredView(source, R.id.iv_bottom, "field 'bottomImageView'");
        target.bottomImageView = finder.<ImageView>castView(view, R.id.iv_bottom, "field 'bottomImageView'");
        view = finder.findRequiredView(source, R.id.iv_tri, "field 'triImageView'");
        target.triImageView = finder.<ImageView>castView(view, R.id.iv_tri, "field 'triImageView'");
        view = finder.findRequiredView(source, R.id.iv_music_user_avatar, "field 'musicUserAvatarImageView'");
        target.musicUserAvatarImageView = finder.<ImageView>castView(view, R.id.iv_music_user_avatar, "field 'musicUserAvatarImageView'");
        view = finder.findRequiredView(source, R.id.tv_lt_status, "field 'listenTogetherStatusTextView'");
        target.listenTogetherStatusTextView = finder.<TextView>castView(view, R.id.tv_lt_status, "field 'listenTogetherStatusTextView'");
        view = finder.findRequiredView(source, R.id.tv_music_title, "field 'musicTitleTextView'");
        target.musicTitleTextView = finder.<TextView>castView(view, R.id.tv_music_title, "field 'musicTitleTextView'");
        view = finder.findRequiredView(source, R.id.rcrl_share_content, "field 'shareContentRoundCornerRelativeLayout'");
        target.shareContentRoundCornerRelativeLayout = finder.<RoundCornerRelativeLayout>castView(view, R.id.rcrl_share_content, "field 'shareContentRoundCornerRelativeLayout'");
        // This view and `rcrl_bottom` are looked up only to attach listeners, so they get no field
        // and `unbind` has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.rl_content, "method 'dismissLayout'");
        // `DebouncingOnClickListener` drops rapid repeat taps, so a double tap cannot call
        // `dismissLayout` twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.dismissLayout();
            }
        });
        // Wires the bottom panel to `clickEmpty`, whose body is empty, so taps on this view cause
        // no action.
        view = finder.findRequiredView(source, R.id.rcrl_bottom, "method 'clickEmpty'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.clickEmpty();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ltRelativeLayout = null;
        target.communityRelativeLayout = null;
        target.earPhoneImageView = null;
        target.userAvatarImageView = null;
        target.statusImageView = null;
        target.shareContentImageView = null;
        target.triangleV2View = null;
        target.bottomImageView = null;
        target.triImageView = null;
        target.musicUserAvatarImageView = null;
        target.listenTogetherStatusTextView = null;
        target.musicTitleTextView = null;
        target.shareContentRoundCornerRelativeLayout = null;
    }
}
