/*
 * Strong chest screen with two extra switches, one for public/private access and one for whether
 * extraction is denied. Each press updates the client tile at once. Closing plays a sound at the
 * chest on the client and sends the owner and lock state to the server in one SetPropertyUUID
 * packet.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.FT;
import tornetro.finestuff.containers.ContainerStrongChest;
import tornetro.finestuff.tiles.TileStrongChest;
import tornetro.satako.General;
import tornetro.satako.gui.GuiContainer2;
import tornetro.satako.gui.SwitchButton;
import tornetro.satako.packets.SetPropertyUUID;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.SoundCategory;

public class GuiStrongChest extends GuiContainer2 {
	TileStrongChest strongChest;
	SwitchButton access;
	SwitchButton locked;
	EntityPlayer player;
	public GuiStrongChest(TileStrongChest tileStrongChest, EntityPlayer entityPlayer) {
		super(new ContainerStrongChest(tileStrongChest, entityPlayer));
		this.player = entityPlayer;
		strongChest = tileStrongChest;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		boolean biggestbox = strongChest.type == 2;
		// A chest is public when it has no owner or its owner is General.NULL_UUID. This screen
		// stores public as NULL_UUID, not null.
		boolean ispublic = strongChest.getOwnerIdentifier() == null || strongChest.getOwnerIdentifier().equals(General.NULL_UUID);
		// Type 2 moves the switch 160 px left of centre instead of 140.
		access = new SwitchButton(0, centerX - 20 * (biggestbox ? 8 : 7), centerY - 40,
				"Public", "Private", ispublic);
		addbutton(access);
		// Placed 68 px left of the access switch and 20 px lower.
		locked = new SwitchButton(1, access.getX() - 68, centerY - 20,
				"Extraction is denied", "Extraction is allowed", strongChest.isLocked());
		addbutton(locked);
	}
	
	@Override
	protected void func_146284_a(GuiButton button) throws IOException {
		if(button == access) {
			if(access.state) {
				this.strongChest.setOwnerIdentifier(General.NULL_UUID);
			} else this.strongChest.setOwnerIdentifier(player.func_110124_au());
		}
		else if(button == locked) {
			this.strongChest.setLocked(locked.state);
		}
	}
	
	@Override
	public void func_146281_b() {
		super.func_146281_b();
		// Plays on the client world only, at volume 0.8 and pitch 0.6 with no distance delay.
		strongChest.func_145831_w().func_184134_a(strongChest.getX(), strongChest.getY(), strongChest.getZ(),
			SoundEvents.field_187879_gP, SoundCategory.BLOCKS, 0.8f, 0.6f, false);
		FT.SIMPLENETWORKWRAPPER.sendToServer(new SetPropertyUUID(strongChest.func_174877_v(), this.strongChest.getOwnerIdentifier(), this.strongChest.isLocked()));
	}
}
