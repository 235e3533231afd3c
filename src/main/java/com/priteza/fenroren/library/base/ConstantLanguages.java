/*
 * Defines language setting keys: an automatic system choice plus tags for simplified Chinese,
 * English and traditional Chinese.
 */
package com.priteza.fenroren.library.base;

public class ConstantLanguages {
    public static final String AUTO = "system.auto";//自动
    public static final String SIMPLIFIED_CHINESE = "zh";//简体中文
    public static final String ENGLISH = "en";//English
    public static final String TRADITIONAL_CHINESE = "zh-hant";//繁体中文

}
