/*
 * Outlines the area a hostilizer covers with redstone particles, spawned from the render call
 * rather than drawn as geometry. When period is 20, it builds a box from the tile's block position
 * and range. It then marks the four vertical edges, the perimeter at the tile's height, and a
 * cross through the block centre. Debug mode adds a full grid of points. func_188185_a returns
 * true only for a positive range.
 */
package tornetro.finestuff.renderers;

import tornetro.finestuff.FT;
import tornetro.finestuff.tiles.TileHostilizer;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public class HostilizerRenderer extends TileEntitySpecialRenderer<TileHostilizer> {
    @Override
    public void func_192841_a(TileHostilizer te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        // Particles appear only while period equals 20; since this runs on every rendered frame,
        // each frame in that state spawns a fresh set.
        if(te.period == 20) {
            int range = te.range;
            AxisAlignedBB bb = new AxisAlignedBB(te.func_174877_v()).func_186662_g(range);
            World world = te.func_145831_w();
            // The loop value fills the vertical slot, paired with four fixed corner positions;
            // bounds five apart give five steps and twenty particles.
            for (double i = bb.field_72338_b; i < bb.field_72337_e; i++) {
                world.func_175688_a(EnumParticleTypes.REDSTONE, bb.field_72340_a, i, bb.field_72339_c, 0, 0, 0);
                world.func_175688_a(EnumParticleTypes.REDSTONE, bb.field_72340_a, i, bb.field_72334_f, 0, 0, 0);
                world.func_175688_a(EnumParticleTypes.REDSTONE, bb.field_72336_d, i, bb.field_72334_f, 0, 0, 0);
                world.func_175688_a(EnumParticleTypes.REDSTONE, bb.field_72336_d, i, bb.field_72339_c, 0, 0, 0);
            }
            // t runs across the box in x at the tile's height; the third spawn adds 0.5 to t and
            // to the tile's z, tracing a line through the block centre.
            for (double t = bb.field_72340_a; t < bb.field_72336_d; t++) {
                world.func_175688_a(EnumParticleTypes.REDSTONE, t, te.getY(), bb.field_72339_c, 0, 0, 0);
                world.func_175688_a(EnumParticleTypes.REDSTONE, t, te.getY(), bb.field_72334_f, 0, 0, 0);
                world.func_175688_a(EnumParticleTypes.REDSTONE, t + 0.5, te.getY(), te.getZ() + 0.5, 0, 0, 0);
            }
            // The same pattern along z, with the centre line at the tile's x plus 0.5.
            for (double d = bb.field_72339_c; d < bb.field_72334_f; d++) {
                world.func_175688_a(EnumParticleTypes.REDSTONE, bb.field_72340_a, te.getY(), d, 0, 0, 0);
                world.func_175688_a(EnumParticleTypes.REDSTONE, bb.field_72336_d, te.getY(), d, 0, 0, 0);
                world.func_175688_a(EnumParticleTypes.REDSTONE, te.getX() + 0.5, te.getY(), d + 0.5, 0, 0, 0);
            }
            // The grid spawns width times depth points, so a box 5 by 5 in x and z adds 25
            // particles per call.
            if (FT.proxy.debug) {
                for (double gridX = bb.field_72340_a; gridX < bb.field_72336_d; gridX++) {
                    for (double gridZ = bb.field_72339_c; gridZ < bb.field_72334_f; gridZ++) {
                        world.func_175688_a(EnumParticleTypes.REDSTONE, gridX, te.getY(), gridZ, 0, 0, 0);
                    }
                }
            }
        }
    }
    @Override
    public boolean func_188185_a(TileHostilizer te) {
        // A range of zero or below gives false here.
        return te.range > 0;
    }
}
