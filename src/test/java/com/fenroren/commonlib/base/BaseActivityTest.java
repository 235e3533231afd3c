package com.fenroren.commonlib.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenroren.commonlib.R;
import com.fenroren.commonlib.utils.ContextUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** A screen of the app in its simplest form: a layout of its own on BaseActivity. */
    public static class PlainScreen extends BaseActivity {
        @Override
        protected int initLayoutResId() {
            return R.layout.footer_view;
        }
    }

    // Created and started only: resuming calls Umeng's MobclickAgent, whose served bytecode fails the
    // JVM's verifier once Robolectric instruments it (VerifyError).
    @Test
    public void aBaseScreenOpensShowsItsLoadingDialogAndDisposesItsWorkWhenClosed() {
        ContextUtils.setApp(RuntimeEnvironment.getApplication());
        ActivityController<PlainScreen> controller = Robolectric.buildActivity(PlainScreen.class).create().start();
        PlainScreen screen = controller.get();
        assertNotNull(screen.findViewById(R.id.msg));

        screen.showLoadingDialog();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        screen.dismissLoadingDialog();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Disposable work = Disposable.empty();
        screen.dispoasble(work);
        controller.stop().destroy();
        assertTrue(work.isDisposed());
    }
}
