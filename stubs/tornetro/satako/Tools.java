// Stand-in for the satako library: the static helpers the mod calls.
package tornetro.satako;

import java.awt.Color;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.registries.IForgeRegistry;

public class Tools {

	// ---- items

	public static boolean areItemTypesEqual(ItemStack a, ItemStack b) {
		if (a == null || b == null || a.func_190926_b() || b.func_190926_b()) return false;
		return a.func_77973_b() == b.func_77973_b() && a.func_77960_j() == b.func_77960_j() && ItemStack.func_77970_a(a, b);
	}

	public static boolean areItemsEqualInDictionary(ItemStack a, ItemStack b) {
		if (a == null || b == null || a.func_190926_b() || b.func_190926_b()) return false;
		int[] ia = OreDictionary.getOreIDs(a);
		int[] ib = OreDictionary.getOreIDs(b);
		for (int x : ia) {
			for (int y : ib) {
				if (x == y) return true;
			}
		}
		return false;
	}

	private static ItemStack insert(IItemHandler into, ItemStack stack, boolean simulate) {
		ItemStack rest = stack.func_77946_l();
		for (int i = 0; i < into.getSlots() && !rest.func_190926_b(); i++) {
			if (areItemTypesEqual(into.getStackInSlot(i), rest)) rest = into.insertItem(i, rest, simulate);
		}
		for (int i = 0; i < into.getSlots() && !rest.func_190926_b(); i++) {
			if (into.getStackInSlot(i).func_190926_b()) rest = into.insertItem(i, rest, simulate);
		}
		return rest;
	}

	public static boolean canInsertItem(IItemHandler into, ItemStack stack) {
		if (into == null || stack == null || stack.func_190926_b()) return false;
		return insert(into, stack, true).func_190926_b();
	}

	/** Inserts the whole stack (merging first), or nothing at all; true when it was inserted. */
	public static boolean tryInsertItem(IItemHandler into, ItemStack stack) {
		if (!canInsertItem(into, stack)) return false;
		insert(into, stack, false);
		return true;
	}

	public static ItemStack tryExtractItems(IItemHandler from, ItemStack like, boolean simulate) {
		if (from == null || like == null || like.func_190926_b()) return ItemStack.field_190927_a;
		for (int i = 0; i < from.getSlots(); i++) {
			if (areItemTypesEqual(from.getStackInSlot(i), like)) {
				ItemStack got = from.extractItem(i, like.func_190916_E(), simulate);
				if (!got.func_190926_b()) return got;
			}
		}
		return ItemStack.field_190927_a;
	}

	public static ItemStack createDisplayStack(IBlockState state) {
		Block block = state.func_177230_c();
		Item item = Item.func_150898_a(block);
		if (item == null || item == Items.field_190931_a) return ItemStack.field_190927_a;
		return new ItemStack(item, 1, block.func_180651_a(state));
	}

	public static ItemStack getStackFromBlockState(IBlockState state) {
		return createDisplayStack(state);
	}

	public static String getBlockName(IBlockState state) {
		Block block = state.func_177230_c();
		if (block == Blocks.field_150350_a) return "Air";
		ItemStack stack = createDisplayStack(state);
		String blockName = block.func_149732_F();
		if (stack.func_190926_b()) return blockName;
		String stackName = stack.func_82833_r();
		// an untranslated item key falls back to the block's own name when that one is translated
		if (stackName.endsWith(".name") && blockName != null && !blockName.endsWith(".name")) return blockName;
		return stackName;
	}

	public static int getFuelValue(ItemStack stack) {
		return TileEntityFurnace.func_145952_a(stack);
	}

	public static boolean isHoldingItem(Item item, EntityPlayer player) {
		return player.func_184614_ca().func_77973_b() == item || player.func_184592_cb().func_77973_b() == item;
	}

	public static boolean isPlayerInSurvival(EntityPlayer player) {
		return !player.field_71075_bZ.field_75098_d && !player.func_175149_v();
	}

	// ---- reflection and plain data

	public static Field getSecureField(Class<?> c, int index) {
		Field f = c.getDeclaredFields()[index];
		f.setAccessible(true);
		return f;
	}

	public static boolean isSuperClass(Class<?> sup, Class<?> sub) {
		return sup.isAssignableFrom(sub);
	}

	public static boolean isObfuscatedEnvironment() {
		return true;
	}

	@Nullable
	public static Object getKey(Map<?, ?> map, Object value) {
		for (Map.Entry<?, ?> e : map.entrySet()) {
			if (value == null ? e.getValue() == null : value.equals(e.getValue())) return e.getKey();
		}
		return null;
	}

	public static String interpolateString(String template, Object... args) {
		StringBuilder sb = new StringBuilder();
		int from = 0;
		int arg = 0;
		int at;
		while ((at = template.indexOf("$$", from)) >= 0 && arg < args.length) {
			sb.append(template, from, at).append(String.valueOf(args[arg++]));
			from = at + 2;
		}
		sb.append(template.substring(from));
		return sb.toString();
	}

