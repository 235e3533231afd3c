/*
 * Drives the update screen under Robolectric and checks the prompt it raises: the latest dialog
 * must be the update dialog, showing, with its title set. A click on its update row must start a
 * view intent whose data ends in this app's package name, and the screen must finish.
 */
package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.dialog.AppUpdateDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The update prompt shows what is new and its button leads to the app's store page. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateActivityTest {

    @Test
    public void updateButtonOpensTheStorePageAndClosesThePrompt() {
        Application app = RuntimeEnvironment.getApplication();
        AppUpdateActivity activity = Robolectric.buildActivity(AppUpdateActivity.class,
                new Intent(app, AppUpdateActivity.class)).setup().get();
        // ShadowDialog records the dialog shown last, so the prompt is found without a reference
        // from the activity.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof AppUpdateDialogFragment);
        assertTrue(prompt.isShowing());
        assertEquals("发现新版本", ((TextView) prompt.findViewById(R.id.tv_title)).getText().toString());

        prompt.findViewById(R.id.rcrl_update).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertNotNull(store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The data string is passed as the failure message, so a wrong store address shows up in
        // the report.
        assertTrue(store.getDataString(), store.getDataString().endsWith(app.getPackageName()));
        assertTrue(activity.isFinishing());
    }
}
