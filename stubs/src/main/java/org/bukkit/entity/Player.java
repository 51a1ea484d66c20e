// Stand-in of the game server's API (see README): the one player, whose messages are printed.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player {
	private final Server server;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<String> permissions = new HashSet<>();
	private boolean sneaking;

	public Player(Server server) {
		this.server = server;
	}

	/** The held stack, or an AIR stack for an empty hand. */
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(inventory.getHeldItemSlot());
		return item == null ? new ItemStack(Material.AIR, 0) : item;
	}

	public void setItemInHand(ItemStack item) {
		inventory.setItem(inventory.getHeldItemSlot(), item);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void updateInventory() {
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}

	public boolean hasPermission(String node) {
		// Only nodes given by grant count here, unlike Bukkit, where a node's plugin.yml default
		// or operator status can also grant it.
		return permissions.contains(node);
	}

	public void grant(String node) {
		permissions.add(node);
	}

	public void sendMessage(String message) {
		server.out.println(message);
	}

	public World getWorld() {
		return server.getWorld();
	}
}
