/*
 * At recipe registration, removes every recipe whose registry name lies in the fine_technology
 * namespace, so none of those recipes stay registered.
 */
package tornetro.finestuff.eventhandlers;

import java.util.HashSet;

import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

@Mod.EventBusSubscriber
public class Events
{
    @SubscribeEvent
    public static void recipeEvent(RegistryEvent.Register<IRecipe> registryEvent)
    {
        IForgeRegistry<IRecipe> forgeRegistry = registryEvent.getRegistry();
        // The cast to ForgeRegistry is needed because remove is declared on that concrete class,
        // not on IForgeRegistry.
        ForgeRegistry<IRecipe> recipeRegistry = ((ForgeRegistry<IRecipe>) forgeRegistry);
        // Keys are collected first and removed afterwards, so the registry is not changed while
        // its key set is being iterated.
        HashSet<ResourceLocation> toRemove = new HashSet<>();
        recipeRegistry.getKeys().forEach((resourceLocation) ->
        {
            // Only the namespace part of the name is compared; the path does not matter.
            if(resourceLocation.func_110624_b().equals("fine_technology"))
            {
                toRemove.add(resourceLocation);
            }
        });
        toRemove.forEach(recipeRegistry::remove);
    }
}
