// Stand-in for Realm Java 2.x (io.realm:realm-android-library; the served library runs only on Android devices):
// a query built call by call. Conditions are joined by AND; or() starts another alternative of the current group
// (AND binds tighter than OR), and beginGroup()/endGroup() bracket a group. Fields are checked when named: an
// unknown or ignored field, or a value of another type than the field's, is an IllegalArgumentException.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Holds each condition as a Java predicate in a stack of AND/OR groups and tests them in memory,
 * object by object, when results are built, where Realm hands the query to its native engine; each
 * call adds to the innermost open group, and filter() copies the top group so later calls on this
 * query don't change results already made.
 */
public class RealmQuery<E extends RealmModel> {
    /** One condition on a stored object. */
    interface Cond {
        boolean test(RealmObject o);
    }

    /** Alternatives (OR) of conditions joined by AND. */
    static final class Group implements Cond {
        final List<List<Cond>> alternatives = new ArrayList<>();

        Group() {
            alternatives.add(new ArrayList<Cond>());
        }

        List<Cond> current() {
            return alternatives.get(alternatives.size() - 1);
        }

        @Override
        public boolean test(RealmObject o) {
            for (List<Cond> all : alternatives) {
                boolean match = true;
                for (int i = 0; match && i < all.size(); i++) {
                    match = all.get(i).test(o);
                }
                if (match) {
                    return true;
                }
            }
            return false;
        }

        Group copy() {
            Group g = new Group();
            g.alternatives.clear();
            for (List<Cond> all : alternatives) {
                List<Cond> c = new ArrayList<>();
                for (Cond cond : all) {
                    c.add(cond instanceof Group ? ((Group) cond).copy() : cond);
                }
                g.alternatives.add(c);
            }
            return g;
        }

        void check() {
            if (alternatives.size() > 1) {
                for (List<Cond> all : alternatives) {
                    if (all.isEmpty()) {
                        throw new UnsupportedOperationException("Missing left-hand or right-hand side of OR");
                    }
                }
            }
        }
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final ModelClass model;
    private final RealmResults.Source source;
    private final Deque<Group> groups = new ArrayDeque<>();

    RealmQuery(Realm realm, Class<E> clazz, RealmResults.Source source) {
        this.realm = realm;
        this.clazz = clazz;
        this.model = ModelClass.of(clazz);
        this.source = source;
        groups.push(new Group());
    }

    private RealmQuery<E> add(Cond cond) {
        realm.checkIfValid();
        groups.peek().current().add(cond);
        return this;
    }

    private ModelClass.Prop field(String fieldName, ModelClass.Kind... kinds) {
        ModelClass.Prop p = model.prop(fieldName);
        if (p.kind == ModelClass.Kind.OTHER || !Arrays.asList(kinds).contains(p.kind)) {
            throw new IllegalArgumentException(String.format(Locale.US,
                    "Field '%s': type mismatch. Was %s, expected %s.", fieldName, p.kind, kinds[0]));
        }
        return p;
    }

    static ModelClass.Prop sortable(ModelClass model, String fieldName) {
        ModelClass.Prop p = model.prop(fieldName);
        if (p.kind == ModelClass.Kind.OBJECT || p.kind == ModelClass.Kind.LIST || p.kind == ModelClass.Kind.OTHER) {
            throw new IllegalArgumentException("Sort is not supported on field '" + fieldName + "' of type " + p.kind);
        }
        return p;
    }

    private RealmQuery<E> equal(final ModelClass.Prop p, Object value) {
        final Object wanted = ModelClass.normalize(p, value);
        return add(o -> Objects.equals(wanted, ModelClass.normalize(p, p.get(o))));
    }

    private RealmQuery<E> notEqual(final ModelClass.Prop p, Object value) {
        final Object wanted = ModelClass.normalize(p, value);
        return add(o -> !Objects.equals(wanted, ModelClass.normalize(p, p.get(o))));
    }

    /** Compares a numeric field with a value: the sign of (field - value) must be one of the accepted ones. */
    private RealmQuery<E> compare(final ModelClass.Prop p, final double value, final boolean less, final boolean equal, final boolean greater) {
        return add(o -> {
            Object v = p.get(o);
            if (v == null) {
                return false;
            }
            int c = Double.compare(((Number) v).doubleValue(), value);
            return c < 0 ? less : c == 0 ? equal : greater;
        });
    }

    private RealmQuery<E> compareLong(final ModelClass.Prop p, final long value, final boolean less, final boolean equal, final boolean greater) {
        return add(o -> {
            Object v = p.get(o);
            if (v == null) {
                return false;
            }
            int c = Long.compare(((Number) v).longValue(), value);
            return c < 0 ? less : c == 0 ? equal : greater;
        });
    }

    private interface StringMatch {
        boolean test(String value, String wanted);
    }

