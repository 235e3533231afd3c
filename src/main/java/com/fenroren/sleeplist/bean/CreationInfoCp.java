package com.fenroren.sleeplist.bean;

import com.fenroren.commonlib.bean.AuthorInfo;

/**
 * CreationInfo without its music list: the JSON round trip through this class carries a creation's
 * fields over to the community article bean under the same names, and the caller then stores
 * article_music there itself as a JSON string.
 */
public class CreationInfoCp {
    private int article_id;
    private String article_content;
    private String article_title;
    private AuthorInfo article_author_info;
    private String article_collect;
    private String article_music_play_count;
    private int article_friendly;
    private int has_collected;
    private int func_type;
}
