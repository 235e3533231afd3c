/*
 * Full-screen dialog that shows a scene's name, description, picture and card colour, all filled
 * in from a server request that the constructor starts for the given scene id. The constructor
 * sets up the window, inflates the layout, binds views in initView, wires the close button in
 * setListener and then starts the request. When the response arrives, onSuccess fills the views;
 * the other callbacks do nothing. A posted layout pass moves the card so that it sits centred on
 * the screen.
 */
package com.zenvitor.xinchao.zenmode.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenroren.commonlib.R;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.zenvitor.xinchao.zenmode.api.ZenApi;
import com.zenvitor.xinchao.zenmode.bean.ZenModeItem;

import org.jetbrains.annotations.NotNull;

public class BabyZenIntroDialog extends FullScreenDialog {

    private ImageView imageView;
    private View mCloseView;
    private TextView mIntroTextView, mTitleTextView;
    private RoundCornerRelativeLayout roundCornerRelativeLayout;
    private View mMusicContentView;

    public BabyZenIntroDialog(@NonNull final Context context, final int sceneId) {
        super(context);
        final Window window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The imported R is the common library's, so the animation style comes from there, while
        // the layout and view ids use the fully qualified zenmode R.
        window.setWindowAnimations(R.style.loading_dialog_animation);

        // The content view must be set before initView, because findViewById searches this
        // inflated layout.
        setContentView(LayoutInflater.from(context)
            .inflate(com.zenvitor.xinchao.zenmode.R.layout.dialog_baby_zen_intro, null, false));
        initView();
        // setListener runs after initView because it needs mCloseView to be bound.
        setListener();

        CoHttp.api(ZenApi.class).getBabyZenModeDetail(sceneId).call(new CoCallBack<ZenModeItem>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(@NotNull final ZenModeItem zenModeItem) {
                // Returns early if the views are not bound, so the text, colour and image are set
                // only on a bound layout.
                if (mIntroTextView == null) {
                    return;
                }

                mIntroTextView.setText(zenModeItem.getDesc());
                mTitleTextView.setText(zenModeItem.getName());

                try {
                    // An empty or unparseable colour string throws inside parseColor; it is
                    // caught, and the image below still loads.
                    roundCornerRelativeLayout
                        .setBgColor(Color.parseColor(zenModeItem.getColor_bg()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ImgUtils.loadRound(getContext(), imageView, 12, zenModeItem.getBg_img());
            }

            @Override
            public void onCache(@Nullable ZenModeItem zenModeItem) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(@NotNull CoApiError coApiError) {

            }
        });
    }

    private void initView() {
        imageView = findViewById(com.zenvitor.xinchao.zenmode.R.id.iv_pic);
        mCloseView = findViewById(com.zenvitor.xinchao.zenmode.R.id.rcrl_close);
        mIntroTextView = findViewById(com.zenvitor.xinchao.zenmode.R.id.tv_intro);
        mTitleTextView = findViewById(com.zenvitor.xinchao.zenmode.R.id.tv_name);

        mMusicContentView = findViewById(com.zenvitor.xinchao.zenmode.R.id.rl_content);
        roundCornerRelativeLayout = findViewById(com.zenvitor.xinchao.zenmode.R.id.rcrl_layout);
        // The margins are computed after layout, once the card's size is known. The top margin
        // centres the card vertically on the screen, relative to the content view's top: a 2000 px
        // screen, a 600 px card and content at y 100 give 600. The right margin is half the
        // leftover width: 1080 - 800 gives 140.
        roundCornerRelativeLayout.post(() -> {
            final int[] loaction = new int[2];
            mMusicContentView.getLocationOnScreen(loaction);
            int topY = (ScreenUtils.getScreenHeight() - roundCornerRelativeLayout.getHeight()) / 2
                - loaction[1];
            int right = (ScreenUtils.getScreenWidth() - roundCornerRelativeLayout.getWidth()) / 2;
            RelativeLayout.LayoutParams layoutParams1 =
                (RelativeLayout.LayoutParams) roundCornerRelativeLayout.getLayoutParams();
            layoutParams1.topMargin = topY;
            layoutParams1.rightMargin = right;
            roundCornerRelativeLayout.setLayoutParams(layoutParams1);
        });
    }

    private void setListener() {
        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismiss();
            }
        });
    }
}
