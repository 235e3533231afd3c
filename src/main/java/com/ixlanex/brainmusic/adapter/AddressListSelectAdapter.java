/*
 * Shows the user's delivery addresses as a single-choice list. mSelectPosition holds the chosen
 * row: setData picks an initial choice the first time data arrives, and each bind uses it to show
 * one of the two select images. Row taps update the choice and report it through
 * OnAddressListener.selectItem. Taps on the edit area report editItem without changing the choice.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.user.UserDelivery;

import java.util.ArrayList;
import java.util.List;

public class AddressListSelectAdapter extends RecyclerView.Adapter<AddressListSelectAdapter.MyViewHolder> {

    private List<UserDelivery> mUserDeliveries = new ArrayList<>();

    /**
     * -1 means no choice has been made yet, and that is the only state in which setData picks one.
     */
    private int mSelectPosition = -1;
    private OnAddressListener mOnAddressListener;


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_list_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Province, city, county and street are joined with single spaces, so parts A, B, C and D
        // give "A B C D".
        holder.mAddressTextView.setText(mUserDeliveries.get(position).getProvince() + " "
                + mUserDeliveries.get(position).getCity() + " " + mUserDeliveries.get(position).getCounty()+" "+mUserDeliveries.get(position).getAddr());
        // is_choose equal to 1 marks a default address, and the badge follows that flag rather
        // than mSelectPosition.
        holder.mDefaultIconTextView.setVisibility(mUserDeliveries.get(position).getIs_choose() == 1 ? View.VISIBLE : View.GONE);
        holder.mUnSelectAddressImageView.setVisibility(mSelectPosition == position ? View.GONE : View.VISIBLE);
        holder.mSelectAddressImageView.setVisibility(mSelectPosition == position ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already chosen keeps mSelectPosition, so the full rebind
                // below shows it as chosen again and the listener receives the same index.
                if (mSelectPosition == position) {
                    holder.mSelectAddressImageView.setVisibility(View.GONE);
                    holder.mUnSelectAddressImageView.setVisibility(View.VISIBLE);

                } else {
                    holder.mSelectAddressImageView.setVisibility(View.VISIBLE);
                    holder.mUnSelectAddressImageView.setVisibility(View.GONE);
                    mSelectPosition = position;
                }
                if (mOnAddressListener != null) {
                    mOnAddressListener.selectItem(mSelectPosition);
                }
                // A full refresh is needed because the previously chosen row, which may be
                // elsewhere on screen, must switch back to its unselected image.
                notifyDataSetChanged();

            }
        });
        holder.mEditAddressRelativeLayout.setOnClickListener(v -> {
            if (mOnAddressListener != null) {
                mOnAddressListener.editItem(position);
            }
        });
        holder.mPersonNameTextView.setText(mUserDeliveries.get(position).getUsername());
        holder.mPhoneNumberTextView.setText(mUserDeliveries.get(position).getTel_number());
    }

    @Override
    public int getItemCount() {
        return mUserDeliveries.size();
    }

    public void setData(List<UserDelivery> userDeliveries) {
        mUserDeliveries = userDeliveries;
        // Only the first load sets the choice: the first address with is_choose 1, or 0 if none is
        // marked, including when the list is empty. Later loads keep the old index whatever the
        // new list's size.
        if (mSelectPosition == -1) {
            mSelectPosition = 0;
            for (int i = 0; i < mUserDeliveries.size(); i++) {
                if (mUserDeliveries.get(i).getIs_choose() == 1) {
                    mSelectPosition = i;
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setOnAddressListener(OnAddressListener onAddressListener) {
        mOnAddressListener = onAddressListener;
    }

    /**
     * Does not refresh the list; the new choice shows on the next bind or notify.
     */
    public void setSelectPosition(int selectPosition) {
        mSelectPosition = selectPosition;
    }

    public interface OnAddressListener {
        void editItem(int poi);

        void selectItem(int positon);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_address_item_select)
        ImageView mSelectAddressImageView;
        @Bind(R.id.img_address_item_unselect)
        ImageView mUnSelectAddressImageView;
        @Bind(R.id.rl_edit)
        RelativeLayout mEditAddressRelativeLayout;
        @Bind(R.id.tv_person_name)
        TextView mPersonNameTextView;
        @Bind(R.id.tv_phone_number)
        TextView mPhoneNumberTextView;
        @Bind(R.id.tv_default_icon)
        TextView mDefaultIconTextView;
        @Bind(R.id.tv_address)
        TextView mAddressTextView;
        @Bind(R.id.rl_select)
        RelativeLayout mSelectRelativeLayout;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
