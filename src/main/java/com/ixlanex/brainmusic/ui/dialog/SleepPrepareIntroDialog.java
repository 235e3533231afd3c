/*
 * Shows a dialog with an image, a name and a description passed in as arguments, closed by a
 * single confirm button. setArguments stores the three strings, and initView reads them, so the
 * arguments must be set before the view is built.
 */
package com.ixlanex.brainmusic.ui.dialog;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class SleepPrepareIntroDialog extends CoBaseDialog {
    public static final String ARG_URL = "arg.url";
    public static final String ARG_NAME = "arg.name";
    public static final String ARG_DESC = "arg.desc";
    private String url;
    private String name;
    private String desc;

    private ImageView imageView;
    private TextView descTextView;
    private TextView nameTextView;
    private RoundCornerRelativeLayout sureRoundCornerRelativeLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window placement and the enter/exit animation style are applied in onCreate, separately
        // from the view setup in initView.
        setLayoutGravity(13);
        setWindowAnimations(R.style.loading_dialog_animation);
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if(args == null){
            return;
        }
        // Missing keys fall back to empty strings; a null bundle returns early and leaves all
        // three fields null.
        url = args.getString(ARG_URL, "");
        name = args.getString(ARG_NAME, "");
        desc = args.getString(ARG_DESC, "");
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.dialog_sleep_prepare;
    }

    @Override
    protected void initView() {
        imageView = bindID(R.id.iv_icon);
        descTextView = bindID(R.id.tv_desc);
        nameTextView = bindID(R.id.tv_sleep_prepare_name);
        sureRoundCornerRelativeLayout = bindID(R.id.rcrl_sure);
        ImgUtils.load(getContext(), imageView, url);
        nameTextView.setText(name);
        descTextView.setText(desc);
    }

    @Override
    protected void setListener() {
        // The confirm button only dismisses; nothing is reported back to whoever showed the
        // dialog.
        sureRoundCornerRelativeLayout.setOnClickListener(v -> {
            dismiss();
        });
    }
}
