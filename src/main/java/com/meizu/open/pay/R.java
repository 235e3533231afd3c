package com.meizu.open.pay;

/**
 * 仅仅使用资源String id
 */

public final class R {
    private R(){}
    public static final class string {
        public static final int alipay_data_exception = com.meizu.mstore.sdk.R.string.alipay_data_exception;
        public static final int alipay_network_request_error = com.meizu.mstore.sdk.R.string.alipay_network_request_error;
        public static final int alipay_server_error = com.meizu.mstore.sdk.R.string.alipay_server_error;
        public static final int alipay_unknown_error = com.meizu.mstore.sdk.R.string.alipay_unknown_error;
        public static final int AlipayNeeded = com.meizu.mstore.sdk.R.string.AlipayNeeded;
        public static final int cancelString = com.meizu.mstore.sdk.R.string.cancelString;
        public static final int downloadAlipayTitle = com.meizu.mstore.sdk.R.string.downloadAlipayTitle;
        public static final int ok = com.meizu.mstore.sdk.R.string.ok;
        public static final int pay_base_channel_access_server_error = com.meizu.mstore.sdk.R.string.pay_base_channel_access_server_error;
        public static final int pay_base_channel_pay_fail = com.meizu.mstore.sdk.R.string.pay_base_channel_pay_fail;
        public static final int pay_base_channel_pay_success = com.meizu.mstore.sdk.R.string.pay_base_channel_pay_success;
        public static final int pay_base_channel_pay_unknown_error = com.meizu.mstore.sdk.R.string.pay_base_channel_pay_unknown_error;
        public static final int context_is_null = 2131755180;
        public static final int intent_handle = 2131755286;
        public static final int scope_null_token = 2131755340;
        public static final int get_token_failed = 2131755231;
        public static final int get_cancel = 2131755230;
        public static final int future_result_is_null = 2131755228;
        public static final int error_is_throwed = 2131755213;
        public static final int unsupport_operation = 2131756534;
        public static final int sync_timeout = 2131756418;
        public static final int unkown_error = 2131756524;
        public static final int uid_not_match = 2131756471;

        private string(){}
    }
}
