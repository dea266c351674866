// Stand-in for Forge 1.12.2: optional-mod annotations (plain annotations here; nothing is stripped).
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public final class Optional
{
	private Optional()
	{
	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	public @interface Interface
	{
		String iface();

		String modid();

		boolean striprefs() default false;
	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.METHOD)
	public @interface Method
	{
		String modid();
	}
}
