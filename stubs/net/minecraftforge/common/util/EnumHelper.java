// Stand-in for Forge 1.12.2: creates new values of game enums (armour and tool materials) at run time.
package net.minecraftforge.common.util;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.util.SoundEvent;

public class EnumHelper
{
	private static final Map<Class<?>, Integer> added = new HashMap<Class<?>, Integer>();

	@Nullable
	public static ItemArmor.ArmorMaterial addArmorMaterial(String name, String textureName, int durability, int[] reductionAmounts, int enchantability, SoundEvent soundOnEquip, float toughness)
	{
		return addEnum(ItemArmor.ArmorMaterial.class, name, new Class<?>[] { String.class, int.class, int[].class, int.class, SoundEvent.class, float.class }, textureName, durability, reductionAmounts, enchantability, soundOnEquip, toughness);
	}

	@Nullable
	public static Item.ToolMaterial addToolMaterial(String name, int harvestLevel, int maxUses, float efficiency, float damage, int enchantability)
	{
		return addEnum(Item.ToolMaterial.class, name, new Class<?>[] { int.class, int.class, float.class, float.class, int.class }, harvestLevel, maxUses, efficiency, damage, enchantability);
	}

	// The new constant is built through its private constructor (name and ordinal first, as javac compiles enum constructors);
	// it is not added to values().
	@Nullable
	public static <T extends Enum<?>> T addEnum(Class<T> enumType, String enumName, Class<?>[] paramTypes, Object... paramValues)
	{
		try
		{
			Class<?>[] fullTypes = new Class<?>[paramTypes.length + 2];
			fullTypes[0] = String.class;
			fullTypes[1] = int.class;
			System.arraycopy(paramTypes, 0, fullTypes, 2, paramTypes.length);
			Object[] fullValues = new Object[paramValues.length + 2];
			Integer count = added.get(enumType);
			int n = count == null ? 0 : count;
			added.put(enumType, n + 1);
			int ordinal = enumType.getEnumConstants().length + n;
			fullValues[0] = enumName;
			fullValues[1] = ordinal;
			System.arraycopy(paramValues, 0, fullValues, 2, paramValues.length);
			Constructor<T> ctor = enumType.getDeclaredConstructor(fullTypes);
			ctor.setAccessible(true);
			return enumType.cast(MethodHandles.lookup().unreflectConstructor(ctor).invokeWithArguments(fullValues));
		}
		catch (Throwable e)
		{
			throw new RuntimeException("Could not add " + enumName + " to " + enumType.getName(), e);
		}
	}
}
