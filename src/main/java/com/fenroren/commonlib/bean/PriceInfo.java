/*
 * Pairs func_type and func_id with the current and original price strings as a mutable record;
 * unlike PayProduct, it is not Serializable and its func_id is an int.
 */
package com.fenroren.commonlib.bean;

public class PriceInfo {

    private int func_type;
    private int func_id;
    /**
     * Prices are strings, so comparing them needs parsing first.
     */
    private String price;
    private String price_origin;

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public int getFunc_id() {
        return func_id;
    }

    public void setFunc_id(int func_id) {
        this.func_id = func_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_origin() {
        return price_origin;
    }

    public void setPrice_origin(String price_origin) {
        this.price_origin = price_origin;
    }

}
