/*
 * Read-only holder pairing a number with a text label.
 */
package unnamed;

public class NumberedLabel {
	public int getNumber() {
		return number;
	}
	public String getText() {
		return text;
	}
	private int number;
	private String text;
}
