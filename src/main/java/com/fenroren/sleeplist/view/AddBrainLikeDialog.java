/*
 * Shows a centered dialog that lets the user save the current three-sound white-noise mix held in
 * an AudioBean as a named favourite group. onCreate inflates the layout, fills the three icon and
 * name slots from the bean, and wires up the name field, clear button and both buttons. Commit
 * sends every slot's settings to FavouriteRepository with this dialog as the callback, and
 * result() forwards the outcome, renames the playing mix when needed and closes. A global layout
 * listener and a Handler share softKeyboardHeight and mLastDiff to lift the card above the soft
 * keyboard and to re-center it when the keyboard hides.
 */
package com.fenroren.sleeplist.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenroren.commonlib.service.FavouriteRepository;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.fenroren.sleeplist.R;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.AudioBean;

//添加白噪音收藏对话框
public class AddBrainLikeDialog extends FullScreenDialog implements FavouriteRepository.RListener, View.OnClickListener {

    private View view;
    private AudioBean bean;
    /**
     * The caller's callback, which may be null; result() passes every outcome to it before doing
     * its own work.
     */
    private FavouriteRepository.RListener rListener;

    public AddBrainLikeDialog(Context context, AudioBean bean, FavouriteRepository.RListener rListener) {
        super(context);
        this.bean = bean;
        this.rListener = rListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = View.inflate(getContext(), R.layout.dialog_add_brain_like, null);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation);

