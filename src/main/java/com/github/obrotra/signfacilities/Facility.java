/*
 * Base class for sign-driven facilities. It holds the plugin configuration, an optional `MainCls`
 * reference and a display tag. Its `Work` and `onDestroy` overloads do nothing, so each subclass
 * overrides the overload its caller uses. It also offers helpers that convert between `Material`
 * enum names, lowercase space-separated text and `ItemStack`s.
 */
package com.github.obrotra.signfacilities;

import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class Facility {
	/**
	 * Read by subclasses for settings such as the cistern capacity.
	 */
	FileConfiguration config;
	/**
	 * Set only by the two-argument constructor; the one-argument constructor leaves it null.
	 */
	MainCls instance;

	/**
	 * Empty in the base class; a subclass assigns its sign header here so `getTag` reports it.
	 */
	String tag;

	public Facility(FileConfiguration config) {
		this.config = config;

		this.tag = "";

	}

	public Facility(FileConfiguration config, MainCls inst) {
		this.instance = inst;

		this.config = config;

		this.tag = "";

	}

	public String getTag() {
		return tag;
	}

	/**
	 * These empty overloads let a subclass react to only the event shape it needs.
	 */
	public void Work(Player plr) {
	}

	public void Work(PlayerInteractEvent e) {
	}

	/**
	 * The first underscore-separated word picks the raw material, e.g. IRON_HELMET gives
	 * IRON_INGOT. Unlisted words fall through to `getMaterial`, e.g. DIAMOND_BOOTS gives DIAMOND,
	 * and an unmatched word gives null.
	 */
	public Material getItemMaterial(Material material) {
		// gets the item (material)
		String[] words = material.name().split("_");
		if (words[0].equalsIgnoreCase("iron"))
			return Material.IRON_INGOT;
		if (words[0].equalsIgnoreCase("gold"))
			return Material.GOLD_INGOT;
		if (words[0].equalsIgnoreCase("chainmail"))
			return Material.FIRE;
		if (words[0].equalsIgnoreCase("wood"))
			return Material.WOOD;
		if (words[0].equalsIgnoreCase("stone"))
			return Material.COBBLESTONE;
		else
			return Material.getMaterial(words[0]);
	}

	/**
	 * Lowercases each word and joins them with spaces, e.g. DIAMOND_HELMET becomes "diamond
	 * helmet".
	 */
	public String MaterialNameParsed(Material item) {
		String[] parsedA = item.name().split("_");
		String parsed = "";
		for (String s : parsedA) {
			String word = s.toLowerCase();
			if (parsed.length() <= 0)
				parsed = word;
			else
				parsed = parsed + " " + word;
		}
		return parsed;
	}

	/**
	 * Inverse of `MaterialNameParsed`: "iron helmet" becomes IRON_HELMET; `matchMaterial` returns
	 * null when nothing matches.
	 */
	public Material MaterialNameUnParsed(String s) {
		String[] parsedA = s.split(" ");
		String parsed = "";
		for (String d : parsedA) {
			String word = d.toUpperCase();
			if (parsed.length() <= 0)
				parsed = word;
			else
				parsed = parsed + "_" + word;
		}
		return Material.matchMaterial(parsed);
	}

	/**
	 * Text before ':' names the material and text after it sets durability, e.g. "iron sword:5".
	 * Without ':' the index lookup throws, the catch swallows it, and default durability stays.
	 */
	public ItemStack ItemUnParsed(String s) {
		String[] parsedA = s.split(":");
		String[] parsedB = parsedA[0].split(" ");
		String parsed = "";
		for (String d : parsedB) {
			String word = d.toUpperCase();
			if (parsed.length() <= 0)
				parsed = word;
			else
				parsed = parsed + "_" + word;
		}
		ItemStack Return = new ItemStack(Material.matchMaterial(parsed));
		try {
			Return.setDurability((short) Integer.parseInt(parsedA[1]));
		} catch (Exception e) {
		}
		return Return;
	}

	/**
	 * Returns the second word, e.g. "HELMET" for GOLD_HELMET. A one-word name such as STONE throws
	 * on index 1 and yields "".
	 */
	public String getItemType(Material material) {
		// gets the type of item (armor, tool, weapon, etc.)
		String[] words = material.name().split("_");
		try {
			return words[1];
		} catch (Exception e) {
			return "";
		}
	}

	public void Work(PlayerInteractEvent e, Sign s) {};

	public void onDestroy(BlockBreakEvent e) {};
	
	public void onDestroy(BlockBreakEvent e, Sign s) {};
}
