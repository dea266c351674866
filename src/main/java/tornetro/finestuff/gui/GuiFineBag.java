/*
 * Container screen for a fine bag stack with one switch for the bag's "Collecting matching items"
 * flag. The switch starts from the stack's tag. On close the stack's tag is replaced by a new
 * compound holding only that flag, and the stack and its hand are sent to the server in a SendNbt
 * message.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.FT;
import tornetro.finestuff.containers.ContainerFineBag;
import tornetro.finestuff.network.SendNbt;
import tornetro.satako.gui.GuiContainer2;
import tornetro.satako.gui.SwitchButton;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;

public class GuiFineBag extends GuiContainer2 {

	public GuiFineBag(ItemStack bag, EntityPlayer entityPlayer) {
		super(new ContainerFineBag(bag, entityPlayer));
		this.stack = bag;
		// The hand is MAIN_HAND when the item from func_184614_ca is FT.fineBag, otherwise
		// OFF_HAND.
		this.hand = entityPlayer.func_184614_ca().func_77973_b() == FT.fineBag ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND;
	}

	private ItemStack stack;
	private EnumHand hand;
	private SwitchButton collectMatchingitems;

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		collectMatchingitems = new SwitchButton(0, field_147003_i + 7, field_147009_r + 80, "Collecting matching items", "Not collecting matching items", this.stack.func_77978_p().func_74767_n("Collecting matching items"));
		addbutton(collectMatchingitems);
	}

	@Override
	public void func_146281_b() {
		super.func_146281_b();
		NBTTagCompound nbtTagCompound = new NBTTagCompound();
		nbtTagCompound.func_74757_a("Collecting matching items", this.collectMatchingitems.state);
		this.stack.func_77982_d(nbtTagCompound);
		FT.SIMPLENETWORKWRAPPER.sendToServer(new SendNbt(hand, stack));
	}

}
