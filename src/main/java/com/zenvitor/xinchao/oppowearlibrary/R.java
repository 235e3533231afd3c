package com.zenvitor.xinchao.oppowearlibrary;

public final class R {
    private R() {
    }
}
