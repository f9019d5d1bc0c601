// Stand-in of Bukkit's Block: one place in a chunk, read and written in the chunk's block ids.
package org.bukkit.block;

import java.util.Map;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
	private final Chunk chunk;
	private final int x, y, z;
	private final byte[] blocks;
	private final Map<Integer, BlockState> states;

	public Block(Chunk chunk, int x, int y, int z, byte[] blocks, Map<Integer, BlockState> states) {
		this.chunk = chunk;
		this.x = x;
		this.y = y;
		this.z = z;
		this.blocks = blocks;
		this.states = states;
	}

	private int index() {
		return ((x & 15) * 16 + (z & 15)) * 128 + y;
	}

	public Material getType() {
		return y < 0 || y > 127 ? Material.AIR : Material.getMaterial(blocks[index()]);
	}

	public void setType(Material type) {
		if(y >= 0 && y <= 127) {
			blocks[index()] = (byte) type.getId();
		}
	}

	public int getY() {
		return y;
	}

	public Block getRelative(BlockFace face) {
		return chunk.getWorld().getBlockAt(x + face.x, y + face.y, z + face.z);
	}

	public boolean isLiquid() {
		return getType() == Material.WATER || getType() == Material.STATIONARY_WATER;
	}

	/**
	 * Unlike Bukkit, which makes a fresh state on each call, this stub reuses one state per place
	 * until the block's type changes.
	 */
	public BlockState getState() {
		BlockState state = states.get(index());
		if(state == null || state.type != getType()) {
			state = getType() == Material.CHEST ? new Chest(this) : getType() == Material.MOB_SPAWNER ? new CreatureSpawner(this) : new BlockState(this);
			states.put(index(), state);
		}
		return state;
	}

	public Location getLocation() {
		return new Location(chunk.getWorld(), x, y, z);
	}
}
