// Stand-in for Minecraft 1.12.2: base of the animals; here every animal gets the panic task.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.ai.EntityAIPanic;
import net.minecraft.world.World;

public abstract class EntityAnimal extends EntityAgeable
{
	public EntityAnimal(World worldIn)
	{
		super(worldIn);
	}

	@Override
	protected void func_184651_r()
	{
		this.field_70714_bg.func_75776_a(1, new EntityAIPanic(this, 1.25D));
	}
}
