/*
 * Provides the same Helper operations by locking the monitor of each FutureState instead of using
 * atomic updaters. Each cas method compares by reference identity inside synchronized (state), so
 * it succeeds only if the field held exactly the expected object.
 */
package atomic;

import support.Helper;

public final class SynchronizedHelper extends Helper {
    @Override
    public final boolean casStatus(FutureState state, Status expected) {
        boolean swapped;
        synchronized (state) {
            if (state.status == expected) {
                // A match always becomes Status.SENTINEL; the caller cannot choose the new status.
                state.status = Status.SENTINEL;
                swapped = true;
            } else {
                swapped = false;
            }
        }
        return swapped;
    }

    @Override
    public final void putNext(Waiter waiter, Waiter next) {
        // A plain write outside any lock: other threads are guaranteed to see it only after this
        // thread later synchronizes, for example through a cas call on the same state.
        waiter.next = next;
    }

    @Override
    public final void putThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override
    public final boolean casValue(FutureState state, Object expected, Object update) {
        boolean swapped;
        synchronized (state) {
            if (state.value == expected) {
                state.value = update;
                swapped = true;
            } else {
                swapped = false;
            }
        }
        return swapped;
    }

    @Override
    public final boolean casHead(FutureState state, Waiter expected, Waiter update) {
        boolean swapped;
        synchronized (state) {
            if (state.head == expected) {
                state.head = update;
                swapped = true;
            } else {
                swapped = false;
            }
        }
        return swapped;
    }
}
