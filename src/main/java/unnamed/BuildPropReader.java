/*
 * Loads build.prop from the system root directory into a Properties object and answers lookups
 * with a caller-supplied default. Each getInstance call reads and parses the file again, and an
 * unreadable file surfaces as an IOException.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * 读取系统打包信息
 */

public class BuildPropReader {

    private final Properties properties = new Properties();

    private BuildPropReader() throws IOException {
        // try-with-resources closes the stream even when load throws.
        try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
            properties.load(in);
        }
    }

    public String getProperty(final String pName, final String pDefault) {
        return properties.getProperty(pName, pDefault);
    }

    public static BuildPropReader getInstance() throws IOException {
        return new BuildPropReader();
    }
}
