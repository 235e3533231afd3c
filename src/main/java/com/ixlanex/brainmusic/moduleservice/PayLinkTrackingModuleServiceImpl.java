/*
 * Finds pending payment records through the presenter's query and either finishes the purchase
 * from the recharged balance or lets the user choose another path. checkHasNoCompletePayRecords
 * runs that query. In automatic mode it consumes the first record at once. In interactive mode it
 * first looks up the biggest usable coupon, then builds a confirmation dialog showing the price
 * and balance, and branches on the user's answer. Consuming a record dispatches on its bizType to
 * one of the doComplete methods, each of which calls the matching presenter purchase and reports
 * back through the private success and failure hooks. Results reach the caller through
 * InnerProcessResultCallback, which forwards each event and, after a completed purchase, opens the
 * follow-up page for that bizType and shows a success toast.
 */
package com.ixlanex.brainmusic.moduleservice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.api.ApiHost;
import com.fenroren.commonlib.bean.db.PayParamsModel;
import com.fenroren.commonlib.muduleservice.PayLinkTrackingModuleService;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.ResultCallback;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.CoLogger;
import com.fenroren.commonlib.utils.GaussianBlurUtils;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.view.SleepRunRecoverDialog;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.CouponModel;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.VipPrice;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.model.FuncBuyResult;
import com.ixlanex.brainmusic.pay.PayDialog;
import com.ixlanex.brainmusic.pay.PayGoodsDialog;
import com.ixlanex.brainmusic.pay.PayVipCardDialog;
import com.ixlanex.brainmusic.pay.presenter.PayPresenter;
import com.ixlanex.brainmusic.rewardvideo.util.RewardVideoIdentityRecordUtil;
import com.ixlanex.brainmusic.ui.activity.MineVipCardActivity;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.ixlanex.brainmusic.view.OpenSuccessDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter field is the only instance state; each call keeps its record, price and dialog in
 * its own callbacks.
 */
public class PayLinkTrackingModuleServiceImpl implements PayLinkTrackingModuleService {

    /**
     * Single presenter used for every query, coupon lookup, balance check, purchase and record
     * deletion in this class.
     */
    private final PayPresenter mPayPresenter = new PayPresenter();

