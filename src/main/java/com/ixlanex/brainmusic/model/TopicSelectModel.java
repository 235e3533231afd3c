/*
 * Wraps a single TopicModel, which the only constructor requires, although the setter can later
 * replace it with any value, null included.
 */
package com.ixlanex.brainmusic.model;

import com.fenroren.commonlib.bean.TopicModel;

public class TopicSelectModel {

    private TopicModel topicModel;

    public TopicSelectModel(TopicModel topicModel) {
        this.topicModel = topicModel;
    }

    public TopicModel getTopicModel() {
        return topicModel;
    }

    public void setTopicModel(TopicModel topicModel) {
        this.topicModel = topicModel;
    }
}
