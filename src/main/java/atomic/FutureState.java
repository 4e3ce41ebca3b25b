/*
 * Holds one future's changing state; volatile makes each field's writes visible across threads.
 */
package atomic;

// The fields of a future that AtomicUpdaterHelper and SynchronizedHelper swap
public class FutureState {
    public volatile Status status;
    public volatile Object value;
    public volatile Waiter head;
}
