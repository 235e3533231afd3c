/*
 * Gives the process one Room database, built lazily under a lock. Room generates six DAOs from
 * abstract methods, and nine more are built by hand from their _Impl classes. Every open runs each
 * statement in EXTRA_TABLES, so those nine tables exist before the first query on that connection,
 * and a missing table reappears on the next open. Each hand-built DAO is created on first request
 * and then reused, with the same double-checked locking that guards the database instance.
 */
package com.fenroren.commonlib.db;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.fenroren.commonlib.service.dao.AlarmClockOrRemindDao;
import com.fenroren.commonlib.service.dao.AlarmClockOrRemindDao_Impl;
import com.fenroren.commonlib.service.dao.AlarmInfoDao;
import com.fenroren.commonlib.service.dao.AlarmInfoDao_Impl;
import com.fenroren.commonlib.service.dao.AnchorDao;
import com.fenroren.commonlib.service.dao.AnchorDao_Impl;
import com.fenroren.commonlib.service.dao.ApiCacheDao;
import com.fenroren.commonlib.service.dao.AuthPlayDao;
import com.fenroren.commonlib.service.dao.CouponActivityInfoDao;
import com.fenroren.commonlib.service.dao.CouponActivityInfoDao_Impl;
import com.fenroren.commonlib.service.dao.FavouriteDao;
import com.fenroren.commonlib.service.dao.LocalMusicDao;
import com.fenroren.commonlib.service.dao.LocalMusicDao_Impl;
import com.fenroren.commonlib.service.dao.NoiseDao;
import com.fenroren.commonlib.service.dao.NoiseDao_Impl;
import com.fenroren.commonlib.service.dao.GetCouponRecordDao;
import com.fenroren.commonlib.service.dao.GetCouponRecordDao_Impl;
import com.fenroren.commonlib.service.dao.PayParamsDao;
import com.fenroren.commonlib.service.dao.PayParamsDao_Impl;
import com.fenroren.commonlib.service.dao.PlayHistoryDao;
import com.fenroren.commonlib.service.dao.PlayListDao;
import com.fenroren.commonlib.service.dao.PlayListItemDao;
import com.fenroren.commonlib.service.dao.SleepRecordDao;
import com.fenroren.commonlib.service.dao.SleepRecordDao_Impl;
import com.fenroren.commonlib.utils.ContextUtils;

/**
 * The app's own database "co_database". CoDataBase_Impl (generated, schema version 3) creates and
 * checks the tables of the six DAOs it serves. The tables of the DAOs that joined later (alarm
 * info, anchors, coupon activities and the coupons taken, clocks and reminders, pay params,
 * locked noises, local music, sleep spans to upload) are created here when the file opens, from the columns their
 * generated DAOs write.
 */
public abstract class CoDataBase extends RoomDatabase {

    /**
     * The file name passed to Room.databaseBuilder; changing it makes Room open a new, empty file
     * and leaves the old data behind.
     */
    public static final String DB_NAME = "co_database";

