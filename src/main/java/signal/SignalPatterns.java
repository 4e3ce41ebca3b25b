/*
 * Regex patterns that capture the text after "ber=" and "rssi=", up to the next space.
 */
package signal;

import reflect.Regex;

public abstract class SignalPatterns {
    public static final Regex berPattern = new Regex("ber=([^ ]*)");
    public static final Regex rssiPattern = new Regex("rssi=([^ ]*)");
}
