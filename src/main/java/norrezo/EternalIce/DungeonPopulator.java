/*
 * Occasionally builds a buried room in a chunk. A solid block of mixed cobblestone and mossy
 * cobblestone is hollowed out, and a mob spawner is placed at the middle of its floor. Up to two
 * loot chests are set against its walls. populate calls createSpawner and createChest while it
 * clears the room, so the spawner and chests always land in the lowest cleared layer.
 */
package norrezo.EternalIce;

import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.CreatureType;
import org.bukkit.generator.BlockPopulator;
import org.bukkit.inventory.ItemStack;

public class DungeonPopulator extends BlockPopulator {
	
	private final int DUNGEON_CHANCE = 5;
	private final Material DUNGEON_MATERIAL = Material.COBBLESTONE;
	private final Material DUNGEON_MATERIAL_2 = Material.MOSSY_COBBLESTONE;
	private final Material SPAWNER_MATERIAL = Material.MOB_SPAWNER;
	private final Material CHEST_MATERIAL = Material.CHEST;
	private final Material[] GENERIC_TREASURE = {
		Material.IRON_INGOT,
			Material.REDSTONE,
			Material.COAL,
			Material.WATER_BUCKET,
			Material.BUCKET,
			Material.BREAD,
			Material.WHEAT,
			Material.TORCH,
			Material.GLOWSTONE_DUST,
			Material.COOKED_FISH,
	};
	private final Material[] RARE_TREASURE = {
		Material.GREEN_RECORD,
			Material.GOLD_RECORD,
			Material.DIAMOND,
			Material.APPLE,
			Material.RECORD_3,
			Material.RECORD_4,
			Material.RECORD_5,
			Material.RECORD_6,
			Material.RECORD_7,
			Material.RECORD_8,
			Material.RECORD_9,
			Material.RECORD_10,
			Material.RECORD_11,
	};
	private final int RARE_TREASURE_CHANCE = 20;
	
	/**
	 * ZOMBIE is listed twice, so half of the spawners get zombies and a quarter each get skeletons
	 * or spiders.
	 */
	private final CreatureType[] spawnerTypes = {
		CreatureType.ZOMBIE,
			CreatureType.ZOMBIE,
			CreatureType.SKELETON,
			CreatureType.SPIDER
	};
	
	/**
	 * Casts the block state to a spawner, so the block must already be of spawner type before this
	 * call.
	 */
	private void createSpawner(Block targetBlock, CreatureType type) {
		CreatureSpawner spawner = (CreatureSpawner) targetBlock.getState();
		spawner.setCreatureType(type);
	}
	
	private void createChest(Block block, Random random) {
		block.setType(CHEST_MATERIAL);
		
		Chest chest = (Chest) block.getState();
		
		// Draws 5 to 12 items, each into a random slot. Draws that hit the same slot overwrite
		// each other, so the chest may hold fewer items.
		int treasures = random.nextInt(8) + 5;
		
		for(; treasures > 0; treasures--) {
			Material[] list = random.nextInt(100) < RARE_TREASURE_CHANCE ? RARE_TREASURE : GENERIC_TREASURE;
			
			chest.getInventory().setItem(
				random.nextInt(chest.getInventory().getSize()),
				new ItemStack(list[random.nextInt(list.length)],1));
		}
		
		chest.update();
	}

	@Override
	public void populate(World world, Random random, Chunk chunk) {
		// Rolls 1 to 100 and accepts up to 5, so 5 in 100 chunks get a dungeon.
		if(random.nextInt(100) + 1 <= DUNGEON_CHANCE) {
			// The reference y is 10 to 39. The shell runs from one above it to six below it, 8
			// layers in all, over x and z from -1 to 10.
			Block source = chunk.getBlock(0, random.nextInt(30) + 10, 0);
			for(int x = -1; x < 11; x++) {
				for(int y = source.getY() + 1; y > source.getY() - 7; y--) {
					for(int z = -1; z < 11; z++) {
						Block b = world.getBlockAt(chunk.getX() * 16 + x, y, chunk.getZ() * 16 + z);
						if(random.nextInt(2) == 0) {
							b.setType(DUNGEON_MATERIAL);
						} else {
							b.setType(DUNGEON_MATERIAL_2);
						}
					}
				}
			}
			
			// chests is 0, 1 or 2. Chest one sits on the x = 0 wall at z 0 to 4 and chest two on
			// the z = 0 wall at x 1 to 5. The two chests never share a cell, and neither meets the
			// spawner at (4, 4).
			int chests = random.nextInt(3);
			int c1x = 0;
			int c1z = random.nextInt(5);
			int c2x = random.nextInt(5) + 1;
			int c2z = 0;
			
			// The room clears source y down to y - 2, so this is the lowest cleared layer, with
			// shell layers beneath it.
			int groundLevel = source.getY() - 2;
			
			for(int x = 0; x < 9; x++) {
				for(int y = source.getY(); y > source.getY() - 3; y--) {
					for(int z = 0; z < 9; z++) {
						chunk.getBlock(x, y, z).setType(Material.AIR);
						
						if(x == 4 && z == 4 && y == groundLevel) {
							Block spawner = chunk.getBlock(x, y, z);
							spawner.setType(SPAWNER_MATERIAL);
							createSpawner(spawner, spawnerTypes[random.nextInt(spawnerTypes.length)]);
						}
						
						if(x == c1x && z == c1z && y == groundLevel && chests >= 1) {
							createChest(chunk.getBlock(x, y, z), random);
						}
						
						if(x == c2x && z == c2z && y == groundLevel && chests >= 2) {
							createChest(chunk.getBlock(x, y, z), random);
						}
					}
				}
			}
		}
	}
}
