// Stand-in for the satako library: the chat formatting colour codes.
package tornetro.satako;

public enum TextColorCode {
	BLACK("0"), DARK_BLUE("1"), DARK_GREEN("2"), DARK_AQUA("3"), DARK_RED("4"), DARK_PURPLE("5"),
	GOLD("6"), GRAY("7"), DARK_GRAY("8"), BLUE("9"), GREEN("a"), AQUA("b"), RED("c"),
	LIGHT_PURPLE("d"), YELLOW("e"), WHITE("f");

	public final String STRINGCODE;

	TextColorCode(String code) {
		this.STRINGCODE = code;
	}
}
