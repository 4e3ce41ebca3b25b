/*
 * Declares a byte source that Helper.copyExactly expects to fill every requested chunk.
 */
package streams;

import java.io.IOException;

// A source of bytes that the caller hands in
public interface SourceStream {
    int read(byte[] buffer, int offset, int length) throws IOException;
}
