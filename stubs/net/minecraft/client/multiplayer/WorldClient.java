// Stand-in for Minecraft 1.12.2: the client world (isRemote), sharing the server world's blocks and tiles as the update packets would give them; the client's own block changes last until the server's state comes.
package net.minecraft.client.multiplayer;

import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;

import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldClient extends World
{
	/** Stand-in constructor: the client view of the integrated server's world. */
	public WorldClient(World serverWorld)
	{
		super(serverWorld, true);
	}

	/** Stand-in: the sounds played in this world, in order (nothing is heard). */
	public final List<SoundEvent> standinSounds = new ArrayList<SoundEvent>();

	@Override
	public void func_184134_a(double x, double y, double z, SoundEvent soundIn, SoundCategory category, float volume, float pitch, boolean distanceDelay)
	{
		standinSounds.add(soundIn);
	}

	/** Stand-in: per position, the server tile and the client's own copy of it (made from its update tag). */
	private final Map<BlockPos, TileEntity[]> standinOwnTiles = new HashMap<BlockPos, TileEntity[]>();

	@Override
	public TileEntity func_175625_s(BlockPos pos)
	{
		TileEntity shared = super.func_175625_s(pos);
		// code running on the client works on the client's own copy of the tile, made from its update tag
		if (shared == null || FMLCommonHandler.instance().getEffectiveSide() != Side.CLIENT)
			return shared;
		BlockPos p = pos.func_185334_h();
		TileEntity[] pair = standinOwnTiles.get(p);
		if (pair == null || pair[0] != shared)
		{
			TileEntity own = TileEntity.func_190200_a(this, shared.func_189517_E_());
			if (own == null)
				return shared;
			own.func_174878_a(p);
			standinOwnTiles.put(p, pair = new TileEntity[] {shared, own});
		}
		return pair[1];
	}

	/** Stand-in: the client's own block changes, seen here until the server's state for that position comes back. */
	private final Map<BlockPos, IBlockState> standinOwnStates = new HashMap<BlockPos, IBlockState>();

	@Override
	public IBlockState func_180495_p(BlockPos pos)
	{
		IBlockState own = pos == null || standinOwnStates.isEmpty() ? null : standinOwnStates.get(pos.func_185334_h());
		return own != null ? own : super.func_180495_p(pos);
	}

	/** setBlockState: the client changes its own view only; the server's state of that block replaces it when it comes. */
	@Override
	public boolean func_180501_a(BlockPos pos, IBlockState newState, int flags)
	{
		if (pos.func_177956_o() < 0 || pos.func_177956_o() >= 256 || func_180495_p(pos) == newState)
			return false;
		// Unlike the game, where the client chunk itself changes, the new state is held in a side
		// map until standinBlockChange drops it.
		standinOwnStates.put(pos.func_185334_h(), newState);
		return true;
	}

	/** Stand-in: the block-change packet, the server's state of pos replacing the client's own. */
	public void standinBlockChange(BlockPos pos)
	{
		standinOwnStates.remove(pos.func_185334_h());
	}

	@Override
	protected void standinBlockUpdate(BlockPos pos)
	{
		standinBlockChange(pos);
		TileEntity[] pair = standinOwnTiles.get(pos.func_185334_h());
		if (pair == null)
			return;
		SPacketUpdateTileEntity packet = pair[0].func_189518_D_();
		if (packet != null)
			pair[1].onDataPacket(null, packet);
	}

	/** Stand-in: the client's own copy of the tile at pos, if client code has read one. */
	public TileEntity standinOwnTile(BlockPos pos)
	{
		TileEntity[] pair = standinOwnTiles.get(pos.func_185334_h());
		return pair == null ? null : pair[1];
	}

	/** playSound at a block's centre (no sound output here). */
	public void func_184156_a(BlockPos pos, SoundEvent soundIn, SoundCategory category, float volume, float pitch, boolean distanceDelay)
	{
		this.func_184134_a((double)pos.func_177958_n() + 0.5D, (double)pos.func_177956_o() + 0.5D, (double)pos.func_177952_p() + 0.5D, soundIn, category, volume, pitch, distanceDelay);
	}
}
