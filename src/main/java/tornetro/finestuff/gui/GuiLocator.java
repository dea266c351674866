/*
 * Lets the player edit the search settings stored in the tag of the locator stack held in a given
 * hand, then sends the edited stack to the server when the screen closes. Setup reads the mode,
 * range and three name lists from the tag and rebuilds one row per saved name. The click handler
 * switches between creature, block, item and structure modes by hiding or showing each list's
 * rows, and it also adds rows from the name field and deletes rows. Each list keeps its rows in a
 * table keyed by row number, with column 0 a label, 1 an enable switch and 2 a delete button, plus
 * a row counter that deletions never lower; the close handler writes every table back in that
 * layout.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.FT;
import tornetro.finestuff.network.SendNbt;
import tornetro.satako.General;
import tornetro.satako.UniqueList;
import tornetro.satako.gui.BetterButton;
import tornetro.satako.gui.ButtonGroup;
import tornetro.satako.gui.Hideable;
import tornetro.satako.gui.Label;
import tornetro.satako.gui.RadioButton;
import tornetro.satako.gui.SlotlessGUI;
import tornetro.satako.gui.SwitchButton;
import tornetro.satako.gui.TextField;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.TreeBasedTable;

import java.io.IOException;
import java.util.Map;
import java.util.SortedMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;

import org.apache.commons.lang3.StringUtils;
import org.lwjgl.input.Keyboard;

public class GuiLocator extends SlotlessGUI {
	
	ItemStack mobLocator;
	BetterButton addName;
	TextField objectname, vector;
	
	NBTTagCompound tagCompound;
	
	UniqueList<String> mobNames = new UniqueList(2);
	UniqueList<String> blockNames = new UniqueList(2);
	UniqueList<String> itemnames = new UniqueList(2);
	ButtonGroup objectTypes;
	RadioButton creature, block, itemEntity, structure;

	/**
	 * Row tables for creatures, blocks and items; a row is removed by clearing its three cells,
	 * which leaves a gap under its number.
	 */
	private TreeBasedTable<Integer, Integer, Object> mobtable = TreeBasedTable.create();
	private HashBasedTable<Integer, Integer, Object> blocknamestable = HashBasedTable.create();
	private HashBasedTable<Integer, Integer, Object> itemnamestable = HashBasedTable.create();
	private ButtonGroup structureTypes = new ButtonGroup();

	/**
	 * row, blockrow and itemrow are the next row numbers for the creature, block and item tables
	 * and are also the counts written on close; buttonid hands out increasing ids to new controls.
	 */
	int row, buttonid, blockrow, itemrow;
	/**
	 * Current mode: 0 creature, 1 block, 2 item, 3 structure. createEntry shows new rows only for
	 * the matching mode, and the close handler writes this value back as Mode.
	 */
	short searchmode;
	Label hint;
	EnumHand hand;

	public GuiLocator(ItemStack locator, int handOrdinal) {
		super();
		// handOrdinal indexes the hand constants; the stack edited here is the one found through
		// this hand, and the same hand is sent with it on close.
		hand = EnumHand.values()[handOrdinal];
		mobLocator = Minecraft.func_71410_x().field_71439_g.func_184586_b(hand);

	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();

		// Lists and row counters restart so that the rows built below are numbered from 0 again
		// whenever setup runs.
		mobNames.clear();
		blockNames.clear();
		itemnames.clear();
		row = 0;
		blockrow = 0;
		itemrow = 0;
		tagCompound = mobLocator.func_77978_p();
		// A stack with no tag gets an empty one attached, so the reads below and the structure
		// setup have a tag to read; an empty tag yields mode 0, creature.
		if (tagCompound == null) {
			tagCompound = new NBTTagCompound();
			mobLocator.func_77982_d(tagCompound);
		}
		searchmode = tagCompound.func_74765_d("Mode");

		int leftMargin = 10;

		hint = Label.getCenteredLabel("Specify the names of creatures you want to detect", General.PASTEL, centerX, 10, false);
		addLabel(hint);

		int namelabelx;
		objectname = TextField.createTextField(0, leftMargin, 40, "", 120);
		addTextField(objectname);
		// Places the add button to the right of the name field, computed from the field's stored
		// position and size.
		namelabelx = leftMargin + objectname.field_146218_h + objectname.field_146209_f;
		addName = new BetterButton(buttonid++, namelabelx, 38, "Add a name");
		addbutton(addName);

		Label distance = Label.getLabelWithoutBackGround("Detection distance:", General.PASTEL, leftMargin, addName.field_146129_i + addName.field_146121_g + 6, false);
		addLabel(distance);

		vector = TextField.createWithMaxStringLength(1, leftMargin + distance.getwidth() + distance.getX(), distance.getY() - 3, 30, 3, "");
		addTextField(vector);
		short range = tagCompound.func_74765_d("Vector");
		// A stored range of 0, which is also what a tag without Vector yields, shows the default
		// 160; any other stored value is shown as is.
		vector.func_146180_a(String.valueOf((range == 0) ? 160 : (int) range));

		Label modelabel = Label.getLabelWithoutBackGround("Search type:", General.PASTEL, distance.getX(), 10 + vector.getY() + vector.getHeight(), false);
		addLabel(modelabel);
		objectTypes = new ButtonGroup();
		creature = new RadioButton(buttonid++, modelabel.getX(), modelabel.getY() + distance.getHeight(), "Creature");
		func_189646_b(creature);
		block = new RadioButton(buttonid++, creature.field_146128_h + creature.getwidth() + 3, creature.getY(), "Block");
		func_189646_b(block);
		itemEntity = new RadioButton(buttonid++, block.field_146128_h + block.getwidth() + 3, block.getY(), "Item Entity");
		func_189646_b(itemEntity);
		structure = new RadioButton(buttonid++, creature.field_146128_h, creature.getY() + 23, "Structure");
		func_189646_b(structure);
		objectTypes.add(creature);
		objectTypes.add(block);
		objectTypes.add(itemEntity);
		objectTypes.add(structure);
		objectTypes.connect();
		// Maps the stored mode to a radio button: 0, 1 and 2 pick creature, block and item, and
		// any other value picks structure, whose extra controls are built at once.
		objectTypes.setSelected(searchmode == 0 ? creature : searchmode == 1 ? block : searchmode == 2 ? itemEntity : structure);
		if (objectTypes.getSelected() == structure) {
			initializeStructuresControls();
		}

		// Each list is read by index up to its stored count, and indices whose name is empty are
		// skipped, which covers the gaps the close handler leaves for deleted rows: saved rows 0
		// and 2 with count 3 come back as rows 0 and 1.
		NBTTagCompound mobCompound = tagCompound.func_74775_l("Mobs");

		if (mobCompound != null) {
			int size = mobCompound.func_74765_d("Mob types");
			for (int i = 0; i < size; i++) {
				String mobName = mobCompound.func_74779_i("Mob name" + i);
				if (!mobName.isEmpty()) {
					boolean enabled = mobCompound.func_74767_n("Filter state" + i);
					createEntry(mobName, enabled, hint, creature);
				}
			}
		}

		NBTTagCompound blockCompound = tagCompound.func_74775_l("Blocks");

		if (blockCompound != null) {
			int size = blockCompound.func_74765_d("Block amount");
			for (int i = 0; i < size; i++) {
				String blockname = blockCompound.func_74779_i("Block name" + i);
				if (!blockname.isEmpty()) {
					boolean enabled = blockCompound.func_74767_n("Filter state" + i);
					createEntry(blockname, enabled, hint, block);
				}
			}
		}

		NBTTagCompound itemCompound = tagCompound.func_74775_l("Items");

		if (itemCompound != null) {
			int amount = itemCompound.func_74765_d("Item amount");
			for (int i = 0; i < amount; i++) {
				String itemname = itemCompound.func_74779_i("Item name" + i);
				if (!itemname.isEmpty()) {
					boolean enabled = itemCompound.func_74767_n("Filter state" + i);
					createEntry(itemname, enabled, hint, itemEntity);
				}
			}
		}
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float tick) {
		super.func_73863_a(mouseX, mouseY, tick);
	}

	@Override
	protected void func_146284_a(GuiButton button) throws IOException {
		super.func_146284_a(button);

		// A non-empty name becomes an enabled row of the selected type; createEntry then clears
		// the field.
		if (button == addName) {
			if (!objectname.func_146179_b().isEmpty()) {
				String name = objectname.func_146179_b();
				RadioButton type = objectTypes.getSelected();
				createEntry(name, true, hint, type);
			}

		} else if (button == block) {
			// Shows only the block rows: labels are hidden or shown through Hideable, the switch
			// and delete buttons through their visibility flag.
			hint.setText("Specify the names of blocks to find");

			mobtable.values().forEach(object -> {
				if (object instanceof Hideable) {
					((Hideable) object).setHidden();
				} else if (object instanceof GuiButton) {
					((GuiButton) object).field_146125_m = false;
				}
			});

			blocknamestable.values().forEach(object -> {
				if (object instanceof Hideable) {
					((Hideable) object).setVisible();
				} else if (object instanceof GuiButton) {
					((GuiButton) object).field_146125_m = true;
				}
			});

			itemnamestable.values().forEach(object -> {
				if (object instanceof Hideable) {
					((Hideable) object).setHidden();
				} else if (object instanceof GuiButton) {
					((GuiButton) object).field_146125_m = false;
				}
			});
			searchmode = 1;
			// Drops any structure radio buttons from the screen and re-enables the name input that
			// structure mode turned off.
			field_146292_n.removeAll(structureTypes.getButtons());
			addName.field_146124_l = true;
			objectname.func_146184_c(true);

		} else if (button == creature) {
			// Same as the block branch, with the creature rows shown and the block and item rows
			// hidden.
			hint.setText("Specify the names of creatures to detect");

			blocknamestable.values().forEach(object -> {
				if (object instanceof Hideable) {
					((Hideable) object).setHidden();
				} else if (object instanceof GuiButton) {
					((GuiButton) object).field_146125_m = false;
				}
			});

			mobtable.values().forEach(object -> {
				if (object instanceof Hideable) {
					((Hideable) object).setVisible();
				} else if (object instanceof GuiButton) {
					((GuiButton) object).field_146125_m = true;
				}
			});

			itemnamestable.values().forEach(object -> {
				if (object instanceof Hideable) {
					((Hideable) object).setHidden();
				} else if (object instanceof GuiButton) {
					((GuiButton) object).field_146125_m = false;
				}
			});
			searchmode = 0;
			field_146292_n.removeAll(structureTypes.getButtons());
			addName.field_146124_l = true;
			objectname.func_146184_c(true);

		} else if (button == itemEntity) {
			// Same again, with only the item rows shown.
			hint.setText("Specify the names of items to detect");

			blocknamestable.values().forEach(object -> {
				if (object instanceof Hideable) {
					((Hideable) object).setHidden();
				} else if (object instanceof GuiButton) {
					((GuiButton) object).field_146125_m = false;
				}
			});

			mobtable.values().forEach(object -> {
				if (object instanceof Hideable) {
					((Hideable) object).setHidden();
				} else if (object instanceof GuiButton) {
					((GuiButton) object).field_146125_m = false;
				}
			});

			itemnamestable.values().forEach(object -> {
				if (object instanceof Hideable) {
					((Hideable) object).setVisible();
				} else if (object instanceof GuiButton) {
					((GuiButton) object).field_146125_m = true;
				}
			});
			searchmode = 2;
			field_146292_n.removeAll(structureTypes.getButtons());
			addName.field_146124_l = true;
			objectname.func_146184_c(true);

		} else if (button == structure) {
			// Old structure buttons are removed before new ones are built, so pressing Structure
			// twice does not stack two sets.
			field_146292_n.removeAll(structureTypes.getButtons());
			initializeStructuresControls();

			searchmode = 3;
		} else if (!(button instanceof SwitchButton)) {
			// a delete button was pressed: find its row and remove the whole entry
			BetterButton betterButton = (BetterButton) button;
			// Only the table of the selected mode is searched, since only its delete buttons are
			// visible. i climbs until a row holds the pressed button or i reaches the row counter;
			// with rows 0, 1 and 3 left and the button in row 3, i skips the empty row 2 and stops
			// at 3.
			int i = 0;
			if (creature.selected) {
				while (!mobtable.row(i).containsValue(betterButton) && i < row) {
					i++;
				}
				Label label = (Label) mobtable.get(i, 0);
				// If no row matched, this cell is empty and nothing is removed. Otherwise the
				// label and both buttons leave the screen, the name leaves its list and the three
				// cells are cleared; the counter is not lowered, so later rows keep their numbers.
				if (label != null) {
					SwitchButton switchButton = (SwitchButton) mobtable.get(i, 1);
					BetterButton deleteButton = (BetterButton) mobtable.get(i, 2);
					removeLabel(label);
					removeButton(switchButton);
					removeButton(deleteButton);
					mobNames.remove(label.getText());
					mobtable.remove(i, 0);
					mobtable.remove(i, 1);
					mobtable.remove(i, 2);
				}
			} else if (block.selected) {
				while (!blocknamestable.row(i).containsValue(betterButton) && i < blockrow) {
					i++;
				}
				Label label = (Label) blocknamestable.get(i, 0);
				if (label != null) {
					SwitchButton switchButton = (SwitchButton) blocknamestable.get(i, 1);
					BetterButton deleteButton = (BetterButton) blocknamestable.get(i, 2);
					removeLabel(label);
					removeButton(switchButton);
					removeButton(deleteButton);
					blockNames.remove(label.getText());
					blocknamestable.remove(i, 0);
					blocknamestable.remove(i, 1);
					blocknamestable.remove(i, 2);
				}
			} else if (itemEntity.selected) {
				while (!itemnamestable.row(i).containsValue(betterButton) && i < itemrow) {
					i++;
				}
				Label label = (Label) itemnamestable.get(i, 0);
				if (label != null) {
					SwitchButton switchButton = (SwitchButton) itemnamestable.get(i, 1);
					BetterButton deleteButton = (BetterButton) itemnamestable.get(i, 2);
					removeLabel(label);
					removeButton(switchButton);
					removeButton(deleteButton);
					itemnames.remove(label.getText());
					itemnamestable.remove(i, 0);
					itemnamestable.remove(i, 1);
					itemnamestable.remove(i, 2);
				}
			}
		}
	}

	/**
	 * Builds the four structure radio buttons beside the name controls, selects the one saved in
	 * the tag and puts the name lists out of use.
	 */
	private void initializeStructuresControls() {
		hint.setText("Select a structure to find");
		RadioButton village = new RadioButton(-1, centerX, addName.field_146129_i, "Village");
		func_189646_b(village);
		RadioButton mineshaft = new RadioButton(-2, centerX, addName.field_146129_i + 20, "Mineshaft");
		func_189646_b(mineshaft);
		RadioButton temple = new RadioButton(-3, centerX, addName.field_146129_i + 40, "Temple");
		func_189646_b(temple);
		RadioButton netherFortress = new RadioButton(-4, centerX, addName.field_146129_i + 60, "Fortress");
		addbutton(netherFortress);

		structureTypes = new ButtonGroup(village, mineshaft, temple, netherFortress);
		// Reads from the tag that setup attached to the stack.
		byte stype = mobLocator.func_77978_p().func_74771_c("Structure");
		// The buttons' ids -1 to -4 are what the close handler stores as Structure, so -3 comes
		// back as index 2, Temple; any value outside -1 to -4, such as 0, selects Village.
		structureTypes.setSelected(stype == -1 ? 0 : stype == -2 ? 1 : stype == -3 ? 2 : stype == -4 ? 3 : 0);
		//Disable name input and hide the name entries
		addName.field_146124_l = false;
		objectname.func_146184_c(false);
		// Labels are only disabled here, not hidden, while the switch and delete buttons are
		// hidden.
		blocknamestable.values().forEach(object -> {
			if (object instanceof Label) {
				((Label) object).enabled = false;
			} else if (object instanceof GuiButton) {
				((GuiButton) object).field_146125_m = false;
			}
		});
		mobtable.values().forEach(object -> {
			if (object instanceof Label) {
				((Label) object).enabled = false;
			} else if (object instanceof GuiButton) {
				((GuiButton) object).field_146125_m = false;
			}
		});
		itemnamestable.values().forEach(object -> {
			if (object instanceof Label) {
				((Label) object).enabled = false;
			} else if (object instanceof GuiButton) {
				((GuiButton) object).field_146125_m = false;
			}
		});
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		// Only Escape and Backspace reach the screen's
		// default handling. Digits go to both fields and anything else only to the name field, so
		// the distance field holds digits only.
		if (keyCode == Keyboard.KEY_ESCAPE || keyCode == Keyboard.KEY_BACK) {
			super.func_73869_a(typedChar, keyCode);
		} else if (Character.isDigit(typedChar)) {
			vector.func_146201_a(typedChar, keyCode);
			objectname.func_146201_a(typedChar, keyCode);
		} else {
			objectname.func_146201_a(typedChar, keyCode);
		}
		// After every key the distance is clamped: 0 or anything above 160 becomes 160, so typing
		// 200 leaves 160; an empty field is left as it is.
		String range = vector.func_146179_b();
		if (!range.isEmpty()) {
			if ((Short.parseShort(range) > 160 || Short.parseShort(range) == 0)) {
				vector.func_146180_a("160");
			}
		}
	}

	/**
	 * Adds one row to the table of the given type at its next row number: a blue name label, an
	 * enable switch to its right starting in the given state, and a delete button right of the
	 * switch. Rows are visible only when the type matches the current mode, so saved entries of
	 * other types load hidden. A type outside the three list types adds nothing but the name field
	 * is still cleared.
	 */
	private void createEntry(String name, boolean enabled, Label hint, RadioButton type) {
		if (type == creature) {
			boolean visible = searchmode == 0;
			mobNames.add(mobNames.size(), name);
			// Labels stack 20 pixels apart by row number, so a new row never lands on one kept after
			// a deletion. The third row sits at y = 20 * 3 + 9 = 69.
			Label namelabel = Label.getDefaultLabel(General.BLUE, name, centerX, (20 * (row + 1)) + 9, true);
			addLabel(namelabel);
			if (!visible) {
				namelabel.setHidden();
			}

			SwitchButton activity = new SwitchButton(buttonid++, namelabel.getX() + namelabel.getwidth(), namelabel.getY(), "Enabled", "Disabled", enabled);
			addbutton(activity);
			activity.verticalScroll = true;
			activity.field_146125_m = visible;
			BetterButton deleteone = new BetterButton(buttonid++, activity.field_146128_h + activity.field_146120_f, namelabel.getY(), "Delete");
			addbutton(deleteone);
			deleteone.verticalScroll = true;
			deleteone.field_146125_m = visible;
			// Columns 0, 1 and 2 hold label, switch and delete button; the delete search and the
			// close handler read cells by these column numbers.
			mobtable.put(row, 0, namelabel);
			mobtable.put(row, 1, activity);
			mobtable.put(row, 2, deleteone);
			row++;
		} else if (type == block) {
			boolean visible = searchmode == 1;
			blockNames.add(blockNames.size(), name);
			Label nameLabel = Label.getDefaultLabel(General.BLUE, name, centerX, (20 * (blockrow + 1)) + 9, true);
			if (!visible) {
				nameLabel.setHidden();
			}
			addLabel(nameLabel);

			SwitchButton active = new SwitchButton(buttonid++, nameLabel.getX() + nameLabel.getwidth(), nameLabel.getY(), "Enabled", "Disabled", enabled);
			addbutton(active);
			active.verticalScroll = true;
			active.field_146125_m = visible;
			BetterButton delete = new BetterButton(buttonid++, active.field_146128_h + active.field_146120_f, nameLabel.getY(), "Delete");
			addbutton(delete);
			delete.field_146125_m = visible;
			delete.verticalScroll = true;
			blocknamestable.put(blockrow, 0, nameLabel);
			blocknamestable.put(blockrow, 1, active);
			blocknamestable.put(blockrow, 2, delete);
			blockrow++;
		} else if (type == itemEntity) {
			boolean visible = searchmode == 2;
			itemnames.add(itemnames.size(), name);
			Label label = Label.getDefaultLabel(General.BLUE, name, centerX, (20 * (itemrow + 1)) + 9, true);
			if (!visible) {
				label.setHidden();
			}
			addLabel(label);
			SwitchButton active = new SwitchButton(buttonid++, label.getX() + label.getwidth(), label.getY(), "Enabled", "Disabled", enabled);
			addbutton(active);
			active.verticalScroll = true;
			active.field_146125_m = visible;
			BetterButton delete = new BetterButton(buttonid++, active.field_146128_h + active.field_146120_f, label.getY(), "Delete");
			addbutton(delete);
			delete.field_146125_m = visible;
			delete.verticalScroll = true;
			itemnamestable.put(itemrow, 0, label);
			itemnamestable.put(itemrow, 1, active);
			itemnamestable.put(itemrow, 2, delete);
			itemrow++;
		}
		objectname.func_146180_a("");
	}

	@Override
	public void func_146281_b() {
		super.func_146281_b();

		// The tag is rebuilt from scratch and replaces the stack's old tag, so any key not written
		// below is dropped.
		tagCompound = new NBTTagCompound();

		NBTTagCompound mobCompound = new NBTTagCompound();
		// Each entry is written under its row number, so gaps from deletions stay in the keys. The
		// stored count is the row counter, so reading reaches the last row.
		for (short i = 0; i < row; i++) {
			SortedMap row = mobtable.row((int) i);
			if (!row.isEmpty()) {
				Label label = (Label) row.get(0);
				mobCompound.func_74778_a("Mob name" + i, label.getText());
				SwitchButton switchButton = (SwitchButton) row.get(1);
				mobCompound.func_74757_a("Filter state" + i, switchButton.state);

			}
		}
		mobCompound.func_74777_a("Mob types", (short) row);
		tagCompound.func_74782_a("Mobs", mobCompound);

		NBTTagCompound blockCompound = new NBTTagCompound();
		// Blocks and items are saved the same way as mobs, each under its own key prefix and row
		// counter.
		for (short s = 0; s < blockrow; s++) {
			Map row = blocknamestable.row((int) s);

			if (!row.isEmpty()) {
				Label label = (Label) row.get(0);
				blockCompound.func_74778_a("Block name" + s, label.getText());
				SwitchButton switchButton = (SwitchButton) row.get(1);
				blockCompound.func_74757_a("Filter state" + s, switchButton.state);

			}
		}
		blockCompound.func_74777_a("Block amount", (short) blockrow);
		tagCompound.func_74782_a("Blocks", blockCompound);

		NBTTagCompound itemCompound = new NBTTagCompound();
		for (short s = 0; s < itemrow; s++) {
			Map row = itemnamestable.row((int) s);

			if (!row.isEmpty()) {
				Label label = (Label) row.get(0);
				itemCompound.func_74778_a("Item name" + s, label.getText());
				SwitchButton switchButton = (SwitchButton) row.get(1);
				itemCompound.func_74757_a("Filter state" + s, switchButton.state);

			}
		}
		itemCompound.func_74777_a("Item amount", (short) itemrow);
		tagCompound.func_74782_a("Items", itemCompound);

		// Range text that is numeric and below 160 is stored as is, so 75 saves 75; 160 or more,
		// or text that is not numeric, saves 160.
		String vec = vector.func_146179_b();
		if (StringUtils.isNumeric(vec)) {
			if (Short.valueOf(vec) < 160) {
				tagCompound.func_74777_a("Vector", Short.valueOf(vector.func_146179_b()));
			} else {
				tagCompound.func_74777_a("Vector", (short) 160);
			}
		} else {
			tagCompound.func_74777_a("Vector", (short) 160);
		}
		tagCompound.func_74777_a("Mode", searchmode);
		// Structure is written only when the structure group has a selection; otherwise the
		// rebuilt tag carries no Structure key.
		if (structureTypes != null) {
			RadioButton selectedStructure = structureTypes.getSelected();
			if (selectedStructure != null) {
				tagCompound.func_74774_a("Structure", (byte) selectedStructure.field_146127_k);
			}
		}
		mobLocator.func_77982_d(tagCompound);
		// The edited stack goes to the server together with the hand it was taken from.
		FT.SIMPLENETWORKWRAPPER.sendToServer(new SendNbt(hand, mobLocator));
	}
}