    /**
     * Runs in array order on every open, so each statement must be harmless when its table already
     * exists. IF NOT EXISTS gives that; without it, the second open would fail with a table-exists
     * error. It also means a column added to a statement here reaches new installs only, because
     * an existing table keeps its old columns. No statement references another table, so the order
     * does not matter.
     */
    private static final String[] EXTRA_TABLES = {
            "CREATE TABLE IF NOT EXISTS `alarminfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nid` INTEGER NOT NULL, `tag` TEXT, `handler` TEXT, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `second` INTEGER NOT NULL, `day_of_week` INTEGER NOT NULL, `status` INTEGER NOT NULL, `taggier_time` INTEGER NOT NULL, `alarmAssociatedId` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `anchorinfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `aid` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `anchor` TEXT)",
            "CREATE TABLE IF NOT EXISTS `coupon_activity_info` (`iid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `popup_style` INTEGER NOT NULL, `big_popup_first` INTEGER NOT NULL, `coupon_total_count` INTEGER NOT NULL, `coupon_popup_freq` INTEGER NOT NULL, `coupon_remain_time` INTEGER NOT NULL, `user_reject` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `has_show_coupon_total_count` INTEGER NOT NULL, `last_show_time_millis` INTEGER NOT NULL, `ticket_show_end_time_millis` INTEGER NOT NULL, `show_position` INTEGER NOT NULL, `ticket_info` TEXT)",
            "CREATE TABLE IF NOT EXISTS `clock_or_remind` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `is_open` INTEGER NOT NULL, `clock_time_hour` INTEGER NOT NULL, `clock_time_minute` INTEGER NOT NULL, `clock_time` INTEGER NOT NULL, `repeat_type` INTEGER NOT NULL, `repeat_json` TEXT, `ring_info` TEXT, `ring_music_volume` INTEGER NOT NULL, `vibrate` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `remark` TEXT, `no_pain_wake_time` INTEGER NOT NULL, `alarm_delay_time` INTEGER NOT NULL, `always_play_outside_sound` INTEGER NOT NULL, `hard_mode` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `pay_params` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `biz_type` INTEGER NOT NULL, `goods_name` TEXT, `price_number_origin` TEXT, `ticket_coupon` TEXT, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `ticket_id` INTEGER NOT NULL, `func_list` TEXT, `func_type` TEXT, `func_id` TEXT, `from_func_type` TEXT, `from_func_id` TEXT, `goods_id` INTEGER NOT NULL, `count` INTEGER NOT NULL, `cover_id` INTEGER NOT NULL, `mobile` TEXT, `difference_price` TEXT, `vip_price` TEXT)",
            "CREATE TABLE IF NOT EXISTS `get_coupon_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `activity_id` INTEGER NOT NULL, `ticket_id` INTEGER NOT NULL, `ticket_scope` TEXT, `is_used` INTEGER NOT NULL, `create_time` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `noiseinfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nid` INTEGER NOT NULL, `islock` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `localmusic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `music_name` TEXT, `music_url` TEXT, `duration` INTEGER NOT NULL, `create_time` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `sleeprecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sTime` INTEGER NOT NULL, `eTime` INTEGER NOT NULL, `userId` TEXT)"
    };

    /**
     * Marked volatile so that a thread seeing a non-null value also sees the fully built database,
     * which the unlocked first check in getInstance relies on.
     */
    private static volatile CoDataBase sInstance;

    /**
     * One cached instance per hand-built DAO, each volatile for the unlocked check in its
     * accessor, and null until that accessor first runs.
     */
    private volatile AlarmInfoDao mAlarmInfoDao;
    private volatile AnchorDao mAnchorDao;
    private volatile CouponActivityInfoDao mCouponActivityInfoDao;
    private volatile AlarmClockOrRemindDao mAlarmClockOrRemindDao;
    private volatile PayParamsDao mPayParamsDao;
    private volatile GetCouponRecordDao mGetCouponRecordDao;
    private volatile NoiseDao mNoiseDao;
    private volatile LocalMusicDao mLocalMusicDao;
    private volatile SleepRecordDao mSleepRecordDao;

    /**
     * Builds the database once. The outer check skips the lock after the first call, and the inner
     * check stops a thread that waited on the lock from building a second instance.
     */
    public static CoDataBase getInstance() {
        if (sInstance == null) {
            synchronized (CoDataBase.class) {
                if (sInstance == null) {
                    // fallbackToDestructiveMigration lets Room wipe and recreate data, instead of
                    // failing, when it finds no migration for a schema version change. The onOpen
                    // callback then recreates any extra table that is missing.
                    sInstance = Room.databaseBuilder(ContextUtils.getApp(), CoDataBase.class, DB_NAME)
                            .fallbackToDestructiveMigration()
                            .addCallback(new Callback() {
                                @Override
                                public void onOpen(@NonNull SupportSQLiteDatabase db) {
                                    // If one statement throws, the exception from execSQL leaves
                                    // onOpen, and the tables after it are not created on that
                                    // open.
                                    for (String sql : EXTRA_TABLES) {
                                        db.execSQL(sql);
                                    }
                                }
                            })
                            .build();
                }
            }
        }
        return sInstance;
    }

