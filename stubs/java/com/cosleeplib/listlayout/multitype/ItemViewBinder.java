// Stand-in for cosleeplib ListLayout (no public artifact): makes and fills the row for one item type.
package com.cosleeplib.listlayout.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cosleeplib.listlayout.ListLayout;

public abstract class ItemViewBinder<T, VH extends ListLayout.ViewHolder> {
    protected abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

    protected abstract void onBindViewHolder(VH holder, T item);
}
