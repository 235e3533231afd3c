/*
 * Contract for sending GET and POST requests with header and parameter maps. Results come back as
 * a ReqResult or a Throwable through this interface's own ResultCallback, which is separate from
 * the one in the service package.
 */
package com.fenroren.commonlib.muduleservice;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Map;

public interface NetworkModuleService extends IProvider {

    void getRequest(String url,
                    Map<String, String> headers,
                    Map<String, String> params,
                    ResultCallback callback);

    void postRequest(String url,
                     Map<String, String> headers,
                     Map<String, String> params,
                     ResultCallback callback);

    class ReqResult {
        /**
         * Only status 1 is named as success here; data is an untyped Object that callers must
         * cast.
         */
        public static final int STATUS_SUCCESS = 1;
        public int status;
        public String msg;
        public Object data;

        public ReqResult(int status, String msg, Object data) {
            this.status = status;
            this.msg = msg;
            this.data = data;
        }
    }

    interface ResultCallback {
        void onSuccess(ReqResult result);

        void onError(Throwable throwable);
    }

}
