/*
 * Fills the eight view fields of an AddressListSelectAdapter row holder from its layout by id, and
 * clears them again on unbind. For each field, bind runs findRequiredView and then castView, so
 * every id must exist in the row layout and each view must match its field's type, or binding
 * fails with an exception naming the field.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class AddressListSelectAdapter$MyViewHolder$$ViewBinder<T extends AddressListSelectAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The selected and unselected images are two separate views, and each bind in the adapter
        // shows one of them and hides the other.
        view = finder.findRequiredView(source, R.id.img_address_item_select, "field 'mSelectAddressImageView'");
        target.mSelectAddressImageView = (ImageView) finder.castView(view, R.id.img_address_item_select, "field 'mSelectAddressImageView'");
        view = finder.findRequiredView(source, R.id.img_address_item_unselect, "field 'mUnSelectAddressImageView'");
        target.mUnSelectAddressImageView = (ImageView) finder.castView(view, R.id.img_address_item_unselect, "field 'mUnSelectAddressImageView'");
        // The edit area gets its own click listener in the adapter, separate from the row's select
        // tap.
        view = finder.findRequiredView(source, R.id.rl_edit, "field 'mEditAddressRelativeLayout'");
        target.mEditAddressRelativeLayout = (RelativeLayout) finder.castView(view, R.id.rl_edit, "field 'mEditAddressRelativeLayout'");
        view = finder.findRequiredView(source, R.id.tv_person_name, "field 'mPersonNameTextView'");
        target.mPersonNameTextView = (TextView) finder.castView(view, R.id.tv_person_name, "field 'mPersonNameTextView'");
        view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'mPhoneNumberTextView'");
        target.mPhoneNumberTextView = (TextView) finder.castView(view, R.id.tv_phone_number, "field 'mPhoneNumberTextView'");
        // The adapter shows this badge for an address marked as default, whatever the current
        // selection is.
        view = finder.findRequiredView(source, R.id.tv_default_icon, "field 'mDefaultIconTextView'");
        target.mDefaultIconTextView = (TextView) finder.castView(view, R.id.tv_default_icon, "field 'mDefaultIconTextView'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'mAddressTextView'");
        target.mAddressTextView = (TextView) finder.castView(view, R.id.tv_address, "field 'mAddressTextView'");
        view = finder.findRequiredView(source, R.id.rl_select, "field 'mSelectRelativeLayout'");
        target.mSelectRelativeLayout = (RelativeLayout) finder.castView(view, R.id.rl_select, "field 'mSelectRelativeLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field lets the holder drop its views; the eight assignments mirror the
        // eight lookups in bind.
        target.mSelectAddressImageView = null;
        target.mUnSelectAddressImageView = null;
        target.mEditAddressRelativeLayout = null;
        target.mPersonNameTextView = null;
        target.mPhoneNumberTextView = null;
        target.mDefaultIconTextView = null;
        target.mAddressTextView = null;
        target.mSelectRelativeLayout = null;
    }
}
