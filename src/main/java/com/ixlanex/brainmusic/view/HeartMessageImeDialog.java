/*
 * A full-screen dialog with a numeric keypad that collects up to nine digits, shows them padded
 * with dashes, and on Enter sends them as a password to the lab/heart/detail endpoint. onCreate
 * inflates the layout, binds the key views through ButterKnife, builds the sound pool and loads
 * two click sounds. Every key press goes through onViewClicked, which edits the text field and
 * redraws the display through setText. A successful lookup hands the parsed bean to the
 * LoadHeartMessageCallback and dismisses the dialog, and dismiss releases the sound pool.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.HeartMessageList;

import java.util.HashMap;
import java.util.Map;

public class HeartMessageImeDialog extends FullScreenDialog {

    /**
     * Upper bound on entered digits and also the width of the display, which pads shorter input
     * with dashes up to this length.
     */
    private static final int MAX_LENGTH = 9;

    TextView imeButton1;
    TextView imeButton2;
    TextView imeButton3;
    TextView imeButton4;
    TextView imeButton5;
    TextView imeButton6;
    TextView imeButton7;
    TextView imeButton8;
    TextView imeButton9;
    TextView imeButtonC;
    TextView imeButton0;
    TextView imeButtonEnter;
    TextView tvEditText;
    /**
     * Digits typed so far, never longer than MAX_LENGTH; an empty string means nothing has been
     * entered, and in that state the clear key closes the dialog.
     */
    private String text = "";
    /**
     * Sound ids returned by SoundPool.load; they stay valid only until dismiss releases the pool.
     */
    private int unlockId, buttonId;

    private LoadHeartMessageCallback callback;
    private SoundPool mPool;
    /**
     * Set while a request is in flight so that repeated Enter presses do not send duplicate
     * requests; it is cleared on an error or on any response.
     */
    private boolean isLoading = false;

    public HeartMessageImeDialog(Context context, LoadHeartMessageCallback callback) {
        super(context);
        setCallback(callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View contentView = View.inflate(getContext(), R.layout.include_heart_message_ime, null);

        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation);
        // The window flag changes are wrapped so a failure there cannot stop the dialog from being
        // built; any exception is ignored.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } catch (Exception e) {

        }
        setContentView(contentView);
        // Binding must follow setContentView, since the binder looks the keys up in the dialog's
        // view tree.
        ButterKnife.bind(this);
        // The pool has to exist before the two load calls below; SoundPool loads asynchronously,
        // so a very early key press may play nothing.
        initSoundPool();
        unlockId = mPool.load(getContext(), R.raw.audio_ime_unlock, 1);
        buttonId = mPool.load(getContext(), R.raw.audio_ime_button, 1);
    }

    /**
     * Appends one digit and redraws. Input beyond MAX_LENGTH is ignored, so a tenth digit leaves
     * the nine already entered unchanged.
     */
    private void addText(int i) {
        if (text.length() >= MAX_LENGTH) {
            return;
        }
        text += String.valueOf(i);
        setText();
    }

    /**
     * Builds the displayed string from text without changing text itself: "12" becomes "12-------"
     * (nine characters), then "1 2 - - - - - - - " after spacing.
     */
    private void setText() {
        String temp = text;
        if (temp.length() < MAX_LENGTH) {
            int length = temp.length();
            for (int i = 0; i < MAX_LENGTH - length; i++) {
                temp = temp + "-";
            }
        }
        tvEditText.setText(getFileAddSpace(temp));
    }

    /**
     * The regex matches each single character and replaces it with itself plus a space, so every
     * character, the last one included, is followed by exactly one space.
     */
    private String getFileAddSpace(String s) {
        return s.replaceAll("(.)", "$1 ");
    }

    /**
     * Dispatches on view id for all twelve keys. Digit keys append a digit and play the key sound.
     * The clear key closes the dialog when nothing is entered and otherwise empties the input.
     * Enter sends a request only for non-empty input but plays the unlock sound in either case.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ime_button_0:
                addText(0);
                // The play arguments are sound id, left and right volume, priority, loop count (0
                // plays once) and rate (1 is normal speed).
                mPool.play(buttonId, 1, 1, 0, 0, 1);
                break;
            case R.id.ime_button_1:
                addText(1);
                mPool.play(buttonId, 1, 1, 1, 0, 1);
                break;
            case R.id.ime_button_2:
                addText(2);
                mPool.play(buttonId, 1, 1, 1, 0, 1);
                break;
            case R.id.ime_button_3:
                addText(3);
                mPool.play(buttonId, 1, 1, 1, 0, 1);
                break;
            case R.id.ime_button_4:
                addText(4);
                mPool.play(buttonId, 1, 1, 1, 0, 1);
                break;
            case R.id.ime_button_5:
                addText(5);
                mPool.play(buttonId, 1, 1, 1, 0, 1);
                break;
            case R.id.ime_button_6:
                addText(6);
                mPool.play(buttonId, 1, 1, 1, 0, 1);
                break;
            case R.id.ime_button_7:
                addText(7);
                mPool.play(buttonId, 1, 1, 1, 0, 1);
                break;
            case R.id.ime_button_8:
                addText(8);
                mPool.play(buttonId, 1, 1, 1, 0, 1);
                break;
            case R.id.ime_button_9:
                addText(9);
                mPool.play(buttonId, 1, 1, 1, 0, 1);
                break;
            case R.id.ime_button_c:
                if (TextUtils.isEmpty(text)) {
                    dismiss();
                } else {
                    text = "";
                    setText();
                    mPool.play(buttonId, 1, 1, 1, 0, 1);
                }
                break;
            case R.id.ime_button_enter:
                if (!TextUtils.isEmpty(text)) {
                    loadHeartMessage(text);
                }
                mPool.play(unlockId, 1, 1, 0, 0, 1);
                break;
        }
    }

    /**
     * 按密码加载详情
     */
    private void loadHeartMessage(String password) {
        // Ignores a second request while one is pending; the flag is reset in onError and onNext,
        // not in onCompleted.
        if (isLoading) return;
        isLoading = true;
        String url = FenroRenConfig.getUrl(getContext(), "lab/heart/detail");

        // The password goes in the parameter map and the version goes in the header map; getByMap
        // receives both along with the URL built from the app config.
        Map<String, String> params = new HashMap<>();
        Map<String, String> heads = new HashMap<>();
        params.put("heart_password", password);
        heads.put("ver", "1");
        HttpUtils.getByMap(getContext(), url, params, heads, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoading = false;
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                isLoading = false;
                // Only status 1 counts as success; any other status leaves the dialog open with
                // the input intact.
                if (jsonResult.getStatus() != 1) {
                    return;
                }
                // The data payload is serialized back to JSON and parsed into the bean type, which
                // converts whatever generic structure getData returns. A null result is ignored
                // the same way as a failed status.
                HeartMessageList.ActionHeartInfoBean infoBean = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), HeartMessageList.ActionHeartInfoBean.class);
                if (infoBean == null) {
                    return;
                }
                if (callback != null) {
                    callback.loadSuccess(infoBean);
                }
                // The dialog closes only on success, and only after the callback has run.
                dismiss();
            }
        });
    }

    /**
     * Both branches give a pool of at most two simultaneous streams on the music stream; API 21
     * and above use the builder, because the constructor is deprecated there.
     */
    private void initSoundPool() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder poolBuilder = new SoundPool.Builder();
            poolBuilder.setMaxStreams(2);
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            mPool = poolBuilder.setAudioAttributes(attrBuilder.build()).build();
        } else {
            mPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        }
    }

    public LoadHeartMessageCallback getCallback() {
        return callback;
    }

    public void setCallback(LoadHeartMessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void dismiss() {
        // Releasing frees the loaded sounds; after this, the ids in unlockId and buttonId no
        // longer play.
        if (mPool != null) {
            mPool.release();
        }
        super.dismiss();
    }

    /**
     * 加载成功回调
     */
    public interface LoadHeartMessageCallback {
        /**
         * Called once for each successful lookup, before the dialog is dismissed; if callback is
         * null the result is dropped, but the dialog still closes.
         */
        void loadSuccess(HeartMessageList.ActionHeartInfoBean infoBean);
    }
}
