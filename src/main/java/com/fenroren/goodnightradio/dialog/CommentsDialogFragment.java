/*
 * Shows the comments for one broadcast in a dialog and lets a logged-in user post top-level
 * comments, reply to a comment and like comments. setArguments reads the broadcast id and dark
 * flag, then initView binds the views and fetches the first page. setListener wires the input box,
 * send button, pull-to-refresh, load-more, like/reply callbacks and dismiss clicks.
 * requestCommentData pages through results using the shared index field and rebuilds commentList
 * as header rows plus comments. postUserComment sends the text, with mCommentParentId as the reply
 * target when it is positive, shows a blocking loading dialog while in flight, then reloads from
 * the first page.
 */
package com.fenroren.goodnightradio.dialog;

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
import com.fenroren.goodnightradio.R;
import com.fenroren.goodnightradio.adapter.RadioCommentListAdapter;
import com.fenroren.goodnightradio.api.GoodNightApi;
import com.fenroren.goodnightradio.bean.CommentLikeResult;
import com.fenroren.goodnightradio.bean.CommentPostResult;
import com.fenroren.goodnightradio.bean.RadioComment;
import com.fenroren.goodnightradio.bean.RadioCommentFullList;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CommentsDialogFragment extends CoBaseDialog {

    /**
     * Bundle key under which setArguments reads the broadcast id as a long; callers put the id
     * with this key before passing the bundle.
     */
    public static String BROADCAST_ID = "BROADCAST_ID";
    private LinearLayout mLoadingLinearLayout;
    private LinearLayout mEmptyLinearLayout;
    private EditText mCommentEditText;
    private TextView mTitleTextView;
    private BaseRefreshLayout mBaseRefreshLayout;
    private RelativeLayout mEditRelativeLayout;
    private RecyclerView mRecyclerView;
    /**
     * Created when the field is initialized, so setArguments can push the dark flag into the
     * adapter even before initView has run.
     */
    private RadioCommentListAdapter mRadioCommentListAdapter = new RadioCommentListAdapter();

    private View mView;

    /**
     * Page number sent with the next comment request. Refresh, retry and send reset it to 0, and
     * only a response carrying recent comments advances it.
     */
    private int index = 0;

    /**
     * Stays -1 when no bundle arrives or the bundle lacks the BROADCAST_ID key; that value is
     * still sent to the server as the broadcast id.
     */
    private long broadcast_id = -1L;
    private RoundCornerRelativeLayout mSendRoundCornerRelativeLayout;
    private boolean isDark = false;
    /**
     * Mirrors whether the input box holds text; afterTextChanged updates it and uses it to style
     * the send button.
     */
    private boolean canSend = false;
    /**
     * True from a post's onStart to its onComplete; the send click returns early while it is set,
     * so only one post runs at a time.
     */
    private boolean isSendIng = false;
    /**
     * Set only by the post-layout check in setListener; setCommentBottom does nothing until then.
     */
    private boolean canSetBottom = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the dialog window from resizing or panning when the keyboard opens. getDialog()
        // must be non-null at this point, or this line throws.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        if (bundle == null) {
            return;
        }
        // Starts paging again from the first page whenever new arguments arrive on an existing
        // instance.
        index = 0;
        isDark = DarkThemeUtils.isDark();
        // Falls back to -1 when the key is missing.
        broadcast_id = bundle.getLong(BROADCAST_ID, -1);

        if(mRadioCommentListAdapter!=null){
            mRadioCommentListAdapter.setDark(isDark);
        }
    }

    /**
     * Reply target for the next post: 0 sends a top-level comment, and a positive value sends a
     * reply to that comment id. It is set from the adapter's comment callback and reset to 0 after
     * a successful post.
     */
    private long mCommentParentId = 0;

    /**
     * Placeholder text of the input box captured at bind time, so the reply flow can restore it
     * after changing the hint.
     */
    private CharSequence mDefaultHint;

    @Override
    protected void initView() {
        mView=bindID(R.id.v);
        mRecyclerView = (RecyclerView) bindID(R.id.rv_comment_list);
        mBaseRefreshLayout = (BaseRefreshLayout) bindID(R.id.refreshLayout);
        mEditRelativeLayout = (RelativeLayout) bindID(R.id.layout_comment_edit_text);
        mLoadingLinearLayout = (LinearLayout) bindID(R.id.ll_load_error);
        mCommentEditText = (EditText) bindID(R.id.et_user_comment);
        // Read before any reply callback can change the hint, so this is the layout's own hint.
        mDefaultHint = mCommentEditText.getHint();
        mTitleTextView = (TextView) bindID(R.id.tv_title);
        mSendRoundCornerRelativeLayout = (RoundCornerRelativeLayout) bindID(R.id.rcrl_send);
        mEmptyLinearLayout = (LinearLayout) bindID(R.id.ll_empty);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Applied again here because setArguments may have run before the adapter was attached.
        mRadioCommentListAdapter.setDark(isDark);
        mRecyclerView.setAdapter(mRadioCommentListAdapter);
        // Fetches page 0 while the loading dialog does not exist yet; only the posting path shows
        // that dialog, so the fetch does not need it.
        requestCommentData();
        initLoadingDialog();
    }

    @Override
    protected void setListener() {
        mCommentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // A logged-out user who focuses the box gets the text and focus cleared and is
                // routed to the login screen, so nothing can be typed without logging in.
                if (hasFocus && !UserInfoRepository.instance().isLogin()) {
                    mCommentEditText.setText("");
                    mCommentEditText.clearFocus();
                    ARouter.getInstance()
                            .build("/activity/QuickLoginActivity")
                            .navigation();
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
                // Any character enables the button: alpha goes from 0.4 to 1. In dark mode the
                // enabled state also switches to the M1_aCC colour; otherwise M1 is used.
                canSend = s.length() > 0;
                mSendRoundCornerRelativeLayout.setAlpha(canSend ? 1f : 0.4f);
                mSendRoundCornerRelativeLayout.setBgColorRes(canSend && isDark ? R.color.M1_aCC : R.color.M1);
            }
        });

        mSendRoundCornerRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps when the box is empty or a post is still in flight.
                if (TextUtils.isEmpty(mCommentEditText.getText()) || isSendIng) {
                    return;
                }
                // Resets paging so the reload after a successful post starts from page 0.
                index = 0;
                postUserComment(mCommentParentId);
            }
        });
        mBaseRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts over from page 0, so onSuccess clears the list before
                // appending.
                index = 0;
                requestCommentData();
            }
        });

        mBaseRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the current index, so the next page is appended to commentList.
                requestCommentData();
            }
        });


        mRadioCommentListAdapter.setCommentPraiseListener(new RadioCommentListAdapter.CommentPraiseListener() {
            @Override
            public void praise(int commentId) {
                // Likes require login; otherwise the user is sent to the login screen and nothing
                // is sent to the server.
                if (UserInfoRepository.instance().isLogin()) {
                    setUserPraise(commentId);
                }else {
                    ARouter.getInstance()
                            .build("/activity/QuickLoginActivity")
                            .navigation();
                }
            }

            @Override
            public void comment(int commentId,String nickname) {
                if (UserInfoRepository.instance().isLogin()) {
                    // Switches the box into reply mode: the hint names the target user, focus and
                    // a forced keyboard are requested, and the comment id becomes the parent used
                    // by the next send.
                    mCommentEditText.setHint("回复 "+nickname);
                    mCommentEditText.requestFocus();
                    InputMethodManager inputManager = (InputMethodManager) mCommentEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(mCommentEditText, InputMethodManager.SHOW_FORCED);
                    mCommentParentId = commentId;
                }else {
                    ARouter.getInstance()
                            .build("/activity/QuickLoginActivity")
                            .navigation();
                }
            }
        });

        // Retry button on the error layout; reloads from page 0, and onStart hides the error
        // layout again.
        bindID(R.id.rcrl_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 0;
                requestCommentData();
            }
        });

        bindID(R.id.itv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back and outside-root clicks both dismiss and then notify the listener with a
                // null dialog argument.
                dismissAllowingStateLoss();
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss(null);
                }
            }
        });
        bindID(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss(null);
                }
            }
        });
        // Swallow clicks on the content so they don't reach the root's dismiss handler
        bindID(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Runs after layout. If the spacer's top is at or below the screen height, the spacer is
        // given navigationBarHeight and the list's bottom margin becomes that height plus 52dp.
        // Example: with a 48px bar and dp2px(52) returning 156, the margin is 204. Otherwise
        // canSetBottom stays false.
        mView.post(new Runnable() {
            @Override
            public void run() {
                int[] location=new int[2];
                mView.getLocationOnScreen(location);
                if(location[1]>=ScreenUtils.getScreenHeight()){
                    canSetBottom=true;
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                    params.height = navigationBarHeight;
                    mView.setLayoutParams(params);

                    params = (RelativeLayout.LayoutParams) mBaseRefreshLayout.getLayoutParams();
                    params.bottomMargin = navigationBarHeight + ConverUtils.dp2px(52);
                    mBaseRefreshLayout.setLayoutParams(params);
                }
            }
        });
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.dialog_comment_list;
    }


    /**
     * Flat list fed to the adapter: header rows built with the two-argument constructor (type 1
     * for the good section, 2 for the recent section) followed by comments tagged type 1 (good) or
     * type 0 (recent).
     */
    protected List<RadioComment> commentList = new ArrayList<>();


    /**
     * Requests page index with a page size of "20" and merges the result into commentList. Any
     * response updates the adapter, and onComplete ends both refresh and load-more animations.
     */
    private void requestCommentData() {
        CoHttp.api(GoodNightApi.class)
                .getGoodNightComments(broadcast_id, index, "20")
                .call(new CoCallBack<RadioCommentFullList>() {
                    @Override
                    public void onStart() {
                        // Hides the error layout when a request starts.
                        mLoadingLinearLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCache(RadioCommentFullList radioCommentFullList) {

                    }

                    @Override
                    public void onSuccess(RadioCommentFullList resp) {
                        mBaseRefreshLayout.setVisibility(View.VISIBLE);
                        mEditRelativeLayout.setVisibility(View.VISIBLE);
                        // A null body clears the list only on the first page; on later pages the
                        // loaded comments stay as they are.
                        if (resp == null) {
                            if (index == 0) {
                                commentList.clear();
                                mRadioCommentListAdapter.notifyDataSetChanged();
                            }
                            return;
                        }

                        // The empty view depends only on recent_count, so a response with good
                        // comments but a zero recent count still shows it.
                        mEmptyLinearLayout.setVisibility(resp.getRecent_count() > 0 ? View.GONE : View.VISIBLE);

                        // The title and a list reset happen only for page 0; later pages append to
                        // what is already loaded.
                        if (index == 0) {
                            mTitleTextView.setText("共 " + resp.getRecent_count() + " 条评论");
                            commentList.clear();
                        }
                        // Reports recent_count on every non-null response, not just the first
                        // page.
                        if(mOnCommentListener!=null){
                            mOnCommentListener.onCommentNum(resp.getRecent_count());
                        }
                        // A good-section header and its comments are appended whenever the
                        // response carries good comments, on any page, not only page 0.
                        if (!ListUtils.isEmpty(resp.getComment_list_good())) {
                            for (RadioComment radioComment : resp.getComment_list_good()) {
                                radioComment.setCommentType(1);
                            }
                            if (resp.getComment_list_good().size() > 0) {
                                commentList.add(new RadioComment("精彩评论 " + resp.getGood_count(), 1));
                            }

                            commentList.addAll(resp.getComment_list_good());
                        }
                        // The recent header is added only on page 0. index advances only when
                        // recent comments arrive. Example: page 0 returns 20 recent comments,
                        // index becomes 1, and the next load-more asks for page 1; an empty page
                        // leaves index unchanged.
                        if (!ListUtils.isEmpty(resp.getComment_list_recent())) {
                            if (index == 0) {
                                commentList.add(new RadioComment("全部评论 " + resp.getRecent_count(), 2));
                            }
                            for (RadioComment radioComment : resp.getComment_list_recent()) {
                                radioComment.setCommentType(0);
                            }
                            commentList.addAll(resp.getComment_list_recent());
                            index++;
                        }
                        int good = 0;
                        for (RadioComment radioComment : commentList) {
                            if (radioComment.getCommentType() == 0) {
                                good = commentList.indexOf(radioComment);
                                break;
                            }
                        }

                        int recent = 0;
                        for (RadioComment radioComment : commentList) {
                            if (radioComment.getCommentType() == 1) {
                                recent = commentList.indexOf(radioComment);
                                break;
                            }
                        }
                        // Passes the whole rebuilt list to the adapter on every successful
                        // non-null response.
                        mRadioCommentListAdapter.setData(commentList);

                    }

                    @Override
                    public void onError(CoApiError error) {
                        // Hides the list and input bar and shows the retry layout, whichever page
                        // failed.
                        mBaseRefreshLayout.setVisibility(View.GONE);
                        mEditRelativeLayout.setVisibility(View.GONE);
                        mLoadingLinearLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {
                        // Called after both success and error; ends whichever animation is active
                        // after a 300 ms delay.
                        mBaseRefreshLayout.finishRefresh(300);
                        mBaseRefreshLayout.finishLoadMore(300);
                    }
                });
    }

    private void postUserComment(long commentID) {
        // A positive id uses the overload that takes a parent comment id; 0 or a negative id posts
        // a top-level comment.
        if (commentID > 0) {
            CoHttp.api(GoodNightApi.class)
                    .setComment(broadcast_id, mCommentEditText.getText().toString(), commentID)
                    .call(new CoCallBack<CommentPostResult>() {
                        @Override
                        public void onStart() {
                            // The loading dialog and the in-flight flag stay up until onComplete,
                            // which runs after both success and error.
                            showLoadingDialog();
                            isSendIng = true;
                        }

                        @Override
                        public void onCache(CommentPostResult commentPostResult) {

                        }

                        @Override
                        public void onSuccess(CommentPostResult resp) {
                            // Leaves reply mode, restores the original hint, clears the box, hides
                            // the keyboard and reloads.
                            mCommentParentId = 0;
                            mCommentEditText.setHint(mDefaultHint);
                            mCommentEditText.setText("");
                            competeComment();

                            // The send click already set index to 0, so both branches reload from
                            // the first page.
                            if (resp != null && commentList.size() != 0) {
                                requestCommentData();
                            } else {
                                index = 0;
                                requestCommentData();
                            }
                        }

                        @Override
                        public void onError(CoApiError error) {
                            // Shows the server's message; the typed text and reply target are
                            // kept, so the user can send again.
                            ToastUtils.showTopMsg(error.comsg);
                        }

                        @Override
                        public void onComplete() {
                            // Clears the guard so the send button accepts taps again.
                            dismissLoadingDialog();
                            isSendIng = false;
                        }
                    });
        } else {
            CoHttp.api(GoodNightApi.class)
                    .setComment(broadcast_id, mCommentEditText.getText().toString())
                    .call(new CoCallBack<CommentPostResult>() {
                        @Override
                        public void onStart() {
                            showLoadingDialog();
                            isSendIng = true;
                        }

                        @Override
                        public void onCache(CommentPostResult commentPostResult) {

                        }

                        @Override
                        public void onSuccess(CommentPostResult resp) {
                            // The hint is not restored here, since only the reply callback changes
                            // it, and that also sets a positive parent id.
                            mCommentParentId = 0;
                            mCommentEditText.setText("");
                            competeComment();

                            if (resp != null && commentList.size() != 0) {
                                requestCommentData();
                            } else {
                                index = 0;
                                requestCommentData();
                            }
                        }

                        @Override
                        public void onError(CoApiError error) {
                            ToastUtils.showTopMsg(error.comsg);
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
     * Sends a like for one comment. On success, the first comment in commentList with the same id
     * takes the server's praise count and praised state, and the list is pushed to the adapter
     * again. Header rows never match an id from the adapter callback.
     */
    private void setUserPraise(long comment_id) {
        CoHttp.api(GoodNightApi.class)
                .setPraiseComment(comment_id)
                .call(new CoCallBack<CommentLikeResult>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCache(CommentLikeResult commentLikeResult) {

                    }

                    @Override
                    public void onSuccess(CommentLikeResult resp) {
                        for (RadioComment comment : commentList) {
                            if (comment.getComment_id() == comment_id) {
                                comment.setComment_praise(resp.getComment_praise());
                                comment.setHas_praised(resp.getHas_praised());
                                mRadioCommentListAdapter.setData(commentList);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onError(CoApiError error) {
                        int erro = error.status;
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Receives recent_count after every successful non-null page load.
     */
    OnCommentListener mOnCommentListener;

    public interface OnCommentListener {
        void onCommentNum(int num);
    }

    public void setOnCommentListener(OnCommentListener mOnCommentListener) {
        this.mOnCommentListener = mOnCommentListener;
    }

    /**
     * Lets a host resize the bottom spacer, for example when the keyboard opens or closes. It is
     * ignored unless the post-layout check found the spacer at or below the screen bottom.
     */
    public void setCommentBottom(int height) {
        if(!canSetBottom){
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mView.getLayoutParams();
        params.height = height;
        mView.setLayoutParams(params);
    }

    /**
     * Hides the soft keyboard, then shows the success toast.
     * Exceptions are swallowed, e.g. when getContext() returns null after the fragment has
     * detached.
     */
    private void competeComment() {
        try {
            InputMethodManager mInputMethodManager = ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
            mInputMethodManager.hideSoftInputFromWindow(mCommentEditText.getWindowToken(), 0);
            ToastUtils.show("评论成功");
        } catch (Exception e) {

        }
    }

    private Handler mHandler = new Handler();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops anything still queued on mHandler once the fragment is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
        // Closes the loading dialog so it is not left on screen after the fragment is gone.
        dismissLoadingDialog();
    }


    private Dialog loadingDialog;

    /**
     * Builds the posting progress dialog: transparent background, centered, wrap-content, and not
     * dismissed by outside touches. It needs a non-null context, so it is created from initView.
     */
    private void initLoadingDialog() {
        View view = View.inflate(getContext(), R.layout.dialog_loading, null);
        loadingDialog = new Dialog(getContext(), R.style.loading_dialog);
        Window window = loadingDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_radio_dialog_animation);
        loadingDialog.setContentView(view, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    public void showLoadingDialog() {
        try {
            // Shows the dialog only if it exists and is not already visible; exceptions from a
            // closing window are printed and swallowed.
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissLoadingDialog() {
        try {
            // Dismisses only a dialog that exists and is visible, so repeated calls from
            // onComplete and onDestroy are harmless.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