    /**
     * Room generates these six accessors, and their tables come from the generated schema, not
     * from EXTRA_TABLES.
     */
    public abstract ApiCacheDao apiCacheDao();

    public abstract PlayHistoryDao playHistoryDao();

    public abstract FavouriteDao favouriteDao();

    public abstract PlayListDao playListDao();

    public abstract PlayListItemDao playListItemDao();

    public abstract AuthPlayDao authPlayDao();

    /**
     * Every accessor below follows the same lazy pattern: check without the lock, then recheck
     * under synchronized (this), so at most one _Impl is built per database instance. All nine
     * accessors lock the same monitor, so first calls to different DAOs wait on each other
     * briefly.
     */
    public AlarmInfoDao alarmInfoDao() {
        if (mAlarmInfoDao == null) {
            synchronized (this) {
                if (mAlarmInfoDao == null) mAlarmInfoDao = new AlarmInfoDao_Impl(this);
            }
        }
        return mAlarmInfoDao;
    }

    public AnchorDao anchorDao() {
        if (mAnchorDao == null) {
            synchronized (this) {
                if (mAnchorDao == null) mAnchorDao = new AnchorDao_Impl(this);
            }
        }
        return mAnchorDao;
    }

    /**
     * The coupon_activity_info table uses iid as its AUTOINCREMENT key and keeps id as a separate
     * NOT NULL column.
     */
    public CouponActivityInfoDao couponActivityInfoDao() {
        if (mCouponActivityInfoDao == null) {
            synchronized (this) {
                if (mCouponActivityInfoDao == null) mCouponActivityInfoDao = new CouponActivityInfoDao_Impl(this);
            }
        }
        return mCouponActivityInfoDao;
    }

    public AlarmClockOrRemindDao alarmClockOrRemindDao() {
        if (mAlarmClockOrRemindDao == null) {
            synchronized (this) {
                if (mAlarmClockOrRemindDao == null) mAlarmClockOrRemindDao = new AlarmClockOrRemindDao_Impl(this);
            }
        }
        return mAlarmClockOrRemindDao;
    }

    public PayParamsDao payParamsDao() {
        if (mPayParamsDao == null) {
            synchronized (this) {
                if (mPayParamsDao == null) mPayParamsDao = new PayParamsDao_Impl(this);
            }
        }
        return mPayParamsDao;
    }

    public GetCouponRecordDao getCouponRecordDao() {
        if (mGetCouponRecordDao == null) {
            synchronized (this) {
                if (mGetCouponRecordDao == null) mGetCouponRecordDao = new GetCouponRecordDao_Impl(this);
            }
        }
        return mGetCouponRecordDao;
    }

    public NoiseDao noiseDao() {
        if (mNoiseDao == null) {
            synchronized (this) {
                if (mNoiseDao == null) mNoiseDao = new NoiseDao_Impl(this);
            }
        }
        return mNoiseDao;
    }

    public LocalMusicDao localMusicDao() {
        if (mLocalMusicDao == null) {
            synchronized (this) {
                if (mLocalMusicDao == null) mLocalMusicDao = new LocalMusicDao_Impl(this);
            }
        }
        return mLocalMusicDao;
    }

    /**
     * The sleeprecord table keeps userId as TEXT, unlike the INTEGER user_id of the other extra
     * tables.
     */
    public SleepRecordDao sleepRecordDao() {
        if (mSleepRecordDao == null) {
            synchronized (this) {
                if (mSleepRecordDao == null) mSleepRecordDao = new SleepRecordDao_Impl(this);
            }
        }
        return mSleepRecordDao;
    }
}
