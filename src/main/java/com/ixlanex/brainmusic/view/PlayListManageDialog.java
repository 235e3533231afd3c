/*
 * Builds the menu in code when the dialog is created: a vertical column whose rows sit at the
 * bottom. The manage row checks the hasPlayList flag passed to the constructor: it either starts
 * the manage screen or shows a toast. The other row only closes the menu.
 */
package com.ixlanex.brainmusic.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.ui.activity.ManagePlayListActivity;

/**
 * The "more" menu of the play lists: "管理播单" opens ManagePlayListActivity when there is a play
 * list (otherwise it says there is none); any tap closes the menu.
 */
public class PlayListManageDialog extends FullScreenDialog {

    private final Activity activity;
    private final boolean hasPlayList;

    public PlayListManageDialog(Activity activity, boolean hasPlayList) {
        super(activity);
        this.activity = activity;
        this.hasPlayList = hasPlayList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.BOTTOM);
        // A tap on the empty area above the rows reaches the root and closes the menu; the rows
        // handle their own taps.
        root.setOnClickListener(v -> dismiss());
        root.addView(item("管理播单", v -> {
            // hasPlayList is fixed at construction, so the menu does not see play lists added or
            // removed while it is open.
            if (hasPlayList) {
                activity.startActivity(new Intent(activity, ManagePlayListActivity.class));
            } else {
                Utils.showToast(activity, "还没有播单");
            }
            // The menu closes in both cases, after the screen starts or after the toast is shown.
            dismiss();
        }));
        root.addView(item("取消", v -> dismiss()));
        setContentView(root);
    }

    /**
     * Makes one white row, at least 50dp tall, with centred text and the given click action.
     */
    private TextView item(String text, View.OnClickListener listener) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFFFFFFFF);
        view.setMinHeight(ConverUtils.dp2px(50));
        view.setOnClickListener(listener);
        return view;
    }
}
