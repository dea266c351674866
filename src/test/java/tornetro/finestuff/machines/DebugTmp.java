package tornetro.finestuff.machines;
import org.junit.jupiter.api.Test;
import net.minecraft.init.Blocks;
import tornetro.finestuff.FT;
public class DebugTmp extends Bench {
	@Test void d() {
		place(FT.tileBooster, P);
		System.out.println("STATE " + w.func_180495_p(P) + " block " + w.func_180495_p(P).func_177230_c());
		w.func_175656_a(P.func_177976_e(), Blocks.field_150451_bX.func_176223_P());
		System.out.println("RS " + w.func_180495_p(P.func_177976_e()) + " powered " + w.func_175640_z(P) + " weak " + w.func_175651_c(P.func_177976_e(), net.minecraft.util.EnumFacing.WEST));
		System.out.println("STATE " + w.func_180495_p(P));
	}
}
