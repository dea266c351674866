// Stand-in for Minecraft 1.12.2: every state of a block, one canonical object per combination of property values.
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockStateContainer {

	private final Block block;
	private final ImmutableMap<String, IProperty<?>> properties;
	private final ImmutableList<IBlockState> validStates;

	public BlockStateContainer(Block blockIn, IProperty<?>... propertiesIn) {
		this.block = blockIn;
		TreeMap<String, IProperty<?>> sorted = new TreeMap<String, IProperty<?>>();
		for (IProperty<?> p : propertiesIn) {
			// Only a null property is refused in this stub; Minecraft also throws
			// IllegalArgumentException when a property name, or the name of any of its values, has
			// characters other than lowercase letters, digits and underscores.
			if (p == null) throw new IllegalArgumentException("Null property in the state of " + blockIn);
			sorted.put(p.func_177701_a(), p);
		}
		this.properties = ImmutableMap.copyOf(sorted);
		List<IProperty<?>> props = new ArrayList<IProperty<?>>(sorted.values());
		List<Map<IProperty<?>, Comparable<?>>> combos = new ArrayList<Map<IProperty<?>, Comparable<?>>>();
		combos.add(new LinkedHashMap<IProperty<?>, Comparable<?>>());
		for (IProperty<?> p : props) {
			List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<Map<IProperty<?>, Comparable<?>>>();
			for (Map<IProperty<?>, Comparable<?>> c : combos) {
				for (Comparable<?> v : p.func_177700_c()) {
					Map<IProperty<?>, Comparable<?>> m = new LinkedHashMap<IProperty<?>, Comparable<?>>(c);
					m.put(p, v);
					next.add(m);
				}
			}
			combos = next;
		}
		Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> byValues = new HashMap<Map<IProperty<?>, Comparable<?>>, StateImplementation>();
		List<IBlockState> list = new ArrayList<IBlockState>();
		for (Map<IProperty<?>, Comparable<?>> c : combos) {
			StateImplementation s = createState(blockIn, ImmutableMap.copyOf(c));
			byValues.put(c, s);
			list.add(s);
		}
		for (StateImplementation s : byValues.values()) {
			s.buildPropertyValueTable(byValues);
		}
		this.validStates = ImmutableList.copyOf(list);
	}

	protected StateImplementation createState(Block block, ImmutableMap<IProperty<?>, Comparable<?>> values) {
		return new StateImplementation(block, values);
	}

	public ImmutableList<IBlockState> func_177619_a() {
		return validStates;
	}

	public IBlockState func_177621_b() {
		return validStates.get(0);
	}

	@Override
	public String toString() {
		return "BlockStateContainer{block=" + block.getRegistryName() + ", properties=" + properties.keySet() + "}";
	}

	public static class StateImplementation implements IBlockState {

		private final Block block;
		private final ImmutableMap<IProperty<?>, Comparable<?>> properties;
		private final Map<IProperty<?>, Map<Comparable<?>, IBlockState>> table = new HashMap<IProperty<?>, Map<Comparable<?>, IBlockState>>();

		protected StateImplementation(Block blockIn, ImmutableMap<IProperty<?>, Comparable<?>> propertiesIn) {
			this.block = blockIn;
			this.properties = propertiesIn;
		}

		/**
		 * Package-private in this stub, and a second call simply rebuilds the table; Minecraft's
		 * method is public and throws IllegalStateException once the table is already built.
		 */
		void buildPropertyValueTable(Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> all) {
			for (IProperty<?> p : properties.keySet()) {
				Map<Comparable<?>, IBlockState> row = new HashMap<Comparable<?>, IBlockState>();
				for (Comparable<?> v : p.func_177700_c()) {
					Map<IProperty<?>, Comparable<?>> m = new LinkedHashMap<IProperty<?>, Comparable<?>>(properties);
					m.put(p, v);
					row.put(v, all.get(m));
				}
				table.put(p, row);
			}
		}

		@Override
		public Collection<IProperty<?>> func_177227_a() {
			return properties.keySet();
		}

		@Override
		public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
			Comparable<?> v = properties.get(property);
			if (v == null) {
				throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block.func_176194_O());
			}
			return property.func_177699_b().cast(v);
		}

		@Override
		public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
			Comparable<?> cur = properties.get(property);
			if (cur == null) {
				throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block.func_176194_O());
			}
			if (cur.equals(value)) return this;
			IBlockState s = table.get(property).get(value);
			if (s == null) {
				throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on block " + block.getRegistryName() + ", it is not an allowed value");
			}
			return s;
		}

		@Override
		public <T extends Comparable<T>> IBlockState func_177231_a(IProperty<T> property) {
			T cur = func_177229_b(property);
			List<T> values = new ArrayList<T>(property.func_177700_c());
			int i = values.indexOf(cur);
			return func_177226_a(property, values.get((i + 1) % values.size()));
		}

		@Override
		public ImmutableMap<IProperty<?>, Comparable<?>> func_177228_b() {
			return properties;
		}

		@Override
		public Block func_177230_c() {
			return block;
		}

		@Override
		@SuppressWarnings({ "unchecked", "rawtypes" })
		public String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append(block.getRegistryName());
			if (!properties.isEmpty()) {
				sb.append('[');
				boolean first = true;
				for (Map.Entry<IProperty<?>, Comparable<?>> e : properties.entrySet()) {
					if (!first) sb.append(',');
					first = false;
					IProperty p = e.getKey();
					sb.append(p.func_177701_a()).append('=').append(p.func_177702_a((Comparable) e.getValue()));
				}
				sb.append(']');
			}
			return sb.toString();
		}

		@Override
		public boolean func_189547_a(World world, BlockPos pos, int id, int param) {
			return block.func_189539_a(this, world, pos, id, param);
		}

		@Override
		public void func_189546_a(World world, BlockPos pos, Block blockIn, BlockPos fromPos) {
			block.func_189540_a(this, world, pos, blockIn, fromPos);
		}

		@Override
		public Material func_185904_a() {
			return block.func_149688_o(this);
		}

		@Override
		public boolean func_185913_b() {
			return block.func_149730_j(this);
		}

		@Override
		public int func_185891_c() {
			return block.func_149717_k(this);
		}

		@Override
		public int getLightOpacity(IBlockAccess world, BlockPos pos) {
			return block.getLightOpacity(this, world, pos);
		}

		@Override
		public int func_185906_d() {
			return block.func_149750_m(this);
		}

		@Override
		public int getLightValue(IBlockAccess world, BlockPos pos) {
			return block.getLightValue(this, world, pos);
		}

		@Override
		public IBlockState func_185907_a(Rotation rot) {
			return block.func_185499_a(this, rot);
		}

		@Override
		public boolean func_185917_h() {
			return block.func_149686_d(this);
		}

		@Override
		public EnumBlockRenderType func_185901_i() {
			return block.func_149645_b(this);
		}

		@Override
		public boolean func_185898_k() {
			return block.func_149637_q(this);
		}

		@Override
		public boolean func_185915_l() {
			return block.func_149721_r(this);
		}

		@Override
		public boolean func_185897_m() {
			return block.func_149744_f(this);
		}

		@Override
		public int func_185911_a(IBlockAccess world, BlockPos pos, EnumFacing side) {
			return block.func_180656_a(this, world, pos, side);
		}

		@Override
		public boolean func_185912_n() {
			return block.func_149740_M(this);
		}

		@Override
		public int func_185888_a(World world, BlockPos pos) {
			return block.func_180641_l(this, world, pos);
		}

		@Override
		public float func_185887_b(World world, BlockPos pos) {
			return block.func_176195_g(this, world, pos);
		}

		@Override
		public int func_185893_b(IBlockAccess world, BlockPos pos, EnumFacing side) {
			return block.func_176211_b(this, world, pos, side);
		}

		@Override
		public IBlockState func_185899_b(IBlockAccess world, BlockPos pos) {
			return block.func_176221_a(this, world, pos);
		}

		@Override
		public AxisAlignedBB func_185918_c(World world, BlockPos pos) {
			return block.func_180640_a(this, world, pos);
		}

		@Override
		public boolean func_185894_c(IBlockAccess world, BlockPos pos, EnumFacing side) {
			return block.func_176225_a(this, world, pos, side);
		}

		@Override
		public boolean func_185914_p() {
			return block.func_149662_c(this);
		}

		@Override
		@Nullable
		public AxisAlignedBB func_185890_d(IBlockAccess world, BlockPos pos) {
			return block.func_180646_a(this, world, pos);
		}

		@Override
		public AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos) {
			return block.func_185496_a(this, world, pos);
		}

		@Override
		public boolean func_185896_q() {
			return block.func_185481_k(this);
		}

		@Override
		public boolean isSideSolid(IBlockAccess world, BlockPos pos, EnumFacing side) {
			return block.isSideSolid(this, world, pos, side);
		}
	}
}
