package com.ixlanex.brainmusic.model;

/**
 * Data of a web page's "paymentCall": which item to pay for, as the page sends it (strings).
 */
public class WebViewDoPayment {
    private String func_id;
    private String func_type;

    public String getFunc_id() {
        return func_id;
    }

    public void setFunc_id(String func_id) {
        this.func_id = func_id;
    }

    public String getFunc_type() {
        return func_type;
    }

    public void setFunc_type(String func_type) {
        this.func_type = func_type;
    }
}
