package cn.braneria.yuebaidealer.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * File helpers: create a file if missing, test that a file exists, read a whole file as text.
 */
public class FileUtils {

    /**
     * Creates the file (and its missing parent folders) empty when it does not exist yet; a
     * failure is only logged.
     */
    public static void createIfNotExist(File file) {
        // An existing file is left as it is, content included.
        if (file.exists()) {
            return;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The mkdirs result is not checked; if it failed, createNewFile throws IOException,
            // which is logged below.
            parent.mkdirs();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean fileIsExists(String path) {
        // isFile, so a folder at this path counts as not existing.
        return new File(path).isFile();
    }

    /**
     * Returns the file's whole content decoded with the given charset, or "" if it cannot be read.
     */
    public static String readString(String path, String charset) {
        // try-with-resources closes the stream on success and on failure.
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // An unknown charset name throws UnsupportedEncodingException, an IOException, so it
            // also ends in "".
            return out.toString(charset);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
