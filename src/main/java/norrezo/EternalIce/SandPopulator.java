/*
 * Lines frozen or open water with sand and now and then plants sugar cane beside it. For each
 * column whose top block is ice or still water, it may plant cane on an adjacent grass block. It
 * then walks down to the first dirt and turns that block and the one below it into sand.
 */
package norrezo.EternalIce;

import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.generator.BlockPopulator;

public class SandPopulator extends BlockPopulator {

	private final int SUGARCANE_CHANCE = 5;
	
	@Override
	public void populate(World world, Random random, Chunk chunk) {
		for(int x = 0; x < 16; x++) {
			for(int z = 0; z < 16; z++) {
				Block highest = chunk.getBlock(x, chunk.getChunkSnapshot().getHighestBlockYAt(x, z), z).getRelative(BlockFace.DOWN);
				if((highest.getType() == Material.ICE) || (highest.getType() == Material.STATIONARY_WATER)) {
					// The strict test on 1 to 100 gives 4 in 100 such columns a cane try.
					// Neighbours are checked north, south, east, then west, and the first grass
					// one wins.
					if(random.nextInt(100) + 1 < SUGARCANE_CHANCE) {
						Block cane = null;
						
						if(highest.getRelative(BlockFace.NORTH).getType() == Material.GRASS) {
							cane = highest.getRelative(BlockFace.NORTH).getRelative(BlockFace.UP);
						} else if(highest.getRelative(BlockFace.SOUTH).getType() == Material.GRASS) {
							cane = highest.getRelative(BlockFace.SOUTH).getRelative(BlockFace.UP);
						} else if(highest.getRelative(BlockFace.EAST).getType() == Material.GRASS) {
							cane = highest.getRelative(BlockFace.EAST).getRelative(BlockFace.UP);
						} else if(highest.getRelative(BlockFace.WEST).getType() == Material.GRASS) {
							cane = highest.getRelative(BlockFace.WEST).getRelative(BlockFace.UP);
						}
						
						if(cane != null) {
							// Turns ice into still water, so the cane has water beside its grass
							// block.
							highest.setType(Material.STATIONARY_WATER);
							
							cane.setType(Material.SUGAR_CANE_BLOCK);
							cane.getRelative(BlockFace.UP).setType(Material.SUGAR_CANE_BLOCK);
							// Cane grows two or three tall; when it is two tall, the third cell is
							// set to air.
							if(random.nextInt(2) == 0) {
								cane.getRelative(BlockFace.UP).getRelative(BlockFace.UP).setType(Material.SUGAR_CANE_BLOCK);
							} else {
								cane.getRelative(BlockFace.UP).getRelative(BlockFace.UP).setType(Material.AIR);
							}
						}
					}
					boolean cancel = false;
					while(highest.getType() != Material.DIRT) {
						highest = highest.getRelative(BlockFace.DOWN);
						// Gives up at y 48 or lower, leaving the column's dirt as it is.
						if(highest.getY() <= 48) {
							cancel = true;
							break;
						}
					}
					if(!cancel) {
						highest.setType(Material.SAND);
						highest.getRelative(BlockFace.DOWN).setType(Material.SAND);
					}
				}
			}
		}
	}

}
