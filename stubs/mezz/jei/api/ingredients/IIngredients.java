// Stand-in for the JEI API (JEI 4.x for Minecraft 1.12.2): the inputs and outputs a recipe wrapper declares.
package mezz.jei.api.ingredients;

import java.util.List;

public interface IIngredients {

	<T> void setInput(Class<? extends T> ingredientClass, T input);

	<T> void setInputs(Class<? extends T> ingredientClass, List<T> input);

	<T> void setOutput(Class<? extends T> ingredientClass, T output);

	<T> void setOutputs(Class<? extends T> ingredientClass, List<T> outputs);
}
