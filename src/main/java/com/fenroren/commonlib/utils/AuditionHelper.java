/*
 * Supports the audition flow for paid audio. One method asks the server whether audition entries
 * exist for a module and a set of ids. The other totals the unpaid price, mixes a display color
 * from up to three products, and opens the audition page through ARouter with these values as
 * string extras.
 */
package com.fenroren.commonlib.utils;

import android.content.Context;
import android.graphics.Color;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.api.CommonApi;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.bean.AuditionBean;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;

import java.text.DecimalFormat;
import java.util.List;

public class AuditionHelper {

    /**
     * Called with true only when the server returned at least one entry; errors report false.
     */
    public interface AuditionListener {
        void audition(boolean hasAudition);
    }

    public static void hasAuditionAudio(CoLifeCycle coLifeCycle, int moudleType, String funcIds, AuditionListener listener) {
        // The lifecycle object is handed to call; only success and error reach the listener, and a
        // null listener is skipped.
        CoHttp.api(CommonApi.class).getAuditionInfo(moudleType, funcIds).call(coLifeCycle, new CoCallBack<List<AuditionBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<AuditionBean> auditionBeans) {
                if (listener != null) listener.audition(auditionBeans.size() > 0);
            }

            @Override
            public void onCache(List<AuditionBean> o) {

            }

            @Override
            public void onError(CoApiError e) {
                if (listener != null) listener.audition(false);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    public static void toAudition(Context context, PayProduct[] products, String title, int moudleType, long moudleId, String funcIds, String icon) {
        // Two fixed decimals with at least one integer digit, so 3.7 becomes "3.70" and 0 becomes
        // "0.00".
        DecimalFormat df = new DecimalFormat("#####0.00");
        float price = 0f;
        float price_origin = 0f;
        // Only products with a positive price that are not yet authed count: prices "3.00"
        // (authed), "2.50" and "1.20" give 3.70, and origin prices are summed for the same
        // products.
        for (PayProduct product : products) {
            float productPrice = CommonUtils.string2Float(product.getPrice());
            if (productPrice > 0 && !product.isAuthed()) {
                price += productPrice;
                price_origin += CommonUtils.string2Float(product.getPrice_origin());
            }
        }
        int color1 = Color.parseColor("#000000"), color2 = Color.parseColor("#000000"), color3 = Color.parseColor("#000000");
        int finalColor;
        try {
            // Up to three products feed the color mix; missing slots use black, not playing and
            // volume 0, and products past the third are ignored.
            switch (products.length) {
                case 1:
                    finalColor = ColorUtils.countColor(products[0].getExtColor() != null ? Color.parseColor(products[0].getExtColor()) : color1, color2, color3
                            , products[0].getPlaying() == 1, false, false, products[0].getMusic_volume(), 0f, 0f);
                    break;
                case 2:
                    finalColor = ColorUtils.countColor(products[0].getExtColor() != null ? Color.parseColor(products[0].getExtColor()) : color1, products[1].getExtColor() != null ? Color.parseColor(products[1].getExtColor()) : color2, color3
                            , products[0].getPlaying() == 1, products[1].getPlaying() == 1, false, products[0].getMusic_volume(), products[1].getMusic_volume(), 0f);
                    break;
                default:
                    finalColor = ColorUtils.countColor(products[0].getExtColor() != null ? Color.parseColor(products[0].getExtColor()) : color1, products[1].getExtColor() != null ? Color.parseColor(products[1].getExtColor()) : color2, products[2].getExtColor() != null ? Color.parseColor(products[2].getExtColor()) : color3
                            , products[0].getPlaying() == 1, products[1].getPlaying() == 1, products[2].getPlaying() == 1, products[0].getMusic_volume(), products[1].getMusic_volume(), products[2].getMusic_volume());
                    break;
            }
        } catch (Exception e) {
            // Any failure while mixing, such as an extColor string that Color.parseColor cannot
            // read, falls back to this one fixed color.
            finalColor = Color.parseColor("#6D79FE");
        }
        // The color is sent as the hex of the full ARGB int, so opaque 0xFF6D79FE becomes
        // "#ff6d79fe"; func_ids and auditionBeans carry the same id string, and payProducts
        // carries the products as JSON.
        ARouter.getInstance().build("/pay/audition")
                .withString("title", title)
                .withString("price", df.format(price))
                .withString("icon", icon)
                .withString("color", "#" + Integer.toHexString(finalColor))
                .withString("origin_price", df.format(price_origin))
                .withString("func_type", String.valueOf(products[0].getFunc_type()))
                .withString("moudleType", String.valueOf(moudleType))
                .withString("func_id", String.valueOf(moudleId))
                .withString("func_ids", funcIds)
                .withString("auditionBeans", funcIds)
                .withString("payProducts", JsonUtils.toJsonStr(products))
                .navigation();
    }

}
