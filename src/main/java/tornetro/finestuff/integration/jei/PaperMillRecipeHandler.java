/*
 * Sends PaperMillRecipe objects, matched by class, to the paper mill category id used in
 * FineTechnology.
 */
package tornetro.finestuff.integration.jei;

public class PaperMillRecipeHandler extends BaseRecipeHandler<PaperMillRecipe> {
    @Override
    public Class<PaperMillRecipe> getRecipeClass() {
        return PaperMillRecipe.class;
    }
    
    @Override
    public String getRecipeCategoryUid(PaperMillRecipe recipe) {
        return FineTechnology.PAPERMILLID;
    }
}
