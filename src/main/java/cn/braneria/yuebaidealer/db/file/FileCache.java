/*
 * Saves a whole list as one JSON text in a file and reads it back with Gson; it can also append
 * raw text to a file or delete one. writeItems turns the list into JSON and overwrites the file,
 * and readItems parses that text back into a list of the element class passed in. Checked I/O
 * errors are printed rather than thrown, so the caller gets null or an unchanged file instead of
 * an exception. One shared instance is offered through getInstance, and each instance holds only
 * its own Gson object.
 */
package cn.braneria.yuebaidealer.db.file;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.List;

/**
 * 以JSON形式把列表读写到文件
 *
 */

public class FileCache {

    public File file;

    public static FileCache INSTANCE;

    Gson gson;

    /**
     * Creates the shared instance on the first call and returns that same object afterward; the
     * public constructor still lets callers make separate instances.
     */
    public static FileCache getInstance() {

        if (INSTANCE == null) {
            INSTANCE = new FileCache();
        }
        return INSTANCE;
    }

    public FileCache() {
        gson = new Gson();
    }

    public <T> List<T> readItems(File file, Class<T> type) {
        try {
            // Pauses the calling thread 100 ms before every read; an interrupt is only printed and
            // the read goes on.
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Reader reader = null;

        List<T> items = null;
        // Malformed JSON makes Gson throw an unchecked exception that is not caught here and
        // reaches the caller; the finally block still closes the reader.
        try {
            reader = new FileReader(file);
            // The element type is passed in, because T is erased at runtime. This returns null when
            // the file is missing or holds "null".
            items = gson.fromJson(reader, TypeToken.getParameterized(List.class, type).getType());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return items;
    }

    public void writeItems(List items, File file) {
        String strItems = gson.toJson(items);

        Writer writer = null;
        try {
            // If creating the file fails, the error is only printed, and the FileWriter below
            // still tries to open the path.
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Any old content is overwritten, not appended to. The writer is closed on every
            // path.
            writer = new FileWriter(file);
            writer.write(strItems);
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * The boolean from File.delete is dropped, so callers cannot tell whether the file was
     * removed.
     */
    public void delete(File file) {
        file.delete();
    }

    // 以追加方式把内容写入文件末尾
    public static void appendToFile(String file, String content) {
        BufferedWriter out = null;
        try {
            // The true flag opens the stream in append mode, and without a charset the writer uses
            // the platform default encoding, as FileReader and FileWriter above do.
            out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)));
            out.write(content);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
