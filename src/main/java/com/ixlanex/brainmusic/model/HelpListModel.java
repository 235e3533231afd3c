/*
 * A help entry bean. The no-argument constructor is used for server replies, which are then filled
 * through setters. The two-argument constructor builds local rows with only an id and a title.
 */
package com.ixlanex.brainmusic.model;

/**
 * One help entry. Negative ids (-1, -2, -3) are local rows that run an action instead of opening
 * help_link.
 */
public class HelpListModel {
    private int help_id;
    private String help_title;
    private String help_link;

    public HelpListModel() {
    }

    /**
     * help_link stays null here, so local rows should use one of the negative ids and be handled
     * as actions.
     */
    public HelpListModel(int help_id, String help_title) {
        this.help_id = help_id;
        this.help_title = help_title;
    }

    public int getHelp_id() {
        return help_id;
    }

    public void setHelp_id(int help_id) {
        this.help_id = help_id;
    }

    public String getHelp_title() {
        return help_title;
    }

    public void setHelp_title(String help_title) {
        this.help_title = help_title;
    }

    public String getHelp_link() {
        return help_link;
    }

    public void setHelp_link(String help_link) {
        this.help_link = help_link;
    }
}
