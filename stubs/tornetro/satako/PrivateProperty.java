// Stand-in for the satako library: something owned by a player, optionally locked.
package tornetro.satako;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.TextComponentString;

public interface PrivateProperty {

	@Nullable
	UUID getOwnerIdentifier();

	void setOwnerIdentifier(@Nullable UUID owner);

	default boolean isLocked() {
		return false;
	}

	default void setLocked(boolean locked) {
	}

	default boolean canBeUsedBy(EntityPlayer player) {
		UUID owner = getOwnerIdentifier();
		return owner == null || General.NULL_UUID.equals(owner) || owner.equals(player.func_110124_au());
	}

	default void notifyAlienPlayer(EntityPlayer player) {
		player.func_145747_a(new TextComponentString("This block is private property."));
	}
}
