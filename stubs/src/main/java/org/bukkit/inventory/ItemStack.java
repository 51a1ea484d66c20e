// Stand-in of the game server's API (see README): an amount of one material with a durability
// (damage, or data value).
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;
	private int amount;
	private short durability;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public int getMaxStackSize() {
		return type.getMaxStackSize();
	}

	public boolean isSimilar(ItemStack other) {
		return other != null && type == other.type && durability == other.durability;
	}

	@Override
	public String toString() {
		return amount + " x " + type + (durability != 0 ? ":" + durability : "");
	}
}
