/*
 * Registers the mod with JEI. registerCategories stores the GUI helper in a static field and then
 * builds the three categories, whose constructors read that field. register hides the spawner when
 * configured, adds handlers, recipes and catalysts for the three categories, attaches info text to
 * many items, and reports extra screen areas for two GUIs. The three id constants tie together
 * categories, handlers, recipe lists and catalysts, so they must match exactly.
 */
package tornetro.finestuff.integration.jei;

import tornetro.finestuff.FT;
import tornetro.finestuff.gui.GUIBreaker;
import tornetro.finestuff.gui.GuiTranslocator;
import tornetro.finestuff.registration.FineBlocks;

import com.google.common.collect.Lists;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.gui.IAdvancedGuiHandler;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;
import mezz.jei.api.recipe.IRecipeHandler;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

@JEIPlugin
public class FineTechnology implements IModPlugin {
    
    /**
     * Null until registerCategories assigns it; each category constructor calls
     * createBlankDrawable on it, so no category may be built before that assignment.
     */
    static IGuiHelper iGuiHelper;
    
    /**
     * Returned by ShredderRecipes.getUid and ShredderRecipeHandler, and also used below when
     * adding shredder recipes and the cane mill catalyst.
     */
    final static String CANESHREDDERID = "fine_technologycane_shredder";
    final static String PAPERMILLID = "fine_technologypaper_mill";
    /**
     * Shared by GelatinExtractorRecipes, its handler and the slime generator catalyst; the value
     * is used as written.
     */
    final static String GELATINEXTRACTORID = "fine_technologyslime_generator";
    
