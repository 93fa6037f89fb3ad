// Stand-in for the file utilities' forceDelete; hands on to commons-io.
package c9;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public final class d {
    /** Deletes a file, or a folder with all it holds; throws IOException when it cannot. */
    public static void b(File file) throws IOException {
        FileUtils.forceDelete(file);
    }
}
