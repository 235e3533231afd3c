// Stand-in for the vivo union SDK (com.vivo.unionsdk.open, not served): the order handed to a payment.
package com.vivo.unionsdk.open;

public class VivoPayInfo {
    final String appId;
    final String cpOrderNo;
    final String notifyUrl;
    final String productPrice;
    final String productDes;
    final String productName;
    final String accessOpenid;
    final String vivoSignature;

    private VivoPayInfo(Builder b) {
        appId = b.appId;
        cpOrderNo = b.cpOrderNo;
        notifyUrl = b.notifyUrl;
        productPrice = b.productPrice;
        productDes = b.productDes;
        productName = b.productName;
        accessOpenid = b.accessOpenid;
        vivoSignature = b.vivoSignature;
    }

    public static class Builder {
        private String appId;
        private String cpOrderNo;
        private String notifyUrl;
        private String productPrice;
        private String productDes;
        private String productName;
        private String accessOpenid;
        private String vivoSignature;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setCpOrderNo(String cpOrderNo) {
            this.cpOrderNo = cpOrderNo;
            return this;
        }

        public Builder setNotifyUrl(String notifyUrl) {
            this.notifyUrl = notifyUrl;
            return this;
        }

        public Builder setProductPrice(String productPrice) {
            this.productPrice = productPrice;
            return this;
        }

        public Builder setProductDes(String productDes) {
            this.productDes = productDes;
            return this;
        }

        public Builder setProductName(String productName) {
            this.productName = productName;
            return this;
        }

        public Builder setAccessOpenid(String accessOpenid) {
            this.accessOpenid = accessOpenid;
            return this;
        }

        public Builder setVivoSignature(String vivoSignature) {
            this.vivoSignature = vivoSignature;
            return this;
        }

        public VivoPayInfo build() {
            return new VivoPayInfo(this);
        }
    }
}
