/*
 * Enumerates the skeleton layout variants, each keyed by an integer code that getEnumByType
 * resolves back to a constant.
 */
package com.fenroren.combinealbum.widget.skeleton

enum class SkeletonType(val type:Int) {

    TWO_LINE(1),
    THREE_LINE(2),
    BIG(3),
    ;

    companion object {
        fun getEnumByType(type: Int): SkeletonType? {
            for(s in values()){
                if(s.type == type){
                    return s
                }
            }
            return null
        }
    }
}
