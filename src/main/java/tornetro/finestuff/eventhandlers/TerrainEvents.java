/*
 * Forge event handlers that change world decoration and capture map generators. Roughly one
 * desert-well decoration in 500 is denied and replaced by a well placed at the first air block
 * above the event position, with a chest three blocks under it stocked with random stacks. When
 * underwater chests are enabled, about one lily-pad decoration in 10 also places a chest in
 * liquid, filled from a random chest loot table. Village and stronghold generators are stored in
 * static fields as they are initialised.
 */
package tornetro.finestuff.eventhandlers;

import tornetro.finestuff.FT;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenDesertWells;
import net.minecraft.world.gen.structure.MapGenStronghold;
import net.minecraft.world.gen.structure.MapGenVillage;
import net.minecraft.world.storage.loot.LootTableList;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent;
import net.minecraftforge.event.terraingen.InitMapGenEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class TerrainEvents
{
    /**
     * Static, so later events from any world overwrite it; it stays null until the matching
     * InitMapGenEvent fires.
     */
    public static MapGenVillage mapGenVillage;
    public static MapGenStronghold mapGenStronghold;
    
    /**
     * Copied into a new ArrayList so that the removeIf below edits only this handler's list, not
     * LootTableList's own set.
     */
    ArrayList<ResourceLocation> lootTables = new ArrayList<ResourceLocation>(LootTableList.func_186374_a());
    
    /**
     * Afterwards only tables whose path contains "chest" remain, and the underwater chest code
     * picks from them by random index, so it relies on at least one being left.
     */
    public TerrainEvents()
    {
        //Remove all but chest loot tables from list
        lootTables.removeIf(resourceLocation -> !resourceLocation.func_110623_a().contains("chest"));
    }

    @SubscribeEvent
    public void addstufftodesertwell(DecorateBiomeEvent.Decorate e)
    {
        DecorateBiomeEvent.Decorate.EventType structuretype = e.getType();
        Random random = e.getRand();

        World world = e.getWorld();
        // nextInt(500) == 0 is true for one of its 500 equally likely values, so about one
        // desert-well event in 500 takes this branch.
        if (structuretype == DecorateBiomeEvent.Decorate.EventType.DESERT_WELL && e.getRand().nextInt(500) == 0)
        {
            // DENY makes Forge skip the default well for this event, so only the well built below
            // appears.
            e.setResult(Event.Result.DENY);
            Block block = world.func_180495_p(e.getPos()).func_177230_c();
            BlockPos pos = e.getPos();
            // Climbs from the event position one block at a time until it reaches air; the well is
            // generated at that first air block.
            while (block != Blocks.field_150350_a)
            {
                pos = pos.func_177984_a();
                block = world.func_180495_p(pos).func_177230_c();
            }
            WorldGenDesertWells desertwell = new WorldGenDesertWells();
            desertwell.func_180709_b(world, e.getRand(), pos);
            // Three blocks below the well origin; the chest overwrites whatever block is there.
            pos = pos.func_177977_b().func_177977_b().func_177977_b();
            world.func_175656_a(pos, Blocks.field_150486_ae.func_176223_P());
            TileEntity tileEntity = world.func_175625_s(pos);
            // Slots come from nextInt(27), giving 0 to 26, and two stacks can pick the same slot,
            // in which case the later one replaces the earlier. Stack sizes are nextInt(n) + 1, so
            // 1 to 3, 1 to 16 and 1 to 8; the first stack is added only when FT.addEndermanSpawner
            // is false.
            if (tileEntity instanceof TileEntityChest)
            {
                if (!FT.addEndermanSpawner)
                    ((TileEntityChest)tileEntity).func_70299_a(random.nextInt(27), new ItemStack(Items.field_151079_bi, e.getRand().nextInt(3) + 1));
                ((TileEntityChest)tileEntity).func_70299_a(random.nextInt(27), new ItemStack(Items.field_151008_G, random.nextInt(16) + 1));
                ((TileEntityChest)tileEntity).func_70299_a(random.nextInt(27), new ItemStack(Items.field_151123_aH, random.nextInt(8) + 1));
            }
        }
        //The following adds random loot chests under water
        if (FT.enableUnderwaterChests && structuretype == DecorateBiomeEvent.Decorate.EventType.LILYPAD && random.nextInt(10) == 1)
        {
            // Reached on about one lily-pad event in 10, since nextInt(10) == 1 matches one of its
            // 10 values.
            BlockPos blockPos = e.getPos();
            // Shifts the search 7 blocks along both positive x and positive z from the event
            // position.
            blockPos = blockPos.func_177982_a(7, 0, 7);
            Block block = world.func_180495_p(blockPos).func_177230_c();
            // Climbs until a liquid block is found or y reaches 128, so the search stops at 128
            // even when no liquid was met.
            while (!(block instanceof BlockLiquid) && blockPos.func_177956_o() < 128)
            {
                blockPos = blockPos.func_177984_a();
                block = world.func_180495_p(blockPos).func_177230_c();
            }
            // Requires liquid directly above too, so the chest only goes in liquid at least two
            // blocks deep. Example: water at y 63 and 64 over ground at 62 stops the loop at 63,
            // finds liquid at 64, and puts the chest at 63.
            if (world.func_180495_p(blockPos.func_177984_a()).func_177230_c() instanceof BlockLiquid)
            {
                world.func_175656_a(blockPos, Blocks.field_150486_ae.func_176223_P());
                // The cast depends on the chest block just set creating a TileEntityChest here.
                // random.nextLong() gives each chest its own loot seed.
                TileEntityChest chest = (TileEntityChest)world.func_175625_s(blockPos);

                //Get a random loot table and fill the chest with items from loot table
                chest.func_189404_a(lootTables.get(random.nextInt(lootTables.size())), random.nextLong());
            }
        }
    }

    @SubscribeEvent
    public void onMapGeneratorInitialization(InitMapGenEvent event)
    {
        // Keeps the generator from getOriginalGen, and the casts assume the village and stronghold
        // generators are these vanilla types.
        if (event.getType() == InitMapGenEvent.EventType.VILLAGE)
        {
            mapGenVillage = (MapGenVillage)event.getOriginalGen();
        }
        else if (event.getType() == InitMapGenEvent.EventType.STRONGHOLD)
        {
            mapGenStronghold = (MapGenStronghold)event.getOriginalGen();
        }
    }
}
