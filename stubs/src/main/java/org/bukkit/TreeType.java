// Stand-in of Bukkit's TreeType.
package org.bukkit;

public enum TreeType {
	REDWOOD
}
