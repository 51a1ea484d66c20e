// Stand-in of the game server's API (see README): the one world, with blocks by coordinates; a
// dropped item is printed.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
	private final Server server;
	private final Map<String, Block> blocks = new HashMap<>();

	public World(Server server) {
		this.server = server;
	}

	/** The block at these coordinates, or null where there is none. */
	public Block getBlockAt(int x, int y, int z) {
		return blocks.get(x + " " + y + " " + z);
	}

	public Block placeSign(int x, int y, int z) {
		Block block = new Block(this, x, y, z);
		blocks.put(x + " " + y + " " + z, block);
		return block;
	}

	public void removeBlock(Block block) {
		blocks.values().remove(block);
	}

	public Item dropItem(Location location, ItemStack stack) {
		server.out.println("dropped " + stack + " at " + location);
		return new Item();
	}

	public Item dropItemNaturally(Location location, ItemStack stack) {
		return dropItem(location, stack);
	}
}
