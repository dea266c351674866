/*
 * Provides a filter item that opens the FTGUIHandler.ITEM_FILTER gui on a main-hand right-click.
 * Its tooltip can draw the stored stacks as an overlay at the mouse. The contents live in the
 * STACKS compound of the stack's tag, which func_77663_a creates on any update of a tagless stack.
 * They are read into an 18-slot ItemHandler for display.
 */
package tornetro.finestuff.items;

import tornetro.finestuff.FT;
import tornetro.finestuff.FTGUIHandler;
import tornetro.satako.ItemHandler;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class ItemFilter extends Item
{
	
	public static final String STACKS = "Stacks";
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
	{
		// Off-hand use falls through to the superclass without opening the gui.
		if(handIn == EnumHand.MAIN_HAND) {
			playerIn.openGui(FT.instance, FTGUIHandler.ITEM_FILTER, worldIn, 0, 0, 0);
			return new ActionResult(EnumActionResult.SUCCESS, playerIn.func_184614_ca());
		}
		
		return super.func_77659_a(worldIn, playerIn, handIn);
	}
	
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	{
		if(GuiScreen.func_175283_s() && stack.func_77942_o() && stack.func_179543_a(STACKS).func_186856_d() > 0) {
			Minecraft minecraft = Minecraft.func_71410_x();
			ItemHandler itemHandler = new ItemHandler(18);
			//Mouse position in scaled coordinates
			ScaledResolution scaledresolution = new ScaledResolution(minecraft);
			int scaledWidth = scaledresolution.func_78326_a();
			int scaledHeight = scaledresolution.func_78328_b();
			// Converts mouse pixels to scaled units. With a 1920-wide display scaled to 480, a
			// mouse x of 960 gives 240. The y value is flipped because Mouse counts from the
			// bottom: with a height of 1080 scaled to 270, a mouse y of 0 gives 269.
			int x = Mouse.getX() * scaledWidth / minecraft.field_71443_c;
			int y = scaledHeight - Mouse.getY() * scaledHeight / minecraft.field_71440_d - 1;
			
			itemHandler.deserializeNBT(stack.func_179543_a(STACKS));
			
			RenderHelper.func_74520_c();

			//Have a list of drawn itemstacks
			ArrayList<ItemStack> itemStacks = new ArrayList<>(itemHandler.getItems().size());
			//Fill up the list with itemstacks
			for(ItemStack itemStack : itemHandler.getItems()) {
				if(!itemStack.func_190926_b())
					itemStacks.add(itemStack);
			}

			{
				// Depth testing is off only while drawing and is restored right after.
				GL11.glDisable(GL11.GL_DEPTH_TEST);//Allow 2D
				// The grey panel is 180 wide and runs from y+7 to y+30 for up to 8 stacks, or to
				// y+50 for more.
				GuiScreen.func_73734_a(x, y+7, x+180, y+(itemStacks.size()>8 ? 40 : 20) + 10, Color.GRAY.getRGB());
				for(int i = 0; i < itemStacks.size(); i++) {
					ItemStack shown = itemStacks.get(i);
					// Indices 0–8 fill the first row at y+10, 20 apart; from index 9 on, the
					// second row starts at y+30 with x = 20*(i-9), so nine 20-wide cells match the
					// 180 width.
					minecraft.func_175599_af().func_175042_a(shown, x + (i-9<0 ? 20*i : 20*(i-9)), y + (i-9<0 ? 10 : 30));
				}
				GL11.glEnable(GL11.GL_DEPTH_TEST);//Revert 2D
			}
		} else if(stack.func_77978_p() != null && stack.func_179543_a(STACKS).func_186856_d() > 0)
			tooltip.add("Alt +");
	}
	
	@Override
	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
		// Gives a tagless stack an empty STACKS compound so the tooltip reads find one.
		if(!stack.func_77942_o()) {
			NBTTagCompound nbtTagCompound = new NBTTagCompound();
			nbtTagCompound.func_74782_a(STACKS, new NBTTagCompound());
			stack.func_77982_d(nbtTagCompound);
		}
	}
	
}
