// Stand-in for Minecraft 1.12.2: something that runs tasks on the game thread.
package net.minecraft.util;

import com.google.common.util.concurrent.ListenableFuture;

public interface IThreadListener {
	ListenableFuture<Object> func_152344_a(Runnable runnableToSchedule);

	boolean func_152345_ab();
}
