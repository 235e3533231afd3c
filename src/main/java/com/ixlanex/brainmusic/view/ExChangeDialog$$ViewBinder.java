/*
 * Finds the ExChangeDialog views by id, assigns them to the dialog's package-private fields, and
 * sends taps on the close icon and the exchange button to the dialog's methods. Every lookup is
 * required, so bind only works once the dialog's content view is set. unbind clears the fields
 * again.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

public class ExChangeDialog$$ViewBinder<T extends ExChangeDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The close icon is both stored in a field and given a click handler, so one lookup serves
        // both.
        view = finder.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClickClose'");
        target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'");
        // The debouncing listener drops a second tap that arrives right after the first, so a
        // quick double tap runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickClose();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_goods_title, "field 'tvGoodsTitle'");
        target.tvGoodsTitle = finder.castView(view, R.id.tv_goods_title, "field 'tvGoodsTitle'");
        view = finder.findRequiredView(source, R.id.tv_goods_point, "field 'tvGoodsPoint'");
        target.tvGoodsPoint = finder.castView(view, R.id.tv_goods_point, "field 'tvGoodsPoint'");
        view = finder.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onExchange'");
        target.tvExchange = finder.castView(view, R.id.tv_exchange, "field 'tvExchange'");
        // Exchange taps start a network request through onExchange, and the debounce stops a
        // double tap from sending two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onExchange();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_point_balance, "field 'tvPointBalance'");
        target.tvPointBalance = finder.castView(view, R.id.tv_point_balance, "field 'tvPointBalance'");
        view = finder.findRequiredView(source, R.id.img_icon, "field 'imgIcon'");
        target.imgIcon = finder.castView(view, R.id.img_icon, "field 'imgIcon'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners stay attached to the views.
        target.imgClose = null;
        target.tvGoodsTitle = null;
        target.tvGoodsPoint = null;
        target.tvExchange = null;
        target.tvPointBalance = null;
        target.imgIcon = null;
    }
}
