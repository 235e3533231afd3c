package com.ixlanex.brainmusic.model;

import android.content.Context;

import com.priteza.fenroren.library.utils.ResourceUtil;

/**
 * One entry of the article/comment menus read from the assets (article_more_menu.json, comment_menu.json...).
 * title holds a string resource name, not display text; action is the code the menu passes on.
 */
public class ArticleReportMenu {
    private int action;
    private String title;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The display text: title resolved as a string resource name against the given Context.
     */
    public String getTitleText(Context context) {
        return context.getResources().getString(ResourceUtil.getStringId(context, title));
    }
}
