// Stand-in of the game server (see README): loads one plug-in jar by its plugin.yml, then reads
// commands for its one player from standard input, a line each, one tick passing after each line.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final PrintStream out;
	private final File pluginsFolder;
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final World world = new World(this);
	private final Player player = new Player(this);
	private JavaPlugin plugin;

	public Server(File pluginsFolder, PrintStream out) {
		this.pluginsFolder = pluginsFolder;
		this.out = out;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), System.out);
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		do {
			line = in.readLine();
		} while (server.command(line == null ? "stop" : line));
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public World getWorld() {
		return world;
	}

	/** Creates the class that the jar's plugin.yml names as main, and enables it. */
	public void load(File jar) throws Exception {
		Bukkit.setServer(this);
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor()
				.newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
		out.println("enabled " + description.get("name") + " " + description.get("version"));
	}

	/** Runs one typed command, then lets one tick pass; false once the server stops. */
	public boolean command(String line) {
		String[] words = line.trim().split(" ", 5);
		try {
			switch (words[0]) {
			case "hold" -> player.setItemInHand(stack(words));
			case "give" -> player.getInventory().addItem(stack(words));
			case "sneak" -> player.setSneaking(words[1].equals("on"));
			case "perm" -> player.grant(words[1]);
			case "sign" -> {
				Block block = world.placeSign(number(words, 1), number(words, 2), number(words, 3));
				String[] lines = { "", "", "", "" };
				String[] written = words[4].split("\\|", 4);
				System.arraycopy(written, 0, lines, 0, written.length);
				SignChangeEvent event = new SignChangeEvent(lines);
				pluginManager.callEvent(event);
				Sign sign = block.getState();
				for (int i = 0; i < 4; i++)
					sign.setLine(i, event.getLine(i));
				sign.update();
			}
			case "right", "left", "break", "look" -> {
				Block block = world.getBlockAt(number(words, 1), number(words, 2), number(words, 3));
				if (block == null)
					out.println("no block there");
				else if (words[0].equals("look"))
					out.println(String.join(" | ", block.getState().getLines()));
				else if (words[0].equals("break")) {
					// The block is removed whatever the handlers did, unlike Bukkit, where a
					// cancelled BlockBreakEvent leaves the block standing.
					pluginManager.callEvent(new BlockBreakEvent(block, player));
					world.removeBlock(block);
				} else
					pluginManager.callEvent(new PlayerInteractEvent(player,
							words[0].equals("right") ? Action.RIGHT_CLICK_BLOCK : Action.LEFT_CLICK_BLOCK, block));
			}
			case "inv" -> {
				out.println("hand: " + player.getItemInHand());
				ItemStack[] contents = player.getInventory().getContents();
				for (int slot = 0; slot < contents.length; slot++) {
					if (contents[slot] != null)
						out.println("slot " + slot + ": " + contents[slot]);
				}
			}
			case "stop" -> {
				plugin.onDisable();
				return false;
			}
			case "" -> {
			}
			default -> out.println("unknown command: " + line);
			}
		} catch (RuntimeException e) {
			out.println("can't take: " + line);
		}
		// One scheduler tick passes after each typed line, even a blank or failed one, unlike a
		// real server, which ticks on its own clock; tests type a blank line just to let a tick
		// pass.
		scheduler.tick();
		return true;
	}

	private static int number(String[] words, int index) {
		return Integer.parseInt(words[index]);
	}

	/** MATERIAL [AMOUNT [DURABILITY]] from the words after the command; null for AIR. */
	private static ItemStack stack(String[] words) {
		Material material = Material.valueOf(words[1].toUpperCase());
		if (material == Material.AIR)
			return null;
		ItemStack stack = new ItemStack(material, words.length > 2 ? number(words, 2) : 1);
		if (words.length > 3)
			stack.setDurability(Short.parseShort(words[3]));
		return stack;
	}
}
