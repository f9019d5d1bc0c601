// Stand-in of Bukkit's Chunk: 16 by 16 columns of 128 blocks, kept in memory by its World.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

public class Chunk {
	private final World world;
	private final int x, z;
	final byte[] blocks;
	final Map<Integer, BlockState> states = new HashMap<Integer, BlockState>();

	Chunk(World world, int x, int z, byte[] blocks) {
		this.world = world;
		this.x = x;
		this.z = z;
		this.blocks = blocks;
	}

	public int getX() {
		return x;
	}

	public int getZ() {
		return z;
	}

	public World getWorld() {
		return world;
	}

	public Block getBlock(int x, int y, int z) {
		return world.getBlockAt(this.x * 16 + (x & 15), y, this.z * 16 + (z & 15));
	}

	public ChunkSnapshot getChunkSnapshot() {
		return new ChunkSnapshot(blocks.clone());
	}
}
