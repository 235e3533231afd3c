/*
 * Converts a list of music entries into a PayProduct array of the same size and order for the
 * payment flow.
 */
package com.fenroren.commonlib.utils;

import com.fenroren.commonlib.bean.MusicInfo;
import com.fenroren.commonlib.bean.PayProduct;

import java.util.List;

public class PayUtils {

    /**
     * Each product takes the entry's description, function type, id, price and original price; the
     * boolean is true only when getNeedcoin() is above zero, so needcoin 0 maps to false. An empty
     * list gives an empty array, and a null list throws.
     */
    public static PayProduct[] musicInfo2PayProducts(List<MusicInfo> musicInfos){
        int size = musicInfos.size();
        PayProduct[] payProducts = new PayProduct[size];
        for (int i = 0; i < size; i++){
            MusicInfo musicInfo = musicInfos.get(i);
            PayProduct payProduct = new PayProduct(musicInfo.getMusicdesc(),
                    musicInfo.getFunc_type(),
                    musicInfo.getFunc_id(),
                    musicInfo.getPrice(),
                    musicInfo.getPrice_origin(),
                    musicInfo.getNeedcoin() > 0 ? true : false);
            payProducts[i] = payProduct;
        }
        return payProducts;
    }

}