	/** Writes key=value pairs separated by ';'. Enum facing keys are written by name. */
	public static String mapToString(Map<?, ?> map) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<?, ?> e : map.entrySet()) {
			if (sb.length() > 0) sb.append(';');
			Object k = e.getKey();
			sb.append(k instanceof EnumFacing ? ((EnumFacing) k).func_176610_l() : String.valueOf(k));
			sb.append('=').append(String.valueOf(e.getValue()));
		}
		return sb.toString();
	}

	/** Inverse of mapToString: keys naming a facing become EnumFacing, everything else stays a String. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static HashMap stringToMap(String string) {
		HashMap map = new HashMap();
		if (string == null || string.isEmpty()) return map;
		for (String pair : string.split(";")) {
			int eq = pair.indexOf('=');
			if (eq < 0) continue;
			String k = pair.substring(0, eq);
			String v = pair.substring(eq + 1);
			EnumFacing f = EnumFacing.func_176739_a(k);
			map.put(f != null ? f : k, v);
		}
		return map;
	}

	public static int secondsToTicks(int seconds) {
		return seconds * 20;
	}

	// ---- redstone

	/** The four faces perpendicular to facing. */
	public static ArrayList<EnumFacing> getSideDirections(EnumFacing facing) {
		ArrayList<EnumFacing> list = new ArrayList<EnumFacing>(4);
		for (EnumFacing f : EnumFacing.values()) {
			if (f.func_176740_k() != facing.func_176740_k()) list.add(f);
		}
		return list;
	}

	/** The side of pos from which a neighbour gives weak power, or null. */
	@Nullable
	public static EnumFacing isBlockDirectlyPowered(World world, BlockPos pos) {
		for (EnumFacing f : EnumFacing.values()) {
			if (world.func_175651_c(pos.func_177972_a(f), f) > 0) return f;
		}
		return null;
	}

	// ---- registration

	public static Block registerBlock(Block block, String modid, String name, IForgeRegistry<Block> registry, CreativeTabs tab, @Nullable Class<? extends TileEntity> tile) {
		block.setRegistryName(modid, name);
		block.func_149663_c(name);
		block.func_149647_a(tab);
		registry.register(block);
		if (tile != null) GameRegistry.registerTileEntity(tile, new ResourceLocation(modid, name));
		return block;
	}

	public static void registerInventoryModel(Item item, int meta, String modid, String name) {
		ModelLoader.setCustomModelResourceLocation(item, meta, new ModelResourceLocation(modid + ":" + name, "inventory"));
	}

	// ---- world, players and network

	public static void sendBlockUpdate(World world, BlockPos pos) {
		IBlockState state = world.func_180495_p(pos);
		world.func_184138_a(pos, state, state, 3);
	}

	public static void sendToPlayersAround(IMessage message, World world, BlockPos pos, int range, SimpleNetworkWrapper network) {
		network.sendToAllAround(message, new NetworkRegistry.TargetPoint(world.field_73011_w.getDimension(),
				pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, range));
	}

	public static void sendMessageToPlayer(EntityPlayer player, String message) {
		player.func_145747_a(new TextComponentString(message));
	}

	@Nullable
	public static EntityItem spawnItemInWorld(ItemStack stack, World world, BlockPos pos) {
		if (world.field_72995_K || stack == null || stack.func_190926_b()) return null;
		EntityItem item = new EntityItem(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, stack);
		world.func_72838_d(item);
		return item;
	}

	public static void openClientGui(World world, EntityPlayer player, int id, BlockPos pos, Object mod) {
		if (world.field_72995_K) player.openGui(mod, id, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	public static EntityPlayerMP getMPplayer(MessageContext ctx) {
		return ctx.getServerHandler().field_147369_b;
	}

	// ---- text and lines (drawing is the renderer's: widths are plain numbers, drawing does nothing)

	public static int calculateStringWidth(String s) {
		Minecraft mc = Minecraft.func_71410_x();
		FontRenderer fr = mc == null ? null : mc.field_71466_p;
		if (fr == null) return s == null ? 0 : s.length() * 6;
		return fr.func_78256_a(s);
	}

	public static int calculateLongestStringWidth(Collection<String> strings) {
		int max = 0;
		for (String s : strings) max = Math.max(max, calculateStringWidth(s));
		return max;
	}

	public static void drawString(String s, int x, int y, Color color) {
		Minecraft.func_71410_x().field_71466_p.func_78276_b(s, x, y, color.getRGB());
	}

	public static void drawStringWithShadow(String s, int x, int y, Color color) {
		Minecraft.func_71410_x().field_71466_p.func_175063_a(s, x, y, color.getRGB());
	}

	public static void drawCenteredString(String s, int centerX, int y, Color color) {
		drawString(s, centerX - calculateStringWidth(s) / 2, y, color);
	}

	public static void drawCenteredStringWithShadow(String s, int centerX, int y, Color color) {
		drawStringWithShadow(s, centerX - calculateStringWidth(s) / 2, y, color);
	}

	public static void drawHorizontalLine(int x1, int x2, int y, Color color) {
	}

	public static void drawVerticalLine(int x, int y1, int y2, Color color) {
	}
}
