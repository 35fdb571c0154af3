package support;

import java.io.File;

/** Stand-in for kotlin.io.FilesKt.writeText (UTF-8) under an invented name. */
public final class SupportUtils {
    private SupportUtils() {}

    public static void writeText(File file, String text) {
        kotlin.io.FilesKt.writeText(file, text, kotlin.text.Charsets.UTF_8);
    }
}
