/*
 * Screen for one translocator block that edits its own channel name, switches its extraction and
 * insertion modes, and links it to other translocators picked by channel from a scroll list.
 * Building the screen scans every block entity in the client world, listing translocators that
 * have a channel different from this one and pre-selecting those whose position is already in this
 * block's positions set. Each button press edits the client copy of the tile first and then sends
 * a matching packet to the server. The static TileTranslocator.allChannels set is shared by every
 * translocator and holds the names currently in use.
 */
package tornetro.finestuff.gui;

import tornetro.finestuff.FT;
import tornetro.finestuff.containers.ContainerTranslocator;
import tornetro.finestuff.network.ClearChannels;
import tornetro.finestuff.network.ExtractionMode;
import tornetro.finestuff.network.InsertionMode;
import tornetro.finestuff.network.TranslocatorConnection;
import tornetro.finestuff.network.TranslocatorOwnChannel;
import tornetro.finestuff.tiles.TileTranslocator;
import tornetro.satako.Tools;
import tornetro.satako.gui.BetterButton;
import tornetro.satako.gui.GuiContainer2;
import tornetro.satako.gui.Label;
import tornetro.satako.gui.ScrollList;
import tornetro.satako.gui.SelectionButton;
import tornetro.satako.gui.SwitchButton;
import tornetro.satako.gui.TextField;

