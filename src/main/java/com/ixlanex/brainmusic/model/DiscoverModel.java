package com.ixlanex.brainmusic.model;

/**
 * One banner of the discover list: its image, the link a tap opens, and its corner badge (image_tags "0" none,
 * "1" to "4" a badge).
 */
public class DiscoverModel {
    private String image_url;
    private String image_link;
    private String image_tags;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getImage_link() {
        return image_link;
    }

    public void setImage_link(String image_link) {
        this.image_link = image_link;
    }

    public String getImage_tags() {
        return image_tags;
    }

    public void setImage_tags(String image_tags) {
        this.image_tags = image_tags;
    }

}
