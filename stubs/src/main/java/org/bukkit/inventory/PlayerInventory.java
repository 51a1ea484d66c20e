// Stand-in of the game server's API (see README): a player's 36 slots; the held slot is the hand.
package org.bukkit.inventory;

public class PlayerInventory {
	private final ItemStack[] contents = new ItemStack[36];

	public ItemStack[] getContents() {
		return contents;
	}

	public ItemStack getItem(int slot) {
		return contents[slot];
	}

	public void setItem(int slot, ItemStack item) {
		contents[slot] = item;
	}

	public void clear(int slot) {
		contents[slot] = null;
	}

	public int getHeldItemSlot() {
		return 0;
	}

	/** The first empty slot, or -1 when there is none. */
	public int firstEmpty() {
		for (int slot = 0; slot < contents.length; slot++) {
			if (contents[slot] == null)
				return slot;
		}
		return -1;
	}

	/** Tops up similar stacks and fills empty slots in slot order; what does not fit is lost. */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			int left = item.getAmount();
			for (int slot = 0; slot < contents.length && left > 0; slot++) {
				if (contents[slot] == null) {
					contents[slot] = new ItemStack(item.getType(), 0);
					contents[slot].setDurability(item.getDurability());
				}
				if (contents[slot].isSimilar(item)) {
					int moved = Math.min(left, item.getMaxStackSize() - contents[slot].getAmount());
					contents[slot].setAmount(contents[slot].getAmount() + moved);
					left -= moved;
				}
			}
		}
	}
}
