/*
 * While on is true, counts sirenCooldown down one per tick. When it is at 0, it sends a SendSound
 * packet carrying FineSounds.siren to each EntityPlayerMP within a box grown by 64 around the
 * block, placed at that player's own position. The cooldown is then re-armed with 12 seconds
 * converted to ticks.
 */
package tornetro.finestuff.tiles;

import tornetro.finestuff.FT;
import tornetro.finestuff.network.SendSound;
import tornetro.finestuff.registration.FineSounds;
import tornetro.satako.GeneralTileEntity;
import tornetro.satako.Tools;

import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;

public class TileSiren extends GeneralTileEntity implements ITickable {
	
	public short sirenCooldown;
	
	public boolean on;
	
	@Override
	public void func_73660_a()
	{
		
		if (on)
		{
			if (sirenCooldown > 0) sirenCooldown--;
			else {
				
				List<EntityPlayerMP> players = field_145850_b.func_72872_a(EntityPlayerMP.class, new AxisAlignedBB(field_174879_c).func_186662_g(64D));
				for (EntityPlayerMP player : players)
					FT.SIMPLENETWORKWRAPPER.sendTo(new SendSound(SoundEvent.field_187505_a.func_148757_b(FineSounds.siren), player.func_180425_c(), 1, 0.8F), player);

				// The tick spent at 0 adds one, so the sound repeats every cooldown-plus-one
				// ticks.
				sirenCooldown = (short) Tools.secondsToTicks(12);			
					
			}
			
		}
		
		
		
	}
	
}
