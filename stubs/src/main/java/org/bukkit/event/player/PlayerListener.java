// Stand-in of Bukkit's PlayerListener.
package org.bukkit.event.player;

import org.bukkit.event.Listener;

public class PlayerListener implements Listener {
	public void onPlayerBedLeave(PlayerBedLeaveEvent event) {
	}
}
