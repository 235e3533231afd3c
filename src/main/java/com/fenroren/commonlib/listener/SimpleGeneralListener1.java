/*
 * No-op implementation of GeneralListener1, so a caller can subclass it and override only the
 * overload it needs.
 */
package com.fenroren.commonlib.listener;

import java.util.List;

/**
 * 类描述：GeneralListener1 的空实现
 *
 */
public class SimpleGeneralListener1<T> implements GeneralListener1<T> {

    @Override
    public void result(int status, T data) {

    }

    @Override
    public void result(int status, List<T> data) {

    }

}
