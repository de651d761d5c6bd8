package com.zalleren.android.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Base of the helpers that set up app data (currencies, languages) from a bundled list file.
 */
public class ResourceInitUtil {

    /**
     * Reads the whole stream into a string, a "\n" after every line.
     *
     * @return the content, or null on a read error
     */
    protected String loadListFile(final InputStream stream) {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream));
        StringBuilder builder = new StringBuilder();
        String line;
        try {
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
                builder.append("\n");
            }
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return builder.toString();
    }
}
