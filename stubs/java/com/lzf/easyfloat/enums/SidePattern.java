// Stand-in for EasyFloat 1.x (com.lzf.easyfloat, not served): where a dragged float settles.
package com.lzf.easyfloat.enums;

public enum SidePattern {
    DEFAULT, RESULT_HORIZONTAL
}
