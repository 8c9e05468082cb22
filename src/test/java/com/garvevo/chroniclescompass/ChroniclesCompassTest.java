/*
 * Plays scripted sessions of the compass mod through ExampleHost and checks what it prints. play
 * feeds the command lines to the host along with a config folder. It captures everything written
 * to System.out and splits it before each line that starts with the "> " prompt, so out[i] holds
 * the i-th command as echoed, followed by its output. config writes a [general] TOML section into
 * the per-test temporary folder. DEFAULTS is a folder that no test writes to.
 */
package com.garvevo.chroniclescompass;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garvevo.chroniclescompass.net.NetworkHandler;
import com.garvevo.chroniclescompass.net.RequestOpenPacket;

import examplehost.ExampleHost;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job played as a player would, through the example host. */
class ChroniclesCompassTest {
    private static final Path DEFAULTS = Path.of("target", "no-config");

    /**
     * JUnit gives each test method its own empty folder, so a config written in one test never
     * reaches another.
     */
    @TempDir
    Path configDir;

    private static String[] play(Path config, String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            ExampleHost.run(new BufferedReader(new StringReader(String.join("\n", lines))), config);
        } finally {
            // This is restored in finally, so a host that throws does not leave later tests
            // printing into the buffer.
            System.setOut(out);
        }
        // Output "> inv\nX\n> creative\nY" splits into "", "inv\nX\n" and "creative\nY", which is
        // why the tests read from index 1.
        return buffer.toString().split("(?m)^> ");
    }

    private Path config(String general) throws Exception {
        // Each call overwrites the file, so a second config in the same test drops the first one's
        // settings.
        Files.writeString(configDir.resolve("chroniclescompass-common.toml"), "[general]\n" + general);
        return configDir;
    }

    private static void has(String printed, String... parts) {
        for (String part : parts) {
            assertTrue(printed.contains(part), () -> printed + "lacks " + part);
        }
    }

    @Test
    void modLoadsWithCompassesInHandAndItsCreativeTab() throws Exception {
        String[] out = play(DEFAULTS, "inv", "creative");
        has(out[1], "MAIN_HAND: 3 Chronicles Compass | Choose a biome or structure to locate", "OFF_HAND: 1 ");
        has(out[2], "Tab chroniclescompass:main: Chronicles Compass, icon Chronicles Compass\n  Chronicles Compass\n");
    }

    @Test
    void windowListsSortedTargetsSwitchesTabsAndFilters() throws Exception {
        String[] out = play(DEFAULTS, "use off", "click Structures", "type NORTH", "click Biomes", "click Cancel");
        // The tab being shown prints as (inactive), and the Biomes tab lists 6 entries.
        has(out[1], "[Biomes] (inactive)\n[Structures]\n[Filter by name, id or mod]\n  row 1\nDesert\nminecraft:desert\n"
                + "Source: Minecraft\n  row 2\nForest\n", "Frostmire Bog\nnorthmarch:frost_mire\nSource: northmarch\n",
                "Choose a biome or structure to locate\n6 results");
        has(out[2], "[Biomes]\n[Structures] (inactive)", "4 results");
        // NORTH matches Frost Fort although its name lacks that text, so the filter also searches
        // ids or mod names and ignores case.
        has(out[3], "[NORTH_]\n  row 1\nFrost Fort\n", "1 results");
        // The filter text carries over when switching back to Biomes.
        has(out[4], "[Biomes] (inactive)", "Frostmire", "1 results");
        // Cancel closes the window and prints nothing after the echoed command.
        assertEquals("click Cancel\n", out[5]);
    }

    @Test
    void nothingOpensOrLocatesWithoutCompassMatchOrSelection() throws Exception {
        String[] out = play(DEFAULTS, "use off", "row 1", "row 1", "use off", "use", "click Locate", "type zzz", "click Cancel");
        // Clicking the selected row a second time locates it.
        has(out[3], "Desert biome at");
        // That locate used up the single off-hand compass, so using the off hand now opens
        // nothing.
        assertEquals("use off\n", out[4]);
        // Locate with no row selected sends nothing to chat.
        assertTrue(out[6].endsWith("6 results\n") && !out[6].contains("[chat"));
        has(out[7], "0 results");
        // Even when the request is sent straight over the channel for the empty off hand, no
        // screen opens.
        NetworkHandler.CHANNEL.sendToServer(new RequestOpenPacket(InteractionHand.OFF_HAND));
        assertNull(Minecraft.m_91087_().screen);
    }

    @Test
    void biomeFoundInChatUsesOneCompass() throws Exception {
        String[] out = play(DEFAULTS, "use", "row 1", "row 1", "inv");
        has(out[3], "[chat aqua] Desert biome at -364, 70, 310 (500 blocks away)", "[action bar dark_gray] The compass crumbles");
        // One successful locate takes one compass: the main hand drops from 3 to 2.
        has(out[4], "MAIN_HAND: 2 ");
    }

    @Test
    void structureFoundIsTheNearestEvenIfGenerated() throws Exception {
        String[] out = play(DEFAULTS, "use", "click Structures", "row 2", "click Locate",
                "use", "click Structures", "row 4", "click Locate");
        has(out[4], "[chat aqua] Frost Fort at -1000, 90, -1200 (1567 blocks away)");
        // With default settings the nearest village wins even if already generated; skipping
        // generated ones gives a farther village in the config test.
        has(out[8], "Village Plains at 150, 64, 90 (164 blocks away)");
    }

    @Test
    void targetPlacedNowhereIsNotFoundAndKeepsTheCompass() throws Exception {
        String[] out = play(DEFAULTS, "use", "row 4", "row 4", "use", "click Structures", "row 3", "click Locate", "inv");
        assertEquals("row 4\n[chat red] Could not find Mushroom Fields nearby\n", out[3]);
        assertEquals("click Locate\n[chat red] Could not find Stronghold nearby\n", out[7]);
        // With default settings a failed locate keeps every compass, so the hand still holds 3.
        has(out[8], "MAIN_HAND: 3 ");
    }

    @Test
    void configKeepsTheCompassAndSkipsGeneratedStructures() throws Exception {
        String[] out = play(config("consumeOnUse = false\nstructureSkipKnown = true\n"),
                "use", "click Structures", "row 4", "click Locate", "inv");
        // With consumeOnUse off nothing crumbles, and skipping generated structures moves the
        // result from 150, 64, 90 to 700, 64, -450.
        assertTrue(out[4].contains("Village Plains at 700, 64, -450 (810 blocks away)") && !out[4].contains("crumbles"));
        has(out[5], "MAIN_HAND: 3 ");
        // This rewrite drops the earlier settings, so only consumeOnlyOnSuccess is off, and the
        // failed search still takes a compass.
        out = play(config("consumeOnlyOnSuccess = false\n"), "use", "row 4", "row 4", "inv");
        has(out[3], "Could not find Mushroom Fields");
        has(out[4], "MAIN_HAND: 2 ");
    }

    @Test
    void foundTargetsAddXaeroWaypointsInTheirModesColour() throws Exception {
        String[] out = play(DEFAULTS, "use", "click Structures", "row 1", "row 1", "use", "row 1", "row 1", "waypoints");
        has(out[4], "[chat gray] Waypoint added to Xaero's Minimap");
        // Initials come from the name's words, so Desert Pyramid gives DP; structures are GOLD and
        // biomes GREEN.
        has(out[8], "[x=-850, y=64, z=520, name=Desert Pyramid, initials=DP, color=GOLD", "name=Desert, initials=D, color=GREEN");
        out = play(config("createXaeroWaypoint = false\n"), "use", "row 1", "row 1", "waypoints");
        // With waypoints turned off there is no notice, and the waypoint list prints nothing.
        assertTrue(!out[3].contains("Waypoint") && out[4].equals("waypoints\n"));
    }

    @Test
    void compassTurnsUpRarelyInChestsOnly() throws Exception {
        String[] out = play(DEFAULTS, "chest minecraft:chests/simple_dungeon 1000", "chest minecraft:entities/zombie 200");
        Matcher found = Pattern.compile("In all: \\{Chronicles Compass=(\\d+)}").matcher(out[1]);
        // Across 1000 dungeon chests the compass total must fall strictly between 20 and 90.
        assertTrue(found.find() && Integer.parseInt(found.group(1)) > 20 && Integer.parseInt(found.group(1)) < 90);
        // The zombie loot table yields no compass over 200 rolls.
        assertTrue(out[2].endsWith("Chest 200: empty\nIn all: nothing\n"));
    }

    @Test
    void needleWobblesWithinATurnAndHoldsWithinATick() throws Exception {
        String[] out = play(DEFAULTS, "inv", "inv", "inv", "inv");
        Pattern angles = Pattern.compile("MAIN_HAND: .*angle (\\S+)\nOFF_HAND: .*angle (\\S+)\n");
        Set<String> seen = new HashSet<>();
        for (int i = 1; i <= 4; i++) {
            Matcher m = angles.matcher(out[i]);
            // Both hands in one printout show the same angle, and each angle lies in [0, 1).
            assertTrue(m.find() && m.group(1).equals(m.group(2)));
            assertTrue(Float.parseFloat(m.group(1)) >= 0 && Float.parseFloat(m.group(1)) < 1);
            seen.add(m.group(1));
        }
        // At least two different angles across four printouts show that the needle moves.
        assertTrue(seen.size() > 1);
    }
}
