// Stand-in for Minecraft 1.12.2: the server-side player (server, interaction manager, connection, window ids).
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.IMerchant;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer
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
