// Stand-in of the game server's API (see README): marks a class holding event handlers.
package org.bukkit.event;

public interface Listener {
}
