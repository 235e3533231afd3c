/*
 * Shows a tappable icon that reflects and toggles whether one item, identified by a type and an
 * id, is in the user's favourites. initState stores the item's details and asks
 * FavouriteRepository for its status. Every repository answer comes back through the shared
 * mRListener, which calls setState to swap the icon, recolor it and notify an optional
 * OnStateListener. A tap first checks login through UserInfoRepository and opens the login route
 * if the user is not logged in; otherwise it removes or adds the item depending on the current
 * state.
 */
package com.fenroren.commonlib.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.R;
import com.fenroren.commonlib.service.FavouriteRepository;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.ToastUtils;

/**
 * 自定义状态View
 */
public class LikeStateView extends RelativeLayout {

    /**
     * State codes kept in state and passed to OnStateListener.onState.
     */
    public final static int STATE_UNLIKE = 0, STATE_LIKE = 1;

    private OnStateListener mOnStateListener;

    private static final String UNLIKE_STATE_ICON = "&#xe61d;";
    private static final String LIKE_STATE_ICON = "&#xe62a;";

    private IconTextView mIconTextView;

    private final static String LOGIN_PATH = "/activity/QuickLoginActivity";

    /**
     * Sentinel for no custom unliked color; since -1 is also the int value of opaque white, an
     * explicit white is read as the default, which is white anyway.
     */
    public final static int STATE_UNLIKE_COLOR = -1;
    public final static int STATE_LIKE_COLOR = Color.parseColor("#fd706c");

    private int unlikeColor = STATE_UNLIKE_COLOR;
    private int state = STATE_UNLIKE;

    private Activity mContext;
    /**
     * -1 means no request code was given, so the click falls back to a plain navigation without a
     * result.
     */
    private int requestCode = -1;

    /**
     * Stays false until the first click that reaches the repository, so the status loaded by
     * initState updates the icon without a toast.
     */
    private boolean mCanShowTip = false;

    public LikeStateView(Context context) {
        this(context, null);
    }


    public LikeStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The icon is the only child, fills this layout, is centered and is drawn at 30sp.
        mIconTextView = new IconTextView(context);
        mIconTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        mIconTextView.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mIconTextView.setLayoutParams(params);
        addView(mIconTextView);

        mIconTextView.setIconText(UNLIKE_STATE_ICON);
        if (unlikeColor != STATE_UNLIKE_COLOR) {
            mIconTextView.setTextColor(unlikeColor);
        } else {
            mIconTextView.setTextColor(Color.WHITE);
        }
        setOnClickListener(v -> {
            // A logged-out tap only opens login; with both an activity and a request code set, the
            // route is opened for a result.
            if (!UserInfoRepository.instance().isLogin()) {
                if (mContext != null && requestCode != -1)
                    ARouter.getInstance().build(LOGIN_PATH).navigation(mContext, requestCode);
                else
                    ARouter.getInstance().build(LOGIN_PATH).navigation();
                return;
            }

            // Set before the request so the toast in setState shows for this response and every
            // later one.
            mCanShowTip = true;
            // A liked item is removed; otherwise it is added with the details stored by initState,
            // which are zero and null if initState has not run.
            if (state == STATE_LIKE) {
                FavouriteRepository.getInstance().removeToFavourite(func_type, func_id, mRListener);
            } else {
                FavouriteRepository.getInstance().addSingleItem2Favourite(
                        func_id,
                        func_type,
                        title,
                        sec_title,
                        needcoin,
                        price,
                        price_origin,
                        img,
                        mRListener
                );
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * One listener serves isFavourite, add and remove; each reports whether the item is now
     * favourite, mapped to STATE_LIKE or STATE_UNLIKE.
     */
    private FavouriteRepository.RListener mRListener = (state, extra) -> setState(state ? STATE_LIKE : STATE_UNLIKE);

    /**
     * Liked uses the fixed like color; unliked uses unlikeColor, or white when it holds the
     * sentinel. The listener is notified on every call, even when the state is unchanged.
     */
    private void setState(int state) {
        this.state = state;
        if (this.state == STATE_LIKE) {
            mIconTextView.setIconText(LIKE_STATE_ICON);
            mIconTextView.setTextColor(STATE_LIKE_COLOR);
            if (mCanShowTip)
                ToastUtils.showImgToast(getContext(), "已添加到我喜欢的", R.mipmap.ic_login_success);
        } else {
            mIconTextView.setIconText(UNLIKE_STATE_ICON);
            if (unlikeColor != STATE_UNLIKE_COLOR) {
                mIconTextView.setTextColor(unlikeColor);
            } else {
                mIconTextView.setTextColor(Color.WHITE);
            }
            if (mCanShowTip)
                ToastUtils.showImgToast(getContext(), "已取消喜欢", R.mipmap.ic_login_success);
        }

        if (mOnStateListener != null) {
            mOnStateListener.onState(state);
        }
    }

    /**
     * Item details captured by initState and replayed to addSingleItem2Favourite on a tap.
     */
    private int func_id, func_type, needcoin;
    private String title, sec_title, price, price_origin, img;

    public void initState(int func_type, int func_id, String title, String sec_title, int needcoin, String price, String price_origin, String img) {
        this.func_type = func_type;
        this.func_id = func_id;
        this.title = title;
        this.sec_title = sec_title;
        this.needcoin = needcoin;
        this.price = price;
        this.price_origin = price_origin;
        this.img = img;

        // The answer arrives through mRListener; once a tap has set mCanShowTip, a later initState
        // also shows a toast.
        FavouriteRepository.getInstance().isFavourite(func_type, func_id, mRListener);
    }

    /**
     * Only read when a logged-out user taps; both a non-null activity and a code other than -1 are
     * needed for navigation with a result.
     */
    public void setLoginRequestCode(Activity context, int requestCode) {
        mContext = context;
        this.requestCode = requestCode;
    }

    /**
     * Applied to the icon at once and remembered for every later return to the unliked state.
     */
    public void setUnlikeColor(int color) {
        unlikeColor = color;
        mIconTextView.setTextColor(color);
    }

    public void setOnStateListener(OnStateListener onStateListener) {
        mOnStateListener = onStateListener;
    }

    public interface OnStateListener {
        void onState(int state);
    }

}
