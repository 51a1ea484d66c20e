package com.github.obrotra.signfacilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StockpileTest extends ServerTest {

	@Test
	void emptyStockpileRefusesBlacklistedAndDamagedItems() {
		run("sign 0 64 0 [Stockpile]|||");
		assertTrue(run("hold WATER_BUCKET", "right 0 64 0").contains("You cannot put that in a stockpile."));
		assertTrue(run("hold IRON_PICKAXE 1 5", "right 0 64 0").contains("damaged tools or armor"));
		assertEquals("hand: 1 x IRON_PICKAXE:5", hand());
		assertTrue(run("sneak on", "right 0 64 0").contains("This stockpile is empty."));
		assertEquals("[Stockpile] |  |  | Empty", look());
		assertEquals("\u00A7aStockpile destroyed.\n", run("break 0 64 0"));
	}

	@Test
	void depositPastTheCapLeavesTheRestInHand() {
		run("sign 0 64 0 [Stockpile]|||");
		for (int i = 0; i < 9; i++)
			run("hold STONE 64", "right 0 64 0");
		run("hold STONE 60", "right 0 64 0", "hold STONE 64", "right 0 64 0");
		assertEquals("hand: 60 x STONE", hand());
		assertEquals("[Stockpile] |  | stone | 640", look());
		String out = run("right 0 64 0");
		assertTrue(out.contains("640 stone") && out.contains("This stockpile is full!"));
	}

	@Test
	void dataValueStaysWithTheItems() {
		run("sign 0 64 0 [Stockpile]|||", "hold WOOL 3 14", "right 0 64 0");
		assertEquals("[Stockpile] |  | wool:14 | 3", look());
		assertTrue(run("sneak on", "right 0 64 0").contains("dropped 1 x WOOL:14"));
	}

	@Test
	void sneakLeftClickTakesAtMostAStackOf64() {
		run("sign 0 64 0 [Stockpile]|||", "hold STONE 64", "right 0 64 0", "hold STONE 1", "right 0 64 0");
		assertTrue(run("sneak on", "left 0 64 0").contains("dropped 64 x STONE"));
		assertEquals("[Stockpile] |  | stone | 1", look());
		run("sneak off", "hold STONE 63", "right 0 64 0");
		assertTrue(run("sneak on", "left 0 64 0").contains("dropped 64 x STONE"));
		assertEquals("[Stockpile] |  |  | Empty", look());
	}
}
