/*
 * Layout styles a feed ad can be rendered in; plain constants, no fields.
 */
package com.fenroren.commonlib.ad.flowad;

public enum FlowAdStyleType {

    TOP_TEXT_BOTTOM_IMG,

    LEFT_TEXT_RIGHT_IMG,

    TEXT_FLOW_LAYER,
    THREE_IMG,
    COMMENT


}
