// Stand-in for Minecraft 1.12.2: a mob's prioritised list of AI tasks, run each tick.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class EntityAITasks
{
	public final Set<EntityAITasks.EntityAITaskEntry> field_75782_a = new LinkedHashSet<EntityAITasks.EntityAITaskEntry>();
	private final Set<EntityAITasks.EntityAITaskEntry> field_75780_b = new LinkedHashSet<EntityAITasks.EntityAITaskEntry>();

	public EntityAITasks()
	{
	}

	public void func_75776_a(int priority, EntityAIBase task)
	{
		this.field_75782_a.add(new EntityAITasks.EntityAITaskEntry(priority, task));
	}

	/** One AI tick: running tasks continue or stop, idle tasks start when they should. */
	public void func_75774_a()
	{
		for (EntityAITasks.EntityAITaskEntry entry : new ArrayList<EntityAITasks.EntityAITaskEntry>(field_75780_b))
		{
			if (!field_75782_a.contains(entry) || !entry.field_75733_a.func_75253_b())
			{
				entry.field_188524_c = false;
				entry.field_75733_a.func_75251_c();
				field_75780_b.remove(entry);
			}
		}
		// Unlike Minecraft, priority and mutex bits are ignored, so every task that should execute
		// starts, and checks run every tick rather than every third.
		for (EntityAITasks.EntityAITaskEntry entry : new ArrayList<EntityAITasks.EntityAITaskEntry>(field_75782_a))
		{
			if (!entry.field_188524_c && entry.field_75733_a.func_75250_a())
			{
				entry.field_188524_c = true;
				entry.field_75733_a.func_75249_e();
				field_75780_b.add(entry);
			}
		}
		for (EntityAITasks.EntityAITaskEntry entry : new ArrayList<EntityAITasks.EntityAITaskEntry>(field_75780_b))
			entry.field_75733_a.func_75246_d();
	}

	public class EntityAITaskEntry
	{
		public final EntityAIBase field_75733_a;
		public final int field_75731_b;
		public boolean field_188524_c;

		public EntityAITaskEntry(int priority, EntityAIBase task)
		{
			this.field_75731_b = priority;
			this.field_75733_a = task;
		}

		@Override
		public boolean equals(Object o)
		{
			return o != null && o.getClass() == this.getClass() && ((EntityAITasks.EntityAITaskEntry) o).field_75733_a.equals(this.field_75733_a);
		}

		@Override
		public int hashCode()
		{
			return field_75733_a.hashCode();
		}
	}
}
