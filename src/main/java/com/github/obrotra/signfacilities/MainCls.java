/*
 * Loads the plugin's configuration on enable, writing the bundled default config.yml first if none
 * exists, then passes that configuration to a new sign handler listener and registers it.
 */
package com.github.obrotra.signfacilities;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class MainCls extends JavaPlugin {

	public FileConfiguration config;
	public MainCls instance = this;
	public final Logger Log = Logger.getLogger("Minecraft");
	PluginManager Pm = Bukkit.getPluginManager();
	public SignHandlers sh;

	public void onEnable() {
		try {
			File cfg = new File(getDataFolder(), "config.yml");
			if (!cfg.exists()) {
				saveDefaultConfig();
			}
			config = this.getConfig();
		} catch (Exception e) {
		}

		// Runs after the config step, so the handlers receive the loaded configuration, or null if
		// loading threw.
		sh = new SignHandlers(config, this);
		// register events
		Pm.registerEvents(sh, this);
	}

	public void onDisable() {
	}
}
