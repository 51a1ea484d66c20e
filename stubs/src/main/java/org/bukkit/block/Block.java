// Stand-in of the game server's API (see README): a block of the world; every placed block is a sign.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, y, z;
	final String[] lines = { "", "", "", "" };

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** A new location each time. */
	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	/** A copy of the block's state: changes reach the world only through update(). */
	public Sign getState() {
		return new Sign(this);
	}
}
