// Stand-in of Bukkit's ChunkSnapshot: a copy of a chunk's blocks.
package org.bukkit;

import java.util.EnumSet;

public class ChunkSnapshot {
	private static final EnumSet<Material> PASSED = EnumSet.of(Material.AIR, Material.SNOW, Material.LONG_GRASS,
		Material.RED_ROSE, Material.YELLOW_FLOWER, Material.SUGAR_CANE_BLOCK, Material.TORCH);
	private final byte[] blocks;

	ChunkSnapshot(byte[] blocks) {
		this.blocks = blocks;
	}

	public int getHighestBlockYAt(int x, int z) {
		int y = 127;
		while(y >= 0 && PASSED.contains(Material.getMaterial(blocks[(x * 16 + z) * 128 + y]))) {
			y--;
		}
		return y + 1;
	}
}
