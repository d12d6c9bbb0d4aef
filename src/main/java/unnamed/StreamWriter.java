package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** Allows writing into an output stream. */
public interface StreamWriter {
    /**
     * The stream is passed in, and write errors propagate as IOException.
     */
    void write(OutputStream outputStream) throws IOException;
}
