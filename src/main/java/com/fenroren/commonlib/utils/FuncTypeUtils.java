package com.fenroren.commonlib.utils;

/**
 * func_type codes that the server uses for kinds of content.
 */
public class FuncTypeUtils {

    /**
     * Paid goods (VIP, sound and baby cards, recharge): func_id is the goods id; coupons for them
     * are asked with this type too.
     */
    public static final int FUNC_TYPE_PAY = 31;

    /**
     * AI voice anchors (the search list names type 50 "Ai主播").
     */
    public static final int FUNC_TYPE_AI_AUTHOR = 50;

    /**
     * White noise (single noises; authPlay asks a quality for this type).
     */
    public static final int FUNC_TYPE_NOISE = 2;
}
