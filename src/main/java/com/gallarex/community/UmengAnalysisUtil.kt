/*
 * Holds string constants for analytics reporting, grouped by the comment headings user_status,
 * visit and clicks. The constants follow a loose naming pattern: names ending in _id are top-level
 * identifiers, names ending in _para are keys, and names ending in _value are values. The object
 * itself checks nothing, so callers choose which key goes with which value. Several values share
 * the same string, so a recorded value can only be told apart by the key sent with it.
 */
package com.gallarex.community

/**
 * Every member is a const val, so its string is copied into callers at compile time. A changed
 * value reaches only code that is recompiled against it.
 */
object UmengAnalysisUtil {
    /**
     * Three of these four identifiers match the group headings below (user_status, visit, clicks).
     * inform_popup has no matching group in this object.
     */
    const val new_community_user_status_id="new_community_user_status"
    const val new_community_visit_id="new_community_visit"
    const val new_community_clicks_id="new_community_clicks"
    const val new_community_inform_popup_id="new_community_inform_popup"

    /**
     * user_status
     */
    const val 社区_value="社区"
    /**
     * This constant has neither a _para nor a _value suffix, so the suffix alone cannot be trusted
     * to tell keys from values.
     */
    const val 最热创作者点击="最热创作者点击"

    /**
     *visit
     */
    //帖子列表页
    const val 访问帖子列表页_para="访问帖子列表页"
    /**
     * The page prefix exists only in the Kotlin name. 帖子列表_取消关注_value and 帖子详情_取消关注_value are the
     * same string, and so are the two 关注 constants.
     */
    const val 帖子列表_取消关注_value="取消关注"
    const val 帖子列表_关注_value="关注"
    const val 会员图标_value="会员图标"
    const val 帖子列表_头像_value="头像"
    //帖子详情页
    const val 访问帖子详情页_para="访问帖子详情页"
    /**
     * These four membership-status strings are repeated word for word by the 评论_ and 访问帖子详情_ sets.
     * Editing one set alone would make the same status appear under two spellings.
     */
    const val 发帖_从未开通用户_value="从未开通用户"
    const val 发帖_有效会员_value="有效会员"
    const val 发帖_已过期会员_value="已过期会员"
    const val 发帖_无效会员_value="无效会员"
    const val 帖子详情_取消关注_value="取消关注"
    const val 帖子详情_关注_value="关注"
    const val 发帖_value="发帖"
    const val 评论_从未开通用户_value="从未开通用户"
    const val 评论_有效会员_value="有效会员"
    const val 评论_已过期会员_value="已过期会员"
    const val 评论_无效会员_value="无效会员"
    //他人主页页
    const val 访问个人主页_para="访问个人主页"
    //话题详情页
    const val 访问话题详情页_para="访问话题详情页"
    //热门话题榜
    const val 访问热门话题榜_para="访问热门话题榜"

    //发布指南
    const val 发布指南_value="发布指南"
    //发布帖子页
    const val 发布帖子_value="发布帖子"
    //第一步
    const val 第一步_para="第一步"
    const val 选择话题_value="选择话题"
    const val 选择音频下一步_value="选择音频下一步"
    const val 取草稿_value="取草稿"
    const val 重新选择_value="重新选择"
    const val 关闭并放弃编辑_value="关闭并放弃编辑"
    const val 完成文字编辑_value="完成文字编辑"
    const val 存草稿_更新草稿_value="存草稿/更新草稿"
    //第二步
    const val 第二步_para="第二步"
    //第三步
    const val 第三步_para="第三步"
    const val 进入音频编辑页_value="进入音频编辑页"
    const val 关闭弹窗_value="关闭弹窗"
    //第四步
    const val 第四步_para="第四步"

    /**
     * clicks
     */
    //社区入口
    const val 悬浮菜单点击_para="悬浮菜单点击"
    //我的主页点击
    const val 我的主页点击_para="我的主页点击"
    const val 消息中心点击_para="消息中心点击"
    //帖子封面点击
    const val 帖子封面点击_para="帖子封面点击"
    const val 帖子封面_帖子话题_value="帖子话题"
    const val 帖子封面_播放_value="播放"
    const val 帖子封面_分享_value="分享"
    const val 帖子封面_会员图标_value="会员图标"
    //帖子详情点击
    const val 帖子详情点击_para="帖子详情点击"
    const val 帖子点赞_value="帖子点赞"
    const val 评论点赞_value="评论点赞"
    const val 评论_para="评论"
    const val 发送评论_value="发送评论"
    const val 头像_value="头像"
    //帖子收藏
    const val 帖子收藏_value="帖子收藏"
    //热门话题点击
    const val 热门话题点击_para="热门话题点击"
    //大家都在听点击
    const val 大家都在听点击_para="大家都在听点击"
    const val 精选_播单tab_value="精选-播单tab"
    const val 精选_白噪音tab_value="精选-白噪音tab"
    const val 精选_梦话tab_value="精选-梦话tab"
    const val 精选_综合tab_value="精选-综合tab"
    //搜索点击
    const val 搜索点击_para="搜索点击"
    const val 收藏_value="收藏"
    //发帖
    const val 发帖_para="发帖"
    const val 分享_value="分享"
    const val 开启权限_value="开启权限"
    const val 播放_value="播放"
    const val 最新tab_value="最新tab"
    const val 帖子话题_value="帖子话题"
    const val 关注tab_value="关注tab"
    const val 关注ta_value="关注ta"
    const val 添加喜欢_value="添加喜欢"
    const val 点赞_value="点赞"

