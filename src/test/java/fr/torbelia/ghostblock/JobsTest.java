/*
 * Drives the whole plug-in by typing lines at a Console and checks the result three ways: the text
 * printed to System.out, the falling-block ghosts parsed from the "list" output, and the data
 * file, which must always equal checkGhostBlocks.ghostlines. Before each test the data file is
 * deleted and System.out is redirected into a buffer. Each test then calls start, which builds a
 * fresh Console, and type, which returns only what was printed since its last call. PLACED is the
 * shared setup that leaves one ghost over block 0 64 0.
 */
package fr.torbelia.ghostblock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.torbelia.ghostblock.mics.checkGhostBlocks;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Pattern;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Console;

/** Each job of the plug-in, typed at the stand-in server's console. */
class JobsTest {
    static final Path DATA = Path.of(GhostBlock.datafile);
    /**
     * Setup script: Steve gets ghost items, oak stairs are set at 0 63 0, and Steve places against
     * them. The tests below show this leaves one ghost at 0.5 64.0 0.5, 63 items in hand and one
     * data line.
     */
    static final String[] PLACED = {"Steve at 0 64 3 180 30", "/giveghostblocks Steve",
            "set 0 63 0 minecraft:oak_stairs[facing=north]", "Steve place 0 64 0 0 63 0"};
    /**
     * Takes the id and position from each falling-block line of the list output. Only oak-stairs
     * blocks with gravity off match, so dropped items and other entities are skipped.
     */
    static final Pattern GHOST = Pattern.compile("FALLING_BLOCK (\\S+) at (.*) minecraft:oak_stairs\\[facing=north] \\{gravity=false");
    /**
     * The real System.out is kept so restore can put it back after out has captured the test's
     * printing.
     */
    final PrintStream stdout = System.out;
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    Console console;

    @BeforeEach
    void clean() throws IOException {
        // Deleting the file first keeps one test's ghosts out of the next test's data.
        Files.deleteIfExists(DATA);
        System.setOut(new PrintStream(out, true));
    }

    @AfterEach
    void restore() {
        System.setOut(stdout);
    }

    /** A new server, as after a restart, so the plug-in's statics start anew too. */
    String start(boolean worldguard, String... lines) throws Exception {
        // This static is cleared by hand so a value left by an earlier server does not carry into
        // this one.
        GhostBlock.worldGuardActive = false;
        console = new Console(worldguard);
        return type(lines);
    }

    /** What was printed since the last call, these lines included. */
    String type(String... lines) {
        for (String line : lines) {
            console.run(line);
        }
        String printed = out.toString();
        // Emptying the buffer makes the next call return only its own output.
        out.reset();
        return printed;
    }

    /** Each ghost listed as "id at x y z". */
    List<String> ghosts() {
        // Each match becomes "id at x y z", for example "<id> at 0.5 64.0 0.5" for the ghost over
        // block 0 64 0.
        return GHOST.matcher(type("list")).results().map(r -> r.group(1) + " at " + r.group(2)).toList();
    }

    List<String> data() throws IOException {
        List<String> lines = Files.readAllLines(DATA);
        // Every test that reads the file also checks that the in-memory list has stayed in step
        // with it.
        assertEquals(lines, checkGhostBlocks.ghostlines);
        return lines;
    }

    @Test
    void startReadsTheDataAndSchedulesTheCheck() throws Exception {
        // Written before start so that loading picks it up.
        Files.writeString(DATA, "c:0|0&id:x&args:minecraft:stone&loc:0.5|64.0|0.5&world:world\n");
        start(false);
        assertEquals(List.of("c:0|0&id:x&args:minecraft:stone&loc:0.5|64.0|0.5&world:world"), data());
        assertEquals(1, console.server.tasks.size());
    }

    @Test
    void giveghostblocksGivesTheNamedPlayerElseTheSender() throws Exception {
        // "Nobody" matches no player, so the give falls back to the sender, Alex, as the second
        // message shows.
        String said = start(false, "Steve at 0 64 0", "Alex at 5 64 0", "Alex /giveghostblocks Steve", "Alex /giveghostblocks Nobody", "list");
        assertTrue(said.contains("[Alex] 64 blocks have been given to Steve\n[Alex] 64 blocks have been given to you!"));
        assertTrue(said.contains("player Steve at 0.5 64.0 0.5 SURVIVAL holding STONE x64 §dGhost Block"));
        assertTrue(said.contains("player Alex at 5.5 64.0 0.5 SURVIVAL holding STONE x64 §dGhost Block"));
    }

    @Test
    void clearallRemovesEveryGhostAndDropsAnItemForEach() throws Exception {
        start(false, PLACED);
        // With "drop", each removed ghost leaves a DROPPED_ITEM. The count printed is 1 for the
        // single placed ghost.
        assertTrue(type("/clearallghostblocks drop").contains("There was 1 ghostblocks\nThe data file has been cleared"));
        assertEquals(List.of(), ghosts());
        assertTrue(type("list").contains("DROPPED_ITEM"));
        assertEquals(List.of(), data());
    }

    @Test
    void dropIsCompletedForTheFirstArgumentOnly() throws Exception {
        // The first argument is offered "drop"; the second is offered nothing, printed as [].
        assertEquals("[drop]\n[]\n", start(false, "tab /clearallghostblocks ", "tab /clearallghostblocks drop "));
    }

