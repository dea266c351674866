/*
 * Handles client key presses: the constructor registers the key bindings and caches the client
 * instance, and each key input event then checks which bindings were pressed. The debug and
 * translocator-particle toggles work whenever a world is loaded. The other keys need the game
 * window focused and depend on the held item. With a launcher in the main hand, keys open its GUI,
 * flip its fire mode or choose its ammo; each change edits the stack's NBT locally and sends a
 * packet so the server matches. A held block manipulator opens its GUI, and any other item with
 * multi-break or multi-mine toggles that mode for the player.
 */
package tornetro.finestuff.eventhandlers;

import tornetro.finestuff.FT;
import tornetro.finestuff.FTGUIHandler;
import tornetro.finestuff.network.MultiBreakState;
import tornetro.finestuff.network.OpenManipulator;
import tornetro.finestuff.network.OpeningRepeater;
import tornetro.finestuff.network.RepeaterAmmo;
import tornetro.finestuff.network.RepeaterMode;
import tornetro.finestuff.network.VeinMode;
import tornetro.finestuff.registration.FineEnchantments;
import tornetro.finestuff.renderers.TranslocatorRenderer;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

import org.lwjgl.input.Keyboard;

public class FTKeyboardHandler
{
    private static final String label = "Fine Technology";

    /**
     * The static bindings below exist before this runs, because static initializers run before any
     * constructor, so the array is already filled.
     */
    public FTKeyboardHandler()
    {
        for (KeyBinding k : keyBindings)
        {
            ClientRegistry.registerKeyBinding(k);
        }
        minecraft = Minecraft.func_71410_x();
    }

    /**
     * Each binding's key is only a default that players can rebind; the shared label groups them
     * under one heading in the controls screen.
     */
    public static KeyBinding debug_key = new KeyBinding("Debug", Keyboard.KEY_SCROLL, label);
    public static KeyBinding arrows = new KeyBinding("Set arrows", Keyboard.KEY_NUMPAD1, label);
    public static KeyBinding TNT = new KeyBinding("Set TNT", Keyboard.KEY_NUMPAD2, label);
    public static KeyBinding snowballs = new KeyBinding("Set snowballs", Keyboard.KEY_NUMPAD3, label);
    public static KeyBinding potions = new KeyBinding("Set splash potions", Keyboard.KEY_NUMPAD4, label);
    public static KeyBinding toggleMode = new KeyBinding("Toggle repeater mode or enchantments", Keyboard.KEY_M, label);
    public static KeyBinding toggleBreakerCue = new KeyBinding("Toggle breaker lines", Keyboard.KEY_APOSTROPHE, label);
    public static KeyBinding openGui = new KeyBinding("Open context GUI", Keyboard.KEY_NUMPAD0, label);
    public static KeyBinding spectralarrow = new KeyBinding("Set spectral arrows", Keyboard.KEY_NUMPAD5, label);
    /**
     * This binding has no default key, so the toggle does nothing until the player assigns one.
     */
    public static KeyBinding toggleTranslocatorParticles = new KeyBinding("Toggle Translocator particles", Keyboard.KEY_NONE, label);
    public static KeyBinding tippedarrow = new KeyBinding("Set tipped arrows", Keyboard.KEY_NUMPAD6, label);

    /**
     * Only bindings in this array are registered by the constructor.
     */
    static KeyBinding[] keyBindings = {debug_key, TNT, arrows, snowballs, toggleMode, openGui, toggleBreakerCue, spectralarrow, tippedarrow, toggleTranslocatorParticles};
    Minecraft minecraft;
    EntityPlayer player;


