/*
 * Shows a ShareDialog in a Robolectric FragmentActivity, with two platforms passed as JSON
 * arguments. It clicks the second list row and then the more button, and checks the types reported
 * through the callback in click order. Cancel must dismiss the dialog without reporting a third
 * type.
 */
package com.fenroren.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.view.share.ShareBean;
import com.fenroren.commonlib.view.share.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    @Test
    public void theShareDialogListsThePlatformsAndReportsTheChosenOne() {
        ContextUtils.setApp(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        Bundle args = new Bundle();
        // The keys mIcon, txt and shareType are filled from a framework drawable and the ShareBean
        // constants. The QQ entry is second, at adapter position 1.
        args.putString(ShareDialog.DATA_JSON, "[{\"mIcon\":" + android.R.drawable.ic_menu_share
                + ",\"txt\":\"微信\",\"shareType\":" + ShareBean.SHARE_TYPE_WX + "},{\"mIcon\":"
                + android.R.drawable.ic_menu_share + ",\"txt\":\"QQ\",\"shareType\":" + ShareBean.SHARE_TYPE_QQ + "}]");
        ShareDialog dialog = new ShareDialog();
        dialog.setArguments(args);
        List<Integer> chosen = new ArrayList<>();
        dialog.setOnClickTypeCallBack(chosen::add);
        dialog.show(activity.getSupportFragmentManager(), "share");
        // show commits the fragment asynchronously, so the main looper is idled before getDialog
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        View root = dialog.getDialog().getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.rv_menu);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        // the second platform's row as the list shows it, clicked
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(row, 1);
        row.itemView.performClick();
        root.findViewById(R.id.rcrl_more).performClick();
        // The row's click reports its shareType first, and the more button then reports
        // SHARE_TYPE_MORE.
        assertEquals(ShareBean.SHARE_TYPE_QQ, (int) chosen.get(0));
        assertEquals(ShareBean.SHARE_TYPE_MORE, (int) chosen.get(1));

        root.findViewById(R.id.rcrl_cancel).performClick();
        // Dismissal is also posted, so the looper is idled before isAdded is checked. The count
        // stays at two, so cancel reported nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertEquals(2, chosen.size());
    }
}
