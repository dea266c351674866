package tornetro.finestuff.blocks;

import tornetro.finestuff.FT;
import tornetro.finestuff.FTGUIHandler;
import tornetro.finestuff.basics.BlockWithEntity;
import tornetro.finestuff.tiles.TileRemoteActivator;
import tornetro.satako.Tools;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Activates linked blocks from its screen (GUI 4). A click with the Fine Tool is left to the tool,
 * which links the block it marked.
 */
public class BlockRemoteActivator extends BlockWithEntity {

	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
		// Returning false leaves the click to the held Fine Tool's own use.
		if(Tools.isHoldingItem(FT.fineTool, playerIn))
			return false;
		TileRemoteActivator remoter = (TileRemoteActivator)worldIn.func_175625_s(pos);
		// A player who may not use it gets a notice instead of the screen.
		if(remoter.canBeUsedBy(playerIn))
			playerIn.openGui(FT.instance, FTGUIHandler.REMOTER, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		else
			remoter.notifyAlienPlayer(playerIn);
		return true;
	}

	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
		// The link providers are dropped; the links go with the block.
		TileRemoteActivator remoter = (TileRemoteActivator)worldIn.func_175625_s(pos);
		// The tile may already be gone, and then nothing drops.
		if(remoter != null)
			Tools.spawnItemInWorld(remoter.upgradeHandler.getStackInSlot(0), worldIn, pos);
		// Called after the drop, while the tile was still readable.
		super.func_180663_b(worldIn, pos, state);
	}

	@Override
	@Nullable
	public TileEntity createTileEntity(World world, IBlockState state) {
		return new TileRemoteActivator();
	}
}
