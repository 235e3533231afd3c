package com.fenroren.commonlib.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class DataBindingViewHolder extends RecyclerView.ViewHolder {

    private ViewDataBinding dataBinding;

    public DataBindingViewHolder(View itemView, ViewDataBinding dataBinding) {
        super(itemView);
        this.dataBinding = dataBinding;
    }

    /**
     * This is an unchecked cast. The caller chooses D, and a wrong binding type fails with
     * ClassCastException at the call site.
     */
    public <D extends ViewDataBinding> D getDataBinding() {
        return (D) dataBinding;
    }
}
