/*
 * Holds an on/off flag and a count as plain mutable state with no checks; they start as false and
 * 0.
 */
package unnamed;

public final class ChannelToggle {
    private boolean enabled;
    private int count;

    public final void setEnabled(boolean value) {
        enabled = value;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setCount(int value) {

        count = value;
    }

    public final int getCount() {
        return count;
    }
}
