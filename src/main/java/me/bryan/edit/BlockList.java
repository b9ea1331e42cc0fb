package me.bryan.edit;

import org.bukkit.Material;

public class BlockList {
	
	
	private edit main;
	public BlockList(edit main) {
		this.main = main;
	}
	
	public void registerBlockNames() {
		for(Material m : Material.values()) {
			String newm = m.name().toString().replace("_", " ").replaceAll("_", " ");
			if(Material.matchMaterial(m.toString()).isSolid()) {
				main.Blockname.put(newm, Material.valueOf(m.toString()));
				if(!main.getConfig().contains("Version")) {
					main.getConfig().set(newm, m.toString());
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
