// Stand-in of the game server's API (see README): a copy of a sign's four lines.
package org.bukkit.block;

import org.bukkit.Location;

public class Sign {
	private final Block block;
	private final String[] lines;

	Sign(Block block) {
		this.block = block;
		this.lines = block.lines.clone();
	}

	public Location getLocation() {
		return block.getLocation();
	}

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}

	public String[] getLines() {
		return lines.clone();
	}

	/** Writes the lines back to the block. */
	public boolean update() {
		System.arraycopy(lines, 0, block.lines, 0, lines.length);
		return true;
	}
}
