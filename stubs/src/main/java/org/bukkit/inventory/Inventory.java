// Stand-in of Bukkit's Inventory: the 27 slots of a chest.
package org.bukkit.inventory;

public class Inventory {
	private final ItemStack[] items = new ItemStack[27];

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}
}
