// Stand-in of Bukkit's World: chunks made by its ChunkGenerator the first time they are asked for, kept in memory.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import org.bukkit.block.Block;
import org.bukkit.generator.ChunkGenerator;

public class World {
	private final String name;
	private final long seed;
	private final ChunkGenerator generator;
	private final Map<Long, Chunk> chunks = new LinkedHashMap<Long, Chunk>();
	private long time;

	public World(String name, long seed, ChunkGenerator generator) {
		this.name = name;
		this.seed = seed;
		this.generator = generator;
	}

	public String getName() {
		return name;
	}

	public long getSeed() {
		return seed;
	}

	public ChunkGenerator getGenerator() {
		return generator;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public Chunk getChunkAt(int x, int z) {
		long key = ((long) x << 32) ^ (z & 0xffffffffL);
		Chunk chunk = chunks.get(key);
		if(chunk == null) {
			// With no generator this stub makes all-air chunks, where Bukkit falls back to the
			// game's own terrain.
			byte[] blocks = generator == null ? new byte[16 * 16 * 128] : generator.generate(this, new Random(seed ^ key), x, z);
			chunk = new Chunk(this, x, z, blocks);
			chunks.put(key, chunk);
		}
		return chunk;
	}

	public Chunk[] getLoadedChunks() {
		return chunks.values().toArray(new Chunk[0]);
	}

	public Block getBlockAt(int x, int y, int z) {
		Chunk chunk = getChunkAt(x >> 4, z >> 4);
		return new Block(chunk, x, y, z, chunk.blocks, chunk.states);
	}

	public Block getBlockAt(Location location) {
		return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}

	/**
	 * Builds the same log-and-leaf shape whatever the type or ground and returns nothing, where
	 * Bukkit's returns whether the tree could grow.
	 */
	public void generateTree(Location location, TreeType type) {
		for(int y = 2; y <= 5; y++) {
			int radius = y < 4 ? 2 : 1;
			for(int x = -radius; x <= radius; x++) {
				for(int z = -radius; z <= radius; z++) {
					Block leaf = getBlockAt(location.getBlockX() + x, location.getBlockY() + y, location.getBlockZ() + z);
					if(leaf.getType() == Material.AIR || leaf.getType() == Material.SNOW) {
						leaf.setType(Material.LEAVES);
					}
				}
			}
		}
		for(int y = 0; y < 5; y++) {
			getBlockAt(location.getBlockX(), location.getBlockY() + y, location.getBlockZ()).setType(Material.LOG);
		}
	}
}
