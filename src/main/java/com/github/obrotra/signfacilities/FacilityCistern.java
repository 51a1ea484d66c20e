package com.github.obrotra.signfacilities;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

/**
 * Sign layout: line 2 holds the liquid in lower case and line 3 holds the bucket count or "Empty".
 * Capacity is the config value SignCistern.Space.
 */
public class FacilityCistern extends Facility {

	public MainCls instance;
	Player temp; // for clearhand
	Item storedItem; // for storing dropped items

	public FacilityCistern(FileConfiguration config, MainCls inst) {
		super(config, inst);
		this.tag = "[Cistern]";
		this.instance = inst;
	}

	@Override
	public void Work(PlayerInteractEvent e, Sign s) {
		Player plr = e.getPlayer();
		// An empty cistern can only be filled with a water, lava or milk bucket. Anything else
		// just reports it as empty.
		if (isEmpty(s)) {
			if (plr.getItemInHand() == null) {
				infoEmpty(plr);
				return;
			} else if (plr.getItemInHand().getType() != Material.WATER_BUCKET
					&& plr.getItemInHand().getType() != Material.LAVA_BUCKET
					&& plr.getItemInHand().getType() != Material.MILK_BUCKET) {
				infoEmpty(plr);
				return;
			}
			else {
				// when the sign is empty, it can only be filled
				s.setLine(2, getLiquid(plr.getItemInHand().getType())); // sets the liquid on the second to bottom line of
																		// the sign
				s.setLine(3, "1"); // sets the amt of buckets (1) to the bottom line of the sign
				s.update(); // updates the signs state
				replaceItemWithBucket(plr); // replaces the item with a bucket
			}

		} else {
			if (plr.getItemInHand().getType() == Material.WATER_BUCKET
					|| plr.getItemInHand().getType() == Material.LAVA_BUCKET
					|| plr.getItemInHand().getType() == Material.MILK_BUCKET) {
				// Only the stored liquid may be added: "water" on line 2 maps to WATER_BUCKET.
				if (plr.getItemInHand().getType() == getBucketLiquid(s.getLine(2))) {
					// Line 3 must be numeric here. With a Space of 10, a count of "10" is full and
					// the bucket is refused.
					if (config.getInt("SignCistern.Space") >= Integer.parseInt(s.getLine(3)) + 1) {
						s.setLine(3, (Integer.parseInt(s.getLine(3)) + 1) + ""); // adds 1 for every bucket of liquid
						s.update();
						replaceItemWithBucket(plr);
					} else if (config.getInt("SignCistern.Space") < Integer.parseInt(s.getLine(3)) + 1) {
						infoFull(plr);
						return;
					}
				} else {
					sendInfo(plr, s);
					return;
				}
			} else if (plr.getItemInHand().getType() == Material.BUCKET) {
				// Taking the last bucket resets the sign to the empty state, so the next fill may
				// choose any liquid.
				if (Integer.parseInt(s.getLine(3)) - 1 <= 0) {
					// Must run before line 2 is cleared, because the filled bucket's type is read
					// from line 2.
					fillABucket(plr,s);
					s.setLine(2, ""); // set [Liquid] to [] because it is now empty
					s.setLine(3, "Empty");
					s.update();
					return;
				} else {
					fillABucket(plr,s);
					s.setLine(3, (Integer.parseInt(s.getLine(3)) - 1) + "");
					s.update();
					return;
				}
			}
			else{
				sendInfo(plr,s);
			}
		}
	}

	@Override
	public void onDestroy(BlockBreakEvent e, Sign s) {
		e.getPlayer().sendMessage(ChatColor.GREEN + "Cistern destroyed.");
	}

	public boolean isEmpty(Sign s) {
		// returns true if the bottom line of the sign says empty
		if (s.getLine(3).equalsIgnoreCase("empty")) {
			return true;
		} else
			return false;
	}

	public String getLiquid(Material item) {
		// returns the [Liquid] (water, lava, milk, etc.) from an item
		// E.g 'water bucket' will be 'water'
		String[] cut = item.name().split("_");
		return cut[0].toLowerCase();
	}

	public Material getBucketLiquid(String liquid) {
		// returns 'WATER_BUCKET'/'LAVA_BUCKET'/'MILK_BUCKET' from 'water'/'lava'/'milk
		// depending on the [Liquid] in the sign;
		String s = liquid.toUpperCase() + "_BUCKET";
		return Material.matchMaterial(s);
	}

	public void infoEmpty(Player plr) {
		plr.sendMessage(ChatColor.GREEN + "This cistern is empty.");
	}

	public void infoFull(Player plr) {
		plr.sendMessage(ChatColor.RED + "This cistern is full.");
	}

	public void sendInfo(Player plr, Sign s) {
		plr.sendMessage(ChatColor.GREEN + "There is " + ChatColor.GRAY + s.getLine(3) + ChatColor.GREEN + "BW of "
				+ ChatColor.GRAY + s.getLine(2) + ChatColor.GREEN + " in this cistern.");
	}

	public void replaceItemWithBucket(Player plr) {
		// replaces the item in hand with an empty bucket
		// (delayed by a tick for milk buckets)
		if (plr.getItemInHand().getType() != Material.MILK_BUCKET) {
			ItemStack is = new ItemStack(Material.BUCKET);
			plr.setItemInHand(is);
		} else { 
			ClearHand(plr);
		}

	}

	public void fillABucket(Player plr, Sign s) {
		// gives the plr a bucket filled with the cistern's liquid in exchange for an empty one
		ItemStack inhand = plr.getItemInHand();
		if (inhand.getType() != Material.BUCKET) {
			return;
		} else {
			// From a stack of empty buckets, one is used up. The full bucket goes into the
			// inventory, or is dropped at the sign when firstEmpty reports no free slot (-1).
			if (inhand.getAmount() > 1) {
				ItemStack is = new ItemStack(getBucketLiquid(s.getLine(2)));
				ItemStack ih = new ItemStack(inhand.getType(),inhand.getAmount()-1);
				plr.setItemInHand(ih);
				if(plr.getInventory().firstEmpty() == -1){
					// The 0.5 offsets centre the drop on the block, and the zero velocity stops it
					// from flying off.
					this.storeItem(plr.getWorld().dropItemNaturally(s.getLocation().add(0.5, 0, 0.5), is));
					this.storedItem.setVelocity(new Vector(0,0,0));
					
				}
				else{
					plr.getInventory().addItem(is);
					plr.updateInventory();
				}
			}
			else{
			ItemStack is = new ItemStack(getBucketLiquid(s.getLine(2)));
			plr.setItemInHand(is); // if he has just 1 bucket, he just gets the full one
			}
		}
	}
	
	private void storeItem(Item item) {
		storedItem = item;
	}

	/**
	 * The player is kept in a field so the task can reach it one tick (1L) later.
	 */
	public void ClearHand(Player plr) {
		temp = plr;
		instance.getServer().getScheduler().scheduleSyncDelayedTask(instance, new Runnable() {
			public void run() {
				temp.setItemInHand(new ItemStack(Material.BUCKET));
			}
		}, 1L);
	}

}
