/*
 * A launcher item that fires whatever ammo its stack NBT names, taking rounds from the player's
 * inventory first and from its own item-handler capability second. The inventory update fills in
 * default NBT and counts a timer up toward a delay. The use handler looks up ammo through getAmmo
 * and builds a projectile entity for arrows, splash potions, one specific item that becomes a
 * snowball, or any block item, which is launched as primed TNT. It then hands the entity to shoot,
 * which spawns it, may fast-forward it, and charges durability and one round. In precise mode a
 * shot waits for the timer to reach the delay; rapid mode ignores the timer.
 */
package tornetro.finestuff.items;

import tornetro.finestuff.FTTools;
import tornetro.finestuff.eventhandlers.FTKeyboardHandler;
import tornetro.finestuff.itemhandlers.LauncherHandler;
import tornetro.satako.Tools;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.entity.projectile.EntitySnowball;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArrow;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemSplashPotion;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTippedArrow;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

public class ItemLauncher extends Item {
	/**
	 * NBT keys shared by the update, use and tooltip code. A Mode of true is shown as precise
	 * mode, and Timer is a byte counted up by the update handler and reset by each precise shot.
	 */
	public static final String StoredAmount = "Stored ammo amount";
	public static final String DELAY = "Delay";
	public static final String Mode = "Mode";
	public static final String Ammo = "Ammo";
	public static final String PASSED_TIME = "Timer";
	public static final String Fuse = "Fuse";
	public static final String AutoStore = "Auto-store current ammo";
	
