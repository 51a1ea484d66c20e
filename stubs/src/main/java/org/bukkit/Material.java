// Stand-in of the game server's API (see README): the materials the plug-in names, with the game's
// max stack size and max durability.
package org.bukkit;

public enum Material {
	AIR, STONE, DIRT, COBBLESTONE, WOOD, SAPLING, LOG, LEAVES, SANDSTONE, WOOL, DEAD_BUSH, STEP, WOOD_STEP,
	SMOOTH_BRICK, COBBLE_WALL, FIRE, DRAGON_EGG, MONSTER_EGGS, SKULL, COAL, DIAMOND, IRON_INGOT, GOLD_INGOT,
	LEATHER, INK_SACK, GOLDEN_APPLE, FIREWORK, FIREWORK_CHARGE, MONSTER_EGG, SKULL_ITEM,
	BUCKET(16, 0), EGG(16, 0), SNOW_BALL(16, 0), WRITTEN_BOOK(16, 0), WATER_BUCKET(1, 0), LAVA_BUCKET(1, 0),
	MILK_BUCKET(1, 0), POTION(1, 0), BOOK_AND_QUILL(1, 0), ENCHANTED_BOOK(1, 0),
	BOW(1, 384), SHEARS(1, 238), FLINT_AND_STEEL(1, 64), FISHING_ROD(1, 64),
	WOOD_SPADE(1, 59), WOOD_SWORD(1, 59), WOOD_HOE(1, 59), WOOD_PICKAXE(1, 59), WOOD_AXE(1, 59),
	STONE_SPADE(1, 131), STONE_SWORD(1, 131), STONE_HOE(1, 131), STONE_PICKAXE(1, 131), STONE_AXE(1, 131),
	IRON_SPADE(1, 250), IRON_SWORD(1, 250), IRON_HOE(1, 250), IRON_PICKAXE(1, 250), IRON_AXE(1, 250),
	GOLD_SPADE(1, 32), GOLD_SWORD(1, 32), GOLD_HOE(1, 32), GOLD_PICKAXE(1, 32), GOLD_AXE(1, 32),
	DIAMOND_SPADE(1, 1561), DIAMOND_SWORD(1, 1561), DIAMOND_HOE(1, 1561), DIAMOND_PICKAXE(1, 1561),
	DIAMOND_AXE(1, 1561),
	LEATHER_HELMET(1, 55), LEATHER_CHESTPLATE(1, 80), LEATHER_LEGGINGS(1, 75), LEATHER_BOOTS(1, 65),
	CHAINMAIL_HELMET(1, 165), CHAINMAIL_CHESTPLATE(1, 240), CHAINMAIL_LEGGINGS(1, 225), CHAINMAIL_BOOTS(1, 195),
	IRON_HELMET(1, 165), IRON_CHESTPLATE(1, 240), IRON_LEGGINGS(1, 225), IRON_BOOTS(1, 195),
	GOLD_HELMET(1, 77), GOLD_CHESTPLATE(1, 112), GOLD_LEGGINGS(1, 105), GOLD_BOOTS(1, 91),
	DIAMOND_HELMET(1, 363), DIAMOND_CHESTPLATE(1, 528), DIAMOND_LEGGINGS(1, 495), DIAMOND_BOOTS(1, 429);

	private final int maxStackSize;
	private final short maxDurability;

	Material() {
		this(64, 0);
	}

	Material(int maxStackSize, int maxDurability) {
		this.maxStackSize = maxStackSize;
		this.maxDurability = (short) maxDurability;
	}

	public int getMaxStackSize() {
		return maxStackSize;
	}

	public short getMaxDurability() {
		return maxDurability;
	}

	/** The material of exactly this name, or null. */
	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name))
				return material;
		}
		return null;
	}

	/** Like getMaterial, but in any case and with spaces for underscores. */
	public static Material matchMaterial(String name) {
		// Unlike Bukkit's matchMaterial, which also turns runs of whitespace into underscores and
		// drops other non-word characters, this stub replaces only single spaces.
		return getMaterial(name.toUpperCase().replace(' ', '_'));
	}
}
