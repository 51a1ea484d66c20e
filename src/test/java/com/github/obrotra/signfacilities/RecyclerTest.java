/*
 * Checks that a recycler leaves alone anything it cannot take, and prints its warning only to a
 * player holding the warn permission.
 */
package com.github.obrotra.signfacilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RecyclerTest extends ServerTest {

	@Test
	void tooDamagedPieceStaysAndWarnsOnlyWithPermission() {
		run("sign 0 64 0 [Recycler]|||");
		// Damage 140 on an iron helmet is too much to recycle, and without the permission nothing
		// at all is printed.
		assertEquals("", run("hold IRON_HELMET 1 140", "right 0 64 0"));
		assertTrue(run("perm signfacilities.warn.toodamaged", "right 0 64 0").contains("too damaged"));
		assertEquals("hand: 1 x IRON_HELMET:140", hand());
	}

	@Test
	void somethingOtherThanArmourDoesNothing() {
		run("sign 0 64 0 [Recycler]|||");
		assertEquals("", run("hold IRON_SWORD", "right 0 64 0", "hold STONE 5", "right 0 64 0"));
		assertEquals("hand: 5 x STONE", hand());
	}
}
