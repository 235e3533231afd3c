package com.meizu.mstore.sdk;

/**
 * 仅仅使用资源String id
 */

public final class R {
    private R(){}
    public static final class string {
        public static final int alipay_data_exception = 2131755059;
        public static final int alipay_network_request_error = 2131755060;
        public static final int alipay_server_error = 2131755061;
        public static final int alipay_unknown_error = 2131755062;
        public static final int AlipayNeeded = 2131755009;
        public static final int cancelString = 2131755117;
        public static final int downloadAlipayTitle = 2131755211;
        public static final int ok = 2131755301;
        public static final int pay_base_channel_access_server_error = 2131755309;
        public static final int pay_base_channel_pay_fail = 2131755310;
        public static final int pay_base_channel_pay_success = 2131755311;
        public static final int pay_base_channel_pay_unknown_error = 2131755312;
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

        public static final int mzac_choose_account = 2131755298;

        private string(){}
    }
}
