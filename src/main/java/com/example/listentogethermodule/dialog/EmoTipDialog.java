/*
 * Shows a full-screen dialog that plays a Lottie animation picked by an emotion type code. It
 * displays the tip text followed by a bracketed label for that type, and closes itself when the
 * animation ends. When requested, an agree button is shown. Tapping it reports agreement through
 * the callback, swaps in the give-me-five animation and dismisses when that animation ends. The
 * constructor installs a wrapping dismiss listener, so while a callback is set, playComplete runs
 * on each dismissal, whichever path closed the dialog.
 */
package com.example.listentogethermodule.dialog;

import android.animation.Animator;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.example.listentogethermodule.R;

public class EmoTipDialog extends FullScreenDialog {

    /**
     * Type codes accepted by the constructor; any other value falls to the happy-music animation
     * and label in the two lookup methods below.
     */
    public static final int EMO_GOOD_NIGHT = 10001;//晚安
    public static final int EMO_GIVE_ME_FIVE = 10002;//击个掌
    public static final int EMO_STUDY = 10003;//专注
    public static final int EMO_HAPPY_MUSIC = 10005;//开心听


    private String mTipText;
    private int mType;
    /**
     * Decides only whether the agree button starts visible; the button hides itself once tapped.
     */
    private boolean mShowAgree;
    private TextView mAgreeTextView;
    private LottieAnimationView lottieAnimationView;
    private TextView mStateNameTextView;

    private EmoPlayStateCallBack mEmoPlayStateCallBack;

    /**
     * Calling setOnDismissListener(null) here runs the override below, so playComplete is wired up
     * even if no caller ever sets a dismiss listener.
     */
    public EmoTipDialog(@NonNull Context context, int mType, String tipText, boolean showAgree, EmoPlayStateCallBack emoPlayStateCallBack) {
        super(context);
        this.mType = mType;
        this.mShowAgree = showAgree;
        this.mTipText = tipText;
        this.mEmoPlayStateCallBack = emoPlayStateCallBack;
        setOnDismissListener(null);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_emo_tip, null);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_no_anim);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(view);
        initView(view);
        setlistener();
    }

    private void initView(View view) {
        mAgreeTextView = view.findViewById(R.id.tv_agree);
        mStateNameTextView = view.findViewById(R.id.tv_status_name);
        lottieAnimationView = view.findViewById(R.id.lav);
        // The asset name comes from the type code, for example EMO_STUDY selects emo_study.json.
        lottieAnimationView.setAnimation(getPlayJsonByType(mType));
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Reaching the end of the animation is what closes the dialog; nothing else
                // dismisses it automatically.
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        lottieAnimationView.playAnimation();
        // The label is appended directly to the tip text, so tip text "X" with EMO_GOOD_NIGHT
        // shows "X【晚安】".
        mStateNameTextView.setText(mTipText + getTextByType(mType));
        mAgreeTextView.setVisibility(mShowAgree ? View.VISIBLE : View.GONE);
    }

    private void setlistener() {
        mAgreeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding the button means the agree flow can run at most once per dialog.
                mAgreeTextView.setVisibility(View.GONE);
                mStateNameTextView.setText("你表示赞同状态");
                if (mEmoPlayStateCallBack != null) {
                    mEmoPlayStateCallBack.agreeState();
                }
                lottieAnimationView.cancelAnimation();
                // Listeners are cleared so the first animation's end handler does not stay
                // attached to the replacement animation; a fresh end handler is added next.
                lottieAnimationView.removeAllUpdateListeners();
                lottieAnimationView.removeAllAnimatorListeners();
                // The agree animation is always give-me-five, regardless of the type the dialog
                // opened with.
                lottieAnimationView.setAnimation("emo_give_me_five.json");
                lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        dismiss();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                lottieAnimationView.playAnimation();
            }
        });
    }

    /**
     * Wraps whatever listener is passed, even null. The outer listener runs first, then the
     * callback's playComplete, so later callers cannot remove the playComplete hook.
     */
    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        final DialogInterface.OnDismissListener outer = listener;
        super.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (outer != null) {
                    outer.onDismiss(dialog);
                }
                if (mEmoPlayStateCallBack != null) {
                    mEmoPlayStateCallBack.playComplete();
                }
            }
        });
    }

    /**
     * Maps a type code to a Lottie asset name; unknown codes, including EMO_HAPPY_MUSIC, take the
     * default branch.
     */
    private String getPlayJsonByType(int type) {
        String json = "";
        switch (type) {
            case EMO_GOOD_NIGHT:
                json = "emo_good_night.json";
                break;
            case EMO_GIVE_ME_FIVE:
                json = "emo_give_me_five.json";
                break;
            case EMO_STUDY:
                json = "emo_study.json";
                break;
            default:
                json = "emo_happy_music.json";
        }
        return json;
    }

    /**
     * EMO_GIVE_ME_FIVE gets the same label as the default, and unknown codes keep the initial
     * value.
     */
    private String getTextByType(int type) {
        String text = "【开心听】";
        switch (type) {
            case EMO_GOOD_NIGHT:
                text = "【晚安】";
                break;
            case EMO_STUDY:
                text = "【专注中】";
                break;
            case EMO_GIVE_ME_FIVE:
                text = "【开心听】";
                break;
        }
        return text;
    }

    /**
     * agreeState fires after the agree tap. playComplete is called when the dialog is dismissed.
     */
    public interface EmoPlayStateCallBack {

        void agreeState();

        void playComplete();
    }
}
