// Stand-in of Bukkit's BlockState: what a block is, kept with it by its chunk.
package org.bukkit.block;

import org.bukkit.Material;

public class BlockState {
	final Material type;

	BlockState(Block block) {
		type = block.getType();
	}

	/**
	 * Torch 14, else 0, not the world's light as in Bukkit.
	 */
	public int getLightLevel() {
		return type == Material.TORCH ? 14 : 0;
	}

	public void update() {
		// the state is the block's own, so what was put into it is already in the world
	}
}
