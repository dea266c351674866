// Stand-in for Minecraft 1.12.2: reads and writes the enchantment list stored in a stack's NBT.
package net.minecraft.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.init.Items;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class EnchantmentHelper {
	public static int func_77506_a(Enchantment enchID, ItemStack stack) {
		if (stack.func_190926_b()) return 0;
		NBTTagList list = stack.func_77986_q();
		for (int i = 0; i < list.func_74745_c(); i++) {
			NBTTagCompound entry = list.func_150305_b(i);
			if (Enchantment.func_185262_c(entry.func_74765_d("id")) == enchID) return entry.func_74765_d("lvl");
		}
		return 0;
	}

	public static Map<Enchantment, Integer> func_82781_a(ItemStack stack) {
		Map<Enchantment, Integer> map = new LinkedHashMap<Enchantment, Integer>();
		NBTTagList list = stack.func_77973_b() == Items.field_151134_bR ? ItemEnchantedBook.func_92110_g(stack) : stack.func_77986_q();
		for (int i = 0; i < list.func_74745_c(); i++) {
			NBTTagCompound entry = list.func_150305_b(i);
			Enchantment ench = Enchantment.func_185262_c(entry.func_74765_d("id"));
			if (ench != null) map.put(ench, (int) entry.func_74765_d("lvl"));
		}
		return map;
	}

	public static void func_82782_a(Map<Enchantment, Integer> enchMap, ItemStack stack) {
		boolean book = stack.func_77973_b() == Items.field_151134_bR;
		NBTTagList list = new NBTTagList();
		for (Map.Entry<Enchantment, Integer> e : enchMap.entrySet()) {
			if (e.getKey() == null) continue;
			NBTTagCompound entry = new NBTTagCompound();
			entry.func_74777_a("id", (short) Enchantment.func_185258_b(e.getKey()));
			entry.func_74777_a("lvl", (short) e.getValue().intValue());
			list.func_74742_a(entry);
		}
		// Book enchantments replace the whole StoredEnchantments list; Minecraft adds each to the
		// book's list, and for an empty map removes only ench.
		String key = book ? "StoredEnchantments" : "ench";
		NBTTagCompound tag = stack.func_77978_p();
		if (list.func_82582_d()) {
			if (tag != null) tag.func_82580_o(key);
		} else {
			if (tag == null) {
				tag = new NBTTagCompound();
				stack.func_77982_d(tag);
			}
			tag.func_74782_a(key, list);
		}
	}

	public static int func_77508_a(Iterable<ItemStack> stacks, net.minecraft.util.DamageSource source) {
		int total = 0;
		for (ItemStack stack : stacks)
			if (!stack.func_190926_b())
				for (Map.Entry<Enchantment, Integer> e : func_82781_a(stack).entrySet())
					total += e.getKey().func_77318_a(e.getValue(), source);
		return total;
	}

	public static void func_151385_b(net.minecraft.entity.EntityLivingBase user, net.minecraft.entity.Entity target) {
		if (user == null) return;
		java.util.List<ItemStack> stacks = new java.util.ArrayList<ItemStack>();
		stacks.add(user.func_184614_ca());
		stacks.add(user.func_184592_cb());
		for (ItemStack s : user.func_184193_aE()) stacks.add(s);
		// Each stack is applied once; Minecraft applies a player's main-hand stack a second time.
		for (ItemStack stack : stacks)
			if (!stack.func_190926_b())
				for (Map.Entry<Enchantment, Integer> e : func_82781_a(stack).entrySet())
					e.getKey().func_151368_a(user, target, e.getValue());
	}
}
