/*
 * Provides Helper's compare-and-set and ordered-write operations on FutureState and Waiter fields
 * through five raw field updaters supplied by the caller. Each cas method retries compareAndSet
 * while the field still reads as the expected value, so it returns false only after it has seen a
 * different value. The put methods use lazySet, an ordered write that other threads are not
 * guaranteed to see at once.
 */
package atomic;

import support.Helper;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaterHelper extends Helper {
    public final AtomicReferenceFieldUpdater headUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater statusUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    /**
     * Raw updaters carry no type checks at compile time, so each must match the holder class and
     * field type it is used on, or calls fail with ClassCastException.
     */
    public AtomicUpdaterHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater headUpdater, AtomicReferenceFieldUpdater statusUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.headUpdater = headUpdater;
        this.statusUpdater = statusUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final boolean casStatus(FutureState state, Status expected) {
        Object current;
        do {
            // Unlike casValue and casHead, the new value is fixed: a match on expected always
            // stores Status.SENTINEL.
            if (this.statusUpdater.compareAndSet(state, expected, Status.SENTINEL)) {
                return true;
            }
            current = this.statusUpdater.get(state);
        } while (current == expected);
        return false;
    }

    @Override
    public final void putNext(Waiter waiter, Waiter next) {
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final void putThread(Waiter waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }

    @Override
    public final boolean casValue(FutureState state, Object expected, Object update) {
        Object current;
        do {
            if (this.valueUpdater.compareAndSet(state, expected, update)) {
                return true;
            }
            current = this.valueUpdater.get(state);
        } while (current == expected);
        return false;
    }

    @Override
    public final boolean casHead(FutureState state, Waiter expected, Waiter update) {
        Object current;
        do {
            if (this.headUpdater.compareAndSet(state, expected, update)) {
                return true;
            }
            current = this.headUpdater.get(state);
        } while (current == expected);
        return false;
    }
}
