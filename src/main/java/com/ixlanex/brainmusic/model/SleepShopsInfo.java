package com.ixlanex.brainmusic.model;

/**
 * The sleep shop entry of the mine menu, parsed from the online parameter sleep_shops_info: its title, image
 * and the page a tap opens.
 */
public class SleepShopsInfo {
    private String title;
    private String image;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

}
