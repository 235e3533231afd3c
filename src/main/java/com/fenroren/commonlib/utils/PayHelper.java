/*
 * Starts a purchase of one or more PayProducts. chcekPrice first asks the server, through
 * CommonApi.price, for the prices of products that are neither authorised nor already priced above
 * zero, and writes the answers back into those same objects. The Listener's success then builds
 * the pay page's extras and navigates to the "/pay/paygoods" ARouter route, so totals, the
 * numbered name list and the func list all come from the products' state after that refresh. Empty
 * input stops before any request.
 */
package com.fenroren.commonlib.utils;

import android.app.Activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.api.CommonApi;
import com.fenroren.commonlib.bean.PackagingFuncModel;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.bean.PriceInfo;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PayHelper {

    public static void toPay(Activity activiy,String courseName, int moduleType, long moduleId,
                             int requestCode, PayProduct... payProducts){
        if(CommonUtils.isEmpty(payProducts)) return;

        chcekPrice(payProducts, new Listener() {
            @Override
            public void success() {
                // The pattern gives two decimals with at least one integer digit: 9.9 becomes
                // "9.90".
                DecimalFormat myformat = new DecimalFormat("#####0.00");
                List<PackagingFuncModel> list = new ArrayList<>();
                float payproductPrice = 0;
                float orginPrice = 0;
                String containsMusic = "";
                StringBuilder sb = new StringBuilder();
                int t = 0;
                for (int i = 0, size = payProducts.length; i < size; i++) {
                    PayProduct p = payProducts[i];
                    float price = CommonUtils.string2Float(p.getPrice());
                    // Only priced, not yet authorised products are charged and listed; e.g. A at
                    // "9.9" unpaid and B authorised give t 1, price "9.90" and "1.A  ".
                    if(price > 0 && !p.isAuthed()) {
                        t++;
                        payproductPrice += price;
                        orginPrice += CommonUtils.string2Float(p.getPrice_origin());
                        sb.append((t)).append('.');
                        sb.append(p.getName());
                        sb.append("  ");
                    }
                    // The func list holds every priced product, and every product at all when both
                    // moduleType and moduleId are positive; with moduleType 0 a zero-priced
                    // product is left out.
                    if(price > 0 || ( moduleType > 0 && moduleId > 0)) {
                        list.add(new PackagingFuncModel(p.getFunc_type(), (int) p.getFunc_id()));
                    }
                }
                containsMusic = sb.toString();

                Gson gson = new Gson();
                String json = gson.toJson(list);
                Postcard p = ARouter.getInstance().build("/pay/paygoods")
                        .withString("title", courseName)
                        .withString("price", myformat.format(payproductPrice))
                        .withString("originPrice",myformat.format(orginPrice))
                        .withString("containsMusic", containsMusic)
                        .withString("from_func_type", moduleType+"")
                        .withString("from_func_id", moduleId+"")
                        ;

                // The count line depends only on the first product's func_type; other types get no
                // containsMusicCount extra.
                if(payProducts[0].getFunc_type() == 2) {
                    p.withString("containsMusicCount","包含"+t+"个SQ音频");
                }else if(payProducts[0].getFunc_type() == 19) {
                    p.withString("containsMusicCount","包含"+t+"个课程");
                }

                if(json != null){
                    p.withString("funcList",json);
                } else {
                    p.withString("func_type", payProducts[0].getFunc_type()+"")
                            .withString("func_id",payProducts[0].getFunc_id()+"");
                }
                // Without an Activity the route starts with no result; with one, requestCode lets
                // that Activity receive the result.
                if(activiy == null) {
                    p.navigation();
                }else {
                    p.navigation(activiy, requestCode);
                }
            }

            @Override
            public void error() {

            }
        });
    }


    /**
     * Builds a JSON array of {func_type, func_id} pairs for the products that need a price; when
     * none do, success runs at once without a request.
     */
    public static void chcekPrice(PayProduct[] payProducts, Listener listener) {
        JsonArray array = new JsonArray();
        for (int i = 0, size = payProducts.length; i < size; i++) {
            PayProduct p = payProducts[i];
            if(p.isAuthed() || CommonUtils.string2Float(p.getPrice()) > 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("func_type",p.getFunc_type());
            o.addProperty("func_id",p.getFunc_id());
            array.add(o);
        }
        if(array.size() > 0) {
            CoHttp.api(CommonApi.class).price(array.toString()).call(new SimpleCallBack<List<PriceInfo>>() {
                @Override
                public void onSuccess(List<PriceInfo> priceInfos) {
                    // An empty answer returns here without calling the listener, so toPay does not
                    // navigate.
                    if(CommonUtils.isEmpty(priceInfos)) return;
                    for (int i = 0, n = priceInfos.size(); i < n; i++) {
                        PriceInfo pi = priceInfos.get(i);
                        for (int j = 0, m = payProducts.length; j < m; j++) {
                            PayProduct p = payProducts[j];
                            // Matching is by func_id and func_type together; every product with
                            // that pair gets the server's price and origin price.
                            if(p.getFunc_id() == pi.getFunc_id() && p.getFunc_type() == pi.getFunc_type()){
                                p.setPrice(pi.getPrice());
                                p.setPrice_origin(pi.getPrice_origin());
                            }
                        }
                    }
                    listener.success();
                }
            });
        }else {
            listener.success();
        }
    }

    /**
     * chcekPrice calls only success on this listener.
     */
    public interface Listener {
        void success();
        void error();
    }
}
