package com.ixlanex.brainmusic.model;

/**
 * A paid function (content) as priced for the pay dialog: its title, price and original price.
 */
public class FunctionInfo {
    private String title;
    private float price;
    private float priceOrigin;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getPriceOrigin() {
        return priceOrigin;
    }

    public void setPriceOrigin(float priceOrigin) {
        this.priceOrigin = priceOrigin;
    }

}
