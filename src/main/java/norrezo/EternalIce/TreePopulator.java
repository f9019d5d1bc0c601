/*
 * In half of chunks, grows one redwood on a random column whose top block is neither liquid nor
 * ice. It first turns that block to dirt and clears the cell above it.
 */
package norrezo.EternalIce;

import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.ChunkSnapshot;
import org.bukkit.Material;
import org.bukkit.TreeType;
import org.bukkit.World;
import org.bukkit.generator.BlockPopulator;

public class TreePopulator extends BlockPopulator {
	
	@Override
	public void populate(World world, Random random, Chunk chunk) {
		ChunkSnapshot cs = chunk.getChunkSnapshot();
		// Values 3, 4 or 5 pass, three of the six possible.
		int trees = random.nextInt(6);
		
		if(trees >= 3) {
			int x = random.nextInt(16);
			int z = random.nextInt(16);
			int y = cs.getHighestBlockYAt(x, z);
			
			if(!chunk.getBlock(x, y - 1, z).isLiquid() && (chunk.getBlock(x, y - 1, z).getType() != Material.ICE)) {
				chunk.getBlock(x, y - 1, z).setType(Material.DIRT);
				chunk.getBlock(x, y, z).setType(Material.AIR);
				world.generateTree(chunk.getBlock(x, y, z).getLocation(), TreeType.REDWOOD);
			}
		}
	}

}
