package com.zenvitor.xinchao.xiaomipushmodule;

public final class R {
    private R() {
    }
}
