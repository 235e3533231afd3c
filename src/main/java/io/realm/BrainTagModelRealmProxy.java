/*
 * Maps BrainTagModel onto a Realm table. Each realmGet$/realmSet$ accessor reads or writes one
 * column of the row held in proxyState, using column indices cached in BrainTagModelColumnInfo.
 * Static helpers create and validate the table and schema, build objects from a JSONObject or a
 * JsonReader stream, copy unmanaged objects into a Realm (copyOrUpdate, copy, update), write rows
 * through native table calls (insert, insertOrUpdate), and make unmanaged detached copies. The
 * link list of MusicPlusBrainListModel is handled by calling the matching static methods of
 * MusicPlusBrainListModelRealmProxy with a shared identity cache. A proxy gets its Realm and row
 * from the thread-local BaseRealm.objectContext, which callers fill before constructing a proxy
 * and clear afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixlanex.brainmusic.model.BrainTagModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;

import io.realm.Property;
import io.realm.ProxyState;
import io.realm.BaseRealm;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of BrainTagModel that implements the accessors of BrainTagModelRealmProxyInterface
 * against a Realm row. An instance is either still under construction, when setters write only
 * default values, or fully constructed, when every accessor checks the Realm and then goes to the
 * row.
 */
@SuppressWarnings("all")
public class BrainTagModelRealmProxy extends BrainTagModel
    implements RealmObjectProxy, BrainTagModelRealmProxyInterface {

    /**
     * Holds the column index of each of the twelve persisted fields of the BrainTagModel table.
     * Accessors use these indices so that no column is looked up by name at run time. clone
     * returns a separate instance, and copyColumnInfoFrom can later overwrite it in place.
     */
    static final class BrainTagModelColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * One index per persisted field. The constructor fills each one by looking up the field's
         * name in the table, so the values follow the table's actual column order and not the
         * order of the declarations here.
         */
        public long tag_idIndex;
        public long tag_indexIndex;
        public long tag_nameIndex;
        public long indexPersonIndex;
        public long listIndex;
        public long tagTypeLocalIndex;
        public long tipsResIdIndex;
        public long updated_atIndex;
        public long needSyncIndex;
        public long indexFloatIndex;
        public long tag_coverIndex;
        public long tag_deleteIndex;

        /**
         * Resolves each field's column index by name through getValidColumnIndex, which also
         * receives the Realm path, the table and the class name. Each name-to-index pair is
         * recorded in a map that is registered with setIndicesMap at the end.
         */
        BrainTagModelColumnInfo(String path, Table table) {
            // A capacity of 12 matches the twelve entries added below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(12);
            this.tag_idIndex = getValidColumnIndex(path, table, "BrainTagModel", "tag_id");
            indicesMap.put("tag_id", this.tag_idIndex);
            this.tag_indexIndex = getValidColumnIndex(path, table, "BrainTagModel", "tag_index");
            indicesMap.put("tag_index", this.tag_indexIndex);
            this.tag_nameIndex = getValidColumnIndex(path, table, "BrainTagModel", "tag_name");
            indicesMap.put("tag_name", this.tag_nameIndex);
            this.indexPersonIndex = getValidColumnIndex(path, table, "BrainTagModel", "indexPerson");
            indicesMap.put("indexPerson", this.indexPersonIndex);
            this.listIndex = getValidColumnIndex(path, table, "BrainTagModel", "list");
            indicesMap.put("list", this.listIndex);
            this.tagTypeLocalIndex = getValidColumnIndex(path, table, "BrainTagModel", "tagTypeLocal");
            indicesMap.put("tagTypeLocal", this.tagTypeLocalIndex);
            this.tipsResIdIndex = getValidColumnIndex(path, table, "BrainTagModel", "tipsResId");
            indicesMap.put("tipsResId", this.tipsResIdIndex);
            this.updated_atIndex = getValidColumnIndex(path, table, "BrainTagModel", "updated_at");
            indicesMap.put("updated_at", this.updated_atIndex);
            this.needSyncIndex = getValidColumnIndex(path, table, "BrainTagModel", "needSync");
            indicesMap.put("needSync", this.needSyncIndex);
            this.indexFloatIndex = getValidColumnIndex(path, table, "BrainTagModel", "indexFloat");
            indicesMap.put("indexFloat", this.indexFloatIndex);
            this.tag_coverIndex = getValidColumnIndex(path, table, "BrainTagModel", "tag_cover");
            indicesMap.put("tag_cover", this.tag_coverIndex);
            this.tag_deleteIndex = getValidColumnIndex(path, table, "BrainTagModel", "tag_delete");
            indicesMap.put("tag_delete", this.tag_deleteIndex);

            // The map is registered only after all twelve entries are in it, so it is never seen
            // partly filled from this constructor.
            setIndicesMap(indicesMap);
        }

        /**
         * Copies all twelve indices and the name-to-index map from another instance, so this
         * object now describes the same table layout as the other one.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast throws ClassCastException if other is a ColumnInfo for a different model,
            // so callers must pass info built for BrainTagModel.
            final BrainTagModelColumnInfo otherInfo = (BrainTagModelColumnInfo) other;
            this.tag_idIndex = otherInfo.tag_idIndex;
            this.tag_indexIndex = otherInfo.tag_indexIndex;
            this.tag_nameIndex = otherInfo.tag_nameIndex;
            this.indexPersonIndex = otherInfo.indexPersonIndex;
            this.listIndex = otherInfo.listIndex;
            this.tagTypeLocalIndex = otherInfo.tagTypeLocalIndex;
            this.tipsResIdIndex = otherInfo.tipsResIdIndex;
            this.updated_atIndex = otherInfo.updated_atIndex;
            this.needSyncIndex = otherInfo.needSyncIndex;
            this.indexFloatIndex = otherInfo.indexFloatIndex;
            this.tag_coverIndex = otherInfo.tag_coverIndex;
            this.tag_deleteIndex = otherInfo.tag_deleteIndex;

            // The name map is taken over as well, so lookups by name agree with the index fields
            // just copied.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the result of the superclass clone to this type, so callers get
         * BrainTagModelColumnInfo without a cast.
         */
        @Override
        public final BrainTagModelColumnInfo clone() {
            return (BrainTagModelColumnInfo) super.clone();
        }

    }
    /**
     * Column indices for this proxy's table, taken from the object context. The field stays null
     * until injectObjectContext runs.
     */
    private BrainTagModelColumnInfo columnInfo;
    /**
     * Realm, row, construction flag, default-value flag and excluded fields of this object. The
     * field has no initializer, so a value set by an accessor that runs during the superclass
     * constructor is not reset when this class's initializers run.
     */
    private ProxyState<BrainTagModel> proxyState;
    /**
     * Cached RealmList over the row's link list. realmGet$list creates it on first use and returns
     * the same instance afterwards. realmSet$list writes through the link list of the same column
     * and does not replace this field.
     */
    private RealmList<MusicPlusBrainListModel> listRealmList;

    /**
     * Persisted field names in declaration order, which is also the column order used by
     * initTable. The list is wrapped as unmodifiable before getFieldNames hands it out, so callers
     * cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("tag_id");
        fieldNames.add("tag_index");
        fieldNames.add("tag_name");
        fieldNames.add("indexPerson");
        fieldNames.add("list");
        fieldNames.add("tagTypeLocal");
        fieldNames.add("tipsResId");
        fieldNames.add("updated_at");
        fieldNames.add("needSync");
        fieldNames.add("indexFloat");
        fieldNames.add("tag_cover");
        fieldNames.add("tag_delete");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private constructor. Callers first set BaseRealm.objectContext so the proxy can pick
     * up its Realm and row, and clear it afterwards. If an accessor already injected the context
     * while the superclass was being built, it is not injected again.
     */
    BrainTagModelRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Ends the construction phase. From here on, setters write to the row directly instead of
        // following the default-value rules.
        proxyState.setConstructionFinished();
    }

    /**
     * Reads the thread-local object context that the creator filled in, and copies its column
     * info, Realm, row, acceptDefaultValue flag and excluded field names into a new ProxyState.
     * The cast fails if the context holds column info for another model, so the context must be
     * set up for BrainTagModel.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (BrainTagModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<BrainTagModel>(BrainTagModel.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key column. The Realm is checked before the row is touched, so a read
     * fails early if the Realm cannot be used. The stored long is narrowed to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$tag_id() {
        if (proxyState == null) {
            // Called from constructor when managed state hasn't been set up yet
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.tag_idIndex);
    }

    /**
     * Never changes the stored key. During construction the value is dropped, because the key was
     * already given when the row was created by key. On a constructed object the call checks the
     * Realm and then always throws RealmException.
     */
    public void realmSet$tag_id(int value) {
        if (proxyState == null) {
            // Called from constructor when managed state hasn't been set up yet
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is the primary key - it has to be 'unique'.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'tag_id' cannot be changed after object was created.");
    }

    /**
     * Reads the tag_index column and narrows the stored long to int, after the same Realm check as
     * every getter here.
     */
    @SuppressWarnings("cast")
    public int realmGet$tag_index() {
        if (proxyState == null) {
            // Called from constructor when managed state hasn't been set up yet
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.tag_indexIndex);
    }

    /**
     * Has two paths. While the proxy is under construction, the value is written only if
     * acceptDefaultValue is set, through Table.setLong with true as the last argument, the same
     * flag every construction-time write in this class passes. After construction, the Realm is
     * checked and the row is updated directly.
     */
    public void realmSet$tag_index(int value) {
        if (proxyState == null) {
            // Called from constructor when managed state hasn't been set up yet
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the row's table by row index, not through
            // the Row setter used after construction.
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.tag_indexIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.tag_indexIndex, value);
    }

    /**
     * Reads the nullable tag_name column. A row holding null returns null.
     */
    @SuppressWarnings("cast")
    public String realmGet$tag_name() {
        if (proxyState == null) {
            // Called from constructor when managed state hasn't been set up yet
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tag_nameIndex);
    }

    /**
     * tag_name is a nullable column. On both paths a null value is stored with setNull instead of
     * setString, and a value rejected by acceptDefaultValue is dropped before either write.
     */
    public void realmSet$tag_name(String value) {
        if (proxyState == null) {
            // Called from constructor when managed state hasn't been set up yet
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tag_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.tag_nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tag_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tag_nameIndex, value);
    }

    /**
     * Reads the indexPerson column and narrows it to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$indexPerson() {
        if (proxyState == null) {
            // Called from constructor when managed state hasn't been set up yet
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.indexPersonIndex);
    }

    /**
     * Follows the same construction and managed write paths as realmSet$tag_index, for the
     * indexPerson column.
     */
    public void realmSet$indexPerson(int value) {
        if (proxyState == null) {
            // Called from constructor when managed state hasn't been set up yet
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.indexPersonIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.indexPersonIndex, value);
    }

    /**
     * Returns the cached RealmList if there is one, so repeated calls give the same instance.
     * Otherwise it wraps the row's link list for this column, caches it and returns it. The Realm
     * is checked before the cache is consulted, so even cached access fails when the Realm cannot
     * be used.
     */
    public RealmList<MusicPlusBrainListModel> realmGet$list() {
        if (proxyState == null) {
            // Called from constructor when managed state hasn't been set up yet
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (listRealmList != null) {
            return listRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.listIndex);
            listRealmList = new RealmList<MusicPlusBrainListModel>(MusicPlusBrainListModel.class, linkView, proxyState.getRealm$realm());
            return listRealmList;
        }
    }

    /**
     * During construction it returns early if defaults are rejected or if 'list' is among the
     * excluded fields. Otherwise an unmanaged list is replaced by a new list in which each
     * unmanaged item is copied into the Realm with copyToRealm. In both phases the link list is
     * then cleared and refilled by row index.
     */
    public void realmSet$list(RealmList<MusicPlusBrainListModel> value) {
        if (proxyState == null) {
            // Called from constructor when managed state hasn't been set up yet
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("list")) {
                return;
            }
            // Only an unmanaged list is rebuilt. A managed RealmList is linked as it is by the
            // loop below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MusicPlusBrainListModel> original = value;
                value = new RealmList<MusicPlusBrainListModel>();
                for (MusicPlusBrainListModel item : original) {
                    // Null items and items that are already managed go into the new list
                    // unchanged. The others are replaced by their managed copies from copyToRealm.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Construction-time calls that were not returned early also reach this point. The link
        // list is cleared before the null check, so passing null empties the list instead of
        // leaving it unchanged.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.listIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // Each element must be managed and valid, or IllegalArgumentException is thrown.
            // Because the list was cleared first, elements linked earlier in this call stay linked
            // when a later one fails.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Realms are compared by instance identity, not by path, so an object from another
            // Realm instance on the same file is rejected here.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // A link stores only the row index of the target object.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads the tagTypeLocal column and narrows it to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$tagTypeLocal() {
        if (proxyState == null) {
            // Called from constructor when managed state hasn't been set up yet
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.tagTypeLocalIndex);
    }

    /**
     * Follows the same construction and managed write paths as realmSet$tag_index, for the
     * tagTypeLocal column.
     */
    public void realmSet$tagTypeLocal(int value) {
        if (proxyState == null) {
            // Called from constructor when managed state hasn't been set up yet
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

    /**
     * Reads the nullable tipsResId column. A row holding null returns null.
     */
    @SuppressWarnings("cast")
    public String realmGet$tipsResId() {
        if (proxyState == null) {
            // Called from constructor when managed state hasn't been set up yet
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tipsResIdIndex);
    }

    /**
     * Handles null with setNull on both paths, the same way as realmSet$tag_name.
     */
    public void realmSet$tipsResId(String value) {
        if (proxyState == null) {
            // Called from constructor when managed state hasn't been set up yet
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tipsResIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.tipsResIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tipsResIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tipsResIdIndex, value);
    }

    /**
     * updated_at is a full long column, so no narrowing is needed.
     */
    public long realmGet$updated_at() {
        if (proxyState == null) {
            // Called from constructor when managed state hasn't been set up yet
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.updated_atIndex);
    }

    /**
     * Follows the same write paths as the int setters, storing the long value unchanged.
     */
    public void realmSet$updated_at(long value) {
        if (proxyState == null) {
            // Called from constructor when managed state hasn't been set up yet
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.updated_atIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.updated_atIndex, value);
    }

    /**
     * Reads the needSync column as a boolean.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$needSync() {
        if (proxyState == null) {
            // Called from constructor when managed state hasn't been set up yet
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.needSyncIndex);
    }

    /**
     * During construction the boolean goes through Table.setBoolean with the default flag.
     * Afterwards it goes through Row.setBoolean.
     */
    public void realmSet$needSync(boolean value) {
        if (proxyState == null) {
            // Called from constructor when managed state hasn't been set up yet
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
     * Reads indexFloat as a float column.
     */
    @SuppressWarnings("cast")
    public float realmGet$indexFloat() {
        if (proxyState == null) {
            // Called from constructor when managed state hasn't been set up yet
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.indexFloatIndex);
    }

    /**
     * Follows the same construction and managed write paths as the other primitive setters,
     * through setFloat.
     */
    public void realmSet$indexFloat(float value) {
        if (proxyState == null) {
            // Called from constructor when managed state hasn't been set up yet
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.indexFloatIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.indexFloatIndex, value);
    }

    /**
     * Reads the nullable tag_cover column. A row holding null returns null.
     */
    @SuppressWarnings("cast")
    public String realmGet$tag_cover() {
        if (proxyState == null) {
            // Called from constructor when managed state hasn't been set up yet
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tag_coverIndex);
    }

    /**
     * Handles null with setNull on both paths, like the other string setters.
     */
    public void realmSet$tag_cover(String value) {
        if (proxyState == null) {
            // Called from constructor when managed state hasn't been set up yet
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tag_coverIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.tag_coverIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tag_coverIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tag_coverIndex, value);
    }

    /**
     * Reads the tag_delete column and narrows it to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$tag_delete() {
        if (proxyState == null) {
            // Called from constructor when managed state hasn't been set up yet
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.tag_deleteIndex);
    }

    /**
     * Follows the same construction and managed write paths as realmSet$tag_index, for the
     * tag_delete column.
     */
    public void realmSet$tag_delete(int value) {
        if (proxyState == null) {
            // Called from constructor when managed state hasn't been set up yet
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.tag_deleteIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.tag_deleteIndex, value);
    }

    /**
     * Adds the BrainTagModel object schema with twelve properties only when it is absent;
     * otherwise it returns the existing schema unchanged. tag_id is the indexed primary key, the
     * primitive fields are REQUIRED, and the three string fields are not.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("BrainTagModel")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("BrainTagModel");
            realmObjectSchema.add(new Property("tag_id", RealmFieldType.INTEGER, Property.PRIMARY_KEY, Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("tag_index", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("tag_name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("indexPerson", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            // The list property needs the schema of its target class, so MusicPlusBrainListModel
            // is created first if it is missing.
            if (!realmSchema.contains("MusicPlusBrainListModel")) {
                MusicPlusBrainListModelRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("list", RealmFieldType.LIST, realmSchema.get("MusicPlusBrainListModel")));
            realmObjectSchema.add(new Property("tagTypeLocal", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("tipsResId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("updated_at", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("needSync", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("indexFloat", RealmFieldType.FLOAT, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("tag_cover", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("tag_delete", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            return realmObjectSchema;
        }
        return realmSchema.get("BrainTagModel");
    }

    /**
     * Creates the class_BrainTagModel table with its columns in the same order as FIELD_NAMES when
     * the table is absent. An existing table is returned without checking its columns.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_BrainTagModel")) {
            Table table = sharedRealm.getTable("class_BrainTagModel");
            table.addColumn(RealmFieldType.INTEGER, "tag_id", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "tag_index", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "tag_name", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "indexPerson", Table.NOT_NULLABLE);
            // addColumnLink needs the target table, so class_MusicPlusBrainListModel is created
            // first if it does not exist yet.
            if (!sharedRealm.hasTable("class_MusicPlusBrainListModel")) {
                MusicPlusBrainListModelRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "list", sharedRealm.getTable("class_MusicPlusBrainListModel"));
            table.addColumn(RealmFieldType.INTEGER, "tagTypeLocal", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "tipsResId", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "updated_at", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "needSync", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.FLOAT, "indexFloat", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "tag_cover", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "tag_delete", Table.NOT_NULLABLE);
            // The search index and primary key are set only after all columns exist, and tag_id
            // receives both.
            table.addSearchIndex(table.getColumnIndex("tag_id"));
            table.setPrimaryKey("tag_id");
            return table;
        }
        return sharedRealm.getTable("class_BrainTagModel");
    }

    /**
     * Checks the on-disk table against this model and returns the column indices found in it. It
     * throws RealmMigrationNeededException when the table is missing, when a field is missing, has
     * the wrong type or the wrong nullability, or when the column count is wrong. A nullable
     * tag_id column that holds a null throws IllegalStateException instead.
     */
    public static BrainTagModelColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_BrainTagModel")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'BrainTagModel' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_BrainTagModel");
        final long columnCount = table.getColumnCount();
        // A column count below 12 always throws. A count above 12 is only logged when
        // allowExtraColumns is true. For example, 13 columns with the flag set passes, while 11
        // columns fails whatever the flag says.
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
        // Maps each column name to its type, so each field check below is a lookup by name and
        // does not depend on column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks, which then use its indices for the
        // nullability, primary key and link-target tests.
        final BrainTagModelColumnInfo columnInfo = new BrainTagModelColumnInfo(sharedRealm.getPath(), table);

        if (!columnTypes.containsKey("tag_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tag_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tag_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'tag_id' in existing Realm file.");
        }
        // A nullable tag_id column is accepted only if no row holds null in it. If the column is
        // not nullable, this check is skipped.
        if (table.isColumnNullable(columnInfo.tag_idIndex) && table.findFirstNull(columnInfo.tag_idIndex) != io.realm.internal.Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'tag_id'. Either maintain the same type for primary key field 'tag_id', or remove the object with null value before migration.");
        }
        // The table's primary key must be exactly the tag_id column, and the next check requires a
        // search index on it too.
        if (table.getPrimaryKey() != table.getColumnIndex("tag_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'tag_id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("tag_id"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'tag_id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("tag_index")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tag_index' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tag_index") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'tag_index' in existing Realm file.");
        }
        // A primitive int field needs a non-nullable column, so a nullable tag_index column counts
        // as a mismatch.
        if (table.isColumnNullable(columnInfo.tag_indexIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'tag_index' does support null values in the existing Realm file. Use corresponding boxed type for field 'tag_index' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("tag_name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tag_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tag_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'tag_name' in existing Realm file.");
        }
        // The string fields need a nullable column here. A non-nullable tag_name column fails this
        // check.
        if (!table.isColumnNullable(columnInfo.tag_nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'tag_name' is required. Either set @Required to field 'tag_name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("indexPerson")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'indexPerson' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("indexPerson") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'indexPerson' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.indexPersonIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'indexPerson' does support null values in the existing Realm file. Use corresponding boxed type for field 'indexPerson' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("list")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'list'");
        }
        if (columnTypes.get("list") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'MusicPlusBrainListModel' for field 'list'");
        }
        // The link target class must exist, and the list column's current target must have the
        // same schema as class_MusicPlusBrainListModel.
        if (!sharedRealm.hasTable("class_MusicPlusBrainListModel")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_MusicPlusBrainListModel' for field 'list'");
        }
        Table table_5 = sharedRealm.getTable("class_MusicPlusBrainListModel");
        if (!table.getLinkTarget(columnInfo.listIndex).hasSameSchema(table_5)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'list': '" + table.getLinkTarget(columnInfo.listIndex).getName() + "' expected - was '" + table_5.getName() + "'");
        }
        if (!columnTypes.containsKey("tagTypeLocal")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tagTypeLocal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tagTypeLocal") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'tagTypeLocal' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.tagTypeLocalIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'tagTypeLocal' does support null values in the existing Realm file. Use corresponding boxed type for field 'tagTypeLocal' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("tipsResId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tipsResId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tipsResId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'tipsResId' in existing Realm file.");
        }
        // Same nullability rule as tag_name: the tipsResId column must allow null.
        if (!table.isColumnNullable(columnInfo.tipsResIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'tipsResId' is required. Either set @Required to field 'tipsResId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("updated_at")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'updated_at' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("updated_at") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'updated_at' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.updated_atIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'updated_at' does support null values in the existing Realm file. Use corresponding boxed type for field 'updated_at' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("indexFloat")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'indexFloat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("indexFloat") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'indexFloat' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.indexFloatIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'indexFloat' does support null values in the existing Realm file. Use corresponding boxed type for field 'indexFloat' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("tag_cover")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tag_cover' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tag_cover") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'tag_cover' in existing Realm file.");
        }
        // Same nullability rule as the other strings: the tag_cover column must allow null.
        if (!table.isColumnNullable(columnInfo.tag_coverIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'tag_cover' is required. Either set @Required to field 'tag_cover' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("tag_delete")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tag_delete' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tag_delete") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'tag_delete' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.tag_deleteIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'tag_delete' does support null values in the existing Realm file. Use corresponding boxed type for field 'tag_delete' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when every field passed. The returned indices belong to the validated
        // table.
        return columnInfo;
    }

    /**
     * Returns the same "class_"-prefixed name that initTable and validateTable use for the table.
     */
    public static String getTableName() {
        return "class_BrainTagModel";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed BrainTagModel from a JSONObject. With update true and a non-null
     * tag_id that matches a row, a proxy is bound to that row; otherwise a new object is created
     * with the key from the JSON, and a missing tag_id key throws. Only keys present in the JSON
     * are applied: absent keys leave fields as they are, null on a primitive field throws, and
     * null on a string stores null.
     */
    @SuppressWarnings("cast")
    public static BrainTagModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Receives "list" when the JSON has that key, and is passed to createObjectInternal.
        // realmSet$list skips construction-time writes when 'list' is among the proxy's excluded
        // fields.
        final List<String> excludeFields = new ArrayList<String>(1);
        BrainTagModel obj = null;
        if (update) {
            Table table = realm.getTable(BrainTagModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // A null or missing tag_id leaves rowIndex at NO_MATCH, which falls through to
            // creating a new object below.
            if (!json.isNull("tag_id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("tag_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The thread-local context is set only for the proxy constructor and is cleared in
                // finally, so a failed construction does not leave a stale row for the next proxy
                // built on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds to the found row with acceptDefaultValue false and no excluded fields,
                    // so constructing the proxy writes no defaults over the existing values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(BrainTagModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.BrainTagModelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched the key.
        if (obj == null) {
            if (json.has("list")) {
                excludeFields.add("list");
            }
            if (json.has("tag_id")) {
                if (json.isNull("tag_id")) {
                    // A present but null tag_id passes a null key to createObjectInternal.
                    obj = (io.realm.BrainTagModelRealmProxy) realm.createObjectInternal(BrainTagModel.class, null, true, excludeFields);
                } else {
                    // The key is read with getInt here, while the lookup above used getLong.
                    obj = (io.realm.BrainTagModelRealmProxy) realm.createObjectInternal(BrainTagModel.class, json.getInt("tag_id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'tag_id'.");
            }
        }
        if (json.has("tag_index")) {
            if (json.isNull("tag_index")) {
                // A present null on a primitive field throws, which stops all remaining fields
                // from being applied.
                throw new IllegalArgumentException("Trying to set non-nullable field 'tag_index' to null.");
            } else {
                ((BrainTagModelRealmProxyInterface) obj).realmSet$tag_index((int) json.getInt("tag_index"));
            }
        }
        if (json.has("tag_name")) {
            if (json.isNull("tag_name")) {
                ((BrainTagModelRealmProxyInterface) obj).realmSet$tag_name(null);
            } else {
                ((BrainTagModelRealmProxyInterface) obj).realmSet$tag_name((String) json.getString("tag_name"));
            }
        }
        if (json.has("indexPerson")) {
            if (json.isNull("indexPerson")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'indexPerson' to null.");
            } else {
                ((BrainTagModelRealmProxyInterface) obj).realmSet$indexPerson((int) json.getInt("indexPerson"));
            }
        }
        if (json.has("list")) {
            if (json.isNull("list")) {
                ((BrainTagModelRealmProxyInterface) obj).realmSet$list(null);
            } else {
                ((BrainTagModelRealmProxyInterface) obj).realmGet$list().clear();
                JSONArray array = json.getJSONArray("list");
                for (int i = 0; i < array.length(); i++) {
                    MusicPlusBrainListModel item = MusicPlusBrainListModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((BrainTagModelRealmProxyInterface) obj).realmGet$list().add(item);
                }
            }
        }
        if (json.has("tagTypeLocal")) {
            if (json.isNull("tagTypeLocal")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tagTypeLocal' to null.");
            } else {
                ((BrainTagModelRealmProxyInterface) obj).realmSet$tagTypeLocal((int) json.getInt("tagTypeLocal"));
            }
        }
        if (json.has("tipsResId")) {
            if (json.isNull("tipsResId")) {
                ((BrainTagModelRealmProxyInterface) obj).realmSet$tipsResId(null);
            } else {
                ((BrainTagModelRealmProxyInterface) obj).realmSet$tipsResId((String) json.getString("tipsResId"));
            }
        }
        if (json.has("updated_at")) {
            if (json.isNull("updated_at")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updated_at' to null.");
            } else {
                ((BrainTagModelRealmProxyInterface) obj).realmSet$updated_at((long) json.getLong("updated_at"));
            }
        }
        if (json.has("needSync")) {
            if (json.isNull("needSync")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'needSync' to null.");
            } else {
                ((BrainTagModelRealmProxyInterface) obj).realmSet$needSync((boolean) json.getBoolean("needSync"));
            }
        }
        if (json.has("indexFloat")) {
            if (json.isNull("indexFloat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'indexFloat' to null.");
            } else {
                ((BrainTagModelRealmProxyInterface) obj).realmSet$indexFloat((float) json.getDouble("indexFloat"));
            }
        }
        if (json.has("tag_cover")) {
            if (json.isNull("tag_cover")) {
                ((BrainTagModelRealmProxyInterface) obj).realmSet$tag_cover(null);
            } else {
                ((BrainTagModelRealmProxyInterface) obj).realmSet$tag_cover((String) json.getString("tag_cover"));
            }
        }
        if (json.has("tag_delete")) {
            if (json.isNull("tag_delete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tag_delete' to null.");
            } else {
                ((BrainTagModelRealmProxyInterface) obj).realmSet$tag_delete((int) json.getInt("tag_delete"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged BrainTagModel, then copies it
     * into the Realm with copyToRealm and returns that result. Null on a primitive field throws
     * after the null token is consumed. A missing tag_id throws only after the whole object has
     * been read.
     */
    @SuppressWarnings("cast")
    public static BrainTagModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        BrainTagModel obj = new BrainTagModel();
        // Becomes true once the tag_id key has been read, whatever its position among the keys,
        // and is checked after endObject.
        boolean tag_idFoundFirst = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("tag_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'tag_id' to null.");
                } else {
                    ((BrainTagModelRealmProxyInterface) obj).realmSet$tag_id((int) reader.nextInt());
                }
                tag_idFoundFirst = true;
            } else if (name.equals("tag_index")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'tag_index' to null.");
                } else {
                    ((BrainTagModelRealmProxyInterface) obj).realmSet$tag_index((int) reader.nextInt());
                }
            } else if (name.equals("tag_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BrainTagModelRealmProxyInterface) obj).realmSet$tag_name(null);
                } else {
                    ((BrainTagModelRealmProxyInterface) obj).realmSet$tag_name((String) reader.nextString());
                }
            } else if (name.equals("indexPerson")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'indexPerson' to null.");
                } else {
                    ((BrainTagModelRealmProxyInterface) obj).realmSet$indexPerson((int) reader.nextInt());
                }
            } else if (name.equals("list")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BrainTagModelRealmProxyInterface) obj).realmSet$list(null);
                } else {
                    ((BrainTagModelRealmProxyInterface) obj).realmSet$list(new RealmList<MusicPlusBrainListModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MusicPlusBrainListModel item = MusicPlusBrainListModelRealmProxy.createUsingJsonStream(realm, reader);
                        ((BrainTagModelRealmProxyInterface) obj).realmGet$list().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("tagTypeLocal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'tagTypeLocal' to null.");
                } else {
                    ((BrainTagModelRealmProxyInterface) obj).realmSet$tagTypeLocal((int) reader.nextInt());
                }
            } else if (name.equals("tipsResId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BrainTagModelRealmProxyInterface) obj).realmSet$tipsResId(null);
                } else {
                    ((BrainTagModelRealmProxyInterface) obj).realmSet$tipsResId((String) reader.nextString());
                }
            } else if (name.equals("updated_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updated_at' to null.");
                } else {
                    ((BrainTagModelRealmProxyInterface) obj).realmSet$updated_at((long) reader.nextLong());
                }
            } else if (name.equals("needSync")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'needSync' to null.");
                } else {
                    ((BrainTagModelRealmProxyInterface) obj).realmSet$needSync((boolean) reader.nextBoolean());
                }
            } else if (name.equals("indexFloat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'indexFloat' to null.");
                } else {
                    ((BrainTagModelRealmProxyInterface) obj).realmSet$indexFloat((float) reader.nextDouble());
                }
            } else if (name.equals("tag_cover")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BrainTagModelRealmProxyInterface) obj).realmSet$tag_cover(null);
                } else {
                    ((BrainTagModelRealmProxyInterface) obj).realmSet$tag_cover((String) reader.nextString());
                }
            } else if (name.equals("tag_delete")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'tag_delete' to null.");
                } else {
                    ((BrainTagModelRealmProxyInterface) obj).realmSet$tag_delete((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped together with their whole value, including nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!tag_idFoundFirst) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'tag_id'.");
        }
        // Nothing is written to the Realm until the whole object has been parsed, so a parse error
        // leaves the Realm unchanged by this call.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the input unchanged when it is already managed by a Realm at the same path, and
     * throws when it belongs to a Realm on another thread. Otherwise it checks the cache, and with
     * update true it looks up tag_id: a match binds a proxy to that row and overwrites it through
     * update, while no match, or update false, creates a row through copy.
     */
    public static BrainTagModel copyOrUpdate(Realm realm, BrainTagModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // The thread check comes before the path check, so an object from a Realm at the same
            // path but on another thread is still rejected.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed counterpart for the whole copy, so an
        // object reached twice gives a single managed object, and reference cycles end.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BrainTagModel) cachedRealmObject;
        }
        BrainTagModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(BrainTagModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, ((BrainTagModelRealmProxyInterface) object).realmGet$tag_id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Binds to the existing row with defaults rejected, so constructing the proxy
                    // does not overwrite stored values before update copies the new ones.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(BrainTagModel.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.BrainTagModelRealmProxy();
                    // Cached before update runs, so list items that lead back to this source
                    // object reuse this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a row keyed by the source's tag_id and records it in the cache before copying any
     * field, so recursive references resolve to it. Fields are then copied in declaration order.
     * List items come from the cache if they were already copied; otherwise they go through
     * MusicPlusBrainListModelRealmProxy.copyOrUpdate with the same update flag.
     */
    public static BrainTagModel copy(Realm realm, BrainTagModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BrainTagModel) cachedRealmObject;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            BrainTagModel realmObject = realm.createObjectInternal(BrainTagModel.class, ((BrainTagModelRealmProxyInterface) newObject).realmGet$tag_id(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            BrainTagModelRealmProxyInterface realmObjectSource = (BrainTagModelRealmProxyInterface) newObject;
            BrainTagModelRealmProxyInterface realmObjectCopy = (BrainTagModelRealmProxyInterface) realmObject;
    
            realmObjectCopy.realmSet$tag_index(realmObjectSource.realmGet$tag_index());
            realmObjectCopy.realmSet$tag_name(realmObjectSource.realmGet$tag_name());
            realmObjectCopy.realmSet$indexPerson(realmObjectSource.realmGet$indexPerson());
    
            // A null source list leaves the new row's list empty.
            RealmList<MusicPlusBrainListModel> listList = realmObjectSource.realmGet$list();
            if (listList != null) {
                RealmList<MusicPlusBrainListModel> listRealmList = realmObjectCopy.realmGet$list();
                for (int i = 0; i < listList.size(); i++) {
                    final MusicPlusBrainListModel item = (MusicPlusBrainListModel) cache.get(listList.get(i));
                    if (item != null) {
                        listRealmList.add(item);
                    } else {
                        listRealmList.add(MusicPlusBrainListModelRealmProxy.copyOrUpdate(realm, listList.get(i), update, cache));
                    }
                }
            }
    
            realmObjectCopy.realmSet$tagTypeLocal(realmObjectSource.realmGet$tagTypeLocal());
            realmObjectCopy.realmSet$tipsResId(realmObjectSource.realmGet$tipsResId());
            realmObjectCopy.realmSet$updated_at(realmObjectSource.realmGet$updated_at());
            realmObjectCopy.realmSet$needSync(realmObjectSource.realmGet$needSync());
            realmObjectCopy.realmSet$indexFloat(realmObjectSource.realmGet$indexFloat());
            realmObjectCopy.realmSet$tag_cover(realmObjectSource.realmGet$tag_cover());
            realmObjectCopy.realmSet$tag_delete(realmObjectSource.realmGet$tag_delete());
            return realmObject;
        }
    }

    /**
     * Writes the object straight into the table with native setters and returns its row index,
     * without building a proxy. An object already managed by a Realm at the same path returns its
     * own row index. A tag_id already present in the table makes throwDuplicatePrimaryKeyException
     * throw, so this method never overwrites a row.
     */
    public static long insert(Realm realm, BrainTagModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(BrainTagModel.class);
        long tableNativePtr = table.getNativeTablePointer();
        BrainTagModelColumnInfo columnInfo = (BrainTagModelColumnInfo) realm.schema.getColumnInfo(BrainTagModel.class);
        long pkColumnIndex = table.getPrimaryKey();
        // The boxed key is what throwDuplicatePrimaryKeyException reports when the key is already
        // taken.
        Object primaryKeyValue = ((BrainTagModelRealmProxyInterface) object).realmGet$tag_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((BrainTagModelRealmProxyInterface) object).realmGet$tag_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((BrainTagModelRealmProxyInterface) object).realmGet$tag_id(), false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached as soon as the row exists, so any later lookup of this object in
        // the same cache, including one from nested inserts, gets this index.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.tag_indexIndex, rowIndex, ((BrainTagModelRealmProxyInterface) object).realmGet$tag_index(), false);
        String realmGet$tag_name = ((BrainTagModelRealmProxyInterface) object).realmGet$tag_name();
        // A null string is not written, so the column keeps whatever the newly added row holds.
        if (realmGet$tag_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tag_nameIndex, rowIndex, realmGet$tag_name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.indexPersonIndex, rowIndex, ((BrainTagModelRealmProxyInterface) object).realmGet$indexPerson(), false);

        RealmList<MusicPlusBrainListModel> listList = ((BrainTagModelRealmProxyInterface) object).realmGet$list();
        if (listList != null) {
            // Items already in the cache are linked by their stored index; the others are inserted
            // first through MusicPlusBrainListModelRealmProxy.insert. The native link view handle
            // is closed after the last item is added.
            long listNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.listIndex, rowIndex);
            for (MusicPlusBrainListModel listItem : listList) {
                Long cacheItemIndexlist = cache.get(listItem);
                if (cacheItemIndexlist == null) {
                    cacheItemIndexlist = MusicPlusBrainListModelRealmProxy.insert(realm, listItem, cache);
                }
                LinkView.nativeAdd(listNativeLinkViewPtr, cacheItemIndexlist);
            }
            LinkView.nativeClose(listNativeLinkViewPtr);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.tagTypeLocalIndex, rowIndex, ((BrainTagModelRealmProxyInterface) object).realmGet$tagTypeLocal(), false);
        String realmGet$tipsResId = ((BrainTagModelRealmProxyInterface) object).realmGet$tipsResId();
        if (realmGet$tipsResId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tipsResIdIndex, rowIndex, realmGet$tipsResId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.updated_atIndex, rowIndex, ((BrainTagModelRealmProxyInterface) object).realmGet$updated_at(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needSyncIndex, rowIndex, ((BrainTagModelRealmProxyInterface) object).realmGet$needSync(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.indexFloatIndex, rowIndex, ((BrainTagModelRealmProxyInterface) object).realmGet$indexFloat(), false);
        String realmGet$tag_cover = ((BrainTagModelRealmProxyInterface) object).realmGet$tag_cover();
        if (realmGet$tag_cover != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tag_coverIndex, rowIndex, realmGet$tag_cover, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.tag_deleteIndex, rowIndex, ((BrainTagModelRealmProxyInterface) object).realmGet$tag_delete(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, column info and key column are resolved once for all
     * objects. Objects already in the cache are skipped, and managed objects from a Realm at the
     * same path are only recorded with their row index. A duplicate tag_id throws partway through,
     * after earlier objects in the batch were written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(BrainTagModel.class);
        long tableNativePtr = table.getNativeTablePointer();
        BrainTagModelColumnInfo columnInfo = (BrainTagModelColumnInfo) realm.schema.getColumnInfo(BrainTagModel.class);
        long pkColumnIndex = table.getPrimaryKey();
        BrainTagModel object = null;
        while (objects.hasNext()) {
            object = (BrainTagModel) objects.next();
            // Skips objects already written during this batch or reached earlier through another
            // object's list.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            Object primaryKeyValue = ((BrainTagModelRealmProxyInterface) object).realmGet$tag_id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((BrainTagModelRealmProxyInterface) object).realmGet$tag_id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = table.addEmptyRowWithPrimaryKey(((BrainTagModelRealmProxyInterface) object).realmGet$tag_id(), false);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.tag_indexIndex, rowIndex, ((BrainTagModelRealmProxyInterface) object).realmGet$tag_index(), false);
            String realmGet$tag_name = ((BrainTagModelRealmProxyInterface) object).realmGet$tag_name();
            if (realmGet$tag_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tag_nameIndex, rowIndex, realmGet$tag_name, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.indexPersonIndex, rowIndex, ((BrainTagModelRealmProxyInterface) object).realmGet$indexPerson(), false);

            RealmList<MusicPlusBrainListModel> listList = ((BrainTagModelRealmProxyInterface) object).realmGet$list();
            if (listList != null) {
                long listNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.listIndex, rowIndex);
                for (MusicPlusBrainListModel listItem : listList) {
                    Long cacheItemIndexlist = cache.get(listItem);
                    if (cacheItemIndexlist == null) {
                        cacheItemIndexlist = MusicPlusBrainListModelRealmProxy.insert(realm, listItem, cache);
                    }
                    LinkView.nativeAdd(listNativeLinkViewPtr, cacheItemIndexlist);
                }
                LinkView.nativeClose(listNativeLinkViewPtr);
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.tagTypeLocalIndex, rowIndex, ((BrainTagModelRealmProxyInterface) object).realmGet$tagTypeLocal(), false);
            String realmGet$tipsResId = ((BrainTagModelRealmProxyInterface) object).realmGet$tipsResId();
            if (realmGet$tipsResId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tipsResIdIndex, rowIndex, realmGet$tipsResId, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.updated_atIndex, rowIndex, ((BrainTagModelRealmProxyInterface) object).realmGet$updated_at(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.needSyncIndex, rowIndex, ((BrainTagModelRealmProxyInterface) object).realmGet$needSync(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.indexFloatIndex, rowIndex, ((BrainTagModelRealmProxyInterface) object).realmGet$indexFloat(), false);
            String realmGet$tag_cover = ((BrainTagModelRealmProxyInterface) object).realmGet$tag_cover();
            if (realmGet$tag_cover != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tag_coverIndex, rowIndex, realmGet$tag_cover, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.tag_deleteIndex, rowIndex, ((BrainTagModelRealmProxyInterface) object).realmGet$tag_delete(), false);
        }
    }

    /**
     * Works like insert, but a matching tag_id reuses the existing row instead of throwing, and
     * every column is overwritten. Null strings are written as null, and the list is cleared
     * before it is refilled. For example, an existing row with list [x, y] and an object whose
     * list is null ends with an empty list.
     */
    public static long insertOrUpdate(Realm realm, BrainTagModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(BrainTagModel.class);
        long tableNativePtr = table.getNativeTablePointer();
        BrainTagModelColumnInfo columnInfo = (BrainTagModelColumnInfo) realm.schema.getColumnInfo(BrainTagModel.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((BrainTagModelRealmProxyInterface) object).realmGet$tag_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((BrainTagModelRealmProxyInterface) object).realmGet$tag_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((BrainTagModelRealmProxyInterface) object).realmGet$tag_id(), false);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.tag_indexIndex, rowIndex, ((BrainTagModelRealmProxyInterface) object).realmGet$tag_index(), false);
        String realmGet$tag_name = ((BrainTagModelRealmProxyInterface) object).realmGet$tag_name();
        if (realmGet$tag_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tag_nameIndex, rowIndex, realmGet$tag_name, false);
        } else {
            // Unlike insert, null is written explicitly so that an older value in the reused row
            // does not survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.tag_nameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.indexPersonIndex, rowIndex, ((BrainTagModelRealmProxyInterface) object).realmGet$indexPerson(), false);

        // The link view is opened and cleared even when the object's list is null, so old links
        // are always removed.
        long listNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.listIndex, rowIndex);
        LinkView.nativeClear(listNativeLinkViewPtr);
        RealmList<MusicPlusBrainListModel> listList = ((BrainTagModelRealmProxyInterface) object).realmGet$list();
        if (listList != null) {
            for (MusicPlusBrainListModel listItem : listList) {
                Long cacheItemIndexlist = cache.get(listItem);
                if (cacheItemIndexlist == null) {
                    // Nested items not yet in the cache go through insertOrUpdate as well, so
                    // their existing rows are updated too.
                    cacheItemIndexlist = MusicPlusBrainListModelRealmProxy.insertOrUpdate(realm, listItem, cache);
                }
                LinkView.nativeAdd(listNativeLinkViewPtr, cacheItemIndexlist);
            }
        }
        // The handle is closed on every path, because it is opened whether or not the object has a
        // list.
        LinkView.nativeClose(listNativeLinkViewPtr);

        Table.nativeSetLong(tableNativePtr, columnInfo.tagTypeLocalIndex, rowIndex, ((BrainTagModelRealmProxyInterface) object).realmGet$tagTypeLocal(), false);
        String realmGet$tipsResId = ((BrainTagModelRealmProxyInterface) object).realmGet$tipsResId();
        if (realmGet$tipsResId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tipsResIdIndex, rowIndex, realmGet$tipsResId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tipsResIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.updated_atIndex, rowIndex, ((BrainTagModelRealmProxyInterface) object).realmGet$updated_at(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needSyncIndex, rowIndex, ((BrainTagModelRealmProxyInterface) object).realmGet$needSync(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.indexFloatIndex, rowIndex, ((BrainTagModelRealmProxyInterface) object).realmGet$indexFloat(), false);
        String realmGet$tag_cover = ((BrainTagModelRealmProxyInterface) object).realmGet$tag_cover();
        if (realmGet$tag_cover != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tag_coverIndex, rowIndex, realmGet$tag_cover, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tag_coverIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.tag_deleteIndex, rowIndex, ((BrainTagModelRealmProxyInterface) object).realmGet$tag_delete(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same per-object steps. Cached objects are skipped,
     * managed objects from a Realm at the same path are only recorded, and every other object gets
     * a new or existing row overwritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(BrainTagModel.class);
        long tableNativePtr = table.getNativeTablePointer();
        BrainTagModelColumnInfo columnInfo = (BrainTagModelColumnInfo) realm.schema.getColumnInfo(BrainTagModel.class);
        long pkColumnIndex = table.getPrimaryKey();
        BrainTagModel object = null;
        while (objects.hasNext()) {
            object = (BrainTagModel) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((BrainTagModelRealmProxyInterface) object).realmGet$tag_id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((BrainTagModelRealmProxyInterface) object).realmGet$tag_id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = table.addEmptyRowWithPrimaryKey(((BrainTagModelRealmProxyInterface) object).realmGet$tag_id(), false);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.tag_indexIndex, rowIndex, ((BrainTagModelRealmProxyInterface) object).realmGet$tag_index(), false);
            String realmGet$tag_name = ((BrainTagModelRealmProxyInterface) object).realmGet$tag_name();
            if (realmGet$tag_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tag_nameIndex, rowIndex, realmGet$tag_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tag_nameIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.indexPersonIndex, rowIndex, ((BrainTagModelRealmProxyInterface) object).realmGet$indexPerson(), false);

            long listNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.listIndex, rowIndex);
            LinkView.nativeClear(listNativeLinkViewPtr);
            RealmList<MusicPlusBrainListModel> listList = ((BrainTagModelRealmProxyInterface) object).realmGet$list();
            if (listList != null) {
                for (MusicPlusBrainListModel listItem : listList) {
                    Long cacheItemIndexlist = cache.get(listItem);
                    if (cacheItemIndexlist == null) {
                        cacheItemIndexlist = MusicPlusBrainListModelRealmProxy.insertOrUpdate(realm, listItem, cache);
                    }
                    LinkView.nativeAdd(listNativeLinkViewPtr, cacheItemIndexlist);
                }
            }
            LinkView.nativeClose(listNativeLinkViewPtr);

            Table.nativeSetLong(tableNativePtr, columnInfo.tagTypeLocalIndex, rowIndex, ((BrainTagModelRealmProxyInterface) object).realmGet$tagTypeLocal(), false);
            String realmGet$tipsResId = ((BrainTagModelRealmProxyInterface) object).realmGet$tipsResId();
            if (realmGet$tipsResId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tipsResIdIndex, rowIndex, realmGet$tipsResId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tipsResIdIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.updated_atIndex, rowIndex, ((BrainTagModelRealmProxyInterface) object).realmGet$updated_at(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.needSyncIndex, rowIndex, ((BrainTagModelRealmProxyInterface) object).realmGet$needSync(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.indexFloatIndex, rowIndex, ((BrainTagModelRealmProxyInterface) object).realmGet$indexFloat(), false);
            String realmGet$tag_cover = ((BrainTagModelRealmProxyInterface) object).realmGet$tag_cover();
            if (realmGet$tag_cover != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tag_coverIndex, rowIndex, realmGet$tag_cover, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tag_coverIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.tag_deleteIndex, rowIndex, ((BrainTagModelRealmProxyInterface) object).realmGet$tag_delete(), false);
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth levels. It
     * returns null for a null object or when currentDepth is greater than maxDepth. The cache maps
     * each source to its copy and the smallest depth it was copied at, so a shared object gets one
     * copy and cycles stop.
     */
    public static BrainTagModel createDetachedCopy(BrainTagModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        BrainTagModel unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (BrainTagModel)cachedObject.object;
            } else {
                unmanagedObject = (BrainTagModel)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new BrainTagModel();
            // Put the new object into cache, before we call createDetachedCopy recursively, it will help with cyclic/recursive references.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        BrainTagModelRealmProxyInterface unmanagedCopy = (BrainTagModelRealmProxyInterface) unmanagedObject;
        BrainTagModelRealmProxyInterface realmSource = (BrainTagModelRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$tag_id(realmSource.realmGet$tag_id());
        unmanagedCopy.realmSet$tag_index(realmSource.realmGet$tag_index());
        unmanagedCopy.realmSet$tag_name(realmSource.realmGet$tag_name());
        unmanagedCopy.realmSet$indexPerson(realmSource.realmGet$indexPerson());

        // Deep copy of list
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$list(null);
        } else {
            RealmList<MusicPlusBrainListModel> managedlistList = realmSource.realmGet$list();
            RealmList<MusicPlusBrainListModel> unmanagedlistList = new RealmList<MusicPlusBrainListModel>();
            unmanagedCopy.realmSet$list(unmanagedlistList);
            // Each list item is copied one level deeper. Since currentDepth is below maxDepth on
            // this branch, nextDepth never exceeds maxDepth.
            int nextDepth = currentDepth + 1;
            int size = managedlistList.size();
            for (int i = 0; i < size; i++) {
                MusicPlusBrainListModel item = MusicPlusBrainListModelRealmProxy.createDetachedCopy(managedlistList.get(i), nextDepth, maxDepth, cache);
                unmanagedlistList.add(item);
            }
        }

        unmanagedCopy.realmSet$tagTypeLocal(realmSource.realmGet$tagTypeLocal());
        unmanagedCopy.realmSet$tipsResId(realmSource.realmGet$tipsResId());
        unmanagedCopy.realmSet$updated_at(realmSource.realmGet$updated_at());
        unmanagedCopy.realmSet$needSync(realmSource.realmGet$needSync());
        unmanagedCopy.realmSet$indexFloat(realmSource.realmGet$indexFloat());
        unmanagedCopy.realmSet$tag_cover(realmSource.realmGet$tag_cover());
        unmanagedCopy.realmSet$tag_delete(realmSource.realmGet$tag_delete());

        return unmanagedObject;
    }

    /**
     * Overwrites every field of the managed realmObject except tag_id with the source's values,
     * since tag_id is the key that identified the row. The list is cleared and refilled: cached
     * managed items are reused, and the others go through copyOrUpdate with update fixed to true,
     * so nested objects with existing keys are updated as well.
     */
    static BrainTagModel update(Realm realm, BrainTagModel realmObject, BrainTagModel newObject, Map<RealmModel, RealmObjectProxy> cache) {
        BrainTagModelRealmProxyInterface realmObjectTarget = (BrainTagModelRealmProxyInterface) realmObject;
        BrainTagModelRealmProxyInterface realmObjectSource = (BrainTagModelRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$tag_index(realmObjectSource.realmGet$tag_index());
        realmObjectTarget.realmSet$tag_name(realmObjectSource.realmGet$tag_name());
        realmObjectTarget.realmSet$indexPerson(realmObjectSource.realmGet$indexPerson());
        RealmList<MusicPlusBrainListModel> listList = realmObjectSource.realmGet$list();
        RealmList<MusicPlusBrainListModel> listRealmList = realmObjectTarget.realmGet$list();
        // The target list is cleared even when the source list is null, which leaves it empty.
        listRealmList.clear();
        if (listList != null) {
            for (int i = 0; i < listList.size(); i++) {
                MusicPlusBrainListModel item = (MusicPlusBrainListModel) cache.get(listList.get(i));
                if (item != null) {
                    listRealmList.add(item);
                } else {
                    listRealmList.add(MusicPlusBrainListModelRealmProxy.copyOrUpdate(realm, listList.get(i), true, cache));
                }
            }
        }
        realmObjectTarget.realmSet$tagTypeLocal(realmObjectSource.realmGet$tagTypeLocal());
        realmObjectTarget.realmSet$tipsResId(realmObjectSource.realmGet$tipsResId());
        realmObjectTarget.realmSet$updated_at(realmObjectSource.realmGet$updated_at());
        realmObjectTarget.realmSet$needSync(realmObjectSource.realmGet$needSync());
        realmObjectTarget.realmSet$indexFloat(realmObjectSource.realmGet$indexFloat());
        realmObjectTarget.realmSet$tag_cover(realmObjectSource.realmGet$tag_cover());
        realmObjectTarget.realmSet$tag_delete(realmObjectSource.realmGet$tag_delete());
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid is false. Otherwise it lists each field as
     * {name:value} in declaration order, shows null strings as "null" and shows the list only by
     * its size, for example {list:RealmList<MusicPlusBrainListModel>[3]}.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BrainTagModel = [");
        stringBuilder.append("{tag_id:");
        stringBuilder.append(realmGet$tag_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tag_index:");
        stringBuilder.append(realmGet$tag_index());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tag_name:");
        stringBuilder.append(realmGet$tag_name() != null ? realmGet$tag_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{indexPerson:");
        stringBuilder.append(realmGet$indexPerson());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{list:");
        stringBuilder.append("RealmList<MusicPlusBrainListModel>[").append(realmGet$list().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tagTypeLocal:");
        stringBuilder.append(realmGet$tagTypeLocal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tipsResId:");
        stringBuilder.append(realmGet$tipsResId() != null ? realmGet$tipsResId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updated_at:");
        stringBuilder.append(realmGet$updated_at());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{needSync:");
        stringBuilder.append(realmGet$needSync());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{indexFloat:");
        stringBuilder.append(realmGet$indexFloat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tag_cover:");
        stringBuilder.append(realmGet$tag_cover() != null ? realmGet$tag_cover() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tag_delete:");
        stringBuilder.append(realmGet$tag_delete());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state that the static helpers read to get this object's Realm and row.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the Realm path, table name and row index, the same three values equals compares,
     * so proxies for the same row hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded to an int by XOR-ing its high and low halves. For example,
        // index 5 has a zero high half and adds 5 at this step.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class and point at the same row index in
     * tables of the same name, in Realms at the same path. Field values are not compared.
     */
    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object o) {
        if (this == o) return true;
        // The comparison uses getClass, so a plain BrainTagModel is never equal to a proxy, even
        // when its field values match.
        if (o == null || getClass() != o.getClass()) return false;

        BrainTagModelRealmProxy aBrainTagModel = (BrainTagModelRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aBrainTagModel.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aBrainTagModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices decide the last step. Two proxies on the same row of the same file compare
        // equal even when they come from different Realm instances.
        if (proxyState.getRow$realm().getIndex() != aBrainTagModel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
