package com.fenroren.combinealbum.bean

/**
 * One entry of the func_list a compilation's sound details are asked with.
 */
class MusicBean {
    var func_id: Int = 0
    var func_type: Int = 0
}
