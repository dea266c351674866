/*
 * Slotless screen for editing a vanilla mob spawner's timing and range values. The constructor
 * reads seven int fields of the spawner's MobSpawnerBaseLogic through the reflective fields
 * Tools.getSecureField returns by index, and initialisation shows each one in a labelled text
 * field in a grid. Each frame redraws a heading and a countdown re-read from the logic. Closing
 * without Cancel, while the player's inventory holds the required item, parses every field as a
 * short, sends the values to the server, writes them into the client logic and asks the server to
 * empty the slot that holds the item.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.FT;
import tornetro.finestuff.FTTools;
import tornetro.finestuff.network.SetStack;
import tornetro.finestuff.network.SpawnerModification;
import tornetro.satako.General;
import tornetro.satako.Tools;
import tornetro.satako.gui.BetterButton;
import tornetro.satako.gui.GuiElements;
import tornetro.satako.gui.Label;
import tornetro.satako.gui.SlotlessGUI;
import tornetro.satako.gui.TextField;

import java.awt.Color;
import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.MobSpawnerBaseLogic;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.items.CapabilityItemHandler;

import org.apache.commons.lang3.StringUtils;

public class GuiSpawnerModifier extends SlotlessGUI {
	TileEntityMobSpawner tileEntityMobSpawner;
	MobSpawnerBaseLogic spawnerBaseLogic;
	/**
	 * Copies taken at construction that only seed the text fields; they are not refreshed
	 * afterwards.
	 */
	int delay;
	int minSpawnDelay;
	int maxSpawnDelay;
	/** The amount of mobs that will try to spawn at any given time. */
	int spawnCount;
	int maxNearbyEntities;
	/** The range within which the player has to be for the spawner to activate. */
	int requiredPlayerRange;
	/** How far away from the spawner the mob will be positioned while spawning. */
	int spawnRange;
	
	GuiElements elements = new GuiElements(this, 3);
	TextField tdelay, tminDelay, tmaxDelay, spawnamount, maxnearbymobs, detectionRange, tspawnarea;
	EntityPlayer player;
	/**
	 * Only Cancel clears this, so closing the screen any other way applies the edits.
	 */
	boolean applyChanges;
	public GuiSpawnerModifier(TileEntityMobSpawner mobSpawner, EntityPlayer entityPlayer) {
		this.tileEntityMobSpawner = mobSpawner;
		this.spawnerBaseLogic = mobSpawner.func_145881_a();
		this.player = entityPlayer;
		this.applyChanges = true;
		// The reads run in order. If one throws, the fields already read keep their values, the
		// later ones stay 0, and the error is only printed.
		try {
			this.delay = Tools.getSecureField(MobSpawnerBaseLogic.class, 0).getInt(spawnerBaseLogic);
			this.minSpawnDelay = Tools.getSecureField(MobSpawnerBaseLogic.class, 5).getInt(spawnerBaseLogic);
			this.maxSpawnDelay = Tools.getSecureField(MobSpawnerBaseLogic.class, 6).getInt(spawnerBaseLogic);
			this.spawnCount = Tools.getSecureField(MobSpawnerBaseLogic.class, 7).getInt(spawnerBaseLogic);
			this.maxNearbyEntities = Tools.getSecureField(MobSpawnerBaseLogic.class, 9).getInt(spawnerBaseLogic);
			this.requiredPlayerRange = Tools.getSecureField(MobSpawnerBaseLogic.class, 10).getInt(spawnerBaseLogic);
			this.spawnRange = Tools.getSecureField(MobSpawnerBaseLogic.class, 11).getInt(spawnerBaseLogic);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		// The first row is pushed down 50 px so it clears the heading at y 4 and the countdown at
		// y 25 drawn in func_73863_a.
		int yOffset = 50;
		tdelay = TextField.getTextfieldForLayoutManager(0, String.valueOf(delay), 40);
		elements.addElement(0, 0, Label.getLabelForLayoutManager("Time until spawn: ", General.LIGHTGREEN, Color.BLACK, false), 0, yOffset);
		elements.addElement(0, 1, tdelay, 0, yOffset);
		
		elements.addElement(1, 0, Label.getLabelForLayoutManager("Minimal spawn delay: ", General.LIGHTGREEN, Color.BLACK, false));
		tminDelay = TextField.getTextfieldForLayoutManager(1, String.valueOf(minSpawnDelay), 40);
		elements.addElement(1, 1, tminDelay);
		
		elements.addElement(2, 0, Label.getLabelForLayoutManager("Maximum spawn delay: ", General.LIGHTGREEN, Color.BLACK, false));
		tmaxDelay = TextField.getTextfieldForLayoutManager(2, String.valueOf(maxSpawnDelay), 40);
		elements.addElement(2, 1, tmaxDelay);
		
		elements.addElement(3, 0, Label.getLabelForLayoutManager("Creature amount: ", General.LIGHTGREEN, Color.BLACK, false));
		spawnamount = TextField.getTextfieldForLayoutManager(3, String.valueOf(this.spawnCount), 40);
		elements.addElement(3, 1, spawnamount);

		elements.addElement(4, 0, Label.getLabelForLayoutManager("Nearby creature cap: ", General.LIGHTGREEN, Color.BLACK, false));
		maxnearbymobs = TextField.getTextfieldForLayoutManager(4, String.valueOf(this.maxNearbyEntities), 40);
		elements.addElement(4, 1, maxnearbymobs);
		
		elements.addElement(5, 0, Label.getLabelForLayoutManager("Player detection range: ", General.LIGHTGREEN, Color.BLACK, false));
		detectionRange = TextField.getTextfieldForLayoutManager(5, String.valueOf(this.requiredPlayerRange), 40);
		elements.addElement(5, 1, detectionRange);
		elements.addElement(6, 0, Label.getLabelForLayoutManager("Spawning range: ", General.LIGHTGREEN, Color.BLACK, false));
		tspawnarea = TextField.getTextfieldForLayoutManager(6, String.valueOf(this.spawnRange), 40);
		elements.addElement(6, 1, tspawnarea);
		elements.alignColumns();

		
		// Placed 20 px below the spawning-range field. The handler recognises it by id 0.
		BetterButton cancel = new BetterButton(0, centerX, tspawnarea.getY() + 20, "Cancel");
		addbutton(cancel);
	}
	@Override
	public void func_73863_a(int mouseX, int mouseY, float tick) {
		super.func_73863_a(mouseX, mouseY, tick);
		try {
			Label.getCenteredLabel("Review and change the spawner properties as necessary", General.PASTEL, centerX, 4, false).draw();
			// Re-reads index 0 every frame, so this countdown follows the live client logic while
			// tdelay keeps the value from when the screen opened.
			Label.getDefaultLabel(General.PASTEL, "Ticks until spawn: " + String.valueOf(Tools.getSecureField(MobSpawnerBaseLogic.class, 0).getInt(spawnerBaseLogic)), centerX, 25, false).draw();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void func_146284_a(GuiButton button) throws IOException {
		if(button.field_146127_k == 0) {
			// Cleared before closing, so the close step that follows skips applying the edits.
			this.applyChanges = false;
			player.func_71053_j();
		}
	}
	
	@Override
	public void func_146281_b() {
		super.func_146281_b();
		// Nothing is sent unless the edits are not cancelled and the inventory contains the item
		// stack.
		if(applyChanges && player.field_71071_by.func_70431_c(new ItemStack(Items.field_151090_cj))) {
			// Only blank fields are caught here. Text that is not a number, or is outside the
			// short range, throws inside the try below.
			boolean isAnyEmpty = StringUtils.isAnyEmpty(this.tdelay.func_146179_b(), this.tminDelay.func_146179_b(),
				this.tmaxDelay.func_146179_b(), this.spawnamount.func_146179_b(), this.maxnearbymobs.func_146179_b(),
				this.detectionRange.func_146179_b(), this.tspawnarea.func_146179_b());
			if(!isAnyEmpty) {
				try {
					// All seven values are parsed as the packet is built, so one bad field (say
					// "abc" as the amount) means nothing is sent or written. The last argument is
					// the spawner's position packed into a long.
					FT.SIMPLENETWORKWRAPPER.sendToServer(new SpawnerModification(
							Short.parseShort(this.tdelay.func_146179_b()),
							Short.parseShort(this.tminDelay.func_146179_b()),
							Short.parseShort(this.tmaxDelay.func_146179_b()),
							Short.parseShort(this.spawnamount.func_146179_b()),
							Short.parseShort(this.maxnearbymobs.func_146179_b()),
							Short.parseShort(this.detectionRange.func_146179_b()),
							Short.parseShort(this.tspawnarea.func_146179_b()),
							tileEntityMobSpawner.func_174877_v().func_177986_g()
							)
					);
					// The same texts are written into the client logic so the client copy matches
					// what was sent. If a reflective write fails after the send, the server change
					// stands, but the remaining writes, the slot clear and the message are
					// skipped.
					Tools.getSecureField(MobSpawnerBaseLogic.class, 0).setInt(this.spawnerBaseLogic,
						Short.parseShort(this.tdelay.func_146179_b()));
					Tools.getSecureField(MobSpawnerBaseLogic.class, 5).setInt(this.spawnerBaseLogic,
						Short.parseShort(this.tminDelay.func_146179_b()));
					Tools.getSecureField(MobSpawnerBaseLogic.class, 6).setInt(this.spawnerBaseLogic,
						Short.parseShort(this.tmaxDelay.func_146179_b()));
					Tools.getSecureField(MobSpawnerBaseLogic.class, 7).setInt(this.spawnerBaseLogic,
						Short.parseShort(this.spawnamount.func_146179_b()));
					Tools.getSecureField(MobSpawnerBaseLogic.class, 9).setInt(this.spawnerBaseLogic,
						Short.parseShort(this.maxnearbymobs.func_146179_b()));
					Tools.getSecureField(MobSpawnerBaseLogic.class, 10).setInt(this.spawnerBaseLogic,
						Short.parseShort(this.detectionRange.func_146179_b()));
					Tools.getSecureField(MobSpawnerBaseLogic.class, 11).setInt(this.spawnerBaseLogic,
						Short.parseShort(this.tspawnarea.func_146179_b()));


					// -1 means the item was not found; then no SetStack is sent, but the
					// confirmation message is still shown.
					int slot = FTTools.findItemIn(player.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null), new ItemStack(Items.field_151090_cj));
					if(slot != -1) FT.SIMPLENETWORKWRAPPER.sendToServer(new SetStack(ItemStack.field_190927_a, slot));
					player.func_145747_a(new TextComponentString("You have changed this spawner's properties"));
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
