/*
 * A foreground-colour span that marks a mention and carries its uid, name and atContent.
 */
package com.fenroren.commonlib.view.wiget.atUser;

import android.text.style.ForegroundColorSpan;

public class AtUserForegroundColorSpan extends ForegroundColorSpan {
    public String uid;// 参与者ID
    public String name;// 用户名
    public String atContent;// 全部内容

    public AtUserForegroundColorSpan(int color) {
        super(color);
    }
}
