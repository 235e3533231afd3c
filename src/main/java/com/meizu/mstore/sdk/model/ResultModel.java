package com.meizu.mstore.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * 服务端返回的统一结构，code 为 200 表示成功
 */
public class ResultModel<T> {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("value")
    private T value;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getValue() {
        return value;
    }

    public boolean isSuccess() {
        return code == 200;
    }
}
