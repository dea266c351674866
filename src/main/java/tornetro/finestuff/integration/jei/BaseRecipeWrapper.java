/*
 * Base recipe wrapper that leaves ingredient reporting to subclasses and draws a shared blue
 * decoration over each recipe: an arrow centred near the top and an outline of the recipe area.
 */
package tornetro.finestuff.integration.jei;

import tornetro.satako.General;
import tornetro.satako.Tools;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;

public abstract class BaseRecipeWrapper implements IRecipeWrapper {
    
    @Override
    public abstract void getIngredients(IIngredients iIngredients);
    
    @Override
    public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
        Tools.drawCenteredString("->", recipeWidth / 2, 7, General.BLUE);
        // The four lines trace the border in this order: the left edge at x 0, the bottom at
        // recipeHeight, the right edge at recipeWidth, then the top at y 0.
        Tools.drawVerticalLine(0, 0, recipeHeight, General.BLUE);
        Tools.drawHorizontalLine(0, recipeWidth, recipeHeight, General.BLUE);
        Tools.drawVerticalLine(recipeWidth, 0, recipeHeight, General.BLUE);
        Tools.drawHorizontalLine(0, recipeWidth, 0, General.BLUE);
    }
}
