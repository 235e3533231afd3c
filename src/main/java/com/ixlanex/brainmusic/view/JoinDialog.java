/*
 * Builds its whole layout in code on each onCreateView: a vertical column with a title, the
 * content text and up to three text buttons, coloured by mDark. The texts come from the fragment
 * arguments. The listener and the dark flag are plain fields that are read only when the view is
 * built or clicked.
 */
package com.ixlanex.brainmusic.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fenroren.commonlib.utils.ConverUtils;

/**
 * "Join us" dialog: a title (JOIN_TITLE), a text (JOIN_CONTENT) and one button for each of
 * JOIN_TEXT_1..JOIN_TEXT_3 that is given. A tap on a button tells the listener its index (0..2)
 * and closes the dialog.
 */
public class JoinDialog extends DialogFragment {

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    private OnItemClickListener mListener;
    private boolean mDark;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setDark(boolean dark) {
        mDark = dark;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments an empty bundle is used, so every getString returns null: the title
        // and content show nothing and no button is added.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // The dark mode uses white text on a dark panel; the light mode uses dark text on white.
        int textColor = mDark ? Color.WHITE : Color.parseColor("#161731");
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = ConverUtils.dp2px(20);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(mDark ? Color.parseColor("#1F2233") : Color.WHITE);
        TextView title = new TextView(getContext());
        title.setText(args.getString("JOIN_TITLE"));
        title.setTextColor(textColor);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        TextView content = new TextView(getContext());
        content.setText(args.getString("JOIN_CONTENT"));
        content.setTextColor(textColor);
        root.addView(content);
        String[] keys = {"JOIN_TEXT_1", "JOIN_TEXT_2", "JOIN_TEXT_3"};
        for (int i = 0; i < keys.length; i++) {
            String text = args.getString(keys[i]);
            // A missing or empty text skips the button but keeps the index, so the button for
            // JOIN_TEXT_3 still reports 2 even when JOIN_TEXT_2 is absent.
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            // The index is copied into a final local so that each lambda keeps its own value.
            final int pos = i;
            TextView button = new TextView(getContext());
            button.setText(text);
            button.setTextColor(textColor);
            button.setGravity(Gravity.CENTER);
            button.setMinHeight(ConverUtils.dp2px(44));
            button.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(pos);
                }
                // The dialog closes after the listener is called, and also when no listener is
                // set.
                dismiss();
            });
            root.addView(button);
        }
        return root;
    }
}
