/*
 * Lets other modules issue HTTP GET and form POST requests through HttpUtils without touching its
 * types. The context stored by init is passed to every request and subscriber, so init must be
 * called first. Each call hands the caller's ResultCallback either a module-neutral ReqResult
 * built from the JsonResult or the error throwable.
 */
package com.ixlanex.brainmusic.moduleservice;

import android.content.Context;

import com.fenroren.commonlib.muduleservice.NetworkModuleService;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class NetworkModuleServiceImpl implements NetworkModuleService {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void getRequest(String path, Map<String, String> params, Map<String, String> headers, final ResultCallback callback) {
        // Null params and headers become empty maps, so HttpUtils always receives non-null maps.
        if (params == null) {
            params = new HashMap<String, String>();
        }

        if (headers == null) {
            headers = new HashMap<String, String>();
        }

        HttpUtils.getByMap(context, path, headers, params, new JsonResultSubscriber(context) {
            @Override
            public void onError(Throwable e) {
                // The base subscriber's own handling runs before the caller is told, and the
                // callback itself may be null.
                super.onError(e);

                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onNext(JsonResult responseBody) {
                super.onNext(responseBody);

                if (callback != null) {
                    // Status, message and data are copied unchanged into ReqResult, leaving the
                    // caller to interpret the status.
                    ReqResult reqResult = new ReqResult(responseBody.getStatus(), responseBody.getMsg(), responseBody.getData());
                    callback.onSuccess(reqResult);
                }
            }
        });
    }

    @Override
    public void postRequest(String path, Map<String, String> params, Map<String, String> headers, final ResultCallback callback) {
        // Same null handling as getRequest; this path goes through postFormDataAndSig, which sends
        // the params as form data.
        if (params == null) {
            params = new HashMap<String, String>();
        }

        if (headers == null) {
            headers = new HashMap<String, String>();
        }

        HttpUtils.postFormDataAndSig(context, path, headers, params, new JsonResultSubscriber(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onNext(JsonResult responseBody) {
                super.onNext(responseBody);

                if (callback != null) {
                    ReqResult reqResult = new ReqResult(responseBody.getStatus(), responseBody.getMsg(), responseBody.getData());
                    callback.onSuccess(reqResult);
                }
            }
        });
    }
}
