// Stand-in for Minecraft 1.12.2: a key binding; tests press it with standinPress().
package net.minecraft.client.settings;

import org.lwjgl.input.Keyboard;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.relauncher.Side;

public class KeyBinding implements Comparable<KeyBinding>
{
	private final String field_74515_c;
	private final String field_151471_f;
	private int field_74512_d;
	private int field_151474_i;

	public KeyBinding(String description, int keyCode, String category)
	{
		this.field_74515_c = description;
		this.field_74512_d = keyCode;
		this.field_151471_f = category;
	}

	/** isPressed: consumes one press. */
	public boolean func_151468_f()
	{
		if (this.field_151474_i == 0)
			return false;
		--this.field_151474_i;
		return true;
	}

	/** Forge: the name of the bound key, e.g. "E" (mouse buttons as "Button n"). */
	public String getDisplayName()
	{
		int code = this.field_74512_d;
		if (code < 0)
			return "Button " + (code + 101);
		String name = Keyboard.getKeyName(code);
		return name == null ? "NONE" : name;
	}

	/** Forge: true if this binding uses the given key code. */
	public boolean isActiveAndMatches(int keyCode)
	{
		// Ignores the conflict context and key modifier, which the Forge method also requires to
		// be active.
		return keyCode != 0 && keyCode == this.field_74512_d;
	}

	/**
	 * Stand-in: one press of this key, as the game's keyboard tick does it: isPressed then answers
	 * true once, and a KeyInputEvent is posted on the client side.
	 */
	public void standinPress()
	{
		++this.field_151474_i;
		Side old = FMLCommonHandler.instance().standinSetEffectiveSide(Side.CLIENT);
		try
		{
			MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
		}
		finally
		{
			FMLCommonHandler.instance().standinSetEffectiveSide(old);
		}
	}

	/** Stand-in: hold the key down or release it (isKeyDown). */
	public void standinSetDown(boolean down)
	{
	}

	@Override
	public int compareTo(KeyBinding other)
	{
		int c = this.field_151471_f.compareTo(other.field_151471_f);
		return c != 0 ? c : this.field_74515_c.compareTo(other.field_74515_c);
	}
}
