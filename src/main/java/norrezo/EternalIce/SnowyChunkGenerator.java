/*
 * Fills each chunk column from a height that two layers of seeded value noise give for its world
 * position: bedrock at the bottom, then stone, then dirt. Columns at or above sea level are topped
 * with grass; lower ones get water up to an ice sheet at sea level. Heights depend only on the
 * seed and world coordinates, so chunks meet without seams, and the returned populators add
 * features afterwards.
 */
package norrezo.EternalIce;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.generator.BlockPopulator;
import org.bukkit.generator.ChunkGenerator;

public class SnowyChunkGenerator extends ChunkGenerator {
	
	private final int SEA_LEVEL = 63;
	private final int LAKE_BED = 49;
	private final int DIRT_LAYERS = 3;
	
	private double corner(long seed, int x, int z) {
		return new Random(seed ^ (x * 341873128712L + z * 132897987541L)).nextDouble();
	}
	
	// smooth value noise between 0 and 1, the same at a place whichever chunk asks
	private double noise(long seed, double x, double z) {
		// Floor keeps negative positions in the right cell: x = -0.5 gives x0 = -1 and fx = 0.5,
		// where a cast would give 0 and -0.5.
		int x0 = (int) Math.floor(x);
		int z0 = (int) Math.floor(z);
		double fx = x - x0;
		double fz = z - z0;
		// Smoothstep easing flattens the slope at cell edges, so fx = 0.25 becomes 0.15625.
		fx = fx * fx * (3 - 2 * fx);
		fz = fz * fz * (3 - 2 * fz);
		double northWest = corner(seed, x0, z0);
		double southWest = corner(seed, x0, z0 + 1);
		double north = northWest + (corner(seed, x0 + 1, z0) - northWest) * fx;
		double south = southWest + (corner(seed, x0 + 1, z0 + 1) - southWest) * fx;
		return north + (south - north) * fz;
	}
	
	private int height(World world, int x, int z) {
		// Wide hills come from 40-block cells and small bumps from 12-block cells on a shifted
		// seed, so with both noises at 0.5 the height is 52 + 15 + 3 = 70.
		double hills = 52 + 30 * noise(world.getSeed(), x / 40.0, z / 40.0) + 6 * noise(world.getSeed() + 1, x / 12.0, z / 12.0);
		return Math.max(LAKE_BED, (int) hills);
	}

	@Override
	public byte[] generate(World world, Random random, int chunkX, int chunkZ) {
		byte[] blocks = new byte[16 * 16 * 128];
		for(int x = 0; x < 16; x++) {
			for(int z = 0; z < 16; z++) {
				int column = (x * 16 + z) * 128;
				int top = height(world, chunkX * 16 + x, chunkZ * 16 + z);
				
				Arrays.fill(blocks, column + 1, column + top - DIRT_LAYERS, (byte) Material.STONE.getId());
				Arrays.fill(blocks, column + top - DIRT_LAYERS, column + top + 1, (byte) Material.DIRT.getId());
				blocks[column] = (byte) Material.BEDROCK.getId();
				
				if(top >= SEA_LEVEL) {
					blocks[column + top] = (byte) Material.GRASS.getId();
				} else {
					// Example: top 58 gives dirt at 55 to 58, water at 59 to 62 and ice at 63.
					Arrays.fill(blocks, column + top + 1, column + SEA_LEVEL, (byte) Material.STATIONARY_WATER.getId());
					blocks[column + SEA_LEVEL] = (byte) Material.ICE.getId();
				}
			}
		}
		return blocks;
	}

	@Override
	public List<BlockPopulator> getDefaultPopulators(World world) {
		return Arrays.asList(new LakePopulator(), new SandPopulator(), new TreePopulator(), new DirtPopulator(),
			new GravelPopulator(), new DungeonPopulator(), new SnowPopulator(), new FlowerPopulator());
	}
}
