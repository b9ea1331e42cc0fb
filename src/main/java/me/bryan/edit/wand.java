/*
 * Lets operators set selection corners with a wooden axe. Breaking a block records the first
 * corner and right-clicking one records the second, both in the plugin's shared per-player maps.
 */
package me.bryan.edit;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

public class wand implements Listener {
	
	private edit main;
	public wand(edit main) {
		this.main = main;
	}
	 
	
	@EventHandler
	public void pos1(BlockBreakEvent e) {
		Player p = e.getPlayer();
		// Non-operators use the axe as a normal tool and break blocks as usual.
		if(!p.isOp()) { 
			return;
		}
		if(p.getItemInHand().getType() == Material.WOODEN_AXE) {
			// Cancelling keeps the block in place while its location becomes the first corner.
			e.setCancelled(true);
			main.pos1.put(p.getUniqueId(), e.getBlock().getLocation());
			double x = e.getBlock().getLocation().getBlockX();
			double y = e.getBlock().getLocation().getBlockY();
			double z = e.getBlock().getLocation().getBlockZ();
			p.sendMessage(ChatColor.LIGHT_PURPLE + "First postion set to ("+x+", "+y+", "+z+")");
		}
	}
	
	@EventHandler
	public void pos2(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(!p.isOp()) {
			return;
		}
		if(e.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}
        // The interact event fires once per hand; ignoring the off hand stops the second corner
        // being set and reported twice.
        if (!e.getHand().equals(EquipmentSlot.HAND)) {
           return;
        }
		if(p.getItemInHand().getType() == Material.WOODEN_AXE) {
			// Cancelling stops the axe's normal right-click use on the block.
			e.setCancelled(true);
			main.pos2.put(p.getUniqueId(), e.getClickedBlock().getLocation());
			double x = e.getClickedBlock().getLocation().getBlockX();
			double y = e.getClickedBlock().getLocation().getBlockY();
			double z = e.getClickedBlock().getLocation().getBlockZ();
			p.sendMessage(ChatColor.LIGHT_PURPLE + "Second postion set to ("+x+", "+y+", "+z+")");
		}
	}
}
