package signal;

import lang.TextPattern;

public abstract class SignalPatterns {
    /**
     * Each pattern captures the text after its key up to the next space.
     */
    public static final TextPattern berPattern = new TextPattern("ber=([^ ]*)");
    public static final TextPattern rssiPattern = new TextPattern("rssi=([^ ]*)");
}
