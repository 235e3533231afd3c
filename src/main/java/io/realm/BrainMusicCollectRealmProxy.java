/*
 * Maps BrainMusicCollect objects onto a Realm table named class_BrainMusicCollect. Each proxy
 * instance wraps one table row, and its realmGet$/realmSet$ accessors read and write that row's
 * columns through indices held in a BrainMusicCollectColumnInfo. Static methods build the schema
 * and the table, check an existing table against the expected 22 columns, and move data in from a
 * JSONObject, a JSON stream or unmanaged objects (copy, update, insert, insertOrUpdate), and back
 * out as detached copies. The models field is a list of links to MusicPlusBrainListModel rows, so
 * each of those paths calls the matching static method on MusicPlusBrainListModelRealmProxy and
 * shares an identity cache with it. A proxy takes its Realm, row and column info from the
 * thread-local BaseRealm.objectContext, which the creating code must fill before the constructor
 * runs and clear afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;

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
 * Extends the model class so a proxy can be passed wherever a BrainMusicCollect is expected. It
 * also implements BrainMusicCollectRealmProxyInterface, which the static helpers below cast both
 * proxies and plain BrainMusicCollect objects to, so both kinds must implement it for those casts
 * to succeed. Each realmGet$/realmSet$ method here reads or writes the wrapped row instead of Java
 * fields.
 */
