package com.github.obrotra.signfacilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/**
 * One test a job, each typed as a player would.
 */
class JobsTest extends ServerTest {

	@Test
	void startWritesConfigOnlyWhenNoneIsThere() throws Exception {
		// The start that ran before this test has already copied the jar's config.yml into the
		// temporary plugins folder.
		File config = new File(plugins, "SignFacilities/config.yml");
		assertEquals(new String(getClass().getResourceAsStream("/config.yml").readAllBytes()),
				Files.readString(config.toPath()));
		String edited = "SignCistern:\n  Space: 1\n";
		// The second start must leave this edited file as it is, and its Space of 1 makes the
		// second bucket overflow the cistern.
		Files.writeString(config.toPath(), edited);
		start();
		assertEquals(edited, Files.readString(config.toPath()));
		assertTrue(run("sign 0 64 0 [Cistern]|||", "hold WATER_BUCKET", "right 0 64 0", "hold WATER_BUCKET",
				"right 0 64 0").contains("This cistern is full."));
	}

	@Test
	void newStockpileReadsEmpty() {
		run("sign 0 64 0 [Stockpile]|||");
		assertEquals("[Stockpile] |  |  | Empty", look());
	}

	@Test
	void cisternStoresAndGivesBackWater() {
		run("sign 0 64 0 [Cistern]|||", "hold WATER_BUCKET", "right 0 64 0");
		assertEquals("[Cistern] |  | water | 1", look());
		assertEquals("hand: 1 x BUCKET", hand());
		// A plain right-click with the empty bucket takes the single unit back, and the sign
		// returns to Empty rather than showing 0.
		run("right 0 64 0");
		assertEquals("hand: 1 x WATER_BUCKET", hand());
		assertEquals("[Cistern] |  |  | Empty", look());
	}

	@Test
	void recyclerTurnsWornHelmetIntoIngots() {
		// An iron helmet worn to damage 40 yields 3 ingots, dropped at the sign, and the helmet
		// leaves the hand.
		assertTrue(run("sign 0 64 0 [Recycler]|||", "hold IRON_HELMET 1 40", "right 0 64 0")
				.contains("dropped 3 x IRON_INGOT at 0.5 64.0 0.5"));
		assertEquals("hand: 0 x AIR", hand());
	}

	@Test
	void stockpileTakesItems() {
		run("sign 0 64 0 [Stockpile]|||", "hold STONE 20", "right 0 64 0");
		assertEquals("hand: 0 x AIR", hand());
		run("hold STONE 10", "right 0 64 0");
		assertEquals("[Stockpile] |  | stone | 30", look());
	}

	@Test
	void stockpileGivesItemsBack() {
		run("sign 0 64 0 [Stockpile]|||", "hold STONE 20", "right 0 64 0", "sneak on");
		// While sneaking, a right-click takes out one item and a left-click takes the remaining
		// 19.
		assertTrue(run("right 0 64 0").contains("dropped 1 x STONE"));
		assertEquals("[Stockpile] |  | stone | 19", look());
		assertTrue(run("left 0 64 0").contains("dropped 19 x STONE"));
		assertEquals("[Stockpile] |  |  | Empty", look());
	}

	@Test
	void breakingFilledStockpileDropsItsContents() {
		// 64 + 64 + 2 puts 130 stone in the stockpile.
		run("sign 0 64 0 [Stockpile]|||", "hold STONE 64", "right 0 64 0", "hold STONE 64", "right 0 64 0",
				"hold STONE 2", "right 0 64 0");
		String out = run("break 0 64 0");
		// A split limit of -1 keeps trailing empty pieces, so the count of pieces minus one is the
		// number of full 64-stacks dropped, here two.
		assertEquals(2, out.split("dropped 64 x STONE", -1).length - 1);
		assertTrue(out.contains("dropped 2 x STONE"));
		assertTrue(out.contains("Stockpile destroyed."));
		assertEquals("no block there", look());
	}
}
