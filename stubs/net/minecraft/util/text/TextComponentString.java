// Stand-in for Minecraft 1.12.2: a literal text component.
package net.minecraft.util.text;

public class TextComponentString extends TextComponentBase {
	private final String text;

	public TextComponentString(String msg) {
		this.text = msg;
	}

	public String func_150265_g() {
		return text;
	}

	@Override
	public String func_150261_e() {
		return text;
	}

	@Override
	public TextComponentString func_150259_f() {
		TextComponentString copy = new TextComponentString(text);
		for (ITextComponent c : this.func_150253_a()) {
			copy.func_150257_a(c.func_150259_f());
		}
		return copy;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof TextComponentString)) {
			return false;
		}
		TextComponentString t = (TextComponentString) other;
		return text.equals(t.func_150265_g()) && field_150264_a.equals(t.field_150264_a);
	}

	@Override
	public int hashCode() {
		return 31 * text.hashCode() + field_150264_a.hashCode();
	}
}