	public ItemLauncher() {
		super();
		func_77656_e(699);
	}
	@Override
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity)
    {
		// The capability is always queried with the EAST side, both here and in every other method
		// that reads the stored contents.
		IItemHandler itemHandler = stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.EAST);
		// The bonus hit happens only when the stored contents hold that item; either way, super's
		// result is what gets returned.
		if (FTTools.findItemIn(itemHandler, new ItemStack(Items.field_151088_cl)) != -1)
		{
			// 21/2f evaluates to 10.5 damage credited to the player. The launcher loses one
			// durability point only when the damage call reports success.
			if (entity.func_70097_a(DamageSource.func_76365_a(player), 21/2f))
			{
				stack.func_77972_a(1, player);
			}
			return super.onLeftClickEntity(stack, player, entity);
		}
		else return super.onLeftClickEntity(stack, player, entity);
		
    }
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand hand)
    {
		ItemStack itemStackIn = playerIn.func_184586_b(hand);
		// The tag is read without a null check, so the update handler must already have created it
		// with its defaults.
		NBTTagCompound nbtTagCompound = itemStackIn.func_77978_p();
		boolean mode = nbtTagCompound.func_74767_n(Mode);
		String ammoid = nbtTagCompound.func_74779_i(Ammo);
		ResourceLocation resourceLocation = new ResourceLocation(ammoid);
		// A null result means no matching ammo was found anywhere. The Boolean tells shoot whether
		// to take the round from the stored contents (true) or from the player's inventory
		// (false).
		Pair<ItemStack, Boolean> data = getAmmo(itemStackIn, playerIn, ammoid);
		if (data == null)
		{
			// The chat message is sent only on the server side, and it uses the path part of the
			// ammo id.
			if(!worldIn.field_72995_K) {playerIn.func_145747_a(new TextComponentString("No "+resourceLocation.func_110623_a()+"s in inventory"));}
            return new ActionResult<ItemStack>(EnumActionResult.FAIL, itemStackIn);
		}
		ItemStack ammoStack = data.getKey();
		boolean isStored = data.getValue();
		Item item = ammoStack.func_77973_b();
		byte time = nbtTagCompound.func_74771_c(PASSED_TIME);
		Entity projectile = null;
		// Builds a unit look vector from yaw and pitch after converting degrees to radians. For
		// example, yaw 0 and pitch 0 give (0, 0, 1), and pitch -90 gives y = 1 with x and z near
		// 0.
		float xAccen = (-MathHelper.func_76126_a(playerIn.field_70177_z / 180.0F * 3.141593F) * MathHelper.func_76134_b(playerIn.field_70125_A / 180.0F * 3.141593F));
        float zAccen = (MathHelper.func_76134_b(playerIn.field_70177_z / 180.0F * 3.141593F) * MathHelper.func_76134_b(playerIn.field_70125_A / 180.0F * 3.141593F));
        float yAccen = (-MathHelper.func_76126_a(playerIn.field_70125_A / 180.0F * 3.141593F));
        // The vector's length, which is 1 up to rounding; only the TNT branch divides by it.
        float distance = MathHelper.func_76129_c(xAccen  * xAccen + yAccen * yAccen + zAccen * zAccen);
        if (item instanceof ItemArrow)
        {
        	ItemArrow arrow = (ItemArrow)item;
            // The ammo item creates the arrow itself. It then gets damage 5 and is aimed along the
            // player's pitch and yaw at speed 3 with no spread.
            EntityArrow entityArrow = arrow.func_185052_a(worldIn, ammoStack, playerIn);
            entityArrow.func_70239_b(5D);
            entityArrow.func_184547_a(playerIn, playerIn.field_70125_A, playerIn.field_70177_z, 0F, 3.0F, 0F);
            projectile = entityArrow;
        }
        else if (item instanceof ItemSplashPotion)
        {
            // A copy of the ammo stack is passed, so shrinking the source stack later in shoot
            // doesn't change the thrown potion.
            EntityPotion entityPotion = new EntityPotion(worldIn, playerIn, ammoStack.func_77946_l());
            entityPotion.field_70159_w = xAccen;
            entityPotion.field_70181_x = yAccen;
            entityPotion.field_70179_y = zAccen;
            // Placed at the player's eye height with the player's rotation, moving along the unit
            // look vector set just above.
            entityPotion.func_70012_b(playerIn.field_70165_t, playerIn.field_70163_u + playerIn.func_70047_e(), playerIn.field_70161_v, playerIn.field_70177_z, playerIn.field_70125_A);
            projectile = entityPotion;
        }
        else if (item == Items.field_151126_ay)
        {
            EntitySnowball entitysnowball = new EntitySnowball(worldIn, playerIn);
            entitysnowball.field_70159_w = xAccen;
            entitysnowball.field_70181_x = yAccen;
            entitysnowball.field_70179_y = zAccen;
            entitysnowball.func_70012_b(playerIn.field_70165_t, playerIn.field_70163_u + playerIn.func_70047_e(), playerIn.field_70161_v, playerIn.field_70177_z, playerIn.field_70125_A);
            projectile = entitysnowball;
        }
        else if (item instanceof ItemBlock)
        {
            // Any block item, not only TNT, is launched as primed TNT from eye height, with the
            // fuse read from NBT (default 20).
            Entity entityTNT = new EntityTNTPrimed(worldIn, playerIn.field_70165_t, playerIn.field_70163_u + playerIn.func_70047_e(), playerIn.field_70161_v, playerIn);
            ((EntityTNTPrimed)entityTNT).func_184534_a(nbtTagCompound.func_74762_e(Fuse));
            // Rescales the look vector to length 2, so looking straight ahead at yaw 0 gives a
            // velocity of (0, 0, 2).
            xAccen = xAccen / distance * 2;
            yAccen = yAccen / distance * 2;
            zAccen = zAccen / distance * 2;
            entityTNT.field_70159_w = xAccen;
            entityTNT.field_70181_x = yAccen;
            entityTNT.field_70179_y = zAccen;
            projectile = entityTNT;
            
        }
        // An ammo item that matched no branch leaves projectile null, so the use fails and nothing
        // is consumed.
        if (projectile != null)
        {
        	// Randomly picks a pitch of 0.7 or 0.8 for the firing sound.
        	int soundIndex = field_77697_d.nextInt(2);
        	float soundpitch;
        	if (soundIndex == 0) {soundpitch = 0.7F;}
        	else {soundpitch = 0.8F;}
        	// In precise mode the shot fires only when the timer has reached the delay, and then
        	// the timer resets to 0. With the default delay of 10, the update handler must run ten
        	// times after a shot before the next one can fire.
        	if (mode)
            {if (time >= nbtTagCompound.func_74771_c(DELAY))
            {
        		shoot(projectile, worldIn, playerIn, itemStackIn, isStored, ammoStack);
        	    nbtTagCompound.func_74774_a(PASSED_TIME, (byte)0);
        	    worldIn.func_184134_a(playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, SoundEvents.field_187737_v, SoundCategory.PLAYERS, 1.0F, soundpitch, false);
            }
            }
            else
            {
            // Rapid mode fires on every use and leaves the timer alone.
            shoot(projectile, worldIn, playerIn, itemStackIn, isStored, ammoStack);
            worldIn.func_184134_a(playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, SoundEvents.field_187737_v, SoundCategory.PLAYERS, 1.0F, soundpitch, false);
            }
        	// SUCCESS is returned even when precise mode held the shot back.
        	return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, itemStackIn);
        }
		else return new ActionResult<ItemStack>(EnumActionResult.FAIL, itemStackIn);
    }
	@Override
	public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
    {
        return repair.func_77973_b() == Items.field_151042_j;
    }
	/**
	 * Finds a stack whose registry name equals ammoID. In creative mode a fresh stack is made,
	 * except for tipped arrows and splash potions, which fall through to the searches. After that
	 * the player's main inventory is searched, then the stored contents.
	 */
	@SuppressWarnings("deprecation")
	private Pair<ItemStack, Boolean> getAmmo(ItemStack repeater, EntityPlayer player, String ammoID)
	{
		if (player.field_71075_bZ.field_75098_d)
		{
			Item ammo = Item.func_111206_d(ammoID);
			if (ammo != null)
                if (!(ammo instanceof ItemTippedArrow || ammo instanceof ItemSplashPotion))
                {
                    ItemStack stack = new ItemStack(ammo);
                    return new ImmutablePair<ItemStack, Boolean>(stack, false);
                }
		}
		// Because the player's inventory is searched first, stored rounds are used only when the
		// player carries none of that ammo.
		for (ItemStack carried : player.field_71071_by.field_70462_a)
        {

            if (!carried.func_190926_b())
            {
                Item item = carried.func_77973_b();
                String name = Item.field_150901_e.func_177774_c(item).toString();
                if (name.equals(ammoID))
                {
                    return new ImmutablePair<ItemStack, Boolean>(carried, false);
                }
            }
        }
		IItemHandler launcherHandler = repeater.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.EAST);
        // Only slots 0 to 35 are read here, so the handler must have at least 36 slots.
        for (int i = 0; i < 36; ++i)
        {
        	ItemStack stack = launcherHandler.getStackInSlot(i);
            if (!stack.func_190926_b())
            {
                Item item = stack.func_77973_b();
                String name = Item.field_150901_e.func_177774_c(item).toString();
                if (name.equals(ammoID))
                {
                    return new ImmutablePair<ItemStack, Boolean>(stack, true);
                }
            }
        }

		return null;
	}
	/**
	 * Does nothing on the client, or when spawning the projectile fails, so neither case costs
	 * durability or ammo.
	 */
	private void shoot(Entity projectile, World world, EntityPlayer player, ItemStack repeater, boolean stored, ItemStack ammotobe)
    {
        if (world.field_72995_K || !world.func_72838_d(projectile))
        {
            return;
        }
        LauncherHandler launcherHandler = (LauncherHandler)repeater.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.EAST);
        for (int i = 0; i < launcherHandler.getSlots(); ++i)
        {
        	ItemStack next = launcherHandler.getStackInSlot(i);
            // If any stored slot holds this item, the projectile is ticked forward in place until
            // it is on the ground.
            if (next.func_77973_b() == Items.field_151086_cn)
            {
            	// advance the projectile until it is on the ground, with an upper bound on ticks
            	int cycle = 0;
                // Ticks the projectile while cycle runs from 0 to 257, which caps the loop at 258
                // ticks if the projectile never lands.
                while (!projectile.field_70122_E)
                {
                    projectile.func_70071_h_();
                    if (cycle > 256)
                    {
                        break;
                    }
                    ++cycle;
                }
                break;
            }
        }
        // The same player flag that getAmmo checks skips all costs here; otherwise the launcher
        // takes one durability point and one round is removed.
        if (!player.field_71075_bZ.field_75098_d)
        {
            repeater.func_77972_a(1, player);
            if (stored)
            {
                for (int i = 0; i < launcherHandler.getSlots(); i++)
                {
                	ItemStack ammo = launcherHandler.getStackInSlot(i);
                    if (!ammo.func_190926_b())
                    {
                        // Removes one item from the first stored slot whose item type equals the
                        // stack that getAmmo returned.
                        if (Tools.areItemTypesEqual(ammo, ammotobe)) 
                        {
                            launcherHandler.extractItem(i, 1, false);
                            break;
                        }
                    }

                }
            }
            else
            {
            	int inventorysize = player.field_71071_by.func_70302_i_();
                for (int i = 0; i < inventorysize; ++i)
                {
                	// Scans every inventory slot, not only the main list that getAmmo searched,
                	// and shrinks the first stack with the same Item by one.
                	ItemStack next = player.field_71071_by.func_70301_a(i);
                    if (!next.func_190926_b())
                    {
                        if (next.func_77973_b() == ammotobe.func_77973_b())
                        {
							next.func_190918_g(1);
                            break;
                        }
                    }
                    
                }
                
            }
        }
        // Once damage equals the maximum, every stored slot is emptied, up to 64 items per slot,
        // into the world at the player's position.
        if (repeater.func_77952_i() == repeater.func_77958_k())
        {
            for (int i = 0; i < launcherHandler.getSlots(); i++)
            {
                Tools.spawnItemInWorld(launcherHandler.extractItem(i, 64, false), world, player.func_180425_c());
            }
        }
    }
	/**
	 * Creates the default NBT the first time it runs, then advances Timer by one per call until it
	 * equals DELAY and stops there.
	 */
	@Override
	public void func_77663_a(ItemStack thisStack, World worldIn, Entity entity, int itemSlot, boolean isSelected)
    {
		NBTTagCompound nbt = thisStack.func_77978_p();
		if (nbt == null)
		{
			nbt = new NBTTagCompound();
			nbt.func_74757_a(Mode, true);
            nbt.func_74778_a(Ammo, Item.field_150901_e.func_177774_c(Items.field_151032_g).toString());
            nbt.func_74768_a(Fuse, 20);
            nbt.func_74757_a(AutoStore, true);
            nbt.func_74774_a(DELAY, (byte)10);
            thisStack.func_77982_d(nbt);
		}
		byte passedtime = nbt.func_74771_c(PASSED_TIME);
		// Timer and DELAY are bytes, so any delay stored here is at most 127.
		if (passedtime < nbt.func_74771_c(DELAY))
		{
			++passedtime;
            nbt.func_74774_a(PASSED_TIME, passedtime);
        }
    }
	@SuppressWarnings("deprecation")
	@Override
	public void func_77624_a(ItemStack repeater, @Nullable World worldIn, List<String> list, ITooltipFlag flagIn)
    {
		// The tooltip is shown only when the tag exists, and it reports the stored amount of the
		// selected ammo.
		NBTTagCompound tagCompound = repeater.func_77978_p();
		if (tagCompound != null)
		{
			String ammoID = tagCompound.func_74779_i(Ammo);
			Item ammo = Item.func_111206_d(ammoID);
			ItemStack stack = new ItemStack(ammo);
			int amount = 0;
		    IItemHandler launcherHandler = repeater.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.EAST);
            for (int i = 0; i < launcherHandler.getSlots(); ++i)
            {
            	ItemStack stored = launcherHandler.getStackInSlot(i);
                if (!stored.func_190926_b())
                {
                    Item item = stored.func_77973_b();
                    // Stacks are compared by Item alone, so every stored variant of that item adds
                    // to the total.
                    if (item == ammo)
                    {
                        amount += stored.func_190916_E();
                    }
                }
            }
            boolean precise = tagCompound.func_74767_n(Mode);
            if (precise)
            {
            	list.add("Precise mode");
            }
            else
            {
            	list.add("Rapid mode");
            }
            list.add("Using "+stack.func_82833_r());
            list.add("Ammo stored: "+amount+" units");
            int fuse = tagCompound.func_74762_e(Fuse);
            list.add("TNT fuse: "+fuse);
		}
		// The full key hints appear only when this check passes; otherwise just the "Alt +" prompt
		// is added.
		if (GuiScreen.func_175283_s())
		{
			list.add("Press "+StringUtils.capitalize(FTKeyboardHandler.openGui.getDisplayName().toLowerCase())+" to open UI");
			list.add(StringUtils.capitalize(FTKeyboardHandler.arrows.getDisplayName().toLowerCase())+" to select arrows");
			list.add(StringUtils.capitalize(FTKeyboardHandler.spectralarrow.getDisplayName().toLowerCase())+" to select spectral arrows");
			list.add(StringUtils.capitalize(FTKeyboardHandler.tippedarrow.getDisplayName().toLowerCase())+" to select tipped arrows");
			list.add(StringUtils.capitalize(FTKeyboardHandler.TNT.getDisplayName().toLowerCase())+" to select TNT");
			list.add(StringUtils.capitalize(FTKeyboardHandler.potions.getDisplayName().toLowerCase())+" to select potions");
			list.add(StringUtils.capitalize(FTKeyboardHandler.snowballs.getDisplayName().toLowerCase())+" to select snowballs");
		}
		else
		{
			list.add("Alt +");
		}
    }
}
