/*
 * Covers AddAddressActivity's save button with and without a chosen area. setUp starts the list
 * stubs and arms clicks before each test. In the first test an area tree is stored under
 * "AREA_DATA", the text fields are filled, and the area picker dialog is walked down three levels
 * by clicking the first row each time. The test then expects the joined area label, and a loading
 * dialog on save as the sign that a request began. The second test skips the area and expects no
 * loading dialog. listOf finds the dialog's list by a depth-first search.
 */
package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenroren.sleeplist.ListsTestSupport;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.base.BaseApplicationLike;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A new delivery address is filled in and saved. */
@RunWith(RobolectricTestRunner.class)
public class AddAddressActivityTest {

    @Before
    public void setUp() throws Exception {
        // The stubs start before clicks are armed and before any screen is built.
        ListsTestSupport.start();
        ScreenTestSupport.clicksReady();
    }

    /** The user types name, phone and street first and picks the area last: save sends the address. */
    @Test
    public void anAreaPickedLastLetsTheAddressBeSaved() throws Exception {
        // The tree has one branch at each of its three levels, so row 0 is the only choice on
        // every pass. It is saved before the screen is built.
        BaseApplicationLike.getInstance().saveSharePreference("AREA_DATA", "[{\"id\":\"11\",\"name\":\"北京市\",\"children\":"
                + "[{\"id\":\"1101\",\"name\":\"市辖区\",\"children\":[{\"id\":\"110105\",\"name\":\"朝阳区\"}]}]}]");
        ActivityController<AddAddressActivity> controller = Robolectric.buildActivity(AddAddressActivity.class).setup();
        AddAddressActivity screen = controller.get();
        ((EditText) screen.findViewById(R.id.et_person_name)).setText("张三");
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800138000");
        ((EditText) screen.findViewById(R.id.et_address_detail)).setText("建国路88号院");

        screen.findViewById(R.id.tv_select_area).performClick();
        // Idling lets the click's dialog appear, so getLatestDialog returns the picker.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        // province, city, county: the first of each
        for (int level = 0; level < 3; level++) {
            // The list is searched anew on each pass, so the test follows whatever ListView the
            // dialog holds after the previous pick.
            ListView list = listOf(picker.getWindow().getDecorView());
            // getView builds a real row for position 0, and the click reports position 0 and id 0,
            // as a tap on the first row would.
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        }
        // The three picked names are expected joined by single spaces in pick order.
        assertEquals("北京市 市辖区 朝阳区", ((TextView) screen.findViewById(R.id.tv_select_area)).getText().toString());

        screen.findViewById(R.id.tv_save).performClick();
        // the request has started: its loading dialog is up
        assertTrue(screen.isLoadingDialogShowing());
        // The activity is taken through pause, stop and destroy so its dialogs and pending request
        // end with the test.
        controller.pause().stop().destroy();
    }

    /** The user fills in everything but the area: save sends nothing. */
    @Test
    public void anAddressWithoutAreaIsNotSent() {
        ActivityController<AddAddressActivity> controller = Robolectric.buildActivity(AddAddressActivity.class).setup();
        AddAddressActivity screen = controller.get();
        ((EditText) screen.findViewById(R.id.et_person_name)).setText("张三");
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800138000");
        ((EditText) screen.findViewById(R.id.et_address_detail)).setText("建国路88号院");

        screen.findViewById(R.id.tv_save).performClick();
        // Without an area the save must stop before any request, so no loading dialog appears.
        assertFalse(screen.isLoadingDialogShowing());
        controller.pause().stop().destroy();
    }

    /**
     * Depth-first and pre-order: a ListView is returned as soon as it is met, and null means the
     * tree holds none.
     */
    private static ListView listOf(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = listOf(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
