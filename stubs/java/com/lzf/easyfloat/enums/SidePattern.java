// Stand-in for EasyFloat 1.x (com.lzf.easyfloat, not served): where a dragged float settles.
package com.lzf.easyfloat.enums;

public enum SidePattern {
    DEFAULT, LEFT, RIGHT, TOP, BOTTOM, AUTO_HORIZONTAL, AUTO_VERTICAL, AUTO_SIDE,
    RESULT_LEFT, RESULT_RIGHT, RESULT_TOP, RESULT_BOTTOM, RESULT_HORIZONTAL, RESULT_VERTICAL, RESULT_SIDE
}
