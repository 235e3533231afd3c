/*
 * Turns a numeric navigation code into an action. getIntent maps each code either to an Intent for
 * an activity or to a side effect, and the openIntent overloads start whatever intent comes back.
 * getIntent returns an IntentModel whose flag tells openIntent whether to expect an intent. Codes
 * handled by posting an ActionJump event on OttoBus or by starting a login in place return the
 * flag false, so openIntent starts nothing and reports true. Alarm-related codes first seed the
 * Realm database with default alarms through initAlarm.
 */
package com.ixlanex.brainmusic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.FileUtils;
import com.ixlanex.brainmusic.BrainMusicActivity;
import com.ixlanex.brainmusic.DiscoverActivity;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.base.BaseHandlerFragmentActivity;
import com.ixlanex.brainmusic.base.MyActivityManager;
import com.ixlanex.brainmusic.model.ActionJump;
import com.ixlanex.brainmusic.model.AlarmMusicRealm;
import com.ixlanex.brainmusic.model.AlarmRealm;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.IntentModel;
import com.ixlanex.brainmusic.ui.activity.AdFreeActivity;
import com.ixlanex.brainmusic.ui.activity.AlarmSelectMusicActivity;
import com.ixlanex.brainmusic.ui.activity.AlarmSelectMusicAllActivity;
import com.ixlanex.brainmusic.ui.activity.ArticleCollectActivity;
import com.ixlanex.brainmusic.ui.activity.ArticleListV2Activity;
import com.ixlanex.brainmusic.ui.activity.BackPermissionActivity;
import com.ixlanex.brainmusic.ui.activity.BottomMenuManageActivity;
import com.ixlanex.brainmusic.ui.activity.CommunityMemberHomePageActivity;
import com.ixlanex.brainmusic.ui.activity.CouponsListActivity;
import com.ixlanex.brainmusic.ui.activity.DarkModeSettingActivity;
import com.ixlanex.brainmusic.ui.activity.NewLoginActivity;
import com.ixlanex.brainmusic.ui.activity.MainActivity;
import com.ixlanex.brainmusic.ui.activity.NewVipJoinActivity;
import com.ixlanex.brainmusic.ui.activity.NoiseDetectNewActivity;
import com.ixlanex.brainmusic.ui.activity.PointsCenterActivity;
import com.ixlanex.brainmusic.ui.activity.ScenesIntroduceActivity;
import com.ixlanex.brainmusic.ui.activity.SoundLabPrepareActivity;
import com.ixlanex.brainmusic.ui.activity.UserInfoActivity;
import com.ixlanex.brainmusic.ui.activity.VipCardActivity;
import com.ixlanex.brainmusic.ui.activity.VipOrderListActivity;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

