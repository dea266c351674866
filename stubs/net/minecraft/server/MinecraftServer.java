// Stand-in for Minecraft 1.12.2: the integrated server, holding the server worlds by dimension and the player list.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import net.minecraft.server.management.PlayerList;
import net.minecraft.util.IThreadListener;
import net.minecraft.world.WorldServer;

public class MinecraftServer implements IThreadListener {
	public WorldServer[] field_71305_c = new WorldServer[0];
	private final PlayerList playerList;

	/** Stand-in constructor: a server with no worlds yet; each new WorldServer(server, dim) joins it. */
	public MinecraftServer() {
		this.playerList = new PlayerList(this);
	}

	/** Stand-in: add (or replace) the world of its dimension. */
	public void standinAddWorld(WorldServer world) {
		List<WorldServer> list = new ArrayList<WorldServer>();
		for (WorldServer w : field_71305_c) {
			if (w.field_73011_w.getDimension() != world.field_73011_w.getDimension()) {
				list.add(w);
			}
		}
		list.add(world);
		field_71305_c = list.toArray(new WorldServer[0]);
	}

	@Nullable
	public WorldServer func_71218_a(int dimension) {
		for (WorldServer w : field_71305_c) {
			if (w.field_73011_w.getDimension() == dimension) {
				return w;
			}
		}
		return null;
	}

	public PlayerList func_184103_al() {
		return playerList;
	}

	@Override
	public ListenableFuture<Object> func_152344_a(Runnable runnableToSchedule) {
		// This runs at once on any thread, while Minecraft queues calls from other threads.
		runnableToSchedule.run();
		return Futures.<Object>immediateFuture(null);
	}

	@Override
	public boolean func_152345_ab() {
		return true;
	}
}
