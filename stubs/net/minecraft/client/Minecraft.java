// Stand-in for Minecraft 1.12.2: the client singleton holding the client player, the client world and the open screen.
package net.minecraft.client;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ResourceLocation;

public class Minecraft
{
	private static Minecraft field_71432_P;

	/** player */
	public EntityPlayerSP field_71439_g;
	/** world */
	public WorldClient field_71441_e;
	/** currentScreen */
	public GuiScreen field_71462_r;
	/** gameSettings */
	public GameSettings field_71474_y;
	/** renderEngine */
	public TextureManager field_71446_o;
	/** fontRenderer */
	public FontRenderer field_71466_p;
	/** ingameGUI */
	public GuiIngame field_71456_v;
	/** inGameHasFocus: true while no screen is open (the game window is taken to be focused) */
	public boolean field_71415_G = true;
	/** displayWidth */
	public int field_71443_c = 854;
	/** displayHeight */
	public int field_71440_d = 480;
	private final RenderItem field_175621_X;
	private final ItemRenderer field_175620_Y;
	private final BlockRendererDispatcher field_175618_aM;
	private NetHandlerPlayClient standinConnection;

	private Minecraft()
	{
		field_71432_P = this;
		this.field_71474_y = new GameSettings();
		this.field_71446_o = new TextureManager(null);
		this.field_71466_p = new FontRenderer(this.field_71474_y, new ResourceLocation("textures/font/ascii.png"), this.field_71446_o, false);
		this.field_175621_X = new RenderItem();
		this.field_175620_Y = new ItemRenderer(this);
		this.field_175618_aM = new BlockRendererDispatcher();
		this.field_71456_v = new GuiIngame(this);
	}

	/** getMinecraft */
	public static synchronized Minecraft func_71410_x()
	{
		if (field_71432_P == null)
			new Minecraft();
		return field_71432_P;
	}

	/** addScheduledTask: single-threaded here, so the task runs at once. */
	public ListenableFuture<Object> func_152344_a(Runnable runnable)
	{
		// An exception from the task propagates here; Minecraft returns it as a failed future.
		runnable.run();
		return Futures.<Object>immediateFuture(null);
	}

	/** isCallingFromMinecraftThread */
	public boolean func_152345_ab()
	{
		// Always true here; Minecraft compares the current thread with its main thread.
		return true;
	}

	/** getGLMaximumTextureSize */
	public static int func_71369_N()
	{
		// Fixed here; Minecraft asks OpenGL.
		return 16384;
	}

	/** displayGuiScreen: closes the old screen, shows the new one at the scaled resolution. */
	public void func_147108_a(GuiScreen guiScreenIn)
	{
		GuiScreen old = this.field_71462_r;
		if (old != null && guiScreenIn != old)
			old.func_146281_b();
		this.field_71462_r = guiScreenIn;
		if (guiScreenIn != null)
		{
			this.field_71415_G = false;
			ScaledResolution sr = new ScaledResolution(this);
			guiScreenIn.func_146280_a(this, sr.func_78326_a(), sr.func_78328_b());
		}
		else
		{
			this.func_71381_h();
		}
	}

	/** setIngameFocus */
	public void func_71381_h()
	{
		if (this.field_71462_r == null)
			this.field_71415_G = true;
	}

	/** getBlockRendererDispatcher */
	public BlockRendererDispatcher func_175602_ab()
	{
		return this.field_175618_aM;
	}

	/** getItemRenderer */
	public ItemRenderer func_175597_ag()
	{
		return this.field_175620_Y;
	}

	/** getRenderItem */
	public RenderItem func_175599_af()
	{
		return this.field_175621_X;
	}

	/** getConnection: the loopback connection of the integrated game, or null without a player. */
	public NetHandlerPlayClient func_147114_u()
	{
		if (this.field_71439_g == null)
			return null;
		if (this.standinConnection == null)
			this.standinConnection = new NetHandlerPlayClient(this);
		return this.standinConnection;
	}
}
