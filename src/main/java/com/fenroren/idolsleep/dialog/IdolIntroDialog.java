/*
 * Shows an idol's profile card from values passed in the argument bundle: a rounded avatar, the
 * name and the intro text. The name colour depends on dark mode, and otherwise on the sex value.
 * Values are read in setArguments and applied in initView, so arguments must be set before the
 * views are created. The "more" button opens the intro link in the web view route.
 */
package com.fenroren.idolsleep.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.idolsleep.R;

public class IdolIntroDialog extends CoBaseDialog {

    /**
     * Extra key under which the web view route receives the link to load.
     */
    private static final String WEB_VIEW_URL = "webViewUrl";
    private static final String WEBVIEW = "/web/webview";

    public static final String IDOL_AVATAR = "avatarUrl";
    public static final String IDOL_NAME = "idol_name";
    public static final String IDOL_INTRO = "idol_intro";
    public static final String IDOL_SEX = "idol_sex";
    public static final String IDOL_INTRO_LINK = "idol_intro_link";

    private String avatarUrl;
    private String name;
    private String intro;
    private int sex;
    private String introLink;

    private ImageView mAvatarImageView;
    private TextView mIdolName;
    private TextView mIdolIntro;
    private RoundCornerRelativeLayout mRoundCornerRelativeLayout;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setWindowAnimations(R.style.loading_idol_dialog_animation);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args == null) {
            return;
        }

        // Missing string keys become empty strings, and a missing sex becomes -1.
        avatarUrl = args.getString(IDOL_AVATAR, "");
        name = args.getString(IDOL_NAME, "");
        intro = args.getString(IDOL_INTRO, "");
        introLink = args.getString(IDOL_INTRO_LINK, "");
        sex = args.getInt(IDOL_SEX, -1);
    }

    @Override
    protected void initView() {
        // Outside taps do not close this dialog; the close button does.
        setCanceledOnTouchOutside(false);

        mAvatarImageView = (ImageView) bindID(R.id.img_coax_start_avatar);
        mIdolName = (TextView) bindID(R.id.tv_coax_star_name);
        mIdolIntro = (TextView) bindID(R.id.tv_coax_star_intro);
        mRoundCornerRelativeLayout = (RoundCornerRelativeLayout) bindID(R.id.rcrl);

        mRoundCornerRelativeLayout.setClip(true);

        boolean isDark = DarkThemeUtils.isDark();

        ImgUtils.loadRound(getContext(), mAvatarImageView, 10, avatarUrl, isDark);
        mIdolName.setText(name);

        // Dark mode always uses dark_yellow. Otherwise only sex == 1 gives light_blue, and any
        // other value, including the default -1, gives light_red.
        if (isDark) {
            mIdolName.setTextColor(getResources().getColor(R.color.dark_yellow));
        } else {
            mIdolName.setTextColor(getResources().getColor(sex == 1 ? R.color.light_blue : R.color.light_red));
        }

        mIdolIntro.setText(intro);
    }

    @Override
    protected void setListener() {
        bindID(R.id.layout_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        bindID(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // introLink is passed as it is, so an empty link still opens the web view route.
                ARouter.getInstance().build(WEBVIEW)
                        .withString(WEB_VIEW_URL, introLink)
                        .navigation();
            }
        });
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.dialog_idol_intro;
    }



}
