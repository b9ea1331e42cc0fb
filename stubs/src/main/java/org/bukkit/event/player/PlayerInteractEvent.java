// Stand-in for Bukkit's PlayerInteractEvent.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.EquipmentSlot;

public class PlayerInteractEvent {
	private final Player player;
	private final Action action;
	private final Block block;
	private final EquipmentSlot hand;

	public PlayerInteractEvent(Player player, Action action, Block block, EquipmentSlot hand) {
		this.player = player;
		this.action = action;
		this.block = block;
		this.hand = hand;
	}

	public Player getPlayer() {
		return player;
	}

	public Action getAction() {
		return action;
	}

	public Block getClickedBlock() {
		return block;
	}

	public EquipmentSlot getHand() {
		return hand;
	}

	/**
	 * Unlike Bukkit, where cancelling stops the interaction, this does nothing.
	 */
	public void setCancelled(boolean cancelled) {
		// clicks here change no block
	}
}
