// Stand-in of Bukkit's Chest.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Chest extends BlockState {
	private final Inventory inventory = new Inventory();

	Chest(Block block) {
		super(block);
	}

	public Inventory getInventory() {
		return inventory;
	}
}
