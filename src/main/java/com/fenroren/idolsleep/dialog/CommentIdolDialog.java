/*
 * Shows a bottom comment panel for one idol, identified by the starID argument. It pages the
 * idol's comments from IdolApi into one flat list of header rows and comment rows, and hands that
 * list to UserIdolCommentsAdapter. Posting a comment or a reply, and liking one, both call the API
 * and then refresh the shared mCoaxComments list. commentPage is the shared paging cursor:
 * refresh, retry and send reset it to 0, and each successful page that has recent comments
 * advances it. Login is checked before typing, replying and liking; without it the user is routed
 * to the quick-login activity.
 */
package com.fenroren.idolsleep.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.view.BaseRefreshLayout;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.idolsleep.R;
import com.fenroren.idolsleep.adapter.UserIdolCommentsAdapter;
import com.fenroren.idolsleep.api.IdolApi;
import com.fenroren.idolsleep.bean.CoaxComment;
import com.fenroren.idolsleep.bean.CoaxCommentFullList;
import com.fenroren.idolsleep.bean.CommentLikeResult;
import com.fenroren.idolsleep.bean.CommentPostResult;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CommentIdolDialog extends CoBaseDialog {

    /**
     * Bundle key for the idol id. setArguments reads it with getLong, so a missing key gives 0.
     */
    public static final String STAR_ID = "starID";

    private RecyclerView mRecyclerView;
    private View mView;
    private BaseRefreshLayout mBaseRefreshLayout;
    private RelativeLayout mEditRelativeLayout;
    private EditText mCommentEditText;
    private CharSequence mDefaultHint;
    private TextView mTitleTextView;
    /**
     * Flat list shown by the adapter. It holds "精彩评论" and "全部评论" header rows mixed with comment
     * rows typed 1 (good) or 0 (recent), and is rebuilt from scratch whenever page 0 loads.
     */
    private List<CoaxComment> mCoaxComments = new ArrayList<>();
    private LinearLayout mLoadingLinearLayout;
    private LinearLayout mEmptyLinearLayout;//没有评论
    private RoundCornerRelativeLayout mSendRoundCornerRelativeLayout;

    private UserIdolCommentsAdapter mUserIdolCommentsAdapter = new UserIdolCommentsAdapter();
    /**
     * Next page to request from getIdolComments. It only advances when a response carries a
     * non-empty recent list, so a page that returns only good comments is requested again on the
     * next load-more.
     */
    private int commentPage = 0;
    private long star_id;

    /**
     * Id of the comment being replied to. 0 means a top-level comment, and postUserComment picks
     * the API overload from it.
     */
    private long mCommentParentId = 0;
    OnCommentListener mOnCommentListener;
    /**
     * Set only by the delayed layout check in setListener. Until then setCommentBottom does
     * nothing.
     */
    private boolean canSetBottom = false;

    private boolean isDark = false;

    /**
     * Only drives the send button's look. The click handler checks the text itself.
     */
    private boolean canSend = false;
    /**
     * True from a post's onStart until its onComplete, so repeated taps on send cannot start a
     * second post meanwhile.
     */
    private boolean isSendIng = false;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // With ADJUST_NOTHING the window is not resized or panned by the keyboard. Space for it
        // comes from setCommentBottom instead.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);//用户自己控制输入法显示和隐藏
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // A null bundle leaves star_id, page and theme as they were.
        if (args == null) {
            return;
        }
        // A new idol id starts paging again from the first page.
        commentPage = 0;
        star_id = args.getLong(STAR_ID);

        // Reads the theme once here, so a theme change while the dialog is alive is not picked up
        // until arguments are set again.
        isDark = DarkThemeUtils.isDark();

        if (mUserIdolCommentsAdapter != null) {
            mUserIdolCommentsAdapter.setDark(isDark);
        }
    }


    @Override
    protected void initView() {
        mRecyclerView = (RecyclerView) bindID(R.id.rv_comment_list);
        mBaseRefreshLayout = (BaseRefreshLayout) bindID(R.id.refreshLayout);
        mEditRelativeLayout = (RelativeLayout) bindID(R.id.layout_comment_edit_text);
        mView = bindID(R.id.view);
        mCommentEditText = (EditText) bindID(R.id.et_user_comment);
        // Keeps the layout's hint so it can be put back after a reply replaces it with "回复 name".
        mDefaultHint = mCommentEditText.getHint();
        mTitleTextView = (TextView) bindID(R.id.tv_title);
        mLoadingLinearLayout = (LinearLayout) bindID(R.id.ll_load_error);
        mEmptyLinearLayout = (LinearLayout) bindID(R.id.ll_empty);
        mSendRoundCornerRelativeLayout = (RoundCornerRelativeLayout) bindID(R.id.rcrl_send);

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(llm);
        mUserIdolCommentsAdapter.setDark(isDark);
        mRecyclerView.setAdapter(mUserIdolCommentsAdapter);

        // Loads page 0 as soon as the views are bound. The request callbacks touch these views, so
        // binding must happen first.
        requestComment();

        // The loading dialog only exists after this call. Before it, showLoadingDialog and
        // dismissLoadingDialog see null and do nothing.
        initLoadingDialog();
    }

    @Override
    protected void setListener() {
        // Depends on initView having bound mCommentEditText and the other views; every listener
        // below uses them.
        mCommentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // A logged-out user who focuses the box gets the text wiped and focus dropped
                // before login opens, so nothing typed can be sent.
                if (hasFocus && !UserInfoRepository.instance().isLogin()) {
                    mCommentEditText.setText("");
                    mCommentEditText.clearFocus();
                    ARouter.getInstance().build("/activity/QuickLoginActivity").navigation();

                }
            }
        });

        mCommentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                canSend = s.length() > 0;
                // Example: empty text gives alpha 0.4 and colour M1, while typed text in dark mode
                // gives alpha 1 and colour M1_aCC.
                mSendRoundCornerRelativeLayout.setAlpha(canSend ? 1 : 0.4f);
                mSendRoundCornerRelativeLayout.setBgColorRes(canSend && isDark ? R.color.M1_aCC : R.color.M1);
            }
        });

        mSendRoundCornerRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mCommentEditText.getText())) {
                    if (!isSendIng) {
                        // Resetting to 0 before posting makes the reload in postUserComment's
                        // success fetch page 0, which clears and rebuilds the list with the new
                        // comment.
                        commentPage = 0;
                        postUserComment(mCommentParentId);
                    }
                }
            }
        });

        mBaseRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                commentPage = 0;
                requestComment();
            }
        });

        mBaseRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the current commentPage, so results are appended rather than
                // replacing the list.
                requestComment();
            }
        });

        mUserIdolCommentsAdapter.setCommentPraiseListener(new UserIdolCommentsAdapter.CommentPraiseListener() {
            @Override
            public void praise(int comment_id) {
                if (UserInfoRepository.instance().isLogin()) {
                    setUserPraise(comment_id);
                } else {
                    ARouter.getInstance().build("/activity/QuickLoginActivity").navigation();
                }
            }

            @Override
            public void comment(int comment_id, String name) {
                if (UserInfoRepository.instance().isLogin()) {
                    // Reply mode: the hint names the target, the keyboard is forced open, and the
                    // parent id is stored for the next send.
                    mCommentEditText.setHint("回复 " + name);
                    mCommentEditText.requestFocus();
                    InputMethodManager imm = (InputMethodManager) mCommentEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(mCommentEditText, InputMethodManager.SHOW_FORCED);

                    mCommentParentId = comment_id;
                } else {
                    ARouter.getInstance().build("/activity/QuickLoginActivity").navigation();
                }
            }
        });

        // Retry button of the error layout that requestComment's onError shows. It restarts from
        // page 0.
        bindID(R.id.rcrl_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentPage = 0;
                requestComment();
            }
        });

        bindID(R.id.itv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();

                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss(null);
                }
            }
        });

        // A do-nothing click listener makes this view consume taps, so taps on the content are not
        // passed to rl_root's dismiss handler below.
        bindID(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        bindID(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();

                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss(null);
                }
            }
        });

        // After 400 ms the layout has settled. If mView's top edge sits exactly at the screen
        // height, mView is resized to the navigation bar height and the list's bottom margin
        // becomes bar height plus 52dp. For example, a bar of 126 px and 52dp = 156 px give a
        // margin of 282 px. Only then is setCommentBottom allowed to act.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                mView.getLocationOnScreen(location);

                if (location[1] == ScreenUtils.getScreenHeight()) {
                    canSetBottom = true;
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                    layoutParams.height = navigationBarHeight;
                    mView.setLayoutParams(layoutParams);

                    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mBaseRefreshLayout.getLayoutParams();
                    layoutParams1.bottomMargin = navigationBarHeight + ConverUtils.dp2px(52);
                    mBaseRefreshLayout.setLayoutParams(layoutParams1);
                }
            }
        }, 400);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.dialog_user_comment;
    }

    /**
     * 获取Idol评论
     */
    private void requestComment() {
        // The callback's onSuccess and onError toggle between the list view and the error view.
        // onComplete ends both refresh and load-more animations after 300 ms, whichever one
        // started the request.
        CoHttp.api(IdolApi.class)
                .getIdolComments(star_id, commentPage)
                .call(new CoCallBack<CoaxCommentFullList>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(CoaxCommentFullList data) {
                        mBaseRefreshLayout.setVisibility(View.VISIBLE);
                        mEditRelativeLayout.setVisibility(View.VISIBLE);
                        mLoadingLinearLayout.setVisibility(View.GONE);

                        // A null body on page 0 empties the list. On later pages it leaves the
                        // list and commentPage unchanged.
                        if (data == null) {
                            if (commentPage == 0) {
                                mCoaxComments.clear();
                                mUserIdolCommentsAdapter.notifyDataSetChanged();
                            }

                            return;
                        }

                        // The empty placeholder follows the total recent_count, not the size of
                        // this page.
                        mEmptyLinearLayout.setVisibility(data.getRecent_count() > 0 ? View.GONE : View.VISIBLE);

                        // Only the first page sets the title count and discards the old rows.
                        // Later pages append.
                        if (commentPage == 0) {
                            mTitleTextView.setText("共 " + data.getRecent_count() + " 条评论");
                            mCoaxComments.clear();
                        }

                        // The listener receives recent_count on every successful page, not only
                        // the first.
                        if (mOnCommentListener != null) {
                            mOnCommentListener.onCommentNum(data.getRecent_count());
                        }

                        if (!ListUtils.isEmpty(data.getComment_list_good())) {

                            for (CoaxComment coaxComment : data.getComment_list_good()) {
                                coaxComment.setCommentType(1);
                            }

                            if (data.getComment_list_good().size() > 0) {
                                // Unlike the "全部评论" header, this header is added on any page that
                                // returns good comments, not only page 0.
                                mCoaxComments.add(new CoaxComment("精彩评论 " + data.getGood_count(), 1));
                            }
                            mCoaxComments.addAll(data.getComment_list_good());
                        } else {
                            if (commentPage == 0) {
                            }

                        }

                        if (!ListUtils.isEmpty(data.getComment_list_recent())) {

                            if (commentPage == 0) {
                                mCoaxComments.add(new CoaxComment("全部评论 " + data.getRecent_count(), 2));
                            }

                            for (CoaxComment coaxComment : data.getComment_list_recent()) {
                                coaxComment.setCommentType(0);
                            }

                            mCoaxComments.addAll(data.getComment_list_recent());

                            // Advancing here means a page with no recent comments leaves
                            // commentPage unchanged, so the same page is requested again on the
                            // next load-more.
                            commentPage++;
                        } else {
                            if (commentPage == 0) {
                            }
                        }

                        boolean hasNormalType = false;

                        for (CoaxComment coaxComment : mCoaxComments) {
                            if (coaxComment.getCommentType() == 0) {
                                hasNormalType = true;
                            }
                        }

                        boolean hasGoodType = false;

                        for (CoaxComment coaxComment : mCoaxComments) {
                            if (coaxComment.getCommentType() == 1) {
                                hasGoodType = true;
                            }
                        }

                        // Passes the whole accumulated list to the adapter each time, not just the
                        // new page.
                        mUserIdolCommentsAdapter.setData(mCoaxComments);
                    }

                    @Override
                    public void onCache(CoaxCommentFullList data) {

                    }

                    @Override
                    public void onError(CoApiError e) {
                        // On failure the list and input bar are replaced by the error layout until
                        // a later request succeeds.
                        mBaseRefreshLayout.setVisibility(View.GONE);
                        mEditRelativeLayout.setVisibility(View.GONE);
                        mLoadingLinearLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {
                        mBaseRefreshLayout.finishRefresh(300);
                        mBaseRefreshLayout.finishLoadMore(300);
                    }
                });
    }

    /**
     * commentId > 0 posts a reply through the three-argument setComment. 0 or less posts a
     * top-level comment. Both paths show the loading dialog and set isSendIng in onStart, and undo
     * both in onComplete, whether the post succeeded or failed. After success they clear the text
     * and reload comments.
     */
    private void postUserComment(long commentId) {
        if (commentId > 0) {
            CoHttp.api(IdolApi.class)
                    .setComment(star_id, mCommentEditText.getText().toString(), commentId)
                    .call(new CoCallBack<CommentPostResult>() {
                        @Override
                        public void onStart() {
                            showLoadingDialog();
                            isSendIng = true;
                        }

                        @Override
                        public void onSuccess(CommentPostResult data) {
                            // Leaves reply mode, so the next send is a top-level comment unless
                            // another reply is started.
                            mCommentParentId = 0;
                            mCommentEditText.setHint(mDefaultHint);
                            mCommentEditText.setText("");

                            competeComment();

                            // Both branches reload. commentPage is normally already 0 from the
                            // send click, so the list is rebuilt from the first page.
                            if (data == null || mCoaxComments.size() == 0) {
                                commentPage = 0;
                                requestComment();
                            } else {
                                requestComment();
                            }
                        }

                        @Override
                        public void onCache(CommentPostResult data) {

                        }

                        @Override
                        public void onError(CoApiError e) {
                            // The error toast shows the API's message. The typed text and reply
                            // target stay, so the user can resend.
                            ToastUtils.showTopMsg(e.comsg);
                        }

                        @Override
                        public void onComplete() {
                            dismissLoadingDialog();
                            isSendIng = false;
                        }
                    });

        } else {
            CoHttp.api(IdolApi.class)
                    .setComment(star_id, mCommentEditText.getText().toString())
                    .call(new CoCallBack<CommentPostResult>() {
                        @Override
                        public void onStart() {
                            showLoadingDialog();
                            isSendIng = true;
                        }

                        @Override
                        public void onSuccess(CommentPostResult data) {
                            mCommentParentId = 0;
                            mCommentEditText.setText("");

                            competeComment();

                            if (data == null || mCoaxComments.size() == 0) {
                                commentPage = 0;
                                requestComment();
                            } else {
                                requestComment();
                            }
                        }

                        @Override
                        public void onCache(CommentPostResult data) {

                        }

                        @Override
                        public void onError(CoApiError e) {
                            ToastUtils.showTopMsg(e.comsg);
                        }

                        @Override
                        public void onComplete() {
                            dismissLoadingDialog();
                            isSendIng = false;
                        }

                    });
        }
    }

    /**
     * On success, scans mCoaxComments for the first row whose id matches. It copies the new like
     * count and liked flag into that row and pushes the list to the adapter again. If no row
     * matches, nothing changes.
     */
    private void setUserPraise(long comment_id) {
        CoHttp.api(IdolApi.class)
                .setPraiseComment(comment_id)
                .call(new CoCallBack<CommentLikeResult>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(CommentLikeResult data) {
                        for (CoaxComment coaxComment : mCoaxComments) {
                            if (coaxComment.getComment_id() == comment_id) {
                                coaxComment.setComment_praise(data.getComment_praise());
                                coaxComment.setHas_praised(data.getHas_praised());

                                mUserIdolCommentsAdapter.setData(mCoaxComments);

                                break;
                            }
                        }
                    }

                    @Override
                    public void onCache(CommentLikeResult data) {

                    }

                    @Override
                    public void onError(CoApiError e) {
                        final int errCode = e.status;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reports the idol's total comment count each time a page loads.
     */
    public interface OnCommentListener {
        public void onCommentNum(int num);
    }

    public void setOnCommentListener(OnCommentListener onCommentListener) {
        mOnCommentListener = onCommentListener;
    }

    /**
     * Sets the spacer under the input bar to the given height, such as a keyboard height, so the
     * bar can sit above it under ADJUST_NOTHING. It has no effect unless the delayed check in
     * setListener enabled it.
     */
    public void setCommentBottom(int bottom) {
        if (!canSetBottom) {
            return;
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mView.getLayoutParams();
        layoutParams.height = bottom;
        mView.setLayoutParams(layoutParams);
    }


    /**
     * Hides the keyboard, then shows the toast. Any exception, such as a null context after
     * detach, also skips the toast.
     */
    private void competeComment() {
        try {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mCommentEditText.getWindowToken(), 0);

            ToastUtils.show("评论成功");
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mHandler != null) {
            // Drops the pending 400 ms layout check so it cannot run against views after the
            // dialog is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }

        // Closes the loading dialog too, in case a post is still in flight.
        dismissLoadingDialog();
    }

    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that constructs the
     * dialog.
     */
    private Handler mHandler = new Handler();

    /**
     * Builds a separate centred, transparent-backed Dialog from dialog_loading. Touches outside it
     * do not close it. It is shown only while a comment post is in progress.
     */
    private void initLoadingDialog() {
        View mInflate = View.inflate(getContext(), R.layout.dialog_loading, null);

        loadingDialog = new Dialog(getContext(), R.style.loading_dialog);
        Window mDialogWindow = loadingDialog.getWindow();
        mDialogWindow.setBackgroundDrawableResource(R.color.transparent);
        mDialogWindow.setGravity(Gravity.CENTER);
        mDialogWindow.setWindowAnimations(R.style.loading_idol_dialog_animation);//设置窗口弹出动画
        loadingDialog.setContentView(mInflate, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    private Dialog loadingDialog;

    /**
     * Does nothing before initLoadingDialog has run or while the dialog is already showing.
     * Exceptions from show() are printed and not rethrown.
     */
    public void showLoadingDialog() {
        try {
            if (null != loadingDialog) {
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Safe to call repeatedly; it only dismisses a dialog that is currently showing.
     */
    public void dismissLoadingDialog() {
        try {
            if (null != loadingDialog) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
