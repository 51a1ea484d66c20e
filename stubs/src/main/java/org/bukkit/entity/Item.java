// Stand-in of the game server's API (see README): an item lying in the world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Item {
	private final Location location;
	private final ItemStack stack;
	private Vector velocity;

	public Item(Location location, ItemStack stack) {
		this.location = location;
		this.stack = stack;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}
}
