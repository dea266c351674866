// Stand-in for Minecraft 1.12.2: a one-line text box with real typing, cursor, selection, max length, focus and a validator (drawing does nothing).
package net.minecraft.client.gui;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

public class GuiTextField extends Gui
{
	private final FontRenderer field_146211_a;
	/** x */
	public int field_146209_f;
	/** y */
	public int field_146210_g;
	/** width */
	public int field_146218_h;
	/** height */
	public int field_146219_i;
	private String field_146216_j = "";
	private int field_146217_k = 32;
	private int field_146214_l;
	private boolean field_146215_m = true;
	private boolean field_146212_n = true;
	private boolean field_146213_o;
	private boolean field_146226_p = true;
	private int field_146225_q;
	private int field_146224_r;
	private int field_146223_s;
	private Predicate<String> field_175209_y = Predicates.<String>alwaysTrue();

	public GuiTextField(int componentId, FontRenderer fontrendererObj, int x, int y, int par5Width, int par6Height)
	{
		// The component id is ignored in this stub, unlike Minecraft, which keeps it as the
		// field's id and passes it to the field's responder when the text changes.
		this.field_146211_a = fontrendererObj;
		this.field_146209_f = x;
		this.field_146210_g = y;
		this.field_146218_h = par5Width;
		this.field_146219_i = par6Height;
	}

	/** updateCursorCounter */
	public void func_146178_a()
	{
		++this.field_146214_l;
	}

	/** setText */
	public void func_146180_a(String textIn)
	{
		if (this.field_175209_y.apply(textIn))
		{
			if (textIn.length() > this.field_146217_k)
				this.field_146216_j = textIn.substring(0, this.field_146217_k);
			else
				this.field_146216_j = textIn;
			this.func_146202_e();
		}
	}

	/** getText */
	public String func_146179_b()
	{
		return this.field_146216_j;
	}

	static boolean isAllowedCharacter(char character)
	{
		return character != '\u00a7' && character >= ' ' && character != 127;
	}

	static String filterAllowedCharacters(String input)
	{
		StringBuilder sb = new StringBuilder();
		for (char c : input.toCharArray())
			if (isAllowedCharacter(c))
				sb.append(c);
		return sb.toString();
	}

	/** writeText: replaces the selection with the text, within the max length. */
	public void func_146191_b(String textToWrite)
	{
		String s = "";
		String s1 = filterAllowedCharacters(textToWrite);
		int i = this.field_146224_r < this.field_146223_s ? this.field_146224_r : this.field_146223_s;
		int j = this.field_146224_r < this.field_146223_s ? this.field_146223_s : this.field_146224_r;
		int k = this.field_146217_k - this.field_146216_j.length() - (i - j);
		if (!this.field_146216_j.isEmpty())
			s = s + this.field_146216_j.substring(0, i);
		int l;
		if (k < s1.length())
		{
			s = s + s1.substring(0, Math.max(0, k));
			l = Math.max(0, k);
		}
		else
		{
			s = s + s1;
			l = s1.length();
		}
		if (!this.field_146216_j.isEmpty() && j < this.field_146216_j.length())
			s = s + this.field_146216_j.substring(j);
		if (this.field_175209_y.apply(s))
		{
			// Minecraft also reports the new text to the field's responder at this point; this
			// stub tells no one of the change.
			this.field_146216_j = s;
			this.func_146182_d(i - this.field_146223_s + l);
		}
	}

	/** deleteWords */
	public void func_146177_a(int num)
	{
		if (!this.field_146216_j.isEmpty())
		{
			if (this.field_146223_s != this.field_146224_r)
				this.func_146191_b("");
			else
				this.func_146175_b(this.func_146187_c(num) - this.field_146224_r);
		}
	}

	/** deleteFromCursor: num characters, negative = before the cursor. */
	public void func_146175_b(int num)
	{
		if (!this.field_146216_j.isEmpty())
		{
			if (this.field_146223_s != this.field_146224_r)
			{
				this.func_146191_b("");
			}
			else
			{
				boolean flag = num < 0;
				int i = flag ? this.field_146224_r + num : this.field_146224_r;
				int j = flag ? this.field_146224_r : this.field_146224_r + num;
				String s = "";
				if (i >= 0)
					s = this.field_146216_j.substring(0, i);
				if (j < this.field_146216_j.length())
					s = s + this.field_146216_j.substring(j);
				if (this.field_175209_y.apply(s))
				{
					this.field_146216_j = s;
					if (flag)
						this.func_146182_d(num);
				}
			}
		}
	}

	/** getNthWordFromCursor */
	public int func_146187_c(int numWords)
	{
		return this.func_146183_a(numWords, this.func_146198_h());
	}

	/** getNthWordFromPos */
	public int func_146183_a(int n, int pos)
	{
		int i = pos;
		boolean back = n < 0;
		int count = Math.abs(n);
		for (int k = 0; k < count; ++k)
		{
			if (!back)
			{
				int len = this.field_146216_j.length();
				i = this.field_146216_j.indexOf(' ', i);
				if (i == -1)
					i = len;
				else
					while (i < len && this.field_146216_j.charAt(i) == ' ')
						++i;
			}
			else
			{
				while (i > 0 && this.field_146216_j.charAt(i - 1) == ' ')
					--i;
				while (i > 0 && this.field_146216_j.charAt(i - 1) != ' ')
					--i;
			}
		}
		return i;
	}

