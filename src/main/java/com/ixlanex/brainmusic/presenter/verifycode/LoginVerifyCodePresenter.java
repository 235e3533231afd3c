/*
 * Logs in with a phone number and verification code: verifyCode adds both to the shared extra map,
 * and doLogin posts that map to the login endpoint. The reply decides the outcome: a member
 * pending deletion must confirm in a dialog before login continues, other members go straight to
 * the view, and a failed status clears the code input. The loading indicator shown in verifyCode
 * is hidden in onNext or onError.
 */
package com.ixlanex.brainmusic.presenter.verifycode;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.CoInfo;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.CoLogger;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.DialogUtils;
import com.fenroren.commonlib.utils.TimeUtils;
import com.fenroren.commonlib.utils.toast.ToastManager;
import com.fenroren.commonlib.utils.toast.imp.CenterTextToast;
import com.fenroren.commonlib.utils.toast.imp.VerticalImgTextToast;
import com.fenroren.commonlib.view.TitleTextAlertDialog;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.api.LoginApi;

import java.util.HashMap;
import java.util.Map;

public class LoginVerifyCodePresenter extends BaseVerifyCode {
    public LoginVerifyCodePresenter(LoginCodeView loginCodeView, Intent intent) {
        super(loginCodeView, intent);

    }

    @Override
    public void verifyCode(Activity activity, String code) {
        if (loginCodeView != null) {
            loginCodeView.setLoadingVisibility(View.VISIBLE);
        }
        // The map is the field built in the constructor, so on each call these entries overwrite
        // the values from the previous attempt.
        content.put("mobile", phone);
        content.put("code", code);
        doLogin(activity, content);
    }

    private void doLogin(Activity activity, Map<String, String> content) {
        // The endpoint is user/login under the release server read from the activity's
        // configuration.
        String uri = FenroRenConfig.getReleaseServer(activity) + "user/login";
        Map<String, String> headMap = new HashMap<>();
        headMap.put("ver", 1 + "");
        // The map persists between attempts, so these three keys are dropped before every post.
        content.remove("sig");
        content.remove("timestamp");
        content.remove("nonce");
        HttpUtils.postFormDataAndSig(activity, uri, content,
                headMap, new JsonResultSubscriber(activity) {
                    @Override
                    public void onCompleted() {
                        // Loading is not hidden here; onNext and onError each do that.
                        super.onCompleted();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure hides loading and shows a generic login-failure toast.
                        super.onError(e);
                        if (loginCodeView != null) {
                            loginCodeView.setLoadingVisibility(View.GONE);
                        }
                        ToastManager.show(
                                new VerticalImgTextToast(R.drawable.ic_login_failure, "登录失败。再试试？"));
                    }

                    @Override
                    public void onNext(JsonResult jsonResult) {
                        if (loginCodeView != null) {
                            loginCodeView.setLoadingVisibility(View.GONE);
                        }
                        if (jsonResult.getStatus() == 1) {
                            // getData is turned back into JSON text and parsed again, so its
                            // content becomes a Member whatever type it was decoded as.
                            Member member = JSON.parseObject(
                                    JSON.toJSONString(jsonResult.getData()),
                                    Member.class);
                            if (member != null) {
                                // A nonzero user_delete marks an account awaiting deletion; the
                                // value is compared with the current time in seconds.
                                if (member.getUser_delete() != 0) {
                                    // The remaining time is user_delete minus now in seconds, cast
                                    // to int, so a deadline 90000 seconds ahead is passed to
                                    // getDHMStr as 90000.
                                    DialogUtils.INSTANCE.showTitleAlertDialog(
                                            activity,
                                            "温馨提示",
                                            "当前账号将在" + TimeUtils.getDHMStr((int) (member.getUser_delete() - System.currentTimeMillis() / 1000L)) + "之后完成注销，现在登录则视为取消注销申请，是否继续登录？",
                                            "关闭",
                                            "继续登录",
                                            true,
                                            true,
                                            new TitleTextAlertDialog.OnCancelOrSureListener() {
                                                @Override
                                                public void sure() {
                                                    // Confirming saves the member first, then asks the
                                                    // server to cancel the pending deletion using the
                                                    // member's token.
                                                    if (loginCodeView != null) {
                                                        loginCodeView.saveMemberData(member, content);
                                                    }
                                                    CoHttp.api(LoginApi.class)
                                                            .deleteCancelUser(member.getToken())
                                                            .call(new CoCallBack<CoInfo>() {
                                                                @Override
                                                                public void onStart() {
                                                                }

                                                                @Override
                                                                public void onSuccess(CoInfo data) {
                                                                    // The cancellation result is only logged; login has
                                                                    // already gone ahead either way.
                                                                    CoLogger.d("TAG", "onSuccess: ");
                                                                }

                                                                @Override
                                                                public void onCache(CoInfo data) {
                                                                }

                                                                @Override
                                                                public void onComplete() {
                                                                }

                                                                @Override
                                                                public void onError(CoApiError error) {
                                                                    // Failures are only logged and do not undo the
                                                                    // login.
                                                                    CoLogger.d("TAG", "onError: " + error.comsg);
                                                                }
                                                            });
                                                }

                                                @Override
                                                public void cancel() {
                                                }
                                            });
                                } else if (loginCodeView != null) {
                                    // Accounts with no pending deletion are handed to the view
                                    // right away.
                                    loginCodeView.saveMemberData(member, content);
                                }
                            } else if (loginCodeView != null) {
                                // A successful status with no parsable member still reaches the
                                // view, as null.
                                loginCodeView.saveMemberData(null, content);
                            }
                        } else {
                            // Any other status shows the server message and clears the entered
                            // code so the user can type it again.
                            ToastManager.show(
                                    new CenterTextToast(jsonResult.getMsg()));
                            if (loginCodeView != null) {
                                loginCodeView.clearVerificationView();
                            }
                        }
                    }
                });
    }

}
