/*
 * Lets the user pick music for an alarm ring or for timer music across three swiped pages: star,
 * other and collected. The pages live in a ViewPager, and the selected page sets the tab labels'
 * alpha and underlines. Event-bus subscriptions handle what the pages send: a set-all event writes
 * the choice into the alarm ring or into every timer record in Realm, a check event asks the
 * AIDL-bound alarm service to play the item, and a share event opens the share screen. When
 * launched with a nonzero alarm id, the activity fetches that item from the server, stores it,
 * switches to its page, and then either shows a purchase dialog or posts a jump event. A pause
 * broadcast goes out on create and a restart broadcast on destroy.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.AlarmSetAll;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.service.AIDL_ALARM;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.AlarmSelectMusicAllPagerAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragmentActivity;
import com.ixlanex.brainmusic.model.AlarmListJumpModel;
import com.ixlanex.brainmusic.model.AlarmMusicCheckModel;
import com.ixlanex.brainmusic.model.AlarmMusicRealm;
import com.zenvitor.xinchao.selectmusicmodule.model.AlarmStarMusicShareModel;
import com.ixlanex.brainmusic.model.AlarmTimerMusicModel;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.pay.PayGoodsDialog;
import com.ixlanex.brainmusic.service.AlarmService;
import com.ixlanex.brainmusic.sleep.AlarmHelper;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

public class AlarmSelectMusicAllActivity extends BaseHandlerFragmentActivity {
    private boolean darkMode;

    /**
     * Messages dispatched to this base-class hook are ignored.
     */
    @Override
    protected void handler(int what) {

    }

    //-----------------------------------titles start--------------------------
    private void setTvTitle(int position) {
        // Gives the tab at position full opacity and a visible underline, while every other tab
        // drops to half alpha and an invisible underline. It does nothing before initView builds
        // titles, and nothing for a position past the end, for example 3 with three tabs.
        if (titles == null) {
            return;
        }
        if (titles.length <= position) {
            return;
        }
        // titles and underLines are built in the same order (star, other, collect), so index i
        // names the same tab in both arrays.
        for (int i = 0; i < titles.length; i++) {
            titles[i].setAlpha(i == position ? 1 : 0.5f);
            underLines[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Tab labels in page order, filled in initView once the view fields are bound.
     */
    private TextView[] titles;
    /**
     * 下划线
     */
    private View[] underLines;

    @Override
    protected void setListener() {
        // onPageSelected fires for both swipes and programmatic page changes, so the labels stay
        // in step either way.
        vpAlarmMusic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTvTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void onViewClickedTitles(View view) {
        // Maps each label id to its page index: star 0, other 1, collect 2, matching the order in
        // titles. The smooth scroll then reaches onPageSelected, which restyles the labels.
        switch (view.getId()) {
            case R.id.tv_music_collect:
                //收藏
                vpAlarmMusic.setCurrentItem(2, true);
                break;
            case R.id.tv_music_other:
                //其他
                vpAlarmMusic.setCurrentItem(1, true);
                break;
            case R.id.tv_music_star:
                //明星
                vpAlarmMusic.setCurrentItem(0, true);
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onSetAllMusic(final AlarmSetAll all) {
        // Alarm type 0 sets the alarm ring on the calling thread; any other type rewrites the
        // timer music in a background transaction. Within each branch, music type 1 means a
        // collected item, and any other value means a star or general item stored as
        // AlarmMusicRealm.
        if (all.getAlarmType() == 0) {
            if (all.getMusicType() == 1) {
                //闹钟 收藏
                final BrainMusicCollect collect = realm.copyFromRealm(realm.where(BrainMusicCollect.class).equalTo("id", all.getId()).findFirst());
                AlarmHelper.setAlarmRingMusic(AlarmHelper.getMusicBeanByBrainCollect(this, collect));
            } else {
                //明星，通用
                AlarmHelper.setAlarmRingMusic(AlarmHelper.getMusicBeanBySingleMusic(realm.copyFromRealm(realm.where(AlarmMusicRealm.class).equalTo("id", all.getId()).findFirst())));
            }
            Utils.showToast(this, "设置成功");
        } else {
            //设置定时音乐
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmResults<AlarmTimerMusicModel> realmResults = realm.where(AlarmTimerMusicModel.class).findAll();
                    // With no timer records the transaction returns without changes, and the
                    // success callback still runs.
                    if (realmResults.isEmpty())
                        return;
                    AlarmMusicRealm realm2 = null;
                    BrainMusicCollect collect = null;
                    if (all.getMusicType() == 1) {
                        collect = realm.where(BrainMusicCollect.class).equalTo("id", all.getId()).findFirst();
                    } else {
                        realm2 = realm.where(AlarmMusicRealm.class).equalTo("id", all.getId()).findFirst();
                    }
                    // Every timer record ends up linked to one source: setting the music record
                    // clears the collect link, and setting the collect link clears the music
                    // record. If the id matched neither, the records stay as they were.
                    for (AlarmTimerMusicModel model : realmResults) {
                        if (realm2 != null) {
                            //明星 或者 通用
                            model.setMusicRealm(realm2);
                            model.setCollect(null);
                        }
                        if (collect != null) {
                            //收藏
                            model.setCollect(collect);
                            model.setMusicRealm(null);
                        }
                    }
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    Utils.showToast(AlarmSelectMusicAllActivity.this, "设置成功");
                    Utils.showToast(AlarmSelectMusicAllActivity.this, R.string.str_save_success);
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    Utils.showToast(AlarmSelectMusicAllActivity.this, R.string.str_save_fail);
                }
            });
        }
    }

    //-----------------------------------titles end--------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is chosen from the stored dark-mode flag before setContentView so the inflated
        // views take its attributes.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_alarm_select_music_all);
        // Fills the view fields through the generated binder; any code touching those fields needs
        // this to have run.
        ButterKnife.bind(this);
        // Registration turns on the @Subscribe methods below, and onDestroy unregisters to match.
        OttoBus.getInstance().register(this);
        // Broadcasts a pause action when the picker opens; onDestroy sends the matching restart
        // action.
        Intent intent = new Intent().setAction("ACTION_FENROREN_MUSIC_PAUSE_BY_ALARM_MUSIC_SELECT");
        sendBroadcast(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
        Intent intent = new Intent().setAction("ACTION_FENROREN_MUSIC_RESTART_BY_ALARM_MUSIC_SELECT");
        sendBroadcast(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starting the service as well as binding keeps it running after the binding ends. The
        // binding is made on every resume and released in onStop.
        Intent alarmIntent = new Intent(this, AlarmService.class);
        startService(alarmIntent);
        bindService(alarmIntent, connection, Service.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // unbindService throws when no binding is active, and the empty catch absorbs that.
        try {
            unbindService(connection);
        } catch (Exception e) {

        }
    }

    /**
     * serviceAlarm stays null until onServiceConnected delivers the binder, and a disconnect does
     * not clear it.
     */
    ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            System.out.println("ServiceConnection绑定成功");
            // asInterface wraps the binder so the AIDL methods can be called on it.
            serviceAlarm = AIDL_ALARM.Stub.asInterface(iBinder);
        }
    };

    @Subscribe
    public void onSub(final AlarmMusicCheckModel model) {
        // Pauses the app's music player, then asks the alarm service to play the chosen item with
        // a volume factor of 0.8. If the service has not connected yet, serviceAlarm is null and
        // the resulting exception is caught and printed.
        if (model == null) {
            return;
        }
        try {
            XinChaoMusicHelper.musicController.pause();
            serviceAlarm.testAlarmMusic(model.getListType(), model.getId(), 0.8f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press before the service connects; stopAll stops whatever
        // the service is playing, including a test started in onSub.
        if (serviceAlarm != null) {
            try {
                serviceAlarm.stopAll();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        super.onBackPressed();
    }


    public AIDL_ALARM serviceAlarm;

    @Override
    protected void initView() {
        // The arrays are built here because the fields hold views only after binding, and their
        // order must match pages 0, 1 and 2.
        titles = new TextView[]{tvMusicStar, tvMusicOther, tvMusicCollect};
        underLines = new View[]{underLineMusicStar, underLineMusicOther, underLineMusicCollect};
        // A light status bar is requested only when the dark theme is off.
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        StatusBarUtil.setTranslucent(this, 0);

        tvTitleTitle.setText(R.string.str_alarm_select_all_music_title);
        adapter = new AlarmSelectMusicAllPagerAdapter(getSupportFragmentManager());
        // A limit of 3 covers all three pages, so no page fragment is destroyed when switching
        // tabs.
        vpAlarmMusic.setOffscreenPageLimit(3);
        vpAlarmMusic.setAdapter(adapter);

        // The "tab" extra picks the start page and defaults to 0. setTvTitle is called directly
        // because setCurrentItem(0) on a pager already at page 0 does not fire onPageSelected.
        int tab = getIntent().getIntExtra("tab", 0);
        setTvTitle(tab);
        vpAlarmMusic.setCurrentItem(tab);
        // An alarm_id of 0, which is also the default, means there is no item to jump to.
        getSingleMusic(getIntent().getIntExtra("alarm_id", 0));
    }

    /**
     * 跳转到 选定的单曲
     */
    private void getSingleMusic(final int alarm_id) {
        // Requests clock/detail with clock_id and a ver=1 header. On status 1 it stores the
        // returned data as AlarmMusicRealm, then calls jumpAlarmById after 500 ms. Any other
        // status, and any failed transaction, ends silently.
        if (alarm_id == 0) {
            return;
        }
        String url = FenroRenConfig.getReleaseServer(AlarmSelectMusicAllActivity.this) + "clock/detail";
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        params.put("clock_id", String.valueOf(alarm_id));
        headers.put("ver", "1");
        HttpUtils.getByMap(this, url, params, headers, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(final JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (jsonResult.getStatus() != 1) {
                    return;
                }
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // The data is serialized back to a JSON string for Realm, which updates
                        // the record with the same primary key instead of adding a duplicate.
                        realm.createOrUpdateObjectFromJson(AlarmMusicRealm.class, JSON.toJSONString(jsonResult.getData()));
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        Utils.delayLoad(500L, new Observer<Long>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(Long aLong) {
                                jumpAlarmById(alarm_id);
                            }
                        });
                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                    }
                });
            }
        });
    }

    private void jumpAlarmById(final int alarm_id) {
        // Returns when no record with this id is stored, as happens when the fetch did not
        // succeed.
        if (realm.where(AlarmMusicRealm.class).equalTo("id", alarm_id).findAll().size() == 0) {
            return;
        }
        AlarmMusicRealm music = realm.where(AlarmMusicRealm.class).equalTo("id", alarm_id).findFirst();
        // A record with needcoin 1 and an empty music url is locked, so a purchase dialog opens;
        // otherwise a jump event is posted.
        if (music.getNeedcoin() == 1 && TextUtils.isEmpty(music.getMusicurl())) {

            // music_star 1 selects the star page (0); any other value selects the other page (1).
            // This method never selects the collected page.
            if (music.getMusic_star() == 1) {
                vpAlarmMusic.setCurrentItem(0);
            } else {
                vpAlarmMusic.setCurrentItem(1);
            }
            new PayGoodsDialog(this, this, 3, music.getResurlTrue(), music.getMusicdesc(), music.getPrice(), music.getPrice_origin(), String.valueOf(music.getFunc_type()), String.valueOf(music.getId()))
                    .setUnlockListener(new PayGoodsDialog.UnlockListener() {
                        @Override
                        public void unlockSuccess() {
                            // The reload request is posted as a plain String, so only subscribers
                            // taking a String receive it.
                            OttoBus.getInstance().post("alarm.reload.music.list.all");
                        }
                    }).show();
        } else {
            if (music.getMusic_star() == 1) {
                vpAlarmMusic.setCurrentItem(0);
            } else {
                vpAlarmMusic.setCurrentItem(1);
            }
            // The jump event is posted 500 ms after the page switch and carries the id the list
            // should move to.
            Utils.delayLoad(500L, new Observer<Long>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(Long aLong) {
                    OttoBus.getInstance().post(new AlarmListJumpModel(alarm_id));
                }
            });
        }
    }

    private AlarmSelectMusicAllPagerAdapter adapter;

    /**
     * Routing through onBackPressed makes the title back button stop the service's playback too.
     */
    public void onClickBack() {
        onBackPressed();
    }

    @Subscribe
    public void subShareStar(AlarmStarMusicShareModel model) {
        // The model travels as a Serializable extra under the key the share activity reads, and
        // the fade-in animation replaces the default transition.
        Bundle bundle = new Bundle();
        bundle.putSerializable("alarm.star.music.share.model", model);
        this.startActivity(new Intent(this, AlarmStarMusicShareActivity.class).putExtras(bundle));
        this.overridePendingTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim);
    }

    /**
     * Package-visible so the generated binder in this package can assign and clear these views.
     */
    LinearLayout tvTitleBack;
    LinearLayout tvTitleClose;
    TextView tvTitleTitle;
    MyImageView imgTitleRightButton;
    LinearLayout tvWebviewShare;
    TextView tvTitleRightText;
    LinearLayout layoutAddShortcutAlarm;
    RelativeLayout layoutGeneralTitleBg;
    TextView tvMusicStar;
    TextView tvMusicOther;
    TextView tvMusicCollect;
    ViewPager vpAlarmMusic;
    RelativeLayout root;
    View underLineMusicStar;
    View underLineMusicOther;
    View underLineMusicCollect;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10002 finishing with RESULT_OK or code 2 posts the "audition.reload" event;
        // every other result is ignored.
        if ((resultCode == RESULT_OK || resultCode == 2) && requestCode == 10002) {
            OttoBus.getInstance().post("audition.reload");
        }
    }

}
