// Stand-in for androidx.room:room-rxjava3 (not served): the one call the checked-in Room DAO code
// makes to wrap a query in an RxJava 3 Single.
package androidx.room.rxjava3;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.Callable;

public final class RxRoom {
    private RxRoom() {
    }

    /**
     * Runs the query on each subscription; an exception from it (such as EmptyResultSetException)
     * reaches the subscriber as an error.
     */
    public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
        return Single.fromCallable(callable);
    }
}
