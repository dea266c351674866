package tornetro.finestuff;

/**
 * Settings read outside of FT.
 */
public class Conf
{
	/**
	 * Static and mutable, so it holds one value for the whole process and any class may read it.
	 */
	public static boolean disableCombiner = false;
}
