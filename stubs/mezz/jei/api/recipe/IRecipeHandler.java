// Stand-in for the JEI API (JEI 4.x for Minecraft 1.12.2): (deprecated) routes recipe objects of a class to a category and wrapper.
package mezz.jei.api.recipe;

@Deprecated
public interface IRecipeHandler<T> {

	Class<T> getRecipeClass();

	String getRecipeCategoryUid(T recipe);

	IRecipeWrapper getRecipeWrapper(T recipe);

	boolean isRecipeValid(T recipe);
}
