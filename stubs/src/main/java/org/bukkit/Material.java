// Stand-in of Bukkit's Material: the blocks and items that EternalIce names, with their ids.
package org.bukkit;

public enum Material {
	AIR, STONE, GRASS, DIRT, COBBLESTONE, BEDROCK, WATER, STATIONARY_WATER, SAND, GRAVEL, LOG, LEAVES, ICE, SNOW,
	LONG_GRASS, RED_ROSE, YELLOW_FLOWER, SUGAR_CANE_BLOCK, TORCH, MOSSY_COBBLESTONE, MOB_SPAWNER, CHEST,
	IRON_INGOT, REDSTONE, COAL, WATER_BUCKET, BUCKET, BREAD, WHEAT, GLOWSTONE_DUST, COOKED_FISH, GREEN_RECORD,
	GOLD_RECORD, DIAMOND, APPLE, RECORD_3, RECORD_4, RECORD_5, RECORD_6, RECORD_7, RECORD_8, RECORD_9, RECORD_10, RECORD_11;

	public int getId() {
		// Ids are ordinals here, not Bukkit's game ids.
		return ordinal();
	}

	public static Material getMaterial(int id) {
		return values()[id];
	}
}
