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

    /**
     * Officially recommended white-noise groups (the search names category 5 "官方推荐白噪音").
     */
    public static final int FUNC_TYPE_OFFICIAL_RECOMMEND = 5;

    /**
     * The user's favourite white-noise groups (the search names category 26 "收藏的白噪音").
     */
    public static final int FUNC_TYPE_FAVOUR = 26;

    /**
     * The user's own sleep recordings (sleep talk, snoring; ISoundInfo.DREAM_SOUND).
     */
    public static final int FUNC_TYPE_SOMNILOQUY = 47;
}
