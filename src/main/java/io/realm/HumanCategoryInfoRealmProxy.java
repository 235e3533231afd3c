/*
 * Binds the HumanCategoryInfo model to a Realm table of twelve columns: four non-null integers and
 * eight nullable strings. Instances act as managed objects. Their realmGet$/realmSet$ accessors
 * read and write a single table row through a ProxyState, using the column indices held in
 * HumanCategoryInfoColumnInfo. Static helpers create or check the table layout, build objects from
 * JSON, copy unmanaged objects into a Realm, insert rows directly with native table calls, and
 * make unmanaged detached copies. A proxy gets its Realm, row and column indices from
 * BaseRealm.objectContext the first time it needs them, so that context must hold data for this
 * class when the proxy is built.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixlanex.brainmusic.model.HumanCategoryInfo;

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
 * Every accessor here reads or writes the row held in proxyState rather than a Java field, so a
 * value set on an instance lives in the Realm table. The interface cast used by the static helpers
 * lets them call the same accessor names on managed and unmanaged objects alike.
 */
public class HumanCategoryInfoRealmProxy extends HumanCategoryInfo
        implements RealmObjectProxy, HumanCategoryInfoRealmProxyInterface {

    /**
     * Maps each model field to its column position in the opened file's table, so accessors can
     * address cells by number instead of by name. copyColumnInfoFrom and clone let an existing
     * layout be reused without looking the names up again.
     */
    static final class HumanCategoryInfoColumnInfo extends ColumnInfo
            implements Cloneable {

        /**
         * One index per field, found by column name rather than by declaration order. A table that
         * passed validateTable with extra columns can therefore give indices that do not match the
         * order of FIELD_NAMES.
         */
        public long category_idIndex;
        public long category_nameIndex;
        public long category_indexIndex;
        public long category_iconIndex;
        public long priceIndex;
        public long price_originIndex;
        public long func_typeIndex;
        public long func_idIndex;
        public long category_subtitleIndex;
        public long category_introIndex;
        public long category_useIndex;
        public long category_coverIndex;

        /**
         * Looks up all twelve columns by name in the given table. Each index is stored both in its
         * own field and in a name-to-index map for lookups by field name. The path and the class
         * name are passed along to getValidColumnIndex with each column name.
         */
        HumanCategoryInfoColumnInfo(String path, Table table) {
            // Initial capacity 12 equals the number of entries put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(12);
            this.category_idIndex = getValidColumnIndex(path, table, "HumanCategoryInfo", "category_id");
            indicesMap.put("category_id", this.category_idIndex);

            this.category_nameIndex = getValidColumnIndex(path, table, "HumanCategoryInfo", "category_name");
            indicesMap.put("category_name", this.category_nameIndex);

            this.category_indexIndex = getValidColumnIndex(path, table, "HumanCategoryInfo", "category_index");
            indicesMap.put("category_index", this.category_indexIndex);

            this.category_iconIndex = getValidColumnIndex(path, table, "HumanCategoryInfo", "category_icon");
            indicesMap.put("category_icon", this.category_iconIndex);

            this.priceIndex = getValidColumnIndex(path, table, "HumanCategoryInfo", "price");
            indicesMap.put("price", this.priceIndex);

            this.price_originIndex = getValidColumnIndex(path, table, "HumanCategoryInfo", "price_origin");
            indicesMap.put("price_origin", this.price_originIndex);

            this.func_typeIndex = getValidColumnIndex(path, table, "HumanCategoryInfo", "func_type");
            indicesMap.put("func_type", this.func_typeIndex);

            this.func_idIndex = getValidColumnIndex(path, table, "HumanCategoryInfo", "func_id");
            indicesMap.put("func_id", this.func_idIndex);

            this.category_subtitleIndex = getValidColumnIndex(path, table, "HumanCategoryInfo", "category_subtitle");
            indicesMap.put("category_subtitle", this.category_subtitleIndex);

            this.category_introIndex = getValidColumnIndex(path, table, "HumanCategoryInfo", "category_intro");
            indicesMap.put("category_intro", this.category_introIndex);

            this.category_useIndex = getValidColumnIndex(path, table, "HumanCategoryInfo", "category_use");
            indicesMap.put("category_use", this.category_useIndex);

            this.category_coverIndex = getValidColumnIndex(path, table, "HumanCategoryInfo", "category_cover");
            indicesMap.put("category_cover", this.category_coverIndex);

            // The map is stored once, after every lookup above has run.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites all twelve indices with those of another instance, which must be this same
         * type or the cast throws ClassCastException. The indices map is then set from the other
         * object's getIndicesMap() instead of being rebuilt from names.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final HumanCategoryInfoColumnInfo otherInfo = (HumanCategoryInfoColumnInfo) other;
            this.category_idIndex = otherInfo.category_idIndex;
            this.category_nameIndex = otherInfo.category_nameIndex;
            this.category_indexIndex = otherInfo.category_indexIndex;
            this.category_iconIndex = otherInfo.category_iconIndex;
            this.priceIndex = otherInfo.priceIndex;
            this.price_originIndex = otherInfo.price_originIndex;
            this.func_typeIndex = otherInfo.func_typeIndex;
            this.func_idIndex = otherInfo.func_idIndex;
            this.category_subtitleIndex = otherInfo.category_subtitleIndex;
            this.category_introIndex = otherInfo.category_introIndex;
            this.category_useIndex = otherInfo.category_useIndex;
            this.category_coverIndex = otherInfo.category_coverIndex;

            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows ColumnInfo.clone() to this type, so callers get the concrete class without
         * casting.
         */
        @Override
        public final HumanCategoryInfoColumnInfo clone() {
            return (HumanCategoryInfoColumnInfo) super.clone();
        }

    }
    /**
     * Column indices for this object's table, read from the object context by injectObjectContext.
     * They stay null until then.
     */
    private HumanCategoryInfoColumnInfo columnInfo;
    /**
     * Links the object to its Realm and row. Every accessor checks for null and injects the
     * context first, so no accessor runs against a missing state.
     */
    private ProxyState<HumanCategoryInfo> proxyState;
    /**
     * The twelve persisted field names in declaration order, returned by getFieldNames. The list
     * is wrapped unmodifiable because one instance is shared by every caller.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Built in a local list and published only after all twelve names are added.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("category_id");
        fieldNames.add("category_name");
        fieldNames.add("category_index");
        fieldNames.add("category_icon");
        fieldNames.add("price");
        fieldNames.add("price_origin");
        fieldNames.add("func_type");
        fieldNames.add("func_id");
        fieldNames.add("category_subtitle");
        fieldNames.add("category_intro");
        fieldNames.add("category_use");
        fieldNames.add("category_cover");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The model's constructor runs before this body and may call an overridden setter, which
     * injects the context early. The null check prevents a second injection that would replace
     * that state. setConstructionFinished then ends the phase in which setters follow
     * getAcceptDefaultValue$realm.
     */
    HumanCategoryInfoRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded fields out of
     * BaseRealm.objectContext into a fresh ProxyState. The cast fails with ClassCastException if
     * the context holds column info of another class, so the context must be prepared for
     * HumanCategoryInfo before this runs.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (HumanCategoryInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<HumanCategoryInfo>(HumanCategoryInfo.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the Realm is still usable, then reads the cell as a long and narrows it to int.
     * Narrowing keeps only the low 32 bits, e.g. a stored 4294967297 reads back as 1.
     */
    @SuppressWarnings("cast")
    public int realmGet$category_id() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // checkIfValid stops reads through a Realm that can no longer be used, before the row is
        // touched.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.category_idIndex);
    }

    /**
     * Takes one of two paths. While the object is still under construction, a write goes through
     * the table with a final flag of true, or is dropped entirely when defaults are not accepted.
     * As a result, values assigned by the model's constructor never reach a row created without
     * defaults. After construction, the write goes through the row once the Realm has been
     * checked.
     */
    public void realmSet$category_id(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // isUnderConstruction covers the span from injection until the constructor calls
        // setConstructionFinished.
        if (proxyState.isUnderConstruction()) {
            // For an object created without defaults, such as one made by copy, assignments from
            // the constructor are silently ignored here.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The table form takes the row index explicitly and a trailing true, unlike the false
            // passed by the insert helpers.
            row.getTable().setLong(columnInfo.category_idIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.category_idIndex, value);
        }
    }

    /**
     * Strings need no conversion, unlike the int getters, and are returned as the row gives them
     * after the validity check.
     */
    public String realmGet$category_name() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.category_nameIndex);
    }

    /**
     * Same two-phase logic as the int setters. Null goes to setNull because initTable creates
     * every string column as NULLABLE.
     */
    public void realmSet$category_name(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null needs its own call during construction as well, since setString takes no null
            // value here.
            if (value == null) {
                row.getTable().setNull(columnInfo.category_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.category_nameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.category_nameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.category_nameIndex, value);
            }
        }
    }

    /**
     * Narrowed from long like category_id. The column is NOT_NULLABLE, so a number is always
     * present to read.
     */
    @SuppressWarnings("cast")
    public int realmGet$category_index() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.category_indexIndex);
    }

    /**
     * Any int fits in the long column, so writes never lose bits; only the getter narrows.
     */
    public void realmSet$category_index(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.category_indexIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.category_indexIndex, value);
        }
    }

    /**
     * Nullable string column. A row inserted by insert with a null icon has never had this cell
     * written.
     */
    public String realmGet$category_icon() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.category_iconIndex);
    }

    /**
     * Passing null clears the column. During construction with defaults accepted, both null and
     * text go through the table with the trailing true flag.
     */
    public void realmSet$category_icon(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.category_iconIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.category_iconIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.category_iconIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.category_iconIndex, value);
            }
        }
    }

    /**
     * price is stored as text, not as a number, so no parsing or rounding happens on the way out.
     */
    public String realmGet$price() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.priceIndex);
    }

    /**
     * Any text is stored exactly as given; no numeric format is checked here.
     */
    public void realmSet$price(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.priceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.priceIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.priceIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.priceIndex, value);
            }
        }
    }

    /**
     * Nullable text column, handled like price. The JSON readers also take it through
     * getString/nextString.
     */
    public String realmGet$price_origin() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.price_originIndex);
    }

    /**
     * Null clears the cell; during construction the write is dropped when defaults are not
     * accepted.
     */
    public void realmSet$price_origin(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.price_originIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.price_originIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.price_originIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.price_originIndex, value);
            }
        }
    }

    /**
     * func_type is an int column and follows the same read-as-long-and-narrow path as category_id.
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
     * A construction-time write lands only when the proxy was created with defaults accepted.
     */
    public void realmSet$func_type(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.func_typeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.func_typeIndex, value);
        }
    }

    /**
     * func_id is NOT_NULLABLE, so this never has to handle a null cell.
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
     * Outside construction, checkIfValid runs before the row write, so a closed Realm fails here
     * rather than at the row.
     */
    public void realmSet$func_id(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.func_idIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.func_idIndex, value);
        }
    }

    /**
     * Nullable string column read directly from the row.
     */
    public String realmGet$category_subtitle() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.category_subtitleIndex);
    }

    /**
     * Same null handling as the other string setters: setNull for null, setString otherwise.
     */
    public void realmSet$category_subtitle(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.category_subtitleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.category_subtitleIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.category_subtitleIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.category_subtitleIndex, value);
            }
        }
    }

    /**
     * Nullable string column, returned without conversion.
     */
    public String realmGet$category_intro() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.category_introIndex);
    }

    /**
     * Null is legal here because validateTable rejects this column if it is not nullable.
     */
    public void realmSet$category_intro(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.category_introIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.category_introIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.category_introIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.category_introIndex, value);
            }
        }
    }

    /**
     * Nullable string column read after the validity check.
     */
    public String realmGet$category_use() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.category_useIndex);
    }

    /**
     * During construction the value goes through the table; afterwards through the row.
     */
    public void realmSet$category_use(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.category_useIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.category_useIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.category_useIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.category_useIndex, value);
            }
        }
    }

    /**
     * Last of the twelve fields, matching the final entry in FIELD_NAMES.
     */
    public String realmGet$category_cover() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.category_coverIndex);
    }

    /**
     * Null clears the column. A write made during construction without accepted defaults is
     * dropped.
     */
    public void realmSet$category_cover(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.category_coverIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.category_coverIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.category_coverIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.category_coverIndex, value);
            }
        }
    }

    /**
     * Adds the class with twelve properties only when the schema lacks it. The last Property flag
     * is true for the four integer fields and false for the eight string fields, matching the
     * NOT_NULLABLE/NULLABLE split in initTable. If the class already exists, the existing entry is
     * returned unchanged, whatever its properties are.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("HumanCategoryInfo")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("HumanCategoryInfo");
            realmObjectSchema.add(new Property("category_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("category_name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("category_index", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("category_icon", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("price", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("price_origin", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("func_type", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("func_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("category_subtitle", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("category_intro", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("category_use", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("category_cover", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("HumanCategoryInfo");
    }

    /**
     * Creates table class_HumanCategoryInfo with its twelve columns, in FIELD_NAMES order, only
     * when the file lacks it. An existing table is returned as it is, without checking;
     * validateTable does the checking.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_HumanCategoryInfo")) {
            Table table = sharedRealm.getTable("class_HumanCategoryInfo");
            table.addColumn(RealmFieldType.INTEGER, "category_id", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "category_name", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "category_index", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "category_icon", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "price", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "price_origin", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "func_type", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "func_id", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "category_subtitle", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "category_intro", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "category_use", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "category_cover", Table.NULLABLE);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_HumanCategoryInfo");
    }

    @SuppressWarnings("cast")
    public static HumanCategoryInfoColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_HumanCategoryInfo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'HumanCategoryInfo' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_HumanCategoryInfo");
        // Example: a table with 13 columns passes this check only when allowExtraColumns is true,
        // and is then logged at debug level. A table with 11 columns always fails here, before any
        // name is checked.
        final long columnCount = table.getColumnCount();
        if (columnCount != 12) {
            if (columnCount < 12) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 12 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 12 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 12 but was " + columnCount);
            }
        }
        // Collects the name and type of every column, extras included, so each expected field can
        // be found by name wherever it sits.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are looked up before the per-field checks, and the nullability tests below read
        // them.
        final HumanCategoryInfoColumnInfo columnInfo = new HumanCategoryInfoColumnInfo(sharedRealm.getPath(), table);

        // Presence is checked before type so that a missing column gets its own message instead of
        // a type mismatch.
        if (!columnTypes.containsKey("category_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'category_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("category_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'category_id' in existing Realm file.");
        }
        // A nullable integer column is rejected because the int getter has no way to return a null
        // cell.
        if (table.isColumnNullable(columnInfo.category_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'category_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'category_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("category_name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'category_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("category_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'category_name' in existing Realm file.");
        }
        // The reverse rule applies to strings: a non-nullable column is rejected, since the
        // setters write null into these columns.
        if (!table.isColumnNullable(columnInfo.category_nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'category_name' is required. Either set @Required to field 'category_name' or migrate using RealmObjectSchema.setNullable().");
        }
        // category_index goes through the same three checks as category_id: present, INTEGER, not
        // nullable.
        if (!columnTypes.containsKey("category_index")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'category_index' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("category_index") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'category_index' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.category_indexIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'category_index' does support null values in the existing Realm file. Use corresponding boxed type for field 'category_index' or migrate using RealmObjectSchema.setNullable().");
        }
        // category_icon, like every string field, must be present, STRING, and nullable.
        if (!columnTypes.containsKey("category_icon")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'category_icon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("category_icon") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'category_icon' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.category_iconIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'category_icon' is required. Either set @Required to field 'category_icon' or migrate using RealmObjectSchema.setNullable().");
        }
        // price is expected as a STRING column; an INTEGER or other type fails here.
        if (!columnTypes.containsKey("price")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'price' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("price") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'price' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.priceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'price' is required. Either set @Required to field 'price' or migrate using RealmObjectSchema.setNullable().");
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
        // func_type must be a non-nullable INTEGER, matching initTable.
        if (!columnTypes.containsKey("func_type")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'func_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("func_type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'func_type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.func_typeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'func_type' does support null values in the existing Realm file. Use corresponding boxed type for field 'func_type' or migrate using RealmObjectSchema.setNullable().");
        }
        // func_id passes the same integer checks as func_type.
        if (!columnTypes.containsKey("func_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'func_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("func_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'func_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.func_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'func_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'func_id' or migrate using RealmObjectSchema.setNullable().");
        }
        // The subtitle, intro, use and cover fields below repeat the string rules.
        if (!columnTypes.containsKey("category_subtitle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'category_subtitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("category_subtitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'category_subtitle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.category_subtitleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'category_subtitle' is required. Either set @Required to field 'category_subtitle' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("category_intro")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'category_intro' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("category_intro") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'category_intro' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.category_introIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'category_intro' is required. Either set @Required to field 'category_intro' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("category_use")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'category_use' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("category_use") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'category_use' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.category_useIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'category_use' is required. Either set @Required to field 'category_use' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("category_cover")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'category_cover' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("category_cover") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'category_cover' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.category_coverIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'category_cover' is required. Either set @Required to field 'category_cover' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when all twelve fields exist with the expected type and nullability. Extra
        // columns, if allowed, have no effect on the result.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list; adding to it throws UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a managed row first, accepting defaults and excluding no fields, and then sets only
     * the keys present in the JSON. A key that is absent leaves whatever value the new row was
     * given when it was made.
     */
    public static HumanCategoryInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclude list means no field is left out when the object is made.
        final List<String> excludeFields = Collections.emptyList();
        HumanCategoryInfo obj = realm.createObjectInternal(HumanCategoryInfo.class, true, excludeFields);
        // A JSON null for an int field throws IllegalArgumentException. The row already exists by
        // then, so any fields after this one stay unset. getInt also accepts numeric strings, e.g.
        // "7" sets 7, and throws JSONException for text that is not a number.
        if (json.has("category_id")) {
            if (json.isNull("category_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'category_id' to null.");
            } else {
                ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$category_id((int) json.getInt("category_id"));
            }
        }
        // For string fields an explicit JSON null clears the column. getString turns a non-string
        // value into text, e.g. the number 12 is stored as "12".
        if (json.has("category_name")) {
            if (json.isNull("category_name")) {
                ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$category_name(null);
            } else {
                ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$category_name((String) json.getString("category_name"));
            }
        }
        // Same null rule as category_id; a missing key is allowed and simply skipped.
        if (json.has("category_index")) {
            if (json.isNull("category_index")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'category_index' to null.");
            } else {
                ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$category_index((int) json.getInt("category_index"));
            }
        }
        // A null clears the icon; any other JSON value is stored as its string form.
        if (json.has("category_icon")) {
            if (json.isNull("category_icon")) {
                ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$category_icon(null);
            } else {
                ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$category_icon((String) json.getString("category_icon"));
            }
        }
        // price is taken as text even when the JSON holds a number, e.g. 9.9 is stored as "9.9".
        if (json.has("price")) {
            if (json.isNull("price")) {
                ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$price(null);
            } else {
                ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$price((String) json.getString("price"));
            }
        }
        // Same handling as price: null clears it, anything else becomes text.
        if (json.has("price_origin")) {
            if (json.isNull("price_origin")) {
                ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$price_origin(null);
            } else {
                ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$price_origin((String) json.getString("price_origin"));
            }
        }
        // func_type rejects null like the other int fields.
        if (json.has("func_type")) {
            if (json.isNull("func_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'func_type' to null.");
            } else {
                ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$func_type((int) json.getInt("func_type"));
            }
        }
        // func_id rejects null; a fractional number such as 2.8 is narrowed to 2 by getInt.
        if (json.has("func_id")) {
            if (json.isNull("func_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'func_id' to null.");
            } else {
                ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$func_id((int) json.getInt("func_id"));
            }
        }
        // The remaining string fields follow the same null-clears rule.
        if (json.has("category_subtitle")) {
            if (json.isNull("category_subtitle")) {
                ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$category_subtitle(null);
            } else {
                ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$category_subtitle((String) json.getString("category_subtitle"));
            }
        }
        // A null intro clears the column; otherwise the value is taken as text.
        if (json.has("category_intro")) {
            if (json.isNull("category_intro")) {
                ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$category_intro(null);
            } else {
                ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$category_intro((String) json.getString("category_intro"));
            }
        }
        // category_use follows the same string rule.
        if (json.has("category_use")) {
            if (json.isNull("category_use")) {
                ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$category_use(null);
            } else {
                ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$category_use((String) json.getString("category_use"));
            }
        }
        // category_cover is the last key handled; extra keys in the JSON are ignored because they
        // are never looked up.
        if (json.has("category_cover")) {
            if (json.isNull("category_cover")) {
                ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$category_cover(null);
            } else {
                ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$category_cover((String) json.getString("category_cover"));
            }
        }
        // The returned object is the managed proxy itself, not a copy.
        return obj;
    }

    /**
     * Unlike the JSONObject version, this fills an unmanaged HumanCategoryInfo while streaming and
     * copies it into the Realm only at the end. A malformed value or a rejected null therefore
     * throws before anything is written to the Realm.
     */
    @SuppressWarnings("cast")
    public static HumanCategoryInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        HumanCategoryInfo obj = new HumanCategoryInfo();
        // The stream must be positioned at the start of an object, or beginObject throws.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // nextInt also accepts a quoted integer, e.g. "3" gives 3. It throws
            // NumberFormatException for a fraction such as 3.5.
            if (name.equals("category_id")) {
                // The null token is consumed before the exception is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'category_id' to null.");
                } else {
                    ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$category_id((int) reader.nextInt());
                }
            } else if (name.equals("category_name")) {
                // A null token is consumed with skipValue, and the field is then set to null
                // explicitly.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$category_name(null);
                } else {
                    ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$category_name((String) reader.nextString());
                }
            } else if (name.equals("category_index")) {
                // Same rule as category_id: null throws, otherwise nextInt is read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'category_index' to null.");
                } else {
                    ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$category_index((int) reader.nextInt());
                }
            } else if (name.equals("category_icon")) {
                // nextString also returns numbers as text, so an unquoted icon value still reads.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$category_icon(null);
                } else {
                    ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$category_icon((String) reader.nextString());
                }
            } else if (name.equals("price")) {
                // price arrives as text here as well; an unquoted 9.9 is read by nextString as
                // "9.9".
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$price(null);
                } else {
                    ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$price((String) reader.nextString());
                }
            } else if (name.equals("price_origin")) {
                // price_origin follows the same text path as price.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$price_origin(null);
                } else {
                    ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$price_origin((String) reader.nextString());
                }
            } else if (name.equals("func_type")) {
                // A null func_type is rejected even though the key is otherwise optional.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'func_type' to null.");
                } else {
                    ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$func_type((int) reader.nextInt());
                }
            } else if (name.equals("func_id")) {
                // func_id follows the same int rules as func_type.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'func_id' to null.");
                } else {
                    ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$func_id((int) reader.nextInt());
                }
            } else if (name.equals("category_subtitle")) {
                // Null subtitle tokens become null fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$category_subtitle(null);
                } else {
                    ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$category_subtitle((String) reader.nextString());
                }
            } else if (name.equals("category_intro")) {
                // Null intro tokens become null fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$category_intro(null);
                } else {
                    ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$category_intro((String) reader.nextString());
                }
            } else if (name.equals("category_use")) {
                // Null use tokens become null fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$category_use(null);
                } else {
                    ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$category_use((String) reader.nextString());
                }
            } else if (name.equals("category_cover")) {
                // Null cover tokens become null fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$category_cover(null);
                } else {
                    ((HumanCategoryInfoRealmProxyInterface) obj).realmSet$category_cover((String) reader.nextString());
                }
            } else {
                // Any unmatched key has its whole value skipped, so unknown nested objects or
                // arrays do not derail parsing.
                reader.skipValue();
            }
        }
        // Requires the object's closing brace; trailing tokens inside it were all consumed by the
        // loop above.
        reader.endObject();
        // copyToRealm creates the managed row. The unmanaged obj is not returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Refuses objects managed by a Realm on another thread. Returns an object already managed by a
     * Realm with the same path unchanged. Otherwise it checks the cache, keyed by source object,
     * so one source is copied at most once within an operation. The update flag is only passed on.
     */
    public static HumanCategoryInfo copyOrUpdate(Realm realm, HumanCategoryInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Thread identity is checked before the path, so an object from the same file on another
        // thread is still refused.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The same file path means the object already lives there, so nothing is copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already copied in this operation returns its earlier managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (HumanCategoryInfo) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a managed row and fills it field by field through the source's getters and the
     * managed setters. The proxy's constructor ends by calling setConstructionFinished, so the
     * setters below take the normal path and write every field.
     */
    public static HumanCategoryInfo copy(Realm realm, HumanCategoryInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (HumanCategoryInfo) cachedRealmObject;
        } else {
            // The new object is created without accepting default values.
            HumanCategoryInfo realmObject = realm.createObjectInternal(HumanCategoryInfo.class, false, Collections.<String>emptyList());
            // Registered before the fields are copied, so another lookup of the same source during
            // this operation finds this object.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((HumanCategoryInfoRealmProxyInterface) realmObject).realmSet$category_id(((HumanCategoryInfoRealmProxyInterface) newObject).realmGet$category_id());
            ((HumanCategoryInfoRealmProxyInterface) realmObject).realmSet$category_name(((HumanCategoryInfoRealmProxyInterface) newObject).realmGet$category_name());
            ((HumanCategoryInfoRealmProxyInterface) realmObject).realmSet$category_index(((HumanCategoryInfoRealmProxyInterface) newObject).realmGet$category_index());
            ((HumanCategoryInfoRealmProxyInterface) realmObject).realmSet$category_icon(((HumanCategoryInfoRealmProxyInterface) newObject).realmGet$category_icon());
            ((HumanCategoryInfoRealmProxyInterface) realmObject).realmSet$price(((HumanCategoryInfoRealmProxyInterface) newObject).realmGet$price());
            ((HumanCategoryInfoRealmProxyInterface) realmObject).realmSet$price_origin(((HumanCategoryInfoRealmProxyInterface) newObject).realmGet$price_origin());
            ((HumanCategoryInfoRealmProxyInterface) realmObject).realmSet$func_type(((HumanCategoryInfoRealmProxyInterface) newObject).realmGet$func_type());
            ((HumanCategoryInfoRealmProxyInterface) realmObject).realmSet$func_id(((HumanCategoryInfoRealmProxyInterface) newObject).realmGet$func_id());
            ((HumanCategoryInfoRealmProxyInterface) realmObject).realmSet$category_subtitle(((HumanCategoryInfoRealmProxyInterface) newObject).realmGet$category_subtitle());
            ((HumanCategoryInfoRealmProxyInterface) realmObject).realmSet$category_intro(((HumanCategoryInfoRealmProxyInterface) newObject).realmGet$category_intro());
            ((HumanCategoryInfoRealmProxyInterface) realmObject).realmSet$category_use(((HumanCategoryInfoRealmProxyInterface) newObject).realmGet$category_use());
            ((HumanCategoryInfoRealmProxyInterface) realmObject).realmSet$category_cover(((HumanCategoryInfoRealmProxyInterface) newObject).realmGet$category_cover());
            // Every one of the twelve fields has now been written from the source, nulls included.
            return realmObject;
        }
    }

    /**
     * Writes the object straight into a new row with native table calls, without creating a proxy,
     * and returns the row index. If the object is already managed by a Realm with the same path,
     * its existing index is returned and nothing is written.
     */
    public static long insert(Realm realm, HumanCategoryInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(HumanCategoryInfo.class);
        // The native pointer is fetched once and reused for every cell write below.
        long tableNativePtr = table.getNativeTablePointer();
        HumanCategoryInfoColumnInfo columnInfo = (HumanCategoryInfoColumnInfo) realm.schema.getColumnInfo(HumanCategoryInfo.class);
        // Adds exactly one empty row; its index is cached before any field is set.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        // Integers are always written. Null strings below are skipped, leaving those cells as the
        // empty row created them.
        Table.nativeSetLong(tableNativePtr, columnInfo.category_idIndex, rowIndex, ((HumanCategoryInfoRealmProxyInterface) object).realmGet$category_id(), false);
        String realmGet$category_name = ((HumanCategoryInfoRealmProxyInterface) object).realmGet$category_name();
        // Only non-null strings are written; compare insertOrUpdate, which writes an explicit
        // null.
        if (realmGet$category_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_nameIndex, rowIndex, realmGet$category_name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.category_indexIndex, rowIndex, ((HumanCategoryInfoRealmProxyInterface) object).realmGet$category_index(), false);
        String realmGet$category_icon = ((HumanCategoryInfoRealmProxyInterface) object).realmGet$category_icon();
        if (realmGet$category_icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_iconIndex, rowIndex, realmGet$category_icon, false);
        }
        String realmGet$price = ((HumanCategoryInfoRealmProxyInterface) object).realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
        }
        String realmGet$price_origin = ((HumanCategoryInfoRealmProxyInterface) object).realmGet$price_origin();
        if (realmGet$price_origin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.price_originIndex, rowIndex, realmGet$price_origin, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.func_typeIndex, rowIndex, ((HumanCategoryInfoRealmProxyInterface) object).realmGet$func_type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.func_idIndex, rowIndex, ((HumanCategoryInfoRealmProxyInterface) object).realmGet$func_id(), false);
        String realmGet$category_subtitle = ((HumanCategoryInfoRealmProxyInterface) object).realmGet$category_subtitle();
        if (realmGet$category_subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_subtitleIndex, rowIndex, realmGet$category_subtitle, false);
        }
        String realmGet$category_intro = ((HumanCategoryInfoRealmProxyInterface) object).realmGet$category_intro();
        if (realmGet$category_intro != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_introIndex, rowIndex, realmGet$category_intro, false);
        }
        String realmGet$category_use = ((HumanCategoryInfoRealmProxyInterface) object).realmGet$category_use();
        if (realmGet$category_use != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_useIndex, rowIndex, realmGet$category_use, false);
        }
        String realmGet$category_cover = ((HumanCategoryInfoRealmProxyInterface) object).realmGet$category_cover();
        if (realmGet$category_cover != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_coverIndex, rowIndex, realmGet$category_cover, false);
        }
        // The index of the newly added row, which the cache also holds.
        return rowIndex;
    }

    /**
     * Resolves the table, native pointer and column info once for the whole iterator. Objects
     * already in the cache are skipped, so a duplicate produces one row, e.g. the sequence a, b, a
     * adds two rows.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(HumanCategoryInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        HumanCategoryInfoColumnInfo columnInfo = (HumanCategoryInfoColumnInfo) realm.schema.getColumnInfo(HumanCategoryInfo.class);
        HumanCategoryInfo object = null;
        while (objects.hasNext()) {
            object = (HumanCategoryInfo) objects.next();
            // Checking the cache first also skips objects handled by an earlier call that shared
            // this map.
            if(!cache.containsKey(object)) {
                // An already-managed object gets its existing row index cached instead of a new
                // row.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each remaining object gets exactly one new row, cached before its fields are
                // written.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                // Field writes match the single-object insert: integers always, strings only when
                // non-null.
                Table.nativeSetLong(tableNativePtr, columnInfo.category_idIndex, rowIndex, ((HumanCategoryInfoRealmProxyInterface) object).realmGet$category_id(), false);
                String realmGet$category_name = ((HumanCategoryInfoRealmProxyInterface) object).realmGet$category_name();
                if (realmGet$category_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.category_nameIndex, rowIndex, realmGet$category_name, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.category_indexIndex, rowIndex, ((HumanCategoryInfoRealmProxyInterface) object).realmGet$category_index(), false);
                String realmGet$category_icon = ((HumanCategoryInfoRealmProxyInterface) object).realmGet$category_icon();
                if (realmGet$category_icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.category_iconIndex, rowIndex, realmGet$category_icon, false);
                }
                String realmGet$price = ((HumanCategoryInfoRealmProxyInterface) object).realmGet$price();
                if (realmGet$price != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
                }
                String realmGet$price_origin = ((HumanCategoryInfoRealmProxyInterface) object).realmGet$price_origin();
                if (realmGet$price_origin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.price_originIndex, rowIndex, realmGet$price_origin, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.func_typeIndex, rowIndex, ((HumanCategoryInfoRealmProxyInterface) object).realmGet$func_type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.func_idIndex, rowIndex, ((HumanCategoryInfoRealmProxyInterface) object).realmGet$func_id(), false);
                String realmGet$category_subtitle = ((HumanCategoryInfoRealmProxyInterface) object).realmGet$category_subtitle();
                if (realmGet$category_subtitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.category_subtitleIndex, rowIndex, realmGet$category_subtitle, false);
                }
                String realmGet$category_intro = ((HumanCategoryInfoRealmProxyInterface) object).realmGet$category_intro();
                if (realmGet$category_intro != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.category_introIndex, rowIndex, realmGet$category_intro, false);
                }
                String realmGet$category_use = ((HumanCategoryInfoRealmProxyInterface) object).realmGet$category_use();
                if (realmGet$category_use != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.category_useIndex, rowIndex, realmGet$category_use, false);
                }
                String realmGet$category_cover = ((HumanCategoryInfoRealmProxyInterface) object).realmGet$category_cover();
                if (realmGet$category_cover != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.category_coverIndex, rowIndex, realmGet$category_cover, false);
                }
            }
        }
    }

    /**
     * Follows the same flow as insert, with one difference: a null string is written explicitly
     * with nativeSetNull instead of being skipped. No existing row is searched for, so each call
     * for an unmanaged object adds one row.
     */
    public static long insertOrUpdate(Realm realm, HumanCategoryInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(HumanCategoryInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        HumanCategoryInfoColumnInfo columnInfo = (HumanCategoryInfoColumnInfo) realm.schema.getColumnInfo(HumanCategoryInfo.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Cached before the field writes, as in insert.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.category_idIndex, rowIndex, ((HumanCategoryInfoRealmProxyInterface) object).realmGet$category_id(), false);
        String realmGet$category_name = ((HumanCategoryInfoRealmProxyInterface) object).realmGet$category_name();
        if (realmGet$category_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_nameIndex, rowIndex, realmGet$category_name, false);
        } else {
            // An explicit null, so the cell is set even when the object's value is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.category_nameIndex, rowIndex, false);
        }
        // Integers are written as in insert; only the string handling differs.
        Table.nativeSetLong(tableNativePtr, columnInfo.category_indexIndex, rowIndex, ((HumanCategoryInfoRealmProxyInterface) object).realmGet$category_index(), false);
        String realmGet$category_icon = ((HumanCategoryInfoRealmProxyInterface) object).realmGet$category_icon();
        if (realmGet$category_icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_iconIndex, rowIndex, realmGet$category_icon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.category_iconIndex, rowIndex, false);
        }
        String realmGet$price = ((HumanCategoryInfoRealmProxyInterface) object).realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceIndex, rowIndex, false);
        }
        String realmGet$price_origin = ((HumanCategoryInfoRealmProxyInterface) object).realmGet$price_origin();
        if (realmGet$price_origin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.price_originIndex, rowIndex, realmGet$price_origin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.price_originIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.func_typeIndex, rowIndex, ((HumanCategoryInfoRealmProxyInterface) object).realmGet$func_type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.func_idIndex, rowIndex, ((HumanCategoryInfoRealmProxyInterface) object).realmGet$func_id(), false);
        String realmGet$category_subtitle = ((HumanCategoryInfoRealmProxyInterface) object).realmGet$category_subtitle();
        if (realmGet$category_subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_subtitleIndex, rowIndex, realmGet$category_subtitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.category_subtitleIndex, rowIndex, false);
        }
        String realmGet$category_intro = ((HumanCategoryInfoRealmProxyInterface) object).realmGet$category_intro();
        if (realmGet$category_intro != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_introIndex, rowIndex, realmGet$category_intro, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.category_introIndex, rowIndex, false);
        }
        String realmGet$category_use = ((HumanCategoryInfoRealmProxyInterface) object).realmGet$category_use();
        if (realmGet$category_use != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_useIndex, rowIndex, realmGet$category_use, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.category_useIndex, rowIndex, false);
        }
        String realmGet$category_cover = ((HumanCategoryInfoRealmProxyInterface) object).realmGet$category_cover();
        if (realmGet$category_cover != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_coverIndex, rowIndex, realmGet$category_cover, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.category_coverIndex, rowIndex, false);
        }
        // The index of the new row.
        return rowIndex;
    }

    /**
     * Batch form of the method above. It uses the same cache and already-managed rules as the
     * batch insert, and the same explicit-null writes as the single insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(HumanCategoryInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        HumanCategoryInfoColumnInfo columnInfo = (HumanCategoryInfoColumnInfo) realm.schema.getColumnInfo(HumanCategoryInfo.class);
        HumanCategoryInfo object = null;
        while (objects.hasNext()) {
            object = (HumanCategoryInfo) objects.next();
            // Objects seen earlier in the iterator, or in an earlier call sharing this map, are
            // skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // One new row per unseen, unmanaged object.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                // Integers are always written; every string below is written or explicitly nulled.
                Table.nativeSetLong(tableNativePtr, columnInfo.category_idIndex, rowIndex, ((HumanCategoryInfoRealmProxyInterface) object).realmGet$category_id(), false);
                String realmGet$category_name = ((HumanCategoryInfoRealmProxyInterface) object).realmGet$category_name();
                if (realmGet$category_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.category_nameIndex, rowIndex, realmGet$category_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.category_nameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.category_indexIndex, rowIndex, ((HumanCategoryInfoRealmProxyInterface) object).realmGet$category_index(), false);
                String realmGet$category_icon = ((HumanCategoryInfoRealmProxyInterface) object).realmGet$category_icon();
                if (realmGet$category_icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.category_iconIndex, rowIndex, realmGet$category_icon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.category_iconIndex, rowIndex, false);
                }
                String realmGet$price = ((HumanCategoryInfoRealmProxyInterface) object).realmGet$price();
                if (realmGet$price != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.priceIndex, rowIndex, false);
                }
                String realmGet$price_origin = ((HumanCategoryInfoRealmProxyInterface) object).realmGet$price_origin();
                if (realmGet$price_origin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.price_originIndex, rowIndex, realmGet$price_origin, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.price_originIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.func_typeIndex, rowIndex, ((HumanCategoryInfoRealmProxyInterface) object).realmGet$func_type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.func_idIndex, rowIndex, ((HumanCategoryInfoRealmProxyInterface) object).realmGet$func_id(), false);
                String realmGet$category_subtitle = ((HumanCategoryInfoRealmProxyInterface) object).realmGet$category_subtitle();
                if (realmGet$category_subtitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.category_subtitleIndex, rowIndex, realmGet$category_subtitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.category_subtitleIndex, rowIndex, false);
                }
                String realmGet$category_intro = ((HumanCategoryInfoRealmProxyInterface) object).realmGet$category_intro();
                if (realmGet$category_intro != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.category_introIndex, rowIndex, realmGet$category_intro, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.category_introIndex, rowIndex, false);
                }
                String realmGet$category_use = ((HumanCategoryInfoRealmProxyInterface) object).realmGet$category_use();
                if (realmGet$category_use != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.category_useIndex, rowIndex, realmGet$category_use, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.category_useIndex, rowIndex, false);
                }
                String realmGet$category_cover = ((HumanCategoryInfoRealmProxyInterface) object).realmGet$category_cover();
                if (realmGet$category_cover != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.category_coverIndex, rowIndex, realmGet$category_cover, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.category_coverIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of an object. It returns null past maxDepth or for null input. The
     * cache maps each source to its copy and to the smallest depth at which the source was
     * reached. Example: reached first at depth 2 and then at depth 1, the same copy is refilled
     * and minDepth becomes 1. Reached again at depth 3, the copy is returned unchanged.
     */
    public static HumanCategoryInfo createDetachedCopy(HumanCategoryInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A depth equal to maxDepth is still copied; only maxDepth + 1 and beyond yield null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // Either a brand-new copy or the cached one being refilled at a smaller depth.
        HumanCategoryInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new HumanCategoryInfo();
            // Cached before the fields are filled, so any nested lookup of the same source finds
            // this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A visit at the same or a deeper level adds nothing, so the existing copy is
                // reused.
                return (HumanCategoryInfo)cachedObject.object;
            }
            unmanagedObject = (HumanCategoryInfo)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((HumanCategoryInfoRealmProxyInterface) unmanagedObject).realmSet$category_id(((HumanCategoryInfoRealmProxyInterface) realmObject).realmGet$category_id());
        ((HumanCategoryInfoRealmProxyInterface) unmanagedObject).realmSet$category_name(((HumanCategoryInfoRealmProxyInterface) realmObject).realmGet$category_name());
        ((HumanCategoryInfoRealmProxyInterface) unmanagedObject).realmSet$category_index(((HumanCategoryInfoRealmProxyInterface) realmObject).realmGet$category_index());
        ((HumanCategoryInfoRealmProxyInterface) unmanagedObject).realmSet$category_icon(((HumanCategoryInfoRealmProxyInterface) realmObject).realmGet$category_icon());
        ((HumanCategoryInfoRealmProxyInterface) unmanagedObject).realmSet$price(((HumanCategoryInfoRealmProxyInterface) realmObject).realmGet$price());
        ((HumanCategoryInfoRealmProxyInterface) unmanagedObject).realmSet$price_origin(((HumanCategoryInfoRealmProxyInterface) realmObject).realmGet$price_origin());
        ((HumanCategoryInfoRealmProxyInterface) unmanagedObject).realmSet$func_type(((HumanCategoryInfoRealmProxyInterface) realmObject).realmGet$func_type());
        ((HumanCategoryInfoRealmProxyInterface) unmanagedObject).realmSet$func_id(((HumanCategoryInfoRealmProxyInterface) realmObject).realmGet$func_id());
        ((HumanCategoryInfoRealmProxyInterface) unmanagedObject).realmSet$category_subtitle(((HumanCategoryInfoRealmProxyInterface) realmObject).realmGet$category_subtitle());
        ((HumanCategoryInfoRealmProxyInterface) unmanagedObject).realmSet$category_intro(((HumanCategoryInfoRealmProxyInterface) realmObject).realmGet$category_intro());
        ((HumanCategoryInfoRealmProxyInterface) unmanagedObject).realmSet$category_use(((HumanCategoryInfoRealmProxyInterface) realmObject).realmGet$category_use());
        ((HumanCategoryInfoRealmProxyInterface) unmanagedObject).realmSet$category_cover(((HumanCategoryInfoRealmProxyInterface) realmObject).realmGet$category_cover());
        // All twelve fields have been copied from the source's getters.
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" when the object has been deleted or its Realm closed, instead of
     * letting the getters throw. Otherwise it lists every field as {name:value}, with null strings
     * printed as null, e.g. HumanCategoryInfo = [{category_id:3},{category_name:null},...].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("HumanCategoryInfo = [");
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
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Set during construction. The static helpers use it to find this object's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and row index, the same three values equals compares, so
     * equal proxies hash alike. Field values play no part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 mixing: each step multiplies the running result by 31 before adding the
        // next part.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long row index into an int, e.g. index 5 contributes 5, and a high word of 1
        // with a low word of 0 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file; field values are not compared. A plain HumanCategoryInfo is never equal to a proxy
     * because the getClass check differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HumanCategoryInfoRealmProxy aHumanCategoryInfo = (HumanCategoryInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aHumanCategoryInfo.proxyState.getRealm$realm().getPath();
        // Paths compared null-safely: both null counts as a match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aHumanCategoryInfo.proxyState.getRow$realm().getTable().getName();
        // The table name is checked before the row index, which is only meaningful within one
        // table.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aHumanCategoryInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * The same name that initTable and validateTable use for this class's table.
     */
    public static String getTableName() {
        return "class_HumanCategoryInfo";
    }
}
