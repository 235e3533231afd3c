/*
 * Callback through which XCPush.getPushId delivers an ID; VivoPush calls it synchronously.
 */
package com.zenvitor.xinchao.xcbasepush;

public interface PushIDListener {
    void getPushId(String pushId);
}