    /**
     * These three equal the 他人主页_查看关注, 他人主页_查看粉丝 and 他人主页_查看获赞与收藏 strings below, so the value
     * alone does not show which page was viewed.
     */
    const val 查看关注_value="查看关注"
    const val 查看粉丝_value="查看粉丝"
    const val 查看获赞与收藏_value="查看获赞与收藏"

    /**
     * Ordinal values exist only for positions 1 to 3. A fourth item would need new constants.
     */
    const val 第1个播放_value="第1个播放"
    const val 第2个播放_value="第2个播放"
    const val 第3个播放_value="第3个播放"
    const val 第1个查看详情_value="第1个查看详情"
    const val 第2个查看详情_value="第2个查看详情"
    const val 第3个查看详情_value="第3个查看详情"
    const val 第1位关注_value="第1位关注"
    const val 第2位关注_value="第2位关注"
    const val 第3位关注_value="第3位关注"


    //他人主页点击
    const val 他人主页点击_para="他人主页点击"
    const val 他人主页_value="他人主页"
    const val 他人主页_查看关注_value="查看关注"
    const val 他人主页_查看粉丝_value="查看粉丝"
    const val 他人主页_查看获赞与收藏_value="查看获赞与收藏"
    const val 他人主页_分享主页_value="分享主页"
    const val 他人主页_举报user_value="举报"

    //我的主页
    const val 编辑资料_value="编辑资料"
    const val 我的主页_value="我的主页"
    const val 我的_value="我的"
    const val 分享主页_value="分享主页"
    /**
     * This key differs from 访问帖子详情页_para only by the final 页. The two are easy to swap by mistake,
     * and they report as different keys.
     */
    const val 访问帖子详情_para="访问帖子详情"
    const val 进入帖子详情_value="进入帖子详情"

    //广告位点击
    const val 广告位点击_para="广告位点击"

    //弹窗出现
    const val 弹窗出现_para="弹窗出现"
    //弹窗内点击
    const val 弹窗内点击_para="弹窗内点击"

    //访问帖子详情
    const val 访问帖子详情_无效会员_value="无效会员"

    const val 访问帖子详情_从未开通用户_value="从未开通用户"
    const val 访问帖子详情_已过期会员_value="已过期会员"
    const val 访问帖子详情_有效会员_value="有效会员"
    
    //clicks里面的key
    const val clicks_para="clicks"
    const val click_banner_1_para="click_banner_1"
    const val click_all_listen_para="click_all_listen"
    const val click_posts_detail_para="click_posts_detail"
    const val click_hot_topic_para="click_hot_topic"
    const val click_popular_creator_para="click_popular_creator"
    const val click_posts_list_para="click_posts_list"
    const val click_search_para="click_search"
    const val click_mine_page_para="click_mine_page"
    const val click_menu_para="click_menu"
    const val click_others_page_para="click_others_page"
    const val click_message_center_para="click_message_center"


    //user_status里面的key
    const val comment_user_status_para="comment_user_status"//发布评论的用户类型
    const val post_user_status_para="post_user_status"//发布帖子的用户类型
    const val visit_detail_user_status_para="visit_detail_user_status"//进入帖子详情界面的用户类型

    //visit里面的key
    const val appears_para="appears"
    const val visit_posts_list_para="visit_posts_list"
    const val visit_posts_detail_para="visit_posts_detail"
    const val visit_personal_page_para="visit_personal_page"
    const val visit_topic_detail_para="visit_topic_detail"
    const val visit_hot_topic_para="visit_hot_topic"

    //发帖的四步
    const val post_step_1_para="post_step_1"
    const val post_step_2_para="post_step_2"
    const val post_step_3_para="post_step_3"
    const val post_step_4_para="post_step_4"

    //举报
    const val 举报post_value="举报"

}
