/*
 * RecyclerView view holder that keeps the data binding created with its item view, so the binding
 * can be fetched back through getDataBinding when a row is bound.
 */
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

    public ViewDataBinding getDataBinding() {
        return dataBinding;
    }
}
