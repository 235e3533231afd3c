package com.ixlanex.brainmusic;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenroren.sleeplist.ListsTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Every screen of the manifest, opened as its callers open it (bare, or with their extras and stored data),
 * shows its texts and controls: each shown text and each clickable view has a size, lies inside the window or inside a
 * scrolling parent, and a control shows a word, a picture or a child.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreensShowTest {

    @Test
    public void everyScreenShowsItsTextsAndControls() throws Exception {
        ListsTestSupport.start();
        // no frames: a screen's endless animation would move the clock for good; each screen is laid out as its window
        ShadowChoreographer.setPaused(true);
        DisplayMetrics window = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        ActivityInfo[] screens = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES)
                .activities;
        List<String> faults = new ArrayList<>();
        int opened = 0;
        for (ActivityInfo info : screens) {
            ActivityController<? extends Activity> screen;
            try {
                ScreenTestSupport.routeFromThisApplication();
                screen = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class),
                        asItsCallersOpen(info.name)).setup();
                for (int i = 0; i < 3; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(30);
                }
                shadowOf(Looper.getMainLooper()).idle();
                endSlides();
                View decor = screen.get().getWindow().getDecorView();
                decor.measure(View.MeasureSpec.makeMeasureSpec(window.widthPixels, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(window.heightPixels, View.MeasureSpec.EXACTLY));
                decor.layout(0, 0, window.widthPixels, window.heightPixels);
            } catch (Throwable notOpened) {
                faults.add(info.name + ": not opened: " + notOpened);
                continue;
            }
            opened++;
            List<String> own = new ArrayList<>();
            check(screen.get().getWindow().getDecorView(), own);
            covered(screen.get().getWindow().getDecorView(), own);
            for (String fault : own) {
                faults.add(info.name + ": " + fault);
            }
            try {
                screen.pause().stop().destroy();
            } catch (Throwable ignored) {
                // a screen that can't be closed leaves nothing this test reads
            }
        }
        Files.write(new File("target/screens-show.txt").toPath(), faults, StandardCharsets.UTF_8);
        assertTrue("opened " + opened, opened > 200);
        assertTrue(faults.size() + " views not shown, first: " + faults.subList(0, Math.min(40, faults.size())),
                faults.isEmpty());
    }

    /**
     * The walk from the start by touch on a phone of 360 by 740 dp: the consent, the main screen's three tabs
     * and the sign-in that the mine tab's name opens. On each, every shown text and control has a size, lies in sight
     * and is not covered, and every control is what a touch on its middle reaches.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    public void theWalkFromTheStartReachesEveryControl() throws Exception {
        stubs.server.StubServer.start();
        com.fenroren.commonlib.api.ApiHost.APIHOST = stubs.server.StubServer.baseUrl() + "app/";
        android.app.Application app = RuntimeEnvironment.getApplication();
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        List<String> faults = new ArrayList<>();
        View consent = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        walked("consent", consent, consent, faults);
        touch(consent, consent.findViewById(R.id.tv_commit));
        Intent next = ScreenTestSupport.mainScreenStartedBy(splash);
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app,
                com.priteza.libmusic.core.MusicService.class), Robolectric.buildService(
                com.priteza.libmusic.core.MusicService.class).create().get().onBind(next));
        Activity main = Robolectric.buildActivity(com.ixlanex.brainmusic.ui.activity.MainActivity.class, next).setup().get();
        settled();
        View decor = main.getWindow().getDecorView();
        ViewPager tabs = main.findViewById(R.id.vp_main);
        int[] ways = {R.id.ll_sleep, R.id.ll_my, R.id.ll_recommend};
        for (int i = 0; i < ways.length; i++) {
            touch(decor, main.findViewById(ways[i]));
            settled();
            assertTrue("tab " + i, tabs.getCurrentItem() == (i + 1) % 3);
            View page = tabs.getChildAt(0);
            for (int c = 0; c < tabs.getChildCount(); c++) {
                if (tabs.getChildAt(c).getLeft() == tabs.getScrollX()) {
                    page = tabs.getChildAt(c);
                }
            }
            walked("tab " + i, decor, page, faults);
            walked("tab " + i, decor, main.findViewById(R.id.navigation_bar2), faults);
            if (ways[i] == R.id.ll_my) {
                while (shadowOf(main).getNextStartedActivity() != null) {
                    // the tabs' own starts
                }
                touch(decor, main.findViewById(R.id.tv_user_name));
                Intent signIn = shadowOf(main).getNextStartedActivity();
                Activity screen = Robolectric.buildActivity(Class.forName(signIn.getComponent().getClassName())
                        .asSubclass(Activity.class), signIn).setup().get();
                settled();
                walked("sign-in", screen.getWindow().getDecorView(), screen.getWindow().getDecorView(), faults);
            }
        }
        assertTrue(faults.toString(), faults.isEmpty());
    }

    private static void settled() throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** A tap in the middle of the view, given to the window as a finger's down and up. */
    private static void touch(View decor, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds the faults of the views under part of the window (decor): unseen, covered, or out of a touch's reach. */
    private static void walked(String screen, View decor, View part, List<String> faults) {
        List<String> own = new ArrayList<>();
        check(part, own);
        covered(part, own);
        reached(decor, part, own);
        for (String fault : own) {
            faults.add(screen + ": " + fault);
        }
    }

    /**
     * Adds a line for each shown control under view (one with a click listener) that a touch on its middle does not
     * click: the touch goes to the window, with the control's listener swapped for a mark until then.
     */
    private static void reached(View decor, View view, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0f) {
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int x = at[0] + view.getWidth() / 2;
        int y = at[1] + view.getHeight() / 2;
        Rect seen = new Rect();
        // a control scrolled or paged out of its parent's sight is reached once it is scrolled in
        if (view.hasOnClickListeners() && view.getGlobalVisibleRect(seen) && seen.contains(x, y)) {
            View.OnClickListener own = shadowOf(view).getOnClickListener();
            boolean[] clicked = {false};
            view.setOnClickListener(v -> clicked[0] = true);
            touch(decor, view);
            view.setOnClickListener(own);
            View target = touched(decor, x, y);
            // a cover of the control's own size takes its taps for it (a button that asks for the terms first)
            if (!clicked[0] && !(target != null && target.getWidth() == view.getWidth()
                    && target.getHeight() == view.getHeight())) {
                faults.add(name(view) + " not reached by a touch (" + (target == null ? "none" : name(target)) + ")");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                reached(decor, ((ViewGroup) view).getChildAt(i), faults);
            }
        }
    }

    /** The view that takes a touch at x, y of the window: the last drawn shown child that takes it, else the view. */
    private static View touched(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View child = touched(((ViewGroup) view).getChildAt(i), x, y);
                if (child != null) {
                    return child;
                }
            }
        }
        return view.isClickable() || view.isLongClickable() || scrolls(view) ? view : null;
    }

    /**
     * Ends the running animations of a set length (a sheet's slide-in), which paused frames leave at their first value;
     * endless ones run on.
     */
    private static void endSlides() throws Exception {
        Object handler = Class.forName("android.animation.AnimationHandler").getMethod("getInstance").invoke(null);
        Field callbacks = handler.getClass().getDeclaredField("mAnimationCallbacks");
        callbacks.setAccessible(true);
        for (Object running : new ArrayList<>((List<?>) callbacks.get(handler))) {
            if (running instanceof Animator && ((Animator) running).getTotalDuration() != Animator.DURATION_INFINITE) {
                ((Animator) running).end();
            }
        }
    }

    /**
     * The intent that a screen's callers open it with, after the state they open it in; null for a screen that opens
     * bare.
     */
    static Intent asItsCallersOpen(String screen) throws Exception {
        Intent intent = playListScreens(screen);
        if (intent == null) {
            intent = sleepScreens(screen);
        }
        return intent != null ? intent : communityScreens(screen);
    }

    /** Playlists, history, purchases and pay. */
    private static Intent playListScreens(String screen) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(screen));
        switch (screen.substring(screen.lastIndexOf('.') + 1)) {
            case "NewPalyHistoryActivity": // both pages play through the music service that the app has bound
            case "PurchaseListActivity": // the mine tab's 我购买的, with a story bought
                if (com.priteza.libmusic.app.XinChaoMusicHelper.musicController == null) {
                    com.ixlanex.brainmusic.view.player.PlayerTestSupport.startEngine();
                }
                if (screen.endsWith("PurchaseListActivity")) {
                    stubs.server.StubServer.putData("purchases", com.google.gson.JsonParser.parseString("[{\"order_id\": 31,"
                            + " \"order_func_type\": 4, \"order_func_id\": 12, \"order_func_info\": {\"name\": \"晚安故事\","
                            + " \"icon\": \"\", \"category\": \"哄睡\", \"needcoin\": 1, \"category_music\": []}}]"));
                }
                return intent;
            case "AuditionActivity": // AuditionHelper.toAudition, for a paid white noise
                return intent.putExtra("title", "雨声").putExtra("price", "3.00").putExtra("origin_price", "3.00")
                        .putExtra("color", "#6D79FE").putExtra("icon", "").putExtra("func_type", "2")
                        .putExtra("moudleType", "0").putExtra("func_id", "7").putExtra("func_ids", "7")
                        .putExtra("payProducts", "[{\"name\":\"雨声\",\"func_type\":2,\"func_id\":7,\"price\":\"3.00\"}]");
            case "PayGoodsActiviy": // PayHelper, for one paid white noise
                return intent.putExtra("title", "雨声").putExtra("price", "3.00").putExtra("originPrice", "3.00")
                        .putExtra("containsMusic", "1.雨声  ").putExtra("containsMusicCount", "包含1个SQ音频")
                        .putExtra("from_func_type", "0").putExtra("from_func_id", "0")
                        .putExtra("funcList", "[{\"func_type\":2,\"func_id\":7}]");
            case "SelectPlayListActivity": // the favourites' 添加至播单, with the ticked mix
                return intent.putExtra("favourite_list", "[{\"fav_name\":\"雨夜\",\"func_type\":2}]");
            case "AddCollectToPlayListActivity": // the playlist page's 添加, with its stored list and its count
                storedPlayList();
                return intent.putExtra("id", 1).putExtra("playListHasMusicCount", 1);
            case "ManagePlayListMusicActivity": // the playlist page's 管理
            case "BrainPlayListActivity": // a liked playlist's row
                storedPlayList();
                return intent.putExtra("id", 1);
            default:
                return null;
        }
    }

    /** The user's liked mixes 雨夜 and 晨风 (three sounds each), and playlist 1 with 雨夜 for ten minutes. */
    private static void storedPlayList() {
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        realm.beginTransaction();
        for (int id = 5; id <= 6; id++) {
            com.ixlanex.brainmusic.model.BrainMusicCollect mix = new com.ixlanex.brainmusic.model.BrainMusicCollect();
            mix.setId(id);
            mix.setCollectDesc(id == 5 ? "雨夜" : "晨风");
            mix.setModels(new io.realm.RealmList<>());
            for (String name : new String[]{"雨声", "壁炉", "风声"}) {
                com.ixlanex.brainmusic.model.MusicPlusBrainListModel sound = new com.ixlanex.brainmusic.model.MusicPlusBrainListModel();
                sound.setId(11 + mix.getModels().size());
                sound.setMusicdesc(name);
                mix.getModels().add(sound);
            }
            realm.insertOrUpdate(mix);
        }
        com.ixlanex.brainmusic.model.BrainPlayListRealmModel list = new com.ixlanex.brainmusic.model.BrainPlayListRealmModel(1, "我的播单", 0, 0);
        list.getPlayListPositions().add(new com.ixlanex.brainmusic.model.BrainPlayListPosition(5, 1f, 10));
        realm.insertOrUpdate(list);
        realm.commitTransaction();
        realm.close();
    }

    /** Alarms, sleep runs and reports, sound lab, audio edit, permissions. */
    private static Intent sleepScreens(String screen) throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, Class.forName(screen));
        switch (screen.replace("com.ixlanex.brainmusic.", "")) {
            case "ui.activity.AlarmActivity":
                // a row of the alarm list, which the alarm tab seeds (ids 1 to 3)
                storedAlarm();
                return intent.putExtra("id", 1);
            case "ui.activity.SleepDetectSettingActivity":
                storedAlarm();
                return intent;
            case "ui.activity.SleepPrepareRunActivity":
                // the ritual's start: the main player, which the run pauses, and the chosen steps of the server's list
                if (com.priteza.libmusic.app.XinChaoMusicHelper.musicController == null) {
                    com.ixlanex.brainmusic.view.player.PlayerTestSupport.startEngine();
                }
                return intent.putExtra("sleep.prepare.ids", com.alibaba.fastjson.JSON.toJSONString(
                        Arrays.asList(new com.fenroren.commonlib.bean.SleepPrepareItem(22, 20, null))));
            case "sober.ui.SoberPageActivity":
                // the wake-up page after a stored night, as the night screen routes to it
                com.ixlanex.brainmusic.model.SleepRecordRealm night = new com.ixlanex.brainmusic.model.SleepRecordRealm();
                night.setLocalID(5);
                night.setStartTime(System.currentTimeMillis() - 8 * 3_600_000L);
                night.setEndTime(System.currentTimeMillis());
                night.setDuration(8 * 3_600_000L);
                stored(night);
                return startedBy(() -> com.ixlanex.brainmusic.sober.SoberPageUtil
                        .goSoberPageByLittleSleepOrSleepDetect(app, 5, null));
            case "ui.activity.ReportShareActivity":
                // the report's share (ReportShareActivity.start), with a night's score and stars
                return intent.putExtra("params", new com.ixlanex.brainmusic.model.ExtraReportShare(null, "小睡眠",
                        0, 0, 0, 0, 82, 8, 7 * 3_600_000L, 1_765_750_000_000L, 1_765_775_200_000L, false, null));
            case "ui.activity.SoundLabFinishActivity":
                // the lab's result: the score, the pulse and the server's sounds for the scene, which the app stores
                String sounds = stubs.server.StubServer.data("lab").getAsJsonObject().getAsJsonObject("sounds").get("1")
                        .toString();
                io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
                realm.executeTransaction(r -> r.createOrUpdateAllFromJson(
                        com.ixlanex.brainmusic.model.MusicPlusBrainListModel.class, sounds));
                realm.close();
                return intent.putExtra("LabFinishModel", new com.priteza.fenroren.library.model.LabFinishModel(1, 55, 1,
                        com.alibaba.fastjson.JSON.parseArray(sounds,
                                com.priteza.fenroren.library.model.SoundLabGetMusic.MusicListBean.class),
                        68, new int[]{40, 60, 80, 100}, 60, Arrays.asList(72, 70, 68)));
            case "ui.activity.AudioEditActivity":
                // a recorded clip on the mounted storage, as the post screen opens /audio/edit
                org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
                File clip = new File(app.getCacheDir(), "clip.wav");
                Files.copy(app.getAssets().open("audio/default_tone.wav"), clip.toPath(),
                        java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                com.fenroren.commonlib.bean.AudioEditParams params = new com.fenroren.commonlib.bean.AudioEditParams();
                params.setFilePath(clip.getPath());
                params.setType(2);
                params.setTotalDuration(3_000);
                params.setDuration(3_000);
                return intent.putExtra("EXTRA_AUDIO_PARAMS", params);
            case "view.PermissionRequestDialogActivity2":
                // no caller in the code: as its sibling PermissionRequestDialogActivity is opened, with a type
                return intent.putExtra("permissionType", 3);
            default:
                return null;
        }
    }

    /** The alarm that the alarm tab seeds first, where it is not stored yet. */
    private static void storedAlarm() {
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        boolean there = realm.where(com.ixlanex.brainmusic.model.AlarmRealm.class).equalTo("id", 1).findFirst() != null;
        realm.close();
        if (there) {
            return;
        }
        com.ixlanex.brainmusic.model.AlarmRealm alarm = new com.ixlanex.brainmusic.model.AlarmRealm();
        alarm.setId(1);
        alarm.setAlarmHour(7);
        alarm.setAlarmMinute(30);
        alarm.setNoPainWakeTime(1);
        alarm.setAlarmTimerType(1);
        alarm.setUserTag("");
        stored(alarm);
    }

    /** The screen that caller starts (after the screens started before it). */
    private static Intent startedBy(Runnable caller) throws Exception {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // started by the screens before
        }
        caller.run();
        return ListsTestSupport.routed();
    }

    private static void stored(io.realm.RealmModel row) {
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.insertOrUpdate(row));
        realm.close();
    }

    /** Community fragment screens, user info, topics, bottom menu. */
    private static Intent communityScreens(String screen) throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        com.ixlanex.brainmusic.base.BaseApplicationLike like = com.ixlanex.brainmusic.base.BaseApplicationLike.getInstance();
        if (like.getMember() != null) {
            // the member signed in for the user's page below signs out before the next screens
            like.sp.edit().remove("member").commit();
            com.fenroren.commonlib.service.UserInfoRepository.instance().setMemberStr(null);
            com.fenroren.commonlib.service.UserInfoRepository.processUpdate(null, 0, false, false, false);
        }
        String community = "com.gallarex.community.fragment.";
        switch (screen.substring(screen.lastIndexOf('.') + 1)) {
            case "NormalFragmentWithNoBg2Activity": // a post's comment box (JumpByCommunitySupport.startReplayEditActivity)
                return hosting(screen, "com.gallarex.community.dialog.ReplyEditDialogFragment")
                        .putExtra("REPLAY_READY_SHOW_KEY_L", new com.gallarex.community.bean.ReplyOperateCommentInfo(
                                502L, null, null, null, "发一条有爱评论~", null, "", null, null, -1, false, 1L));
            case "ContainerFragmentActivity": // the post's text editor (startEditPostsContentActivity)
                return hosting(screen, community + "PostsEditContentFragment").putExtra("content", "今晚试试海浪声");
            case "NormalFragmentWithNoBgActivity": // the topic picker of a new post (startTopicChooseActivity)
                return hosting(screen, community + "TopiceChooseFragment");
            case "NormalFragmentActivity": // the hot-topic ranking (startHotTopicsActivity)
                return hosting(screen, community + "HotTopicsFragment");
            case "SingleTaskContainerFragmentActivity": // a new post with the playing sound (MusicShareToDialog)
                com.gallarex.community.bean.PostArticleBean post = new com.gallarex.community.bean.PostArticleBean();
                post.setContent("今晚试试海浪声");
                post.setCoMediaItem(new com.zentador.libcomusic.CoMediaItem.Builder().mediaId("7").funcType(3).title("海浪")
                        .addItem(new com.zentador.libcomusic.CellMediaItem.Builder().setId(7).setType(3).setTitle("海浪")
                                .build()).build());
                return hosting(screen, community + "PostsAddFragment").putExtra("data", (java.io.Serializable) null)
                        .putExtra("arg.data", com.fenroren.commonlib.utils.JsonConvert.toJsonString(post));
            case "NewUserInfoActivity": // the mine tab's avatar, signed in
                like.saveMember(com.alibaba.fastjson.JSON.parseObject(stubs.server.StubServer.data("members")
                        .getAsJsonObject().getAsJsonArray("users").get(0).toString(),
                        com.priteza.fenroren.library.model.Member.class));
                return new Intent(app, Class.forName(screen));
            case "TopicInfoActivity": // an article's topic (ArticleInfoActivity, CommunityListAdapter)
                return new Intent(app, Class.forName(screen)).putExtra("topic.info", com.alibaba.fastjson.JSON.parseObject(
                        stubs.server.StubServer.data("forum").getAsJsonObject().getAsJsonArray("topics").get(0).toString(),
                        com.fenroren.commonlib.bean.TopicModel.class));
            case "BottomMenuManageActivity": // the home menu's manage entry: the stored menus, a page of 8 and more
                io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
                String[] titles = {"str_share_content", "str_human_random", "str_menu_collect", "str_music_tag_title",
                        "str_share_way_community", "str_choiceness_list", "str_human_loop_list",
                        "str_bottom_menu_manage_title", "str_menu_discovery"};
                realm.executeTransaction(r -> {
                    for (int i = 0; i < titles.length; i++) {
                        com.ixlanex.brainmusic.model.MainMenuModel menu = new com.ixlanex.brainmusic.model.MainMenuModel(i, i);
                        menu.setTitle(titles[i]);
                        menu.setIcon("default_art");
                        r.insertOrUpdate(menu);
                    }
                });
                realm.close();
                return new Intent(app, Class.forName(screen));
            default:
                return null;
        }
    }

    /** A community host opened with the fragment its caller names. */
    private static Intent hosting(String screen, String fragment) throws Exception {
        return new Intent(RuntimeEnvironment.getApplication(), Class.forName(screen)).putExtra("fragment", fragment);
    }

    /** Adds a line for each shown text or control under view that a user can't see. */
    static void check(View view, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (text || view.isClickable()) {
            String why = view.getWidth() <= 0 || view.getHeight() <= 0 ? "empty rect"
                    : !inSight(view) ? "outside the window"
                    : !text && !showsSomething(view) ? "shows nothing" : null;
            if (why != null) {
                faults.add(name(view) + " " + why);
            }
        }
        if (view instanceof ViewGroup && !(view instanceof AbsListView && ((AbsListView) view).getAdapter() == null)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(((ViewGroup) view).getChildAt(i), faults);
            }
        }
    }

    /**
     * Adds a line for each shown text that a text or picture drawn after it covers (a third of the smaller of the two
     * or more), as siblings that their layout leaves on the same place are drawn.
     */
    static void covered(View decor, List<String> faults) {
        List<View> drawn = new ArrayList<>();
        drawnInOrder(decor, drawn);
        List<Rect> rects = new ArrayList<>();
        for (View view : drawn) {
            rects.add(placed(view));
        }
        for (int i = 0; i < drawn.size(); i++) {
            View text = drawn.get(i);
            if (!(text instanceof TextView) || ((TextView) text).getText().length() == 0 || behind(text)) {
                continue;
            }
            Rect under = rects.get(i);
            for (int j = i + 1; j < drawn.size(); j++) {
                View over = drawn.get(j);
                boolean shows = over instanceof TextView ? ((TextView) over).getText().length() > 0
                        // an animation's frames fill little of its box (the alarm's sleeping zzz beside its words)
                        : over instanceof ImageView && ((ImageView) over).getDrawable() != null
                        && !(over instanceof com.airbnb.lottie.LottieAnimationView);
                Rect top = rects.get(j);
                Rect both = new Rect();
                if (shows && both.setIntersect(under, top) && 3L * both.width() * both.height()
                        > Math.min((long) under.width() * under.height(), (long) top.width() * top.height())) {
                    faults.add(name(text) + " \"" + ((TextView) text).getText() + "\" covered by " + name(over));
                }
            }
        }
    }

    /** The shown views under view, in the order they are drawn. */
    private static void drawnInOrder(View view, List<View> drawn) {
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0f || view.getWidth() <= 0
                || view.getHeight() <= 0 || !inSight(view)) {
            return;
        }
        drawn.add(view);
        if (view instanceof ViewGroup && !(view instanceof AbsListView && ((AbsListView) view).getAdapter() == null)) {
            ViewGroup group = (ViewGroup) view;
            boolean ordered = ordered(group);
            for (int i = 0; i < group.getChildCount(); i++) {
                drawnInOrder(group.getChildAt(ordered ? group.getChildDrawingOrder(i) : i), drawn);
            }
        }
    }

    /** Whether the view lies on a page that its pager stacks behind the page in front (a card of a deck). */
    private static boolean behind(View view) {
        for (View at = view, up = parentOf(view); up != null; at = up, up = parentOf(up)) {
            if (up instanceof ViewPager && at.getLeft() != up.getScrollX()) {
                return true;
            }
        }
        return false;
    }

    /** Whether the group draws its children in an order of its own (a card pager's stack). */
    private static boolean ordered(ViewGroup group) {
        try {
            java.lang.reflect.Method own = ViewGroup.class.getDeclaredMethod("isChildrenDrawingOrderEnabled");
            own.setAccessible(true);
            return (Boolean) own.invoke(group);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The view's drawn rect in the window, as its parents place it (moved and scrolled) and clip it. */
    private static Rect placed(View view) {
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        for (View at = view, up = parentOf(view); up != null; at = up, up = parentOf(up)) {
            rect.offset(Math.round(at.getX()) - up.getScrollX(), Math.round(at.getY()) - up.getScrollY());
            if (((ViewGroup) up).getClipChildren() && !rect.intersect(0, 0, up.getWidth(), up.getHeight())) {
                rect.setEmpty();
            }
        }
        return rect;
    }

    /**
     * Inside every parent up to the first scrolling one (which must be in sight itself), and the window: the view's rect
     * is carried up through its parents as their layout places them (with frames paused no window is attached, and an
     * unattached view's getLocationInWindow is 0,0); a translation is the code's (a panel slid out of sight until it is
     * called).
     */
    private static boolean inSight(View view) {
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        for (View at = view, up = parentOf(view); up != null; at = up, up = parentOf(up)) {
            if (scrolls(up)) {
                return up.getWidth() > 0 && up.getHeight() > 0 && inSight(up);
            }
            rect.offset(at.getLeft() - up.getScrollX(), at.getTop() - up.getScrollY());
            if (!rect.intersect(0, 0, up.getWidth(), up.getHeight())) {
                return false;
            }
        }
        return true;
    }

    private static boolean scrolls(View view) {
        return view instanceof ScrollView || view instanceof NestedScrollView || view instanceof RecyclerView
                || view instanceof AbsListView || view instanceof ViewPager
                || view instanceof android.widget.HorizontalScrollView
                // a refresh layout's footer comes into sight as its content is pulled up
                || view instanceof com.scwang.smart.refresh.layout.SmartRefreshLayout
                || view instanceof com.scwang.smartrefresh.layout.SmartRefreshLayout
                // a row's swipe menu comes into sight as the row is swiped
                || view instanceof com.mcxtzhang.swipemenulib.SwipeMenuLayout;
    }

    private static boolean showsSomething(View view) {
        Drawable back = view.getBackground();
        if (back != null && !(back instanceof ColorDrawable && ((ColorDrawable) back).getAlpha() == 0)) {
            return true;
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().length() > 0 || ((TextView) view).getHint() != null
                    || view instanceof android.widget.CompoundButton
                    || Arrays.stream(((TextView) view).getCompoundDrawables()).anyMatch(Objects::nonNull);
        }
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() != null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && child.getWidth() > 0 && child.getHeight() > 0
                        && (child instanceof TextView && ((TextView) child).getText().length() > 0
                        || showsSomething(child))) {
                    return true;
                }
            }
            return false;
        }
        // a view of its own kind draws itself
        return view.getClass() != View.class;
    }

    private static View parentOf(View view) {
        return view.getParent() instanceof View ? (View) view.getParent() : null;
    }

    private static String name(View view) {
        String id;
        try {
            id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            id = "#" + Integer.toHexString(view.getId());
        }
        return view.getClass().getSimpleName() + " " + id;
    }
}
