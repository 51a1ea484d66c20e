/*
 * Turns a held armour piece into raw material when a player interacts with a recycler sign. `Work`
 * classifies the item by the second word of its material name, scales the armour piece's crafting
 * cost by remaining durability, and removes the held stack. It then drops the returned material
 * motionless at the clicked block and reports the exchange. The deprecated lookup tables near the
 * end are not called by `Work`.
 */
package com.github.obrotra.signfacilities;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class FacilityRecycler extends Facility {

	/**
	 * This field hides the base `tag`, so `getTag` is redefined to return it; the inherited getter
	 * would read the base field, which stays empty.
	 */
	public String tag;

	public FacilityRecycler(FileConfiguration config) {
		super(config);
		this.tag = "[Recycler]";
	}
	public String getTag(){
		return tag;
	}
	
	@Override
	public void Work(PlayerInteractEvent e) {
		Player plr = e.getPlayer();
		ItemStack hand = plr.getItemInHand();
		if(hand == null || plr == null)
			return;
		Material inhand = hand.getType();
		int amt = -1;
		// An empty type means a one-word material, which cannot be armour.
		if(getItemType(inhand).equalsIgnoreCase("")){
			return;
		}
		else if(getItemType(inhand).equalsIgnoreCase("helmet")){
			// The last argument is the number of material units used to craft that armour piece.
			amt = getReturnedAmount(inhand.getMaxDurability(),hand.getDurability(),5);
		}
		else if(getItemType(inhand).equalsIgnoreCase("chestplate")){
			amt = getReturnedAmount(inhand.getMaxDurability(),hand.getDurability(),8);
		}
		else if(getItemType(inhand).equalsIgnoreCase("leggings")){
			amt = getReturnedAmount(inhand.getMaxDurability(),hand.getDurability(),7);
		}
		else if(getItemType(inhand).equalsIgnoreCase("boots")){
			amt = getReturnedAmount(inhand.getMaxDurability(),hand.getDurability(),4);
		}
		else if(!getItemType(inhand).equalsIgnoreCase("")){
			return;
		}
		// A piece whose remaining durability is below one unit's share yields zero.
		if(amt <= 0){
			if(plr.hasPermission("signfacilities.warn.toodamaged"))
				plr.sendMessage(ChatColor.GREEN + "This item is too damaged to be recycled.");
			return;
		}
		// Null when the first word of the name matches no material.
		Material returned = getItemMaterial(inhand);
		if(returned == null)
			return;
		// Clears the whole held slot, so a stack loses every item even though only one piece's
		// worth is returned.
		plr.getInventory().clear(plr.getInventory().getHeldItemSlot());
		plr.updateInventory();
		// Drops at the block's horizontal centre, and the zero velocity on the next line keeps the
		// item from scattering.
		this.storeItem(plr.getWorld().dropItemNaturally(e.getClickedBlock().getLocation().add(0.5,0,0.5), new ItemStack(returned,amt)));
		this.storedItem.setVelocity(new Vector(0,0,0));
		plr.sendMessage(ChatColor.GREEN + "You recycled " + ChatColor.GRAY + MaterialNameParsed(inhand) + ChatColor.GREEN + " into " + ChatColor.GRAY + amt + " " + MaterialNameParsed(getItemMaterial(inhand)) + ".");
		return;
	}
	
	public Item storedItem; // for storing dropped items
	private void storeItem(Item item) {
		storedItem = item;
	}
	
	/**
	 * Integer maths, e.g. max 165, damage 40, craft 5: remaining 125, ratio 165/5 = 33, so 125/33
	 * gives 3 units.
	 */
	public int getReturnedAmount(short maxD, short dmg, int craftAmt){
		short curD = (short) (maxD-dmg);
		short ratio = (short) (maxD/craftAmt);
		return curD / ratio;
	}
	
	/**
	 * Fixed table from armour piece to material; anything outside the four tiers gives null.
	 */
	@Deprecated
	public Material getReturned(Material item) {
		if (item != Material.LEATHER_HELMET && item != Material.LEATHER_CHESTPLATE
				&& item != Material.LEATHER_LEGGINGS && item != Material.LEATHER_BOOTS) {
			if (item != Material.IRON_HELMET && item != Material.IRON_CHESTPLATE && item != Material.IRON_LEGGINGS
					&& item != Material.IRON_BOOTS) {
				if (item != Material.GOLD_HELMET && item != Material.GOLD_CHESTPLATE && item != Material.GOLD_LEGGINGS
						&& item != Material.GOLD_BOOTS) {
					if (item != Material.DIAMOND_HELMET && item != Material.DIAMOND_CHESTPLATE
							&& item != Material.DIAMOND_LEGGINGS && item != Material.DIAMOND_BOOTS) {
						return null;
					} else
						return Material.DIAMOND;
				} else
					return Material.GOLD_INGOT;
			} else
				return Material.IRON_INGOT;
		} else
			return Material.LEATHER;

	}

	/**
	 * Builds a title-case name such as "Iron Boots", or "Unknown Item" for unlisted materials.
	 */
	@Deprecated
	public String getRecycledItem(Material item) {

		String leather = "Leather";
		String iron = "Iron";
		String gold = "Gold";
		String diamond = "Diamond";

		String helm = "Helmet";
		String chest = "Chestplate";
		String legs = "Leggings";
		String boots = "Boots";

		if (item == Material.LEATHER_HELMET)
			return leather + " " + helm;
		else if (item == Material.LEATHER_CHESTPLATE)
			return leather + " " + chest;
		else if (item == Material.LEATHER_LEGGINGS)
			return leather + " " + legs;
		else if (item == Material.LEATHER_BOOTS)
			return leather + " " + boots;
		else if (item == Material.IRON_HELMET)
			return iron + " " + helm;
		else if (item == Material.IRON_CHESTPLATE)
			return iron + " " + chest;
		else if (item == Material.IRON_LEGGINGS)
			return iron + " " + legs;
		else if (item == Material.IRON_BOOTS)
			return iron + " " + boots;
		else if (item == Material.GOLD_HELMET)
			return gold + " " + helm;
		else if (item == Material.GOLD_CHESTPLATE)
			return gold + " " + chest;
		else if (item == Material.GOLD_LEGGINGS)
			return gold + " " + legs;
		else if (item == Material.GOLD_BOOTS)
			return gold + " " + boots;
		else if (item == Material.DIAMOND_HELMET)
			return diamond + " " + helm;
		else if (item == Material.DIAMOND_CHESTPLATE)
			return diamond + " " + chest;
		else if (item == Material.DIAMOND_LEGGINGS)
			return diamond + " " + legs;
		else if (item == Material.DIAMOND_BOOTS)
			return diamond + " " + boots;
		else
			return "Unknown Item";
	}

	/**
	 * Maps the four craft materials to display names, with "Unknown Material" otherwise.
	 */
	@Deprecated
	public String getCraftMaterial(Material item) {
		if (item == Material.DIAMOND)
			return "Diamond";
		else if (item == Material.GOLD_INGOT)
			return "Gold Ingot";
		else if (item == Material.IRON_INGOT)
			return "Iron Ingot";
		else if (item == Material.LEATHER)
			return "Leather";
		else
			return "Unknown Material";
	}
}
