/*
 * Defines the hooks a pay dialog calls to get request details for each purchase flow. Buying goods
 * returns a ready CoCall, the three buy requests return a full RequestData, and the coupon list
 * and make-up-difference requests return only a parameter map. RequestData bundles a URL, a header
 * map and a parameter map, all fixed at construction. PayDialogInterfaceAdapter implements every
 * hook by returning null, so a subclass overrides only the flows it supports.
 */
package com.ixlanex.brainmusic.pay.base;

import com.fenroren.commonlib.service.CoCall;
import com.ixlanex.brainmusic.model.CouponModel;
import com.ixlanex.brainmusic.model.FuncBuyResult;

import java.util.Map;

public interface PayDialogInterface {

    /**
     * Returns a prepared call typed to FuncBuyResult rather than a URL and maps, unlike the
     * RequestData hooks.
     */
    CoCall<FuncBuyResult> onRequestBuyGoodsParams(PayDialogUI ui, CouponModel couponModel);

    Map<String, String> onRequestCouponsListParams(PayDialogUI ui);

    RequestData onRequestBuyVipRequestData(PayDialogUI ui, CouponModel couponModel);

    RequestData onRequestBuyVipCardRequestData(PayDialogUI ui, CouponModel couponModel);

    RequestData onRequestBuySoundCardRequestData(PayDialogUI ui, CouponModel couponModel);

    Map<String, String> onRequestMakeUpDifferenceParams(PayDialogUI ui, String pay_type, int coupon_id);

    /**
     * All three fields are final and set only in the constructor; the maps are stored as the
     * references passed in.
     */
    class RequestData {
        private final String url;
        private final Map<String, String> params;
        private final Map<String, String> header;

        public String getUrl() {
            return url;
        }

        public Map<String, String> getParams() {
            return params;
        }

        /**
         * Takes header before params, the reverse of the field order, so callers must pass the two
         * maps in this order.
         */
        public RequestData(String url, Map<String, String> header, Map<String, String> params) {
            this.url = url;
            this.header = header;
            this.params = params;
        }

        public Map<String, String> getHeader() {
            return header;
        }
    }

    /**
     * Every method returns null, so an adapter-based instance yields null for any hook it does not
     * override.
     */
    class PayDialogInterfaceAdapter implements PayDialogInterface {
        @Override
        public CoCall<FuncBuyResult> onRequestBuyGoodsParams(PayDialogUI ui, CouponModel couponModel) {
            return null;
        }

        @Override
        public Map<String, String> onRequestCouponsListParams(PayDialogUI ui) {
            return null;
        }

        @Override
        public RequestData onRequestBuyVipRequestData(PayDialogUI ui, CouponModel couponModel) {
            return null;
        }

        @Override
        public RequestData onRequestBuyVipCardRequestData(PayDialogUI ui, CouponModel couponModel) {
            return null;
        }

        @Override
        public RequestData onRequestBuySoundCardRequestData(PayDialogUI ui, CouponModel couponModel) {
            return null;
        }

        @Override
        public Map<String, String> onRequestMakeUpDifferenceParams(PayDialogUI ui, String pay_type, int coupon_id) {
            return null;
        }
    }
}
