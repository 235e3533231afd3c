/*
 * RecyclerView holder that keeps its item's data binding, so adapters can fetch it later through
 * an unchecked generic cast.
 */
package com.gallarex.core.base.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class DataBindingViewHolder extends RecyclerView.ViewHolder {
    private ViewDataBinding dataBinding;

    public DataBindingViewHolder(@NonNull View containerView, ViewDataBinding binding) {
        super(containerView);
        this.dataBinding = binding;
    }

    public <D extends ViewDataBinding> D getDataBinding() {
        // Unchecked: requesting the wrong binding type fails with ClassCastException at the
        // caller's assignment.
        return (D) dataBinding;
    }
}
