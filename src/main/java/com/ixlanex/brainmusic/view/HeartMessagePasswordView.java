/*
 * A horizontal RecyclerView that shows an integer password as one item per decimal digit; for
 * example, 2048 shows as four items "2", "0", "4", "8". The inner adapter reads the view's
 * password and isSmall fields directly. setPassword refreshes all items, and isSmall picks the
 * item layout when holders are created.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class HeartMessagePasswordView extends RecyclerView {

    /**
     * Defaults to 0, which shows a single "0" item.
     */
    private int password = 0;
    private boolean isSmall = false;

    private PasswordAdapter adapter = new PasswordAdapter();

    public HeartMessagePasswordView(Context context) {
        super(context);
        setAdapter(adapter);
        setLayoutManager(new LinearLayoutManager(getContext(), HORIZONTAL, false));
    }

    public HeartMessagePasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
        setLayoutManager(new LinearLayoutManager(getContext(), HORIZONTAL, false));
    }

    public void setPassword(int password) {
        this.password = password;
        adapter.notifyDataSetChanged();
    }

    /**
     * Only affects holders created after the call, because no refresh is triggered; set it before
     * the view is first laid out.
     */
    public void setSmall(boolean small) {
        isSmall = small;
    }

    class PasswordAdapter extends RecyclerView.Adapter<PasswordAdapter.MyHolder> {

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(getContext()).inflate(isSmall ? R.layout.item_heart_message_password_small : R.layout.item_heart_message_password, parent, false);
            return new MyHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            // position indexes into the decimal string and stays in range, because getItemCount
            // uses the length of the same string.
            String s = String.valueOf(password);
            String c = String.valueOf(s.charAt(position));
            // The last digit gets no right padding, so spacing appears only between digits.
            if (position == s.length() - 1) {
                holder.itemView.setPadding(0, 0, 0, 0);
            } else {
                holder.itemView.setPadding(0, 0, getContext().getResources().getDimensionPixelSize(R.dimen.dimen10px), 0);
            }
            holder.tvNumber.setText(c);
        }

        @Override
        public int getItemCount() {
            return String.valueOf(password).length();
        }

        class MyHolder extends ViewHolder {
            TextView tvNumber;

            public MyHolder(View itemView) {
                super(itemView);
                // Fills tvNumber from this item's view through the holder's binder.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
