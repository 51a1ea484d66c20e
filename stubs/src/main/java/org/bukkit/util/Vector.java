// Stand-in of the game server's API (see README): a velocity.
package org.bukkit.util;

public record Vector(double x, double y, double z) {
}
