/*
 * Decorates the snowy surface of a chunk with occasional patches of one flower type and scattered
 * tall grass. It replaces only cells that currently hold snow.
 */
package norrezo.EternalIce;

import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.generator.BlockPopulator;

public class FlowerPopulator extends BlockPopulator {
	
	private final Material[] flowers = {Material.RED_ROSE, Material.YELLOW_FLOWER};

	@Override
	public void populate(World world, Random random, Chunk chunk) {
		// 1 in 12 chunks get 5 to 14 placement tries of a single flower. A try that lands on a
		// snowless or already replaced cell changes nothing.
		if(random.nextInt(12) == 0) {
			int maxFlowers = random.nextInt(10) + 5;
			Material flower = flowers[random.nextInt(flowers.length)];
			for(int i = 0; i < maxFlowers; i++) {
				int x = random.nextInt(16);
				int z = random.nextInt(16);
				int y = chunk.getChunkSnapshot().getHighestBlockYAt(x, z);
				
				if(chunk.getBlock(x, y, z).getType() == Material.SNOW) {
					chunk.getBlock(x, y, z).setType(flower);
				}
			}
		}
		
		// 1 in 3 chunks get 1 to 6 grass tries.
		if(random.nextInt(3) == 0) {
			int maxGrass = random.nextInt(6) + 1;
			for(int i = 0; i < maxGrass; i++) {
				int x = random.nextInt(16);
				int z = random.nextInt(16);
				int y = chunk.getChunkSnapshot().getHighestBlockYAt(x, z);
				
				if(chunk.getBlock(x, y, z).getType() == Material.SNOW) {
					chunk.getBlock(x, y, z).setType(Material.LONG_GRASS);
				}
			}
		}
	}

}
