/*
 * Shows a confirmation dialog for turning off an auto-renewing subscription and, on confirmation,
 * cancels it by one of two routes chosen by the payment SDK's login type. One route is a signed
 * POST to the server; the other fetches a pact number from the server and hands it to the OPPO
 * SDK. Both routes show a loading overlay and set isCanceling while work runs. After a short delay
 * they reload and store the member record, then report to the UnSubscribeListener and dismiss.
 * Closing or pressing back reports onCancel, but back only closes the dialog once no cancellation
 * is running.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.github.ybq.android.spinkit.SpinKitView;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.pay.PayCheckLoader;
import com.priteza.fenroren.library.pay.XinChaoPaySDK;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.OppoCancelSubscribeId;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscriber;

public class UnSubscribeDialog extends FullScreenDialog {
    @Bind(R.id.tv_sign_out)
    TextView tvSignOut;
    @Bind(R.id.layout_dialog)
    LinearLayout layoutDialog;
    @Bind(R.id.spin_kit)
    SpinKitView spinKit;
    @Bind(R.id.layout_loading_dialog)
    RelativeLayout layoutLoadingDialog;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.layout_close)
    LinearLayout layoutClose;

    /**
     * onFailOppo carries the SDK's message and code when the OPPO cancel or its re-login fails.
     * onFail carries a message for network errors, non-success server replies and a missing pact
     * number.
     */
    public interface UnSubscribeListener {
        void onSuccess();

        void onFail(String errMsg);

        void onFailOppo(String errMsg, int code);

        void onCancel();
    }

    private UnSubscribeListener listener;
    /**
     * Selects the title and prompt set in onCreate: values 1 to 4 each pick their own text, and
     * any other value keeps the layout's text.
     */
    private int renew_cycle_type = 0;

    public UnSubscribeDialog(Context context, UnSubscribeListener listener, int renew_cycle_type) {
        super(context);
        this.listener = listener;
        this.renew_cycle_type = renew_cycle_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_unsubscribe_tips, null);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation);
        setContentView(view);
        // Binding must follow setContentView so the views exist; the switch below writes to
        // tvTitle and tvDesc, which are null before this call.
        ButterKnife.bind(this);
        switch (renew_cycle_type) {
            case 1:
                tvTitle.setText("取消包月");
                tvDesc.setText("是否取消包月自动续费功能？");
                break;
            case 2:
                tvTitle.setText("取消包季");
                tvDesc.setText("是否取消包季自动续费功能？");
                break;
            case 3:
                tvTitle.setText("取消包年");
                tvDesc.setText("是否取消包年自动续费功能？");
                break;
            case 4:
                tvTitle.setText("取消包天");
                tvDesc.setText("是否取消包天自动续费功能？");
                break;
            default:
                break;
        }

    }

    @OnClick({R.id.tv_sign_out, R.id.layout_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sign_out:
                // login types 1 and 5 cancel through the server, type 4 through the OPPO SDK
                if (XinChaoPaySDK.getCpLoginType() == 1 || XinChaoPaySDK.getCpLoginType() == 5) {
                    cancelSubscribe();
                } else if (XinChaoPaySDK.getCpLoginType() == 4) {
                    cancelOppoSubscribe();
                }
                // Any other login type does nothing here, leaving the dialog open without the
                // loader.
                break;
            case R.id.layout_close:
                if (listener != null) {
                    listener.onCancel();
                }
                // The close area dismisses even when no listener is set.
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Counts the re-login attempts left when the OPPO SDK fails with code 1010. It starts at 1 and
     * is never restored, so one dialog retries at most once: the first 1010 logs in and retries,
     * and a second 1010 goes to onFailOppo.
     */
    private int retryCount = 1;

    /**
     * Set when a request starts and cleared only on failure paths, since the success paths end in
     * dismiss. onBackPressed reads it to keep the dialog open mid-request.
     */
    private boolean isCanceling = false;

    /**
     * Fetches a signing record from pay/oppo/sign, with ver=1 as a query parameter, takes its pact
     * number and asks the OPPO SDK to cancel it. doLogin calls this again after a re-login, so
     * each retry fetches a fresh record.
     */
    private void cancelOppoSubscribe() {
        String url = FenroRenConfig.getUrl(getContext(), "pay/oppo/sign");
        Map<String, String> headers = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        params.put("ver", "1");
        layoutLoadingDialog.setVisibility(View.VISIBLE);
        isCanceling = true;
        HttpUtils.getByMap(getContext(), url, headers, params, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors end here with a fixed network-error message rather than the
                // server's text.
                super.onError(e);
                isCanceling = false;
                if (listener != null) {
                    listener.onFail("网络异常");
                    dismiss();
                }
            }

            @Override
            public void onNext(JsonResult result) {
                super.onNext(result);
                if (result.getStatus() == 1) {
                    // The data payload is serialized back to JSON and parsed into
                    // OppoCancelSubscribeId, turning whatever object the result holds into the
                    // typed model.
                    OppoCancelSubscribeId oppoCancelSubscribeId = JSON.parseObject(JSON.toJSONString(result.getData()), OppoCancelSubscribeId.class);
                    // A null model or an empty pact number ends the attempt with a fixed
                    // order-info message, so the SDK is only called with a non-empty pact number.
                    if (oppoCancelSubscribeId == null || TextUtils.isEmpty(oppoCancelSubscribeId.getOrder_pactNo())) {
                        layoutLoadingDialog.setVisibility(View.GONE);
                        isCanceling = false;
                        if (listener != null) {
                            listener.onFail("获取订单信息有误");
                            dismiss();
                        }
                    } else {
                        XinChaoPaySDK.unSubscribeOppo(oppoCancelSubscribeId.getOrder_pactNo(), new XinChaoPaySDK.OnOppoListener() {
                            @Override
                            public void onSuccess(String operation) {//oppo取消订阅成功，仍然需要重新获取会员信息
                                // The reload runs from onCompleted of the 3000 ms delay, unlike
                                // cancelSubscribe, which reloads from onNext.
                                Utils.delayLoad(3000, new Subscriber<Long>() {
                                    @Override
                                    public void onCompleted() {
                                        PayCheckLoader.reloadMemberData(UnSubscribeDialog.this.getContext(), new PayCheckLoader.ReloadMemberListener() {
                                            @Override
                                            public void reloadSuccess(Member memberModel) {
                                                try {
                                                    // The reloaded member is cached under the "member"
                                                    // key. A storage exception is only printed, so the
                                                    // success report still goes out.
                                                    BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", memberModel);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                if (listener != null) {
                                                    listener.onSuccess();
                                                }
                                                dismiss();
                                            }

                                            @Override
                                            public void reloadFail() {
                                                if (listener != null) {
                                                    listener.onSuccess();
                                                }
                                                dismiss();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(Long aLong) {

                                    }
                                });

                            }

                            @Override
                            public void onFailure(String msg, int code) {
                                // Code 1010 with a retry left starts a login and returns early.
                                // The loader stays visible and isCanceling stays true, so the
                                // retried cancellation runs under the same overlay.
                                if (code == 1010 && retryCount > 0) {
                                    doLogin();
                                    retryCount--;
                                    return;
                                }
                                layoutLoadingDialog.setVisibility(View.GONE);
                                isCanceling = false;
                                if (listener != null) {
                                    listener.onFailOppo(msg, code);
                                    dismiss();
                                }
                            }
                        });

                    }

                } else {
                    layoutLoadingDialog.setVisibility(View.GONE);
                    isCanceling = false;
                    if (listener != null) {
                        listener.onFail(result.getMsg());
                        dismiss();
                    }
                }
            }
        });
    }

    /**
     * Logs in through the OPPO SDK. Success restarts the whole cancellation from the server fetch;
     * failure ends it with onFailOppo.
     */
    private void doLogin() {
        XinChaoPaySDK.doOppoLoginOnly(getContext(), new XinChaoPaySDK.OnOppoListener() {
            @Override
            public void onSuccess(String msg) {
                cancelOppoSubscribe();
            }

            @Override
            public void onFailure(String msg, int code) {
                isCanceling = false;
                if (listener != null) {
                    listener.onFailOppo(msg, code);
                    dismiss();
                }
            }
        });
    }

    /**
     * Cancels through the server with a signed form POST to vip/unsubscribe. Here ver=1 goes in
     * the headers, unlike the OPPO route, and the form carries one fixed a=a entry.
     */
    private void cancelSubscribe() {
        String url = FenroRenConfig.getUrl(getContext(), "vip/unsubscribe");
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        params.put("a", "a");
        headers.put("ver", "1");
        layoutLoadingDialog.setVisibility(View.VISIBLE);
        isCanceling = true;
        HttpUtils.postFormDataAndSig(getContext(), url, params, headers, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isCanceling = false;
                if (listener != null) {
                    listener.onFail("网络异常");
                    dismiss();
                }
            }

            @Override
            public void onNext(JsonResult result) {
                super.onNext(result);
                if (result.getStatus() == 1) {
                    // After a 1000 ms delay the reload runs from onNext, so it fires once for each
                    // value the delay emits.
                    Utils.delayLoad(1000, new Observer<Long>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Long aLong) {
                            PayCheckLoader.reloadMemberData(UnSubscribeDialog.this.getContext(), new PayCheckLoader.ReloadMemberListener() {
                                @Override
                                public void reloadSuccess(Member memberModel) {
                                    try {
                                        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", memberModel);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (listener != null) {
                                        listener.onSuccess();
                                    }
                                    dismiss();
                                }

                                @Override
                                public void reloadFail() {
                                    if (listener != null) {
                                        listener.onSuccess();
                                    }
                                    dismiss();
                                }
                            });
                        }
                    });

                } else {
                    // A non-success status hides the loader, logs the server message and passes it
                    // to onFail.
                    layoutLoadingDialog.setVisibility(View.GONE);
                    isCanceling = false;
                    if (listener != null) {
                        Log.e("FenroRen", "unsubscribe fail" + result.getMsg());
                        listener.onFail(result.getMsg());
                        dismiss();
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (listener != null) {
            listener.onCancel();
        }
        if (!isCanceling) {
            super.onBackPressed();
        }
    }
}