@SuppressWarnings("all")
public class BrainMusicCollectRealmProxy extends BrainMusicCollect
    implements RealmObjectProxy, BrainMusicCollectRealmProxyInterface {

    /**
     * Resolves and stores the column index of each of the 22 fields for one table. Each index is
     * looked up by field name, so the proxy still reaches the right column when the file lays its
     * columns out in a different order from FIELD_NAMES. copyColumnInfoFrom refreshes an existing
     * holder in place, and clone produces a second holder with the same values.
     */
    static final class BrainMusicCollectColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Column index of the id primary key. Each field below it holds the index of the field it
         * is named after; the constructor fills it, and only copyColumnInfoFrom replaces it.
         */
        public long idIndex;
        public long idOnlineIndex;
        /**
         * Index of the link-list column. It is read through getLinkList or nativeGetLinkView,
         * which expose the linked MusicPlusBrainListModel rows, and never through a scalar getter.
         */
        public long modelsIndex;
        public long volume1Index;
        public long volume2Index;
        public long volume3Index;
        public long isPlay1Index;
        public long isPlay2Index;
        public long isPlay3Index;
        public long timeIndex;
        public long collectDescIndex;
        public long indexIndex;
        public long stateIndex;
        public long playListindexIndex;
        public long playListindexFloatIndex;
        public long playListMinuteIndex;
        public long isRealCheckIndex;
        /**
         * Index of the only column that is read and written as a full 64-bit long; the getters for
         * the other INTEGER columns narrow their values to int.
         */
        public long updateTimeIndex;
        public long needSyncIndex;
        public long articleTitleIndex;
        public long articleContentIndex;
        public long indexFloatIndex;

        /**
         * Resolves every field name to its column index with getValidColumnIndex, passing the
         * Realm path and the class name with each field name. It records the same name-to-index
         * pairs in a map sized for the 22 fields. A field added to the class needs a new index
         * field, a new line here and a new line in copyColumnInfoFrom, or its index stays 0 and
         * its accessors would touch column 0.
         */
        BrainMusicCollectColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(22);
            this.idIndex = getValidColumnIndex(path, table, "BrainMusicCollect", "id");
            indicesMap.put("id", this.idIndex);

            this.idOnlineIndex = getValidColumnIndex(path, table, "BrainMusicCollect", "idOnline");
            indicesMap.put("idOnline", this.idOnlineIndex);

            this.modelsIndex = getValidColumnIndex(path, table, "BrainMusicCollect", "models");
            indicesMap.put("models", this.modelsIndex);

            this.volume1Index = getValidColumnIndex(path, table, "BrainMusicCollect", "volume1");
            indicesMap.put("volume1", this.volume1Index);

            this.volume2Index = getValidColumnIndex(path, table, "BrainMusicCollect", "volume2");
            indicesMap.put("volume2", this.volume2Index);

            this.volume3Index = getValidColumnIndex(path, table, "BrainMusicCollect", "volume3");
            indicesMap.put("volume3", this.volume3Index);

            this.isPlay1Index = getValidColumnIndex(path, table, "BrainMusicCollect", "isPlay1");
            indicesMap.put("isPlay1", this.isPlay1Index);

            this.isPlay2Index = getValidColumnIndex(path, table, "BrainMusicCollect", "isPlay2");
            indicesMap.put("isPlay2", this.isPlay2Index);

            this.isPlay3Index = getValidColumnIndex(path, table, "BrainMusicCollect", "isPlay3");
            indicesMap.put("isPlay3", this.isPlay3Index);

            this.timeIndex = getValidColumnIndex(path, table, "BrainMusicCollect", "time");
            indicesMap.put("time", this.timeIndex);

            this.collectDescIndex = getValidColumnIndex(path, table, "BrainMusicCollect", "collectDesc");
            indicesMap.put("collectDesc", this.collectDescIndex);

            this.indexIndex = getValidColumnIndex(path, table, "BrainMusicCollect", "index");
            indicesMap.put("index", this.indexIndex);

            this.stateIndex = getValidColumnIndex(path, table, "BrainMusicCollect", "state");
            indicesMap.put("state", this.stateIndex);

            this.playListindexIndex = getValidColumnIndex(path, table, "BrainMusicCollect", "playListindex");
            indicesMap.put("playListindex", this.playListindexIndex);

            this.playListindexFloatIndex = getValidColumnIndex(path, table, "BrainMusicCollect", "playListindexFloat");
            indicesMap.put("playListindexFloat", this.playListindexFloatIndex);

            this.playListMinuteIndex = getValidColumnIndex(path, table, "BrainMusicCollect", "playListMinute");
            indicesMap.put("playListMinute", this.playListMinuteIndex);

            this.isRealCheckIndex = getValidColumnIndex(path, table, "BrainMusicCollect", "isRealCheck");
            indicesMap.put("isRealCheck", this.isRealCheckIndex);

            this.updateTimeIndex = getValidColumnIndex(path, table, "BrainMusicCollect", "updateTime");
            indicesMap.put("updateTime", this.updateTimeIndex);

            this.needSyncIndex = getValidColumnIndex(path, table, "BrainMusicCollect", "needSync");
            indicesMap.put("needSync", this.needSyncIndex);

            this.articleTitleIndex = getValidColumnIndex(path, table, "BrainMusicCollect", "articleTitle");
            indicesMap.put("articleTitle", this.articleTitleIndex);

            this.articleContentIndex = getValidColumnIndex(path, table, "BrainMusicCollect", "articleContent");
            indicesMap.put("articleContent", this.articleContentIndex);

            this.indexFloatIndex = getValidColumnIndex(path, table, "BrainMusicCollect", "indexFloat");
            indicesMap.put("indexFloat", this.indexFloatIndex);

            // Hands over the name lookup only after all 22 entries are in, so the map is never
            // passed on half-filled.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index with the one from other, which must be a
         * BrainMusicCollectColumnInfo or the cast throws ClassCastException. Proxies that hold
         * this same instance see the new indices on their next access, with no need to rebuild
         * them. The name map is set from other's getIndicesMap(), so the two holders agree by name
         * as well as by field.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final BrainMusicCollectColumnInfo otherInfo = (BrainMusicCollectColumnInfo) other;
            this.idIndex = otherInfo.idIndex;
            this.idOnlineIndex = otherInfo.idOnlineIndex;
            this.modelsIndex = otherInfo.modelsIndex;
            this.volume1Index = otherInfo.volume1Index;
            this.volume2Index = otherInfo.volume2Index;
            this.volume3Index = otherInfo.volume3Index;
            this.isPlay1Index = otherInfo.isPlay1Index;
            this.isPlay2Index = otherInfo.isPlay2Index;
            this.isPlay3Index = otherInfo.isPlay3Index;
            this.timeIndex = otherInfo.timeIndex;
            this.collectDescIndex = otherInfo.collectDescIndex;
            this.indexIndex = otherInfo.indexIndex;
            this.stateIndex = otherInfo.stateIndex;
            this.playListindexIndex = otherInfo.playListindexIndex;
            this.playListindexFloatIndex = otherInfo.playListindexFloatIndex;
            this.playListMinuteIndex = otherInfo.playListMinuteIndex;
            this.isRealCheckIndex = otherInfo.isRealCheckIndex;
            this.updateTimeIndex = otherInfo.updateTimeIndex;
            this.needSyncIndex = otherInfo.needSyncIndex;
            this.articleTitleIndex = otherInfo.articleTitleIndex;
            this.articleContentIndex = otherInfo.articleContentIndex;
            this.indexFloatIndex = otherInfo.indexFloatIndex;

            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the return type of the inherited clone so callers need no cast; super.clone does
         * the copying.
         */
        @Override
        public final BrainMusicCollectColumnInfo clone() {
            return (BrainMusicCollectColumnInfo) super.clone();
        }

    }
    /**
     * Set once by injectObjectContext and never changed afterwards. Every accessor uses it to turn
     * a field into its column index.
     */
    private BrainMusicCollectColumnInfo columnInfo;
    /**
     * Null until injectObjectContext runs. It then holds the Realm, the row, the construction
     * flag, whether values may be written during construction, and the field names to exclude.
     * Each accessor starts with a null check on it.
     */
    private ProxyState<BrainMusicCollect> proxyState;
    /**
     * Wrapper over the models link list. It is built on the first realmGet$models and returned
     * again on every later call, so callers always see the same RealmList instance.
     */
    private RealmList<MusicPlusBrainListModel> modelsRealmList;
    /**
     * Field names in declaration order, the same order used by the schema, the table columns and
     * the column info. It is wrapped as unmodifiable, so getFieldNames can return it without
     * copying and callers cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("idOnline");
        fieldNames.add("models");
        fieldNames.add("volume1");
        fieldNames.add("volume2");
        fieldNames.add("volume3");
        fieldNames.add("isPlay1");
        fieldNames.add("isPlay2");
        fieldNames.add("isPlay3");
        fieldNames.add("time");
        fieldNames.add("collectDesc");
        fieldNames.add("index");
        fieldNames.add("state");
        fieldNames.add("playListindex");
        fieldNames.add("playListindexFloat");
        fieldNames.add("playListMinute");
        fieldNames.add("isRealCheck");
        fieldNames.add("updateTime");
        fieldNames.add("needSync");
        fieldNames.add("articleTitle");
        fieldNames.add("articleContent");
        fieldNames.add("indexFloat");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Must run while BaseRealm.objectContext holds this object's Realm, row and column info. The
     * superclass constructor runs before this body; if it already called an accessor, that
     * accessor has injected the context and the null check skips a second injection.
     */
    BrainMusicCollectRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Ends the construction window. From here on, setters check the Realm and write straight
        // to the row, and realmSet$id throws.
        proxyState.setConstructionFinished();
    }

    /**
     * Reads the thread-local context, which copyOrUpdate and createOrUpdateUsingJsonObject fill
     * just before constructing a proxy and clear in a finally block. It copies the context's
     * Realm, row, acceptDefaultValue flag and excluded fields into a new ProxyState bound to this
     * object. Because the context is per thread, it must be filled on the same thread that builds
     * the proxy.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (BrainMusicCollectColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<BrainMusicCollect>(BrainMusicCollect.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter follows the same steps: inject the context if it is missing, call checkIfValid
     * on the Realm, then read the column at this field's index. INTEGER columns come back as long,
     * and the int fields narrow them here.
     */
    @SuppressWarnings("cast")
    public int realmGet$id() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // The int cast keeps only the low 32 bits. For example, a stored 4294967297 reads back as
        // 1. Values written through realmSet$ always fit, because they start as int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * The primary key can be given only while the object is being built. Even then nothing is
     * written, because the row is created with its key by createObjectInternal or
     * addEmptyRowWithPrimaryKey before the proxy exists. After construction, every call throws
     * RealmException, once checkIfValid has had the chance to raise its own error.
     */
    public void realmSet$id(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Primary key
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Reads a column that validateTable requires to be a non-nullable INTEGER and narrows it to
     * int in the same way as realmGet$id.
     */
    @SuppressWarnings("cast")
    public int realmGet$idOnline() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idOnlineIndex);
    }

    /**
     * Setters share two paths. While the proxy is being built, the value goes through the Table
     * with the row index, a trailing true flag and no checkIfValid. Once construction has ended,
     * the Realm is checked and the value is written through the Row.
     */
    public void realmSet$idOnline(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // When the context's acceptDefaultValue flag is false, a value set during construction
            // is dropped, and the row keeps whatever it already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.idOnlineIndex, row.getIndex(), value, true);
            return;
        }
        // After construction, checkIfValid runs before the write, so an invalid Realm fails before
        // any column is touched.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idOnlineIndex, value);
    }

    /**
     * Returns the same cached RealmList on every call once it has been built. The cached list
     * wraps the row's link list, so links added or removed through it show up in later reads
     * without a rebuild.
     */
    @SuppressWarnings("cast")
    public RealmList<MusicPlusBrainListModel> realmGet$models() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (modelsRealmList != null) {
            return modelsRealmList;
        } else {
            // Built from the row's link list at the models column and tied to this proxy's Realm,
            // so elements read through it are managed objects of that Realm.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.modelsIndex);
            modelsRealmList = new RealmList<MusicPlusBrainListModel>(MusicPlusBrainListModel.class, linkView, proxyState.getRealm$realm());
            return modelsRealmList;
        }
    }

    /**
     * Replaces the whole link list of this row with the given list. During construction it returns
     * early when defaults are not accepted or when models is among the excluded fields.
     * createOrUpdateUsingJsonObject relies on that exclusion, because it fills models itself from
     * the JSON array after the object exists.
     */
    public void realmSet$models(RealmList<MusicPlusBrainListModel> value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("models")) {
                return;
            }
            // Only an unmanaged list is converted. A managed list is used as it stands, and the
            // loop further down checks each of its elements.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MusicPlusBrainListModel> managedList = new RealmList<MusicPlusBrainListModel>();
                Iterator<MusicPlusBrainListModel> it = value.iterator();
                while (it.hasNext()) {
                    MusicPlusBrainListModel linkedmodels = it.next();
                    // Null elements and already managed elements are put into the new list
                    // unchanged. Only unmanaged elements are copied.
                    if (linkedmodels == null || RealmObject.isManaged(linkedmodels)) {
                        managedList.add(linkedmodels);
                    } else {
                        // copyToRealm adds a row for the element and returns its managed
                        // counterpart, which is what the list stores. The unmanaged original is
                        // not modified.
                        managedList.add(realm.copyToRealm(linkedmodels));
                    }
                }
                value = managedList;
            }
        }

        // The existing links are cleared before anything is added. Passing null, or an empty list,
        // therefore leaves the row with no links.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.modelsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // Each element must be managed and still valid, or IllegalArgumentException is thrown.
            // Links cleared above, and any added before the bad element, stay as they are.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Realm instances are compared by identity. An object from another Realm instance,
            // even one on the same file, is refused.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // The link stores the element's row index, so it points at the row and not at the Java
            // object.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads the non-nullable FLOAT column for volume1.
     */
    @SuppressWarnings("cast")
    public float realmGet$volume1() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.volume1Index);
    }

    /**
     * Writes the float with setFloat, so the value goes into the column without any widening to
     * double or narrowing.
     */
    public void realmSet$volume1(float value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.volume1Index, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.volume1Index, value);
    }

    /**
     * volume2 reads its own column in the same way as volume1. No type check happens at this
     * point, so pointing it at another index field would quietly read a different column.
     */
    @SuppressWarnings("cast")
    public float realmGet$volume2() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.volume2Index);
    }

    public void realmSet$volume2(float value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.volume2Index, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.volume2Index, value);
    }

    /**
     * The third of the three volume floats; each one is stored in its own FLOAT column.
     */
    @SuppressWarnings("cast")
    public float realmGet$volume3() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.volume3Index);
    }

    public void realmSet$volume3(float value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.volume3Index, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.volume3Index, value);
    }

    /**
     * Boolean columns are read with getBoolean. isPlay1, isPlay2 and isPlay3 each have their own
     * column, and nothing in this class ties their values together.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isPlay1() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isPlay1Index);
    }

    /**
     * During construction the boolean goes through Table.setBoolean with the row index; after
     * construction it goes through Row.setBoolean once the Realm has been checked.
     */
    public void realmSet$isPlay1(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isPlay1Index, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isPlay1Index, value);
    }

    /**
     * Reads the isPlay2 column; schema, table setup and validation all treat it exactly like
     * isPlay1.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isPlay2() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isPlay2Index);
    }

    public void realmSet$isPlay2(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isPlay2Index, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isPlay2Index, value);
    }

    /**
     * Reads the isPlay3 column, the last of the three play flags.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isPlay3() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isPlay3Index);
    }

    public void realmSet$isPlay3(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isPlay3Index, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isPlay3Index, value);
    }

    /**
     * time is kept in an INTEGER column but exposed as int, so a stored value above 2147483647
     * wraps to a negative number on read.
     */
    @SuppressWarnings("cast")
    public int realmGet$time() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.timeIndex);
    }

    /**
     * The int widens to long on the way in, so every int round-trips exactly. For example, -5 is
     * stored as -5 and read back as -5.
     */
    public void realmSet$time(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.timeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.timeIndex, value);
    }

    /**
     * collectDesc sits in a nullable STRING column, so this getter may return null.
     */
    @SuppressWarnings("cast")
    public String realmGet$collectDesc() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.collectDescIndex);
    }

    /**
     * Null goes through setNull rather than setString, both during construction and after it. This
     * column is nullable, so null is a legal value here, unlike for the numeric and boolean
     * fields.
     */
    public void realmSet$collectDesc(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.collectDescIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.collectDescIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.collectDescIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.collectDescIndex, value);
    }

    /**
     * index is read like the other int fields. It has no search index; initTable adds one only to
     * id.
     */
    @SuppressWarnings("cast")
    public int realmGet$index() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.indexIndex);
    }

    /**
     * Stores the int widened to long, like the other int setters.
     */
    public void realmSet$index(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.indexIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.indexIndex, value);
    }

    /**
     * state is an int with no range check anywhere in this class, so any stored int comes back
     * unchanged.
     */
    @SuppressWarnings("cast")
    public int realmGet$state() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.stateIndex);
    }

    public void realmSet$state(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.stateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.stateIndex, value);
    }

    /**
     * playListindex is read from an INTEGER column and narrowed to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$playListindex() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.playListindexIndex);
    }

    public void realmSet$playListindex(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.playListindexIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.playListindexIndex, value);
    }

    /**
     * playListindexFloat lives in a FLOAT column that is separate from playListindex. Neither
     * setter changes the other field.
     */
    @SuppressWarnings("cast")
    public float realmGet$playListindexFloat() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.playListindexFloatIndex);
    }

    public void realmSet$playListindexFloat(float value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.playListindexFloatIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.playListindexFloatIndex, value);
    }

    /**
     * playListMinute is another non-nullable INTEGER column that is narrowed to int on read.
     */
    @SuppressWarnings("cast")
    public int realmGet$playListMinute() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.playListMinuteIndex);
    }

    public void realmSet$playListMinute(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.playListMinuteIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.playListMinuteIndex, value);
    }

    /**
     * Reads the isRealCheck boolean column.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isRealCheck() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isRealCheckIndex);
    }

    public void realmSet$isRealCheck(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isRealCheckIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isRealCheckIndex, value);
    }

    /**
     * updateTime is the only long field. It is returned without narrowing, so all 64 bits survive.
     */
    @SuppressWarnings("cast")
    public long realmGet$updateTime() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.updateTimeIndex);
    }

    /**
     * Written with setLong and no narrowing. For example, 1234567890123 is stored in full, whereas
     * an int field could not even hold it.
     */
    public void realmSet$updateTime(long value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.updateTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.updateTimeIndex, value);
    }

    /**
     * Reads the needSync boolean column.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$needSync() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.needSyncIndex);
    }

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
     * articleTitle is a nullable string, so null comes back when the column holds null.
     */
    @SuppressWarnings("cast")
    public String realmGet$articleTitle() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.articleTitleIndex);
    }

    /**
     * Null and non-null values take separate calls, setNull and setString, on both the
     * construction path and the normal path.
     */
    public void realmSet$articleTitle(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.articleTitleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.articleTitleIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.articleTitleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.articleTitleIndex, value);
    }

    /**
     * articleContent is a nullable string column and is read in the same way as articleTitle.
     */
    @SuppressWarnings("cast")
    public String realmGet$articleContent() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.articleContentIndex);
    }

    /**
     * Mirrors realmSet$articleTitle for the articleContent column.
     */
    public void realmSet$articleContent(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.articleContentIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.articleContentIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.articleContentIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.articleContentIndex, value);
    }

    /**
     * indexFloat is a separate FLOAT column from index; neither one is derived from the other
     * here.
     */
    @SuppressWarnings("cast")
    public float realmGet$indexFloat() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.indexFloatIndex);
    }

    /**
     * Writes the float through setFloat, with the same construction-time branch as the other float
     * setters.
     */
    public void realmSet$indexFloat(float value) {
        if (proxyState == null) {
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
     * Returns the existing schema entry when one is present; otherwise it builds the entry
     * property by property, in FIELD_NAMES order. id is the only property that gets true for all
     * three flags. collectDesc, articleTitle and articleContent are the only ones that get false
     * in the last position, which matches the NULLABLE string columns created by initTable.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("BrainMusicCollect")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("BrainMusicCollect");
            realmObjectSchema.add(new Property("id", RealmFieldType.INTEGER, true, true, true));
            realmObjectSchema.add(new Property("idOnline", RealmFieldType.INTEGER, false, false, true));
            // The link target's schema is created first when it is missing, because the models
            // property needs that schema object as its target.
            if (!realmSchema.contains("MusicPlusBrainListModel")) {
                MusicPlusBrainListModelRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("models", RealmFieldType.LIST, realmSchema.get("MusicPlusBrainListModel")));
            realmObjectSchema.add(new Property("volume1", RealmFieldType.FLOAT, false, false, true));
            realmObjectSchema.add(new Property("volume2", RealmFieldType.FLOAT, false, false, true));
            realmObjectSchema.add(new Property("volume3", RealmFieldType.FLOAT, false, false, true));
            realmObjectSchema.add(new Property("isPlay1", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("isPlay2", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("isPlay3", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("time", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("collectDesc", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("index", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("state", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("playListindex", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("playListindexFloat", RealmFieldType.FLOAT, false, false, true));
            realmObjectSchema.add(new Property("playListMinute", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("isRealCheck", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("updateTime", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("needSync", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("articleTitle", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("articleContent", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("indexFloat", RealmFieldType.FLOAT, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.get("BrainMusicCollect");
    }

    /**
     * Creates the class_ table when it is absent, adding one column per field in FIELD_NAMES
     * order, and then makes id search-indexed and the primary key. An existing table is returned
     * untouched and its columns are not checked here; validateTable does that.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_BrainMusicCollect")) {
            Table table = sharedRealm.getTable("class_BrainMusicCollect");
            table.addColumn(RealmFieldType.INTEGER, "id", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "idOnline", Table.NOT_NULLABLE);
            // The linked table must exist before addColumnLink can point the models column at it,
            // so it is created first when it is missing.
            if (!sharedRealm.hasTable("class_MusicPlusBrainListModel")) {
                MusicPlusBrainListModelRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "models", sharedRealm.getTable("class_MusicPlusBrainListModel"));
            table.addColumn(RealmFieldType.FLOAT, "volume1", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.FLOAT, "volume2", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.FLOAT, "volume3", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "isPlay1", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "isPlay2", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "isPlay3", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "time", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "collectDesc", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "index", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "state", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "playListindex", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.FLOAT, "playListindexFloat", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "playListMinute", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "isRealCheck", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "updateTime", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "needSync", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "articleTitle", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "articleContent", Table.NULLABLE);
            table.addColumn(RealmFieldType.FLOAT, "indexFloat", Table.NOT_NULLABLE);
            // Adds the search index on id and then sets id as the primary key, which is the state
            // validateTable later requires for that column.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return sharedRealm.getTable("class_BrainMusicCollect");
    }

    /**
     * Checks an existing table against this class and returns the resolved column indices. Any
     * mismatch throws RealmMigrationNeededException, except a null found in a nullable id column,
     * which throws IllegalStateException. Each field is checked in turn for presence, type and
     * nullability, and the first failure ends the check.
     */
    public static BrainMusicCollectColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_BrainMusicCollect")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'BrainMusicCollect' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_BrainMusicCollect");
        // For example, a table with 23 columns passes with allowExtraColumns true, logged at debug
        // level, and fails with false. A table with 21 columns fails either way.
        final long expectedColumnCount = 22;
        if (expectedColumnCount != table.getColumnCount()) {
            if (table.getColumnCount() < expectedColumnCount) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected " + expectedColumnCount + " but was " + table.getColumnCount());
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected " + expectedColumnCount + " but was %1$d", table.getColumnCount());
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected " + expectedColumnCount + " but was " + table.getColumnCount());
            }
        }
        // Maps every column name to its type, so each field check below is a lookup by name that
        // does not depend on column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < table.getColumnCount(); i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks, because those checks use its indices for the
        // nullability and link tests.
        final BrainMusicCollectColumnInfo columnInfo = new BrainMusicCollectColumnInfo(sharedRealm.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        // An id column is rejected here only when it is nullable and actually holds a null. A
        // nullable id column without nulls passes this check.
        if (table.isColumnNullable(columnInfo.idIndex) && table.findFirstNull(columnInfo.idIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
        }
        // id must be the primary key and carry a search index, which is exactly what initTable
        // sets up.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("idOnline")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'idOnline' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("idOnline") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'idOnline' in existing Realm file.");
        }
        // Primitive fields need non-nullable columns. A nullable column fails here even when it
        // holds no nulls.
        if (table.isColumnNullable(columnInfo.idOnlineIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'idOnline' does support null values in the existing Realm file. Use corresponding boxed type for field 'idOnline' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("models")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'models'");
        }
        if (columnTypes.get("models") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'MusicPlusBrainListModel' for field 'models'");
        }
        // The link target must exist as class_MusicPlusBrainListModel. The models column is
        // checked first for type LIST, and then its target for the same schema as that table.
        if (!sharedRealm.hasTable("class_MusicPlusBrainListModel")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_MusicPlusBrainListModel' for field 'models'");
        }
        Table modelsTable = sharedRealm.getTable("class_MusicPlusBrainListModel");
        if (!table.getLinkTarget(columnInfo.modelsIndex).hasSameSchema(modelsTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'models': '" + table.getLinkTarget(columnInfo.modelsIndex).getName() + "' expected - was '" + modelsTable.getName() + "'");
        }
        if (!columnTypes.containsKey("volume1")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'volume1' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("volume1") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'volume1' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.volume1Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'volume1' does support null values in the existing Realm file. Use corresponding boxed type for field 'volume1' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("volume2")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'volume2' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("volume2") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'volume2' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.volume2Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'volume2' does support null values in the existing Realm file. Use corresponding boxed type for field 'volume2' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("volume3")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'volume3' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("volume3") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'volume3' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.volume3Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'volume3' does support null values in the existing Realm file. Use corresponding boxed type for field 'volume3' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isPlay1")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isPlay1' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isPlay1") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isPlay1' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isPlay1Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isPlay1' does support null values in the existing Realm file. Use corresponding boxed type for field 'isPlay1' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isPlay2")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isPlay2' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isPlay2") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isPlay2' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isPlay2Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isPlay2' does support null values in the existing Realm file. Use corresponding boxed type for field 'isPlay2' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isPlay3")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isPlay3' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isPlay3") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isPlay3' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isPlay3Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isPlay3' does support null values in the existing Realm file. Use corresponding boxed type for field 'isPlay3' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("time")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("time") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'time' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.timeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'time' does support null values in the existing Realm file. Use corresponding boxed type for field 'time' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("collectDesc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'collectDesc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("collectDesc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'collectDesc' in existing Realm file.");
        }
        // String fields are checked the other way round: their columns must be nullable, because
        // the string setters write null into them.
        if (!table.isColumnNullable(columnInfo.collectDescIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'collectDesc' is required. Either set @Required to field 'collectDesc' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("index")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'index' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("index") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'index' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.indexIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'index' does support null values in the existing Realm file. Use corresponding boxed type for field 'index' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("state")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'state' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("state") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'state' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.stateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'state' does support null values in the existing Realm file. Use corresponding boxed type for field 'state' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("playListindex")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'playListindex' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("playListindex") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'playListindex' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.playListindexIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'playListindex' does support null values in the existing Realm file. Use corresponding boxed type for field 'playListindex' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("playListindexFloat")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'playListindexFloat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("playListindexFloat") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'playListindexFloat' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.playListindexFloatIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'playListindexFloat' does support null values in the existing Realm file. Use corresponding boxed type for field 'playListindexFloat' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("playListMinute")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'playListMinute' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("playListMinute") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'playListMinute' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.playListMinuteIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'playListMinute' does support null values in the existing Realm file. Use corresponding boxed type for field 'playListMinute' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isRealCheck")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isRealCheck' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isRealCheck") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isRealCheck' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isRealCheckIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isRealCheck' does support null values in the existing Realm file. Use corresponding boxed type for field 'isRealCheck' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("updateTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'updateTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // updateTime is a Java long, yet it is stored in an INTEGER column like the int fields;
        // only the message names the Java type.
        if (columnTypes.get("updateTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'updateTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.updateTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'updateTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'updateTime' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("articleTitle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'articleTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("articleTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'articleTitle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.articleTitleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'articleTitle' is required. Either set @Required to field 'articleTitle' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("articleContent")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'articleContent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("articleContent") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'articleContent' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.articleContentIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'articleContent' is required. Either set @Required to field 'articleContent' or migrate using RealmObjectSchema.setNullable().");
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
        // Returned only after all 22 fields have passed, so callers can use every index it holds.
        return columnInfo;
    }

    /**
     * Table name used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_BrainMusicCollect";
    }

    /**
     * Returns the shared unmodifiable list as it is, with no copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed object from json. With update true, an existing row with the
     * same id is wrapped in a proxy and overwritten field by field; otherwise, or when no row
     * matches, a new row is created. Only keys present in json are written. Absent keys leave a
     * column as it is, null on a primitive field throws IllegalArgumentException, and null on a
     * string stores null.
     */
    @SuppressWarnings("cast")
    public static BrainMusicCollect createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Gets at most one entry, models, so it is sized 1.
        final List<String> excludeFields = new ArrayList<String>(1);
        BrainMusicCollect obj = null;
        if (update) {
            Table table = realm.getTable(BrainMusicCollect.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true for a missing key as well as for JSON null, so in both
            // cases no lookup happens and rowIndex stays NO_MATCH.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled only around the constructor call and cleared in finally,
                // so an exception there leaves no stale row on this thread's context.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Points the context at the found row and the schema's column info, which the
                    // proxy constructor then binds to through injectObjectContext.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(BrainMusicCollect.class), false, Collections.<String> emptyList());
                    obj = new io.realm.BrainMusicCollectRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Excluding models stops the setter from writing the list while the object is being
            // built; the models branch below fills it afterwards.
            if (json.has("models")) {
                excludeFields.add("models");
            }
            if (json.has("id")) {
                // A JSON null id is handed to createObjectInternal as null. A numeric id is read
                // with getInt here, while the update lookup above used getLong.
                if (json.isNull("id")) {
                    obj = (io.realm.BrainMusicCollectRealmProxy) realm.createObjectInternal(BrainMusicCollect.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.BrainMusicCollectRealmProxy) realm.createObjectInternal(BrainMusicCollect.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                // Reached whenever id is absent, in update mode too, because a missing id could
                // not match a row above.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Each field block runs only when its key is present, so fields missing from json keep
        // their current column values on an updated row.
        if (json.has("idOnline")) {
            if (json.isNull("idOnline")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'idOnline' to null.");
            } else {
                ((BrainMusicCollectRealmProxyInterface) obj).realmSet$idOnline((int) json.getInt("idOnline"));
            }
        }
        // A JSON array replaces the current links. The list is cleared, and each element is
        // created or updated through MusicPlusBrainListModelRealmProxy with the same update flag
        // and appended in array order. JSON null removes every link.
        if (json.has("models")) {
            if (json.isNull("models")) {
                ((BrainMusicCollectRealmProxyInterface) obj).realmSet$models(null);
            } else {
                ((BrainMusicCollectRealmProxyInterface) obj).realmGet$models().clear();
                // An empty array leaves the list cleared and adds nothing.
                JSONArray array = json.getJSONArray("models");
                for (int i = 0; i < array.length(); i++) {
                    MusicPlusBrainListModel item = MusicPlusBrainListModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((BrainMusicCollectRealmProxyInterface) obj).realmGet$models().add(item);
                }
            }
        }
        // Numbers are read as double and narrowed to float. For example, 0.1 becomes 0.1f, which
        // is about 0.100000001.
        if (json.has("volume1")) {
            if (json.isNull("volume1")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'volume1' to null.");
            } else {
                ((BrainMusicCollectRealmProxyInterface) obj).realmSet$volume1((float) json.getDouble("volume1"));
            }
        }
        if (json.has("volume2")) {
            if (json.isNull("volume2")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'volume2' to null.");
            } else {
                ((BrainMusicCollectRealmProxyInterface) obj).realmSet$volume2((float) json.getDouble("volume2"));
            }
        }
        if (json.has("volume3")) {
            if (json.isNull("volume3")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'volume3' to null.");
            } else {
                ((BrainMusicCollectRealmProxyInterface) obj).realmSet$volume3((float) json.getDouble("volume3"));
            }
        }
        if (json.has("isPlay1")) {
            if (json.isNull("isPlay1")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPlay1' to null.");
            } else {
                ((BrainMusicCollectRealmProxyInterface) obj).realmSet$isPlay1((boolean) json.getBoolean("isPlay1"));
            }
        }
        if (json.has("isPlay2")) {
            if (json.isNull("isPlay2")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPlay2' to null.");
            } else {
                ((BrainMusicCollectRealmProxyInterface) obj).realmSet$isPlay2((boolean) json.getBoolean("isPlay2"));
            }
        }
        if (json.has("isPlay3")) {
            if (json.isNull("isPlay3")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPlay3' to null.");
            } else {
                ((BrainMusicCollectRealmProxyInterface) obj).realmSet$isPlay3((boolean) json.getBoolean("isPlay3"));
            }
        }
        // org.json's getInt truncates fractional numbers, so a JSON value of 2.9 stores 2.
        if (json.has("time")) {
            if (json.isNull("time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
            } else {
                ((BrainMusicCollectRealmProxyInterface) obj).realmSet$time((int) json.getInt("time"));
            }
        }
        // For the nullable strings, JSON null stores null instead of throwing, unlike the
        // primitive fields.
        if (json.has("collectDesc")) {
            if (json.isNull("collectDesc")) {
                ((BrainMusicCollectRealmProxyInterface) obj).realmSet$collectDesc(null);
            } else {
                ((BrainMusicCollectRealmProxyInterface) obj).realmSet$collectDesc((String) json.getString("collectDesc"));
            }
        }
        if (json.has("index")) {
            if (json.isNull("index")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
            } else {
                ((BrainMusicCollectRealmProxyInterface) obj).realmSet$index((int) json.getInt("index"));
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'state' to null.");
            } else {
                ((BrainMusicCollectRealmProxyInterface) obj).realmSet$state((int) json.getInt("state"));
            }
        }
        if (json.has("playListindex")) {
            if (json.isNull("playListindex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'playListindex' to null.");
            } else {
                ((BrainMusicCollectRealmProxyInterface) obj).realmSet$playListindex((int) json.getInt("playListindex"));
            }
        }
        if (json.has("playListindexFloat")) {
            if (json.isNull("playListindexFloat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'playListindexFloat' to null.");
            } else {
                ((BrainMusicCollectRealmProxyInterface) obj).realmSet$playListindexFloat((float) json.getDouble("playListindexFloat"));
            }
        }
        if (json.has("playListMinute")) {
            if (json.isNull("playListMinute")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'playListMinute' to null.");
            } else {
                ((BrainMusicCollectRealmProxyInterface) obj).realmSet$playListMinute((int) json.getInt("playListMinute"));
            }
        }
        if (json.has("isRealCheck")) {
            if (json.isNull("isRealCheck")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isRealCheck' to null.");
            } else {
                ((BrainMusicCollectRealmProxyInterface) obj).realmSet$isRealCheck((boolean) json.getBoolean("isRealCheck"));
            }
        }
        // Read with getLong, so values beyond the int range keep every digit, unlike the int
        // fields.
        if (json.has("updateTime")) {
            if (json.isNull("updateTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateTime' to null.");
            } else {
                ((BrainMusicCollectRealmProxyInterface) obj).realmSet$updateTime((long) json.getLong("updateTime"));
            }
        }
        if (json.has("needSync")) {
            if (json.isNull("needSync")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'needSync' to null.");
            } else {
                ((BrainMusicCollectRealmProxyInterface) obj).realmSet$needSync((boolean) json.getBoolean("needSync"));
            }
        }
        if (json.has("articleTitle")) {
            if (json.isNull("articleTitle")) {
                ((BrainMusicCollectRealmProxyInterface) obj).realmSet$articleTitle(null);
            } else {
                ((BrainMusicCollectRealmProxyInterface) obj).realmSet$articleTitle((String) json.getString("articleTitle"));
            }
        }
        if (json.has("articleContent")) {
            if (json.isNull("articleContent")) {
                ((BrainMusicCollectRealmProxyInterface) obj).realmSet$articleContent(null);
            } else {
                ((BrainMusicCollectRealmProxyInterface) obj).realmSet$articleContent((String) json.getString("articleContent"));
            }
        }
        if (json.has("indexFloat")) {
            if (json.isNull("indexFloat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'indexFloat' to null.");
            } else {
                ((BrainMusicCollectRealmProxyInterface) obj).realmSet$indexFloat((float) json.getDouble("indexFloat"));
            }
        }
        // The object is already managed at this point; no copy or commit happens in this method.
        return obj;
    }

    /**
     * Reads one JSON object from reader into a new unmanaged BrainMusicCollect, then hands it to
     * copyToRealm. Unlike the JSONObject path, it never looks up or updates an existing row. Keys
     * not known to the class are skipped, and a missing or null id throws
     * IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static BrainMusicCollect createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // The setters called below act on this plain object, so no row exists until the final
        // copyToRealm.
        BrainMusicCollect obj = new BrainMusicCollect();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A JSON null is consumed with skipValue before the throw, so the reader has moved
                // past the value when the exception leaves.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    ((BrainMusicCollectRealmProxyInterface) obj).realmSet$id((int) reader.nextInt());
                }
                // Records that a non-null id was read; the check happens once the whole object has
                // been read.
                jsonHasPrimaryKey = true;
            } else if (name.equals("idOnline")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'idOnline' to null.");
                } else {
                    ((BrainMusicCollectRealmProxyInterface) obj).realmSet$idOnline((int) reader.nextInt());
                }
            } else if (name.equals("models")) {
                // Skipping the null token before the setter keeps the reader in step with the next
                // name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BrainMusicCollectRealmProxyInterface) obj).realmSet$models(null);
                } else {
                    ((BrainMusicCollectRealmProxyInterface) obj).realmSet$models(new RealmList<MusicPlusBrainListModel>());
                    // A fresh unmanaged list is installed first and then filled through the
                    // getter, one element per nested object in the array.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is parsed by
                        // MusicPlusBrainListModelRealmProxy.createUsingJsonStream with the same
                        // reader, which must consume exactly that nested object.
                        MusicPlusBrainListModel item = MusicPlusBrainListModelRealmProxy.createUsingJsonStream(realm, reader);
                        ((BrainMusicCollectRealmProxyInterface) obj).realmGet$models().add(item);
                    }
                    // Closes the array so the outer loop continues with the next name.
                    reader.endArray();
                }
            } else if (name.equals("volume1")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'volume1' to null.");
                } else {
                    ((BrainMusicCollectRealmProxyInterface) obj).realmSet$volume1((float) reader.nextDouble());
                }
            } else if (name.equals("volume2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'volume2' to null.");
                } else {
                    ((BrainMusicCollectRealmProxyInterface) obj).realmSet$volume2((float) reader.nextDouble());
                }
            } else if (name.equals("volume3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'volume3' to null.");
                } else {
                    ((BrainMusicCollectRealmProxyInterface) obj).realmSet$volume3((float) reader.nextDouble());
                }
            } else if (name.equals("isPlay1")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isPlay1' to null.");
                } else {
                    ((BrainMusicCollectRealmProxyInterface) obj).realmSet$isPlay1((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isPlay2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isPlay2' to null.");
                } else {
                    ((BrainMusicCollectRealmProxyInterface) obj).realmSet$isPlay2((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isPlay3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isPlay3' to null.");
                } else {
                    ((BrainMusicCollectRealmProxyInterface) obj).realmSet$isPlay3((boolean) reader.nextBoolean());
                }
            } else if (name.equals("time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
                } else {
                    ((BrainMusicCollectRealmProxyInterface) obj).realmSet$time((int) reader.nextInt());
                }
            } else if (name.equals("collectDesc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BrainMusicCollectRealmProxyInterface) obj).realmSet$collectDesc(null);
                } else {
                    ((BrainMusicCollectRealmProxyInterface) obj).realmSet$collectDesc((String) reader.nextString());
                }
            } else if (name.equals("index")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
                } else {
                    ((BrainMusicCollectRealmProxyInterface) obj).realmSet$index((int) reader.nextInt());
                }
            } else if (name.equals("state")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'state' to null.");
                } else {
                    ((BrainMusicCollectRealmProxyInterface) obj).realmSet$state((int) reader.nextInt());
                }
            } else if (name.equals("playListindex")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'playListindex' to null.");
                } else {
                    ((BrainMusicCollectRealmProxyInterface) obj).realmSet$playListindex((int) reader.nextInt());
                }
            } else if (name.equals("playListindexFloat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'playListindexFloat' to null.");
                } else {
                    ((BrainMusicCollectRealmProxyInterface) obj).realmSet$playListindexFloat((float) reader.nextDouble());
                }
            } else if (name.equals("playListMinute")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'playListMinute' to null.");
                } else {
                    ((BrainMusicCollectRealmProxyInterface) obj).realmSet$playListMinute((int) reader.nextInt());
                }
            } else if (name.equals("isRealCheck")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isRealCheck' to null.");
                } else {
                    ((BrainMusicCollectRealmProxyInterface) obj).realmSet$isRealCheck((boolean) reader.nextBoolean());
                }
            } else if (name.equals("updateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updateTime' to null.");
                } else {
                    ((BrainMusicCollectRealmProxyInterface) obj).realmSet$updateTime((long) reader.nextLong());
                }
            } else if (name.equals("needSync")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'needSync' to null.");
                } else {
                    ((BrainMusicCollectRealmProxyInterface) obj).realmSet$needSync((boolean) reader.nextBoolean());
                }
            } else if (name.equals("articleTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BrainMusicCollectRealmProxyInterface) obj).realmSet$articleTitle(null);
                } else {
                    ((BrainMusicCollectRealmProxyInterface) obj).realmSet$articleTitle((String) reader.nextString());
                }
            } else if (name.equals("articleContent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BrainMusicCollectRealmProxyInterface) obj).realmSet$articleContent(null);
                } else {
                    ((BrainMusicCollectRealmProxyInterface) obj).realmSet$articleContent((String) reader.nextString());
                }
            } else if (name.equals("indexFloat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'indexFloat' to null.");
                } else {
                    ((BrainMusicCollectRealmProxyInterface) obj).realmSet$indexFloat((float) reader.nextDouble());
                }
            } else {
                // An unknown key is skipped as a whole value, including any nested object or
                // array.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the whole object has been consumed even when id is missing.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm creates the managed row and returns the managed object, which is what the
        // caller receives.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed BrainMusicCollect for object. That is the object itself if it already
     * belongs to a Realm with the same path, a cached result if this same operation has already
     * met it, or the existing row updated in place when update is true and the id is found.
     * Otherwise copy creates a new row.
     */
    public static BrainMusicCollect copyOrUpdate(Realm realm, BrainMusicCollect object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Objects managed by a Realm on another thread are refused before anything else is
        // checked.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Compared by file path, so a managed object from another Realm instance of the same file
        // on this thread is returned unchanged.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results across the whole object graph, so
        // an object reached twice, or through a cycle of links, yields one row.
        RealmModel realmModel = cache.get(object);
        if (realmModel != null) {
            return (BrainMusicCollect) realmModel;
        }
        io.realm.BrainMusicCollectRealmProxy realmObject = null;
        // Turned false when no row has this id, which sends the object to copy instead of update.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(BrainMusicCollect.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Searches the primary key column for the object's int id.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(BrainMusicCollect.class), false, Collections.<String>emptyList());
                    realmObject = new io.realm.BrainMusicCollectRealmProxy();
                    // Cached before update runs, so linked objects that point back to this one
                    // find it instead of recursing again.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update overwrites the found row; copy creates a new one with the object's id.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row keyed by the source's id and registers it in the cache before copying any
     * other field. It then copies every remaining field through the setters, which write straight
     * to the row because construction has already finished. A cache hit returns the earlier result
     * without creating a second row.
     */
    public static BrainMusicCollect copy(Realm realm, BrainMusicCollect newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmModel realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (BrainMusicCollect) realmObject;
        }

        // The source's id becomes the new row's primary key and is never changed afterwards.
        BrainMusicCollect realmObjectCopy = realm.createObjectInternal(BrainMusicCollect.class, ((BrainMusicCollectRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        // Cached before recursing into models, so a link cycle that leads back to newObject
        // resolves to this row.
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);
        ((BrainMusicCollectRealmProxyInterface) realmObjectCopy).realmSet$idOnline(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$idOnline());

        // A null source list adds no links. Otherwise each element is taken from the cache when it
        // has already been copied, or else passed to copyOrUpdate with the same update flag, and
        // appended in source order.
        RealmList<MusicPlusBrainListModel> models = ((BrainMusicCollectRealmProxyInterface) newObject).realmGet$models();
        if (models != null) {
            RealmList<MusicPlusBrainListModel> modelsRealmList = ((BrainMusicCollectRealmProxyInterface) realmObjectCopy).realmGet$models();
            for (int i = 0; i < models.size(); i++) {
                MusicPlusBrainListModel modelsItem = models.get(i);
                // The cache lookup uses the source element, so shared elements map to a single
                // managed row.
                MusicPlusBrainListModel cachemodels = (MusicPlusBrainListModel) cache.get(modelsItem);
                if (cachemodels != null) {
                    modelsRealmList.add(cachemodels);
                } else {
                    modelsRealmList.add(MusicPlusBrainListModelRealmProxy.copyOrUpdate(realm, models.get(i), update, cache));
                }
            }
        }
        ((BrainMusicCollectRealmProxyInterface) realmObjectCopy).realmSet$volume1(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$volume1());
        ((BrainMusicCollectRealmProxyInterface) realmObjectCopy).realmSet$volume2(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$volume2());
        ((BrainMusicCollectRealmProxyInterface) realmObjectCopy).realmSet$volume3(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$volume3());
        ((BrainMusicCollectRealmProxyInterface) realmObjectCopy).realmSet$isPlay1(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$isPlay1());
        ((BrainMusicCollectRealmProxyInterface) realmObjectCopy).realmSet$isPlay2(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$isPlay2());
        ((BrainMusicCollectRealmProxyInterface) realmObjectCopy).realmSet$isPlay3(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$isPlay3());
        ((BrainMusicCollectRealmProxyInterface) realmObjectCopy).realmSet$time(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$time());
        ((BrainMusicCollectRealmProxyInterface) realmObjectCopy).realmSet$collectDesc(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$collectDesc());
        ((BrainMusicCollectRealmProxyInterface) realmObjectCopy).realmSet$index(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$index());
        ((BrainMusicCollectRealmProxyInterface) realmObjectCopy).realmSet$state(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$state());
        ((BrainMusicCollectRealmProxyInterface) realmObjectCopy).realmSet$playListindex(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$playListindex());
        ((BrainMusicCollectRealmProxyInterface) realmObjectCopy).realmSet$playListindexFloat(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$playListindexFloat());
        ((BrainMusicCollectRealmProxyInterface) realmObjectCopy).realmSet$playListMinute(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$playListMinute());
        ((BrainMusicCollectRealmProxyInterface) realmObjectCopy).realmSet$isRealCheck(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$isRealCheck());
        ((BrainMusicCollectRealmProxyInterface) realmObjectCopy).realmSet$updateTime(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$updateTime());
        ((BrainMusicCollectRealmProxyInterface) realmObjectCopy).realmSet$needSync(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$needSync());
        ((BrainMusicCollectRealmProxyInterface) realmObjectCopy).realmSet$articleTitle(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$articleTitle());
        ((BrainMusicCollectRealmProxyInterface) realmObjectCopy).realmSet$articleContent(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$articleContent());
        ((BrainMusicCollectRealmProxyInterface) realmObjectCopy).realmSet$indexFloat(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$indexFloat());
        return realmObjectCopy;
    }

    /**
     * Writes object into a row with native table calls and returns the row index, without creating
     * a proxy; the object itself stays unmanaged. A managed object of the same file simply returns
     * its own row index. An id that already has a row makes throwDuplicatePrimaryKeyException
     * throw, so this method never overwrites.
     */
    public static long insert(Realm realm, BrainMusicCollect object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(BrainMusicCollect.class);
        // Raw native table pointer used with the static Table.native* calls below, which write to
        // the row directly without a Row or proxy.
        long tableNativePtr = table.getNativeTablePointer();
        BrainMusicCollectColumnInfo columnInfo = (BrainMusicCollectColumnInfo) realm.schema.getColumnInfo(BrainMusicCollect.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        // realmGet$id returns an int, so this boxed key is never null and the lookup always runs.
        Object primaryKeyValue = ((BrainMusicCollectRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((BrainMusicCollectRealmProxyInterface) object).realmGet$id(), false);
        } else {
            // A row with this id already exists, so the insert stops here with an exception.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before any links are written, so a linked object that points
        // back to this one resolves to this row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idOnlineIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$idOnline(), false);

        // A null list writes no links. For each element, the row index is taken from the cache or
        // produced by inserting the element, then appended to the link view.
        RealmList<MusicPlusBrainListModel> modelsList = ((BrainMusicCollectRealmProxyInterface) object).realmGet$models();
        if (modelsList != null) {
            long modelsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.modelsIndex, rowIndex);
            for (MusicPlusBrainListModel modelsItem : modelsList) {
                Long cacheItemIndexmodels = cache.get(modelsItem);
                if (cacheItemIndexmodels == null) {
                    cacheItemIndexmodels = MusicPlusBrainListModelRealmProxy.insert(realm, modelsItem, cache);
                }
                LinkView.nativeAdd(modelsNativeLinkViewPtr, cacheItemIndexmodels);
            }
            // The native link view is released after all links are added; it is opened only when
            // the list is non-null.
            LinkView.nativeClose(modelsNativeLinkViewPtr);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.volume1Index, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$volume1(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.volume2Index, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$volume2(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.volume3Index, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$volume3(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPlay1Index, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$isPlay1(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPlay2Index, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$isPlay2(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPlay3Index, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$isPlay3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$time(), false);
        // A null string is not written at all, which leaves the column at the value the new row
        // was created with.
        String realmGet$collectDesc = ((BrainMusicCollectRealmProxyInterface) object).realmGet$collectDesc();
        if (realmGet$collectDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.collectDescIndex, rowIndex, realmGet$collectDesc, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$index(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stateIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$state(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.playListindexIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$playListindex(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.playListindexFloatIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$playListindexFloat(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.playListMinuteIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$playListMinute(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRealCheckIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$isRealCheck(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$updateTime(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needSyncIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$needSync(), false);
        String realmGet$articleTitle = ((BrainMusicCollectRealmProxyInterface) object).realmGet$articleTitle();
        if (realmGet$articleTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.articleTitleIndex, rowIndex, realmGet$articleTitle, false);
        }
        String realmGet$articleContent = ((BrainMusicCollectRealmProxyInterface) object).realmGet$articleContent();
        if (realmGet$articleContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.articleContentIndex, rowIndex, realmGet$articleContent, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.indexFloatIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$indexFloat(), false);
        // The index of the new row, which callers can store in the shared cache for later links.
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer, column info and key column are fetched once
     * for all objects. Objects already in the cache are skipped, so an object appearing twice is
     * written once, and a managed object of the same file has only its row index cached.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(BrainMusicCollect.class);
        long tableNativePtr = table.getNativeTablePointer();
        BrainMusicCollectColumnInfo columnInfo = (BrainMusicCollectColumnInfo) realm.schema.getColumnInfo(BrainMusicCollect.class);
        long pkColumnIndex = table.getPrimaryKey();
        BrainMusicCollect object = null;
        while (objects.hasNext()) {
            // Every element must be a BrainMusicCollect, or this cast throws ClassCastException.
            object = (BrainMusicCollect) objects.next();
            if(!cache.containsKey(object)) {
                // Same-file managed objects are not written again, but their row index is cached
                // so later links can reach them.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((BrainMusicCollectRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((BrainMusicCollectRealmProxyInterface) object).realmGet$id(), false);
                } else {
                    // Throws for an id that is already in the table, including one written earlier
                    // in this same batch by a different object.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idOnlineIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$idOnline(), false);

                RealmList<MusicPlusBrainListModel> modelsList = ((BrainMusicCollectRealmProxyInterface) object).realmGet$models();
                if (modelsList != null) {
                    long modelsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.modelsIndex, rowIndex);
                    for (MusicPlusBrainListModel modelsItem : modelsList) {
                        Long cacheItemIndexmodels = cache.get(modelsItem);
                        if (cacheItemIndexmodels == null) {
                            cacheItemIndexmodels = MusicPlusBrainListModelRealmProxy.insert(realm, modelsItem, cache);
                        }
                        LinkView.nativeAdd(modelsNativeLinkViewPtr, cacheItemIndexmodels);
                    }
                    LinkView.nativeClose(modelsNativeLinkViewPtr);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.volume1Index, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$volume1(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.volume2Index, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$volume2(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.volume3Index, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$volume3(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPlay1Index, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$isPlay1(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPlay2Index, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$isPlay2(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPlay3Index, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$isPlay3(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$time(), false);
                String realmGet$collectDesc = ((BrainMusicCollectRealmProxyInterface) object).realmGet$collectDesc();
                if (realmGet$collectDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.collectDescIndex, rowIndex, realmGet$collectDesc, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$index(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.stateIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$state(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.playListindexIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$playListindex(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.playListindexFloatIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$playListindexFloat(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.playListMinuteIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$playListMinute(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isRealCheckIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$isRealCheck(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$updateTime(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.needSyncIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$needSync(), false);
                String realmGet$articleTitle = ((BrainMusicCollectRealmProxyInterface) object).realmGet$articleTitle();
                if (realmGet$articleTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.articleTitleIndex, rowIndex, realmGet$articleTitle, false);
                }
                String realmGet$articleContent = ((BrainMusicCollectRealmProxyInterface) object).realmGet$articleContent();
                if (realmGet$articleContent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.articleContentIndex, rowIndex, realmGet$articleContent, false);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.indexFloatIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$indexFloat(), false);
            }
        }
    }

    /**
     * Like insert, except that a row with the same id is reused and overwritten instead of raising
     * an error. Every column is written, including null strings through nativeSetNull and a
     * cleared link list, so the row ends up matching the object exactly.
     */
    public static long insertOrUpdate(Realm realm, BrainMusicCollect object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(BrainMusicCollect.class);
        long tableNativePtr = table.getNativeTablePointer();
        BrainMusicCollectColumnInfo columnInfo = (BrainMusicCollectColumnInfo) realm.schema.getColumnInfo(BrainMusicCollect.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((BrainMusicCollectRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$id());
        }
        // A new row is added only when no row has this id; otherwise the found row is reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((BrainMusicCollectRealmProxyInterface) object).realmGet$id(), false);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idOnlineIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$idOnline(), false);

        // The link list is opened and cleared even when the object's list is null, so null and
        // empty both leave the row with no links.
        long modelsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.modelsIndex, rowIndex);
        LinkView.nativeClear(modelsNativeLinkViewPtr);
        RealmList<MusicPlusBrainListModel> modelsList = ((BrainMusicCollectRealmProxyInterface) object).realmGet$models();
        if (modelsList != null) {
            for (MusicPlusBrainListModel modelsItem : modelsList) {
                Long cacheItemIndexmodels = cache.get(modelsItem);
                if (cacheItemIndexmodels == null) {
                    // Elements go through MusicPlusBrainListModelRealmProxy.insertOrUpdate, so
                    // linked rows are overwritten too and not duplicated.
                    cacheItemIndexmodels = MusicPlusBrainListModelRealmProxy.insertOrUpdate(realm, modelsItem, cache);
                }
                LinkView.nativeAdd(modelsNativeLinkViewPtr, cacheItemIndexmodels);
            }
        }
        LinkView.nativeClose(modelsNativeLinkViewPtr);
        Table.nativeSetFloat(tableNativePtr, columnInfo.volume1Index, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$volume1(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.volume2Index, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$volume2(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.volume3Index, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$volume3(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPlay1Index, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$isPlay1(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPlay2Index, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$isPlay2(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPlay3Index, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$isPlay3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$time(), false);
        String realmGet$collectDesc = ((BrainMusicCollectRealmProxyInterface) object).realmGet$collectDesc();
        if (realmGet$collectDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.collectDescIndex, rowIndex, realmGet$collectDesc, false);
        } else {
            // Unlike insert, a null string is written as null here, because a reused row may still
            // hold an old value.
            Table.nativeSetNull(tableNativePtr, columnInfo.collectDescIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$index(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stateIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$state(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.playListindexIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$playListindex(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.playListindexFloatIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$playListindexFloat(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.playListMinuteIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$playListMinute(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRealCheckIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$isRealCheck(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$updateTime(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needSyncIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$needSync(), false);
        String realmGet$articleTitle = ((BrainMusicCollectRealmProxyInterface) object).realmGet$articleTitle();
        if (realmGet$articleTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.articleTitleIndex, rowIndex, realmGet$articleTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.articleTitleIndex, rowIndex, false);
        }
        String realmGet$articleContent = ((BrainMusicCollectRealmProxyInterface) object).realmGet$articleContent();
        if (realmGet$articleContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.articleContentIndex, rowIndex, realmGet$articleContent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.articleContentIndex, rowIndex, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.indexFloatIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$indexFloat(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It shares the cache skip and the same-file shortcut with the
     * batch insert, but reuses rows with a matching id instead of throwing.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(BrainMusicCollect.class);
        long tableNativePtr = table.getNativeTablePointer();
        BrainMusicCollectColumnInfo columnInfo = (BrainMusicCollectColumnInfo) realm.schema.getColumnInfo(BrainMusicCollect.class);
        long pkColumnIndex = table.getPrimaryKey();
        BrainMusicCollect object = null;
        while (objects.hasNext()) {
            object = (BrainMusicCollect) objects.next();
            // The cache check makes repeated objects cost one write, and it also covers objects
            // already handled through links by an earlier element.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((BrainMusicCollectRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((BrainMusicCollectRealmProxyInterface) object).realmGet$id(), false);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idOnlineIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$idOnline(), false);

                // Cleared on every reused row before the object's links are added, so stale links
                // from an earlier version of the row disappear.
                long modelsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.modelsIndex, rowIndex);
                LinkView.nativeClear(modelsNativeLinkViewPtr);
                RealmList<MusicPlusBrainListModel> modelsList = ((BrainMusicCollectRealmProxyInterface) object).realmGet$models();
                if (modelsList != null) {
                    for (MusicPlusBrainListModel modelsItem : modelsList) {
                        Long cacheItemIndexmodels = cache.get(modelsItem);
                        if (cacheItemIndexmodels == null) {
                            cacheItemIndexmodels = MusicPlusBrainListModelRealmProxy.insertOrUpdate(realm, modelsItem, cache);
                        }
                        LinkView.nativeAdd(modelsNativeLinkViewPtr, cacheItemIndexmodels);
                    }
                }
                LinkView.nativeClose(modelsNativeLinkViewPtr);
                Table.nativeSetFloat(tableNativePtr, columnInfo.volume1Index, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$volume1(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.volume2Index, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$volume2(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.volume3Index, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$volume3(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPlay1Index, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$isPlay1(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPlay2Index, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$isPlay2(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPlay3Index, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$isPlay3(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$time(), false);
                String realmGet$collectDesc = ((BrainMusicCollectRealmProxyInterface) object).realmGet$collectDesc();
                if (realmGet$collectDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.collectDescIndex, rowIndex, realmGet$collectDesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.collectDescIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$index(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.stateIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$state(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.playListindexIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$playListindex(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.playListindexFloatIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$playListindexFloat(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.playListMinuteIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$playListMinute(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isRealCheckIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$isRealCheck(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$updateTime(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.needSyncIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$needSync(), false);
                String realmGet$articleTitle = ((BrainMusicCollectRealmProxyInterface) object).realmGet$articleTitle();
                if (realmGet$articleTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.articleTitleIndex, rowIndex, realmGet$articleTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.articleTitleIndex, rowIndex, false);
                }
                String realmGet$articleContent = ((BrainMusicCollectRealmProxyInterface) object).realmGet$articleContent();
                if (realmGet$articleContent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.articleContentIndex, rowIndex, realmGet$articleContent, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.articleContentIndex, rowIndex, false);
                }
                Table.nativeSetFloat(tableNativePtr, columnInfo.indexFloatIndex, rowIndex, ((BrainMusicCollectRealmProxyInterface) object).realmGet$indexFloat(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject, following models links down to maxDepth. It returns
     * null when currentDepth exceeds maxDepth or realmObject is null. The cache maps each managed
     * object to its copy and the shallowest depth at which it was copied, so shared objects are
     * copied once and cycles end.
     */
    public static BrainMusicCollect createDetachedCopy(BrainMusicCollect realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        BrainMusicCollect unmanagedObject;
        // For example, with maxDepth 2, an object first met at depth 2 was copied without its
        // links. Met again at depth 1, it is filled again, this time with its links, and its
        // minDepth drops to 1. Met at depth 2 or deeper, it is returned from the cache as it
        // stands.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (BrainMusicCollect)cachedObject.object;
            } else {
                unmanagedObject = (BrainMusicCollect)cachedObject.object;
                ((BrainMusicCollectRealmProxyInterface) unmanagedObject).realmSet$id(((BrainMusicCollectRealmProxyInterface) realmObject).realmGet$id());
                // Lowering minDepth records that this copy now has the deeper link copy, so later
                // visits at this depth or below reuse it.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new BrainMusicCollect();
            // Cached before the links are followed, so a cycle back to this object returns the
            // copy that is still being filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
            ((BrainMusicCollectRealmProxyInterface) unmanagedObject).realmSet$id(((BrainMusicCollectRealmProxyInterface) realmObject).realmGet$id());
        }
        // Deep copy of models
        if (currentDepth == maxDepth) {
            ((BrainMusicCollectRealmProxyInterface) unmanagedObject).realmSet$models(null);
        } else {
            // This branch runs only below maxDepth; at maxDepth the copy gets a null models list
            // instead of an empty one.
            RealmList<MusicPlusBrainListModel> managedmodelsList = ((BrainMusicCollectRealmProxyInterface) realmObject).realmGet$models();
            RealmList<MusicPlusBrainListModel> unmanagedmodelsList = new RealmList<MusicPlusBrainListModel>();
            ((BrainMusicCollectRealmProxyInterface) unmanagedObject).realmSet$models(unmanagedmodelsList);
            // Each linked object is copied one level deeper, so links stop once maxDepth is
            // reached.
            int nextDepth = currentDepth + 1;
            int size = managedmodelsList.size();
            for (int i = 0; i < size; i++) {
                MusicPlusBrainListModel item = MusicPlusBrainListModelRealmProxy.createDetachedCopy(managedmodelsList.get(i), nextDepth, maxDepth, cache);
                unmanagedmodelsList.add(item);
            }
        }
        ((BrainMusicCollectRealmProxyInterface) unmanagedObject).realmSet$idOnline(((BrainMusicCollectRealmProxyInterface) realmObject).realmGet$idOnline());
        ((BrainMusicCollectRealmProxyInterface) unmanagedObject).realmSet$volume1(((BrainMusicCollectRealmProxyInterface) realmObject).realmGet$volume1());
        ((BrainMusicCollectRealmProxyInterface) unmanagedObject).realmSet$volume2(((BrainMusicCollectRealmProxyInterface) realmObject).realmGet$volume2());
        ((BrainMusicCollectRealmProxyInterface) unmanagedObject).realmSet$volume3(((BrainMusicCollectRealmProxyInterface) realmObject).realmGet$volume3());
        ((BrainMusicCollectRealmProxyInterface) unmanagedObject).realmSet$isPlay1(((BrainMusicCollectRealmProxyInterface) realmObject).realmGet$isPlay1());
        ((BrainMusicCollectRealmProxyInterface) unmanagedObject).realmSet$isPlay2(((BrainMusicCollectRealmProxyInterface) realmObject).realmGet$isPlay2());
        ((BrainMusicCollectRealmProxyInterface) unmanagedObject).realmSet$isPlay3(((BrainMusicCollectRealmProxyInterface) realmObject).realmGet$isPlay3());
        ((BrainMusicCollectRealmProxyInterface) unmanagedObject).realmSet$time(((BrainMusicCollectRealmProxyInterface) realmObject).realmGet$time());
        ((BrainMusicCollectRealmProxyInterface) unmanagedObject).realmSet$collectDesc(((BrainMusicCollectRealmProxyInterface) realmObject).realmGet$collectDesc());
        ((BrainMusicCollectRealmProxyInterface) unmanagedObject).realmSet$index(((BrainMusicCollectRealmProxyInterface) realmObject).realmGet$index());
        ((BrainMusicCollectRealmProxyInterface) unmanagedObject).realmSet$state(((BrainMusicCollectRealmProxyInterface) realmObject).realmGet$state());
        ((BrainMusicCollectRealmProxyInterface) unmanagedObject).realmSet$playListindex(((BrainMusicCollectRealmProxyInterface) realmObject).realmGet$playListindex());
        ((BrainMusicCollectRealmProxyInterface) unmanagedObject).realmSet$playListindexFloat(((BrainMusicCollectRealmProxyInterface) realmObject).realmGet$playListindexFloat());
        ((BrainMusicCollectRealmProxyInterface) unmanagedObject).realmSet$playListMinute(((BrainMusicCollectRealmProxyInterface) realmObject).realmGet$playListMinute());
        ((BrainMusicCollectRealmProxyInterface) unmanagedObject).realmSet$isRealCheck(((BrainMusicCollectRealmProxyInterface) realmObject).realmGet$isRealCheck());
        ((BrainMusicCollectRealmProxyInterface) unmanagedObject).realmSet$updateTime(((BrainMusicCollectRealmProxyInterface) realmObject).realmGet$updateTime());
        ((BrainMusicCollectRealmProxyInterface) unmanagedObject).realmSet$needSync(((BrainMusicCollectRealmProxyInterface) realmObject).realmGet$needSync());
        ((BrainMusicCollectRealmProxyInterface) unmanagedObject).realmSet$articleTitle(((BrainMusicCollectRealmProxyInterface) realmObject).realmGet$articleTitle());
        ((BrainMusicCollectRealmProxyInterface) unmanagedObject).realmSet$articleContent(((BrainMusicCollectRealmProxyInterface) realmObject).realmGet$articleContent());
        ((BrainMusicCollectRealmProxyInterface) unmanagedObject).realmSet$indexFloat(((BrainMusicCollectRealmProxyInterface) realmObject).realmGet$indexFloat());
        return unmanagedObject;
    }

    /**
     * Overwrites every field of the managed realmObject with newObject's values, except id, which
     * already matches. The link list is cleared and refilled: each element is taken from the cache
     * or passed to MusicPlusBrainListModelRealmProxy.copyOrUpdate with update true, so linked
     * objects with existing ids are updated as well.
     */
    static BrainMusicCollect update(Realm realm, BrainMusicCollect realmObject, BrainMusicCollect newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((BrainMusicCollectRealmProxyInterface) realmObject).realmSet$idOnline(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$idOnline());
        RealmList<MusicPlusBrainListModel> modelsList = ((BrainMusicCollectRealmProxyInterface) newObject).realmGet$models();
        RealmList<MusicPlusBrainListModel> modelsRealmList = ((BrainMusicCollectRealmProxyInterface) realmObject).realmGet$models();
        // Cleared even when newObject's list is null, which leaves the row with no links.
        modelsRealmList.clear();
        if (modelsList != null) {
            for (int i = 0; i < modelsList.size(); i++) {
                MusicPlusBrainListModel modelsItem = modelsList.get(i);
                MusicPlusBrainListModel cachemodels = (MusicPlusBrainListModel) cache.get(modelsItem);
                if (cachemodels != null) {
                    modelsRealmList.add(cachemodels);
                } else {
                    // update is fixed to true here, whatever flag the outer call used, since this
                    // method runs only on the update path.
                    modelsRealmList.add(MusicPlusBrainListModelRealmProxy.copyOrUpdate(realm, modelsList.get(i), true, cache));
                }
            }
        }
        ((BrainMusicCollectRealmProxyInterface) realmObject).realmSet$volume1(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$volume1());
        ((BrainMusicCollectRealmProxyInterface) realmObject).realmSet$volume2(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$volume2());
        ((BrainMusicCollectRealmProxyInterface) realmObject).realmSet$volume3(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$volume3());
        ((BrainMusicCollectRealmProxyInterface) realmObject).realmSet$isPlay1(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$isPlay1());
        ((BrainMusicCollectRealmProxyInterface) realmObject).realmSet$isPlay2(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$isPlay2());
        ((BrainMusicCollectRealmProxyInterface) realmObject).realmSet$isPlay3(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$isPlay3());
        ((BrainMusicCollectRealmProxyInterface) realmObject).realmSet$time(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$time());
        ((BrainMusicCollectRealmProxyInterface) realmObject).realmSet$collectDesc(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$collectDesc());
        ((BrainMusicCollectRealmProxyInterface) realmObject).realmSet$index(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$index());
        ((BrainMusicCollectRealmProxyInterface) realmObject).realmSet$state(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$state());
        ((BrainMusicCollectRealmProxyInterface) realmObject).realmSet$playListindex(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$playListindex());
        ((BrainMusicCollectRealmProxyInterface) realmObject).realmSet$playListindexFloat(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$playListindexFloat());
        ((BrainMusicCollectRealmProxyInterface) realmObject).realmSet$playListMinute(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$playListMinute());
        ((BrainMusicCollectRealmProxyInterface) realmObject).realmSet$isRealCheck(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$isRealCheck());
        ((BrainMusicCollectRealmProxyInterface) realmObject).realmSet$updateTime(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$updateTime());
        ((BrainMusicCollectRealmProxyInterface) realmObject).realmSet$needSync(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$needSync());
        ((BrainMusicCollectRealmProxyInterface) realmObject).realmSet$articleTitle(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$articleTitle());
        ((BrainMusicCollectRealmProxyInterface) realmObject).realmSet$articleContent(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$articleContent());
        ((BrainMusicCollectRealmProxyInterface) realmObject).realmSet$indexFloat(((BrainMusicCollectRealmProxyInterface) newObject).realmGet$indexFloat());
        // Returns the same managed object that was passed in, now holding newObject's values.
        return realmObject;
    }

    /**
     * Lists each field as {name:value} between "BrainMusicCollect = [" and "]". models is shown
     * only by its size, for example RealmList<MusicPlusBrainListModel>[3], and null strings are
     * shown as the text null. An object that is no longer valid prints "Invalid object" instead,
     * before any getter can throw.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because every getter below calls checkIfValid and would fail on an invalid
        // object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BrainMusicCollect = [");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idOnline:");
        stringBuilder.append(realmGet$idOnline());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{models:");
        stringBuilder.append("RealmList<MusicPlusBrainListModel>[").append(realmGet$models().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volume1:");
        stringBuilder.append(realmGet$volume1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volume2:");
        stringBuilder.append(realmGet$volume2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volume3:");
        stringBuilder.append(realmGet$volume3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPlay1:");
        stringBuilder.append(realmGet$isPlay1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPlay2:");
        stringBuilder.append(realmGet$isPlay2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPlay3:");
        stringBuilder.append(realmGet$isPlay3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        stringBuilder.append(realmGet$time());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{collectDesc:");
        // Each non-null string getter is called twice here, once for the null test and once for
        // the value.
        stringBuilder.append(realmGet$collectDesc() != null ? realmGet$collectDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{index:");
        stringBuilder.append(realmGet$index());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(realmGet$state());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{playListindex:");
        stringBuilder.append(realmGet$playListindex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{playListindexFloat:");
        stringBuilder.append(realmGet$playListindexFloat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{playListMinute:");
        stringBuilder.append(realmGet$playListMinute());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRealCheck:");
        stringBuilder.append(realmGet$isRealCheck());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateTime:");
        stringBuilder.append(realmGet$updateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{needSync:");
        stringBuilder.append(realmGet$needSync());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{articleTitle:");
        stringBuilder.append(realmGet$articleTitle() != null ? realmGet$articleTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{articleContent:");
        stringBuilder.append(realmGet$articleContent() != null ? realmGet$articleContent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{indexFloat:");
        stringBuilder.append(realmGet$indexFloat());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state to the static helpers, which read its Realm and row to decide
     * whether an object is managed, by which file and at which row.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, the table name and the row index with the usual 17 and 31 scheme,
     * so proxies for the same row hash alike. The 64-bit row index is folded by XOR of its halves;
     * row 5, for example, contributes 5.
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
     * Two proxies are equal when they are of the same class and point at the same Realm path,
     * table name and row index. Field values are not compared, which keeps equals consistent with
     * hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means a plain BrainMusicCollect never equals a proxy, even when its
        // values match the row.
        if (o == null || getClass() != o.getClass()) return false;

        BrainMusicCollectRealmProxy aBrainMusicCollect = (BrainMusicCollectRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aBrainMusicCollect.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, while one null and one non-null
        // path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aBrainMusicCollect.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aBrainMusicCollect.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
