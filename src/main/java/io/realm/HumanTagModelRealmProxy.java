/*
 * Maps HumanTagModel objects onto rows of the class_HumanTagModel table, with category_id as the
 * integer primary key. An instance reads and writes each field straight from its Row, addressing
 * columns through the positions stored in HumanTagModelColumnInfo. It gets its realm, row and
 * column info from BaseRealm.objectContext, which callers fill before constructing it and clear
 * afterwards. Static methods build the 15-column table and schema entry, check an existing table
 * against them, and move data in from JSONObject, JsonReader or unmanaged models and back out as
 * detached copies. The string fields are nullable columns; the int fields are not.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixlanex.brainmusic.model.HumanTagModel;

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
 * Subclasses the model so a proxy can be returned wherever a HumanTagModel is expected. Each
 * realmGet$/realmSet$ override sends the field to the row held by proxyState instead of to a Java
 * field, so a value lives only in the table. Identity (equals and hashCode) likewise comes from
 * the row, not from the field values.
 */
public class HumanTagModelRealmProxy extends HumanTagModel
    implements RealmObjectProxy, HumanTagModelRealmProxyInterface {

    /**
     * Records where each of the 15 columns sits in one table, found once by name, so every
     * accessor can address its column by number without a name lookup. The positions come from the
     * table passed in, so no code here may assume a column order such as category_id being column
     * 0.
     */
    static final class HumanTagModelColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Each long holds the position that getValidColumnIndex returned for the column named by
         * its prefix. Accessors read these fields on every call, so copyColumnInfoFrom has to
         * overwrite all fifteen together or some accessors would address stale columns.
         */
        public long category_idIndex;
        public long category_nameIndex;
        public long category_indexIndex;
        public long tagTypeLocalIndex;
        public long category_iconIndex;
        public long priceIndex;
        public long price_originIndex;
        public long func_typeIndex;
        public long func_idIndex;
        public long category_subtitleIndex;
        public long category_introIndex;
        public long category_useIndex;
        public long category_coverIndex;
        public long category_countIndex;
        public long category_item_countIndex;

        /**
         * Each put stores the looked-up position in its field and records the same number under
         * the column name, because a Java assignment expression yields the value it assigned. The
         * map is sized for the fifteen entries it receives, and name-based and field-based lookups
         * therefore always agree.
         */
        HumanTagModelColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(15);
            indicesMap.put("category_id", category_idIndex = getValidColumnIndex(path, table, "HumanTagModel", "category_id"));
            indicesMap.put("category_name", category_nameIndex = getValidColumnIndex(path, table, "HumanTagModel", "category_name"));
            indicesMap.put("category_index", category_indexIndex = getValidColumnIndex(path, table, "HumanTagModel", "category_index"));
            indicesMap.put("tagTypeLocal", tagTypeLocalIndex = getValidColumnIndex(path, table, "HumanTagModel", "tagTypeLocal"));
            indicesMap.put("category_icon", category_iconIndex = getValidColumnIndex(path, table, "HumanTagModel", "category_icon"));
            indicesMap.put("price", priceIndex = getValidColumnIndex(path, table, "HumanTagModel", "price"));
            indicesMap.put("price_origin", price_originIndex = getValidColumnIndex(path, table, "HumanTagModel", "price_origin"));
            indicesMap.put("func_type", func_typeIndex = getValidColumnIndex(path, table, "HumanTagModel", "func_type"));
            indicesMap.put("func_id", func_idIndex = getValidColumnIndex(path, table, "HumanTagModel", "func_id"));
            indicesMap.put("category_subtitle", category_subtitleIndex = getValidColumnIndex(path, table, "HumanTagModel", "category_subtitle"));
            indicesMap.put("category_intro", category_introIndex = getValidColumnIndex(path, table, "HumanTagModel", "category_intro"));
            indicesMap.put("category_use", category_useIndex = getValidColumnIndex(path, table, "HumanTagModel", "category_use"));
            indicesMap.put("category_cover", category_coverIndex = getValidColumnIndex(path, table, "HumanTagModel", "category_cover"));
            indicesMap.put("category_count", category_countIndex = getValidColumnIndex(path, table, "HumanTagModel", "category_count"));
            indicesMap.put("category_item_count", category_item_countIndex = getValidColumnIndex(path, table, "HumanTagModel", "category_item_count"));

            // Installed only after all fifteen lookups have returned; if any getValidColumnIndex
            // call throws, the constructor exits before this line and no map is registered.
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast throws ClassCastException when other belongs to another model, so only a
            // HumanTagModelColumnInfo may be passed. Fields are overwritten in place rather than
            // swapping in a new object, so every proxy that holds a reference to this same
            // instance addresses the new positions on its next access.
            final HumanTagModelColumnInfo src = (HumanTagModelColumnInfo) other;
            this.category_idIndex = src.category_idIndex;
            this.category_nameIndex = src.category_nameIndex;
            this.category_indexIndex = src.category_indexIndex;
            this.tagTypeLocalIndex = src.tagTypeLocalIndex;
            this.category_iconIndex = src.category_iconIndex;
            this.priceIndex = src.priceIndex;
            this.price_originIndex = src.price_originIndex;
            this.func_typeIndex = src.func_typeIndex;
            this.func_idIndex = src.func_idIndex;
            this.category_subtitleIndex = src.category_subtitleIndex;
            this.category_introIndex = src.category_introIndex;
            this.category_useIndex = src.category_useIndex;
            this.category_coverIndex = src.category_coverIndex;
            this.category_countIndex = src.category_countIndex;
            this.category_item_countIndex = src.category_item_countIndex;

            // Taken from the source after the numeric fields, so name-based lookups on this object
            // match the positions just copied.
            setIndicesMap(src.getIndicesMap());
        }

        @Override
        public final HumanTagModelColumnInfo clone() {
            // The cast is needed because super.clone is declared with a less specific return type;
            // implementing Cloneable is what lets an Object-level clone proceed. The index fields
            // are primitive longs, so the clone holds its own values and later writes to one
            // object do not move the other.
            return (HumanTagModelColumnInfo) super.clone();
        }

    }
    /**
     * Set only by injectObjectContext, never by a constructor argument. Neither this nor
     * proxyState has an initializer on purpose: Java runs field initializers after the superclass
     * constructor returns, so an initializer here would wipe the values injectObjectContext stored
     * when the model's constructor called an accessor.
     */
    private HumanTagModelColumnInfo columnInfo;
    /**
     * Holds this proxy's realm, row, accept-default flag, excluded fields and construction state.
     * It stays null until the first injectObjectContext call, which the constructor and every
     * accessor make on demand, so any new accessor must begin with the same null check.
     */
    private ProxyState proxyState;
    /**
     * Field names in the same order as the columns added by initTable and the properties in
     * createRealmObjectSchema; a new field has to be added in all three places at the same
     * position.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("category_id");
        fieldNames.add("category_name");
        fieldNames.add("category_index");
        fieldNames.add("tagTypeLocal");
        fieldNames.add("category_icon");
        fieldNames.add("price");
        fieldNames.add("price_origin");
        fieldNames.add("func_type");
        fieldNames.add("func_id");
        fieldNames.add("category_subtitle");
        fieldNames.add("category_intro");
        fieldNames.add("category_use");
        fieldNames.add("category_cover");
        fieldNames.add("category_count");
        fieldNames.add("category_item_count");
        // Wrapped unmodifiable so getFieldNames can hand every caller the one shared list without
        // any of them changing it.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Only usable while a caller has filled BaseRealm.objectContext, as copyOrUpdate and
     * createOrUpdateUsingJsonObject do. The null check is needed because the superclass
     * constructor may already have called an accessor that injected the context; skipping it would
     * read the context a second time.
     */
    HumanTagModelRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Must remain the last step: until it runs, setters take the construction path that writes
        // defaults only when the context accepts them, and realmSet$category_id silently ignores
        // its value.
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    private void injectObjectContext() {
        // Everything the proxy needs comes from this context object, so the proxy cannot be built
        // outside the window between objectContext.set and objectContext.clear.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (HumanTagModelColumnInfo) context.getColumnInfo();
        // proxyState is created before any of its setters are called; the remaining calls only
        // copy the context's realm, row, accept-default flag and excluded fields into it.
        this.proxyState = new ProxyState<HumanTagModel>(HumanTagModel.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$category_id() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // Before the row is touched, checkIfValid lets the realm raise its exception if it fails
        // that check. The column stores longs and the cast keeps the low 32 bits, which returns
        // unchanged any value written through the int setter.
        return (int) proxyState.getRow$realm().getLong(columnInfo.category_idIndex);
    }

    /**
     * The primary key can only be supplied when the row is created, through createObjectInternal
     * or addEmptyRowWithPrimaryKey; copy and update rely on that and never call this setter on a
     * managed proxy.
     */
    public void realmSet$category_id(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        // A default the model's constructor assigns to category_id is dropped here rather than
        // written, since the row already has its key by the time the proxy exists.
        if (proxyState.isUnderConstruction()) {
            // default value is ignored on purpose.
            return;
        }

        // The primary key cannot be changed once the object exists
        proxyState.getRealm$realm().checkIfValid();
        // checkIfValid runs first, so on an invalid realm the caller sees that error instead of
        // the primary-key message; after construction this line is reached on every call, whatever
        // the value.
        throw new io.realm.exceptions.RealmException("Primary key field 'category_id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$category_name() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // String columns are nullable (see initTable), so this can return null; toString and
        // callers have to allow for it.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.category_nameIndex);
    }

    /**
     * Two write paths share one rule. During construction the value is written only if the context
     * accepts defaults, through the Table with the row's index and a trailing true. Afterwards it
     * goes through the Row once checkIfValid passes. In both paths a null goes to setNull and only
     * a non-null value to setString.
     */
    public void realmSet$category_name(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // Returning without a write keeps the row's stored value, which is what happens when
            // createOrUpdateUsingJsonObject binds an existing row with the accept-default flag
            // false and the model's constructor assigns field defaults.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.category_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.category_nameIndex, row.getIndex(), value, true);
            return;
        }
        // Writes after construction are checked against the realm first; writes in the
        // construction window skip that check and go straight to the table.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.category_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.category_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$category_index() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // Not-nullable INTEGER column, so unlike the string getters there is no null case to
        // handle.
        return (int) proxyState.getRow$realm().getLong(columnInfo.category_indexIndex);
    }

    /**
     * Int setters have no null branch because their columns are not nullable. The int widens to
     * long for setLong, so -5 is stored as -5L and the getter's narrowing cast gives back -5.
     */
    public void realmSet$category_index(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Uses the row's index to write through its table, the same construction-window route
            // as the string setters, but with setLong and no null split.
            row.getTable().setLong(columnInfo.category_indexIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.category_indexIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$tagTypeLocal() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // tagTypeLocal is stored as a plain not-nullable integer; nothing here restricts its range
        // beyond what an int can hold.
        return (int) proxyState.getRow$realm().getLong(columnInfo.tagTypeLocalIndex);
    }

    /**
     * Same two-path pattern as realmSet$category_index; only the column position differs, so a
     * change to one int setter normally belongs in all of them.
     */
    public void realmSet$tagTypeLocal(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.tagTypeLocalIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.tagTypeLocalIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$category_icon() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // Returns the stored text unchanged or null; no trimming or defaulting happens on the way
        // out.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.category_iconIndex);
    }

    public void realmSet$category_icon(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        // The construction path repeats the null split because setString is only ever given a
        // non-null value here; a null default goes to setNull instead.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.category_iconIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.category_iconIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.category_iconIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.category_iconIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$price() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // price is a STRING column, so no parsing or rounding happens here; callers receive
        // exactly the stored text, or null if none was set.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.priceIndex);
    }

    /**
     * Same nullable-string pattern as realmSet$category_name; a null clears the stored price
     * rather than being rejected.
     */
    public void realmSet$price(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.priceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.priceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.priceIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.priceIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$price_origin() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // price_origin is a separate nullable STRING column from price; the two are read and
        // written independently.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.price_originIndex);
    }

    /**
     * Follows the nullable-string pattern; under construction with defaults refused, the call
     * returns before anything is written.
     */
    public void realmSet$price_origin(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.price_originIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.price_originIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.price_originIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.price_originIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$func_type() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // Not-nullable integer column; a row created without a value for func_type reads back
        // whatever the new row started with.
        return (int) proxyState.getRow$realm().getLong(columnInfo.func_typeIndex);
    }

    /**
     * Follows the int-setter pattern with the func_type column position.
     */
    public void realmSet$func_type(int value) {
        if (proxyState == null) {
            // Called from model's constructor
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

    @SuppressWarnings("cast")
    public int realmGet$func_id() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // func_id is an ordinary int column, not a key; only category_id is the primary key and
        // indexed column.
        return (int) proxyState.getRow$realm().getLong(columnInfo.func_idIndex);
    }

    /**
     * Unlike category_id, func_id may be changed at any time after construction.
     */
    public void realmSet$func_id(int value) {
        if (proxyState == null) {
            // Called from model's constructor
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

    @SuppressWarnings("cast")
    public String realmGet$category_subtitle() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // Nullable STRING column handled exactly like category_name.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.category_subtitleIndex);
    }

    /**
     * Nullable-string setter; null goes to setNull on both paths.
     */
    public void realmSet$category_subtitle(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.category_subtitleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.category_subtitleIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.category_subtitleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.category_subtitleIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$category_intro() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // Nullable STRING column; the text is returned as stored.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.category_introIndex);
    }

    /**
     * Nullable-string setter with the same construction and post-construction branches.
     */
    public void realmSet$category_intro(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.category_introIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.category_introIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.category_introIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.category_introIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$category_use() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // Nullable STRING column read through the row.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.category_useIndex);
    }

    /**
     * Nullable-string setter for category_use.
     */
    public void realmSet$category_use(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.category_useIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.category_useIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.category_useIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.category_useIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$category_cover() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // Nullable STRING column read through the row.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.category_coverIndex);
    }

    /**
     * Nullable-string setter for category_cover.
     */
    public void realmSet$category_cover(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.category_coverIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.category_coverIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.category_coverIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.category_coverIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$category_count() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // category_count is a STRING column while category_item_count is an int, so JSON handling
        // reads category_count with getString or nextString; swapping the two would break reads of
        // existing rows.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.category_countIndex);
    }

    /**
     * Nullable-string setter, even though the name suggests a number; a null clears the value.
     */
    public void realmSet$category_count(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.category_countIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.category_countIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.category_countIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.category_countIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$category_item_count() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // Not-nullable integer column, read with the same narrowing cast as the other int getters.
        return (int) proxyState.getRow$realm().getLong(columnInfo.category_item_countIndex);
    }

    /**
     * Last field in FIELD_NAMES; follows the int-setter pattern with the category_item_count
     * column position.
     */
    public void realmSet$category_item_count(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.category_item_countIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.category_item_countIndex, value);
    }

    /**
     * If the schema already holds a HumanTagModel entry, it is returned unchanged and its
     * properties are not checked. Only a new entry gets the 15 properties. The three flags are all
     * true only for category_id, and the last flag is true exactly for the INTEGER properties,
     * matching the NOT_NULLABLE columns that initTable creates.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("HumanTagModel")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("HumanTagModel");
            realmObjectSchema.add(new Property("category_id", RealmFieldType.INTEGER, true, true, true));
            realmObjectSchema.add(new Property("category_name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("category_index", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("tagTypeLocal", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("category_icon", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("price", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("price_origin", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("func_type", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("func_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("category_subtitle", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("category_intro", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("category_use", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("category_cover", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("category_count", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("category_item_count", RealmFieldType.INTEGER, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.get("HumanTagModel");
    }

    /**
     * Builds the table only when it is missing, adding the columns in FIELD_NAMES order. An
     * existing table is returned as it stands, so a stored table that differs from this layout is
     * reported by validateTable, not changed here.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_HumanTagModel")) {
            Table table = sharedRealm.getTable("class_HumanTagModel");
            table.addColumn(RealmFieldType.INTEGER, "category_id", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "category_name", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "category_index", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "tagTypeLocal", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "category_icon", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "price", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "price_origin", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "func_type", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "func_id", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "category_subtitle", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "category_intro", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "category_use", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "category_cover", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "category_count", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "category_item_count", Table.NOT_NULLABLE);
            // category_id gets a search index and then becomes the primary key, the two properties
            // validateTable later requires of that column.
            table.addSearchIndex(table.getColumnIndex("category_id"));
            table.setPrimaryKey("category_id");
            return table;
        }
        return sharedRealm.getTable("class_HumanTagModel");
    }

    /**
     * Checks that an existing table holds the 15 columns this proxy reads and writes, with the
     * right types and nullability. It throws at the first mismatch, usually as
     * RealmMigrationNeededException, and otherwise returns a new HumanTagModelColumnInfo with the
     * positions it found.
     */
    public static HumanTagModelColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.hasTable("class_HumanTagModel")) {
            Table table = sharedRealm.getTable("class_HumanTagModel");
            final long columnCount = table.getColumnCount();
            // Example: a table with 14 columns throws; one with 16 throws unless allowExtraColumns
            // is true, in which case the count is only logged at debug level and the field checks
            // below still run.
            if (columnCount != 15) {
                if (columnCount < 15) {
                    throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 15 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.debug("Field count is more than expected - expected 15 but was %1$d", columnCount);
                } else {
                    throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 15 but was " + columnCount);
                }
            }
            // Maps every column name to its type, extra columns included, so the checks below look
            // fields up by name and do not depend on column order.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }
            // Built before the per-field checks because their nullability tests need the column
            // positions it holds.
            final HumanTagModelColumnInfo columnInfo = new HumanTagModelColumnInfo(sharedRealm.getPath(), table);

            // The primary key column must exist and be INTEGER. If it is nullable, it is accepted
            // only while no row holds null there; a null raises IllegalStateException rather than
            // a migration exception.
            if (!columnTypes.containsKey("category_id")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'category_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("category_id") != RealmFieldType.INTEGER) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'category_id' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.category_idIndex)) {
                if (table.findFirstNull(columnInfo.category_idIndex) != Table.NO_MATCH) {
                    throw new IllegalStateException("Cannot migrate an object with null value in field 'category_id'. Either maintain the same type for primary key field 'category_id', or remove the object with null value before migration.");
                }
            }
            // The table's primary key must be exactly category_id's column and that column must
            // carry a search index, mirroring what initTable sets up.
            if (table.getPrimaryKey() != table.getColumnIndex("category_id")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'category_id' in existing Realm file. Add @PrimaryKey.");
            }
            if (!table.hasSearchIndex(table.getColumnIndex("category_id"))) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'category_id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }
            // For String fields the nullability rule is the reverse of the int fields: the column
            // must be nullable, and a not-nullable column is rejected.
            if (!columnTypes.containsKey("category_name")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'category_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("category_name") != RealmFieldType.STRING) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'category_name' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.category_nameIndex)) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field 'category_name' is required. Either set @Required to field 'category_name' or migrate using RealmObjectSchema.setNullable().");
            }
            // Int fields must be not nullable, because their getters return a primitive int and
            // have no way to return null.
            if (!columnTypes.containsKey("category_index")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'category_index' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("category_index") != RealmFieldType.INTEGER) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'category_index' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.category_indexIndex)) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field 'category_index' does support null values in the existing Realm file. Use corresponding boxed type for field 'category_index' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("tagTypeLocal")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tagTypeLocal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("tagTypeLocal") != RealmFieldType.INTEGER) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'tagTypeLocal' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.tagTypeLocalIndex)) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field 'tagTypeLocal' does support null values in the existing Realm file. Use corresponding boxed type for field 'tagTypeLocal' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("category_icon")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'category_icon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("category_icon") != RealmFieldType.STRING) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'category_icon' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.category_iconIndex)) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field 'category_icon' is required. Either set @Required to field 'category_icon' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("price")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'price' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("price") != RealmFieldType.STRING) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'price' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.priceIndex)) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field 'price' is required. Either set @Required to field 'price' or migrate using RealmObjectSchema.setNullable().");
            }
            // price_origin is checked separately from price; both must be nullable STRING columns.
            if (!columnTypes.containsKey("price_origin")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'price_origin' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("price_origin") != RealmFieldType.STRING) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'price_origin' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.price_originIndex)) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field 'price_origin' is required. Either set @Required to field 'price_origin' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("func_type")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'func_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("func_type") != RealmFieldType.INTEGER) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'func_type' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.func_typeIndex)) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field 'func_type' does support null values in the existing Realm file. Use corresponding boxed type for field 'func_type' or migrate using RealmObjectSchema.setNullable().");
            }
            // func_id is checked as an ordinary not-nullable int, with no primary-key or index
            // requirement.
            if (!columnTypes.containsKey("func_id")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'func_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("func_id") != RealmFieldType.INTEGER) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'func_id' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.func_idIndex)) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field 'func_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'func_id' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("category_subtitle")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'category_subtitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("category_subtitle") != RealmFieldType.STRING) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'category_subtitle' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.category_subtitleIndex)) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field 'category_subtitle' is required. Either set @Required to field 'category_subtitle' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("category_intro")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'category_intro' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("category_intro") != RealmFieldType.STRING) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'category_intro' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.category_introIndex)) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field 'category_intro' is required. Either set @Required to field 'category_intro' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("category_use")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'category_use' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("category_use") != RealmFieldType.STRING) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'category_use' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.category_useIndex)) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field 'category_use' is required. Either set @Required to field 'category_use' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("category_cover")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'category_cover' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("category_cover") != RealmFieldType.STRING) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'category_cover' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.category_coverIndex)) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field 'category_cover' is required. Either set @Required to field 'category_cover' or migrate using RealmObjectSchema.setNullable().");
            }
            // category_count must be a STRING column; an INTEGER column by that name fails the
            // type check even though the name sounds numeric.
            if (!columnTypes.containsKey("category_count")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'category_count' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("category_count") != RealmFieldType.STRING) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'category_count' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.category_countIndex)) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field 'category_count' is required. Either set @Required to field 'category_count' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("category_item_count")) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'category_item_count' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("category_item_count") != RealmFieldType.INTEGER) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'category_item_count' in existing Realm file.");
            }
            // Last field check; a nullable category_item_count column is rejected like the other
            // int fields.
            if (table.isColumnNullable(columnInfo.category_item_countIndex)) {
                throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "Field 'category_item_count' does support null values in the existing Realm file. Use corresponding boxed type for field 'category_item_count' or migrate using RealmObjectSchema.setNullable().");
            }
            // Reached only when all 15 fields have passed; the returned object is what the
            // accessors later use for column positions.
            return columnInfo;
        } else {
            // A missing table is reported as a migration need, not created; creating it is left to
            // initTable.
            throw new io.realm.exceptions.RealmMigrationNeededException(sharedRealm.getPath(), "The 'HumanTagModel' class is missing from the schema for this Realm.");
        }
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot add or remove names.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Applies a JSONObject to a row. With update true, a row whose category_id matches is reused;
     * otherwise a new object is created with the JSON key. Example: {"category_id":7,"price":null}
     * with update true and row 7 present binds that row, clears price and leaves every other field
     * as stored.
     */
    @SuppressWarnings("cast")
    public static HumanTagModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded when creating a new object from JSON.
        final List<String> excludeFields = Collections.emptyList();
        HumanTagModelRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(HumanTagModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // A JSON null key skips the lookup, leaving rowIndex at NO_MATCH so the code below
            // creates a new object. getLong reads the key for the search, while creation below
            // uses getInt.
            if (!json.isNull("category_id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("category_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The false flag is the context's accept-default setting, so field defaults
                    // assigned in the model's constructor are dropped and the existing row keeps
                    // its values until the JSON keys below overwrite them.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(HumanTagModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.HumanTagModelRealmProxy();
                } finally {
                    // Cleared even if construction throws, so a later proxy does not read this row
                    // from a leftover context.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no matching row was found; in either case the key must
        // be present in the JSON, or an IllegalArgumentException is thrown.
        if (obj == null) {
            if (json.has("category_id")) {
                if (json.isNull("category_id")) {
                    // A JSON null key is passed on to createObjectInternal as null; what happens
                    // to it is left to that method.
                    obj = (io.realm.HumanTagModelRealmProxy) realm.createObjectInternal(HumanTagModel.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.HumanTagModelRealmProxy) realm.createObjectInternal(HumanTagModel.class, json.getInt("category_id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'category_id'.");
            }
        }
        // Each key is applied only when present, so absent keys keep the stored values on update
        // and the new row's starting values otherwise. Keys are applied in this fixed order, not
        // in the JSON's order.
        if (json.has("category_name")) {
            if (json.isNull("category_name")) {
                ((HumanTagModelRealmProxyInterface) obj).realmSet$category_name(null);
            } else {
                ((HumanTagModelRealmProxyInterface) obj).realmSet$category_name((String) json.getString("category_name"));
            }
        }
        // Null for a not-nullable int throws, but the object already exists by then and any
        // earlier keys have been written. Example: a null category_index aborts after
        // category_name has been stored.
        if (json.has("category_index")) {
            if (json.isNull("category_index")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'category_index' to null.");
            } else {
                ((HumanTagModelRealmProxyInterface) obj).realmSet$category_index((int) json.getInt("category_index"));
            }
        }
        // Same null rule as category_index; getInt supplies the value, so the setter's int cast
        // changes nothing.
        if (json.has("tagTypeLocal")) {
            if (json.isNull("tagTypeLocal")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tagTypeLocal' to null.");
            } else {
                ((HumanTagModelRealmProxyInterface) obj).realmSet$tagTypeLocal((int) json.getInt("tagTypeLocal"));
            }
        }
        if (json.has("category_icon")) {
            if (json.isNull("category_icon")) {
                ((HumanTagModelRealmProxyInterface) obj).realmSet$category_icon(null);
            } else {
                ((HumanTagModelRealmProxyInterface) obj).realmSet$category_icon((String) json.getString("category_icon"));
            }
        }
        if (json.has("price")) {
            if (json.isNull("price")) {
                ((HumanTagModelRealmProxyInterface) obj).realmSet$price(null);
            } else {
                ((HumanTagModelRealmProxyInterface) obj).realmSet$price((String) json.getString("price"));
            }
        }
        if (json.has("price_origin")) {
            if (json.isNull("price_origin")) {
                ((HumanTagModelRealmProxyInterface) obj).realmSet$price_origin(null);
            } else {
                ((HumanTagModelRealmProxyInterface) obj).realmSet$price_origin((String) json.getString("price_origin"));
            }
        }
        // A null func_type throws like the other int fields; any string fields earlier in this
        // sequence have already been written by then.
        if (json.has("func_type")) {
            if (json.isNull("func_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'func_type' to null.");
            } else {
                ((HumanTagModelRealmProxyInterface) obj).realmSet$func_type((int) json.getInt("func_type"));
            }
        }
        // A null func_id throws; a present non-null value overwrites the stored one.
        if (json.has("func_id")) {
            if (json.isNull("func_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'func_id' to null.");
            } else {
                ((HumanTagModelRealmProxyInterface) obj).realmSet$func_id((int) json.getInt("func_id"));
            }
        }
        if (json.has("category_subtitle")) {
            if (json.isNull("category_subtitle")) {
                ((HumanTagModelRealmProxyInterface) obj).realmSet$category_subtitle(null);
            } else {
                ((HumanTagModelRealmProxyInterface) obj).realmSet$category_subtitle((String) json.getString("category_subtitle"));
            }
        }
        if (json.has("category_intro")) {
            if (json.isNull("category_intro")) {
                ((HumanTagModelRealmProxyInterface) obj).realmSet$category_intro(null);
            } else {
                ((HumanTagModelRealmProxyInterface) obj).realmSet$category_intro((String) json.getString("category_intro"));
            }
        }
        if (json.has("category_use")) {
            if (json.isNull("category_use")) {
                ((HumanTagModelRealmProxyInterface) obj).realmSet$category_use(null);
            } else {
                ((HumanTagModelRealmProxyInterface) obj).realmSet$category_use((String) json.getString("category_use"));
            }
        }
        if (json.has("category_cover")) {
            if (json.isNull("category_cover")) {
                ((HumanTagModelRealmProxyInterface) obj).realmSet$category_cover(null);
            } else {
                ((HumanTagModelRealmProxyInterface) obj).realmSet$category_cover((String) json.getString("category_cover"));
            }
        }
        if (json.has("category_count")) {
            if (json.isNull("category_count")) {
                ((HumanTagModelRealmProxyInterface) obj).realmSet$category_count(null);
            } else {
                ((HumanTagModelRealmProxyInterface) obj).realmSet$category_count((String) json.getString("category_count"));
            }
        }
        // Last key handled; a null here throws after every other present key has already been
        // written.
        if (json.has("category_item_count")) {
            if (json.isNull("category_item_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'category_item_count' to null.");
            } else {
                ((HumanTagModelRealmProxyInterface) obj).realmSet$category_item_count((int) json.getInt("category_item_count"));
            }
        }
        // Returns the proxy bound to the updated or created row.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged model, then copies it into the realm. Unknown keys
     * are skipped. A null for category_id or any int field throws, while nulls for string fields
     * are kept as null.
     */
    @SuppressWarnings("cast")
    public static HumanTagModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain HumanTagModel, not a proxy, so the model's own setters run, including
        // realmSet$category_id, which the proxy version would reject. Nothing touches the realm
        // until copyToRealm.
        final HumanTagModel obj = new HumanTagModel();
        reader.beginObject();
        boolean hasCategory_id = false;
        // Keys may arrive in any order; each branch consumes exactly one value, so the reader
        // stays aligned for the next nextName call.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("category_id")) {
                // skipValue consumes the null token before the exception, leaving the reader
                // positioned after that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'category_id' to null.");
                } else {
                    ((HumanTagModelRealmProxyInterface) obj).realmSet$category_id((int) reader.nextInt());
                }
                // Set only after the key was read as an int, so a null or unreadable category_id
                // never marks the key as present.
                hasCategory_id = true;
            } else if (name.equals("category_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HumanTagModelRealmProxyInterface) obj).realmSet$category_name(null);
                } else {
                    ((HumanTagModelRealmProxyInterface) obj).realmSet$category_name((String) reader.nextString());
                }
            } else if (name.equals("category_index")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'category_index' to null.");
                } else {
                    ((HumanTagModelRealmProxyInterface) obj).realmSet$category_index((int) reader.nextInt());
                }
            } else if (name.equals("tagTypeLocal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'tagTypeLocal' to null.");
                } else {
                    ((HumanTagModelRealmProxyInterface) obj).realmSet$tagTypeLocal((int) reader.nextInt());
                }
            } else if (name.equals("category_icon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HumanTagModelRealmProxyInterface) obj).realmSet$category_icon(null);
                } else {
                    ((HumanTagModelRealmProxyInterface) obj).realmSet$category_icon((String) reader.nextString());
                }
            } else if (name.equals("price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HumanTagModelRealmProxyInterface) obj).realmSet$price(null);
                } else {
                    ((HumanTagModelRealmProxyInterface) obj).realmSet$price((String) reader.nextString());
                }
            } else if (name.equals("price_origin")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HumanTagModelRealmProxyInterface) obj).realmSet$price_origin(null);
                } else {
                    ((HumanTagModelRealmProxyInterface) obj).realmSet$price_origin((String) reader.nextString());
                }
            } else if (name.equals("func_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'func_type' to null.");
                } else {
                    ((HumanTagModelRealmProxyInterface) obj).realmSet$func_type((int) reader.nextInt());
                }
            } else if (name.equals("func_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'func_id' to null.");
                } else {
                    ((HumanTagModelRealmProxyInterface) obj).realmSet$func_id((int) reader.nextInt());
                }
            } else if (name.equals("category_subtitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HumanTagModelRealmProxyInterface) obj).realmSet$category_subtitle(null);
                } else {
                    ((HumanTagModelRealmProxyInterface) obj).realmSet$category_subtitle((String) reader.nextString());
                }
            } else if (name.equals("category_intro")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HumanTagModelRealmProxyInterface) obj).realmSet$category_intro(null);
                } else {
                    ((HumanTagModelRealmProxyInterface) obj).realmSet$category_intro((String) reader.nextString());
                }
            } else if (name.equals("category_use")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HumanTagModelRealmProxyInterface) obj).realmSet$category_use(null);
                } else {
                    ((HumanTagModelRealmProxyInterface) obj).realmSet$category_use((String) reader.nextString());
                }
            } else if (name.equals("category_cover")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HumanTagModelRealmProxyInterface) obj).realmSet$category_cover(null);
                } else {
                    ((HumanTagModelRealmProxyInterface) obj).realmSet$category_cover((String) reader.nextString());
                }
            } else if (name.equals("category_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HumanTagModelRealmProxyInterface) obj).realmSet$category_count(null);
                } else {
                    ((HumanTagModelRealmProxyInterface) obj).realmSet$category_count((String) reader.nextString());
                }
            } else if (name.equals("category_item_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'category_item_count' to null.");
                } else {
                    ((HumanTagModelRealmProxyInterface) obj).realmSet$category_item_count((int) reader.nextInt());
                }
            } else {
                // Keys this model does not know are skipped; JsonReader's skipValue also passes
                // over nested objects or arrays under such a key.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the whole object has been consumed before a missing key is
        // reported.
        if (!hasCategory_id) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'category_id'.");
        }
        // The realm receives the finished model in one step; if any earlier line threw, nothing
        // was added.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed HumanTagModel for object. Objects managed by another thread are rejected,
     * objects already in this realm (same path) come back unchanged, and cached objects return
     * their earlier proxy. Otherwise, with update true, a row with the same category_id is
     * overwritten; if none exists the object is copied as new.
     */
    public static HumanTagModel copyOrUpdate(Realm realm, HumanTagModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObject = (RealmObjectProxy) object;
            if (realmObject.realmGet$proxyState().getRealm$realm() != null) {
                // Compared by threadId: a managed object from another thread's realm raises
                // IllegalArgumentException before any copying starts.
                if (realmObject.realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
            }
        }
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObject = (RealmObjectProxy) object;
            if (realmObject.realmGet$proxyState().getRealm$realm() != null) {
                // A proxy whose realm has the same path as this one is already stored here, so it
                // is returned without copying.
                if (realmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies made earlier in the same operation, so one
        // source object never produces two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (HumanTagModel) cachedRealmObject;
        } else {
            HumanTagModel realmObject = null;
            if (update) {
                Table table = realm.getTable(HumanTagModel.class);
                HumanTagModelColumnInfo columnInfo = (HumanTagModelColumnInfo) realm.schema.getColumnInfo(HumanTagModel.class);
                long pkColumnIndex = table.getPrimaryKey();
                long rowIndex = table.findFirstLong(pkColumnIndex, ((HumanTagModelRealmProxyInterface) object).realmGet$category_id());
                if (rowIndex == Table.NO_MATCH) {
                    // No row with this key: update is switched off, so the final line takes copy
                    // and creates a new row instead.
                    update = false;
                } else {
                    try {
                        // The accept-default flag is false, so constructing the proxy on the
                        // existing row does not apply the model's field defaults before update
                        // writes the new values.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.HumanTagModelRealmProxy();
                        // Cached before update runs, so the source is mapped to this proxy for the
                        // rest of the operation.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // update is true only when a row was found above, so update always receives a non-null
            // realmObject.
            return (update) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by newObject's category_id and writes the other 14 fields into it.
     * The key goes to createObjectInternal because the proxy's realmSet$category_id throws once
     * construction has finished.
     */
    public static HumanTagModel copy(Realm realm, HumanTagModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (HumanTagModel) cachedRealmObject;
        } else {
            HumanTagModel realmObject = realm.createObjectInternal(HumanTagModel.class, ((HumanTagModelRealmProxyInterface) newObject).realmGet$category_id(), false, Collections.<String>emptyList());
            // The new proxy is cached before its fields are filled, so newObject maps to this row
            // from this point on in the operation.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((HumanTagModelRealmProxyInterface) realmObject).realmSet$category_name(((HumanTagModelRealmProxyInterface) newObject).realmGet$category_name());
            ((HumanTagModelRealmProxyInterface) realmObject).realmSet$category_index(((HumanTagModelRealmProxyInterface) newObject).realmGet$category_index());
            ((HumanTagModelRealmProxyInterface) realmObject).realmSet$tagTypeLocal(((HumanTagModelRealmProxyInterface) newObject).realmGet$tagTypeLocal());
            ((HumanTagModelRealmProxyInterface) realmObject).realmSet$category_icon(((HumanTagModelRealmProxyInterface) newObject).realmGet$category_icon());
            ((HumanTagModelRealmProxyInterface) realmObject).realmSet$price(((HumanTagModelRealmProxyInterface) newObject).realmGet$price());
            ((HumanTagModelRealmProxyInterface) realmObject).realmSet$price_origin(((HumanTagModelRealmProxyInterface) newObject).realmGet$price_origin());
            ((HumanTagModelRealmProxyInterface) realmObject).realmSet$func_type(((HumanTagModelRealmProxyInterface) newObject).realmGet$func_type());
            ((HumanTagModelRealmProxyInterface) realmObject).realmSet$func_id(((HumanTagModelRealmProxyInterface) newObject).realmGet$func_id());
            ((HumanTagModelRealmProxyInterface) realmObject).realmSet$category_subtitle(((HumanTagModelRealmProxyInterface) newObject).realmGet$category_subtitle());
            ((HumanTagModelRealmProxyInterface) realmObject).realmSet$category_intro(((HumanTagModelRealmProxyInterface) newObject).realmGet$category_intro());
            ((HumanTagModelRealmProxyInterface) realmObject).realmSet$category_use(((HumanTagModelRealmProxyInterface) newObject).realmGet$category_use());
            ((HumanTagModelRealmProxyInterface) realmObject).realmSet$category_cover(((HumanTagModelRealmProxyInterface) newObject).realmGet$category_cover());
            ((HumanTagModelRealmProxyInterface) realmObject).realmSet$category_count(((HumanTagModelRealmProxyInterface) newObject).realmGet$category_count());
            ((HumanTagModelRealmProxyInterface) realmObject).realmSet$category_item_count(((HumanTagModelRealmProxyInterface) newObject).realmGet$category_item_count());
            // Returns the managed proxy; newObject is left as it was.
            return realmObject;
        }
    }

    /**
     * Writes one object into a new row and returns its row index, without creating a proxy. An
     * object already managed by this realm returns its own row index. A key already present in the
     * table raises the duplicate-key exception, so insert never overwrites a row.
     */
    public static long insert(Realm realm, HumanTagModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObject = (RealmObjectProxy) object;
            if (realmObject.realmGet$proxyState().getRealm$realm() != null) {
                if (realmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Same realm path means the object already has a row here; its index is
                    // returned and nothing is written.
                    return realmObject.realmGet$proxyState().getRow$realm().getIndex();
                }
            }
        }
        Table table = realm.getTable(HumanTagModel.class);
        // The native table pointer and column positions are read once and then used by every
        // nativeSet call below.
        long tableNativePtr = table.getNativeTablePointer();
        HumanTagModelColumnInfo columnInfo = (HumanTagModelColumnInfo) realm.schema.getColumnInfo(HumanTagModel.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        // Boxed to Object so the same value can be passed to throwDuplicatePrimaryKeyException.
        Object primaryKeyValue = ((HumanTagModelRealmProxyInterface) object).realmGet$category_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((HumanTagModelRealmProxyInterface) object).realmGet$category_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((HumanTagModelRealmProxyInterface) object).realmGet$category_id(), false);
        } else {
            // An existing row with the same key ends the insert here; the cache is not updated for
            // this object.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the field writes, so the cache maps this object to its row index.
        cache.put(object, rowIndex);
        String realmGet$category_name = ((HumanTagModelRealmProxyInterface) object).realmGet$category_name();
        // In a new row a null string is simply not written, leaving the column at the row's
        // starting value; insertOrUpdate instead writes null because its row may already hold an
        // older value.
        if (realmGet$category_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_nameIndex, rowIndex, realmGet$category_name, false);
        }
        // Int fields are written unconditionally since they cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.category_indexIndex, rowIndex, ((HumanTagModelRealmProxyInterface) object).realmGet$category_index(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.tagTypeLocalIndex, rowIndex, ((HumanTagModelRealmProxyInterface) object).realmGet$tagTypeLocal(), false);
        String realmGet$category_icon = ((HumanTagModelRealmProxyInterface) object).realmGet$category_icon();
        if (realmGet$category_icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_iconIndex, rowIndex, realmGet$category_icon, false);
        }
        String realmGet$price = ((HumanTagModelRealmProxyInterface) object).realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
        }
        String realmGet$price_origin = ((HumanTagModelRealmProxyInterface) object).realmGet$price_origin();
        if (realmGet$price_origin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.price_originIndex, rowIndex, realmGet$price_origin, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.func_typeIndex, rowIndex, ((HumanTagModelRealmProxyInterface) object).realmGet$func_type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.func_idIndex, rowIndex, ((HumanTagModelRealmProxyInterface) object).realmGet$func_id(), false);
        String realmGet$category_subtitle = ((HumanTagModelRealmProxyInterface) object).realmGet$category_subtitle();
        if (realmGet$category_subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_subtitleIndex, rowIndex, realmGet$category_subtitle, false);
        }
        String realmGet$category_intro = ((HumanTagModelRealmProxyInterface) object).realmGet$category_intro();
        if (realmGet$category_intro != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_introIndex, rowIndex, realmGet$category_intro, false);
        }
        String realmGet$category_use = ((HumanTagModelRealmProxyInterface) object).realmGet$category_use();
        if (realmGet$category_use != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_useIndex, rowIndex, realmGet$category_use, false);
        }
        String realmGet$category_cover = ((HumanTagModelRealmProxyInterface) object).realmGet$category_cover();
        if (realmGet$category_cover != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_coverIndex, rowIndex, realmGet$category_cover, false);
        }
        String realmGet$category_count = ((HumanTagModelRealmProxyInterface) object).realmGet$category_count();
        if (realmGet$category_count != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_countIndex, rowIndex, realmGet$category_count, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.category_item_countIndex, rowIndex, ((HumanTagModelRealmProxyInterface) object).realmGet$category_item_count(), false);
        // Returns the index of the row just added.
        return rowIndex;
    }

    /**
     * Batch version of insert. The table, pointer and column positions are read once for the whole
     * iterator, and each object is handled like the single-object insert, including the exception
     * on a duplicate key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(HumanTagModel.class);
        long tableNativePtr = table.getNativeTablePointer();
        HumanTagModelColumnInfo columnInfo = (HumanTagModelColumnInfo) realm.schema.getColumnInfo(HumanTagModel.class);
        long pkColumnIndex = table.getPrimaryKey();
        HumanTagModel object = null;
        while (objects.hasNext()) {
            object = (HumanTagModel) objects.next();
            // Objects already in the cache, from earlier in this batch or an earlier call that
            // shares the map, are skipped, so each object produces at most one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObject = (RealmObjectProxy) object;
                    if (realmObject.realmGet$proxyState().getRealm$realm() != null) {
                        if (realmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            // A proxy of this realm is recorded with its own row index and skipped
                            // via continue, without any writes.
                            cache.put(object, realmObject.realmGet$proxyState().getRow$realm().getIndex());
                            continue;
                        }
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((HumanTagModelRealmProxyInterface) object).realmGet$category_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((HumanTagModelRealmProxyInterface) object).realmGet$category_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((HumanTagModelRealmProxyInterface) object).realmGet$category_id(), false);
                } else {
                    // A duplicate key throws here; rows added for earlier objects in the batch
                    // remain in the table.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$category_name = ((HumanTagModelRealmProxyInterface) object).realmGet$category_name();
                if (realmGet$category_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.category_nameIndex, rowIndex, realmGet$category_name, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.category_indexIndex, rowIndex, ((HumanTagModelRealmProxyInterface) object).realmGet$category_index(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.tagTypeLocalIndex, rowIndex, ((HumanTagModelRealmProxyInterface) object).realmGet$tagTypeLocal(), false);
                String realmGet$category_icon = ((HumanTagModelRealmProxyInterface) object).realmGet$category_icon();
                if (realmGet$category_icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.category_iconIndex, rowIndex, realmGet$category_icon, false);
                }
                String realmGet$price = ((HumanTagModelRealmProxyInterface) object).realmGet$price();
                if (realmGet$price != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
                }
                String realmGet$price_origin = ((HumanTagModelRealmProxyInterface) object).realmGet$price_origin();
                if (realmGet$price_origin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.price_originIndex, rowIndex, realmGet$price_origin, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.func_typeIndex, rowIndex, ((HumanTagModelRealmProxyInterface) object).realmGet$func_type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.func_idIndex, rowIndex, ((HumanTagModelRealmProxyInterface) object).realmGet$func_id(), false);
                String realmGet$category_subtitle = ((HumanTagModelRealmProxyInterface) object).realmGet$category_subtitle();
                if (realmGet$category_subtitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.category_subtitleIndex, rowIndex, realmGet$category_subtitle, false);
                }
                String realmGet$category_intro = ((HumanTagModelRealmProxyInterface) object).realmGet$category_intro();
                if (realmGet$category_intro != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.category_introIndex, rowIndex, realmGet$category_intro, false);
                }
                String realmGet$category_use = ((HumanTagModelRealmProxyInterface) object).realmGet$category_use();
                if (realmGet$category_use != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.category_useIndex, rowIndex, realmGet$category_use, false);
                }
                String realmGet$category_cover = ((HumanTagModelRealmProxyInterface) object).realmGet$category_cover();
                if (realmGet$category_cover != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.category_coverIndex, rowIndex, realmGet$category_cover, false);
                }
                String realmGet$category_count = ((HumanTagModelRealmProxyInterface) object).realmGet$category_count();
                if (realmGet$category_count != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.category_countIndex, rowIndex, realmGet$category_count, false);
                }
                // Last field of the object; the loop then moves on to the next item from the
                // iterator.
                Table.nativeSetLong(tableNativePtr, columnInfo.category_item_countIndex, rowIndex, ((HumanTagModelRealmProxyInterface) object).realmGet$category_item_count(), false);
            }
        }
    }

    /**
     * Like insert, but a row with the same category_id is reused and overwritten instead of
     * raising an exception. Example: an object with category_id 7 and a null price, written over
     * row 7, leaves that row's price null.
     */
    public static long insertOrUpdate(Realm realm, HumanTagModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObject = (RealmObjectProxy) object;
            if (realmObject.realmGet$proxyState().getRealm$realm() != null) {
                if (realmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return realmObject.realmGet$proxyState().getRow$realm().getIndex();
                }
            }
        }
        Table table = realm.getTable(HumanTagModel.class);
        long tableNativePtr = table.getNativeTablePointer();
        HumanTagModelColumnInfo columnInfo = (HumanTagModelColumnInfo) realm.schema.getColumnInfo(HumanTagModel.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((HumanTagModelRealmProxyInterface) object).realmGet$category_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((HumanTagModelRealmProxyInterface) object).realmGet$category_id());
        }
        // A new row is added only when no row has this key; otherwise rowIndex points at the
        // existing row and every field below is overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((HumanTagModelRealmProxyInterface) object).realmGet$category_id(), false);
        }
        cache.put(object, rowIndex);
        String realmGet$category_name = ((HumanTagModelRealmProxyInterface) object).realmGet$category_name();
        if (realmGet$category_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_nameIndex, rowIndex, realmGet$category_name, false);
        } else {
            // Null is written explicitly, because a reused row may still hold an old string that
            // skipping the write would keep.
            Table.nativeSetNull(tableNativePtr, columnInfo.category_nameIndex, rowIndex, false);
        }
        // Int fields are overwritten on both new and reused rows.
        Table.nativeSetLong(tableNativePtr, columnInfo.category_indexIndex, rowIndex, ((HumanTagModelRealmProxyInterface) object).realmGet$category_index(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.tagTypeLocalIndex, rowIndex, ((HumanTagModelRealmProxyInterface) object).realmGet$tagTypeLocal(), false);
        String realmGet$category_icon = ((HumanTagModelRealmProxyInterface) object).realmGet$category_icon();
        if (realmGet$category_icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_iconIndex, rowIndex, realmGet$category_icon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.category_iconIndex, rowIndex, false);
        }
        String realmGet$price = ((HumanTagModelRealmProxyInterface) object).realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceIndex, rowIndex, false);
        }
        String realmGet$price_origin = ((HumanTagModelRealmProxyInterface) object).realmGet$price_origin();
        if (realmGet$price_origin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.price_originIndex, rowIndex, realmGet$price_origin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.price_originIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.func_typeIndex, rowIndex, ((HumanTagModelRealmProxyInterface) object).realmGet$func_type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.func_idIndex, rowIndex, ((HumanTagModelRealmProxyInterface) object).realmGet$func_id(), false);
        String realmGet$category_subtitle = ((HumanTagModelRealmProxyInterface) object).realmGet$category_subtitle();
        if (realmGet$category_subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_subtitleIndex, rowIndex, realmGet$category_subtitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.category_subtitleIndex, rowIndex, false);
        }
        String realmGet$category_intro = ((HumanTagModelRealmProxyInterface) object).realmGet$category_intro();
        if (realmGet$category_intro != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_introIndex, rowIndex, realmGet$category_intro, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.category_introIndex, rowIndex, false);
        }
        String realmGet$category_use = ((HumanTagModelRealmProxyInterface) object).realmGet$category_use();
        if (realmGet$category_use != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_useIndex, rowIndex, realmGet$category_use, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.category_useIndex, rowIndex, false);
        }
        String realmGet$category_cover = ((HumanTagModelRealmProxyInterface) object).realmGet$category_cover();
        if (realmGet$category_cover != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_coverIndex, rowIndex, realmGet$category_cover, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.category_coverIndex, rowIndex, false);
        }
        String realmGet$category_count = ((HumanTagModelRealmProxyInterface) object).realmGet$category_count();
        if (realmGet$category_count != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_countIndex, rowIndex, realmGet$category_count, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.category_countIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.category_item_countIndex, rowIndex, ((HumanTagModelRealmProxyInterface) object).realmGet$category_item_count(), false);
        // Returns the index of the row written, new or reused.
        return rowIndex;
    }

    /**
     * Batch version of insertOrUpdate; setup is read once, cached objects are skipped, and each
     * remaining object creates or overwrites the row with its key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(HumanTagModel.class);
        long tableNativePtr = table.getNativeTablePointer();
        HumanTagModelColumnInfo columnInfo = (HumanTagModelColumnInfo) realm.schema.getColumnInfo(HumanTagModel.class);
        long pkColumnIndex = table.getPrimaryKey();
        HumanTagModel object = null;
        while (objects.hasNext()) {
            object = (HumanTagModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObject = (RealmObjectProxy) object;
                    if (realmObject.realmGet$proxyState().getRealm$realm() != null) {
                        if (realmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            // A proxy of this realm is recorded with its own row index and not
                            // rewritten.
                            cache.put(object, realmObject.realmGet$proxyState().getRow$realm().getIndex());
                            continue;
                        }
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((HumanTagModelRealmProxyInterface) object).realmGet$category_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((HumanTagModelRealmProxyInterface) object).realmGet$category_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A new row only for a key not yet in the table; an existing row is reused
                    // with all fields overwritten below.
                    rowIndex = table.addEmptyRowWithPrimaryKey(((HumanTagModelRealmProxyInterface) object).realmGet$category_id(), false);
                }
                cache.put(object, rowIndex);
                String realmGet$category_name = ((HumanTagModelRealmProxyInterface) object).realmGet$category_name();
                if (realmGet$category_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.category_nameIndex, rowIndex, realmGet$category_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.category_nameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.category_indexIndex, rowIndex, ((HumanTagModelRealmProxyInterface) object).realmGet$category_index(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.tagTypeLocalIndex, rowIndex, ((HumanTagModelRealmProxyInterface) object).realmGet$tagTypeLocal(), false);
                String realmGet$category_icon = ((HumanTagModelRealmProxyInterface) object).realmGet$category_icon();
                if (realmGet$category_icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.category_iconIndex, rowIndex, realmGet$category_icon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.category_iconIndex, rowIndex, false);
                }
                String realmGet$price = ((HumanTagModelRealmProxyInterface) object).realmGet$price();
                if (realmGet$price != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.priceIndex, rowIndex, false);
                }
                String realmGet$price_origin = ((HumanTagModelRealmProxyInterface) object).realmGet$price_origin();
                if (realmGet$price_origin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.price_originIndex, rowIndex, realmGet$price_origin, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.price_originIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.func_typeIndex, rowIndex, ((HumanTagModelRealmProxyInterface) object).realmGet$func_type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.func_idIndex, rowIndex, ((HumanTagModelRealmProxyInterface) object).realmGet$func_id(), false);
                String realmGet$category_subtitle = ((HumanTagModelRealmProxyInterface) object).realmGet$category_subtitle();
                if (realmGet$category_subtitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.category_subtitleIndex, rowIndex, realmGet$category_subtitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.category_subtitleIndex, rowIndex, false);
                }
                String realmGet$category_intro = ((HumanTagModelRealmProxyInterface) object).realmGet$category_intro();
                if (realmGet$category_intro != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.category_introIndex, rowIndex, realmGet$category_intro, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.category_introIndex, rowIndex, false);
                }
                String realmGet$category_use = ((HumanTagModelRealmProxyInterface) object).realmGet$category_use();
                if (realmGet$category_use != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.category_useIndex, rowIndex, realmGet$category_use, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.category_useIndex, rowIndex, false);
                }
                String realmGet$category_cover = ((HumanTagModelRealmProxyInterface) object).realmGet$category_cover();
                if (realmGet$category_cover != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.category_coverIndex, rowIndex, realmGet$category_cover, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.category_coverIndex, rowIndex, false);
                }
                String realmGet$category_count = ((HumanTagModelRealmProxyInterface) object).realmGet$category_count();
                if (realmGet$category_count != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.category_countIndex, rowIndex, realmGet$category_count, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.category_countIndex, rowIndex, false);
                }
                // Last field; the loop then moves on to the next object.
                Table.nativeSetLong(tableNativePtr, columnInfo.category_item_countIndex, rowIndex, ((HumanTagModelRealmProxyInterface) object).realmGet$category_item_count(), false);
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged HumanTagModel, reusing copies through cache.
     * Example with maxDepth 2: depth 0 is copied, and depth 3 returns null. A null realmObject
     * also returns null.
     */
    public static HumanTagModel createDetachedCopy(HumanTagModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        HumanTagModel standaloneObject;
        // If the object was already copied at depth 3 and is met again at depth 4, the cached copy
        // is returned as is. Met at depth 1, the same copy is reused, minDepth drops to 1 and its
        // fields are copied again.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (HumanTagModel)cachedObject.object;
            } else {
                standaloneObject = (HumanTagModel)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // The new copy is cached before its fields are filled, keyed by the managed source
            // object.
            standaloneObject = new HumanTagModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        ((HumanTagModelRealmProxyInterface) standaloneObject).realmSet$category_id(((HumanTagModelRealmProxyInterface) realmObject).realmGet$category_id());
        ((HumanTagModelRealmProxyInterface) standaloneObject).realmSet$category_name(((HumanTagModelRealmProxyInterface) realmObject).realmGet$category_name());
        ((HumanTagModelRealmProxyInterface) standaloneObject).realmSet$category_index(((HumanTagModelRealmProxyInterface) realmObject).realmGet$category_index());
        ((HumanTagModelRealmProxyInterface) standaloneObject).realmSet$tagTypeLocal(((HumanTagModelRealmProxyInterface) realmObject).realmGet$tagTypeLocal());
        ((HumanTagModelRealmProxyInterface) standaloneObject).realmSet$category_icon(((HumanTagModelRealmProxyInterface) realmObject).realmGet$category_icon());
        ((HumanTagModelRealmProxyInterface) standaloneObject).realmSet$price(((HumanTagModelRealmProxyInterface) realmObject).realmGet$price());
        ((HumanTagModelRealmProxyInterface) standaloneObject).realmSet$price_origin(((HumanTagModelRealmProxyInterface) realmObject).realmGet$price_origin());
        ((HumanTagModelRealmProxyInterface) standaloneObject).realmSet$func_type(((HumanTagModelRealmProxyInterface) realmObject).realmGet$func_type());
        ((HumanTagModelRealmProxyInterface) standaloneObject).realmSet$func_id(((HumanTagModelRealmProxyInterface) realmObject).realmGet$func_id());
        ((HumanTagModelRealmProxyInterface) standaloneObject).realmSet$category_subtitle(((HumanTagModelRealmProxyInterface) realmObject).realmGet$category_subtitle());
        ((HumanTagModelRealmProxyInterface) standaloneObject).realmSet$category_intro(((HumanTagModelRealmProxyInterface) realmObject).realmGet$category_intro());
        ((HumanTagModelRealmProxyInterface) standaloneObject).realmSet$category_use(((HumanTagModelRealmProxyInterface) realmObject).realmGet$category_use());
        ((HumanTagModelRealmProxyInterface) standaloneObject).realmSet$category_cover(((HumanTagModelRealmProxyInterface) realmObject).realmGet$category_cover());
        ((HumanTagModelRealmProxyInterface) standaloneObject).realmSet$category_count(((HumanTagModelRealmProxyInterface) realmObject).realmGet$category_count());
        ((HumanTagModelRealmProxyInterface) standaloneObject).realmSet$category_item_count(((HumanTagModelRealmProxyInterface) realmObject).realmGet$category_item_count());
        // standaloneObject is a plain HumanTagModel, so the setters above were the model's own,
        // including the primary-key setter that the proxy would reject.
        return standaloneObject;
    }

    /**
     * Overwrites the 14 non-key fields of an existing proxy with newObject's values, null strings
     * included; category_id is left alone because both already share that key and the proxy's
     * setter for it would throw.
     */
    static HumanTagModel update(Realm realm, HumanTagModel realmObject, HumanTagModel newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((HumanTagModelRealmProxyInterface) realmObject).realmSet$category_name(((HumanTagModelRealmProxyInterface) newObject).realmGet$category_name());
        ((HumanTagModelRealmProxyInterface) realmObject).realmSet$category_index(((HumanTagModelRealmProxyInterface) newObject).realmGet$category_index());
        ((HumanTagModelRealmProxyInterface) realmObject).realmSet$tagTypeLocal(((HumanTagModelRealmProxyInterface) newObject).realmGet$tagTypeLocal());
        ((HumanTagModelRealmProxyInterface) realmObject).realmSet$category_icon(((HumanTagModelRealmProxyInterface) newObject).realmGet$category_icon());
        ((HumanTagModelRealmProxyInterface) realmObject).realmSet$price(((HumanTagModelRealmProxyInterface) newObject).realmGet$price());
        ((HumanTagModelRealmProxyInterface) realmObject).realmSet$price_origin(((HumanTagModelRealmProxyInterface) newObject).realmGet$price_origin());
        ((HumanTagModelRealmProxyInterface) realmObject).realmSet$func_type(((HumanTagModelRealmProxyInterface) newObject).realmGet$func_type());
        ((HumanTagModelRealmProxyInterface) realmObject).realmSet$func_id(((HumanTagModelRealmProxyInterface) newObject).realmGet$func_id());
        ((HumanTagModelRealmProxyInterface) realmObject).realmSet$category_subtitle(((HumanTagModelRealmProxyInterface) newObject).realmGet$category_subtitle());
        ((HumanTagModelRealmProxyInterface) realmObject).realmSet$category_intro(((HumanTagModelRealmProxyInterface) newObject).realmGet$category_intro());
        ((HumanTagModelRealmProxyInterface) realmObject).realmSet$category_use(((HumanTagModelRealmProxyInterface) newObject).realmGet$category_use());
        ((HumanTagModelRealmProxyInterface) realmObject).realmSet$category_cover(((HumanTagModelRealmProxyInterface) newObject).realmGet$category_cover());
        ((HumanTagModelRealmProxyInterface) realmObject).realmSet$category_count(((HumanTagModelRealmProxyInterface) newObject).realmGet$category_count());
        ((HumanTagModelRealmProxyInterface) realmObject).realmSet$category_item_count(((HumanTagModelRealmProxyInterface) newObject).realmGet$category_item_count());
        // Returns the same proxy it was given, now holding the new values.
        return realmObject;
    }

    @Override
    public String toString() {
        // A proxy that is no longer valid returns a fixed text instead of reading its row, which
        // would fail the realm check inside the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Fields are printed in FIELD_NAMES order, each wrapped in braces; null strings print as
        // the text null.
        StringBuilder stringBuilder = new StringBuilder("HumanTagModel = [");
        stringBuilder.append("{category_id:");
        stringBuilder.append(realmGet$category_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category_name:");
        stringBuilder.append(realmGet$category_name() != null ? realmGet$category_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category_index:");
        stringBuilder.append(realmGet$category_index());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tagTypeLocal:");
        stringBuilder.append(realmGet$tagTypeLocal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category_icon:");
        stringBuilder.append(realmGet$category_icon() != null ? realmGet$category_icon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        stringBuilder.append(realmGet$price() != null ? realmGet$price() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price_origin:");
        stringBuilder.append(realmGet$price_origin() != null ? realmGet$price_origin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{func_type:");
        stringBuilder.append(realmGet$func_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{func_id:");
        stringBuilder.append(realmGet$func_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category_subtitle:");
        stringBuilder.append(realmGet$category_subtitle() != null ? realmGet$category_subtitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category_intro:");
        stringBuilder.append(realmGet$category_intro() != null ? realmGet$category_intro() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category_use:");
        stringBuilder.append(realmGet$category_use() != null ? realmGet$category_use() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category_cover:");
        stringBuilder.append(realmGet$category_cover() != null ? realmGet$category_cover() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category_count:");
        stringBuilder.append(realmGet$category_count() != null ? realmGet$category_count() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category_item_count:");
        stringBuilder.append(realmGet$category_item_count());
        stringBuilder.append("}");
        stringBuilder.append("]");
        // Each getter call here runs checkIfValid again, so reading the object from another thread
        // can still throw.
        return stringBuilder.toString();
    }

    /**
     * Gives static helpers such as copyOrUpdate and insert access to this proxy's realm and row.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Identity comes from realm path, table name and row index, not from field values, so two
        // proxies for the same row hash alike even if they were read at different times.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int. Example: row 4294967297 XORs with 1 to give
        // 4294967296, which casts to 0, the same hash as row 0; equals still tells them apart.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same realm
     * file; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain HumanTagModel is never equal to a proxy, even
        // with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        HumanTagModelRealmProxy aHumanTagModel = (HumanTagModelRealmProxy)o;

        String realmName = proxyState.getRealm$realm().getPath();
        String otherRealmName = aHumanTagModel.proxyState.getRealm$realm().getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aHumanTagModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indexes are compared last, after the realm path and table name checks have passed.
        if (proxyState.getRow$realm().getIndex() != aHumanTagModel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Same table name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_HumanTagModel";
    }

}