    @Override
    public void register(IModRegistry registry) {
        // The spawner is hidden from JEI only when this config flag is true; otherwise it stays
        // listed.
        if (FT.blacklistSpawnersFromJei) {
            registry.getJeiHelpers().getIngredientBlacklist().addIngredientToBlacklist(new ItemStack(FT.spawner));
        }
        
        // Handlers match recipe objects by class and give their category id. The paper mill and
        // gelatin recipes added next carry no id, so they reach a category only through these
        // handlers.
        registry.addRecipeHandlers(new IRecipeHandler[]{
                new ShredderRecipeHandler(),
                new PaperMillRecipeHandler(),
                new GelatinExtractorRecipeHandler()
        });
        // Two fixed recipes: bagasse into a vanilla item, and a vanilla item into gelatine.
        registry.addRecipes(Lists.newArrayList(
                new PaperMillRecipe(new ItemStack(FT.bagasse), new ItemStack(Items.field_151121_aF)),
                new GelatinExtractorRecipe(new ItemStack(Items.field_151103_aS), new ItemStack(FT.gelatine))));
        // Each entry of FT.shredderRecipes gets its own wrapper; the capacity of 2 only sizes the
        // list at first, and it grows if there are more entries.
        List<ShredderRecipeWrapper> shredderRecipes = new ArrayList<>(2);
        FT.shredderRecipes.forEach((shredderRecipe)->shredderRecipes.add(new ShredderRecipeWrapper(shredderRecipe)));
        // Shredder recipes are added with an explicit category id rather than only through the
        // handler.
        registry.addRecipes(shredderRecipes, CANESHREDDERID);
        ItemStack stack = new ItemStack(FT.caneMill);
        // Catalysts list the block item that performs each category: the cane mill for shredding,
        // the paper mill, and the slime generator for gelatin.
        registry.addRecipeCatalyst(stack, CANESHREDDERID);
        registry.addRecipeCatalyst(new ItemStack(FT.paperMill), PAPERMILLID);
        registry.addRecipeCatalyst(new ItemStack(FT.slimeGenerator), GELATINEXTRACTORID);
        
        // All three strongChest variants, metadata 0 to 2, share one description.
        registry.addIngredientInfo(Lists.newArrayList(
                new ItemStack(FT.strongChest),
                new ItemStack(FT.strongChest, 1, 1),
                new ItemStack(FT.strongChest, 1, 2)
        ), ItemStack.class, "A sturdy item storage option");
        registry.addIngredientInfo(new ItemStack(FT.lightGate), ItemStack.class,
                "A transparent block which blocks light. Will allow light on redstone signal");
        registry.addIngredientInfo(new ItemStack(FT.launcher), ItemStack.class,
                "Can store and shoot arrows, TNT, potions, snowballs. Set ammo by NumPad 1-6 keys");
        registry.addIngredientInfo(new ItemStack(FT.bagasse), ItemStack.class,
                "Can be used as fuel or be processed in Paper Mill");
        registry.addIngredientInfo(new ItemStack(FT.signalCable), ItemStack.class, "Instant redstone signal transmitter");
        registry.addIngredientInfo(new ItemStack(FT.energyCable), ItemStack.class, "Transfers energy");
        // The tile booster gets an info page only when it is enabled.
        if (FT.tileBoosterEnabled) {
            registry.addIngredientInfo(new ItemStack(FT.tileBooster), ItemStack.class, "Increases operation speed of adjacent tile entities");
        }
        registry.addIngredientInfo(new ItemStack(FT.blockTransporter), ItemStack.class, "Transports block structure formed by Scaffolding");
        registry.addIngredientInfo(new ItemStack(FT.translocator), ItemStack.class, "Transfers items from attached inventory to other Translocator(s)");
        registry.addIngredientInfo(new ItemStack(FT.generator), ItemStack.class, "Generates energy from standard fuel items");
        registry.addIngredientInfo(new ItemStack(FT.hostilizer), ItemStack.class, "Makes creatures hostile to all other creatures around specified range");
        registry.addIngredientInfo(new ItemStack(FT.combiner), ItemStack.class, "Crafts items that have 4x4 or 9x9 equal items recipe. Input above, output under");
        // Each extra string argument is passed as a further description string for the same item.
        registry.addIngredientInfo(new ItemStack(FT.energyDetector), ItemStack.class,
                                   "Measures energy amount in attached tile entity.", "Outputs proportional redstone signal");
        registry.addIngredientInfo(new ItemStack(FT.linkProvider), ItemStack.class, "Used in Remote Activator. Provides a slot for 1 block");
        registry.addIngredientInfo(new ItemStack(FT.blockManipulator), ItemStack.class,
                                   "Can place an array of blocks; can remove arrays of blocks;", "doesn't touch blocks with tile entities");
        registry.addIngredientInfo(new ItemStack(FineBlocks.betterClock), ItemStack.class, "A switchable clock with configurable period");
        registry.addIngredientInfo(new ItemStack(FT.blockswitch), ItemStack.class, "Same function as lever, except it's a solid block");
        registry.addIngredientInfo(new ItemStack(FT.blockRemoteController), ItemStack.class,
                "Used for activating linked blocks. Blocks are linked by Fine Tool. Each link needs one Slot Provider");
        registry.addIngredientInfo(new ItemStack(FT.holder), ItemStack.class,
                "When moved by Transporter, moves blocks adjacent to it. One can control which sides will move blocks by right-clicking them with empty hand");
        registry.addIngredientInfo(new ItemStack(FT.hybridholder), ItemStack.class,
                "Same as Scaffolding, except it is used with Breaker: Breaker, attached to Transfer Scaffolding, will transfer items straight to an an inventory attached to connected Transfer Scaffolding;", "in addition, Breaker attached to Transfer Scaffolding will only turn on when the Scaffolding is turned on by Fine Tool.");
        registry.addIngredientInfo(new ItemStack(FT.detector), ItemStack.class,
                "Outputs a redstone signal when detecting specified blocks");
        registry.addIngredientInfo(new ItemStack(FT.magmaMelter),ItemStack.class,
                                   "Generates lava from Magma blocks");
        registry.addIngredientInfo(new ItemStack(FT.itemCounter),ItemStack.class,
                "Outputs a redstone signal based on the comparison rule for specified item's count in the attached inventory");
        registry.addIngredientInfo(new ItemStack(FT.doorItem),ItemStack.class,
                                   "This door can stay in air, blocks the light and is blast-proof");
        // Metadata 0 to 5 of betterStone share one description.
        registry.addIngredientInfo(Lists.newArrayList(
                new ItemStack(FT.betterStone),
                new ItemStack(FT.betterStone, 1, 1),
                new ItemStack(FT.betterStone, 1, 2),
                new ItemStack(FT.betterStone, 1, 3),
                new ItemStack(FT.betterStone, 1, 4),
                new ItemStack(FT.betterStone, 1, 5)), ItemStack.class, "Decorative blast-proof stone");
        registry.addIngredientInfo(new ItemStack(FT.tileMover), ItemStack.class, "Used for relocating any entity or breakable block");
        registry.addIngredientInfo(new ItemStack(FT.boxUpgrade), ItemStack.class, "Shift + right click on a Sturdy Box to upgrade it");
        registry.addIngredientInfo(new ItemStack(FT.igniter), ItemStack.class, "Ignites an area with a blue flame. This flame is rain-proof");
        registry.addIngredientInfo(new ItemStack(FT.drainer), ItemStack.class, "Used to delete big amounts of liquid");
        registry.addIngredientInfo(new ItemStack(FT.fineTool), ItemStack.class, "This mod's tool. Can rotate blocks and do several other things");
        registry.addIngredientInfo(new ItemStack(FT.portableRemoteController), ItemStack.class, "Same function as Remote Activator");
        registry.addIngredientInfo(new ItemStack(FT.trader), ItemStack.class, "Used to trade with villagers remotely");
        registry.addIngredientInfo(new ItemStack(FT.locator), ItemStack.class, "Used to locate creatures, blocks, dropped items, structures");
        registry.addIngredientInfo(new ItemStack(FT.breaker), ItemStack.class,
                "Can harvest or destroy arrays of blocks; configurable targets;", "can be upgraded with Music Discs");
        
        // Each advanced GUI handler tells JEI which screen areas its overlay must keep clear of,
        // for one GUI class.
        registry.addAdvancedGuiHandlers(new IAdvancedGuiHandler[]{
                new IAdvancedGuiHandler<GuiTranslocator>() {
                    @Override
                    public Class<GuiTranslocator> getGuiContainerClass() {
                        return GuiTranslocator.class;
                    }
    
                    @Nullable
                    @Override
                    public List<Rectangle> getGuiExtraAreas(GuiTranslocator guiContainer) {
                        // The area starts at the container's right edge, 20 pixels above its top,
                        // and is 120 wide and as tall as field_146295_m. For example, with guiLeft
                        // 100, xSize 176 and guiTop 50, it starts at x 276, y 30.
                        return Lists.newArrayList(new Rectangle(guiContainer.getGuiLeft() + guiContainer.getXSize(),guiContainer.getGuiTop() - 20, 120, guiContainer.field_146295_m));
                    }
                }
        });
        registry.addAdvancedGuiHandlers(new IAdvancedGuiHandler[]{
                new IAdvancedGuiHandler<GUIBreaker>() {
                    @Override
                    public Class<GUIBreaker> getGuiContainerClass() {
                        return GUIBreaker.class;
                    }
                    
                    @Nullable
                    @Override
                    public List<Rectangle> getGuiExtraAreas(GUIBreaker guiContainer) {
                        // For the Breaker screen the area starts at the origin and is sized by
                        // field_146294_l and field_146295_m.
                        return Lists.newArrayList(new Rectangle(0,0, guiContainer.field_146294_l, guiContainer.field_146295_m));
                    }
                }
            }
        );
    }
    
    @Override
    public void registerCategories(IRecipeCategoryRegistration iRecipeCategoryRegistration) {
        // Must come before the categories below are constructed, because their constructors read
        // this helper.
        iGuiHelper = iRecipeCategoryRegistration.getJeiHelpers().getGuiHelper();
        // The ids of these categories must match those given by the handlers and used in register.
        iRecipeCategoryRegistration.addRecipeCategories(
                new ShredderRecipes(),
                new GelatinExtractorRecipes(),
                new PaperMillRecipes()
        );
    }
}
