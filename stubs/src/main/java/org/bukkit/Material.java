// Stand-in for Bukkit's Material: a few real block and item names.
package org.bukkit;

public enum Material {
	AIR(false), STONE(true), DIRT(true), GLASS(true), GRASS_BLOCK(true), WOODEN_AXE(false);

	private final boolean solid;

	Material(boolean solid) {
		this.solid = solid;
	}

	public boolean isSolid() {
		return solid;
	}

	public static Material matchMaterial(String name) {
		try {
			return valueOf(name.toUpperCase().replace(' ', '_'));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
