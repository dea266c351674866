// Stand-in for Forge 1.12.2: an unbaked model (not rendered here).
package net.minecraftforge.client.model;

public interface IModel
{
}
