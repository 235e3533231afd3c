/*
 * Shows a like toggle icon for one FavouriteBean and keeps it in step with FavouriteRepository.
 * bind stores the bean and listener, then sets the icon from a repository query when a token is
 * present, or from a state the caller gives. iconView is the one place that paints the icon and
 * records isLike. A click queries the repository again, then removes or adds the favourite,
 * sometimes after a naming dialog. Only a completed add or remove updates the icon, notifies the
 * listener and may show a toast. A click while logged out opens the login route instead.
 */
package com.fenroren.commonlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.R;
import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.service.FavouriteRepository;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.SimpleCompletableObserver;
import com.fenroren.commonlib.utils.SimpleSingleObserver;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.view.wiget.AddBrainLikeDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.BiConsumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class LikeView extends RelativeLayout implements View.OnClickListener {

    /**
     * icon draws the like glyph; iconBg is an extra background glyph that is shown only while
     * liked and only if showLikeBg is set.
     */
    private IconTextView icon, iconBg;
    /**
     * showUnLike and showLike only decide whether a toast follows a completed remove or add; they
     * never block the operation itself.
     */
    private boolean showUnLike = true;
    private boolean showLike = true;
    private boolean isLike = false;
    private boolean showLikeBg = false;
    /**
     * Colour of the unliked glyph. It is read from the bgcolor attribute when the view is inflated
     * from XML, so with the one-argument constructor it stays 0 until setNormalColor is called.
     */
    private int normalColor;
    private FavouriteBean mFavouriteBean;
    private LikeChangedListener mListener;

    /**
     * Pending like-state query from bind, kept so a later bind can dispose it before an earlier
     * query repaints the icon with a stale result.
     */
    private Disposable disposable;

    public boolean isShowLikeBg() {
        return showLikeBg;
    }

    public void setShowLikeBg(boolean showLikeBg) {
        this.showLikeBg = showLikeBg;
    }

    public boolean isShowLike() {
        return showLike;
    }

    public void setShowLike(boolean showLike) {
        this.showLike = showLike;
    }

    public boolean isShowUnLike() {
        return showUnLike;
    }

    public void setShowUnLike(boolean showUnLike) {
        this.showUnLike = showUnLike;
    }

    public LikeView(Context context) {
        super(context);
        init(context, null);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOnClickListener(this);
        // With attachToRoot true the call returns this view, so the lookups below search the
        // freshly inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_likeicon, this, true);
        icon = view.findViewById(R.id.icon);
        iconBg = view.findViewById(R.id.itv_bg);

        if (attrs != null) {
            TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.LikeView);
            // Falls back to the BL5 colour resource when the attribute is absent.
            normalColor = t.getColor(R.styleable.LikeView_bgcolor, getResources().getColor(R.color.BL5));
            t.recycle();
        }
    }

    public boolean isLike() {
        return isLike;
    }

    public void bind(FavouriteBean favouriteBean) {
        bind(favouriteBean, null);
    }

    public void bind(FavouriteBean favouriteBean, LikeChangedListener listener) {
        this.mListener = listener;
        this.mFavouriteBean = favouriteBean;

        // Without a token the query is skipped and the icon simply shows the unliked state.
        if (CommonUtils.isNotEmpty(UserInfoRepository.instance().token())) {
            // Disposing the previous query means only the latest bind's result can reach iconView.
            if (disposable != null) {
                disposable.dispose();
            }

            // No scheduler is set here, so the callback runs on whatever thread isFavourite emits
            // on.
            disposable = FavouriteRepository.getInstance().isFavourite(favouriteBean)
                    .subscribe(new BiConsumer<Boolean, Throwable>() {
                        @Override
                        public void accept(Boolean aBoolean, Throwable throwable) throws Throwable {
                            // A query error counts as not liked, and so does a null result.
                            iconView(throwable == null && Boolean.TRUE.equals(aBoolean));
                        }
                    });
        } else {
            iconView(false);
        }
    }

    /**
     * Uses the caller's like state without a query. It disposes a query still pending from an
     * earlier two-argument bind.
     */
    public void bind(FavouriteBean favouriteBean, LikeChangedListener listener, boolean isLike) {
        if (disposable != null) {
            disposable.dispose();
        }
        this.mListener = listener;
        this.mFavouriteBean = favouriteBean;
        iconView(isLike);
    }

    public void setIconSize(int size) {
        icon.setTextSize(size);
    }

    public void setBgIconSize(int size) {
        iconBg.setTextSize(size);
    }

    public void setBgIconTopMargin(int margin) {
        // Posted, so the margin is applied later on the UI thread. The cast assumes the inflated
        // layout places itv_bg directly inside a RelativeLayout.
        iconBg.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (LayoutParams) iconBg.getLayoutParams();
                layoutParams.topMargin = margin;
                iconBg.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Only stored; the new colour appears the next time iconView paints the unliked state.
     */
    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    /**
     * Records the state and repaints. Liked uses the S4 colour and shows iconBg only if showLikeBg
     * is set; unliked uses normalColor and always hides iconBg. INVISIBLE keeps iconBg's space in
     * the layout.
     */
    public void iconView(boolean like) {
        this.isLike = like;
        icon.setIconText(like ? "&#xe6c7;" : "&#xe6c8;");
        if (like) {
            icon.setTextColor(getResources().getColor(R.color.S4));
            iconBg.setVisibility(showLikeBg ? VISIBLE : INVISIBLE);
        } else {
            icon.setTextColor(normalColor);
            iconBg.setVisibility(INVISIBLE);
        }
    }

    private void notifyListener(boolean isLike) {
        if (mListener != null) {
            mListener.onLikeChanged(isLike);
        }
    }

    /**
     * The repository call runs on the io scheduler and completion arrives on the main thread,
     * where the view is touched. If it fails, onComplete is not called, so the icon and listener
     * stay unchanged. The listener is told before the icon repaints.
     */
    private void remove(FavouriteBean favouriteBean) {
        FavouriteRepository.getInstance()
                .remove(favouriteBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleCompletableObserver() {
                    @Override
                    public void onComplete() {
                        notifyListener(false);
                        LikeView.this.iconView(false);
                        if (showUnLike) {
                            ToastUtils.showImgToast(getContext(), "已取消喜欢", R.mipmap.ic_login_success);
                        }
                    }
                });
    }

    /**
     * Mirror of remove for adding, with the same threading and the same ordering.
     */
    private void add(FavouriteBean favouriteBean) {
        FavouriteRepository.getInstance()
                .addFavourite(favouriteBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleCompletableObserver() {
                    @Override
                    public void onComplete() {
                        notifyListener(true);
                        LikeView.this.iconView(true);
                        if (showLike) {
                            ToastUtils.showImgToast(getContext(), "已添加到我喜欢的", R.mipmap.ic_login_success);
                        }
                    }
                });
    }

    /**
     * True when the bean exists and has a non-empty item list; such beans may get a naming dialog
     * before being added.
     */
    private boolean isWhiteNoises(FavouriteBean favouriteBean) {
        return favouriteBean != null && CommonUtils.isNotEmpty(favouriteBean.getItems());
    }

    @Override
    public void onClick(View v) {
        // Logged-in users toggle; anyone else is routed to the quick login screen and the state is
        // left as it is.
        if (UserInfoRepository.instance().isLogin()) {
            // Asks the repository for the current state instead of using isLike, so the toggle
            // follows the stored state even if the icon is stale.
            FavouriteRepository.getInstance().isFavourite(mFavouriteBean).subscribe(new SimpleSingleObserver<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    if (aBoolean) {
                        remove(mFavouriteBean);
                    } else {
                        // Beans with items, other than func_type 13, are named through
                        // AddBrainLikeDialog first. add runs only from onConfirm, after the
                        // entered text is stored as fav_name.
                        if (isWhiteNoises(mFavouriteBean) && 13 != mFavouriteBean.getFunc_type()) {
                            AddBrainLikeDialog addBrainLikeDialog = new AddBrainLikeDialog(getContext(), mFavouriteBean, new AddBrainLikeDialog.Listener() {
                                @Override
                                public void onConfirm(String text) {
                                    mFavouriteBean.setFav_name(text);
                                    add(mFavouriteBean);
                                }
                            });
                            addBrainLikeDialog.show();
                        } else {
                            add(mFavouriteBean);
                        }
                    }
                }
            });

        } else {
            ARouter.getInstance()
                    .build("/activity/QuickLoginActivity")
                    .navigation();
        }
    }

    /**
     * Sets the size in dp, whereas setIconSize leaves the unit to IconTextView's one-argument
     * setTextSize.
     */
    public void setTextSize(float textSize) {
        if (icon != null) {
            icon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }
    }

    /**
     * Receives the new state after a click's add or remove completes; binding with an explicit
     * state does not call it.
     */
    public interface LikeChangedListener {
        void onLikeChanged(boolean isLike);
    }

    public interface UpdatePlayState {
        void onUpdateState(FavouriteBean favouriteBean);
    }
}
