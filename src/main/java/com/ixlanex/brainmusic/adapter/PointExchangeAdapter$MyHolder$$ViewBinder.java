/*
 * Connects the six view fields of a gift-exchange row holder to the views in its row and nulls
 * them on unbind. Each view is required by id; five are cast to ImageView or TextView, and the
 * divider is stored as a plain View.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class PointExchangeAdapter$MyHolder$$ViewBinder<T extends PointExchangeAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_exchange_icon, "field 'imgExchangeIcon'");
        target.imgExchangeIcon = (ImageView) finder.castView(view, R.id.img_exchange_icon, "field 'imgExchangeIcon'");
        view = finder.findRequiredView(source, R.id.tv_exchange_title, "field 'tvExchangeTitle'");
        target.tvExchangeTitle = (TextView) finder.castView(view, R.id.tv_exchange_title, "field 'tvExchangeTitle'");
        view = finder.findRequiredView(source, R.id.tv_exchange_point, "field 'tvExchangePoint'");
        target.tvExchangePoint = (TextView) finder.castView(view, R.id.tv_exchange_point, "field 'tvExchangePoint'");
        view = finder.findRequiredView(source, R.id.tv_exchange_go, "field 'tvExchangeGo'");
        target.tvExchangeGo = (TextView) finder.castView(view, R.id.tv_exchange_go, "field 'tvExchangeGo'");
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
        target.tvRemark = (TextView) finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
        // divider is declared as a plain View, so the found view is assigned without castView.
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        target.divider = view;
    }

    /**
     * Clears the same six fields bind set, so the holder no longer references the row's views.
     */
    @Override public void unbind(T target) {
        target.imgExchangeIcon = null;
        target.tvExchangeTitle = null;
        target.tvExchangePoint = null;
        target.tvExchangeGo = null;
        target.tvRemark = null;
        target.divider = null;
    }
}
