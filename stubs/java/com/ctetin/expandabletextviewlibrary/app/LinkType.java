// Stand-in for ExpandableTextView (MZCretin, not served): what kind of highlighted text was tapped.
package com.ctetin.expandabletextviewlibrary.app;

public enum LinkType {
    LINK_TYPE, MENTION_TYPE
}
