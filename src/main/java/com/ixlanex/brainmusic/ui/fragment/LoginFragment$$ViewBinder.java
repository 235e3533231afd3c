/*
 * Looks up the required login button in the layout and assigns it to LoginFragment.loginTextView,
 * and clears that field on unbind. bind has to run before LoginFragment.initView uses the field.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_login, "field 'loginTextView'");
        target.loginTextView = (TextView) finder.castView(view, R.id.tv_login, "field 'loginTextView'");
    }

    @Override
    public void unbind(T target) {
        target.loginTextView = null;
    }
}
