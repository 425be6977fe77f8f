// Stand-in for Realm Java's io.realm.RealmQuery (Realm has no JVM build). Conditions name fields of the
// RealmObject subclass and are read through reflection. As in Realm, the order of the calls does not
// matter: matching objects are filtered first, then sorted, then limited.
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {

    private final Realm.Store store;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private String sortField;
    private Sort sortOrder;
    private long limit = -1;

    RealmQuery(Realm.Store store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        Realm.findField(clazz, fieldName);
        conditions.add(obj -> {
            Object fieldValue = Realm.readField(obj, fieldName);
            return value == null ? fieldValue == null
                    : fieldValue instanceof Number && ((Number) fieldValue).longValue() == value;
        });
        return this;
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        Realm.findField(clazz, fieldName);
        conditions.add(obj -> {
            Object fieldValue = Realm.readField(obj, fieldName);
            return fieldValue instanceof Number && ((Number) fieldValue).longValue() < value;
        });
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Realm.findField(clazz, fieldName);
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("limit " + limit + " is below 1");
        }
        this.limit = limit;
        return this;
    }

    public E findFirst() {
        List<E> found = run();
        return found.isEmpty() ? null : found.get(0);
    }

    public RealmResults<E> findAll() {
        // The results are the matches at the time of this call and do not change when the store
        // changes later, unlike Realm's results, which update themselves.
        return new RealmResults<>(run());
    }

    public long count() {
        return run().size();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<E> run() {
        List<E> found = new ArrayList<>();
        for (RealmObject obj : store.objectsOf(clazz)) {
            boolean matches = true;
            for (Predicate<Object> condition : conditions) {
                if (!condition.test(obj)) {
                    matches = false;
                    break;
                }
            }
            if (matches) {
                found.add((E) obj);
            }
        }
        if (sortField != null) {
            // nulls come first in ascending order, last in descending order
            Comparator<E> bySortField = Comparator.comparing(
                    obj -> (Comparable) Realm.readField(obj, sortField),
                    Comparator.nullsFirst(Comparator.naturalOrder()));
            found.sort(sortOrder == Sort.DESCENDING ? bySortField.reversed() : bySortField);
        }
        if (limit >= 0 && found.size() > limit) {
            found = new ArrayList<>(found.subList(0, (int) limit));
        }
        return found;
    }
}
