// Stand-in for Minecraft 1.12.2: translation on either side; no language files, so the key itself is returned.
package net.minecraft.util.text.translation;

public class I18n
{
	public static String func_74838_a(String key)
	{
		return key;
	}
}
