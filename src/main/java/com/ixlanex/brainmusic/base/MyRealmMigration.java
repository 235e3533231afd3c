/*
 * Upgrades an existing on-device Realm database, step by step, from the schema version it was
 * stored at to the current model classes. Realm passes migrate a DynamicRealm whose schema is
 * edited by class name. The method runs a fixed series of version checks in ascending order. Each
 * check creates object classes or appends fields to classes that an earlier step, or the starting
 * schema, already holds. Each check compares the stored version with a threshold from
 * getDatabaseVersionCode, and no check excludes the others, so an old database passes through
 * every later step in turn.
 */
package com.ixlanex.brainmusic.base;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

import static io.realm.FieldAttribute.PRIMARY_KEY;

/**
 * Has no fields, so each migration depends only on the arguments passed to migrate and the schema
 * it reaches through the DynamicRealm.
 */
public class MyRealmMigration implements RealmMigration {
    /**
     * Realm calls this when the version stored on disk is older than the configured one. The
     * blocks chosen below depend only on oldVersion.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // All edits go through this single RealmSchema. Classes created in one block are fetched
        // back by name in later blocks, so the blocks must keep this order or schema.get would
        // find nothing to extend.
        RealmSchema schema = realm.getSchema();
        //历史升级
        if (oldVersion <= getDatabaseVersionCode(7)) {
            // MusicPlusBrainListModel is never created in this method, so it must already exist in
            // any schema that reaches this line. Primitive boolean and int fields are required in
            // Realm, so rows already stored get false and 0 rather than null.
            schema.get("MusicPlusBrainListModel").addField("newItem", boolean.class).addField("func_type", int.class);

            // Creates HumanListModel with an int primary key, id. Almost every later block extends
            // it, so it has to exist before any of them runs. The table is new here, so no stored
            // rows can clash on id.
            schema.create("HumanListModel").addField("id", int.class, PRIMARY_KEY).addField("mtype", int.class).addField("curver", int.class)
                    .addField("func_type", int.class).addField("index", int.class).addField("music_play_count", String.class)
                    .addField("musicdesc", String.class).addField("musiclength", int.class).addField("musicurl", String.class)
                    .addField("musicurl_etag", String.class).addField("resdesc", String.class).addField("resurl", String.class)
                    .addField("lastMusicurl", String.class).addField("lastCurver", int.class);
        }
        // Threshold 10 maps to stored version 25. A database stored at 23, 24 or 25 starts its
        // migration here.
        if (oldVersion <= getDatabaseVersionCode(10)) {
            // BrainMusicCollect is only ever fetched, never created, so it must be present in
            // every schema this migration starts from. The blocks at 15, 21, 26 and 39 extend it
            // further.
            schema.get("BrainMusicCollect").addField("playListindex", int.class).addField("playListMinute", int.class).addField("isRealCheck", boolean.class);

            // Boolean.class, unlike the boolean.class used elsewhere, makes realExist nullable.
            // Existing rows therefore hold null here instead of false.
            schema.get("MusicPlusBrainListModel").addField("realExist", Boolean.class);
        }

        // Threshold 12 maps to stored version 27.
        if (oldVersion <= getDatabaseVersionCode(12)) {
            // PlayCountStatics has no primary key, so the schema itself allows more than one row
            // with the same func_type and music_id pair.
            schema.create("PlayCountStatics").addField("func_type", int.class).addField("music_id", int.class).addField("music_count", int.class);

            // A database stored at 23 to 27 skipped the block that created HumanListModel, so it
            // must already hold that class. One stored at 22 or lower created it earlier in this
            // same call.
            schema.get("HumanListModel").addField("needcoin", int.class).addField("func_id", int.class).addField("should_delete", int.class)
                    .addField("share_need_count", int.class).addField("share_request_count", int.class).addField("buytype", String.class)
                    .addField("share_content", String.class).addField("share_request_link", String.class);
        }

        // Threshold 14 maps to stored version 29. HumanListModel gets the same newItem flag that
        // MusicPlusBrainListModel received at 7.
        if (oldVersion <= getDatabaseVersionCode(14)) {
            schema.get("HumanListModel").addField("newItem", boolean.class);
        }
        // Threshold 15 maps to stored version 30. Within this block AlarmMusicRealm must be
        // created first, because both classes after it link to it through schema.get.
        if (oldVersion <= getDatabaseVersionCode(15)) {
            // AlarmMusicRealm keeps two sets of version and url fields, one plain and one with a
            // Raw suffix, under an int primary key, id.
            schema.create("AlarmMusicRealm")
                    .addField("curver", int.class)
                    .addField("huawei_only", int.class)
                    .addField("id", int.class, PRIMARY_KEY)
                    .addField("index", int.class)
                    .addField("musicdesc", String.class)
                    .addField("musicurl", String.class)
                    .addField("musicurl_etag", String.class)
                    .addField("resurl", String.class)
                    .addField("curverRaw", int.class)
                    .addField("musicurlRaw", String.class)
                    .addField("resurlRaw", String.class);
            // Seven boolean day flags sit next to hour, minute and an AM/PM int.
            // addRealmObjectField adds a single link to another class, so musicRealm and
            // musicCollect point at AlarmMusicRealm and BrainMusicCollect rows rather than copying
            // their fields.
            schema.create("AlarmRealm")
                    .addField("id", int.class, PRIMARY_KEY)
                    .addField("day1Enable", boolean.class)
                    .addField("day2Enable", boolean.class)
                    .addField("day3Enable", boolean.class)
                    .addField("day4Enable", boolean.class)
                    .addField("day5Enable", boolean.class)
                    .addField("day6Enable", boolean.class)
                    .addField("day7Enable", boolean.class)
                    .addField("alarmHour", int.class)
                    .addField("alarmMinute", int.class)
                    .addField("alarmAMPM", int.class)
                    .addField("enable", boolean.class)
                    .addField("noPainType", int.class)
                    .addRealmObjectField("musicRealm", schema.get("AlarmMusicRealm"))
                    .addRealmObjectField("musicCollect", schema.get("BrainMusicCollect"))
                    .addField("volume", float.class)
                    .addField("noPainWakeTime", int.class);
            // Like AlarmRealm, it links to one BrainMusicCollect and one AlarmMusicRealm, and adds
            // its own float volume under an int id key.
            schema.create("AlarmTimerMusicModel")
                    .addField("id", int.class, PRIMARY_KEY)
                    .addRealmObjectField("collect", schema.get("BrainMusicCollect"))
                    .addRealmObjectField("musicRealm", schema.get("AlarmMusicRealm"))
                    .addField("volume", float.class);
        }

        // Threshold 16 maps to stored version 31. MusicPlusBrainDefaultModel, like
        // BrainMusicCollect, is only ever extended, so it is expected in the starting schema.
        if (oldVersion <= getDatabaseVersionCode(16)) {
            schema.get("MusicPlusBrainDefaultModel").addField("speed", float.class);
            schema.get("MusicPlusBrainListModel").addField("speed", float.class);
            schema.get("HumanListModel").addField("indexPerson", int.class).addField("state", int.class);
            // A database stored at 31 skips the block at 15 (31 <= 30 is false) yet reaches this
            // line, so it must already carry AlarmRealm. One stored at 30 or lower created it just
            // above.
            schema.get("AlarmRealm").addField("alarmTimerType", int.class);
        }

        // Threshold 17 maps to stored version 32.
        if (oldVersion <= getDatabaseVersionCode(17)) {
            // addRealmListField gives each BrainTagModel an ordered to-many list of
            // MusicPlusBrainListModel rows. It is keyed by tag_id rather than by a field named id.
            schema.create("BrainTagModel").addField("tag_id", int.class, PRIMARY_KEY).addField("tag_index", int.class)
                    .addField("tag_name", String.class).addField("indexPerson", int.class)
                    .addRealmListField("list", schema.get("MusicPlusBrainListModel")).addField("tagTypeLocal", int.class)
                    .addField("tipsResId", String.class);
            // This int flag is added to MusicPlusBrainListModel in the same block that creates the
            // tag class grouping those rows.
            schema.get("MusicPlusBrainListModel").addField("music_tag_smallsleep", int.class);
        }

        // Threshold 21 maps to stored version 36. This block adds updateTime or updated_at
        // together with needSync to several classes, and creates Temp classes that are each keyed
        // by their own id.
        if (oldVersion <= getDatabaseVersionCode(21)) {
            // updateTime is a long, so time values wider than int fit without overflow.
            schema.get("BrainMusicCollect").addField("updateTime", long.class)
                    .addField("idOnline", int.class)
                    .addField("needSync", boolean.class);

            // Repeats the fields added to BrainMusicCollect in this migration (playListindex,
            // playListMinute, isRealCheck, updateTime, idOnline, needSync). It also holds a list
            // of MusicPlusBrainListModel rows and three volume and play flags numbered 1 to 3.
            schema.create("BrainMusicCollectTemp")
                    .addField("id", int.class, PRIMARY_KEY)
                    .addField("idOnline", int.class)
                    .addRealmListField("models", schema.get("MusicPlusBrainListModel"))
                    .addField("volume1", float.class)
                    .addField("volume2", float.class)
                    .addField("volume3", float.class)
                    .addField("isPlay1", boolean.class)
                    .addField("isPlay2", boolean.class)
                    .addField("isPlay3", boolean.class)
                    .addField("time", int.class)
                    .addField("index", int.class)
                    .addField("collectDesc", String.class)
                    .addField("state", int.class)
                    .addField("playListindex", int.class)
                    .addField("playListMinute", int.class)
                    .addField("isRealCheck", boolean.class)
                    .addField("updateTime", long.class)
                    .addField("needSync", boolean.class);

            //HumanListModel
            schema.get("HumanListModel").addField("updated_at", long.class).addField("needSync", boolean.class);
            // BrainMusicTemp, HumanVoiceConfigTemp and BrainTagTemp each store only a key, an int
            // delete or index value, and for music a rate and a tone. The block at 26 adds a float
            // index to each of them.
            schema.create("BrainMusicTemp")
                    .addField("music_id", int.class, PRIMARY_KEY)
                    .addField("music_delete", int.class)
                    .addField("music_index", int.class)
                    .addField("music_rate", float.class)
                    .addField("music_tone", float.class);
            //HumanVoiceConfig
            schema.create("HumanVoiceConfigTemp")
                    .addField("voice_id", int.class, PRIMARY_KEY)
                    .addField("voice_delete", int.class)
                    .addField("voice_index", int.class);

            //音乐作品
            schema.get("MusicPlusBrainListModel").addField("pitch", float.class)
                    .addField("updated_at", long.class)
                    .addField("needSync", boolean.class);
            //音乐标签
            schema.get("BrainTagModel").addField("updated_at", long.class).addField("needSync", boolean.class);
            // Keyed by tag_id, the same key name BrainTagModel uses, with just an int order value
            // beside it.
            schema.create("BrainTagTemp")
                    .addField("tag_id", int.class, PRIMARY_KEY)
                    .addField("tag_index", int.class);
        }
        // Threshold 26 maps to stored version 41. It adds a float index alongside the int index
        // fields on the list, tag, collect and Temp classes.
        if (oldVersion <= getDatabaseVersionCode(26)) {
            schema.get("BrainMusicCollect")
                    .addField("articleTitle", String.class)
                    .addField("articleContent", String.class)
                    .addField("indexFloat", float.class);
            schema.get("MusicPlusBrainListModel").addField("indexFloat", float.class);
            // BrainMusicTemp, BrainTagTemp and HumanVoiceConfigTemp come from the block at 21, so
            // a database stored at 37 to 41 must already hold them when it starts here.
            schema.get("BrainMusicTemp").addField("music_index_float", float.class);
            schema.get("BrainTagModel").addField("indexFloat", float.class);
            schema.get("BrainTagTemp").addField("tag_index_float", float.class);
            schema.get("HumanVoiceConfigTemp").addField("voice_index_float", float.class);
            // AlarmMusicRealm was created by the block at 15. Any database that reaches this line
            // either already had it or created it earlier in this call.
            schema.get("AlarmMusicRealm")
                    .addField("music_star", int.class)
                    .addField("intro_img", String.class)
                    .addField("intro_link", String.class);
            schema.get("BrainMusicCollectTemp").addField("indexFloat", float.class);
            schema.get("HumanListModel").addField("indexFloat", float.class);
        }
        // Threshold 27 maps to stored version 42. OneKeyAlarmPlayingMusic is keyed by quick_id,
        // and its play count is a String, matching music_play_count on HumanListModel.
        if (oldVersion <= getDatabaseVersionCode(27)) {
            //one key alarm
            schema.create("OneKeyAlarmPlayingMusic")
                    .addField("quick_id", int.class, PRIMARY_KEY)
                    .addField("quick_music", String.class)
                    .addField("quick_name", String.class)
                    .addField("quick_music_etag", String.class)
                    .addField("defaultPlay", boolean.class)
                    .addField("func_type", int.class)
                    .addField("quick_play_count", String.class);
            // Gives AlarmMusicRealm the same func_type int and String music_play_count pair that
            // HumanListModel has had since it was created.
            schema.get("AlarmMusicRealm")
                    .addField("func_type", int.class)
                    .addField("music_play_count", String.class);
        }

        // Threshold 32 maps to stored version 47.
        if (oldVersion <= getDatabaseVersionCode(32)) {
            // MainMenuModel stores up to two titles and three icon strings per int id, with an int
            // index.
            schema.create("MainMenuModel")
                    .addField("id", int.class, PRIMARY_KEY)
                    .addField("title", String.class)
                    .addField("title2", String.class)
                    .addField("icon", String.class)
                    .addField("icon2", String.class)
                    .addField("icon3", String.class)
                    .addField("index", int.class);
            // Extends AlarmRealm from the block at 15. Both new fields start as null and false on
            // existing alarms.
            schema.get("AlarmRealm").addField("userTag", String.class)
                    .addField("headPhoneEnable", boolean.class);
            schema.get("BrainTagModel").addField("tag_cover", String.class);
        }

        // Threshold 33 maps to stored version 48. Each SystemMessageRealm row holds only an id and
        // a read flag.
        if (oldVersion <= getDatabaseVersionCode(33)) {
            schema.create("SystemMessageRealm")
                    .addField("id", int.class, PRIMARY_KEY)
                    .addField("read", boolean.class);
        }

        // Threshold 34 maps to stored version 49.
        if (oldVersion <= getDatabaseVersionCode(34)) {
            schema.get("AlarmMusicRealm")
                    .addField("share_title", String.class)
                    .addField("share_desc", String.class)
                    .addField("share_link", String.class)
                    .addField("share_img", String.class);
        }

        // Threshold 37 maps to stored version 52. SleepPrepareModel keeps an int prepare_index
        // next to a float user_index.
        if (oldVersion <= getDatabaseVersionCode(37)) {
            schema.create("SleepPrepareModel")
                    .addField("prepare_id", int.class, PRIMARY_KEY)
                    .addField("prepare_icon", String.class)
                    .addField("prepare_title", String.class)
                    .addField("prepare_desc", String.class)
                    .addField("prepare_index", int.class)
                    .addField("user_index", float.class)
                    .addField("prepare_bg", String.class)
                    .addField("prepare_icon_big", String.class)
                    .addField("prepare_breath", String.class)
                    .addField("prepare_cadence", String.class)
                    .addField("prepare_help", String.class)
                    .addField("prepare_type", int.class);
            // Created in a single call with the fields AlarmMusicRealm had gained by the block at
            // 34, under an int id key. Only music_secret, at 57, is later added to both classes.
            schema.create("SleepPrepareNoticeMusicRealm")
                    .addField("id", int.class, PRIMARY_KEY)
                    .addField("curver", int.class)
                    .addField("huawei_only", int.class)
                    .addField("index", int.class)
                    .addField("musicdesc", String.class)
                    .addField("musicurl", String.class)
                    .addField("musicurl_etag", String.class)
                    .addField("resurl", String.class)
                    .addField("curverRaw", int.class)
                    .addField("musicurlRaw", String.class)
                    .addField("resurlRaw", String.class)
                    .addField("music_star", int.class)
                    .addField("intro_img", String.class)
                    .addField("intro_link", String.class)
                    .addField("func_type", int.class)
                    .addField("music_play_count", String.class)
                    .addField("share_title",String.class)
                    .addField("share_desc", String.class)
                    .addField("share_img", String.class)
                    .addField("share_link", String.class);
            //SleepRecordRealm
            schema.create("SleepRecordRealm")
                    .addField("localID", int.class, PRIMARY_KEY)
                    .addField("record_id", int.class)
                    .addField("startTime", long.class)
                    .addField("endTime", long.class)
                    .addField("duration", long.class)
                    .addField("sleepType", int.class)
                    .addField("syncApple", int.class)
                    .addField("musicNames", String.class)
                    .addField("musicIDs", String.class)
                    .addField("musicType", int.class)
                    .addField("playMusicStartTime", long.class)
                    .addField("playMusicEndTime", long.class)
                    .addField("thingItemsJSON", String.class)
                    .addField("actionItemsJSON", String.class)
                    .addField("userId", int.class)
                    .addField("created_at", long.class)
            ;
        }

        // Threshold 39 maps to stored version 54. It pairs the int playListindex added at 10 with
        // a float version.
        if (oldVersion <= getDatabaseVersionCode(39)) {
            schema.get("BrainMusicCollect").addField("playListindexFloat", float.class);
        }

        if (oldVersion <= getDatabaseVersionCode(41)){
            // SleepRecordRealm was created in the block at 37, so a database stored at 53 to 56
            // must already have it.
            schema.get("SleepRecordRealm").addField("musicListJSON",String.class);
        }

        // Threshold 42 maps to stored version 57.
        if (oldVersion <= getDatabaseVersionCode(42)){
            // ArticleShareCountStatics has no primary key, so repeated article_id rows are allowed
            // by the schema.
            schema.create("ArticleShareCountStatics")
                    .addField("article_id",int.class)
                    .addField("article_share_count",int.class);
            // Several JSON payloads are kept as plain Strings. needSync and the int delete field
            // sit on the same record.
            schema.get("SleepRecordRealm")
                    .addField("voiceItemsJSON",String.class)
                    .addField("statusItemsJSON",String.class)
                    .addField("voiceAnalyzeItemJSON",String.class)
                    .addField("needSync",boolean.class)
                    .addField("delete",int.class);
        }

        if (oldVersion <= getDatabaseVersionCode(43)){
            // Threshold 43 maps to stored version 58. RadioPlayStatics uses a long primary key,
            // localId, unlike the int keys on most other classes.
            schema.create("RadioPlayStatics")
                    .addField("localId",long.class,PRIMARY_KEY)
                    .addField("hadSync",boolean.class)
                    .addField("statics_broadcast_id",int.class)
                    .addField("statics_music_start",int.class)
                    .addField("statics_start_time",int.class)
                    .addField("statics_end_time",int.class)
                    .addField("statics_play_complete",int.class)
                    ;
        }

        // Threshold 45 maps to stored version 60.
        if (oldVersion <= getDatabaseVersionCode(45)){
            schema.get("SleepPrepareModel")
                    .addField("prepare_difficult",int.class)
                    .addField("needcoin",int.class)
                    ;
            schema.get("HumanListModel")
                    .addField("category_id",int.class)
                    .addField("needvip",int.class)
                    ;
            // HumanTagModel is keyed by category_id, the same int that HumanListModel gets as a
            // plain field two steps above.
            schema.create("HumanTagModel")
                    .addField("category_id",int.class,PRIMARY_KEY)
                    .addField("category_name",String.class)
                    .addField("category_index",int.class)
                    .addField("tagTypeLocal",int.class)
                    ;
            schema.get("AlarmMusicRealm")
                    .addField("needcoin",int.class)
                    ;
            schema.get("MusicPlusBrainListModel")
                    .addField("musicurl_flac",String.class)
                    .addField("musicurl_try",String.class)
                    ;
            // MusicPlusBrainDefaultModel gets pitch here, while MusicPlusBrainListModel got its
            // pitch in the block at 21.
            schema.get("MusicPlusBrainDefaultModel")
                    .addField("pitch",float.class)
                    .addField("musicurl_try",String.class)
                    .addField("musicurl_flac",String.class)
            ;
        }

        // Threshold 49 maps to stored version 64.
        if (oldVersion <= getDatabaseVersionCode(49)){
            schema.get("MusicPlusBrainListModel")
                    .addField("musicurl_flac_etag",String.class)
                    .addField("music_animation",String.class)
                    ;
        }

        // Threshold 50 maps to stored version 65. It adds the same pricing set (single_auth,
        // price, price_origin, plus func_id where missing) to four classes. price and price_origin
        // are Strings.
        if (oldVersion <= getDatabaseVersionCode(50)){
            schema.get("HumanListModel")
                    .addField("single_auth",int.class)
                    .addField("price",String.class)
                    .addField("price_origin",String.class)
                    ;
            schema.get("AlarmMusicRealm")
                    .addField("single_auth",int.class)
                    .addField("price",String.class)
                    .addField("price_origin",String.class)
                    .addField("func_id",int.class)
            ;
            schema.get("MusicPlusBrainListModel")
                    .addField("single_auth",int.class)
                    .addField("func_id",int.class)
                    .addField("price_origin",String.class)
                    .addField("price",String.class)
                    ;
            schema.get("SleepPrepareModel")
                    .addField("single_auth",int.class)
                    .addField("func_id",int.class)
                    .addField("func_type",int.class)
                    .addField("price_origin",String.class)
                    .addField("price",String.class)
            ;
        }

        if (oldVersion <= getDatabaseVersionCode(51)){
            // Threshold 51 maps to stored version 66. HumanCategoryInfo has no primary key. It
            // must be created before the link below, because addRealmObjectField needs its schema
            // object.
            schema.create("HumanCategoryInfo")
                    .addField("category_id",int.class)
                    .addField("category_name",String.class)
                    .addField("category_index",int.class)
                    .addField("category_icon",String.class)
                    .addField("price",String.class)
                    .addField("price_origin",String.class)
                    .addField("func_type",int.class)
                    .addField("func_id",int.class)
            ;
            // Each HumanListModel gets a single link to a HumanCategoryInfo row. Existing rows
            // start with no linked object.
            schema.get("HumanListModel")
                    .addRealmObjectField("category_info",schema.get("HumanCategoryInfo"))
            ;
        }

        // Threshold 52 maps to stored version 67.
        if (oldVersion <= getDatabaseVersionCode(52)){
            schema.get("HumanListModel")
                    .addField("article_id",int.class)
                    .addField("article_url",String.class)
            ;
        }

        // Threshold 56 maps to stored version 71. HumanTagModel gains the HumanCategoryInfo fields
        // plus a String category_count.
        if (oldVersion <= getDatabaseVersionCode(56)){
            schema.get("HumanCategoryInfo")
                    .addField("category_subtitle",String.class)
                    .addField("category_intro",String.class)
                    .addField("category_use",String.class)
                    .addField("category_cover",String.class)
            ;
            schema.get("HumanTagModel")
                    .addField("category_icon",String.class)
                    .addField("price", String.class)
                    .addField("price_origin", String.class)
                    .addField("func_type", int.class)
                    .addField("func_id", int.class)
                    .addField("category_subtitle",String.class)
                    .addField("category_intro",String.class)
                    .addField("category_use",String.class)
                    .addField("category_cover",String.class)
                    .addField("category_count",String.class)
            ;
            schema.get("HumanListModel")
                    .addField("badge_text",String.class)
                    .addField("badge_type",int.class)
            ;
        }

        // Threshold 57 maps to stored version 72. It adds music_secret as a String to five
        // classes. SleepPrepareNoticeMusicRealm, created at 37, is one of them.
        if (oldVersion <= getDatabaseVersionCode(57)){
            schema.get("HumanListModel")
                    .addField("alreadyShowIntro",boolean.class)
                    .addField("music_secret",String.class)
            ;
            schema.get("MusicPlusBrainListModel")
                    .addField("music_secret",String.class)
            ;
            schema.get("MusicPlusBrainDefaultModel")
                    .addField("music_secret",String.class)
            ;
            schema.get("AlarmMusicRealm")
                    .addField("music_secret",String.class)
            ;
            schema.get("SleepPrepareNoticeMusicRealm")
                    .addField("music_secret",String.class)
            ;
            schema.get("BrainTagModel")
                    .addField("tag_delete",int.class)
            ;
        }

        // Threshold 58 maps to stored version 73. It adds a long timestamp and a float fraction
        // for the last play position.
        if (oldVersion <= getDatabaseVersionCode(58)){
            schema.get("HumanListModel")
                    .addField("lastPlayTime",long.class)
                    .addField("lastPlayPercent",float.class)
            ;
        }

        // Threshold 59 maps to stored version 74. SearchHistory and PlayHistory both use long
        // primary keys named id.
        if (oldVersion <= getDatabaseVersionCode(59)){
            schema.create("SearchHistory")
                    .addField("id", long.class, PRIMARY_KEY)
                    .addField("updateTime", long.class)
                    .addField("keyword", String.class)
            ;
            // PlayHistory keeps up to three int func ids next to func_type and tag_id.
            schema.create("PlayHistory")
                    .addField("id", long.class, PRIMARY_KEY)
                    .addField("updateTime", long.class)
                    .addField("title", String.class)
                    .addField("func_type", int.class)
                    .addField("tag_id", int.class)
                    .addField("func_id", int.class)
                    .addField("func_id2", int.class)
                    .addField("func_id3", int.class)
            ;
        }

        // Threshold 60 maps to stored version 75. It adds the same m4a url and etag pair to the
        // default and list music classes.
        if (oldVersion <= getDatabaseVersionCode(60)){
            schema.get("MusicPlusBrainDefaultModel")
                    .addField("musicurl_m4a", String.class)
                    .addField("musicurl_etag_m4a", String.class)
            ;
            schema.get("MusicPlusBrainListModel")
                    .addField("musicurl_m4a", String.class)
                    .addField("musicurl_etag_m4a", String.class)
            ;
        }

        // Threshold 80 maps to stored version 95. It jumps from 75, so any stored version from 76
        // to 95 starts here.
        if (oldVersion <= getDatabaseVersionCode(80)){
            schema.get("HumanListModel")
                    .addField("likeIndex",float.class)
                    .addField("likeUpdateTime",long.class)
                    .addField("needSyncLike", boolean.class)
            ;

            // BrainPlayListPosition has no primary key. It must be created before
            // BrainPlayListRealmModel, whose list field references it by name.
            schema.create("BrainPlayListPosition")
                    .addField("collectId",int.class)
                    .addField("minute",int.class)
                    .addField("index",float.class)
                    .addField("itemState",int.class)
                    .addField("needSync",boolean.class)
                    .addField("updateTime",long.class)
            ;

            // Each playlist owns a list of BrainPlayListPosition rows and carries the same
            // itemState, updateTime and needSync trio used by the liked-item classes that follow.
            schema.create("BrainPlayListRealmModel")
                    .addField("id",int.class,PRIMARY_KEY)
                    .addField("onlineId",int.class)
                    .addField("updateTime",long.class)
                    .addField("needSync",boolean.class)
                    .addField("title",String.class)
                    .addField("index",float.class)
                    .addRealmListField("playListPositions", schema.get("BrainPlayListPosition"))
                    .addField("itemState",int.class)
            ;

            //喜欢的白噪音
            schema.create("LikeCoaxRealmModel")
                    .addField("id", int.class, PRIMARY_KEY)
                    .addField("star", String.class)
                    .addField("desc", String.class)
                    .addField("musicUrl", String.class)
                    .addField("path", String.class)
                    .addField("decryptionPath", String.class)
                    .addField("secret", String.class)
                    .addField("imgUrl", String.class)
                    .addField("func_type", int.class)
                    .addField("etag", String.class)
                    .addField("index", float.class)
                    .addField("itemState", int.class)
                    .addField("updateTime", long.class)
                    .addField("needSync", boolean.class)
            ;

            //喜欢的广播
            schema.create("LikeRadioRealmModel")
                    .addField("id", int.class, PRIMARY_KEY)
                    .addField("vol", String.class)
                    .addField("name", String.class)
                    .addField("musicUrl", String.class)
                    .addField("path", String.class)
                    .addField("decryptionPath", String.class)
                    .addField("secret", String.class)
                    .addField("imgUrl", String.class)
                    .addField("etag",String.class)
                    .addField("index", float.class)
                    .addField("itemState", int.class)
                    .addField("updateTime", long.class)
                    .addField("needSync", boolean.class)
            ;
        }

        // Threshold 104 maps to stored version 119. UserDelivery uses a String primary key named
        // key, while delivery_id is a separate int.
        if (oldVersion <= getDatabaseVersionCode(104)){
            //用户收获地址
            schema.create("UserDelivery")
                    .addField("key",String.class,PRIMARY_KEY)
                    .addField("delivery_id",int.class)
                    .addField("hid",long.class)
                    .addField("username",String.class)
                    .addField("tel_number",String.class)
                    .addField("province",String.class)
                    .addField("city",String.class)
                    .addField("county",String.class)
                    .addField("addr",String.class)
                    .addField("is_choose",int.class)
            ;
        }

        if (oldVersion <= getDatabaseVersionCode(106)){
            // Threshold 106 maps to stored version 121. RestTalkNapType is keyed by rid and stores
            // colors and icons as ints.
            schema.create("RestTalkNapType")
                    .addField("rid",int.class,PRIMARY_KEY)
                    .addField("index",int.class)
                    .addField("indexFloat",float.class)
                    .addField("mBgColor",int.class)
                    .addField("mNapIcon",int.class)
                    .addField("mTextColor",int.class)
                    .addField("mTitle",String.class)
                    .addField("mNapTime",int.class)
                    .addField("mNapType",int.class)
                    .addField("isShowTip",boolean.class)
                    .addField("needSync",boolean.class)
            ;
            // Two more String payloads are added to SleepRecordRealm.
            schema.get("SleepRecordRealm")
                    .addField("reportSaveData",String.class)
                    .addField("voiceStatisticItemJSON",String.class)
            ;
        }

        // Threshold 107 maps to stored version 122.
        if (oldVersion <= getDatabaseVersionCode(107)){
            schema.get("SleepRecordRealm")
                    .addField("voiceMonitorVer",int.class)
            ;
        }

        // Threshold 119 maps to stored version 134.
        if (oldVersion <= getDatabaseVersionCode(119)){
            schema.get("MusicPlusBrainDefaultModel")
                    .addField("color",String.class)
            ;
        }

        // Threshold 133 maps to stored version 148, the last step. A database stored at 148 still
        // runs it, and one stored at 149 or higher skips every block.
        if (oldVersion <= getDatabaseVersionCode(133)){
            schema.get("HumanTagModel")
                    .addField("category_item_count",int.class);
        }
    }

    // schema versions are stored with an offset of 15
    private int getDatabaseVersionCode(int oldVersionCode) {
        // Example: an argument of 7 gives 22 and 133 gives 148. There is no overflow risk at these
        // sizes, since the result fits in int and is widened to long when compared with
        // oldVersion.
        return oldVersionCode + 15;
    }
}
