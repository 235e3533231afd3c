/*
 * Maps the SleepPrepareNoticeMusicRealm model onto rows of a Realm table. Each proxy instance is
 * tied to one row and reads or writes that row's columns through its realmGet$ and realmSet$
 * methods. It finds the columns through indices that a nested column-info object resolves by name.
 * Static helpers cover the table's whole lifecycle: they describe and create it, check an existing
 * file against the expected 21 columns, and move data in from JSON or unmanaged objects and back
 * out to detached copies. A proxy takes its Realm, row and column info from the thread-local
 * BaseRealm.objectContext, so callers set that context right before constructing one and clear it
 * right after. The integer field id is the primary key and can only be given while an object is
 * being created.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixlanex.brainmusic.model.SleepPrepareNoticeMusicRealm;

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

public class SleepPrepareNoticeMusicRealmRealmProxy extends SleepPrepareNoticeMusicRealm
        implements RealmObjectProxy, SleepPrepareNoticeMusicRealmRealmProxyInterface {

    /**
     * Holds the column index of each of the 21 persisted fields in the current table, so accessors
     * can address columns by number instead of looking names up on every call. validateTable
     * builds one after checking the table.
     */
    static final class SleepPrepareNoticeMusicRealmColumnInfo extends ColumnInfo
            implements Cloneable {

        /**
         * Every index below is found by column name when the object is built, so it reflects the
         * file's actual column order. The order of these fields, and of FIELD_NAMES, says nothing
         * about column positions.
         */
        public long curverIndex;
        public long huawei_onlyIndex;
        public long idIndex;
        public long indexIndex;
        public long musicdescIndex;
        public long musicurlIndex;
        public long musicurl_etagIndex;
        public long resurlIndex;
        public long curverRawIndex;
        public long musicurlRawIndex;
        public long resurlRawIndex;
        public long music_starIndex;
        public long intro_imgIndex;
        public long intro_linkIndex;
        public long func_typeIndex;
        public long music_play_countIndex;
        public long share_titleIndex;
        public long share_descIndex;
        public long share_imgIndex;
        public long share_linkIndex;
        public long music_secretIndex;

        /**
         * Resolves each field name against the given table through getValidColumnIndex and records
         * the result twice: in the typed field that accessors read, and in a name-keyed map. A new
         * persisted field needs an index field, a lookup here, a line in copyColumnInfoFrom and a
         * name in FIELD_NAMES. Otherwise the typed fields and the map disagree.
         */
        SleepPrepareNoticeMusicRealmColumnInfo(String path, Table table) {
            // Sized for the 21 entries put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(21);
            this.curverIndex = getValidColumnIndex(path, table, "SleepPrepareNoticeMusicRealm", "curver");
            indicesMap.put("curver", this.curverIndex);
            this.huawei_onlyIndex = getValidColumnIndex(path, table, "SleepPrepareNoticeMusicRealm", "huawei_only");
            indicesMap.put("huawei_only", this.huawei_onlyIndex);
            this.idIndex = getValidColumnIndex(path, table, "SleepPrepareNoticeMusicRealm", "id");
            indicesMap.put("id", this.idIndex);
            this.indexIndex = getValidColumnIndex(path, table, "SleepPrepareNoticeMusicRealm", "index");
            indicesMap.put("index", this.indexIndex);
            this.musicdescIndex = getValidColumnIndex(path, table, "SleepPrepareNoticeMusicRealm", "musicdesc");
            indicesMap.put("musicdesc", this.musicdescIndex);
            this.musicurlIndex = getValidColumnIndex(path, table, "SleepPrepareNoticeMusicRealm", "musicurl");
            indicesMap.put("musicurl", this.musicurlIndex);
            this.musicurl_etagIndex = getValidColumnIndex(path, table, "SleepPrepareNoticeMusicRealm", "musicurl_etag");
            indicesMap.put("musicurl_etag", this.musicurl_etagIndex);
            this.resurlIndex = getValidColumnIndex(path, table, "SleepPrepareNoticeMusicRealm", "resurl");
            indicesMap.put("resurl", this.resurlIndex);
            this.curverRawIndex = getValidColumnIndex(path, table, "SleepPrepareNoticeMusicRealm", "curverRaw");
            indicesMap.put("curverRaw", this.curverRawIndex);
            this.musicurlRawIndex = getValidColumnIndex(path, table, "SleepPrepareNoticeMusicRealm", "musicurlRaw");
            indicesMap.put("musicurlRaw", this.musicurlRawIndex);
            this.resurlRawIndex = getValidColumnIndex(path, table, "SleepPrepareNoticeMusicRealm", "resurlRaw");
            indicesMap.put("resurlRaw", this.resurlRawIndex);
            this.music_starIndex = getValidColumnIndex(path, table, "SleepPrepareNoticeMusicRealm", "music_star");
            indicesMap.put("music_star", this.music_starIndex);
            this.intro_imgIndex = getValidColumnIndex(path, table, "SleepPrepareNoticeMusicRealm", "intro_img");
            indicesMap.put("intro_img", this.intro_imgIndex);
            this.intro_linkIndex = getValidColumnIndex(path, table, "SleepPrepareNoticeMusicRealm", "intro_link");
            indicesMap.put("intro_link", this.intro_linkIndex);
            this.func_typeIndex = getValidColumnIndex(path, table, "SleepPrepareNoticeMusicRealm", "func_type");
            indicesMap.put("func_type", this.func_typeIndex);
            this.music_play_countIndex = getValidColumnIndex(path, table, "SleepPrepareNoticeMusicRealm", "music_play_count");
            indicesMap.put("music_play_count", this.music_play_countIndex);
            this.share_titleIndex = getValidColumnIndex(path, table, "SleepPrepareNoticeMusicRealm", "share_title");
            indicesMap.put("share_title", this.share_titleIndex);
            this.share_descIndex = getValidColumnIndex(path, table, "SleepPrepareNoticeMusicRealm", "share_desc");
            indicesMap.put("share_desc", this.share_descIndex);
            this.share_imgIndex = getValidColumnIndex(path, table, "SleepPrepareNoticeMusicRealm", "share_img");
            indicesMap.put("share_img", this.share_imgIndex);
            this.share_linkIndex = getValidColumnIndex(path, table, "SleepPrepareNoticeMusicRealm", "share_link");
            indicesMap.put("share_link", this.share_linkIndex);
            this.music_secretIndex = getValidColumnIndex(path, table, "SleepPrepareNoticeMusicRealm", "music_secret");
            indicesMap.put("music_secret", this.music_secretIndex);

            // Hands the name-to-index map to the ColumnInfo base, so a lookup by field name
            // returns the same numbers as the typed fields.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every typed index with the values held by another instance. The cast means
         * other must be a SleepPrepareNoticeMusicRealmColumnInfo; any other ColumnInfo subtype
         * fails with ClassCastException before a single index is copied.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final SleepPrepareNoticeMusicRealmColumnInfo otherInfo = (SleepPrepareNoticeMusicRealmColumnInfo) other;
            this.curverIndex = otherInfo.curverIndex;
            this.huawei_onlyIndex = otherInfo.huawei_onlyIndex;
            this.idIndex = otherInfo.idIndex;
            this.indexIndex = otherInfo.indexIndex;
            this.musicdescIndex = otherInfo.musicdescIndex;
            this.musicurlIndex = otherInfo.musicurlIndex;
            this.musicurl_etagIndex = otherInfo.musicurl_etagIndex;
            this.resurlIndex = otherInfo.resurlIndex;
            this.curverRawIndex = otherInfo.curverRawIndex;
            this.musicurlRawIndex = otherInfo.musicurlRawIndex;
            this.resurlRawIndex = otherInfo.resurlRawIndex;
            this.music_starIndex = otherInfo.music_starIndex;
            this.intro_imgIndex = otherInfo.intro_imgIndex;
            this.intro_linkIndex = otherInfo.intro_linkIndex;
            this.func_typeIndex = otherInfo.func_typeIndex;
            this.music_play_countIndex = otherInfo.music_play_countIndex;
            this.share_titleIndex = otherInfo.share_titleIndex;
            this.share_descIndex = otherInfo.share_descIndex;
            this.share_imgIndex = otherInfo.share_imgIndex;
            this.share_linkIndex = otherInfo.share_linkIndex;
            this.music_secretIndex = otherInfo.music_secretIndex;

            // The name-keyed map is replaced as well, so it stays in step with the typed indices
            // just copied.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Delegates to the base class clone and narrows the result type, so callers get a
         * SleepPrepareNoticeMusicRealmColumnInfo without casting.
         */
        @Override
        public final SleepPrepareNoticeMusicRealmColumnInfo clone() {
            return (SleepPrepareNoticeMusicRealmColumnInfo) super.clone();
        }

    }
    /**
     * Column indices for this proxy's table, taken from the object context in injectObjectContext
     * and read by every accessor. Like proxyState it has no initializer. The superclass
     * constructor may already have filled it through an overridden setter, and an initializer here
     * would reset it once super() returns.
     */
    private SleepPrepareNoticeMusicRealmColumnInfo columnInfo;
    /**
     * Realm, row, default-value flag and excluded fields of this proxy. It is null until
     * injectObjectContext runs, which is why the constructor and each accessor check it first.
     */
    private ProxyState<SleepPrepareNoticeMusicRealm> proxyState;
    /**
     * Persisted field names in schema order, handed out by getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("curver");
        fieldNames.add("huawei_only");
        fieldNames.add("id");
        fieldNames.add("index");
        fieldNames.add("musicdesc");
        fieldNames.add("musicurl");
        fieldNames.add("musicurl_etag");
        fieldNames.add("resurl");
        fieldNames.add("curverRaw");
        fieldNames.add("musicurlRaw");
        fieldNames.add("resurlRaw");
        fieldNames.add("music_star");
        fieldNames.add("intro_img");
        fieldNames.add("intro_link");
        fieldNames.add("func_type");
        fieldNames.add("music_play_count");
        fieldNames.add("share_title");
        fieldNames.add("share_desc");
        fieldNames.add("share_img");
        fieldNames.add("share_link");
        fieldNames.add("music_secret");
        // Wrapped unmodifiable so callers of getFieldNames cannot alter the shared static list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Needs BaseRealm.objectContext to be set for the current thread, as
     * createOrUpdateUsingJsonObject and copyOrUpdate do just before calling new. The null check
     * covers the case where the base class constructor already triggered injection by calling an
     * overridden setter during its own field initialization.
     */
    SleepPrepareNoticeMusicRealmRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Ends the construction phase. From here on, setters skip the default-value branch, check
        // the Realm and write straight into the row, and realmSet$id throws.
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the row described by the thread-local object context. It copies the
     * column info, the Realm, the row, whether default values from the base class may be written,
     * and which fields to exclude. It runs lazily from the constructor and from every accessor,
     * because a setter can run from the superclass constructor before this class's constructor
     * body does.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SleepPrepareNoticeMusicRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SleepPrepareNoticeMusicRealm>(SleepPrepareNoticeMusicRealm.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads curver from the row. checkIfValid runs first, so an unusable Realm fails here rather
     * than during the read. The column holds a long and the cast keeps only the low 32 bits: a
     * stored 4294967297 would come back as 1.
     */
    @Override
    public int realmGet$curver() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.curverIndex);
    }

    /**
     * Writes curver in one of two phases. While the object is still being constructed, the value
     * comes from the base class's own initialization. It is written only when the context allowed
     * default values, through the table-level setLong whose trailing true flags it as a default.
     * After construction the Realm is checked, and the value is widened from int to long and
     * written through the row.
     */
    @Override
    public void realmSet$curver(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // isUnderConstruction stays true until the constructor calls setConstructionFinished.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used.
            Row row = proxyState.getRow$realm();
            // Default values are refused when a proxy is built on an existing row. This early
            // return then keeps the stored curver from being overwritten by the base class's
            // initial value.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The cell is addressed through the table with the row's index, so the write can carry
            // the default flag.
            row.getTable().setLong(columnInfo.curverIndex, row.getIndex(), value, true);
            return;
        }
        // Past construction, a write on a closed or unusable Realm fails here before touching the
        // row.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.curverIndex, value);
    }

    /**
     * Same pattern as realmGet$curver: Realm check, then getLong narrowed to int. The column is
     * created non-nullable, so there is no null case to handle.
     */
    @Override
    public int realmGet$huawei_only() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.huawei_onlyIndex);
    }

    /**
     * Writes huawei_only under the same two-phase rule as realmSet$curver: during construction
     * only when defaults are accepted, afterwards only on a valid Realm.
     */
    @Override
    public void realmSet$huawei_only(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used.
            Row row = proxyState.getRow$realm();
            // Returning here protects existing data when the proxy wraps a row found by primary
            // key.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The final true marks this as a default-value write rather than a normal update.
            row.getTable().setLong(columnInfo.huawei_onlyIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.huawei_onlyIndex, value);
    }

    /**
     * Reads the primary key. realmSet$id never writes to the row, so through this proxy the value
     * is the one the row was created with.
     */
    @Override
    public int realmGet$id() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Accepts and ignores the key while the object is under construction, because the key is
     * already in the row, placed by createObjectInternal or present in the looked-up row. Any call
     * after construction fails.
     */
    @Override
    public void realmSet$id(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // After construction, the Realm is checked first, so a closed Realm reports that problem
        // instead of the key error.
        if (!proxyState.isUnderConstruction()) {
            // Primary key fields are not allowed to be changed after creation.
            proxyState.getRealm$realm().checkIfValid();
            // Changing the key is refused even when the new value equals the current one.
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the index column. Like the other int fields it is stored as a non-nullable long and
     * narrowed to int.
     */
    @Override
    public int realmGet$index() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.indexIndex);
    }

    /**
     * Writes the index column under the same construction rules as realmSet$curver. An int always
     * fits the long column, so no range check is needed.
     */
    @Override
    public void realmSet$index(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used.
            Row row = proxyState.getRow$realm();
            // Refused defaults leave the stored index in place.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            row.getTable().setLong(columnInfo.indexIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Normal post-construction write, widened to long by setLong.
        proxyState.getRow$realm().setLong(columnInfo.indexIndex, value);
    }

    /**
     * Returns the stored string or null. The musicdesc column is created nullable, so null is a
     * normal result and callers must allow for it.
     */
    @Override
    public String realmGet$musicdesc() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.musicdescIndex);
    }

    /**
     * String setters add a null branch to the int pattern: null is written with setNull rather
     * than passed to setString. During construction both kinds of write carry the default flag;
     * afterwards they go through the row once the Realm is checked.
     */
    @Override
    public void realmSet$musicdesc(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used.
            Row row = proxyState.getRow$realm();
            // Refused defaults skip both the null and the text write, so the row keeps whatever
            // musicdesc it had.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A null default clears the cell instead of storing text, so the row reads back null,
            // not an empty string.
            if (value == null) {
                row.getTable().setNull(columnInfo.musicdescIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.musicdescIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null after construction clears musicdesc. The column accepts it because validateTable
        // insists that string columns stay nullable.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.musicdescIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.musicdescIndex, value);
    }

    /**
     * Same nullable-string read as realmGet$musicdesc, for the musicurl column; null means no
     * value stored.
     */
    @Override
    public String realmGet$musicurl() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.musicurlIndex);
    }

    /**
     * Writes musicurl following realmSet$musicdesc: a null value becomes setNull, and text becomes
     * setString, in both phases.
     */
    @Override
    public void realmSet$musicurl(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used.
            Row row = proxyState.getRow$realm();
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A base-class initial value of null still counts as a default and clears the cell
            // when defaults are accepted.
            if (value == null) {
                row.getTable().setNull(columnInfo.musicurlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.musicurlIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction, null is sent to setNull because setString is only used with text.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.musicurlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.musicurlIndex, value);
    }

    /**
     * Reads musicurl_etag, a nullable string column, after the usual Realm check.
     */
    @Override
    public String realmGet$musicurl_etag() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.musicurl_etagIndex);
    }

    /**
     * Writes musicurl_etag with the same null handling as the other string setters. Nothing here
     * ties it to musicurl; each column is written on its own.
     */
    @Override
    public void realmSet$musicurl_etag(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used.
            Row row = proxyState.getRow$realm();
            // Refused defaults leave the stored musicurl_etag untouched.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                row.getTable().setNull(columnInfo.musicurl_etagIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.musicurl_etagIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A null value clears musicurl_etag on a live row.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.musicurl_etagIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.musicurl_etagIndex, value);
    }

    /**
     * Reads resurl; the column is nullable, so the result may be null.
     */
    @Override
    public String realmGet$resurl() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.resurlIndex);
    }

    /**
     * Writes resurl: default-phase writes depend on acceptDefaultValue, and live writes depend on
     * a valid Realm.
     */
    @Override
    public void realmSet$resurl(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used.
            Row row = proxyState.getRow$realm();
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A null default becomes setNull with the default flag set.
            if (value == null) {
                row.getTable().setNull(columnInfo.resurlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.resurlIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A null value on a live row clears resurl.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.resurlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.resurlIndex, value);
    }

    /**
     * curverRaw is an int column separate from curver. The two are stored and validated
     * independently, and nothing in these accessors keeps them in step.
     */
    @Override
    public int realmGet$curverRaw() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.curverRawIndex);
    }

    /**
     * Writes curverRaw under the same rules as realmSet$curver, without touching curver.
     */
    @Override
    public void realmSet$curverRaw(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used.
            Row row = proxyState.getRow$realm();
            // Refused defaults keep the stored curverRaw when a proxy wraps an existing row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            row.getTable().setLong(columnInfo.curverRawIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.curverRawIndex, value);
    }

    /**
     * Reads musicurlRaw, a nullable string column kept apart from musicurl.
     */
    @Override
    public String realmGet$musicurlRaw() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.musicurlRawIndex);
    }

    /**
     * Writes musicurlRaw independently of musicurl, mapping null to setNull in both phases.
     */
    @Override
    public void realmSet$musicurlRaw(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used.
            Row row = proxyState.getRow$realm();
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A null default clears musicurlRaw rather than writing text.
            if (value == null) {
                row.getTable().setNull(columnInfo.musicurlRawIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.musicurlRawIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A null value after construction clears the cell.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.musicurlRawIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.musicurlRawIndex, value);
    }

    /**
     * Reads resurlRaw, a nullable string column distinct from resurl.
     */
    @Override
    public String realmGet$resurlRaw() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.resurlRawIndex);
    }

    /**
     * Writes resurlRaw with the shared string-setter rules; resurl is not affected.
     */
    @Override
    public void realmSet$resurlRaw(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used.
            Row row = proxyState.getRow$realm();
            // Refused defaults leave resurlRaw as stored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                row.getTable().setNull(columnInfo.resurlRawIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.resurlRawIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A null value after construction clears resurlRaw.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.resurlRawIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.resurlRawIndex, value);
    }

    /**
     * Reads music_star from a non-nullable integer column, narrowed to int.
     */
    @Override
    public int realmGet$music_star() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.music_starIndex);
    }

    /**
     * Writes music_star with the same two phases as realmSet$curver.
     */
    @Override
    public void realmSet$music_star(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used.
            Row row = proxyState.getRow$realm();
            // Refused defaults keep the stored music_star.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            row.getTable().setLong(columnInfo.music_starIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.music_starIndex, value);
    }

    /**
     * Reads intro_img, which may be null because its column is nullable.
     */
    @Override
    public String realmGet$intro_img() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.intro_imgIndex);
    }

    /**
     * Writes intro_img; null clears the column, and anything else is stored as text.
     */
    @Override
    public void realmSet$intro_img(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used.
            Row row = proxyState.getRow$realm();
            // Refused defaults keep the stored intro_img.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                row.getTable().setNull(columnInfo.intro_imgIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.intro_imgIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A null value after construction clears intro_img.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.intro_imgIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.intro_imgIndex, value);
    }

    /**
     * Reads intro_link from its nullable string column.
     */
    @Override
    public String realmGet$intro_link() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.intro_linkIndex);
    }

    /**
     * Writes intro_link with the shared rules for nullable strings.
     */
    @Override
    public void realmSet$intro_link(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used.
            Row row = proxyState.getRow$realm();
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A null default clears intro_link with the default flag set.
            if (value == null) {
                row.getTable().setNull(columnInfo.intro_linkIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.intro_linkIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A null value after construction clears intro_link.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.intro_linkIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.intro_linkIndex, value);
    }

    /**
     * Reads func_type, an int column created non-nullable, narrowed from the stored long.
     */
    @Override
    public int realmGet$func_type() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.func_typeIndex);
    }

    /**
     * Writes func_type under the same construction rules as the other int setters.
     */
    @Override
    public void realmSet$func_type(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used.
            Row row = proxyState.getRow$realm();
            // Refused defaults leave func_type as stored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            row.getTable().setLong(columnInfo.func_typeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.func_typeIndex, value);
    }

    /**
     * music_play_count is a nullable STRING column, not an integer. This returns text or null, and
     * any arithmetic needs parsing by the caller.
     */
    @Override
    public String realmGet$music_play_count() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.music_play_countIndex);
    }

    /**
     * Stores music_play_count as text, or null, following the string-setter rules; no numeric
     * check is made.
     */
    @Override
    public void realmSet$music_play_count(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used.
            Row row = proxyState.getRow$realm();
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A null default clears music_play_count.
            if (value == null) {
                row.getTable().setNull(columnInfo.music_play_countIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.music_play_countIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A null value after construction clears music_play_count.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.music_play_countIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.music_play_countIndex, value);
    }

    /**
     * Reads share_title from its nullable string column.
     */
    @Override
    public String realmGet$share_title() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.share_titleIndex);
    }

    /**
     * Writes share_title; null is routed to setNull in both phases.
     */
    @Override
    public void realmSet$share_title(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used.
            Row row = proxyState.getRow$realm();
            // Refused defaults leave share_title untouched.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                row.getTable().setNull(columnInfo.share_titleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.share_titleIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A null value after construction clears share_title.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.share_titleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.share_titleIndex, value);
    }

    /**
     * Reads share_desc, a nullable string.
     */
    @Override
    public String realmGet$share_desc() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.share_descIndex);
    }

    /**
     * Writes share_desc with the shared string-setter rules.
     */
    @Override
    public void realmSet$share_desc(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used.
            Row row = proxyState.getRow$realm();
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A null default clears share_desc.
            if (value == null) {
                row.getTable().setNull(columnInfo.share_descIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.share_descIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A null value after construction clears share_desc.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.share_descIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.share_descIndex, value);
    }

    /**
     * Reads share_img, which may be null.
     */
    @Override
    public String realmGet$share_img() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.share_imgIndex);
    }

    /**
     * Writes share_img; null clears it, and text is stored as is.
     */
    @Override
    public void realmSet$share_img(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used.
            Row row = proxyState.getRow$realm();
            // Refused defaults keep the stored share_img.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                row.getTable().setNull(columnInfo.share_imgIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.share_imgIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A null value after construction clears share_img.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.share_imgIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.share_imgIndex, value);
    }

    /**
     * Reads share_link, a nullable string column.
     */
    @Override
    public String realmGet$share_link() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.share_linkIndex);
    }

    /**
     * Writes share_link under the same rules as the other string setters.
     */
    @Override
    public void realmSet$share_link(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used.
            Row row = proxyState.getRow$realm();
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A null default clears share_link.
            if (value == null) {
                row.getTable().setNull(columnInfo.share_linkIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.share_linkIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A null value after construction clears share_link.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.share_linkIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.share_linkIndex, value);
    }

    /**
     * Reads music_secret from its nullable string column; the value is returned as stored.
     */
    @Override
    public String realmGet$music_secret() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.music_secretIndex);
    }

    /**
     * Writes music_secret with the shared string-setter rules. Null clears the column.
     */
    @Override
    public void realmSet$music_secret(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used.
            Row row = proxyState.getRow$realm();
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A null default clears music_secret.
            if (value == null) {
                row.getTable().setNull(columnInfo.music_secretIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.music_secretIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A null value after construction clears music_secret.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.music_secretIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.music_secretIndex, value);
    }

    /**
     * Registers the SleepPrepareNoticeMusicRealm class in the given schema when it is missing,
     * describing all 21 fields. Otherwise it returns the existing entry untouched, so a second
     * call never redefines or checks it. Each Property takes a name, a type, then primary-key,
     * indexed and required flags. Here every int property is required and every string property is
     * optional.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("SleepPrepareNoticeMusicRealm")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("SleepPrepareNoticeMusicRealm");
            realmObjectSchema.add(new Property("curver", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("huawei_only", RealmFieldType.INTEGER, false, false, true));
            // id is the only property flagged as primary key and as indexed. This matches the
            // search index and primary key that initTable sets on the table.
            realmObjectSchema.add(new Property("id", RealmFieldType.INTEGER, true, true, true));
            realmObjectSchema.add(new Property("index", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("musicdesc", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("musicurl", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("musicurl_etag", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("resurl", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("curverRaw", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("musicurlRaw", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("resurlRaw", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("music_star", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("intro_img", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("intro_link", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("func_type", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("music_play_count", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("share_title", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("share_desc", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("share_img", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("share_link", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("music_secret", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        // The schema already knew the class, so its existing description is returned as is.
        return realmSchema.get("SleepPrepareNoticeMusicRealm");
    }

    /**
     * Creates the class_SleepPrepareNoticeMusicRealm table with its 21 columns when the file lacks
     * it. Otherwise it returns the existing table without checking it; validateTable does the
     * checking. The third addColumn argument is nullability and matches the schema: int columns
     * are non-nullable and string columns nullable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        // Table names carry the class_ prefix in front of the model name; getTableName returns the
        // same string.
        if (!sharedRealm.hasTable("class_SleepPrepareNoticeMusicRealm")) {
            Table table = sharedRealm.getTable("class_SleepPrepareNoticeMusicRealm");
            table.addColumn(RealmFieldType.INTEGER, "curver", false);
            table.addColumn(RealmFieldType.INTEGER, "huawei_only", false);
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.INTEGER, "index", false);
            table.addColumn(RealmFieldType.STRING, "musicdesc", true);
            table.addColumn(RealmFieldType.STRING, "musicurl", true);
            table.addColumn(RealmFieldType.STRING, "musicurl_etag", true);
            table.addColumn(RealmFieldType.STRING, "resurl", true);
            table.addColumn(RealmFieldType.INTEGER, "curverRaw", false);
            table.addColumn(RealmFieldType.STRING, "musicurlRaw", true);
            table.addColumn(RealmFieldType.STRING, "resurlRaw", true);
            table.addColumn(RealmFieldType.INTEGER, "music_star", false);
            table.addColumn(RealmFieldType.STRING, "intro_img", true);
            table.addColumn(RealmFieldType.STRING, "intro_link", true);
            table.addColumn(RealmFieldType.INTEGER, "func_type", false);
            table.addColumn(RealmFieldType.STRING, "music_play_count", true);
            table.addColumn(RealmFieldType.STRING, "share_title", true);
            table.addColumn(RealmFieldType.STRING, "share_desc", true);
            table.addColumn(RealmFieldType.STRING, "share_img", true);
            table.addColumn(RealmFieldType.STRING, "share_link", true);
            table.addColumn(RealmFieldType.STRING, "music_secret", true);
            // The search index on id is added before id is made the primary key. validateTable
            // later rejects a table that lacks either one.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        // An existing table is handed back without any column being added or checked.
        return sharedRealm.getTable("class_SleepPrepareNoticeMusicRealm");
    }

    /**
     * Checks that an existing table still matches this model and returns the column indices to use
     * with it. The checks run in a fixed order: table present, column count, then each field's
     * presence, type and nullability, with extra primary-key and index checks for id. The first
     * mismatch throws, mostly a RealmMigrationNeededException naming the field and the Realm path.
     */
    public static SleepPrepareNoticeMusicRealmColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_SleepPrepareNoticeMusicRealm")) {
            // A missing table is treated as a schema mismatch, not created here; initTable is what
            // creates it.
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'SleepPrepareNoticeMusicRealm' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_SleepPrepareNoticeMusicRealm");
        // Fewer than 21 columns always fails. More than 21 passes only when allowExtraColumns is
        // true, and then only a debug line is logged. With 23 columns the log reads expected 21
        // but was 23, and validation goes on.
        final long columnCount = table.getColumnCount();
        if (columnCount != 21) {
            if (columnCount < 21) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 21 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 21 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 21 but was " + columnCount);
            }
        }
        // Records every column's name and type, extras included, so the per-field checks can look
        // fields up by name whatever their position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved before the per-field checks so that the nullability tests
        // can address columns by index.
        final SleepPrepareNoticeMusicRealmColumnInfo columnInfo = new SleepPrepareNoticeMusicRealmColumnInfo(sharedRealm.getPath(), table);

        if (!columnTypes.containsKey("curver")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'curver' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // int fields need INTEGER columns; a column with the right name but another type is
        // rejected.
        if (columnTypes.get("curver") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'curver' in existing Realm file.");
        }
        // The accessors return a primitive int, which cannot carry null, so a nullable integer
        // column is refused.
        if (table.isColumnNullable(columnInfo.curverIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'curver' does support null values in the existing Realm file. Use corresponding boxed type for field 'curver' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("huawei_only")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'huawei_only' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("huawei_only") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'huawei_only' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.huawei_onlyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'huawei_only' does support null values in the existing Realm file. Use corresponding boxed type for field 'huawei_only' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        // A nullable id column is tolerated as long as it holds no null; findFirstNull returns -1
        // when none is found. A stored null raises IllegalStateException rather than a migration
        // exception, so callers catching only RealmMigrationNeededException do not catch it.
        if (table.isColumnNullable(columnInfo.idIndex) && table.findFirstNull(columnInfo.idIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
        }
        // getPrimaryKey must return exactly the id column's index. A table keyed on another
        // column, or on none, fails.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // Besides being the primary key, id must carry a search index, the one initTable adds.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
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
        if (!columnTypes.containsKey("musicdesc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'musicdesc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // String fields need STRING columns.
        if (columnTypes.get("musicdesc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'musicdesc' in existing Realm file.");
        }
        // This is the reverse of the int rule. Strings are nullable in this model, so a required,
        // non-nullable column is rejected, since the setters write null into it.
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
        if (!columnTypes.containsKey("musicurl_etag")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'musicurl_etag' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("musicurl_etag") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'musicurl_etag' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.musicurl_etagIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'musicurl_etag' is required. Either set @Required to field 'musicurl_etag' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("curverRaw")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'curverRaw' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // curverRaw is checked with the int rules, separately from curver.
        if (columnTypes.get("curverRaw") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'curverRaw' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.curverRawIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'curverRaw' does support null values in the existing Realm file. Use corresponding boxed type for field 'curverRaw' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("music_star")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'music_star' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("music_star") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'music_star' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.music_starIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'music_star' does support null values in the existing Realm file. Use corresponding boxed type for field 'music_star' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("intro_img")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'intro_img' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("intro_img") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'intro_img' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.intro_imgIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'intro_img' is required. Either set @Required to field 'intro_img' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("intro_link")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'intro_link' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("intro_link") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'intro_link' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.intro_linkIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'intro_link' is required. Either set @Required to field 'intro_link' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("music_play_count")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'music_play_count' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // music_play_count is checked as a STRING column, in line with its accessors.
        if (columnTypes.get("music_play_count") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'music_play_count' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.music_play_countIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'music_play_count' is required. Either set @Required to field 'music_play_count' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("share_title")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'share_title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("share_title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'share_title' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.share_titleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'share_title' is required. Either set @Required to field 'share_title' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("share_desc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'share_desc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("share_desc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'share_desc' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.share_descIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'share_desc' is required. Either set @Required to field 'share_desc' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("share_img")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'share_img' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("share_img") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'share_img' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.share_imgIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'share_img' is required. Either set @Required to field 'share_img' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("share_link")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'share_link' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("share_link") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'share_link' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.share_linkIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'share_link' is required. Either set @Required to field 'share_link' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("music_secret")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'music_secret' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("music_secret") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'music_secret' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.music_secretIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'music_secret' is required. Either set @Required to field 'music_secret' or migrate using RealmObjectSchema.setNullable().");
        }
        // Only reached when every field passed; the indices resolved above are returned for the
        // caller to use.
        return columnInfo;
    }

    /**
     * Returns the shared read-only list built in the static block, in schema order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Must stay equal to the name used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_SleepPrepareNoticeMusicRealm";
    }

    /**
     * Turns one JSON object into a managed object. With update true and an id already stored, it
     * reuses that row; otherwise it creates a row keyed by the JSON id. Each known key that is
     * present is then written, while absent keys leave the column as it was: existing data on
     * update, defaults on create. JSON null is rejected for int fields and clears string fields.
     */
    public static SleepPrepareNoticeMusicRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded when a new object is created from JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        SleepPrepareNoticeMusicRealm obj = null;
        if (update) {
            Table table = realm.getTable(SleepPrepareNoticeMusicRealm.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // isNull is true both for a missing key and for an explicit JSON null. In either case
            // no lookup happens and rowIndex stays -1.
            if (!json.isNull("id")) {
                // getLong also accepts a numeric string such as "42"; findFirstLong returns -1
                // when no row has that id.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Points the thread-local context at the found row with default values
                    // refused. The base class's field initializers, run by the constructor, then
                    // cannot overwrite the row's stored data.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(SleepPrepareNoticeMusicRealm.class), false, Collections.<String> emptyList());
                    obj = new io.realm.SleepPrepareNoticeMusicRealmRealmProxy();
                } finally {
                    // Cleared in finally, so a failing constructor does not leave the context
                    // pointing at this row for the next proxy built on the thread.
                    objectContext.clear();
                }
            }
        }
        // No row was reused, either because update was false or because the id was absent or
        // unknown. A new row needs the id key present.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // An explicit JSON null id is passed on as a null primary key.
                    obj = (io.realm.SleepPrepareNoticeMusicRealmRealmProxy) realm.createObjectInternal(SleepPrepareNoticeMusicRealm.class, null, true, excludeFields);
                } else {
                    // New objects accept default values, so initial field values from the base
                    // class stay unless the JSON overrides them.
                    obj = (io.realm.SleepPrepareNoticeMusicRealmRealmProxy) realm.createObjectInternal(SleepPrepareNoticeMusicRealm.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                // Without an id key there is no way to create the row, so nothing is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // The id key was handled above and is not written again. For each int field, an absent key
        // is skipped, JSON null throws, and any other value goes through getInt. A throw here
        // leaves the fields set earlier in this call already written.
        if (json.has("curver")) {
            if (json.isNull("curver")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'curver' to null.");
            } else {
                ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$curver(json.getInt("curver"));
            }
        }
        if (json.has("huawei_only")) {
            if (json.isNull("huawei_only")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'huawei_only' to null.");
            } else {
                ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$huawei_only(json.getInt("huawei_only"));
            }
        }
        if (json.has("index")) {
            if (json.isNull("index")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
            } else {
                ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$index(json.getInt("index"));
            }
        }
        // For strings, JSON null becomes a null column value. getString on a non-string value
        // stores its text form, so a JSON 5 is stored as "5".
        if (json.has("musicdesc")) {
            if (json.isNull("musicdesc")) {
                ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$musicdesc(null);
            } else {
                ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$musicdesc(json.getString("musicdesc"));
            }
        }
        if (json.has("musicurl")) {
            if (json.isNull("musicurl")) {
                ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$musicurl(null);
            } else {
                ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$musicurl(json.getString("musicurl"));
            }
        }
        if (json.has("musicurl_etag")) {
            if (json.isNull("musicurl_etag")) {
                ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$musicurl_etag(null);
            } else {
                ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$musicurl_etag(json.getString("musicurl_etag"));
            }
        }
        if (json.has("resurl")) {
            if (json.isNull("resurl")) {
                ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$resurl(null);
            } else {
                ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$resurl(json.getString("resurl"));
            }
        }
        // curverRaw follows the int rule, independently of curver.
        if (json.has("curverRaw")) {
            if (json.isNull("curverRaw")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'curverRaw' to null.");
            } else {
                ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$curverRaw(json.getInt("curverRaw"));
            }
        }
        if (json.has("musicurlRaw")) {
            if (json.isNull("musicurlRaw")) {
                ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$musicurlRaw(null);
            } else {
                ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$musicurlRaw(json.getString("musicurlRaw"));
            }
        }
        if (json.has("resurlRaw")) {
            if (json.isNull("resurlRaw")) {
                ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$resurlRaw(null);
            } else {
                ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$resurlRaw(json.getString("resurlRaw"));
            }
        }
        if (json.has("music_star")) {
            if (json.isNull("music_star")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'music_star' to null.");
            } else {
                ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$music_star(json.getInt("music_star"));
            }
        }
        if (json.has("intro_img")) {
            if (json.isNull("intro_img")) {
                ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$intro_img(null);
            } else {
                ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$intro_img(json.getString("intro_img"));
            }
        }
        if (json.has("intro_link")) {
            if (json.isNull("intro_link")) {
                ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$intro_link(null);
            } else {
                ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$intro_link(json.getString("intro_link"));
            }
        }
        if (json.has("func_type")) {
            if (json.isNull("func_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'func_type' to null.");
            } else {
                ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$func_type(json.getInt("func_type"));
            }
        }
        // music_play_count takes the string path, so a JSON number here is stored as its text.
        if (json.has("music_play_count")) {
            if (json.isNull("music_play_count")) {
                ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$music_play_count(null);
            } else {
                ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$music_play_count(json.getString("music_play_count"));
            }
        }
        if (json.has("share_title")) {
            if (json.isNull("share_title")) {
                ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$share_title(null);
            } else {
                ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$share_title(json.getString("share_title"));
            }
        }
        if (json.has("share_desc")) {
            if (json.isNull("share_desc")) {
                ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$share_desc(null);
            } else {
                ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$share_desc(json.getString("share_desc"));
            }
        }
        if (json.has("share_img")) {
            if (json.isNull("share_img")) {
                ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$share_img(null);
            } else {
                ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$share_img(json.getString("share_img"));
            }
        }
        if (json.has("share_link")) {
            if (json.isNull("share_link")) {
                ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$share_link(null);
            } else {
                ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$share_link(json.getString("share_link"));
            }
        }
        if (json.has("music_secret")) {
            if (json.isNull("music_secret")) {
                ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$music_secret(null);
            } else {
                ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$music_secret(json.getString("music_secret"));
            }
        }
        // Returns the reused or created managed object with every present key applied.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a new unmanaged instance, then copies it into the
     * Realm. Unlike the JSONObject variant, it never looks for an existing row, and id is set on
     * the unmanaged object like any other field.
     */
    public static SleepPrepareNoticeMusicRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Unmanaged, so nothing reaches the Realm until copyToRealm at the end.
        SleepPrepareNoticeMusicRealm obj = new SleepPrepareNoticeMusicRealm();
        boolean foundPrimaryKey = false;
        // The stream must be positioned at an object start, or beginObject throws.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("curver")) {
                // A JSON null for an int field is consumed before throwing, which leaves the
                // reader past the value, but the object is still abandoned.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'curver' to null.");
                } else {
                    ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$curver(reader.nextInt());
                }
            } else if (name.equals("huawei_only")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'huawei_only' to null.");
                } else {
                    ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$huawei_only(reader.nextInt());
                }
            } else if (name.equals("id")) {
                // A null id is rejected outright here, whereas the JSONObject path passes it on as
                // a null key.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$id(reader.nextInt());
                }
                // Set only after a non-null id was read, because a null id has already thrown.
                foundPrimaryKey = true;
            } else if (name.equals("index")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
                } else {
                    ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$index(reader.nextInt());
                }
            } else if (name.equals("musicdesc")) {
                // JSON null for a string is skipped as a token and stored as null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$musicdesc(null);
                } else {
                    ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$musicdesc(reader.nextString());
                }
            } else if (name.equals("musicurl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$musicurl(null);
                } else {
                    ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$musicurl(reader.nextString());
                }
            } else if (name.equals("musicurl_etag")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$musicurl_etag(null);
                } else {
                    ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$musicurl_etag(reader.nextString());
                }
            } else if (name.equals("resurl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$resurl(null);
                } else {
                    ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$resurl(reader.nextString());
                }
            } else if (name.equals("curverRaw")) {
                // curverRaw has the int rule: null throws, and any other value goes through
                // nextInt.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'curverRaw' to null.");
                } else {
                    ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$curverRaw(reader.nextInt());
                }
            } else if (name.equals("musicurlRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$musicurlRaw(null);
                } else {
                    ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$musicurlRaw(reader.nextString());
                }
            } else if (name.equals("resurlRaw")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$resurlRaw(null);
                } else {
                    ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$resurlRaw(reader.nextString());
                }
            } else if (name.equals("music_star")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'music_star' to null.");
                } else {
                    ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$music_star(reader.nextInt());
                }
            } else if (name.equals("intro_img")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$intro_img(null);
                } else {
                    ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$intro_img(reader.nextString());
                }
            } else if (name.equals("intro_link")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$intro_link(null);
                } else {
                    ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$intro_link(reader.nextString());
                }
            } else if (name.equals("func_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'func_type' to null.");
                } else {
                    ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$func_type(reader.nextInt());
                }
            } else if (name.equals("music_play_count")) {
                // music_play_count is read with nextString, so its value is kept as text.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$music_play_count(null);
                } else {
                    ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$music_play_count(reader.nextString());
                }
            } else if (name.equals("share_title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$share_title(null);
                } else {
                    ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$share_title(reader.nextString());
                }
            } else if (name.equals("share_desc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$share_desc(null);
                } else {
                    ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$share_desc(reader.nextString());
                }
            } else if (name.equals("share_img")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$share_img(null);
                } else {
                    ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$share_img(reader.nextString());
                }
            } else if (name.equals("share_link")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$share_link(null);
                } else {
                    ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$share_link(reader.nextString());
                }
            } else if (name.equals("music_secret")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$music_secret(null);
                } else {
                    ((SleepPrepareNoticeMusicRealmRealmProxyInterface) obj).realmSet$music_secret(reader.nextString());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects and
                // arrays included, so extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the reader is left just after this object.
        reader.endObject();
        // The id check happens only after the whole object is read, so a missing key is reported
        // even when every other field parsed.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm turns the filled unmanaged object into a managed copy; this method itself
        // never updates an existing row.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object in this Realm for the given model instance. An object already
     * managed by this Realm file on this thread comes back unchanged. Otherwise the cache is
     * consulted; with update true, the object is then matched to an existing row by id and
     * overwritten via update. Failing that, it is copied into a new row via copy.
     */
    public static SleepPrepareNoticeMusicRealm copyOrUpdate(Realm realm, SleepPrepareNoticeMusicRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Unmanaged instances, and proxies with no Realm, go straight to the copy logic.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // A managed object from another thread is refused before any path comparison.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path on the same thread means the object already lives in this Realm, so no
            // copy is made. A proxy from a different file falls through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source instances to their managed results for the current operation, so
        // one instance reached twice is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SleepPrepareNoticeMusicRealm) cachedRealmObject;
        } else {
            SleepPrepareNoticeMusicRealm realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(SleepPrepareNoticeMusicRealm.class);
                long pkColumnIndex = table.getPrimaryKey();
                // Looks up a row by the source object's id; findFirstLong returns -1 when none
                // matches.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$id());
                if (rowIndex == -1L) {
                    // No matching row turns the update into a plain copy.
                    canUpdate = false;
                } else {
                    try {
                        // Sets up the context with default values refused, so building the proxy
                        // keeps the row's current values until update overwrites them.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(SleepPrepareNoticeMusicRealm.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.SleepPrepareNoticeMusicRealmRealmProxy();
                        // Registered in the cache before update runs, so a repeat of the same
                        // source during this operation reuses the proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // Cleared in finally so the context does not outlive this one
                        // construction.
                        objectContext.clear();
                    }
                }
            }
            // canUpdate is true only when update was requested and a row was found.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's id and copies the other 20 fields into it through
     * the proxy setters. By then those setters are past construction and write straight to the
     * row.
     */
    public static SleepPrepareNoticeMusicRealm copy(Realm realm, SleepPrepareNoticeMusicRealm newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        // A source already copied in this operation returns its earlier result instead of a second
        // row.
        if (cachedRealmObject != null) {
            return (SleepPrepareNoticeMusicRealm) cachedRealmObject;
        } else {
            // The key goes in at creation because realmSet$id refuses changes afterwards. Default
            // values are refused, so the base class's initial values never reach the row and only
            // the copied values do.
            SleepPrepareNoticeMusicRealm realmObject = realm.createObjectInternal(SleepPrepareNoticeMusicRealm.class, ((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // Cached before the fields are copied, mapping the source to its new managed
            // counterpart.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$curver(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$curver());
            ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$huawei_only(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$huawei_only());
            ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$index(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$index());
            ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$musicdesc(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$musicdesc());
            ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$musicurl(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$musicurl());
            ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$musicurl_etag(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$musicurl_etag());
            ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$resurl(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$resurl());
            ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$curverRaw(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$curverRaw());
            ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$musicurlRaw(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$musicurlRaw());
            ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$resurlRaw(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$resurlRaw());
            ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$music_star(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$music_star());
            ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$intro_img(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$intro_img());
            ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$intro_link(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$intro_link());
            ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$func_type(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$func_type());
            ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$music_play_count(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$music_play_count());
            ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$share_title(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$share_title());
            ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$share_desc(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$share_desc());
            ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$share_img(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$share_img());
            ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$share_link(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$share_link());
            ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$music_secret(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$music_secret());
            // Every column except id now holds the source's value, including nulls in string
            // fields.
            return realmObject;
        }
    }

    /**
     * Writes one object as a new row through native table calls, without creating a proxy, and
     * returns the row index. Unlike insertOrUpdate, it refuses an id that already exists. The
     * cache receives the mapping from object to row.
     */
    public static long insert(Realm realm, SleepPrepareNoticeMusicRealm object, Map<RealmModel, Long> cache) {
        // An object already managed by this Realm file is not written again; its current row index
        // is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SleepPrepareNoticeMusicRealm.class);
        // The native pointer lets the per-column writes below go straight to the table.
        long tableNativePtr = table.getNativeTablePointer();
        SleepPrepareNoticeMusicRealmColumnInfo columnInfo = (SleepPrepareNoticeMusicRealmColumnInfo) realm.schema.getColumnInfo(SleepPrepareNoticeMusicRealm.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        // realmGet$id returns an int, so the boxed value is never null and the lookup below always
        // runs.
        Integer primaryKeyValue = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$id());
        }
        // A free id gets a new row created with the key already set.
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$id(), false);
        } else {
            // An existing id throws through throwDuplicatePrimaryKeyException, so no field of the
            // existing row is touched.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the column writes, keyed by the source object.
        cache.put(object, rowIndex);
        // The trailing false on each native write marks a normal value, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.curverIndex, rowIndex, ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$curver(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.huawei_onlyIndex, rowIndex, ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$huawei_only(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$index(), false);
        // Null strings are skipped, so the new row keeps its initial value for that column;
        // insertOrUpdate writes null explicitly instead.
        String realmGet$musicdesc = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$musicdesc();
        if (realmGet$musicdesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.musicdescIndex, rowIndex, realmGet$musicdesc, false);
        }
        String realmGet$musicurl = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$musicurl();
        if (realmGet$musicurl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.musicurlIndex, rowIndex, realmGet$musicurl, false);
        }
        String realmGet$musicurl_etag = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$musicurl_etag();
        if (realmGet$musicurl_etag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.musicurl_etagIndex, rowIndex, realmGet$musicurl_etag, false);
        }
        String realmGet$resurl = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$resurl();
        if (realmGet$resurl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resurlIndex, rowIndex, realmGet$resurl, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.curverRawIndex, rowIndex, ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$curverRaw(), false);
        String realmGet$musicurlRaw = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$musicurlRaw();
        if (realmGet$musicurlRaw != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.musicurlRawIndex, rowIndex, realmGet$musicurlRaw, false);
        }
        String realmGet$resurlRaw = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$resurlRaw();
        if (realmGet$resurlRaw != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resurlRawIndex, rowIndex, realmGet$resurlRaw, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.music_starIndex, rowIndex, ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$music_star(), false);
        String realmGet$intro_img = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$intro_img();
        if (realmGet$intro_img != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.intro_imgIndex, rowIndex, realmGet$intro_img, false);
        }
        String realmGet$intro_link = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$intro_link();
        if (realmGet$intro_link != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.intro_linkIndex, rowIndex, realmGet$intro_link, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.func_typeIndex, rowIndex, ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$func_type(), false);
        String realmGet$music_play_count = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$music_play_count();
        if (realmGet$music_play_count != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.music_play_countIndex, rowIndex, realmGet$music_play_count, false);
        }
        String realmGet$share_title = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$share_title();
        if (realmGet$share_title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.share_titleIndex, rowIndex, realmGet$share_title, false);
        }
        String realmGet$share_desc = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$share_desc();
        if (realmGet$share_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.share_descIndex, rowIndex, realmGet$share_desc, false);
        }
        String realmGet$share_img = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$share_img();
        if (realmGet$share_img != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.share_imgIndex, rowIndex, realmGet$share_img, false);
        }
        String realmGet$share_link = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$share_link();
        if (realmGet$share_link != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.share_linkIndex, rowIndex, realmGet$share_link, false);
        }
        String realmGet$music_secret = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$music_secret();
        if (realmGet$music_secret != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.music_secretIndex, rowIndex, realmGet$music_secret, false);
        }
        // The returned index belongs to the row created above.
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, its native pointer, the column info and the primary key
     * column are fetched once, then each object is written as in the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SleepPrepareNoticeMusicRealm.class);
        long tableNativePtr = table.getNativeTablePointer();
        SleepPrepareNoticeMusicRealmColumnInfo columnInfo = (SleepPrepareNoticeMusicRealmColumnInfo) realm.schema.getColumnInfo(SleepPrepareNoticeMusicRealm.class);
        long pkColumnIndex = table.getPrimaryKey();
        SleepPrepareNoticeMusicRealm object = null;
        while (objects.hasNext()) {
            object = (SleepPrepareNoticeMusicRealm) objects.next();
            // Objects already in the cache, from earlier in this batch or put there by the caller,
            // are skipped.
            if(!cache.containsKey(object)) {
                // Managed objects of this Realm file are only mapped to their existing row.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                // The boxed int id is never null, so the lookup always happens.
                Integer primaryKeyValue = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == -1L) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$id(), false);
                } else {
                    // A duplicate id throws mid-batch; objects handled earlier in the loop are
                    // already written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // The mapping is stored before the columns are filled, as in the single-object
                // insert.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.curverIndex, rowIndex, ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$curver(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.huawei_onlyIndex, rowIndex, ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$huawei_only(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$index(), false);
                // Null strings are skipped on the new row, as in the single-object insert.
                String realmGet$musicdesc = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$musicdesc();
                if (realmGet$musicdesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.musicdescIndex, rowIndex, realmGet$musicdesc, false);
                }
                String realmGet$musicurl = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$musicurl();
                if (realmGet$musicurl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.musicurlIndex, rowIndex, realmGet$musicurl, false);
                }
                String realmGet$musicurl_etag = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$musicurl_etag();
                if (realmGet$musicurl_etag != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.musicurl_etagIndex, rowIndex, realmGet$musicurl_etag, false);
                }
                String realmGet$resurl = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$resurl();
                if (realmGet$resurl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resurlIndex, rowIndex, realmGet$resurl, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.curverRawIndex, rowIndex, ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$curverRaw(), false);
                String realmGet$musicurlRaw = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$musicurlRaw();
                if (realmGet$musicurlRaw != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.musicurlRawIndex, rowIndex, realmGet$musicurlRaw, false);
                }
                String realmGet$resurlRaw = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$resurlRaw();
                if (realmGet$resurlRaw != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resurlRawIndex, rowIndex, realmGet$resurlRaw, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.music_starIndex, rowIndex, ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$music_star(), false);
                String realmGet$intro_img = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$intro_img();
                if (realmGet$intro_img != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.intro_imgIndex, rowIndex, realmGet$intro_img, false);
                }
                String realmGet$intro_link = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$intro_link();
                if (realmGet$intro_link != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.intro_linkIndex, rowIndex, realmGet$intro_link, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.func_typeIndex, rowIndex, ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$func_type(), false);
                String realmGet$music_play_count = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$music_play_count();
                if (realmGet$music_play_count != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.music_play_countIndex, rowIndex, realmGet$music_play_count, false);
                }
                String realmGet$share_title = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$share_title();
                if (realmGet$share_title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.share_titleIndex, rowIndex, realmGet$share_title, false);
                }
                String realmGet$share_desc = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$share_desc();
                if (realmGet$share_desc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.share_descIndex, rowIndex, realmGet$share_desc, false);
                }
                String realmGet$share_img = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$share_img();
                if (realmGet$share_img != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.share_imgIndex, rowIndex, realmGet$share_img, false);
                }
                String realmGet$share_link = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$share_link();
                if (realmGet$share_link != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.share_linkIndex, rowIndex, realmGet$share_link, false);
                }
                String realmGet$music_secret = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$music_secret();
                if (realmGet$music_secret != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.music_secretIndex, rowIndex, realmGet$music_secret, false);
                }
            }
        }
    }

    /**
     * Works like insert, except that an existing id is reused. Its row is overwritten field by
     * field, and null strings are written as null so stale text does not survive. For example, a
     * stored row with id 7 and musicdesc "a", given an object with id 7 and musicdesc null, ends
     * with musicdesc null.
     */
    public static long insertOrUpdate(Realm realm, SleepPrepareNoticeMusicRealm object, Map<RealmModel, Long> cache) {
        // A managed object of this Realm file is returned by row index without any write.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SleepPrepareNoticeMusicRealm.class);
        long tableNativePtr = table.getNativeTablePointer();
        SleepPrepareNoticeMusicRealmColumnInfo columnInfo = (SleepPrepareNoticeMusicRealmColumnInfo) realm.schema.getColumnInfo(SleepPrepareNoticeMusicRealm.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        Integer primaryKeyValue = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$id());
        }
        // Only an unknown id creates a row; a known one is reused without a duplicate error.
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$id(), false);
        }
        // Cached by source object, whether the row is new or reused.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.curverIndex, rowIndex, ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$curver(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.huawei_onlyIndex, rowIndex, ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$huawei_only(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$index(), false);
        String realmGet$musicdesc = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$musicdesc();
        if (realmGet$musicdesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.musicdescIndex, rowIndex, realmGet$musicdesc, false);
        } else {
            // An explicit null clears the column on a reused row.
            Table.nativeSetNull(tableNativePtr, columnInfo.musicdescIndex, rowIndex, false);
        }
        String realmGet$musicurl = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$musicurl();
        if (realmGet$musicurl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.musicurlIndex, rowIndex, realmGet$musicurl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.musicurlIndex, rowIndex, false);
        }
        String realmGet$musicurl_etag = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$musicurl_etag();
        if (realmGet$musicurl_etag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.musicurl_etagIndex, rowIndex, realmGet$musicurl_etag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.musicurl_etagIndex, rowIndex, false);
        }
        String realmGet$resurl = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$resurl();
        if (realmGet$resurl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resurlIndex, rowIndex, realmGet$resurl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.resurlIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.curverRawIndex, rowIndex, ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$curverRaw(), false);
        String realmGet$musicurlRaw = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$musicurlRaw();
        if (realmGet$musicurlRaw != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.musicurlRawIndex, rowIndex, realmGet$musicurlRaw, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.musicurlRawIndex, rowIndex, false);
        }
        String realmGet$resurlRaw = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$resurlRaw();
        if (realmGet$resurlRaw != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resurlRawIndex, rowIndex, realmGet$resurlRaw, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.resurlRawIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.music_starIndex, rowIndex, ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$music_star(), false);
        String realmGet$intro_img = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$intro_img();
        if (realmGet$intro_img != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.intro_imgIndex, rowIndex, realmGet$intro_img, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.intro_imgIndex, rowIndex, false);
        }
        String realmGet$intro_link = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$intro_link();
        if (realmGet$intro_link != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.intro_linkIndex, rowIndex, realmGet$intro_link, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.intro_linkIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.func_typeIndex, rowIndex, ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$func_type(), false);
        String realmGet$music_play_count = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$music_play_count();
        if (realmGet$music_play_count != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.music_play_countIndex, rowIndex, realmGet$music_play_count, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.music_play_countIndex, rowIndex, false);
        }
        String realmGet$share_title = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$share_title();
        if (realmGet$share_title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.share_titleIndex, rowIndex, realmGet$share_title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.share_titleIndex, rowIndex, false);
        }
        String realmGet$share_desc = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$share_desc();
        if (realmGet$share_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.share_descIndex, rowIndex, realmGet$share_desc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.share_descIndex, rowIndex, false);
        }
        String realmGet$share_img = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$share_img();
        if (realmGet$share_img != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.share_imgIndex, rowIndex, realmGet$share_img, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.share_imgIndex, rowIndex, false);
        }
        String realmGet$share_link = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$share_link();
        if (realmGet$share_link != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.share_linkIndex, rowIndex, realmGet$share_link, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.share_linkIndex, rowIndex, false);
        }
        String realmGet$music_secret = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$music_secret();
        if (realmGet$music_secret != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.music_secretIndex, rowIndex, realmGet$music_secret, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.music_secretIndex, rowIndex, false);
        }
        // Returns either the new row's index or the reused one.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. The lookups are done once, and each object not yet cached is
     * either mapped to its own managed row or written over the row with its id.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SleepPrepareNoticeMusicRealm.class);
        long tableNativePtr = table.getNativeTablePointer();
        SleepPrepareNoticeMusicRealmColumnInfo columnInfo = (SleepPrepareNoticeMusicRealmColumnInfo) realm.schema.getColumnInfo(SleepPrepareNoticeMusicRealm.class);
        long pkColumnIndex = table.getPrimaryKey();
        SleepPrepareNoticeMusicRealm object = null;
        while (objects.hasNext()) {
            object = (SleepPrepareNoticeMusicRealm) objects.next();
            // Cached objects are skipped, so each source is written at most once per call.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Integer primaryKeyValue = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$id());
                }
                // An unknown id gets a new row; a known id reuses its row, with no error.
                if (rowIndex == -1L) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$id(), false);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.curverIndex, rowIndex, ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$curver(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.huawei_onlyIndex, rowIndex, ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$huawei_only(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$index(), false);
                String realmGet$musicdesc = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$musicdesc();
                if (realmGet$musicdesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.musicdescIndex, rowIndex, realmGet$musicdesc, false);
                } else {
                    // Null clears musicdesc on both new and reused rows.
                    Table.nativeSetNull(tableNativePtr, columnInfo.musicdescIndex, rowIndex, false);
                }
                String realmGet$musicurl = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$musicurl();
                if (realmGet$musicurl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.musicurlIndex, rowIndex, realmGet$musicurl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.musicurlIndex, rowIndex, false);
                }
                String realmGet$musicurl_etag = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$musicurl_etag();
                if (realmGet$musicurl_etag != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.musicurl_etagIndex, rowIndex, realmGet$musicurl_etag, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.musicurl_etagIndex, rowIndex, false);
                }
                String realmGet$resurl = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$resurl();
                if (realmGet$resurl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resurlIndex, rowIndex, realmGet$resurl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.resurlIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.curverRawIndex, rowIndex, ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$curverRaw(), false);
                String realmGet$musicurlRaw = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$musicurlRaw();
                if (realmGet$musicurlRaw != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.musicurlRawIndex, rowIndex, realmGet$musicurlRaw, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.musicurlRawIndex, rowIndex, false);
                }
                String realmGet$resurlRaw = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$resurlRaw();
                if (realmGet$resurlRaw != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resurlRawIndex, rowIndex, realmGet$resurlRaw, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.resurlRawIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.music_starIndex, rowIndex, ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$music_star(), false);
                String realmGet$intro_img = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$intro_img();
                if (realmGet$intro_img != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.intro_imgIndex, rowIndex, realmGet$intro_img, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.intro_imgIndex, rowIndex, false);
                }
                String realmGet$intro_link = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$intro_link();
                if (realmGet$intro_link != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.intro_linkIndex, rowIndex, realmGet$intro_link, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.intro_linkIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.func_typeIndex, rowIndex, ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$func_type(), false);
                String realmGet$music_play_count = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$music_play_count();
                if (realmGet$music_play_count != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.music_play_countIndex, rowIndex, realmGet$music_play_count, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.music_play_countIndex, rowIndex, false);
                }
                String realmGet$share_title = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$share_title();
                if (realmGet$share_title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.share_titleIndex, rowIndex, realmGet$share_title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.share_titleIndex, rowIndex, false);
                }
                String realmGet$share_desc = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$share_desc();
                if (realmGet$share_desc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.share_descIndex, rowIndex, realmGet$share_desc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.share_descIndex, rowIndex, false);
                }
                String realmGet$share_img = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$share_img();
                if (realmGet$share_img != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.share_imgIndex, rowIndex, realmGet$share_img, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.share_imgIndex, rowIndex, false);
                }
                String realmGet$share_link = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$share_link();
                if (realmGet$share_link != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.share_linkIndex, rowIndex, realmGet$share_link, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.share_linkIndex, rowIndex, false);
                }
                String realmGet$music_secret = ((SleepPrepareNoticeMusicRealmRealmProxyInterface) object).realmGet$music_secret();
                if (realmGet$music_secret != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.music_secretIndex, rowIndex, realmGet$music_secret, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.music_secretIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, reading all 21 fields through the proxy
     * getters. The cache maps each source to its copy and to the smallest depth at which it was
     * met. None of these fields is a link, so depth only decides whether a cached copy is reused
     * or refilled.
     */
    public static SleepPrepareNoticeMusicRealm createDetachedCopy(SleepPrepareNoticeMusicRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Null input, or a depth past the limit, yields null. For example, maxDepth 0 allows the
        // top object at depth 0 but returns null for a call at depth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Lookup keyed by the managed source object.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SleepPrepareNoticeMusicRealm standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy already made at this depth or a shallower one is returned as it is.
                return (SleepPrepareNoticeMusicRealm) cachedObject.object;
            }
            // Met before only at a deeper level: the same copy is refilled and its recorded depth
            // lowered to the current one.
            standaloneObject = (SleepPrepareNoticeMusicRealm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // A fresh unmanaged instance, cached with its depth before its fields are filled.
            standaloneObject = new SleepPrepareNoticeMusicRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) standaloneObject).realmSet$curver(((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmGet$curver());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) standaloneObject).realmSet$huawei_only(((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmGet$huawei_only());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) standaloneObject).realmSet$id(((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmGet$id());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) standaloneObject).realmSet$index(((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmGet$index());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) standaloneObject).realmSet$musicdesc(((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmGet$musicdesc());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) standaloneObject).realmSet$musicurl(((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmGet$musicurl());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) standaloneObject).realmSet$musicurl_etag(((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmGet$musicurl_etag());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) standaloneObject).realmSet$resurl(((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmGet$resurl());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) standaloneObject).realmSet$curverRaw(((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmGet$curverRaw());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) standaloneObject).realmSet$musicurlRaw(((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmGet$musicurlRaw());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) standaloneObject).realmSet$resurlRaw(((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmGet$resurlRaw());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) standaloneObject).realmSet$music_star(((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmGet$music_star());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) standaloneObject).realmSet$intro_img(((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmGet$intro_img());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) standaloneObject).realmSet$intro_link(((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmGet$intro_link());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) standaloneObject).realmSet$func_type(((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmGet$func_type());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) standaloneObject).realmSet$music_play_count(((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmGet$music_play_count());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) standaloneObject).realmSet$share_title(((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmGet$share_title());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) standaloneObject).realmSet$share_desc(((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmGet$share_desc());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) standaloneObject).realmSet$share_img(((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmGet$share_img());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) standaloneObject).realmSet$share_link(((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmGet$share_link());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) standaloneObject).realmSet$music_secret(((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmGet$music_secret());
        // Unlike copy and update, the detached copy includes id.
        return standaloneObject;
    }

    /**
     * Overwrites the 20 non-key fields of a managed object with the values of newObject through
     * the proxy setters. id is left as it is, because the row was found by that id and realmSet$id
     * would throw.
     */
    static SleepPrepareNoticeMusicRealm update(Realm realm, SleepPrepareNoticeMusicRealm realmObject, SleepPrepareNoticeMusicRealm newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$curver(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$curver());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$huawei_only(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$huawei_only());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$index(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$index());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$musicdesc(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$musicdesc());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$musicurl(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$musicurl());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$musicurl_etag(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$musicurl_etag());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$resurl(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$resurl());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$curverRaw(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$curverRaw());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$musicurlRaw(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$musicurlRaw());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$resurlRaw(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$resurlRaw());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$music_star(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$music_star());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$intro_img(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$intro_img());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$intro_link(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$intro_link());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$func_type(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$func_type());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$music_play_count(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$music_play_count());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$share_title(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$share_title());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$share_desc(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$share_desc());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$share_img(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$share_img());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$share_link(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$share_link());
        ((SleepPrepareNoticeMusicRealmRealmProxyInterface) realmObject).realmSet$music_secret(((SleepPrepareNoticeMusicRealmRealmProxyInterface) newObject).realmGet$music_secret());
        // Returns the same managed object it was given, now holding newObject's values.
        return realmObject;
    }

    /**
     * Renders every field as {name:value} in schema order inside brackets, for example
     * SleepPrepareNoticeMusicRealm = [{curver:3},{huawei_only:0},...]. Null strings print as null.
     */
    @Override
    public String toString() {
        // An invalid object, for instance one whose row was deleted, returns a fixed text instead
        // of letting the getters throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SleepPrepareNoticeMusicRealm = [");
        stringBuilder.append("{curver:");
        stringBuilder.append(realmGet$curver());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{huawei_only:");
        stringBuilder.append(realmGet$huawei_only());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{index:");
        stringBuilder.append(realmGet$index());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{musicdesc:");
        // String getters are called once for the null test and once for the value, each going back
        // to the row.
        stringBuilder.append(realmGet$musicdesc() != null ? realmGet$musicdesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{musicurl:");
        stringBuilder.append(realmGet$musicurl() != null ? realmGet$musicurl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{musicurl_etag:");
        stringBuilder.append(realmGet$musicurl_etag() != null ? realmGet$musicurl_etag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resurl:");
        stringBuilder.append(realmGet$resurl() != null ? realmGet$resurl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{curverRaw:");
        stringBuilder.append(realmGet$curverRaw());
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
        stringBuilder.append("{music_star:");
        stringBuilder.append(realmGet$music_star());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{intro_img:");
        stringBuilder.append(realmGet$intro_img() != null ? realmGet$intro_img() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{intro_link:");
        stringBuilder.append(realmGet$intro_link() != null ? realmGet$intro_link() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{func_type:");
        stringBuilder.append(realmGet$func_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{music_play_count:");
        stringBuilder.append(realmGet$music_play_count() != null ? realmGet$music_play_count() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{share_title:");
        stringBuilder.append(realmGet$share_title() != null ? realmGet$share_title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{share_desc:");
        stringBuilder.append(realmGet$share_desc() != null ? realmGet$share_desc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{share_img:");
        stringBuilder.append(realmGet$share_img() != null ? realmGet$share_img() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{share_link:");
        stringBuilder.append(realmGet$share_link() != null ? realmGet$share_link() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{music_secret:");
        stringBuilder.append(realmGet$music_secret() != null ? realmGet$music_secret() : "null");
        stringBuilder.append("}");
        // Closes the bracket with no comma after the last field.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives other code access to this proxy's Realm and row. copyOrUpdate, insert and
     * insertOrUpdate use it to tell managed objects from plain ones.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its contents: the Realm path, the table name and the row
     * index, combined with the usual 17 and 31 multipliers. Two proxies on the same row therefore
     * hash alike even when built separately.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by xoring its two halves; for row 5 the result
        // is just 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal when both are proxies of this exact class on the same Realm path, table and row index,
     * matching hashCode. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof means an unmanaged SleepPrepareNoticeMusicRealm is never
        // equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        SleepPrepareNoticeMusicRealmRealmProxy aSleepPrepareNoticeMusicRealm = (SleepPrepareNoticeMusicRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSleepPrepareNoticeMusicRealm.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSleepPrepareNoticeMusicRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and table but a different row index means a different object, even if every
        // field matches.
        if (proxyState.getRow$realm().getIndex() != aSleepPrepareNoticeMusicRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
