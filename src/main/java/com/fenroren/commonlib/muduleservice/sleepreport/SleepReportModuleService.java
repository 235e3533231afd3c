/*
 * Provider contract, found through ARouter, for loading recent sleep reports; results arrive
 * through the callback and the call returns a Disposable.
 */
package com.fenroren.commonlib.muduleservice.sleepreport;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fenroren.commonlib.service.ResultCallback;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public interface SleepReportModuleService extends IProvider {
    Disposable getRecentSleepReportList(Context context,boolean refresh, ResultCallback<List<SleepReport>> resultCallback);
}
