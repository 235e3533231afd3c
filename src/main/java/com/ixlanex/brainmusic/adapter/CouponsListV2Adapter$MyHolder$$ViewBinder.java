/*
 * Connects each view field of a coupon row holder to the view with the matching id inside the
 * inflated row, and clears those fields again. ButterKnife calls bind when the MyHolder
 * constructor runs ButterKnife.bind, passing the row view as the source, and unbind reverses it
 * field by field. The fields are package-private in MyHolder, so this binder has to stay in the
 * same package. Every id used here must exist in the row layout, or binding fails while the holder
 * is being constructed.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.view.IconFontTextView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

/**
 * Typed on T so one binder serves MyHolder and any subclass of it. Every assignment writes the
 * target's fields directly.
 */
public class CouponsListV2Adapter$MyHolder$$ViewBinder<T extends CouponsListV2Adapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error naming the quoted field when an id is absent from the
     * row, so a layout change that drops one of these ids breaks every row. The quoted field text
     * is used only in those error messages.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Stored as a plain View without castView because the field is declared as View and needs
        // no narrowing. The same holds for layoutDesc further down.
        target.vContentBg = (View) finder.findRequiredView(source, R.id.content_bg, "field 'vContentBg'");
        // castView narrows the found view to the field's declared type and reports the id and
        // field name if the view is of another class, for example a TextView placed where a
        // LinearLayout is expected.
        target.layoutCouponsTypeDiscount = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_coupons_type_discount, "field 'layoutCouponsTypeDiscount'"), R.id.layout_coupons_type_discount, "field 'layoutCouponsTypeDiscount'");
        target.vDiscountPriceUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_discount_price_unit, "field 'vDiscountPriceUnit'"), R.id.tv_discount_price_unit, "field 'vDiscountPriceUnit'");
        target.tvDiscountPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_discount_price, "field 'tvDiscountPrice'"), R.id.tv_discount_price, "field 'tvDiscountPrice'");
        target.tvConditions = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_conditions, "field 'tvConditions'"), R.id.tv_conditions, "field 'tvConditions'");
        target.layoutCouponsTypeCount = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_coupons_type_count, "field 'layoutCouponsTypeCount'"), R.id.layout_coupons_type_count, "field 'layoutCouponsTypeCount'");
        target.tvDiscountCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_discount_count, "field 'tvDiscountCount'"), R.id.tv_discount_count, "field 'tvDiscountCount'");
        target.tvDiscountCountUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_discount_count_unit, "field 'tvDiscountCountUnit'"), R.id.tv_discount_count_unit, "field 'tvDiscountCountUnit'");
        target.tvDiscountCountUseOnly = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_discount_count_use_only, "field 'tvDiscountCountUseOnly'"), R.id.tv_discount_count_use_only, "field 'tvDiscountCountUseOnly'");
        target.tvCouponsTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupons_title, "field 'tvCouponsTitle'"), R.id.tv_coupons_title, "field 'tvCouponsTitle'");
        target.tvDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
        // iconSelect and iconExpand are cast to IconFontTextView, so the layout must declare that
        // view class at these ids, not a plain TextView.
        target.iconSelect = (IconFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.icon_select, "field 'iconSelect'"), R.id.icon_select, "field 'iconSelect'");
        target.vGoUse = (RoundCornerRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.go_use, "field 'vGoUse'"), R.id.go_use, "field 'vGoUse'");
        target.tvUse = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_use, "field 'tvUse'"), R.id.tv_use, "field 'tvUse'");
        target.tvCouponsTag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupons_tag, "field 'tvCouponsTag'"), R.id.tv_coupons_tag, "field 'tvCouponsTag'");
        target.tvDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
        target.iconExpand = (IconFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.icon_expand, "field 'iconExpand'"), R.id.icon_expand, "field 'iconExpand'");
        target.layoutDesc = (View) finder.findRequiredView(source, R.id.layout_desc, "field 'layoutDesc'");
        target.vCouponsUsed = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.coupons_used, "field 'vCouponsUsed'"), R.id.coupons_used, "field 'vCouponsUsed'");
        target.vShadow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.shadow, "field 'vShadow'"), R.id.shadow, "field 'vShadow'");
    }

    /**
     * Sets every field that bind assigned back to null so the holder no longer references the
     * row's views. A field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.vContentBg = null;
        target.layoutCouponsTypeDiscount = null;
        target.vDiscountPriceUnit = null;
        target.tvDiscountPrice = null;
        target.tvConditions = null;
        target.layoutCouponsTypeCount = null;
        target.tvDiscountCount = null;
        target.tvDiscountCountUnit = null;
        target.tvDiscountCountUseOnly = null;
        target.tvCouponsTitle = null;
        target.tvDate = null;
        target.iconSelect = null;
        target.vGoUse = null;
        target.tvUse = null;
        target.tvCouponsTag = null;
        target.tvDesc = null;
        target.iconExpand = null;
        target.layoutDesc = null;
        target.vCouponsUsed = null;
        target.vShadow = null;
    }
}
