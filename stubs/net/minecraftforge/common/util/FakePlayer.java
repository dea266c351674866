// Stand-in for Forge 1.12.2: a server player with no client, used by machines that act as a player.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;

public class FakePlayer extends EntityPlayerMP
{
	public FakePlayer(WorldServer world, GameProfile name)
	{
		// Unlike Forge's FakePlayer, this one stays damageable and can attack players.
		super(world.func_73046_m(), world, name, new PlayerInteractionManager(world));
	}

	public void func_145747_a(ITextComponent component)
	{
	}

	public void func_70645_a(DamageSource source)
	{
	}

	public void func_70071_h_()
	{
	}
}
