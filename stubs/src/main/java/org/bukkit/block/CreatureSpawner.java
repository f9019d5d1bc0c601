// Stand-in of Bukkit's CreatureSpawner.
package org.bukkit.block;

import org.bukkit.entity.CreatureType;

public class CreatureSpawner extends BlockState {
	/**
	 * Null until set in this stub, unlike Bukkit, whose new spawners hold a pig.
	 */
	private CreatureType creatureType;

	CreatureSpawner(Block block) {
		super(block);
	}

	public CreatureType getCreatureType() {
		return creatureType;
	}

	public void setCreatureType(CreatureType creatureType) {
		this.creatureType = creatureType;
	}
}
