// Stand-in for Minecraft 1.12.2: the server-side player (server, interaction manager, connection, window ids).
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.IMerchant;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class EntityPlayerMP extends EntityPlayer implements IContainerListener
{
	public NetHandlerPlayServer field_71135_a;
	public final MinecraftServer field_71133_b;
	public final PlayerInteractionManager field_71134_c;

	public EntityPlayerMP(MinecraftServer server, WorldServer worldIn, GameProfile profile, PlayerInteractionManager interactionManagerIn)
	{
		super(worldIn, profile);
		interactionManagerIn.field_73090_b = this;
		this.field_71134_c = interactionManagerIn;
		this.field_71133_b = server;
	}

	public WorldServer func_71121_q()
	{
		return (WorldServer) this.field_70170_p;
	}

	/** onUpdate: the open container's changed slots go to the client, and those of the player's own inventory. */
	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		this.field_71070_bA.func_75142_b();
		if (this.field_71070_bA != this.field_71069_bz)
			this.field_71069_bz.func_75142_b();
	}

	/** sendSlotContents: the set-slot packet puts the stack into the client's container of the same window. */
	@Override
	public void func_71111_a(Container containerToSend, int slotInd, ItemStack stack)
	{
		// The real class sends a set-slot packet; this writes the stack straight into the client
		// player's matching container, with the effective side switched to client.
		EntityPlayer client = this == standin.Host.serverPlayer ? standin.Host.clientPlayer : null;
		if (client == null)
			return;
		Container target = containerToSend == this.field_71069_bz ? client.field_71069_bz : client.field_71070_bA;
		if (containerToSend != this.field_71069_bz && (containerToSend != this.field_71070_bA || target == client.field_71069_bz))
			return;
		if (slotInd >= target.field_75151_b.size())
			return;
		Side old = FMLCommonHandler.instance().standinSetEffectiveSide(Side.CLIENT);
		try
		{
			target.func_75141_a(slotInd, stack);
		}
		finally
		{
			FMLCommonHandler.instance().standinSetEffectiveSide(old);
		}
	}

	@Override
	public void func_71053_j()
	{
		this.func_71128_l();
	}

	public void func_71128_l()
	{
		if (this.field_71070_bA != null && this.field_71070_bA != this.field_71069_bz)
			this.field_71070_bA.func_75134_a(this);
		this.field_71070_bA = this.field_71069_bz;
	}

	/** No trade screen here: the villager's trades are made ready and it keeps this player as its customer. */
	@Override
	public void func_180472_a(IMerchant merchant)
	{
		merchant.func_70934_b(this);
	}
}