    /**
     * Entry point, and its result arrives asynchronously through onProcessResultCallback, which
     * may be null. contextId goes straight to the record query. When autoProcessIfTerminalDevice
     * is true, the first record is consumed without asking the user. Otherwise exactly one record
     * must come back; any other count only produces onNoDataNeedProcess.
     */
    @Override
    public void checkHasNoCompletePayRecords(final FragmentActivity activity, final long contextId, final boolean autoProcessIfTerminalDevice, final OnProcessResultCallback onProcessResultCallback) {
        // A null activity returns before any query, so the caller's callback is never called in
        // that case.
        if (activity == null) return;
        // The purchase calls receive the application context; the activity itself is kept only for
        // dialogs, login and navigation.
        final Context ctx = activity.getApplicationContext();
        if (autoProcessIfTerminalDevice) {
            queryNoCompletePayRecords(contextId, new QueryPayRecordsCallback() {
                @Override
                public void onResult(List<PayParamsModel> list) {
                    // A fresh wrapper for each query result; its bizType and vipPrice stay at
                    // their defaults until attachData runs.
                    InnerProcessResultCallback innerProcessResultCallback = new InnerProcessResultCallback(activity, onProcessResultCallback);
                    // Automatic mode takes list.get(0) even when several records come back; the
                    // others are not touched in this call.
                    if (!ListUtils.isEmpty(list)) {
                        PayParamsModel payParamsModel = list.get(0);
                        // vipPrice is null when the stored JSON is empty or fails to parse.
                        VipPrice vipPrice = parseVipPrice(payParamsModel.vipPrice);
                        // Attached before consuming, so the post-purchase work started by
                        // onContinuePay knows which page to open.
                        innerProcessResultCallback.attachData(payParamsModel.getBizType(), vipPrice);
                        // No coupon lookup happens in this mode; the record's stored ticket id is
                        // sent as it is.
                        consumeNoCompletePayRecords(ctx, payParamsModel, new OnSuccessCallback() {
                            @Override
                            public void onSuccess(PayParamsModel payParamsModel) {
                                innerProcessResultCallback.onContinuePay();
                            }
                        }, new OnFailCallback() {
                            @Override
                            public void onFail(PayParamsModel payParamsModel, Exception error) {
                                // On failure only a retry toast is shown, and the caller's
                                // callback receives no event.
                                error.printStackTrace();
                                ToastUtils.show("购买失败，请重试");
                            }
                        });
                    } else {
                        // An empty list, including a null result already turned into an empty list
                        // by queryNoCompletePayRecords, reports that nothing needs processing.
                        innerProcessResultCallback.onNoDataNeedProcess();
                    }
                }
            });
        } else {
            queryNoCompletePayRecords(contextId, new QueryPayRecordsCallback() {
                @Override
                public void onResult(List<PayParamsModel> list) {
                    InnerProcessResultCallback innerProcessResultCallback = new InnerProcessResultCallback(activity, onProcessResultCallback);
                    // Interactive mode needs exactly one record. Zero records, or two or more,
                    // both end in onNoDataNeedProcess.
                    if (!ListUtils.isEmpty(list) && list.size() == 1) {
                        final PayParamsModel record = list.get(0);
                        // A null element is treated the same as having no record.
                        if (record == null) {
                            innerProcessResultCallback.onNoDataNeedProcess();
                            return;
                        }

                        // The coupon lookup is asynchronous. Everything below runs in its result
                        // callback, whether or not a coupon was found, and only if the lookup
                        // calls back at all.
                        getBiggestCouponsInfo(record, new FindBiggestCouponsInfoCallback() {
                            @Override
                            public void onFindBiggestCouponsInfoResult(boolean isFindSuccess, CouponModel model) {

                                int bizType = record.getBizType();
                                final long recordId = record.getId();
                                // balance is used only in the message text. It stays 0 when
                                // differencePrice is empty or not a number.
                                float balance = 0;

                                String differencePrice = record.getDifferencePrice();
                                if (!TextUtils.isEmpty(differencePrice)) {
                                    try {
                                        balance = Float.parseFloat(differencePrice);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // The price starts from the stored original price, or 0 when that
                                // is missing or unparseable.
                                double goodsPrice = 0;
                                if (!TextUtils.isEmpty(record.getPriceNumberOrigin())) {
                                    String goodPriceStr = record.getPriceNumberOrigin();
                                    try {
                                        goodsPrice = Double.parseDouble(goodPriceStr);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // A coupon lowers the shown price: with priceNumberOrigin "30" and
                                // a ticket_coupon of 5, the price becomes 25. If the presenter's
                                // isCouponAssessmentAndCountTicket check passes, the price becomes
                                // 0 instead. No lower bound is applied here.
                                if (model != null) {
                                    if (mPayPresenter.isCouponAssessmentAndCountTicket(model)) {
                                        goodsPrice = 0.0;
                                    } else {
                                        goodsPrice -= model.getTicket_coupon();
                                    }
                                }

                                // Parsed once and captured both for attachData and for the
                                // fallback pay dialog.
                                final VipPrice vipPrice = parseVipPrice(record.vipPrice);
                                // The label is the bizType name, followed by " - " and the goods
                                // name when one is stored. An unlisted bizType gives an empty
                                // name.
                                String productName = getBizTypeName(bizType);
                                String goodName = record.getGoodsName();
                                if (!TextUtils.isEmpty(goodName)) {
                                    productName = productName + " - " + goodName;
                                }
                                // The ticket id changes only when the lookup succeeded with a
                                // coupon. When it reports (false, null), the record keeps its
                                // stored ticket id, which the purchase call later sends unless it
                                // is 0.
                                if (isFindSuccess) {
                                    if (model != null) {
                                        record.setTicketId(model.getTicket_id());
                                    } else {
                                        record.setTicketId(0);
                                    }
                                }
                                // Copied into final locals so the dialog listener can capture
                                // them.
                                final float finalBalance = balance;
                                final double finalPrice = goodsPrice;
                                // The message shows the coupon-adjusted price and the recharged
                                // balance, then asks whether to continue the purchase with the
                                // balance.
                                String confirmMessage = "你有一笔" + "¥" + Utils.fixIntegerValue(finalPrice) + "的";
                                confirmMessage += productName + "商品订单，因网络延迟导致购买被中断了。当前已充值余额";
                                confirmMessage += "¥" + Utils.fixIntegerValue(finalBalance);
                                confirmMessage += " ，是否使用余额继续购买呢？";
                                // Attached before the dialog is shown, so every later event can
                                // run the post-purchase work.
                                innerProcessResultCallback.attachData(record.getBizType(), vipPrice);
                                // The dialog cannot be closed by touching outside it or by the
                                // back key (see showConfirmDialog), so the user must press one of
                                // the two buttons.
                                showConfirmDialog(activity, "订单未完成提醒", confirmMessage, "继续完成购买", "取消并查看余额", new SleepRunRecoverDialog.OnCancelOrSureListener() {
                                    @Override
                                    public void cancel(Dialog view) {
                                        // 前往充值
                                        view.dismiss();
                                        // Cancel deletes the pending record, then opens the
                                        // recharge screen and reports onCancel. The deletion's
                                        // success flag is ignored, so navigation happens either
                                        // way.
                                        mPayPresenter.deletePayParamsRecord(recordId, new ResultCallback<Boolean>() {
                                            @Override
                                            public void onResult(boolean success, Boolean result) {
                                                ARouter.getInstance().build("/activity/RechargeActivity").navigation();
                                                innerProcessResultCallback.onCancel();
                                            }
                                        });
                                    }

                                    @Override
                                    public void sure(Dialog view) {
                                        // 立即完成购买
                                        if (!UserInfoRepository.instance().isLogin()) {
                                            // Without a login the dialog stays open and nothing is
                                            // reported; the button can be pressed again after
                                            // logging in.
                                            ToastUtils.show("请先登录");
                                            LoginUtils.doLogin(activity, null, null);
                                            return;
                                        }
                                        // Compares the user's current balance, as read by the
                                        // presenter, with the coupon-adjusted price cast to float.
                                        boolean isEnoughBuy = mPayPresenter.isEnoughBuyGoods(mPayPresenter.getMyShellNum(), (float) finalPrice);
                                        if (isEnoughBuy) {
                                            // Enough balance: complete the purchase first, then
                                            // delete the record, and only after the deletion
                                            // returns dismiss the dialog and report onContinuePay.
                                            consumeNoCompletePayRecords(ctx, record, new OnSuccessCallback() {
                                                @Override
                                                public void onSuccess(PayParamsModel payParamsModel) {
                                                    mPayPresenter.deletePayParamsRecord(record.getId(), new ResultCallback<Boolean>() {
                                                        @Override
                                                        public void onResult(boolean success, Boolean result) {
                                                            view.dismiss();
                                                            innerProcessResultCallback.onContinuePay();
                                                        }
                                                    });
                                                }
                                            }, new OnFailCallback() {
                                                @Override
                                                public void onFail(PayParamsModel payParamsModel, Exception error) {
                                                    // On failure the dialog stays open with a retry
                                                    // toast and the caller hears nothing, so the user
                                                    // may press the button again.
                                                    error.printStackTrace();
                                                    ToastUtils.show("购买失败，请重试");
                                                }
                                            });
                                        } else {
                                            // Not enough balance: this dialog closes and the
                                            // regular pay dialog for the record's bizType opens
                                            // instead.
                                            view.dismiss();
                                            showPayDialogByType(activity, activity, record, vipPrice, new ResultCallback<Boolean>() {
                                                @Override
                                                public void onResult(boolean success, Boolean isSuccessOfDialog) {
                                                    // A successful purchase in that dialog deletes the
                                                    // record and reports onInOtherPlacesProcessed, which
                                                    // also runs the post-purchase work. A failed one
                                                    // reports onCancel.
                                                    if (isSuccessOfDialog) {
                                                        view.dismiss();
                                                        mPayPresenter.deletePayParamsRecord(recordId, new ResultCallback<Boolean>() {
                                                            @Override
                                                            public void onResult(boolean success, Boolean result) {
                                                                innerProcessResultCallback.onInOtherPlacesProcessed();
                                                            }
                                                        });
                                                    } else {
                                                        innerProcessResultCallback.onCancel();
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        });
                    } else {
                        // Covers both an empty list and a list holding more than one record.
                        innerProcessResultCallback.onNoDataNeedProcess();
                    }
                }
            });
        }
    }

    /**
     * Returns null for empty input or when JsonConvert throws. Any Throwable is caught, so a
     * malformed stored value does not propagate to the callers.
     */
    private VipPrice parseVipPrice(String str) {
        VipPrice vipPrice = null;
        if (!TextUtils.isEmpty(str)) {
            try {
                vipPrice = JsonConvert.parseJson(str, VipPrice.class);
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
        return vipPrice;
    }

    /**
     * Routes to the pay dialog that matches bizType. For any value other than 1, 2, 4, 5 or 6,
     * nothing is shown and callback is never called. The single caller passes the same activity as
     * both context and activity.
     */
    private void showPayDialogByType(Context context, FragmentActivity activity, PayParamsModel dbModel,
                                     VipPrice vipPrice, ResultCallback<Boolean> callback) {
        int bizType = dbModel.getBizType();
        String goodsName = dbModel.getGoodsName();
        String priceNumberOrigin = dbModel.getPriceNumberOrigin();
        String funcType = dbModel.getFuncType();
        String funcId = dbModel.getFuncId();
        if (bizType == 1) {
            //购买专业测评
            showPayGoodsDialog(context, activity, goodsName, priceNumberOrigin, funcType, funcId, dbModel.getFuncList(), dbModel.getFromFuncType(), dbModel.getFromFuncId(), callback);
        } else if (bizType == 2) {
            //购买VIP
            showPayVipDialog(activity, vipPrice, callback);
        } else if (bizType == 4) {
            //购买会员礼品卡
            showPayVipCardDialog(context, activity, vipPrice, dbModel.getCount(), dbModel.getMobile(), dbModel.getCoverId(), callback);
        } else if (bizType == 5) {
            //购买声音卡
            showPaySoundCardDialog(activity, vipPrice, callback);
        } else if (bizType == 6) {
            //购买宝宝卡
            showPayBabyCardDialog(activity, vipPrice, callback);
        }
    }

    /**
     * Rebuilds the goods pay dialog from the stored function fields. The stored price fills both
     * price arguments, and the remaining arguments are empty strings, 0 and false. An unlock
     * success maps to a callback result of true, a failure to false.
     */
    private void showPayGoodsDialog(Context context, FragmentActivity activity, String goodsName, String goodPrice, String funcType,
                                    String funcId, String funcList, String fromFuncType, String fromFuncId, final ResultCallback<Boolean>
                                            callback) {
        PayGoodsDialog payGoodsDialog = new PayGoodsDialog(context,
                activity,
                0,
                "",
                goodsName,
                goodPrice,
                goodPrice,
                funcType,
                funcId,
                "",
                "", "",
                funcList, fromFuncType, fromFuncId, false);
        payGoodsDialog.setUnlockListener(new PayGoodsDialog.UnlockListener() {
            @Override
            public void unlockSuccess(int func_type) {
                if (callback != null) {
                    callback.onResult(true, true);
                }
            }

            @Override
            public void unlockFail(int func_type) {
                super.unlockFail(func_type);
                if (callback != null) {
                    callback.onResult(true, false);
                }
            }
        });
        // Results arrive later through the unlock listener set above.
        payGoodsDialog.show();
    }

    private void showPayVipDialog(FragmentActivity activity, VipPrice vipPrice, final ResultCallback<Boolean>
            callback) {
        // Returns without calling callback when vipPrice is null, so the wrapper in the caller
        // receives no event.
        if (vipPrice == null) return;

        PayDialog.Listener listener = new PayDialog.Listener() {
            @Override
            public void buySuccess(int type) {
                if (callback != null) {
                    callback.onResult(true, true);
                }
            }

            @Override
            public void buyFail(int type) {
                if (callback != null) {
                    callback.onResult(true, false);
                }
            }
        };

        // Type 2 is the same value as a VIP record's bizType. The builder's pending-order check is
        // turned off while this flow is already handling a pending record.
        new PayDialog.Builder(activity)
                .vipPrice(vipPrice)
                .type(2)
                .isNeedCheckNoCompleteOrder(false)
                .listener(listener)
                .create()
                .show();
    }

    /**
     * Rebuilds the gift card purchase from the stored count, mobile number and cover id. A null
     * vipPrice returns without calling callback.
     */
    private void showPayVipCardDialog(Context context, FragmentActivity activity, VipPrice vipPrice, int count,
                                      String mobile, int coverId, final ResultCallback<Boolean> callback) {
        if (vipPrice == null) return;
        PayVipCardDialog payVipCardDialog = new PayVipCardDialog(context, activity, vipPrice, count, mobile, coverId, false);
        payVipCardDialog.setUnlockListener(new PayVipCardDialog.BuyVipListener() {
            @Override
            public void buySuccess(boolean isSendToFriend, int payWay) {
                if (callback != null) {
                    callback.onResult(true, true);
                }
            }

            @Override
            public void buyFail(int payType) {
                if (callback != null) {
                    callback.onResult(true, false);
                }
            }
        });
        payVipCardDialog.show();
    }

    /**
     * Same flow as showPayVipDialog but with dialog type 5, the same value as bizType 5.
     */
    private void showPaySoundCardDialog(FragmentActivity activity, VipPrice vipPrice, final ResultCallback<Boolean> callback) {
        if (vipPrice == null) return;

        PayDialog.Listener listener = new PayDialog.Listener() {
            @Override
            public void buySuccess(int type) {
                if (callback != null) {
                    callback.onResult(true, true);
                }
            }

            @Override
            public void buyFail(int type) {
                if (callback != null) {
                    callback.onResult(true, false);
                }
            }
        };

        new PayDialog.Builder(activity)
                .vipPrice(vipPrice)
                .type(5)
                .isNeedCheckNoCompleteOrder(false)
                .listener(listener)
                .create()
                .show();
    }

    /**
     * Same flow again with dialog type 6, the same value as bizType 6.
     */
    private void showPayBabyCardDialog(FragmentActivity activity, VipPrice vipPrice, final ResultCallback<Boolean> callback) {
        if (vipPrice == null) return;

        PayDialog.Listener listener = new PayDialog.Listener() {
            @Override
            public void buySuccess(int type) {
                if (callback != null) {
                    callback.onResult(true, true);
                }
            }

            @Override
            public void buyFail(int type) {
                if (callback != null) {
                    callback.onResult(true, false);
                }
            }
        };

        new PayDialog.Builder(activity)
                .vipPrice(vipPrice)
                .type(6)
                .isNeedCheckNoCompleteOrder(false)
                .listener(listener)
                .create()
                .show();
    }

    /**
     * With both flags off, the dialog closes only through the dismiss calls made inside the
     * listener.
     */
    private void showConfirmDialog(Activity activity, String title, String content, String sureContent, String cancelContent, SleepRunRecoverDialog.OnCancelOrSureListener onCancelOrSureListener) {
        SleepRunRecoverDialog sleepRunRecoverDialog = new SleepRunRecoverDialog(activity);
        sleepRunRecoverDialog.setCanceledOnTouchOutside(false);
        sleepRunRecoverDialog.setCancelable(false);
        sleepRunRecoverDialog.bindDataAndListener(title, content, sureContent, cancelContent, onCancelOrSureListener);
        sleepRunRecoverDialog.show();
    }

    /**
     * Wraps the presenter query: a null result becomes an empty list and the success flag is
     * ignored, so the callback always receives a non-null list.
     */
    private void queryNoCompletePayRecords(long contextId, final QueryPayRecordsCallback queryPayRecordsCallback) {
        mPayPresenter.queryRechargeSuccessButNotConversionStatusList(contextId, new ResultCallback<List<PayParamsModel>>() {
            @Override
            public void onResult(boolean success, List<PayParamsModel> result) {
                if (result == null) result = new ArrayList<>();
                if (queryPayRecordsCallback != null) {
                    queryPayRecordsCallback.onResult(result);
                }
            }
        });
    }

    /**
     * Sends one record to the purchase method for its bizType, wrapped with logging. A null ctx
     * returns with no callback at all. A null record reports a failure with a null model. An
     * unlisted bizType only logs and calls neither callback.
     */
    private void consumeNoCompletePayRecords(Context ctx, final PayParamsModel payParamsModel, final OnSuccessCallback onSuccess, final OnFailCallback onFail) {
        if (ctx == null) return;
        // The application context is what the purchase requests receive.
        final Context context = ctx.getApplicationContext();
        if (payParamsModel == null) {
            if (onFail != null) onFail.onFail(null, new RuntimeException("数据为空"));
            CoLogger.d("支付链路：没有充值成功，但未兑换的订单！");
            return;
        }

        final int bizType = payParamsModel.bizType;
        // The success wrapper notifies the caller first and then logs the completed record.
        OnSuccessCallback onSuccessCallback = new OnSuccessCallback() {
            @Override
            public void onSuccess(PayParamsModel payParamsModel) {
                if (onSuccess != null) onSuccess.onSuccess(payParamsModel);
                CoLogger.d("支付链路：继续完成支付 => 兑换成功 " + getBizTypeName(payParamsModel.getBizType()) + " => 完整数据 " + payParamsModel);
            }
        };

        // The failure log calls getBizType() on the model, so it depends on the doComplete methods
        // passing the record they were given, which each of them does.
        OnFailCallback onFailCallback = new OnFailCallback() {
            @Override
            public void onFail(PayParamsModel payParamsModel, Exception e) {
                e.printStackTrace();
                if (onFail != null) onFail.onFail(payParamsModel, e);
                CoLogger.d("支付链路：继续完成支付 => 兑换失败" + getBizTypeName(payParamsModel.getBizType()) + " => 完整数据 " + payParamsModel);
            }
        };

        // Logged only after the null check, so it runs for every record that goes on to the
        // bizType dispatch.
        CoLogger.d("支付链路：存在 1条 在充值成功，但未兑换的订单");
        if (bizType == 1) {
            doCompleteBuyGoods(context, payParamsModel, onSuccessCallback, onFailCallback);
        } else if (bizType == 2) {
            // 购买VIP
            doCompleteBuyVip(context, payParamsModel, onSuccessCallback, onFailCallback);
        } else if (bizType == 4) {
            //购买会员礼品卡
            doCompleteBuyVipCard(context, payParamsModel, onSuccessCallback, onFailCallback);
        } else if (bizType == 5) {
            //购买声音卡
            doCompleteSoundCard(context, payParamsModel, onSuccessCallback, onFailCallback);
        } else if (bizType == 6) {
            //购买宝宝卡
            doCompleteBabyCard(context, payParamsModel, onSuccessCallback, onFailCallback);
        }
    }

    /**
     * Completes a goods purchase from the stored function fields. A ticket id of 0 is sent as an
     * empty string, and any other id as its decimal text; for example 17 is sent as "17".
     */
    private void doCompleteBuyGoods(Context context, final PayParamsModel payParamsModel, final OnSuccessCallback onSuccess, final OnFailCallback onFail) {
        mPayPresenter.buyGoods(context,
                payParamsModel.getFuncList(),
                payParamsModel.getFuncType(),
                payParamsModel.getFuncId(),
                payParamsModel.getFromFuncType(),
                payParamsModel.getFromFuncId(),
                payParamsModel.getTicketId() == 0 ? "" : String.valueOf(payParamsModel.getTicketId()),
                new PayPresenter.ApiResultCallback<FuncBuyResult, CoApiError>() {
                    @Override
                    public void onSuccess(FuncBuyResult data) {
                        if (onSuccess != null)
                            onSuccess.onSuccess(payParamsModel);
                    }

                    @Override
                    public void onError(CoApiError error) {
                        if (onFail != null)
                            onFail.onFail(payParamsModel, error);
                    }
                }
        );
    }

    /**
     * VIP completion sends only the goods id and the ticket id. Success or error is passed on
     * together with the same record.
     */
    private void doCompleteBuyVip(Context context, final PayParamsModel payParamsModel, final OnSuccessCallback onSuccess, final OnFailCallback onFail) {
        mPayPresenter.buyVip(context, payParamsModel.getGoodsId(),
                payParamsModel.getTicketId() == 0 ? "" : String.valueOf(payParamsModel.getTicketId()),
                new PayPresenter.ApiResultCallback<JsonResult, Exception>() {
                    @Override
                    public void onSuccess(JsonResult data) {
                        if (onSuccess != null)
                            onSuccess.onSuccess(payParamsModel);
                    }

                    @Override
                    public void onError(Exception error) {
                        if (onFail != null)
                            onFail.onFail(payParamsModel, error);
                    }
                });
    }

    /**
     * Gift card completion also sends the stored count, cover id and mobile number, in the
     * presenter's argument order.
     */
    private void doCompleteBuyVipCard(Context context, final PayParamsModel payParamsModel, final OnSuccessCallback onSuccess, final OnFailCallback onFail) {
        mPayPresenter.buyVipCard(context, payParamsModel.getGoodsId(), payParamsModel.getCount(), payParamsModel.getCoverId(), payParamsModel.getMobile(),
                payParamsModel.getTicketId() == 0 ? "" : String.valueOf(payParamsModel.getTicketId()),
                new PayPresenter.ApiResultCallback<JsonResult, Exception>() {
                    @Override
                    public void onSuccess(JsonResult data) {
                        if (onSuccess != null)
                            onSuccess.onSuccess(payParamsModel);
                    }

                    @Override
                    public void onError(Exception error) {
                        if (onFail != null)
                            onFail.onFail(payParamsModel, error);
                    }
                });
    }

    /**
     * Same shape as doCompleteBuyVip, but calls buySoundCard.
     */
    private void doCompleteSoundCard(Context context, final PayParamsModel payParamsModel, final OnSuccessCallback onSuccess, final OnFailCallback onFail) {
        mPayPresenter.buySoundCard(context, payParamsModel.getGoodsId(),
                payParamsModel.getTicketId() == 0 ? "" : String.valueOf(payParamsModel.getTicketId()),
                new PayPresenter.ApiResultCallback<JsonResult, Exception>() {
                    @Override
                    public void onSuccess(JsonResult data) {
                        if (onSuccess != null)
                            onSuccess.onSuccess(payParamsModel);
                    }

                    @Override
                    public void onError(Exception error) {
                        if (onFail != null)
                            onFail.onFail(payParamsModel, error);
                    }
                });
    }

    /**
     * Same shape as doCompleteBuyVip, but calls buyBabyCard.
     */
    private void doCompleteBabyCard(Context context, final PayParamsModel payParamsModel, final OnSuccessCallback onSuccess, final OnFailCallback onFail) {
        mPayPresenter.buyBabyCard(context, payParamsModel.getGoodsId(),
                payParamsModel.getTicketId() == 0 ? "" : String.valueOf(payParamsModel.getTicketId()),
                new PayPresenter.ApiResultCallback<JsonResult, Exception>() {
                    @Override
                    public void onSuccess(JsonResult data) {
                        if (onSuccess != null)
                            onSuccess.onSuccess(payParamsModel);
                    }

                    @Override
                    public void onError(Exception error) {
                        if (onFail != null)
                            onFail.onFail(payParamsModel, error);

                    }
                });
    }

    /**
     * Post-purchase work run by InnerProcessResultCallback after a completed purchase. For bizType
     * 2, 5 and 6 the success page type and name come from vipPrice, so those cases need a parsed
     * price attached. bizType 0 or any unlisted value opens nothing.
     */
    private void handleConsumedAfterWork(final FragmentActivity activity, final int bizType, VipPrice vipPrice) {
        // 购买会员或声音卡后，移除激励视频白名单身份记录
        if (bizType == 5 ||
                bizType == 2) {
            // The user id is read from the repository at the moment this runs.
            RewardVideoIdentityRecordUtil.removeRewardVideoWhiteGetUserIdentity(activity, UserInfoRepository.instance().getUserId());
        }

        // Each card branch picks a success type from goods_auto_renew: 1 gives the first code of
        // its pair (100, 200, 300), and any other value gives the second (101, 201, 301).
        if (bizType == 1) {
            //购买专业测评
            Bundle bundle = new Bundle();
            // The web page address is the host constant followed by "mp".
            bundle.putString("webViewUrl", ApiHost.CP_WEBHOST + "mp");
            ARouter.getInstance().build("/web/webview")
                    .with(bundle).navigation();
        } else if (bizType == 2) {
            //购买VIP
            goVipOrSoundCardOrBabyCardSuccessPage(activity, vipPrice.getGoods_auto_renew() == 1 ? 100 : 101, vipPrice.getGoods_name());
        } else if (bizType == 4) {
            //购买会员礼品卡
            activity.startActivity(new Intent(activity, MineVipCardActivity.class));
        } else if (bizType == 5) {
            //购买声音卡
            goVipOrSoundCardOrBabyCardSuccessPage(activity, vipPrice.getGoods_auto_renew() == 1 ? 200 : 201, vipPrice.getGoods_name());
        } else if (bizType == 6) {
            //购买宝宝卡
            goVipOrSoundCardOrBabyCardSuccessPage(activity, vipPrice.getGoods_auto_renew() == 1 ? 300 : 301, vipPrice.getGoods_name());
        }
    }

    /**
     * Posts "loginSuccess" on the bus, then shows the success dialog only if no fragment tagged
     * "open_success" is already attached, so repeated calls do not stack dialogs.
     */
    private void goVipOrSoundCardOrBabyCardSuccessPage(FragmentActivity activity, int type, String goodsName) {
        OttoBus.getInstance().post("loginSuccess");
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.findFragmentByTag("open_success") == null) {
            // The blurred snapshot is saved before the dialog is created and shown.
            GaussianBlurUtils.saveGaussianBlurPic(activity);
            OpenSuccessDialog openSuccessDialog = new OpenSuccessDialog();
            Bundle b = new Bundle();
            b.putInt("success_type", type);
            b.putString("pay.good.type", goodsName);
            openSuccessDialog.setArguments(b);
            openSuccessDialog.show(fm, "open_success");

        }
    }

    /**
     * Maps bizType to its display name. The value 3 and any other unlisted value give an empty
     * string, which leaves the product part of the confirm message empty.
     */
    private String getBizTypeName(int bizType) {
        String bizTypeName = "";
        if (bizType == 1) {
            bizTypeName = "专业测评";
        } else if (bizType == 2) {
            bizTypeName = "会员";
        } else if (bizType == 4) {
            bizTypeName = "会员礼品卡";
        } else if (bizType == 5) {
            bizTypeName = "声音卡";
        } else if (bizType == 6) {
            bizTypeName = "宝宝卡";
        }
        return bizTypeName;
    }

    /**
     * Fetches the coupons that apply to the record's goods and price, picks the largest one
     * through the presenter, and reports (true, coupon) or (false, null). An API error also
     * reports (false, null), so the confirm flow continues without a coupon. For a bizType outside
     * 1, 2, 4, 5 and 6 no request is made, so callback is never called and the confirm dialog
     * never appears.
     */
    private void getBiggestCouponsInfo(PayParamsModel record, final FindBiggestCouponsInfoCallback callback) {
        int bizType = record.getBizType();
        // The presenter parses the stored original price; the same string is parsed separately as
        // a double in the caller.
        float goodsPrice = mPayPresenter.parseGoodsPrice(record.priceNumberOrigin);
        PayPresenter.ApiResultCallback<List<CouponModel>, CoApiError> resultCallback = new PayPresenter.ApiResultCallback<List<CouponModel>, CoApiError>() {
            @Override
            public void onSuccess(List<CouponModel> data) {
                // Whether a coupon counts as the biggest is decided entirely by the presenter.
                CouponModel couponModel = mPayPresenter.findBiggestCoupons(data);
                if (couponModel != null) {
                    //找到最大的优惠券
                    if (callback != null) {
                        callback.onFindBiggestCouponsInfoResult(true, couponModel);
                    }

                } else {
                    //没有可用的优惠券
                    if (callback != null) {
                        callback.onFindBiggestCouponsInfoResult(false, null);
                    }
                }
            }

            @Override
            public void onError(CoApiError error) {
                error.printStackTrace();
                if (callback != null) {
                    callback.onFindBiggestCouponsInfoResult(false, null);
                }
            }
        };
        // Each bizType calls its own presenter lookup with the same parsed price and result
        // callback; only the identifying fields differ.
        if (bizType == 1) {
            String funcList = record.getFuncList();
            String funcType = record.getFuncType();
            String funcId = record.getFuncId();
            mPayPresenter.getCouponListByPayGoods(goodsPrice, funcList, funcType, funcId, resultCallback);
        } else if (bizType == 2) {
            //购买VIP
            int goodsId = record.getGoodsId();
            mPayPresenter.getCouponListByPayVip(goodsPrice, goodsId, resultCallback);
        } else if (bizType == 4) {
            //购买会员礼品卡
            String goodsTypeInVipGiftCard = record.getFuncType();
            int goodsIdInVipGiftCard = record.getGoodsId();
            // The gift card lookup passes the stored funcType field as its goods type, together
            // with the goods id.
            mPayPresenter.getCouponListByPayVipCard(goodsPrice, goodsTypeInVipGiftCard, goodsIdInVipGiftCard, resultCallback);
        } else if (bizType == 5) {
            //购买声音卡
            int goodsIdInSoundCard = record.getGoodsId();
            mPayPresenter.getCouponListByPaySoundCard(goodsPrice, goodsIdInSoundCard, resultCallback);
        } else if (bizType == 6) {
            //购买宝宝卡
            int goodsIdInSoundCard = record.getGoodsId();
            mPayPresenter.getCouponListByPayBabyCard(goodsPrice, goodsIdInSoundCard, resultCallback);
        }
    }

    /**
     * Nothing to initialise; all the work starts from checkHasNoCompletePayRecords.
     */
    @Override
    public void init(Context context) {
    }

    /**
     * Adapter between this class and the caller's callback. It forwards every event to impl when
     * impl is non-null. After onContinuePay or onInOtherPlacesProcessed it also runs the
     * post-purchase work using the attached bizType and vipPrice. attachData must be called before
     * either of those events, or bizType stays 0 and no page opens.
     */
    private class InnerProcessResultCallback extends OnProcessResultCallback {
        private final FragmentActivity activity;
        private final OnProcessResultCallback impl;
        /**
         * Set only through attachData; the default 0 matches none of the bizType branches.
         */
        private int bizType;
        private VipPrice vipPrice;

        public InnerProcessResultCallback(FragmentActivity activity, OnProcessResultCallback impl) {
            this.activity = activity;
            this.impl = impl;
        }

        public void attachData(int bizType, VipPrice vipPrice) {
            this.bizType = bizType;
            this.vipPrice = vipPrice;
        }

        @Override
        public void onNoDataNeedProcess() {
            super.onNoDataNeedProcess();
            if (impl != null) impl.onNoDataNeedProcess();
        }

        @Override
        public void onInOtherPlacesProcessed() {
            super.onInOtherPlacesProcessed();
            if (impl != null) impl.onInOtherPlacesProcessed();
            doConsumedAfterWork();
        }

        @Override
        public void onCancel() {
            super.onCancel();
            if (impl != null) impl.onCancel();
        }

        @Override
        public void onContinuePay() {
            super.onContinuePay();
            if (impl != null) impl.onContinuePay();
            // The caller is notified before the navigation and the success toast run.
            doConsumedAfterWork();
        }

        /**
         * The toast is shown after handleConsumedAfterWork returns, whichever page it opened.
         */
        private void doConsumedAfterWork() {
            handleConsumedAfterWork(activity, bizType, vipPrice);
            ToastUtils.show("购买成功");
        }
    }

    /**
     * Internal success hook carrying the record that was completed.
     */
    private interface OnSuccessCallback {
        void onSuccess(PayParamsModel payParamsModel);
    }

    /**
     * Internal failure hook; the model is null only when consumeNoCompletePayRecords received a
     * null record.
     */
    private interface OnFailCallback {
        void onFail(PayParamsModel payParamsModel, Exception error);
    }

    /**
     * Result of the coupon lookup. getBiggestCouponsInfo passes isFindSuccess true only together
     * with a non-null coupon.
     */
    public interface FindBiggestCouponsInfoCallback {
        void onFindBiggestCouponsInfoResult(boolean isFindSuccess, CouponModel couponModel);
    }
}
