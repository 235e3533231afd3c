/*
 * Shows a full-screen report card for a listen-together session built from a ReportResult. It
 * shows two names and avatars, the minute and song counts in NumViews, and the current date.
 * Colors and backgrounds follow the dark-theme flag, read once when the view is built. The back
 * button only dismisses. The share button dismisses and then passes the fragment manager and
 * report to ListenTogetherUtils.showShareDialog. The report must be non-null, because initView
 * reads it without checks.
 */
package com.example.listentogethermodule.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.GlideCircleBorderTransform;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.fenroren.commonlib.view.NumView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.example.listentogethermodule.R;
import com.example.listentogethermodule.model.ReportResult;
import com.example.listentogethermodule.utils.ListenTogetherUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 一起听报告弹窗
 */
public class ListenTogetherReportDialog extends FullScreenDialog {

    private TextView mUserNameTextView;
    private TextView mFriendNameTextView;
    private TextView mDateTextView;
    private ImageView mDashLineImageView;
    private ImageView mUserImageView;
    private ImageView mFriendImageView;
    private NumView minuteNumView;
    private NumView songNumView;
    private ImageView qrCodeNumView;
    private RoundCornerRelativeLayout shareRoundCornerRelativeLayout;
    private RoundCornerRelativeLayout add2PlayListCornerRelativeLayout;
    private TextView mFlagTextView;
    private FragmentManager mFragmentManager;
    private View mBgView;
    private ReportResult mReportResult;

    /**
     * The fragment manager is used only to open the share dialog after this one closes.
     */
    public ListenTogetherReportDialog(@NonNull Context context, FragmentManager fragmentManager, ReportResult reportResult) {
        super(context);
        mFragmentManager = fragmentManager;
        this.mReportResult = reportResult;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_listen_together_report, null);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(view);
        initView(view);
    }

    private void initView(View view) {
        boolean isDark = DarkThemeUtils.isDark();
        mFlagTextView = view.findViewById(R.id.tv_flag);
        mUserNameTextView = view.findViewById(R.id.tv_user_name);
        mFriendNameTextView = view.findViewById(R.id.tv_friend_name);
        mDateTextView = view.findViewById(R.id.tv_date);
        mUserImageView = view.findViewById(R.id.iv_user);
        mFriendImageView = view.findViewById(R.id.iv_friend);
        mDashLineImageView = view.findViewById(R.id.iv_dash_line);
        minuteNumView = view.findViewById(R.id.nv);
        songNumView = view.findViewById(R.id.nv_song);
        qrCodeNumView = view.findViewById(R.id.iv_qr_code);
        // The QR image is dimmed to 0.6 alpha in dark theme and stays fully opaque in light theme.
        qrCodeNumView.setAlpha(isDark ? 0.6f : 1f);
        shareRoundCornerRelativeLayout = view.findViewById(R.id.rcrl_share);
        add2PlayListCornerRelativeLayout = view.findViewById(R.id.rcrl_add_2_playlist);
        // A literal ampersand is shown between the two names.
        mFlagTextView.setText("&");
        // The user slot takes the toInviter name and avatar, and the friend slot takes the
        // inviter's, so the two sides map to different report fields.
        mUserNameTextView.setText(mReportResult.getToInviterName());
        mFriendNameTextView.setText(mReportResult.getInviterName());
        // A null or empty avatar URL falls back to the default avatar resource. Both branches are
        // cast to Object so the conditional has one type that load(Object) accepts.
        Glide.with(getContext())
                .load(TextUtils.isEmpty(mReportResult.getToInviterAvatar()) ? (Object) R.mipmap.default_avatar : (Object) mReportResult.getToInviterAvatar())
                .apply(new RequestOptions().transform(new GlideCircleBorderTransform(ConverUtils.dp2px(2), Color.parseColor("#66FFFFFF"))))
                .into(mUserImageView);
        Glide.with(getContext())
                .load(TextUtils.isEmpty(mReportResult.getInviterAvatar()) ? (Object) R.mipmap.default_avatar : (Object) mReportResult.getInviterAvatar())
                .apply(new RequestOptions().transform(new GlideCircleBorderTransform(ConverUtils.dp2px(2), Color.parseColor("#66FFFFFF"))))
                .into(mFriendImageView);
        mBgView = view.findViewById(R.id.rl_bg);
        mBgView.setBackgroundResource(isDark ? R.mipmap.ic_card_bg_a_dark : R.mipmap.ic_card_bg_a_light);
        // The share button uses a lower-alpha tint in dark theme (0x33) than in light theme
        // (0x4D); the add-to-playlist button drops further, to 0x16, in dark theme.
        shareRoundCornerRelativeLayout.setBgColor(Color.parseColor(isDark ? "#33CBD1E1" : "#4DCBD1E1"));
        add2PlayListCornerRelativeLayout.setBgColor(Color.parseColor(isDark ? "#16CBD1E1" : "#4DCBD1E1"));
        // Minutes and song count both come straight from the report and share the same 30 size and
        // theme color.
        minuteNumView.setNum(mReportResult.getMinute());
        minuteNumView.setTextSize(30f);
        minuteNumView.setTextColor(Color.parseColor(isDark ? "#CCFFFFFF" : "#161731"));
        mDashLineImageView.setBackgroundResource(isDark ? R.mipmap.ic_dash_line_dark : R.mipmap.ic_dash_line_light);
        songNumView.setNum(mReportResult.getSongNum());
        songNumView.setTextSize(30f);
        songNumView.setTextColor(Color.parseColor(isDark ? "#CCFFFFFF" : "#161731"));
        // The date shown is the device's current time in the default locale, not a time taken from
        // the report.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        mDateTextView.setText(sdf.format(new Date(System.currentTimeMillis())));
        // findViewById works here because setContentView has already run in onCreate before
        // initView.
        findViewById(R.id.itv_back).setOnClickListener(view1 -> dismiss());
        // Sharing closes this dialog first, then opens the share dialog with the same report
        // object.
        findViewById(R.id.rcrl_share).setOnClickListener(view1 -> {
            dismiss();
            ListenTogetherUtils.showShareDialog(mFragmentManager,mReportResult);
        });
    }
}