    @Test
    void placingAGhostItemSpawnsAFloatingGhost() throws Exception {
        // The sound plays at the block centre, 0.5 64.5 0.5, while the ghost entity stands at 0.5
        // 64.0 0.5.
        assertTrue(start(false, PLACED).contains("sound BLOCK_WOOD_PLACE at 0.5 64.5 0.5"));
        String ghost = ghosts().get(0);
        assertTrue(ghost.endsWith(" at 0.5 64.0 0.5"));
        // The id in the file is the live entity's id from the list.
        assertEquals(List.of("c:0|0&id:" + ghost.split(" ")[0] + "&args:minecraft:oak_stairs[facing=north]&loc:0.5|64.0|0.5&world:world"), data());
        String list = type("list");
        assertTrue(list.contains("holding STONE x63"));
        assertFalse(list.contains("block 0 64 0"));
    }

    @Test
    void sneakClickBreaksAGhost() throws Exception {
        start(false, PLACED);
        String said = type("Steve click 0 64 0 sneak");
        assertTrue(said.contains("sound BLOCK_WOOD_BREAK at 0.5 64.5 0.5"));
        assertTrue(said.contains("particle BLOCK_DUST minecraft:oak_stairs[facing=north] at 0.5 64.5 0.5"));
        assertEquals(List.of(), ghosts());
        assertEquals(List.of(), data());
        assertTrue(type("list").contains("DROPPED_ITEM"));
    }

    @Test
    void rightClickWithAGhostItemExtendsOnTheFaceClicked() throws Exception {
        start(false, PLACED);
        type("Steve click 0 64 0");
        // The second ghost lands one block further in z, at 0.5 64.0 1.5. The stack drops from 63
        // to 62.
        assertTrue(ghosts().get(1).endsWith(" at 0.5 64.0 1.5"));
        assertEquals(2, data().size());
        assertTrue(type("list").contains("holding STONE x62"));
    }

    @Test
    void creativeKeepsTheHandFullAndGetsNoDrop() throws Exception {
        start(false, PLACED);
        // In creative the placing click leaves 63 in hand and the sneak click drops nothing. One
        // ghost is added and one is broken, so one remains.
        String list = type("Steve gamemode creative", "Steve click 0 64 0", "Steve click 0 64 0 sneak", "list");
        assertTrue(list.contains("holding STONE x63"));
        assertFalse(list.contains("DROPPED_ITEM"));
        assertEquals(1, ghosts().size());
    }

    @Test
    void aPlaceIsRefusedWhereAnEntityIsOrAPlayerIsBelow() throws Exception {
        start(false, PLACED);
        String list = type("Steve place 0 64 0 0 63 0", "Alex at 5 64 0", "set 5 64 1 minecraft:stone", "Steve place 5 65 0 5 64 1", "list");
        // Splitting counts the DROPPED_ITEM lines. Two means both refused places, one onto the
        // existing ghost and one above Alex, dropped their item.
        assertEquals(2, list.split("DROPPED_ITEM").length - 1);
        assertEquals(1, ghosts().size());
        assertEquals(1, data().size());
    }

    @Test
    void theTickCheckSpawnsLostGhostsAgainOneATick() throws Exception {
        start(false, PLACED);
        // Both ghosts are killed. The first tick brings back just one and the second tick brings
        // back the other. The data ids are then the new entity ids.
        type("Steve click 0 64 0", "kill 0 64 0", "kill 0 64 1", "tick");
        assertEquals(1, ghosts().size());
        type("tick");
        String lines = String.join("\n", data());
        assertEquals(2, data().size());
        ghosts().forEach(ghost -> assertTrue(lines.contains("&id:" + ghost.split(" ")[0])));
    }

    @Test
    void afterARestartAGhostComesBackOnceItsChunkHoldsAnEntity() throws Exception {
        start(false, PLACED);
        String before = data().get(0);
        // A line for world "gone" is put ahead of the saved ghost. With no entity in chunk 0|0,
        // three ticks spawn nothing.
        Files.writeString(DATA, "c:0|0&id:x&args:minecraft:stone&loc:0.5|64.0|0.5&world:gone\n" + before + "\n");
        start(false, "tick 3");
        assertEquals(List.of(), ghosts());
        // 15 >> 4 is 0, so Alex stands in chunk 0|0 and the next tick respawns the ghost.
        type("Alex at 15 70 15", "tick");
        assertEquals(1, ghosts().size());
        // The "gone" line stays first; the respawned ghost's line carries a new id.
        assertNotEquals(before, data().get(1));
    }

    @Test
    void theRecipeCraftsAGhostItem() throws Exception {
        // The grid is filled row by row: stone at the corners, clay balls on the edges and the
        // slime ball in the middle.
        assertEquals("STONE x1 §dGhost Block\n", start(false, "craft stone clay_ball stone clay_ball slime_ball clay_ball stone clay_ball stone"));
    }

    @Test
    void worldGuardDeniesBuildingInARegionButToOperators() throws Exception {
        String said = start(true, PLACED);
        assertTrue(said.contains("lets use worldguard!"));
        // The region from -2 60 -2 to 2 70 2 covers 0 64 0 and 0 64 1, so the sneak click and the
        // first place are refused. The place at 5 64 0 lies outside it, giving 2 ghosts.
        type("set 5 63 0 minecraft:oak_stairs[facing=north]", "region -2 60 -2 2 70 2", "Steve click 0 64 0 sneak", "Steve place 0 64 1 0 63 0", "Steve place 5 64 0 5 63 0");
        assertEquals(2, ghosts().size());
        assertEquals(2, data().size());
        // Operators bypass the region, so the same place now succeeds and makes 3 ghosts.
        type("op Steve", "Steve place 0 64 1 0 63 0");
        assertEquals(3, ghosts().size());
    }

    @Test
    void withoutWorldGuardARegionDeniesNothing() throws Exception {
        // The region exists, but without WorldGuard it is never checked.
        start(false, "region -2 60 -2 2 70 2");
        type(PLACED);
        assertEquals(1, ghosts().size());
    }
}
