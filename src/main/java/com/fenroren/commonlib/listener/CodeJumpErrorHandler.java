/*
 * Single-method callback for the case where a jump code cannot be handled.
 */
package com.fenroren.commonlib.listener;

/**
 * 类描述：无效跳转码的处理接口
 *
 */
public interface CodeJumpErrorHandler {

    void noCodeJump();

}
