// Stand-in for Minecraft 1.12.2: client translation; no language files, so the key itself (formatted with the arguments) is returned.
package net.minecraft.client.resources;

import java.util.IllegalFormatException;

public class I18n
{
	public static String func_135052_a(String translateKey, Object... parameters)
	{
		// Returned unformatted, unlike real I18n.
		if (parameters == null || parameters.length == 0)
			return translateKey;
		try
		{
			return String.format(translateKey, parameters);
		}
		catch (IllegalFormatException e)
		{
			return "Format error: " + translateKey;
		}
	}
}
