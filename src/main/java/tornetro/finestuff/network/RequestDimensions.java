/*
 * A request with no payload. The server answers it with a RecieveDimension. For each dimension
 * type that has registered ids, the reply maps the type's name to its list of ids. The handler
 * queues the map-building on the server world's thread and waits on the returned future. Only then
 * does it build the reply from the filled map, so the reply comes straight back from onMessage.
 */
package tornetro.finestuff.network;

import com.google.common.util.concurrent.ListenableFuture;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import org.apache.commons.lang3.ArrayUtils;

public class RequestDimensions implements IMessage {
	
	public RequestDimensions() {}

	@Override
	public void fromBytes(ByteBuf buf) {}

	@Override
	public void toBytes(ByteBuf buf) {}

	public static class Handler implements IMessageHandler<RequestDimensions, RecieveDimension> {
		@Override
		public RecieveDimension onMessage(RequestDimensions message, MessageContext ctx) {
			// The queued task fills this map, and it is read only after that task completes. Types
			// with no ids get no key, so an empty map means no ids were found.
			final HashMap<String, ArrayList<Integer>> map = new HashMap<String, ArrayList<Integer>>(4);
			WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();
			ListenableFuture<Object> listenableFuture = worldServer.func_152344_a(new Runnable() {

				@Override
				public void run() {
					for(DimensionType dimensionType : DimensionType.values()) {
						int[] dimids = DimensionManager.getDimensions(dimensionType);
						// isEmpty treats both null and zero-length arrays as empty, so either one
						// skips the type.
						if(!ArrayUtils.isEmpty(dimids)) {
							ArrayList<Integer> integers = new ArrayList<Integer>(dimids.length);
							for(int di : dimids) integers.add(di);
							map.put(dimensionType.toString(), integers);
						}
					}
				}
			});
			// wait until the server thread has filled the map
			while(!listenableFuture.isDone());
			return new RecieveDimension(map);
		}
	}
}
