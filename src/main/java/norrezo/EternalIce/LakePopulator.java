/*
 * In about one chunk in six, floods a flat, roughly circular area with still water at the surface
 * around column (6, 6). Only stone, dirt or grass cells are turned to water.
 */
package norrezo.EternalIce;

import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.generator.BlockPopulator;
import org.bukkit.util.BlockVector;
import org.bukkit.util.Vector;

public class LakePopulator extends BlockPopulator {

	final int BASE_LAKE_SIZE = 4;
	
	
	@Override
	public void populate(World world, Random random, Chunk chunk) {
		if(random.nextInt(6) == 0) {
			// One below the reported height is taken as the top block. If that block is leaves,
			// the column is under a tree and no lake is made.
			int cy = chunk.getChunkSnapshot().getHighestBlockYAt(6, 6) - 1;
			
			if(chunk.getBlock(6, cy, 6).getType() != Material.LEAVES) {
				
				BlockVector vector = new BlockVector(chunk.getX() * 16 + 6, cy, chunk.getZ() * 16 + 6);
				
				int radius = BASE_LAKE_SIZE + random.nextInt(1);
				
				for(int x = -radius; x <= BASE_LAKE_SIZE + random.nextInt(3); x++) {
					for(int z = -radius; z <= BASE_LAKE_SIZE + random.nextInt(3); z++) {
						// flat disc at the surface level of the center
						Vector position = vector.clone().add(new Vector(x, 0, z));
						// With radius 4, offset (4, 2) at 4.47 lies within 4.5 and becomes water,
						// while (4, 3) at 5.0 does not.
						if(((world.getBlockAt(position.toLocation(world)).getType() == Material.STONE) || (world.getBlockAt(position.toLocation(world)).getType() == Material.DIRT) || (world.getBlockAt(position.toLocation(world)).getType() == Material.GRASS)) && (vector.distance(position) <= radius + 0.5)) {
							world.getBlockAt(position.toLocation(world)).setType(Material.STATIONARY_WATER);
						}
					}
				}
			}
		}
	}

}
