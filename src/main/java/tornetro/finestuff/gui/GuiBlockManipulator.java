/*
 * Mode picker for the block manipulator stack the player returns from func_184614_ca, shown over a
 * ContainerBlockManipulator. The mode is read from the stack's "Mode" short tag when the screen is
 * built, and clicking a radio button only changes the local mode field. Closing the screen writes
 * the mode back into the stack's tag and sends it to the server in a ManipulatorMode message.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.FT;
import tornetro.finestuff.containers.ContainerBlockManipulator;
import tornetro.finestuff.items.ItemBlockManipulator.Mode;
import tornetro.finestuff.network.ManipulatorMode;
import tornetro.satako.gui.ButtonGroup;
import tornetro.satako.gui.GuiContainer2;
import tornetro.satako.gui.RadioButton;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class GuiBlockManipulator extends GuiContainer2 {
	
	
	RadioButton placeMode;
	RadioButton removeMode;
	ItemStack manipulator;
	Mode mode;
	
	public GuiBlockManipulator(EntityPlayer player) {
		super(new ContainerBlockManipulator(player));
		this.manipulator = player.func_184614_ca();
	}
	
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		NBTTagCompound nbtTagCompound = this.manipulator.func_77978_p();
		// Without a tag the mode defaults to PLACE; with one, the stored short indexes
		// Mode.values(), so a stored 1 picks the second constant.
		if (nbtTagCompound == null) {
			mode = Mode.PLACE;
		} else {
			this.mode = Mode.values()[nbtTagCompound.func_74765_d("Mode")];
		}
		placeMode = new RadioButton(0, centerX, field_147009_r + 1, Mode.PLACE.toString());
		removeMode = new RadioButton(1, centerX, field_147009_r + 21, Mode.RETRIEVE.toString());
		ButtonGroup buttonGroup = new ButtonGroup(placeMode, removeMode);
		addbutton(placeMode);
		addbutton(removeMode);
		// The group index is mode.ordinal(), matching the button order placeMode then removeMode.
		buttonGroup.setSelected(mode.ordinal());
		
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		super.func_146976_a(partialTicks, mouseX, mouseY);
		func_73732_a(field_146289_q, "Mode: ", centerX - 20, field_147009_r + 10, 0x43CD80);
	}

	@Override
	protected void func_146284_a(GuiButton button) throws IOException {
		super.func_146284_a(button);
		if (button == placeMode) {
			mode = Mode.PLACE;
		} else if (button == removeMode) {
			mode = Mode.RETRIEVE;
		}
	}

	@Override
	public void func_146281_b() {
		NBTTagCompound nbtTagCompound = this.manipulator.func_77978_p();
		// A stack without a tag gets a new one, so the mode is kept on the local stack as well as
		// sent.
		if (nbtTagCompound == null) {
			nbtTagCompound = new NBTTagCompound();
			this.manipulator.func_77982_d(nbtTagCompound);
		}
		nbtTagCompound.func_74777_a("Mode", (short) mode.ordinal());
		FT.SIMPLENETWORKWRAPPER.sendToServer(new ManipulatorMode((short) mode.ordinal()));
		super.func_146281_b();
	}
}
