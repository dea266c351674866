/*
 * Sends ShredderRecipeWrapper objects, matched by class, to the cane shredder category id used in
 * FineTechnology.
 */
package tornetro.finestuff.integration.jei;

public class ShredderRecipeHandler extends BaseRecipeHandler<ShredderRecipeWrapper> {
    @Override
    public Class<ShredderRecipeWrapper> getRecipeClass() {
        return ShredderRecipeWrapper.class;
    }
    
    @Override
    public String getRecipeCategoryUid(ShredderRecipeWrapper recipe) {
        return FineTechnology.CANESHREDDERID;
    }
}
