// Stand-in for the Meizu cycle-pay (pay-and-sign) SDK (not served): optional fields of a pay-and-sign request.
package com.meizu.cycle_pay.bean;

import java.math.BigDecimal;

public class OptionalParams {
    private String payNotifyUrl;
    private String signNotifyUrl;
    private BigDecimal totalAmount;
    private Integer totalPayments;
    private String extContent;
    private String returnUrl;

    public static class Builder {
        private final OptionalParams params = new OptionalParams();

        public Builder setPayNotifyUrl(String url) {
            params.payNotifyUrl = url;
            return this;
        }

        public Builder setSignNotifyUrl(String url) {
            params.signNotifyUrl = url;
            return this;
        }

        public Builder setTotalAmount(BigDecimal amount) {
            params.totalAmount = amount;
            return this;
        }

        public Builder setTotalPayments(Integer payments) {
            params.totalPayments = payments;
            return this;
        }

        public Builder setExtContent(String content) {
            params.extContent = content;
            return this;
        }

        public Builder setReturnUrl(String url) {
            params.returnUrl = url;
            return this;
        }

        public OptionalParams build() {
            return params;
        }
    }
}
