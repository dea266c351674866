/*
 * Carries a villager entity id and a list of career names to the client. There, the handler stores
 * the list in FTClientProxy.villagerCareers and then opens the CAREER_CHANGER gui, passing the
 * entity id as the x argument. The list is stored before openGui is called, so the gui can read
 * the careers sent with this message.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.FT;
import tornetro.finestuff.FTClientProxy;
import tornetro.finestuff.FTGUIHandler;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class OpenVillagerCareerUI implements IMessage {
	
	private List<String> careerNames;
	private int entityId;
	
	public OpenVillagerCareerUI() { }
	public OpenVillagerCareerUI(List<String> careers, int entityId) {
		this.entityId = entityId;
		this.careerNames = careers;
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		this.entityId = buf.readInt();
		this.careerNames = new ArrayList<>(4);
		
		// Career names have no count prefix, so every string left after the entity id is read as a
		// name. The id must therefore stay the first and only fixed field written by toBytes.
		while(buf.isReadable()) {
			this.careerNames.add(ByteBufUtils.readUTF8String(buf));
		}
	}
	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(this.entityId);
		
		this.careerNames.forEach(s -> ByteBufUtils.writeUTF8String(buf, s));
	}
	
	public static class Handler implements IMessageHandler<OpenVillagerCareerUI, IMessage> {

		@Override
		public IMessage onMessage(final OpenVillagerCareerUI message, MessageContext ctx) {
			Minecraft.func_71410_x().func_152344_a(new Runnable() {
				
				@Override
				public void run() {
					World world = Minecraft.func_71410_x().field_71441_e;
					EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
					FTClientProxy.villagerCareers = message.careerNames;
					
					player.openGui(FT.instance, FTGUIHandler.CAREER_CHANGER, world, message.entityId, 0, 0);
					
					
				}
			});
			
			return null;
		}
	}

}
