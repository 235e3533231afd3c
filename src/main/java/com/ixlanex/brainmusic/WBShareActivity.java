package com.ixlanex.brainmusic;

import com.umeng.socialize.media.WBShareCallBackActivity;

/*
    新浪微博分享activity
 */
public class WBShareActivity extends WBShareCallBackActivity {
}
