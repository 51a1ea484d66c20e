// Stand-in of the game server's API (see README): the base of all events.
package org.bukkit.event;

public abstract class Event {
}
