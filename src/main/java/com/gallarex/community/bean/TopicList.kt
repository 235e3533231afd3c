/*
 * Wraps a list of topics; list stays null until it is assigned.
 */
package com.gallarex.community.bean

class TopicList {
    /**
     * public "list": [],
     */
    public var list: List<TopicBean>? = null
}
