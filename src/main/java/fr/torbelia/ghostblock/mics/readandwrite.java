package fr.torbelia.ghostblock.mics;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Reads and edits the data file, one ghost block a line.
 */
public class readandwrite {

    /**
     * The lines of the file in a list that can be changed; empty when the file can't be read.
     */
    public static List<String> read(String path) {
        try {
            return new ArrayList<>(Files.readAllLines(Paths.get(path)));
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }

    /**
     * Appends one line, built as the ghostlines entries in placeGhostBlock.
     */
    public static void writef(String path, String chunk, String id, String args, String loc, String world) {
        try {
            Files.writeString(Paths.get(path), "c:" + chunk + "&id:" + id + "&args:" + args + "&loc:" + loc + "&world:" + world + System.lineSeparator(),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void delLine(String path, String line) {
        removeLines(path, line::equals);
    }

    /**
     * Returns "sotru" when the lines were removed, else what went wrong.
     */
    public static String dellinestartby(String path, String start) {
        return removeLines(path, line -> line.startsWith(start));
    }

    private static String removeLines(String path, Predicate<String> which) {
        List<String> lines = read(path);
        lines.removeIf(which);
        try {
            Files.write(Paths.get(path), lines);
            return "sotru";
        } catch (IOException e) {
            return e.toString();
        }
    }

    public static class ClearFile {
        public static String clearFile(String path) {
            try {
                Files.write(Paths.get(path), new byte[0]);
                return "The data file has been cleared";
            } catch (IOException e) {
                return "The data file could not be cleared: " + e;
            }
        }
    }
}
