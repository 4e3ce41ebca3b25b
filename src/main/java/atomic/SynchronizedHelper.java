package atomic;

/**
 * Each compare-and-set runs under the state's monitor, so it is atomic only against other code
 * that locks the same state object.
 */
public final class SynchronizedHelper extends android.support.v4.media.session.a_2 {
    @Override
    public final boolean b(FutureState state, Status expected) {
        boolean swapped;
        synchronized (state) {
            if (state.status == expected) {
                state.status = Status.SENTINEL;
                swapped = true;
            } else {
                swapped = false;
            }
        }
        return swapped;
    }

    @Override
    public final void B(Waiter waiter, Waiter next) {
        // Plain write with no lock, matching the ordered lazySet in AtomicUpdaterHelper.
        waiter.next = next;
    }

    @Override
    public final void C(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override
    public final boolean c(FutureState state, Object expected, Object update) {
        boolean swapped;
        synchronized (state) {
            // Compares by reference identity, not equals().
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
    public final boolean d(FutureState state, Waiter expected, Waiter update) {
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
