/*
 * Covers the stockpile's edge cases: refused items, the capacity cap, data values kept with the
 * items, stacks whose size is smaller than 64, and two deposits arriving within one tick. Most
 * tests type commands; the last one fires events straight through the plug-in manager to get two
 * players into the same tick.
 */
package com.github.obrotra.signfacilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class StockpileTest extends ServerTest {

	@Test
	void emptyStockpileRefusesBlacklistedAndDamagedItems() {
		run("sign 0 64 0 [Stockpile]|||");
		// A water bucket is refused as an item that stockpiles do not take.
		assertTrue(run("hold WATER_BUCKET", "right 0 64 0").contains("You cannot put that in a stockpile."));
		// A pickaxe at damage 5 is refused and stays in hand; a bow at damage 10 is refused as
		// well.
		assertTrue(run("hold IRON_PICKAXE 1 5", "right 0 64 0").contains("damaged tools or armor"));
		assertEquals("hand: 1 x IRON_PICKAXE:5", hand());
		assertTrue(run("hold BOW 1 10", "right 0 64 0").contains("damaged tools or armor"));
		assertTrue(run("sneak on", "right 0 64 0").contains("This stockpile is empty."));
		assertEquals("[Stockpile] |  |  | Empty", look());
		// Breaking an empty stockpile prints only the destroyed message and drops nothing.
		assertEquals("\u00A7aStockpile destroyed.\n", run("break 0 64 0"));
	}

	@Test
	void depositPastTheCapLeavesTheRestInHand() {
		run("sign 0 64 0 [Stockpile]|||");
		for (int i = 0; i < 9; i++)
			run("hold STONE 64", "right 0 64 0");
		// Nine stacks of 64 make 576 and 60 more make 636, so of the next 64 only 4 fit under the
		// 640 cap, leaving 60 in hand.
		run("hold STONE 60", "right 0 64 0", "hold STONE 64", "right 0 64 0");
		assertEquals("hand: 60 x STONE", hand());
		assertEquals("[Stockpile] |  | stone | 640", look());
		// Clicking a full stockpile with items in hand reports the count together with the full
		// message.
		String out = run("right 0 64 0");
		assertTrue(out.contains("640 stone") && out.contains("This stockpile is full!"));
	}

	@Test
	void dataValueStaysWithTheItems() {
		run("sign 0 64 0 [Stockpile]|||", "hold WOOL 3 14", "right 0 64 0");
		assertEquals("[Stockpile] |  | wool:14 | 3", look());
		// Wool at data 0 does not match the stored wool:14, so it is refused and stays in hand.
		run("hold WOOL 5", "right 0 64 0");
		assertEquals("[Stockpile] |  | wool:14 | 3", look());
		assertEquals("hand: 5 x WOOL", hand());
		assertTrue(run("sneak on", "right 0 64 0").contains("dropped 1 x WOOL:14"));
	}

	@Test
	void sneakLeftClickOnExactlyOneStackEmptiesTheSign() {
		// Taking out exactly the one stack that was stored must switch the sign to Empty, not to a
		// count of 0.
		run("sign 0 64 0 [Stockpile]|||", "hold STONE 64", "right 0 64 0");
		assertTrue(run("sneak on", "left 0 64 0").contains("dropped 64 x STONE"));
		assertEquals("[Stockpile] |  |  | Empty", look());
	}

	@Test
	void itemsThatStackTo16DropInStacksOf16() {
		// Buckets stack to 16, so 36 are stored, a sneaking left-click drops one stack of 16, and
		// breaking drops the remaining 20 as 16 and 4.
		run("sign 0 64 0 [Stockpile]|||", "hold BUCKET 16", "right 0 64 0", "hold BUCKET 16", "right 0 64 0",
				"hold BUCKET 4", "right 0 64 0");
		assertTrue(run("sneak on", "left 0 64 0").contains("dropped 16 x BUCKET"));
		assertEquals("[Stockpile] |  | bucket | 20", look());
		String out = run("break 0 64 0");
		assertTrue(out.contains("dropped 16 x BUCKET") && out.contains("dropped 4 x BUCKET"));
	}

	@Test
	void depositsOfTwoPlayersInOneTickEmptyBothHands() {
		run("sign 0 64 0 [Stockpile]|||", "hold STONE 20", "right 0 64 0");
		Block sign = server.getWorld().getBlockAt(0, 64, 0);
		Player first = new Player(server), second = new Player(server);
		first.setItemInHand(new ItemStack(Material.STONE, 10));
		second.setItemInHand(new ItemStack(Material.STONE, 5));
		// Both events are fired directly with no command between them, so no scheduler tick passes
		// until the blank command below.
		server.getPluginManager().callEvent(new PlayerInteractEvent(first, Action.RIGHT_CLICK_BLOCK, sign));
		server.getPluginManager().callEvent(new PlayerInteractEvent(second, Action.RIGHT_CLICK_BLOCK, sign));
		run("");
		// All deposits must count: 20 + 10 + 5 = 35, with both hands emptied.
		assertEquals("[Stockpile] |  | stone | 35", look());
		assertEquals(Material.AIR, first.getItemInHand().getType());
		assertEquals(Material.AIR, second.getItemInHand().getType());
	}
}
