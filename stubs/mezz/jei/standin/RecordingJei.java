// Stand-in for the JEI runtime (host side, not JEI API): records what a JEI plugin registers.
package mezz.jei.standin;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Nullable;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IJeiHelpers;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.gui.IAdvancedGuiHandler;
import mezz.jei.api.gui.IDrawableStatic;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredientBlacklist;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;
import mezz.jei.api.recipe.IRecipeHandler;
import mezz.jei.api.recipe.IRecipeWrapper;
import net.minecraft.item.ItemStack;

/**
 * One recording JEI: {@link #start()} finds the plugins by their annotation and calls registerCategories
 * and then register, as JEI does, and keeps everything the plugins registered. Recipes added without a uid are routed through the
 * registered handlers (first handler whose recipe class matches and that accepts the recipe).
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class RecordingJei implements IModRegistry, IRecipeCategoryRegistration, IJeiHelpers, IGuiHelper, IIngredientBlacklist {

	public final Map<String, IRecipeCategory> categories = new LinkedHashMap<String, IRecipeCategory>();
	public final List<IRecipeHandler> handlers = new ArrayList<IRecipeHandler>();
	/** Category uid to the recipe wrappers in it. */
	public final Map<String, List<IRecipeWrapper>> recipes = new LinkedHashMap<String, List<IRecipeWrapper>>();
	/** Recipes added without a uid that no handler took. */
	public final List<Object> unhandledRecipes = new ArrayList<Object>();
	/** Category uid to its catalysts. */
	public final Map<String, List<Object>> catalysts = new LinkedHashMap<String, List<Object>>();
	/** Ingredient (or list of ingredients) with its description lines. */
	public final List<Object[]> ingredientInfos = new ArrayList<Object[]>();
	public final List<IAdvancedGuiHandler<?>> advancedGuiHandlers = new ArrayList<IAdvancedGuiHandler<?>>();
	public final List<Object> blacklist = new ArrayList<Object>();

	/** The plugins found and run by the last {@link #start()}, and what failed in them. */
	public final List<IModPlugin> plugins = new ArrayList<IModPlugin>();
	public final List<Throwable> errors = new ArrayList<Throwable>();
	/** The JEI the host started last (when loading completed). */
	public static RecordingJei runtime;

	/** What JEI does when loading completes: every @JEIPlugin class becomes an IModPlugin; all register their categories, then all register the rest. A plugin that throws is logged and dropped. */
	public static RecordingJei start() {
		RecordingJei jei = new RecordingJei();
		for (Class<?> c : standin.Host.scanModClasses()) {
			if (!c.isAnnotationPresent(JEIPlugin.class)) continue;
			try {
				jei.plugins.add(c.asSubclass(IModPlugin.class).newInstance());
			} catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
				jei.fail(c, e);
			}
		}
		for (Iterator<IModPlugin> it = jei.plugins.iterator(); it.hasNext(); ) {
			IModPlugin plugin = it.next();
			try {
				plugin.registerCategories(jei);
			} catch (RuntimeException | LinkageError e) {
				jei.fail(plugin.getClass(), e);
				it.remove();
			}
		}
		for (Iterator<IModPlugin> it = jei.plugins.iterator(); it.hasNext(); ) {
			IModPlugin plugin = it.next();
			try {
				plugin.register(jei);
			} catch (RuntimeException | LinkageError e) {
				jei.fail(plugin.getClass(), e);
				it.remove();
			}
		}
		runtime = jei;
		return jei;
	}

	private void fail(Class<?> plugin, Throwable e) {
		System.err.println("JEI: mod plugin " + plugin.getName() + " failed: " + e);
		e.printStackTrace();
		errors.add(e);
	}

	// ---- registration

	@Override
	public void addRecipeCategories(IRecipeCategory... recipeCategories) {
		for (IRecipeCategory c : recipeCategories) categories.put(c.getUid(), c);
	}

	@Override
	public IJeiHelpers getJeiHelpers() {
		return this;
	}

	@Override
	public void addRecipeHandlers(IRecipeHandler... recipeHandlers) {
		handlers.addAll(Arrays.asList(recipeHandlers));
	}

	@Override
	public void addRecipes(List recipes) {
		for (Object recipe : recipes) {
			IRecipeHandler handler = handlerFor(recipe);
			if (handler == null) {
				unhandledRecipes.add(recipe);
			} else {
				recipeList(handler.getRecipeCategoryUid(recipe)).add(handler.getRecipeWrapper(recipe));
			}
		}
	}

	@Override
	public void addRecipes(Collection<?> recipes, String recipeCategoryUid) {
		for (Object recipe : recipes) {
			if (recipe instanceof IRecipeWrapper) {
				recipeList(recipeCategoryUid).add((IRecipeWrapper) recipe);
			} else {
				IRecipeHandler handler = handlerFor(recipe);
				if (handler == null) unhandledRecipes.add(recipe);
				else recipeList(recipeCategoryUid).add(handler.getRecipeWrapper(recipe));
			}
		}
	}

	@Nullable
	private IRecipeHandler handlerFor(Object recipe) {
		for (IRecipeHandler h : handlers) {
			if (h.getRecipeClass().isInstance(recipe) && h.isRecipeValid(recipe)) return h;
		}
		return null;
	}

	private List<IRecipeWrapper> recipeList(String uid) {
		List<IRecipeWrapper> list = recipes.get(uid);
		if (list == null) {
			list = new ArrayList<IRecipeWrapper>();
			recipes.put(uid, list);
		}
		return list;
	}

	@Override
	public void addRecipeCatalyst(Object catalystIngredient, String... recipeCategoryUids) {
		for (String uid : recipeCategoryUids) {
			List<Object> list = catalysts.get(uid);
			if (list == null) {
				list = new ArrayList<Object>();
				catalysts.put(uid, list);
			}
			list.add(catalystIngredient);
		}
	}

	@Override
	public <T> void addIngredientInfo(T ingredient, Class<? extends T> ingredientClass, String... descriptionKeys) {
		ingredientInfos.add(new Object[] { ingredient, descriptionKeys });
	}

	@Override
	public <T> void addIngredientInfo(List<T> ingredients, Class<? extends T> ingredientClass, String... descriptionKeys) {
		ingredientInfos.add(new Object[] { ingredients, descriptionKeys });
	}

	@Override
	public void addAdvancedGuiHandlers(IAdvancedGuiHandler<?>... handlers) {
		advancedGuiHandlers.addAll(Arrays.asList(handlers));
	}

	// ---- helpers handed to the plugin

	@Override
	public IGuiHelper getGuiHelper() {
		return this;
	}

	@Override
	public IIngredientBlacklist getIngredientBlacklist() {
		return this;
	}

	@Override
	public <V> void addIngredientToBlacklist(V ingredient) {
		blacklist.add(ingredient);
	}

	@Override
	public IDrawableStatic createBlankDrawable(final int width, final int height) {
		return new IDrawableStatic() {
			@Override
			public int getWidth() {
				return width;
			}

			@Override
			public int getHeight() {
				return height;
			}
		};
	}

	/** The extra screen areas the registered advanced gui handlers report for this screen. */
	public List<Rectangle> extraAreas(Object gui) {
		List<Rectangle> out = new ArrayList<Rectangle>();
		for (IAdvancedGuiHandler h : advancedGuiHandlers) {
			if (h.getGuiContainerClass().isInstance(gui)) {
				List<Rectangle> areas = h.getGuiExtraAreas((net.minecraft.client.gui.inventory.GuiContainer) gui);
				if (areas != null) out.addAll(areas);
			}
		}
		return out;
	}

	// ---- laying a recipe out, as JEI does when it shows one

	/** What a category put into a recipe layout, and what the wrapper declared. */
	public static class Layout implements IRecipeLayout, IGuiItemStackGroup, IIngredients {
		public final Map<Integer, int[]> slotPositions = new TreeMap<Integer, int[]>();
		public final Map<Integer, Boolean> slotIsInput = new TreeMap<Integer, Boolean>();
		public final Map<Integer, ItemStack> slotStacks = new TreeMap<Integer, ItemStack>();
		public final List<Object> inputs = new ArrayList<Object>();
		public final List<Object> outputs = new ArrayList<Object>();

		@Override
		public IGuiItemStackGroup getItemStacks() {
			return this;
		}

		@Override
		public void init(int slotIndex, boolean input, int xPosition, int yPosition) {
			slotPositions.put(slotIndex, new int[] { xPosition, yPosition });
			slotIsInput.put(slotIndex, input);
		}

		@Override
		public void set(int slotIndex, @Nullable ItemStack ingredient) {
			slotStacks.put(slotIndex, ingredient);
		}

		@Override
		public <T> void setInput(Class<? extends T> ingredientClass, T input) {
			inputs.add(input);
		}

		@Override
		public <T> void setInputs(Class<? extends T> ingredientClass, List<T> input) {
			inputs.addAll(input);
		}

		@Override
		public <T> void setOutput(Class<? extends T> ingredientClass, T output) {
			outputs.add(output);
		}

		@Override
		public <T> void setOutputs(Class<? extends T> ingredientClass, List<T> outputs) {
			this.outputs.addAll(outputs);
		}
	}

	public Layout layOut(String uid, IRecipeWrapper wrapper) {
		Layout layout = new Layout();
		wrapper.getIngredients(layout);
		IRecipeCategory category = categories.get(uid);
		if (category != null) category.setRecipe(layout, wrapper, layout);
		return layout;
	}
}
