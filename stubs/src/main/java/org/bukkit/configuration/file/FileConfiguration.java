// Stand-in of the game server's API (see README): a config read from YAML, with dotted paths.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
	private final Object root;

	public FileConfiguration(Object root) {
		this.root = root;
	}

	/** The number at a path such as "A.B", or 0 when there is none. */
	public int getInt(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
}
