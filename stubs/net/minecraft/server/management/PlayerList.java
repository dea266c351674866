// Stand-in for Minecraft 1.12.2: the logged in players and dimension changes.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.ITeleporter;

public class PlayerList {
	private final MinecraftServer server;
	private final List<EntityPlayerMP> playerEntityList = new ArrayList<EntityPlayerMP>();

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	/** A player logs in: listed here and spawned in its world; its own inventory is sent to its client from now on. */
	public void func_72377_c(EntityPlayerMP playerIn) {
		if (!playerEntityList.contains(playerIn)) {
			playerEntityList.add(playerIn);
		}
		playerIn.field_71069_bz.func_75132_a(playerIn);
		playerIn.field_70170_p.func_72838_d(playerIn);
	}

	public void transferPlayerToDimension(EntityPlayerMP player, int dimensionIn, ITeleporter teleporter) {
		WorldServer from = server.func_71218_a(player.field_71093_bK);
		WorldServer to = server.func_71218_a(dimensionIn);
		if (to == null) {
			return;
		}
		if (from != null) {
			from.func_72973_f(player);
		} else {
			player.field_70170_p.func_72973_f(player);
		}
		player.field_71093_bK = dimensionIn;
		player.field_70170_p = to;
		// This sends no respawn or position packets, unlike Minecraft.
		teleporter.placeEntity(to, player, player.field_70177_z);
		to.func_72838_d(player);
	}
}
