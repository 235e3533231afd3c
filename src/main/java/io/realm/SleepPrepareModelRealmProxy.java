/*
 * Binds the SleepPrepareModel class to a Realm table of 19 columns keyed by the integer
 * prepare_id, and moves its data between model objects, table rows and JSON. The static schema
 * methods create or check that table and yield a SleepPrepareModelColumnInfo whose column indices
 * every accessor and insert method reads. A proxy instance takes its Realm, row and column info
 * from the thread-local BaseRealm.objectContext when first touched, so callers must fill that
 * context before constructing one and clear it afterwards. copy, insert and the JSON methods write
 * rows; createDetachedCopy reads one back into a plain model object.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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
 * Subclasses the model so a managed object can be handed out wherever a SleepPrepareModel is
 * expected, with each realmGet$ and realmSet$ accessor reading or writing a cell of the row held
 * in proxyState instead of a Java field. Two proxies count as equal when they share Realm path,
 * table name and row index, whatever their field values.
 */
public class SleepPrepareModelRealmProxy extends com.ixlanex.brainmusic.model.SleepPrepareModel
    implements RealmObjectProxy, SleepPrepareModelRealmProxyInterface {

    /**
     * Column-index cache for one SleepPrepareModel table: it turns each field name into the column
     * number that Row and Table calls take, so accessors never look columns up by name. It is
     * filled once per table by the constructor and can later be refreshed in place with
     * copyColumnInfoFrom.
     */
    static final class SleepPrepareModelColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Each of these 19 fields holds the index of the like-named column; accessors and the
         * native insert calls pass them straight through as column numbers, so every index must
         * come from the table the proxy's rows belong to.
         */
        public long prepare_idIndex;
        public long prepare_iconIndex;
        public long prepare_titleIndex;
        public long prepare_descIndex;
        public long prepare_indexIndex;
        public long user_indexIndex;
        public long prepare_bgIndex;
        public long prepare_icon_bigIndex;
        public long prepare_breathIndex;
        public long prepare_cadenceIndex;
        public long prepare_helpIndex;
        public long prepare_typeIndex;
        public long needcoinIndex;
        public long prepare_difficultIndex;
        public long func_idIndex;
        public long func_typeIndex;
        public long price_originIndex;
        public long priceIndex;
        public long single_authIndex;

        /**
         * Resolves every column index from the given table by name, in FIELD_NAMES order, storing
         * each both in its field and under its name in indicesMap. The map starts with capacity
         * 19, which HashMap rounds up to 32 with a resize threshold of 24, so all 19 entries fit
         * without rehashing.
         */
        SleepPrepareModelColumnInfo(String path, Table table) {
            Map<String, Long> indicesMap = new HashMap<String, Long>(19);
            this.prepare_idIndex = getValidColumnIndex(path, table, "SleepPrepareModel", "prepare_id");
            indicesMap.put("prepare_id", this.prepare_idIndex);
            this.prepare_iconIndex = getValidColumnIndex(path, table, "SleepPrepareModel", "prepare_icon");
            indicesMap.put("prepare_icon", this.prepare_iconIndex);
            this.prepare_titleIndex = getValidColumnIndex(path, table, "SleepPrepareModel", "prepare_title");
            indicesMap.put("prepare_title", this.prepare_titleIndex);
            this.prepare_descIndex = getValidColumnIndex(path, table, "SleepPrepareModel", "prepare_desc");
            indicesMap.put("prepare_desc", this.prepare_descIndex);
            this.prepare_indexIndex = getValidColumnIndex(path, table, "SleepPrepareModel", "prepare_index");
            indicesMap.put("prepare_index", this.prepare_indexIndex);
            this.user_indexIndex = getValidColumnIndex(path, table, "SleepPrepareModel", "user_index");
            indicesMap.put("user_index", this.user_indexIndex);
            this.prepare_bgIndex = getValidColumnIndex(path, table, "SleepPrepareModel", "prepare_bg");
            indicesMap.put("prepare_bg", this.prepare_bgIndex);
            this.prepare_icon_bigIndex = getValidColumnIndex(path, table, "SleepPrepareModel", "prepare_icon_big");
            indicesMap.put("prepare_icon_big", this.prepare_icon_bigIndex);
            this.prepare_breathIndex = getValidColumnIndex(path, table, "SleepPrepareModel", "prepare_breath");
            indicesMap.put("prepare_breath", this.prepare_breathIndex);
            this.prepare_cadenceIndex = getValidColumnIndex(path, table, "SleepPrepareModel", "prepare_cadence");
            indicesMap.put("prepare_cadence", this.prepare_cadenceIndex);
            this.prepare_helpIndex = getValidColumnIndex(path, table, "SleepPrepareModel", "prepare_help");
            indicesMap.put("prepare_help", this.prepare_helpIndex);
            this.prepare_typeIndex = getValidColumnIndex(path, table, "SleepPrepareModel", "prepare_type");
            indicesMap.put("prepare_type", this.prepare_typeIndex);
            this.needcoinIndex = getValidColumnIndex(path, table, "SleepPrepareModel", "needcoin");
            indicesMap.put("needcoin", this.needcoinIndex);
            this.prepare_difficultIndex = getValidColumnIndex(path, table, "SleepPrepareModel", "prepare_difficult");
            indicesMap.put("prepare_difficult", this.prepare_difficultIndex);
            this.func_idIndex = getValidColumnIndex(path, table, "SleepPrepareModel", "func_id");
            indicesMap.put("func_id", this.func_idIndex);
            this.func_typeIndex = getValidColumnIndex(path, table, "SleepPrepareModel", "func_type");
            indicesMap.put("func_type", this.func_typeIndex);
            this.price_originIndex = getValidColumnIndex(path, table, "SleepPrepareModel", "price_origin");
            indicesMap.put("price_origin", this.price_originIndex);
            this.priceIndex = getValidColumnIndex(path, table, "SleepPrepareModel", "price");
            indicesMap.put("price", this.priceIndex);
            this.single_authIndex = getValidColumnIndex(path, table, "SleepPrepareModel", "single_auth");
            indicesMap.put("single_auth", this.single_authIndex);

            // Publishes the filled name-to-index map to the base class only after all 19 fields
            // are set, so the map and the fields carry the same numbers.
            setIndicesMap(indicesMap);
        }

        /**
         * Refreshes this instance in place from another column info for the same class, so code
         * already holding this object sees the new indices without swapping references. The
         * argument is cast unchecked to SleepPrepareModelColumnInfo; any other ColumnInfo subtype
         * fails with ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final SleepPrepareModelColumnInfo src = (SleepPrepareModelColumnInfo) other;
            this.prepare_idIndex = src.prepare_idIndex;
            this.prepare_iconIndex = src.prepare_iconIndex;
            this.prepare_titleIndex = src.prepare_titleIndex;
            this.prepare_descIndex = src.prepare_descIndex;
            this.prepare_indexIndex = src.prepare_indexIndex;
            this.user_indexIndex = src.user_indexIndex;
            this.prepare_bgIndex = src.prepare_bgIndex;
            this.prepare_icon_bigIndex = src.prepare_icon_bigIndex;
            this.prepare_breathIndex = src.prepare_breathIndex;
            this.prepare_cadenceIndex = src.prepare_cadenceIndex;
            this.prepare_helpIndex = src.prepare_helpIndex;
            this.prepare_typeIndex = src.prepare_typeIndex;
            this.needcoinIndex = src.needcoinIndex;
            this.prepare_difficultIndex = src.prepare_difficultIndex;
            this.func_idIndex = src.func_idIndex;
            this.func_typeIndex = src.func_typeIndex;
            this.price_originIndex = src.price_originIndex;
            this.priceIndex = src.priceIndex;
            this.single_authIndex = src.single_authIndex;

            // The indices map comes from src as its getIndicesMap returns it, so name-based
            // lookups agree with the fields copied above.
            setIndicesMap(src.getIndicesMap());
        }

        /**
         * Delegates to the base class clone and narrows the result, so callers receive the
         * SleepPrepareModelColumnInfo subtype without casting themselves.
         */
        @Override
        public final SleepPrepareModelColumnInfo clone() {
            return (SleepPrepareModelColumnInfo) super.clone();
        }

    }
    /**
     * Column indices for this proxy's table, assigned from the object context in
     * injectObjectContext; every getter and setter takes its column number from here.
     */
    private SleepPrepareModelColumnInfo columnInfo;
    /**
     * Carries the Realm, row, accept-default-value flag and excluded fields for this proxy. It is
     * null until injectObjectContext runs, which is why each accessor, and the constructor, checks
     * it before use.
     */
    private ProxyState<com.ixlanex.brainmusic.model.SleepPrepareModel> proxyState;
    /**
     * Field names in column order, built once in the static block and wrapped unmodifiable so
     * callers of getFieldNames cannot change it. The order matches the columns added in initTable
     * and the lookups in SleepPrepareModelColumnInfo.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("prepare_id");
        fieldNames.add("prepare_icon");
        fieldNames.add("prepare_title");
        fieldNames.add("prepare_desc");
        fieldNames.add("prepare_index");
        fieldNames.add("user_index");
        fieldNames.add("prepare_bg");
        fieldNames.add("prepare_icon_big");
        fieldNames.add("prepare_breath");
        fieldNames.add("prepare_cadence");
        fieldNames.add("prepare_help");
        fieldNames.add("prepare_type");
        fieldNames.add("needcoin");
        fieldNames.add("prepare_difficult");
        fieldNames.add("func_id");
        fieldNames.add("func_type");
        fieldNames.add("price_origin");
        fieldNames.add("price");
        fieldNames.add("single_auth");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private: a proxy is only usable once some caller has filled BaseRealm.objectContext
     * for this thread, as createOrUpdateUsingJsonObject and copyOrUpdate do just before calling
     * it. The superclass constructor runs before this body, and if it reaches any accessor here,
     * injectObjectContext has already run, so the null check avoids injecting twice.
     */
    SleepPrepareModelRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Ends the construction phase, after which setters leave their isUnderConstruction branch
        // and write through the Row, and realmSet$prepare_id throws instead of returning quietly.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the current thread's object context into this proxy: column info, Realm, row, the
     * accept-default-value flag and the excluded fields. It reads whatever BaseRealm.objectContext
     * holds at that moment, so it must run between the caller's set and clear; every accessor
     * invokes it lazily when proxyState is still null.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SleepPrepareModelColumnInfo) context.getColumnInfo();
        // The state object is created first so that the four setters below fill the very instance
        // this proxy keeps and returns from realmGet$proxyState.
        this.proxyState = new ProxyState<com.ixlanex.brainmusic.model.SleepPrepareModel>(com.ixlanex.brainmusic.model.SleepPrepareModel.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key cell as a long and narrows it to int after checking the Realm. Java
     * narrowing keeps the low 32 bits, so a stored 4294967297 would come back as 1; keys that
     * started as Java ints fit and round-trip unchanged.
     */
    @SuppressWarnings("cast")
    public int realmGet$prepare_id() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.prepare_idIndex);
    }

    /**
     * The primary key is fixed when the row is created, as copy does by passing it to
     * createObjectInternal. So during construction this setter ignores the value, and afterwards
     * it checks the Realm and then always throws RealmException, even when the new value equals
     * the stored one.
     */
    public void realmSet$prepare_id(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'prepare_id' cannot be changed after object was created.");
    }

    /**
     * Returns the cell as stored, null included: initTable creates the column NULLABLE and
     * validateTable rejects a file where it is not.
     */
    public String realmGet$prepare_icon() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.prepare_iconIndex);
    }

    /**
     * Two write paths. During construction the value is dropped unless the context accepted
     * default values; if accepted, it is written through the row's Table by row index with a
     * trailing true flag. After construction the Realm is checked and the value goes through the
     * Row. Null becomes setNull on both paths, which the nullable column permits.
     */
    public void realmSet$prepare_icon(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, a value assigned during construction is discarded
            // and the cell keeps whatever the row was created with.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the row is addressed through its table and row index rather than
            // through the Row setters used after construction, and no Realm check is made on this
            // path.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.prepare_iconIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.prepare_iconIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.prepare_iconIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.prepare_iconIndex, value);
        }
    }

    /**
     * Nullable read of the prepare_title column, guarded by the same Realm check as every getter
     * in this class.
     */
    public String realmGet$prepare_title() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.prepare_titleIndex);
    }

    /**
     * Follows the two-path pattern of realmSet$prepare_icon on prepare_title: ignored or written
     * as a default while under construction, written through the Row after a Realm check
     * otherwise.
     */
    public void realmSet$prepare_title(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.prepare_titleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.prepare_titleIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.prepare_titleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.prepare_titleIndex, value);
        }
    }

    /**
     * Nullable read of prepare_desc; the String cast has no effect because getString already
     * returns a String.
     */
    public String realmGet$prepare_desc() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.prepare_descIndex);
    }

    /**
     * Writes prepare_desc with the same construction and post-construction branches as the other
     * string setters; the ten string setters share this shape and differ only in the column index
     * they pass.
     */
    public void realmSet$prepare_desc(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.prepare_descIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.prepare_descIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.prepare_descIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.prepare_descIndex, value);
        }
    }

    /**
     * Narrows the stored long to int like the primary-key getter; prepare_index is NOT_NULLABLE,
     * so there is no null case to handle.
     */
    @SuppressWarnings("cast")
    public int realmGet$prepare_index() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.prepare_indexIndex);
    }

    /**
     * Integer setters have no null branch, since the column is NOT_NULLABLE and the parameter is a
     * primitive. The int widens to long for setLong, so any int, for example -1, is stored as -1L
     * and reads back as -1 through the narrowing getter.
     */
    public void realmSet$prepare_index(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.prepare_indexIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.prepare_indexIndex, value);
    }

    /**
     * Reads the float column; the cast to float is a no-op on getFloat's result. user_index is the
     * only FLOAT column in this table.
     */
    @SuppressWarnings("cast")
    public float realmGet$user_index() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.user_indexIndex);
    }

    /**
     * Float counterpart of the integer setters: same construction branch, then setFloat through
     * the Row. Values arriving from JSON were narrowed from double before reaching here, so 0.1 is
     * stored as the nearest float, 0.1f.
     */
    public void realmSet$user_index(float value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.user_indexIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.user_indexIndex, value);
    }

    /**
     * Nullable string read of prepare_bg, guarded by the same Realm check as the other getters.
     */
    public String realmGet$prepare_bg() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.prepare_bgIndex);
    }

    /**
     * String setter for prepare_bg; as on every setter here, the Realm check runs only on the
     * post-construction path, never inside the construction branch.
     */
    public void realmSet$prepare_bg(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.prepare_bgIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.prepare_bgIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.prepare_bgIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.prepare_bgIndex, value);
        }
    }

    /**
     * Nullable read of prepare_icon_big, a column separate from prepare_icon with its own index in
     * SleepPrepareModelColumnInfo.
     */
    public String realmGet$prepare_icon_big() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.prepare_icon_bigIndex);
    }

    /**
     * Writes prepare_icon_big; passing null clears the cell through setNull rather than storing an
     * empty string.
     */
    public void realmSet$prepare_icon_big(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.prepare_icon_bigIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.prepare_icon_bigIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.prepare_icon_bigIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.prepare_icon_bigIndex, value);
        }
    }

    /**
     * Nullable string read of prepare_breath, returned exactly as stored in the row.
     */
    public String realmGet$prepare_breath() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.prepare_breathIndex);
    }

    /**
     * Writes prepare_breath; during construction with defaults rejected the value is silently
     * dropped, with no exception raised.
     */
    public void realmSet$prepare_breath(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.prepare_breathIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.prepare_breathIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.prepare_breathIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.prepare_breathIndex, value);
        }
    }

    /**
     * Nullable string read of prepare_cadence, stored as text in a NULLABLE column.
     */
    public String realmGet$prepare_cadence() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.prepare_cadenceIndex);
    }

    /**
     * Writes prepare_cadence through the shared two-path string pattern; a null clears the cell on
     * either path.
     */
    public void realmSet$prepare_cadence(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.prepare_cadenceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.prepare_cadenceIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.prepare_cadenceIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.prepare_cadenceIndex, value);
        }
    }

    /**
     * Nullable string read of prepare_help.
     */
    public String realmGet$prepare_help() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.prepare_helpIndex);
    }

    /**
     * Writes prepare_help; after construction the Realm check comes before the write, so nothing
     * reaches the Row if that check fails.
     */
    public void realmSet$prepare_help(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.prepare_helpIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.prepare_helpIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.prepare_helpIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.prepare_helpIndex, value);
        }
    }

    /**
     * Reads prepare_type as int; a stored long outside int range would be narrowed as described
     * for realmGet$prepare_id.
     */
    @SuppressWarnings("cast")
    public int realmGet$prepare_type() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.prepare_typeIndex);
    }

    /**
     * Integer setter for prepare_type, same shape as realmSet$prepare_index: construction branch
     * with setLong on the table, otherwise setLong through the Row.
     */
    public void realmSet$prepare_type(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.prepare_typeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.prepare_typeIndex, value);
    }

    /**
     * Reads needcoin as int from a NOT_NULLABLE integer column.
     */
    @SuppressWarnings("cast")
    public int realmGet$needcoin() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.needcoinIndex);
    }

    /**
     * Writes needcoin; unlike the primary-key setter, it accepts changes after construction.
     */
    public void realmSet$needcoin(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.needcoinIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.needcoinIndex, value);
    }

    /**
     * Reads prepare_difficult as int, narrowed from the stored long.
     */
    @SuppressWarnings("cast")
    public int realmGet$prepare_difficult() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.prepare_difficultIndex);
    }

    /**
     * Writes prepare_difficult through the shared integer-setter pattern.
     */
    public void realmSet$prepare_difficult(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.prepare_difficultIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.prepare_difficultIndex, value);
    }

    /**
     * func_id is an ordinary integer column with no search index and no uniqueness rule; only
     * prepare_id is the key.
     */
    @SuppressWarnings("cast")
    public int realmGet$func_id() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.func_idIndex);
    }

    /**
     * Unlike the prepare_id setter, this one accepts new values after construction, since func_id
     * is not a key.
     */
    public void realmSet$func_id(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.func_idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.func_idIndex, value);
    }

    /**
     * Reads func_type as int from its NOT_NULLABLE column.
     */
    @SuppressWarnings("cast")
    public int realmGet$func_type() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.func_typeIndex);
    }

    /**
     * Writes func_type; the int widens to long without change on both paths.
     */
    public void realmSet$func_type(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.func_typeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.func_typeIndex, value);
    }

    /**
     * price_origin is held as text, so no numeric conversion happens here; a stored "9.90" comes
     * back with its trailing zero.
     */
    public String realmGet$price_origin() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.price_originIndex);
    }

    /**
     * Writes price_origin as a string or null; nothing checks that the text is numeric.
     */
    public void realmSet$price_origin(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.price_originIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.price_originIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.price_originIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.price_originIndex, value);
        }
    }

    /**
     * price, like price_origin, is a nullable string column, returned exactly as stored.
     */
    public String realmGet$price() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.priceIndex);
    }

    /**
     * Writes price as a string or null through the shared two-path pattern.
     */
    public void realmSet$price(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.priceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.priceIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.priceIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.priceIndex, value);
        }
    }

    /**
     * Reads single_auth as int from a NOT_NULLABLE integer column.
     */
    @SuppressWarnings("cast")
    public int realmGet$single_auth() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.single_authIndex);
    }

    /**
     * Writes single_auth; this is the last of the 18 non-key setters and follows the integer
     * pattern.
     */
    public void realmSet$single_auth(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.single_authIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.single_authIndex, value);
    }

    /**
     * Registers the class in the given RealmSchema with one Property per field, or returns the
     * existing entry if the class is already there. Property order and types mirror initTable and
     * FIELD_NAMES.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("SleepPrepareModel")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("SleepPrepareModel");
            // Reading the three booleans across all 19 properties: prepare_id has all three true,
            // the string properties all three false, and the other integer and float properties
            // only the last, matching the NOT_NULLABLE columns in initTable.
            realmObjectSchema.add(new Property("prepare_id", RealmFieldType.INTEGER, true, true, true));
            realmObjectSchema.add(new Property("prepare_icon", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("prepare_title", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("prepare_desc", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("prepare_index", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("user_index", RealmFieldType.FLOAT, false, false, true));
            realmObjectSchema.add(new Property("prepare_bg", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("prepare_icon_big", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("prepare_breath", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("prepare_cadence", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("prepare_help", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("prepare_type", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("needcoin", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("prepare_difficult", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("func_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("func_type", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("price_origin", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("price", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("single_auth", RealmFieldType.INTEGER, false, false, true));
            return realmObjectSchema;
        }
        // An existing class entry is returned as is, without comparing its properties to the ones
        // above.
        return realmSchema.get("SleepPrepareModel");
    }

    /**
     * Creates the class_SleepPrepareModel table with all 19 columns when the shared Realm lacks
     * it, then indexes prepare_id and makes it the primary key. An existing table is returned
     * unchanged with no column check; validateTable does that checking.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_SleepPrepareModel")) {
            Table table = sharedRealm.getTable("class_SleepPrepareModel");
            // Column order here fixes the column numbers a fresh table gets, and matches
            // FIELD_NAMES; string columns are NULLABLE, integer and float ones NOT_NULLABLE.
            table.addColumn(RealmFieldType.INTEGER, "prepare_id", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "prepare_icon", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "prepare_title", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "prepare_desc", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "prepare_index", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.FLOAT, "user_index", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "prepare_bg", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "prepare_icon_big", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "prepare_breath", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "prepare_cadence", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "prepare_help", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "prepare_type", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "needcoin", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "prepare_difficult", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "func_id", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "func_type", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "price_origin", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "price", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "single_auth", Table.NOT_NULLABLE);
            // The search index and the primary key are both put on prepare_id here, and
            // validateTable later rejects a file missing either.
            table.addSearchIndex(table.getColumnIndex("prepare_id"));
            table.setPrimaryKey("prepare_id");
            return table;
        }
        return sharedRealm.getTable("class_SleepPrepareModel");
    }

    /**
     * Checks an existing table against this class before any proxy uses it, throwing on the first
     * mismatch and otherwise returning the resolved column info. The order is: table present,
     * column count, then for each field presence, type and nullability, with extra primary-key and
     * index checks for prepare_id.
     */
    public static SleepPrepareModelColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_SleepPrepareModel")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'SleepPrepareModel' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_SleepPrepareModel");
        final long columnCount = table.getColumnCount();
        // Exactly 19 columns pass straight on. Fewer always throws; more only passes when
        // allowExtraColumns is true, in which case the count is logged. With 21 columns, for
        // example, the call either logs or throws with "expected 19 but was 21".
        if (columnCount != 19) {
            if (columnCount < 19) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 19 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 19 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 19 but was " + columnCount);
            }
        }
        // Collects name to type for every column, extras included, so each field below is checked
        // by name rather than by position; extra columns are never looked at again.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is resolved before the per-field checks below, which use its indices for
        // the nullability tests.
        final SleepPrepareModelColumnInfo columnInfo = new SleepPrepareModelColumnInfo(sharedRealm.getPath(), table);

        if (!columnTypes.containsKey("prepare_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'prepare_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The stored column type must be exactly INTEGER; a prepare_id column of any other type
        // fails here whatever values it holds.
        if (columnTypes.get("prepare_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'prepare_id' in existing Realm file.");
        }
        // A nullable prepare_id column is tolerated only while it holds no null; a null is
        // reported as IllegalStateException rather than as a migration exception.
        if (table.isColumnNullable(columnInfo.prepare_idIndex) && table.findFirstNull(columnInfo.prepare_idIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'prepare_id'. Either maintain the same type for primary key field 'prepare_id', or remove the object with null value before migration.");
        }
        // Compares the table's primary key column with the index of the prepare_id column, so a
        // key set on any other column fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("prepare_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'prepare_id' in existing Realm file. Add @PrimaryKey.");
        }
        // A primary key alone is not enough; the column must also carry a search index, which
        // initTable adds before setting the key.
        if (!table.hasSearchIndex(table.getColumnIndex("prepare_id"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'prepare_id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("prepare_icon")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'prepare_icon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("prepare_icon") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'prepare_icon' in existing Realm file.");
        }
        // String fields must be nullable in the file, matching the NULLABLE columns initTable
        // creates; a non-nullable prepare_icon column throws.
        if (!table.isColumnNullable(columnInfo.prepare_iconIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'prepare_icon' is required. Either set @Required to field 'prepare_icon' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("prepare_title")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'prepare_title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("prepare_title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'prepare_title' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.prepare_titleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'prepare_title' is required. Either set @Required to field 'prepare_title' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("prepare_desc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'prepare_desc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("prepare_desc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'prepare_desc' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.prepare_descIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'prepare_desc' is required. Either set @Required to field 'prepare_desc' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("prepare_index")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'prepare_index' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("prepare_index") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'prepare_index' in existing Realm file.");
        }
        // Integer and float fields follow the opposite rule: their columns must not be nullable,
        // as the accessors read and write primitives that have no null.
        if (table.isColumnNullable(columnInfo.prepare_indexIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'prepare_index' does support null values in the existing Realm file. Use corresponding boxed type for field 'prepare_index' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("user_index")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'user_index' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // user_index alone must be FLOAT; a column of that name with any other type is rejected
        // with the type message.
        if (columnTypes.get("user_index") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'user_index' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.user_indexIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'user_index' does support null values in the existing Realm file. Use corresponding boxed type for field 'user_index' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("prepare_bg")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'prepare_bg' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("prepare_bg") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'prepare_bg' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.prepare_bgIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'prepare_bg' is required. Either set @Required to field 'prepare_bg' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("prepare_icon_big")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'prepare_icon_big' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("prepare_icon_big") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'prepare_icon_big' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.prepare_icon_bigIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'prepare_icon_big' is required. Either set @Required to field 'prepare_icon_big' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("prepare_breath")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'prepare_breath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("prepare_breath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'prepare_breath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.prepare_breathIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'prepare_breath' is required. Either set @Required to field 'prepare_breath' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("prepare_cadence")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'prepare_cadence' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("prepare_cadence") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'prepare_cadence' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.prepare_cadenceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'prepare_cadence' is required. Either set @Required to field 'prepare_cadence' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("prepare_help")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'prepare_help' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("prepare_help") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'prepare_help' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.prepare_helpIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'prepare_help' is required. Either set @Required to field 'prepare_help' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("prepare_type")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'prepare_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("prepare_type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'prepare_type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.prepare_typeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'prepare_type' does support null values in the existing Realm file. Use corresponding boxed type for field 'prepare_type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("needcoin")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'needcoin' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("needcoin") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'needcoin' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.needcoinIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'needcoin' does support null values in the existing Realm file. Use corresponding boxed type for field 'needcoin' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("prepare_difficult")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'prepare_difficult' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("prepare_difficult") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'prepare_difficult' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.prepare_difficultIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'prepare_difficult' does support null values in the existing Realm file. Use corresponding boxed type for field 'prepare_difficult' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("func_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'func_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("func_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'func_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.func_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'func_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'func_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("func_type")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'func_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("func_type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'func_type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.func_typeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'func_type' does support null values in the existing Realm file. Use corresponding boxed type for field 'func_type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("price_origin")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'price_origin' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("price_origin") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'price_origin' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.price_originIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'price_origin' is required. Either set @Required to field 'price_origin' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("price")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'price' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("price") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'price' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.priceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'price' is required. Either set @Required to field 'price' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("single_auth")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'single_auth' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("single_auth") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'single_auth' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.single_authIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'single_auth' does support null values in the existing Realm file. Use corresponding boxed type for field 'single_auth' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when all 19 fields passed; the returned indices are the ones the
        // constructor call above resolved.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list; calling add or remove on it throws
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The table name is the class name with a class_ prefix, the same literal initTable and
     * validateTable pass to the shared Realm.
     */
    public static String getTableName() {
        return "class_SleepPrepareModel";
    }

    /**
     * Builds or updates one object from a JSONObject. With update true, a row whose prepare_id
     * matches is reused; otherwise a new object is created with the key from JSON, and a missing
     * key throws. Afterwards each field is written only when its key is present, so absent keys
     * leave the existing or created value untouched.
     */
    @SuppressWarnings("cast")
    public static com.ixlanex.brainmusic.model.SleepPrepareModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when creating an object from JSON.
        final List<String> excludeFields = Collections.emptyList();
        com.ixlanex.brainmusic.model.SleepPrepareModel obj = null;
        if (update) {
            Table table = realm.getTable(com.ixlanex.brainmusic.model.SleepPrepareModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // isNull is true both for a missing key and for an explicit null, so either case skips
            // the lookup and leaves rowIndex at NO_MATCH.
            if (!json.isNull("prepare_id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("prepare_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled just before the proxy is constructed, since its
                // constructor reads it in injectObjectContext, and cleared in finally so a failed
                // construction does not leave it set for the next object built on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(com.ixlanex.brainmusic.model.SleepPrepareModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.SleepPrepareModelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, when the JSON key is null or missing, or when no row
        // matched; the object is then created with the key value from JSON.
        if (obj == null) {
            if (json.has("prepare_id")) {
                // An explicit null key is passed on to createObjectInternal as null rather than
                // rejected here.
                if (json.isNull("prepare_id")) {
                    obj = (io.realm.SleepPrepareModelRealmProxy) realm.createObjectInternal(com.ixlanex.brainmusic.model.SleepPrepareModel.class, null, true, excludeFields);
                } else {
                    // getInt reads the key for creation while the update lookup used getLong; for
                    // any value in int range, such as 12, both give the same key.
                    obj = (io.realm.SleepPrepareModelRealmProxy) realm.createObjectInternal(com.ixlanex.brainmusic.model.SleepPrepareModel.class, json.getInt("prepare_id"), true, excludeFields);
                }
            } else {
                // Without a prepare_id key no object can be created, so the method throws before
                // touching any other field. For example, {"prepare_title":"a"} fails here, while
                // {"prepare_id":4} with update false yields an object with no other field written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'prepare_id'.");
            }
        }
        // For nullable string fields, an explicit JSON null clears the value and a missing key
        // leaves it alone; has() is tested first so the two cases stay distinct.
        if (json.has("prepare_icon")) {
            if (json.isNull("prepare_icon")) {
                ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_icon(null);
            } else {
                ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_icon((String) json.getString("prepare_icon"));
            }
        }
        if (json.has("prepare_title")) {
            if (json.isNull("prepare_title")) {
                ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_title(null);
            } else {
                ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_title((String) json.getString("prepare_title"));
            }
        }
        if (json.has("prepare_desc")) {
            if (json.isNull("prepare_desc")) {
                ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_desc(null);
            } else {
                ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_desc((String) json.getString("prepare_desc"));
            }
        }
        // Primitive fields reject an explicit null with IllegalArgumentException. The object was
        // already created or found before this point and earlier fields already written, so those
        // writes are not undone by the throw.
        if (json.has("prepare_index")) {
            if (json.isNull("prepare_index")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'prepare_index' to null.");
            } else {
                ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_index((int) json.getInt("prepare_index"));
            }
        }
        // user_index is read with getDouble and narrowed to float, so a value like 0.1 is stored
        // as the nearest float.
        if (json.has("user_index")) {
            if (json.isNull("user_index")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'user_index' to null.");
            } else {
                ((SleepPrepareModelRealmProxyInterface) obj).realmSet$user_index((float) json.getDouble("user_index"));
            }
        }
        if (json.has("prepare_bg")) {
            if (json.isNull("prepare_bg")) {
                ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_bg(null);
            } else {
                ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_bg((String) json.getString("prepare_bg"));
            }
        }
        if (json.has("prepare_icon_big")) {
            if (json.isNull("prepare_icon_big")) {
                ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_icon_big(null);
            } else {
                ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_icon_big((String) json.getString("prepare_icon_big"));
            }
        }
        if (json.has("prepare_breath")) {
            if (json.isNull("prepare_breath")) {
                ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_breath(null);
            } else {
                ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_breath((String) json.getString("prepare_breath"));
            }
        }
        if (json.has("prepare_cadence")) {
            if (json.isNull("prepare_cadence")) {
                ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_cadence(null);
            } else {
                ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_cadence((String) json.getString("prepare_cadence"));
            }
        }
        if (json.has("prepare_help")) {
            if (json.isNull("prepare_help")) {
                ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_help(null);
            } else {
                ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_help((String) json.getString("prepare_help"));
            }
        }
        // The remaining integer fields use getInt and share the null rule of prepare_index: a
        // present null throws, a missing key is ignored.
        if (json.has("prepare_type")) {
            if (json.isNull("prepare_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'prepare_type' to null.");
            } else {
                ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_type((int) json.getInt("prepare_type"));
            }
        }
        if (json.has("needcoin")) {
            if (json.isNull("needcoin")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'needcoin' to null.");
            } else {
                ((SleepPrepareModelRealmProxyInterface) obj).realmSet$needcoin((int) json.getInt("needcoin"));
            }
        }
        if (json.has("prepare_difficult")) {
            if (json.isNull("prepare_difficult")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'prepare_difficult' to null.");
            } else {
                ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_difficult((int) json.getInt("prepare_difficult"));
            }
        }
        if (json.has("func_id")) {
            if (json.isNull("func_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'func_id' to null.");
            } else {
                ((SleepPrepareModelRealmProxyInterface) obj).realmSet$func_id((int) json.getInt("func_id"));
            }
        }
        if (json.has("func_type")) {
            if (json.isNull("func_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'func_type' to null.");
            } else {
                ((SleepPrepareModelRealmProxyInterface) obj).realmSet$func_type((int) json.getInt("func_type"));
            }
        }
        if (json.has("price_origin")) {
            if (json.isNull("price_origin")) {
                ((SleepPrepareModelRealmProxyInterface) obj).realmSet$price_origin(null);
            } else {
                ((SleepPrepareModelRealmProxyInterface) obj).realmSet$price_origin((String) json.getString("price_origin"));
            }
        }
        if (json.has("price")) {
            if (json.isNull("price")) {
                ((SleepPrepareModelRealmProxyInterface) obj).realmSet$price(null);
            } else {
                ((SleepPrepareModelRealmProxyInterface) obj).realmSet$price((String) json.getString("price"));
            }
        }
        // single_auth is the last field handled; keys in the JSON that match no field are never
        // read, so they are silently ignored.
        if (json.has("single_auth")) {
            if (json.isNull("single_auth")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'single_auth' to null.");
            } else {
                ((SleepPrepareModelRealmProxyInterface) obj).realmSet$single_auth((int) json.getInt("single_auth"));
            }
        }
        // Returns the proxy, either the found row's or the created one; its fields reflect the
        // keys present in the JSON plus whatever the row already held.
        return obj;
    }

    /**
     * Parses one JSON object from a stream into a new unmanaged model, then copies it into the
     * Realm with copyToRealm. Unlike createOrUpdateUsingJsonObject it has no update mode, and it
     * checks for the primary key only after the whole object is read.
     */
    @SuppressWarnings("cast")
    public static com.ixlanex.brainmusic.model.SleepPrepareModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // obj is a plain model instance, not a proxy, so the realmSet$ calls below reach the
        // model's own accessors and touch no row until copyToRealm.
        final com.ixlanex.brainmusic.model.SleepPrepareModel obj = new com.ixlanex.brainmusic.model.SleepPrepareModel();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Names are matched by exact string comparison, so key case must match the field
            // names; "Prepare_id" would fall through and be skipped as unknown.
            if (name.equals("prepare_id")) {
                // On null the value is skipped before throwing, so the token is consumed; the
                // primary key may not be null on this path, unlike the JSONObject path which
                // passes a null key on.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'prepare_id' to null.");
                } else {
                    ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_id((int) reader.nextInt());
                    // Set only after a real value was read, so a null prepare_id, which throws
                    // above, never counts as present.
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("prepare_icon")) {
                // Nullable strings: a JSON null is consumed with skipValue and stored as null;
                // otherwise nextString reads the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_icon(null);
                } else {
                    ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_icon((String) reader.nextString());
                }
            } else if (name.equals("prepare_title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_title(null);
                } else {
                    ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_title((String) reader.nextString());
                }
            } else if (name.equals("prepare_desc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_desc(null);
                } else {
                    ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_desc((String) reader.nextString());
                }
            } else if (name.equals("prepare_index")) {
                // The non-key integer fields follow the same null rule as prepare_id: consume the
                // null, then throw IllegalArgumentException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'prepare_index' to null.");
                } else {
                    ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_index((int) reader.nextInt());
                }
            } else if (name.equals("user_index")) {
                // nextDouble then a narrowing cast to float, the same conversion the JSONObject
                // path applies to user_index.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'user_index' to null.");
                } else {
                    ((SleepPrepareModelRealmProxyInterface) obj).realmSet$user_index((float) reader.nextDouble());
                }
            } else if (name.equals("prepare_bg")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_bg(null);
                } else {
                    ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_bg((String) reader.nextString());
                }
            } else if (name.equals("prepare_icon_big")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_icon_big(null);
                } else {
                    ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_icon_big((String) reader.nextString());
                }
            } else if (name.equals("prepare_breath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_breath(null);
                } else {
                    ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_breath((String) reader.nextString());
                }
            } else if (name.equals("prepare_cadence")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_cadence(null);
                } else {
                    ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_cadence((String) reader.nextString());
                }
            } else if (name.equals("prepare_help")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_help(null);
                } else {
                    ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_help((String) reader.nextString());
                }
            } else if (name.equals("prepare_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'prepare_type' to null.");
                } else {
                    ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_type((int) reader.nextInt());
                }
            } else if (name.equals("needcoin")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'needcoin' to null.");
                } else {
                    ((SleepPrepareModelRealmProxyInterface) obj).realmSet$needcoin((int) reader.nextInt());
                }
            } else if (name.equals("prepare_difficult")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'prepare_difficult' to null.");
                } else {
                    ((SleepPrepareModelRealmProxyInterface) obj).realmSet$prepare_difficult((int) reader.nextInt());
                }
            } else if (name.equals("func_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'func_id' to null.");
                } else {
                    ((SleepPrepareModelRealmProxyInterface) obj).realmSet$func_id((int) reader.nextInt());
                }
            } else if (name.equals("func_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'func_type' to null.");
                } else {
                    ((SleepPrepareModelRealmProxyInterface) obj).realmSet$func_type((int) reader.nextInt());
                }
            } else if (name.equals("price_origin")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SleepPrepareModelRealmProxyInterface) obj).realmSet$price_origin(null);
                } else {
                    ((SleepPrepareModelRealmProxyInterface) obj).realmSet$price_origin((String) reader.nextString());
                }
            } else if (name.equals("price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SleepPrepareModelRealmProxyInterface) obj).realmSet$price(null);
                } else {
                    ((SleepPrepareModelRealmProxyInterface) obj).realmSet$price((String) reader.nextString());
                }
            } else if (name.equals("single_auth")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'single_auth' to null.");
                } else {
                    ((SleepPrepareModelRealmProxyInterface) obj).realmSet$single_auth((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped with their whole value, nested objects and arrays
                // included, so extra JSON keys do not break parsing. For
                // {"prepare_id":7,"extra":[1,2]} the array is skipped and the object gets key 7.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs after endObject, so an object whose prepare_id comes last is
        // accepted, and a missing key is reported only once the whole object has been read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'prepare_id'.");
        }
        // The caller receives the managed object returned by copyToRealm, not the unmanaged obj
        // built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed SleepPrepareModel for object in this Realm: the object itself if it
     * already lives in a Realm at this path, a cached result if this cache already handled it, the
     * existing row updated in place when update is true and the key matches, or else a fresh copy.
     */
    public static com.ixlanex.brainmusic.model.SleepPrepareModel copyOrUpdate(Realm realm, com.ixlanex.brainmusic.model.SleepPrepareModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Managed objects from a Realm on another thread are refused before the path test, so an
        // object from the same file but another thread throws rather than being returned as is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Already managed by a Realm at the same path: nothing to copy, the same instance is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed objects already produced for them, so one
        // source is copied at most once per cache.
        com.ixlanex.brainmusic.model.SleepPrepareModel realmObject = (com.ixlanex.brainmusic.model.SleepPrepareModel) cache.get(object);
        if (realmObject != null) {
            return realmObject;
        }

        // With update false the lookup is skipped entirely and copy always tries to create a new
        // row with the source's key.
        if (update) {
            Table table = realm.getTable(com.ixlanex.brainmusic.model.SleepPrepareModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The key is read from the source object through its accessor; the matching row, if
            // any, becomes the target of update.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((SleepPrepareModelRealmProxyInterface) object).realmGet$prepare_id());
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The thread-local context must hold this row while the proxy is constructed,
                    // and it is cleared in finally even if construction fails.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(com.ixlanex.brainmusic.model.SleepPrepareModel.class), false, Collections.<String>emptyList());
                    realmObject = new io.realm.SleepPrepareModelRealmProxy();
                    // Cached before update runs, so a repeat of the same source with this cache
                    // finds this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row with this key exists, so the update request falls back to copy, which
                // then receives update as false.
                update = false;
            }
        }

        return (update) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's prepare_id and copies the other 18 fields through
     * the setters. prepare_id is left out of that list because its setter throws once the object
     * is built; the key is given to createObjectInternal instead.
     */
    public static com.ixlanex.brainmusic.model.SleepPrepareModel copy(Realm realm, com.ixlanex.brainmusic.model.SleepPrepareModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A source already copied with this cache returns its earlier result and creates no second
        // row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.ixlanex.brainmusic.model.SleepPrepareModel) cachedRealmObject;
        }
        com.ixlanex.brainmusic.model.SleepPrepareModel realmObject = realm.createObjectInternal(com.ixlanex.brainmusic.model.SleepPrepareModel.class, ((SleepPrepareModelRealmProxyInterface) newObject).realmGet$prepare_id(), false, Collections.<String>emptyList());
        // Cached before the fields are filled, so the mapping exists even if one of the setters
        // below throws.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((SleepPrepareModelRealmProxyInterface) realmObject).realmSet$prepare_icon(((SleepPrepareModelRealmProxyInterface) newObject).realmGet$prepare_icon());
        ((SleepPrepareModelRealmProxyInterface) realmObject).realmSet$prepare_title(((SleepPrepareModelRealmProxyInterface) newObject).realmGet$prepare_title());
        ((SleepPrepareModelRealmProxyInterface) realmObject).realmSet$prepare_desc(((SleepPrepareModelRealmProxyInterface) newObject).realmGet$prepare_desc());
        ((SleepPrepareModelRealmProxyInterface) realmObject).realmSet$prepare_index(((SleepPrepareModelRealmProxyInterface) newObject).realmGet$prepare_index());
        ((SleepPrepareModelRealmProxyInterface) realmObject).realmSet$user_index(((SleepPrepareModelRealmProxyInterface) newObject).realmGet$user_index());
        ((SleepPrepareModelRealmProxyInterface) realmObject).realmSet$prepare_bg(((SleepPrepareModelRealmProxyInterface) newObject).realmGet$prepare_bg());
        ((SleepPrepareModelRealmProxyInterface) realmObject).realmSet$prepare_icon_big(((SleepPrepareModelRealmProxyInterface) newObject).realmGet$prepare_icon_big());
        ((SleepPrepareModelRealmProxyInterface) realmObject).realmSet$prepare_breath(((SleepPrepareModelRealmProxyInterface) newObject).realmGet$prepare_breath());
        ((SleepPrepareModelRealmProxyInterface) realmObject).realmSet$prepare_cadence(((SleepPrepareModelRealmProxyInterface) newObject).realmGet$prepare_cadence());
        ((SleepPrepareModelRealmProxyInterface) realmObject).realmSet$prepare_help(((SleepPrepareModelRealmProxyInterface) newObject).realmGet$prepare_help());
        ((SleepPrepareModelRealmProxyInterface) realmObject).realmSet$prepare_type(((SleepPrepareModelRealmProxyInterface) newObject).realmGet$prepare_type());
        ((SleepPrepareModelRealmProxyInterface) realmObject).realmSet$needcoin(((SleepPrepareModelRealmProxyInterface) newObject).realmGet$needcoin());
        ((SleepPrepareModelRealmProxyInterface) realmObject).realmSet$prepare_difficult(((SleepPrepareModelRealmProxyInterface) newObject).realmGet$prepare_difficult());
        ((SleepPrepareModelRealmProxyInterface) realmObject).realmSet$func_id(((SleepPrepareModelRealmProxyInterface) newObject).realmGet$func_id());
        ((SleepPrepareModelRealmProxyInterface) realmObject).realmSet$func_type(((SleepPrepareModelRealmProxyInterface) newObject).realmGet$func_type());
        ((SleepPrepareModelRealmProxyInterface) realmObject).realmSet$price_origin(((SleepPrepareModelRealmProxyInterface) newObject).realmGet$price_origin());
        ((SleepPrepareModelRealmProxyInterface) realmObject).realmSet$price(((SleepPrepareModelRealmProxyInterface) newObject).realmGet$price());
        ((SleepPrepareModelRealmProxyInterface) realmObject).realmSet$single_auth(((SleepPrepareModelRealmProxyInterface) newObject).realmGet$single_auth());
        // Each value above went through the managed setters, which check the Realm and write
        // through the Row since construction is finished.
        return realmObject;
    }

    /**
     * Adds one object's values as a row through native table calls, without building a proxy, and
     * returns the row index. An object already managed by a Realm at this path is not copied; its
     * current row index is returned.
     */
    public static long insert(Realm realm, com.ixlanex.brainmusic.model.SleepPrepareModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Table, native pointer, column info and primary-key column are fetched once and used for
        // every native call below.
        Table table = realm.getTable(com.ixlanex.brainmusic.model.SleepPrepareModel.class);
        long tableNativePtr = table.getNativeTablePointer();
        SleepPrepareModelColumnInfo columnInfo = (SleepPrepareModelColumnInfo) realm.schema.getColumnInfo(com.ixlanex.brainmusic.model.SleepPrepareModel.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((SleepPrepareModelRealmProxyInterface) object).realmGet$prepare_id();
        if (primaryKeyValue != null) {
            // Searches the primary-key column for the object's prepare_id; NO_MATCH means the key
            // is free and a new row is added.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((SleepPrepareModelRealmProxyInterface) object).realmGet$prepare_id(), false);
        } else {
            // When a row with this key already exists, the key is passed to
            // Table.throwDuplicatePrimaryKeyException; insertOrUpdate has no such branch and
            // writes into the found row instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object is mapped to its row index before its values are written.
        cache.put(object, rowIndex);
        String realmGet$prepare_icon = ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_icon();
        // Strings are written only when non-null; insertOrUpdate instead writes setNull for null
        // strings, since it may be filling a row that already held values.
        if (realmGet$prepare_icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prepare_iconIndex, rowIndex, realmGet$prepare_icon, false);
        }
        String realmGet$prepare_title = ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_title();
        if (realmGet$prepare_title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prepare_titleIndex, rowIndex, realmGet$prepare_title, false);
        }
        String realmGet$prepare_desc = ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_desc();
        if (realmGet$prepare_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prepare_descIndex, rowIndex, realmGet$prepare_desc, false);
        }
        // Primitive fields are written unconditionally, as their getters cannot return null.
        Table.nativeSetLong(tableNativePtr, columnInfo.prepare_indexIndex, rowIndex, ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_index(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.user_indexIndex, rowIndex, ((SleepPrepareModelRealmProxyInterface)object).realmGet$user_index(), false);
        String realmGet$prepare_bg = ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_bg();
        if (realmGet$prepare_bg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prepare_bgIndex, rowIndex, realmGet$prepare_bg, false);
        }
        String realmGet$prepare_icon_big = ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_icon_big();
        if (realmGet$prepare_icon_big != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prepare_icon_bigIndex, rowIndex, realmGet$prepare_icon_big, false);
        }
        String realmGet$prepare_breath = ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_breath();
        if (realmGet$prepare_breath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prepare_breathIndex, rowIndex, realmGet$prepare_breath, false);
        }
        String realmGet$prepare_cadence = ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_cadence();
        if (realmGet$prepare_cadence != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prepare_cadenceIndex, rowIndex, realmGet$prepare_cadence, false);
        }
        String realmGet$prepare_help = ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_help();
        if (realmGet$prepare_help != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prepare_helpIndex, rowIndex, realmGet$prepare_help, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.prepare_typeIndex, rowIndex, ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.needcoinIndex, rowIndex, ((SleepPrepareModelRealmProxyInterface)object).realmGet$needcoin(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.prepare_difficultIndex, rowIndex, ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_difficult(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.func_idIndex, rowIndex, ((SleepPrepareModelRealmProxyInterface)object).realmGet$func_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.func_typeIndex, rowIndex, ((SleepPrepareModelRealmProxyInterface)object).realmGet$func_type(), false);
        String realmGet$price_origin = ((SleepPrepareModelRealmProxyInterface)object).realmGet$price_origin();
        if (realmGet$price_origin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.price_originIndex, rowIndex, realmGet$price_origin, false);
        }
        String realmGet$price = ((SleepPrepareModelRealmProxyInterface)object).realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.single_authIndex, rowIndex, ((SleepPrepareModelRealmProxyInterface)object).realmGet$single_auth(), false);
        // Returns the index of the row the values were written to.
        return rowIndex;
    }

    /**
     * Batch form of insert: table lookups happen once, then each object not yet in the cache is
     * written as in the single-object insert. Objects already present in cache are skipped, so a
     * repeated object in the iterator is written only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.ixlanex.brainmusic.model.SleepPrepareModel.class);
        long tableNativePtr = table.getNativeTablePointer();
        SleepPrepareModelColumnInfo columnInfo = (SleepPrepareModelColumnInfo) realm.schema.getColumnInfo(com.ixlanex.brainmusic.model.SleepPrepareModel.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            if(!cache.containsKey(object)) {
                // An object managed by a Realm at this path is only recorded with its current row
                // index, not copied.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((SleepPrepareModelRealmProxyInterface) object).realmGet$prepare_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((SleepPrepareModelRealmProxyInterface) object).realmGet$prepare_id(), false);
                } else {
                    // A key that is already taken goes to Table.throwDuplicatePrimaryKeyException,
                    // as in the single-object insert.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Recording the row before writing fields means later repeats of this object in
                // the iterator are skipped by the containsKey test.
                cache.put(object, rowIndex);
                String realmGet$prepare_icon = ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_icon();
                if (realmGet$prepare_icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prepare_iconIndex, rowIndex, realmGet$prepare_icon, false);
                }
                String realmGet$prepare_title = ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_title();
                if (realmGet$prepare_title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prepare_titleIndex, rowIndex, realmGet$prepare_title, false);
                }
                String realmGet$prepare_desc = ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_desc();
                if (realmGet$prepare_desc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prepare_descIndex, rowIndex, realmGet$prepare_desc, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.prepare_indexIndex, rowIndex, ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_index(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.user_indexIndex, rowIndex, ((SleepPrepareModelRealmProxyInterface)object).realmGet$user_index(), false);
                String realmGet$prepare_bg = ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_bg();
                if (realmGet$prepare_bg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prepare_bgIndex, rowIndex, realmGet$prepare_bg, false);
                }
                String realmGet$prepare_icon_big = ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_icon_big();
                if (realmGet$prepare_icon_big != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prepare_icon_bigIndex, rowIndex, realmGet$prepare_icon_big, false);
                }
                String realmGet$prepare_breath = ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_breath();
                if (realmGet$prepare_breath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prepare_breathIndex, rowIndex, realmGet$prepare_breath, false);
                }
                String realmGet$prepare_cadence = ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_cadence();
                if (realmGet$prepare_cadence != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prepare_cadenceIndex, rowIndex, realmGet$prepare_cadence, false);
                }
                String realmGet$prepare_help = ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_help();
                if (realmGet$prepare_help != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prepare_helpIndex, rowIndex, realmGet$prepare_help, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.prepare_typeIndex, rowIndex, ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.needcoinIndex, rowIndex, ((SleepPrepareModelRealmProxyInterface)object).realmGet$needcoin(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.prepare_difficultIndex, rowIndex, ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_difficult(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.func_idIndex, rowIndex, ((SleepPrepareModelRealmProxyInterface)object).realmGet$func_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.func_typeIndex, rowIndex, ((SleepPrepareModelRealmProxyInterface)object).realmGet$func_type(), false);
                String realmGet$price_origin = ((SleepPrepareModelRealmProxyInterface)object).realmGet$price_origin();
                if (realmGet$price_origin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.price_originIndex, rowIndex, realmGet$price_origin, false);
                }
                String realmGet$price = ((SleepPrepareModelRealmProxyInterface)object).realmGet$price();
                if (realmGet$price != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.single_authIndex, rowIndex, ((SleepPrepareModelRealmProxyInterface)object).realmGet$single_auth(), false);
            }
        }
    }

    /**
     * Like insert, but a row with the same prepare_id is overwritten rather than reported as a
     * duplicate. Every non-key field is written, nulls included, so the row ends with exactly the
     * object's values.
     */
    public static long insertOrUpdate(Realm realm, com.ixlanex.brainmusic.model.SleepPrepareModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.ixlanex.brainmusic.model.SleepPrepareModel.class);
        long tableNativePtr = table.getNativeTablePointer();
        SleepPrepareModelColumnInfo columnInfo = (SleepPrepareModelColumnInfo) realm.schema.getColumnInfo(com.ixlanex.brainmusic.model.SleepPrepareModel.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((SleepPrepareModelRealmProxyInterface) object).realmGet$prepare_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_id());
        }
        // Only a missing key adds a row; a found row is reused and its fields overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((SleepPrepareModelRealmProxyInterface) object).realmGet$prepare_id(), false);
        }
        cache.put(object, rowIndex);
        String realmGet$prepare_icon = ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_icon();
        if (realmGet$prepare_icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prepare_iconIndex, rowIndex, realmGet$prepare_icon, false);
        } else {
            // Explicit null write: the row may be an existing one, and skipping the null would
            // keep its old value.
            Table.nativeSetNull(tableNativePtr, columnInfo.prepare_iconIndex, rowIndex, false);
        }
        String realmGet$prepare_title = ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_title();
        if (realmGet$prepare_title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prepare_titleIndex, rowIndex, realmGet$prepare_title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.prepare_titleIndex, rowIndex, false);
        }
        String realmGet$prepare_desc = ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_desc();
        if (realmGet$prepare_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prepare_descIndex, rowIndex, realmGet$prepare_desc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.prepare_descIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.prepare_indexIndex, rowIndex, ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_index(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.user_indexIndex, rowIndex, ((SleepPrepareModelRealmProxyInterface)object).realmGet$user_index(), false);
        String realmGet$prepare_bg = ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_bg();
        if (realmGet$prepare_bg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prepare_bgIndex, rowIndex, realmGet$prepare_bg, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.prepare_bgIndex, rowIndex, false);
        }
        String realmGet$prepare_icon_big = ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_icon_big();
        if (realmGet$prepare_icon_big != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prepare_icon_bigIndex, rowIndex, realmGet$prepare_icon_big, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.prepare_icon_bigIndex, rowIndex, false);
        }
        String realmGet$prepare_breath = ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_breath();
        if (realmGet$prepare_breath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prepare_breathIndex, rowIndex, realmGet$prepare_breath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.prepare_breathIndex, rowIndex, false);
        }
        String realmGet$prepare_cadence = ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_cadence();
        if (realmGet$prepare_cadence != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prepare_cadenceIndex, rowIndex, realmGet$prepare_cadence, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.prepare_cadenceIndex, rowIndex, false);
        }
        String realmGet$prepare_help = ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_help();
        if (realmGet$prepare_help != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prepare_helpIndex, rowIndex, realmGet$prepare_help, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.prepare_helpIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.prepare_typeIndex, rowIndex, ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.needcoinIndex, rowIndex, ((SleepPrepareModelRealmProxyInterface)object).realmGet$needcoin(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.prepare_difficultIndex, rowIndex, ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_difficult(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.func_idIndex, rowIndex, ((SleepPrepareModelRealmProxyInterface)object).realmGet$func_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.func_typeIndex, rowIndex, ((SleepPrepareModelRealmProxyInterface)object).realmGet$func_type(), false);
        String realmGet$price_origin = ((SleepPrepareModelRealmProxyInterface)object).realmGet$price_origin();
        if (realmGet$price_origin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.price_originIndex, rowIndex, realmGet$price_origin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.price_originIndex, rowIndex, false);
        }
        String realmGet$price = ((SleepPrepareModelRealmProxyInterface)object).realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceIndex, rowIndex, false);
        }
        // prepare_id is written only by addEmptyRowWithPrimaryKey for a new row; a found row
        // already holds the same key, so it is never rewritten.
        Table.nativeSetLong(tableNativePtr, columnInfo.single_authIndex, rowIndex, ((SleepPrepareModelRealmProxyInterface)object).realmGet$single_auth(), false);
        return rowIndex;
    }

    /**
     * Batch insertOrUpdate: for each object, the same lookup-then-overwrite as the single-object
     * form, with the cache keeping a repeated object from being written twice.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.ixlanex.brainmusic.model.SleepPrepareModel.class);
        long tableNativePtr = table.getNativeTablePointer();
        SleepPrepareModelColumnInfo columnInfo = (SleepPrepareModelColumnInfo) realm.schema.getColumnInfo(com.ixlanex.brainmusic.model.SleepPrepareModel.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // The cache acts as a visited set: an object already mapped, whether by this call or
            // earlier by the caller, is skipped entirely.
            if(!cache.containsKey(object)) {
                // Same-path managed objects are recorded with their current row index and skipped.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((SleepPrepareModelRealmProxyInterface) object).realmGet$prepare_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_id());
                }
                // A found row is reused here; in insert the same case goes to
                // throwDuplicatePrimaryKeyException instead.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((SleepPrepareModelRealmProxyInterface) object).realmGet$prepare_id(), false);
                }
                cache.put(object, rowIndex);
                String realmGet$prepare_icon = ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_icon();
                if (realmGet$prepare_icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prepare_iconIndex, rowIndex, realmGet$prepare_icon, false);
                } else {
                    // Nulls overwrite existing values here, as in the single-object
                    // insertOrUpdate.
                    Table.nativeSetNull(tableNativePtr, columnInfo.prepare_iconIndex, rowIndex, false);
                }
                String realmGet$prepare_title = ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_title();
                if (realmGet$prepare_title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prepare_titleIndex, rowIndex, realmGet$prepare_title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.prepare_titleIndex, rowIndex, false);
                }
                String realmGet$prepare_desc = ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_desc();
                if (realmGet$prepare_desc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prepare_descIndex, rowIndex, realmGet$prepare_desc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.prepare_descIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.prepare_indexIndex, rowIndex, ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_index(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.user_indexIndex, rowIndex, ((SleepPrepareModelRealmProxyInterface)object).realmGet$user_index(), false);
                String realmGet$prepare_bg = ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_bg();
                if (realmGet$prepare_bg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prepare_bgIndex, rowIndex, realmGet$prepare_bg, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.prepare_bgIndex, rowIndex, false);
                }
                String realmGet$prepare_icon_big = ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_icon_big();
                if (realmGet$prepare_icon_big != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prepare_icon_bigIndex, rowIndex, realmGet$prepare_icon_big, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.prepare_icon_bigIndex, rowIndex, false);
                }
                String realmGet$prepare_breath = ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_breath();
                if (realmGet$prepare_breath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prepare_breathIndex, rowIndex, realmGet$prepare_breath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.prepare_breathIndex, rowIndex, false);
                }
                String realmGet$prepare_cadence = ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_cadence();
                if (realmGet$prepare_cadence != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prepare_cadenceIndex, rowIndex, realmGet$prepare_cadence, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.prepare_cadenceIndex, rowIndex, false);
                }
                String realmGet$prepare_help = ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_help();
                if (realmGet$prepare_help != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prepare_helpIndex, rowIndex, realmGet$prepare_help, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.prepare_helpIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.prepare_typeIndex, rowIndex, ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.needcoinIndex, rowIndex, ((SleepPrepareModelRealmProxyInterface)object).realmGet$needcoin(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.prepare_difficultIndex, rowIndex, ((SleepPrepareModelRealmProxyInterface)object).realmGet$prepare_difficult(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.func_idIndex, rowIndex, ((SleepPrepareModelRealmProxyInterface)object).realmGet$func_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.func_typeIndex, rowIndex, ((SleepPrepareModelRealmProxyInterface)object).realmGet$func_type(), false);
                String realmGet$price_origin = ((SleepPrepareModelRealmProxyInterface)object).realmGet$price_origin();
                if (realmGet$price_origin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.price_originIndex, rowIndex, realmGet$price_origin, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.price_originIndex, rowIndex, false);
                }
                String realmGet$price = ((SleepPrepareModelRealmProxyInterface)object).realmGet$price();
                if (realmGet$price != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.priceIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.single_authIndex, rowIndex, ((SleepPrepareModelRealmProxyInterface)object).realmGet$single_auth(), false);
            }
        }
    }

    /**
     * Copies a managed object's 19 values into a new unmanaged SleepPrepareModel, honouring
     * maxDepth and reusing copies recorded in cache. With maxDepth 2, a call at currentDepth 3
     * returns null, as does a null realmObject.
     */
    public static com.ixlanex.brainmusic.model.SleepPrepareModel createDetachedCopy(com.ixlanex.brainmusic.model.SleepPrepareModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records each copy together with the smallest depth at which it was made.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.ixlanex.brainmusic.model.SleepPrepareModel unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at this depth or shallower is reused as is: a cached minDepth of 1
                // with currentDepth 2 returns the cached object unchanged.
                return (com.ixlanex.brainmusic.model.SleepPrepareModel)cachedObject.object;
            }
            unmanagedObject = (com.ixlanex.brainmusic.model.SleepPrepareModel)cachedObject.object;
            // Met again at a shallower depth, for example cached at 2 and now at 1, the cached
            // object is refilled below and its minDepth lowered to 1.
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new com.ixlanex.brainmusic.model.SleepPrepareModel();
            // Registered at currentDepth before its fields are filled. The setters below act on a
            // plain model instance, so they reach the model's own accessors rather than this
            // proxy's, which is why prepare_id can be copied here while copy must pass it at
            // creation.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((SleepPrepareModelRealmProxyInterface) unmanagedObject).realmSet$prepare_id(((SleepPrepareModelRealmProxyInterface) realmObject).realmGet$prepare_id());
        ((SleepPrepareModelRealmProxyInterface) unmanagedObject).realmSet$prepare_icon(((SleepPrepareModelRealmProxyInterface) realmObject).realmGet$prepare_icon());
        ((SleepPrepareModelRealmProxyInterface) unmanagedObject).realmSet$prepare_title(((SleepPrepareModelRealmProxyInterface) realmObject).realmGet$prepare_title());
        ((SleepPrepareModelRealmProxyInterface) unmanagedObject).realmSet$prepare_desc(((SleepPrepareModelRealmProxyInterface) realmObject).realmGet$prepare_desc());
        ((SleepPrepareModelRealmProxyInterface) unmanagedObject).realmSet$prepare_index(((SleepPrepareModelRealmProxyInterface) realmObject).realmGet$prepare_index());
        ((SleepPrepareModelRealmProxyInterface) unmanagedObject).realmSet$user_index(((SleepPrepareModelRealmProxyInterface) realmObject).realmGet$user_index());
        ((SleepPrepareModelRealmProxyInterface) unmanagedObject).realmSet$prepare_bg(((SleepPrepareModelRealmProxyInterface) realmObject).realmGet$prepare_bg());
        ((SleepPrepareModelRealmProxyInterface) unmanagedObject).realmSet$prepare_icon_big(((SleepPrepareModelRealmProxyInterface) realmObject).realmGet$prepare_icon_big());
        ((SleepPrepareModelRealmProxyInterface) unmanagedObject).realmSet$prepare_breath(((SleepPrepareModelRealmProxyInterface) realmObject).realmGet$prepare_breath());
        ((SleepPrepareModelRealmProxyInterface) unmanagedObject).realmSet$prepare_cadence(((SleepPrepareModelRealmProxyInterface) realmObject).realmGet$prepare_cadence());
        ((SleepPrepareModelRealmProxyInterface) unmanagedObject).realmSet$prepare_help(((SleepPrepareModelRealmProxyInterface) realmObject).realmGet$prepare_help());
        ((SleepPrepareModelRealmProxyInterface) unmanagedObject).realmSet$prepare_type(((SleepPrepareModelRealmProxyInterface) realmObject).realmGet$prepare_type());
        ((SleepPrepareModelRealmProxyInterface) unmanagedObject).realmSet$needcoin(((SleepPrepareModelRealmProxyInterface) realmObject).realmGet$needcoin());
        ((SleepPrepareModelRealmProxyInterface) unmanagedObject).realmSet$prepare_difficult(((SleepPrepareModelRealmProxyInterface) realmObject).realmGet$prepare_difficult());
        ((SleepPrepareModelRealmProxyInterface) unmanagedObject).realmSet$func_id(((SleepPrepareModelRealmProxyInterface) realmObject).realmGet$func_id());
        ((SleepPrepareModelRealmProxyInterface) unmanagedObject).realmSet$func_type(((SleepPrepareModelRealmProxyInterface) realmObject).realmGet$func_type());
        ((SleepPrepareModelRealmProxyInterface) unmanagedObject).realmSet$price_origin(((SleepPrepareModelRealmProxyInterface) realmObject).realmGet$price_origin());
        ((SleepPrepareModelRealmProxyInterface) unmanagedObject).realmSet$price(((SleepPrepareModelRealmProxyInterface) realmObject).realmGet$price());
        ((SleepPrepareModelRealmProxyInterface) unmanagedObject).realmSet$single_auth(((SleepPrepareModelRealmProxyInterface) realmObject).realmGet$single_auth());
        // Returns the filled copy, the same instance now stored in cache for realmObject.
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with newObject's values, nulls
     * included. prepare_id is left out because copyOrUpdate found this row by that very key, and
     * the managed setter would throw.
     */
    static com.ixlanex.brainmusic.model.SleepPrepareModel update(Realm realm, com.ixlanex.brainmusic.model.SleepPrepareModel realmObject, com.ixlanex.brainmusic.model.SleepPrepareModel newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((SleepPrepareModelRealmProxyInterface) realmObject).realmSet$prepare_icon(((SleepPrepareModelRealmProxyInterface) newObject).realmGet$prepare_icon());
        ((SleepPrepareModelRealmProxyInterface) realmObject).realmSet$prepare_title(((SleepPrepareModelRealmProxyInterface) newObject).realmGet$prepare_title());
        ((SleepPrepareModelRealmProxyInterface) realmObject).realmSet$prepare_desc(((SleepPrepareModelRealmProxyInterface) newObject).realmGet$prepare_desc());
        ((SleepPrepareModelRealmProxyInterface) realmObject).realmSet$prepare_index(((SleepPrepareModelRealmProxyInterface) newObject).realmGet$prepare_index());
        ((SleepPrepareModelRealmProxyInterface) realmObject).realmSet$user_index(((SleepPrepareModelRealmProxyInterface) newObject).realmGet$user_index());
        ((SleepPrepareModelRealmProxyInterface) realmObject).realmSet$prepare_bg(((SleepPrepareModelRealmProxyInterface) newObject).realmGet$prepare_bg());
        ((SleepPrepareModelRealmProxyInterface) realmObject).realmSet$prepare_icon_big(((SleepPrepareModelRealmProxyInterface) newObject).realmGet$prepare_icon_big());
        ((SleepPrepareModelRealmProxyInterface) realmObject).realmSet$prepare_breath(((SleepPrepareModelRealmProxyInterface) newObject).realmGet$prepare_breath());
        ((SleepPrepareModelRealmProxyInterface) realmObject).realmSet$prepare_cadence(((SleepPrepareModelRealmProxyInterface) newObject).realmGet$prepare_cadence());
        ((SleepPrepareModelRealmProxyInterface) realmObject).realmSet$prepare_help(((SleepPrepareModelRealmProxyInterface) newObject).realmGet$prepare_help());
        ((SleepPrepareModelRealmProxyInterface) realmObject).realmSet$prepare_type(((SleepPrepareModelRealmProxyInterface) newObject).realmGet$prepare_type());
        ((SleepPrepareModelRealmProxyInterface) realmObject).realmSet$needcoin(((SleepPrepareModelRealmProxyInterface) newObject).realmGet$needcoin());
        ((SleepPrepareModelRealmProxyInterface) realmObject).realmSet$prepare_difficult(((SleepPrepareModelRealmProxyInterface) newObject).realmGet$prepare_difficult());
        ((SleepPrepareModelRealmProxyInterface) realmObject).realmSet$func_id(((SleepPrepareModelRealmProxyInterface) newObject).realmGet$func_id());
        ((SleepPrepareModelRealmProxyInterface) realmObject).realmSet$func_type(((SleepPrepareModelRealmProxyInterface) newObject).realmGet$func_type());
        ((SleepPrepareModelRealmProxyInterface) realmObject).realmSet$price_origin(((SleepPrepareModelRealmProxyInterface) newObject).realmGet$price_origin());
        ((SleepPrepareModelRealmProxyInterface) realmObject).realmSet$price(((SleepPrepareModelRealmProxyInterface) newObject).realmGet$price());
        ((SleepPrepareModelRealmProxyInterface) realmObject).realmSet$single_auth(((SleepPrepareModelRealmProxyInterface) newObject).realmGet$single_auth());
        // The managed instance passed in is returned, now holding newObject's values.
        return realmObject;
    }

    /**
     * Builds a debug string of all 19 fields in column order, each as {name:value} separated by
     * commas, for example SleepPrepareModel = [{prepare_id:3},{prepare_icon:null},...]. Null
     * strings print as the text null.
     */
    @Override
    public String toString() {
        // An invalid object is reported without reading any field, since each getter would check
        // the Realm first.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SleepPrepareModel = [");
        stringBuilder.append("{prepare_id:");
        stringBuilder.append(realmGet$prepare_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prepare_icon:");
        // Each nullable getter is read twice, once for the test and once for the value, so each
        // read goes to the row separately.
        stringBuilder.append(realmGet$prepare_icon() != null ? realmGet$prepare_icon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prepare_title:");
        stringBuilder.append(realmGet$prepare_title() != null ? realmGet$prepare_title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prepare_desc:");
        stringBuilder.append(realmGet$prepare_desc() != null ? realmGet$prepare_desc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prepare_index:");
        stringBuilder.append(realmGet$prepare_index());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_index:");
        stringBuilder.append(realmGet$user_index());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prepare_bg:");
        stringBuilder.append(realmGet$prepare_bg() != null ? realmGet$prepare_bg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prepare_icon_big:");
        stringBuilder.append(realmGet$prepare_icon_big() != null ? realmGet$prepare_icon_big() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prepare_breath:");
        stringBuilder.append(realmGet$prepare_breath() != null ? realmGet$prepare_breath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prepare_cadence:");
        stringBuilder.append(realmGet$prepare_cadence() != null ? realmGet$prepare_cadence() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prepare_help:");
        stringBuilder.append(realmGet$prepare_help() != null ? realmGet$prepare_help() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prepare_type:");
        stringBuilder.append(realmGet$prepare_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{needcoin:");
        stringBuilder.append(realmGet$needcoin());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prepare_difficult:");
        stringBuilder.append(realmGet$prepare_difficult());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{func_id:");
        stringBuilder.append(realmGet$func_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{func_type:");
        stringBuilder.append(realmGet$func_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price_origin:");
        stringBuilder.append(realmGet$price_origin() != null ? realmGet$price_origin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        stringBuilder.append(realmGet$price() != null ? realmGet$price() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{single_auth:");
        stringBuilder.append(realmGet$single_auth());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state that copyOrUpdate and the insert methods call to find an object's
     * Realm and row; it is null until injectObjectContext has run.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the three values equals compares, Realm path, table name and row index, with the
     * usual 17 and 31 multipliers, so equal proxies hash alike. It reads proxyState directly, so
     * the proxy's state must already be in place.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR with its high half: index 5 gives 5,
        // while 4294967301, that is 2^32 plus 5, gives 0x100000004, whose low 32 bits are 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row: same Realm path, same table name and
     * same row index. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain SleepPrepareModel with identical values never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        SleepPrepareModelRealmProxy aSleepPrepareModel = (SleepPrepareModelRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSleepPrepareModel.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two null paths count as equal, one null and one non-null
        // do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSleepPrepareModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, only after path and table name agree.
        if (proxyState.getRow$realm().getIndex() != aSleepPrepareModel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
