// Stand-in of Bukkit's ChunkGenerator.
package org.bukkit.generator;

import java.util.List;
import java.util.Random;

import org.bukkit.World;

public abstract class ChunkGenerator {
	public abstract byte[] generate(World world, Random random, int chunkX, int chunkZ);

	/**
	 * Abstract in this stub, while Bukkit's gives an empty list unless overridden.
	 */
	public abstract List<BlockPopulator> getDefaultPopulators(World world);
}
