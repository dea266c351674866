/*
 * Container screen for a slot detector. Its container groups slots by facing in facingSlotMap, and
 * initialisation places a light-green "<facing name>:" label at the position of one slot from each
 * group.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.containers.ContainerSlotDetector;
import tornetro.satako.General;
import tornetro.satako.gui.GuiContainer2;
import tornetro.satako.gui.Label;

import java.util.Set;

import net.minecraft.inventory.Slot;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class GuiSlotDetector extends GuiContainer2 {
    private BlockPos blockPos;
    private World world;
    private ContainerSlotDetector containerSlotDetector;
    public GuiSlotDetector(BlockPos pos, World world) {
        super(new ContainerSlotDetector(pos, world));
        this.blockPos = pos;
        this.world = world;

        // The cast holds because the constructor passed a ContainerSlotDetector to super.
        containerSlotDetector = (ContainerSlotDetector) field_147002_h;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        for(EnumFacing facing : containerSlotDetector.facingSlotMap.keySet()) {
            Set<Slot> slots = containerSlotDetector.facingSlotMap.get(facing);
            // Takes whichever slot the set yields first. An empty set would throw
            // NoSuchElementException here.
            Slot slot = slots.iterator().next();

            Label label = new Label(facing.func_176742_j() + ":", General.LIGHTGREEN, slot.field_75223_e, slot.field_75221_f, true);
            addLabel(label);
        }
    }
}
