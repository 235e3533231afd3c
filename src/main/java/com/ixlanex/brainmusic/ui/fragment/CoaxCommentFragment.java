/*
 * Shows the comment list for the selected star and lets the user post comments or replies and
 * toggle likes, all through the app's signed HTTP helpers. Otto subscriber methods drive it: a
 * CoaxStarInfo event sets the star and reloads, a CoaxCommentReply event picks the comment to
 * reply to, and a CoaxCommentLikeModel event sends a like request. loadCommentList fills the
 * shared commentList page by page, and the commentPage and isLoadingComment fields keep this to
 * one request at a time; the adapter renders that same list. currentComment holds the reply target
 * that sendComment reads and resetEditText clears. Views are bound in onCreateView and released in
 * onDestroyView, so several asynchronous callbacks check getView() before touching them.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.NetUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.CoaxCommentListAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.CoaxComment;
import com.ixlanex.brainmusic.model.CoaxCommentFullList;
import com.ixlanex.brainmusic.model.CoaxCommentLikeModel;
import com.ixlanex.brainmusic.model.CoaxCommentParent;
import com.ixlanex.brainmusic.model.CoaxCommentReply;
import com.ixlanex.brainmusic.model.CoaxStarInfo;
import com.ixlanex.brainmusic.model.CommentLikeResult;
import com.ixlanex.brainmusic.model.CommentPostResult;
import com.ixlanex.brainmusic.ui.activity.BindPhoneActivity;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoaxCommentFragment extends BaseHandlerFragment {

    @Bind(R.id.tv_article_list_title)
    TextView tvArticleListTitle;
    @Bind(R.id.layout_article_comment_title)
    RelativeLayout layoutArticleCommentTitle;
    @Bind(R.id.view_comment_divider)
    View viewCommentDivider;
    @Bind(R.id.rv_list_comment)
    MyRecyclerView rvListComment;
    @Bind(R.id.refresh_radio_comment)
    StressRefreshLayout refreshCoaxComment;
    @Bind(R.id.tv_empty_view)
    TextView tvEmptyView;
    @Bind(R.id.layout_comment)
    LinearLayout layoutComment;
    @Bind(R.id.et_user_comment)
    EditText etUserComment;
    @Bind(R.id.tv_comment_send)
    TextView tvCommentSend;
    @Bind(R.id.layout_comment_edit_text)
    RelativeLayout layoutCommentEditText;
    @Bind(R.id.layout_list_comment)
    RelativeLayout layoutListComment;
    @Bind(R.id.layout_bottom_list)
    RelativeLayout layoutBottomList;


    /**
     * Request code used when showBindPhoneDialog starts BindPhoneActivity for a result.
     */
    private static final int REQUEST_BIND_PHONE = 0x261;

    private CoaxCommentListAdapter commentAdapter;

    /**
     * Star whose comments are shown. It is null until the first CoaxStarInfo event, and
     * loadCommentList does nothing while it is null.
     */
    private CoaxStarInfo starInfo;

    /**
     * Shared by reference with commentAdapter, so every change here needs a notifyDataSetChanged
     * call to reach the screen. It mixes good comments (commentType 1), a count header row and
     * recent comments (commentType 0).
     */
    protected List<CoaxComment> commentList = new ArrayList<>();

    /**
     * Next page to request. At 0 the next successful response replaces the list; each response
     * that carries recent comments increments it.
     */
    private int commentPage = 0;//评论当前所在的分页数字
    /**
     * True while a list request is in flight; further loadCommentList calls return at once until
     * onNext or onError clears it.
     */
    private boolean isLoadingComment = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class supplies the root view, and the annotated fields are bound to it here.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field, which is why the network callbacks test getView()
        // before using views.
        ButterKnife.unbind(this);
    }

    public static CoaxCommentFragment newInstance() {
        CoaxCommentFragment fragment = new CoaxCommentFragment();
        return fragment;
    }

    @Override
    protected void handler(int msgId) {

    }

    @Override
    protected void initView() {
        // The adapter is given commentList itself, so later code updates the screen by changing
        // that list and notifying.
        commentAdapter = new CoaxCommentListAdapter(getContext(), commentList);
        rvListComment.setAdapter(commentAdapter);
        rvListComment.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * A new star clears any reply target and typed text, then reloads from page 0. Null events are
     * ignored. If a load is still running, its response is discarded and this reload starts when
     * it returns.
     */
    @Subscribe
    public void onSubStarInfo(CoaxStarInfo starInfo) {
        if (starInfo != null) {
            this.starInfo = starInfo;
            resetEditText();
            commentPage = 0;
            loadCommentList();
        }
    }

    private void resetEditText() {
        // Dropping the target makes the next post top-level. Clearing the text also fires the
        // TextWatcher, which disables the send button.
        currentComment = null;
        etUserComment.setText("");
        etUserComment.setHint(R.string.str_send_comment_hint);
    }

    @Subscribe
    public void subClickReply(CoaxCommentReply reply) {
        // Matches the event to a loaded comment by id; if the list is empty or no comment matches,
        // nothing changes and the keyboard is not opened.
        if (!ListUtils.isEmpty(commentList)) {
            for (CoaxComment comment : commentList) {
                if (comment.getComment_id() == reply.getCommentId()) {
                    setCommentEditTextData(comment);
                    openCommentEditText();
                    break;
                }
            }
        }
    }

    @Subscribe
    public void subCommentLike(CoaxCommentLikeModel comment) {
        setCommentLikeByUser(comment.getId());
    }

    /**
     * Sends a like toggle for one comment. On success it copies the returned praise count and
     * praised flag onto the matching entry in commentList. No loading dialog is shown, and nothing
     * changes on error.
     */
    private void setCommentLikeByUser(final int comment_id) {
        if (!NetUtils.isConnected(getContext())) {
            Utils.showToast(getContext(), R.string.str_net_error);
            return;
        }
        // The praise endpoint gets a signed form post whose only field is the comment id.
        String url = FenroRenConfig.getReleaseServer(getContext()) + "sleep/star/comment/praise";

        Map<String, String> content = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        // If reading the member throws, the request still goes out, just without a token header.
        try {
            header.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        header.put("ver", "1");
        content.put("comment_id", String.valueOf(comment_id));
        HttpUtils.postFormDataAndSig(
                getContext(),
                url,
                content,
                header,
                new JsonResultSubscriber(getContext()) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(JsonResult jsonResult) {
                        super.onNext(jsonResult);
                        // Status 3 or 4 signs the member out locally and starts a new login; the
                        // login callbacks are empty, so the like is not retried afterwards.
                        if (jsonResult.getStatus() == 3 || jsonResult.getStatus() == 4) {
                            FenroRenUtils.signOut(getContext(), false);
                            LoginUtils.doLogin(CoaxCommentFragment.this, new LoginUtils.OnLoginListener() {
                                @Override
                                public void needShowLoadingDialog() {
                                    showLoadingDialog();
                                }

                                @Override
                                public void needDismissLoadingDialog() {
                                    dismissLoadingDialog();
                                }

                                @Override
                                public void loginSuccess() {

                                }

                                @Override
                                public void loginFail() {

                                }
                            }, 332);
                        }
                        if (jsonResult.getStatus() == 1) {
                            // The untyped data payload is written back to JSON and parsed again to
                            // turn it into a CommentLikeResult.
                            CommentLikeResult likeOrUnlike = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), CommentLikeResult.class);
                            if (likeOrUnlike != null) {
                                for (CoaxComment likedComment : commentList) {
                                    if (likedComment.getComment_id() == comment_id) {
                                        likedComment.setComment_praise(likeOrUnlike.getComment_praise());
                                        likedComment.setHas_praised(likeOrUnlike.getHas_praised());
                                        commentAdapter.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
        );
    }

    private void openCommentEditText() {
        // Clearing focus first turns requestFocus into a real focus gain, so the listener set in
        // setListener runs its bind-phone and login checks again before the keyboard is forced
        // open.
        etUserComment.clearFocus();
        etUserComment.requestFocus();
        InputMethodManager imm = (InputMethodManager) etUserComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etUserComment, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Reply target for the next post. Null or an id of -1 means a top-level comment; only ids
     * above 0 are sent as comment_parent_id.
     */
    private CoaxComment currentComment;

    private void setCommentEditTextData(CoaxComment comment) {
        // The target and hint change only when the comment's id differs from the current target's,
        // so pressing reply on the same comment twice keeps any typed text. Switching targets
        // clears the text; id -1 gives the default hint, and any other id puts the replied-to
        // user's name in the hint.
        if (comment != null && (currentComment == null || currentComment.getComment_id() != comment.getComment_id())) {
            currentComment = comment;
            etUserComment.setText("");
            String s;
            if (currentComment.getComment_id() == -1) {
                s = getResources().getString(R.string.str_send_comment_hint);
            } else {
                s = getResources().getString(R.string.str_hint_reply_head, comment.getComment_user().getName());
            }
            etUserComment.setHint(s);
        }
    }

    @OnClick(R.id.tv_comment_send)
    public void onClickCommentSend() {
        sendComment();
    }

    /**
     * Checks run in this order. A member with no mobile number who is not isOtherArea gets the
     * bind-phone dialog. A failure while reading the member starts a login. Blank text and a lack
     * of network each stop with a toast. Only when all pass does the request start.
     */
    private void sendComment() {
        try {
            if (TextUtils.isEmpty(BaseApplicationLike.getInstance().getMember().getMobile()) && !BaseApplicationLike.getInstance().getMember().isOtherArea()) {
                showBindPhoneDialog();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The post is dropped even if this login succeeds, since loginSuccess does nothing;
            // the user has to press send again.
            LoginUtils.doLogin(this, new LoginUtils.OnLoginListener() {
                @Override
                public void needShowLoadingDialog() {
                    showLoadingDialog();
                }

                @Override
                public void needDismissLoadingDialog() {
                    dismissLoadingDialog();
                }

                @Override
                public void loginSuccess() {

                }

                @Override
                public void loginFail() {

                }
            }, 332);
            return;
        }
        // replaceAllBlank strips whitespace before the test, so text made only of spaces or line
        // breaks counts as empty.
        if (TextUtils.isEmpty(Utils.replaceAllBlank(etUserComment.getText().toString()))) {
            Utils.showToast(getContext(), R.string.str_tips_comment_can_not_empty);
            return;
        }
        if (!NetUtils.isConnected(getContext())) {
            Utils.showToast(getContext(), R.string.str_net_error);
            return;
        }

        // From here the loading dialog stays up until onNext or onError dismisses it.
        showLoadingDialog();

        String url = FenroRenConfig.getReleaseServer(getContext()) + "sleep/star/comment";

        final Map<String, String> content = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        // The trimmed and replaceBlank-processed text is stored once; the success path reuses it
        // for the locally inserted comment, which is why content is final.
        content.put("comment_content", Utils.replaceBlank(etUserComment.getText().toString().trim()));
        content.put("comment_star_id", String.valueOf(starInfo.getStar_info().getStar_id()));
        // Ids of 0 or below, including the -1 placeholder, post a top-level comment.
        if (currentComment != null && currentComment.getComment_id() > 0) {
            content.put("comment_parent_id", String.valueOf(currentComment.getComment_id()));
        }
        header.put("ver", "1");
        try {
            header.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.postFormDataAndSig(
                getContext(),
                url,
                content,
                header,
                new JsonResultSubscriber(getContext()) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(JsonResult jsonResult) {
                        super.onNext(jsonResult);
                        dismissLoadingDialog();
                        // Status 3 or 4 signs out and prompts login. The typed text stays in the
                        // field because the success branch below does not run.
                        if (jsonResult.getStatus() == 3 || jsonResult.getStatus() == 4) {
                            FenroRenUtils.signOut(getContext(), false);
                            LoginUtils.doLogin(CoaxCommentFragment.this, new LoginUtils.OnLoginListener() {
                                @Override
                                public void needShowLoadingDialog() {
                                    showLoadingDialog();
                                }

                                @Override
                                public void needDismissLoadingDialog() {
                                    dismissLoadingDialog();
                                }

                                @Override
                                public void loginSuccess() {

                                }

                                @Override
                                public void loginFail() {

                                }
                            }, 332);
                        }
                        // The success path runs only while the view exists, since it touches bound
                        // views.
                        if (1 == jsonResult.getStatus() && getView() != null) {
                            Utils.showToast(getContext(), R.string.str_tips_comment_post_success);
                            etUserComment.setText("");
                            // Send stays disabled until the TextWatcher sees new text.
                            tvCommentSend.setEnabled(false);
                            CommentPostResult commentResult = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), CommentPostResult.class);
                            // Without a parsable result there is no new id to insert, so page 0 is
                            // reloaded from the server; in this branch the reply target is left as
                            // it was.
                            if (commentResult == null) {
                                commentPage = 0;
                                loadCommentList();
                            } else {
                                // With nothing loaded there is no position to insert at, so the
                                // list is reloaded and the reply target cleared.
                                if (commentList.size() == 0) {
                                    commentPage = 0;
                                    loadCommentList();
                                    resetEditText();
                                } else {
                                    // Finds the first entry with type 0 and commentType 0, which
                                    // loadCommentList gives to recent comments, and inserts the
                                    // new comment before it so it heads the recent section. If no
                                    // entry matches, nothing is inserted and the post appears only
                                    // after a reload.
                                    for (int i = 0; i < commentList.size(); i++) {
                                        if (commentList.get(i).getType() == 0 && commentList.get(i).getCommentType() == 0) {
                                            try {
                                                CoaxCommentParent parent = null;
                                                // parent stays null for a top-level post; for a
                                                // reply it is built from the current target, passing
                                                // that target's comment id in two argument
                                                // positions.
                                                if (currentComment != null && currentComment.getComment_id() != -1) {
                                                    parent = new CoaxCommentParent(
                                                            currentComment.getComment_id(),
                                                            currentComment.getCreated_at(),
                                                            currentComment.getComment_content(),
                                                            currentComment.getComment_id(),
                                                            0,
                                                            currentComment.getComment_user().getId(),
                                                            "0",
                                                            currentComment.getComment_status(),
                                                            currentComment.getComment_user());
                                                }
                                                // The local copy uses the posted text, the server's
                                                // new comment id and the signed-in member's avatar,
                                                // id, name and is_vip value. The time is in whole
                                                // seconds, so 5,250 ms becomes 5 through integer
                                                // division.
                                                commentList.add(
                                                        i,
                                                        new CoaxComment(
                                                                content.get("comment_content"),
                                                                commentResult.getComment_id(),
                                                                "",
                                                                new CoaxComment.CommentUserBean(
                                                                        BaseApplicationLike.getInstance().getMember().getAvatar(),
                                                                        BaseApplicationLike.getInstance().getMember().getId(),
                                                                        BaseApplicationLike.getInstance().getMember().getName(),
                                                                        BaseApplicationLike.getInstance().getMember().getIs_vip()
                                                                ),
                                                                BaseApplicationLike.getInstance().getMember().getId(),
                                                                System.currentTimeMillis() / 1000,
                                                                0,
                                                                0,
                                                                0,
                                                                parent
                                                        )
                                                );
                                                commentAdapter.notifyDataSetChanged();
                                            } catch (Exception e) {
                                                // A failure while building the local comment is only
                                                // logged; the break still ends the search, so
                                                // nothing is inserted.
                                                e.printStackTrace();
                                            }
                                            break;
                                        }
                                    }

                                    resetEditText();
                                    // After resetEditText nulls the target, a placeholder comment
                                    // becomes the target; setCommentEditTextData treats its id -1
                                    // as the default-hint case, and sendComment posts it as
                                    // top-level.
                                    setCommentEditTextData(new CoaxComment(-1));
                                }
                            }
                        }
                    }
                }
        );
    }

    private void showBindPhoneDialog() {
        // Builds a centered dialog on a transparent background that touches outside it do not
        // dismiss. Close only dismisses it; commit starts BindPhoneActivity for a result under
        // REQUEST_BIND_PHONE and then dismisses it.
        View v = View.inflate(getContext(), R.layout.dialog_need_bind_phone, null);
        final Dialog loadingDialog = new Dialog(getContext(), R.style.loading_dialog);
        Window dialogWindow = loadingDialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.loading_dialog_animation);
        loadingDialog.setContentView(v, new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        v.findViewById(R.id.layout_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.dismiss();
            }
        });
        v.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getContext(), BindPhoneActivity.class), REQUEST_BIND_PHONE);
                loadingDialog.dismiss();
            }
        });
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    @Override
    protected void setListener() {
        // Pull-to-refresh goes through refreshCommentHandler, which resets to page 0; the
        // load-more listener below keeps commentPage so the next page is fetched.
        refreshCoaxComment.setPtrHandler(refreshCommentHandler);

        etUserComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus repeats the bind-phone and login checks from sendComment and
                // returns before the keyboard opens if either one fires.
                if (hasFocus) {
                    try {
                        if (TextUtils.isEmpty(BaseApplicationLike.getInstance().getMember().getMobile()) && !BaseApplicationLike.getInstance().getMember().isOtherArea()) {
                            showBindPhoneDialog();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LoginUtils.doLogin(CoaxCommentFragment.this, new LoginUtils.OnLoginListener() {
                            @Override
                            public void needShowLoadingDialog() {
                                showLoadingDialog();
                            }

                            @Override
                            public void needDismissLoadingDialog() {
                                dismissLoadingDialog();
                            }

                            @Override
                            public void loginSuccess() {

                            }

                            @Override
                            public void loginFail() {

                            }
                        }, 332);
                        return;
                    }
                    // While editing, the field becomes multi-line and the cursor moves to the end
                    // of any existing text; toggleSoftInput then shows the keyboard.
                    etUserComment.setSingleLine(false);
                    etUserComment.setSelection(etUserComment.getText().toString().length());
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                } else {
                    // Focus can be lost while the view is being torn down, so the field is set
                    // back to single-line only while the view exists.
                    if (getView() != null) {
                        etUserComment.setSingleLine(true);
                    }
                }
            }
        });

        etUserComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send is enabled for any non-empty text, including text of only spaces;
                // sendComment rejects that case with a toast.
                tvCommentSend.setEnabled(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        refreshCoaxComment.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // commentPage is not reset, so this asks for the page after the last one that
                // returned recent comments; the call is ignored while another load runs.
                loadCommentList();
            }
        });

    }

    /**
     * Created together with the fragment and attached to the refresh layout in setListener.
     */
    private XinChaoRefreshHandler refreshCommentHandler = new XinChaoRefreshHandler() {

        @Override
        public void onRefresh(@NonNull RefreshLayout frame) {
            commentPage = 0;
            loadCommentList();
        }
    };

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_coax_comment;
    }


    /**
     * Fetches page commentPage for the current star and merges it into commentList. For example,
     * on page 0 a response with 2 good and 10 recent comments clears the list, adds the 2 good
     * ones, a header row and the 10 recent ones, and moves commentPage to 1; the next load-more
     * sends p=1 and appends to the list.
     */
    private void loadCommentList() {
        if (starInfo == null) {
            return;
        }
        // The star id is captured before the request so the callbacks can tell whether the star
        // changed while the request was running.
        final int star_id = starInfo.getStar_info().getStar_id();
        if (isLoadingComment) {
            return;
        }
        // The flag is set before sending and cleared in onNext and onError; onCompleted leaves it
        // alone.
        isLoadingComment = true;
        String url = FenroRenConfig.getReleaseServer(getContext()) + "sleep/star/comment";
        Map<String, String> content = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        content.put("p", String.valueOf(commentPage));
        content.put("comment_star_id", String.valueOf(star_id));
        header.put("ver", "1");
        try {
            header.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpUtils.getByMap(
                getContext(),
                url,
                content,
                header,
                new JsonResultSubscriber(getContext()) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The flag is cleared before the star check so the follow-up
                        // loadCommentList call for a new star is not blocked by it.
                        isLoadingComment = false;
                        if (starInfo.getStar_info().getStar_id() != star_id) {
                            loadCommentList();
                            return;
                        }
                        // The refresh and load-more indicators stop even on failure, but
                        // commentPage is unchanged, so a retry requests the same page.
                        if (getView() != null) {
                            refreshCoaxComment.refreshComplete();
                        }
                    }

                    @Override
                    public void onNext(JsonResult jsonResult) {
                        super.onNext(jsonResult);
                        isLoadingComment = false;
                        if (starInfo.getStar_info().getStar_id() != star_id) {
                            loadCommentList();
                            return;
                        }
                        if (getView() != null) {
                            refreshCoaxComment.refreshComplete();
                            // Status 3 or 4 signs out and starts a login, and the list is left as
                            // it was.
                            if (jsonResult.getStatus() == 3 || jsonResult.getStatus() == 4) {
                                FenroRenUtils.signOut(getContext(), false);
                                LoginUtils.doLogin(CoaxCommentFragment.this, new LoginUtils.OnLoginListener() {
                                    @Override
                                    public void needShowLoadingDialog() {
                                        showLoadingDialog();
                                    }

                                    @Override
                                    public void needDismissLoadingDialog() {
                                        dismissLoadingDialog();
                                    }

                                    @Override
                                    public void loginSuccess() {

                                    }

                                    @Override
                                    public void loginFail() {

                                    }
                                }, 332);
                            }
                            if (jsonResult.getStatus() == 1) {
                                CoaxCommentFullList fullList = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), CoaxCommentFullList.class);
                                if (fullList != null) {
                                    // Page 0 replaces the list; later pages append to it.
                                    if (commentPage == 0) {
                                        commentList.clear();
                                    }

                                    // Good comments, tagged commentType 1, are appended whenever a
                                    // response carries them, on any page, and the title then shows
                                    // the good count. Only on page 0 does an empty good list set
                                    // the empty-good title.
                                    if (!ListUtils.isEmpty(fullList.getComment_list_good())) {
                                        tvArticleListTitle.setText(getStringRes(R.string.str_good_comment_count, fullList.getGood_count()));
                                        for (CoaxComment comment : fullList.getComment_list_good()) {
                                            comment.setCommentType(1);
                                        }
                                        commentList.addAll(fullList.getComment_list_good());
                                    } else {
                                        if (commentPage == 0) {
                                            tvArticleListTitle.setText(R.string.str_good_comment_count_empty);
                                        }
                                    }
                                    if (!ListUtils.isEmpty(fullList.getComment_list_recent())) {
                                        // The header row with the recent count is added only on
                                        // page 0, so it sits between the good and recent sections.
                                        if (commentPage == 0) {
                                            commentList.add(new CoaxComment(getStringRes(R.string.str_all_comment_count, fullList.getRecent_count()), 1));
                                        }
                                        for (CoaxComment comment : fullList.getComment_list_recent()) {
                                            comment.setCommentType(0);
                                        }
                                        commentList.addAll(fullList.getComment_list_recent());
                                        // The page advances only when recent comments arrive. An
                                        // empty recent list on a later page shows a no-more-data
                                        // toast and leaves commentPage unchanged.
                                        commentPage++;
                                    } else {
                                        if (commentPage > 0) {
                                            Utils.showToast(getContext(), R.string.str_no_more_data);
                                        }
                                    }
                                    // Visibility follows what the whole list now holds. Any good
                                    // comment shows the title and divider; recent comments alone
                                    // hide the title, divider and empty view; with neither, all
                                    // three are shown, so the empty view appears under the
                                    // empty-good title.
                                    boolean hasNormalComment = false;
                                    boolean hasGreatComment = false;

                                    for (CoaxComment comment : commentList) {
                                        if (comment.getCommentType() == 0) {
                                            hasNormalComment = true;
                                            break;
                                        }
                                    }
                                    for (CoaxComment comment : commentList) {
                                        if (comment.getCommentType() == 1) {
                                            hasGreatComment = true;
                                            break;
                                        }
                                    }
                                    if (hasGreatComment) {
                                        layoutArticleCommentTitle.setVisibility(View.VISIBLE);
                                        viewCommentDivider.setVisibility(View.VISIBLE);
                                        tvEmptyView.setVisibility(View.GONE);
                                    } else {
                                        if (hasNormalComment) {
                                            layoutArticleCommentTitle.setVisibility(View.GONE);
                                            viewCommentDivider.setVisibility(View.GONE);
                                            tvEmptyView.setVisibility(View.GONE);
                                        } else {
                                            layoutArticleCommentTitle.setVisibility(View.VISIBLE);
                                            viewCommentDivider.setVisibility(View.VISIBLE);
                                            tvEmptyView.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    commentAdapter.notifyDataSetChanged();
                                } else {
                                    // An unparsable payload on page 0 empties the list; on later
                                    // pages the list is left as it was.
                                    if (commentPage == 0) {
                                        commentList.clear();
                                        commentAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }
                }
        );
    }
}
