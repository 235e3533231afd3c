/*
 * Maps the SleepRecordRealm model onto a Realm table named class_SleepRecordRealm, which has 25
 * columns keyed by the integer primary key localID. Each proxy instance is a view over one table
 * row. Every realmGet$/realmSet$ accessor finds its column through SleepRecordRealmColumnInfo and
 * reads or writes the Row held in proxyState, which injectObjectContext fills from
 * BaseRealm.objectContext. The static members cover the table's lifecycle: initTable and
 * createRealmObjectSchema define it, validateTable checks an existing file against it, and the
 * JSON, copy, insert and detached-copy helpers move data between plain objects, JSON and rows. Any
 * caller that constructs a proxy must fill the object context first and clear it afterwards, as
 * createOrUpdateUsingJsonObject and copyOrUpdate do in try/finally.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixlanex.brainmusic.model.SleepRecordRealm;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of SleepRecordRealm. Every field access is redirected to a table row instead of
 * to Java fields, so the data lives in the Realm and not in this object. It also implements
 * SleepRecordRealmRealmProxyInterface. The static helpers below cast both managed and plain
 * objects to that interface to reach the realmGet$/realmSet$ methods.
 */
public class SleepRecordRealmRealmProxy extends SleepRecordRealm
        implements RealmObjectProxy, SleepRecordRealmRealmProxyInterface {

    /**
     * Holds the column index of each of the 25 persisted fields for one opened table, so accessors
     * address a column by number instead of by name. The indexes are kept in two places: in the
     * public fields that the accessors read directly, and in the name-keyed map registered through
     * setIndicesMap.
     */
    static final class SleepRecordRealmColumnInfo extends ColumnInfo
            implements Cloneable {

        /**
         * Index of the primary key column. validateTable additionally requires this column to hold
         * no nulls and to carry both the primary key and a search index.
         */
        public long localIDIndex;
        /**
         * Index of the first of the ordinary non-nullable INTEGER columns. The accessors read and
         * write it with getLong and setLong and narrow the value to int on read.
         */
        public long record_idIndex;
        public long startTimeIndex;
        public long endTimeIndex;
        public long durationIndex;
        public long sleepTypeIndex;
        public long syncAppleIndex;
        public long musicNamesIndex;
        public long musicIDsIndex;
        public long musicTypeIndex;
        public long playMusicStartTimeIndex;
        public long playMusicEndTimeIndex;
        /**
         * This index and the next six point to nullable STRING columns. The accessors read them
         * with getString and clear them with setNull.
         */
        public long thingItemsJSONIndex;
        public long actionItemsJSONIndex;
        public long musicListJSONIndex;
        public long voiceItemsJSONIndex;
        public long statusItemsJSONIndex;
        public long voiceAnalyzeItemJSONIndex;
        public long voiceStatisticItemJSONIndex;
        /**
         * Despite the field name, this is an ordinary INTEGER column. Reading or writing it
         * through the accessors never removes the row.
         */
        public long deleteIndex;
        public long userIdIndex;
        public long created_atIndex;
        /**
         * Index of the only BOOLEAN column. Its accessors use getBoolean and setBoolean instead of
         * the long-based calls.
         */
        public long needSyncIndex;
        public long reportSaveDataIndex;
        public long voiceMonitorVerIndex;

        /**
         * Resolves each column by name in the given table via getValidColumnIndex, passing the
         * file path and the model name. One assignment expression stores each result both in its
         * field and in the map. The map is presized for the 25 entries it receives. The names must
         * be spelled exactly as initTable creates the columns.
         */
        SleepRecordRealmColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<>(25);
            indicesMap.put("localID", this.localIDIndex = this.getValidColumnIndex(path, table, "SleepRecordRealm", "localID"));
            indicesMap.put("record_id", this.record_idIndex = this.getValidColumnIndex(path, table, "SleepRecordRealm", "record_id"));
            indicesMap.put("startTime", this.startTimeIndex = this.getValidColumnIndex(path, table, "SleepRecordRealm", "startTime"));
            indicesMap.put("endTime", this.endTimeIndex = this.getValidColumnIndex(path, table, "SleepRecordRealm", "endTime"));
            indicesMap.put("duration", this.durationIndex = this.getValidColumnIndex(path, table, "SleepRecordRealm", "duration"));
            indicesMap.put("sleepType", this.sleepTypeIndex = this.getValidColumnIndex(path, table, "SleepRecordRealm", "sleepType"));
            indicesMap.put("syncApple", this.syncAppleIndex = this.getValidColumnIndex(path, table, "SleepRecordRealm", "syncApple"));
            indicesMap.put("musicNames", this.musicNamesIndex = this.getValidColumnIndex(path, table, "SleepRecordRealm", "musicNames"));
            indicesMap.put("musicIDs", this.musicIDsIndex = this.getValidColumnIndex(path, table, "SleepRecordRealm", "musicIDs"));
            indicesMap.put("musicType", this.musicTypeIndex = this.getValidColumnIndex(path, table, "SleepRecordRealm", "musicType"));
            indicesMap.put("playMusicStartTime", this.playMusicStartTimeIndex = this.getValidColumnIndex(path, table, "SleepRecordRealm", "playMusicStartTime"));
            indicesMap.put("playMusicEndTime", this.playMusicEndTimeIndex = this.getValidColumnIndex(path, table, "SleepRecordRealm", "playMusicEndTime"));
            indicesMap.put("thingItemsJSON", this.thingItemsJSONIndex = this.getValidColumnIndex(path, table, "SleepRecordRealm", "thingItemsJSON"));
            indicesMap.put("actionItemsJSON", this.actionItemsJSONIndex = this.getValidColumnIndex(path, table, "SleepRecordRealm", "actionItemsJSON"));
            indicesMap.put("musicListJSON", this.musicListJSONIndex = this.getValidColumnIndex(path, table, "SleepRecordRealm", "musicListJSON"));
            indicesMap.put("voiceItemsJSON", this.voiceItemsJSONIndex = this.getValidColumnIndex(path, table, "SleepRecordRealm", "voiceItemsJSON"));
            indicesMap.put("statusItemsJSON", this.statusItemsJSONIndex = this.getValidColumnIndex(path, table, "SleepRecordRealm", "statusItemsJSON"));
            indicesMap.put("voiceAnalyzeItemJSON", this.voiceAnalyzeItemJSONIndex = this.getValidColumnIndex(path, table, "SleepRecordRealm", "voiceAnalyzeItemJSON"));
            indicesMap.put("voiceStatisticItemJSON", this.voiceStatisticItemJSONIndex = this.getValidColumnIndex(path, table, "SleepRecordRealm", "voiceStatisticItemJSON"));
            indicesMap.put("delete", this.deleteIndex = this.getValidColumnIndex(path, table, "SleepRecordRealm", "delete"));
            indicesMap.put("userId", this.userIdIndex = this.getValidColumnIndex(path, table, "SleepRecordRealm", "userId"));
            indicesMap.put("created_at", this.created_atIndex = this.getValidColumnIndex(path, table, "SleepRecordRealm", "created_at"));
            indicesMap.put("needSync", this.needSyncIndex = this.getValidColumnIndex(path, table, "SleepRecordRealm", "needSync"));
            indicesMap.put("reportSaveData", this.reportSaveDataIndex = this.getValidColumnIndex(path, table, "SleepRecordRealm", "reportSaveData"));
            indicesMap.put("voiceMonitorVer", this.voiceMonitorVerIndex = this.getValidColumnIndex(path, table, "SleepRecordRealm", "voiceMonitorVer"));

            // Registers the name-to-index map on the base ColumnInfo, so lookups by field name
            // give the same indexes as the public fields above.
            this.setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index with those of another info of the same concrete type. The cast
         * throws ClassCastException if a different ColumnInfo subclass is passed. Proxies hold a
         * reference to the info object and do not copy its indexes, so refreshing an info in place
         * changes which columns those proxies address.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final SleepRecordRealmColumnInfo otherInfo = (SleepRecordRealmColumnInfo) other;
            this.localIDIndex = otherInfo.localIDIndex;
            this.record_idIndex = otherInfo.record_idIndex;
            this.startTimeIndex = otherInfo.startTimeIndex;
            this.endTimeIndex = otherInfo.endTimeIndex;
            this.durationIndex = otherInfo.durationIndex;
            this.sleepTypeIndex = otherInfo.sleepTypeIndex;
            this.syncAppleIndex = otherInfo.syncAppleIndex;
            this.musicNamesIndex = otherInfo.musicNamesIndex;
            this.musicIDsIndex = otherInfo.musicIDsIndex;
            this.musicTypeIndex = otherInfo.musicTypeIndex;
            this.playMusicStartTimeIndex = otherInfo.playMusicStartTimeIndex;
            this.playMusicEndTimeIndex = otherInfo.playMusicEndTimeIndex;
            this.thingItemsJSONIndex = otherInfo.thingItemsJSONIndex;
            this.actionItemsJSONIndex = otherInfo.actionItemsJSONIndex;
            this.musicListJSONIndex = otherInfo.musicListJSONIndex;
            this.voiceItemsJSONIndex = otherInfo.voiceItemsJSONIndex;
            this.statusItemsJSONIndex = otherInfo.statusItemsJSONIndex;
            this.voiceAnalyzeItemJSONIndex = otherInfo.voiceAnalyzeItemJSONIndex;
            this.voiceStatisticItemJSONIndex = otherInfo.voiceStatisticItemJSONIndex;
            this.deleteIndex = otherInfo.deleteIndex;
            this.userIdIndex = otherInfo.userIdIndex;
            this.created_atIndex = otherInfo.created_atIndex;
            this.needSyncIndex = otherInfo.needSyncIndex;
            this.reportSaveDataIndex = otherInfo.reportSaveDataIndex;
            this.voiceMonitorVerIndex = otherInfo.voiceMonitorVerIndex;

            // Takes over the other info's map as well, so name lookups agree with the indexes just
            // copied.
            this.setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Shallow copy through the inherited clone, narrowed to this type so callers need no cast.
         * The index fields are primitive longs, so the copy's indexes can later be changed with
         * copyColumnInfoFrom without touching the original's fields.
         */
        @Override
        public final SleepRecordRealmColumnInfo clone() {
            return (SleepRecordRealmColumnInfo) super.clone();
        }

    }
    /**
     * Column indexes for the table this proxy's row belongs to. injectObjectContext takes them by
     * reference from the object context, and nothing else in this class assigns the field.
     */
    private SleepRecordRealmColumnInfo columnInfo;
    /**
     * Null until injectObjectContext runs. After that it carries the Realm, the row, the
     * accept-default flag and the excluded field list that the accessors and the static helpers
     * consult.
     */
    private ProxyState proxyState;
    /**
     * The 25 persisted field names, in the same order as the columns created by initTable and the
     * properties added by createRealmObjectSchema. The list is wrapped as unmodifiable, so
     * getFieldNames can hand it out without callers changing it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("localID");
        fieldNames.add("record_id");
        fieldNames.add("startTime");
        fieldNames.add("endTime");
        fieldNames.add("duration");
        fieldNames.add("sleepType");
        fieldNames.add("syncApple");
        fieldNames.add("musicNames");
        fieldNames.add("musicIDs");
        fieldNames.add("musicType");
        fieldNames.add("playMusicStartTime");
        fieldNames.add("playMusicEndTime");
        fieldNames.add("thingItemsJSON");
        fieldNames.add("actionItemsJSON");
        fieldNames.add("musicListJSON");
        fieldNames.add("voiceItemsJSON");
        fieldNames.add("statusItemsJSON");
        fieldNames.add("voiceAnalyzeItemJSON");
        fieldNames.add("voiceStatisticItemJSON");
        fieldNames.add("delete");
        fieldNames.add("userId");
        fieldNames.add("created_at");
        fieldNames.add("needSync");
        fieldNames.add("reportSaveData");
        fieldNames.add("voiceMonitorVer");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Java runs the SleepRecordRealm constructor and its field initializers before this body. Any
     * overridden setter they call lands in this class while proxyState is still null. The null
     * checks in the accessors cover that case by injecting the context on first use, and the check
     * here then avoids a second injection. setConstructionFinished switches the setters from their
     * default-value branch to ordinary writes.
     */
    SleepRecordRealmRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to whatever row the object context holds at the moment it is called. The
     * context must therefore be set before the proxy is created and cleared only afterwards, which
     * the try/finally blocks in the static helpers do. The accept-default flag and the excluded
     * field list are copied into proxyState so that later code can read them from there.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SleepRecordRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SleepRecordRealm>(SleepRecordRealm.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * The column is a 64-bit INTEGER while the field is an int, so the stored long is narrowed.
     * For example, a stored 4294967303 (2^32 + 7) would come back as 7. checkIfValid runs first,
     * so a read on an unusable Realm fails before the row is touched.
     */
    @Override
    public int realmGet$localID() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.localIDIndex);
    }

    /**
     * The primary key is fixed once the row exists; createObjectInternal or
     * addEmptyRowWithPrimaryKey supplies it when the row is made. While the proxy is under
     * construction, any value, including a field default from the model, is dropped silently.
     * Afterwards the call always ends in a RealmException, even when the new value equals the
     * current one.
     */
    @Override
    public void realmSet$localID(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'localID' cannot be changed after object was created.");
    }

    /**
     * Narrowed from long to int as for localID. The column is non-nullable, so there is no null
     * case to handle here.
     */
    @Override
    public int realmGet$record_id() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.record_idIndex);
    }

    /**
     * Has two paths. During construction the value is a default coming from the model. It is
     * written only when the context allows defaults, and then directly through the table, passing
     * the row index and a trailing true flag instead of using Row. After construction the Realm is
     * checked and the row is updated in place; as with any Realm write, this must happen inside a
     * write transaction.
     */
    @Override
    public void realmSet$record_id(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // The update paths below bind to an existing row with this flag set to false. A model
            // default therefore cannot overwrite a value already stored in that row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The table-level setter needs the row's table and index, which Row exposes, instead
            // of the row-level setter used after construction.
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.record_idIndex, row.getIndex(), value, true);
            return;
        }
        // Once construction has finished, every write validates the Realm before touching the row,
        // in the same way the getters do before reading.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.record_idIndex, value);
    }

    /**
     * A long field over a 64-bit column, so the value is returned unchanged with no narrowing.
     */
    @Override
    public long realmGet$startTime() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.startTimeIndex);
    }

    /**
     * Follows the record_id pattern. Any long is accepted; nothing here checks it against endTime,
     * duration or playMusicStartTime.
     */
    @Override
    public void realmSet$startTime(long value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.startTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.startTimeIndex, value);
    }

    /**
     * No narrowing is applied; the row's long is returned as is. The proxy keeps no Java-side copy
     * of the value.
     */
    @Override
    public long realmGet$endTime() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.endTimeIndex);
    }

    /**
     * Stores the value without comparing it with startTime. A value earlier than startTime is
     * written like any other.
     */
    @Override
    public void realmSet$endTime(long value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.endTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.endTimeIndex, value);
    }

    /**
     * The value is read as stored. No part of this class computes it from startTime and endTime.
     */
    @Override
    public long realmGet$duration() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.durationIndex);
    }

    /**
     * duration is an independent column. Changing startTime or endTime does not update it, and
     * setting it does not change them.
     */
    @Override
    public void realmSet$duration(long value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.durationIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.durationIndex, value);
    }

    /**
     * Narrowed to int on read, so only values within int range round-trip unchanged.
     */
    @Override
    public int realmGet$sleepType() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sleepTypeIndex);
    }

    /**
     * Any int is accepted. No range or set of allowed values is enforced at this layer.
     */
    @Override
    public void realmSet$sleepType(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sleepTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sleepTypeIndex, value);
    }

    /**
     * Same narrowing read as the other int columns. A Java int widens losslessly to the stored
     * long, so anything written through the setter reads back intact.
     */
    @Override
    public int realmGet$syncApple() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.syncAppleIndex);
    }

    /**
     * The int is widened to long for setLong. Nothing is validated beyond the non-null column
     * constraint, which a primitive cannot violate.
     */
    @Override
    public void realmSet$syncApple(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.syncAppleIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.syncAppleIndex, value);
    }

    /**
     * Can return null, because the column is nullable and both insert paths may leave or set it to
     * null.
     */
    @Override
    public String realmGet$musicNames() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.musicNamesIndex);
    }

    /**
     * Null is a legal value for this nullable column. During construction null goes to the table's
     * setNull and a string to setString. After construction null goes to the row's setNull. An
     * empty string takes the setString path and is not treated as null.
     */
    @Override
    public void realmSet$musicNames(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null takes its own branch because only non-null values are handed to setString on
            // this path.
            if (value == null) {
                row.getTable().setNull(columnInfo.musicNamesIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.musicNamesIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Post-construction null check, mirroring the one in the construction branch so both paths
        // store null the same way.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.musicNamesIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.musicNamesIndex, value);
    }

    @Override
    public String realmGet$musicIDs() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.musicIDsIndex);
    }

    /**
     * Same null handling as musicNames. The text is stored as given, with no parsing and no check
     * against musicNames or musicType.
     */
    @Override
    public void realmSet$musicIDs(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.musicIDsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.musicIDsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.musicIDsIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.musicIDsIndex, value);
    }

    /**
     * Read back as an int after narrowing from the 64-bit column.
     */
    @Override
    public int realmGet$musicType() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.musicTypeIndex);
    }

    /**
     * Uses the same construction and post-construction paths as the other int setters. The value
     * is not checked against any other field.
     */
    @Override
    public void realmSet$musicType(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.musicTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.musicTypeIndex, value);
    }

    /**
     * Returned as the stored long, with the same validity check as every getter.
     */
    @Override
    public long realmGet$playMusicStartTime() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.playMusicStartTimeIndex);
    }

    /**
     * Written as a plain long. No ordering against playMusicEndTime or the sleep times is
     * enforced.
     */
    @Override
    public void realmSet$playMusicStartTime(long value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.playMusicStartTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.playMusicStartTimeIndex, value);
    }

    @Override
    public long realmGet$playMusicEndTime() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.playMusicEndTimeIndex);
    }

    /**
     * Mirrors the playMusicStartTime setter. Each field is written independently, so the two can
     * be left inconsistent by a caller.
     */
    @Override
    public void realmSet$playMusicEndTime(long value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.playMusicEndTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.playMusicEndTimeIndex, value);
    }

    /**
     * Returns the stored text as is. Nothing in this proxy parses or validates it as JSON.
     */
    @Override
    public String realmGet$thingItemsJSON() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.thingItemsJSONIndex);
    }

    /**
     * The string is stored verbatim, and null clears the column. A malformed document is accepted
     * exactly like a well-formed one.
     */
    @Override
    public void realmSet$thingItemsJSON(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thingItemsJSONIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.thingItemsJSONIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thingItemsJSONIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.thingItemsJSONIndex, value);
    }

    @Override
    public String realmGet$actionItemsJSON() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.actionItemsJSONIndex);
    }

    /**
     * Same nullable-string handling as thingItemsJSON. An explicit null after construction clears
     * any earlier value in the row.
     */
    @Override
    public void realmSet$actionItemsJSON(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.actionItemsJSONIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.actionItemsJSONIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.actionItemsJSONIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.actionItemsJSONIndex, value);
    }

    @Override
    public String realmGet$musicListJSON() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.musicListJSONIndex);
    }

    /**
     * Null during construction reaches the table's setNull only when defaults are accepted;
     * otherwise the row keeps whatever it already holds.
     */
    @Override
    public void realmSet$musicListJSON(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.musicListJSONIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.musicListJSONIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.musicListJSONIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.musicListJSONIndex, value);
    }

    @Override
    public String realmGet$voiceItemsJSON() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.voiceItemsJSONIndex);
    }

    /**
     * Shares the nullable-string pattern. The post-construction branch validates the Realm before
     * choosing between setNull and setString.
     */
    @Override
    public void realmSet$voiceItemsJSON(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.voiceItemsJSONIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.voiceItemsJSONIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.voiceItemsJSONIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.voiceItemsJSONIndex, value);
    }

    @Override
    public String realmGet$statusItemsJSON() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.statusItemsJSONIndex);
    }

    /**
     * Follows the same pattern. An empty string is stored as an empty string, distinct from null.
     */
    @Override
    public void realmSet$statusItemsJSON(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusItemsJSONIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.statusItemsJSONIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusItemsJSONIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.statusItemsJSONIndex, value);
    }

    @Override
    public String realmGet$voiceAnalyzeItemJSON() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.voiceAnalyzeItemJSONIndex);
    }

    /**
     * The value is stored as opaque text with the same null handling as the other nullable string
     * columns.
     */
    @Override
    public void realmSet$voiceAnalyzeItemJSON(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.voiceAnalyzeItemJSONIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.voiceAnalyzeItemJSONIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.voiceAnalyzeItemJSONIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.voiceAnalyzeItemJSONIndex, value);
    }

    @Override
    public String realmGet$voiceStatisticItemJSON() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.voiceStatisticItemJSONIndex);
    }

    /**
     * The last of the seven nullable text columns that share this null-handling pattern.
     */
    @Override
    public void realmSet$voiceStatisticItemJSON(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.voiceStatisticItemJSONIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.voiceStatisticItemJSONIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.voiceStatisticItemJSONIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.voiceStatisticItemJSONIndex, value);
    }

    /**
     * An ordinary int read from the row. Reading or writing it does not delete the row.
     */
    @Override
    public int realmGet$delete() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.deleteIndex);
    }

    /**
     * Writes the flag-like int like any other column. Removing the row itself is not done here.
     */
    @Override
    public void realmSet$delete(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.deleteIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.deleteIndex, value);
    }

    /**
     * Narrowed from the stored long to int.
     */
    @Override
    public int realmGet$userId() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.userIdIndex);
    }

    /**
     * Stored as a plain int column. It is not a link to another table, so no related object is
     * looked up or checked.
     */
    @Override
    public void realmSet$userId(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.userIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.userIdIndex, value);
    }

    /**
     * A 64-bit value returned without narrowing, unlike the int fields.
     */
    @Override
    public long realmGet$created_at() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.created_atIndex);
    }

    /**
     * Any long is accepted; the value is not compared with the other time columns.
     */
    @Override
    public void realmSet$created_at(long value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.created_atIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.created_atIndex, value);
    }

    /**
     * Read with getBoolean from the table's only BOOLEAN column.
     */
    @Override
    public boolean realmGet$needSync() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.needSyncIndex);
    }

    /**
     * Same two paths as the numeric setters, but using setBoolean on both the table and the row.
     */
    @Override
    public void realmSet$needSync(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.needSyncIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.needSyncIndex, value);
    }

    /**
     * Can return null, since the column is nullable.
     */
    @Override
    public String realmGet$reportSaveData() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.reportSaveDataIndex);
    }

    /**
     * Nullable-string pattern again. Explicit null after construction clears the column through
     * the row's setNull.
     */
    @Override
    public void realmSet$reportSaveData(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.reportSaveDataIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.reportSaveDataIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.reportSaveDataIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.reportSaveDataIndex, value);
    }

    /**
     * Narrowed from long to int like the other int columns.
     */
    @Override
    public int realmGet$voiceMonitorVer() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.voiceMonitorVerIndex);
    }

    /**
     * The last persisted field. Its setter follows the int pattern with the accept-default check
     * during construction.
     */
    @Override
    public void realmSet$voiceMonitorVer(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.voiceMonitorVerIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.voiceMonitorVerIndex, value);
    }

    /**
     * Describes the model for the schema API. If the SleepRecordRealm class is absent, it is
     * created with all 25 properties. If it is present, the existing entry is returned without
     * comparing its properties. In each Property the three flags are primary key, indexed and
     * required. So localID is the only primary and indexed field, every primitive-backed field is
     * required, and every String field is optional.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("SleepRecordRealm")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("SleepRecordRealm");
            // Primary, indexed and required all at once. This matches the search index and primary
            // key that initTable puts on the same column.
            realmObjectSchema.add(new Property("localID", RealmFieldType.INTEGER, true, true, true));
            realmObjectSchema.add(new Property("record_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("startTime", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("endTime", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("duration", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("sleepType", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("syncApple", RealmFieldType.INTEGER, false, false, true));
            // Optional because a Java String can be null. This matches the NULLABLE columns in
            // initTable and the nullability check in validateTable.
            realmObjectSchema.add(new Property("musicNames", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("musicIDs", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("musicType", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("playMusicStartTime", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("playMusicEndTime", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("thingItemsJSON", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("actionItemsJSON", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("musicListJSON", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("voiceItemsJSON", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("statusItemsJSON", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("voiceAnalyzeItemJSON", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("voiceStatisticItemJSON", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("delete", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("userId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("created_at", RealmFieldType.INTEGER, false, false, true));
            // The boolean field is marked required, like every primitive-backed field.
            realmObjectSchema.add(new Property("needSync", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("reportSaveData", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("voiceMonitorVer", RealmFieldType.INTEGER, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.get("SleepRecordRealm");
    }

    /**
     * Creates the backing table on first use. If a table with that name already exists, it is
     * returned as is, and any mismatch with this model is left for validateTable to report. The
     * columns are added in the same order as FIELD_NAMES lists them.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_SleepRecordRealm")) {
            Table table = sharedRealm.getTable("class_SleepRecordRealm");
            // Every int, long and boolean field is NOT_NULLABLE and every String field is
            // NULLABLE. validateTable later enforces exactly this split.
            table.addColumn(RealmFieldType.INTEGER, "localID", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "record_id", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "startTime", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "endTime", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "duration", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "sleepType", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "syncApple", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "musicNames", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "musicIDs", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "musicType", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "playMusicStartTime", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "playMusicEndTime", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "thingItemsJSON", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "actionItemsJSON", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "musicListJSON", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "voiceItemsJSON", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "statusItemsJSON", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "voiceAnalyzeItemJSON", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "voiceStatisticItemJSON", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "delete", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "userId", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "created_at", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "needSync", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "reportSaveData", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "voiceMonitorVer", Table.NOT_NULLABLE);
            // The search index is added before setPrimaryKey. validateTable demands both on
            // localID, so a table built without either would fail a later validation.
            table.addSearchIndex(table.getColumnIndex("localID"));
            table.setPrimaryKey("localID");
            return table;
        }
        return sharedRealm.getTable("class_SleepRecordRealm");
    }

    /**
     * Checks an existing file's table against this model and returns the resolved column indexes
     * if everything matches. Problems a migration could repair raise RealmMigrationNeededException
     * carrying the file path. A nullable localID column that already holds a null raises
     * IllegalStateException instead, and the message asks for that row to be removed first.
     * allowExtraColumns relaxes only the column count, not any per-field rule.
     */
    public static SleepRecordRealmColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_SleepRecordRealm")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'SleepRecordRealm' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_SleepRecordRealm");
        // Worked cases: 24 columns throws. 25 columns passes this check. 27 columns with
        // allowExtraColumns true is logged at debug level and accepted. 27 columns with it false
        // throws.
        final long columnCount = table.getColumnCount();
        if (columnCount != 25) {
            if (columnCount < 25) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 25 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 25 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 25 but was " + columnCount);
            }
        }
        // Maps the name of every column actually present, extra ones included, to its type. Each
        // field below is then checked by name, whatever its position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field presence checks, so the indexes are resolved by name first.
        // The checks below use these indexes for the nullability tests.
        final SleepRecordRealmColumnInfo columnInfo = new SleepRecordRealmColumnInfo(sharedRealm.getPath(), table);

        // The primary key gets five checks in order: the column is present, it is INTEGER, it has
        // no nulls if nullable, it is the table's primary key, and it carries a search index.
        if (!columnTypes.containsKey("localID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'localID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("localID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'localID' in existing Realm file.");
        }
        // A nullable key column is tolerated as long as no row holds null. findFirstNull returning
        // NO_MATCH means none does.
        if (table.isColumnNullable(columnInfo.localIDIndex) && table.findFirstNull(columnInfo.localIDIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'localID'. Either maintain the same type for primary key field 'localID', or remove the object with null value before migration.");
        }
        // Compares the table's primary key column with the index of localID looked up by name. A
        // table whose key sits on another column, or that has no key, fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("localID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'localID' in existing Realm file. Add @PrimaryKey.");
        }
        // The search index must also be present; a key without one is rejected, matching what
        // initTable creates.
        if (!table.hasSearchIndex(table.getColumnIndex("localID"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'localID' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Each primitive-backed field repeats three checks: the column exists, its type is
        // INTEGER, and it is not nullable. A file missing record_id, for example, stops validation
        // here with a migration exception naming the field.
        if (!columnTypes.containsKey("record_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'record_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("record_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'record_id' in existing Realm file.");
        }
        // An int field cannot hold null, so a nullable column could contain rows the getter could
        // not represent. The message points to a boxed type or to setNullable instead.
        if (table.isColumnNullable(columnInfo.record_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'record_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'record_id' or migrate using RealmObjectSchema.setNullable().");
        }
        // The long fields use the same INTEGER column type as the int ones, and only the message
        // text differs. These checks therefore cannot tell an int column from a long one.
        if (!columnTypes.containsKey("startTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'startTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("startTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'startTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.startTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'startTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'startTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("endTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'endTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("endTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'endTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.endTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'endTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'endTime' or migrate using RealmObjectSchema.setNullable().");
        }
        // duration gets the same three checks as startTime and endTime.
        if (!columnTypes.containsKey("duration")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'duration' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("duration") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'duration' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.durationIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'duration' does support null values in the existing Realm file. Use corresponding boxed type for field 'duration' or migrate using RealmObjectSchema.setNullable().");
        }
        // sleepType, syncApple and, after the strings, musicType follow the int rules: INTEGER
        // type and not nullable.
        if (!columnTypes.containsKey("sleepType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sleepType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sleepType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'sleepType' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.sleepTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sleepType' does support null values in the existing Realm file. Use corresponding boxed type for field 'sleepType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("syncApple")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'syncApple' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("syncApple") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'syncApple' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.syncAppleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'syncApple' does support null values in the existing Realm file. Use corresponding boxed type for field 'syncApple' or migrate using RealmObjectSchema.setNullable().");
        }
        // The String fields invert the nullability test: the column must be nullable, because the
        // Java field may be null and insertOrUpdate writes null into it.
        if (!columnTypes.containsKey("musicNames")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'musicNames' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("musicNames") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'musicNames' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.musicNamesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'musicNames' is required. Either set @Required to field 'musicNames' or migrate using RealmObjectSchema.setNullable().");
        }
        // musicIDs has the same string requirements as musicNames: present, STRING type, nullable.
        if (!columnTypes.containsKey("musicIDs")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'musicIDs' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("musicIDs") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'musicIDs' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.musicIDsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'musicIDs' is required. Either set @Required to field 'musicIDs' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("musicType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'musicType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("musicType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'musicType' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.musicTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'musicType' does support null values in the existing Realm file. Use corresponding boxed type for field 'musicType' or migrate using RealmObjectSchema.setNullable().");
        }
        // The two playback time fields go back to the primitive rules.
        if (!columnTypes.containsKey("playMusicStartTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'playMusicStartTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("playMusicStartTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'playMusicStartTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.playMusicStartTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'playMusicStartTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'playMusicStartTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("playMusicEndTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'playMusicEndTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("playMusicEndTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'playMusicEndTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.playMusicEndTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'playMusicEndTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'playMusicEndTime' or migrate using RealmObjectSchema.setNullable().");
        }
        // Seven String columns in a row, from thingItemsJSON to voiceStatisticItemJSON, each get
        // the same checks: present, STRING type and nullable.
        if (!columnTypes.containsKey("thingItemsJSON")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'thingItemsJSON' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("thingItemsJSON") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'thingItemsJSON' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.thingItemsJSONIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'thingItemsJSON' is required. Either set @Required to field 'thingItemsJSON' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("actionItemsJSON")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'actionItemsJSON' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("actionItemsJSON") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'actionItemsJSON' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.actionItemsJSONIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'actionItemsJSON' is required. Either set @Required to field 'actionItemsJSON' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("musicListJSON")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'musicListJSON' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("musicListJSON") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'musicListJSON' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.musicListJSONIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'musicListJSON' is required. Either set @Required to field 'musicListJSON' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("voiceItemsJSON")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'voiceItemsJSON' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("voiceItemsJSON") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'voiceItemsJSON' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.voiceItemsJSONIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'voiceItemsJSON' is required. Either set @Required to field 'voiceItemsJSON' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("statusItemsJSON")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'statusItemsJSON' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("statusItemsJSON") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'statusItemsJSON' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.statusItemsJSONIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'statusItemsJSON' is required. Either set @Required to field 'statusItemsJSON' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("voiceAnalyzeItemJSON")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'voiceAnalyzeItemJSON' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("voiceAnalyzeItemJSON") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'voiceAnalyzeItemJSON' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.voiceAnalyzeItemJSONIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'voiceAnalyzeItemJSON' is required. Either set @Required to field 'voiceAnalyzeItemJSON' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("voiceStatisticItemJSON")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'voiceStatisticItemJSON' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("voiceStatisticItemJSON") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'voiceStatisticItemJSON' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.voiceStatisticItemJSONIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'voiceStatisticItemJSON' is required. Either set @Required to field 'voiceStatisticItemJSON' or migrate using RealmObjectSchema.setNullable().");
        }
        // delete, userId and created_at return to the primitive rules: INTEGER type and not
        // nullable.
        if (!columnTypes.containsKey("delete")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'delete' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("delete") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'delete' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.deleteIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'delete' does support null values in the existing Realm file. Use corresponding boxed type for field 'delete' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'userId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.userIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'userId' does support null values in the existing Realm file. Use corresponding boxed type for field 'userId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("created_at")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'created_at' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("created_at") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'created_at' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.created_atIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'created_at' does support null values in the existing Realm file. Use corresponding boxed type for field 'created_at' or migrate using RealmObjectSchema.setNullable().");
        }
        // The only field checked against BOOLEAN. An INTEGER column under this name fails the type
        // check.
        if (!columnTypes.containsKey("needSync")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'needSync' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("needSync") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'needSync' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.needSyncIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'needSync' does support null values in the existing Realm file. Use corresponding boxed type for field 'needSync' or migrate using RealmObjectSchema.setNullable().");
        }
        // The last String field, with the same nullable requirement as the others.
        if (!columnTypes.containsKey("reportSaveData")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'reportSaveData' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("reportSaveData") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'reportSaveData' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.reportSaveDataIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'reportSaveData' is required. Either set @Required to field 'reportSaveData' or migrate using RealmObjectSchema.setNullable().");
        }
        // The final field checked. After it, all 25 names have been confirmed present with the
        // expected type and nullability.
        if (!columnTypes.containsKey("voiceMonitorVer")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'voiceMonitorVer' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("voiceMonitorVer") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'voiceMonitorVer' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.voiceMonitorVerIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'voiceMonitorVer' does support null values in the existing Realm file. Use corresponding boxed type for field 'voiceMonitorVer' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when all 25 fields pass. The indexes in the returned info were resolved
        // from this same table.
        return columnInfo;
    }

    /**
     * Returns the shared read-only list, not a copy; it cannot be modified through this reference.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Applies a JSONObject to a managed object and returns that object. With update true, an
     * existing row with the same localID is reused; otherwise a new row is created, and the JSON
     * must then have a localID key. Only keys present in the JSON are written, so absent fields
     * keep their stored or default values, and unknown keys are ignored. Example:
     * {"localID":5,"duration":300} with update true and an existing row 5 changes only duration on
     * that row.
     */
    @SuppressWarnings("cast")
    public static SleepRecordRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Nothing is excluded when a new object is created from JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        SleepRecordRealm obj = null;
        if (update) {
            Table table = realm.getTable(SleepRecordRealm.class);
            final long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // A null localID skips the lookup and leaves rowIndex at NO_MATCH, so the method falls
            // through to creating a new object.
            if (!json.isNull("localID")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("localID"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor reads the object context, so the context is filled just
                // before construction. It is cleared in finally even if construction throws, so no
                // stale row is left for the next proxy that is built.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Accept-default false: the existing row's values survive the model's field
                    // initializers while the proxy is constructed.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(SleepRecordRealm.class), false, Collections.<String> emptyList());
                    obj = new io.realm.SleepRecordRealmRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, when the lookup found no row, or when localID was null.
        if (obj == null) {
            // has() is also true when the key maps to an explicit JSON null. That case passes this
            // check and is handed to createObjectInternal as a null key in the next branch.
            if (!json.has("localID")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'localID'.");
            }
            if (json.isNull("localID")) {
                // The accept-default argument is true here, unlike the update path. The model's
                // defaults are therefore written into the new row before the JSON values below
                // overwrite them.
                obj = (io.realm.SleepRecordRealmRealmProxy) realm.createObjectInternal(SleepRecordRealm.class, null, true, excludeFields);
            } else {
                obj = (io.realm.SleepRecordRealmRealmProxy) realm.createObjectInternal(SleepRecordRealm.class, json.getInt("localID"), true, excludeFields);
            }
        }

        // Every non-nullable field follows this shape: an absent key is skipped, an explicit null
        // throws IllegalArgumentException, and anything else is read with the matching typed
        // getter. A throw leaves the fields already applied in place, so whether they persist
        // depends on the surrounding transaction.
        if (json.has("record_id")) {
            if (json.isNull("record_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'record_id' to null.");
            } else {
                ((SleepRecordRealmRealmProxyInterface) obj).realmSet$record_id((int) json.getInt("record_id"));
            }
        }
        // long fields are read with getLong; int fields such as record_id are read with getInt.
        if (json.has("startTime")) {
            if (json.isNull("startTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
            } else {
                ((SleepRecordRealmRealmProxyInterface) obj).realmSet$startTime((long) json.getLong("startTime"));
            }
        }
        if (json.has("endTime")) {
            if (json.isNull("endTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'endTime' to null.");
            } else {
                ((SleepRecordRealmRealmProxyInterface) obj).realmSet$endTime((long) json.getLong("endTime"));
            }
        }
        if (json.has("duration")) {
            if (json.isNull("duration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'duration' to null.");
            } else {
                ((SleepRecordRealmRealmProxyInterface) obj).realmSet$duration((long) json.getLong("duration"));
            }
        }
        if (json.has("sleepType")) {
            if (json.isNull("sleepType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sleepType' to null.");
            } else {
                ((SleepRecordRealmRealmProxyInterface) obj).realmSet$sleepType((int) json.getInt("sleepType"));
            }
        }
        // syncApple follows the int pattern: null is rejected and the value is read with getInt.
        if (json.has("syncApple")) {
            if (json.isNull("syncApple")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'syncApple' to null.");
            } else {
                ((SleepRecordRealmRealmProxyInterface) obj).realmSet$syncApple((int) json.getInt("syncApple"));
            }
        }
        // Nullable String fields accept an explicit JSON null and store null instead of throwing.
        if (json.has("musicNames")) {
            if (json.isNull("musicNames")) {
                ((SleepRecordRealmRealmProxyInterface) obj).realmSet$musicNames(null);
            } else {
                ((SleepRecordRealmRealmProxyInterface) obj).realmSet$musicNames((String) json.getString("musicNames"));
            }
        }
        if (json.has("musicIDs")) {
            if (json.isNull("musicIDs")) {
                ((SleepRecordRealmRealmProxyInterface) obj).realmSet$musicIDs(null);
            } else {
                ((SleepRecordRealmRealmProxyInterface) obj).realmSet$musicIDs((String) json.getString("musicIDs"));
            }
        }
        if (json.has("musicType")) {
            if (json.isNull("musicType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'musicType' to null.");
            } else {
                ((SleepRecordRealmRealmProxyInterface) obj).realmSet$musicType((int) json.getInt("musicType"));
            }
        }
        if (json.has("playMusicStartTime")) {
            if (json.isNull("playMusicStartTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'playMusicStartTime' to null.");
            } else {
                ((SleepRecordRealmRealmProxyInterface) obj).realmSet$playMusicStartTime((long) json.getLong("playMusicStartTime"));
            }
        }
        if (json.has("playMusicEndTime")) {
            if (json.isNull("playMusicEndTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'playMusicEndTime' to null.");
            } else {
                ((SleepRecordRealmRealmProxyInterface) obj).realmSet$playMusicEndTime((long) json.getLong("playMusicEndTime"));
            }
        }
        // The JSON-text columns are copied as plain strings. Nested JSON is not parsed or
        // re-serialised here.
        if (json.has("thingItemsJSON")) {
            if (json.isNull("thingItemsJSON")) {
                ((SleepRecordRealmRealmProxyInterface) obj).realmSet$thingItemsJSON(null);
            } else {
                ((SleepRecordRealmRealmProxyInterface) obj).realmSet$thingItemsJSON((String) json.getString("thingItemsJSON"));
            }
        }
        if (json.has("actionItemsJSON")) {
            if (json.isNull("actionItemsJSON")) {
                ((SleepRecordRealmRealmProxyInterface) obj).realmSet$actionItemsJSON(null);
            } else {
                ((SleepRecordRealmRealmProxyInterface) obj).realmSet$actionItemsJSON((String) json.getString("actionItemsJSON"));
            }
        }
        if (json.has("musicListJSON")) {
            if (json.isNull("musicListJSON")) {
                ((SleepRecordRealmRealmProxyInterface) obj).realmSet$musicListJSON(null);
            } else {
                ((SleepRecordRealmRealmProxyInterface) obj).realmSet$musicListJSON((String) json.getString("musicListJSON"));
            }
        }
        if (json.has("voiceItemsJSON")) {
            if (json.isNull("voiceItemsJSON")) {
                ((SleepRecordRealmRealmProxyInterface) obj).realmSet$voiceItemsJSON(null);
            } else {
                ((SleepRecordRealmRealmProxyInterface) obj).realmSet$voiceItemsJSON((String) json.getString("voiceItemsJSON"));
            }
        }
        if (json.has("statusItemsJSON")) {
            if (json.isNull("statusItemsJSON")) {
                ((SleepRecordRealmRealmProxyInterface) obj).realmSet$statusItemsJSON(null);
            } else {
                ((SleepRecordRealmRealmProxyInterface) obj).realmSet$statusItemsJSON((String) json.getString("statusItemsJSON"));
            }
        }
        if (json.has("voiceAnalyzeItemJSON")) {
            if (json.isNull("voiceAnalyzeItemJSON")) {
                ((SleepRecordRealmRealmProxyInterface) obj).realmSet$voiceAnalyzeItemJSON(null);
            } else {
                ((SleepRecordRealmRealmProxyInterface) obj).realmSet$voiceAnalyzeItemJSON((String) json.getString("voiceAnalyzeItemJSON"));
            }
        }
        if (json.has("voiceStatisticItemJSON")) {
            if (json.isNull("voiceStatisticItemJSON")) {
                ((SleepRecordRealmRealmProxyInterface) obj).realmSet$voiceStatisticItemJSON(null);
            } else {
                ((SleepRecordRealmRealmProxyInterface) obj).realmSet$voiceStatisticItemJSON((String) json.getString("voiceStatisticItemJSON"));
            }
        }
        // delete is applied like any int field; a value here does not remove the row.
        if (json.has("delete")) {
            if (json.isNull("delete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'delete' to null.");
            } else {
                ((SleepRecordRealmRealmProxyInterface) obj).realmSet$delete((int) json.getInt("delete"));
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            } else {
                ((SleepRecordRealmRealmProxyInterface) obj).realmSet$userId((int) json.getInt("userId"));
            }
        }
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'created_at' to null.");
            } else {
                ((SleepRecordRealmRealmProxyInterface) obj).realmSet$created_at((long) json.getLong("created_at"));
            }
        }
        // getBoolean is used for the only BOOLEAN field, and a null is refused as for the numeric
        // fields.
        if (json.has("needSync")) {
            if (json.isNull("needSync")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'needSync' to null.");
            } else {
                ((SleepRecordRealmRealmProxyInterface) obj).realmSet$needSync((boolean) json.getBoolean("needSync"));
            }
        }
        // reportSaveData follows the nullable-string rule: explicit null clears it, absence leaves
        // it alone.
        if (json.has("reportSaveData")) {
            if (json.isNull("reportSaveData")) {
                ((SleepRecordRealmRealmProxyInterface) obj).realmSet$reportSaveData(null);
            } else {
                ((SleepRecordRealmRealmProxyInterface) obj).realmSet$reportSaveData((String) json.getString("reportSaveData"));
            }
        }
        if (json.has("voiceMonitorVer")) {
            if (json.isNull("voiceMonitorVer")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'voiceMonitorVer' to null.");
            } else {
                ((SleepRecordRealmRealmProxyInterface) obj).realmSet$voiceMonitorVer((int) json.getInt("voiceMonitorVer"));
            }
        }
        // The returned object is the managed proxy, whichever branch created or found it.
        return obj;
    }

    /**
     * Streams one JSON object into a plain SleepRecordRealm and only then copies it into the Realm
     * with copyToRealm, so no row is created until the whole object has been read. Unlike the
     * JSONObject variant, localID must be present and non-null, and no existing row is looked up
     * for update.
     */
    @SuppressWarnings("cast")
    public static SleepRecordRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model object, not a proxy, so the realmSet$ calls below never reach this proxy's
        // key setter, which would throw.
        SleepRecordRealm obj = new SleepRecordRealm();
        boolean jsonHasPrimaryKey = false;
        // beginObject and endObject bracket the loop, so the reader must be positioned at an
        // object start and is left just past that object's end.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("localID")) {
                // skipValue consumes the null before throwing, so the reader is not left pointing
                // at the rejected value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'localID' to null.");
                } else {
                    ((SleepRecordRealmRealmProxyInterface) obj).realmSet$localID((int) reader.nextInt());
                }
                // Set only after a non-null value has been read, because the null case throws
                // first. The check after the loop relies on it.
                jsonHasPrimaryKey = true;
            } else if (name.equals("record_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'record_id' to null.");
                } else {
                    ((SleepRecordRealmRealmProxyInterface) obj).realmSet$record_id((int) reader.nextInt());
                }
            } else if (name.equals("startTime")) {
                // nextLong is used for the long fields and nextInt for the int fields. A number
                // that does not fit an int makes nextInt throw NumberFormatException instead of
                // being truncated.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
                } else {
                    ((SleepRecordRealmRealmProxyInterface) obj).realmSet$startTime((long) reader.nextLong());
                }
            } else if (name.equals("endTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'endTime' to null.");
                } else {
                    ((SleepRecordRealmRealmProxyInterface) obj).realmSet$endTime((long) reader.nextLong());
                }
            } else if (name.equals("duration")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'duration' to null.");
                } else {
                    ((SleepRecordRealmRealmProxyInterface) obj).realmSet$duration((long) reader.nextLong());
                }
            } else if (name.equals("sleepType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sleepType' to null.");
                } else {
                    ((SleepRecordRealmRealmProxyInterface) obj).realmSet$sleepType((int) reader.nextInt());
                }
            } else if (name.equals("syncApple")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'syncApple' to null.");
                } else {
                    ((SleepRecordRealmRealmProxyInterface) obj).realmSet$syncApple((int) reader.nextInt());
                }
            } else if (name.equals("musicNames")) {
                // A JSON null for a String field is consumed and stored as null instead of being
                // rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SleepRecordRealmRealmProxyInterface) obj).realmSet$musicNames(null);
                } else {
                    ((SleepRecordRealmRealmProxyInterface) obj).realmSet$musicNames((String) reader.nextString());
                }
            } else if (name.equals("musicIDs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SleepRecordRealmRealmProxyInterface) obj).realmSet$musicIDs(null);
                } else {
                    ((SleepRecordRealmRealmProxyInterface) obj).realmSet$musicIDs((String) reader.nextString());
                }
            } else if (name.equals("musicType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'musicType' to null.");
                } else {
                    ((SleepRecordRealmRealmProxyInterface) obj).realmSet$musicType((int) reader.nextInt());
                }
            } else if (name.equals("playMusicStartTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'playMusicStartTime' to null.");
                } else {
                    ((SleepRecordRealmRealmProxyInterface) obj).realmSet$playMusicStartTime((long) reader.nextLong());
                }
            } else if (name.equals("playMusicEndTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'playMusicEndTime' to null.");
                } else {
                    ((SleepRecordRealmRealmProxyInterface) obj).realmSet$playMusicEndTime((long) reader.nextLong());
                }
            } else if (name.equals("thingItemsJSON")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SleepRecordRealmRealmProxyInterface) obj).realmSet$thingItemsJSON(null);
                } else {
                    ((SleepRecordRealmRealmProxyInterface) obj).realmSet$thingItemsJSON((String) reader.nextString());
                }
            } else if (name.equals("actionItemsJSON")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SleepRecordRealmRealmProxyInterface) obj).realmSet$actionItemsJSON(null);
                } else {
                    ((SleepRecordRealmRealmProxyInterface) obj).realmSet$actionItemsJSON((String) reader.nextString());
                }
            } else if (name.equals("musicListJSON")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SleepRecordRealmRealmProxyInterface) obj).realmSet$musicListJSON(null);
                } else {
                    ((SleepRecordRealmRealmProxyInterface) obj).realmSet$musicListJSON((String) reader.nextString());
                }
            } else if (name.equals("voiceItemsJSON")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SleepRecordRealmRealmProxyInterface) obj).realmSet$voiceItemsJSON(null);
                } else {
                    ((SleepRecordRealmRealmProxyInterface) obj).realmSet$voiceItemsJSON((String) reader.nextString());
                }
            } else if (name.equals("statusItemsJSON")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SleepRecordRealmRealmProxyInterface) obj).realmSet$statusItemsJSON(null);
                } else {
                    ((SleepRecordRealmRealmProxyInterface) obj).realmSet$statusItemsJSON((String) reader.nextString());
                }
            } else if (name.equals("voiceAnalyzeItemJSON")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SleepRecordRealmRealmProxyInterface) obj).realmSet$voiceAnalyzeItemJSON(null);
                } else {
                    ((SleepRecordRealmRealmProxyInterface) obj).realmSet$voiceAnalyzeItemJSON((String) reader.nextString());
                }
            } else if (name.equals("voiceStatisticItemJSON")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SleepRecordRealmRealmProxyInterface) obj).realmSet$voiceStatisticItemJSON(null);
                } else {
                    ((SleepRecordRealmRealmProxyInterface) obj).realmSet$voiceStatisticItemJSON((String) reader.nextString());
                }
            } else if (name.equals("delete")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'delete' to null.");
                } else {
                    ((SleepRecordRealmRealmProxyInterface) obj).realmSet$delete((int) reader.nextInt());
                }
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
                } else {
                    ((SleepRecordRealmRealmProxyInterface) obj).realmSet$userId((int) reader.nextInt());
                }
            } else if (name.equals("created_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'created_at' to null.");
                } else {
                    ((SleepRecordRealmRealmProxyInterface) obj).realmSet$created_at((long) reader.nextLong());
                }
            } else if (name.equals("needSync")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'needSync' to null.");
                } else {
                    ((SleepRecordRealmRealmProxyInterface) obj).realmSet$needSync((boolean) reader.nextBoolean());
                }
            } else if (name.equals("reportSaveData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SleepRecordRealmRealmProxyInterface) obj).realmSet$reportSaveData(null);
                } else {
                    ((SleepRecordRealmRealmProxyInterface) obj).realmSet$reportSaveData((String) reader.nextString());
                }
            } else if (name.equals("voiceMonitorVer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'voiceMonitorVer' to null.");
                } else {
                    ((SleepRecordRealmRealmProxyInterface) obj).realmSet$voiceMonitorVer((int) reader.nextInt());
                }
            } else {
                // A key with no matching field is skipped along with its whole value, including
                // nested objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so a missing key is reported after
        // all other fields were parsed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'localID'.");
        }
        // copyToRealm creates the managed copy. The object returned is that copy, not the local
        // obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed equivalent of object in realm. An object already managed by a Realm at the
     * same path comes back unchanged, and one managed on another thread is rejected. With update
     * true and an existing row with the same localID, that row is overwritten by update; otherwise
     * copy inserts a new row. The cache maps each source object to its managed result, so a source
     * is processed once per operation.
     */
    public static SleepRecordRealm copyOrUpdate(Realm realm, SleepRecordRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Comparing thread ids keeps managed rows from crossing threads. A managed object
                // from a different Realm file on the same thread passes this check and is copied
                // below.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled in this operation returns the same managed object instead of
        // producing a second copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SleepRecordRealm) cachedRealmObject;
        }

        SleepRecordRealm realmObject = null;
        // canUpdate starts as the requested mode and drops to false when no row has this localID,
        // which turns the call into a plain copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(SleepRecordRealm.class);
            final long pkColumnIndex = table.getPrimaryKey();
            // The key is an int, so the lookup always runs. For example, localID 42 with an
            // existing row 42 is updated in place, while localID 43 with no row is copied as new.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((SleepRecordRealmRealmProxyInterface) object).realmGet$localID());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Accept-default false, so the existing row is not reset to model defaults
                    // while the proxy is constructed.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(SleepRecordRealm.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.SleepRecordRealmRealmProxy();
                    // Cached before update runs, so any reentry for the same source during the
                    // update finds this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update receives the proxy bound to the found row. copy receives the original update
        // flag, which its body does not read.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's localID and copies the other 24 fields onto it
     * through the proxy setters. Each write therefore goes through the post-construction branch
     * and the Realm validity check. Primary keys are unique, so a source whose localID already
     * exists cannot be copied this way; copyOrUpdate with update true routes such sources to
     * update instead.
     */
    public static SleepRecordRealm copy(Realm realm, SleepRecordRealm newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SleepRecordRealm) cachedRealmObject;
        }

        // Accept-default false: defaults are skipped because every field is set explicitly right
        // after.
        SleepRecordRealm realmObject = realm.createObjectInternal(SleepRecordRealm.class, ((SleepRecordRealmRealmProxyInterface) newObject).realmGet$localID(), false, Collections.<String>emptyList());
        // Registered before the field copies, so later lookups in the same operation reuse this
        // object for the same source.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$record_id(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$record_id());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$startTime(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$startTime());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$endTime(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$endTime());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$duration(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$duration());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$sleepType(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$sleepType());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$syncApple(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$syncApple());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$musicNames(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$musicNames());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$musicIDs(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$musicIDs());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$musicType(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$musicType());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$playMusicStartTime(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$playMusicStartTime());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$playMusicEndTime(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$playMusicEndTime());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$thingItemsJSON(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$thingItemsJSON());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$actionItemsJSON(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$actionItemsJSON());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$musicListJSON(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$musicListJSON());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$voiceItemsJSON(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$voiceItemsJSON());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$statusItemsJSON(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$statusItemsJSON());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$voiceAnalyzeItemJSON(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$voiceAnalyzeItemJSON());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$voiceStatisticItemJSON(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$voiceStatisticItemJSON());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$delete(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$delete());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$userId(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$userId());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$created_at(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$created_at());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$needSync(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$needSync());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$reportSaveData(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$reportSaveData());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$voiceMonitorVer(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$voiceMonitorVer());
        // The result is the managed proxy, not newObject; the source object is not modified.
        return realmObject;
    }

    /**
     * Writes one object as a new row through native table calls, without building a proxy, and
     * returns the row index. An object already managed by this same Realm only reports its current
     * index. A localID already present in the table fails the call through
     * throwDuplicatePrimaryKeyException. Otherwise a row is created with that key and the
     * remaining columns are filled.
     */
    public static long insert(Realm realm, SleepRecordRealm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SleepRecordRealm.class);
        long tableNativePtr = table.getNativeTablePointer();
        // Fetched once per call. The native setters below address columns only through these
        // indexes.
        SleepRecordRealmColumnInfo columnInfo = (SleepRecordRealmColumnInfo) realm.schema.getColumnInfo(SleepRecordRealm.class);
        long pkColumnIndex = table.getPrimaryKey();
        // realmGet$localID returns int, so the boxed key is never null and the lookup always runs.
        Integer primaryKeyValue = ((SleepRecordRealmRealmProxyInterface) object).realmGet$localID();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SleepRecordRealmRealmProxyInterface) object).realmGet$localID());
        }
        // Only a missing key creates a row. The else branch throws, so the writes below never
        // touch an existing row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((SleepRecordRealmRealmProxyInterface) object).realmGet$localID(), false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the column writes, pairing the source object with its new row index for
        // the caller.
        cache.put(object, rowIndex);
        // Every primitive column is written unconditionally, with the trailing flag false so the
        // value is not recorded as a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.record_idIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$record_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.startTimeIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$startTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endTimeIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$endTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$duration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sleepTypeIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$sleepType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.syncAppleIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$syncApple(), false);
        // A null String is skipped instead of written. The freshly created row keeps the value it
        // started with, which is acceptable only because this path never reuses an existing row.
        String realmGet$musicNames = ((SleepRecordRealmRealmProxyInterface)object).realmGet$musicNames();
        if (realmGet$musicNames != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.musicNamesIndex, rowIndex, realmGet$musicNames, false);
        }
        String realmGet$musicIDs = ((SleepRecordRealmRealmProxyInterface)object).realmGet$musicIDs();
        if (realmGet$musicIDs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.musicIDsIndex, rowIndex, realmGet$musicIDs, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.musicTypeIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$musicType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.playMusicStartTimeIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$playMusicStartTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.playMusicEndTimeIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$playMusicEndTime(), false);
        String realmGet$thingItemsJSON = ((SleepRecordRealmRealmProxyInterface)object).realmGet$thingItemsJSON();
        if (realmGet$thingItemsJSON != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thingItemsJSONIndex, rowIndex, realmGet$thingItemsJSON, false);
        }
        String realmGet$actionItemsJSON = ((SleepRecordRealmRealmProxyInterface)object).realmGet$actionItemsJSON();
        if (realmGet$actionItemsJSON != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionItemsJSONIndex, rowIndex, realmGet$actionItemsJSON, false);
        }
        String realmGet$musicListJSON = ((SleepRecordRealmRealmProxyInterface)object).realmGet$musicListJSON();
        if (realmGet$musicListJSON != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.musicListJSONIndex, rowIndex, realmGet$musicListJSON, false);
        }
        String realmGet$voiceItemsJSON = ((SleepRecordRealmRealmProxyInterface)object).realmGet$voiceItemsJSON();
        if (realmGet$voiceItemsJSON != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.voiceItemsJSONIndex, rowIndex, realmGet$voiceItemsJSON, false);
        }
        String realmGet$statusItemsJSON = ((SleepRecordRealmRealmProxyInterface)object).realmGet$statusItemsJSON();
        if (realmGet$statusItemsJSON != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusItemsJSONIndex, rowIndex, realmGet$statusItemsJSON, false);
        }
        String realmGet$voiceAnalyzeItemJSON = ((SleepRecordRealmRealmProxyInterface)object).realmGet$voiceAnalyzeItemJSON();
        if (realmGet$voiceAnalyzeItemJSON != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.voiceAnalyzeItemJSONIndex, rowIndex, realmGet$voiceAnalyzeItemJSON, false);
        }
        String realmGet$voiceStatisticItemJSON = ((SleepRecordRealmRealmProxyInterface)object).realmGet$voiceStatisticItemJSON();
        if (realmGet$voiceStatisticItemJSON != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.voiceStatisticItemJSONIndex, rowIndex, realmGet$voiceStatisticItemJSON, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.deleteIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$delete(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$userId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.created_atIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$created_at(), false);
        // The boolean is written with nativeSetBoolean; the long-based setter is used for every
        // other primitive column.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needSyncIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$needSync(), false);
        String realmGet$reportSaveData = ((SleepRecordRealmRealmProxyInterface)object).realmGet$reportSaveData();
        if (realmGet$reportSaveData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reportSaveDataIndex, rowIndex, realmGet$reportSaveData, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceMonitorVerIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$voiceMonitorVer(), false);
        // The index of the newly created row, the same value just stored in the cache.
        return rowIndex;
    }

    /**
     * Runs the same per-object steps as the single insert, fetching the table, column info and key
     * column once for the whole iterator. Objects already in the cache are skipped, so an instance
     * repeated in the sequence is written once. Objects managed by this Realm are only recorded
     * with their row index. A duplicate key throws part way through, after earlier objects have
     * already been written.
     */
    public static void insert(Realm realm, Iterator<? extends io.realm.RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SleepRecordRealm.class);
        long tableNativePtr = table.getNativeTablePointer();
        SleepRecordRealmColumnInfo columnInfo = (SleepRecordRealmColumnInfo) realm.schema.getColumnInfo(SleepRecordRealm.class);
        long pkColumnIndex = table.getPrimaryKey();
        io.realm.RealmModel object = null;
        while (objects.hasNext()) {
            object = (io.realm.RealmModel) objects.next();
            // The cache check is by object identity as the map key. A different instance carrying
            // the same localID is not caught here but by the key lookup below.
            if(!cache.containsKey(object)) {
                // Already managed here: record the existing row and write nothing.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Integer primaryKeyValue = ((SleepRecordRealmRealmProxyInterface) object).realmGet$localID();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SleepRecordRealmRealmProxyInterface) object).realmGet$localID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((SleepRecordRealmRealmProxyInterface) object).realmGet$localID(), false);
                } else {
                    // Example: two different new objects both using localID 7. The first creates
                    // row 7, then the second finds it and throws. Had it been the same instance,
                    // the cache check above would have skipped it instead.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.record_idIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$record_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.startTimeIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$startTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.endTimeIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$endTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$duration(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sleepTypeIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$sleepType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.syncAppleIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$syncApple(), false);
                // As in the single insert, a null String leaves the new row's column untouched.
                String realmGet$musicNames = ((SleepRecordRealmRealmProxyInterface)object).realmGet$musicNames();
                if (realmGet$musicNames != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.musicNamesIndex, rowIndex, realmGet$musicNames, false);
                }
                String realmGet$musicIDs = ((SleepRecordRealmRealmProxyInterface)object).realmGet$musicIDs();
                if (realmGet$musicIDs != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.musicIDsIndex, rowIndex, realmGet$musicIDs, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.musicTypeIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$musicType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.playMusicStartTimeIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$playMusicStartTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.playMusicEndTimeIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$playMusicEndTime(), false);
                String realmGet$thingItemsJSON = ((SleepRecordRealmRealmProxyInterface)object).realmGet$thingItemsJSON();
                if (realmGet$thingItemsJSON != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thingItemsJSONIndex, rowIndex, realmGet$thingItemsJSON, false);
                }
                String realmGet$actionItemsJSON = ((SleepRecordRealmRealmProxyInterface)object).realmGet$actionItemsJSON();
                if (realmGet$actionItemsJSON != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.actionItemsJSONIndex, rowIndex, realmGet$actionItemsJSON, false);
                }
                String realmGet$musicListJSON = ((SleepRecordRealmRealmProxyInterface)object).realmGet$musicListJSON();
                if (realmGet$musicListJSON != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.musicListJSONIndex, rowIndex, realmGet$musicListJSON, false);
                }
                String realmGet$voiceItemsJSON = ((SleepRecordRealmRealmProxyInterface)object).realmGet$voiceItemsJSON();
                if (realmGet$voiceItemsJSON != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.voiceItemsJSONIndex, rowIndex, realmGet$voiceItemsJSON, false);
                }
                String realmGet$statusItemsJSON = ((SleepRecordRealmRealmProxyInterface)object).realmGet$statusItemsJSON();
                if (realmGet$statusItemsJSON != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusItemsJSONIndex, rowIndex, realmGet$statusItemsJSON, false);
                }
                String realmGet$voiceAnalyzeItemJSON = ((SleepRecordRealmRealmProxyInterface)object).realmGet$voiceAnalyzeItemJSON();
                if (realmGet$voiceAnalyzeItemJSON != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.voiceAnalyzeItemJSONIndex, rowIndex, realmGet$voiceAnalyzeItemJSON, false);
                }
                String realmGet$voiceStatisticItemJSON = ((SleepRecordRealmRealmProxyInterface)object).realmGet$voiceStatisticItemJSON();
                if (realmGet$voiceStatisticItemJSON != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.voiceStatisticItemJSONIndex, rowIndex, realmGet$voiceStatisticItemJSON, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.deleteIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$delete(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$userId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.created_atIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$created_at(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.needSyncIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$needSync(), false);
                String realmGet$reportSaveData = ((SleepRecordRealmRealmProxyInterface)object).realmGet$reportSaveData();
                if (realmGet$reportSaveData != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reportSaveDataIndex, rowIndex, realmGet$reportSaveData, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.voiceMonitorVerIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$voiceMonitorVer(), false);
            }
        }
    }

    /**
     * Upsert variant of insert. An existing row with the same localID is overwritten instead of
     * causing an error, and a new row is created otherwise. Every column, including explicit
     * nulls, is written, so the row ends up matching the object in all fields.
     */
    public static long insertOrUpdate(Realm realm, SleepRecordRealm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SleepRecordRealm.class);
        long tableNativePtr = table.getNativeTablePointer();
        SleepRecordRealmColumnInfo columnInfo = (SleepRecordRealmColumnInfo) realm.schema.getColumnInfo(SleepRecordRealm.class);
        long pkColumnIndex = table.getPrimaryKey();
        Integer primaryKeyValue = ((SleepRecordRealmRealmProxyInterface) object).realmGet$localID();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SleepRecordRealmRealmProxyInterface) object).realmGet$localID());
        }
        // There is no else branch: a found row is reused, and rowIndex already points at it.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((SleepRecordRealmRealmProxyInterface) object).realmGet$localID(), false);
        }
        // Cached with whichever row was found or created, so the caller learns the final index in
        // both cases.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.record_idIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$record_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.startTimeIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$startTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endTimeIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$endTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$duration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sleepTypeIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$sleepType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.syncAppleIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$syncApple(), false);
        // Unlike insert, a null String is written as null. A reused row may still hold an older
        // string, and musicNames set earlier would otherwise survive an update that carries null.
        String realmGet$musicNames = ((SleepRecordRealmRealmProxyInterface)object).realmGet$musicNames();
        if (realmGet$musicNames != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.musicNamesIndex, rowIndex, realmGet$musicNames, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.musicNamesIndex, rowIndex, false);
        }
        String realmGet$musicIDs = ((SleepRecordRealmRealmProxyInterface)object).realmGet$musicIDs();
        if (realmGet$musicIDs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.musicIDsIndex, rowIndex, realmGet$musicIDs, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.musicIDsIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.musicTypeIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$musicType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.playMusicStartTimeIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$playMusicStartTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.playMusicEndTimeIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$playMusicEndTime(), false);
        String realmGet$thingItemsJSON = ((SleepRecordRealmRealmProxyInterface)object).realmGet$thingItemsJSON();
        if (realmGet$thingItemsJSON != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thingItemsJSONIndex, rowIndex, realmGet$thingItemsJSON, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thingItemsJSONIndex, rowIndex, false);
        }
        String realmGet$actionItemsJSON = ((SleepRecordRealmRealmProxyInterface)object).realmGet$actionItemsJSON();
        if (realmGet$actionItemsJSON != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionItemsJSONIndex, rowIndex, realmGet$actionItemsJSON, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.actionItemsJSONIndex, rowIndex, false);
        }
        String realmGet$musicListJSON = ((SleepRecordRealmRealmProxyInterface)object).realmGet$musicListJSON();
        if (realmGet$musicListJSON != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.musicListJSONIndex, rowIndex, realmGet$musicListJSON, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.musicListJSONIndex, rowIndex, false);
        }
        String realmGet$voiceItemsJSON = ((SleepRecordRealmRealmProxyInterface)object).realmGet$voiceItemsJSON();
        if (realmGet$voiceItemsJSON != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.voiceItemsJSONIndex, rowIndex, realmGet$voiceItemsJSON, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.voiceItemsJSONIndex, rowIndex, false);
        }
        String realmGet$statusItemsJSON = ((SleepRecordRealmRealmProxyInterface)object).realmGet$statusItemsJSON();
        if (realmGet$statusItemsJSON != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusItemsJSONIndex, rowIndex, realmGet$statusItemsJSON, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusItemsJSONIndex, rowIndex, false);
        }
        String realmGet$voiceAnalyzeItemJSON = ((SleepRecordRealmRealmProxyInterface)object).realmGet$voiceAnalyzeItemJSON();
        if (realmGet$voiceAnalyzeItemJSON != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.voiceAnalyzeItemJSONIndex, rowIndex, realmGet$voiceAnalyzeItemJSON, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.voiceAnalyzeItemJSONIndex, rowIndex, false);
        }
        String realmGet$voiceStatisticItemJSON = ((SleepRecordRealmRealmProxyInterface)object).realmGet$voiceStatisticItemJSON();
        if (realmGet$voiceStatisticItemJSON != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.voiceStatisticItemJSONIndex, rowIndex, realmGet$voiceStatisticItemJSON, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.voiceStatisticItemJSONIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.deleteIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$delete(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$userId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.created_atIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$created_at(), false);
        // needSync is always written, so an update can flip it either way.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needSyncIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$needSync(), false);
        String realmGet$reportSaveData = ((SleepRecordRealmRealmProxyInterface)object).realmGet$reportSaveData();
        if (realmGet$reportSaveData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reportSaveDataIndex, rowIndex, realmGet$reportSaveData, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reportSaveDataIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceMonitorVerIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$voiceMonitorVer(), false);
        // Returns the row that was updated or created.
        return rowIndex;
    }

    /**
     * Iterator version of insertOrUpdate, with the table, column info and key column fetched once.
     * Distinct instances sharing a localID do not throw here: with two objects keyed 7, the first
     * creates or updates row 7 and the second overwrites it, so the last one in the sequence wins.
     * Instances already in the cache are skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends io.realm.RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SleepRecordRealm.class);
        long tableNativePtr = table.getNativeTablePointer();
        SleepRecordRealmColumnInfo columnInfo = (SleepRecordRealmColumnInfo) realm.schema.getColumnInfo(SleepRecordRealm.class);
        long pkColumnIndex = table.getPrimaryKey();
        io.realm.RealmModel object = null;
        while (objects.hasNext()) {
            object = (io.realm.RealmModel) objects.next();
            if(!cache.containsKey(object)) {
                // Objects already managed by this Realm keep their row untouched; only the index
                // is recorded.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Integer primaryKeyValue = ((SleepRecordRealmRealmProxyInterface) object).realmGet$localID();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SleepRecordRealmRealmProxyInterface) object).realmGet$localID());
                }
                // A found row is reused without a duplicate check, so every column below
                // overwrites it.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((SleepRecordRealmRealmProxyInterface) object).realmGet$localID(), false);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.record_idIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$record_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.startTimeIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$startTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.endTimeIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$endTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$duration(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sleepTypeIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$sleepType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.syncAppleIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$syncApple(), false);
                String realmGet$musicNames = ((SleepRecordRealmRealmProxyInterface)object).realmGet$musicNames();
                if (realmGet$musicNames != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.musicNamesIndex, rowIndex, realmGet$musicNames, false);
                } else {
                    // Clears the column when the source holds null, so no earlier text on a reused
                    // row remains.
                    Table.nativeSetNull(tableNativePtr, columnInfo.musicNamesIndex, rowIndex, false);
                }
                String realmGet$musicIDs = ((SleepRecordRealmRealmProxyInterface)object).realmGet$musicIDs();
                if (realmGet$musicIDs != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.musicIDsIndex, rowIndex, realmGet$musicIDs, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.musicIDsIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.musicTypeIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$musicType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.playMusicStartTimeIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$playMusicStartTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.playMusicEndTimeIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$playMusicEndTime(), false);
                String realmGet$thingItemsJSON = ((SleepRecordRealmRealmProxyInterface)object).realmGet$thingItemsJSON();
                if (realmGet$thingItemsJSON != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thingItemsJSONIndex, rowIndex, realmGet$thingItemsJSON, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.thingItemsJSONIndex, rowIndex, false);
                }
                String realmGet$actionItemsJSON = ((SleepRecordRealmRealmProxyInterface)object).realmGet$actionItemsJSON();
                if (realmGet$actionItemsJSON != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.actionItemsJSONIndex, rowIndex, realmGet$actionItemsJSON, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.actionItemsJSONIndex, rowIndex, false);
                }
                String realmGet$musicListJSON = ((SleepRecordRealmRealmProxyInterface)object).realmGet$musicListJSON();
                if (realmGet$musicListJSON != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.musicListJSONIndex, rowIndex, realmGet$musicListJSON, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.musicListJSONIndex, rowIndex, false);
                }
                String realmGet$voiceItemsJSON = ((SleepRecordRealmRealmProxyInterface)object).realmGet$voiceItemsJSON();
                if (realmGet$voiceItemsJSON != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.voiceItemsJSONIndex, rowIndex, realmGet$voiceItemsJSON, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.voiceItemsJSONIndex, rowIndex, false);
                }
                String realmGet$statusItemsJSON = ((SleepRecordRealmRealmProxyInterface)object).realmGet$statusItemsJSON();
                if (realmGet$statusItemsJSON != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusItemsJSONIndex, rowIndex, realmGet$statusItemsJSON, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusItemsJSONIndex, rowIndex, false);
                }
                String realmGet$voiceAnalyzeItemJSON = ((SleepRecordRealmRealmProxyInterface)object).realmGet$voiceAnalyzeItemJSON();
                if (realmGet$voiceAnalyzeItemJSON != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.voiceAnalyzeItemJSONIndex, rowIndex, realmGet$voiceAnalyzeItemJSON, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.voiceAnalyzeItemJSONIndex, rowIndex, false);
                }
                String realmGet$voiceStatisticItemJSON = ((SleepRecordRealmRealmProxyInterface)object).realmGet$voiceStatisticItemJSON();
                if (realmGet$voiceStatisticItemJSON != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.voiceStatisticItemJSONIndex, rowIndex, realmGet$voiceStatisticItemJSON, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.voiceStatisticItemJSONIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.deleteIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$delete(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$userId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.created_atIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$created_at(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.needSyncIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$needSync(), false);
                String realmGet$reportSaveData = ((SleepRecordRealmRealmProxyInterface)object).realmGet$reportSaveData();
                if (realmGet$reportSaveData != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reportSaveDataIndex, rowIndex, realmGet$reportSaveData, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.reportSaveDataIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.voiceMonitorVerIndex, rowIndex, ((SleepRecordRealmRealmProxyInterface)object).realmGet$voiceMonitorVer(), false);
            }
        }
    }

    /**
     * Builds a plain SleepRecordRealm holding the values of a managed one. currentDepth and
     * maxDepth bound how deep the copy goes, and the cache maps each managed object to its copy.
     * This model has no link fields, so the depth only decides when a cached copy may be returned
     * as is.
     */
    public static SleepRecordRealm createDetachedCopy(SleepRecordRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null input, nothing is copied. For example, currentDepth 3 with
        // maxDepth 2 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SleepRecordRealm unmanagedObject;
        if (cachedObject != null) {
            // A copy cached at a depth no deeper than the current one is returned unchanged. If
            // the object is now reached at a shallower depth, the same instance is refilled and
            // its minDepth lowered. For example, a copy cached at minDepth 2 and reached at depth
            // 1 is refilled with minDepth set to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (SleepRecordRealm) cachedObject.object;
            }
            unmanagedObject = (SleepRecordRealm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // The new copy is cached under the managed object before its fields are filled.
            unmanagedObject = new SleepRecordRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((SleepRecordRealmRealmProxyInterface) unmanagedObject).realmSet$localID(((SleepRecordRealmRealmProxyInterface) realmObject).realmGet$localID());
        ((SleepRecordRealmRealmProxyInterface) unmanagedObject).realmSet$record_id(((SleepRecordRealmRealmProxyInterface) realmObject).realmGet$record_id());
        ((SleepRecordRealmRealmProxyInterface) unmanagedObject).realmSet$startTime(((SleepRecordRealmRealmProxyInterface) realmObject).realmGet$startTime());
        ((SleepRecordRealmRealmProxyInterface) unmanagedObject).realmSet$endTime(((SleepRecordRealmRealmProxyInterface) realmObject).realmGet$endTime());
        ((SleepRecordRealmRealmProxyInterface) unmanagedObject).realmSet$duration(((SleepRecordRealmRealmProxyInterface) realmObject).realmGet$duration());
        ((SleepRecordRealmRealmProxyInterface) unmanagedObject).realmSet$sleepType(((SleepRecordRealmRealmProxyInterface) realmObject).realmGet$sleepType());
        ((SleepRecordRealmRealmProxyInterface) unmanagedObject).realmSet$syncApple(((SleepRecordRealmRealmProxyInterface) realmObject).realmGet$syncApple());
        ((SleepRecordRealmRealmProxyInterface) unmanagedObject).realmSet$musicNames(((SleepRecordRealmRealmProxyInterface) realmObject).realmGet$musicNames());
        ((SleepRecordRealmRealmProxyInterface) unmanagedObject).realmSet$musicIDs(((SleepRecordRealmRealmProxyInterface) realmObject).realmGet$musicIDs());
        ((SleepRecordRealmRealmProxyInterface) unmanagedObject).realmSet$musicType(((SleepRecordRealmRealmProxyInterface) realmObject).realmGet$musicType());
        ((SleepRecordRealmRealmProxyInterface) unmanagedObject).realmSet$playMusicStartTime(((SleepRecordRealmRealmProxyInterface) realmObject).realmGet$playMusicStartTime());
        ((SleepRecordRealmRealmProxyInterface) unmanagedObject).realmSet$playMusicEndTime(((SleepRecordRealmRealmProxyInterface) realmObject).realmGet$playMusicEndTime());
        ((SleepRecordRealmRealmProxyInterface) unmanagedObject).realmSet$thingItemsJSON(((SleepRecordRealmRealmProxyInterface) realmObject).realmGet$thingItemsJSON());
        ((SleepRecordRealmRealmProxyInterface) unmanagedObject).realmSet$actionItemsJSON(((SleepRecordRealmRealmProxyInterface) realmObject).realmGet$actionItemsJSON());
        ((SleepRecordRealmRealmProxyInterface) unmanagedObject).realmSet$musicListJSON(((SleepRecordRealmRealmProxyInterface) realmObject).realmGet$musicListJSON());
        ((SleepRecordRealmRealmProxyInterface) unmanagedObject).realmSet$voiceItemsJSON(((SleepRecordRealmRealmProxyInterface) realmObject).realmGet$voiceItemsJSON());
        ((SleepRecordRealmRealmProxyInterface) unmanagedObject).realmSet$statusItemsJSON(((SleepRecordRealmRealmProxyInterface) realmObject).realmGet$statusItemsJSON());
        ((SleepRecordRealmRealmProxyInterface) unmanagedObject).realmSet$voiceAnalyzeItemJSON(((SleepRecordRealmRealmProxyInterface) realmObject).realmGet$voiceAnalyzeItemJSON());
        ((SleepRecordRealmRealmProxyInterface) unmanagedObject).realmSet$voiceStatisticItemJSON(((SleepRecordRealmRealmProxyInterface) realmObject).realmGet$voiceStatisticItemJSON());
        ((SleepRecordRealmRealmProxyInterface) unmanagedObject).realmSet$delete(((SleepRecordRealmRealmProxyInterface) realmObject).realmGet$delete());
        ((SleepRecordRealmRealmProxyInterface) unmanagedObject).realmSet$userId(((SleepRecordRealmRealmProxyInterface) realmObject).realmGet$userId());
        ((SleepRecordRealmRealmProxyInterface) unmanagedObject).realmSet$created_at(((SleepRecordRealmRealmProxyInterface) realmObject).realmGet$created_at());
        ((SleepRecordRealmRealmProxyInterface) unmanagedObject).realmSet$needSync(((SleepRecordRealmRealmProxyInterface) realmObject).realmGet$needSync());
        ((SleepRecordRealmRealmProxyInterface) unmanagedObject).realmSet$reportSaveData(((SleepRecordRealmRealmProxyInterface) realmObject).realmGet$reportSaveData());
        ((SleepRecordRealmRealmProxyInterface) unmanagedObject).realmSet$voiceMonitorVer(((SleepRecordRealmRealmProxyInterface) realmObject).realmGet$voiceMonitorVer());
        // All 25 fields, key included, have been copied. The proxy's key setter, which always
        // throws, does not apply because unmanagedObject is a plain SleepRecordRealm.
        return unmanagedObject;
    }

    /**
     * Overwrites the 24 non-key fields of a managed object with newObject's values and returns the
     * managed object. localID is left out because the proxy's key setter would throw after
     * construction. copyOrUpdate calls this only once a row with the same key has been found, so
     * the keys already agree. The cache parameter is not read here.
     */
    static SleepRecordRealm update(Realm realm, SleepRecordRealm realmObject, SleepRecordRealm newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$record_id(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$record_id());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$startTime(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$startTime());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$endTime(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$endTime());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$duration(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$duration());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$sleepType(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$sleepType());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$syncApple(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$syncApple());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$musicNames(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$musicNames());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$musicIDs(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$musicIDs());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$musicType(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$musicType());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$playMusicStartTime(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$playMusicStartTime());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$playMusicEndTime(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$playMusicEndTime());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$thingItemsJSON(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$thingItemsJSON());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$actionItemsJSON(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$actionItemsJSON());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$musicListJSON(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$musicListJSON());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$voiceItemsJSON(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$voiceItemsJSON());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$statusItemsJSON(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$statusItemsJSON());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$voiceAnalyzeItemJSON(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$voiceAnalyzeItemJSON());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$voiceStatisticItemJSON(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$voiceStatisticItemJSON());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$delete(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$delete());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$userId(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$userId());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$created_at(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$created_at());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$needSync(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$needSync());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$reportSaveData(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$reportSaveData());
        ((SleepRecordRealmRealmProxyInterface) realmObject).realmSet$voiceMonitorVer(((SleepRecordRealmRealmProxyInterface) newObject).realmGet$voiceMonitorVer());
        // The same managed object that was passed in, now carrying the new values.
        return realmObject;
    }

    /**
     * Lists every field as {name:value} inside "SleepRecordRealm = [...]". For example, the output
     * starts "SleepRecordRealm = [{localID:5},{record_id:12},...". An object that is no longer
     * valid prints "Invalid object" without reading any field.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SleepRecordRealm = [");
        stringBuilder.append("{localID:");
        stringBuilder.append(realmGet$localID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{record_id:");
        stringBuilder.append(realmGet$record_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTime:");
        stringBuilder.append(realmGet$startTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endTime:");
        stringBuilder.append(realmGet$endTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duration:");
        stringBuilder.append(realmGet$duration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sleepType:");
        stringBuilder.append(realmGet$sleepType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{syncApple:");
        stringBuilder.append(realmGet$syncApple());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{musicNames:");
        // A null string prints as the text null, so the output format is the same whether or not a
        // value is set.
        stringBuilder.append(realmGet$musicNames() != null ? realmGet$musicNames() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{musicIDs:");
        stringBuilder.append(realmGet$musicIDs() != null ? realmGet$musicIDs() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{musicType:");
        stringBuilder.append(realmGet$musicType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{playMusicStartTime:");
        stringBuilder.append(realmGet$playMusicStartTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{playMusicEndTime:");
        stringBuilder.append(realmGet$playMusicEndTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thingItemsJSON:");
        stringBuilder.append(realmGet$thingItemsJSON() != null ? realmGet$thingItemsJSON() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actionItemsJSON:");
        stringBuilder.append(realmGet$actionItemsJSON() != null ? realmGet$actionItemsJSON() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{musicListJSON:");
        stringBuilder.append(realmGet$musicListJSON() != null ? realmGet$musicListJSON() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceItemsJSON:");
        stringBuilder.append(realmGet$voiceItemsJSON() != null ? realmGet$voiceItemsJSON() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{statusItemsJSON:");
        stringBuilder.append(realmGet$statusItemsJSON() != null ? realmGet$statusItemsJSON() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceAnalyzeItemJSON:");
        stringBuilder.append(realmGet$voiceAnalyzeItemJSON() != null ? realmGet$voiceAnalyzeItemJSON() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceStatisticItemJSON:");
        stringBuilder.append(realmGet$voiceStatisticItemJSON() != null ? realmGet$voiceStatisticItemJSON() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{delete:");
        stringBuilder.append(realmGet$delete());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_at:");
        stringBuilder.append(realmGet$created_at());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{needSync:");
        stringBuilder.append(realmGet$needSync());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reportSaveData:");
        stringBuilder.append(realmGet$reportSaveData() != null ? realmGet$reportSaveData() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceMonitorVer:");
        stringBuilder.append(realmGet$voiceMonitorVer());
        stringBuilder.append("}");
        // The closing bracket follows the last field with no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state as stored, without injecting it. The static helpers read it to decide
     * whether an object already belongs to a Realm and which row it occupies.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Derives the hash from the Realm path, the table name and the row index, the three values
     * equals compares, so equal proxies hash alike. The 17/31 scheme folds each part in turn. The
     * row index's high and low 32 bits are combined with XOR into one int. proxyState is read
     * directly, so a normally constructed proxy is assumed.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // For rowIndex 5 this term is 5. For 2^32 + 5, the value XOR its high word 1 leaves 2^32 +
        // 4, which narrows to 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point at the same row index of the
     * same table in the same Realm file, whatever their field values. A plain SleepRecordRealm
     * never equals a proxy, because getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.SleepRecordRealmRealmProxy aSleepRecordRealm = (io.realm.SleepRecordRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSleepRecordRealm.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths count as equal, one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSleepRecordRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, after path and table. The same index in another file or table does not
        // count as equal.
        if (proxyState.getRow$realm().getIndex() != aSleepRecordRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * The table name used by initTable and validateTable: the model name with a class_ prefix.
     */
    public static String getTableName() {
        return "class_SleepRecordRealm";
    }
}
