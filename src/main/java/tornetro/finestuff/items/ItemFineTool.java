/*
 * Multi-purpose tool that rotates blocks, remembers one marked block in its stack tag, links that
 * block into a remote controller, opens a spawner screen and reaches villager screens. A plain
 * click is first handled by the rotation handler, which ends the click on any block with a
 * direction property. A sneaking click skips rotation and stores the clicked block's position,
 * name and state id in the tag. A later plain click on a remote controller reads those values back
 * and writes them into the controller's first free connection slot. The tooltip reads the same tag
 * keys to show what is marked.
 */
package tornetro.finestuff.items;

import tornetro.finestuff.FT;
import tornetro.finestuff.FTGUIHandler;
import tornetro.finestuff.network.GetVillagerCareers;
import tornetro.finestuff.tiles.TileRemoteActivator;
import tornetro.satako.BlockData;
import tornetro.satako.Tools;

import com.google.common.collect.ImmutableMap;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockMobSpawner;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class ItemFineTool extends Item {

    /**
     * Tag keys for the marked block's coordinates, written on a sneaking click and read back when
     * linking and in the tooltip.
     */
    private static final String blockXTag = "linkedBlockX";
    private static final String blockYTag = "linkedBlockY";
    private static final String blockZTag = "linkedBlockZ";

    /**
     * The block name is stored under this key and under blockIdentifier alike; linking labels the
     * connection from this one, while the tooltip reads the other.
     */
    private static final String blockNameTag = "name";

    private static final String blockIdentifier = "identifier";
    /**
     * Key for the marked block's numeric state id, turned back into a full state when the block is
     * linked.
     */
    private static final String STATE = "State";

    /**
     * Rotates the clicked block when the player is not sneaking, acting only on the first
     * direction property found. Returning SUCCESS ends the click there on both sides, while PASS
     * (sneaking, or no direction property) leaves it to the use handler below.
     */
    @Override
    public EnumActionResult onItemUseFirst(EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, EnumHand hand){
        if (!player.func_70093_af()) {
            IBlockState state = world.func_180495_p(pos);
            ImmutableMap<IProperty<?>, Comparable<?>> properties = state.func_177228_b();
            for (IProperty property : properties.keySet()) {
                if (property instanceof PropertyDirection) {
                    Collection<EnumFacing> allowed = property.func_177700_c();
                    EnumFacing currentfacing = (EnumFacing) state.func_177229_b(property);
                    int index = currentfacing.func_176745_a();
                    // Only the server changes the world; the client still returns SUCCESS below,
                    // so both sides treat the click as consumed.
                    if (!world.field_72995_K) {
                        // With four allowed facings the block's own rotate method decides the
                        // result, given the current facing as the axis.
                        if (allowed.size() == 4) {
                            state.func_177230_c().rotateBlock(world,pos,currentfacing);
                        } else if (allowed.size() == 6) {
                            // cycle through all six facings
                            if (index<5) {
                                // Steps to the next facing in index order, e.g. index 2 becomes 3;
                                // index 5 wraps back to 0 in the else branch.
                                index += 1;
                                world.func_175656_a(pos, state.func_177226_a(property, EnumFacing.field_82609_l[index]));
                            } else {
                                world.func_175656_a(pos, state.func_177226_a(property, EnumFacing.field_82609_l[0]));
                            }
                        } else {
                            // Any other count falls back to the state's own clockwise rotation; if
                            // that yields the same state, nothing changes and only a debug line is
                            // printed.
                            IBlockState rotated = state.func_185907_a(Rotation.CLOCKWISE_90);
                            if (rotated!=state) {
                                world.func_175656_a(pos, rotated);
                            } else {
                                if (FT.proxy.debug) System.out.println(state);
                            }
                        }
                    }
                    // Returns on the first direction property, so a state with several is only
                    // ever rotated by that first one.
                    return EnumActionResult.SUCCESS;
                } else {
                    // Non-direction properties are only logged, on the client in debug mode, while
                    // the scan moves on.
                    if (FT.proxy.debug && world.field_72995_K) System.out.println(property);
                }
            }
        }
        return EnumActionResult.PASS;
    }

    /**
     * A sneaking click marks the clicked block in the stack tag. A plain click on a remote
     * controller, with a tag present, links the marked block into it. A mob spawner then opens its
     * screen.
     */
    @Override
    public EnumActionResult func_180614_a(EntityPlayer playerIn, World worldIn,
                                          BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        IBlockState state = worldIn.func_180495_p(pos);
        Block targetBlock = state.func_177230_c();
        ItemStack stack = playerIn.func_184586_b(hand);
        if (playerIn.func_70093_af()) {
            // Creates the tag if the stack has none, so the puts below always have a compound to
            // write into.
            NBTTagCompound nbtTagCompound = stack.func_77978_p();
            if (nbtTagCompound == null) {
                nbtTagCompound = new NBTTagCompound();
                stack.func_77982_d(nbtTagCompound);
            }
            nbtTagCompound.func_74768_a(blockXTag, pos.func_177958_n());
            nbtTagCompound.func_74768_a(blockYTag, pos.func_177956_o());
            nbtTagCompound.func_74768_a(blockZTag, pos.func_177952_p());
            String blockName = Tools.getBlockName(state);
            nbtTagCompound.func_74778_a(blockIdentifier, blockName);
            nbtTagCompound.func_74778_a(blockNameTag, blockName);
            // The whole state is kept as a numeric id so that its properties, not just the block,
            // come back when linking.
            nbtTagCompound.func_74768_a(STATE, Block.func_176210_f(state));
            // Only the client sends the chat line; the tag itself is written on both sides.
            if (worldIn.field_72995_K) playerIn.func_145747_a(new TextComponentString("Marked " + blockName));
        } else {
            if (stack.func_77942_o()) {
                NBTTagCompound compound = stack.func_77978_p();
                // Coordinates and state come from the tag written by the sneaking branch above.
                int x = compound.func_74762_e(blockXTag);
                int y = compound.func_74762_e(blockYTag);
                int z = compound.func_74762_e(blockZTag);
                IBlockState markedState = Block.func_176220_d(compound.func_74762_e(STATE));
                // Linking only happens on the remote controller block; on any other block this
                // branch does nothing and the spawner check below decides the result.
                if (targetBlock == FT.blockRemoteController) {
                    TileRemoteActivator remoteController = (TileRemoteActivator) worldIn.func_175625_s(pos);
                    String nametag = compound.func_74779_i(blockNameTag);
                    // The marked position is read again from the world; air there means nothing is
                    // linked, only a message is shown, and control falls through to the spawner
                    // check.
                    if (worldIn.func_180495_p(new BlockPos(x, y, z)).func_177230_c() != Blocks.field_150350_a) {
                        BlockData blockData = new BlockData(markedState, x, y, z, null);
                        int freeSlots = 0;
                        int firstFree = 0;
                        // Upgrade slot 0 holds the items that grant usable connection slots.
                        ItemStack slotProviders = remoteController.upgradeHandler.getStackInSlot(0);
                        int connectionAmount = 0;
                        // Creative players get FT.maximumLinks slots; others get one slot per item
                        // in upgrade slot 0, up to the number of links, so an empty slot gives zero.
                        if (playerIn.field_71075_bZ.field_75098_d) {
                            connectionAmount = FT.maximumLinks;
                        } else if (slotProviders != null) {
                            // E.g. 3 items with 8 connections gives 3 usable slots; 12 items with
                            // 8 connections is capped at 8.
                            connectionAmount = Math.min(slotProviders.func_190916_E(), remoteController.connections.length);
                        }
                        // Scans only the usable slots for the first empty one; because of the
                        // break, freeSlots ends as 0 or 1 and acts as a found flag. E.g. with
                        // slots 0 and 1 filled and slot 2 empty, firstFree is 2.
                        for (int i = 0; i < connectionAmount; i++) {
                            BlockData connection = remoteController.connections[i];
                            if (connection == null) freeSlots++;
                            if (connection == null) {
                                firstFree = i;
                                break;
                            }
                        }
                        if (freeSlots > 0) {
                            // The connection, its label and its display stack all use the same
                            // index, keeping the three arrays aligned.
                            remoteController.connections[firstFree] = blockData;
                            remoteController.blockLabels[firstFree] = nametag;
                            remoteController.displayHandler.setStackInSlot(firstFree, Tools.createDisplayStack(markedState));
                            if (worldIn.field_72995_K)
                                playerIn.func_145747_a(new TextComponentString("Connected " + nametag));
                            return EnumActionResult.SUCCESS;
                        } else {
                            if (worldIn.field_72995_K) {
                                // The capacity message shows when the usable count equals
                                // FT.maximumLinks, which is always the case for a creative player;
                                // otherwise the player is told to add link providers.
                                if (connectionAmount == FT.maximumLinks) {
                                    playerIn.func_145747_a(new TextComponentString("The remoter is at maximum capacity"));
                                } else if (freeSlots <= 0) {
                                    playerIn.func_145747_a(new TextComponentString("Needs more Link Providers"));
                                }
                            }
                            // FAIL on both sides whenever no usable slot is free, including when
                            // connectionAmount is 0 and the scan never runs.
                            return EnumActionResult.FAIL;
                        }
                    } else {
                        if (worldIn.field_72995_K)
                            playerIn.func_145747_a(new TextComponentString("The marked block is missing or unloaded"));
                    }
                }
            }
        }

        // Reached after marking or a failed link too, so sneaking on a spawner both marks it and
        // opens the spawner screen.
        if (targetBlock instanceof BlockMobSpawner) {
            Tools.openClientGui(worldIn, playerIn, FTGUIHandler.SPAWNER_MODIFIER, pos, FT.instance);
            return EnumActionResult.SUCCESS;
        }
        // Every path that reaches here returns SUCCESS, whether or not anything was marked, linked
        // or opened.
        return EnumActionResult.SUCCESS;
    }

    /**
     * With Alt held, lists the marked block and its coordinates when the stack has a tag, then the
     * usage lines; without Alt only a hint to hold Alt is shown.
     */
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        if (GuiScreen.func_175283_s()) {
            if (stack.func_77942_o()) {
                NBTTagCompound compound = stack.func_77978_p();
                String markedName = compound.func_74779_i(blockIdentifier);
                if (markedName != null) {
                    tooltip.add("Marked " + markedName + " at");
                    tooltip.add("X: " + Integer.toString(compound.func_74762_e(blockXTag)));
                    tooltip.add("Y: " + Integer.toString(compound.func_74762_e(blockYTag)));
                    tooltip.add("Z: " + Integer.toString(compound.func_74762_e(blockZTag)));
                }
            }
            tooltip.add("Right + click to rotate blocks");
            tooltip.add("Shift + right click to mark a block");
            tooltip.add("Click a mob spawner to view its properties");
        } else {
            tooltip.add("Alt +");
        }
    }

    /**
     * Returns true only for a villager when one of the two items is found in the inventory; any
     * other target, or a villager with neither item, gives false.
     */
    @Override
    public boolean func_111207_a(ItemStack stack, EntityPlayer playerIn, EntityLivingBase target, EnumHand hand) {
        // A villager click needs an item in the inventory: the first checked item asks the server
        // for careers, the second opens the profession screen with the entity id.
        if (target instanceof EntityVillager)
            if (playerIn.field_71071_by.func_70431_c(new ItemStack(Items.field_151093_ce))) {
                // Only the client sends the request packet; the server side just returns true.
                if (playerIn.field_70170_p.field_72995_K)
                    FT.SIMPLENETWORKWRAPPER.sendToServer(new GetVillagerCareers(target.func_145782_y()));
                return true;
            } else if (playerIn.field_71071_by.func_70431_c(new ItemStack(Items.field_151084_co))) {
                // The villager's entity id goes in the x argument of openGui, with y and z left as
                // 0.
                if (playerIn.field_70170_p.field_72995_K)
                    playerIn.openGui(FT.instance, FTGUIHandler.PROFESSION_CHANGE, target.field_70170_p, target.func_145782_y(), 0, 0);
                return true;
            }

        return false;
    }
}
