// Stand-in for Minecraft 1.12.2: OpenGL state calls; the renderer is not rebuilt, so they do nothing.
package net.minecraft.client.renderer;

/**
 * Every method here has an empty body, so no OpenGL state changes, unlike Minecraft, where these
 * calls update its cached state and issue the matching GL calls.
 */
public class GlStateManager
{
	/** pushMatrix */
	public static void func_179094_E() {}
	/** popMatrix */
	public static void func_179121_F() {}
	/** disableAlpha */
	public static void func_179118_c() {}
	/** enableAlpha */
	public static void func_179141_d() {}
	/** enableBlend */
	public static void func_179147_l() {}
	/** disableBlend */
	public static void func_179084_k() {}
	/** enableTexture2D */
	public static void func_179098_w() {}
	/** disableTexture2D */
	public static void func_179090_x() {}
	/** enableRescaleNormal */
	public static void func_179091_B() {}
	/** disableRescaleNormal */
	public static void func_179101_C() {}
	/** depthMask */
	public static void func_179132_a(boolean flagIn) {}
	/** glLineWidth */
	public static void func_187441_d(float width) {}
	/** glNormal3f */
	public static void func_187432_a(float normalX, float normalY, float normalZ) {}
	/** translate */
	public static void func_179109_b(float x, float y, float z) {}
	/** translate */
	public static void func_179137_b(double x, double y, double z) {}
	/** scale */
	public static void func_179139_a(double x, double y, double z) {}
	/** rotate */
	public static void func_179114_b(float angle, float x, float y, float z) {}
	/** tryBlendFuncSeparate */
	public static void func_187428_a(GlStateManager.SourceFactor srcFactor, GlStateManager.DestFactor dstFactor, GlStateManager.SourceFactor srcFactorAlpha, GlStateManager.DestFactor dstFactorAlpha) {}

	public static enum DestFactor
	{
		CONSTANT_ALPHA(32771),
		CONSTANT_COLOR(32769),
		DST_ALPHA(772),
		DST_COLOR(774),
		ONE(1),
		ONE_MINUS_CONSTANT_ALPHA(32772),
		ONE_MINUS_CONSTANT_COLOR(32770),
		ONE_MINUS_DST_ALPHA(773),
		ONE_MINUS_DST_COLOR(775),
		ONE_MINUS_SRC_ALPHA(771),
		ONE_MINUS_SRC_COLOR(769),
		SRC_ALPHA(770),
		SRC_COLOR(768),
		ZERO(0);

		public final int field_187345_o;

		private DestFactor(int factorIn)
		{
			this.field_187345_o = factorIn;
		}
	}

	public static enum SourceFactor
	{
		CONSTANT_ALPHA(32771),
		CONSTANT_COLOR(32769),
		DST_ALPHA(772),
		DST_COLOR(774),
		ONE(1),
		ONE_MINUS_CONSTANT_ALPHA(32772),
		ONE_MINUS_CONSTANT_COLOR(32770),
		ONE_MINUS_DST_ALPHA(773),
		ONE_MINUS_DST_COLOR(775),
		ONE_MINUS_SRC_ALPHA(771),
		ONE_MINUS_SRC_COLOR(769),
		SRC_ALPHA(770),
		SRC_ALPHA_SATURATE(776),
		SRC_COLOR(768),
		ZERO(0);

		public final int field_187395_p;

		private SourceFactor(int factorIn)
		{
			this.field_187395_p = factorIn;
		}
	}
}
