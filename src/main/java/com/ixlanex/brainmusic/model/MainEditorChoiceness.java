/*
 * Plain holder for one choice record: background and period images, a period label, an id, a title
 * and a second title, start and end times as ints, intro text, and one attached
 * CommunityModel.ArticleListBean. There is no explicit constructor, so the ints start at 0, and
 * the Strings and the article start at null until set. The setters store values as given, with no
 * check on null, empty text, or whether the start time comes before the end time.
 */
package com.ixlanex.brainmusic.model;

public class MainEditorChoiceness {
    private String choice_bg_img;
    private String choice_period;
    /**
     * Defaults to 0 when never set, which cannot be told apart from a real id of 0.
     */
    private int choice_id;
    private String choice_period_img;
    private String choice_title;
    private String choice_title_py;
    private int choice_start_time;
    private int choice_end_time;
    private String choice_intro;
    /**
     * Holds the article object by reference, so changes made to it through another reference show
     * up here too.
     */
    private CommunityModel.ArticleListBean choice_article_deputy;

    public String getChoice_bg_img() {
        return choice_bg_img;
    }

    public void setChoice_bg_img(String choice_bg_img) {
        this.choice_bg_img = choice_bg_img;
    }

    public String getChoice_period() {
        return choice_period;
    }

    public void setChoice_period(String choice_period) {
        this.choice_period = choice_period;
    }

    public int getChoice_id() {
        return choice_id;
    }

    public void setChoice_id(int choice_id) {
        this.choice_id = choice_id;
    }

    public String getChoice_period_img() {
        return choice_period_img;
    }

    public void setChoice_period_img(String choice_period_img) {
        this.choice_period_img = choice_period_img;
    }

    public String getChoice_title() {
        return choice_title;
    }

    public void setChoice_title(String choice_title) {
        this.choice_title = choice_title;
    }

    public String getChoice_title_py() {
        return choice_title_py;
    }

    public void setChoice_title_py(String choice_title_py) {
        this.choice_title_py = choice_title_py;
    }

    public int getChoice_start_time() {
        return choice_start_time;
    }

    public void setChoice_start_time(int choice_start_time) {
        this.choice_start_time = choice_start_time;
    }

    public int getChoice_end_time() {
        return choice_end_time;
    }

    public void setChoice_end_time(int choice_end_time) {
        this.choice_end_time = choice_end_time;
    }

    public String getChoice_intro() {
        return choice_intro;
    }

    public void setChoice_intro(String choice_intro) {
        this.choice_intro = choice_intro;
    }

    public CommunityModel.ArticleListBean getChoice_article_deputy() {
        return choice_article_deputy;
    }

    public void setChoice_article_deputy(CommunityModel.ArticleListBean choice_article_deputy) {
        this.choice_article_deputy = choice_article_deputy;
    }
}
