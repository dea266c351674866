// Stand-in for Minecraft 1.12.2: the local client player; closing the screen also closes the server player's container, as the close-window packet does.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class EntityPlayerSP extends AbstractClientPlayer
{
	/** mc */
	protected Minecraft field_71159_c;

	/** Stand-in constructor: a client player in the given (client) world. */
	public EntityPlayerSP(World worldIn, GameProfile profile)
	{
		super(worldIn, profile);
		this.field_71159_c = Minecraft.func_71410_x();
	}

	@Override
	public boolean func_175144_cb()
	{
		return true;
	}

	/** closeScreen: tell the server, drop the held stack, close the screen. */
	@Override
	public void func_71053_j()
	{
		NetHandlerPlayClient connection = this.field_71159_c.func_147114_u();
		EntityPlayer server = connection == null ? null : connection.standinServerPlayer();
		if (server != null && server != this && server.field_71070_bA != server.field_71069_bz)
		{
			Side old = FMLCommonHandler.instance().standinSetEffectiveSide(Side.SERVER);
			try
			{
				server.field_71070_bA.func_75134_a(server);
				server.field_71070_bA = server.field_71069_bz;
			}
			finally
			{
				FMLCommonHandler.instance().standinSetEffectiveSide(old);
			}
		}
		this.func_175159_q();
	}

	/** closeScreenAndDropStack */
	public void func_175159_q()
	{
		this.field_71071_by.func_70437_b(ItemStack.field_190927_a);
		super.func_71053_j();
		this.field_71159_c.func_147108_a((GuiScreen)null);
	}
}
