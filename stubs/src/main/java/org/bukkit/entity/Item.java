// Stand-in of the game server's API (see README): an item lying in the world; the stand-in does not
// move items, so their velocity is not kept.
package org.bukkit.entity;

import org.bukkit.util.Vector;

public class Item {
	public void setVelocity(Vector velocity) {
	}
}
