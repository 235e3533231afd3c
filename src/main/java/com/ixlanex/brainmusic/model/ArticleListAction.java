package com.ixlanex.brainmusic.model;

/**
 * Bus event of an article row: action 2 like, 3 collect; target says which list sent it.
 */
public class ArticleListAction {

    private int action;
    private int articleId;
    private int target;

    public ArticleListAction(int action, int articleId, int target) {
        this.action = action;
        this.articleId = articleId;
        this.target = target;
    }

    public int getAction() {
        return action;
    }

    public int getArticleId() {
        return articleId;
    }

    public int getTarget() {
        return target;
    }
}
