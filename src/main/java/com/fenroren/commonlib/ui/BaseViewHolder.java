/*
 * RecyclerView holder base that adds one int position slot, zero until set, which callers write
 * and read through its accessors.
 */
package com.fenroren.commonlib.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    private int mPostiton;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public int getmPostiton() {
        return mPostiton;
    }

    public void setmPostiton(int mPostiton) {
        this.mPostiton = mPostiton;
    }
}
