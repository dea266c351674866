// Stand-in for the JEI API (JEI 4.x for Minecraft 1.12.2): hides ingredients from JEI's list.
package mezz.jei.api.ingredients;

public interface IIngredientBlacklist {

	<V> void addIngredientToBlacklist(V ingredient);
}
