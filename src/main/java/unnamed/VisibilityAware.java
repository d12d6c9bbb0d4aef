/*
 * Lets a caller ask whether its owner is currently visible to the user.
 */
package unnamed;

public abstract interface VisibilityAware
{
	public abstract boolean isUserVisible();
}
