/*
 * Carries a map from names to lists of integers to the client as one JSON string built with Gson.
 * The handler opens the TELEPORTER gui at the client player's position. Both sides use the same
 * TypeToken, so the JSON turns back into a HashMap of ArrayList<Integer> rather than Gson's
 * default map and number types.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.FTGUIHandler;
import tornetro.finestuff.FTTools;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class RecieveDimension implements IMessage {

	HashMap<String, ArrayList<Integer>> dimensions;
	int size;
	public RecieveDimension(HashMap<String, ArrayList<Integer>> dimensions) {
		this.dimensions = dimensions;
		size = dimensions.size();
	}
	
	public RecieveDimension() {}

	@Override
	public void fromBytes(ByteBuf buf) {
		String s = ByteBufUtils.readUTF8String(buf);
		Gson gson = new Gson();
		
		dimensions = gson
				.fromJson(s, new TypeToken<HashMap<String, ArrayList<Integer>>>(){}.getType());
	}

	@Override
	public void toBytes(ByteBuf buf) {
		String json = new Gson().toJson(dimensions, new TypeToken<HashMap<String, ArrayList<Integer>>>(){}.getType());
		// writeUTF8String puts a length prefix before the text, which is how readUTF8String in
		// fromBytes finds where the JSON ends.
		ByteBufUtils.writeUTF8String(buf, json);
			
		
	}

	public static class Handler implements IMessageHandler<RecieveDimension, IMessage> {

		@Override
		public IMessage onMessage(final RecieveDimension message, MessageContext ctx) {
			Minecraft.func_71410_x().func_152344_a(new Runnable() {

				@Override
				public void run() {
					FTTools.openGui(Minecraft.func_71410_x().field_71439_g, Minecraft.func_71410_x().field_71439_g.func_180425_c(), FTGUIHandler.TELEPORTER);
				}
				
			});
			return null;
		}
		
	}
}
