// Stand-in for the Mojang authlib: a player's profile (id and name).
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile
{
	private final UUID id;
	private final String name;

	public GameProfile(UUID id, String name)
	{
		// A name made only of spaces passes here, unlike authlib, which treats a blank name like
		// an empty one.
		if (id == null && (name == null || name.isEmpty()))
			throw new IllegalArgumentException("Name and ID cannot both be blank");
		this.id = id;
		this.name = name;
	}

	public UUID getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public boolean isComplete()
	{
		return id != null && name != null && !name.isEmpty();
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (!(o instanceof GameProfile))
			return false;
		GameProfile other = (GameProfile) o;
		return (id == null ? other.id == null : id.equals(other.id)) && (name == null ? other.name == null : name.equals(other.name));
	}

	@Override
	public int hashCode()
	{
		return 31 * (id != null ? id.hashCode() : 0) + (name != null ? name.hashCode() : 0);
	}

	@Override
	public String toString()
	{
		return "GameProfile[id=" + id + ", name=" + name + "]";
	}
}
