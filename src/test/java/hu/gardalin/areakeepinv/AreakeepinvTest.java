/*
 * Runs the mod end to end: each test types console lines into the server that Knot.main starts,
 * captures what it prints, and checks that text or the files in a fresh temporary world folder.
 * Tests that call run twice on one world are checking what the first run saved.
 */
package hu.gardalin.areakeepinv;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;

import net.fabricmc.loader.Knot;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AreakeepinvTest {
	private static final String ADD = "areakeepinv 0 0 0 1 1 1";
	/**
	 * The listing text for one area with the default colour and speed 5; substring(3) drops the
	 * leading colon, space and bracket so it matches a later list element.
	 */
	private static final String BOX = ": [Area{from=(0 0 0), to=(1 1 1), color=16744448, speed=5}";

	@TempDir
	Path world;

	// Runs the server through the loader, typing the lines.
	private String run(String... lines) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// One command per line; when the input runs out, the server's loop ends as it does on
		// stop, and the server then saves.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(printed));
		Knot.main(new String[]{world.toString()});
		System.setOut(console);
		return printed.toString();
	}

	private void assertPrints(String expected, String... lines) throws Exception {
		assertTrue(run(lines).contains(expected));
	}

	@Test
	void loadsAndRegistersTheCommand() throws Exception {
		assertPrints("keepInventory areas in minecraft:overworld: []", "areakeepinv");
	}

	@Test
	void listsAreasAndOldBoxes() throws Exception {
		assertFalse(run(ADD, ADD, "areakeepinv").contains("old"));
		Files.writeString(world.resolve("data/areakeepinv.json"), "[[1,2,3,4,5,6]]");
		// The first run saved its two areas in another file; the box in this hand-written file is
		// listed after them, in red, using the box record's own toString.
		assertPrints(BOX + ", " + BOX.substring(3) + "]\n[red] old areas in minecraft:overworld:[class_3341[method_35415=1", "areakeepinv");
	}

	@Test
	void addsWithDefaults() throws Exception {
		assertPrints("class_2338[x=1, y=1, z=1] to class_2338[x=0, y=0, z=0]\nkeepInventory areas in minecraft:overworld" + BOX + "]", "areakeepinv 1 1 1 0 0 0", "areakeepinv");
	}

	@Test
	void addsWithColourAndSpeedZeroBecomingFive() throws Exception {
		// 16755200 is 0xFFAA00, the gold entry in class_124's table, and 5636095 is 0x55FFFF, the
		// aqua entry; the speed 0 given with gold is listed as 5.
		assertPrints(BOX.replace("16744448", "16755200") + ", Area{from=(0 0 0), to=(1 1 1), color=5636095, speed=-3}]", ADD + " red", ADD + " gold 0", ADD + " aqua -3", "areakeepinv");
	}

	@Test
	void removesWhereThePlayerStands() throws Exception {
		assertPrints(BOX + "]", "areakeepinv 0 60 0 2 70 2", ADD, "tp 1 64 1", "areakeepinv remove", "areakeepinv");
	}

	@Test
	void removesEveryAreaHoldingAPositionAndSavesNothingWhenNoneDoes() throws Exception {
		run("areakeepinv remove 1 1 1");
		// Nothing is removed, so no data is marked dirty and no file is written.
		assertFalse(Files.exists(world.resolve("data/areakeepinv2.json")));
		assertPrints(": [Area{from=(5", ADD, "areakeepinv 1 1 1 9 9 9", "areakeepinv 5 5 5 6 6 6", "areakeepinv remove 1 1 1", "areakeepinv");
	}

	@Test
	void drawsEdgesInPiecesOnTicksTheSpeedDivides() throws Exception {
		String printed = run("areakeepinv 0 0 0 24 0 0", "tick 6");
		assertEquals(33, printed.split("particle").length);
		assertTrue(printed.contains("duration=25] from (20.0, 0.0, 0.0)"));
		assertTrue(printed.contains("(0.0, 1.0, 0.0), color=16744448, duration=50] from (10.0, 1.0, 0.0)"));
	}

	@Test
	void keepsInventoryInsideAnAreaAndDropsItOutside() throws Exception {
		String printed = run("areakeepinv -5 60 -5 5 70 5", "give dirt 5", "xp 25", "kill", "tp 50 64 50", "give stone 2", "kill");
		// xp 25 gives level 25/10 = 2 and progress 25%10/10 = 0.5.
		assertTrue(printed.contains("Respawned with {dirt=5}, level 2, total 25, progress 0.5, score 25"));
		assertTrue(printed.contains("Dropped {dirt=5, stone=2}\nRespawned with {}, level 0, total 0, progress 0.0, score 0"));
	}

	@Test
	void areasPersistAcrossRestarts() throws Exception {
		run(ADD, "stop", "areakeepinv 5 5 5 6 6 6");
		assertPrints(BOX + "]", "areakeepinv");
	}

	@Test
	void refusesPlayersWithoutGamemasterPermission() throws Exception {
		// deop prints nothing; each refused command prints one Error line, so the split gives
		// three pieces.
		assertEquals(3, run("deop", "areakeepinv", ADD).split("Error").length);
	}
}
