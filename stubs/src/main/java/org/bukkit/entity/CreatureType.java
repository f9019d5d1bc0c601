// Stand-in of Bukkit's CreatureType.
package org.bukkit.entity;

public enum CreatureType {
	ZOMBIE, SKELETON, SPIDER
}
