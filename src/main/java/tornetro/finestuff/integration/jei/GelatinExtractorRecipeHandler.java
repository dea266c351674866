/*
 * Sends GelatinExtractorRecipe objects, matched by class, to the category id shared with
 * GelatinExtractorRecipes and the slime generator catalyst.
 */
package tornetro.finestuff.integration.jei;

public class GelatinExtractorRecipeHandler extends BaseRecipeHandler<GelatinExtractorRecipe> {
    @Override
    public Class<GelatinExtractorRecipe> getRecipeClass() {
        return GelatinExtractorRecipe.class;
    }
    
    @Override
    public String getRecipeCategoryUid(GelatinExtractorRecipe recipe) {
        return FineTechnology.GELATINEXTRACTORID;
    }
}
