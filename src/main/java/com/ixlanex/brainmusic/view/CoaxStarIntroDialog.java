/*
 * Shows a centred card introducing a star: its name, intro text and a rounded share image, plus a
 * close area and a link that opens the full introduction in a web screen. The star data passed to
 * the constructor is read only in onCreate and on a click. By then the layout has been set and the
 * fields bound, in that order. The colour of the name depends on the star's sex value.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.priteza.fenroren.library.utils.RoundedTransform;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.model.CoaxStarInfo;

public class CoaxStarIntroDialog extends FullScreenDialog {



    MyImageView imgCoaxStartAvatar;
    TextView tvCoaxStarName;
    TextView tvCoaxStarIntro;
    TextView tvMore;
    LinearLayout layoutClose;
    private CoaxStarInfo coaxStarInfo;

    public CoaxStarIntroDialog(Context context, CoaxStarInfo coaxStarInfo) {
        super(context);
        this.coaxStarInfo=coaxStarInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_idol_intro, null);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation);
        // Let the window draw the system bar background and drop the translucent status bar
        try {
            // Drawing the system bar background needs API 21 and clearing translucent status needs
            // API 19, so each step is guarded by its own version check.
            if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            }
            if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.KITKAT) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS );
            }
        }catch (Exception e){

        }

        // Binding comes after setContentView because the binder looks up the views in the dialog's
        // content.
        setContentView(view);
        ButterKnife.bind(this);
        tvCoaxStarIntro.setText(coaxStarInfo.getStar_info().getStar_intro());
        tvCoaxStarName.setText(coaxStarInfo.getStar_info().getStar_name());
        // A sex value of 1 gets the first of two fixed ARGB colours; 0, 2 or any other value gets
        // the second.
        tvCoaxStarName.setTextColor(Color.parseColor(coaxStarInfo.getStar_info().getStar_sex()==1?"#FF4A90E2":"#FFFA5A81"));
        // The star's share background image, not an avatar picture, is loaded into the avatar view
        // through a RoundedTransform that is passed 10.
        Glide.with(getContext()).load(coaxStarInfo.getStar_info().getStar_share_bg()).apply(new RequestOptions().transform(new RoundedTransform(getContext(),10))).into(imgCoaxStartAvatar);
    }

    @Override
    public void show() {
        super.show();
    }


    /**
     * The close area only dismisses. The more link starts WebViewActivity with the intro link
     * under the "webViewUrl" extra and leaves this dialog open behind it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_close:
                dismiss();
                break;
            case R.id.tv_more:
                getContext().startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("webViewUrl",coaxStarInfo.getStar_info().getStar_intro_link()));
                break;
        }
    }
}
