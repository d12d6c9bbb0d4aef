/*
 * Holds a serializable pair of strings, primary and secondary, both starting empty; the setters
 * reject null through Kotlin's parameter check, so neither can be set to null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class TextHolder implements Serializable {
    private String primary = "";
    private String secondary = "";

    public final String getPrimary() {
        return this.primary;
    }

    public final void setPrimary(String primary) {
        Intrinsics.checkParameterIsNotNull(primary, "<set-?>");
        this.primary = primary;
    }

    public final String getSecondary() {
        return this.secondary;
    }

    public final void setSecondary(String secondary) {
        Intrinsics.checkParameterIsNotNull(secondary, "<set-?>");
        this.secondary = secondary;
    }
}
