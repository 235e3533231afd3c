/*
 * Shows popup menus for articles and comments and sends the matching forum requests. Each show
 * method inflates the same dialog layout and fills a RecyclerView from a JSON asset of
 * ArticleReportMenu items. Item clicks are routed by their action value: some go straight to the
 * caller's ReportListener, others open the report menu or start a delete or report POST. The POST
 * helpers add a token header when one can be read and pass the outcome back through reportResult.
 * The dialog is dismissed once that callback reaches it, and nothing is kept between calls.
 */
package com.ixlanex.brainmusic.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.github.ybq.android.spinkit.SpinKitView;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.FileUtils;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.ArticleReportAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.ArticleReportMenu;
import com.ixlanex.brainmusic.model.CommentPostResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleMenuUtils {
    /**
     * Callback for every menu outcome. action is the chosen item's action value, isSuccess is true
     * for local choices and for a server status of 1, and data is null except after a successful
     * comment delete.
     */
    public interface ReportListener {
        void onResult(int action, boolean isSuccess, Object data);
    }

    /**
     * Menu for another user's article, built from article_more_menu.json. Actions 0 and 2 are
     * handed to the listener as success with no request. Any other action closes this menu and
     * opens the report menu with target 1, which report sends as report_object_type.
     */
    public static void showArticleMoreMenu(final Context context, final int id, final ReportListener listener) {
        View menuView = View.inflate(context, R.layout.dialog_article_menu, null);
        final Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);//创建Dialog并设置样式主题
        Window window = loadingDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);  //设置Dialog中心显示

        window.setWindowAnimations(R.style.loading_dialog_animation);//设置窗口弹出动画

        loadingDialog.setContentView(menuView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));//设置布局
        // An empty asset string ends the call before show, so the dialog is built but never
        // appears and the listener is never called.
        String jsonString = FileUtils.readFromAssets(context, "article_more_menu.json");
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        // A parse that yields no items also returns without showing anything.
        List<ArticleReportMenu> menuList = JSON.parseArray(jsonString, ArticleReportMenu.class);
        if (ListUtils.isEmpty(menuList)) {
            return;
        }
        final SpinKitView spinKitView = menuView.findViewById(R.id.spin_kit);
        final RelativeLayout layoutDisableTouch = menuView.findViewById(R.id.layout_disable);
        ArticleReportAdapter accountMenuAdapter = new ArticleReportAdapter(context, menuList, new ArticleReportAdapter.MenuClickListener() {
            @Override
            public void onClick(ArticleReportMenu menu) {
                // Actions 0 and 2 resolve locally: the listener hears success at once with null
                // data, then the menu closes.
                if (menu.getAction() == 0 || menu.getAction() == 2) {
                    if (listener != null) {
                        listener.onResult(menu.getAction(), true, null);
                    }
                    loadingDialog.dismiss();
                } else {
                    // The menu is dismissed before the report menu opens, so only one of these
                    // dialogs is on screen at a time.
                    loadingDialog.dismiss();
                    showReportDialog(context, 1, id, listener);
                }
            }
        });
        RecyclerView rvMenu = menuView.findViewById(R.id.rv_menu);
        rvMenu.setLayoutManager(new LinearLayoutManager(context));
        rvMenu.setAdapter(accountMenuAdapter);

        // Tapping outside cancels the menu without any listener call, so callers cannot count on
        // getting a result.
        loadingDialog.setCanceledOnTouchOutside(true);//设置外层布局是否可以被点击
        loadingDialog.show();

    }

    /**
     * Same flow as showArticleMoreMenu, but for another user's comment and built from
     * comment_menu.json. A reporting choice opens the report menu with target 2, so report also
     * sends the id as report_comment_id.
     */
    public static void showOtherCommentMenu(final Context context, final int id, final ReportListener listener) {
        View menuView = View.inflate(context, R.layout.dialog_article_menu, null);
        final Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);//创建Dialog并设置样式主题
        Window window = loadingDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);  //设置Dialog中心显示

        window.setWindowAnimations(R.style.loading_dialog_animation);//设置窗口弹出动画

        loadingDialog.setContentView(menuView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));//设置布局
        String jsonString = FileUtils.readFromAssets(context, "comment_menu.json");
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        List<ArticleReportMenu> menuList = JSON.parseArray(jsonString, ArticleReportMenu.class);
        if (ListUtils.isEmpty(menuList)) {
            return;
        }
        final SpinKitView spinKitView = menuView.findViewById(R.id.spin_kit);
        final RelativeLayout layoutDisableTouch = menuView.findViewById(R.id.layout_disable);
        ArticleReportAdapter accountMenuAdapter = new ArticleReportAdapter(context, menuList, new ArticleReportAdapter.MenuClickListener() {
            @Override
            public void onClick(ArticleReportMenu menu) {
                if (menu.getAction() == 0 || menu.getAction() == 2) {
                    if (listener != null) {
                        listener.onResult(menu.getAction(), true, null);
                    }
                    loadingDialog.dismiss();
                } else {
                    loadingDialog.dismiss();
                    showReportDialog(context, 2, id, listener);
                }
            }
        });
        RecyclerView rvMenu = menuView.findViewById(R.id.rv_menu);
        rvMenu.setLayoutManager(new LinearLayoutManager(context));
        rvMenu.setAdapter(accountMenuAdapter);

        loadingDialog.setCanceledOnTouchOutside(true);//设置外层布局是否可以被点击
        loadingDialog.show();

    }

    /**
     * Menu for the user's own comment, built from comment_my_menu.json. Actions 0 and 2 go
     * straight to the listener. Any other action shows the spinner and overlay and asks the server
     * to delete comment id, passing the item's action through as the result's action.
     */
    public static void showMyCommentMenu(final Context context, final int id, final ReportListener listener) {
        View menuView = View.inflate(context, R.layout.dialog_article_menu, null);
        final Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);//创建Dialog并设置样式主题
        Window window = loadingDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);  //设置Dialog中心显示

        window.setWindowAnimations(R.style.loading_dialog_animation);//设置窗口弹出动画

        loadingDialog.setContentView(menuView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));//设置布局
        String jsonString = FileUtils.readFromAssets(context, "comment_my_menu.json");
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        List<ArticleReportMenu> menuList = JSON.parseArray(jsonString, ArticleReportMenu.class);
        if (ListUtils.isEmpty(menuList)) {
            return;
        }
        final SpinKitView spinKitView = menuView.findViewById(R.id.spin_kit);
        final RelativeLayout layoutDisableTouch = menuView.findViewById(R.id.layout_disable);
        ArticleReportAdapter accountMenuAdapter = new ArticleReportAdapter(context, menuList, new ArticleReportAdapter.MenuClickListener() {
            @Override
            public void onClick(ArticleReportMenu menu) {
                if (menu.getAction() == 0 || menu.getAction() == 2) {
                    if (listener != null) {
                        listener.onResult(menu.getAction(), true, null);
                    }
                    loadingDialog.dismiss();
                } else {
                    // The spinner and overlay stay visible until the delete answers. They are
                    // never hidden again, because the callback dismisses the dialog on success and
                    // failure alike.
                    spinKitView.setVisibility(View.VISIBLE);
                    layoutDisableTouch.setVisibility(View.VISIBLE);
                    deleteArticleComment(context, id, menu.getAction(), new ReportListener() {
                        @Override
                        public void onResult(int action, boolean isSuccess, Object data) {
                            // Forwarded on success and failure alike, with a CommentPostResult as
                            // data only on success; the dialog then closes.
                            if (listener != null) {
                                listener.onResult(action, isSuccess, data);
                            }
                            loadingDialog.dismiss();
                        }
                    });
                }
            }
        });
        RecyclerView rvMenu = menuView.findViewById(R.id.rv_menu);
        rvMenu.setLayoutManager(new LinearLayoutManager(context));
        rvMenu.setAdapter(accountMenuAdapter);

        loadingDialog.setCanceledOnTouchOutside(true);//设置外层布局是否可以被点击
        loadingDialog.show();

    }

    /**
     * Menu for the user's own article, built from article_my_menu.json. Every item, whatever its
     * action, starts deleteArticle for id; the action value only travels back to the listener.
     */
    public static void showMyArticleMenu(final Context context, final int id, final ReportListener listener) {
        View menuView = View.inflate(context, R.layout.dialog_article_menu, null);
        final Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);//创建Dialog并设置样式主题
        Window window = loadingDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);  //设置Dialog中心显示

        window.setWindowAnimations(R.style.loading_dialog_animation);//设置窗口弹出动画

        loadingDialog.setContentView(menuView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));//设置布局
        String jsonString = FileUtils.readFromAssets(context, "article_my_menu.json");
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        List<ArticleReportMenu> menuList = JSON.parseArray(jsonString, ArticleReportMenu.class);
        if (ListUtils.isEmpty(menuList)) {
            return;
        }
        final SpinKitView spinKitView = menuView.findViewById(R.id.spin_kit);
        final RelativeLayout layoutDisableTouch = menuView.findViewById(R.id.layout_disable);
        ArticleReportAdapter accountMenuAdapter = new ArticleReportAdapter(context, menuList, new ArticleReportAdapter.MenuClickListener() {
            @Override
            public void onClick(ArticleReportMenu menu) {
                // Shown while the request runs; the dialog closes in the callback whether the
                // request succeeded or not.
                spinKitView.setVisibility(View.VISIBLE);
                layoutDisableTouch.setVisibility(View.VISIBLE);
                deleteArticle(context, id, menu.getAction(), new ReportListener() {
                    @Override
                    public void onResult(int action, boolean isSuccess, Object data) {
                        if (listener != null) {
                            listener.onResult(action, isSuccess, data);
                        }
                        loadingDialog.dismiss();
                    }
                });
            }
        });
        RecyclerView rvMenu = menuView.findViewById(R.id.rv_menu);
        rvMenu.setLayoutManager(new LinearLayoutManager(context));
        rvMenu.setAdapter(accountMenuAdapter);

        loadingDialog.setCanceledOnTouchOutside(true);//设置外层布局是否可以被点击
        loadingDialog.show();

    }

    /**
     * Report menu built from article_report_menu_list.json. target is passed on as the report
     * object type (1 from the article menu, 2 from the comment menu), and the chosen item's action
     * becomes report_content_type.
     */
    public static void showReportDialog(final Context context, final int target, final int id, final ReportListener listener) {
        View menuView = View.inflate(context, R.layout.dialog_article_menu, null);
        final Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);//创建Dialog并设置样式主题
        Window window = loadingDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);  //设置Dialog中心显示

        window.setWindowAnimations(R.style.loading_dialog_animation);//设置窗口弹出动画

        loadingDialog.setContentView(menuView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));//设置布局
        String jsonString = FileUtils.readFromAssets(context, "article_report_menu_list.json");
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        List<ArticleReportMenu> menuList = JSON.parseArray(jsonString, ArticleReportMenu.class);
        if (ListUtils.isEmpty(menuList)) {
            return;
        }
        final SpinKitView spinKitView = menuView.findViewById(R.id.spin_kit);
        final RelativeLayout layoutDisableTouch = menuView.findViewById(R.id.layout_disable);
        ArticleReportAdapter accountMenuAdapter = new ArticleReportAdapter(context, menuList, new ArticleReportAdapter.MenuClickListener() {
            @Override
            public void onClick(ArticleReportMenu menu) {
                spinKitView.setVisibility(View.VISIBLE);
                layoutDisableTouch.setVisibility(View.VISIBLE);
                // The listener receives reportContentType as its action, so callers learn which
                // reason was reported.
                report(context, target, id, menu.getAction(), new ReportListener() {
                    @Override
                    public void onResult(int action, boolean isSuccess, Object data) {
                        if (listener != null) {
                            listener.onResult(action, isSuccess, data);
                        }
                        loadingDialog.dismiss();
                    }
                });
            }
        });
        RecyclerView rvMenu = menuView.findViewById(R.id.rv_menu);
        rvMenu.setLayoutManager(new LinearLayoutManager(context));
        rvMenu.setAdapter(accountMenuAdapter);

        loadingDialog.setCanceledOnTouchOutside(true);//设置外层布局是否可以被点击
        loadingDialog.show();
    }

    /**
     * Posts a report to forum/report on the release server. The form carries the object type, the
     * id and the reason. The listener gets success only when the JSON status is 1, and failure on
     * an error callback.
     */
    private static void report(final Context mContext, int reportObjectType, int reportId, final int reportContentType, final ReportListener listener) {
        String url = FenroRenConfig.getReleaseServer(mContext) + "forum/report";
        final Map<String, String> paramMap = new HashMap<>();
        Map<String, String> headerMap = new HashMap<>();
        paramMap.put("report_object_type", String.valueOf(reportObjectType));
        paramMap.put("report_article_id", String.valueOf(reportId));
        paramMap.put("report_content_type", String.valueOf(reportContentType));

        // For comments, the same id fills both report_article_id and report_comment_id. For
        // example, reporting comment 57 sends report_article_id=57 and report_comment_id=57.
        if (reportObjectType == 2) {
            paramMap.put("report_comment_id", String.valueOf(reportId));
        }

        // Any exception while reading the token, for instance from a null member, is only printed;
        // the header is left out and the request still goes.
        try {
            headerMap.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent with every request from these helpers, whether or not a token was added.
        headerMap.put("ver", "1");

        // Each callback calls super first, so the base subscriber does its own handling before the
        // listener is told; onCompleted adds nothing beyond that.
        HttpUtils.postFormDataAndSig(mContext, url, paramMap, headerMap, new JsonResultSubscriber(mContext) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error callback reports false, with the reason code as the action.
                reportResult(listener, reportContentType, false, null);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                // Only status 1 counts as success; any other status reports failure and the body
                // is ignored.
                if (jsonResult.getStatus() == 1) {
                    reportResult(listener, reportContentType, true, null);
                } else {
                    reportResult(listener, reportContentType, false, null);
                }
            }
        });
    }

    /**
     * Null-checked funnel used by all three request helpers, so a caller may pass no listener.
     */
    private static void reportResult(ReportListener listener, int action, boolean isSuccess, Object data) {
        if (listener != null) {
            listener.onResult(action, isSuccess, data);
        }
    }

    /**
     * Deletes an article through forum/article/delete with article_id. action is not sent to the
     * server; it is only echoed back to the listener.
     */
    private static void deleteArticle(final Context mContext, int articleId, final int action, final ReportListener listener) {
        String url = FenroRenConfig.getReleaseServer(mContext) + "forum/article/delete";
        final Map<String, String> paramMap = new HashMap<>();
        Map<String, String> headerMap = new HashMap<>();
        paramMap.put("article_id", String.valueOf(articleId));

        try {
            headerMap.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        headerMap.put("ver", "1");

        HttpUtils.postFormDataAndSig(mContext, url, paramMap, headerMap, new JsonResultSubscriber(mContext) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                reportResult(listener, action, false, null);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (jsonResult.getStatus() == 1) {
                    reportResult(listener, action, true, null);
                } else {
                    reportResult(listener, action, false, null);
                }
            }
        });
    }

    /**
     * Deletes a comment through forum/article/comment/delete with comment_id. As in deleteArticle,
     * action is only echoed back.
     */
    private static void deleteArticleComment(final Context mContext, int commentId, final int action, final ReportListener listener) {
        String url = FenroRenConfig.getReleaseServer(mContext) + "forum/article/comment/delete";
        final Map<String, String> paramMap = new HashMap<>();
        Map<String, String> headerMap = new HashMap<>();
        paramMap.put("comment_id", String.valueOf(commentId));

        try {
            headerMap.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        headerMap.put("ver", "1");

        HttpUtils.postFormDataAndSig(mContext, url, paramMap, headerMap, new JsonResultSubscriber(mContext) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                reportResult(listener, action, false, null);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (jsonResult.getStatus() == 1) {
                    // The data object is serialized and parsed again, turning whatever form the
                    // JSON layer gave it into a CommentPostResult.
                    reportResult(listener, action, true, JSON.parseObject(JSON.toJSONString(jsonResult.getData()), CommentPostResult.class));
                } else {
                    reportResult(listener, action, false, null);
                }
            }
        });
    }
}
