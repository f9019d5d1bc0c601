/*
 * Lays snow on every column whose top block is solid, not ice and lit below level 8, and on the
 * grass under tree leaves. snowChunk is static, so the plugin can rerun it on loaded chunks.
 */
package norrezo.EternalIce;

import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.generator.BlockPopulator;

public class SnowPopulator extends BlockPopulator {
	
	public static void snowChunk(Chunk chunk) {
		for(int x = 0; x < 16; x++) {
			for(int z = 0; z < 16; z++) {
				int y = chunk.getChunkSnapshot().getHighestBlockYAt(x, z);
				Block b = chunk.getBlock(x, y, z).getRelative(BlockFace.DOWN);
				if(!b.isLiquid() && (b.getType() != Material.ICE) && (b.getState().getLightLevel() < 8)) {
					chunk.getBlock(x, y, z).setType(Material.SNOW);
				}
				
				if(b.getType() == Material.LEAVES) {
					// Walks down through the tree until it reaches grass or y 30, then places snow
					// above where it stops.
					for(; (b.getType() != Material.GRASS) && (b.getY() > 30); b = b.getRelative(BlockFace.DOWN));
					b.getRelative(BlockFace.UP).setType(Material.SNOW);
				}
			}
		}
	}
	@Override
	public void populate(World world, Random random, Chunk chunk) {
		snowChunk(chunk);
	}

}
