package com.gallarex.community.business.list

/**
 * Spacing of the recommended playlists row: the same as the composite recommend row, with a 12dp
 * unit.
 */
class WonderfulMusicListItemDecoration : CompositeSelectItemDecoration(CommunityPostsHeadBusiness._6dp * 2)
