// Stand-in of Bukkit's Event, with the types and priority that EternalIce registers for.
package org.bukkit.event;

public abstract class Event {
	public enum Type {
		PLAYER_BED_LEAVE, CHUNK_LOAD
	}

	public enum Priority {
		Monitor
	}

	private final Type type;

	protected Event(Type type) {
		this.type = type;
	}

	public Type getType() {
		return type;
	}
}