    @SubscribeEvent
    public void keypressed(InputEvent.KeyInputEvent e)
    {
        // Read again on each event, as the client player object changes between worlds; with no
        // world loaded, as on the main menu, there is none and no key applies.
        player = minecraft.field_71439_g;
        if (player == null)
        {
            return;
        }
        ItemStack rightStack = player.func_184614_ca();
        // Each isPressed-style check consumes one queued press, and each binding is tested at most
        // once per event on any path below.
        if (debug_key.func_151468_f())
        {
            // The debug flag is flipped only on the client proxy; no packet is sent.
            FT.proxy.debug = !(FT.proxy.debug);
            player.func_145747_a(new TextComponentString("Debug=" + FT.proxy.debug));
        }
        if (toggleTranslocatorParticles.func_151468_f())
        {
            TranslocatorRenderer.showTranslocatorParticles = !TranslocatorRenderer.showTranslocatorParticles;
            player.func_145747_a(new TextComponentString("Toggled translocator particles"));
        }

        // Item actions require the game window to have focus, so keys typed while a screen such as
        // chat is open are ignored here.
        if (minecraft.field_71415_G)
        {
            ItemStack repeater = ItemStack.field_190927_a;
            EnumHand hand = null;

            ItemStack main = player.func_184614_ca();
            ItemStack second = player.func_184592_cb();
            // The main hand is checked first. A launcher found only in the off hand sets hand to
            // OFF_HAND, which the next test rejects, so that case falls through to the branches
            // that look at the main-hand item.
            if (main.func_77973_b() == FT.launcher)
            {
                repeater = main;
                hand = EnumHand.MAIN_HAND;
            } else if (second.func_77973_b() == FT.launcher)
            {
                repeater = second;
                hand = EnumHand.OFF_HAND;
            }

            if (repeater.func_77973_b() == FT.launcher && hand == EnumHand.MAIN_HAND)
            {
                NBTTagCompound tagCompound = repeater.func_77978_p();

                if (openGui.func_151468_f())
                {
                    // Opening the launcher GUI is requested from the server, passing the hand's
                    // ordinal, rather than opened on the client as the manipulator's GUI is below.
                    FT.SIMPLENETWORKWRAPPER.sendToServer(new OpeningRepeater(hand.ordinal(), 0, 0, (short) FTGUIHandler.REPEATER));
                }
                if (toggleMode.func_151468_f())
                {
                    // Mode true means delayed fire. The key flips it, writes the new value into
                    // the client's copy of the tag, and sends the same value so the server's stack
                    // matches.
                    boolean precisefire = tagCompound.func_74767_n("Mode");
                    boolean mode;
                    if (precisefire)
                    {
                        mode = false;
                        player.func_145747_a(new TextComponentString("Rapid fire"));
                        tagCompound.func_74757_a("Mode", false);
                    } else
                    {
                        mode = true;
                        player.func_145747_a(new TextComponentString("Delayed fire"));
                        tagCompound.func_74757_a("Mode", true);
                    }
                    FT.SIMPLENETWORKWRAPPER.sendToServer(new RepeaterMode(mode, hand));
                }
                // ammo keeps the last choice made in this event. If several ammo keys are pressed
                // together, later checks overwrite both the tag and ammo, and only one packet goes
                // out.
                ResourceLocation ammo = null;
                if (arrows.func_151468_f())
                {
                    ammo = Item.field_150901_e.func_177774_c(Items.field_151032_g);
                    tagCompound.func_74778_a("Ammo", ammo.toString());
                    player.func_145747_a(new TextComponentString("Set to arrows"));
                }
                if (spectralarrow.func_151468_f())
                {
                    ammo = Item.field_150901_e.func_177774_c(Items.field_185166_h);
                    tagCompound.func_74778_a("Ammo", ammo.toString());
                    player.func_145747_a(new TextComponentString("Set to spectral arrows"));
                }
                if (tippedarrow.func_151468_f())
                {
                    ammo = Item.field_150901_e.func_177774_c(Items.field_185167_i);
                    tagCompound.func_74778_a("Ammo", ammo.toString());
                    player.func_145747_a(new TextComponentString("Set to tipped arrows"));
                }
                if (TNT.func_151468_f())
                {
                    // TNT is looked up in the block registry, and its name matches the item name
                    // that the tick handler resolves back into an Item.
                    ammo = Block.field_149771_c.func_177774_c(Blocks.field_150335_W);
                    tagCompound.func_74778_a("Ammo", ammo.toString());
                    player.func_145747_a(new TextComponentString("Set to TNT"));
                }
                if (snowballs.func_151468_f())
                {
                    ammo = Item.field_150901_e.func_177774_c(Items.field_151126_ay);
                    tagCompound.func_74778_a("Ammo", ammo.toString());
                    player.func_145747_a(new TextComponentString("Set to snowballs"));
                }
                if (potions.func_151468_f())
                {
                    ammo = Item.field_150901_e.func_177774_c(Items.field_185155_bH);
                    tagCompound.func_74778_a("Ammo", ammo.toString());
                    player.func_145747_a(new TextComponentString("Set to splash potions"));
                }
                // The packet is sent only when some ammo key was pressed.
                if (ammo != null)
                {
                    FT.SIMPLENETWORKWRAPPER.sendToServer(new RepeaterAmmo(ammo, hand));
                }

            } else if (rightStack.func_77973_b() == FT.blockManipulator)
            {
                if (openGui.func_151468_f())
                {
                    // The stack is sent to the server, and the client also opens the manipulator
                    // GUI directly with zero coordinates.
                    FT.SIMPLENETWORKWRAPPER.sendToServer(new OpenManipulator(rightStack));
                    player.openGui(FT.instance, FTGUIHandler.BLOCK_MANIPULATOR, player.field_70170_p, 0, 0, 0);
                }
            } else if (!rightStack.func_190926_b())
            {
                if (toggleMode.func_151468_f())
                {
                    int playerId = player.func_145782_y();
                    // Multi-break is checked first, so an item that has both enchantments toggles
                    // only multi-break.
                    if (EnchantmentHelper.func_77506_a(FineEnchantments.multiBreak, rightStack) > 0)
                    {
                        // A player with no entry counts as active, so the first press turns the
                        // mode off: getOrDefault gives true, and false is stored locally and sent
                        // to the server.
                        Boolean isActive = FT.proxy.playerIdsToMultiBreak.getOrDefault(playerId, true);
                        FT.proxy.playerIdsToMultiBreak.put(playerId, !isActive);
                        FT.SIMPLENETWORKWRAPPER.sendToServer(new MultiBreakState(playerId, !isActive));
                    } else if (EnchantmentHelper.func_77506_a(FineEnchantments.multiMine, rightStack) > 0)
                    {
                        // Vein mining follows the same rule: it counts as on until the first press
                        // turns it off.
                        Boolean isActive = FT.proxy.playerIdsToVeinMining.getOrDefault(playerId, true);
                        FT.proxy.playerIdsToVeinMining.put(playerId, !isActive);
                        FT.SIMPLENETWORKWRAPPER.sendToServer(new VeinMode(playerId, !isActive));
                    }
                }
            }
        }
    }
}
