package com.zenvitor.xinchao.xcbasepush;

public final class R {
    private R() {
    }
}
