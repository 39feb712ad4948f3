/*
 * Locates voice message audio: each name maps to an .m4a file in an "audio" folder under the app's
 * external music directory. findAudioFile builds on audioFilePath, so both share one naming rule,
 * and readBytes loads a file whole into memory.
 */
package app.chat.audio;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class AudioFiles
{
    public static final Helper Companion = new Helper();

    public static final class Helper {

        public Helper() {
        }

        public final String audioFilePath(Context context, String fileName) {
            // getExternalFilesDir with DIRECTORY_MUSIC gives app-specific storage; mkdir creates
            // the folder on first use and leaves an existing one alone.
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "audio");
            file.mkdir();
            return file.getAbsolutePath() + "/" + fileName + ".m4a";
        }

        public final byte[] readBytes(File file) {
            if (file == null) return null;
            // The buffer takes its size from file.length() cast to int; a missing file or read
            // error prints a stack trace and returns null.
            byte[] data = new byte[(int) file.length()];
            try {
                BufferedInputStream stream = new BufferedInputStream(new FileInputStream(file));
                try {
                    stream.read(data, 0, data.length);
                } finally {
                    stream.close();
                }
                return data;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        public final File findAudioFile(Context context, String fileName) {
            String path = audioFilePath(context, fileName);
            File file = new File(path);
            // Returns null when no file exists at the computed path.
            if (file.exists()) {
                return file;
            }
            return null;
        }
    }
}
