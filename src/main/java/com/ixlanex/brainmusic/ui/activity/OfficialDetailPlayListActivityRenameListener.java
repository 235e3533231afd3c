/*
 * Handles the two buttons of a PlayListTipDialog used to rename the activity's playlist.
 * Confirming sends the new name with the activity's id through PlayListApi.renamePlaylist. On
 * success it shows a toast, writes the name into both title text views and closes the dialog. On
 * error it shows the error's comsg text, and the dialog stays open so the user can try again.
 */
package com.ixlanex.brainmusic.ui.activity;

import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.CoInfo;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.toast.ToastManager;
import com.fenroren.commonlib.utils.toast.imp.TopTextToast;
import com.fenroren.commonlib.utils.toast.imp.VerticalImgTextToast;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.api.PlayListApi;
import com.ixlanex.brainmusic.view.PlayListTipDialog;

class OfficialDetailPlayListActivityRenameListener implements PlayListTipDialog.OnCancelOrSureListener {
    final OfficialDetailPlayListActivity activity;
    final PlayListTipDialog playListTipDialog;

    OfficialDetailPlayListActivityRenameListener(OfficialDetailPlayListActivity activity, PlayListTipDialog playListTipDialog) {
        this.activity = activity;
        this.playListTipDialog = playListTipDialog;
    }

    /**
     * name is passed to the request unchanged; this method applies no empty or length check to it.
     */
    public void sure(final String name) {
        CoHttp.api(PlayListApi.class).renamePlaylist(activity.id, name).call(activity, new CoCallBack<CoInfo>() {
            public void onStart() {
            }

            // Both the expanded title and the collapsed title are updated, so they keep showing
            // the same name. The dialog is dismissed only after they change.
            public void onSuccess(CoInfo model) {
                ToastManager.show(new VerticalImgTextToast(R.drawable.ic_login_success, "修改成功"));
                activity.mTopTitleTextView.setText(name);
                activity.mTopHideTitleTextView.setText(name);
                playListTipDialog.dismiss();
            }

            // The dialog is not dismissed here, so the entered name remains for another attempt.
            public void onError(CoApiError e) {
                ToastManager.show(new TopTextToast(e.comsg));
            }

            public void onCache(CoInfo model) {
            }

            public void onComplete() {
            }
        });
    }

    /**
     * Cancelling sends no request and leaves the titles unchanged.
     */
    public void cancel() {

    }
}
