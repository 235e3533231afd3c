/*
 * RecyclerView adapter base that inflates one layout resource for every row, whatever the view
 * type, and binds each row from a list held by reference. Subclasses build the holder in
 * createViewHoler and fill it in conver.
 */
package com.fenroren.commonlib.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class CoBaseRecyleAdapter<T, RA extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RA> {

    protected Context mCtx;
    protected List<T> mData;
    protected LayoutInflater inflater;
    private int layoutResid;

    public CoBaseRecyleAdapter(Context ctx, List<T> data, int layoutResid) {
        mCtx = ctx;
        mData = data;
        this.layoutResid = layoutResid;
        inflater = LayoutInflater.from(ctx);
    }

    @Override
    public RA onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout params only; attach is false because RecyclerView
        // attaches the row itself.
        return createViewHoler(inflater.inflate(layoutResid, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(RA holder, int position) {
        conver(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return (mData != null) ? mData.size() : 0;
    }

    protected abstract void conver(RA holder, T item, int position);

    protected abstract RA createViewHoler(View inflate, int viewType);
}
