package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Source of data that can be read as a stream.
 */
public interface StreamSource {
    /**
     * Opens a stream over the data.
     *
     * @throws IOException if the data cannot be opened
     */
    InputStream openStream() throws IOException;

    /**
     * Returns the length of the data.
     */
    long getLength();
}
