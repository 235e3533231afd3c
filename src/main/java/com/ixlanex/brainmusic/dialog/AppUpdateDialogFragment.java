/*
 * Shows a centred update prompt whose title and release notes start as built-in text. They are
 * replaced by values from a cached JSON entry in shared preferences when that entry parses.
 * onCreate inflates the layout and adjusts the window, then sets the content and binds the fields
 * through ButterKnife. It then runs initView and setListener, both of which need the bound fields.
 * Tapping update opens the app's market page, and the update button, close icon and back key each
 * report a click type to an optional ClickListener.
 */
package com.ixlanex.brainmusic.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.bean.ScrollPic;
import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.SPHelper;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.google.gson.Gson;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.utils.MarketTools;

/**
 * Views are created in onCreate, not in the constructor, so the bound fields stay null until the
 * dialog is first created, normally on show.
 */
public class AppUpdateDialogFragment extends FullScreenDialog {

    TextView mUpdateTextView;

    ImageView mUpdateImageView;

    TextView mUpdateTitleTextView;

    TextView mUpdateContentTextView;

    IconTextView mCloseIconTextView;

    RoundCornerRelativeLayout mBgRoundCornerRelativeLayout;

    RoundCornerRelativeLayout mUpdateRoundCornerRelativeLayout;

    private ClickListener mClickListener;

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    public AppUpdateDialogFragment(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initLayoutRes is an overridable hook, and any substitute layout must still hold every id
        // the binder requires.
        View view = View.inflate(getContext(), initLayoutRes(), null);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } catch (Exception e) {
        }
        setContentView(view);
        // Binding must follow setContentView, because the binder looks up the views inside the
        // dialog's content.
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    protected void initView() {
        boolean isDarkTheme = DarkThemeUtils.isDark();
        mUpdateTitleTextView.setText("发现新版本");
        mUpdateContentTextView.setText("- 新增会员内容试听功能，不再盲购；\n" +
                "- 丰富内容标签，选内容更轻松；\n" +
                "- 增加官方播单，收藏更轻松；\n" +
                "- 修补一些Bug");

        // If nothing is stored and this yields null, Gson returns null for it. The next line then
        // throws a NullPointerException, which is caught, so the default texts stay.
        String scrollPicData = new SPHelper(ContextUtils.getApp(), "scrollpic_file").getString("my_scrollpic_data");
        try {
            // Server-provided title and description override the defaults above
            ScrollPic scrollPic = new Gson().fromJson(scrollPicData, ScrollPic.class);
            // The title is set before the description, so if reading the description fails, the
            // dialog shows the stored title alongside the default notes.
            mUpdateTitleTextView.setText(scrollPic.getOnlinepara_list().getVersion_upgrade_title());
            mUpdateContentTextView.setText(scrollPic.getOnlinepara_list().getVersion_upgrade_describe());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mUpdateImageView.setImageResource(isDarkTheme ? R.mipmap.ic_new_version_tip_dark : R.mipmap.ic_new_version_tip_light);
        mCloseIconTextView.setTextColor(Color.parseColor(isDarkTheme ? "#18181C" : "#FFFFFF"));
        mUpdateContentTextView.setTextColor(Color.parseColor(isDarkTheme ? "#a7FFFFFF" : "#d7161731"));
        mUpdateTitleTextView.setTextColor(Color.parseColor(isDarkTheme ? "#CCFFFFFF" : "#161731"));
        mUpdateTextView.setTextColor(Color.parseColor(!isDarkTheme ? "#FFFFFF" : "#CCFFFFFF"));
        mBgRoundCornerRelativeLayout.setBgColor(Color.parseColor(!isDarkTheme ? "#FFFFFF" : "#18181C"));
        mUpdateRoundCornerRelativeLayout.setBgColor(Color.parseColor(isDarkTheme ? "#CC6D79FE" : "#6D79FE"));

    }

    protected void setListener() {

        // The market is opened first, then type 1 is reported, and the dialog closes last.
        mUpdateRoundCornerRelativeLayout.setOnClickListener(v -> {
            MarketTools.INSTANCE.startMarket(getContext(), getContext().getPackageName());
            if (mClickListener != null) mClickListener.clickType(1);
            dismiss();
        });

        mCloseIconTextView.setOnClickListener(v -> {
            if (mClickListener != null) mClickListener.clickType(0);
            dismiss();
        });

    }

    /**
     * A back press reports type 0, the same as the close icon, after the superclass has handled
     * the key.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mClickListener != null) mClickListener.clickType(0);
    }

    protected int initLayoutRes() {
        return R.layout.dialog_app_update;
    }

    /**
     * clickType receives 1 for the update button and 0 for the close icon or the back key.
     */
    public interface ClickListener {
        void clickType(int type);
    }

}