    private RealmQuery<E> string(String fieldName, final String value, Case casing, final StringMatch match) {
        final ModelClass.Prop p = field(fieldName, ModelClass.Kind.STRING);
        final boolean sensitive = casing != Case.INSENSITIVE;
        // Case.INSENSITIVE lower-cases both sides with Locale.ROOT, so it folds any letter Java
        // can lower-case, while Realm folds case only for Latin letters, so a query on another
        // script can match here and not in Realm.
        final String wanted = value == null || sensitive ? value : value.toLowerCase(Locale.ROOT);
        return add(o -> {
            String v = (String) p.get(o);
            if (v == null || wanted == null) {
                return v == wanted;
            }
            return match.test(sensitive ? v : v.toLowerCase(Locale.ROOT), wanted);
        });
    }

    // ---- conditions

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return string(fieldName, value, Case.SENSITIVE, String::equals);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(field(fieldName, ModelClass.Kind.INTEGER), value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(field(fieldName, ModelClass.Kind.INTEGER), value);
    }

    public RealmQuery<E> equalTo(String fieldName, Float value) {
        return equal(field(fieldName, ModelClass.Kind.FLOAT), value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(field(fieldName, ModelClass.Kind.BOOLEAN), value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return notEqual(field(fieldName, ModelClass.Kind.INTEGER), value);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        ModelClass.Prop p = field(fieldName, ModelClass.Kind.INTEGER);
        final List<Object> wanted = new ArrayList<>();
        for (Integer v : values) {
            wanted.add(ModelClass.normalize(p, v));
        }
        return add(o -> wanted.contains(ModelClass.normalize(p, p.get(o))));
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return compareLong(field(fieldName, ModelClass.Kind.INTEGER), value, false, false, true);
    }

    public RealmQuery<E> greaterThan(String fieldName, float value) {
        return compare(field(fieldName, ModelClass.Kind.FLOAT), value, false, false, true);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return compareLong(field(fieldName, ModelClass.Kind.INTEGER), value, true, false, false);
    }

    public RealmQuery<E> lessThan(String fieldName, float value) {
        return compare(field(fieldName, ModelClass.Kind.FLOAT), value, true, false, false);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return compareLong(field(fieldName, ModelClass.Kind.INTEGER), value, true, true, false);
    }

    public RealmQuery<E> between(String fieldName, long from, long to) {
        ModelClass.Prop p = field(fieldName, ModelClass.Kind.INTEGER);
        compareLong(p, from, false, true, true);
        return compareLong(p, to, true, true, false);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return string(fieldName, value, casing, String::contains);
    }

    public RealmQuery<E> beginsWith(String fieldName, String value, Case casing) {
        return string(fieldName, value, casing, String::startsWith);
    }

    public RealmQuery<E> isNull(String fieldName) {
        final ModelClass.Prop p = nullable(fieldName);
        return add(o -> p.get(o) == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        final ModelClass.Prop p = nullable(fieldName);
        return add(o -> p.get(o) != null);
    }

    private ModelClass.Prop nullable(String fieldName) {
        ModelClass.Prop p = model.prop(fieldName);
        if (!p.nullable || p.kind == ModelClass.Kind.OTHER) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not nullable.");
        }
        return p;
    }

    /** Strings other than "" (null included) and lists with elements. */
    public RealmQuery<E> isNotEmpty(String fieldName) {
        final ModelClass.Prop p = field(fieldName, ModelClass.Kind.STRING, ModelClass.Kind.LIST);
        return add(o -> {
            Object v = p.get(o);
            return p.kind == ModelClass.Kind.LIST ? v != null && !((RealmList<?>) v).isEmpty() : !"".equals(v);
        });
    }

    public RealmQuery<E> or() {
        realm.checkIfValid();
        groups.peek().alternatives.add(new ArrayList<Cond>());
        return this;
    }

    public RealmQuery<E> beginGroup() {
        realm.checkIfValid();
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        realm.checkIfValid();
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("endGroup() without a matching beginGroup()");
        }
        Group group = groups.pop();
        group.check();
        return add(group);
    }

    // ---- results

    private Group filter() {
        realm.checkIfValid();
        if (groups.size() > 1) {
            throw new UnsupportedOperationException("A group was begun and not ended");
        }
        groups.peek().check();
        return groups.peek().copy();
    }

    private RealmResults.Source source() {
        if (source != null) {
            return source;
        }
        final RealmStore store = realm.store;
        final Class<E> type = clazz;
        return () -> store.rows(type);
    }

    private RealmResults<E> results(List<String> fields, List<Sort> orders, boolean load) {
        for (String field : fields) {
            sortable(model, field);
        }
        return new RealmResults<>(realm, clazz, source(), filter(), fields, orders, load);
    }

    public RealmResults<E> findAll() {
        return results(Collections.<String>emptyList(), Collections.<Sort>emptyList(), true);
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return findAllSorted(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return results(Collections.singletonList(fieldName), Collections.singletonList(sortOrder), true);
    }

    public RealmResults<E> findAllSortedAsync(String fieldName, Sort sortOrder) {
        RealmResults<E> results = results(Collections.singletonList(fieldName), Collections.singletonList(sortOrder), false);
        // Unlike Realm, which runs an asynchronous query on a worker thread, this stub evaluates
        // it later on the calling thread's looper; until that message runs the results are empty,
        // and a thread without a Looper gets IllegalStateException.
        results.loadAsync();
        return results;
    }

    public long count() {
        return findAll().size();
    }
}
