/*
 * Groups the combine album module's constants into holders that cannot be instantiated: an
 * argument key for an album id, router paths for the detail and comment pages, and paging
 * settings.
 */
package com.fenroren.combinealbum

class CombineAlbumConst private constructor() {

    class Key private constructor() {
        companion object {
            const val KEY_COMBINE_ALBUM_ID = "id"
        }
    }

    class Path private constructor() {
        companion object {
            const val ROUTER_PATH_COMBINE_ALBUM_DETAIL = "/combine_album/detail"
            const val ROUTER_PATH_COMBINE_ALBUM_COMMENT = "/combine_album/comments"
        }
    }

    class Http private constructor() {
        companion object {
            /**
             * Paging counts from zero, so the first request asks for page 0.
             */
            const val FIRST_PAGE = 0
            const val PAGE_SIZE = 20
        }
    }
}
