/*
 * Edits settings kept in the NBT tag of the stack in the given hand: fuse and delay as bytes in
 * text fields, and an auto-store flag in a switch. Setup fills the controls from the tag;
 * func_146281_b writes them back into that same tag and sends the whole stack, with its hand, to
 * the server in a SendNbt packet. Both methods work on the stack captured in the constructor.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.FT;
import tornetro.finestuff.containers.ContainerLauncher;
import tornetro.finestuff.network.SendNbt;
import tornetro.satako.General;
import tornetro.satako.gui.GuiContainer2;
import tornetro.satako.gui.Label;
import tornetro.satako.gui.SwitchButton;
import tornetro.satako.gui.TextField;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;

import org.apache.commons.lang3.math.NumberUtils;

public class GuiLauncher extends GuiContainer2 {
    ItemStack launcher;
EntityPlayer player;
	TextField fuse;
	TextField delay;
	SwitchButton autoStore;
	EnumHand hand;
	public GuiLauncher(EntityPlayer playerIn, EnumHand handin){
		// The held stack is fetched once for the container and again for the launcher field.
		super(new ContainerLauncher(playerIn, playerIn.func_184586_b(handin)));
		player = playerIn;
		launcher = playerIn.func_184586_b(handin);
		hand = handin;
		}
	public void func_73866_w_(){
		super.func_73866_w_();
		fuse = new TextField(0, field_147003_i - 40, field_147009_r + 72, 23);
		addTextField(fuse);
		addLabel(Label.getDefaultLabel(General.BLUE, "TNT fuse:", fuse.field_146209_f - 70, fuse.field_146210_g - 2, false));
		// Stored as a byte, so the value shown is between -128 and 127.
		byte fusevalue = launcher.func_77978_p().func_74771_c("Fuse");
		fuse.func_146180_a(Byte.toString(fusevalue));
		// The delay field lines up under the fuse field, 20 pixels lower.
		delay = new TextField(1, fuse.field_146209_f, fuse.field_146210_g + 20, 23);
		delay.func_146180_a(Byte.toString(launcher.func_77978_p().func_74771_c("Delay")));
		addTextField(delay);
		addLabel(Label.getDefaultLabel(General.BLUE, "Fire delay:", delay.field_146209_f - 70, delay.field_146210_g - 2, false));
		autoStore = new SwitchButton(0, field_147003_i, field_147009_r - 30, "Store ammo automatically", "Don't store ammo automatically", launcher.func_77978_p().func_74767_n("Auto-store current ammo"));
		addbutton(autoStore);
		}
	public void func_146281_b(){
		super.func_146281_b();
		String text = fuse.func_146179_b();
		NBTTagCompound tagCompound = launcher.func_77978_p();
		// An empty, non-numeric or out-of-range entry, such as "200", keeps the stored value.
		tagCompound.func_74774_a("Delay", NumberUtils.toByte(delay.func_146179_b(), tagCompound.func_74771_c("Delay")));
		// The same fallback applies: "40" stores 40, while "abc" leaves the old fuse.
		tagCompound.func_74774_a("Fuse", NumberUtils.toByte(text, tagCompound.func_74771_c("Fuse")));
		tagCompound.func_74757_a("Auto-store current ammo", autoStore.state);
		// The hand travels with the stack so the server can tell which held item to update.
		FT.SIMPLENETWORKWRAPPER.sendToServer(new SendNbt(hand, launcher));
		}

}
