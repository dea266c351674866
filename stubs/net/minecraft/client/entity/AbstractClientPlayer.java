// Stand-in for Minecraft 1.12.2: base of client-side players.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public abstract class AbstractClientPlayer extends EntityPlayer
{
	public AbstractClientPlayer(World worldIn, GameProfile playerProfile)
	{
		super(worldIn, playerProfile);
	}

	/**
	 * Fixed false in this stub; Minecraft checks the player's game type.
	 */
	@Override
	public boolean func_175149_v()
	{
		return false;
	}

	@Override
	public boolean func_184812_l_()
	{
		return this.field_71075_bZ.field_75098_d;
	}
}
