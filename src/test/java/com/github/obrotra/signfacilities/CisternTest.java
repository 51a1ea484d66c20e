/*
 * Drives a cistern sign through typed commands: filling it to capacity, refusing a second liquid,
 * handing a filled bucket back out of a stack of empty ones, and taking milk into an empty
 * cistern. Each test reads the outcome from printed messages, from the sign's four lines through
 * look and from the hand through inv.
 */
package com.github.obrotra.signfacilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CisternTest extends ServerTest {

	@Test
	void fullCisternRefusesAndAnotherLiquidOnlyTells() {
		run("sign 0 64 0 [Cistern]|||");
		// Ten water buckets fill the cistern, and the assertions below rely on that capacity from
		// the default config.
		for (int i = 0; i < 10; i++)
			run("hold WATER_BUCKET", "right 0 64 0");
		assertTrue(run("hold WATER_BUCKET", "right 0 64 0").contains("This cistern is full."));
		assertEquals("[Cistern] |  | water | 10", look());
		// A different liquid only brings a message: the lava stays in hand and the sign still
		// reads water 10.
		assertTrue(run("hold LAVA_BUCKET", "right 0 64 0").contains("water\u00A7a in this cistern."));
		assertEquals("hand: 1 x LAVA_BUCKET", hand());
		assertEquals("[Cistern] |  | water | 10", look());
	}

	@Test
	void bucketFilledFromStackDropsAtSignWhenInventoryIsFull() {
		// Slots 1 to 35 take 64 dirt each, 35 × 64 = 2240, so only the hand slot is left and the
		// filled bucket cannot go into the inventory.
		run("sign 0 64 0 [Cistern]|||", "hold WATER_BUCKET", "right 0 64 0", "hold WATER_BUCKET", "right 0 64 0",
				"hold BUCKET 3", "give DIRT 2240");
		// The bucket drops at the sign's block corner moved half a block in x and z, while one
		// empty bucket leaves the stack of 3 and the cistern goes from 2 to 1.
		assertTrue(run("right 0 64 0").contains("dropped 1 x WATER_BUCKET at 0.5 64.0 0.5"));
		assertEquals("hand: 2 x BUCKET", hand());
		assertEquals("[Cistern] |  | water | 1", look());
	}

	@Test
	void emptyCisternTakesOnlyLiquidAndMilkLeavesABucket() {
		run("sign 0 64 0 [Cistern]|||");
		assertTrue(run("hold STONE", "right 0 64 0").contains("This cistern is empty."));
		// Milk becomes the stored liquid, and the hand keeps the empty bucket.
		run("hold MILK_BUCKET", "right 0 64 0");
		assertEquals("hand: 1 x BUCKET", hand());
		assertEquals("[Cistern] |  | milk | 1", look());
		assertTrue(run("break 0 64 0").contains("Cistern destroyed."));
	}
}
