/*
 * Screen that shows the settings stored in FTClientProxy.currentWorldData and lets the player edit
 * them before writing them onto the held item. The worldSettings map, keyed by the label text, is
 * filled once while the screen is built and drives the rows; controls maps the same keys to the
 * widget made for each row. Boolean-like values become Yes/No switches and the rest become text
 * fields; applying reads every widget back into worldSettings, parses the values into a copy of
 * the server data, passes it through WorldInfo and stores the result under "Customized" in the
 * held stack's tag. Nothing is written if a number fails to parse.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.FT;
import tornetro.finestuff.FTClientProxy;
import tornetro.satako.General;
import tornetro.satako.Tools;
import tornetro.satako.gui.BetterButton;
import tornetro.satako.gui.Label;
import tornetro.satako.gui.SlotlessGUI;
import tornetro.satako.gui.SwitchButton;
import tornetro.satako.gui.TextField;

import java.awt.Color;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiFlatPresets;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldType;
import net.minecraft.world.storage.WorldInfo;

import org.lwjgl.input.Keyboard;

public class GuiWorldSettings extends SlotlessGUI
{
	/**
	 * A TreeMap, so rows appear in the keys' alphabetical order, not the order they are put in.
	 * Values first hold the raw data types and, after applying, Booleans for switches and Strings
	 * for text fields.
	 */
	TreeMap<String, Object> worldSettings = new TreeMap<>();
	/**
	 * Same keys as worldSettings; each value is the SwitchButton or TextField built for that row.
	 */
	HashMap<String, Gui> controls = new HashMap<>();
	WorldClient worldClient;
	NBTTagCompound serverdata;
	private final String DODAYCYCLE = "Do day cycle: ";
	private final String SEED = "Seed: ";
	private final String TICKFIRE = "Tick fire: ";
	private final String CURRENTTIME = "Time: ";
	private final String WORLDTYPE = "World type: ";
	private final String GENERATESTRUCTURES = "Structures enabled: ";
	private final String DOMOBSGRIEF = "Do mobs grief: ";
	private final String DOMOBSPAWNING = "Do mobs spawn: ";
	private final String DOMOBDROPS = "Do mob drops: ";
	private final String DOBLOCKDROPS = "Do block drops: ";
	private final String RAINTIME = "Rain duration: ";
	private final String TIMETILCLEARWEATHER = "Clear weather duration: ";
	private final String THUNDERDURATION = "Thunder duration: ";
	private final String generatoroptions = "generatorOptions";
	private final String CUSTOMGENERATIONSETTINGS = "Generator settings (optional): ";
	private EntityPlayer entityPlayer;
	/**
	 * Looked up by reflection in the constructor and read only in the debug branch of the setup.
	 */
	Field FLAT_WORLD_PRESETS;
	TextField dimensionName;
	
	public GuiWorldSettings(WorldClient world, EntityPlayer player)
	{
		this.worldClient = world;
		this.serverdata = FTClientProxy.currentWorldData;
		this.entityPlayer = player;
		FLAT_WORLD_PRESETS = Tools.getSecureField(GuiFlatPresets.class, 0);
		// Key repeat is turned on while the screen is open and turned off again when it closes.
		Keyboard.enableRepeatEvents(true);
	}

	@SuppressWarnings("unchecked")
	public void func_73866_w_()
	{
		super.func_73866_w_();
		WorldType[] worldTypes = WorldType.field_77139_a;
		ArrayList<String> typenames = new ArrayList<>(worldTypes.length);
		StringBuilder t = new StringBuilder();
		for (WorldType type : worldTypes)
		{
			if ((type != null) && (type.func_77126_d()))
			{
				typenames.add(type.func_77127_a());
				t.append(type.func_77127_a()).append(", ");
			}
		}
		t.delete(t.length() - 2, t.length());
		if (FT.proxy.debug)
		{
			try
			{
				List presets = (List)FLAT_WORLD_PRESETS.get(GuiFlatPresets.class);
				Class LayerItem = GuiFlatPresets.class.getDeclaredClasses()[0];
				Class ListSlot = GuiFlatPresets.class.getDeclaredClasses()[1];
				for (Object object : presets)
				{
					if ((LayerItem.isAssignableFrom(object.getClass())) || (ListSlot.isAssignableFrom(object.getClass())))
					{
						Field string = Tools.getSecureField(object.getClass(), 2);
						string = Tools.getSecureField(object.getClass(), 3);
						String s = (String)string.get(object);
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		long seed = this.serverdata.func_74763_f("RandomSeed");
		String generatorOptions = this.serverdata.func_74779_i("generatorOptions");
		boolean enabledMapFeatures = this.serverdata.func_74767_n("MapFeatures");
		WorldType type = WorldType.func_77130_a(this.serverdata.func_74779_i("generatorName"));
		boolean commandsallowed = this.serverdata.func_74767_n("allowCommands");
		long daytime = this.serverdata.func_74763_f("DayTime");
		int clearweathertime = this.serverdata.func_74762_e("clearWeatherTime");
		int raintime = this.serverdata.func_74762_e("rainTime");
		int thunderTime = this.serverdata.func_74762_e("thunderTime");

		// Seed and time go in as Long, the weather durations as Integer, structures and commands
		// as Boolean, and the rest as String.
		this.worldSettings.put("Generator settings (optional): ", generatorOptions);
		this.worldSettings.put("Seed: ", seed);
		this.worldSettings.put("Time: ", daytime);
		this.worldSettings.put("Clear weather duration: ", clearweathertime);
		this.worldSettings.put("Rain duration: ", raintime);
		this.worldSettings.put("Thunder duration: ", thunderTime);
		this.worldSettings.put("World type: ", type.func_77127_a());
		this.worldSettings.put("Structures enabled: ", enabledMapFeatures);
		this.worldSettings.put("Commands enabled: ", commandsallowed);
		// Gamerule values are stored as strings, so "true" and "false" rules end up as switches in
		// the row loop below.
		NBTTagCompound gamerules = this.serverdata.func_74775_l("GameRules");
		String tickFire = gamerules.func_74779_i("doFireTick");
		String mobGriefing = gamerules.func_74779_i("mobGriefing");
		String keepInventory = gamerules.func_74779_i("keepInventory");
		String spawnMobs = gamerules.func_74779_i("doMobSpawning");
		String mobsdroploot = gamerules.func_74779_i("doMobLoot");
		String dotiledrops = gamerules.func_74779_i("doTileDrops");
		String doDayCycle = gamerules.func_74779_i("doDaylightCycle");
		String randomTickRate = gamerules.func_74779_i("randomTickSpeed");
		String spawnradius = gamerules.func_74779_i("spawnRadius");
		this.worldSettings.put("Tick fire: ", tickFire);
		this.worldSettings.put("Do mobs grief: ", mobGriefing);
		this.worldSettings.put("Do mobs spawn: ", spawnMobs);
		this.worldSettings.put("Is inventory kept: ", keepInventory);
		this.worldSettings.put("Do mob drops: ", mobsdroploot);
		this.worldSettings.put("Do block drops: ", dotiledrops);
		this.worldSettings.put("Do day cycle: ", doDayCycle);
		this.worldSettings.put("Random tick rate: ", randomTickRate);
		this.worldSettings.put("Spawn radius: ", spawnradius);

		WorldProvider worldProvider = this.worldClient.field_73011_w;

		// Rows start at 1 so the title at y = 10 stays clear: row 1 puts its label at y = 25 and
		// row 3 at y = 65.
		int i = 1;
		for (String string : this.worldSettings.keySet())
		{
			this.addLabel(Label.getFittedLabel(string, General.BLUE, null, 10, i * 20 + 5, true));
			Object value = this.worldSettings.get(string);
			// A Boolean or the exact string "true" or "false" becomes a switch; for example a
			// doFireTick value of "true" gives a switch starting on Yes.
			if ((value.equals("true")) || (value.equals("false")) || ((value instanceof Boolean)))
			{
				// The row index doubles as the button id, so row ids start at 1 and never equal
				// the apply button's id 0.
				SwitchButton switchButton = new SwitchButton(i,centerX,i * 20 + 2,"Yes","No",value instanceof Boolean?((boolean)value):Boolean.parseBoolean((String)value));
				this.addbutton(switchButton);
				this.controls.put(string, switchButton);
			}
			else
			{
				if (value != null)
				{
					TextField textField;
					if (string.equals("Generator settings (optional): "))
					{
						int stringwidth = Tools.calculateStringWidth(String.valueOf(value));
						// Width follows the text: 100 when empty; when the text would run past
						// field_146294_l it is cut to end 5 px short of it, for example text 300
						// wide with centerX 200 and field_146294_l 427 gives 427 - 200 - 5 = 222;
						// otherwise the text width minus 5.
						textField = new TextField(i, centerX, i * 20 + 5,stringwidth == 0?100:(stringwidth + centerX > field_146294_l?field_146294_l - centerX - 5:stringwidth - 5));
						// Allows up to 1230 characters.
						textField.func_146203_f(1230);
						textField.func_146180_a((String)value);
					}
					else
					{
						textField = TextField.createTextField(i, centerX, i * 20 + 5, String.valueOf(value),100);
						
					}
					textField.scrollable = true;
					this.addTextField(textField);
					this.controls.put(string, textField);
				}
			}
			i++;
		}
		
		Label currentWorldSettings = Label.getCenteredLabel("Current world settings", new Color(4443520), centerX, 10, false);
		this.addLabel(currentWorldSettings);
		
		Label dnlabel = Label.getFittedLabel("Dimension name (optional):",
				new Color(4443520), null, 10, i * 20 + 5, true);
		addLabel(dnlabel);
		// Placed in the row after the last setting.
		dimensionName = new TextField(0, centerX, i * 20 + 5, 100);
		dimensionName.scrollable = true;
		addTextField(dimensionName);
		
		// Id 0 is the only id the handler acts on.
		BetterButton applyOptions = new BetterButton(0, centerX - Tools.calculateStringWidth("Apply settings") / 2, dimensionName.field_146210_g + 20, "Apply options");
		ItemStack dcreator = this.entityPlayer.func_184614_ca();
		// The button is disabled when the stack from func_184614_ca already has a "Dimension
		// created" tag entry.
		if ((dcreator.func_77942_o()) && (dcreator.func_77978_p().func_74764_b("Dimension created")))
			applyOptions.field_146124_l = false;
		addbutton(applyOptions);
	}

	protected void func_146284_a(GuiButton button)
			throws IOException
	{
		if (button.field_146127_k == 0)
		{
			// Every widget is read back, so switch keys now hold Booleans and text keys hold
			// Strings, which the casts below rely on.
			for (String string : this.controls.keySet())
			{
				Gui control = this.controls.get(string);
				if ((control instanceof SwitchButton))
				{
					SwitchButton switchButton = (SwitchButton)control;
					this.worldSettings.put(string, switchButton.state);
				}
				else
				{
					TextField textField = (TextField)control;
					this.worldSettings.put(string, textField.func_146179_b());
				}
			}
			// The edits go into nbtcopy, from func_74737_b, rather than straight into serverdata.
			NBTTagCompound nbtcopy = this.serverdata.func_74737_b();
			String seed = (String)this.worldSettings.get("Seed: ");
			// Non-numeric or empty seed, time or weather durations are caught here and abort before
			// anything is written to the item, which keeps its settings.
			try
			{
				nbtcopy.func_74772_a("RandomSeed", Long.parseLong(seed));
				nbtcopy.func_74772_a("DayTime", Long.parseLong((String)this.worldSettings.get("Time: ")));
				String worldType = (String)this.worldSettings.get("World type: ");
				nbtcopy.func_74778_a("generatorName", worldType);
				// Only the "default" type also gets generatorVersion 1.
				if (worldType.equals("default"))
				{
					nbtcopy.func_74768_a("generatorVersion", 1);
				}
				nbtcopy.func_74778_a("generatorOptions", (String)this.worldSettings.get("Generator settings (optional): "));

				nbtcopy.func_74757_a("MapFeatures", (Boolean)this.worldSettings.get("Structures enabled: "));
				nbtcopy.func_74757_a("allowCommands", (Boolean)this.worldSettings.get("Commands enabled: "));
				nbtcopy.func_74768_a("rainTime", Integer.parseInt((String)this.worldSettings.get("Rain duration: ")));
				nbtcopy.func_74768_a("clearWeatherTime", Integer.parseInt((String)this.worldSettings.get("Clear weather duration: ")));
				nbtcopy.func_74768_a("thunderTime", Integer.parseInt((String)this.worldSettings.get("Thunder duration: ")));
			}
			catch (NumberFormatException e)
			{
				return;
			}
			
			// Gamerules are written back as strings, so a switch's Boolean becomes "true" or
			// "false" through String.valueOf.
			NBTTagCompound rules = nbtcopy.func_74775_l("GameRules");
			rules.func_74778_a("doFireTick", String.valueOf(this.worldSettings.get("Tick fire: ")));
			rules.func_74778_a("mobGriefing", String.valueOf(this.worldSettings.get("Do mobs grief: ")));
			rules.func_74778_a("keepInventory", String.valueOf(this.worldSettings.get("Is inventory kept: ")));
			rules.func_74778_a("doMobSpawning", String.valueOf(this.worldSettings.get("Do mobs spawn: ")));
			rules.func_74778_a("doMobLoot", String.valueOf(this.worldSettings.get("Do mob drops: ")));
			rules.func_74778_a("doTileDrops", String.valueOf(this.worldSettings.get("Do block drops: ")));
			rules.func_74778_a("doDaylightCycle", String.valueOf(this.worldSettings.get("Do day cycle: ")));
			rules.func_74778_a("randomTickSpeed", String.valueOf(this.worldSettings.get("Random tick rate: ")));
			rules.func_74778_a("spawnRadius", String.valueOf(this.worldSettings.get("Spawn radius: ")));
			
			
			// The copy goes through WorldInfo and is written into a fresh compound, so the stored
			// tag holds exactly what WorldInfo reads and writes.
			WorldInfo worldInfo = new WorldInfo(nbtcopy);
			NBTTagCompound tagCompound = worldInfo.func_76082_a(new NBTTagCompound());
			String dimensionname = dimensionName.func_146179_b();
			// The dimension name is added only when the field isn't empty.
			if (!dimensionname.isEmpty())
				tagCompound.func_74778_a("Dimension name", dimensionname);
			ItemStack dcreator = Minecraft.func_71410_x().field_71439_g.func_184614_ca();
			// A held item without a tag gets one, as the button stays enabled for it.
			if (!dcreator.func_77942_o())
				dcreator.func_77982_d(new NBTTagCompound());
			// The result replaces any earlier "Customized" entry on the item.
			dcreator.func_77978_p().func_74782_a("Customized", tagCompound);
		}
	}

	public void func_146281_b()
	{
		super.func_146281_b();
		Keyboard.enableRepeatEvents(false);
	}
}
