/*
 * Splits a jump URL into a path and query arguments (UrlInfo), and appends parameters from a Map
 * or Bundle. The append joins with '?' or '&' depending on whether the URL already carries
 * arguments. Parsing does not decode anything, and appending encodes only the values.
 */
package com.fenroren.commonlib.utils;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Description: 对跳转页面URL的操作合集 <br>
 */
public class UrlUtil {
  private UrlUtil() {

  }

  /**
   * Holds a path and its argument map. It is Serializable so it can be stored with java.io
   * serialization. create keeps the caller's map as given rather than copying it.
   */
  public static class UrlInfo implements Serializable {
    private static final long serialVersionUID = 3715115597475549200L;
    private String path;
    private Map<String, String> args = new HashMap<>();

    private UrlInfo() {
    }

    private UrlInfo(String path, Map<String, String> args) {
      this.path = path;
      this.args = args;
    }

    public static UrlInfo empty() {
      return new UrlInfo();
    }

    public static UrlInfo create(String path, Map<String, String> args) {
      return new UrlInfo(path, args);
    }

    public String getPath() {
      return path;
    }

    public boolean hasQueryParameter() {
      return args != null && args.size() > 0;
    }

    public String getQueryParameter(String key) {
      return getQueryParameter(key, null);
    }

    /**
     * Returns defaultValue both when the key is absent and when it maps to null. getUrlInfo stores
     * null for a pair that has no '='.
     */
    public String getQueryParameter(String key, String defaultValue) {
      String argsValue = args.get(key);
      return argsValue != null ? argsValue : defaultValue;
    }
  }

  /**
   * 获取url对象信息
   */
  public static UrlInfo getUrlInfo(String url) {
    // A null url is turned into "" first, so both null and empty input return an empty UrlInfo
    // whose path is null.
    UrlInfo info = new UrlInfo();
    if (TextUtils.isEmpty(url)) {
      url = "";
    }
    if (TextUtils.isEmpty(url)) {
      return UrlInfo.empty();
    } else {

      // The split is on a literal '?'. Example: "a/b?x=1&y=2" gives path "a/b" and args {x=1,
      // y=2}. Input "?" splits to an empty array, and text after a second '?' is not parsed.
      String[] pathStrings = url.split("\\?");
      if (pathStrings.length == 0) {
        return UrlInfo.empty();
      }

      info.path = pathStrings[0];

      if (pathStrings.length == 1) {
        // 仅有path,无args
        return info;
      }

      String argsString = pathStrings[1];

      //不包含&符号
      if (!argsString.contains("&")) {
        // "a=b=c" keeps only "b" as the value. When a key repeats, the later pair overwrites the
        // earlier one.
        String[] singleArg = argsString.split("=");
        String key = getArrayDataSafe(singleArg, 0);
        String value = getArrayDataSafe(singleArg, 1);
        info.args.put(key, value);
      }

      //包含
      else {
        String[] args = argsString.split("&");
        for (String singleArg : args) {
          String[] kv = singleArg.split("=");
          String key = getArrayDataSafe(kv, 0);
          String value = getArrayDataSafe(kv, 1);
          info.args.put(key, value);
        }
      }
    }

    return info;
  }

  /**
   * Returns null for an index out of range, so a missing key or value becomes null instead of
   * throwing.
   */
  private static String getArrayDataSafe(String[] src, int index) {
    try {
      return src[index];
    } catch (ArrayIndexOutOfBoundsException e) {
      return null;
    }
  }

  /**
   * <p>添加参数到url中, 跳过key为空的参数, null值按""放入url</p>
   */
  public static String addParams2Url(@Nullable String url, @Nullable Bundle params) {
    return addParams2Url(url, bundle2Map(params));
  }

  /**
   * <p>添加参数到url中, 跳过key为空的参数, null值按""放入url</p>
   */
  public static String addParams2Url(@Nullable String url, @Nullable Map<String, Object> params) {
    UrlInfo urlInfo = getUrlInfo(url);
    boolean hasArgs = urlInfo.hasQueryParameter();
    // The original url is kept unchanged (null becomes "") and only gets text appended. Example:
    // "p?a=1" plus {b: "x y"} gives "p?a=1&b=x+y", because URLEncoder writes a space as '+'.
    return (url == null ? "" : url) + map2UrlParams(params, hasArgs);
  }

  /**
   * 序列化Map集合到url的get参数中
   */
  private static String map2UrlParams(@Nullable Map<String, Object> params, boolean hasArgs) {
    // Keys are appended as they are; values go through toString and UTF-8 URL encoding. Order
    // follows the map's iteration order, which is unspecified for a HashMap such as the one
    // bundle2Map builds.
    Map<String, Object> paramsOfFinal = params == null ? new HashMap<>() : params;
    StringBuilder content = new StringBuilder();
    for (Map.Entry<String, Object> entry : paramsOfFinal.entrySet()) {
      String key = entry.getKey();
      Object value = entry.getValue();
      if (TextUtils.isEmpty(key)) {
        continue;
      }

      if (value == null) {
        value = "";
      }

      String keyValue = "";
      try {
        keyValue = URLEncoder.encode(value.toString(), "utf-8");
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
        // If encoding fails, every parameter is dropped and the url is returned unchanged.
        return "";
      }
      content.append("&")
          .append(key)
          .append("=")
          .append(keyValue);
    }

    if (content.length() == 0) {
      return "";
    }

    //url中原本没有参数时, 把开头的&换成?
    if (hasArgs) {
      return content.toString();
    } else {

      // Drops the leading '&' so the first pair follows the '?'.
      String substring = content.substring(1);
      return "?" + substring;
    }
  }

  /**
   * Copies every key with Bundle.get, keeping values boxed. A null Bundle gives an empty map, so
   * nothing is appended.
   */
  private static Map<String, Object> bundle2Map(@Nullable Bundle src) {
    Map<String, Object> map = new HashMap<>();
    if (src != null) {
      Set<String> keys = src.keySet();
      for (String key : keys) {
        map.put(key, src.get(key));
      }
    }

    return map;
  }
}
