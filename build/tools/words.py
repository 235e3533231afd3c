# id -> word (the app's Chinese): the first entry of WORDS whose key is one of the id's tokens (or a run of them)
import re
WORDS = [
 ("wechat_moment","朋友圈"),("moment","朋友圈"),("wx_zone","朋友圈"),("qq_zone","QQ空间"),("qzone","QQ空间"),
 ("wechat","微信"),("wx","微信"),("weibo","微博"),("wb","微博"),("qq","QQ"),("tt","头条"),("bb","哔哩哔哩"),
 ("title_back","返回"),("back","返回"),("close","关闭"),("cancel","取消"),("share","分享"),("more","更多"),("stop","停止"),("start","开始"),("sign_out","退出登录"),("login","登录"),
 ("submit","提交"),("send","发送"),("ok","确定"),("sure","确定"),("confirm","确定"),("complete","完成"),("finish","完成"),
 ("save","保存"),("copy","复制"),("play_all","播放全部"),("play","播放"),("pause","暂停"),("next","下一个"),("previous","上一个"),
 ("pre","上一个"),("edit","编辑"),("introedit","编辑"),("delete","删除"),("del","删除"),("clear","清除"),
 ("add_new","新建"),("add","添加"),("new","新建"),("search","搜索"),("empty_view","暂无内容"),("setting","设置"),("settingview","设置"),
 ("setup","设置"),("help","帮助"),("feed_back","反馈"),("service","客服"),("private","隐私政策"),("website","官网"),
 ("vip","会员"),("pay","支付"),("buy","购买"),("exchange","兑换"),("coupons","优惠券"),("balance","余额"),("price","价格"),
 ("like","喜欢"),("collect","收藏"),("comments","评论"),("comment","评论"),("vote","投票"),("download","下载"),("record","录音"),
 ("begin","开始"),("enter","进入"),("join","加入"),("use","使用"),("refresh","刷新"),
 ("reload","重新加载"),("disconnect","重新连接"),("error","重试"),("update","检查更新"),("volume","音量"),("count_down","倒计时"),
 ("countdown","倒计时"),("timer","定时"),("timing","定时"),("delay","稍后提醒"),("alarm","闹钟"),("ring","铃声"),("scene","场景"),
 ("random","随机"),("auto","自动"),("expand","展开"),("hide","收起"),("intro","介绍"),("rule","规则"),("rules","规则"),
 ("ruletxt","规则"),("tipviprule","会员规则"),("tags","标签"),("topic","话题"),("topics","话题"),("label","标签"),("report","报告"),
 ("noise","白噪音"),("guide","指南"),("sleep","睡眠"),("nap","小憩"),("wake","起床"),("language","语言"),("push","推送"),
 ("notification","通知"),("permission","授权"),("wifi","无线网络"),("cache","缓存"),("avatar","头像"),("invite","邀请"),
 ("study","学习"),("heart","心动"),("password","密码"),("verification","验证码"),("code","验证码"),("get","领取"),("check","签到"),
 ("listen","试听"),("test","测试"),("mood","心情"),("star","星星"),("landscape","横屏"),("cover","封面"),("default","默认"),
 ("skip","跳过"),("recommend","推荐"),("speed","速度"),("pitch","音调"),("drag","拖动"),("float","悬浮"),("tipp","提示"),
 ("tip","提示"),("tips","提示"),("week","周"),("exclusive","专属"),("other","其他"),("course","课程"),("period","周期"),
 ("quality","音质"),("qua","音质"),("area","地区"),("full","全屏"),("rights","权益"),("idol","偶像"),("mode","模式"),("nav","导航"),
 ("logo","标志"),("good","商品"),("statics","统计"),("orientation","朝向"),("feature","特征"),("prepare","准备"),("voice","声音"),
 ("indicator","切换"),("brain","脑波"),("human","人声"),("coax","哄睡"),("radio","电台"),("article","文章"),("about","关于"),
 ("post","发布"),("again","再来一次"),("agree","同意"),("commit","提交"),("change","更换"),("exit","退出"),("colse","关闭"),
 ("draft","草稿"),("relogin","重新登录"),("unlock","解锁"),("try","重试"),("grant","授权"),("manage","管理"),("explanation","说明"),
 ("repeat","重复"),("author","作者"),("resets","重置"),("menu","菜单"),("loading","加载中"),("window","悬浮窗"),("tone","音调"),
 ("day","日"),("month","月"),("go","前往"),
 ("music","音乐"),("time","时间"),("list","列表"),("all","全部"),("select","选择"),("user","用户"),("name","昵称"),("desc","说明"),
 ("info","说明"),("content","内容"),("title","标题"),("left","左"),("right","右"),("set","设置"),("anim","状态"),("state","状态"),
 ("status","状态"),("lsv","状态"),("lav","状态"),("fpv","播放"),("icon","图标"),("empty","暂无内容"),("btn","按钮"),("rcrl","按钮"),
 ("item","选项"),("layout","选项"),("laryout","选项"),("rl","选项"),("ll","选项"),
]
WEEK = "一二三四五六日"
def tokens(ident):
    s = re.sub(r'([a-z])([A-Z])', r'\1_\2', ident).lower()
    return [t for t in s.split('_') if t]
def word(ident):
    mm = re.fullmatch(r'.*button_?(\d|c)', ident)
    if mm:
        return mm.group(1).replace('c', '清除')
    m = re.search(r'(\d+)$', ident)
    toks = [re.sub(r'\d+$', '', t) or t for t in tokens(ident)]
    low = '_' + '_'.join(toks) + '_'
    for key, w in WORDS:
        if '_' + key + '_' in low:
            if key == 'week' and m and 1 <= int(m.group(1)) <= 7:
                return w + WEEK[int(m.group(1)) - 1]
            return w + (m.group(1) if m and key in ('layout', 'laryout', 'item', 'timer', 'mood', 'set', 'rcrl') else '')
    return None
if __name__ == '__main__':
    import sys
    for l in sys.stdin:
        print(l.strip(), word(l.strip()))
