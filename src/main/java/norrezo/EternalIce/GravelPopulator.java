/*
 * Carves an occasional roughly spherical gravel pocket underground. Apart from the block it
 * places, it takes the same steps as DirtPopulator.
 */
package norrezo.EternalIce;

import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.generator.BlockPopulator;
import org.bukkit.util.BlockVector;
import org.bukkit.util.Vector;

public class GravelPopulator extends BlockPopulator {
	
	private final int GRAVEL_CHANCE = 20;
	private final int BASE_POCKET_SIZE = 2;

	@Override
	public void populate(World world, Random random, Chunk chunk) {
		// The strict test on 1 to 100 gives 19 in 100 chunks a pocket.
		if(random.nextInt(100) + 1 < GRAVEL_CHANCE) {
			int centerX = random.nextInt(5) + 4;
			int centerZ = random.nextInt(5) + 4;
			int centerY = chunk.getChunkSnapshot().getHighestBlockYAt(centerX, centerZ) - (random.nextInt(30) + 25);
			
			BlockVector vector = new BlockVector(chunk.getX() * 16 + centerX, centerY, chunk.getZ() * 16 + centerZ);
			
			int radius = BASE_POCKET_SIZE + random.nextInt(1);
			
			for(int x = -radius; x <= BASE_POCKET_SIZE + random.nextInt(3); x++) {
				for(int y = -radius; y <= BASE_POCKET_SIZE + random.nextInt(3); y++) {
					for(int z = -radius; z <= BASE_POCKET_SIZE + random.nextInt(3); z++) {
						Vector position = vector.clone().add(new Vector(x, y, z));
						// Only stone, dirt or grass within radius + 0.5 of the center becomes
						// gravel, so air, water and other blocks are kept. With radius 2, the
						// offset (1, 1, 2) at 2.45 is included, while (2, 2, 0) at 2.83 is not.
						if(((world.getBlockAt(position.toLocation(world)).getType() == Material.STONE) || (world.getBlockAt(position.toLocation(world)).getType() == Material.DIRT) || (world.getBlockAt(position.toLocation(world)).getType() == Material.GRASS)) && (vector.distance(position) <= radius + 0.5)) {
							world.getBlockAt(position.toLocation(world)).setType(Material.GRAVEL);
						}
					}
				}
			}
		}
	}

}
