/*
 * Reads a response body shaped as an envelope with status, msg and data, and returns only data
 * decoded by the Gson adapter. Status 1 means success. Every other status, and a successful
 * envelope without usable data, is thrown as CoApiError, so callers get either a value or that
 * error.
 */
package com.fenroren.commonlib.service.converters;

import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoInfo;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

final class CoResponseBodyConverter<T> implements Converter<ResponseBody, T> {

  private final Gson gson;
  private final TypeAdapter<T> adapter;
  private final Type rawType;

  CoResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, Type rawType) {
    this.gson = gson;
    this.adapter = adapter;
    this.rawType = rawType;
  }

  @Override
  public T convert(ResponseBody value) throws IOException {
    String response = value.string();
    try {
      JSONObject httpResult = new JSONObject(response);
      // A missing status or msg key, or a body that is not a JSON object, throws JSONException,
      // which is mapped below to code -1. For example, {"status":0,"msg":"x"} becomes
      // CoApiError(0, "x").
      int status = httpResult.getInt("status");
      String msg = httpResult.getString("msg");
      if (status == 1) {
        /** CoInfo 只需要 status 和 msg，不解析 data */
        if (CoInfo.class == rawType){
          return (T)new CoInfo(status, msg);
        }
        if (!httpResult.isNull("data")) {
          Object jsonObject = httpResult.get("data");
          // An empty object such as {"data":{}} is rejected. An empty array [] is not an empty
          // JSONObject, so it is passed to the adapter.
          if (!isEmptyJSON(jsonObject)){
            String info = jsonObject.toString();
            T t = adapter.fromJson(info);
            if (null != t){
              return t;
            }
            throw  new CoApiError(-1, "网络开小差，请稍候再试");
          }
          throw new CoApiError(-1, "暂无数据");
        }else {
          throw new CoApiError(-1, "数据为空");
        }
      } else {
        throw new CoApiError(status, msg);
      }
    } catch (JSONException e) {
      /**
       * json解析异常，抛出 CoApiError
       */
      throw new CoApiError(-1, "解析异常");
    }
  }

  static boolean isEmptyJSON(Object jsonObject){
    return (jsonObject instanceof JSONObject) && ((JSONObject) jsonObject).length() == 0;
  }

}
