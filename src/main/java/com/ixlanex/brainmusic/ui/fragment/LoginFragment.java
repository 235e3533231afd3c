/*
 * Shows one login button that starts the login flow when tapped. initView gives the button an 8dp
 * rounded background with white text, and each tap hands the host activity and LOGIN_REQUEST to
 * LoginUtils.doLogin.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DrawableUtil;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.utils.LoginUtils;

public class LoginFragment extends BaseHandlerFragment {

    private static final int LOGIN_REQUEST = 0x110;

    /**
     * Package-private so the generated ViewBinder can assign it. It is null until bind runs.
     */
    TextView loginTextView;

    public static LoginFragment newInstance() {
        LoginFragment loginFragment = new LoginFragment();
        return loginFragment;
    }

    @Override
    protected void initView() {
        loginTextView.setBackground(DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(8),
                Color.parseColor("#6D79FE"), 1));
        loginTextView.setTextColor(Color.parseColor("#FFFFFF"));
        loginTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // This passes getActivity as it is at the moment of the tap, along with a null
               // second argument.
               LoginUtils.doLogin(getActivity(),null, LOGIN_REQUEST);
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void handler(int handleWhat) {

    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_login;
    }
}
