// Stand-in for EasyFloat 1.x (com.lzf.easyfloat, not served): where a float shows.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    CURRENT_ACTIVITY
}
