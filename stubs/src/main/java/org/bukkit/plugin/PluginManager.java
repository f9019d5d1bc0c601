// Stand-in of Bukkit's PluginManager: hands each event to the listeners registered for its type.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.event.world.WorldListener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Map<Event.Type, List<Listener>> listeners = new EnumMap<Event.Type, List<Listener>>(Event.Type.class);

	/**
	 * Priority and plugin are ignored here, so listeners run in the order they were registered,
	 * where Bukkit calls them by priority.
	 */
	public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, JavaPlugin plugin) {
		listeners.computeIfAbsent(type, k -> new ArrayList<Listener>()).add(listener);
	}

	public void callEvent(Event event) {
		for(Listener listener : listeners.getOrDefault(event.getType(), new ArrayList<Listener>())) {
			if(event instanceof ChunkLoadEvent) {
				((WorldListener) listener).onChunkLoad((ChunkLoadEvent) event);
			} else {
				((PlayerListener) listener).onPlayerBedLeave((PlayerBedLeaveEvent) event);
			}
		}
	}
}
