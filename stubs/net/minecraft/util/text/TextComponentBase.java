// Stand-in for Minecraft 1.12.2: base of text components (text plus siblings).
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TextComponentBase implements ITextComponent {
	protected List<ITextComponent> field_150264_a = new ArrayList<ITextComponent>();

	@Override
	public ITextComponent func_150257_a(ITextComponent component) {
		field_150264_a.add(component);
		return this;
	}

	@Override
	public List<ITextComponent> func_150253_a() {
		return field_150264_a;
	}

	@Override
	public ITextComponent func_150258_a(String text) {
		return this.func_150257_a(new TextComponentString(text));
	}

	@Override
	public final String func_150260_c() {
		StringBuilder sb = new StringBuilder();
		for (ITextComponent c : this) {
			sb.append(c.func_150261_e());
		}
		return sb.toString();
	}

	@Override
	public final String func_150254_d() {
		// Minecraft's inserts formatting codes from each style; none here.
		return func_150260_c();
	}

	@Override
	public Iterator<ITextComponent> iterator() {
		// Yields the components themselves; Minecraft's yields styled copies.
		List<ITextComponent> all = new ArrayList<ITextComponent>();
		all.add(this);
		for (ITextComponent sibling : field_150264_a) {
			for (ITextComponent c : sibling) {
				all.add(c);
			}
		}
		return all.iterator();
	}

	@Override
	public String toString() {
		return func_150260_c();
	}
}
