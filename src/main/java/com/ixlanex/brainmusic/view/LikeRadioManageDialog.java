/*
 * Builds the menu in code when the dialog is created: a vertical column whose rows sit at the
 * bottom. One white row starts the manage screen from the activity given to the constructor, and
 * the other only closes the menu.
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
import com.ixlanex.brainmusic.ui.activity.ManageRadioLikeActivity;

/**
 * The "more" menu of the liked radio list: "批量管理" opens ManageRadioLikeActivity; any tap closes the menu.
 */
public class LikeRadioManageDialog extends FullScreenDialog {

    private final Activity activity;

    public LikeRadioManageDialog(Activity activity) {
        super(activity);
        this.activity = activity;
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
        root.addView(item("批量管理", v -> {
            // The screen is started before dismiss, so the menu closes as the new screen opens.
            activity.startActivity(new Intent(activity, ManageRadioLikeActivity.class));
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
