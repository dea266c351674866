/*
 * Slotless screen listing a given list of villagers, one row each with a name label, a "Trade"
 * button and the villager's x/z coordinates. Each button's id is the villager's entity id, so a
 * press sends OpenTrades with that id to the server.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.FT;
import tornetro.finestuff.FTClientProxy;
import tornetro.finestuff.network.OpenTrades;
import tornetro.satako.General;
import tornetro.satako.Tools;
import tornetro.satako.gui.BetterButton;
import tornetro.satako.gui.Label;
import tornetro.satako.gui.SlotlessGUI;

import java.awt.Color;
import java.io.IOException;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;

import org.apache.commons.lang3.StringUtils;

public class GuiTraders extends SlotlessGUI {
    List<EntityVillager> traders;
    EntityPlayer player;
    public GuiTraders(List<EntityVillager> villagers, EntityPlayer entityPlayer) {
        this.traders = villagers;
        this.player = entityPlayer;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Row index; each row sits 21 px below the one before, starting at y 30, so the third
        // villager is at 30 + 2*21 = 72.
        int offset = 0;
        for(EntityVillager villager : this.traders) {
            // The name is looked up in FTClientProxy.villagers by entity id and then capitalised.
            Label label = Label.getDefaultLabel(new Color(0x43cd80), StringUtils.capitalize(FTClientProxy.villagers.get(villager.func_145782_y())),
                    110, 30 + offset*21, true);
            label.customYScroll = 20;
            addLabel(label);
            // The entity id becomes the button id, which the click handler reads back.
            BetterButton betterButton = new BetterButton(villager.func_145782_y(), centerX, 30 + offset*21, "Trade");
            betterButton.verticalScroll = true;
            addbutton(betterButton);
            // Casting to int truncates toward zero, so an x of -3.7 shows as -3. The label sits at
            // x 10, one pixel below the name label's y.
            Label coordinates = Label.getDefaultLabel(new Color(0x43cd80), "x: " + (int)villager.field_70165_t + " z: " + (int)villager.field_70161_v, 10,
                    label.getY() + 1, true);
            addLabel(coordinates);
            coordinates.customYScroll = 20;
            offset++;
        }
        // Centred by subtracting half of the heading's measured width from centerX.
        addLabel(Label.getDefaultLabel(General.BLUE, "Select a villager to trade with",
                centerX - Tools.calculateStringWidth("Select a villager to trade with")/2, 10, false));
    }
    @Override
    public void func_73863_a(int mouseX, int mouseY, float tick) {
        super.func_73863_a(mouseX, mouseY, tick);
    }
    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        super.func_146284_a(button);
        // Any pressed button's id is taken as a villager entity id.
        int id = button.field_146127_k;
        FT.SIMPLENETWORKWRAPPER.sendToServer(new OpenTrades(id));
    }
}
