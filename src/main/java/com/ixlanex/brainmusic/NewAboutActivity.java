/*
 * Runs the about screen. It shows the app version, opens web pages through the ARouter route
 * /web/webview, shows a shared JoinDialog describing a social channel, and reacts to share
 * callbacks as a UMShareListener. joinItem records the chosen channel in joinType and fills
 * mBundle before it shows the dialog. The item listener set in setListener then reads joinType to
 * decide between starting a group-join intent and copying an account string. A run of taps on the
 * about text followed by a long press closes the screen with a result code, and a long press on
 * the image copies the stored push token.
 */
package com.ixlanex.brainmusic;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.view.IconTextView;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.utils.ClipboardUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragmentActivity;
import com.ixlanex.brainmusic.service.ToolsService;
import com.ixlanex.brainmusic.view.JoinDialog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class NewAboutActivity extends BaseHandlerFragmentActivity implements UMShareListener {
    /**
     * Reused for every showing of the dialog, so each channel in joinItem writes all six keys
     * again.
     */
    private Bundle               mBundle     = new Bundle();
    private JoinDialog           mJoinDialog = new JoinDialog();
    /**
     * Channel code set by joinItem before the dialog is shown: 1001 to 1004 for the four channels
     * that use the dialog.
     */
    private int                  joinType;
    private boolean darkMode;
    IconTextView mBackIconTextView;

    TextView mVerTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_new_about);
    }

    @Override
    protected void initView() {
        // Makes the status bar fully transparent (alpha 0) and offsets the back icon below it;
        // dark status-bar icons are used only in the day theme.
        StatusBarUtil.setTranslucentForImageView(this, 0, mBackIconTextView);
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        setVer();
    }

    public void goZenvitor() {
        ARouter.getInstance()
               .build("/web/webview")
               .withString("webViewUrl", FenroRenConfig.getWebsite(this))
               .navigation();
    }

    @Override
    protected void setListener() {
        // The dialog reports only a position, so joinType gives it meaning. For 1001, positions 0
        // to 2 start one of three group-join intents and any other position does nothing. For 1002
        // to 1004 the position is ignored and a fixed account string is copied, then a matching
        // toast is shown.
        mJoinDialog.setOnItemClickListener(pos -> {
                switch (joinType) {
                    case 1001: {
                        switch (pos) {
                            case 0: {
                                joinQQGroup();
                                break;
                            }

                            case 1: {
                                joinQQGroup2();
                                break;
                            }

                            case 2: {
                                joinQQGroup3();
                                break;
                            }

                            default: {
                                break;
                            }
                        }
                        break;
                    }
                    case 1002: {
                        ClipboardUtils.copy(NewAboutActivity.this, "Exampleaccount");
                        Utils.showToast(NewAboutActivity.this, R.string.str_tips_copy_wechat_official_account);
                        break;
                    }

                    case 1003: {
                        ClipboardUtils.copy(NewAboutActivity.this, "100000001");
                        Utils.showToast(NewAboutActivity.this, R.string.str_tips_copy_tik_tok_account);
                        break;
                    }

                    case 1004: {
                        ClipboardUtils.copy(NewAboutActivity.this, "示例应用");
                        Utils.showToast(NewAboutActivity.this, R.string.str_tips_copy_bilibili_account);
                        break;
                    }

                    default: {
                        break;
                    }
                }
        });
    }

    @Override
    protected void handler(int i) {

    }

    public void onClickCheckUpdate(){

    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    /**
     * Of the share callbacks, only success and error show a toast; start and cancel do nothing.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {

        Utils.showToast(this, getStringRes(R.string.str_share_success));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Utils.showToast(this, getStringRes(R.string.str_share_error));

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    public void goService() {
        ARouter.getInstance()
               .build("/web/webview")
               .withString("webViewUrl", "https://www.vendor.example/privacy/app")
               .navigation();
    }

    public void goPrivate() {
        ARouter.getInstance()
               .build("/web/webview")
               .withString("webViewUrl", "https://www.vendor.example/app/help/doc#/privacy")
               .navigation();
    }

    public boolean copyDeviceToken() {
        // Falls back to an empty string when no token is stored, and copies it even then.
        String deviceToken = BaseApplicationLike.getInstance().sp.getString("UPUSH_DEV_TOKEN", "");
        ClipboardUtils.copy(this, deviceToken);
        Utils.showToast(getApplication(), "deviceToken已复制到剪贴板，请添加到友盟的测试设备中");
        // Each copy also starts ToolsService with the sync action.
        startService(new Intent(this, ToolsService.class).setAction("ACTION_ACTION_SYNC_USER_CONFIG"));
        // Returning true consumes the long press.
        return true;
    }

    public void goBack() {
        finish();
    }

    private void setVer() {
        try {
            // Any exception, such as one from reading the version name, is printed and leaves the
            // label as laid out.
            mVerTextView.setText("当前版本" + CommonUtils.getVersionName(this));
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    public void joinItem(View v) {
        switch (v.getId()) {
            case R.id.ll_qq: {
                joinType = 1001;
                mBundle.putInt("JOIN_TYPE", 1001);
                mBundle.putString("JOIN_TITLE", "加入示例助手软件反馈群!");
                mBundle.putString("JOIN_CONTENT", "点击下方按钮即可复制信息，在QQ搜索并加入示例应用官方交流群。");
                mBundle.putString("JOIN_TEXT_1", "QQ 1群：100000002");
                mBundle.putString("JOIN_TEXT_2", "QQ 2群：100000003");
                mBundle.putString("JOIN_TEXT_3", "示例助手QQ：100000004");
                break;
            }

            case R.id.ll_wx: {
                joinType = 1002;
                mBundle.putInt("JOIN_TYPE", 1002);
                mBundle.putString("JOIN_TITLE", "在微信关注我们");
                mBundle.putString("JOIN_CONTENT", "点击下方按钮即可复制信息，在微信搜索并关注示例应用官方账号。");
                mBundle.putString("JOIN_TEXT_1", "公众号：exampleaccount");
                // Unused text slots are set to empty strings so that values left in the shared
                // bundle by an earlier channel, such as the group channel's three lines, do not
                // appear.
                mBundle.putString("JOIN_TEXT_2", "");
                mBundle.putString("JOIN_TEXT_3", "");
                break;
            }

            // This channel sets neither joinType nor the bundle, because it opens a web page below
            // instead of the dialog.
            case R.id.ll_wb: {
                break;
            }

            case R.id.ll_tt: {
                joinType = 1003;
                mBundle.putInt("JOIN_TYPE", 1003);
                mBundle.putString("JOIN_TITLE", "在抖音关注我们");
                mBundle.putString("JOIN_CONTENT", "点击下方按钮即可复制信息，在抖音搜索并关注示例应用官方账号。");
                mBundle.putString("JOIN_TEXT_1", "抖音号：100000001");
                mBundle.putString("JOIN_TEXT_2", "");
                mBundle.putString("JOIN_TEXT_3", "");
                break;
            }

            case R.id.ll_bb: {
                joinType = 1004;
                mBundle.putInt("JOIN_TYPE", 1004);
                mBundle.putString("JOIN_TITLE", "在哔哩哔哩关注我们");
                mBundle.putString("JOIN_CONTENT", "点击下方按钮即可复制信息，在哔哩哔哩搜索并关注示例应用官方账号。");
                mBundle.putString("JOIN_TEXT_1", "哔哩哔哩：示例应用App");
                mBundle.putString("JOIN_TEXT_2", "");
                mBundle.putString("JOIN_TEXT_3", "");
                break;
            }

            // Any other id leaves joinType and mBundle as last set, and the dialog is still shown
            // with them.
            default: {
                break;
            }
        }
        if (v.getId() == R.id.ll_wb) {
            ARouter.getInstance()
                   .build("/web/webview")
                   .withString("webViewUrl", "https://weibo.com/u/1000000000")
                   .navigation();
        } else {
            // The isAdded check keeps the single fragment instance from being shown again while it
            // is attached; the dark flag and arguments are applied just before each showing.
            if (!mJoinDialog.isAdded()) {
                mJoinDialog.setDark(darkMode);
                mJoinDialog.setArguments(mBundle);
                mJoinDialog.show(getSupportFragmentManager(), "join");
            }
        }
    }

    /**
     * Sliding window of the uptimes of the last five taps on the about text; every slot starts at
     * 0.
     */
    private long[] mHits = new long[5];

    public void onClickText() {
        // Shifts every entry one slot left, dropping the oldest, then puts the newest tap in the
        // last slot.
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        mHits[(mHits.length - 1)] = SystemClock.uptimeMillis();
    }

    public boolean onLongClickText() {
        // Fires when the oldest of the last five taps is within 1200 ms of the long press. Taps at
        // 1000, 1200, 1400, 1600 and 1800 ms and a long press at 2100 give mHits[0] = 1000 ≥ 900,
        // so the screen finishes with result 562. With fewer than five recent taps, mHits[0] is
        // older and nothing happens.
        if (mHits[0] >= SystemClock.uptimeMillis() - 1200L) {
            // Clearing the window means a new run of five taps is needed before the next trigger.
            mHits = new long[5];
            setResult(562);
            finish();
        }
        return true;
    }

    /**
     * Starts an intent that carries only a data URI, so any app that handles that scheme may open
     * it. If startActivity throws, for example because no app matches, the method returns false
     * instead of letting the exception escape; otherwise it returns true.
     */
    private boolean joinQQGroup() {
        Intent intent = new Intent();
        intent.setData(Uri.parse(
                "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3DYOUR_GROUP_KEY_1"));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same as joinQQGroup, but with the second group's link.
     */
    private boolean joinQQGroup2() {
        Intent intent = new Intent();
        intent.setData(Uri.parse(
                "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3DYOUR_GROUP_KEY_2"));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same as joinQQGroup, but with the third group's link.
     */
    private boolean joinQQGroup3() {
        Intent intent = new Intent();
        intent.setData(Uri.parse(
                "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3DYOUR_GROUP_KEY_3"));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }


}
