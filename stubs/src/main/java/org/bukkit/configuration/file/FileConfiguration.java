// Stand-in of Bukkit's FileConfiguration and its options: EternalIce ships no defaults, so there is nothing to copy.
package org.bukkit.configuration.file;

public class FileConfiguration {
	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean value) {
		return this;
	}
}
