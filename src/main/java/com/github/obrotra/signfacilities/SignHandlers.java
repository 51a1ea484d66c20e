package com.github.obrotra.signfacilities;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Passes sign events to the facility named on the sign's first line.
 */
public class SignHandlers implements Listener {

	Facility[] facilities;

	public SignHandlers(FileConfiguration config, MainCls inst) {
		facilities = new Facility[] { new FacilityCistern(config, inst), new FacilityStockpile(config, inst),
				new FacilityRecycler(config) };
	}

	/**
	 * The facility whose tag is the given first line, or null.
	 */
	public Facility getFacility(String line) {
		for (Facility f : facilities) {
			if (f.getTag().equals(line))
				return f;
		}
		return null;
	}

	/**
	 * The facility of a sign block, or null for any other block.
	 */
	public Facility getFacility(Block b) {
		if (b == null || !(b.getState() instanceof Sign))
			return null;
		return getFacility(((Sign) b.getState()).getLine(0));
	}

	@EventHandler
	public void onSignChange(SignChangeEvent e) {
		// A new cistern or stockpile starts in the empty state that isEmpty reads
		Facility f = getFacility(e.getLine(0));
		if (f instanceof FacilityCistern || f instanceof FacilityStockpile) {
			e.setLine(3, "Empty");
		}
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Facility f = getFacility(e.getClickedBlock());
		if (f != null) {
			f.Work(e, (Sign) e.getClickedBlock().getState());
			f.Work(e);
		}
	}

	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		Facility f = getFacility(e.getBlock());
		if (f != null) {
			f.onDestroy(e, (Sign) e.getBlock().getState());
			f.onDestroy(e);
		}
	}
}
