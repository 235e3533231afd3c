/*
 * Binds the RestTalkNapType model to a Realm table of eleven columns keyed by the integer rid, so
 * that each field read and write goes to a row held in a ProxyState instead of a Java field. A
 * per-thread object context supplies the realm, row and column indices when a proxy is
 * constructed, and the nested column-info class resolves those indices by name once per table.
 * Static helpers create the schema entry and the table, check an existing file against the
 * expected columns, and move data between unmanaged objects, JSON and managed rows by copy,
 * update, bulk insert and detached copy. Setter calls made while a proxy is still under
 * construction take a separate default-value path, so constructor assignments cannot overwrite
 * stored data unless the context allows it.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixlanex.brainmusic.model.resttalk.RestTalkNapType;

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
 * Subclasses the model so that any code holding a RestTalkNapType can be handed a row-backed
 * instance: every realmGet$ and realmSet$ method reads or writes the row in proxyState rather than
 * an in-memory field. Identity is the row's location, so equals and hashCode compare realm path,
 * table name and row index, never field values.
 */
public class RestTalkNapTypeRealmProxy extends com.ixlanex.brainmusic.model.resttalk.RestTalkNapType
    implements RealmObjectProxy, RestTalkNapTypeRealmProxyInterface {

    /**
     * Holds the table column position for each of the eleven persisted fields. Positions are
     * resolved by column name against the actual table, so accessors still reach the right column
     * when the file's column order differs from the order in which the fields are declared.
     */
    static final class RestTalkNapTypeColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Each of these long fields is a column position within the table, not a stored value;
         * accessors pass them to Row and Table calls. They are plain mutable fields so
         * copyColumnInfoFrom can overwrite them in place.
         */
        public long ridIndex;
        public long indexIndex;
        public long indexFloatIndex;
        public long mBgColorIndex;
        public long mNapIconIndex;
        public long mTextColorIndex;
        public long mTitleIndex;
        public long mNapTimeIndex;
        public long mNapTypeIndex;
        public long isShowTipIndex;
        public long needSyncIndex;

        /**
         * Looks up each field's column by name and records it twice: once in its own field for the
         * accessors, and once in a name-to-index map handed to the base class. The path and the
         * class name go into every lookup along with the field name.
         */
        RestTalkNapTypeColumnInfo(String path, Table table) {
            // An initial capacity of 11 matches the number of entries put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(11);
            this.ridIndex = getValidColumnIndex(path, table, "RestTalkNapType", "rid");
            indicesMap.put("rid", ridIndex);
            this.indexIndex = getValidColumnIndex(path, table, "RestTalkNapType", "index");
            indicesMap.put("index", indexIndex);
            this.indexFloatIndex = getValidColumnIndex(path, table, "RestTalkNapType", "indexFloat");
            indicesMap.put("indexFloat", indexFloatIndex);
            this.mBgColorIndex = getValidColumnIndex(path, table, "RestTalkNapType", "mBgColor");
            indicesMap.put("mBgColor", mBgColorIndex);
            this.mNapIconIndex = getValidColumnIndex(path, table, "RestTalkNapType", "mNapIcon");
            indicesMap.put("mNapIcon", mNapIconIndex);
            this.mTextColorIndex = getValidColumnIndex(path, table, "RestTalkNapType", "mTextColor");
            indicesMap.put("mTextColor", mTextColorIndex);
            this.mTitleIndex = getValidColumnIndex(path, table, "RestTalkNapType", "mTitle");
            indicesMap.put("mTitle", mTitleIndex);
            this.mNapTimeIndex = getValidColumnIndex(path, table, "RestTalkNapType", "mNapTime");
            indicesMap.put("mNapTime", mNapTimeIndex);
            this.mNapTypeIndex = getValidColumnIndex(path, table, "RestTalkNapType", "mNapType");
            indicesMap.put("mNapType", mNapTypeIndex);
            this.isShowTipIndex = getValidColumnIndex(path, table, "RestTalkNapType", "isShowTip");
            indicesMap.put("isShowTip", isShowTipIndex);
            this.needSyncIndex = getValidColumnIndex(path, table, "RestTalkNapType", "needSync");
            indicesMap.put("needSync", needSyncIndex);

            // The map is registered only after all eleven entries are in place, so the base class
            // is never given a partial map.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites this instance's indices with those of another instance, keeping this object
         * in place for anyone who already holds it. The cast throws ClassCastException if other is
         * a different ColumnInfo subclass, so callers must pass column info for this same table.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final RestTalkNapTypeColumnInfo src = (RestTalkNapTypeColumnInfo) other;
            this.ridIndex = src.ridIndex;
            this.indexIndex = src.indexIndex;
            this.indexFloatIndex = src.indexFloatIndex;
            this.mBgColorIndex = src.mBgColorIndex;
            this.mNapIconIndex = src.mNapIconIndex;
            this.mTextColorIndex = src.mTextColorIndex;
            this.mTitleIndex = src.mTitleIndex;
            this.mNapTimeIndex = src.mNapTimeIndex;
            this.mNapTypeIndex = src.mNapTypeIndex;
            this.isShowTipIndex = src.isShowTipIndex;
            this.needSyncIndex = src.needSyncIndex;

            // Takes over the source's name map as well, so the map and the separate index fields
            // keep agreeing with each other.
            setIndicesMap(src.getIndicesMap());
        }

        /**
         * Object.clone copies all the long index fields in one step because the class implements
         * Cloneable; the cast narrows the result back to this type.
         */
        @Override
        public final RestTalkNapTypeColumnInfo clone() {
            return (RestTalkNapTypeColumnInfo) super.clone();
        }

    }
    /**
     * Set by injectObjectContext from the per-thread context. Every accessor reads it, so it must
     * be filled before any field access.
     */
    private RestTalkNapTypeColumnInfo columnInfo;
    /**
     * Carries the realm, row, default-value flag and excluded-field list for this proxy. It stays
     * null until injectObjectContext runs, which is why each accessor tests it first.
     */
    private ProxyState<com.ixlanex.brainmusic.model.resttalk.RestTalkNapType> proxyState;
    /**
     * Field names in the same order that createRealmObjectSchema and initTable use for properties
     * and columns. The list is wrapped as unmodifiable, so the instance that getFieldNames hands
     * out cannot be altered by callers.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("rid");
        fieldNames.add("index");
        fieldNames.add("indexFloat");
        fieldNames.add("mBgColor");
        fieldNames.add("mNapIcon");
        fieldNames.add("mTextColor");
        fieldNames.add("mTitle");
        fieldNames.add("mNapTime");
        fieldNames.add("mNapType");
        fieldNames.add("isShowTip");
        fieldNames.add("needSync");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The superclass constructor runs before this body. Any field initialisers there that call the
     * overridden setters have already triggered injectObjectContext, and the null check stops a
     * second injection in that case. Marking construction finished switches every setter from the
     * default-value path to direct row writes, so it must be the last step.
     */
    RestTalkNapTypeRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls everything the proxy needs from BaseRealm.objectContext, a per-thread holder. Callers
     * must fill it with objectContext.set before constructing a proxy and clear it afterwards, as
     * copyOrUpdate and createOrUpdateUsingJsonObject do in try/finally. A proxy constructed
     * without that setup receives whatever the holder currently contains.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RestTalkNapTypeColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.ixlanex.brainmusic.model.resttalk.RestTalkNapType>(com.ixlanex.brainmusic.model.resttalk.RestTalkNapType.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made during construction reach the row. The
        // callers in this class that set the context pass false, so constructor-time writes from
        // those paths are dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the rid column as a long and narrows it to int. The narrowing keeps the low 32 bits,
     * so a stored 4294967297 would read back as 1; values written through this class always come
     * from an int and round-trip unchanged.
     */
    @SuppressWarnings("cast")
    public int realmGet$rid() {
        if (proxyState == null) {
            // Called from constructor, wait for ProxyState is ready.
            injectObjectContext();
        }
        // Throws if the realm can no longer be used, before the row is touched; every getter and
        // every post-construction setter starts with this call.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ridIndex);
    }

    /**
     * The primary key is fixed when the row is created through createObjectInternal or
     * addEmptyRowWithPrimaryKey, so this setter never writes. During construction it returns
     * silently, which makes constructor assignments to rid harmless. Afterwards every call throws,
     * even when the value equals the current key, which is why copy and update set every field
     * except rid.
     */
    public void realmSet$rid(int value) {
        if (proxyState == null) {
            // Called from constructor, wait for ProxyState is ready.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field is ignored.
            return;
        }

        // This is a primary key field, it cannot be changed once the object exists
        proxyState.getRealm$realm().checkIfValid();
        // The validity check above runs first, so a call on an unusable realm fails with that
        // error instead of this one.
        throw new RealmException("Primary key field 'rid' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public int realmGet$index() {
        if (proxyState == null) {
            // Called from constructor, wait for ProxyState is ready.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.indexIndex);
    }

    /**
     * Every non-key setter in this class follows the same three steps: inject the context if the
     * call comes from the superclass constructor, write straight to the row once construction is
     * finished, and during construction write only when the context accepted default values.
     */
    public void realmSet$index(int value) {
        if (proxyState == null) {
            // Called from constructor, wait for ProxyState is ready.
            injectObjectContext();
        }
        // The normal case for a fully constructed managed object: a validity check, then a single
        // column write on the bound row.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.indexIndex, value);
            return;
        }

        // During construction the value comes from a constructor or field initialiser. When
        // default values are accepted it is written through the table, using the row's index and a
        // trailing true flag. Otherwise it is discarded, so it cannot overwrite data the caller is
        // about to copy in.
        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.indexIndex, row.getIndex(), value, true);
        }
    }

    /**
     * getFloat already yields a float, and the value is returned exactly as stored, with no
     * rounding done here.
     */
    public float realmGet$indexFloat() {
        if (proxyState == null) {
            // Called from constructor, wait for ProxyState is ready.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.indexFloatIndex);
    }

    /**
     * For JSON input the value arrives as a double and is narrowed before this call, so for
     * example 0.1 is stored as the nearest float, about 0.10000000149.
     */
    public void realmSet$indexFloat(float value) {
        if (proxyState == null) {
            // Called from constructor, wait for ProxyState is ready.
            injectObjectContext();
        }
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setFloat(columnInfo.indexFloatIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.indexFloatIndex, row.getIndex(), value, true);
        }
    }

    /**
     * mBgColor, mNapIcon and mTextColor hold plain ints. No range checks or conversions happen in
     * these accessors, so any int, negative values included, round-trips as written.
     */
    @SuppressWarnings("cast")
    public int realmGet$mBgColor() {
        if (proxyState == null) {
            // Called from constructor, wait for ProxyState is ready.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.mBgColorIndex);
    }

    public void realmSet$mBgColor(int value) {
        if (proxyState == null) {
            // Called from constructor, wait for ProxyState is ready.
            injectObjectContext();
        }
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.mBgColorIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mBgColorIndex, row.getIndex(), value, true);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$mNapIcon() {
        if (proxyState == null) {
            // Called from constructor, wait for ProxyState is ready.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.mNapIconIndex);
    }

    public void realmSet$mNapIcon(int value) {
        if (proxyState == null) {
            // Called from constructor, wait for ProxyState is ready.
            injectObjectContext();
        }
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.mNapIconIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mNapIconIndex, row.getIndex(), value, true);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$mTextColor() {
        if (proxyState == null) {
            // Called from constructor, wait for ProxyState is ready.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.mTextColorIndex);
    }

    public void realmSet$mTextColor(int value) {
        if (proxyState == null) {
            // Called from constructor, wait for ProxyState is ready.
            injectObjectContext();
        }
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.mTextColorIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mTextColorIndex, row.getIndex(), value, true);
        }
    }

    /**
     * mTitle is the only nullable column, so this getter can return null; toString and the insert
     * paths check for that case.
     */
    @SuppressWarnings("cast")
    public String realmGet$mTitle() {
        if (proxyState == null) {
            // Called from constructor, wait for ProxyState is ready.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mTitleIndex);
    }

    /**
     * The only setter that handles null. A null value becomes an explicit null in the column
     * instead of a string write, on both the managed path and the construction path.
     */
    public void realmSet$mTitle(String value) {
        if (proxyState == null) {
            // Called from constructor, wait for ProxyState is ready.
            injectObjectContext();
        }
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            // The null branch comes first, so setString is only ever given non-null values.
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.mTitleIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.mTitleIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null set during construction is also stored as a default-value write, so a
                // constructor that leaves mTitle null records null rather than skipping the
                // column.
                row.getTable().setNull(columnInfo.mTitleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mTitleIndex, row.getIndex(), value, true);
        }
    }

    /**
     * mNapTime and mNapType are read through the same long-to-int narrowing as rid and index.
     */
    @SuppressWarnings("cast")
    public int realmGet$mNapTime() {
        if (proxyState == null) {
            // Called from constructor, wait for ProxyState is ready.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.mNapTimeIndex);
    }

    public void realmSet$mNapTime(int value) {
        if (proxyState == null) {
            // Called from constructor, wait for ProxyState is ready.
            injectObjectContext();
        }
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.mNapTimeIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mNapTimeIndex, row.getIndex(), value, true);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$mNapType() {
        if (proxyState == null) {
            // Called from constructor, wait for ProxyState is ready.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.mNapTypeIndex);
    }

    public void realmSet$mNapType(int value) {
        if (proxyState == null) {
            // Called from constructor, wait for ProxyState is ready.
            injectObjectContext();
        }
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.mNapTypeIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mNapTypeIndex, row.getIndex(), value, true);
        }
    }

    /**
     * Booleans map directly onto BOOLEAN columns. The column is non-nullable, so there is no null
     * state to report.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isShowTip() {
        if (proxyState == null) {
            // Called from constructor, wait for ProxyState is ready.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isShowTipIndex);
    }

    public void realmSet$isShowTip(boolean value) {
        if (proxyState == null) {
            // Called from constructor, wait for ProxyState is ready.
            injectObjectContext();
        }
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isShowTipIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isShowTipIndex, row.getIndex(), value, true);
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$needSync() {
        if (proxyState == null) {
            // Called from constructor, wait for ProxyState is ready.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.needSyncIndex);
    }

    /**
     * needSync is written like every other boolean column; no method in this class reads it to
     * change its own behaviour.
     */
    public void realmSet$needSync(boolean value) {
        if (proxyState == null) {
            // Called from constructor, wait for ProxyState is ready.
            injectObjectContext();
        }
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.needSyncIndex, value);
            return;
        }

        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.needSyncIndex, row.getIndex(), value, true);
        }
    }

    /**
     * Registers the class in the schema only when it is absent, and otherwise returns the existing
     * entry unchanged, so repeated calls are harmless. The three boolean Property arguments are
     * all true only for rid. The last one is false only for mTitle, which matches mTitle being the
     * single nullable column that initTable creates.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("RestTalkNapType")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("RestTalkNapType");
            realmObjectSchema.add(new Property("rid", RealmFieldType.INTEGER, true, true, true));
            realmObjectSchema.add(new Property("index", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("indexFloat", RealmFieldType.FLOAT, false, false, true));
            realmObjectSchema.add(new Property("mBgColor", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("mNapIcon", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("mTextColor", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("mTitle", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("mNapTime", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("mNapType", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("isShowTip", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("needSync", RealmFieldType.BOOLEAN, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.get("RestTalkNapType");
    }

    /**
     * Creates the backing table with the eleven columns in FIELD_NAMES order when it does not
     * exist. The third addColumn argument marks nullability and is true only for mTitle. An
     * existing table is returned as it is, with no column checks; validateTable is what compares
     * an existing table with these expectations.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_RestTalkNapType")) {
            Table table = sharedRealm.getTable("class_RestTalkNapType");
            table.addColumn(RealmFieldType.INTEGER, "rid", false);
            table.addColumn(RealmFieldType.INTEGER, "index", false);
            table.addColumn(RealmFieldType.FLOAT, "indexFloat", false);
            table.addColumn(RealmFieldType.INTEGER, "mBgColor", false);
            table.addColumn(RealmFieldType.INTEGER, "mNapIcon", false);
            table.addColumn(RealmFieldType.INTEGER, "mTextColor", false);
            table.addColumn(RealmFieldType.STRING, "mTitle", true);
            table.addColumn(RealmFieldType.INTEGER, "mNapTime", false);
            table.addColumn(RealmFieldType.INTEGER, "mNapType", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isShowTip", false);
            table.addColumn(RealmFieldType.BOOLEAN, "needSync", false);
            // The search index is added before rid becomes the primary key. validateTable later
            // requires both, so an existing file missing either one is rejected.
            table.addSearchIndex(table.getColumnIndex("rid"));
            table.setPrimaryKey("rid");
            return table;
        }
        return sharedRealm.getTable("class_RestTalkNapType");
    }

    /**
     * Checks an existing file against this class before use and returns the resolved column
     * indices on success. Checks run in a fixed order: column count first, then name, type and
     * nullability for each field. The first mismatch throws, so a file with several problems
     * reports only the earliest one.
     */
    public static RestTalkNapTypeColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_RestTalkNapType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RestTalkNapType' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_RestTalkNapType");
        final long columnCount = table.getColumnCount();
        // Column count rules, for example: 10 columns always throws; 12 columns throws unless
        // allowExtraColumns is true, in which case it only logs at debug level and validation
        // continues; exactly 11 skips this block.
        if (columnCount != 11) {
            if (columnCount < 11) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 11 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 11 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 11 but was " + columnCount);
            }
        }
        // Name-to-type map over every column, extra ones included, so the per-field checks below
        // find fields by name regardless of their column position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks below need the resolved
        // indices.
        final RestTalkNapTypeColumnInfo columnInfo = new RestTalkNapTypeColumnInfo(sharedRealm.getPath(), table);

        if (!columnTypes.containsKey("rid")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'rid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("rid") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'rid' in existing Realm file.");
        }
        // Unlike the other checks, this one throws IllegalStateException, and only when rid is
        // nullable and actually holds a null. A nullable rid column without nulls passes here and
        // is then judged by the primary key and index checks that follow.
        if (table.isColumnNullable(columnInfo.ridIndex) && table.findFirstNull(columnInfo.ridIndex) != -1L) {
            throw new java.lang.IllegalStateException("Cannot migrate an object with null value in field 'rid'. Either maintain the same type for primary key field 'rid', or remove the object with null value before migration.");
        }
        // Compares column positions, so the primary key must be exactly the column named rid.
        if (table.getPrimaryKey() != table.getColumnIndex("rid")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'rid' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("rid"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'rid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("index")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'index' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("index") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'index' in existing Realm file.");
        }
        // Every primitive field (the ints, the float and the booleans) must have a non-nullable
        // column, because its Java type has no null that a stored null could map onto.
        if (table.isColumnNullable(columnInfo.indexIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'index' does support null values in the existing Realm file. Use corresponding boxed type for field 'index' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("indexFloat")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'indexFloat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("indexFloat") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'indexFloat' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.indexFloatIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'indexFloat' does support null values in the existing Realm file. Use corresponding boxed type for field 'indexFloat' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mBgColor")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mBgColor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mBgColor") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'mBgColor' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.mBgColorIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mBgColor' does support null values in the existing Realm file. Use corresponding boxed type for field 'mBgColor' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mNapIcon")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mNapIcon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mNapIcon") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'mNapIcon' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.mNapIconIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mNapIcon' does support null values in the existing Realm file. Use corresponding boxed type for field 'mNapIcon' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mTextColor")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mTextColor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mTextColor") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'mTextColor' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.mTextColorIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mTextColor' does support null values in the existing Realm file. Use corresponding boxed type for field 'mTextColor' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mTitle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mTitle' in existing Realm file.");
        }
        // The reverse rule applies to mTitle: a String field is expected to be nullable, so a
        // required column counts as a mismatch.
        if (!table.isColumnNullable(columnInfo.mTitleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mTitle' is required. Either set @Required to field 'mTitle' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mNapTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mNapTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mNapTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'mNapTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.mNapTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mNapTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'mNapTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mNapType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mNapType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mNapType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'mNapType' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.mNapTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mNapType' does support null values in the existing Realm file. Use corresponding boxed type for field 'mNapType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isShowTip")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isShowTip' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isShowTip") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isShowTip' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isShowTipIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isShowTip' does support null values in the existing Realm file. Use corresponding boxed type for field 'isShowTip' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("needSync")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'needSync' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("needSync") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'needSync' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.needSyncIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'needSync' does support null values in the existing Realm file. Use corresponding boxed type for field 'needSync' or migrate using RealmObjectSchema.setNullable().");
        }
        // The returned indices are the ones that proxies later read through the object context.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list; every caller receives the same instance.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Applies a JSON object to the database and returns a managed object. With update true it
     * reuses the row whose rid matches; otherwise, or when no row matches, it creates a new row
     * keyed by the JSON rid. Each field present in the JSON is then written through the proxy
     * setters. Absent keys keep the row's current or default value, and a JSON null on a
     * non-nullable field throws IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static com.ixlanex.brainmusic.model.resttalk.RestTalkNapType createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com.ixlanex.brainmusic.model.resttalk.RestTalkNapType obj = null;
        if (update) {
            Table table = realm.getTable(com.ixlanex.brainmusic.model.resttalk.RestTalkNapType.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // JSONObject.isNull is also true when the key is absent, so a missing or null rid
            // leaves rowIndex at -1 and falls through to the creation path.
            if (!json.isNull("rid")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("rid"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the found row to a new proxy through the per-thread context. The
                    // finally block clears the context even if construction throws, so later
                    // proxies on this thread cannot pick up this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(com.ixlanex.brainmusic.model.resttalk.RestTalkNapType.class), false, Collections.<String> emptyList());
                    obj = new io.realm.RestTalkNapTypeRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A JSON null rid is passed to
        // createObjectInternal as a null key; otherwise getInt supplies the key. The true argument
        // lets constructor-time defaults reach the new row, unlike copy, which passes false.
        if (obj == null) {
            if (json.has("rid")) {
                if (json.isNull("rid")) {
                    obj = (io.realm.RestTalkNapTypeRealmProxy) realm.createObjectInternal(com.ixlanex.brainmusic.model.resttalk.RestTalkNapType.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.RestTalkNapTypeRealmProxy) realm.createObjectInternal(com.ixlanex.brainmusic.model.resttalk.RestTalkNapType.class, json.getInt("rid"), true, excludeFields);
                }
            } else {
                // Because of the isNull behaviour above, a JSON object without rid ends up here in
                // both update and create mode.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rid'.");
            }
        }
        // This pattern repeats for every non-nullable field: an absent key is left alone, an
        // explicit null throws, and a value goes through a setter that is past construction and
        // writes the row directly. For example {"rid":3,"index":null} throws once row 3 has been
        // found or created, and no later field in this sequence is written.
        if (json.has("index")) {
            if (json.isNull("index")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
            } else {
                ((RestTalkNapTypeRealmProxyInterface) obj).realmSet$index((int) json.getInt("index"));
            }
        }
        // Uses getDouble and then a float cast, because JSON numbers are read as double here.
        if (json.has("indexFloat")) {
            if (json.isNull("indexFloat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'indexFloat' to null.");
            } else {
                ((RestTalkNapTypeRealmProxyInterface) obj).realmSet$indexFloat((float) json.getDouble("indexFloat"));
            }
        }
        if (json.has("mBgColor")) {
            if (json.isNull("mBgColor")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mBgColor' to null.");
            } else {
                ((RestTalkNapTypeRealmProxyInterface) obj).realmSet$mBgColor((int) json.getInt("mBgColor"));
            }
        }
        if (json.has("mNapIcon")) {
            if (json.isNull("mNapIcon")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mNapIcon' to null.");
            } else {
                ((RestTalkNapTypeRealmProxyInterface) obj).realmSet$mNapIcon((int) json.getInt("mNapIcon"));
            }
        }
        if (json.has("mTextColor")) {
            if (json.isNull("mTextColor")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mTextColor' to null.");
            } else {
                ((RestTalkNapTypeRealmProxyInterface) obj).realmSet$mTextColor((int) json.getInt("mTextColor"));
            }
        }
        // mTitle is the one field where a JSON null is accepted; it is stored as a null column
        // value.
        if (json.has("mTitle")) {
            if (json.isNull("mTitle")) {
                ((RestTalkNapTypeRealmProxyInterface) obj).realmSet$mTitle(null);
            } else {
                ((RestTalkNapTypeRealmProxyInterface) obj).realmSet$mTitle((String) json.getString("mTitle"));
            }
        }
        if (json.has("mNapTime")) {
            if (json.isNull("mNapTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mNapTime' to null.");
            } else {
                ((RestTalkNapTypeRealmProxyInterface) obj).realmSet$mNapTime((int) json.getInt("mNapTime"));
            }
        }
        if (json.has("mNapType")) {
            if (json.isNull("mNapType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mNapType' to null.");
            } else {
                ((RestTalkNapTypeRealmProxyInterface) obj).realmSet$mNapType((int) json.getInt("mNapType"));
            }
        }
        if (json.has("isShowTip")) {
            if (json.isNull("isShowTip")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isShowTip' to null.");
            } else {
                ((RestTalkNapTypeRealmProxyInterface) obj).realmSet$isShowTip((boolean) json.getBoolean("isShowTip"));
            }
        }
        if (json.has("needSync")) {
            if (json.isNull("needSync")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'needSync' to null.");
            } else {
                ((RestTalkNapTypeRealmProxyInterface) obj).realmSet$needSync((boolean) json.getBoolean("needSync"));
            }
        }
        // The object is a proxy in both branches, so it is already managed by realm when returned.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged model instance and only then copies it into the
     * realm with copyToRealm, so nothing reaches the database until the whole object has been
     * read. Unknown names are skipped. When a name repeats, the last value wins, because each
     * occurrence calls the setter again.
     */
    @SuppressWarnings("cast")
    public static com.ixlanex.brainmusic.model.resttalk.RestTalkNapType createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance, not a proxy, so no realm row exists for it yet.
        com.ixlanex.brainmusic.model.resttalk.RestTalkNapType obj = new com.ixlanex.brainmusic.model.resttalk.RestTalkNapType();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("rid")) {
                // skipValue consumes the null before throwing, leaving the reader past that value.
                // The exception still aborts the whole method, and no row is created.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rid' to null.");
                } else {
                    ((RestTalkNapTypeRealmProxyInterface) obj).realmSet$rid((int) reader.nextInt());
                }
                // Set only after a non-null rid has been accepted; a null rid has already thrown
                // above.
                jsonHasPrimaryKey = true;
            } else if (name.equals("index")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
                } else {
                    ((RestTalkNapTypeRealmProxyInterface) obj).realmSet$index((int) reader.nextInt());
                }
            } else if (name.equals("indexFloat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'indexFloat' to null.");
                } else {
                    ((RestTalkNapTypeRealmProxyInterface) obj).realmSet$indexFloat((float) reader.nextDouble());
                }
            } else if (name.equals("mBgColor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mBgColor' to null.");
                } else {
                    ((RestTalkNapTypeRealmProxyInterface) obj).realmSet$mBgColor((int) reader.nextInt());
                }
            } else if (name.equals("mNapIcon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mNapIcon' to null.");
                } else {
                    ((RestTalkNapTypeRealmProxyInterface) obj).realmSet$mNapIcon((int) reader.nextInt());
                }
            } else if (name.equals("mTextColor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mTextColor' to null.");
                } else {
                    ((RestTalkNapTypeRealmProxyInterface) obj).realmSet$mTextColor((int) reader.nextInt());
                }
            } else if (name.equals("mTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RestTalkNapTypeRealmProxyInterface) obj).realmSet$mTitle(null);
                } else {
                    ((RestTalkNapTypeRealmProxyInterface) obj).realmSet$mTitle((String) reader.nextString());
                }
            } else if (name.equals("mNapTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mNapTime' to null.");
                } else {
                    ((RestTalkNapTypeRealmProxyInterface) obj).realmSet$mNapTime((int) reader.nextInt());
                }
            } else if (name.equals("mNapType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mNapType' to null.");
                } else {
                    ((RestTalkNapTypeRealmProxyInterface) obj).realmSet$mNapType((int) reader.nextInt());
                }
            } else if (name.equals("isShowTip")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isShowTip' to null.");
                } else {
                    ((RestTalkNapTypeRealmProxyInterface) obj).realmSet$isShowTip((boolean) reader.nextBoolean());
                }
            } else if (name.equals("needSync")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'needSync' to null.");
                } else {
                    ((RestTalkNapTypeRealmProxyInterface) obj).realmSet$needSync((boolean) reader.nextBoolean());
                }
            } else {
                // Values whose names match no field are skipped, nested objects and arrays
                // included, so extra JSON properties do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so the full object has been consumed even when the key is
        // missing.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rid'.");
        }
        // This method does not itself check whether the rid already exists in the table; that is
        // left to copyToRealm.
        return realm.copyToRealm(obj);
    }

    /**
     * Makes object managed in realm in this order of cases: objects bound to a realm on another
     * thread are rejected; objects already in a realm with the same path are returned as they are;
     * a source already copied during this operation returns its cached copy. After that, with
     * update true and a row holding the same rid, that row is updated in place; in every other
     * case copy creates a new row.
     */
    public static com.ixlanex.brainmusic.model.resttalk.RestTalkNapType copyOrUpdate(Realm realm, com.ixlanex.brainmusic.model.resttalk.RestTalkNapType object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Only objects with a non-null realm take part in this check, and it fails only when that
        // realm's threadId differs from the target's.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The same path means the object already lives in this database, so no copy is made and
        // the original instance is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed counterpart for the whole operation, so
        // a source reached twice resolves to one row instead of two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.ixlanex.brainmusic.model.resttalk.RestTalkNapType) cachedRealmObject;
        } else {
            com.ixlanex.brainmusic.model.resttalk.RestTalkNapType realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(com.ixlanex.brainmusic.model.resttalk.RestTalkNapType.class);
                long pkColumnIndex = table.getPrimaryKey();
                // Looks up the row by the source's rid; -1 means no such row, which turns the
                // update into a plain copy.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$rid());
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // The proxy is built with default values disabled, so its construction
                        // cannot overwrite the stored row. It is cached before update writes the
                        // fields.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(com.ixlanex.brainmusic.model.resttalk.RestTalkNapType.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.RestTalkNapTypeRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // canUpdate is true only when a matching row was found and wrapped above.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's rid and copies the other ten fields into it. The
     * cache is checked first, so a source already copied in this operation returns the same
     * managed object.
     */
    public static com.ixlanex.brainmusic.model.resttalk.RestTalkNapType copy(Realm realm, com.ixlanex.brainmusic.model.resttalk.RestTalkNapType newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.ixlanex.brainmusic.model.resttalk.RestTalkNapType) cachedRealmObject;
        } else {
            // The managed object is created without accepting default values; fields are copied below.
            com.ixlanex.brainmusic.model.resttalk.RestTalkNapType realmObject = realm.createObjectInternal(com.ixlanex.brainmusic.model.resttalk.RestTalkNapType.class, Integer.valueOf(((RestTalkNapTypeRealmProxyInterface) newObject).realmGet$rid()), false, Collections.<String>emptyList());
            // Cached before the fields are copied, so any re-entry with the same source during
            // copying finds the managed object.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((RestTalkNapTypeRealmProxyInterface) realmObject).realmSet$index(((RestTalkNapTypeRealmProxyInterface) newObject).realmGet$index());
            ((RestTalkNapTypeRealmProxyInterface) realmObject).realmSet$indexFloat(((RestTalkNapTypeRealmProxyInterface) newObject).realmGet$indexFloat());
            ((RestTalkNapTypeRealmProxyInterface) realmObject).realmSet$mBgColor(((RestTalkNapTypeRealmProxyInterface) newObject).realmGet$mBgColor());
            ((RestTalkNapTypeRealmProxyInterface) realmObject).realmSet$mNapIcon(((RestTalkNapTypeRealmProxyInterface) newObject).realmGet$mNapIcon());
            ((RestTalkNapTypeRealmProxyInterface) realmObject).realmSet$mTextColor(((RestTalkNapTypeRealmProxyInterface) newObject).realmGet$mTextColor());
            ((RestTalkNapTypeRealmProxyInterface) realmObject).realmSet$mTitle(((RestTalkNapTypeRealmProxyInterface) newObject).realmGet$mTitle());
            ((RestTalkNapTypeRealmProxyInterface) realmObject).realmSet$mNapTime(((RestTalkNapTypeRealmProxyInterface) newObject).realmGet$mNapTime());
            ((RestTalkNapTypeRealmProxyInterface) realmObject).realmSet$mNapType(((RestTalkNapTypeRealmProxyInterface) newObject).realmGet$mNapType());
            ((RestTalkNapTypeRealmProxyInterface) realmObject).realmSet$isShowTip(((RestTalkNapTypeRealmProxyInterface) newObject).realmGet$isShowTip());
            ((RestTalkNapTypeRealmProxyInterface) realmObject).realmSet$needSync(((RestTalkNapTypeRealmProxyInterface) newObject).realmGet$needSync());
            // The rid setter is never called here: the key was supplied when the row was created,
            // and the managed setter would throw.
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the table through native calls, without creating a proxy,
     * and returns its row index. An object already managed by a realm with the same path returns
     * its existing row index without any writes. Otherwise a new row is added for the source's
     * rid; if a row with that rid already exists, the duplicate-key routine is called with the
     * key.
     */
    public static long insert(Realm realm, com.ixlanex.brainmusic.model.resttalk.RestTalkNapType object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.ixlanex.brainmusic.model.resttalk.RestTalkNapType.class);
        long tableNativePtr = table.getNativeTablePointer();
        RestTalkNapTypeColumnInfo columnInfo = (RestTalkNapTypeColumnInfo) realm.schema.getColumnInfo(com.ixlanex.brainmusic.model.resttalk.RestTalkNapType.class);
        long pkColumnIndex = table.getPrimaryKey();
        RestTalkNapTypeRealmProxyInterface source = (RestTalkNapTypeRealmProxyInterface) object;
        // A boxed copy of the key, passed only to the duplicate-key call.
        Integer primaryKeyValue = source.realmGet$rid();
        // Each insert first searches the primary key column, so inserting many objects costs one
        // lookup per object.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, source.realmGet$rid());
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(source.realmGet$rid(), false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the field writes, mapping the source object to its new row index.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$index(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.indexFloatIndex, rowIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$indexFloat(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mBgColorIndex, rowIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$mBgColor(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mNapIconIndex, rowIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$mNapIcon(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mTextColorIndex, rowIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$mTextColor(), false);
        // A null mTitle is not written, so the new row keeps whatever value it was created with;
        // insertOrUpdate differs by writing an explicit null.
        String realmGet$mTitle = ((RestTalkNapTypeRealmProxyInterface) object).realmGet$mTitle();
        if (realmGet$mTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mTitleIndex, rowIndex, realmGet$mTitle, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.mNapTimeIndex, rowIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$mNapTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mNapTypeIndex, rowIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$mNapType(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isShowTipIndex, rowIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$isShowTip(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needSyncIndex, rowIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$needSync(), false);
        // The return value is a row index in this table, not the rid.
        return rowIndex;
    }

    /**
     * The bulk form of insert. The table, native pointer, column info and key column are looked up
     * once for the whole iterator. Each object not already in the cache follows the single-object
     * rules above.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.ixlanex.brainmusic.model.resttalk.RestTalkNapType.class);
        long tableNativePtr = table.getNativeTablePointer();
        RestTalkNapTypeColumnInfo columnInfo = (RestTalkNapTypeColumnInfo) realm.schema.getColumnInfo(com.ixlanex.brainmusic.model.resttalk.RestTalkNapType.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.ixlanex.brainmusic.model.resttalk.RestTalkNapType object = null;
        while (objects.hasNext()) {
            object = (com.ixlanex.brainmusic.model.resttalk.RestTalkNapType) objects.next();
            // Objects already in the cache, whether from earlier in this iterator or from an
            // earlier call sharing the map, are skipped without any writes; an object listed twice
            // is inserted once.
            if(!cache.containsKey(object)) {
                // Managed objects from the same realm are recorded with their existing row index
                // and are not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                RestTalkNapTypeRealmProxyInterface source = (RestTalkNapTypeRealmProxyInterface) object;
                Integer primaryKeyValue = source.realmGet$rid();
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, source.realmGet$rid());
                if (rowIndex == -1L) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(source.realmGet$rid(), false);
                } else {
                    // Duplicate handling matches the single insert: an existing rid is passed to
                    // the duplicate-key routine instead of having its row overwritten.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$index(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.indexFloatIndex, rowIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$indexFloat(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.mBgColorIndex, rowIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$mBgColor(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.mNapIconIndex, rowIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$mNapIcon(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.mTextColorIndex, rowIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$mTextColor(), false);
                String realmGet$mTitle = ((RestTalkNapTypeRealmProxyInterface) object).realmGet$mTitle();
                if (realmGet$mTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mTitleIndex, rowIndex, realmGet$mTitle, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.mNapTimeIndex, rowIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$mNapTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.mNapTypeIndex, rowIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$mNapType(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isShowTipIndex, rowIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$isShowTip(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.needSyncIndex, rowIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$needSync(), false);
            }
        }
    }

    /**
     * Like insert, but a row whose rid already exists is overwritten rather than passed to the
     * duplicate-key routine, and a null mTitle is written as null. Example: the table holds rid 7
     * with mTitle "A"; writing an object with rid 7 and mTitle null reuses that row, sets all ten
     * non-key columns, and leaves mTitle null.
     */
    public static long insertOrUpdate(Realm realm, com.ixlanex.brainmusic.model.resttalk.RestTalkNapType object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.ixlanex.brainmusic.model.resttalk.RestTalkNapType.class);
        long tableNativePtr = table.getNativeTablePointer();
        RestTalkNapTypeColumnInfo columnInfo = (RestTalkNapTypeColumnInfo) realm.schema.getColumnInfo(com.ixlanex.brainmusic.model.resttalk.RestTalkNapType.class);
        long pkColumnIndex = table.getPrimaryKey();
        RestTalkNapTypeRealmProxyInterface source = (RestTalkNapTypeRealmProxyInterface) object;
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, source.realmGet$rid());
        // A new row is added only when the key is absent, so repeated calls with the same rid keep
        // updating one row.
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(source.realmGet$rid(), false);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$index(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.indexFloatIndex, rowIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$indexFloat(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mBgColorIndex, rowIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$mBgColor(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mNapIconIndex, rowIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$mNapIcon(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mTextColorIndex, rowIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$mTextColor(), false);
        String realmGet$mTitle = ((RestTalkNapTypeRealmProxyInterface) object).realmGet$mTitle();
        if (realmGet$mTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mTitleIndex, rowIndex, realmGet$mTitle, false);
        } else {
            // The explicit null clears any previous title on a reused row; without it an old title
            // would survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.mTitleIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.mNapTimeIndex, rowIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$mNapTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mNapTypeIndex, rowIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$mNapType(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isShowTipIndex, rowIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$isShowTip(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needSyncIndex, rowIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$needSync(), false);
        return rowIndex;
    }

    /**
     * The bulk form of insertOrUpdate, with one set of table lookups for the whole iterator.
     * Objects already in the cache and managed objects of this realm are skipped as in bulk
     * insert. Every other object either overwrites the row with its rid or adds a new one.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.ixlanex.brainmusic.model.resttalk.RestTalkNapType.class);
        long tableNativePtr = table.getNativeTablePointer();
        RestTalkNapTypeColumnInfo columnInfo = (RestTalkNapTypeColumnInfo) realm.schema.getColumnInfo(com.ixlanex.brainmusic.model.resttalk.RestTalkNapType.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.ixlanex.brainmusic.model.resttalk.RestTalkNapType object = null;
        while (objects.hasNext()) {
            object = (com.ixlanex.brainmusic.model.resttalk.RestTalkNapType) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                RestTalkNapTypeRealmProxyInterface source = (RestTalkNapTypeRealmProxyInterface) object;
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, source.realmGet$rid());
                if (rowIndex == -1L) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(source.realmGet$rid(), false);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$index(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.indexFloatIndex, rowIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$indexFloat(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.mBgColorIndex, rowIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$mBgColor(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.mNapIconIndex, rowIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$mNapIcon(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.mTextColorIndex, rowIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$mTextColor(), false);
                String realmGet$mTitle = ((RestTalkNapTypeRealmProxyInterface) object).realmGet$mTitle();
                if (realmGet$mTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mTitleIndex, rowIndex, realmGet$mTitle, false);
                } else {
                    // Clears the title in the same way as the single-object form.
                    Table.nativeSetNull(tableNativePtr, columnInfo.mTitleIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.mNapTimeIndex, rowIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$mNapTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.mNapTypeIndex, rowIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$mNapType(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isShowTipIndex, rowIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$isShowTip(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.needSyncIndex, rowIndex, ((RestTalkNapTypeRealmProxyInterface) object).realmGet$needSync(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, with a depth limit used when copying object
     * graphs. It returns null when the depth limit is exceeded or the input is null. The cache
     * records each source's unmanaged copy and the smallest depth at which it was reached, so each
     * source yields one copy across the whole operation.
     */
    public static com.ixlanex.brainmusic.model.resttalk.RestTalkNapType createDetachedCopy(com.ixlanex.brainmusic.model.resttalk.RestTalkNapType realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // For example, currentDepth 2 with maxDepth 1 returns null, while equal depths still copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.ixlanex.brainmusic.model.resttalk.RestTalkNapType unmanagedObject;
        // Worked case: a source first copied at depth 3 has minDepth 3. Reached later at depth 1,
        // 1 < 3, so the same instance is reused, minDepth drops to 1 and the fields below are
        // copied again. Reached once more at depth 2, 2 >= 1, so the cached copy is returned at
        // once.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.ixlanex.brainmusic.model.resttalk.RestTalkNapType) cachedObject.object;
            } else {
                unmanagedObject = (com.ixlanex.brainmusic.model.resttalk.RestTalkNapType) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new com.ixlanex.brainmusic.model.resttalk.RestTalkNapType();
            // The new copy is cached with the current depth before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((RestTalkNapTypeRealmProxyInterface) unmanagedObject).realmSet$rid(((RestTalkNapTypeRealmProxyInterface) realmObject).realmGet$rid());
        ((RestTalkNapTypeRealmProxyInterface) unmanagedObject).realmSet$index(((RestTalkNapTypeRealmProxyInterface) realmObject).realmGet$index());
        ((RestTalkNapTypeRealmProxyInterface) unmanagedObject).realmSet$indexFloat(((RestTalkNapTypeRealmProxyInterface) realmObject).realmGet$indexFloat());
        ((RestTalkNapTypeRealmProxyInterface) unmanagedObject).realmSet$mBgColor(((RestTalkNapTypeRealmProxyInterface) realmObject).realmGet$mBgColor());
        ((RestTalkNapTypeRealmProxyInterface) unmanagedObject).realmSet$mNapIcon(((RestTalkNapTypeRealmProxyInterface) realmObject).realmGet$mNapIcon());
        ((RestTalkNapTypeRealmProxyInterface) unmanagedObject).realmSet$mTextColor(((RestTalkNapTypeRealmProxyInterface) realmObject).realmGet$mTextColor());
        ((RestTalkNapTypeRealmProxyInterface) unmanagedObject).realmSet$mTitle(((RestTalkNapTypeRealmProxyInterface) realmObject).realmGet$mTitle());
        ((RestTalkNapTypeRealmProxyInterface) unmanagedObject).realmSet$mNapTime(((RestTalkNapTypeRealmProxyInterface) realmObject).realmGet$mNapTime());
        ((RestTalkNapTypeRealmProxyInterface) unmanagedObject).realmSet$mNapType(((RestTalkNapTypeRealmProxyInterface) realmObject).realmGet$mNapType());
        ((RestTalkNapTypeRealmProxyInterface) unmanagedObject).realmSet$isShowTip(((RestTalkNapTypeRealmProxyInterface) realmObject).realmGet$isShowTip());
        ((RestTalkNapTypeRealmProxyInterface) unmanagedObject).realmSet$needSync(((RestTalkNapTypeRealmProxyInterface) realmObject).realmGet$needSync());
        // Unlike copy and update, this copy includes rid, because the target is not a managed row
        // whose key is fixed.
        return unmanagedObject;
    }

    /**
     * Overwrites the ten non-key fields of an already managed object with the values from
     * newObject and returns the managed object. copyOrUpdate calls it only after wrapping an
     * existing row, so every setter here writes the row directly. rid is left alone because the
     * managed setter would throw.
     */
    static com.ixlanex.brainmusic.model.resttalk.RestTalkNapType update(Realm realm, com.ixlanex.brainmusic.model.resttalk.RestTalkNapType realmObject, com.ixlanex.brainmusic.model.resttalk.RestTalkNapType newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RestTalkNapTypeRealmProxyInterface) realmObject).realmSet$index(((RestTalkNapTypeRealmProxyInterface) newObject).realmGet$index());
        ((RestTalkNapTypeRealmProxyInterface) realmObject).realmSet$indexFloat(((RestTalkNapTypeRealmProxyInterface) newObject).realmGet$indexFloat());
        ((RestTalkNapTypeRealmProxyInterface) realmObject).realmSet$mBgColor(((RestTalkNapTypeRealmProxyInterface) newObject).realmGet$mBgColor());
        ((RestTalkNapTypeRealmProxyInterface) realmObject).realmSet$mNapIcon(((RestTalkNapTypeRealmProxyInterface) newObject).realmGet$mNapIcon());
        ((RestTalkNapTypeRealmProxyInterface) realmObject).realmSet$mTextColor(((RestTalkNapTypeRealmProxyInterface) newObject).realmGet$mTextColor());
        ((RestTalkNapTypeRealmProxyInterface) realmObject).realmSet$mTitle(((RestTalkNapTypeRealmProxyInterface) newObject).realmGet$mTitle());
        ((RestTalkNapTypeRealmProxyInterface) realmObject).realmSet$mNapTime(((RestTalkNapTypeRealmProxyInterface) newObject).realmGet$mNapTime());
        ((RestTalkNapTypeRealmProxyInterface) realmObject).realmSet$mNapType(((RestTalkNapTypeRealmProxyInterface) newObject).realmGet$mNapType());
        ((RestTalkNapTypeRealmProxyInterface) realmObject).realmSet$isShowTip(((RestTalkNapTypeRealmProxyInterface) newObject).realmGet$isShowTip());
        ((RestTalkNapTypeRealmProxyInterface) realmObject).realmSet$needSync(((RestTalkNapTypeRealmProxyInterface) newObject).realmGet$needSync());
        return realmObject;
    }

    /**
     * An invalid object prints "Invalid object" instead of reaching getters that would fail their
     * validity check. Otherwise the output has the form "RestTalkNapType =
     * [{rid:3},{index:0},...,{needSync:false}]", with a null mTitle shown as the text null.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RestTalkNapType = [");
        stringBuilder.append("{rid:");
        stringBuilder.append(realmGet$rid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{index:");
        stringBuilder.append(realmGet$index());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{indexFloat:");
        stringBuilder.append(realmGet$indexFloat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mBgColor:");
        stringBuilder.append(realmGet$mBgColor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mNapIcon:");
        stringBuilder.append(realmGet$mNapIcon());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mTextColor:");
        stringBuilder.append(realmGet$mTextColor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mTitle:");
        stringBuilder.append(realmGet$mTitle() != null ? realmGet$mTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mNapTime:");
        stringBuilder.append(realmGet$mNapTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mNapType:");
        stringBuilder.append(realmGet$mNapType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isShowTip:");
        stringBuilder.append(realmGet$isShowTip());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{needSync:");
        stringBuilder.append(realmGet$needSync());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes proxyState through the RealmObjectProxy interface; copyOrUpdate and the insert
     * methods read it to find an object's realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash uses only the realm path, table name and row index, combined with the usual 17 and
     * 31 multipliers. The row index is folded from 64 to 32 bits by XORing its high half into its
     * low half, so index 5 contributes 5 and index 4294967296 contributes 1.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are exactly the same class and refer to the same row of
     * the same table in the same realm file. Field values are never compared, so two rows with
     * identical data are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares with getClass rather than instanceof, so a plain unmanaged RestTalkNapType is
        // never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        RestTalkNapTypeRealmProxy aRestTalkNapType = (RestTalkNapTypeRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRestTalkNapType.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRestTalkNapType.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The final check is on row index, the same last component that hashCode uses, so equal
        // objects hash alike.
        if (proxyState.getRow$realm().getIndex() != aRestTalkNapType.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * The "class_" prefix plus the class name gives the same table name that initTable and
     * validateTable use.
     */
    public static String getTableName() {
        return "class_RestTalkNapType";
    }
}
