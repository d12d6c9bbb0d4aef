/*
 * Wraps a non-null File as a StreamSource that opens a fresh FileInputStream on each call and
 * reports the file's length. Equality and hashing follow the wrapped File.
 */
package unnamed;

import com.facebook.common.internal.Preconditions;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Implementation of {@link StreamSource} that obtains data from a {@link File}.
 */
public class FileStreamSource implements StreamSource {
    private final File file;

    private FileStreamSource(File file) {
        this.file = Preconditions.checkNotNull(file);
    }

    public File getFile() {
        return file;
    }

    @Override
    public InputStream openStream() throws IOException {
        // Each call opens a new stream, which the caller must close.
        return new FileInputStream(file);
    }

    @Override
    public long getLength() {
        return file.length();
    }

    @Override
    public boolean equals(Object o) {
        if ((o != null) && (o instanceof FileStreamSource)) {
            return file.equals(((FileStreamSource) o).file);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return file.hashCode();
    }

    /**
     * Null-tolerant factory: a null file gives null instead of the NullPointerException that the
     * constructor's check would throw.
     */
    public static FileStreamSource create(File file) {
        return file != null
                ? new FileStreamSource(file)
                : null;
    }
}
