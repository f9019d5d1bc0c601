// Stand-in of Bukkit's PlayerBedLeaveEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerBedLeaveEvent extends Event {
	private final Player player;

	/**
	 * Takes no bed block, unlike Bukkit's event, which also carries the bed.
	 */
	public PlayerBedLeaveEvent(Player player) {
		super(Type.PLAYER_BED_LEAVE);
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
