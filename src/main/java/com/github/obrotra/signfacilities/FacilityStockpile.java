package com.github.obrotra.signfacilities;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class FacilityStockpile extends Facility {

	// Blacklisted items
	public Material[] blacklist;

	// Tag for the facility type
	public String tag;
	public MainCls instance;

	// Last dropped item
	Item storedItem;

	public FacilityStockpile(FileConfiguration config, MainCls inst) {
		super(config, inst);

		instance = inst;
		tag = "[Stockpile]";
		InitBlacklist();
	}

	/**
	 * Populate the blacklist array
	 */
	public void InitBlacklist() {
		// The array size must match the number of entries assigned below.
		blacklist = new Material[16];
		blacklist[0] = Material.DRAGON_EGG;
		blacklist[1] = Material.WATER_BUCKET;
		blacklist[2] = Material.LAVA_BUCKET;
		blacklist[3] = Material.MILK_BUCKET;
		blacklist[4] = Material.BOOK_AND_QUILL;
		blacklist[5] = Material.WRITTEN_BOOK;
		blacklist[6] = Material.ENCHANTED_BOOK;
		blacklist[7] = Material.FIREWORK;
		blacklist[8] = Material.FIREWORK_CHARGE;
		blacklist[9] = Material.MONSTER_EGG;
		blacklist[10] = Material.MONSTER_EGGS;
		blacklist[11] = Material.EGG;
		blacklist[12] = Material.POTION;
		blacklist[13] = Material.SNOW_BALL;
		blacklist[14] = Material.SKULL_ITEM;
		blacklist[15] = Material.SKULL;
	}

	/**
	 * Get the tag for the type
	 */
	@Override
	public String getTag() {
		return tag;
	}

	/**
	 * Interact with the facility
	 */
	@Override
	public void Work(PlayerInteractEvent e, Sign s) {

		// Empty stockpile + Right Click
		if (rClick(e) && isEmpty(s)) {
			Player plr = e.getPlayer();
			// Check if they have an item in hand
			if (plr.getItemInHand() != null) {
				if (plr.getItemInHand().getType() != Material.AIR) {
					// Check if its blacklisted
					if (isBlacklisted(plr.getItemInHand().getType())) {
						warnBlacklisted(plr);
						return;
					}
					if (ToolArmorHandler(plr.getItemInHand())) {
						warnDamaged(plr);
						return;
					}
					s.setLine(2, MaterialNameParsedWithMeta(plr
							.getItemInHand()));
					s.setLine(3, plr.getItemInHand().getAmount() + "");
					s.update();
					// The hand is emptied one tick later through the scheduler, not at once.
					ClearHand(plr);
					return;
				}
			}
			// If the hand is empty, inform them the stockpile is empty.
			signEmpty(plr);
			return;
		}
		// Filled Stockpile + Right Click
		else if (rClick(e) && !isEmpty(s)) {
			Player plr = e.getPlayer();
			// Check if they have an item in hand
			if (plr.getItemInHand() != null) {
				if (plr.getItemInHand().getType() != Material.AIR) {
					// Check if the item in hand matches the stockpile, data value
					// included, and the stockpile is not full
					if (plr.getItemInHand().getType() == ItemUnParsed(s
							.getLine(2)).getType()
							&& plr.getItemInHand().getDurability() == ItemUnParsed(s
							.getLine(2)).getDurability()
							&& Integer.parseInt(s.getLine(3)) < config
							.getInt("SignStockpile.Space")
							* ItemUnParsed(s.getLine(2)).getMaxStackSize()) {
						// If they're going to go over the max stock amount
						if (Integer.parseInt(s.getLine(3))
								+ (plr.getItemInHand().getAmount()) > config
								.getInt("SignStockpile.Space")
								* plr.getItemInHand().getMaxStackSize()) {
							// Remainder taken off hand
							// Calculate max stock minus current amount
							int curAmt = plr.getItemInHand().getAmount();
							int max = config.getInt("SignStockpile.Space")
									* plr.getItemInHand().getMaxStackSize();
							int cur = Integer.parseInt(s.getLine(3));
							int sLeft = max - cur;
							ItemStack is = plr.getItemInHand();

							// The hand keeps what did not fit, and the sign is then set to the
							// full cap.
							is.setAmount(curAmt - sLeft);
							plr.setItemInHand(is);
							s.setLine(
									3,
									"" + config.getInt("SignStockpile.Space")
									* plr.getItemInHand()
									.getMaxStackSize());
							s.update();
							return;
						}
						addAmount(s, plr.getItemInHand().getAmount());
						ClearHand(plr);
						return;
					}
				}
			}
			// Otherwise, inform them of the status,
			getInfo(plr, s);
			// Also inform them if the stockpile is full.
			if (Integer.parseInt(s.getLine(3)) >= config
					.getInt("SignStockpile.Space")
					* ItemUnParsed(s.getLine(2)).getMaxStackSize()) {
				warnFull(plr);
			}
			return;
		}
		// Empty/Full stockpile + Sneak Right Click
		else if (shiftRClick(e)) {
			Player plr = e.getPlayer();

			if (!isEmpty(s)) {
				// If this drops the last item, clear the sign
				if (Integer.parseInt(s.getLine(3)) - 1 == 0) {
					storeItem(plr.getWorld().dropItem(
							s.getLocation().add(0.5D, 0.0D, 0.5D),
							ItemUnParsed(s.getLine(2))));
					// The drop is placed at the block centre by the 0.5 offsets, and zeroing the
					// velocity keeps it there.
					storedItem.setVelocity(new Vector(0, 0, 0));
					// Mark the stockpile as empty
					s.setLine(2, "");
					s.setLine(3, "Empty");
					// Update the sign.
					s.update();
					return;
				}
				storeItem(plr.getWorld().dropItem(
						s.getLocation().add(0.5D, 0.0D, 0.5D),
						ItemUnParsed(s.getLine(2))));
				storedItem.setVelocity(new Vector(0, 0, 0));
				// Lower the amount by one.
				lowerAmount(s, 1);
				return;
			} else {
				signEmpty(plr);
				return;
			}
		} else if (shiftLClick(e)) {
			Player plr = e.getPlayer();

			if (!isEmpty(s)) {
				// Strictly greater than a full stack, so a count of exactly one stack takes the branch
				// below, which drops everything and marks the sign empty. For example, 65 stone drops
				// 64 and leaves 1.
				if (Integer.parseInt(s.getLine(3))
						- ItemUnParsed(s.getLine(2)).getMaxStackSize() > 0) {
					ItemStack parsed = ItemUnParsed(s.getLine(2));
					ItemStack is = new ItemStack(parsed.getType(), parsed.getMaxStackSize());
					is.setDurability(parsed.getDurability());
					lowerAmount(s, parsed.getMaxStackSize());
					storeItem(plr.getWorld().dropItem(
							s.getLocation().add(0.5D, 0.0D, 0.5D),
							is));
					storedItem.setVelocity(new Vector(0, 0, 0));
					return;
				}
				ItemStack parsed = ItemUnParsed(s.getLine(2));
				ItemStack is = new ItemStack(parsed.getType(), Integer
						.parseInt(s.getLine(3)));
				is.setDurability(parsed.getDurability());
				storeItem(plr.getWorld().dropItem(
						s.getLocation().add(0.5D, 0.0D, 0.5D),
						is));
				storedItem.setVelocity(new Vector(0, 0, 0));
				s.setLine(2, "");
				s.setLine(3, "Empty");
				// Update the sign.
				s.update();
				return;
			} else {
				signEmpty(plr);
				return;
			}
		}
	}

	@Override
	public void onDestroy(BlockBreakEvent e, Sign s) {
		if (!isEmpty(s)) {
			Player plr = e.getPlayer();
			ItemStack parsed = ItemUnParsed(s.getLine(2));
			ItemStack is = new ItemStack(parsed.getType(), parsed.getMaxStackSize());
			is.setDurability(parsed.getDurability());

			int amt = Integer.parseInt(s.getLine(3));
			// Drops full stacks and then one remainder stack. For example, 130 stone gives two
			// stacks of 64 plus a stack of 2.
			int times = amt / parsed.getMaxStackSize();
			int leftover = amt % parsed.getMaxStackSize();

			if (times >= 1) {
				for (int i = 0; i < times; i++) {
					storeItem(plr.getWorld().dropItem(
							s.getLocation().add(0.5D, 0.0D, 0.5D),
							is));
					storedItem.setVelocity(new Vector(0, 0, 0));
				}
			}
			if (leftover > 0) {
				is = new ItemStack(parsed.getType(), leftover);
				is.setDurability(parsed.getDurability());
				storeItem(plr.getWorld().dropItem(
						s.getLocation().add(0.5D, 0.0D, 0.5D),
						is));
				storedItem.setVelocity(new Vector(0, 0, 0));
			}
			plr.sendMessage(ChatColor.GREEN + "Stockpile destroyed. "
					+ ChatColor.GRAY + s.getLine(3) + " " + s.getLine(2)
					+ ChatColor.GREEN + " dropped.");
		} else {
			e.getPlayer().sendMessage(ChatColor.GREEN + "Stockpile destroyed.");
		}
	}

	/**
	 * Store a dropped item
	 */
	private void storeItem(Item item) {
		storedItem = item;
	}

	/**
	 * Check if tool is damaged
	 */
	private boolean ToolArmorHandler(ItemStack type) {
		// Do a nasty chain here of material names parsed.
		for (int x = 0; x < 5; x++) {
			for (int y = 0; y < 5; y++) {

				String s = "";
				switch (x) {
				case 1:
					s = "GOLD";
					break;
				case 2:
					s = "IRON";
					break;
				case 3:
					s = "WOOD";
					break;
				case 4:
					s = "DIAMOND";
					break;
				default:
					s = "STONE";
					break;
				}
				switch (y) {
				case 1:
					s += "_SWORD";
					break;
				case 2:
					s += "_HOE";
					break;
				case 3:
					s += "_PICKAXE";
					break;
				case 4:
					s += "_AXE";
					break;
				default:
					s += "_SPADE";
					break;
				}
				if (Material.matchMaterial(s) == type.getType()) {
					if (type.getDurability() > 0) {
						return true;
					}
				}

			}
		}

		// The armour loop runs y up to 3, giving boots from default plus helmet, chestplate and
		// leggings for all five materials.
		for (int x = 0; x < 5; x++) {
			for (int y = 0; y < 4; y++) {

				String s = "";
				switch (x) {
				case 1:
					s = "GOLD";
					break;
				case 2:
					s = "IRON";
					break;
				case 3:
					s = "LEATHER";
					break;
				case 4:
					s = "DIAMOND";
					break;
				default:
					s = "CHAINMAIL";
					break;
				}
				switch (y) {
				case 1:
					s += "_HELMET";
					break;
				case 2:
					s += "_CHESTPLATE";
					break;
				case 3:
					s += "_LEGGINGS";
					break;
				default:
					s += "_BOOTS";
					break;
				}
				if (Material.matchMaterial(s) == type.getType()) {
					if (type.getDurability() > 0) {
						return true;
					}
				}
			}
		}

		// Bows, shears, flint and steel and fishing rods wear as well.
		if (type.getType() == Material.BOW || type.getType() == Material.SHEARS
				|| type.getType() == Material.FLINT_AND_STEEL
				|| type.getType() == Material.FISHING_ROD) {
			if (type.getDurability() > 0) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Name the material for the sign.
	 */
	private String MaterialNameParsedWithMeta(ItemStack type) {
		// Materials whose data value tells variants apart keep it in the name
		if (type.getType() == Material.WOOD || type.getType() == Material.SAPLING
				|| type.getType() == Material.LOG
				|| type.getType() == Material.LEAVES
				|| type.getType() == Material.GOLDEN_APPLE
				|| type.getType() == Material.STEP
				|| type.getType() == Material.WOOD_STEP
				|| type.getType() == Material.SANDSTONE
				|| type.getType() == Material.DEAD_BUSH
				|| type.getType() == Material.SMOOTH_BRICK
				|| type.getType() == Material.COBBLE_WALL
				|| type.getType() == Material.COAL
				|| type.getType() == Material.INK_SACK
				|| type.getType() == Material.WOOL) {
			return MaterialNameParsed(type.getType()) + ":" + type.getDurability();
		}
		return MaterialNameParsed(type.getType());
	}

	/**
	 * Check if the item is blacklisted
	 */
	public boolean isBlacklisted(Material item) {
		for (Material m : blacklist) {
			if (item == m) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Helper method to write amount
	 */
	public void writeAmount(Sign s, int amount) {
		s.setLine(3, amount + "");
		s.update();
	}

	/**
	 * Helper method to check if a sign is empty
	 */
	public boolean isEmpty(Sign s) {
		// Case is ignored, so "empty" in any case counts as an empty stockpile.
		if (s.getLine(3).equalsIgnoreCase("empty")) {
			return true;
		}
		return false;
	}

	/**
	 * Helper method to read amount
	 */
	public int readAmount(Sign s) {
		return Integer.parseInt(s.getLine(3));
	}

	/**
	 * Helper method to write the item name
	 */
	public void writeItem(Material item, Sign s) {
		s.setLine(2, MaterialNameParsed(item));
		s.update();
	}

	/**
	 * Helper method to read the item name from the sign
	 */
	public Material readItem(Sign s) {
		return MaterialNameUnParsed(s.getLine(2));
	}

	/**
	 * Helper method to lower the amount of an item in the sign.
	 */
	public void lowerAmount(Sign s, int amount) {
		int curAmt = Integer.parseInt(s.getLine(3));
		curAmt -= amount;
		s.setLine(3, curAmt + "");
		s.update();
	}

	/**
	 * Helper method to add an amount of items to the sign.
	 */
	public void addAmount(Sign s, int amount) {
		int curAmt = Integer.parseInt(s.getLine(3));
		curAmt += amount;
		s.setLine(3, curAmt + "");
		s.update();
	}

	/**
	 * Helper method to check right clicking of the sign (Any item)
	 */
	public boolean rClick(PlayerInteractEvent e) {
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (!e.getPlayer().isSneaking()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Helper method to check left clicking of the sign (Any item)
	 */
	public boolean lClick(PlayerInteractEvent e) {
		if (e.getAction() == Action.LEFT_CLICK_BLOCK) {
			if (!e.getPlayer().isSneaking()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Helper method to check shift right clicking of the sign (Any item)
	 */
	public boolean shiftRClick(PlayerInteractEvent e) {
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (e.getPlayer().isSneaking()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Helper method to check shift left clicking of the sign (Any item)
	 */
	public boolean shiftLClick(PlayerInteractEvent e) {
		if (e.getAction() == Action.LEFT_CLICK_BLOCK) {
			if (e.getPlayer().isSneaking()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Helper method to inform the player the stockpile is full.
	 */
	public void warnFullStock(Player plr) {
		plr.sendMessage(ChatColor.RED + "This stockpile is full!");
	}

	/**
	 * Helper method to inform the player of the stockpile status.
	 */
	public void getInfo(Player plr, Sign s) {
		plr.sendMessage(ChatColor.GREEN + "There is " + ChatColor.GRAY
				+ s.getLine(3) + " " + s.getLine(2) + ChatColor.GREEN
				+ " in this stockpile.");
	}

	/**
	 * Helper method to inform the player that the sign is empty.
	 */
	public void signEmpty(Player plr) {
		plr.sendMessage(ChatColor.GREEN + "This stockpile is empty.");
	}

	/**
	 * Inform the player the item is blacklisted.
	 */
	public void warnBlacklisted(Player plr) {
		plr.sendMessage(ChatColor.RED
				+ "You cannot put that in a stockpile.");
	}

	/**
	 * Helper method to inform the player the item is damaged.
	 */
	public void warnDamaged(Player plr) {
		plr.sendMessage(ChatColor.RED
				+ "You cannot put damaged tools or armor in a stockpile.");
	}

	/**
	 * Inform the player the stockpile is full
	 */
	public void warnFull(Player plr) {
		plr.sendMessage(ChatColor.RED + "This stockpile is full!");
	}

	/**
	 * Clear the player's hand on the next tick.
	 */
	public void ClearHand(Player plr) {
		instance.getServer().getScheduler()
				.scheduleSyncDelayedTask(instance, new Runnable() {
					@Override
					public void run() {
						plr.setItemInHand(null);
					}
				}, 1L);
	}

	/**
	 * Set the item in the player's hand on the next tick.
	 */
	public void SetHand(Player plr, ItemStack item) {
		instance.getServer().getScheduler()
				.scheduleSyncDelayedTask(instance, new Runnable() {
					@Override
					public void run() {
						plr.setItemInHand(item);
					}
				}, 1L);
	}
}
