/*
 * Binds the MusicPlusBrainDefaultModel record to one row of a Realm table. Each
 * realmGet$/realmSet$ override reads or writes a column of the row held in proxyState, at
 * positions that MusicPlusBrainDefaultModelColumnInfo resolves by name. The static methods cover
 * the rest of the object's life. createRealmObjectSchema and initTable define the 25 columns, and
 * validateTable checks an existing file against them and returns the column info. The JSON and
 * copy methods produce managed objects, insert and insertOrUpdate write rows directly through
 * native table calls, and createDetachedCopy reads a row back into a plain object. A proxy must
 * take its realm, row and column info from the thread-local BaseRealm.objectContext, set by its
 * creator, before any accessor can work.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixlanex.brainmusic.model.MusicPlusBrainDefaultModel;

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
 * Subclasses the model, so a managed instance is of this type and each realmGet$/realmSet$
 * override reaches the table row instead of the model's own fields. RealmObjectProxy gives outside
 * code access to proxyState. A plain instance made with new MusicPlusBrainDefaultModel() never
 * runs the overrides in this class.
 */
public class MusicPlusBrainDefaultModelRealmProxy extends MusicPlusBrainDefaultModel
        implements RealmObjectProxy, MusicPlusBrainDefaultModelRealmProxyInterface {

    /**
     * Maps each of the 25 persisted fields to its column position in one Realm file's table.
     * Accessors read these longs directly, so a row access needs no name lookup. The positions
     * come from the table, not from field order, so they are resolved per table by the constructor
     * below.
     */
    static final class MusicPlusBrainDefaultModelColumnInfo extends ColumnInfo
            implements Cloneable {

        /**
         * Position of the integer primary-key column. Each field below likewise holds the position
         * of the column with the matching name.
         */
        public long idIndex;
        public long as_music_plusIndex;
        public long curverIndex;
        public long index_music_plusIndex;
        public long mtypeIndex;
        /**
         * One of the three float columns, with speedIndex and pitchIndex; accessors read it with
         * getFloat rather than getLong.
         */
        public long music_volumeIndex;
        public long musicdescIndex;
        public long musicurlIndex;
        public long colorIndex;
        public long musicurl_flacIndex;
        public long musicurl_tryIndex;
        public long resurlIndex;
        public long needcoinIndex;
        public long lastMusicurlIndex;
        public long lastCurverIndex;
        public long musicurl_etagIndex;
        /**
         * Position of the only boolean column, read with getBoolean.
         */
        public long isLastPlayIndex;
        public long musicurlRawIndex;
        public long resurlRawIndex;
        public long curverRawIndex;
        public long speedIndex;
        public long pitchIndex;
        public long music_secretIndex;
        public long musicurl_m4aIndex;
        public long musicurl_etag_m4aIndex;

        /**
         * Resolves all 25 positions in the given table by column name, passing the file path and
         * class name along to getValidColumnIndex. Each index is stored both in its own field and
         * in a name-keyed map, and the map is then handed to setIndicesMap so the positions can
         * also be found by field name.
         */
        MusicPlusBrainDefaultModelColumnInfo(String path, Table table) {
            // Capacity 25 matches the number of persisted fields; a HashMap grows past it if more
            // are put, so the number is only a sizing hint.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(25);
            this.idIndex = getValidColumnIndex(path, table, "MusicPlusBrainDefaultModel", "id");
            // The same value goes into the map under the field name, so the field and the map
            // entry always agree. A renamed field must change the lookup string, the map key and
            // the field together.
            indicesMap.put("id", this.idIndex);

            this.as_music_plusIndex = getValidColumnIndex(path, table, "MusicPlusBrainDefaultModel", "as_music_plus");
            indicesMap.put("as_music_plus", this.as_music_plusIndex);

            this.curverIndex = getValidColumnIndex(path, table, "MusicPlusBrainDefaultModel", "curver");
            indicesMap.put("curver", this.curverIndex);

            this.index_music_plusIndex = getValidColumnIndex(path, table, "MusicPlusBrainDefaultModel", "index_music_plus");
            indicesMap.put("index_music_plus", this.index_music_plusIndex);

            this.mtypeIndex = getValidColumnIndex(path, table, "MusicPlusBrainDefaultModel", "mtype");
            indicesMap.put("mtype", this.mtypeIndex);

            this.music_volumeIndex = getValidColumnIndex(path, table, "MusicPlusBrainDefaultModel", "music_volume");
            indicesMap.put("music_volume", this.music_volumeIndex);

            this.musicdescIndex = getValidColumnIndex(path, table, "MusicPlusBrainDefaultModel", "musicdesc");
            indicesMap.put("musicdesc", this.musicdescIndex);

            this.musicurlIndex = getValidColumnIndex(path, table, "MusicPlusBrainDefaultModel", "musicurl");
            indicesMap.put("musicurl", this.musicurlIndex);

            this.colorIndex = getValidColumnIndex(path, table, "MusicPlusBrainDefaultModel", "color");
            indicesMap.put("color", this.colorIndex);

            this.musicurl_flacIndex = getValidColumnIndex(path, table, "MusicPlusBrainDefaultModel", "musicurl_flac");
            indicesMap.put("musicurl_flac", this.musicurl_flacIndex);

            this.musicurl_tryIndex = getValidColumnIndex(path, table, "MusicPlusBrainDefaultModel", "musicurl_try");
            indicesMap.put("musicurl_try", this.musicurl_tryIndex);

            this.resurlIndex = getValidColumnIndex(path, table, "MusicPlusBrainDefaultModel", "resurl");
            indicesMap.put("resurl", this.resurlIndex);

            this.needcoinIndex = getValidColumnIndex(path, table, "MusicPlusBrainDefaultModel", "needcoin");
            indicesMap.put("needcoin", this.needcoinIndex);

            this.lastMusicurlIndex = getValidColumnIndex(path, table, "MusicPlusBrainDefaultModel", "lastMusicurl");
            indicesMap.put("lastMusicurl", this.lastMusicurlIndex);

            this.lastCurverIndex = getValidColumnIndex(path, table, "MusicPlusBrainDefaultModel", "lastCurver");
            indicesMap.put("lastCurver", this.lastCurverIndex);

            this.musicurl_etagIndex = getValidColumnIndex(path, table, "MusicPlusBrainDefaultModel", "musicurl_etag");
            indicesMap.put("musicurl_etag", this.musicurl_etagIndex);

            this.isLastPlayIndex = getValidColumnIndex(path, table, "MusicPlusBrainDefaultModel", "isLastPlay");
            indicesMap.put("isLastPlay", this.isLastPlayIndex);

            this.musicurlRawIndex = getValidColumnIndex(path, table, "MusicPlusBrainDefaultModel", "musicurlRaw");
            indicesMap.put("musicurlRaw", this.musicurlRawIndex);

            this.resurlRawIndex = getValidColumnIndex(path, table, "MusicPlusBrainDefaultModel", "resurlRaw");
            indicesMap.put("resurlRaw", this.resurlRawIndex);

            this.curverRawIndex = getValidColumnIndex(path, table, "MusicPlusBrainDefaultModel", "curverRaw");
            indicesMap.put("curverRaw", this.curverRawIndex);

            this.speedIndex = getValidColumnIndex(path, table, "MusicPlusBrainDefaultModel", "speed");
            indicesMap.put("speed", this.speedIndex);

            this.pitchIndex = getValidColumnIndex(path, table, "MusicPlusBrainDefaultModel", "pitch");
            indicesMap.put("pitch", this.pitchIndex);

            this.music_secretIndex = getValidColumnIndex(path, table, "MusicPlusBrainDefaultModel", "music_secret");
            indicesMap.put("music_secret", this.music_secretIndex);

            this.musicurl_m4aIndex = getValidColumnIndex(path, table, "MusicPlusBrainDefaultModel", "musicurl_m4a");
            indicesMap.put("musicurl_m4a", this.musicurl_m4aIndex);

            this.musicurl_etag_m4aIndex = getValidColumnIndex(path, table, "MusicPlusBrainDefaultModel", "musicurl_etag_m4a");
            indicesMap.put("musicurl_etag_m4a", this.musicurl_etag_m4aIndex);

            // The map is installed only after all 25 lookups have returned. If a lookup throws,
            // this constructor ends without a map and no instance reaches the caller.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites all 25 positions and the name map with another instance's values. The update
         * happens in place, so any holder of this object sees the new positions without receiving
         * a new reference. The cast throws ClassCastException if other is a different ColumnInfo
         * subclass.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final MusicPlusBrainDefaultModelColumnInfo otherInfo = (MusicPlusBrainDefaultModelColumnInfo) other;
            this.idIndex = otherInfo.idIndex;
            this.as_music_plusIndex = otherInfo.as_music_plusIndex;
            this.curverIndex = otherInfo.curverIndex;
            this.index_music_plusIndex = otherInfo.index_music_plusIndex;
            this.mtypeIndex = otherInfo.mtypeIndex;
            this.music_volumeIndex = otherInfo.music_volumeIndex;
            this.musicdescIndex = otherInfo.musicdescIndex;
            this.musicurlIndex = otherInfo.musicurlIndex;
            this.colorIndex = otherInfo.colorIndex;
            this.musicurl_flacIndex = otherInfo.musicurl_flacIndex;
            this.musicurl_tryIndex = otherInfo.musicurl_tryIndex;
            this.resurlIndex = otherInfo.resurlIndex;
            this.needcoinIndex = otherInfo.needcoinIndex;
            this.lastMusicurlIndex = otherInfo.lastMusicurlIndex;
            this.lastCurverIndex = otherInfo.lastCurverIndex;
            this.musicurl_etagIndex = otherInfo.musicurl_etagIndex;
            this.isLastPlayIndex = otherInfo.isLastPlayIndex;
            this.musicurlRawIndex = otherInfo.musicurlRawIndex;
            this.resurlRawIndex = otherInfo.resurlRawIndex;
            this.curverRawIndex = otherInfo.curverRawIndex;
            this.speedIndex = otherInfo.speedIndex;
            this.pitchIndex = otherInfo.pitchIndex;
            this.music_secretIndex = otherInfo.music_secretIndex;
            this.musicurl_m4aIndex = otherInfo.musicurl_m4aIndex;
            this.musicurl_etag_m4aIndex = otherInfo.musicurl_etag_m4aIndex;

            // The name map is taken from otherInfo too, so lookups by name stay consistent with
            // the field positions copied just above.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the parent's clone result to this subclass, so callers get typed access to the
         * position fields without casting.
         */
        @Override
        public final MusicPlusBrainDefaultModelColumnInfo clone() {
            return (MusicPlusBrainDefaultModelColumnInfo) super.clone();
        }

    }
    /**
     * Column positions for this proxy's table, taken from the object context by
     * injectObjectContext. It is set at the same time as proxyState, which is why accessors test
     * only proxyState before using it.
     */
    private MusicPlusBrainDefaultModelColumnInfo columnInfo;
    /**
     * Realm, row, default-value flag and excluded fields for this one object. It stays null until
     * injectObjectContext runs, and realmGet$proxyState exposes it.
     */
    private ProxyState<MusicPlusBrainDefaultModel> proxyState;
    /**
     * Persisted field names in column order, shared by all instances; set once in the static block
     * below.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Filled in the same order as the columns in initTable and the properties in
        // createRealmObjectSchema; adding a field means adding it to all three in step.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("as_music_plus");
        fieldNames.add("curver");
        fieldNames.add("index_music_plus");
        fieldNames.add("mtype");
        fieldNames.add("music_volume");
        fieldNames.add("musicdesc");
        fieldNames.add("musicurl");
        fieldNames.add("color");
        fieldNames.add("musicurl_flac");
        fieldNames.add("musicurl_try");
        fieldNames.add("resurl");
        fieldNames.add("needcoin");
        fieldNames.add("lastMusicurl");
        fieldNames.add("lastCurver");
        fieldNames.add("musicurl_etag");
        fieldNames.add("isLastPlay");
        fieldNames.add("musicurlRaw");
        fieldNames.add("resurlRaw");
        fieldNames.add("curverRaw");
        fieldNames.add("speed");
        fieldNames.add("pitch");
        fieldNames.add("music_secret");
        fieldNames.add("musicurl_m4a");
        fieldNames.add("musicurl_etag_m4a");
        // Wrapped unmodifiable so getFieldNames can return this single shared list without copying
        // it. A caller that tries to add or remove gets UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Expects BaseRealm.objectContext to hold a realm, row and column info for the new object. The
     * creators in this class set the context right before new and clear it in a finally block
     * right after. Marking construction finished closes the window in which setters drop values or
     * store them as defaults, so every later setter call writes through to the row.
     */
    MusicPlusBrainDefaultModelRealmProxy() {
        // The model's own constructor runs first. If it calls a setter, that call lands in an
        // override here with proxyState still null and injects the context itself. proxyState has
        // no field initializer, so the value set then survives, and this test avoids replacing it.
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread's current object context into this proxy: first the column info, then a
     * new ProxyState for this instance loaded with the context's realm, row, default flag and
     * excluded fields. It reads whatever the context holds at call time, so it must run while the
     * creator's objectContext.set is in effect.
     */
    private void injectObjectContext() {
        // objectContext is per thread, so concurrent creations on different threads do not see
        // each other's realm or row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MusicPlusBrainDefaultModelColumnInfo) context.getColumnInfo();
        // A fresh ProxyState per proxy, tied to the model class and this instance, so two objects
        // never share row state even when they point at the same row.
        this.proxyState = new ProxyState<MusicPlusBrainDefaultModel>(MusicPlusBrainDefaultModel.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copied once here and consulted by the setters only while construction is unfinished.
        // With false, values assigned by the model constructor are dropped; with true, they are
        // stored as defaults.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks the realm before every read, then reads the primary key. The column stores a 64-bit
     * long and the (int) cast keeps the low 32 bits; all the writers here store int values, so the
     * round trip is exact.
     */
    @SuppressWarnings("cast")
    public int realmGet$id() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * A managed object's primary key can never be reassigned. During construction the call is
     * ignored, because the row already holds its key: createObjectInternal and
     * addEmptyRowWithPrimaryKey take the id as an argument. After construction the method checks
     * the realm and then always throws RealmException.
     */
    public void realmSet$id(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Returning quietly here lets a model constructor that assigns id run without failing
        // while a proxy is being built on an existing row.
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Thrown only after checkIfValid, so on a closed realm the validity error is the one the
        // caller sees.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Validity is checked on each read rather than cached, so a proxy kept past the life of its
     * realm fails here instead of returning stale data.
     */
    @SuppressWarnings("cast")
    public int realmGet$as_music_plus() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.as_music_plusIndex);
    }

    /**
     * Three outcomes. While under construction without accepted defaults, the value is dropped and
     * the row keeps what it was created with. While under construction with accepted defaults, it
     * is stored with the final flag set to true. After construction, it is written through the
     * Row, and the int widens to long.
     */
    public void realmSet$as_music_plus(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Both the copy path and the update lookups set the default flag to false, so a
        // constructor-assigned as_music_plus cannot overwrite a value about to be copied or one
        // already in an existing row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the Table with an explicit row index instead of through the Row, so
            // that the extra true argument can be passed.
            row.getTable().setLong(columnInfo.as_music_plusIndex, row.getIndex(), value, true);
            return;
        }
        // Outside construction, the realm is checked first so that a closed instance fails before
        // any write is attempted.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.as_music_plusIndex, value);
    }

    /**
     * Reads curver as a stored long narrowed to int; every writer in this class passes an int, so
     * no high bits are lost on the way back.
     */
    @SuppressWarnings("cast")
    public int realmGet$curver() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.curverIndex);
    }

    /**
     * Follows the same three-way rule as realmSet$as_music_plus for the curver column. insert and
     * insertOrUpdate never call it; they write the column directly with nativeSetLong.
     */
    public void realmSet$curver(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.curverIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.curverIndex, value);
    }

    /**
     * Integer column read like curver. createDetachedCopy reads it through here and then sets it
     * on a plain object.
     */
    @SuppressWarnings("cast")
    public int realmGet$index_music_plus() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.index_music_plusIndex);
    }

    /**
     * The JSON object path calls this only for a non-null index_music_plus. A JSON null for it is
     * rejected earlier with IllegalArgumentException, because the column is NOT_NULLABLE.
     */
    public void realmSet$index_music_plus(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.index_music_plusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.index_music_plusIndex, value);
    }

    /**
     * Plain int read of mtype after the realm validity check.
     */
    @SuppressWarnings("cast")
    public int realmGet$mtype() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.mtypeIndex);
    }

    /**
     * During construction with accepted defaults the value is stored with the true flag.
     * Afterwards it overwrites the cell directly, with no comparison against the current value.
     */
    public void realmSet$mtype(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mtypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.mtypeIndex, value);
    }

    /**
     * The outer (float) cast does not change getFloat's result; it only matches the declared
     * return type.
     */
    public float realmGet$music_volume() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.music_volumeIndex);
    }

    /**
     * Float counterpart of the int setters, using setFloat at both the table and the row level.
     * JSON input arrives as a double and is narrowed before this call, so 1.25 is stored exactly
     * while 0.1 becomes the nearest float.
     */
    public void realmSet$music_volume(float value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.music_volumeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.music_volumeIndex, value);
    }

    /**
     * Returns null for a cell cleared with setNull; toString prints such a value as the text null.
     */
    public String realmGet$musicdesc() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.musicdescIndex);
    }

    /**
     * Strings split on null at both stages: null goes to setNull and any other value to setString.
     * Null is legal here because initTable creates the column NULLABLE and validateTable refuses a
     * file in which it is not.
     */
    public void realmSet$musicdesc(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // During construction the null check happens before the table-level call, so a
            // constructor that sets musicdesc to null still gets a null cell written as a default.
            if (value == null) {
                row.getTable().setNull(columnInfo.musicdescIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.musicdescIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Same null split after construction, this time through the Row after the validity check.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.musicdescIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.musicdescIndex, value);
        }
    }

    /**
     * Nullable text column read as is; no conversion or trimming is applied.
     */
    public String realmGet$musicurl() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.musicurlIndex);
    }

    /**
     * Behaves like realmSet$musicdesc for its own column: null clears the cell and any other
     * string replaces it.
     */
    public void realmSet$musicurl(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.musicurlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.musicurlIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.musicurlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.musicurlIndex, value);
        }
    }

    /**
     * May return null, and the JSON paths can store null here explicitly from a JSON null.
     */
    public String realmGet$color() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.colorIndex);
    }

    /**
     * With defaults accepted, a null assigned by the model constructor reaches the table as
     * setNull with the true flag, so the new row starts with a null color.
     */
    public void realmSet$color(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.colorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.colorIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.colorIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.colorIndex, value);
        }
    }

    /**
     * Reads the musicurl_flac text column; null means no value was stored or it was cleared.
     */
    public String realmGet$musicurl_flac() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.musicurl_flacIndex);
    }

    /**
     * In the JSON object path, an explicit null for musicurl_flac reaches here and clears the
     * column, while a missing key leaves it untouched.
     */
    public void realmSet$musicurl_flac(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.musicurl_flacIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.musicurl_flacIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.musicurl_flacIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.musicurl_flacIndex, value);
        }
    }

    /**
     * Plain nullable string read, guarded by the realm validity check like every getter here.
     */
    public String realmGet$musicurl_try() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.musicurl_tryIndex);
    }

    /**
     * update() calls this with whatever the source object holds, so merging a source whose
     * musicurl_try is null clears the managed row's value.
     */
    public void realmSet$musicurl_try(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.musicurl_tryIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.musicurl_tryIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.musicurl_tryIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.musicurl_tryIndex, value);
        }
    }

    /**
     * Reads resurl; copy and update pass its result straight to another object's setter.
     */
    public String realmGet$resurl() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.resurlIndex);
    }

    /**
     * Same construction and null handling as the other string setters. The table-level call needs
     * row.getIndex() because it addresses the row by number through the Table.
     */
    public void realmSet$resurl(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.resurlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.resurlIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.resurlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.resurlIndex, value);
        }
    }

    /**
     * Stored as text whatever its content; callers get the exact string back, or null.
     */
    public String realmGet$needcoin() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.needcoinIndex);
    }

    /**
     * Stored as text even if the JSON carries a number: both JSON paths read it as a string first
     * (getString or nextString), so an input of 5 arrives here as "5".
     */
    public void realmSet$needcoin(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.needcoinIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.needcoinIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.needcoinIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.needcoinIndex, value);
        }
    }

    /**
     * Nullable string read. No value is computed from other columns; the cell holds only what a
     * writer stored there.
     */
    public String realmGet$lastMusicurl() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastMusicurlIndex);
    }

    /**
     * Each call performs a write, even when the new string equals the stored one.
     */
    public void realmSet$lastMusicurl(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastMusicurlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.lastMusicurlIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastMusicurlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.lastMusicurlIndex, value);
        }
    }

    /**
     * Integer read like curver, from its own column.
     */
    @SuppressWarnings("cast")
    public int realmGet$lastCurver() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.lastCurverIndex);
    }

    /**
     * The JSON paths reject a null lastCurver before calling here, because the column is
     * NOT_NULLABLE and an int parameter cannot carry null.
     */
    public void realmSet$lastCurver(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.lastCurverIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.lastCurverIndex, value);
    }

    /**
     * Reads the musicurl_etag text column, null when unset.
     */
    public String realmGet$musicurl_etag() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.musicurl_etagIndex);
    }

    /**
     * Null and non-null values follow the same split as realmSet$musicdesc, on the musicurl_etag
     * column.
     */
    public void realmSet$musicurl_etag(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.musicurl_etagIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.musicurl_etagIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.musicurl_etagIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.musicurl_etagIndex, value);
        }
    }

    /**
     * Only boolean read in the class; the cast does not change getBoolean's result.
     */
    public boolean realmGet$isLastPlay() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isLastPlayIndex);
    }

    /**
     * Boolean version of the three-way setter, using setBoolean at the table and row levels. In
     * the JSON object path the value comes from getBoolean, which on Android also accepts the
     * strings "true" and "false".
     */
    public void realmSet$isLastPlay(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isLastPlayIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isLastPlayIndex, value);
    }

    /**
     * Nullable string read; insertOrUpdate keeps this cell in step with the source, including
     * nulls, while insert leaves it as created when the source is null.
     */
    public String realmGet$musicurlRaw() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.musicurlRawIndex);
    }

    /**
     * Same null handling as the other string setters, on the musicurlRaw column.
     */
    public void realmSet$musicurlRaw(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.musicurlRawIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.musicurlRawIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.musicurlRawIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.musicurlRawIndex, value);
        }
    }

    /**
     * Nullable string read of resurlRaw.
     */
    public String realmGet$resurlRaw() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.resurlRawIndex);
    }

    /**
     * During construction without accepted defaults, even a non-null value is dropped; that case
     * arises in copyOrUpdate and the JSON update lookup, where the row's current value must
     * survive.
     */
    public void realmSet$resurlRaw(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.resurlRawIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.resurlRawIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.resurlRawIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.resurlRawIndex, value);
        }
    }

    /**
     * Integer read narrowed from the stored long, like the other int getters.
     */
    @SuppressWarnings("cast")
    public int realmGet$curverRaw() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.curverRawIndex);
    }

    /**
     * The stream path passes reader.nextInt(), which accepts 3.0 but throws NumberFormatException
     * for 3.5, so only whole numbers get this far from a JSON stream.
     */
    public void realmSet$curverRaw(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.curverRawIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.curverRawIndex, value);
    }

    /**
     * Float read; insert and insertOrUpdate write this column with nativeSetFloat instead of the
     * setter below.
     */
    public float realmGet$speed() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.speedIndex);
    }

    /**
     * Float setter with the same construction rules as realmSet$music_volume; the value is stored
     * exactly as the float it is given.
     */
    public void realmSet$speed(float value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.speedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.speedIndex, value);
    }

    /**
     * Float read of pitch after the validity check.
     */
    public float realmGet$pitch() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.pitchIndex);
    }

    /**
     * JSON numbers reach here narrowed from double to float, and a JSON null for pitch is rejected
     * before the call because the column is NOT_NULLABLE.
     */
    public void realmSet$pitch(float value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.pitchIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.pitchIndex, value);
    }

    /**
     * Returned as the stored text, without transformation.
     */
    public String realmGet$music_secret() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.music_secretIndex);
    }

    /**
     * Writes the given string or clears the cell on null, following the same construction rules as
     * the other string setters.
     */
    public void realmSet$music_secret(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.music_secretIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.music_secretIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.music_secretIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.music_secretIndex, value);
        }
    }

    /**
     * Nullable string read of musicurl_m4a.
     */
    public String realmGet$musicurl_m4a() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.musicurl_m4aIndex);
    }

    /**
     * During construction the null and non-null branches both pass true as the final argument, so
     * either value is stored as a default.
     */
    public void realmSet$musicurl_m4a(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.musicurl_m4aIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.musicurl_m4aIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.musicurl_m4aIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.musicurl_m4aIndex, value);
        }
    }

    /**
     * Nullable string read of the last column in FIELD_NAMES order.
     */
    public String realmGet$musicurl_etag_m4a() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.musicurl_etag_m4aIndex);
    }

    /**
     * Last of the string setters, identical in shape to realmSet$musicurl_etag for its own column.
     */
    public void realmSet$musicurl_etag_m4a(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.musicurl_etag_m4aIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.musicurl_etag_m4aIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.musicurl_etag_m4aIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.musicurl_etag_m4aIndex, value);
        }
    }

    /**
     * Returns the schema entry for the class, creating it with the 25 properties when the
     * RealmSchema does not yet have one. An existing entry is returned unchanged, without
     * comparing its properties to these.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("MusicPlusBrainDefaultModel")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("MusicPlusBrainDefaultModel");
            // id is the only property passed true in the first two flags, matching the primary key
            // and search index initTable gives it. Each int, float and boolean passes true as the
            // last flag and each String passes false, matching the NOT_NULLABLE and NULLABLE
            // columns in initTable.
            realmObjectSchema.add(new Property("id", RealmFieldType.INTEGER, true, true, true));
            realmObjectSchema.add(new Property("as_music_plus", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("curver", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("index_music_plus", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("mtype", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("music_volume", RealmFieldType.FLOAT, false, false, true));
            realmObjectSchema.add(new Property("musicdesc", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("musicurl", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("color", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("musicurl_flac", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("musicurl_try", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("resurl", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("needcoin", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("lastMusicurl", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("lastCurver", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("musicurl_etag", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("isLastPlay", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("musicurlRaw", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("resurlRaw", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("curverRaw", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("speed", RealmFieldType.FLOAT, false, false, true));
            realmObjectSchema.add(new Property("pitch", RealmFieldType.FLOAT, false, false, true));
            realmObjectSchema.add(new Property("music_secret", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("musicurl_m4a", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("musicurl_etag_m4a", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("MusicPlusBrainDefaultModel");
    }

    /**
     * Creates the class_MusicPlusBrainDefaultModel table with all 25 columns, a search index and a
     * primary key when the shared realm has no such table. Otherwise it returns the existing table
     * as is, with no column changes.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_MusicPlusBrainDefaultModel")) {
            // getTable is called here for a name that hasTable just reported absent, and the
            // columns are then added to the table it returns.
            Table table = sharedRealm.getTable("class_MusicPlusBrainDefaultModel");
            // Columns are added in FIELD_NAMES order; primitives are NOT_NULLABLE and Strings are
            // NULLABLE, the same rules validateTable later checks column by column.
            table.addColumn(RealmFieldType.INTEGER, "id", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "as_music_plus", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "curver", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "index_music_plus", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "mtype", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.FLOAT, "music_volume", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "musicdesc", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "musicurl", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "color", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "musicurl_flac", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "musicurl_try", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "resurl", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "needcoin", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "lastMusicurl", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "lastCurver", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "musicurl_etag", Table.NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "isLastPlay", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "musicurlRaw", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "resurlRaw", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "curverRaw", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.FLOAT, "speed", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.FLOAT, "pitch", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "music_secret", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "musicurl_m4a", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "musicurl_etag_m4a", Table.NULLABLE);
            // Both the search index and the primary key go on id. validateTable requires each of
            // them, so dropping either here would make every later open of the file fail with
            // RealmMigrationNeededException.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return sharedRealm.getTable("class_MusicPlusBrainDefaultModel");
    }

    /**
     * Checks an existing table against the expected model and returns its column positions. It
     * fails with RealmMigrationNeededException on a missing table, too few columns, extra columns
     * when they are not allowed, or any field that is missing, of the wrong type, of the wrong
     * nullability, or lacking the primary key or index on id. A nullable id column that holds a
     * null raises IllegalStateException instead.
     */
    public static MusicPlusBrainDefaultModelColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.hasTable("class_MusicPlusBrainDefaultModel")) {
            Table table = sharedRealm.getTable("class_MusicPlusBrainDefaultModel");
            final long columnCount = table.getColumnCount();
            // Worked cases: 24 columns always throws; 26 columns with allowExtraColumns logs at
            // debug level and carries on; 26 without it throws. Exactly 25 skips all of this.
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
            // Name-to-type map over every column, extra ones included, so the checks below can
            // test presence and type without scanning the table again.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Positions are resolved before the per-field checks, because the nullability checks
            // need columnInfo's indexes.
            final MusicPlusBrainDefaultModelColumnInfo columnInfo = new MusicPlusBrainDefaultModelColumnInfo(sharedRealm.getPath(), table);

            // id is checked first and most strictly: presence, INTEGER type, no null values,
            // primary key and search index.
            if (!columnTypes.containsKey("id")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("id") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
            }
            // A nullable id column is tolerated as long as it holds no null. A null found in it
            // stops with IllegalStateException, because such a row could not be read into the int
            // id.
            if (table.isColumnNullable(columnInfo.idIndex) && table.findFirstNull(columnInfo.idIndex) != Table.NO_MATCH) {
                throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
            }
            // The table's primary key must be exactly the id column; a key on any other column, or
            // none, throws.
            if (table.getPrimaryKey() != table.getColumnIndex("id")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
            }
            if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }
            // Each primitive field gets the same three checks in turn: present, correct type, not
            // nullable. The first failure throws, and the later fields are not examined.
            if (!columnTypes.containsKey("as_music_plus")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'as_music_plus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("as_music_plus") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'as_music_plus' in existing Realm file.");
            }
            // A nullable column cannot back a primitive int field, since the int getters and
            // setters here have no way to represent null.
            if (table.isColumnNullable(columnInfo.as_music_plusIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'as_music_plus' does support null values in the existing Realm file. Use corresponding boxed type for field 'as_music_plus' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("curver")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'curver' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("curver") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'curver' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.curverIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'curver' does support null values in the existing Realm file. Use corresponding boxed type for field 'curver' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("index_music_plus")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'index_music_plus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("index_music_plus") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'index_music_plus' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.index_music_plusIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'index_music_plus' does support null values in the existing Realm file. Use corresponding boxed type for field 'index_music_plus' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("mtype")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mtype' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mtype") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'mtype' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.mtypeIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mtype' does support null values in the existing Realm file. Use corresponding boxed type for field 'mtype' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("music_volume")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'music_volume' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            // Float fields are checked against RealmFieldType.FLOAT; an INTEGER or DOUBLE column
            // of the same name fails here.
            if (columnTypes.get("music_volume") != RealmFieldType.FLOAT) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'music_volume' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.music_volumeIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'music_volume' does support null values in the existing Realm file. Use corresponding boxed type for field 'music_volume' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("musicdesc")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'musicdesc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("musicdesc") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'musicdesc' in existing Realm file.");
            }
            // String fields get the opposite nullability rule: the column must be nullable, since
            // the setters write null with setNull.
            if (!table.isColumnNullable(columnInfo.musicdescIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'musicdesc' is required. Either set @Required to field 'musicdesc' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("musicurl")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'musicurl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("musicurl") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'musicurl' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.musicurlIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'musicurl' is required. Either set @Required to field 'musicurl' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("color")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'color' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("color") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'color' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.colorIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'color' is required. Either set @Required to field 'color' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("musicurl_flac")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'musicurl_flac' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("musicurl_flac") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'musicurl_flac' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.musicurl_flacIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'musicurl_flac' is required. Either set @Required to field 'musicurl_flac' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("musicurl_try")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'musicurl_try' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("musicurl_try") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'musicurl_try' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.musicurl_tryIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'musicurl_try' is required. Either set @Required to field 'musicurl_try' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("resurl")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'resurl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("resurl") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'resurl' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.resurlIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'resurl' is required. Either set @Required to field 'resurl' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("needcoin")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'needcoin' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("needcoin") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'needcoin' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.needcoinIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'needcoin' is required. Either set @Required to field 'needcoin' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("lastMusicurl")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'lastMusicurl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("lastMusicurl") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'lastMusicurl' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.lastMusicurlIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'lastMusicurl' is required. Either set @Required to field 'lastMusicurl' or migrate using RealmObjectSchema.setNullable().");
            }
            // lastCurver follows the primitive rule like as_music_plus: INTEGER and not nullable.
            if (!columnTypes.containsKey("lastCurver")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'lastCurver' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("lastCurver") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'lastCurver' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.lastCurverIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'lastCurver' does support null values in the existing Realm file. Use corresponding boxed type for field 'lastCurver' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("musicurl_etag")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'musicurl_etag' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("musicurl_etag") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'musicurl_etag' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.musicurl_etagIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'musicurl_etag' is required. Either set @Required to field 'musicurl_etag' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("isLastPlay")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isLastPlay' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            // The boolean field must be a BOOLEAN column; an INTEGER column holding 0 and 1 is
            // rejected.
            if (columnTypes.get("isLastPlay") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isLastPlay' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.isLastPlayIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isLastPlay' does support null values in the existing Realm file. Use corresponding boxed type for field 'isLastPlay' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("musicurlRaw")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'musicurlRaw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("musicurlRaw") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'musicurlRaw' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.musicurlRawIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'musicurlRaw' is required. Either set @Required to field 'musicurlRaw' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("resurlRaw")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'resurlRaw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("resurlRaw") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'resurlRaw' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.resurlRawIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'resurlRaw' is required. Either set @Required to field 'resurlRaw' or migrate using RealmObjectSchema.setNullable().");
            }
            // curverRaw is an int field, so its checks match curver's rather than those of the
            // neighbouring Raw string fields.
            if (!columnTypes.containsKey("curverRaw")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'curverRaw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("curverRaw") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'curverRaw' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.curverRawIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'curverRaw' does support null values in the existing Realm file. Use corresponding boxed type for field 'curverRaw' or migrate using RealmObjectSchema.setNullable().");
            }
            // speed and pitch follow music_volume's float rules.
            if (!columnTypes.containsKey("speed")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'speed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("speed") != RealmFieldType.FLOAT) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'speed' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.speedIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'speed' does support null values in the existing Realm file. Use corresponding boxed type for field 'speed' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("pitch")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pitch' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("pitch") != RealmFieldType.FLOAT) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'pitch' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.pitchIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pitch' does support null values in the existing Realm file. Use corresponding boxed type for field 'pitch' or migrate using RealmObjectSchema.setNullable().");
            }
            // music_secret is a plain nullable String column, validated like musicdesc.
            if (!columnTypes.containsKey("music_secret")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'music_secret' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("music_secret") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'music_secret' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.music_secretIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'music_secret' is required. Either set @Required to field 'music_secret' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("musicurl_m4a")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'musicurl_m4a' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("musicurl_m4a") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'musicurl_m4a' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.musicurl_m4aIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'musicurl_m4a' is required. Either set @Required to field 'musicurl_m4a' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("musicurl_etag_m4a")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'musicurl_etag_m4a' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("musicurl_etag_m4a") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'musicurl_etag_m4a' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.musicurl_etag_m4aIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'musicurl_etag_m4a' is required. Either set @Required to field 'musicurl_etag_m4a' or migrate using RealmObjectSchema.setNullable().");
            }
            // Reached only when all 25 fields pass. The returned positions are the ones resolved
            // from this table, whatever order its columns are in.
            return columnInfo;
        } else {
            // A file without the table fails outright; this method does not create it, which
            // initTable does.
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'MusicPlusBrainDefaultModel' class is missing from the schema for this Realm.");
        }
    }

    /**
     * Returns the shared unmodifiable list, so no copy is made per call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed object from a JSONObject. With update set and an existing row
     * for the JSON id, it binds a proxy to that row; otherwise it creates a new row keyed by the
     * id. Only keys present in the JSON are written. An explicit JSON null clears a String field
     * and throws IllegalArgumentException for a primitive field.
     */
    @SuppressWarnings("cast")
    public static MusicPlusBrainDefaultModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // An empty exclusion list, so no field is exempted from default values when a new row is
        // created below.
        final List<String> excludeFields = Collections.emptyList();
        MusicPlusBrainDefaultModelRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(MusicPlusBrainDefaultModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // json.isNull is true both for a JSON null and for a missing key, so either case skips
            // the lookup and falls through to the creation path below.
            if (!json.isNull("id")) {
                // The lookup reads id as a long, while creation below reads it as an int; for ids
                // within int range the two agree.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            // The lookup runs only in update mode. Without update, an existing id goes to
            // createObjectInternal, whose handling of a duplicate key decides the outcome.
            if (rowIndex != Table.NO_MATCH) {
                // The proxy is built on the found row with the default flag false, so setters
                // called by the model constructor cannot overwrite values already in the row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(MusicPlusBrainDefaultModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.MusicPlusBrainDefaultModelRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving this thread's
                    // context pointing at the row for the next object created.
                    objectContext.clear();
                }
            }
        }
        // Creation path, taken in non-update mode or when no row matched the id.
        if (obj == null) {
            // Here a missing id key is an error, although the update lookup above simply skipped
            // it.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            // An explicit JSON null id is passed to createObjectInternal as a null primary key.
            if (json.isNull("id")) {
                obj = (io.realm.MusicPlusBrainDefaultModelRealmProxy) realm.createObjectInternal(MusicPlusBrainDefaultModel.class, null, true, excludeFields);
            } else {
                // The true argument accepts defaults, so values the model constructor assigns are
                // stored in the new row before the JSON fields below overwrite the ones present.
                obj = (io.realm.MusicPlusBrainDefaultModelRealmProxy) realm.createObjectInternal(MusicPlusBrainDefaultModel.class, json.getInt("id"), true, excludeFields);
            }
        }
        // id is not set again below; the row was found or created with it. The remaining keys are
        // applied in field order, and a null for a primitive throws after the earlier fields have
        // already been written to the row.
        if (json.has("as_music_plus")) {
            if (json.isNull("as_music_plus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'as_music_plus' to null.");
            } else {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$as_music_plus((int) json.getInt("as_music_plus"));
            }
        }
        if (json.has("curver")) {
            if (json.isNull("curver")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'curver' to null.");
            } else {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$curver((int) json.getInt("curver"));
            }
        }
        if (json.has("index_music_plus")) {
            if (json.isNull("index_music_plus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'index_music_plus' to null.");
            } else {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$index_music_plus((int) json.getInt("index_music_plus"));
            }
        }
        if (json.has("mtype")) {
            if (json.isNull("mtype")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mtype' to null.");
            } else {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$mtype((int) json.getInt("mtype"));
            }
        }
        if (json.has("music_volume")) {
            if (json.isNull("music_volume")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'music_volume' to null.");
            } else {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$music_volume((float) json.getDouble("music_volume"));
            }
        }
        // String fields accept an explicit JSON null and store it as null. A missing key leaves
        // the current value: the existing value in update mode, or the constructor default for a
        // new row.
        if (json.has("musicdesc")) {
            if (json.isNull("musicdesc")) {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$musicdesc(null);
            } else {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$musicdesc((String) json.getString("musicdesc"));
            }
        }
        if (json.has("musicurl")) {
            if (json.isNull("musicurl")) {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$musicurl(null);
            } else {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$musicurl((String) json.getString("musicurl"));
            }
        }
        if (json.has("color")) {
            if (json.isNull("color")) {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$color(null);
            } else {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$color((String) json.getString("color"));
            }
        }
        if (json.has("musicurl_flac")) {
            if (json.isNull("musicurl_flac")) {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$musicurl_flac(null);
            } else {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$musicurl_flac((String) json.getString("musicurl_flac"));
            }
        }
        if (json.has("musicurl_try")) {
            if (json.isNull("musicurl_try")) {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$musicurl_try(null);
            } else {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$musicurl_try((String) json.getString("musicurl_try"));
            }
        }
        if (json.has("resurl")) {
            if (json.isNull("resurl")) {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$resurl(null);
            } else {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$resurl((String) json.getString("resurl"));
            }
        }
        if (json.has("needcoin")) {
            if (json.isNull("needcoin")) {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$needcoin(null);
            } else {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$needcoin((String) json.getString("needcoin"));
            }
        }
        if (json.has("lastMusicurl")) {
            if (json.isNull("lastMusicurl")) {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$lastMusicurl(null);
            } else {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$lastMusicurl((String) json.getString("lastMusicurl"));
            }
        }
        // lastCurver follows the primitive rule: present and null throws, present and numeric is
        // read with getInt.
        if (json.has("lastCurver")) {
            if (json.isNull("lastCurver")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastCurver' to null.");
            } else {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$lastCurver((int) json.getInt("lastCurver"));
            }
        }
        if (json.has("musicurl_etag")) {
            if (json.isNull("musicurl_etag")) {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$musicurl_etag(null);
            } else {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$musicurl_etag((String) json.getString("musicurl_etag"));
            }
        }
        // getBoolean on Android also coerces the strings "true" and "false", so either form of the
        // value is accepted.
        if (json.has("isLastPlay")) {
            if (json.isNull("isLastPlay")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isLastPlay' to null.");
            } else {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$isLastPlay((boolean) json.getBoolean("isLastPlay"));
            }
        }
        if (json.has("musicurlRaw")) {
            if (json.isNull("musicurlRaw")) {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$musicurlRaw(null);
            } else {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$musicurlRaw((String) json.getString("musicurlRaw"));
            }
        }
        if (json.has("resurlRaw")) {
            if (json.isNull("resurlRaw")) {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$resurlRaw(null);
            } else {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$resurlRaw((String) json.getString("resurlRaw"));
            }
        }
        if (json.has("curverRaw")) {
            if (json.isNull("curverRaw")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'curverRaw' to null.");
            } else {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$curverRaw((int) json.getInt("curverRaw"));
            }
        }
        // Floats are read as double and narrowed, so 0.5 stores exactly and 0.1 stores the nearest
        // float.
        if (json.has("speed")) {
            if (json.isNull("speed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'speed' to null.");
            } else {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$speed((float) json.getDouble("speed"));
            }
        }
        if (json.has("pitch")) {
            if (json.isNull("pitch")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pitch' to null.");
            } else {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$pitch((float) json.getDouble("pitch"));
            }
        }
        if (json.has("music_secret")) {
            if (json.isNull("music_secret")) {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$music_secret(null);
            } else {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$music_secret((String) json.getString("music_secret"));
            }
        }
        if (json.has("musicurl_m4a")) {
            if (json.isNull("musicurl_m4a")) {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$musicurl_m4a(null);
            } else {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$musicurl_m4a((String) json.getString("musicurl_m4a"));
            }
        }
        if (json.has("musicurl_etag_m4a")) {
            if (json.isNull("musicurl_etag_m4a")) {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$musicurl_etag_m4a(null);
            } else {
                ((MusicPlusBrainDefaultModelRealmProxyInterface) obj).realmSet$musicurl_etag_m4a((String) json.getString("musicurl_etag_m4a"));
            }
        }
        // Returns the managed proxy, whether it was bound to an existing row or newly created.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain unmanaged model, then copies it into the
     * realm in one call. Unknown names are skipped, a null for a primitive throws, and a missing
     * id throws only after the whole object has been read. Nothing reaches the realm until the
     * final copyToRealm, so a failure part way through leaves no row behind.
     */
    @SuppressWarnings("cast")
    public static MusicPlusBrainDefaultModel createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // A plain model instance, not a proxy. The setters called through objProxy are the model's
        // own, so realmSet$id works here instead of throwing the primary-key RealmException.
        MusicPlusBrainDefaultModel obj = new MusicPlusBrainDefaultModel();
        MusicPlusBrainDefaultModelRealmProxyInterface objProxy = (MusicPlusBrainDefaultModelRealmProxyInterface) obj;
        reader.beginObject();
        // Tracks whether id appeared, since the stream may list fields in any order and presence
        // can be judged only after endObject.
        boolean hasFoundPrimaryKeyValue = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // skipValue consumes the null token before the throw, so the reader is left past
                // the value rather than on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                    // If id appears twice, the later value overwrites the earlier one on the plain
                    // object; the same holds for every other field.
                    hasFoundPrimaryKeyValue = true;
                }
            } else if (name.equals("as_music_plus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'as_music_plus' to null.");
                } else {
                    objProxy.realmSet$as_music_plus((int) reader.nextInt());
                }
            } else if (name.equals("curver")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'curver' to null.");
                } else {
                    objProxy.realmSet$curver((int) reader.nextInt());
                }
            } else if (name.equals("index_music_plus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'index_music_plus' to null.");
                } else {
                    objProxy.realmSet$index_music_plus((int) reader.nextInt());
                }
            } else if (name.equals("mtype")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mtype' to null.");
                } else {
                    objProxy.realmSet$mtype((int) reader.nextInt());
                }
            } else if (name.equals("music_volume")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'music_volume' to null.");
                } else {
                    objProxy.realmSet$music_volume((float) reader.nextDouble());
                }
            } else if (name.equals("musicdesc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$musicdesc(null);
                } else {
                    // nextString also returns a numeric token in string form, so a number in the
                    // JSON is stored as its text.
                    objProxy.realmSet$musicdesc((String) reader.nextString());
                }
            } else if (name.equals("musicurl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$musicurl(null);
                } else {
                    objProxy.realmSet$musicurl((String) reader.nextString());
                }
            } else if (name.equals("color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$color(null);
                } else {
                    objProxy.realmSet$color((String) reader.nextString());
                }
            } else if (name.equals("musicurl_flac")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$musicurl_flac(null);
                } else {
                    objProxy.realmSet$musicurl_flac((String) reader.nextString());
                }
            } else if (name.equals("musicurl_try")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$musicurl_try(null);
                } else {
                    objProxy.realmSet$musicurl_try((String) reader.nextString());
                }
            } else if (name.equals("resurl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$resurl(null);
                } else {
                    objProxy.realmSet$resurl((String) reader.nextString());
                }
            } else if (name.equals("needcoin")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$needcoin(null);
                } else {
                    objProxy.realmSet$needcoin((String) reader.nextString());
                }
            } else if (name.equals("lastMusicurl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lastMusicurl(null);
                } else {
                    objProxy.realmSet$lastMusicurl((String) reader.nextString());
                }
            } else if (name.equals("lastCurver")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lastCurver' to null.");
                } else {
                    objProxy.realmSet$lastCurver((int) reader.nextInt());
                }
            } else if (name.equals("musicurl_etag")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$musicurl_etag(null);
                } else {
                    objProxy.realmSet$musicurl_etag((String) reader.nextString());
                }
            } else if (name.equals("isLastPlay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isLastPlay' to null.");
                } else {
                    // nextBoolean accepts only a boolean token; a string such as "true" makes it
                    // throw, unlike the JSONObject path.
                    objProxy.realmSet$isLastPlay((boolean) reader.nextBoolean());
                }
            } else if (name.equals("musicurlRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$musicurlRaw(null);
                } else {
                    objProxy.realmSet$musicurlRaw((String) reader.nextString());
                }
            } else if (name.equals("resurlRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$resurlRaw(null);
                } else {
                    objProxy.realmSet$resurlRaw((String) reader.nextString());
                }
            } else if (name.equals("curverRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'curverRaw' to null.");
                } else {
                    objProxy.realmSet$curverRaw((int) reader.nextInt());
                }
            } else if (name.equals("speed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'speed' to null.");
                } else {
                    objProxy.realmSet$speed((float) reader.nextDouble());
                }
            } else if (name.equals("pitch")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pitch' to null.");
                } else {
                    objProxy.realmSet$pitch((float) reader.nextDouble());
                }
            } else if (name.equals("music_secret")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$music_secret(null);
                } else {
                    objProxy.realmSet$music_secret((String) reader.nextString());
                }
            } else if (name.equals("musicurl_m4a")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$musicurl_m4a(null);
                } else {
                    objProxy.realmSet$musicurl_m4a((String) reader.nextString());
                }
            } else if (name.equals("musicurl_etag_m4a")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$musicurl_etag_m4a(null);
                } else {
                    objProxy.realmSet$musicurl_etag_m4a((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped along with their whole value, nested objects included,
                // so extra JSON keys do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so an object lacking id is fully consumed from the stream
        // before the error is raised.
        if (!hasFoundPrimaryKeyValue) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Returns the managed copy made by copyToRealm, not the unmanaged obj built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for the given one. An object already managed by this same realm
     * file is returned unchanged. Objects from another thread are refused. Objects already copied
     * in this operation come from the cache. Otherwise, with update set and a row holding the same
     * id, that row is overwritten through update(); in every other case a new row is created
     * through copy().
     */
    public static MusicPlusBrainDefaultModel copyOrUpdate(Realm realm, MusicPlusBrainDefaultModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                // A managed object from a realm on another thread throws before anything is read,
                // because its row must not be accessed from this thread.
                if (proxy.realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
            }
        }
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                // Same file path means the object already lives in this realm, so it is returned
                // without copying. The thread check above has already run.
                if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by source object, so a source seen earlier in the same operation maps
        // to the one copy already made rather than to a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MusicPlusBrainDefaultModel) cachedRealmObject;
        }
        io.realm.MusicPlusBrainDefaultModelRealmProxy realmObject = null;
        if (update) {
            Table table = realm.getTable(MusicPlusBrainDefaultModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The source's id is read through the proxy interface, which works for both plain and
            // managed sources.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                // No row with this id exists, so the call falls back to plain creation even though
                // update was requested. For example, id 42 absent in update mode leads to copy().
                update = false;
            } else {
                try {
                    // The default flag is false, so the model constructor cannot overwrite the
                    // existing row while the proxy is built; update() then writes every field
                    // explicitly.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(MusicPlusBrainDefaultModel.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.MusicPlusBrainDefaultModelRealmProxy();
                    // Cached before update() runs, so a later appearance of the same source in
                    // this operation reuses this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // The update flag now also encodes whether a row was found, since it was cleared above
        // when none was.
        return (update) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's id and copies the other 24 fields onto it through
     * the managed setters. A source already in the cache returns its earlier copy instead.
     */
    public static MusicPlusBrainDefaultModel copy(Realm realm, MusicPlusBrainDefaultModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MusicPlusBrainDefaultModel) cachedRealmObject;
        }

        io.realm.MusicPlusBrainDefaultModelRealmProxyInterface realmObjectSource = (io.realm.MusicPlusBrainDefaultModelRealmProxyInterface) newObject;
        // Created with defaults refused, so values the model constructor assigns are dropped, and
        // each field then comes from the source alone.
        MusicPlusBrainDefaultModel realmObjectCopy = realm.createObjectInternal(MusicPlusBrainDefaultModel.class, realmObjectSource.realmGet$id(), false, Collections.<String>emptyList());
        // Registered in the cache before the fields are copied, so the mapping exists even if a
        // copy step below throws.
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

        io.realm.MusicPlusBrainDefaultModelRealmProxyInterface realmObjectCopyProxy = (io.realm.MusicPlusBrainDefaultModelRealmProxyInterface) realmObjectCopy;

        // id is not in this list; it was fixed when createObjectInternal created the row, and
        // realmSet$id would throw on a managed object.
        realmObjectCopyProxy.realmSet$as_music_plus(realmObjectSource.realmGet$as_music_plus());
        realmObjectCopyProxy.realmSet$curver(realmObjectSource.realmGet$curver());
        realmObjectCopyProxy.realmSet$index_music_plus(realmObjectSource.realmGet$index_music_plus());
        realmObjectCopyProxy.realmSet$mtype(realmObjectSource.realmGet$mtype());
        realmObjectCopyProxy.realmSet$music_volume(realmObjectSource.realmGet$music_volume());
        realmObjectCopyProxy.realmSet$musicdesc(realmObjectSource.realmGet$musicdesc());
        realmObjectCopyProxy.realmSet$musicurl(realmObjectSource.realmGet$musicurl());
        realmObjectCopyProxy.realmSet$color(realmObjectSource.realmGet$color());
        realmObjectCopyProxy.realmSet$musicurl_flac(realmObjectSource.realmGet$musicurl_flac());
        realmObjectCopyProxy.realmSet$musicurl_try(realmObjectSource.realmGet$musicurl_try());
        realmObjectCopyProxy.realmSet$resurl(realmObjectSource.realmGet$resurl());
        realmObjectCopyProxy.realmSet$needcoin(realmObjectSource.realmGet$needcoin());
        realmObjectCopyProxy.realmSet$lastMusicurl(realmObjectSource.realmGet$lastMusicurl());
        realmObjectCopyProxy.realmSet$lastCurver(realmObjectSource.realmGet$lastCurver());
        realmObjectCopyProxy.realmSet$musicurl_etag(realmObjectSource.realmGet$musicurl_etag());
        realmObjectCopyProxy.realmSet$isLastPlay(realmObjectSource.realmGet$isLastPlay());
        realmObjectCopyProxy.realmSet$musicurlRaw(realmObjectSource.realmGet$musicurlRaw());
        realmObjectCopyProxy.realmSet$resurlRaw(realmObjectSource.realmGet$resurlRaw());
        realmObjectCopyProxy.realmSet$curverRaw(realmObjectSource.realmGet$curverRaw());
        realmObjectCopyProxy.realmSet$speed(realmObjectSource.realmGet$speed());
        realmObjectCopyProxy.realmSet$pitch(realmObjectSource.realmGet$pitch());
        realmObjectCopyProxy.realmSet$music_secret(realmObjectSource.realmGet$music_secret());
        realmObjectCopyProxy.realmSet$musicurl_m4a(realmObjectSource.realmGet$musicurl_m4a());
        realmObjectCopyProxy.realmSet$musicurl_etag_m4a(realmObjectSource.realmGet$musicurl_etag_m4a());
        return realmObjectCopy;
    }

    /**
     * Writes one object as a new row through native table calls and returns the row index. A
     * managed object from the same realm file returns its current row index instead, with nothing
     * written. An id that already exists in the table raises the duplicate-key exception.
     */
    public static long insert(Realm realm, MusicPlusBrainDefaultModel object, Map<RealmModel, Long> cache) {
        // Same-file managed objects already have a row, so their index is reported as is, without
        // a new row or a duplicate check.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MusicPlusBrainDefaultModel.class);
        // The native pointer is fetched once and reused for every column write below, bypassing
        // the proxy setters entirely.
        long tableNativePtr = table.getNativeTablePointer();
        MusicPlusBrainDefaultModelColumnInfo columnInfo = (MusicPlusBrainDefaultModelColumnInfo) realm.schema.getColumnInfo(MusicPlusBrainDefaultModel.class);
        long pkColumnIndex = table.getPrimaryKey();
        Object primaryKeyValue = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            // Looks the id up in the primary-key column. NO_MATCH means the key is free.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$id(), false);
        } else {
            // Worked case: inserting id 7 when a row with id 7 exists throws through
            // throwDuplicatePrimaryKeyException, before any field is written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the fields are written, so a caller sees the same index
        // for this object on later calls.
        cache.put(object, rowIndex);
        // The final false argument writes each value as an ordinary value, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.as_music_plusIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$as_music_plus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.curverIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$curver(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.index_music_plusIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$index_music_plus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mtypeIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$mtype(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.music_volumeIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$music_volume(), false);
        String realmGet$musicdesc = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$musicdesc();
        // A null string is skipped, leaving the cell as addEmptyRowWithPrimaryKey created it. This
        // is safe only because the row is always new at this point.
        if (realmGet$musicdesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.musicdescIndex, rowIndex, realmGet$musicdesc, false);
        }
        String realmGet$musicurl = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$musicurl();
        if (realmGet$musicurl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.musicurlIndex, rowIndex, realmGet$musicurl, false);
        }
        String realmGet$color = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$color();
        if (realmGet$color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorIndex, rowIndex, realmGet$color, false);
        }
        String realmGet$musicurl_flac = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$musicurl_flac();
        if (realmGet$musicurl_flac != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.musicurl_flacIndex, rowIndex, realmGet$musicurl_flac, false);
        }
        String realmGet$musicurl_try = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$musicurl_try();
        if (realmGet$musicurl_try != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.musicurl_tryIndex, rowIndex, realmGet$musicurl_try, false);
        }
        String realmGet$resurl = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$resurl();
        if (realmGet$resurl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resurlIndex, rowIndex, realmGet$resurl, false);
        }
        String realmGet$needcoin = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$needcoin();
        if (realmGet$needcoin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.needcoinIndex, rowIndex, realmGet$needcoin, false);
        }
        String realmGet$lastMusicurl = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$lastMusicurl();
        if (realmGet$lastMusicurl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastMusicurlIndex, rowIndex, realmGet$lastMusicurl, false);
        }
        // Primitive columns are written unconditionally, so a field the source never set is stored
        // as its Java default value.
        Table.nativeSetLong(tableNativePtr, columnInfo.lastCurverIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$lastCurver(), false);
        String realmGet$musicurl_etag = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$musicurl_etag();
        if (realmGet$musicurl_etag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.musicurl_etagIndex, rowIndex, realmGet$musicurl_etag, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLastPlayIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$isLastPlay(), false);
        String realmGet$musicurlRaw = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$musicurlRaw();
        if (realmGet$musicurlRaw != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.musicurlRawIndex, rowIndex, realmGet$musicurlRaw, false);
        }
        String realmGet$resurlRaw = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$resurlRaw();
        if (realmGet$resurlRaw != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resurlRawIndex, rowIndex, realmGet$resurlRaw, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.curverRawIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$curverRaw(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.speedIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$speed(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.pitchIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$pitch(), false);
        String realmGet$music_secret = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$music_secret();
        if (realmGet$music_secret != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.music_secretIndex, rowIndex, realmGet$music_secret, false);
        }
        String realmGet$musicurl_m4a = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$musicurl_m4a();
        if (realmGet$musicurl_m4a != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.musicurl_m4aIndex, rowIndex, realmGet$musicurl_m4a, false);
        }
        String realmGet$musicurl_etag_m4a = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$musicurl_etag_m4a();
        if (realmGet$musicurl_etag_m4a != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.musicurl_etag_m4aIndex, rowIndex, realmGet$musicurl_etag_m4a, false);
        }
        // Returns the index of the new row, the same value placed in the cache.
        return rowIndex;
    }

    /**
     * Batch version of the single insert: the table, pointer, column info and key column are
     * looked up once and reused for every object. Each object is written under the same rules as
     * the single insert, including the duplicate-key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MusicPlusBrainDefaultModel.class);
        long tableNativePtr = table.getNativeTablePointer();
        MusicPlusBrainDefaultModelColumnInfo columnInfo = (MusicPlusBrainDefaultModelColumnInfo) realm.schema.getColumnInfo(MusicPlusBrainDefaultModel.class);
        long pkColumnIndex = table.getPrimaryKey();
        MusicPlusBrainDefaultModel object = null;
        while (objects.hasNext()) {
            object = (MusicPlusBrainDefaultModel) objects.next();
            // Objects already in the cache are skipped, so an object appearing twice in the
            // iterator, or already handled by the caller, is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A same-file managed object is recorded with its existing row index and not
                    // rewritten.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$id(), false);
                } else {
                    // A duplicate id stops the whole batch at this object; rows written for
                    // earlier objects stay written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.as_music_plusIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$as_music_plus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.curverIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$curver(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.index_music_plusIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$index_music_plus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.mtypeIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$mtype(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.music_volumeIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$music_volume(), false);
                String realmGet$musicdesc = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$musicdesc();
                if (realmGet$musicdesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.musicdescIndex, rowIndex, realmGet$musicdesc, false);
                }
                String realmGet$musicurl = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$musicurl();
                if (realmGet$musicurl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.musicurlIndex, rowIndex, realmGet$musicurl, false);
                }
                // Null strings are skipped in the batch too, since each row reaching this point is
                // newly created.
                String realmGet$color = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$color();
                if (realmGet$color != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.colorIndex, rowIndex, realmGet$color, false);
                }
                String realmGet$musicurl_flac = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$musicurl_flac();
                if (realmGet$musicurl_flac != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.musicurl_flacIndex, rowIndex, realmGet$musicurl_flac, false);
                }
                String realmGet$musicurl_try = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$musicurl_try();
                if (realmGet$musicurl_try != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.musicurl_tryIndex, rowIndex, realmGet$musicurl_try, false);
                }
                String realmGet$resurl = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$resurl();
                if (realmGet$resurl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resurlIndex, rowIndex, realmGet$resurl, false);
                }
                String realmGet$needcoin = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$needcoin();
                if (realmGet$needcoin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.needcoinIndex, rowIndex, realmGet$needcoin, false);
                }
                String realmGet$lastMusicurl = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$lastMusicurl();
                if (realmGet$lastMusicurl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastMusicurlIndex, rowIndex, realmGet$lastMusicurl, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.lastCurverIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$lastCurver(), false);
                String realmGet$musicurl_etag = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$musicurl_etag();
                if (realmGet$musicurl_etag != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.musicurl_etagIndex, rowIndex, realmGet$musicurl_etag, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLastPlayIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$isLastPlay(), false);
                String realmGet$musicurlRaw = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$musicurlRaw();
                if (realmGet$musicurlRaw != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.musicurlRawIndex, rowIndex, realmGet$musicurlRaw, false);
                }
                String realmGet$resurlRaw = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$resurlRaw();
                if (realmGet$resurlRaw != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resurlRawIndex, rowIndex, realmGet$resurlRaw, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.curverRawIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$curverRaw(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.speedIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$speed(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.pitchIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$pitch(), false);
                String realmGet$music_secret = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$music_secret();
                if (realmGet$music_secret != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.music_secretIndex, rowIndex, realmGet$music_secret, false);
                }
                String realmGet$musicurl_m4a = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$musicurl_m4a();
                if (realmGet$musicurl_m4a != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.musicurl_m4aIndex, rowIndex, realmGet$musicurl_m4a, false);
                }
                String realmGet$musicurl_etag_m4a = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$musicurl_etag_m4a();
                if (realmGet$musicurl_etag_m4a != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.musicurl_etag_m4aIndex, rowIndex, realmGet$musicurl_etag_m4a, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and overwritten instead of
     * raising the duplicate-key exception. Every column is written, nulls included, so the row
     * ends up matching the object exactly.
     */
    public static long insertOrUpdate(Realm realm, MusicPlusBrainDefaultModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MusicPlusBrainDefaultModel.class);
        long tableNativePtr = table.getNativeTablePointer();
        MusicPlusBrainDefaultModelColumnInfo columnInfo = (MusicPlusBrainDefaultModelColumnInfo) realm.schema.getColumnInfo(MusicPlusBrainDefaultModel.class);
        long pkColumnIndex = table.getPrimaryKey();
        Object primaryKeyValue = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$id());
        }
        // A new row is added only when the id is not found; otherwise rowIndex already points at
        // the row to overwrite.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$id(), false);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.as_music_plusIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$as_music_plus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.curverIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$curver(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.index_music_plusIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$index_music_plus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mtypeIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$mtype(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.music_volumeIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$music_volume(), false);
        // Here a null string is written explicitly, because a reused row may hold an older value.
        // For example, a row with color "red" and an object with color null ends with color null,
        // whereas insert would never face this case.
        String realmGet$musicdesc = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$musicdesc();
        if (realmGet$musicdesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.musicdescIndex, rowIndex, realmGet$musicdesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.musicdescIndex, rowIndex, false);
        }
        String realmGet$musicurl = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$musicurl();
        if (realmGet$musicurl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.musicurlIndex, rowIndex, realmGet$musicurl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.musicurlIndex, rowIndex, false);
        }
        String realmGet$color = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$color();
        if (realmGet$color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorIndex, rowIndex, realmGet$color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.colorIndex, rowIndex, false);
        }
        String realmGet$musicurl_flac = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$musicurl_flac();
        if (realmGet$musicurl_flac != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.musicurl_flacIndex, rowIndex, realmGet$musicurl_flac, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.musicurl_flacIndex, rowIndex, false);
        }
        String realmGet$musicurl_try = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$musicurl_try();
        if (realmGet$musicurl_try != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.musicurl_tryIndex, rowIndex, realmGet$musicurl_try, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.musicurl_tryIndex, rowIndex, false);
        }
        String realmGet$resurl = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$resurl();
        if (realmGet$resurl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resurlIndex, rowIndex, realmGet$resurl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.resurlIndex, rowIndex, false);
        }
        String realmGet$needcoin = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$needcoin();
        if (realmGet$needcoin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.needcoinIndex, rowIndex, realmGet$needcoin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.needcoinIndex, rowIndex, false);
        }
        String realmGet$lastMusicurl = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$lastMusicurl();
        if (realmGet$lastMusicurl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastMusicurlIndex, rowIndex, realmGet$lastMusicurl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastMusicurlIndex, rowIndex, false);
        }
        // Primitives overwrite the old cell unconditionally, as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.lastCurverIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$lastCurver(), false);
        String realmGet$musicurl_etag = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$musicurl_etag();
        if (realmGet$musicurl_etag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.musicurl_etagIndex, rowIndex, realmGet$musicurl_etag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.musicurl_etagIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLastPlayIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$isLastPlay(), false);
        String realmGet$musicurlRaw = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$musicurlRaw();
        if (realmGet$musicurlRaw != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.musicurlRawIndex, rowIndex, realmGet$musicurlRaw, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.musicurlRawIndex, rowIndex, false);
        }
        String realmGet$resurlRaw = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$resurlRaw();
        if (realmGet$resurlRaw != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resurlRawIndex, rowIndex, realmGet$resurlRaw, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.resurlRawIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.curverRawIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$curverRaw(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.speedIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$speed(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.pitchIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$pitch(), false);
        String realmGet$music_secret = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$music_secret();
        if (realmGet$music_secret != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.music_secretIndex, rowIndex, realmGet$music_secret, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.music_secretIndex, rowIndex, false);
        }
        String realmGet$musicurl_m4a = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$musicurl_m4a();
        if (realmGet$musicurl_m4a != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.musicurl_m4aIndex, rowIndex, realmGet$musicurl_m4a, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.musicurl_m4aIndex, rowIndex, false);
        }
        String realmGet$musicurl_etag_m4a = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$musicurl_etag_m4a();
        if (realmGet$musicurl_etag_m4a != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.musicurl_etag_m4aIndex, rowIndex, realmGet$musicurl_etag_m4a, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.musicurl_etag_m4aIndex, rowIndex, false);
        }
        // Returns the index of the row written, whether reused or new.
        return rowIndex;
    }

    /**
     * Batch version of insertOrUpdate: the same per-object rules, with the table lookups done once
     * outside the loop and cached objects skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MusicPlusBrainDefaultModel.class);
        long tableNativePtr = table.getNativeTablePointer();
        MusicPlusBrainDefaultModelColumnInfo columnInfo = (MusicPlusBrainDefaultModelColumnInfo) realm.schema.getColumnInfo(MusicPlusBrainDefaultModel.class);
        long pkColumnIndex = table.getPrimaryKey();
        MusicPlusBrainDefaultModel object = null;
        while (objects.hasNext()) {
            object = (MusicPlusBrainDefaultModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    // Each object looks up its own id, so two objects in one batch with the same
                    // id both land on the same row, and the later one's values win.
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$id(), false);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.as_music_plusIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$as_music_plus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.curverIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$curver(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.index_music_plusIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$index_music_plus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.mtypeIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$mtype(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.music_volumeIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$music_volume(), false);
                String realmGet$musicdesc = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$musicdesc();
                if (realmGet$musicdesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.musicdescIndex, rowIndex, realmGet$musicdesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.musicdescIndex, rowIndex, false);
                }
                String realmGet$musicurl = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$musicurl();
                if (realmGet$musicurl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.musicurlIndex, rowIndex, realmGet$musicurl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.musicurlIndex, rowIndex, false);
                }
                String realmGet$color = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$color();
                if (realmGet$color != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.colorIndex, rowIndex, realmGet$color, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.colorIndex, rowIndex, false);
                }
                String realmGet$musicurl_flac = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$musicurl_flac();
                if (realmGet$musicurl_flac != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.musicurl_flacIndex, rowIndex, realmGet$musicurl_flac, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.musicurl_flacIndex, rowIndex, false);
                }
                String realmGet$musicurl_try = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$musicurl_try();
                if (realmGet$musicurl_try != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.musicurl_tryIndex, rowIndex, realmGet$musicurl_try, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.musicurl_tryIndex, rowIndex, false);
                }
                String realmGet$resurl = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$resurl();
                if (realmGet$resurl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resurlIndex, rowIndex, realmGet$resurl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.resurlIndex, rowIndex, false);
                }
                String realmGet$needcoin = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$needcoin();
                if (realmGet$needcoin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.needcoinIndex, rowIndex, realmGet$needcoin, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.needcoinIndex, rowIndex, false);
                }
                String realmGet$lastMusicurl = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$lastMusicurl();
                if (realmGet$lastMusicurl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastMusicurlIndex, rowIndex, realmGet$lastMusicurl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastMusicurlIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.lastCurverIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$lastCurver(), false);
                String realmGet$musicurl_etag = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$musicurl_etag();
                if (realmGet$musicurl_etag != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.musicurl_etagIndex, rowIndex, realmGet$musicurl_etag, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.musicurl_etagIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLastPlayIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$isLastPlay(), false);
                String realmGet$musicurlRaw = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$musicurlRaw();
                if (realmGet$musicurlRaw != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.musicurlRawIndex, rowIndex, realmGet$musicurlRaw, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.musicurlRawIndex, rowIndex, false);
                }
                String realmGet$resurlRaw = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$resurlRaw();
                if (realmGet$resurlRaw != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resurlRawIndex, rowIndex, realmGet$resurlRaw, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.resurlRawIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.curverRawIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$curverRaw(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.speedIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$speed(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.pitchIndex, rowIndex, ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$pitch(), false);
                String realmGet$music_secret = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$music_secret();
                if (realmGet$music_secret != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.music_secretIndex, rowIndex, realmGet$music_secret, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.music_secretIndex, rowIndex, false);
                }
                String realmGet$musicurl_m4a = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$musicurl_m4a();
                if (realmGet$musicurl_m4a != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.musicurl_m4aIndex, rowIndex, realmGet$musicurl_m4a, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.musicurl_m4aIndex, rowIndex, false);
                }
                String realmGet$musicurl_etag_m4a = ((MusicPlusBrainDefaultModelRealmProxyInterface) object).realmGet$musicurl_etag_m4a();
                if (realmGet$musicurl_etag_m4a != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.musicurl_etag_m4aIndex, rowIndex, realmGet$musicurl_etag_m4a, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.musicurl_etag_m4aIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a new plain model instance. It returns null when the depth
     * limit is exceeded or the input is null. For example, currentDepth 1 with maxDepth 0 gives
     * null, while currentDepth 0 with maxDepth 0 makes a full copy. The cache keeps one plain
     * object per source across a single detach operation.
     */
    public static MusicPlusBrainDefaultModel createDetachedCopy(MusicPlusBrainDefaultModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MusicPlusBrainDefaultModel unmanagedObject;
        // Worked case: a source cached at minDepth 2 and now reached at depth 1 refills the same
        // plain object and lowers minDepth to 1; reached again at depth 3, the cached object is
        // returned as is.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (MusicPlusBrainDefaultModel) cachedObject.object;
            }
            unmanagedObject = (MusicPlusBrainDefaultModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // Cached with its depth before the fields are filled, so the source maps to this plain
            // object for the rest of the operation.
            unmanagedObject = new MusicPlusBrainDefaultModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        io.realm.MusicPlusBrainDefaultModelRealmProxyInterface unmanagedCopy = (io.realm.MusicPlusBrainDefaultModelRealmProxyInterface) unmanagedObject;
        io.realm.MusicPlusBrainDefaultModelRealmProxyInterface realmSource = (io.realm.MusicPlusBrainDefaultModelRealmProxyInterface) realmObject;
        // Unlike copy and update, id is set here: the target is a plain model, so this call
        // reaches the model's own setter, not the proxy's throwing one.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$as_music_plus(realmSource.realmGet$as_music_plus());
        unmanagedCopy.realmSet$curver(realmSource.realmGet$curver());
        unmanagedCopy.realmSet$index_music_plus(realmSource.realmGet$index_music_plus());
        unmanagedCopy.realmSet$mtype(realmSource.realmGet$mtype());
        unmanagedCopy.realmSet$music_volume(realmSource.realmGet$music_volume());
        unmanagedCopy.realmSet$musicdesc(realmSource.realmGet$musicdesc());
        unmanagedCopy.realmSet$musicurl(realmSource.realmGet$musicurl());
        unmanagedCopy.realmSet$color(realmSource.realmGet$color());
        unmanagedCopy.realmSet$musicurl_flac(realmSource.realmGet$musicurl_flac());
        unmanagedCopy.realmSet$musicurl_try(realmSource.realmGet$musicurl_try());
        unmanagedCopy.realmSet$resurl(realmSource.realmGet$resurl());
        unmanagedCopy.realmSet$needcoin(realmSource.realmGet$needcoin());
        unmanagedCopy.realmSet$lastMusicurl(realmSource.realmGet$lastMusicurl());
        unmanagedCopy.realmSet$lastCurver(realmSource.realmGet$lastCurver());
        unmanagedCopy.realmSet$musicurl_etag(realmSource.realmGet$musicurl_etag());
        unmanagedCopy.realmSet$isLastPlay(realmSource.realmGet$isLastPlay());
        unmanagedCopy.realmSet$musicurlRaw(realmSource.realmGet$musicurlRaw());
        unmanagedCopy.realmSet$resurlRaw(realmSource.realmGet$resurlRaw());
        unmanagedCopy.realmSet$curverRaw(realmSource.realmGet$curverRaw());
        unmanagedCopy.realmSet$speed(realmSource.realmGet$speed());
        unmanagedCopy.realmSet$pitch(realmSource.realmGet$pitch());
        unmanagedCopy.realmSet$music_secret(realmSource.realmGet$music_secret());
        unmanagedCopy.realmSet$musicurl_m4a(realmSource.realmGet$musicurl_m4a());
        // Every field read goes through the managed getters, so a source whose realm is no longer
        // valid fails during the copy.
        unmanagedCopy.realmSet$musicurl_etag_m4a(realmSource.realmGet$musicurl_etag_m4a());

        return unmanagedObject;
    }

    /**
     * Overwrites every field except id on a managed target with the source's values, through the
     * target's setters, and returns the target. The target is past construction, so each setter
     * checks validity and writes to its row. A null string in the source clears the target's cell.
     */
    static MusicPlusBrainDefaultModel update(Realm realm, MusicPlusBrainDefaultModel realmObject, MusicPlusBrainDefaultModel newObject, Map<RealmModel, RealmObjectProxy> cache) {
        io.realm.MusicPlusBrainDefaultModelRealmProxyInterface realmObjectTarget = (io.realm.MusicPlusBrainDefaultModelRealmProxyInterface) realmObject;
        io.realm.MusicPlusBrainDefaultModelRealmProxyInterface realmObjectSource = (io.realm.MusicPlusBrainDefaultModelRealmProxyInterface) newObject;
        // id is left out because the target row was chosen by matching that id, and the managed
        // setter would throw on it.
        realmObjectTarget.realmSet$as_music_plus(realmObjectSource.realmGet$as_music_plus());
        realmObjectTarget.realmSet$curver(realmObjectSource.realmGet$curver());
        realmObjectTarget.realmSet$index_music_plus(realmObjectSource.realmGet$index_music_plus());
        realmObjectTarget.realmSet$mtype(realmObjectSource.realmGet$mtype());
        realmObjectTarget.realmSet$music_volume(realmObjectSource.realmGet$music_volume());
        realmObjectTarget.realmSet$musicdesc(realmObjectSource.realmGet$musicdesc());
        realmObjectTarget.realmSet$musicurl(realmObjectSource.realmGet$musicurl());
        realmObjectTarget.realmSet$color(realmObjectSource.realmGet$color());
        realmObjectTarget.realmSet$musicurl_flac(realmObjectSource.realmGet$musicurl_flac());
        realmObjectTarget.realmSet$musicurl_try(realmObjectSource.realmGet$musicurl_try());
        realmObjectTarget.realmSet$resurl(realmObjectSource.realmGet$resurl());
        realmObjectTarget.realmSet$needcoin(realmObjectSource.realmGet$needcoin());
        realmObjectTarget.realmSet$lastMusicurl(realmObjectSource.realmGet$lastMusicurl());
        realmObjectTarget.realmSet$lastCurver(realmObjectSource.realmGet$lastCurver());
        realmObjectTarget.realmSet$musicurl_etag(realmObjectSource.realmGet$musicurl_etag());
        realmObjectTarget.realmSet$isLastPlay(realmObjectSource.realmGet$isLastPlay());
        realmObjectTarget.realmSet$musicurlRaw(realmObjectSource.realmGet$musicurlRaw());
        realmObjectTarget.realmSet$resurlRaw(realmObjectSource.realmGet$resurlRaw());
        realmObjectTarget.realmSet$curverRaw(realmObjectSource.realmGet$curverRaw());
        realmObjectTarget.realmSet$speed(realmObjectSource.realmGet$speed());
        realmObjectTarget.realmSet$pitch(realmObjectSource.realmGet$pitch());
        realmObjectTarget.realmSet$music_secret(realmObjectSource.realmGet$music_secret());
        realmObjectTarget.realmSet$musicurl_m4a(realmObjectSource.realmGet$musicurl_m4a());
        realmObjectTarget.realmSet$musicurl_etag_m4a(realmObjectSource.realmGet$musicurl_etag_m4a());
        return realmObject;
    }

    /**
     * Lists every field in column order, for example MusicPlusBrainDefaultModel =
     * [{id:1},{as_music_plus:0},...,{musicurl_etag_m4a:null}]. An object whose row or realm is no
     * longer valid prints "Invalid object" instead of failing in a getter.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MusicPlusBrainDefaultModel = [");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{as_music_plus:");
        stringBuilder.append(realmGet$as_music_plus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{curver:");
        stringBuilder.append(realmGet$curver());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{index_music_plus:");
        stringBuilder.append(realmGet$index_music_plus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mtype:");
        stringBuilder.append(realmGet$mtype());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{music_volume:");
        stringBuilder.append(realmGet$music_volume());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{musicdesc:");
        // Null strings print as the literal null. Each nullable getter is called twice, once for
        // the test and once for the value.
        stringBuilder.append(realmGet$musicdesc() != null ? realmGet$musicdesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{musicurl:");
        stringBuilder.append(realmGet$musicurl() != null ? realmGet$musicurl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{color:");
        stringBuilder.append(realmGet$color() != null ? realmGet$color() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{musicurl_flac:");
        stringBuilder.append(realmGet$musicurl_flac() != null ? realmGet$musicurl_flac() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{musicurl_try:");
        stringBuilder.append(realmGet$musicurl_try() != null ? realmGet$musicurl_try() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resurl:");
        stringBuilder.append(realmGet$resurl() != null ? realmGet$resurl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{needcoin:");
        stringBuilder.append(realmGet$needcoin() != null ? realmGet$needcoin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastMusicurl:");
        stringBuilder.append(realmGet$lastMusicurl() != null ? realmGet$lastMusicurl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastCurver:");
        stringBuilder.append(realmGet$lastCurver());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{musicurl_etag:");
        stringBuilder.append(realmGet$musicurl_etag() != null ? realmGet$musicurl_etag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLastPlay:");
        stringBuilder.append(realmGet$isLastPlay());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{musicurlRaw:");
        stringBuilder.append(realmGet$musicurlRaw() != null ? realmGet$musicurlRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resurlRaw:");
        stringBuilder.append(realmGet$resurlRaw() != null ? realmGet$resurlRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{curverRaw:");
        stringBuilder.append(realmGet$curverRaw());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{speed:");
        stringBuilder.append(realmGet$speed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pitch:");
        stringBuilder.append(realmGet$pitch());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{music_secret:");
        stringBuilder.append(realmGet$music_secret() != null ? realmGet$music_secret() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{musicurl_m4a:");
        stringBuilder.append(realmGet$musicurl_m4a() != null ? realmGet$musicurl_m4a() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{musicurl_etag_m4a:");
        stringBuilder.append(realmGet$musicurl_etag_m4a() != null ? realmGet$musicurl_etag_m4a() : "null");
        stringBuilder.append("}");
        // The closing bracket follows the last entry directly, since only the entries between
        // fields get a separating comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the shared per-object state, which lets copyOrUpdate, insert and insertOrUpdate
     * check an object's realm path and row.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash comes from the file path, table name and row index, not from field values, so it
     * matches equals. Worked case: result = ((17*31 + hash(path))*31 + hash(table))*31 +
     * fold(rowIndex). fold(5) is 5, and for rowIndex 4294967297 the high and low halves are both
     * 1, so the fold gives 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR-ing the high 32 bits into the low 32 before the cast keeps the upper half of a large
        // row index in the hash.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same file,
     * whatever their field values. A plain model instance never equals a proxy, because the class
     * check compares exact runtime classes.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MusicPlusBrainDefaultModelRealmProxy aMusicPlusBrainDefaultModel = (MusicPlusBrainDefaultModelRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMusicPlusBrainDefaultModel.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, and one null with one non-null
        // does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMusicPlusBrainDefaultModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, so when paths and tables match, the row alone decides
        // equality.
        if (proxyState.getRow$realm().getIndex() != aMusicPlusBrainDefaultModel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the same table name used by initTable and validateTable; the class_ prefix must stay
     * identical in all three places.
     */
    public static String getTableName() {
        return "class_MusicPlusBrainDefaultModel";
    }

}
