/*
 * Keeps the client's list of items moving in an item pipe in step with messages that create,
 * destroy or update one PipedItem matched by id. Each message carries an operation code, the id,
 * coordinates, the pipe position, rotation, the item stack and two facings, in one fixed order.
 * The client handler finds the TileItemPipe at the position and changes its pipedItems list inside
 * the task given to func_152344_a. An operation value other than 0, 1 or 2 does nothing.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.PipedItem;
import tornetro.finestuff.tiles.TileItemPipe;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SynchronizePipedItem implements IMessage {

    /**
     * Only the sending side uses this. toBytes reads x, y and z from it, while fromBytes fills the
     * separate x, y and z fields and leaves it null.
     */
    public PipedItem pipedItem;
    /**
     * On DESTROY and UPDATE, this is compared with each PipedItem's id, not used as a list
     * position.
     */
    int index;
    double x, y, z;
    BlockPos blockPos;
    short rotation;
    byte operation;
    ItemStack content;
    EnumFacing to, from;

    public static final byte CREATE = 0;
    public static final byte DESTROY = 1;
    public static final byte UPDATE = 2;

    public SynchronizePipedItem() {
    }
    /**
     * Rotation, content and facings are copied now, but x, y and z are read from pipedItem_ only
     * when toBytes runs.
     */
    public SynchronizePipedItem(PipedItem pipedItem_, BlockPos pipePosition, int listindex, byte operation_) {
        pipedItem = pipedItem_;
        blockPos = pipePosition;
        index = listindex;
        rotation = pipedItem_.rotation;
        operation = operation_;
        content = pipedItem_.getContent();
        to = pipedItem_.to;
        from = pipedItem_.from;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // The read order mirrors toBytes field by field, with both facings last as single-byte
        // ordinals.
        operation = buf.readByte();
        index = buf.readInt();
        x = buf.readDouble();
        y = buf.readDouble();
        z = buf.readDouble();
        blockPos = BlockPos.func_177969_a(buf.readLong());
        rotation = buf.readShort();
        content = ByteBufUtils.readItemStack(buf);
        to = EnumFacing.values()[buf.readByte()];
        from = EnumFacing.values()[buf.readByte()];
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeByte(operation);
        buf.writeInt(index);
        buf.writeDouble(pipedItem.x);
        buf.writeDouble(pipedItem.y);
        buf.writeDouble(pipedItem.z);
        buf.writeLong(blockPos.func_177986_g());
        buf.writeShort(rotation);
        ByteBufUtils.writeItemStack(buf, content);
        buf.writeByte(to.ordinal());
        buf.writeByte(from.ordinal());
    }

    public static class Handler implements IMessageHandler<SynchronizePipedItem, IMessage> {

        @Override
        public IMessage onMessage(final SynchronizePipedItem message, final MessageContext ctx) {


            Minecraft.func_71410_x().func_152344_a(new Runnable() {
                public void run() {
                    World world = Minecraft.func_71410_x().field_71441_e;
                    if (world != null) {
                        TileEntity tileEntity = world.func_175625_s(message.blockPos);
                        // The cast assumes a pipe at that position. A null tile passes the cast
                        // and is filtered by the next check.
                        TileItemPipe tileItemPipe = (TileItemPipe) tileEntity;
                        if (tileItemPipe != null) {
                            switch(message.operation){
                                case CREATE:
                                    // The new item is built from the received fields, with
                                    // message.index as the last constructor argument, and appended
                                    // to the list.
                                    PipedItem pipedItem = new PipedItem(message.content, message.x, message.y, message.z, message.from, message.to, message.index);
                                    pipedItem.rotation = message.rotation;
                                    tileItemPipe.pipedItems.add(pipedItem);
                                    break;
                                case DESTROY:
                                    // Only the first item with a matching id is removed, and an
                                    // unknown id leaves the list unchanged.
                                    PipedItem toRemove = null;
                                    for (PipedItem item : tileItemPipe.pipedItems) {
                                        if (message.index == item.id) {
                                            toRemove = item;
                                            break;
                                        }
                                    }
                                    if (toRemove != null) tileItemPipe.pipedItems.remove(toRemove);
                                    break;
                                case UPDATE:
                                    // UPDATE changes only the first item whose id matches and
                                    // leaves its content as it was. If no item matches, nothing is
                                    // added.
                                    for (PipedItem item : tileItemPipe.pipedItems) {
                                        if (item.id == message.index) {
                                            item.x = message.x;
                                            item.y = message.y;
                                            item.z = message.z;
                                            item.rotation = message.rotation;
                                            item.from = message.from;
                                            item.to = message.to;
                                            break;
                                        }
                                    }
                                    break;
                            }
                        }
                    }
                }
            });
            // Returning null sends no reply message.
            return null;
        }
    }
}
