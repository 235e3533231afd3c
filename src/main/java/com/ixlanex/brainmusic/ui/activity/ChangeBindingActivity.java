/*
 * Shows the logged-in account's avatar, ID and name next to an account bound to it, and lets the
 * user confirm a rebinding. The "change.bind.type" intent extra picks the presenter: ThirdBind for
 * 202, PhoneBind for anything else. The presenter receives this activity as its ChangeBindView
 * plus the launching intent, and fills the screen through the setter callbacks for title, tips,
 * bound user and the point, balance and VIP numbers. The confirm button shows an alert dialog
 * whose text comes from the presenter, and its sure action calls bind(). The cancel button returns
 * RESULT_OK and closes the screen.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.DialogUtils;
import com.fenroren.commonlib.utils.DrawableUtil;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.view.NumView;
import com.fenroren.commonlib.view.TitleTextAlertDialog;
import com.jaeger.library.StatusBarUtil;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.presenter.changebind.ChangeBindView;
import com.ixlanex.brainmusic.presenter.changebind.IChangeBind;
import com.ixlanex.brainmusic.presenter.changebind.PhoneBind;
import com.ixlanex.brainmusic.presenter.changebind.ThirdBind;

public class ChangeBindingActivity extends BaseActivity implements ChangeBindView {

    /**
     * Presenter assigned as the last step of initView; the confirm listener reads it at click
     * time.
     */
    IChangeBind iChangeBind;
    private TextView mTip1, mTip2, mTitle;

    private TextView mChangeBindTextView, mCancelBindTextView, mBindIDTextView, mBindUserTextView;
    private ImageView mBindAvatarImageView;

    private NumView mPointNumView, mVipTimeNumView, mBalanceNumView;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_change_bind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come first, because setListener attaches listeners to view fields that
        // initView assigns; the other order would hit a null view.
        initView();
        setListener();
    }

    private void initView() {
        // Makes the status bar fully transparent (alpha 0) so the layout draws beneath it.
        StatusBarUtil.setTranslucent(this, 0);
        boolean isDarkMode = DarkThemeUtils.isDarkMode();
        mTip1 = findViewById(R.id.tv_tip);
        mTip2 = findViewById(R.id.tv_tip2);
        mTitle = findViewById(R.id.tv_title);
        TextView userID = findViewById(R.id.tv_id);
        TextView userName = findViewById(R.id.tv_user);
        mBindIDTextView = findViewById(R.id.tv_bind_id);
        mBindUserTextView = findViewById(R.id.tv_bind_user);
        mChangeBindTextView = findViewById(R.id.tv_change_bind);
        mCancelBindTextView = findViewById(R.id.tv_cancel_bind);
        TextView current_bind = findViewById(R.id.tv_current_bind);
        TextView current_login = findViewById(R.id.tv_current_login);
        ImageView mAvatarImageView = this.findViewById(R.id.iv_avatar);
        mBindAvatarImageView = this.findViewById(R.id.iv_bind_avatar);
        mPointNumView = findViewById(R.id.tv_point);
        mVipTimeNumView = findViewById(R.id.tv_vip_time);
        mBalanceNumView = findViewById(R.id.tv_balance);
        View v_bind_cover = findViewById(R.id.rcrl_bind_avatar_cover);
        View v_cover = findViewById(R.id.rcrl_avatar_cover);
        // The avatar cover views are visible only in dark mode and removed from layout otherwise.
        v_bind_cover.setVisibility(isDarkMode ? View.VISIBLE : View.GONE);
        v_cover.setVisibility(isDarkMode ? View.VISIBLE : View.GONE);

        // The current account's avatar, ID and name come straight from the user repository, not
        // from the presenter.
        ImgUtils.loadCircle(this, mAvatarImageView, UserInfoRepository.instance().avatar());
        userID.setText("ID " + UserInfoRepository.instance().getUserId());
        userName.setText(UserInfoRepository.instance().name());

        mPointNumView.setTextSize(24);
        mBalanceNumView.setTextSize(24);
        mVipTimeNumView.setTextSize(24);
        mPointNumView.setTextColor(Color.parseColor("#6D79FE"));
        mBalanceNumView.setTextColor(Color.parseColor("#6D79FE"));
        mVipTimeNumView.setTextColor(Color.parseColor("#6D79FE"));
        // The "current bind" tag uses the accent colour with a reduced alpha; the "current login"
        // tag's stroke colour flips with dark mode.
        current_bind.setBackground(DrawableUtil.getRadiusStrokeDrawable(ConverUtils.dp2px(4), Color.parseColor("#996D79FE"), 1, ConverUtils.dp2px(1)));
        current_login.setBackground(DrawableUtil.getRadiusStrokeDrawable(ConverUtils.dp2px(4), Color.parseColor(isDarkMode ? "#FFFFFF" : "#161731"), 0.5f, ConverUtils.dp2px(1)));
        mChangeBindTextView.setBackground(DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(12), Color.parseColor("#6D79FE"), 1));
        mCancelBindTextView.setBackground(DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(12), Color.parseColor(isDarkMode ? "#18181C" : "#F6F7FC"), 1));

        // Created after every view field is assigned, so any setter the presenter calls finds its
        // view.
        iChangeBind = initChangeBind(getIntent());
    }

    /**
     * Any value other than 202, including a missing extra, falls through to PhoneBind.
     */
    private IChangeBind initChangeBind(Intent intent) {
        // 201: phone binding (default), 202: third-party binding
        int type = intent.getIntExtra("change.bind.type", 201);
        if (type == 202) {
            return new ThirdBind(this, intent);
        }
        return new PhoneBind(this, intent);
    }

    private void setListener() {
        // The dialog's cancel callback does nothing, so only "确认" reaches iChangeBind.bind();
        // whatever happens next is up to the presenter.
        mChangeBindTextView.setOnClickListener(view -> DialogUtils.INSTANCE.showTitleAlertDialog(ChangeBindingActivity.this, "换绑确认",
                iChangeBind.getDialogContentTip(), "取消", "确认", new TitleTextAlertDialog.OnCancelOrSureListener() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void sure() {
                        iChangeBind.bind();
                    }
                }));
        // Reports RESULT_OK to the caller and closes without calling the presenter.
        mCancelBindTextView.setOnClickListener(view -> {
            setResult(Activity.RESULT_OK);
            finish();
        });
        findViewById(R.id.itv_back).setOnClickListener(v -> finish());
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public void setTip1(String tip1) {
        mTip1.setText(tip1);
    }

    @Override
    public void setTip2(String tip2) {
        mTip2.setText(tip2);
    }

    @Override
    public void setBindID(String id) {
        mBindIDTextView.setText(id);
    }

    @Override
    public void setBindUser(String user) {
        mBindUserTextView.setText(user);
    }

    @Override
    public void setBindUserAvatar(String url) {
        ImgUtils.loadCircle(this, mBindAvatarImageView, url);
    }

    @Override
    public void setPointNum(float num) {
        mPointNumView.setNum(num);
    }

    @Override
    public void setBalanceNum(float num) {
        mBalanceNumView.setNum(num);
        // num * 10 % 10 == 0 holds only when num is a whole number: 3.0f gives 30 % 10 = 0, so
        // values below 10 get 8dp of left padding, while 3.2f gives 32 % 10 = 2 and 12.0f fails
        // num < 10, so both get none.
        if (num * 10 % 10 == 0 && num < 10) {
            mBalanceNumView.setPadding(ConverUtils.dp2px(8), 0, 0, 0);
        } else {
            mBalanceNumView.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void setVipTimeNum(float num) {
        mVipTimeNumView.setNum(num);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
