package com.priteza.fenroren.library.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    /** An older screen at its simplest, as the pay screen uses its loading dialog. */
    public static class PlainScreen extends BaseActivity {
        @Override
        protected void initView() {
        }

        @Override
        protected void setListener() {
        }
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // The pay screen locks its loading dialog and counts down in it: the lock and the first line are set
    // before the dialog exists, the next lines while it shows.
    @Test
    public void aLockedLoadingDialogShowsTheLineSetBeforeItAndFollowsLaterOnes() {
        PlainScreen screen = Robolectric.buildActivity(PlainScreen.class).create().start().get();
        screen.setLoadingDialogCanCancel(false);
        screen.setLoadingDialogText("确认支付结果中(30s)");

        screen.showLoadingDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView line = findText(dialog.getWindow().getDecorView());
        assertEquals("确认支付结果中(30s)", line.getText().toString());

        screen.setLoadingDialogText("确认支付结果中(29s)");
        assertEquals("确认支付结果中(29s)", line.getText().toString());

        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }
}
