// Stand-in for Bukkit's Block.
package org.bukkit.block;

import java.util.Objects;

import org.bukkit.Location;
import org.bukkit.Material;

/**
 * Holds its type in memory, starting as air; in Bukkit, Block is an interface backed by the world.
 */
public class Block {
	private final Location location;
	private Material type = Material.AIR;

	public Block(Location location) {
		this.location = location;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = Objects.requireNonNull(type);
	}

	public Location getLocation() {
		return location;
	}
}
