// Stand-in for ExpandableTextView (MZCretin, not served): expanded or collapsed.
package com.ctetin.expandabletextviewlibrary.model;

public enum StatusType {
    STATUS_EXPAND, STATUS_CONTRACT
}
