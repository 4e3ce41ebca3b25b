/*
 * Declares a byte sink that Helper.copyExactly writes each full chunk to.
 */
package streams;

import java.io.IOException;

// A sink of bytes that the caller hands in
public interface SinkStream {
    void write(byte[] buffer, int offset, int length) throws IOException;
}
