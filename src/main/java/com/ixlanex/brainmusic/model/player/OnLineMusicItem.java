package com.ixlanex.brainmusic.model.player;

import java.util.List;

/**
 * An online entry of the music config dialog; only the first tag is shown and a tap follows
 * link_meta or the link.
 */
public class OnLineMusicItem {
    private String name;
    private String subtitle;
    private List<String> tags;
    private String link;
    private String link_meta;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLink_meta() {
        return link_meta;
    }

    public void setLink_meta(String link_meta) {
        this.link_meta = link_meta;
    }
}
