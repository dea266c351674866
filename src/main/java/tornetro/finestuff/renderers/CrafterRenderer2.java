/*
 * Shows the item in slot 9 of a crafter's pattern handler floating at the block centre, turning
 * about the vertical axis. Items that are not ItemBlock are shrunk before drawing. An empty stack
 * draws nothing beyond what the base renderer does.
 */
package tornetro.finestuff.renderers;

import tornetro.finestuff.basics.TileEntityRenderer;
import tornetro.finestuff.semiautocrafting.TileCrafter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class CrafterRenderer2 extends TileEntityRenderer<TileCrafter> {
    @Override
    public void func_192841_a(TileCrafter te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        super.func_192841_a(te, x, y, z, partialTicks, destroyStage, alpha);

        ItemStack itemStack = te.pattern.getStackInSlot(9);

        if(!itemStack.func_190926_b()) {
            Minecraft mc = Minecraft.func_71410_x();
            GlStateManager.func_179094_E();
            // Half a block on each axis moves the origin from the block corner to its centre.
            GlStateManager.func_179137_b(x + 0.5, y + 0.5, z + 0.5);
            // ItemBlock stacks keep full size; every other item is scaled to 0.7 on all three
            // axes.
            if(!(itemStack.func_77973_b() instanceof ItemBlock)) GlStateManager.func_179139_a(0.7, 0.7, 0.7);
            // The angle is mc.field_71439_g.field_70173_aa used as it stands, so the turn follows
            // that value and ignores partialTicks; the 0, 1, 0 arguments give the vertical axis.
            GlStateManager.func_179114_b(mc.field_71439_g.field_70173_aa, 0, 1, 0);
            mc.func_175597_ag().func_178099_a(mc.field_71439_g, itemStack, ItemCameraTransforms.TransformType.FIXED);
            GlStateManager.func_179121_F();
        }
    }
}