        // Makes the window draw the system bar backgrounds itself and drops the translucent status
        // flag, each only on API levels that have that flag; exceptions are swallowed so setup
        // continues.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } catch (Exception ex) {
        }

        img1 = view.findViewById(R.id.img_1);
        tv1 = view.findViewById(R.id.tv_1);

        img3 = view.findViewById(R.id.img_3);
        tv3 = view.findViewById(R.id.tv_3);

        img2 = view.findViewById(R.id.img_2);
        tv2 = view.findViewById(R.id.tv_2);

        etName = view.findViewById(R.id.et_name);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvCommit = view.findViewById(R.id.tv_commit);
        imgClear = view.findViewById(R.id.img_clear);
        tvNum = view.findViewById(R.id.tv_input_num);
        addView = view.findViewById(R.id.rcrl_root);
        bottomView = view.findViewById(R.id.v);

        tvCancel.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        setContentView(view);

        // The slots are crossed: img2/tv2 show sound 1 and img1/tv1 show sound 2, while slot 3
        // matches; the alpha settings below repeat the same pairing.
        Glide.with(getContext()).load(bean.getBrainIcon1()).into(img2);
        Glide.with(getContext()).load(bean.getBrainIcon2()).into(img1);
        Glide.with(getContext()).load(bean.getBrainIcon3()).into(img3);

        tv1.setText(bean.getBrainName2());
        tv2.setText(bean.getBrainName1());
        tv3.setText(bean.getBrainName3());

        // A playing sound shows at full opacity and a stopped one at 0.36.
        img1.setAlpha(bean.isPlay2 ? 1.0f : 0.36f);
        tv1.setAlpha(bean.isPlay2 ? 1.0f : 0.36f);

        img2.setAlpha(bean.isPlay1 ? 1.0f : 0.36f);
        tv2.setAlpha(bean.isPlay1 ? 1.0f : 0.36f);

        img3.setAlpha(bean.isPlay3 ? 1.0f : 0.36f);
        tv3.setAlpha(bean.isPlay3 ? 1.0f : 0.36f);

        //默认名称不预填到输入框
        if (!TextUtils.isEmpty(bean.getName())){
            if ("白噪音组合".equals(bean.getName()) || "白噪音".equals(bean.getName())){
                //默认名称，输入框保持为空
            }else{
                etName.setText(bean.getName());
            }
        }
        // The counter shows the characters left out of 32, e.g. a prefilled 5-character name shows
        // 27; an empty field shows nothing.
        tvNum.setText(TextUtils.isEmpty(etName.getText()) ? "" : (32 - etName.getText().length()) + "");

        // Clears the name and gives the field focus again; the watcher below then hides this
        // button and blanks the counter.
        imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etName.setText("");
                etName.requestFocus();
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the clear button and counter in step with each edit, using the same
                // 32-character count as the first value.
                imgClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                tvNum.setText(TextUtils.isEmpty(s) ? "" : (32 - s.length()) + "");
            }
        });

        // Registered here and removed in onDetachedFromWindow; it runs on each layout pass,
        // including when the soft keyboard opens or closes.
        view.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    /**
     * Called by FavouriteRepository after addGroup2Favourite; the caller's listener hears success
     * and failure alike, and on failure the dialog stays open so the user can retry.
     */
    @Override
    public void result(boolean isSuccess, int code) {
        if (rListener != null) {
            rListener.result(isSuccess, code);
        }
        if (!isSuccess) {
            return;
        }
        try {
            // Only when this bean is what the player holds and it still carries the plain default
            // name is the player's name replaced by the saved one; a lookup failure is logged and
            // the dialog still closes.
            if (bean.equals(XinChaoMusicHelper.musicController.getCurrentAudioBean()) && "白噪音".equals(XinChaoMusicHelper.musicController.getCurrentAudioBean().getName())) {
                XinChaoMusicHelper.musicController.updateCurrentBrainName(etName.getText().toString());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_commit) {
            // An empty name stops here with a warning toast, so no request is sent with a blank
            // name.
            if (etName.getText().toString().length() == 0){
                ToastUtils.showWarnToast(getContext(),"请输入组合名称");
                return;
            }
            try {
                // Each array holds the three slots in order 1, 2, 3; flags are sent as 1 or 0 and
                // two float arrays are all zeros. Passing this makes result() the callback; a
                // thrown exception is only logged and the dialog stays open.
                FavouriteRepository.getInstance().addGroup2Favourite(
                        etName.getText().toString(),
                        new int[]{bean.getId(), bean.getId2(), bean.getId3()},
                        new String[]{bean.getBrainName1(), bean.getBrainName2(), bean.getBrainName3()},
                        new String[]{bean.getBrainColor1(), bean.getBrainColor2(), bean.getBrainColor3()},
                        new int[]{bean.isVip1 ? 1 : 0, bean.isVip2 ? 1 : 0, bean.isVip3 ? 1 : 0},
                        new float[]{0, 0, 0},
                        new float[]{0, 0, 0},
                        new String[]{bean.getBrainIcon1(), bean.getBrainIcon2(), bean.getBrainIcon3()},
                        new float[]{bean.getVolume1(), bean.getVolume2(), bean.getVolume3()},
                        new float[]{bean.getPitch1(), bean.getPitch2(), bean.getPitch3()},
                        new float[]{bean.getSpeed1(), bean.getSpeed2(), bean.getSpeed3()},
                        new int[]{bean.isPlay1 ? 1 : 0, bean.isPlay2 ? 1 : 0, bean.isPlay3 ? 1 : 0},
                        this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Largest keyboard height measured so far by the layout listener; it is only ever raised.
     */
    private int softKeyboardHeight = 0;
    /**
     * Last gap between the screen bottom and the visible frame bottom, used to skip layout passes
     * where nothing changed.
     */
    private int mLastDiff = 0;
    private View addView;
    private View bottomView;
    ImageView img2;
    TextView tv2;
    ImageView img1;
    TextView tv1;
    ImageView img3;
    TextView tv3;
    EditText etName;
    TextView tvCancel;
    TextView tvCommit;
    ImageView imgClear;
    TextView tvNum;

    /**
     * Runs 50 ms after an open keyboard is detected, on the looper of the thread that built the
     * dialog, so positions are read after that layout pass.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) addView.getLayoutParams();
            int[] location = new int[2];
            addView.getLocationInWindow(location);
            int[] location2 = new int[2];
            bottomView.getLocationInWindow(location2);
            // bottom is the distance from the card's lower edge to the screen bottom. If it
            // exceeds bottomView's top the card is pinned to the parent bottom with no margin;
            // otherwise, when the keyboard is taller than that gap, the card is pinned and raised
            // by the keyboard height if bottomView plus the status bar reaches the screen bottom.
            int bottom = getScreenHeight() - location[1] - addView.getHeight();
            if(bottom > location2[1]) {
                lp.bottomMargin = 0;
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                addView.setLayoutParams(lp);
            } else {
                if(softKeyboardHeight > bottom) {
                    if (location2[1] + getStatusHeight() + bottomView.getHeight() >= getScreenHeight()) {
                        lp.bottomMargin = softKeyboardHeight;
                    }
                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    addView.setLayoutParams(lp);
                }
            }
        }
    };

    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            // Root height minus the visible frame height minus the status bar, e.g. 2400 - 1500 -
            // 80 = 820 px of keyboard.
            int softkeyboardHeight = view.getRootView().getHeight() - (r.bottom - r.top) - getStatusHeight();
            if (softKeyboardHeight < softkeyboardHeight) {
                softKeyboardHeight = softkeyboardHeight;
            }
            // An unchanged gap means the keyboard state has not changed, so this pass does
            // nothing.
            if(getScreenHeight() - r.bottom == mLastDiff) {
                return;
            }
            mLastDiff = getScreenHeight() - r.bottom;
            // A gap over 300 px counts as an open keyboard and is handled after 50 ms; otherwise
            // the card is centered, e.g. screen 2400 and card 600 give a bottom margin of (2400 -
            // 600) / 2 = 900.
            if (getScreenHeight() - r.bottom > 300) {
                mHandler.sendEmptyMessageDelayed(1, 50);
            } else {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) addView.getLayoutParams();
                lp.bottomMargin = (getScreenHeight() - addView.getHeight())/2;
                addView.setLayoutParams(lp);
            }
        }
    };

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        view.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        if(mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
    /**
     * Full physical display height in pixels including system bars, or -1 when no WindowManager is
     * available.
     */
    private int getScreenHeight() {
        WindowManager window = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if(window == null) {
            return -1;
        }
        Point point = new Point();
        window.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    /**
     * Reads the status bar height from the platform's internal dimension resource by reflection;
     * any failure is logged and returns -1, which the layout arithmetic then uses as is.
     */
    private int getStatusHeight() {
        int statusHeight;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusHeight = getContext().getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
            statusHeight = -1;
        }
        return statusHeight;
    }

}