import java.awt.Color;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public class GuiTranslocator extends GuiContainer2
{
	private SwitchButton extraction, insertion;
	private BetterButton unlink, setChannel;
	private TextField channel;
	private ScrollList list;
	private TileTranslocator translocator;
	private Label channelLabel;
	private Label connectedTo;
	private Label noSlots;
	private WorldClient worldClient;

	public GuiTranslocator(TileTranslocator translocator, EntityPlayer player)
	{
		super(new ContainerTranslocator(translocator, player));
		this.translocator = translocator;
		// The tile's world is cast to WorldClient because both the setup and the handler walk its
		// field_147482_g list of block entities to find other translocators.
		this.worldClient = ((WorldClient)translocator.func_145831_w());
	}

	public void func_73866_w_()
	{
		super.func_73866_w_();
		if (getSlots().size() == 0)
			this.addLabel(this.noSlots = new Label("No slots detected", new Color(4443520), field_147003_i + 3, field_147009_r - 20, false));
		if (this.getSlots().size() != 0)
			this.addLabel(Label.getLabelWithoutBackGround("Side slots' contents:", new Color(511385), this.field_147003_i + field_146999_f / 2 - Tools.calculateStringWidth("Inventory contents:") / 2, this.field_147009_r - 20, false));
		// X of the control column, 3 px to the right of the container panel (field_147003_i +
		// field_146999_f); every side control is placed from it.
		int windowsRight = this.field_147003_i + this.field_146999_f + 3;
		// Running button id: setChannel gets 0, extraction 1, insertion 2, unlink 3, and the
		// channel entries 4 and up in scan order.
		int bi = 0;
		this.addTextField(this.channel = new TextField(0, windowsRight + 1, this.field_147009_r + 20, 100));
		this.setChannel = new BetterButton(bi++, windowsRight, this.field_147009_r + 40, "Set channel");
		this.extraction = new SwitchButton(bi++, windowsRight, this.field_147009_r + 80, "Extract from all slots", "Extract from side slots", this.translocator.extraction);
		// Placed 20 px below the extraction switch, at field_147009_r + 100, so the column reads
		// text field, Set channel, Unlink all, then the two switches.
		this.insertion = new SwitchButton(bi++, windowsRight, this.extraction.field_146129_i + 20, "Insert in all slots", "Insert in side slots", this.translocator.insertion);
		this.addbutton(this.extraction);
		this.addbutton(this.insertion);
		this.unlink = new BetterButton(bi++, windowsRight, this.field_147009_r + 60, "Unlink all");
		this.addbutton(unlink);
		this.addbutton(this.setChannel);
		if ((translocator.ownchannel != null) && (!translocator.ownchannel.equals("")))
		{
			this.channelLabel = (Label.getLabelWithoutBackGround("Channel: " + translocator.ownchannel, new Color(16748133), this.channel.field_146209_f, this.field_147009_r, false));
			this.addLabel(channelLabel);
		}

		// The list takes the space left of the panel: its width is field_146294_l minus the
		// panel's right edge minus 4.
		this.list = new ScrollList(2, field_147009_r, this.field_146294_l - this.field_147003_i - this.field_146999_f - 4, this.field_146295_m - 2, new Object[0]);
		this.addScrollList(list);
		// Unlink starts disabled and is enabled only when the scan below finds a translocator
		// already linked.
		this.unlink.field_146124_l = false;
		for (TileEntity tileEntity : this.worldClient.field_147482_g)
		{
			if ((tileEntity instanceof TileTranslocator))
			{
				TileTranslocator tileTranslocator = (TileTranslocator)tileEntity;
				// Translocators with no channel are skipped, as are those whose channel equals
				// this block's, which includes this block itself.
				if ((!tileTranslocator.ownchannel.isEmpty()) && (!this.translocator.ownchannel.equals(tileTranslocator.ownchannel)))
				{
					// Entries stack 20 px apart from the list origin: the third one found sits at
					// list.y + 3 + 40.
					SelectionButton channelbutton = new SelectionButton(bi++, 3 + this.list.x, 3 + 20*this.list.items.size() + this.list.y, tileTranslocator.ownchannel);
					this.list.addItem(channelbutton);
					this.addbutton(channelbutton);
					if (this.translocator.positions.contains(tileTranslocator.func_174877_v()))
					{
						channelbutton.selected = true;
						this.unlink.field_146124_l = true;
					}
				}
			}
		}
		// The link count label is blank when nothing is linked and sits 20 px above the channel
		// label, or 20 px above field_147009_r when no channel label exists.
		this.addLabel(this.connectedTo = Label.getLabelWithoutBackGround(translocator.positions.isEmpty() ? "" : "Linked to " + translocator.positions.size() + " translocators", new Color(3381759), 10, this.channelLabel == null ? field_147009_r - 20 : this.channelLabel.getY() - 20, false));
	}

	protected void func_146284_a(net.minecraft.client.gui.GuiButton button) {
		// The packets identify this translocator by its position.
		BlockPos translocatorPos = this.translocator.func_174877_v();
		if (button == this.setChannel)
		{
			// A non-empty field sets a new channel; an empty field clears the channel instead.
			if (!this.channel.func_146179_b().isEmpty())
			{
				String chan = this.channel.func_146179_b();
				// A name already in the shared channel set is refused and nothing is sent to the
				// server; a new name frees the block's previous one.
				if (!TileTranslocator.allChannels.contains(chan))
				{
					// The old name is removed from the shared set before the new one replaces it,
					// so it can be taken again.
					TileTranslocator.allChannels.remove(this.translocator.ownchannel);
					this.translocator.ownchannel = chan;
					this.channelLabel = (Label.getLabelWithoutBackGround("Channel: " + chan, new Color(3381759), 
							this.channel.field_146209_f, this.field_147009_r, false));
					this.addLabel(channelLabel);
					TileTranslocator.allChannels.add(chan);
					// The position travels as its func_177986_g() value together with the new
					// name.
					FT.SIMPLENETWORKWRAPPER.sendToServer(new TranslocatorOwnChannel(chan, translocatorPos.func_177986_g()));
				}
				else
					System.out.println("Channel is reserved");
			} else {
				// Clearing frees the name and removes this block's position from every loaded
				// translocator's links, so none of them stays linked to a block without a channel.
				TileTranslocator.allChannels.remove(this.translocator.ownchannel);
				this.translocator.ownchannel = "";
				for (TileEntity tileEntity : this.worldClient.field_147482_g)
				{
					if ((tileEntity instanceof TileTranslocator))
					{
						TileTranslocator tileTranslocator = (TileTranslocator)tileEntity;
						tileTranslocator.positions.remove(translocatorPos);
					}
				}
				FT.SIMPLENETWORKWRAPPER.sendToServer(new TranslocatorOwnChannel("", translocatorPos.func_177986_g()));
			}
		}
		else if (button == this.unlink)
		{
			// Drops all links at once and deselects every list entry to match.
			this.translocator.positions.clear();
			for (Object o : this.list.items)
			{
				SelectionButton selectionButton = (SelectionButton)o;
				selectionButton.selected = false;
			}
			this.unlink.field_146124_l = false;
			this.connectedTo.setText("Disconnected");
			FT.SIMPLENETWORKWRAPPER.sendToServer(new ClearChannels(this.translocator));
		}
		else if (button == this.extraction)
		{
			// Each mode switch flips the tile's flag and sends the new value, not a toggle
			// command.
			this.translocator.extraction = !this.translocator.extraction;
			FT.SIMPLENETWORKWRAPPER.sendToServer(new ExtractionMode(translocatorPos, this.translocator.extraction));
		}
		else if (button == this.insertion)
		{
			this.translocator.insertion = !this.translocator.insertion;
			FT.SIMPLENETWORKWRAPPER.sendToServer(new InsertionMode(translocatorPos, this.translocator.insertion));
		}
		else if (this.list.items.contains(button))
		{
			SelectionButton selectionButton = (SelectionButton)button;
			String channel = selectionButton.string;
			// Only the first loaded translocator whose channel matches the entry's text is
			// changed, because the loop breaks after it.
			for (TileEntity tileEntity : this.worldClient.field_147482_g)
			{
				if ((tileEntity instanceof TileTranslocator))
				{
					TileTranslocator tileTranslocator = (TileTranslocator)tileEntity;
					if (!tileTranslocator.ownchannel.isEmpty())
					{
						String otherChannel = tileTranslocator.ownchannel;
						if (otherChannel.equals(channel))
						{
							// The entry's selected flag decides the direction: selected adds the
							// position and enables Unlink, deselected removes it.
							if (selectionButton.selected)
							{
								this.translocator.positions.add(tileTranslocator.func_174877_v());
								this.unlink.field_146124_l = true;
							} else {
								this.translocator.positions.remove(tileTranslocator.func_174877_v());
								this.translocator.currentConnection = 0;
							}
							// The same packet is sent for both linking and unlinking, carrying
							// both positions and the channel.
							FT.SIMPLENETWORKWRAPPER.sendToServer(new TranslocatorConnection(translocatorPos, tileTranslocator.func_174877_v(), channel));
							break;
						}
					}
				}
			}
			// When the last link goes, Unlink is disabled again and the label reads Disconnected;
			// otherwise the count is refreshed.
			if (this.translocator.positions.isEmpty())
			{
				this.unlink.field_146124_l = false;
				this.connectedTo.setText("Disconnected");
			}
			else
			{
				this.connectedTo.setText("Linked to " + this.translocator.positions.size() + " translocators");
			}
		}
		// Runs after every press, whichever branch handled it, or none.
		this.translocator.func_70296_d();
	}
}
