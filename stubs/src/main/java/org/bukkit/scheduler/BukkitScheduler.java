// Stand-in of the game server's API (see README): runs tasks once their delay in ticks has passed.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private record Task(Runnable run, long due) {
	}

	private final List<Task> tasks = new ArrayList<>();
	private long now;

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(new Task(task, now + delay));
	}

	/** One tick passes. */
	public void tick() {
		now++;
		for (Task task : new ArrayList<>(tasks)) {
			if (task.due <= now) {
				tasks.remove(task);
				task.run.run();
			}
		}
	}
}
