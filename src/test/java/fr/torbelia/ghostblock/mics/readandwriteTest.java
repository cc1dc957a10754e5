/*
 * Takes one temporary file through append, read, prefix removal and clearing, checking the lines
 * after each step.
 */
package fr.torbelia.ghostblock.mics;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class readandwriteTest {
    @Test
    void writesReadsRemovesByPrefixAndClears(@TempDir Path dir) {
        String path = dir.resolve("ghost.data").toString();
        // Reading a file that does not exist gives an empty list that still accepts add, which an
        // unmodifiable list would refuse.
        List<String> none = readandwrite.read(path);
        none.add("a list that can be changed");

        readandwrite.writef(path, "0|-1", "id1", "minecraft:stone", "0.5|64.0|-0.5", "world");
        readandwrite.writef(path, "0|-1", "id2", "minecraft:dirt", "1.5|64.0|-0.5", "world");
        assertEquals(List.of("c:0|-1&id:id1&args:minecraft:stone&loc:0.5|64.0|-0.5&world:world",
                "c:0|-1&id:id2&args:minecraft:dirt&loc:1.5|64.0|-0.5&world:world"), readandwrite.read(path));

        // The prefix matches only the first line, and "sotru" reports that the rewrite succeeded.
        assertEquals("sotru", readandwrite.dellinestartby(path, "c:0|-1&id:id1"));
        assertEquals(List.of("c:0|-1&id:id2&args:minecraft:dirt&loc:1.5|64.0|-0.5&world:world"), readandwrite.read(path));

        assertEquals("The data file has been cleared", readandwrite.ClearFile.clearFile(path));
        assertEquals(List.of(), readandwrite.read(path));
    }
}
