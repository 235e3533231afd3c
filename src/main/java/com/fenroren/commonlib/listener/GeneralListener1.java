/*
 * Generic callback that receives a status code with either one result or a list of results.
 */
package com.fenroren.commonlib.listener;

import java.util.List;

/**
 * 类描述：通用结果回调接口
 *
 */
public interface GeneralListener1<T> {

    void result(int code, T response);

    void result(int code, List<T> response);

}