public class IntentUtils {
    /**
     * Starts the intent built by getIntent on the given context. It returns false only when an
     * intent was expected but none was built; for example, an unknown code such as 9999 hits the
     * default case. needNewtask uses setFlags, which replaces any flags already on the intent with
     * FLAG_ACTIVITY_NEW_TASK alone.
     */
    public static boolean openIntent(final Context context, final int intentCode, boolean needNewtask) throws FileUtils.CreateDirectoryException {
        boolean result = true;
        IntentModel intentModel = getIntent(context, intentCode);
        Intent intent = intentModel.getIntent();
        if (intentModel.isIntent()) {
            if (intent == null) {
                result = false;
            } else {
                if (needNewtask)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
        return result;
    }

    /**
     * Same flow as the Context overload, but the activity is started from the Activity. Java picks
     * this overload whenever the argument's static type is Activity. getIntent still receives it
     * as a Context, so the instanceof checks for login see the real class.
     */
    public static boolean openIntent(final Activity activity, final int intentCode, boolean needNewtask) throws FileUtils.CreateDirectoryException {
        boolean result = true;
        IntentModel intentModel = getIntent(activity, intentCode);
        Intent intent = intentModel.getIntent();
        if (intentModel.isIntent()) {
            if (intent == null) {
                result = false;
            } else {
                if (needNewtask)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        }
        return result;
    }

    /**
     * Builds the IntentModel for intentCode in one switch. Most cases only set intent and break to
     * the shared return at the end. The event and login cases return early with a model flagged
     * false, and some cases touch Realm, post events or start activities themselves.
     */
    public static IntentModel getIntent(final Context context, final int intentCode) {
        Intent intent = null;
        switch (intentCode) {
            case 1017:
                intent = new Intent(context, ArticleListV2Activity.class);
                break;
            case 1018:
                // When getAppCount() is zero, this builds a MainActivity intent carrying the code
                // under "code". Otherwise the code is posted as an ActionJump event on the main
                // thread and nothing is started here.
                if (BaseApplicationLike.getInstance().getAppCount() == 0) {
                    intent = new Intent(context, MainActivity.class)
                            .putExtra("code", intentCode)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    OttoBus.getInstance().postAtMainThread(new ActionJump(intentCode));
                    return new IntentModel(null, false);
                }
                break;
            case 1019: { //选择闹钟铃声-闹钟中心
                // The Realm instance is opened here and closed below only after the alarm id has
                // been read, because a managed object from a closed Realm can no longer be read.
                Realm realm = Realm.getDefaultInstance();
                // Runs first so that an empty alarm table gets its default alarms before
                // findFirst.
                initAlarm(realm);
                AlarmRealm alarm = realm.where(AlarmRealm.class).findFirst();
                intent = new Intent(context, AlarmSelectMusicActivity.class)
                        .putExtra("alarmId", alarm.getId())
                        .putExtra("selectAlarmMusicMode", 0);
                realm.close();
                break;
            }
            case 1024:
                // An activity of either base class handles login in place through
                // LoginUtils.doLogin, with a listener that only toggles that activity's loading
                // dialog. Any other context falls back to opening NewLoginActivity with jumpType
                // 1.
                if (context instanceof BaseHandlerActivity) {
                    LoginUtils.doLogin((BaseHandlerActivity) context, new LoginUtils.OnLoginListener() {
                        @Override
                        public void needShowLoadingDialog() {
                            ((BaseHandlerActivity) context).showLoadingDialog();
                        }

                        @Override
                        public void needDismissLoadingDialog() {
                            ((BaseHandlerActivity) context).dismissLoadingDialog();
                        }

                        @Override
                        public void loginSuccess() {

                        }

                        @Override
                        public void loginFail() {

                        }
                    }, null);
                    return new IntentModel(null, false);
                } else if (context instanceof BaseHandlerFragmentActivity) {
                    LoginUtils.doLogin((BaseHandlerFragmentActivity) context, new LoginUtils.OnLoginListener() {
                        @Override
                        public void needShowLoadingDialog() {
                            ((BaseHandlerFragmentActivity) context).showLoadingDialog();
                        }

                        @Override
                        public void needDismissLoadingDialog() {
                            ((BaseHandlerFragmentActivity) context).dismissLoadingDialog();
                        }

                        @Override
                        public void loginSuccess() {

                        }

                        @Override
                        public void loginFail() {

                        }
                    }, null);
                    return new IntentModel(null, false);
                } else {
                    intent = new Intent(context, NewLoginActivity.class)
                            .putExtra("jumpType", 1);
                }
                break;
            case 1025: //个人信息
                intent = new Intent(context, UserInfoActivity.class);
                break;
            case 1026:
            case 1027:
            case 1028:
            case 1029:
            case 1030:
            case 1031:
            case 1032:
            case 1033:
            case 1035:
            case 1036:
            case 1037:
                // Same split as code 1018, applied to this group of codes: when the count is zero
                // it builds a MainActivity intent with the code as an extra, otherwise it posts an
                // ActionJump event and returns early.
                if (BaseApplicationLike.getInstance().getAppCount() == 0) {
                    intent = new Intent(context, MainActivity.class)
                            .putExtra("code", intentCode)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    OttoBus.getInstance().postAtMainThread(new ActionJump(intentCode));
                    return new IntentModel(null, false);
                }
                break;
            case 1034: //声音实验室
                intent = new Intent(context, SoundLabPrepareActivity.class);
                break;
            case 1038: //跳转至阅读页面
                intent = new Intent(context, ArticleListV2Activity.class);
                break;
            case 1039: //跳转至我的评论列表
                intent = new Intent(context, CommunityMemberHomePageActivity.class);
                break;
            case 1040: //跳转至文章收藏列表
                intent = new Intent(context, ArticleCollectActivity.class)
                        .putExtra("type", 0);
                break;
            case 1041: //跳转至文章收藏列表
                intent = new Intent(context, ArticleCollectActivity.class)
                        .putExtra("type", 1);
                break;
            case 1042: //跳转至文章搜索
                intent = new Intent(context, ArticleListV2Activity.class)
                        .putExtra("action", 1);
                break;
            case 1044:
                intent = new Intent(context, DarkModeSettingActivity.class);
                break;
            case 1045:
                // Like 1018, but the intent targets BrainMusicActivity.
                if (BaseApplicationLike.getInstance().getAppCount() == 0) {
                    intent = new Intent(context, BrainMusicActivity.class)
                            .putExtra("code", intentCode)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    OttoBus.getInstance().postAtMainThread(new ActionJump(intentCode));
                    return new IntentModel(null, false);
                }
                break;
            case 1046: { //选择闹钟铃声-我的收藏
                // Only the seeding side effect of initAlarm is needed here; no alarm is read
                // before the Realm is closed.
                Realm realm = Realm.getDefaultInstance();
                initAlarm(realm);
                intent = new Intent(context, AlarmSelectMusicAllActivity.class)
                        .putExtra("jumpPage", 0);
                realm.close();
                break;
            }
            case 1047: //选择闹钟铃声-本地音乐
                intent = new Intent(context, AlarmSelectMusicAllActivity.class)
                        .putExtra("jumpPage", 1);
                break;
            case 1048: //选择闹钟铃声-设备音乐
                intent = new Intent(context, AlarmSelectMusicAllActivity.class)
                        .putExtra("jumpPage", 2);
                break;
            case 1049: //跳转至底部导航管理界面
                intent = new Intent(context, BottomMenuManageActivity.class);
                break;
            case 1050: //调整情景布局
                intent = new Intent(context, ScenesIntroduceActivity.class);
                break;
            case 1052:
                // When the count is zero, this starts BrainMusicActivity with jumpPage 1 directly
                // instead of setting intent. Otherwise it re-enters openIntent with code 1037,
                // which, seeing the same non-zero count, posts ActionJump(1037). The try/catch is
                // there for the checked exception that openIntent declares.
                if (BaseApplicationLike.getInstance().getAppCount() == 0) {
                    context.startActivity(new Intent(context, BrainMusicActivity.class)
                            .putExtra("jumpPage", 1)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    try {
                        openIntent(context, 1037, false);
                    } catch (FileUtils.CreateDirectoryException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2000:
                intent = new Intent(context, DiscoverActivity.class);
                break;
            case 10002:
            case 10003:
            case 10004:
            case 10005:
            case 10006:
            case 10013:
            case 10014:
            case 10015:
            case 10016:
            case 10030:
                // For this group, a non-zero count first finishes activities through
                // MyActivityManager.finishAll() and then posts the ActionJump event. The post is
                // wrapped so that an exception from it is printed rather than thrown.
                if (BaseApplicationLike.getInstance().getAppCount() == 0) {
                    intent = new Intent(context, MainActivity.class)
                            .putExtra("code", intentCode)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    MyActivityManager.getInstance().finishAll();
                    try {
                        OttoBus.getInstance().postAtMainThread(new ActionJump(intentCode));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 10017:
                intent = new Intent(context, NewVipJoinActivity.class);
                break;
            case 10018:
                intent = new Intent(context, VipOrderListActivity.class);
                break;
            case 10019:
                intent = new Intent(context, BackPermissionActivity.class);
                break;
            case 10026:
                intent = new Intent(context, PointsCenterActivity.class);
                break;
            case 10027:
                intent = new Intent(context, NoiseDetectNewActivity.class);
                break;
            case 10031:
                intent = new Intent(context, CouponsListActivity.class);
                break;
            case 10032:
                intent = new Intent(context, VipCardActivity.class);
                break;
            case 10038:
                intent = new Intent(context, AdFreeActivity.class);
                break;
            // An unknown code leaves intent null, and the shared return passes that on with the
            // flag true.
            default:
                break;
        }
        return new IntentModel(intent, true);
    }

    /**
     * When the AlarmRealm table holds fewer than three alarms, this tops it up toward three alarms
     * with ids 1, 2 and 3. With no alarms it creates all three as disabled defaults at 7:30, 7:45
     * and 8:30. With exactly one it keeps that one, clears its user tag and adds ids 2 and 3. With
     * two it adds nothing. The caller must pass an open Realm that is not already in a
     * transaction.
     */
    private static void initAlarm(Realm realm) {
        if (realm.where(AlarmRealm.class).findAll().size() < 3) {
            // The transaction starts before the branches because the one-alarm branch edits an
            // existing managed object, which Realm allows only inside a transaction.
            realm.beginTransaction();
            RealmList<AlarmRealm> alarms = new RealmList<>();
            if (realm.where(AlarmRealm.class).findAll().size() == 0) {
                AlarmRealm alarm1 = new AlarmRealm();
                alarm1.setId(1);
                alarm1.setAlarmHour(7);
                alarm1.setAlarmMinute(30);
                alarm1.setAlarmAMPM(0);
                alarm1.setNoPainWakeTime(1);
                alarm1.setAlarmTimerType(1);
                alarm1.setUserTag("");
                alarm1.setEnable(false);

                AlarmRealm alarm2 = new AlarmRealm();
                alarm2.setId(2);
                alarm2.setAlarmHour(7);
                alarm2.setAlarmMinute(45);
                alarm2.setAlarmAMPM(0);
                alarm2.setNoPainWakeTime(1);
                alarm2.setAlarmTimerType(1);
                alarm2.setUserTag("");
                alarm2.setEnable(false);

                AlarmRealm alarm3 = new AlarmRealm();
                alarm3.setId(3);
                alarm3.setAlarmHour(8);
                alarm3.setAlarmMinute(30);
                alarm3.setAlarmAMPM(0);
                alarm3.setNoPainWakeTime(1);
                alarm3.setAlarmTimerType(1);
                alarm3.setUserTag("");
                alarm3.setEnable(false);


                alarms.add(alarm1);
                alarms.add(alarm2);
                alarms.add(alarm3);
            } else if (realm.where(AlarmRealm.class).findAll().size() == 1) {
                // This is the only stored alarm, so it is edited in place rather than added to
                // alarms.
                AlarmRealm alarm1 = realm.where(AlarmRealm.class).findFirst();
                alarm1.setUserTag("");
                AlarmRealm alarm2 = new AlarmRealm();
                alarm2.setId(2);
                alarm2.setAlarmHour(7);
                alarm2.setAlarmMinute(45);
                alarm2.setAlarmAMPM(0);
                alarm2.setNoPainWakeTime(1);
                alarm2.setAlarmTimerType(1);
                alarm2.setUserTag("");
                alarm2.setEnable(false);
                AlarmRealm alarm3 = new AlarmRealm();
                alarm3.setId(3);
                alarm3.setAlarmHour(8);
                alarm3.setAlarmMinute(30);
                alarm3.setAlarmAMPM(0);
                alarm3.setNoPainWakeTime(1);
                alarm3.setAlarmTimerType(1);
                alarm3.setUserTag("");
                alarm3.setEnable(false);
                alarms.add(alarm2);
                alarms.add(alarm3);
            }
            // Trace for two stored alarms: neither branch adds anything, so alarms stays empty,
            // this block is skipped, and the empty transaction is still committed below.
            if (!alarms.isEmpty()) {
                // If any AlarmMusicRealm rows exist, the new alarms get the first one by index
                // whose isExist() is true, and none at all if no row qualifies. Only when there
                // are no such rows does the first BrainMusicCollect by indexFloat become the
                // ringtone.
                if (realm.where(AlarmMusicRealm.class).findAll().size() > 0) {
                    RealmResults<AlarmMusicRealm> musicRealms = realm.where(AlarmMusicRealm.class).findAllSorted("index");
                    // the first existing alarm music becomes the default ringtone
                    for (AlarmMusicRealm alarmMusicRealm : musicRealms) {
                        if (alarmMusicRealm.isExist()) {
                            for (AlarmRealm alarmRealm : alarms) {
                                alarmRealm.setMusicRealm(alarmMusicRealm);
                            }
                            break;
                        }
                    }
                } else {
                    RealmResults<BrainMusicCollect> musicCollects = realm.where(BrainMusicCollect.class).findAllSorted("indexFloat");
                    if (musicCollects.size() > 0) {
                        for (AlarmRealm alarmRealm : alarms) {
                            alarmRealm.setMusicCollect(musicCollects.first());
                        }
                    }
                }

                // Inserts the unmanaged new alarms, updating any stored row that has the same
                // primary key.
                realm.copyToRealmOrUpdate(alarms);
            }
        }
        // A transaction is open only if the size check above passed, so the commit is guarded.
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
    }
}
