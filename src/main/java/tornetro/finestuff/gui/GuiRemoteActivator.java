/*
 * Client screen for a remote activator tile that holds FT.maximumLinks links. Initialisation
 * places an 18x18 button and a label text field beside each link slot of the container, in two
 * passes, then adds a "Link providers" label and a private/public switch next to the slot that
 * follows them. A link button press either clears that link (Shift held) or tries to activate the
 * linked block on the client, and tells the server with a RemoteControllerAction unless activation
 * failed. Closing copies every label text into the tile and sends the labels and owner to the
 * server.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.FT;
import tornetro.finestuff.containers.ContainerRemoter;
import tornetro.finestuff.network.RemoteControllerAction;
import tornetro.finestuff.network.RemoteControllerLabel;
import tornetro.finestuff.tiles.TileRemoteActivator;
import tornetro.satako.BlockData;
import tornetro.satako.Tools;
import tornetro.satako.gui.GuiContainer2;
import tornetro.satako.gui.Label;
import tornetro.satako.gui.SwitchButton;
import tornetro.satako.gui.TextField;
import tornetro.satako.packets.SetPropertyUUID;

import java.awt.Color;
import java.io.IOException;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Slot;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

import org.lwjgl.input.Keyboard;

public class GuiRemoteActivator extends GuiContainer2 {

	World world;
	EntityPlayer player;
	TileRemoteActivator remoter;
	
	public GuiRemoteActivator(EntityPlayer entityPlayer, TileRemoteActivator clientRemoter) {
		super(new ContainerRemoter(entityPlayer, clientRemoter));
		remoter = clientRemoter;
		player = entityPlayer;
		world = clientRemoter.func_145831_w();
	}

	/**
	 * Label fields are this width minus 54 wide, so 136 px.
	 */
	private static int distanceBetweenColumns = 190;
	
	Label providerLabel;
	/**
	 * Indexed by button id, so button n, text field n, remoter.connections[n] and
	 * remoter.blockLabels[n] all describe the same link.
	 */
	TextField[] labels = new TextField[FT.maximumLinks];
	SwitchButton ownerSet;
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		Keyboard.enableRepeatEvents(true);
		
		// Left edge at 10 and width equal to the screen width minus 20 give a 10 px margin on each
		// side.
		field_147003_i = 10;
		field_146999_f = field_146294_l - 20;
		
		short buttonId = 0;
		// The two passes of maximumLinks/2 give consecutive ids from 0. Each id also selects the
		// container slot that its button is placed against.
		for(int b = 0; b < 2; b++) {
			for(int i = 0; i < FT.maximumLinks/2; i++) {
				Slot displayslot = this.field_147002_h.func_75139_a(buttonId);
				// Slot coordinates are relative to the panel, so guiLeft and guiTop are added; the
				// button sits 20 px right of its slot.
				GuiButton button = new GuiButton(buttonId, displayslot.field_75223_e + 20 + this.field_147003_i,
						displayslot.field_75221_f + this.field_147009_r - 1, 18, 18, "");
				addbutton(button);
				
				TextField label = new TextField(buttonId, button.field_146128_h + 20,
						button.field_146129_i + 2, distanceBetweenColumns - 54);
				addTextField(label);
				this.labels[buttonId] = label;
				String storedLabel = remoter.blockLabels[buttonId];
				if(storedLabel != null) {
					label.func_146180_a(storedLabel);
				}
				buttonId++;
			}
		}
		
		
		// The slot at index maximumLinks is the first one after the link slots, and the label is
		// placed above and to the left of it.
		Slot providerslot = field_147002_h.field_75151_b.get(FT.maximumLinks);
		this.providerLabel = Label.getFittedLabel("Link providers", new Color(0x3399ff), new Color(0x000000),
				providerslot.field_75223_e - 17, providerslot.field_75221_f - 20 + this.field_147009_r, false);
		addLabel(this.providerLabel);
		// Takes the next free id after the loop. It starts as "Private" when the tile already has
		// an owner.
		ownerSet = new SwitchButton(buttonId,
				providerLabel.getX() + providerLabel.getwidth(),
				providerLabel.getY(),
				"Private", "Public", remoter.getOwnerIdentifier() != null);
		addbutton(ownerSet);
	}
	
	@Override
	protected void func_146284_a(GuiButton button) {
		try {
			super.func_146284_a(button);
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		// For link buttons the id is the link index.
		int buttonNumber = button.field_146127_k;
		boolean delete = false;
		boolean send = true;
		if(button != ownerSet) {
			// Shift-click clears the connection and its label in both the tile and the field, and
			// always sends a delete action.
			if(func_146272_n()) {
				delete = true;
				remoter.connections[buttonNumber] = null;
				remoter.blockLabels[buttonNumber] = "";
				labels[buttonNumber].func_146180_a("");
			} else {
				// An empty link does nothing locally, but send stays true, so a non-delete action
				// for that index still goes to the server.
				if(remoter.connections[buttonNumber] != null) {
					BlockData link = remoter.connections[buttonNumber];
					IBlockState blockState = world.func_180495_p(link.position);
					Block block = world.func_180495_p(link.position).func_177230_c();
					// Air at the stored position means the block is gone or not loaded on the
					// client.
					if(block != Blocks.field_150350_a) {
						// Activation runs on the client world as this player with the main hand,
						// the player's horizontal facing and a zero hit offset; a false result
						// suppresses the packet.
						boolean activated = block.func_180639_a(this.world, link.position, blockState, this.player, EnumHand.MAIN_HAND,
							player.func_174811_aO(), 0, 0, 0);
						if(!activated) {
							Tools.sendMessageToPlayer(this.player, "Can't activate this block");
							send = false;
						}
					} else {
						this.player.func_145747_a(new TextComponentString("The block is missing or is not accessible"));
						send = false;
					}
				}
			}
			if(send) FT.SIMPLENETWORKWRAPPER.sendToServer(new RemoteControllerAction(delete, buttonNumber, remoter.getX(), remoter.getY(), remoter.getZ()));
		}
		// Private stores the player's UUID as owner, and public stores null.
		if(button == ownerSet) {
			if(ownerSet.state) {
				this.remoter.setOwnerIdentifier(player.func_110124_au());
			} else this.remoter.setOwnerIdentifier(null);
		}
	}
	
	@Override
	public void func_146281_b() {
		super.func_146281_b();
		// Undoes the key-repeat setting made in initialisation.
		Keyboard.enableRepeatEvents(false);
		String[] names = new String[this.labels.length];
		for(int n = 0; n < this.labels.length; n++) {
			String label = this.labels[n].func_146179_b();
			remoter.blockLabels[n] = label;
			names[n] = label;
		}
		// The third argument is false, where the strong chest screen passes its lock state in this
		// position.
		FT.SIMPLENETWORKWRAPPER.sendToServer(new SetPropertyUUID(remoter.func_174877_v(), remoter.getOwnerIdentifier(), false));
		FT.SIMPLENETWORKWRAPPER.sendToServer(new RemoteControllerLabel(remoter.getX(), remoter.getY(), remoter.getZ(), names));
	}
}
