/*
 * Reads a whole text file into memory as a list of lines.
 */
package cn.mibetia.supersdk.demo.utils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {

    /**
     * Reads a text file line by line in the given charset; returns null when it can't be read.
     */
    public static List<String> readFileToList(String path, String charsetName) {
        List<String> lines = new ArrayList<>();
        // Try-with-resources closes the reader on every path. A missing file and an unknown
        // charset name both throw IOException subclasses, so both give null.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), charsetName))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            // Lines already read are dropped, so callers get either the whole file or null, never
            // a partial list.
            return null;
        }
        // An empty file gives an empty list, not null. Line terminators are stripped.
        return lines;
    }
}
