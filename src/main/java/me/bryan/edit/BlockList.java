/*
 * Fills the plugin's name-to-material table with every solid material, and writes the names to
 * config only on a first run.
 */
package me.bryan.edit;

import org.bukkit.Material;

public class BlockList {
	
	
	private edit main;
	public BlockList(edit main) {
		this.main = main;
	}
	
	public void registerBlockNames() {
		for(Material m : Material.values()) {
			String name = m.name().replace("_", " ");
			if(m.isSolid()) {
				main.Blockname.put(name, m);
				// The names go to config only while the "Version" key is missing, and that key is
				// set after the loop.
				if(!main.getConfig().contains("Version")) {
					main.getConfig().set(name, m.toString());
					main.saveConfig();
				}
			}
		}
		if(!main.getConfig().contains("Version")) {
			main.getConfig().set("Version", "1.2");
			main.saveConfig();
		}
	}
}