	/** moveCursorBy */
	public void func_146182_d(int num)
	{
		this.func_146190_e(this.field_146223_s + num);
	}

	/** setCursorPosition */
	public void func_146190_e(int pos)
	{
		this.field_146224_r = pos;
		int i = this.field_146216_j.length();
		this.field_146224_r = Math.max(0, Math.min(this.field_146224_r, i));
		this.func_146199_i(this.field_146224_r);
	}

	/** setCursorPositionZero */
	public void func_146196_d()
	{
		this.func_146190_e(0);
	}

	/** setCursorPositionEnd */
	public void func_146202_e()
	{
		this.func_146190_e(this.field_146216_j.length());
	}

	/** textboxKeyTyped: typing, backspace, delete, home/end and arrows when focused; select-all with Ctrl+A. */
	public boolean func_146201_a(char typedChar, int keyCode)
	{
		if (!this.field_146213_o)
			return false;
		if (keyCode == 30 && GuiScreen.func_146271_m() && !GuiScreen.func_146272_n() && !GuiScreen.func_175283_s())
		{
			this.func_146202_e();
			this.func_146199_i(0);
			return true;
		}
		// Minecraft also copies, pastes and cuts through the system clipboard on Ctrl+C, Ctrl+V
		// and Ctrl+X; this stub has no clipboard keys, so those key codes fall through to the
		// default branch.
		switch (keyCode)
		{
			case 14:
				if (this.field_146226_p)
				{
					if (GuiScreen.func_146271_m())
						this.func_146177_a(-1);
					else
						this.func_146175_b(-1);
				}
				return true;
			case 199:
				if (GuiScreen.func_146272_n())
					this.func_146199_i(0);
				else
					this.func_146196_d();
				return true;
			// With Ctrl held, Minecraft's arrow keys jump by whole words; this stub ignores Ctrl
			// and always moves one character.
			case 203:
				if (GuiScreen.func_146272_n())
					this.func_146199_i(this.field_146223_s - 1);
				else
					this.func_146182_d(-1);
				return true;
			case 205:
				if (GuiScreen.func_146272_n())
					this.func_146199_i(this.field_146223_s + 1);
				else
					this.func_146182_d(1);
				return true;
			case 207:
				if (GuiScreen.func_146272_n())
					this.func_146199_i(this.field_146216_j.length());
				else
					this.func_146202_e();
				return true;
			case 211:
				if (this.field_146226_p)
				{
					if (GuiScreen.func_146271_m())
						this.func_146177_a(1);
					else
						this.func_146175_b(1);
				}
				return true;
			default:
				if (isAllowedCharacter(typedChar))
				{
					if (this.field_146226_p)
						this.func_146191_b(Character.toString(typedChar));
					return true;
				}
				return false;
		}
	}

	/** mouseClicked: focuses the box when the point is inside (if it can lose focus) and moves the cursor. */
	public boolean func_146192_a(int mouseX, int mouseY, int mouseButton)
	{
		boolean flag = mouseX >= this.field_146209_f && mouseX < this.field_146209_f + this.field_146218_h && mouseY >= this.field_146210_g && mouseY < this.field_146210_g + this.field_146219_i;
		if (this.field_146212_n)
			this.func_146195_b(flag);
		if (this.field_146213_o && flag && mouseButton == 0)
		{
			int i = mouseX - this.field_146209_f;
			if (this.field_146215_m)
				i -= 4;
			String s = this.field_146211_a.func_78269_a(this.field_146216_j.substring(this.field_146225_q), this.func_146200_o());
			this.func_146190_e(this.field_146211_a.func_78269_a(s, i).length() + this.field_146225_q);
			return true;
		}
		return false;
	}

	/** drawTextBox */
	public void func_146194_f()
	{
	}

	/** setMaxStringLength */
	public void func_146203_f(int length)
	{
		this.field_146217_k = length;
		if (this.field_146216_j.length() > length)
			this.field_146216_j = this.field_146216_j.substring(0, length);
	}

	/** getCursorPosition */
	public int func_146198_h()
	{
		return this.field_146224_r;
	}

	/** getEnableBackgroundDrawing */
	public boolean func_146181_i()
	{
		return this.field_146215_m;
	}

	/** setFocused */
	public void func_146195_b(boolean isFocusedIn)
	{
		if (isFocusedIn && !this.field_146213_o)
			this.field_146214_l = 0;
		this.field_146213_o = isFocusedIn;
	}

	/** isFocused */
	public boolean func_146206_l()
	{
		return this.field_146213_o;
	}

	/** setEnabled */
	public void func_146184_c(boolean enabled)
	{
		this.field_146226_p = enabled;
	}

	/** getWidth: the inner width */
	public int func_146200_o()
	{
		return this.func_146181_i() ? this.field_146218_h - 8 : this.field_146218_h;
	}

	/** setSelectionPos */
	public void func_146199_i(int position)
	{
		int i = this.field_146216_j.length();
		if (position > i)
			position = i;
		if (position < 0)
			position = 0;
		this.field_146223_s = position;
		// Minecraft also scrolls the offset here, measuring with the font so the selection end
		// stays within the inner width. This stub only caps the offset at the text length, so it
		// stays 0.
		if (this.field_146225_q > i)
			this.field_146225_q = i;
	}
}
