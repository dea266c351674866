/*
 * Client-side screen for configuring a teleport center block. It lets the player name the block's
 * channel, clear that channel or the collision destination, and pick another teleporter from a
 * list of same-dimension channels. Initialization builds the widgets from the tile's current
 * fields and the proxy's destination data. Button handling changes the tile and the proxy's local
 * channel tables, then sends sync packets to the server. Ids 0, 1 and -1 are fixed actions, and
 * every other id is treated as a channel button.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.FT;
import tornetro.finestuff.network.ModifyTeleportationChannels;
import tornetro.finestuff.network.SynchronizeTeleporter;
import tornetro.finestuff.network.TeleportPlayer;
import tornetro.finestuff.tiles.TileTeleportCenter;
import tornetro.satako.General;
import tornetro.satako.gui.BetterButton;
import tornetro.satako.gui.Label;
import tornetro.satako.gui.SlotlessGUI;
import tornetro.satako.gui.TextField;

import java.io.IOException;
import java.util.Map;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class UITeleporter extends SlotlessGUI {
	/**
	 * Shared with the tile, because the handlers write channel, colliderChannel and
	 * collidersDestination straight onto it.
	 */
	private TileTeleportCenter teleportCenter;
	private TextField textFieldChannel;
	private EntityPlayer player;
	/**
	 * Kept as a field so the unset and shift-click handlers can change its text in place.
	 */
	private Label colliderDestination;

	public UITeleporter(TileTeleportCenter tileTeleportCenter, EntityPlayer entityPlayer) {
		this.teleportCenter = tileTeleportCenter;
		this.player = entityPlayer;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		int leftx = centerX-160;
		addTextField(textFieldChannel = new TextField(0, leftx, centerY-80, 100));
		// Prefills the field only when the tile already has a channel.
		if (teleportCenter.channel != null) textFieldChannel.func_146180_a(teleportCenter.channel);
		addbutton(new BetterButton(0, leftx, centerY-60, "Set channel"));
		addbutton(new BetterButton(1, leftx, centerY-40, "Unset channel"));
		addLabel(Label.getDefaultLabel(General.PASTEL, "Collision destination:", leftx, centerY, false));
		colliderDestination = Label.getDefaultLabel(General.PASTEL, teleportCenter.colliderChannel, leftx, centerY+20, false);
		addLabel(colliderDestination);
		addbutton(new BetterButton(-1, leftx, centerY+40, "Unset collision destination"));
		addLabel(Label.getDefaultLabel(General.PASTEL, "Teleporter facing: "+teleportCenter.direction, leftx, centerY+60, false));
		addLabel(Label.getDefaultLabel(General.LIGHTGREEN, "Teleporters:", centerX, 3, false));
		// Channel buttons get id row+2, so they stay clear of 0, 1 and -1; for example, the third
		// listed channel (row 2) gets id 4 at y = 30+20*2 = 70.
		int row = 0;
		for (Map.Entry<String, Vec3d> entry : FT.proxy.getDestinationData()) {
			String channel = entry.getKey();
			int dimension = FT.proxy.getChannelDimension(channel);
			// Skips channels in other dimensions and the tile's own channel, so a teleporter does
			// not list itself.
			if (dimension == teleportCenter.func_145831_w().field_73011_w.getDimension() && !channel.equals(teleportCenter.channel)) {
				BetterButton betterButton = new BetterButton(row+2, centerX, 30+20*row, channel, true, false);
				addbutton(betterButton);
				// The coordinate label sits 2 pixels right of its button and 1 pixel lower.
				addLabel(Label.getDefaultLabel(General.LIGHTGREEN, entry.getValue().toString(), centerX+betterButton.getwidth()+2, 30+20*row+1, true));
				row++;
			}
		}
	}
	
	@Override
	protected void func_146284_a(GuiButton button) throws IOException {
		super.func_146284_a(button);
		int buttonId = button.field_146127_k;
		// Read for every button but used only by the set-channel action.
		String channelname = textFieldChannel.func_146179_b();
		if (buttonId == 0) {
			//Set channel
			if (channelname.isEmpty() || teleportCenter.layout == null) return;
			// Uses the tile's block position and the opposite of the player's facing to place the
			// arrival point.
			Vec3d transferposition = TileTeleportCenter.getDestinationPosition(teleportCenter.layout, teleportCenter.func_174877_v(), player.func_174811_aO().func_176734_d());
			if (transferposition != null) {
				FT.proxy.channelPositions.put(channelname, teleportCenter.func_174877_v());
				// The old name is dropped before the new one is registered locally, then the tile
				// and the channel table are synced in that order.
				FT.proxy.removeTeleportationChannel(teleportCenter.channel);
				FT.proxy.createTeleportationChannel(channelname, teleportCenter.func_145831_w().field_73011_w.getDimension(), transferposition);
				teleportCenter.channel = channelname;
				FT.SIMPLENETWORKWRAPPER.sendToServer(new SynchronizeTeleporter(teleportCenter, teleportCenter.linkedTeleporter));
				FT.SIMPLENETWORKWRAPPER.sendToServer(new ModifyTeleportationChannels(true, channelname, teleportCenter.func_145831_w().field_73011_w.getDimension(), transferposition));
			}
		} else if (buttonId == 1) {
			//Unset channel
			String channel = teleportCenter.channel;
			if (channel != null && !channel.isEmpty()) {
				FT.proxy.removeTeleportationChannel(channel);
				textFieldChannel.func_146180_a("");
				teleportCenter.channel = "";
				FT.SIMPLENETWORKWRAPPER.sendToServer(new SynchronizeTeleporter(teleportCenter, teleportCenter.linkedTeleporter));
				FT.SIMPLENETWORKWRAPPER.sendToServer(new ModifyTeleportationChannels(false, channel, 0, null));
			}
		} else if (buttonId == -1) {
			//Unset collision destination
			teleportCenter.colliderChannel = "";
			teleportCenter.collidersDestination = null;
			colliderDestination.setText("None");
			// With no collision target, the origin position is sent as the linked teleporter.
			FT.SIMPLENETWORKWRAPPER.sendToServer(new SynchronizeTeleporter(teleportCenter, BlockPos.field_177992_a));
		} else {
			//Choose another teleporter on button press
			String ch = button.field_146126_j;
			Vec3d destination = FT.proxy.getTeleportationDestination(ch);
			// Falls back to the origin when no block position is recorded for the channel.
			BlockPos destinationPosition = FT.proxy.channelPositions.getOrDefault(ch, BlockPos.field_177992_a);
			if (destination != null) {
				// Shift-click picks the collision destination instead of teleporting.
				if (GuiScreen.func_146272_n()) {
					//Set collision destination teleporter
					teleportCenter.collidersDestination = destination;
					colliderDestination.setText(ch);
					teleportCenter.colliderChannel = ch;
					FT.SIMPLENETWORKWRAPPER.sendToServer(new SynchronizeTeleporter(teleportCenter, destinationPosition));
				} else {
					//Teleport player
					if (!destination.equals(Vec3d.field_186680_a)) {
						// Closes the screen before the server moves the player.
						player.func_71053_j();
						FT.SIMPLENETWORKWRAPPER.sendToServer(new TeleportPlayer(destination.field_72450_a, destination.field_72448_b, destination.field_72449_c));
					}
				}
			}
		}
	}
}
