/*
 * Contract for items that can report whether they are currently selected.
 */
package unnamed;

public abstract interface Selectable2
{
	public abstract boolean isSelectedItem();
}
